/*
 * Stores and reads ProductGrouping rows (id, description, return_type_id) through a Room database,
 * implementing ProductGroupingDAO. Writes go through a prepared insert adapter or a shared delete
 * statement, each wrapped in a transaction that commits only when setTransactionSuccessful runs
 * first. Reads borrow a pooled RoomSQLiteQuery and bind any id arguments. They copy each cursor
 * row into a new ProductGrouping through its setters, then close the cursor and release the query
 * in finally. Only description can be written as NULL; the other two columns are bound as numbers.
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

import za.co.draratia.app.abidirect.beans.db.ProductGrouping;

public class ProductGroupingDAO_Impl implements ProductGroupingDAO {
  /**
   * Single database handle used for every query and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement plus row binding, reused by every addProductGrouping call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductGrouping;

  /**
   * Delete statement compiled once and lent out per call through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductGroupingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductGrouping = new EntityInsertionAdapter<ProductGrouping>(__db) {
      @Override
      public String createQuery() {
        // The id is bound unchanged, with no mapping of 0 to NULL, so an id of 0 is stored as 0.
        // If id is the key, OR REPLACE makes a second row with an id already present overwrite the
        // first instead of failing.
        return "INSERT OR REPLACE INTO `ProductGrouping`(`id`,`description`,`return_type_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductGrouping value) {
        stmt.bindLong(1, value.getId());
        // A null description goes through bindNull because bindString rejects null; an empty
        // string is stored as empty text, not as NULL.
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindLong(3, value.getReturn_type_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductGrouping";
        return _query;
      }
    };
  }

  @Override
  public void addProductGrouping(ProductGrouping productGrouping) {
    // The insert commits only if it returns normally; an exception skips setTransactionSuccessful,
    // and endTransaction then rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductGrouping.insert(productGrouping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired outside the transaction and released last, after endTransaction, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // There is no filter, so every row in the table is deleted; the deletion commits only once
      // setTransactionSuccessful has run.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ProductGrouping> getAll() {
    final String _sql = "select * from ProductGrouping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name once per query; getColumnIndexOrThrow fails fast if
      // the table lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("return_type_id");
      // Presized from the row count; an empty table yields an empty list, not null.
      final List<ProductGrouping> _result = new ArrayList<ProductGrouping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductGrouping _item;
        _item = new ProductGrouping();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        // description is the only column read as text; id and return_type_id are read as longs.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpReturn_type_id;
        _tmpReturn_type_id = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item.setReturn_type_id(_tmpReturn_type_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductGrouping> getAllByExample(int id) {
    final String _sql = "select * from ProductGrouping where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to long for the single placeholder at index 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("return_type_id");
      final List<ProductGrouping> _result = new ArrayList<ProductGrouping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductGrouping _item;
        _item = new ProductGrouping();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpReturn_type_id;
        _tmpReturn_type_id = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item.setReturn_type_id(_tmpReturn_type_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductGrouping getByExample(int id) {
    final String _sql = "select * from ProductGrouping where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("return_type_id");
      final ProductGrouping _result;
      // moveToFirst decides the outcome: with no matching row the method returns null, and with
      // several matches only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new ProductGrouping();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final long _tmpReturn_type_id;
        _tmpReturn_type_id = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _result.setReturn_type_id(_tmpReturn_type_id);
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
  public List<ProductGrouping> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ProductGrouping where id in (");
    final int _inputSize = ids.length;
    // Appends one comma-separated placeholder per id. Example: ids {2, 5, 8} gives "where id in
    // (?,?,?)", and the loop then binds 2, 5 and 8 at indexes 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("return_type_id");
      final List<ProductGrouping> _result = new ArrayList<ProductGrouping>(_cursor.getCount());
      // Row order follows the database, not the order of ids; unknown ids add nothing, and a
      // repeated id still matches its row only once.
      while(_cursor.moveToNext()) {
        final ProductGrouping _item_1;
        _item_1 = new ProductGrouping();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final long _tmpReturn_type_id;
        _tmpReturn_type_id = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item_1.setReturn_type_id(_tmpReturn_type_id);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
