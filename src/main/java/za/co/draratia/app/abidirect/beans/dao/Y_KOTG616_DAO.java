/*
 * Declares Room access to the Y_KOTG616 table. An add replaces any clashing row and returns a row
 * id, getExcl finds the rows matching a material, SPART and VKBUR, and deleteAll clears the table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_KOTG616;

@Dao
public interface Y_KOTG616_DAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addY_KOTG616(Y_KOTG616 y_KOTG616);

    @Query("select * from Y_KOTG616 where MATNR = :matnr and SPART = :spart and VKBUR = :vkbur")
    List<Y_KOTG616> getExcl(String spart, String vkbur, String matnr);

    @Query("delete from Y_KOTG616")
    void deleteAll();

}
