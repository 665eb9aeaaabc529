/*
 * Declares the Room data-access methods for the ProductGrouping table: a replacing insert, a full
 * delete, and reads of all rows, rows with one id, or rows whose id is in an array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductGrouping;

@Dao
public interface ProductGroupingDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProductGrouping(ProductGrouping plist);

    @Query("delete from ProductGrouping")
    void deleteAll();

    @Query("select * from ProductGrouping")
    List<ProductGrouping> getAll();

    @Query("select * from ProductGrouping where id = :a")
    List<ProductGrouping> getAllByExample(int a);

    @Query("select * from ProductGrouping where id in (:ids)")
    List<ProductGrouping> getAllWithIds(long[] ids);

    /**
     * Runs the same query as getAllByExample, but yields only the first matching row, or null when
     * none match.
     */
    @Query("select * from ProductGrouping where id = :a")
    public ProductGrouping getByExample(int a);

}
