/*
 * Stores and reads HplIndicator rows in a Room database, binding each entity's id, product code
 * and indicator into SQL and mapping cursor rows back into new HplIndicator objects. The
 * constructor builds two reusable statements around the shared RoomDatabase: an insert-or-replace
 * and a delete of every row. The write methods run those statements inside a transaction that
 * commits only if the statement completes. Each read method acquires a pooled query, looks up its
 * columns by name and copies values row by row. It releases both the cursor and the query in a
 * finally block, so a failing read still gives them back.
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

import za.co.draratia.app.abidirect.beans.db.HplIndicator;

@SuppressWarnings("unchecked")
public class HplIndicatorDAO_Impl implements HplIndicatorDAO {
  /**
   * Database handle shared by every statement and query in this class; every transaction here
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement reused across calls; each execution binds the fields of one HplIndicator into
   * it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHplIndicator;

  /**
   * Delete statement drawn from a shared pool; deleteAll borrows it and must hand it back after
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HplIndicatorDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHplIndicator = new EntityInsertionAdapter<HplIndicator>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is written without an
        // explicit id, while an id of 7 is written as 7; under OR REPLACE a row that clashes on a
        // unique column is removed before the new one goes in.
        return "INSERT OR REPLACE INTO `HplIndicator`(`id`,`product_code`,`hpl_indicator`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HplIndicator value) {
        // Parameter positions 1 to 3 follow the column order in the insert text; changing one
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null product code is stored as SQL NULL through bindNull rather than passed to
        // bindString; the indicator below is handled the same way.
        if (value.getProduct_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_code());
        }
        if (value.getHpl_indicator() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHpl_indicator());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from HplIndicator";
      }
    };
  }

  @Override
  public long addHplIndicator(HplIndicator hplIndicator) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the write back, so a failed insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      // The result is the row id SQLite reports for the written row, passed straight to the
      // caller.
      long _result = __insertionAdapterOfHplIndicator.insertAndReturnId(hplIndicator);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is borrowed before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete fails.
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
  public List<HplIndicator> getAll() {
    final String _sql = "select * from HplIndicator";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so the mapping does not depend on column order; a missing
      // column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfHplIndicator = _cursor.getColumnIndexOrThrow("hpl_indicator");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<HplIndicator> _result = new ArrayList<HplIndicator>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HplIndicator _item;
        _item = new HplIndicator();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final String _tmpHpl_indicator;
        _tmpHpl_indicator = _cursor.getString(_cursorIndexOfHplIndicator);
        _item.setHpl_indicator(_tmpHpl_indicator);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run in finally, so an exception while mapping rows still closes the cursor and
      // returns the query object for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HplIndicator> getAllByExample(int id) {
    // Uses the same row mapping as getAll but filters on id; the int argument is widened to a long
    // when bound, and no match yields an empty list.
    final String _sql = "select * from HplIndicator where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfHplIndicator = _cursor.getColumnIndexOrThrow("hpl_indicator");
      final List<HplIndicator> _result = new ArrayList<HplIndicator>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HplIndicator _item;
        _item = new HplIndicator();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final String _tmpHpl_indicator;
        _tmpHpl_indicator = _cursor.getString(_cursorIndexOfHplIndicator);
        _item.setHpl_indicator(_tmpHpl_indicator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HplIndicator getByExample(long id) {
    final String _sql = "select * from HplIndicator where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfHplIndicator = _cursor.getColumnIndexOrThrow("hpl_indicator");
      final HplIndicator _result;
      // Only the first row is read; with no match the method returns null, so callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        _result = new HplIndicator();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final String _tmpHpl_indicator;
        _tmpHpl_indicator = _cursor.getString(_cursorIndexOfHplIndicator);
        _result.setHpl_indicator(_tmpHpl_indicator);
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
  public HplIndicator getIndicatorByCode(String productCode) {
    final String _sql = "select id, product_code, hpl_indicator from HplIndicator where product_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as SQL NULL, and because product_code = NULL is never true in SQL, that
    // call always returns null.
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfHplIndicator = _cursor.getColumnIndexOrThrow("hpl_indicator");
      final HplIndicator _result;
      // When several rows share the code, the first row the query yields is returned; with no
      // ORDER BY, which row that is is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new HplIndicator();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final String _tmpHpl_indicator;
        _tmpHpl_indicator = _cursor.getString(_cursorIndexOfHplIndicator);
        _result.setHpl_indicator(_tmpHpl_indicator);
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
