/*
 * Declares the Room operations for the ProductExclusion table: a replace-on-conflict insert that
 * returns nothing and a delete of all rows.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.ProductExclusion;

@Dao
public interface ProductExclusionDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProductExclusion(ProductExclusion productExclusion);

    @Query("delete from ProductExclusion")
    void deleteAll();
}
