/*
 * Room data access contract for the Y_BSA_SD_EXCP620C table: it inserts or replaces one row, finds
 * rows that match five key columns exactly, and clears the table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620C;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface Y_BSA_SD_EXCP620C_DAO {

    /**
     * Returns the row id. A conflicting row is replaced.
     */
    @Insert(onConflict = REPLACE)
    long addY_BSA_SD_EXCP620C(Y_BSA_SD_EXCP620C sd);

    /**
     * Parameters are bound by name, so the Java order (prmicseg, matnr, then vkbur) need not
     * follow the SQL order. A null value matches no row.
     */
    @Query("select * from Y_BSA_SD_EXCP620C where SPART = :spart and NIELS = :niels and VKBUR = :vkbur and PRMICSEG = :prmicseg and MATNR = :matnr")
    List<Y_BSA_SD_EXCP620C> getException(String spart, String niels, String prmicseg, String matnr, String vkbur);

    @Query("delete from Y_BSA_SD_EXCP620C")
    void deleteAll();

}
