/*
 * Declares the Y_KOTG620 operations: clear the table, find rows matching three columns, and insert
 * or replace one row, returning its row id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_KOTG620;

@Dao
public interface Y_KOTG620_DAO {
    @Query("delete from Y_KOTG620")
    void deleteAll();

    /**
     * Arguments bind by name, so their order in the signature does not matter.
     */
    @Query("select * from Y_KOTG620 where MATNR = :matnr and SPART = :spart and NIELS = :niels")
    List<Y_KOTG620> getExcl(String spart, String niels, String matnr);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addY_KOTG620(Y_KOTG620 item);
}
