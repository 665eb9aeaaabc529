/*
 * Declares Room operations on the Material table: an insert that replaces a row with a clashing
 * key, and a delete of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.Material;

@Dao
public interface MaterialDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addMaterial(Material material);

    @Query("delete from Material")
    void deleteAll();
}
