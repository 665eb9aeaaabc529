/*
 * Stores and reads VerificationHistory rows through the RoomDatabase passed to the constructor,
 * which every method uses. Inserts go through one insertion adapter that binds an entity's six
 * fields into an INSERT OR REPLACE, and deleteAll reuses a shared delete statement; both run
 * inside a transaction that commits only if the statement finishes without throwing. Every read
 * acquires a pooled query, binds its arguments, walks the cursor and copies each column into a new
 * VerificationHistory. It then closes the cursor and returns the query to the pool.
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

import za.co.draratia.app.abidirect.beans.db.VerificationHistory;

@SuppressWarnings("unchecked")
public class VerificationHistoryDAO_Impl implements VerificationHistoryDAO {
  /**
   * Shared by every method; it supplies the transactions, the query pool and the cursors read
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every call to addVerificationHistory, so the same
   * INSERT statement serves each insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVerificationHistory;

  /**
   * Handed out by acquire and taken back by release; deleteAll must release it after each use so
   * the next call can get it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VerificationHistoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVerificationHistory = new EntityInsertionAdapter<VerificationHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is inserted
        // without an explicit id. A nonzero id such as 7 is written as 7, and OR REPLACE deletes
        // any existing row it clashes with on a unique or primary key before inserting.
        return "INSERT OR REPLACE INTO `VerificationHistory`(`id`,`account`,`tagNumber`,`description`,`count`,`countDone`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VerificationHistory value) {
        // Placeholder positions are 1-based and must follow the column order in createQuery: id 1,
        // account 2, tagNumber 3, description 4, count 5, countDone 6. Changing one order without
        // the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        // A null tag number is stored as SQL NULL, so bindString is only called with a real
        // string.
        if (value.getTagNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagNumber());
        }
        // Same null handling as the tag number, for the description at position 4.
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // Both counts are bound without a null check.
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.getCountDone());
      }
    };
    // The delete statement has no placeholders, so the same statement can be reused by every
    // deleteAll call with nothing to bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from VerificationHistory";
        return _query;
      }
    };
  }

  @Override
  public long addVerificationHistory(VerificationHistory verificationHistory) {
    // The insert runs inside its own transaction, so the row is either fully written or not
    // written at all.
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the inserted row, so a caller who passed id 0 learns
      // which row was created.
      long _result = __insertionAdapterOfVerificationHistory.insertAndReturnId(verificationHistory);
      // Marking success before endTransaction is what commits. If insertAndReturnId throws, this
      // line is skipped and endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction starts and released in the finally block, so the shared
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; on an empty table it changes nothing and does not
      // fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<VerificationHistory> getAll() {
    // The query has no placeholders, so the pooled statement is acquired with an argument count of
    // 0.
    final String _sql = "select * from VerificationHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // here, before any row is read, and the finally block still closes the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      // The list is sized from the cursor's row count. An empty table gives an empty list, never
      // null.
      final List<VerificationHistory> _result = new ArrayList<VerificationHistory>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false when the rows run out.
      while(_cursor.moveToNext()) {
        final VerificationHistory _item;
        // Each row gets its own new entity, so entities in the returned list never share state.
        _item = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _item.setCountDone(_tmpCountDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both steps run even if
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VerificationHistory> getAllByExample(long id) {
    // Same SQL as getVerificationHistory and getByExample. This method returns every matching row
    // as a list, or an empty list when no row has that id.
    final String _sql = "select * from VerificationHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the single ? in the query; the id is bound as a number.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      final List<VerificationHistory> _result = new ArrayList<VerificationHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VerificationHistory _item;
        _item = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _item.setCountDone(_tmpCountDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VerificationHistory> getAllByAccount(long account) {
    // Returns every row whose account equals the argument, in the order the cursor yields them, or
    // an empty list when none match.
    final String _sql = "select * from VerificationHistory where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      final List<VerificationHistory> _result = new ArrayList<VerificationHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VerificationHistory _item;
        _item = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _item.setCountDone(_tmpCountDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VerificationHistory> getVerificationHistory(long id) {
    // Same SQL and list result as getAllByExample.
    final String _sql = "select * from VerificationHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      final List<VerificationHistory> _result = new ArrayList<VerificationHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VerificationHistory _item;
        _item = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _item.setCountDone(_tmpCountDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VerificationHistory getByExample(long id) {
    // Same query as getAllByExample, but only one entity is built from the result.
    final String _sql = "select * from VerificationHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      final VerificationHistory _result;
      // Only the first row is read and any further matches are ignored. With no match the method
      // returns null, not an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _result.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _result.setCountDone(_tmpCountDone);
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
  public List<VerificationHistory> getAllWithIds(long[] ids) {
    // The SQL depends on the array length, so it is assembled here instead of being a fixed
    // string.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from VerificationHistory where id in (");
    // A null array throws NullPointerException here, before any query is acquired.
    final int _inputSize = ids.length;
    // Adds one ? per id. For ids {4, 9} the SQL becomes "select * from VerificationHistory where
    // id in (?,?)"; an empty array adds no placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the count is just the number of ids, 2 in the
    // example above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in array order starting at index 1, so 4 goes to placeholder 1 and 9 to placeholder 2.
    // A repeated id adds another placeholder but matches the same rows.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tagNumber");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountDone = _cursor.getColumnIndexOrThrow("countDone");
      final List<VerificationHistory> _result = new ArrayList<VerificationHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable over ids.
        final VerificationHistory _item_1;
        _item_1 = new VerificationHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpTagNumber;
        _tmpTagNumber = _cursor.getString(_cursorIndexOfTagNumber);
        _item_1.setTagNumber(_tmpTagNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item_1.setCount(_tmpCount);
        final long _tmpCountDone;
        _tmpCountDone = _cursor.getLong(_cursorIndexOfCountDone);
        _item_1.setCountDone(_tmpCountDone);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
