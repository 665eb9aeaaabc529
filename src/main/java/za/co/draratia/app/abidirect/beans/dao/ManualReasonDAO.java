/*
 * Declares the Room queries for ManualReason rows: a replacing insert that returns the row id,
 * full and id-filtered reads, a read by a list of ids, and a delete of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ManualReason;

@Dao
public interface ManualReasonDAO {

    /**
     * A conflicting row is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addManualReason(ManualReason manualReason);

    @Query("select * from ManualReason")
    List<ManualReason> getAll();

    /**
     * Returns the first matching row, or null when none matches.
     */
    @Query("select * from ManualReason where id = :a")
    ManualReason getByExample(int a);

    @Query("select * from ManualReason where id = :a")
    List<ManualReason> getAllByExample(int a);

    @Query("delete from ManualReason")
    void deleteAll();

    @Query("select * from ManualReason where id in (:ids)")
    List<ManualReason> getAllWithIds(long[] ids);
}
