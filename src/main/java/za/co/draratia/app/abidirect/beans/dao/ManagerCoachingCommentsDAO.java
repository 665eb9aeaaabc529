/*
 * Declares the Room data-access contract for ManagerCoachingComments rows: an upsert that returns
 * a row id, reads by id array, by account, by single id and of all rows, and a delete of every
 * row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;

@Dao
public interface ManagerCoachingCommentsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addManagerCoachingComments(ManagerCoachingComments managerCoachingComments);

    @Query("select * from ManagerCoachingComments where id in (:ids)")
    List<ManagerCoachingComments> getAllWithIds(long[] ids);

    @Query("select * from ManagerCoachingComments")
    List<ManagerCoachingComments> getAll();

    @Query("delete from ManagerCoachingComments")
    void deleteAll();

    /**
     * Matches the account column against a long and returns every comment for that account. Unlike
     * the id lookups, this takes a long argument.
     */
    @Query("select * from ManagerCoachingComments where account = :a")
    List<ManagerCoachingComments> getByAccount(long a);

    /**
     * Runs the same id query as getByExample, but returns a list of all matching rows instead of a
     * single entity.
     */
    @Query("select * from ManagerCoachingComments where id = :a")
    List<ManagerCoachingComments> getAllByExample(int a);

    @Query("select * from ManagerCoachingComments where id = :a")
    ManagerCoachingComments getByExample(int a);


}
