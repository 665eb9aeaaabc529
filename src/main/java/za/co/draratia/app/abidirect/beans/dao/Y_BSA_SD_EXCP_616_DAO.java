/*
 * Declares the Y_BSA_SD_EXCP_616 operations that Room implements: a lookup matching SPART, VKBUR,
 * KUNNR and MATNR, a replacing insert that returns the row id, and a delete of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_616;

@Dao
public interface Y_BSA_SD_EXCP_616_DAO {
    /**
     * A null argument matches no row, since SQL equality with NULL is never true.
     */
    @Query("select * from Y_BSA_SD_EXCP_616 where SPART = :spart and VKBUR = :vkbur and KUNNR = :kunnr and MATNR = :matnr")
    List<Y_BSA_SD_EXCP_616> getException(String spart, String vkbur, String kunnr, String matnr);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addY_BSA_SD_EXCP_616(Y_BSA_SD_EXCP_616 payload);

    @Query("delete from Y_BSA_SD_EXCP_616")
    void deleteAll();
}
