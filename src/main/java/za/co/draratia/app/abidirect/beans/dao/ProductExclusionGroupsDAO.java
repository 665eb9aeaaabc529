/*
 * Declares the Room queries for the ProductExclusionGroups table: a replace-on-conflict insert, a
 * delete of all rows, and reads of every row, of the rows with one id, or of the rows whose id is
 * in an array.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductExclusionGroups;

@Dao
public interface ProductExclusionGroupsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProductExclusionGroups(ProductExclusionGroups productExclusionGroups);

    @Query("delete from ProductExclusionGroups")
    void deleteAll();

    @Query("select * from ProductExclusionGroups")
    List<ProductExclusionGroups> getAll();

    @Query("select * from ProductExclusionGroups where id = :id")
    List<ProductExclusionGroups> getAllByExample(int id);

    /**
     * Single-object form of the id lookup above. When no row has the id, null is returned instead
     * of an empty list.
     */
    @Query("select * from ProductExclusionGroups where id = :id")
    ProductExclusionGroups getByExample(int id);

    @Query("select * from ProductExclusionGroups where id in (:ids)")
    List<ProductExclusionGroups> getAllWithIds(long[] ids);
}
