/*
 * Writes and reads HplRecommendedRatio rows in a Room database, binding an entity's id and ratio
 * into SQL and mapping cursor rows back into new objects. The constructor prepares a reusable
 * insert-or-replace and a delete of every row on the shared RoomDatabase. The write methods run
 * those statements inside a transaction that commits only on success. The read methods acquire a
 * pooled query, find their columns by name, copy each row's id and ratio, and release the cursor
 * and the query in finally blocks.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.HplRecommendedRatio;

@SuppressWarnings("unchecked")
public class HplRecommendedRatioDAO_Impl implements HplRecommendedRatioDAO {
  /**
   * Database handle on which every transaction, statement and query in this class runs.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement reused for each call to addHplRecommendedRatio.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHplRecommendedRatio;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HplRecommendedRatioDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHplRecommendedRatio = new EntityInsertionAdapter<HplRecommendedRatio>(__db) {
      @Override
      public String createQuery() {
        // nullif makes an id of 0 bind as NULL, so such an entity is written without an explicit
        // id, while a nonzero id such as 3 is written as given and OR REPLACE removes any row that
        // clashes on a unique column.
        return "INSERT OR REPLACE INTO `HplRecommendedRatio`(`id`,`hpl_recommended_ratio`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HplRecommendedRatio value) {
        // Position 1 is the id and position 2 the ratio, matching the column list in the insert; a
        // null ratio becomes SQL NULL through bindNull.
        stmt.bindLong(1, value.getId());
        if (value.getHpl_recommended_ratio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHpl_recommended_ratio());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from HplRecommendedRatio";
      }
    };
  }

  @Override
  public long addHplRecommendedRatio(HplRecommendedRatio hplRecommendedRatio) {
    // When the insert throws, the transaction is never marked successful, so endTransaction rolls
    // it back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfHplRecommendedRatio.insertAndReturnId(hplRecommendedRatio);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The pooled statement is released only after endTransaction, and in finally, so a failed
    // delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<HplRecommendedRatio> getAll() {
    final String _sql = "select * from HplRecommendedRatio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looking columns up by name lets the mapping survive column reordering; an absent column
      // throws before any row is mapped.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHplRecommendedRatio = _cursor.getColumnIndexOrThrow("hpl_recommended_ratio");
      // Sized from the row count; with no rows the caller gets an empty list rather than null.
      final List<HplRecommendedRatio> _result = new ArrayList<HplRecommendedRatio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HplRecommendedRatio _item;
        _item = new HplRecommendedRatio();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpHpl_recommended_ratio;
        _tmpHpl_recommended_ratio = _cursor.getString(_cursorIndexOfHplRecommendedRatio);
        _item.setHpl_recommended_ratio(_tmpHpl_recommended_ratio);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HplRecommendedRatio> getAllByExample(int id) {
    // Filters on id with the same row mapping as getAll; the int id is bound as a long, and no
    // match gives an empty list.
    final String _sql = "select * from HplRecommendedRatio where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHplRecommendedRatio = _cursor.getColumnIndexOrThrow("hpl_recommended_ratio");
      final List<HplRecommendedRatio> _result = new ArrayList<HplRecommendedRatio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HplRecommendedRatio _item;
        _item = new HplRecommendedRatio();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpHpl_recommended_ratio;
        _tmpHpl_recommended_ratio = _cursor.getString(_cursorIndexOfHplRecommendedRatio);
        _item.setHpl_recommended_ratio(_tmpHpl_recommended_ratio);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HplRecommendedRatio getByExample(long id) {
    final String _sql = "select * from HplRecommendedRatio where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHplRecommendedRatio = _cursor.getColumnIndexOrThrow("hpl_recommended_ratio");
      final HplRecommendedRatio _result;
      // Only the first matching row is mapped; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new HplRecommendedRatio();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpHpl_recommended_ratio;
        _tmpHpl_recommended_ratio = _cursor.getString(_cursorIndexOfHplRecommendedRatio);
        _result.setHpl_recommended_ratio(_tmpHpl_recommended_ratio);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HplRecommendedRatio getRecommendedRatio() {
    // Reads the whole table with no filter and maps only the first row; any further rows are
    // ignored, and an empty table returns null.
    final String _sql = "select id, hpl_recommended_ratio from HplRecommendedRatio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHplRecommendedRatio = _cursor.getColumnIndexOrThrow("hpl_recommended_ratio");
      final HplRecommendedRatio _result;
      if(_cursor.moveToFirst()) {
        _result = new HplRecommendedRatio();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpHpl_recommended_ratio;
        _tmpHpl_recommended_ratio = _cursor.getString(_cursorIndexOfHplRecommendedRatio);
        _result.setHpl_recommended_ratio(_tmpHpl_recommended_ratio);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Running in finally means the cursor is closed and the query returned to the pool even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
