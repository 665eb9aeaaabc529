/*
 * Declares the Room data access for the Y_BSA_SD_EXCP620D table: insert one entity, replacing any
 * conflicting row, list rows matching four column values, and delete all rows.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620D;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface Y_BSA_SD_EXCP620D_DAO {
    @Insert(onConflict = REPLACE)
    public long addY_BSA_SD_EXCP620D(Y_BSA_SD_EXCP620D exception);

    /**
     * All four values must match exactly; passing null for any of them matches no row.
     */
    @Query("select * from Y_BSA_SD_EXCP620D where SPART = :spart and NIELS = :niels and CHANNEL = :channel and MATNR = :matnr")
    public List<Y_BSA_SD_EXCP620D> getException(String spart, String niels, String channel, String matnr);


    @Query("delete from Y_BSA_SD_EXCP620D")
    void deleteAll();
}
