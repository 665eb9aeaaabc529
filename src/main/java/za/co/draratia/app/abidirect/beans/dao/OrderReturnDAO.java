/*
 * Declares the Room operations on the OrderReturn table: clear it, insert one row and return its
 * id, and read rows in full, by one id, or by an array of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderReturn;

@Dao
public interface OrderReturnDAO {
    @Query("delete from OrderReturn")
    public void deleteAll();

    @Query("select * from OrderReturn")
    public List<OrderReturn> getAll();

    /**
     * The conflict strategy is given as the constant 1; the long returned is the inserted row's
     * id.
     */
    @Insert(onConflict = 1)
    public long addOrderReturn(OrderReturn orderReturn);

    @Query("select * from OrderReturn where id = :a")
    public List<OrderReturn> getAllByExample(int a);

    @Query("select * from OrderReturn where id = :a")
    public OrderReturn getByExample(int a);

    @Query("select * from OrderReturn where id in (:ids)")
    public List<OrderReturn> getAllWithIds(long[] ids);
}
