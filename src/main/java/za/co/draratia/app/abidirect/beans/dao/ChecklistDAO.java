/*
 * Declares the Room operations on the Checklist table. They cover a replacing insert that returns
 * nothing, a full read, and id lookups that return one row or a list. They also read rows filtered
 * by generic or by description, read rows whose id is in an array, and delete every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Checklist;

@Dao
public interface ChecklistDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addChecklist(Checklist checklist);

    @Query("select * from Checklist")
    List<Checklist> getAll();

    @Query("select * from Checklist where id = :a")
    Checklist getByExample(long a);

    @Query("select * from Checklist where id = :a")
    List<Checklist> getAllByExample(long a);

    /**
     * Rows with the highest compulsory value come first in the returned list.
     */
    @Query("select * from Checklist where generic = :a order by compulsory desc")
    List<Checklist> getAllByGeneric(long a);

    @Query("delete from Checklist")
    void deleteAll();

    /**
     * Each element of ids gets its own placeholder inside the IN list.
     */
    @Query("select * from Checklist where id in (:ids)")
    List<Checklist> getAllWithIds(long[] ids);

    @Query("select * from Checklist where description = :a")
    List<Checklist> getAllByDescription(String a);

    /**
     * Runs the same query as getByExample and returns a single Checklist.
     */
    @Query("select * from Checklist where id = :a")
    Checklist getChecklist(long a);
}
