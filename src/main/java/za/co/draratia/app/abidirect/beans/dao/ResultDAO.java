/*
 * Room DAO for the Result table: one insert that replaces on conflict and returns the row id, a
 * delete of every row, and reads by id, by account, or by a set of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Result;

@Dao
public interface ResultDAO {
    /**
     * A Result whose primary key already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addResult(Result result);

    @Query("delete from Result")
    void deleteAll();

    @Query("select * from Result")
    List<Result> getAll();

    @Query("select * from Result where id = :id")
    List<Result> getAllByExample(int id);

    @Query("select * from Result where id = :id")
    List<Result> getResult(int id);

    @Query("select * from Result where account = :account")
    List<Result> getByAccount(long account);

    /**
     * Single-object form of the id lookup, so it yields one Result rather than a list.
     */
    @Query("select * from Result where id = :id")
    Result getByExample(int id);

    /**
     * Room expands the array into one placeholder per element.
     */
    @Query("select * from Result where id in (:ids)")
    List<Result> getAllWithIds(long[] ids);
}
