/*
 * Declares the Room data access contract for Y_BSA_SD_EXCP_620: an insert that replaces a clashing
 * row and returns its row id, a lookup that must match all four of SPART, NIELS, KUNNR and MATNR,
 * and a delete of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_620;

@Dao
public interface Y_BSA_SD_EXPL_620_DAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addY_BSA_SD_EXPL_620 (Y_BSA_SD_EXCP_620 y_bsA_SD_EXPL_620);

    @Query("select * from Y_BSA_SD_EXCP_620 where SPART = :spart and NIELS = :niels and KUNNR = :kunnr and MATNR = :matnr")
    List<Y_BSA_SD_EXCP_620> getException(String spart, String niels, String kunnr, String matnr);

    @Query("delete from Y_BSA_SD_EXCP_620")
    void deleteAll ();

}
