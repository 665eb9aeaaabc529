/*
 * Room data access contract for the Y_BSA_SD_EXCP620A table: it inserts or replaces one row, lists
 * rows that match four key columns exactly, and empties the table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620A;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface Y_BSA_SD_EXCP620A_DAO {

    /**
     * Returns the SQLite row id. A conflicting row is replaced instead of causing the insert to
     * fail.
     */
    @Insert(onConflict = REPLACE)
    long addY_BSA_SD_EXCP620A(Y_BSA_SD_EXCP620A sd);

    /**
     * Equality never matches NULL, so a null argument yields an empty list.
     */
    @Query("select * from Y_BSA_SD_EXCP620A where SPART = :spart and NIELS = :niels and VKBUR = :vkbur and MATNR = :matnr")
    List<Y_BSA_SD_EXCP620A> getException(String spart, String niels, String vkbur, String matnr);

    @Query("delete from Y_BSA_SD_EXCP620A")
    void deleteAll();

}
