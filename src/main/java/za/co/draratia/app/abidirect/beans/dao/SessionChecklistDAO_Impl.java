/*
 * Stores and reads SessionChecklist rows through a Room database, implementing the
 * SessionChecklistDAO contract with fixed SQL. The constructor builds two reusable statements: an
 * insert-or-replace adapter and a delete-all statement. The two write methods run these inside a
 * database transaction. Every read method binds its arguments to a pooled RoomSQLiteQuery and
 * walks the returned cursor, copying the id, checklistId and compulsory columns into new
 * SessionChecklist objects through their setters. It then closes the cursor and releases the query
 * in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.SessionChecklist;

public class SessionChecklistDAO_Impl implements SessionChecklistDAO {
  /**
   * Every statement and query in this class runs against this database, which also provides the
   * transaction calls used by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert for SessionChecklist, built once in the constructor and reused by
   * addSessionChecklist.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSessionChecklist;

  /**
   * Shared compiled delete statement; each use must acquire it and release it afterwards so it can
   * be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The constructor only wires both statements to the database; no SQL runs until one of the
   * methods is called.
   */
  public SessionChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionChecklist = new EntityInsertionAdapter<SessionChecklist>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is written with a NULL key
        // while id 7 is written as 7. INSERT OR REPLACE removes any existing row that clashes on a
        // unique key before inserting.
        return "INSERT OR REPLACE INTO `SessionChecklist`(`id`,`checklistId`,`compulsory`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionChecklist value) {
        // Bind indexes 1 to 3 follow the column order in the INSERT text, so reordering either one
        // requires reordering the other.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChecklistId());
        stmt.bindLong(3, value.getCompulsory());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from SessionChecklist";
        return _query;
      }
    };
  }

  @Override
  public void addSessionChecklist(SessionChecklist sessionChecklist) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionChecklist.insert(sessionChecklist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of the table; the affected-row count it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SessionChecklist> getAll() {
    final String _sql = "select * from SessionChecklist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once per query rather than per row; getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<SessionChecklist> _result = new ArrayList<SessionChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionChecklist _item;
        _item = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the query then released, so the pooled RoomSQLiteQuery goes
      // back even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionChecklist> getAllByExample(int id) {
    // Filters on the id column; when nothing matches, the result is an empty list.
    final String _sql = "select * from SessionChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding, so 5 binds as 5L.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final List<SessionChecklist> _result = new ArrayList<SessionChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionChecklist _item;
        _item = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionChecklist> getAllByCompulsory(long compulsory) {
    // Only rows whose stored compulsory value equals the argument exactly are returned.
    final String _sql = "select * from SessionChecklist where compulsory = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, compulsory);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final List<SessionChecklist> _result = new ArrayList<SessionChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionChecklist _item;
        _item = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionChecklist> getSessionChecklist(int checklistId) {
    // Uses the same checklistId filter as getByExample, but returns every matching row instead of
    // just the first.
    final String _sql = "select * from SessionChecklist where checklistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final List<SessionChecklist> _result = new ArrayList<SessionChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionChecklist _item;
        _item = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SessionChecklist getByExample(long checklistId) {
    // Only the first row from the cursor is mapped. If several rows share the checklistId, the
    // rest are ignored, and no match gives null.
    final String _sql = "select * from SessionChecklist where checklistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final SessionChecklist _result;
      if(_cursor.moveToFirst()) {
        _result = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _result.setCompulsory(_tmpCompulsory);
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
  public List<SessionChecklist> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is compared with the checklistId column, not with id.
    _stringBuilder.append("select * from SessionChecklist where checklistId in (");
    final int _inputSize = ids.length;
    // Appends one placeholder per array element: ids {4, 9, 12} gives "in (?,?,?)" and an argument
    // count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind positions start at 1 and advance once per element, so values keep the array's order and
    // a repeated id simply fills another placeholder.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final List<SessionChecklist> _result = new ArrayList<SessionChecklist>(_cursor.getCount());
      // Rows are mapped exactly as in getAll, one new object per cursor row.
      while(_cursor.moveToNext()) {
        final SessionChecklist _item_1;
        _item_1 = new SessionChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item_1.setChecklistId(_tmpChecklistId);
        final long _tmpCompulsory;
        _tmpCompulsory = _cursor.getLong(_cursorIndexOfCompulsory);
        _item_1.setCompulsory(_tmpCompulsory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
