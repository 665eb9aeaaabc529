/*
 * Runs the CallExceptionDAO operations against the CallException table of the given RoomDatabase.
 * The constructor builds one insertion adapter and one shared delete statement, which
 * addCallException and deleteAll reuse, each inside its own transaction. Each read acquires a
 * pooled RoomSQLiteQuery, binds its arguments, queries __db and maps rows field by field into new
 * CallException objects. It then closes the cursor and releases the query in finally.
 * getAllWithIds builds its SQL at call time, because its number of placeholders depends on the
 * array length.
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

import za.co.draratia.app.abidirect.beans.db.CallException;

@SuppressWarnings("unchecked")
public class CallExceptionDAO_Impl implements CallExceptionDAO {
  private final RoomDatabase __db;

  /**
   * Pairs the insert SQL with the bind method below; addCallException uses it for every insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCallException;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CallExceptionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallException = new EntityInsertionAdapter<CallException>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders in column order. nullif(?, 0) sends NULL instead of 0 for the id, and
        // INSERT OR REPLACE removes any row that conflicts on a unique key before inserting.
        return "INSERT OR REPLACE INTO `CallException`(`id`,`employee_id`,`outlet_id`,`reason`,`exception_date`,`exception_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallException value) {
        // id and outlet_id are primitive longs and are bound directly; the four String fields may
        // be null and are checked one by one.
        stmt.bindLong(1, value.getId());
        // A null string gets bindNull, because bindString does not accept null. The column then
        // holds NULL instead of the insert failing.
        if (value.getEmployee_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployee_id());
        }
        // outlet_id sits at position 3, between the string columns, so every index here must
        // follow the column list in createQuery exactly.
        stmt.bindLong(3, value.getOutlet_id());
        if (value.getReason() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReason());
        }
        if (value.getException_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getException_date());
        }
        if (value.getException_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getException_time());
        }
      }
    };
    // Shared so that deleteAll reuses one compiled statement rather than preparing it on every
    // call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from CallException";
      }
    };
  }

  @Override
  public long addCallException(CallException callException) {
    // Nothing is committed unless setTransactionSuccessful runs; an exception from the insert
    // makes endTransaction roll back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      long _result = __insertionAdapterOfCallException.insertAndReturnId(callException);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after endTransaction in finally, so the
    // statement returns to its holder whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the row count executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CallException> getAll() {
    final String _sql = "select * from CallException";
    // No placeholders, so the pooled query is asked for zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are resolved once by name; a missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employee_id");
      final int _cursorIndexOfOutletId = _cursor.getColumnIndexOrThrow("outlet_id");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfExceptionDate = _cursor.getColumnIndexOrThrow("exception_date");
      final int _cursorIndexOfExceptionTime = _cursor.getColumnIndexOrThrow("exception_time");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<CallException> _result = new ArrayList<CallException>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallException _item;
        _item = new CallException();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmployee_id;
        // The four string columns are read with getString and the two numeric ones with getLong,
        // mirroring how the insertion adapter binds them.
        _tmpEmployee_id = _cursor.getString(_cursorIndexOfEmployeeId);
        _item.setEmployee_id(_tmpEmployee_id);
        final long _tmpOutlet_id;
        _tmpOutlet_id = _cursor.getLong(_cursorIndexOfOutletId);
        _item.setOutlet_id(_tmpOutlet_id);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpException_date;
        _tmpException_date = _cursor.getString(_cursorIndexOfExceptionDate);
        _item.setException_date(_tmpException_date);
        final String _tmpException_time;
        _tmpException_time = _cursor.getString(_cursorIndexOfExceptionTime);
        _item.setException_time(_tmpException_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CallException> getAllByExample(int id) {
    final String _sql = "select * from CallException where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employee_id");
      final int _cursorIndexOfOutletId = _cursor.getColumnIndexOrThrow("outlet_id");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfExceptionDate = _cursor.getColumnIndexOrThrow("exception_date");
      final int _cursorIndexOfExceptionTime = _cursor.getColumnIndexOrThrow("exception_time");
      // An id with no row gives an empty list rather than null.
      final List<CallException> _result = new ArrayList<CallException>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallException _item;
        _item = new CallException();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmployee_id;
        _tmpEmployee_id = _cursor.getString(_cursorIndexOfEmployeeId);
        _item.setEmployee_id(_tmpEmployee_id);
        final long _tmpOutlet_id;
        _tmpOutlet_id = _cursor.getLong(_cursorIndexOfOutletId);
        _item.setOutlet_id(_tmpOutlet_id);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpException_date;
        _tmpException_date = _cursor.getString(_cursorIndexOfExceptionDate);
        _item.setException_date(_tmpException_date);
        final String _tmpException_time;
        _tmpException_time = _cursor.getString(_cursorIndexOfExceptionTime);
        _item.setException_time(_tmpException_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CallException getByExample(int id) {
    // Same filter as getAllByExample, but the result is a single object instead of a list.
    final String _sql = "select * from CallException where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employee_id");
      final int _cursorIndexOfOutletId = _cursor.getColumnIndexOrThrow("outlet_id");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfExceptionDate = _cursor.getColumnIndexOrThrow("exception_date");
      final int _cursorIndexOfExceptionTime = _cursor.getColumnIndexOrThrow("exception_time");
      final CallException _result;
      // moveToFirst fails on an empty result, so an unknown id returns null; when rows exist, only
      // the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new CallException();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpEmployee_id;
        _tmpEmployee_id = _cursor.getString(_cursorIndexOfEmployeeId);
        _result.setEmployee_id(_tmpEmployee_id);
        final long _tmpOutlet_id;
        _tmpOutlet_id = _cursor.getLong(_cursorIndexOfOutletId);
        _result.setOutlet_id(_tmpOutlet_id);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _result.setReason(_tmpReason);
        final String _tmpException_date;
        _tmpException_date = _cursor.getString(_cursorIndexOfExceptionDate);
        _result.setException_date(_tmpException_date);
        final String _tmpException_time;
        _tmpException_time = _cursor.getString(_cursorIndexOfExceptionTime);
        _result.setException_time(_tmpException_time);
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
  public List<CallException> getAllWithIds(long[] ids) {
    // The SQL is assembled at call time because IN needs one placeholder per element of ids.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from CallException where id in (");
    // Reading ids.length means a null array throws NullPointerException before any query is
    // prepared.
    final int _inputSize = ids.length;
    // For ids {4, 7, 9} this appends "?,?,?", giving "select * from CallException where id in
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the array length; the leading 0 counts the other placeholders in
    // the query, of which there are none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding starts at 1, SQLite's first placeholder index, and advances once per element, so 4,
    // 7 and 9 land at positions 1, 2 and 3.
    int _argIndex = 1;
    // A duplicate id binds its own placeholder, but IN still matches each row once, so duplicates
    // do not repeat rows.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employee_id");
      final int _cursorIndexOfOutletId = _cursor.getColumnIndexOrThrow("outlet_id");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfExceptionDate = _cursor.getColumnIndexOrThrow("exception_date");
      final int _cursorIndexOfExceptionTime = _cursor.getColumnIndexOrThrow("exception_time");
      // Rows arrive in whatever order SQLite yields, since there is no ORDER BY, not in the order
      // of ids; ids with no row are simply absent.
      final List<CallException> _result = new ArrayList<CallException>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallException _item_1;
        _item_1 = new CallException();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpEmployee_id;
        _tmpEmployee_id = _cursor.getString(_cursorIndexOfEmployeeId);
        _item_1.setEmployee_id(_tmpEmployee_id);
        final long _tmpOutlet_id;
        _tmpOutlet_id = _cursor.getLong(_cursorIndexOfOutletId);
        _item_1.setOutlet_id(_tmpOutlet_id);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item_1.setReason(_tmpReason);
        final String _tmpException_date;
        _tmpException_date = _cursor.getString(_cursorIndexOfExceptionDate);
        _item_1.setException_date(_tmpException_date);
        final String _tmpException_time;
        _tmpException_time = _cursor.getString(_cursorIndexOfExceptionTime);
        _item_1.setException_time(_tmpException_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cursor and query are released here whatever happens while mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
