/*
 * Declares Room access to the Y_KOTG617 table. An add replaces clashing rows and returns a row id,
 * getExcl finds rows keyed by MATNR, PARNR_NAGRP and SPART, and deleteAll removes every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_KOTG617;

@Dao
public interface Y_KOTG617_DAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addY_KOTG617(Y_KOTG617 y_KOTG617);

    @Query("select * from Y_KOTG617 where MATNR = :matnr and PARNR_NAGRP = :parnr_nagrp and SPART = :spart")
    List<Y_KOTG617> getExcl(String matnr, String parnr_nagrp, String spart);

    @Query("delete from Y_KOTG617")
    void deleteAll();

}
