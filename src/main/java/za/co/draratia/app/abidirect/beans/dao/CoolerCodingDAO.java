/*
 * Declares Room's access to the CoolerCoding table: replacing inserts, a full clear and an
 * unfiltered read of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CoolerCoding;

@Dao
public interface CoolerCodingDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCoolerCoding(CoolerCoding coolerCoding);

    @Query("delete from CoolerCoding")
    void deleteAll();

    /**
     * No filter and no ORDER BY, so every row comes back in SQLite's order.
     */
    @Query("select * from CoolerCoding")
    List<CoolerCoding> getAll();
}
