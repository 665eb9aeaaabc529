/*
 * Stores and reads Listing rows (id, material_listing, product_code) through the RoomDatabase
 * passed to the constructor. The constructor builds two write objects once and they are reused: an
 * insertion adapter that upserts one entity, and a shared delete statement. Each write runs inside
 * beginTransaction, setTransactionSuccessful and endTransaction, so a failure rolls it back. Each
 * read acquires a pooled RoomSQLiteQuery, binds any arguments, and copies each cursor row into a
 * new Listing. Every read closes the cursor and releases the query in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.Listing;

@SuppressWarnings({"unchecked", "deprecation"})
public class ListingDAO_Impl implements ListingDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfListing;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ListingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter owns the upsert: for each entity it calls bind to fill the statement and then
    // executes it.
    this.__insertionAdapterOfListing = new EntityInsertionAdapter<Listing>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that clashes on a unique key and writes the new one.
        // nullif turns an id of 0 into NULL, so id 0 stores a NULL id, while id 7 overwrites a row
        // with id 7 if one exists.
        return "INSERT OR REPLACE INTO `Listing`(`id`,`material_listing`,`product_code`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Listing value) {
        // Parameter positions 1 to 3 follow the column list in createQuery. Null strings go
        // through bindNull so the column stores SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getMaterial_listing() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterial_listing());
        }
        if (value.getProduct_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_code());
        }
      }
    };
    // The delete statement is shared by the database object; deleteAll borrows it with acquire and
    // must hand it back with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Listing";
        return _query;
      }
    };
  }

  @Override
  public void addListing(final Listing listing) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfListing.insert(listing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released last in finally, after
    // endTransaction. This returns it to the shared slot even when the delete throws.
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
  public List<Listing> getAll() {
    final String _sql = "select * from Listing";
    // The query takes zero arguments. The pooled query must be released after use, which the
    // finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the result lacks a column. Indices are looked up by name,
      // so the order of columns in the SELECT does not matter.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      // The list is sized to the row count, so it never grows while filling. With no rows the
      // method returns an empty list, never null.
      final List<Listing> _result = new ArrayList<Listing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Listing _item;
        _item = new Listing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Listing> getAllByExample(int id) {
    final String _sql = "select * from Listing where id = ?";
    // The int id is widened to long for binding. Every row whose id equals the argument goes into
    // the list, and no match gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final List<Listing> _result = new ArrayList<Listing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Listing _item;
        _item = new Listing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Listing getByExample(int id) {
    final String _sql = "select * from Listing where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final Listing _result;
      // Only the first matching row is copied and any later rows are ignored. With no match the
      // method returns null rather than an empty Listing.
      if(_cursor.moveToFirst()) {
        _result = new Listing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _result.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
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
  public List<Listing> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per array element. For example, ids {4, 9, 12} gives
    // "select * from Listing where id in (?,?,?)". A null array throws at ids.length.
    _stringBuilder.append("select * from Listing where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound from position 1 in array order, so 4, 9 and 12 land at positions 1, 2 and
    // 3. Repeated ids do not repeat rows, because IN only tests membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final List<Listing> _result = new ArrayList<Listing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Listing _item_1;
        _item_1 = new Listing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item_1.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Listing> getMaterialListing() {
    // DISTINCT compares all three selected columns together. Rows that share material_listing but
    // differ in id or product_code all come back as separate Listings.
    final String _sql = "select distinct material_listing, id, product_code from Listing";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final List<Listing> _result = new ArrayList<Listing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Listing _item;
        _item = new Listing();
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
