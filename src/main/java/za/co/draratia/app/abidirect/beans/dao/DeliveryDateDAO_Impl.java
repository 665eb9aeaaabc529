/*
 * Carries out DeliveryDateDAO against the Room database passed to the constructor. The constructor
 * builds two reusable statements once, an insert-or-replace adapter and a whole-table delete, and
 * each write method runs one of them inside its own transaction. The lookup builds a pooled query
 * on each call, binds its three strings and maps at most one cursor row to a DeliveryDate. It then
 * closes the cursor and returns the query to the pool.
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

import za.co.draratia.app.abidirect.beans.db.DeliveryDate;

/**
 * Room implementation of DeliveryDateDAO over the DeliveryDate table (account, date and the
 * delivery type, such as "Normal" or "Night").
 */
@SuppressWarnings("unchecked")
public class DeliveryDateDAO_Impl implements DeliveryDateDAO {
  /**
   * Database that supplies the connection, the transactions and the two shared statements below.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement compiled once and refilled by bind from a DeliveryDate on each call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDeliveryDate;

  /**
   * Delete statement reused between calls; each use must acquire it first and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeliveryDateDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeliveryDate = new EntityInsertionAdapter<DeliveryDate>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so SQLite assigns a new key; any other id replaces the
        // row already holding that key.
        return "INSERT OR REPLACE INTO `DeliveryDate`(`id`,`account`,`date`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryDate value) {
        // Positions 1 to 4 follow the column list in createQuery. A missing string is bound as SQL
        // NULL because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from DeliveryDate";
        return _query;
      }
    };
  }

  @Override
  public void addDeliveryDate(DeliveryDate deliveryDate) {
    // setTransactionSuccessful is reached only if insert returns, so endTransaction commits in
    // that case and rolls back when insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeliveryDate.insert(deliveryDate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction and released after endTransaction, so the next
    // call can reuse it even if the delete throws; the count of deleted rows is discarded.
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
  public DeliveryDate getByDateAccountType(String date, String account, String type) {
    final String _sql = "select * from DeliveryDate where date = ? and account = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Since = never matches NULL, any null argument finds no
    // row, and the method returns null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once; if the table lacks one, getColumnIndexOrThrow throws
      // instead of reading the wrong index.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final DeliveryDate _result;
      // Only the first matching row is mapped; null when there is none.
      if(_cursor.moveToFirst()) {
        _result = new DeliveryDate();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including a null result or an exception while mapping, so the cursor
      // is closed and the query returns to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
