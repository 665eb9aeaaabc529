/*
 * Declares Room operations on the MaterialGroup table: an insert that replaces any row with a
 * clashing key, and a delete of all rows.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.MaterialGroup;

@Dao
public interface MaterialGroupDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addMaterialGroup(MaterialGroup materialGroup);

    @Query("delete from MaterialGroup")
    void deleteAll();
}
