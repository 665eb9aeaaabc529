/*
 * Declares the queries on the Outlet table: lookups by one id or a list of ids, by one account or
 * a list of accounts, a text search, a replacing insert and a delete of all rows. Methods that
 * return a single Outlet give null when nothing matches.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Outlet;

@Dao
public interface OutletDAO {

    @Query("select * from Outlet where id = :a")
    Outlet getByExample(int a);

    @Query("select * from Outlet where id in (:ids)")
    List<Outlet> getAllWithIds(long[] ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addOutlet(Outlet outlet);

    @Query("select * from Outlet")
    List<Outlet> getAll();

    @Query("select * from Outlet where id = :a")
    List<Outlet> getAllByExample(int a);

    @Query("select * from Outlet where account = :a")
    List<Outlet> getAllByAccount(long a);

    /**
     * The same pattern is tested against both account and description; any % or _ wildcards must
     * already be in the value the caller passes.
     */
    @Query("select * from Outlet where account like :a or description like :a")
    List<Outlet> findAllByOutletNumberOrName(String a);
    /**
     * Returns one Outlet for the account, taking the first row if several share it.
     */
    @Query("select * from Outlet where account = :a")
    Outlet getOutlet(long a);


    @Query("select * from Outlet where account in (:ids)")
    List<Outlet> getAllWithAccounts(long[] ids);

    @Query("delete from Outlet")
    void deleteAll();
}
