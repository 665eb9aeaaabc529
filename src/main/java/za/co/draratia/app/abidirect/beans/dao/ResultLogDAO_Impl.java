/*
 * Stores and loads ResultLog rows in the ResultLog table through the Room database given to the
 * constructor, as the implementation of ResultLogDAO. Writes go through two objects built once in
 * the constructor: an insertion adapter that binds the ten entity fields into an INSERT OR
 * REPLACE, and a shared delete statement. Each write runs inside a transaction on the same
 * database. Every read acquires a pooled query, runs it on that database, looks up the ten column
 * indexes by name, and copies each row into a new ResultLog. Every read then closes the cursor and
 * releases the query in a finally block. Three lookups run the same single-id query and differ
 * only in returning a list or just the first row.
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

import za.co.draratia.app.abidirect.beans.db.ResultLog;

public class ResultLogDAO_Impl implements ResultLogDAO {
  /**
   * Database shared by both write helpers and every query below; all transactions and cursors come
   * from it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for each insert; it owns the SQL text and the order in which entity
   * fields are bound.
   */
  private final EntityInsertionAdapter __insertionAdapterOfResultLog;

  /**
   * Reusable delete statement; each use must acquire it and hand it back with release, as
   * deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResultLogDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResultLog = new EntityInsertionAdapter<ResultLog>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n takes the n-th listed column, so bind() must use the same order. nullif(?,
        // 0) stores an id of 0 as NULL, so an entity with id 0 leaves the key to the database. OR
        // REPLACE deletes an existing row that clashes on a unique key, such as the same id, and
        // inserts the new one.
        return "INSERT OR REPLACE INTO `ResultLog`(`id`,`account`,`employeeNr`,`login`,`logout`,`gpsLat`,`gpsLon`,`gpsTime`,`gpsAccurate`,`loginDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultLog value) {
        // Numeric fields are bound directly; only the four String fields need the null checks
        // below.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        // Android's bindString rejects null, so a missing string is written as SQL NULL instead.
        if (value.getEmployeeNr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployeeNr());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogin());
        }
        if (value.getLogout() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogout());
        }
        // Positions 6 to 9 are gpsLat, gpsLon, gpsTime and gpsAccurate, matching the column list
        // in createQuery.
        stmt.bindDouble(6, value.getGpsLat());
        stmt.bindDouble(7, value.getGpsLon());
        stmt.bindLong(8, value.getGpsTime());
        stmt.bindLong(9, value.getGpsAccurate());
        if (value.getLoginDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every ResultLog row is removed.
        final String _query = "delete from ResultLog";
        return _query;
      }
    };
  }

  @Override
  public void addResultLog(ResultLog resultLog) {
    // The insert runs in its own transaction, so a failing insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfResultLog.insert(resultLog);
      // If insert throws, this line is skipped and endTransaction rolls the work back instead of
      // committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction opens and released only after it
    // ends, in the finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement even on failure lets later deleteAll calls reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ResultLog> getAll() {
    final String _sql = "select * from ResultLog";
    // The second argument is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once per query, not once per row; a missing column throws
      // here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfLogout = _cursor.getColumnIndexOrThrow("logout");
      final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gpsLat");
      final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gpsLon");
      final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gpsTime");
      final int _cursorIndexOfGpsAccurate = _cursor.getColumnIndexOrThrow("gpsAccurate");
      final int _cursorIndexOfLoginDate = _cursor.getColumnIndexOrThrow("loginDate");
      // The row count sizes the list up front; an empty table yields an empty list, never null.
      final List<ResultLog> _result = new ArrayList<ResultLog>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final ResultLog _item;
        _item = new ResultLog();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployeeNr;
        // A NULL column comes back as a null String and is passed on unchanged.
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        _item.setLogin(_tmpLogin);
        final String _tmpLogout;
        _tmpLogout = _cursor.getString(_cursorIndexOfLogout);
        _item.setLogout(_tmpLogout);
        final double _tmpGpsLat;
        _tmpGpsLat = _cursor.getDouble(_cursorIndexOfGpsLat);
        _item.setGpsLat(_tmpGpsLat);
        final double _tmpGpsLon;
        _tmpGpsLon = _cursor.getDouble(_cursorIndexOfGpsLon);
        _item.setGpsLon(_tmpGpsLon);
        final int _tmpGpsTime;
        // gpsTime is read with getInt and passed to setGpsTime as an int, while the other integer
        // columns use getLong.
        _tmpGpsTime = _cursor.getInt(_cursorIndexOfGpsTime);
        _item.setGpsTime(_tmpGpsTime);
        final long _tmpGpsAccurate;
        _tmpGpsAccurate = _cursor.getLong(_cursorIndexOfGpsAccurate);
        _item.setGpsAccurate(_tmpGpsAccurate);
        final String _tmpLoginDate;
        _tmpLoginDate = _cursor.getString(_cursorIndexOfLoginDate);
        _item.setLoginDate(_tmpLoginDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on both the normal return and any
      // exception thrown while reading.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResultLog> getAllByExample(int id) {
    final String _sql = "select * from ResultLog where id = ?";
    // One bind argument, filled below at position 1 with the requested id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; an id with no match yields an empty list.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfLogout = _cursor.getColumnIndexOrThrow("logout");
      final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gpsLat");
      final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gpsLon");
      final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gpsTime");
      final int _cursorIndexOfGpsAccurate = _cursor.getColumnIndexOrThrow("gpsAccurate");
      final int _cursorIndexOfLoginDate = _cursor.getColumnIndexOrThrow("loginDate");
      final List<ResultLog> _result = new ArrayList<ResultLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultLog _item;
        _item = new ResultLog();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        _item.setLogin(_tmpLogin);
        final String _tmpLogout;
        _tmpLogout = _cursor.getString(_cursorIndexOfLogout);
        _item.setLogout(_tmpLogout);
        final double _tmpGpsLat;
        _tmpGpsLat = _cursor.getDouble(_cursorIndexOfGpsLat);
        _item.setGpsLat(_tmpGpsLat);
        final double _tmpGpsLon;
        _tmpGpsLon = _cursor.getDouble(_cursorIndexOfGpsLon);
        _item.setGpsLon(_tmpGpsLon);
        final int _tmpGpsTime;
        _tmpGpsTime = _cursor.getInt(_cursorIndexOfGpsTime);
        _item.setGpsTime(_tmpGpsTime);
        final long _tmpGpsAccurate;
        _tmpGpsAccurate = _cursor.getLong(_cursorIndexOfGpsAccurate);
        _item.setGpsAccurate(_tmpGpsAccurate);
        final String _tmpLoginDate;
        _tmpLoginDate = _cursor.getString(_cursorIndexOfLoginDate);
        _item.setLoginDate(_tmpLoginDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResultLog> getResultLog(int id) {
    // Same SQL and row mapping as getAllByExample, so both methods return the same rows for the
    // same id.
    final String _sql = "select * from ResultLog where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfLogout = _cursor.getColumnIndexOrThrow("logout");
      final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gpsLat");
      final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gpsLon");
      final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gpsTime");
      final int _cursorIndexOfGpsAccurate = _cursor.getColumnIndexOrThrow("gpsAccurate");
      final int _cursorIndexOfLoginDate = _cursor.getColumnIndexOrThrow("loginDate");
      final List<ResultLog> _result = new ArrayList<ResultLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultLog _item;
        _item = new ResultLog();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        _item.setLogin(_tmpLogin);
        final String _tmpLogout;
        _tmpLogout = _cursor.getString(_cursorIndexOfLogout);
        _item.setLogout(_tmpLogout);
        final double _tmpGpsLat;
        _tmpGpsLat = _cursor.getDouble(_cursorIndexOfGpsLat);
        _item.setGpsLat(_tmpGpsLat);
        final double _tmpGpsLon;
        _tmpGpsLon = _cursor.getDouble(_cursorIndexOfGpsLon);
        _item.setGpsLon(_tmpGpsLon);
        final int _tmpGpsTime;
        _tmpGpsTime = _cursor.getInt(_cursorIndexOfGpsTime);
        _item.setGpsTime(_tmpGpsTime);
        final long _tmpGpsAccurate;
        _tmpGpsAccurate = _cursor.getLong(_cursorIndexOfGpsAccurate);
        _item.setGpsAccurate(_tmpGpsAccurate);
        final String _tmpLoginDate;
        _tmpLoginDate = _cursor.getString(_cursorIndexOfLoginDate);
        _item.setLoginDate(_tmpLoginDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResultLog getByExample(int id) {
    final String _sql = "select * from ResultLog where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfLogout = _cursor.getColumnIndexOrThrow("logout");
      final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gpsLat");
      final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gpsLon");
      final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gpsTime");
      final int _cursorIndexOfGpsAccurate = _cursor.getColumnIndexOrThrow("gpsAccurate");
      final int _cursorIndexOfLoginDate = _cursor.getColumnIndexOrThrow("loginDate");
      final ResultLog _result;
      // Only the first matching row is mapped; any later rows from the cursor are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ResultLog();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _result.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        _result.setLogin(_tmpLogin);
        final String _tmpLogout;
        _tmpLogout = _cursor.getString(_cursorIndexOfLogout);
        _result.setLogout(_tmpLogout);
        final double _tmpGpsLat;
        _tmpGpsLat = _cursor.getDouble(_cursorIndexOfGpsLat);
        _result.setGpsLat(_tmpGpsLat);
        final double _tmpGpsLon;
        _tmpGpsLon = _cursor.getDouble(_cursorIndexOfGpsLon);
        _result.setGpsLon(_tmpGpsLon);
        final int _tmpGpsTime;
        _tmpGpsTime = _cursor.getInt(_cursorIndexOfGpsTime);
        _result.setGpsTime(_tmpGpsTime);
        final long _tmpGpsAccurate;
        _tmpGpsAccurate = _cursor.getLong(_cursorIndexOfGpsAccurate);
        _result.setGpsAccurate(_tmpGpsAccurate);
        final String _tmpLoginDate;
        _tmpLoginDate = _cursor.getString(_cursorIndexOfLoginDate);
        _result.setLoginDate(_tmpLoginDate);
      } else {
        // An id with no matching row gives null rather than an empty ResultLog.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResultLog> getAllWithIds(long[] ids) {
    // The IN list is built at run time because its length depends on the array passed in.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ResultLog where id in (");
    // A null array throws here, before any query is built or run.
    final int _inputSize = ids.length;
    // Appends one comma-separated placeholder per id; for three ids the SQL becomes "select * from
    // ResultLog where id in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count equals the number of ids, since the query has no fixed arguments before the
    // IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order at positions 1, 2, 3 and onward; for {7, 9} it binds 7 at 1 and
    // 9 at 2.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Rows come back in the database's order, not in the order of the ids array, and an id with no
    // row adds nothing.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfLogout = _cursor.getColumnIndexOrThrow("logout");
      final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gpsLat");
      final int _cursorIndexOfGpsLon = _cursor.getColumnIndexOrThrow("gpsLon");
      final int _cursorIndexOfGpsTime = _cursor.getColumnIndexOrThrow("gpsTime");
      final int _cursorIndexOfGpsAccurate = _cursor.getColumnIndexOrThrow("gpsAccurate");
      final int _cursorIndexOfLoginDate = _cursor.getColumnIndexOrThrow("loginDate");
      final List<ResultLog> _result = new ArrayList<ResultLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultLog _item_1;
        _item_1 = new ResultLog();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item_1.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        _item_1.setLogin(_tmpLogin);
        final String _tmpLogout;
        _tmpLogout = _cursor.getString(_cursorIndexOfLogout);
        _item_1.setLogout(_tmpLogout);
        final double _tmpGpsLat;
        _tmpGpsLat = _cursor.getDouble(_cursorIndexOfGpsLat);
        _item_1.setGpsLat(_tmpGpsLat);
        final double _tmpGpsLon;
        _tmpGpsLon = _cursor.getDouble(_cursorIndexOfGpsLon);
        _item_1.setGpsLon(_tmpGpsLon);
        final int _tmpGpsTime;
        _tmpGpsTime = _cursor.getInt(_cursorIndexOfGpsTime);
        _item_1.setGpsTime(_tmpGpsTime);
        final long _tmpGpsAccurate;
        _tmpGpsAccurate = _cursor.getLong(_cursorIndexOfGpsAccurate);
        _item_1.setGpsAccurate(_tmpGpsAccurate);
        final String _tmpLoginDate;
        _tmpLoginDate = _cursor.getString(_cursorIndexOfLoginDate);
        _item_1.setLoginDate(_tmpLoginDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
