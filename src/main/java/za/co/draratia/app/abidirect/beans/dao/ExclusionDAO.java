/*
 * Declares the Room data-access contract for the Exclusion table: replace-on-conflict insert of
 * one row, clearing the table, and reads of all rows, rows in an id set, and rows or one row by
 * id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Exclusion;

@Dao
public interface ExclusionDAO {

    /**
     * Unlike the EquipmentMain insert, this gives the caller no row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addExclusion(Exclusion hplIndicators);

    @Query("delete from Exclusion")
    void deleteAll();

    @Query("select * from Exclusion")
    List<Exclusion> getAll();

    @Query("select * from Exclusion where id in (:ids)")
    List<Exclusion> getAllWithIds(long[] ids);

    @Query("select * from Exclusion where id = :a")
    List<Exclusion> getAllByExample(int a);

    @Query("select * from Exclusion where id = :a")
    Exclusion getByExample(int a);
}
