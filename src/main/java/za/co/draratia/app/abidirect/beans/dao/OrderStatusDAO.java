/*
 * Declares the OrderStatus queries Room implements from these annotations: a replacing insert, a
 * full delete, a full read, and reads by one id or by a set of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderStatus;

@Dao
public interface OrderStatusDAO {
    /**
     * A row with a matching key is replaced; the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOrderStatus(OrderStatus orderStatus);

    @Query("delete from OrderStatus")
    void deleteAll();

    @Query("select * from OrderStatus")
    List<OrderStatus> getAll();

    /**
     * Each array element becomes one bound placeholder.
     */
    @Query("select * from OrderStatus where id in (:ids)")
    List<OrderStatus> getAllWithIds(long[] ids);

    @Query("select * from OrderStatus where id = :a")
    List<OrderStatus> getAllByExample(int a);

    /**
     * Same query as above, but it yields one row, or null when none matches.
     */
    @Query("select * from OrderStatus where id = :a")
    OrderStatus getByExample(int a);
}
