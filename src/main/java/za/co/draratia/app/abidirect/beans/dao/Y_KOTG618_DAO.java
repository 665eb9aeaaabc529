/*
 * Declares Room access to the Y_KOTG618 table. An add replaces a clashing row and returns its row
 * id, getExcl matches on MATNR and WERKS, and deleteAll clears the table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_KOTG618;

@Dao
public interface Y_KOTG618_DAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addY_KOTG618(Y_KOTG618 y_KOTG618);

    @Query("select * from Y_KOTG618 where MATNR = :matnr and WERKS = :werks")
    List<Y_KOTG618> getExcl(String werks, String matnr);

    @Query("delete from Y_KOTG618")
    void deleteAll();
}
