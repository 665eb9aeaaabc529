/*
 * Declares the Room queries for the Listing table: full reads, reads by one id or by a set of ids,
 * a delete of all rows, and an insert that replaces a clashing row.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Listing;

@Dao
public interface ListingDAO {

    //Queries

    @Query("select * from Listing")
    public List<Listing> getAll();

    /**
     * Distinct applies to the three selected columns together; other Listing fields are not read.
     */
    @Query("select distinct material_listing, id, product_code from Listing")
    public List<Listing> getMaterialListing();

    @Query("select * from Listing where id in (:ids)")
    public List<Listing> getAllWithIds(long[] ids);

    @Query("select * from Listing where id = :a")
    public Listing getByExample(int a);

    @Query("select * from Listing where id = :a")
    public List<Listing> getAllByExample(int a);

    @Query("delete from Listing")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addListing(Listing a);
}
