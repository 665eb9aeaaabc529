/*
 * Implements ExclusionDAO on a RoomDatabase. The single insert and the delete-all each run inside
 * their own transaction through reusable compiled statements. Every read binds its arguments to a
 * pooled RoomSQLiteQuery, walks the cursor and fills a new Exclusion per row through its setters.
 * The four columns id, material_listing, product_code and indicator appear by name in the insert
 * SQL, in bind and in each read, so adding or renaming a column means changing all of them
 * together. Cursors are closed and queries released in finally blocks, so nothing stays open after
 * a method returns, even when it throws.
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

import za.co.draratia.app.abidirect.beans.db.Exclusion;

@SuppressWarnings("unchecked")
public class ExclusionDAO_Impl implements ExclusionDAO {
  private final RoomDatabase __db;

  /**
   * Compiled INSERT OR REPLACE for Exclusion, used only by addExclusion.
   */
  private final EntityInsertionAdapter __insertionAdapterOfExclusion;

  /**
   * Reusable "delete from Exclusion" statement that deleteAll borrows and returns.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ExclusionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExclusion = new EntityInsertionAdapter<Exclusion>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, so an entity whose id is still 0 is not stored under key
        // 0; OR REPLACE drops any existing row that clashes on a key or unique column and writes
        // this one in its place.
        return "INSERT OR REPLACE INTO `Exclusion`(`id`,`material_listing`,`product_code`,`indicator`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exclusion value) {
        // Indexes 1 to 4 must follow the column order in createQuery; the two String fields are
        // null-checked because bindString rejects null, while id and indicator are primitives
        // bound as longs.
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
        stmt.bindLong(4, value.getIndicator());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Exclusion";
        return _query;
      }
    };
  }

  @Override
  public void addExclusion(Exclusion hplIndicators) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row back,
    // so a failed call leaves the table unchanged.
    __db.beginTransaction();
    try {
      // insert discards the new row id, matching the void return of addExclusion.
      __insertionAdapterOfExclusion.insert(hplIndicators);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Borrowed before the transaction and released after endTransaction in finally, so the shared
    // statement goes back even when the delete fails.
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
  public List<Exclusion> getAll() {
    final String _sql = "select * from Exclusion";
    // No arguments to bind; the pooled query is released in finally and must not be kept.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is resolved once; a missing column throws IllegalArgumentException
      // before any row is read, and the finally still closes the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      // Capacity is set to the row count; an empty table returns an empty list, not null.
      final List<Exclusion> _result = new ArrayList<Exclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Exclusion _item;
        _item = new Exclusion();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpIndicator;
        _tmpIndicator = _cursor.getLong(_cursorIndexOfIndicator);
        _item.setIndicator(_tmpIndicator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Exclusion> getAllByExample(int a) {
    final String _sql = "select * from Exclusion where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the int id as a long at the query's only placeholder; no matching row gives an empty
    // list.
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final List<Exclusion> _result = new ArrayList<Exclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Exclusion _item;
        _item = new Exclusion();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpIndicator;
        _tmpIndicator = _cursor.getLong(_cursorIndexOfIndicator);
        _item.setIndicator(_tmpIndicator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Exclusion getByExample(int a) {
    final String _sql = "select * from Exclusion where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final Exclusion _result;
      // Only the first row is used; with no match the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new Exclusion();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _result.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final long _tmpIndicator;
        _tmpIndicator = _cursor.getLong(_cursorIndexOfIndicator);
        _result.setIndicator(_tmpIndicator);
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
  public List<Exclusion> getAllWithIds(long[] ids) {
    // Builds, for example, "select * from Exclusion where id in (?,?,?)" for a three-element ids
    // array, one placeholder per element, so the argument count equals ids.length; a null array
    // fails with NullPointerException at ids.length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Exclusion where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order from index 1; rows come back in SQLite's order, not the order
    // of ids, since there is no ORDER BY.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
      final List<Exclusion> _result = new ArrayList<Exclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Exclusion _item_1;
        _item_1 = new Exclusion();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item_1.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        final long _tmpIndicator;
        _tmpIndicator = _cursor.getLong(_cursorIndexOfIndicator);
        _item_1.setIndicator(_tmpIndicator);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
