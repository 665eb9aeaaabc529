/*
 * Room DAO for the ResultItem table: an insert that replaces on conflict, a delete of every row,
 * and reads by id, by a set of ids, or by the owning resultId.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ResultItem;

@Dao
public interface ResultItemDAO {
    /**
     * An item with an existing primary key overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addResultItem(ResultItem item);

    @Query("delete from ResultItem")
    void deleteAll();

    @Query("select * from ResultItem")
    List<ResultItem> getAll();

    @Query("select * from ResultItem where id = :id")
    List<ResultItem> getAllByExample(long id);

    /**
     * Lists the items that belong to one Result row, joined through the resultId column.
     */
    @Query("select * from ResultItem where resultId = :resultId")
    List<ResultItem> getAllByResult(long resultId);

    @Query("select * from ResultItem where id = :id")
    ResultItem getByExample(long id);

    @Query("select * from ResultItem where id in (:ids)")
    List<ResultItem> getAllWithIds(long[] ids);
}
