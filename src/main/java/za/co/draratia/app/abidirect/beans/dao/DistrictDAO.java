/*
 * Declares Room access to District rows: insert or replace one, delete them all, list them all,
 * and fetch one by id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.District;

@Dao
public interface DistrictDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addDistrict(District district);

    @Query("delete from District")
    void deleteAll();

    /**
     * Has no where or order by clause, so every district comes back in whatever order SQLite
     * returns.
     */
    @Query("select * from District")
    List<District> getAll();

    /**
     * Returns the district with this id, or null when there is none.
     */
    @Query("select * from District where id = :a")
    District getByExample(long a);
}
