/*
 * Declares Room operations on MaterialAccountLayer rows: a replacing insert, a full clear, and a
 * lookup by product code and account.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;

@Dao
public interface MaterialAccountLayerDAO {
    /**
     * A row whose key matches an existing one replaces it; the call returns nothing, so the new
     * key is not reported.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addMaterialAccountLayer(MaterialAccountLayer materialAccountLayer);

    @Query("delete from MaterialAccountLayer")
    void deleteAll();

    /**
     * Returns the first row for this product and account, or null when there is none.
     */
    @Query("select * from MaterialAccountLayer where product_code = :productCode and account = :account")
    MaterialAccountLayer getByProductCodeAndAccount(String productCode, long account);
}
