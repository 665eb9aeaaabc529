/*
 * Declares the Y_BSA_SD_EXCP_618 operations that Room implements: a lookup matching WERKS, KUNNR
 * and MATNR, an insert that replaces conflicting rows and returns the row id, and a delete of
 * every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_618;

@Dao
public interface Y_BSA_SD_EXCP_618_DAO {
    /**
     * A null argument finds nothing, because SQL equality with NULL is never true.
     */
    @Query("select * from Y_BSA_SD_EXCP_618 where WERKS = :werks and KUNNR = :kunnr and MATNR = :matnr")
    List<Y_BSA_SD_EXCP_618> getException(String werks, String kunnr, String matnr);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addY_BSA_SD_EXPL_618(Y_BSA_SD_EXCP_618 payload);

    @Query("delete from Y_BSA_SD_EXCP_618")
    void deleteAll();
}
