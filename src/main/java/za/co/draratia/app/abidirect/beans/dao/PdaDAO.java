/*
 * Declares Room queries for the Pda table: read every row, read by one id or by an array of ids,
 * insert with replace on conflict, and delete all rows.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Pda;

@Dao
public interface PdaDAO {

    @Query("select * from Pda")
    List<Pda> getAll();

    @Query("select * from Pda where id in (:ids)")
    List<Pda> getAllWithIds(long[] ids);

    @Query("select * from Pda where id = :id")
    List<Pda> getAllByExample(int id);

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from Pda where id = :id")
    Pda getByExample(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addPda(Pda pda);

    @Query("delete from Pda")
    void deleteAll();

}
