/*
 * Declares the Room queries on the OrderQuantityView table: clear the table, read all rows, read
 * by id as a list or as a single row, and read the rows whose ids are in an array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderQuantityView;

@Dao
public interface OrderQuantityViewDAO {
    @Query("delete from OrderQuantityView")
    public void deleteAll();

    @Query("select * from OrderQuantityView")
    public List<OrderQuantityView> getAll();

    @Query("select * from OrderQuantityView where id = :a")
    public List<OrderQuantityView> getAllByExample(int a);

    @Query("select * from OrderQuantityView where id = :a")
    public OrderQuantityView getByExample(int a);

    @Query("select * from OrderQuantityView where id in (:ids)")
    public List<OrderQuantityView> getAllWithIds(long[] ids);
}
