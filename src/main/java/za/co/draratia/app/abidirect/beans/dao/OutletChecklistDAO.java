/*
 * Declares Room queries for OutletChecklist rows: insert or replace, list all, filter by ids, by
 * account and checklist id, or by id, and delete all.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OutletChecklist;

@Dao
public interface OutletChecklistDAO {

    /**
     * REPLACE overwrites a conflicting row instead of failing; the returned long is the inserted
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOutletChecklist(OutletChecklist vendor);

    @Query("select * from OutletChecklist")
    List<OutletChecklist> getAll();

    @Query("select * from OutletChecklist where id in (:ids)")
    List<OutletChecklist> getAllWithIds(long[] ids);

    /**
     * Parameter order is reversed against the SQL: a binds account and b binds checklist_id.
     */
    @Query("select * from OutletChecklist where checklist_id = :b and account = :a")
    List<OutletChecklist> getAllByAccountAndCHKID(long a, long b);

    @Query("select * from OutletChecklist where id = :a")
    List<OutletChecklist> getAllByExample(int a);

    /**
     * Returns only the first matching row, or null when none matches.
     */
    @Query("select * from OutletChecklist where id = :a")
    OutletChecklist getByExample(int a);

    @Query("delete from OutletChecklist")
    void deleteAll();
}
