/*
 * Runs the CallCycleDAO operations against the CallCycle table of the RoomDatabase given to the
 * constructor. Writes reuse two statement holders that the constructor builds once, an insertion
 * adapter and a shared delete, and each write runs in its own transaction. Reads acquire a pooled
 * RoomSQLiteQuery and bind any argument. They then query __db, copy each cursor row into a new
 * CallCycle by column index, and close the cursor and release the query in a finally block.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.CallCycle;

@SuppressWarnings("unchecked")
public class CallCycleDAO_Impl implements CallCycleDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCallCycle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CallCycleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the insert SQL with the bind method below; insertAndReturnId in addCallCycle fills its
    // placeholders from one CallCycle.
    this.__insertionAdapterOfCallCycle = new EntityInsertionAdapter<CallCycle>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that conflicts on a unique key before
        // inserting. nullif(?, 0) sends NULL rather than 0 when the id is 0.
        return "INSERT OR REPLACE INTO `CallCycle`(`id`,`outlet_number`,`complete_flag`,`sequence`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallCycle value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOutlet_number());
        stmt.bindLong(3, value.getComplete_flag());
        stmt.bindLong(4, value.getSequence());
      }
    };
    // Shared so that deleteAll reuses one compiled statement instead of preparing the SQL on each
    // call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from CallCycle";
      }
    };
  }

  @Override
  public long addCallCycle(CallCycle callCycle) {
    // The insert commits only if setTransactionSuccessful is reached. If insertAndReturnId throws,
    // endTransaction in finally rolls back and the exception propagates.
    __db.beginTransaction();
    try {
      // The value returned is the row id SQLite reports for the inserted row.
      long _result = __insertionAdapterOfCallCycle.insertAndReturnId(callCycle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction opens and released in finally after it ends, so the
    // statement goes back to its holder whether the delete succeeds or throws.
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
  public List<CallCycle> getAll() {
    final String _sql = "select * from CallCycle";
    // The 0 is the number of bind arguments the pooled query must hold, since this SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so a missing column fails here and not in the middle of a
      // row.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outlet_number");
      final int _cursorIndexOfCompleteFlag = _cursor.getColumnIndexOrThrow("complete_flag");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<CallCycle> _result = new ArrayList<CallCycle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallCycle _item;
        _item = new CallCycle();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOutlet_number;
        _tmpOutlet_number = _cursor.getLong(_cursorIndexOfOutletNumber);
        _item.setOutlet_number(_tmpOutlet_number);
        final long _tmpComplete_flag;
        _tmpComplete_flag = _cursor.getLong(_cursorIndexOfCompleteFlag);
        _item.setComplete_flag(_tmpComplete_flag);
        final int _tmpSequence;
        // sequence is read with getInt while the other three columns use getLong, matching the int
        // handed to setSequence.
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query returned to the pool even when mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public List<CallCycle> getAllByExample(int a) {
    final String _sql = "select * from CallCycle where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // This method filters on id, not outlet_number. bindLong widens the int argument, so 5 binds
    // as 5L at placeholder 1, and an id with no row gives an empty list.
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outlet_number");
      final int _cursorIndexOfCompleteFlag = _cursor.getColumnIndexOrThrow("complete_flag");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final List<CallCycle> _result = new ArrayList<CallCycle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallCycle _item;
        _item = new CallCycle();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOutlet_number;
        _tmpOutlet_number = _cursor.getLong(_cursorIndexOfOutletNumber);
        _item.setOutlet_number(_tmpOutlet_number);
        final long _tmpComplete_flag;
        _tmpComplete_flag = _cursor.getLong(_cursorIndexOfCompleteFlag);
        _item.setComplete_flag(_tmpComplete_flag);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CallCycle getByExample(long a) {
    final String _sql = "select * from CallCycle where outlet_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOutletNumber = _cursor.getColumnIndexOrThrow("outlet_number");
      final int _cursorIndexOfCompleteFlag = _cursor.getColumnIndexOrThrow("complete_flag");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final CallCycle _result;
      // Only the first row is mapped. If outlet_number 12 matches three rows, the other two are
      // ignored; if it matches none, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new CallCycle();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpOutlet_number;
        _tmpOutlet_number = _cursor.getLong(_cursorIndexOfOutletNumber);
        _result.setOutlet_number(_tmpOutlet_number);
        final long _tmpComplete_flag;
        _tmpComplete_flag = _cursor.getLong(_cursorIndexOfCompleteFlag);
        _result.setComplete_flag(_tmpComplete_flag);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
