/*
 * Declares Room operations on the Media table: a replacing insert, a full clear, and reads of all
 * rows, of rows of one type, or of one row per type.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Media;

@Dao
public interface MediaDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addMedia(Media media);

    @Query("delete from Media")
    void deleteAll();

    @Query("select * from Media")
    List<Media> getAll();

    /**
     * A null type matches no rows, since media_type = NULL is never true in SQL.
     */
    @Query("select * from Media where media_type = :mediaType")
    List<Media> getAllByType(String mediaType);

    /**
     * Returns one row for each media type.
     */
    @Query("select * from Media group by media_type")
    List<Media> getAllMediaTypes();
}
