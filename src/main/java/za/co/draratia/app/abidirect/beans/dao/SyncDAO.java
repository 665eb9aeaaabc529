/*
 * Declares Room operations on the Sync table: an insert that replaces a row with the same key,
 * deletion of one entity or of all rows, and reads by id, by a set of ids, or of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Sync;

@Dao
public interface SyncDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSync(Sync sync);

    @Query("select * from Sync where id = :a")
    List<Sync> getSync(int a);

    /**
     * Room finds the row to delete by the entity's primary key.
     */
    @Delete
    void delete(Sync sync);

    @Query("delete from Sync")
    void deleteAll();

    @Query("select * from Sync where id = :a")
    List<Sync> getAllByExample(int a);


    /**
     * Takes a long id, unlike the int lookups above, and returns one Sync or null when no row
     * matches.
     */
    @Query("select * from Sync where id = :a")
    Sync getByExample(long a);


    @Query("select * from Sync where id in (:ids)")
    List<Sync> getAllWithIds(long[] ids);


    @Query("select * from Sync")
    List<Sync> getAll();
}
