/*
 * Declares the Room operations on checklist items: an insert that replaces on conflict, a delete
 * of every row, and reads of all items or of one checklist's items.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ChecklistItem;

@Dao
public interface ChecklistItemDAO {
    /**
     * A stored row whose key clashes with the inserted item is replaced whole instead of the
     * insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addChecklistItems(ChecklistItem checklistItem);

    @Query("delete from ChecklistItem")
    void deleteAll();

    @Query("select * from ChecklistItem")
    List<ChecklistItem> getAll();

    /**
     * Returns the items of the checklist with this id.
     */
    @Query("select * from ChecklistItem where checklist_id = :a")
    List<ChecklistItem> getAllByExample(long a);
}
