/*
 * Writes and reads CompleteModule rows with Room. The constructor prepares an insert adapter and a
 * shared delete statement on the given database. Inserts and the delete each run in their own
 * transaction that commits only on success. The two reads bind their filters into a pooled query
 * and copy each cursor row into a new CompleteModule. Cursors and pooled queries are released in
 * finally blocks, so a failure while mapping does not leave them open.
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

import za.co.draratia.app.abidirect.beans.db.CompleteModule;

/**
 * Room implementation of CompleteModuleDAO: reads the modules recorded as done for an outlet
 * account.
 */
@SuppressWarnings("unchecked")
public class CompleteModuleDAO_Impl implements CompleteModuleDAO {
  /**
   * Both reads, the adapter and the delete statement all run against this database, set once by
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by every addCompleteModule call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCompleteModule;

  /**
   * Acquired and released around each deleteAll call so the compiled delete can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompleteModuleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompleteModule = new EntityInsertionAdapter<CompleteModule>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so SQLite assigns a new key; any other id replaces the
        // row already holding that key.
        return "INSERT OR REPLACE INTO `CompleteModule`(`id`,`account`,`module`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompleteModule value) {
        // Bound in the column order of createQuery; module and date are optional strings and go in
        // as NULL when unset.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        if (value.getModule() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModule());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CompleteModule";
        return _query;
      }
    };
  }

  @Override
  public void addCompleteModule(CompleteModule completeModule) {
    // A throwing insert skips setTransactionSuccessful, so endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompleteModule.insert(completeModule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Released in the finally block after the transaction ends, so the statement goes back even if
    // the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes the modules of every account, not only one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CompleteModule> getByAccount(long account) {
    final String _sql = "select * from CompleteModule where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // Empty list, not null, when the account has no modules.
      final List<CompleteModule> _result = new ArrayList<CompleteModule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompleteModule _item;
        _item = new CompleteModule();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpModule;
        _tmpModule = _cursor.getString(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        final String _tmpDate;
        // Date comes back exactly as the stored text; no parsing happens here.
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor and the pooled query are always released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CompleteModule> getByAccountModuleDate(long account, String module, String date) {
    // A null module or date binds NULL, which never compares equal, so no row matches then.
    final String _sql = "select * from CompleteModule where account = ? and module = ? and date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Positions follow the SQL order: account, module, date. Swapping module and date still
    // compiles, since both are strings, but then matches nothing.
    _statement.bindLong(_argIndex, account);
    _argIndex = 2;
    if (module == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, module);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // Empty when nothing matches; otherwise every matching row is returned, not just the first.
      final List<CompleteModule> _result = new ArrayList<CompleteModule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompleteModule _item;
        _item = new CompleteModule();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpModule;
        _tmpModule = _cursor.getString(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }
}
