/*
 * Stores and reads ManualReason rows through a shared RoomDatabase. Writes go through an insertion
 * adapter or a cached delete statement, each wrapped in a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. Reads acquire a pooled
 * RoomSQLiteQuery, bind arguments by 1-based index, copy each cursor row into a new ManualReason,
 * and close the cursor and release the query in finally. Room rejects these calls on the main
 * thread unless the database was built to allow it.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ManualReason;

/**
 * Room implementation of ManualReasonDAO over the ManualReason table. Every read maps the
 * columns id and manual_reason onto a new ManualReason.
 */
@SuppressWarnings("unchecked")
public class ManualReasonDAO_Impl implements ManualReasonDAO {
  private final RoomDatabase __db;

  /**
   * Binds a ManualReason to the INSERT OR REPLACE below; the id is written as given with no nullif
   * step, so an id of 0 is stored as 0.
   */
  private final EntityInsertionAdapter __insertionAdapterOfManualReason;

  /**
   * Cached compiled delete; acquire gives this copy unless another caller holds it, in which case
   * a new one is compiled.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ManualReasonDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManualReason = new EntityInsertionAdapter<ManualReason>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ManualReason`(`id`,`manual_reason`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManualReason value) {
        stmt.bindLong(1, value.getId());
        // A null reason is stored as SQL NULL.
        if (value.getManual_reason() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManual_reason());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ManualReason";
        return _query;
      }
    };
  }

  @Override
  public long addManualReason(ManualReason manualReason) {
    // An exception in the insert skips setTransactionSuccessful, so endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the inserted row; on a key clash the old row is
      // deleted and this one written.
      long _result = __insertionAdapterOfManualReason.insertAndReturnId(manualReason);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquire comes before the transaction and release in finally after it ends, so the shared
    // statement is returned even if the delete throws.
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
  public List<ManualReason> getAll() {
    final String _sql = "select * from ManualReason";
    // Pooled query with no arguments; it is released in finally so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfManualReason = _cursor.getColumnIndexOrThrow("manual_reason");
      // The list is sized from the row count, so an empty table yields an empty list, never null.
      final List<ManualReason> _result = new ArrayList<ManualReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManualReason _item;
        _item = new ManualReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpManual_reason;
        _tmpManual_reason = _cursor.getString(_cursorIndexOfManualReason);
        _item.setManual_reason(_tmpManual_reason);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ManualReason getByExample(int a) {
    final String _sql = "select * from ManualReason where id = ?";
    // One argument slot; the int id is widened to long for binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfManualReason = _cursor.getColumnIndexOrThrow("manual_reason");
      final ManualReason _result;
      // Only the first row is mapped; with no row for this id the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new ManualReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpManual_reason;
        _tmpManual_reason = _cursor.getString(_cursorIndexOfManualReason);
        _result.setManual_reason(_tmpManual_reason);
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
  public List<ManualReason> getAllByExample(int a) {
    // Same query as getByExample, but every matching row is returned, as an empty list when none
    // match.
    final String _sql = "select * from ManualReason where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfManualReason = _cursor.getColumnIndexOrThrow("manual_reason");
      final List<ManualReason> _result = new ArrayList<ManualReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManualReason _item;
        _item = new ManualReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpManual_reason;
        _tmpManual_reason = _cursor.getString(_cursorIndexOfManualReason);
        _item.setManual_reason(_tmpManual_reason);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ManualReason> getAllWithIds(long[] ids) {
    // Builds the IN list at run time: ids {4, 9} give 'in (?,?)' with 4 bound at index 1 and 9 at
    // index 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ManualReason where id in (");
    // A null array throws NullPointerException here; an empty one gives 'in ()', which SQLite
    // accepts and which matches no rows.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfManualReason = _cursor.getColumnIndexOrThrow("manual_reason");
      final List<ManualReason> _result = new ArrayList<ManualReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManualReason _item_1;
        _item_1 = new ManualReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpManual_reason;
        _tmpManual_reason = _cursor.getString(_cursorIndexOfManualReason);
        _item_1.setManual_reason(_tmpManual_reason);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
