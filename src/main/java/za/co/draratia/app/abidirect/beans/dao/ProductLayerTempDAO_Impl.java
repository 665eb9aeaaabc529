/*
 * Gives access to the ProductLayerTemp table through a RoomDatabase. Inserts go through one
 * EntityInsertionAdapter, the delete reuses one SharedSQLiteStatement, and the two reads map
 * cursor rows into ProductLayer objects. Every write runs in its own transaction, which is
 * committed only if setTransactionSuccessful is reached. Every read closes its cursor and releases
 * its statement in finally.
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

import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductLayerTemp;

@SuppressWarnings("unchecked")
public class ProductLayerTempDAO_Impl implements ProductLayerTempDAO {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by the single-row and list inserts.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductLayerTemp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductLayerTempDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductLayerTemp = new EntityInsertionAdapter<ProductLayerTemp>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match bind indexes 1 to 6. nullif stores an id of 0 as NULL,
        // and OR ABORT makes a constraint violation throw.
        return "INSERT OR ABORT INTO `ProductLayerTemp`(`id`,`product_code`,`description`,`layers`,`group`,`material_group_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductLayerTemp value) {
        stmt.bindLong(1, value.getId());
        // Null strings are bound through bindNull, so the column stores SQL NULL.
        if (value.getProduct_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_code());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // layers and group are read through primitive getters and are always bound as numbers,
        // never NULL.
        stmt.bindLong(4, value.getLayers());
        stmt.bindLong(5, value.getGroup());
        if (value.getMaterial_group_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaterial_group_id());
        }
      }
    };
    // The delete statement is compiled once and then reused across deleteAll calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductLayerTemp";
        return _query;
      }
    };
  }

  @Override
  public void addProductTemp(final ProductLayerTemp productLayerTemp) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductLayerTemp.insert(productLayerTemp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addProductTempList(final List<ProductLayerTemp> productLayerTempList) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If the third of five rows aborts, the
      // exception skips setTransactionSuccessful, and none of the five rows is kept.
      __insertionAdapterOfProductLayerTemp.insert(productLayerTempList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released in finally, so it goes
    // back for reuse even if the delete fails.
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
  public List<ProductLayer> getAllProductsForOutlet() {
    // SELECT * with GROUP BY gives one row per product code. When a code has several rows, SQLite
    // does not define which row supplies the other columns.
    final String _sql = "SELECT * from ProductLayerTemp GROUP BY product_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfMaterialGroupId = _cursor.getColumnIndexOrThrow("material_group_id");
      // The list is sized to the row count, so an empty table gives an empty list.
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductLayer _item;
        _item = new ProductLayer();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item.setLayers(_tmpLayers);
        final long _tmpGroup;
        _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
        _item.setGroup(_tmpGroup);
        final String _tmpMaterial_group_id;
        _tmpMaterial_group_id = _cursor.getString(_cursorIndexOfMaterialGroupId);
        _item.setMaterial_group_id(_tmpMaterial_group_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductLayer> getProductsByWildCard(String searchText) {
    // The same text goes into both placeholders. For example, "%abc%" matches rows whose
    // description or product code contains abc.
    final String _sql = "SELECT * from ProductLayerTemp where description like ? or product_code like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null searchText makes both LIKE comparisons NULL, so no rows are returned.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfMaterialGroupId = _cursor.getColumnIndexOrThrow("material_group_id");
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductLayer _item;
        _item = new ProductLayer();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item.setLayers(_tmpLayers);
        final long _tmpGroup;
        _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
        _item.setGroup(_tmpGroup);
        final String _tmpMaterial_group_id;
        _tmpMaterial_group_id = _cursor.getString(_cursorIndexOfMaterialGroupId);
        _item.setMaterial_group_id(_tmpMaterial_group_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
