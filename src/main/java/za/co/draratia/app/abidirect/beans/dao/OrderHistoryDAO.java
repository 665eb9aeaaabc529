/*
 * Declares the Room queries over the OrderHistory table: all rows, rows matching one id or any of
 * a set of ids, the first row for an id, a delete of every row, and an insert whose key clashes
 * replace the old row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderHistory;

@Dao
public interface OrderHistoryDAO {
    @Query("select * from OrderHistory")
    List<OrderHistory> getAll();

    @Query("select * from OrderHistory where id = :a")
    List<OrderHistory> getAllByExample( int a);

    @Query("select * from OrderHistory where id in (:ids)")
    List<OrderHistory> getAllWithIds(long[] ids);

    /**
     * Same filter as getAllByExample, but it returns one entity, or null when no row has that id.
     */
    @Query("select * from OrderHistory where id = :a")
    OrderHistory getByExample( int a);

    @Query("delete from OrderHistory")
    void deleteAll();

    /**
     * The long returned is the row ID of the inserted or replacing row.
     */
    @Insert(onConflict =OnConflictStrategy.REPLACE)
    long addOrderHistory(OrderHistory juser);
}
