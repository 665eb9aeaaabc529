/*
 * Room DAO for the SalesOfficeExclusion table: an insert that replaces on conflict, a delete of
 * every row, and reads by id or by a set of ids, in list or single form.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.SalesOfficeExclusion;

@Dao
public interface SalesOfficeExclusionDAO {
    /**
     * An exclusion whose primary key already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSalesOfficeExclusion(SalesOfficeExclusion salesOfficeExclusion);

    @Query("delete from SalesOfficeExclusion")
    void deleteAll();

    @Query("select * from SalesOfficeExclusion")
    List<SalesOfficeExclusion> getAll();

    @Query("select * from SalesOfficeExclusion where id = :id")
    List<SalesOfficeExclusion> getAllByExample(int id);

    /**
     * Runs the same query as getAllByExample, so the two return the same rows.
     */
    @Query("select * from SalesOfficeExclusion where id = :id")
    List<SalesOfficeExclusion> getSalesOfficeExclusion(int id);

    /**
     * Returns one object: null when no row matches, the first row when several do.
     */
    @Query("select * from SalesOfficeExclusion where id = :id")
    SalesOfficeExclusion getByExample(int id);

    /**
     * Room expands the array into one placeholder per element.
     */
    @Query("select * from SalesOfficeExclusion where id in (:ids)")
    List<SalesOfficeExclusion> getAllWithIds(long[] ids);
}
