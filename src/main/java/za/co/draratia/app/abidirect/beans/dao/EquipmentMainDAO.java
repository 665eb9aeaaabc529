/*
 * Declares the Room data-access contract for the EquipmentMain table: replace-on-conflict insert
 * of one row that returns its row id, clearing the table, and reads of all rows, rows in an id
 * set, rows by id or account, and one row by id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.EquipmentMain;

@Dao
public interface EquipmentMainDAO {

    /**
     * With REPLACE, an insert that clashes on a key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addEquipmentMain(EquipmentMain equipmentMains);

    @Query("delete from EquipmentMain")
    void deleteAll();

    @Query("select * from EquipmentMain")
    List<EquipmentMain> getAll();

    @Query("select * from EquipmentMain where id in (:ids)")
    List<EquipmentMain> getAllWithIds(long[] ids);

    @Query("select * from EquipmentMain where id = :a")
    List<EquipmentMain> getAllByExample(int a);

    @Query("select * from EquipmentMain where account = :a")
    List<EquipmentMain> getByAccount(long a);

    @Query("select * from EquipmentMain where id = :a")
    EquipmentMain getByExample(int a);
}
