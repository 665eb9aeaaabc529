/*
 * Declares the Room queries for the OrderMain table: a replace-on-conflict insert that returns the
 * new row id, a delete of all rows, and reads of every row, of the rows with one id, or of the
 * rows whose id is in an array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderMain;

@Dao
public interface OrderMainDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOrderMain(OrderMain orderMain);

    @Query("delete from OrderMain")
    void deleteAll();

    @Query("select * from OrderMain")
    List<OrderMain> getAll();

    @Query("select * from OrderMain where id = :id")
    List<OrderMain> getAllByExample(int id);

    @Query("select * from OrderMain where id = :id")
    OrderMain getByExample(int id);

    @Query("select * from OrderMain where id in (:ids)")
    List<OrderMain> getAllWithIds(long[] ids);
}
