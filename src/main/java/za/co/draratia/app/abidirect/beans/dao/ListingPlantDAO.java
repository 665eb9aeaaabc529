/*
 * Declares the Room data-access contract for ListingsPlant rows: an upsert that returns a row id,
 * reads by id array, by single id and of all rows, and a delete of every row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ListingsPlant;

@Dao
public interface ListingPlantDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addListingsPlant(ListingsPlant listingsPlant);

    /**
     * Each element of the array becomes one bound placeholder in the IN list. getAllByExample
     * returns every row with the given id, while getByExample returns only the first match or
     * null.
     */
    @Query("select * from ListingsPlant where id in (:ids)")
    List<ListingsPlant> getAllWithIds(long[] ids);

    @Query("select * from ListingsPlant")
    List<ListingsPlant> getAll();

    @Query("delete from ListingsPlant")
    void deleteAll();

    @Query("select * from ListingsPlant where id = :a")
    List<ListingsPlant> getAllByExample(int a);

    @Query("select * from ListingsPlant where id = :a")
    ListingsPlant getByExample(int a);

}
