/*
 * Stores and reads ProductPalletConfig rows for the ProductPalletConfigDAO interface, using the
 * Room library on a RoomDatabase passed in at construction. The constructor builds two reusable
 * statements: an insert-or-replace adapter and a delete-all statement. The write methods run these
 * inside a transaction. Each read method binds its arguments to a pooled RoomSQLiteQuery and runs
 * it on the same database. It copies each cursor row column by column into a new
 * ProductPalletConfig through its setters, then closes the cursor and hands the query back to the
 * pool.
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

import za.co.draratia.app.abidirect.beans.db.ProductPalletConfig;

@SuppressWarnings("unchecked")
public class ProductPalletConfigDAO_Impl implements ProductPalletConfigDAO {
  /**
   * Database that every statement and query here runs against; it also owns the transactions
   * opened by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by every addProductPalletConfig call; its bind method maps the
   * entity's seven getters onto the seven placeholders of the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductPalletConfig;

  /**
   * Shared delete statement; deleteAll acquires it before use and must release it afterwards so
   * the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductPalletConfigDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductPalletConfig = new EntityInsertionAdapter<ProductPalletConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes a row that clashes on a unique key such as id and writes the new one,
        // instead of raising an error. nullif(?, 0) turns an id of 0 into NULL, so an entity with
        // id 0 gets a database-chosen key when id is an integer primary key, while a nonzero id
        // overwrites that row.
        return "INSERT OR REPLACE INTO `ProductPalletConfig`(`id`,`region_id`,`product_code`,`cases_pallet`,`cases_layer`,`layers`,`layer_pallet`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductPalletConfig value) {
        // Placeholder positions follow the column list in the query: 1 is id, 2 region_id, 3
        // product_code, 4 to 7 the count columns; changing one side without the other writes
        // values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRegion_id());
        // product_code is the only object-typed field, so it alone gets a null check; a missing
        // code is stored as SQL NULL rather than handed to bindString.
        if (value.getProduct_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_code());
        }
        stmt.bindLong(4, value.getCases_pallet());
        stmt.bindLong(5, value.getCases_layer());
        stmt.bindLong(6, value.getLayers());
        stmt.bindLong(7, value.getLayer_pallet());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductPalletConfig";
        return _query;
      }
    };
  }

  @Override
  public void addProductPalletConfig(ProductPalletConfig productPalletConfig) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back, so a failed insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductPalletConfig.insert(productPalletConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns for reuse whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ProductPalletConfig> getAll() {
    final String _sql = "select * from ProductPalletConfig";
    // The 0 is the number of arguments to bind; reads open no transaction of their own.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop, so the mapping does not
      // depend on the table's column order; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfCasesPallet = _cursor.getColumnIndexOrThrow("cases_pallet");
      final int _cursorIndexOfCasesLayer = _cursor.getColumnIndexOrThrow("cases_layer");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfLayerPallet = _cursor.getColumnIndexOrThrow("layer_pallet");
      // The row count only sizes the list; an empty table yields an empty list, never null.
      final List<ProductPalletConfig> _result = new ArrayList<ProductPalletConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductPalletConfig _item;
        _item = new ProductPalletConfig();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _item.setRegion_id(_tmpRegion_id);
        final String _tmpProduct_code;
        // getString gives null when product_code is SQL NULL, so entities read back can hold a
        // null code.
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpCases_pallet;
        _tmpCases_pallet = _cursor.getLong(_cursorIndexOfCasesPallet);
        _item.setCases_pallet(_tmpCases_pallet);
        final long _tmpCases_layer;
        _tmpCases_layer = _cursor.getLong(_cursorIndexOfCasesLayer);
        _item.setCases_layer(_tmpCases_layer);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item.setLayers(_tmpLayers);
        final long _tmpLayer_pallet;
        _tmpLayer_pallet = _cursor.getLong(_cursorIndexOfLayerPallet);
        _item.setLayer_pallet(_tmpLayer_pallet);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups run in finally, so an exception while mapping still closes the cursor and
      // returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductPalletConfig> getAllByExample(final int a) {
    final String _sql = "select * from ProductPalletConfig where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long to fill the single placeholder; the result is an empty list
    // when no row has that id.
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfCasesPallet = _cursor.getColumnIndexOrThrow("cases_pallet");
      final int _cursorIndexOfCasesLayer = _cursor.getColumnIndexOrThrow("cases_layer");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfLayerPallet = _cursor.getColumnIndexOrThrow("layer_pallet");
      final List<ProductPalletConfig> _result = new ArrayList<ProductPalletConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductPalletConfig _item;
        _item = new ProductPalletConfig();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _item.setRegion_id(_tmpRegion_id);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpCases_pallet;
        _tmpCases_pallet = _cursor.getLong(_cursorIndexOfCasesPallet);
        _item.setCases_pallet(_tmpCases_pallet);
        final long _tmpCases_layer;
        _tmpCases_layer = _cursor.getLong(_cursorIndexOfCasesLayer);
        _item.setCases_layer(_tmpCases_layer);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item.setLayers(_tmpLayers);
        final long _tmpLayer_pallet;
        _tmpLayer_pallet = _cursor.getLong(_cursorIndexOfLayerPallet);
        _item.setLayer_pallet(_tmpLayer_pallet);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductPalletConfig getByExample(final int a) {
    final String _sql = "select * from ProductPalletConfig where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfCasesPallet = _cursor.getColumnIndexOrThrow("cases_pallet");
      final int _cursorIndexOfCasesLayer = _cursor.getColumnIndexOrThrow("cases_layer");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfLayerPallet = _cursor.getColumnIndexOrThrow("layer_pallet");
      final ProductPalletConfig _result;
      // Only the first row is mapped; with no match the method returns null instead of throwing,
      // so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new ProductPalletConfig();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _result.setRegion_id(_tmpRegion_id);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final long _tmpCases_pallet;
        _tmpCases_pallet = _cursor.getLong(_cursorIndexOfCasesPallet);
        _result.setCases_pallet(_tmpCases_pallet);
        final long _tmpCases_layer;
        _tmpCases_layer = _cursor.getLong(_cursorIndexOfCasesLayer);
        _result.setCases_layer(_tmpCases_layer);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _result.setLayers(_tmpLayers);
        final long _tmpLayer_pallet;
        _tmpLayer_pallet = _cursor.getLong(_cursorIndexOfLayerPallet);
        _result.setLayer_pallet(_tmpLayer_pallet);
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
  public List<ProductPalletConfig> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is rebuilt on each call because the IN list grows with the array: for ids {4, 9}
    // appendPlaceholders adds two comma-separated question marks, giving where id in (?,?).
    _stringBuilder.append("select * from ProductPalletConfig where id in (");
    // A null array throws NullPointerException here, before any query is built.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of placeholders, so every index bound below exists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order from position 1 upward; in the example, 4 goes to 1 and 9 to 2. Ids
    // with no row add nothing, a repeated id still matches its row once, and rows come back in
    // query order rather than array order.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfCasesPallet = _cursor.getColumnIndexOrThrow("cases_pallet");
      final int _cursorIndexOfCasesLayer = _cursor.getColumnIndexOrThrow("cases_layer");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfLayerPallet = _cursor.getColumnIndexOrThrow("layer_pallet");
      final List<ProductPalletConfig> _result = new ArrayList<ProductPalletConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductPalletConfig _item_1;
        _item_1 = new ProductPalletConfig();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _item_1.setRegion_id(_tmpRegion_id);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        final long _tmpCases_pallet;
        _tmpCases_pallet = _cursor.getLong(_cursorIndexOfCasesPallet);
        _item_1.setCases_pallet(_tmpCases_pallet);
        final long _tmpCases_layer;
        _tmpCases_layer = _cursor.getLong(_cursorIndexOfCasesLayer);
        _item_1.setCases_layer(_tmpCases_layer);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item_1.setLayers(_tmpLayers);
        final long _tmpLayer_pallet;
        _tmpLayer_pallet = _cursor.getLong(_cursorIndexOfLayerPallet);
        _item_1.setLayer_pallet(_tmpLayer_pallet);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
