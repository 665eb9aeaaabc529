/*
 * Declares Room queries over the LOSMedia table: a replacing insert, a full clear, and reads that
 * filter by id, by class of trade, by a fixed media type or by a set of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSMedia;

@Dao
public interface LOSMediaDAO {
    /**
     * Returns the rowid of the written row; a row with the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addLOSMedia(LOSMedia a);

    @Query("delete from LOSMedia")
    void deleteAll();

    @Query("select * from LOSMedia")
    List<LOSMedia> getAll();

    @Query("select * from LOSMedia where id = :a")
    List<LOSMedia> getAllByExample(int a);

    @Query("select * from LOSMedia where media_type = 'planogram'")
    List<LOSMedia> getAllPlannogram();

    @Query("select * from LOSMedia where class_of_trade_id = :a")
    List<LOSMedia> getAllByCOT(int a);

    @Query("select * from LOSMedia where media_type = 'los'")
    List<LOSMedia> getAllLOS();

    /**
     * Runs the same query as getAllByExample.
     */
    @Query("select * from LOSMedia where id = :a")
    List<LOSMedia> getLOSMediaOperations(int a);

    @Query("select * from LOSMedia where id = :a")
    LOSMedia getByExample(int a);

    /**
     * Room expands :ids into one placeholder per array element.
     */
    @Query("select * from LOSMedia where id in (:ids)")
    List<LOSMedia> getAllWithIds(long[] ids);
}
