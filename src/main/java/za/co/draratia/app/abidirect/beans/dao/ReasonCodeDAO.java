/*
 * Declares the Room lookups, insert and delete-all for the ReasonCode table; ReasonCodeDAO_Impl
 * carries them out.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ReasonCode;

@Dao
public interface ReasonCodeDAO {

    @Query("select * from ReasonCode")
    List<ReasonCode> getAll();

    /**
     * Room expands :ids into one placeholder per array element, so {2, 4} becomes id in (?,?).
     */
    @Query("select * from ReasonCode where id in (:ids)")
    List<ReasonCode> getAllWithIds(long[] ids);

    /**
     * Single-object return: the first matching row, or null when none matches.
     */
    @Query("select * from ReasonCode where id = :a")
    ReasonCode getByExample(long a);

    @Query("select * from ReasonCode where id = :a")
    List<ReasonCode> getAllByExample(long a);

    /**
     * REPLACE means an insert whose id already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addReasonCode(ReasonCode r);

    @Query("delete from ReasonCode")
    void deleteAll();

    @Query("select * from ReasonCode where id = :a")
    List<ReasonCode> getReasonCode(long a);

    @Query("select * from ReasonCode where description = :a")
    List<ReasonCode> getByDescription(String a);

    @Query("select * from ReasonCode where reason_text = :a")
    ReasonCode getByReasonText(String a);
}
