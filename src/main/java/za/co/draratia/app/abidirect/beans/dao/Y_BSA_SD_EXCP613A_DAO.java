/*
 * Declares the Room queries for the Y_BSA_SD_EXCP613A table: deleteAll empties it, getException
 * returns rows whose SPART, LGORT, PARNR_NAGRP and MATNR all equal the given values, and the
 * insert replaces a clashing row and returns its rowid.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP613A;

@Dao
public interface Y_BSA_SD_EXCP613A_DAO {

    @Query("delete from Y_BSA_SD_EXCP613A")
    void deleteAll();

    @Query("select * from Y_BSA_SD_EXCP613A where SPART = :spart and LGORT = :lgort and PARNR_NAGRP = :parnr_nagrp and MATNR = :matnr")
    List<Y_BSA_SD_EXCP613A> getException(String spart, String lgort, String parnr_nagrp, String matnr);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addY_BSA_SD_EXCP613A(Y_BSA_SD_EXCP613A exception);
    
}
