/*
 * Declares the Room queries for PriorityChecklist rows: insert-or-replace, read all rows, read by
 * an id list, by priority_checklist_id or by id, and delete all rows.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.PriorityChecklist;

@Dao
public interface PriorityChecklistDAO {
    // add or replace a priority checklist
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addPriorityChecklist(PriorityChecklist priorityChecklist);

    @Query("select * from PriorityChecklist")
    List<PriorityChecklist> getAll();

    @Query("select * from PriorityChecklist where id in (:ids)")
    List<PriorityChecklist> getAllWithIds(long[] ids);

    /**
     * Filters on the priority_checklist_id column rather than on the row id used by the other
     * lookups.
     */
    @Query("select * from PriorityChecklist where priority_checklist_id = :a")
    List<PriorityChecklist> getAllByPriority(long a);

    @Query("select * from PriorityChecklist where id = :a")
    List<PriorityChecklist> getAllByExample(int a);

    /**
     * Single-object form of the query above; Room returns null when no row matches.
     */
    @Query("select * from PriorityChecklist where id = :a")
    PriorityChecklist getByExample(int a);

    @Query("delete from PriorityChecklist")
    void deleteAll();
}
