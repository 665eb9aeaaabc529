/*
 * Declares Room reads, an insert and a delete-all for the RedScore table, in the same form as
 * ReasonCodeDAO but with an int id for single lookups.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.RedScore;

@Dao
public interface RedScoreDAO {

    @Query("select * from RedScore")
    List<RedScore> getAll();

    @Query("select * from RedScore where id in (:ids)")
    List<RedScore> getAllWithIds(long[] ids);

    /**
     * Returns the first row with that id, or null when none matches.
     */
    @Query("select * from RedScore where id = :a")
    RedScore getByExample(int a);

    @Query("select * from RedScore where id = :a")
    List<RedScore> getAllByExample(int a);

    /**
     * REPLACE overwrites any existing row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addRedScore(RedScore r);

    @Query("delete from RedScore")
    void deleteAll();

}
