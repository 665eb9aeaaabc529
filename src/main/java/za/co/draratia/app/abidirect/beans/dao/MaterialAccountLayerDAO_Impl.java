/*
 * Implements MaterialAccountLayerDAO over a shared RoomDatabase. Inserts bind a
 * MaterialAccountLayer into a cached INSERT OR REPLACE, and deleteAll runs a cached delete; both
 * run inside a transaction that rolls back if the statement throws. The lookup binds its two
 * arguments into a pooled query, maps at most one row, and closes the cursor and releases the
 * query in finally.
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

import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;

/**
 * Room implementation of MaterialAccountLayerDAO: the products that an outlet account orders in
 * whole layers.
 */
@SuppressWarnings("unchecked")
public class MaterialAccountLayerDAO_Impl implements MaterialAccountLayerDAO {
  private final RoomDatabase __db;

  /**
   * Supplies the insert SQL and binds id, account and product code to slots 1 to 3 in column
   * order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMaterialAccountLayer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MaterialAccountLayerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialAccountLayer = new EntityInsertionAdapter<MaterialAccountLayer>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so SQLite assigns a new key; any other id replaces the
        // row already holding that key.
        return "INSERT OR REPLACE INTO `MaterialAccountLayer`(`id`,`account`,`product_code`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialAccountLayer value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        // A null product code is stored as SQL NULL.
        if (value.getProduct_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_code());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaterialAccountLayer";
        return _query;
      }
    };
  }

  @Override
  public void addMaterialAccountLayer(MaterialAccountLayer materialAccountLayer) {
    // insert discards the rowid SQLite reports, so a row written with id 0 gets a key the caller
    // is not told.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterialAccountLayer.insert(materialAccountLayer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared delete statement is acquired here and released in finally once the transaction
    // ends.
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
  public MaterialAccountLayer getByProductCodeAndAccount(String productCode, long account) {
    final String _sql = "select * from MaterialAccountLayer where product_code = ? and account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With a null product code the filter becomes product_code = NULL, which SQL never treats as
    // true, so the result is null.
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    // Slots follow the order of the placeholders in the SQL: product code first, account second.
    _argIndex = 2;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final MaterialAccountLayer _result;
      // Only the first matching row is mapped; null when there is none.
      if(_cursor.moveToFirst()) {
        _result = new MaterialAccountLayer();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
