/*
 * Stores and reads ProductReturn rows for the ProductReturnDAO interface through the Room library,
 * on the RoomDatabase given to the constructor. Writes go through two statements built once in the
 * constructor, each run inside a transaction. Reads bind their arguments to a pooled
 * RoomSQLiteQuery, walk the cursor, and fill a new ProductReturn per row from its four columns.
 * The cursor and query are always released in finally.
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

import za.co.draratia.app.abidirect.beans.db.ProductReturn;

@SuppressWarnings("unchecked")
public class ProductReturnDAO_Impl implements ProductReturnDAO {
  /**
   * Every query, statement and transaction in this class uses this database.
   */
  private final RoomDatabase __db;

  /**
   * Reused across addProductReturn calls; it maps four getters onto the four placeholders of its
   * insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductReturn;

  /**
   * One compiled delete statement shared between calls; each use is bracketed by acquire and
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductReturnDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductReturn = new EntityInsertionAdapter<ProductReturn>(__db) {
      @Override
      public String createQuery() {
        // A clash on a unique key such as id replaces the old row. nullif(?, 0) sends NULL for an
        // id of 0, so the database picks the key when id is an integer primary key.
        return "INSERT OR REPLACE INTO `ProductReturn`(`id`,`product_code`,`product_returns_types_id`,`description`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductReturn value) {
        // Positions match the column list: 1 id, 2 product_code, 3 product_returns_types_id, 4
        // description.
        stmt.bindLong(1, value.getId());
        // product_code and description are the two string fields, and each is bound as SQL NULL
        // when absent rather than passed to bindString as null.
        if (value.getProduct_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_code());
        }
        stmt.bindLong(3, value.getProduct_returns_types_id());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductReturn";
        return _query;
      }
    };
  }

  @Override
  public void addProductReturn(ProductReturn productReturn) {
    // A failing insert never reaches setTransactionSuccessful, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductReturn.insert(productReturn);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The release in finally follows endTransaction, so the statement is handed back even when the
    // delete fails.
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
  public List<ProductReturn> getAll() {
    final String _sql = "select * from ProductReturn";
    // No arguments to bind, hence the 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name once per query; getColumnIndexOrThrow throws
      // IllegalArgumentException when the table lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfProductReturnsTypesId = _cursor.getColumnIndexOrThrow("product_returns_types_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      // getCount serves only as the initial capacity; no rows gives an empty list.
      final List<ProductReturn> _result = new ArrayList<ProductReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductReturn _item;
        _item = new ProductReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        // Either string column comes back as null when stored as SQL NULL.
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpProduct_returns_types_id;
        _tmpProduct_returns_types_id = _cursor.getLong(_cursorIndexOfProductReturnsTypesId);
        _item.setProduct_returns_types_id(_tmpProduct_returns_types_id);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception alike, so the cursor is closed and the pooled query
      // reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductReturn> getAllByExample(final int a) {
    final String _sql = "select * from ProductReturn where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to long; a missing id gives an empty list.
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfProductReturnsTypesId = _cursor.getColumnIndexOrThrow("product_returns_types_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<ProductReturn> _result = new ArrayList<ProductReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductReturn _item;
        _item = new ProductReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpProduct_returns_types_id;
        _tmpProduct_returns_types_id = _cursor.getLong(_cursorIndexOfProductReturnsTypesId);
        _item.setProduct_returns_types_id(_tmpProduct_returns_types_id);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductReturn> getAllByReturnType(final long a) {
    final String _sql = "select * from ProductReturn where product_returns_types_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Unlike the id lookups, this binds a long filter on the return type column: with a set to 3,
    // every row whose product_returns_types_id is 3 is returned, or an empty list when none is.
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfProductReturnsTypesId = _cursor.getColumnIndexOrThrow("product_returns_types_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<ProductReturn> _result = new ArrayList<ProductReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductReturn _item;
        _item = new ProductReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpProduct_returns_types_id;
        _tmpProduct_returns_types_id = _cursor.getLong(_cursorIndexOfProductReturnsTypesId);
        _item.setProduct_returns_types_id(_tmpProduct_returns_types_id);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductReturn getByExample(final int a) {
    final String _sql = "select * from ProductReturn where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfProductReturnsTypesId = _cursor.getColumnIndexOrThrow("product_returns_types_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final ProductReturn _result;
      // Reads at most the first row and returns null when nothing matches, so callers need a null
      // check.
      if(_cursor.moveToFirst()) {
        _result = new ProductReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final long _tmpProduct_returns_types_id;
        _tmpProduct_returns_types_id = _cursor.getLong(_cursorIndexOfProductReturnsTypesId);
        _result.setProduct_returns_types_id(_tmpProduct_returns_types_id);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public List<ProductReturn> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is assembled per call: two ids give where id in (?,?), one question mark per
    // element.
    _stringBuilder.append("select * from ProductReturn where id in (");
    // A null array fails here with NullPointerException.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count matches the placeholder count exactly.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids fill positions 1, 2 and so on in array order; unknown ids add no rows, repeated ids
    // match once, and the result order follows the query, not the array.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfProductReturnsTypesId = _cursor.getColumnIndexOrThrow("product_returns_types_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<ProductReturn> _result = new ArrayList<ProductReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductReturn _item_1;
        _item_1 = new ProductReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        final long _tmpProduct_returns_types_id;
        _tmpProduct_returns_types_id = _cursor.getLong(_cursorIndexOfProductReturnsTypesId);
        _item_1.setProduct_returns_types_id(_tmpProduct_returns_types_id);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
