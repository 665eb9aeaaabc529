/*
 * Declares the Room operations on the CallException table: a replacing insert returning the row
 * id, a full read, single and list lookups by id, a delete of all rows, and a read of every row
 * whose id is in a given array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CallException;

@Dao
public interface CallExceptionDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addCallException(CallException callException);

    @Query("select * from CallException")
    List<CallException> getAll();

    @Query("select * from CallException where id = :a")
    CallException getByExample(int a);

    @Query("select * from CallException where id = :a")
    List<CallException> getAllByExample(int a);

    @Query("delete from CallException")
    void deleteAll();

    /**
     * The array becomes one placeholder per element inside the IN list.
     */
    @Query("select * from CallException where id in (:ids)")
    List<CallException> getAllWithIds(long[] ids);
}
