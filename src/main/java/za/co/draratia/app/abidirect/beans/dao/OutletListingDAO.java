/*
 * Declares the queries on the OutletListing table: lookups by one id or a list of ids, all rows,
 * rows for one account, a replacing insert and a delete of all rows.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OutletListing;

@Dao
public interface OutletListingDAO {

    @Query("select * from OutletListing where id = :a")
    OutletListing getByExample(long a);

    @Query("select * from OutletListing where id in (:ids)")
    List<OutletListing> getAllWithIds(long[] ids);

    /**
     * Replaces any row it clashes with; because it returns void, the caller does not get the
     * inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addOutletListing(OutletListing outletListing);

    @Query("select * from OutletListing")
    List<OutletListing> getAll();

    /**
     * Filters on the account column, so it returns every listing stored for that account, or an
     * empty list when there are none.
     */
    @Query("select * from OutletListing where account = :a")
    List<OutletListing> getAllByExample(long a);



    @Query("delete from OutletListing")
    void deleteAll();
}
