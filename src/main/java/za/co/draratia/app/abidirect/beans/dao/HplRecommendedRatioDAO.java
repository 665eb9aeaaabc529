/*
 * Declares the Room data access for HplRecommendedRatio rows: an insert that replaces on conflict
 * and returns the row id, lookups by id as one row or a list, a full listing, a delete of every
 * row and a single unfiltered read.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.HplRecommendedRatio;

@Dao
public interface HplRecommendedRatioDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addHplRecommendedRatio(HplRecommendedRatio hplRecommendedRatio);

    @Query("select * from HplRecommendedRatio where id = :id")
    HplRecommendedRatio getByExample(long id);

    @Query("select * from HplRecommendedRatio")
    List<HplRecommendedRatio> getAll();

    @Query("select * from HplRecommendedRatio where id = :id")
    List<HplRecommendedRatio> getAllByExample(int id);

    @Query("delete from HplRecommendedRatio")
    void deleteAll();

    /**
     * There is no WHERE clause, so this returns whichever row comes first, or null when the table
     * is empty.
     */
    @Query("select id, hpl_recommended_ratio from HplRecommendedRatio")
    HplRecommendedRatio getRecommendedRatio();

}
