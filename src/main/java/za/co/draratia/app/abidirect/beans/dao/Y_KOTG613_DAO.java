/*
 * Declares Room access to the Y_KOTG613 table. An add replaces any row it clashes with and returns
 * a row id, getExcl lists the rows matching all three keys, and deleteAll empties the table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_KOTG613;

@Dao
public interface Y_KOTG613_DAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addY_KOTG613(Y_KOTG613 y_KOTG613);

    @Query("select * from Y_KOTG613 where MATNR = :matnr and LGORT = :lgort and SPART = :spart")
    List<Y_KOTG613> getExcl(String spart, String lgort, String matnr);

    @Query("delete from Y_KOTG613")
    void deleteAll();

}
