/*
 * Declares the Room data access for LOSChecklist rows: a replace-on-conflict insert returning the
 * row id, lookups by one id or by a set of ids, a full listing and a delete of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklist;

@Dao
public interface LOSChecklistDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addLOSChecklist(LOSChecklist los);

    @Query("select * from LOSChecklist where id = :id")
    LOSChecklist getByExample(int id);

    @Query("select * from LOSChecklist")
    List<LOSChecklist> getAll();

    /**
     * Room expands the array into one placeholder per element; an empty array matches no rows.
     */
    @Query("select * from LOSChecklist where id in (:ids)")
    List<LOSChecklist> getAllWithIds(long[] ids);

    @Query("select * from LOSChecklist where id = :id")
    List<LOSChecklist> getAllByExample(int id);

    /**
     * Runs the same query as getAllByExample, so both return the same rows for a given id.
     */
    @Query("select * from LOSChecklist where id = :id")
    List<LOSChecklist> getLOSChecklistOperations(int id);

    @Query("delete from LOSChecklist")
    void deleteAll();
}
