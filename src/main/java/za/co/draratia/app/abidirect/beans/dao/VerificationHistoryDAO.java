/*
 * Declares, through Room annotations, the stored operations for VerificationHistory rows: an
 * insert that replaces on conflict and returns a row id, a delete of every row, and reads of all
 * rows, rows in an id list, rows for one account, and rows for one id. Room builds the
 * implementation from the SQL in each annotation.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.VerificationHistory;

@Dao
public interface VerificationHistoryDAO {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long addVerificationHistory(VerificationHistory verificationHistory);

  @Query("delete from VerificationHistory")
  void deleteAll();

  @Query("select * from VerificationHistory")
  List<VerificationHistory> getAll();

  /**
   * Room expands :ids into one placeholder per array element.
   */
  @Query("select * from VerificationHistory where id in (:ids)")
  List<VerificationHistory> getAllWithIds(long[] ids);

  @Query("select * from VerificationHistory where account = :account")
  List<VerificationHistory> getAllByAccount(long account);

  @Query("select * from VerificationHistory where id = :id")
  List<VerificationHistory> getAllByExample(long id);

  /**
   * Same SQL as the two list methods beside it, but returns only the first match, or null when
   * none.
   */
  @Query("select * from VerificationHistory where id = :id")
  VerificationHistory getByExample(long id);

  @Query("select * from VerificationHistory where id = :id")
  List<VerificationHistory> getVerificationHistory(long id);
}
