package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ResultLog;

/**
 * Room queries for ResultLog rows. Inserts replace an existing row on conflict, and deleteAll
 * empties the table.
 */
@Dao
public interface ResultLogDAO {
    /**
     * Return all resultLogs from the DB
     */
    @Query("select * from ResultLog")
    List<ResultLog> getAll();

    /**
     * Return the resultLog given an example id
     *
     * @param a the id bound to the query parameter :a
     */
    @Query("select * from ResultLog where id = :a")
    List<ResultLog> getAllByExample(int a);

    /**
     * Get all resultLogs that correspond with the list of ids fed in
     */
    @Query("select * from ResultLog where id in (:ids)")
    List<ResultLog> getAllWithIds(long[] ids);

    /**
     * This is to be solely used to pull a single entry when the log id is known
     *
     * @param a the log id bound to the query parameter :a
     * @return Should be only upto 1 item in the list
     */
    @Query("select * from ResultLog where id = :a")
    List<ResultLog> getResultLog(int a);

    /**
     * This returns the first matching row as a single object, or null when no row has this id.
     */
    @Query("select * from ResultLog where id = :a")
    ResultLog getByExample(int a);

    // INSERT
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addResultLog(ResultLog resultLog);

    // DELETE

    @Query("delete from ResultLog")
    void deleteAll();
}
