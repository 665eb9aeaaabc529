/*
 * Stores and reads ListingsPlant rows (id, material_listing, product_id, sales_office) through the
 * RoomDatabase passed to the constructor. The constructor builds a reusable upsert adapter and a
 * shared delete statement. Both write methods wrap their statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a failure rolls back. Each read acquires a
 * pooled RoomSQLiteQuery, binds its arguments, looks up column indices by name, and copies each
 * row into a new ListingsPlant. Every read closes the cursor and then releases the query in
 * finally. Unlike the Listing class, the insert returns a row id to the caller.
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

import za.co.draratia.app.abidirect.beans.db.ListingsPlant;

@SuppressWarnings({"unchecked", "deprecation"})
public class ListingPlantDAO_Impl implements ListingPlantDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfListingsPlant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ListingPlantDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListingsPlant = new EntityInsertionAdapter<ListingsPlant>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE drops any row that clashes on a unique key before inserting. nullif maps an
        // id of 0 to NULL, so a ListingsPlant with id 0 is written with a NULL id instead of 0.
        return "INSERT OR REPLACE INTO `ListingsPlant`(`id`,`material_listing`,`product_id`,`sales_office`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingsPlant value) {
        // Positions 1 to 4 follow the column order in createQuery. The two string columns use
        // bindNull when their value is null.
        stmt.bindLong(1, value.getId());
        if (value.getMaterial_listing() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterial_listing());
        }
        // product_id is bound as a long with no null branch, unlike the two string columns.
        stmt.bindLong(3, value.getProduct_id());
        if (value.getSales_office() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSales_office());
        }
      }
    };
    // This statement is shared by the database object; deleteAll must pair acquire with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ListingsPlant";
        return _query;
      }
    };
  }

  @Override
  public long addListingsPlant(final ListingsPlant listingsPlant) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid SQLite reports for the inserted row. The value is
      // captured inside the try, but endTransaction in finally runs before the caller gets it, so
      // the row is committed by then. If the insert throws, nothing is returned and the
      // transaction rolls back.
      long _result = __insertionAdapterOfListingsPlant.insertAndReturnId(listingsPlant);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is released in finally after endTransaction, so it goes back to the shared
    // slot even when the delete fails.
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
  public List<ListingsPlant> getAll() {
    final String _sql = "select * from ListingsPlant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      // Capacity is the cursor's row count, so an empty table yields an empty list and never null.
      final List<ListingsPlant> _result = new ArrayList<ListingsPlant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListingsPlant _item;
        _item = new ListingsPlant();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final long _tmpProduct_id;
        _tmpProduct_id = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProduct_id(_tmpProduct_id);
        final String _tmpSales_office;
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSales_office(_tmpSales_office);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ListingsPlant> getAllByExample(int id) {
    final String _sql = "select * from ListingsPlant where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long. Every row with that id is returned, in cursor order.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final List<ListingsPlant> _result = new ArrayList<ListingsPlant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListingsPlant _item;
        _item = new ListingsPlant();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final long _tmpProduct_id;
        _tmpProduct_id = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProduct_id(_tmpProduct_id);
        final String _tmpSales_office;
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSales_office(_tmpSales_office);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ListingsPlant getByExample(int id) {
    final String _sql = "select * from ListingsPlant where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final ListingsPlant _result;
      // Only the first row is read. No match returns null, whereas getAllByExample returns an
      // empty list for the same case.
      if(_cursor.moveToFirst()) {
        _result = new ListingsPlant();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _result.setMaterial_listing(_tmpMaterial_listing);
        final long _tmpProduct_id;
        _tmpProduct_id = _cursor.getLong(_cursorIndexOfProductId);
        _result.setProduct_id(_tmpProduct_id);
        final String _tmpSales_office;
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _result.setSales_office(_tmpSales_office);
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
  public List<ListingsPlant> getAllWithIds(long[] ids) {
    // Builds one placeholder per id. For example, {2, 5} gives "select * from ListingsPlant where
    // id in (?,?)" with an argument count of 2. A null array throws at ids.length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ListingsPlant where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from position 1 in array order, matching the placeholders.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("sales_office");
      final List<ListingsPlant> _result = new ArrayList<ListingsPlant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListingsPlant _item_1;
        _item_1 = new ListingsPlant();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item_1.setMaterial_listing(_tmpMaterial_listing);
        final long _tmpProduct_id;
        _tmpProduct_id = _cursor.getLong(_cursorIndexOfProductId);
        _item_1.setProduct_id(_tmpProduct_id);
        final String _tmpSales_office;
        _tmpSales_office = _cursor.getString(_cursorIndexOfSalesOffice);
        _item_1.setSales_office(_tmpSales_office);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
