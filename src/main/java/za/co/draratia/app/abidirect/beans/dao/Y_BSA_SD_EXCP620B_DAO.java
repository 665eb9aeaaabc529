/*
 * Room data access contract for the Y_BSA_SD_EXCP620B table: it inserts or replaces one row, finds
 * rows by exact SPART, NIELS, PRMICSEG and MATNR, and deletes every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620B;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface Y_BSA_SD_EXCP620B_DAO {
    /**
     * Gives back the row id. A row that conflicts on its key is overwritten rather than rejected.
     */
    @Insert(onConflict = REPLACE)
    long addY_BSA_SD_EXCP620B(Y_BSA_SD_EXCP620B sd);

    /**
     * All four conditions must hold. A null value never satisfies an equality test.
     */
    @Query("select * from Y_BSA_SD_EXCP620B where SPART = :spart and NIELS = :niels and PRMICSEG = :prmicseg and MATNR = :matnr")
    List<Y_BSA_SD_EXCP620B> getException(String spart, String niels, String prmicseg,
        String matnr);

    @Query("delete from Y_BSA_SD_EXCP620B")
    void deleteAll();

}
