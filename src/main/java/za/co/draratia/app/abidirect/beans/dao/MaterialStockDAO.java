/*
 * Declares Room operations on the MaterialStock table: a replacing insert for one row and a delete
 * that empties the table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import za.co.draratia.app.abidirect.beans.db.MaterialStock;

@Dao
public interface MaterialStockDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addMaterialStock(MaterialStock materialStock);

    @Query("delete from MaterialStock")
    void deleteAll();
}
