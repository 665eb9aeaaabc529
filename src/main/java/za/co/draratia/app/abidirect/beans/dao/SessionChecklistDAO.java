/*
 * Declares the Room queries and a replacing insert for SessionChecklist rows. getAllByExample
 * filters on the id column. getSessionChecklist, getByExample and getAllWithIds filter on
 * checklistId instead, and getAllWithIds tests it against a whole array of values.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.SessionChecklist;

@Dao
public interface SessionChecklistDAO {

        /**
         * A conflicting row is replaced rather than the insert failing.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        void addSessionChecklist(SessionChecklist sessionChecklist);

        @Query("select * from SessionChecklist")
        List<SessionChecklist> getAll();

        /**
         * Matches the id column, unlike getSessionChecklist, which matches checklistId.
         */
        @Query("select * from SessionChecklist where id = :id")
        List<SessionChecklist> getAllByExample(int id);

        /**
         * Returns every row sharing the given checklistId, not rows with that id.
         */
        @Query("select * from SessionChecklist where checklistId = :checklistId")
        List<SessionChecklist> getSessionChecklist(int checklistId);

        /**
         * The long argument is compared directly with the stored compulsory value, so callers must
         * pass the same numeric value the column holds.
         */
        @Query("select * from SessionChecklist where compulsory = :compulsory")
        List<SessionChecklist> getAllByCompulsory(long compulsory);

        /**
         * Clears the whole table in one statement.
         */
        @Query("delete from SessionChecklist")
        void deleteAll();

        /**
         * Select by checklist id
         * @param checklistId
         * @return SessionChecklist
         */
        @Query("select * from SessionChecklist where checklistId = :checklistId")
        SessionChecklist getByExample(long checklistId);

        /**
         * Select by checklist ids
         * @param ids
         * @return List of SessionChecklist
         */
        @Query("select * from SessionChecklist where checklistId in (:ids)")
        List<SessionChecklist> getAllWithIds(long[] ids);
}
