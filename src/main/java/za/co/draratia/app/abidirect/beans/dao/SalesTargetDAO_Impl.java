/*
 * Persists SalesTarget rows in a RoomDatabase through a replacing insert and a full delete, each
 * run inside its own transaction. Five read methods map cursor rows into SalesTarget objects. The
 * constructor builds the insertion adapter and the shared delete statement once. Each read
 * acquires a query, binds its arguments and copies id, account and salesTarget from every row. It
 * then closes the cursor and releases the query in finally.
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

import za.co.draratia.app.abidirect.beans.db.SalesTarget;

@SuppressWarnings({"unchecked", "deprecation"})
public class SalesTargetDAO_Impl implements SalesTargetDAO {
  private final RoomDatabase __db;

  // Bound to the three-column INSERT OR REPLACE below; only addSalesTarget calls it.
  private final EntityInsertionAdapter __insertionAdapterOfSalesTarget;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SalesTargetDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesTarget = new EntityInsertionAdapter<SalesTarget>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with an unset id is stored without
        // one; OR REPLACE removes any row that conflicts on a unique constraint before writing.
        return "INSERT OR REPLACE INTO `SalesTarget`(`id`,`account`,`salesTarget`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesTarget value) {
        // Indexes are 1-based and follow the INSERT column order: id, account, salesTarget. All
        // three values go through bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        stmt.bindLong(3, value.getSalesTarget());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from SalesTarget";
      }
    };
  }

  @Override
  public void addSalesTarget(SalesTarget salesTarget) {
    // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalesTarget.insert(salesTarget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired outside the try and released in finally after endTransaction, so
    // the shared statement is returned whether or not the delete succeeds.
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
  public List<SalesTarget> getAll() {
    final String _sql = "select * from SalesTarget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final List<SalesTarget> _result = new ArrayList<SalesTarget>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesTarget _item;
        _item = new SalesTarget();
        final long _tmpId;
        // id and account are read as long and salesTarget as int; changing a setter's parameter
        // type means changing the matching cursor getter too.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      return _result;
    } finally {
      // finally closes the cursor and returns the query to its pool even if mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesTarget> getAllByExample(int id) {
    // Uses the same SQL as getSalesTarget; both return a list that is empty when no row has the
    // id.
    final String _sql = "select * from SalesTarget where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long to fill the single ? at index 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final List<SalesTarget> _result = new ArrayList<SalesTarget>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesTarget _item;
        _item = new SalesTarget();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesTarget> getSalesTarget(int id) {
    final String _sql = "select * from SalesTarget where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final List<SalesTarget> _result = new ArrayList<SalesTarget>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesTarget _item;
        _item = new SalesTarget();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SalesTarget getByExample(int id) {
    final String _sql = "select * from SalesTarget where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final SalesTarget _result;
      // Maps only the first row; with no match, moveToFirst returns false and the result is null,
      // so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new SalesTarget();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _result.setSalesTarget(_tmpSalesTarget);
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
  public List<SalesTarget> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built per call: three ids make appendPlaceholders add "?,?,?", and the query
    // is acquired with the same number of bind slots.
    _stringBuilder.append("select * from SalesTarget where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows array order from index 1; a null array has already failed at ids.length with
    // a NullPointerException.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      // No matching ids, or an empty table, gives an empty list rather than null.
      final List<SalesTarget> _result = new ArrayList<SalesTarget>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesTarget _item_1;
        _item_1 = new SalesTarget();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item_1.setSalesTarget(_tmpSalesTarget);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
