/*
 * Declares Room access to the Product table: a replace-on-conflict insert, lookups by id or by a
 * list of ids, a full read and a full delete.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Product;

@Dao
public interface ProductDAO {
    /**
     * A Product that conflicts on a key replaces the stored row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProduct(Product product);

    @Query("select * from Product where id = :id")
    Product getByExample(int id);

    @Query("select * from Product where id = :id")
    List<Product> getAllByExample(int id);

    @Query("select * from Product")
    List<Product> getAll();

    @Query("select * from Product where id in (:ids)")
    List<Product> getAllWithIds(long[] ids);

    @Query("delete from Product")
    void deleteAll();
}
