package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ChecklistOption;

@Dao
public interface ChecklistOptionDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addChecklistOptions(ChecklistOption checklistOption);

    @Query("delete from ChecklistOption")
    void deleteAll();

    /**
     * Returns the options of the checklist item with this id.
     */
    @Query("select * from ChecklistOption where checklist_items_id = :a")
    List<ChecklistOption> getAllByExample(long a);

    /**
     * Returns the option with this id, or null when there is none.
     */
    @Query("select * from ChecklistOption where id = :a")
    ChecklistOption getByExample(long a);

    @Query("select * from ChecklistOption where checklist_items_id = :a")
    List<ChecklistOption> getChecklistOptionByItem(int a);
}
