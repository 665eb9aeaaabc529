/*
 * Declares the Room access contract for the Y_BSA_SD_EXCP620F table, implemented by
 * Y_BSA_SD_EXCP620F_DAO_Impl: an insert that replaces on conflict and returns the row id, an exact
 * match on four columns, and a delete of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620F;

@Dao
public interface Y_BSA_SD_EXCP620F_DAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long addY_BSA_SD_EXCP620F(Y_BSA_SD_EXCP620F Y_BSA_SD_EXCP620F);

    @Query("select * from Y_BSA_SD_EXCP620F where SPART = :spart and NIELS = :niels and PARNR_REGRP = :parnr_regrp and MATNR = :matnr")
    public List<Y_BSA_SD_EXCP620F> getException(String spart, String niels, String parnr_regrp, String matnr);

    @Query("delete from Y_BSA_SD_EXCP620F")
    public void deleteAll();

}
