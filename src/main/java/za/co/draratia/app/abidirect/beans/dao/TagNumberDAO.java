/*
 * Declares the Room queries for the TagNumber table: lookups by account, tag number, description
 * or id, a REPLACE-on-conflict insert and a full delete. Room builds the implementation from these
 * annotations.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.TagNumber;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface TagNumberDAO {
    @Query("select * from TagNumber")
    List<TagNumber> getAll();

    @Query("select * from TagNumber where account = :a")
    List<TagNumber> getAllByAccount(long a);

    @Query("select * from TagNumber where account = :a and tag_number = :b")
    List<TagNumber> getAllByAccountAndTag(long a, String b);

    @Query("select * from TagNumber where id = :a")
    List<TagNumber> getAllByExample(int a);

    /**
     * As a single-object query, this returns one matching row, or null when none matches.
     */
    @Query("select * from TagNumber where id = :a")
    TagNumber getByExample(int a);

    /**
     * Room expands :ids into one placeholder per array element.
     */
    @Query("select * from TagNumber where id in (:ids)")
    List<TagNumber> getAllWithIds(long[] ids);

    @Query("select * from TagNumber where tag_number = :a")
    TagNumber getTagNumber(String a);

    @Query("select * from TagNumber where tag_description = :a")
    TagNumber getByDescription(String a);

    /**
     * An inserted TagNumber that conflicts with an existing row replaces that row rather than
     * failing.
     */
    @Insert(onConflict = REPLACE)
    void addTagNumber(TagNumber a);

    @Query("delete from TagNumber")
    void deleteAll();
}
