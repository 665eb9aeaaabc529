/*
 * Declares the Room access contract for the Y_BSA_SD_EXCP_613 table: an insert-or-replace that
 * returns the row id, a lookup matching SPART, LGORT, KUNNR and MATNR exactly, and a delete of
 * every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_613;

@Dao
public interface Y_BSA_SD_EXCP_613_DAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long addY_BSA_SD_EXCP_613(Y_BSA_SD_EXCP_613 Y_BSA_SD_EXCP_613);

    @Query("select * from Y_BSA_SD_EXCP_613 where SPART = :spart and LGORT = :lgort and KUNNR = :kunnr and MATNR = :matnr")
    public List<Y_BSA_SD_EXCP_613> getException(String spart, String lgort, String kunnr, String matnr);

    @Query("delete from Y_BSA_SD_EXCP_613")
    public void deleteAll();

}
