/*
 * Declares the Room contract for Y_KOTG612: an insert that replaces a clashing row and returns its
 * row id, a lookup that must match MATNR, SPART and KUNNR together, and a delete of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_KOTG612;

@Dao
public interface Y_KOTG612_DAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addY_KOTG612(Y_KOTG612 y_kotG612);

    @Query("select * from Y_KOTG612 where MATNR = :matnr and SPART = :spart and KUNNR = :kunnr")
    List<Y_KOTG612> getExcl(String spart, String kunnr, String matnr);

    @Query("delete from Y_KOTG612")
    void deleteAll ();

}
