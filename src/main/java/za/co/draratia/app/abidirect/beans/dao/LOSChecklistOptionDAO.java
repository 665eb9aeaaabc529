/*
 * Declares the data-access operations for LOSChecklistOption rows. Room runs the SQL in each
 * annotation and binds :a or :ids from the method's parameter.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklistOption;

@Dao
public interface LOSChecklistOptionDAO {

    @Query("select * from LOSChecklistOption")
    public List<LOSChecklistOption> getAll();

    /**
     * REPLACE overwrites a row whose key clashes, and the returned long is the id of the row that
     * was written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long addLOSChecklistOption(LOSChecklistOption item);

    @Query("delete from LOSChecklistOption")
    public void deleteAll();

    @Query("select * from LOSChecklistOption where checklist_item_id = :a")
    public List<LOSChecklistOption> getAllByItem(int a);

    @Query("select * from LOSChecklistOption where id = :a")
    public List<LOSChecklistOption> getLOSChecklistOptionOperations(int a);

    /**
     * Room returns null here when no row has the given id.
     */
    @Query("select * from LOSChecklistOption where id = :a")
    public LOSChecklistOption getByExample(int a);

    /**
     * :ids expands into one placeholder for each element of the array.
     */
    @Query("select * from LOSChecklistOption where id in (:ids)")
    public List<LOSChecklistOption> getAllWithIds(long[] ids);

    @Query("select * from LOSChecklistOption where id = :a")
    public List<LOSChecklistOption> getAllByExample(int a);


}
