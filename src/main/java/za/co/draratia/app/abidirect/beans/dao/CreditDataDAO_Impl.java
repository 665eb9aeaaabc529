/*
 * Stores and reads CreditData rows through Room. The constructor prepares an insert adapter and a
 * shared delete statement on the given database. addCreditData and deleteAll each run inside a
 * transaction that commits only on success. getAll copies every row into a new CreditData. Apart
 * from id, every column is written and read as a string, so amounts pass through here exactly as
 * stored, with no number parsing or rounding.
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

import za.co.draratia.app.abidirect.beans.db.CreditData;

/**
 * Room implementation of CreditDataDAO. The table holds the credit figures of the current
 * outlet; callers clear it before writing new ones.
 */
@SuppressWarnings("unchecked")
public class CreditDataDAO_Impl implements CreditDataDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCreditData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CreditDataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreditData = new EntityInsertionAdapter<CreditData>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so SQLite assigns a new key; any other id replaces the
        // row already holding that key.
        return "INSERT OR REPLACE INTO `CreditData`(`id`,`available_credit`,`credit_limit`,`credit_stamp`,`blocking_status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditData value) {
        // Bound in the column order of createQuery; each of the four text fields becomes NULL when
        // unset.
        stmt.bindLong(1, value.getId());
        if (value.getAvailable_credit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvailable_credit());
        }
        if (value.getCredit_limit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCredit_limit());
        }
        if (value.getCredit_stamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCredit_stamp());
        }
        if (value.getBlocking_status() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBlocking_status());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CreditData";
        return _query;
      }
    };
  }

  @Override
  public void addCreditData(CreditData creditData) {
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCreditData.insert(creditData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it in the finally block, so the statement
    // is returned even if the delete throws.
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
  public List<CreditData> getAll() {
    final String _sql = "select * from CreditData";
    // Sized for zero arguments; no binding is needed before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("credit_limit");
      final int _cursorIndexOfCreditStamp = _cursor.getColumnIndexOrThrow("credit_stamp");
      final int _cursorIndexOfBlockingStatus = _cursor.getColumnIndexOrThrow("blocking_status");
      // Presized to the row count; when the table holds nothing the list is empty, so callers
      // cannot assume a first element.
      final List<CreditData> _result = new ArrayList<CreditData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditData _item;
        _item = new CreditData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAvailable_credit;
        // Credit values come back as the stored strings; a NULL column stays null, so it must be
        // checked before any parsing.
        _tmpAvailable_credit = _cursor.getString(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpCredit_limit;
        _tmpCredit_limit = _cursor.getString(_cursorIndexOfCreditLimit);
        _item.setCredit_limit(_tmpCredit_limit);
        final String _tmpCredit_stamp;
        _tmpCredit_stamp = _cursor.getString(_cursorIndexOfCreditStamp);
        _item.setCredit_stamp(_tmpCredit_stamp);
        final String _tmpBlocking_status;
        _tmpBlocking_status = _cursor.getString(_cursorIndexOfBlockingStatus);
        _item.setBlocking_status(_tmpBlocking_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
