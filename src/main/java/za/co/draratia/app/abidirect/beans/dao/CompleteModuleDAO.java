/*
 * Declares Room's access to CompleteModule rows, each tying a module name and a date to an
 * account.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CompleteModule;

@Dao
public interface CompleteModuleDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCompleteModule(CompleteModule completeModule);

    @Query("delete from CompleteModule")
    void deleteAll();

    @Query("select * from CompleteModule where account = :account")
    List<CompleteModule> getByAccount(long account);

    /**
     * All three must match exactly; date is compared as text, so it must be in the same format it
     * was stored with.
     */
    @Query("select * from CompleteModule where account = :account and module = :module and date = :date")
    List<CompleteModule> getByAccountModuleDate(long account, String module, String date);
}
