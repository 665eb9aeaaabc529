/*
 * Implements the ReturnType DAO on Room. The constructor prepares two reusable statements: an
 * insert-or-replace adapter and a delete of every row. Each read binds its arguments to a pooled
 * query, walks the cursor, and builds a new ReturnType from the id and description columns. Every
 * write runs inside a transaction, and every read closes its cursor and releases its query in a
 * finally block.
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

import za.co.draratia.app.abidirect.beans.db.ReturnType;

/**
 * Room implementation of ReturnTypeDAO over the ReturnType table. Every read maps the columns
 * id and description onto a new ReturnType.
 */
@SuppressWarnings("unchecked")
public class ReturnTypeDAO_Impl implements ReturnTypeDAO {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and binds each entity's fields into it, so addReturnType never
   * builds SQL itself.
   */
  private final EntityInsertionAdapter __insertionAdapterOfReturnType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReturnTypeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReturnType = new EntityInsertionAdapter<ReturnType>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row with the same id before inserting, so re-adding a known id
        // overwrites it instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `ReturnType`(`id`,`description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnType value) {
        // Placeholders are 1-based: position 1 is id and position 2 is description, matching the
        // column list above.
        stmt.bindLong(1, value.getId());
        // A null description is bound explicitly as SQL NULL rather than handed to bindString.
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ReturnType";
        return _query;
      }
    };
  }

  @Override
  public void addReturnType(ReturnType returnType) {
    // The transaction makes the insert all-or-nothing: if insert throws, endTransaction runs
    // without the success mark and nothing is committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReturnType.insert(returnType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is borrowed for this call and returned in the finally block, even when
    // the delete fails.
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
  public List<ReturnType> getReturnType(long a) {
    // The id is bound to placeholder 1. The query object is sized for exactly one argument and
    // goes back to the pool in the finally block.
    final String _sql = "select * from ReturnType where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws here rather
      // than yielding wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      // Capacity is preset to the row count. No matching rows gives an empty list, never null.
      final List<ReturnType> _result = new ArrayList<ReturnType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReturnType _item;
        _item = new ReturnType();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen on every exit path,
      // including exceptions from the column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReturnType> getAllByExample(long a) {
    // Runs the same query and mapping as getReturnType, so both return identical lists for the
    // same id.
    final String _sql = "select * from ReturnType where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<ReturnType> _result = new ArrayList<ReturnType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReturnType _item;
        _item = new ReturnType();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReturnType> getAll() {
    final String _sql = "select * from ReturnType";
    // No placeholders, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<ReturnType> _result = new ArrayList<ReturnType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReturnType _item;
        _item = new ReturnType();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReturnType getByExample(long a) {
    final String _sql = "select * from ReturnType where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final ReturnType _result;
      // An empty result leaves the cursor unmoved and the method returns null. If several rows
      // match, only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new ReturnType();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public List<ReturnType> getAllWithIds(long[] ids) {
    // The IN list is built at run time. For ids {4, 9, 12} the SQL becomes "select * from
    // ReturnType where id in (?,?,?)" with an argument count of 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ReturnType where id in (");
    // ids must not be null, because its length is read before anything else.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in array order: for {4, 9, 12}, 4 goes to index 1, 9 to index 2 and 12 to index 3.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<ReturnType> _result = new ArrayList<ReturnType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReturnType _item_1;
        _item_1 = new ReturnType();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
