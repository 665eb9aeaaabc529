/*
 * Implements the Region delete. The constructor builds one shared delete statement over the given
 * database, and deleteAll borrows that statement, runs it inside a transaction and hands it back.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

/**
 * Room implementation of RegionDAO over the Region table.
 */
@SuppressWarnings("unchecked")
public class RegionDAO_Impl implements RegionDAO {
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO and reused by every deleteAll call instead of being prepared again each
   * time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RegionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Region";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // acquire must always be matched by release, so the release sits in the finally block and runs
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If this call is skipped, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
