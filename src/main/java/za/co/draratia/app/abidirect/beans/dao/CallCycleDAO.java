/*
 * Declares the Room operations on the CallCycle table: a replacing insert that returns the row id,
 * a full read, lookups by outlet_number and by id, and a delete of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CallCycle;

@Dao
public interface CallCycleDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addCallCycle(CallCycle callCycle);

    @Query("select * from CallCycle")
    List<CallCycle> getAll();

    /**
     * Returns a single CallCycle. If several rows share the outlet number, only the first row the
     * query yields is used, and the result is null when none match.
     */
    @Query("select * from CallCycle where outlet_number = :a")
    CallCycle getByExample(long a);

    @Query("select * from CallCycle where id = :a")
    List<CallCycle> getAllByExample(int a);

    @Query("delete from CallCycle")
    void deleteAll();
}
