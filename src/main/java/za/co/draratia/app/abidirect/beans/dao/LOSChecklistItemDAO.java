/*
 * Declares the Room queries for the LOSChecklistItem table: a replacing insert, reads of the whole
 * table or by id, a filter by checklist_id, and a full delete. Room builds the implementation from
 * these annotations.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklistItem;

@Dao
public interface LOSChecklistItemDAO {


    /**
     * REPLACE overwrites a row whose key clashes; the returned long is the inserted row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addLOSChecklistItem(LOSChecklistItem LOSChecklistItem);

    @Query("select * from LOSChecklistItem")
    List<LOSChecklistItem> getAll();

    @Query("select * from LOSChecklistItem where id = :a")
    LOSChecklistItem getByExample(int a);


    @Query("select * from LOSChecklistItem where id = :a")
    List<LOSChecklistItem> getAllByExample(int a);


    /**
     * Returns every item whose checklist_id equals a, rather than matching on the item's own id.
     */
    @Query("select * from LOSChecklistItem where checklist_id = :a")
    List<LOSChecklistItem> getAllByChecklist(int a);


    @Query("select * from LOSChecklistItem where id = :a")
    List<LOSChecklistItem> getLOSChecklistItemOperations(int a);


    /**
     * :ids expands to one placeholder per array element.
     */
    @Query("select * from LOSChecklistItem where id in (:ids)")
    List<LOSChecklistItem> getAllWithIds(long[] ids);


    @Query("delete from LOSChecklistItem")
    void deleteAll();


}
