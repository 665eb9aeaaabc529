/*
 * Declares the Room queries for Session rows: an insert that replaces on conflict, several lookups
 * by id that return either a list or a single row, and a delete of the whole table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Session;

@Dao
public interface SessionDAO {
    /**
     * On a key clash the old row is replaced; the returned long is the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addSession(Session session);

    @Query("select * from Session")
    List<Session> getAll();

    @Query("select * from Session where id in (:ids)")
    List<Session> getAllWithIds(long[] ids);

    @Query("select * from Session where id = :a")
    List<Session> getAllByExample(int a);

    @Query("select * from Session where id = :a")
    List<Session> getSession(long a);

    @Query("select * from Session where id = :a")
    Session getByExample(long a);

    @Query("delete from Session")
    void deleteAll();
}
