/*
 * Declares Room's access to CompleteChecklist rows, which pair a checklist id with an account;
 * Room supplies the SQL and binding behind each method.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;

@Dao
public interface CompleteChecklistDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCompleteChecklist(CompleteChecklist completeChecklist);

    @Query("delete from CompleteChecklist")
    void deleteAll();

    @Query("select * from CompleteChecklist where account = :account")
    List<CompleteChecklist> getAllByAccount(long account);

    /**
     * Both conditions must hold; an account with no row for that checklist yields an empty list.
     */
    @Query("select * from CompleteChecklist where account = :account and checklist_id = :checklistId")
    List<CompleteChecklist> getAllByAccountAndCHKID(long account, long checklistId);
}
