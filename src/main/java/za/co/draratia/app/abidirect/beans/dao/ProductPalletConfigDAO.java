/*
 * Reads, inserts and clears ProductPalletConfig rows, selecting them all at once, by one id or by
 * a set of ids.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductPalletConfig;

/**
 * Data Access Layer for querying ProductPalletConfig
 *
 **/
@Dao
public interface ProductPalletConfigDAO {

    @Query("select * from ProductPalletConfig")
    List<ProductPalletConfig> getAll();

    @Query("select * from ProductPalletConfig where id = :a")
    List<ProductPalletConfig> getAllByExample(int a);

    @Query("select * from ProductPalletConfig where id in (:ids)")
    List<ProductPalletConfig> getAllWithIds(long[] ids);

    /**
     * A row that conflicts with an existing one replaces it instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProductPalletConfig (ProductPalletConfig productPalletConfig);

    @Query("delete from ProductPalletConfig")
    void deleteAll();

    /**
     * Runs the same query as getAllByExample but returns a single object instead of a list.
     */
    @Query("select * from ProductPalletConfig where id = :a")
    ProductPalletConfig getByExample(int a);
}
