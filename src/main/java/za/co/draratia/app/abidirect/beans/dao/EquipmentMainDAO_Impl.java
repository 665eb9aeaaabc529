/*
 * Implements EquipmentMainDAO on a RoomDatabase with SQL bound by hand. Writes go through a
 * reusable insertion adapter or a shared delete statement, each inside its own transaction. Reads
 * bind their arguments to a pooled RoomSQLiteQuery, run it, and copy each cursor row into a new
 * EquipmentMain through its setters. The five columns id, employee_nr, account, comments and date
 * are named in the insert SQL, in bind and in every read loop, so a change to the entity's columns
 * must be made in all of them together. Every read closes its cursor and releases its query in a
 * finally block, so callers get plain objects and hold no database resources.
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

import za.co.draratia.app.abidirect.beans.db.EquipmentMain;

@SuppressWarnings("unchecked")
public class EquipmentMainDAO_Impl implements EquipmentMainDAO {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE for EquipmentMain, which addEquipmentMain fills from one
   * entity per call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEquipmentMain;

  /**
   * One compiled "delete from EquipmentMain" that deleteAll borrows with acquire and hands back
   * with release, so the SQL is not recompiled on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EquipmentMainDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEquipmentMain = new EntityInsertionAdapter<EquipmentMain>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id is still 0 is not written with
        // key 0; OR REPLACE deletes any row that clashes on a key or unique column and writes this
        // one in its place.
        return "INSERT OR REPLACE INTO `EquipmentMain`(`id`,`employee_nr`,`account`,`comments`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipmentMain value) {
        // Indexes 1 to 5 follow the column list in createQuery; id and account are primitives
        // bound directly, while each String is null-checked because bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getEmployee_nr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployee_nr());
        }
        stmt.bindLong(3, value.getAccount());
        if (value.getComments() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComments());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from EquipmentMain";
        return _query;
      }
    };
  }

  @Override
  public long addEquipmentMain(EquipmentMain equipmentMains) {
    // The insert runs in its own transaction: if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      // The SQLite row id of the row just written is passed straight back to the caller.
      long _result = __insertionAdapterOfEquipmentMain.insertAndReturnId(equipmentMains);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Borrowed before the transaction opens and released only in finally after endTransaction, so
    // the shared statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is not kept, since deleteAll returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<EquipmentMain> getAll() {
    final String _sql = "select * from EquipmentMain";
    // Pooled query with zero bound arguments; release in finally returns it to the pool, so it
    // must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, and the finally still closes the cursor
      // and releases the query.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // Sizing the list to the row count avoids regrowth while copying; an empty table gives an
      // empty list, never null.
      final List<EquipmentMain> _result = new ArrayList<EquipmentMain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipmentMain _item;
        _item = new EquipmentMain();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployee_nr(_tmpEmployee_nr);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EquipmentMain> getAllByExample(int a) {
    // Same row copy as getAll, filtered on id; an id with no row gives an empty list.
    final String _sql = "select * from EquipmentMain where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long and bound at the only placeholder, so a = 7 runs "select
    // * from EquipmentMain where id = 7".
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final List<EquipmentMain> _result = new ArrayList<EquipmentMain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipmentMain _item;
        _item = new EquipmentMain();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployee_nr(_tmpEmployee_nr);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EquipmentMain> getByAccount(long a) {
    // Returns every row with the given account, from none to many, each copied as in getAll.
    final String _sql = "select * from EquipmentMain where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final List<EquipmentMain> _result = new ArrayList<EquipmentMain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipmentMain _item;
        _item = new EquipmentMain();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployee_nr(_tmpEmployee_nr);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EquipmentMain getByExample(int a) {
    // Runs the same id query as getAllByExample but builds an object from the first matching row
    // only.
    final String _sql = "select * from EquipmentMain where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final EquipmentMain _result;
      // moveToFirst is false on an empty result, so an unknown id yields null rather than an
      // exception, and callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new EquipmentMain();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _result.setEmployee_nr(_tmpEmployee_nr);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result.setComments(_tmpComments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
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
  public List<EquipmentMain> getAllWithIds(long[] ids) {
    // The IN list has no fixed size, so the SQL is built per call with one placeholder per element
    // of ids; a null array throws NullPointerException at ids.length before any query is acquired.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from EquipmentMain where id in (");
    final int _inputSize = ids.length;
    // For ids = {4, 9} this appends "?,?", giving "select * from EquipmentMain where id in (?,?)"
    // and an argument count of 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order from index 1, so with {4, 9} index 1 gets 4 and index 2 gets 9; a
    // repeated id is bound twice but its row still appears once, and rows come back in SQLite's
    // order, not the order of ids, since there is no ORDER BY.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final List<EquipmentMain> _result = new ArrayList<EquipmentMain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipmentMain _item_1;
        _item_1 = new EquipmentMain();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item_1.setEmployee_nr(_tmpEmployee_nr);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item_1.setComments(_tmpComments);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item_1.setDate(_tmpDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
