/*
 * Declares the Room data-access contract for the HplIndicator table, including a lookup of one row
 * by product code.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.HplIndicator;

@Dao
public interface HplIndicatorDAO {

    /**
     * Returns the SQLite row id of the written row; REPLACE overwrites a clashing row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addHplIndicator(HplIndicator hplIndicators);

    @Query("delete from HplIndicator")
    void deleteAll();

    @Query("select * from HplIndicator")
    List<HplIndicator> getAll();

    /**
     * Reads only id, product_code and hpl_indicator and returns one object: the first row when
     * several share a code, null when none match.
     */
    @Query("select id, product_code, hpl_indicator from HplIndicator where product_code = :b")
    HplIndicator getIndicatorByCode(String b);

    @Query("select * from HplIndicator where id = :a")
    List<HplIndicator> getAllByExample(int a);

    @Query("select * from HplIndicator where id = :a")
    HplIndicator getByExample(long a);
}
