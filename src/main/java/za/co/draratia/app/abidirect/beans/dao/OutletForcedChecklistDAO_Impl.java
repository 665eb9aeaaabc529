/*
 * Stores and reads OutletForcedChecklist rows (id, account, checklist_id) through the RoomDatabase
 * passed to the constructor. The write methods share objects built once in the constructor and run
 * each change in a transaction that commits only if no exception is thrown. The read methods bind
 * their arguments to a pooled query and copy each cursor row into a new OutletForcedChecklist.
 * They always close the cursor and release the query afterwards.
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

import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;

/**
 * Implements OutletForcedChecklistDAO on one RoomDatabase; it keeps nothing between calls other
 * than the two reusable statements.
 */
@SuppressWarnings("unchecked")
public class OutletForcedChecklistDAO_Impl implements OutletForcedChecklistDAO {
  private final RoomDatabase __db;

  /**
   * Binds an OutletForcedChecklist into the insert-or-replace statement; created once and reused
   * by every addOutletForcedChecklist call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOutletForcedChecklist;

  /**
   * Compiled delete-all statement that is borrowed with acquire and handed back with release on
   * each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OutletForcedChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutletForcedChecklist = new EntityInsertionAdapter<OutletForcedChecklist>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif rather than stored as 0; a row that clashes
        // on a key or unique constraint is replaced.
        return "INSERT OR REPLACE INTO `OutletForcedChecklist`(`id`,`account`,`checklist_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutletForcedChecklist value) {
        // Positions 1, 2 and 3 match the id, account and checklist_id columns named in the query.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        stmt.bindLong(3, value.getChecklist_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OutletForcedChecklist";
        return _query;
      }
    };
  }

  /**
   * Writes one row inside its own transaction and returns the row id of the inserted row.
   */
  @Override
  public long addOutletForcedChecklist(final OutletForcedChecklist outletForcedChecklist) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOutletForcedChecklist.insertAndReturnId(outletForcedChecklist);
      // Without this call, endTransaction would roll the insert back; an exception from the insert
      // skips it, so a failed insert leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all rows in one transaction, leaving an empty table.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally block, even when the delete throws, so the shared statement stays
      // available.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Every row, in no defined order because the query has no ORDER BY; an empty table gives an
   * empty list.
   */
  @Override
  public List<OutletForcedChecklist> getAll() {
    final String _sql = "select * from OutletForcedChecklist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws
      // IllegalArgumentException here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      // Capacity set to the cursor's row count, so the list does not resize while it is filled.
      final List<OutletForcedChecklist> _result = new ArrayList<OutletForcedChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletForcedChecklist _item;
        _item = new OutletForcedChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path out of the try block, closing the cursor first and then returning the
      // query to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches on id; the int argument is widened to long for binding. Gives a list that is empty
   * when no row has that id.
   */
  @Override
  public List<OutletForcedChecklist> getAllByExample(final int id) {
    final String _sql = "select * from OutletForcedChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final List<OutletForcedChecklist> _result = new ArrayList<OutletForcedChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletForcedChecklist _item;
        _item = new OutletForcedChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every forced checklist row stored for the given account, for example all rows whose
   * account column equals 1001 when called with 1001.
   */
  @Override
  public List<OutletForcedChecklist> getAllByAccount(final long account) {
    final String _sql = "select * from OutletForcedChecklist where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final List<OutletForcedChecklist> _result = new ArrayList<OutletForcedChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletForcedChecklist _item;
        _item = new OutletForcedChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row with the given id, or null when there is none.
   */
  @Override
  public OutletForcedChecklist getByExample(final int id) {
    final String _sql = "select * from OutletForcedChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final OutletForcedChecklist _result;
      // An empty result makes moveToFirst return false, which leads to the null branch; only the
      // first row is read.
      if(_cursor.moveToFirst()) {
        _result = new OutletForcedChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklist_id(_tmpChecklist_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows for a set of ids using a single query whose placeholder count follows the array
   * length.
   */
  @Override
  public List<OutletForcedChecklist> getAllWithIds(final long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OutletForcedChecklist where id in (");
    final int _inputSize = ids.length;
    // With ids {4, 7} this writes two placeholders, giving "select * from OutletForcedChecklist
    // where id in (?,?)"; a null array has already thrown NullPointerException at ids.length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the ids are parameters, so the argument count is just the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Each id goes to the next position, starting at 1, in array order; repeating an id does not
    // repeat its row in the result.
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final List<OutletForcedChecklist> _result = new ArrayList<OutletForcedChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletForcedChecklist _item_1;
        _item_1 = new OutletForcedChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item_1.setChecklist_id(_tmpChecklist_id);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
