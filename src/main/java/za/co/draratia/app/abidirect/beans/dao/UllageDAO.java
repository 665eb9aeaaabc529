/*
 * Declares the Room operations on the Ullage table: reading all rows, one id or a set of ids,
 * deleting every row, and inserting a row that replaces any conflicting one and returns its row
 * id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Ullage;

@Dao
public interface UllageDAO {
    @Query("select * from Ullage")
    List<Ullage> getAll();

    // Parameters named "a" are bound by name through ":a" in the queries.
    @Query("select * from Ullage where id = :a")
    List<Ullage> getUllage(int a);

    @Query("delete from Ullage")
    void deleteAll();

    @Query("select * from Ullage where id = :a")
    List<Ullage> getAllByExample(int a);

    /**
     * Returns only the first matching row, or null when the id is absent.
     */
    @Query("select * from Ullage where id = :a")
    Ullage getByExample(int a);

    /**
     * Room expands :ids to one placeholder per array element.
     */
    @Query("select * from Ullage where id in (:ids)")
    List<Ullage> getAllWithIds(long[] ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addUllage(Ullage ullage);
}
