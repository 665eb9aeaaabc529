/*
 * Implements ResultItemDAO on top of Room's runtime classes, moving ResultItem objects to and from
 * the ResultItem table. The constructor builds two reusable statements on the shared RoomDatabase:
 * an insert-or-replace adapter and a delete-all statement. Each write runs inside its own
 * transaction on that database. Each read builds a RoomSQLiteQuery, binds its arguments from index
 * 1, runs it and copies every cursor row into a new ResultItem through its setters. The cursor is
 * always closed and the query released in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.ResultItem;

@SuppressWarnings("unchecked")
public class ResultItemDAO_Impl implements ResultItemDAO {
  /**
   * Shared database handle used for every transaction, query and statement in this class.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO, so every insert reuses the same SQL text and bind logic.
   */
  private final EntityInsertionAdapter __insertionAdapterOfResultItem;

  /**
   * Holds a single compiled delete statement that deleteAll borrows with acquire and hands back
   * with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResultItemDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResultItem = new EntityInsertionAdapter<ResultItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL. If id is an INTEGER PRIMARY KEY, SQLite then
        // assigns a fresh rowid, so a new item with id 0 gets a new row. OR REPLACE means a row
        // that clashes on a unique key, such as an existing id 7, is deleted and rewritten rather
        // than raising a conflict.
        return "INSERT OR REPLACE INTO `ResultItem`(`id`,`resultId`,`checklistItemId`,`checklistOptionId`,`checklistText`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultItem value) {
        // The bind indexes 1 to 5 must follow the column order in createQuery. Reordering either
        // side would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getResultId());
        stmt.bindLong(3, value.getChecklistItemId());
        stmt.bindLong(4, value.getChecklistOptionId());
        // Text is the only column that can be null here, so it is the only one that needs an
        // explicit bindNull.
        if (value.getChecklistText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChecklistText());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ResultItem";
        return _query;
      }
    };
  }

  @Override
  public void addResultItem(ResultItem item) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfResultItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released only after it ends. This
    // keeps the shared statement out of other callers' hands while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement is returned even when executeUpdateDelete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ResultItem> getAll() {
    final String _sql = "select * from ResultItem";
    // The second argument is the number of bind slots. It is 0 here because the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the row loop. getColumnIndexOrThrow fails at
      // once if the table lacks one of the five columns the mapping needs.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklistItemId");
      final int _cursorIndexOfChecklistOptionId = _cursor.getColumnIndexOrThrow("checklistOptionId");
      final int _cursorIndexOfChecklistText = _cursor.getColumnIndexOrThrow("checklistText");
      // The list is sized from the row count so it does not grow while rows are added. An empty
      // table yields an empty list, never null.
      final List<ResultItem> _result = new ArrayList<ResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultItem _item;
        _item = new ResultItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultId;
        _tmpResultId = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResultId(_tmpResultId);
        final long _tmpChecklistItemId;
        _tmpChecklistItemId = _cursor.getLong(_cursorIndexOfChecklistItemId);
        _item.setChecklistItemId(_tmpChecklistItemId);
        final long _tmpChecklistOptionId;
        _tmpChecklistOptionId = _cursor.getLong(_cursorIndexOfChecklistOptionId);
        _item.setChecklistOptionId(_tmpChecklistOptionId);
        final String _tmpChecklistText;
        // Text may come back null. The long columns above are read straight into primitives with
        // no null check.
        _tmpChecklistText = _cursor.getString(_cursorIndexOfChecklistText);
        _item.setChecklistText(_tmpChecklistText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing hands the query object back to Room so later reads can reuse it. It must come
      // after close because the cursor was produced from it.
      _statement.release();
    }
  }

  @Override
  public List<ResultItem> getAllByExample(long id) {
    final String _sql = "select * from ResultItem where id = ?";
    // The slot count 1 must match the number of ? marks in the SQL, or binding index 1 would fall
    // outside the statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Returns a list even though it filters on id. An id with no row gives an empty list rather
    // than null.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklistItemId");
      final int _cursorIndexOfChecklistOptionId = _cursor.getColumnIndexOrThrow("checklistOptionId");
      final int _cursorIndexOfChecklistText = _cursor.getColumnIndexOrThrow("checklistText");
      final List<ResultItem> _result = new ArrayList<ResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultItem _item;
        _item = new ResultItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultId;
        _tmpResultId = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResultId(_tmpResultId);
        final long _tmpChecklistItemId;
        _tmpChecklistItemId = _cursor.getLong(_cursorIndexOfChecklistItemId);
        _item.setChecklistItemId(_tmpChecklistItemId);
        final long _tmpChecklistOptionId;
        _tmpChecklistOptionId = _cursor.getLong(_cursorIndexOfChecklistOptionId);
        _item.setChecklistOptionId(_tmpChecklistOptionId);
        final String _tmpChecklistText;
        _tmpChecklistText = _cursor.getString(_cursorIndexOfChecklistText);
        _item.setChecklistText(_tmpChecklistText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResultItem> getAllByResult(long resultId) {
    final String _sql = "select * from ResultItem where resultId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Every item belonging to one result is returned, in whatever order SQLite yields them, since
    // the SQL has no ORDER BY.
    _statement.bindLong(_argIndex, resultId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklistItemId");
      final int _cursorIndexOfChecklistOptionId = _cursor.getColumnIndexOrThrow("checklistOptionId");
      final int _cursorIndexOfChecklistText = _cursor.getColumnIndexOrThrow("checklistText");
      final List<ResultItem> _result = new ArrayList<ResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultItem _item;
        _item = new ResultItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultId;
        _tmpResultId = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResultId(_tmpResultId);
        final long _tmpChecklistItemId;
        _tmpChecklistItemId = _cursor.getLong(_cursorIndexOfChecklistItemId);
        _item.setChecklistItemId(_tmpChecklistItemId);
        final long _tmpChecklistOptionId;
        _tmpChecklistOptionId = _cursor.getLong(_cursorIndexOfChecklistOptionId);
        _item.setChecklistOptionId(_tmpChecklistOptionId);
        final String _tmpChecklistText;
        _tmpChecklistText = _cursor.getString(_cursorIndexOfChecklistText);
        _item.setChecklistText(_tmpChecklistText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResultItem getByExample(long id) {
    // Uses the same SQL as getAllByExample but returns a single object instead of a list.
    final String _sql = "select * from ResultItem where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklistItemId");
      final int _cursorIndexOfChecklistOptionId = _cursor.getColumnIndexOrThrow("checklistOptionId");
      final int _cursorIndexOfChecklistText = _cursor.getColumnIndexOrThrow("checklistText");
      final ResultItem _result;
      // Only the first row is mapped. If several rows matched, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new ResultItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpResultId;
        _tmpResultId = _cursor.getLong(_cursorIndexOfResultId);
        _result.setResultId(_tmpResultId);
        final long _tmpChecklistItemId;
        _tmpChecklistItemId = _cursor.getLong(_cursorIndexOfChecklistItemId);
        _result.setChecklistItemId(_tmpChecklistItemId);
        final long _tmpChecklistOptionId;
        _tmpChecklistOptionId = _cursor.getLong(_cursorIndexOfChecklistOptionId);
        _result.setChecklistOptionId(_tmpChecklistOptionId);
        final String _tmpChecklistText;
        _tmpChecklistText = _cursor.getString(_cursorIndexOfChecklistText);
        _result.setChecklistText(_tmpChecklistText);
      } else {
        // Callers must handle null, which is returned when no row has the given id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResultItem> getAllWithIds(long[] ids) {
    // The IN list must be built at call time because its length depends on the array. A null array
    // fails with a NullPointerException at ids.length, before any query runs.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ResultItem where id in (");
    final int _inputSize = ids.length;
    // Appends one ? per element. For ids {4, 9, 12} the SQL becomes select * from ResultItem where
    // id in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The slot count equals the array length, because the IN list holds the only placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      // Binding follows array order from index 1. For {4, 9, 12}, 4 goes to slot 1, 9 to slot 2
      // and 12 to slot 3. Duplicate ids just repeat a value and still match each row once.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Rows come back in SQLite's order, not the order of the ids array.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklistItemId");
      final int _cursorIndexOfChecklistOptionId = _cursor.getColumnIndexOrThrow("checklistOptionId");
      final int _cursorIndexOfChecklistText = _cursor.getColumnIndexOrThrow("checklistText");
      final List<ResultItem> _result = new ArrayList<ResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultItem _item_1;
        _item_1 = new ResultItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpResultId;
        _tmpResultId = _cursor.getLong(_cursorIndexOfResultId);
        _item_1.setResultId(_tmpResultId);
        final long _tmpChecklistItemId;
        _tmpChecklistItemId = _cursor.getLong(_cursorIndexOfChecklistItemId);
        _item_1.setChecklistItemId(_tmpChecklistItemId);
        final long _tmpChecklistOptionId;
        _tmpChecklistOptionId = _cursor.getLong(_cursorIndexOfChecklistOptionId);
        _item_1.setChecklistOptionId(_tmpChecklistOptionId);
        final String _tmpChecklistText;
        _tmpChecklistText = _cursor.getString(_cursorIndexOfChecklistText);
        _item_1.setChecklistText(_tmpChecklistText);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
