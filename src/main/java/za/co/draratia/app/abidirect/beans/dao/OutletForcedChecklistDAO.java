/*
 * Declares the queries on the OutletForcedChecklist table, whose rows each pair an account with a
 * checklist_id; the implementation class holds the SQL each one runs. getAllByAccount returns
 * every row for one account.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;

@Dao
public interface OutletForcedChecklistDAO {

    @Query("select * from OutletForcedChecklist where id = :a")
    OutletForcedChecklist getByExample(int a);

    @Query("select * from OutletForcedChecklist where id in (:ids)")
    List<OutletForcedChecklist> getAllWithIds(long[] ids);

    /**
     * Replacing on conflict means that adding a row whose id already exists overwrites it instead
     * of failing; the returned long is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOutletForcedChecklist(OutletForcedChecklist outletChecklist);

    @Query("select * from OutletForcedChecklist")
    List<OutletForcedChecklist> getAll();

    @Query("select * from OutletForcedChecklist where id = :a")
    List<OutletForcedChecklist> getAllByExample(int a);

    @Query("select * from OutletForcedChecklist where account = :a")
    List<OutletForcedChecklist> getAllByAccount(long a);



    @Query("delete from OutletForcedChecklist")
    void deleteAll();
}
