/*
 * Declares the Room queries over the OrderItem table: all rows, rows for one id or a set of ids,
 * the first row for an id, a full delete, and an insert that replaces a row clashing on its key
 * and returns the row ID.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderItem;

@Dao
public interface OrderItemDAO {
    @Query("select * from OrderItem")
    List<OrderItem> getAll();

    @Query("select * from OrderItem where id = :a")
    List<OrderItem> getAllByExample( int a);

    @Query("select * from OrderItem where id in (:ids)")
    List<OrderItem> getAllWithIds(long[] ids);

    @Query("select * from OrderItem where id = :a")
    OrderItem getByExample( int a);

    @Query("delete from OrderItem")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOrderItem(OrderItem juser);
}
