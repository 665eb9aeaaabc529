/*
 * Declares the Room queries on the ProductReturn table, which filter by id, by
 * product_returns_types_id or by a set of ids, plus a replacing insert and a full delete;
 * ProductReturnDAO_Impl implements each with the SQL given here.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductReturn;

@Dao
public interface ProductReturnDAO {
    @Query("select * from ProductReturn")
    List<ProductReturn> getAll();

    @Query("select * from ProductReturn where id = :a")
    List<ProductReturn> getAllByExample(final int a);

    @Query("select * from ProductReturn where product_returns_types_id = :a")
    List<ProductReturn> getAllByReturnType(final long a);

    @Query("select * from ProductReturn where id = :a")
    ProductReturn getByExample(final int a);

    /**
     * REPLACE makes a row with an existing key overwrite the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProductReturn(ProductReturn productReturn);

    @Query("delete from ProductReturn")
    void deleteAll();

    /**
     * The array expands into one placeholder per id.
     */
    @Query("select * from ProductReturn where id in (:ids)")
    List<ProductReturn> getAllWithIds(final long[] ids);
}
