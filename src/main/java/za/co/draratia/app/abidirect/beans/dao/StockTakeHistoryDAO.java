/*
 * Declares the Room operations on the StockTakeHistory table: an insert that overwrites a row with
 * the same key, a delete of every row, and reads by one id, by a set of ids, or of the whole
 * table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.StockTakeHistory;

@Dao
public interface StockTakeHistoryDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addStockTakeHistory(StockTakeHistory stockTakeHistory);

    @Query("select * from StockTakeHistory where id = :a")
    List<StockTakeHistory> getStockTakeHistory(int a);

    @Query("delete from StockTakeHistory")
    void deleteAll();

    @Query("select * from StockTakeHistory where id = :a")
    List<StockTakeHistory> getAllByExample(int a);


    /**
     * Returns one object rather than a list, and null when no row has this id.
     */
    @Query("select * from StockTakeHistory where id = :a")
    StockTakeHistory getByExample(int a);


    @Query("select * from StockTakeHistory where id in (:ids)")
    List<StockTakeHistory> getAllWithIds(long[] ids);


    @Query("select * from StockTakeHistory")
    List<StockTakeHistory> getAll();
}
