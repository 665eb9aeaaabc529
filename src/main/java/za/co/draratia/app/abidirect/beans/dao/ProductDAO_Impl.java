/*
 * Persists and reads Product rows through a Room database on behalf of ProductDAO. The constructor
 * prepares an insertion adapter that maps a Product's seven fields onto an INSERT OR REPLACE
 * statement, plus a reusable delete statement. addProduct and deleteAll each wrap their statement
 * in a transaction. The four readers share one pattern: take a pooled RoomSQLiteQuery, bind ids,
 * look up column positions, copy each cursor row into a new Product, then close the cursor and
 * release the query. getByExample yields null when nothing matches, and the list readers yield an
 * empty list.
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

import za.co.draratia.app.abidirect.beans.db.Product;

/**
 * Room implementation of ProductDAO over the Product table. Every read maps the columns id,
 * product_code, description, grouping_id, products_listings_group_id,
 * product_exclusion_group_id and hplIndicator onto a new Product.
 */
@SuppressWarnings("unchecked")
public class ProductDAO_Impl implements ProductDAO {
  /**
   * Database passed in by the caller; every write, query and transaction below runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor; addProduct reuses it for every insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProduct;

  /**
   * Reusable compiled delete statement; deleteAll borrows it with acquire and must return it with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL rather than 0. OR REPLACE deletes a row that clashes on
        // a unique key and writes this one in its place, so saving the same key twice overwrites
        // instead of throwing.
        return "INSERT OR REPLACE INTO `Product`(`id`,`product_code`,`description`,`grouping_id`,`products_listings_group_id`,`product_exclusion_group_id`,`hplIndicator`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Bind positions 1 to 7 follow the column list of the INSERT in order; adding a column
        // means changing the query and this method together.
        stmt.bindLong(1, value.getId());
        // product_code and description are the two nullable text fields, so each gets its own null
        // check; a null is bound as SQL NULL.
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
        // The three group ids are bound as longs, and hplIndicator, read back later with getInt,
        // is widened to long for bindLong.
        stmt.bindLong(4, value.getGrouping_id());
        stmt.bindLong(5, value.getProducts_listings_group_id());
        stmt.bindLong(6, value.getProduct_exclusion_group_id());
        stmt.bindLong(7, value.getHplIndicator());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Product";
        return _query;
      }
    };
  }

  @Override
  public void addProduct(Product product) {
    // The transaction makes the insert all-or-nothing. Without setTransactionSuccessful,
    // endTransaction rolls the write back, which is what happens when insert throws.
    __db.beginTransaction();
    try {
      // insert, unlike insertAndReturnId, discards the row id, so a caller of addProduct has no
      // way to learn a key assigned for an id of 0.
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction and released after endTransaction in finally,
    // so a failed delete still returns it to the shared slot.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored; deleting from an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Product getByExample(int id) {
    // The single-row id lookup; the int parameter is widened to long when bound at placeholder 1.
    final String _sql = "select * from Product where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Seven column positions are looked up by name before any row is read. A missing column
      // makes getColumnIndexOrThrow throw IllegalArgumentException rather than silently mapping
      // the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfGroupingId = _cursor.getColumnIndexOrThrow("grouping_id");
      final int _cursorIndexOfProductsListingsGroupId = _cursor.getColumnIndexOrThrow("products_listings_group_id");
      final int _cursorIndexOfProductExclusionGroupId = _cursor.getColumnIndexOrThrow("product_exclusion_group_id");
      final int _cursorIndexOfHplIndicator = _cursor.getColumnIndexOrThrow("hplIndicator");
      final Product _result;
      // Only the first row is used. If the result is empty, moveToFirst returns false and the
      // method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Product();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        // getString returns null for a NULL description, so a Product saved with no description
        // reads back the same way.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final long _tmpGrouping_id;
        _tmpGrouping_id = _cursor.getLong(_cursorIndexOfGroupingId);
        _result.setGrouping_id(_tmpGrouping_id);
        final long _tmpProducts_listings_group_id;
        _tmpProducts_listings_group_id = _cursor.getLong(_cursorIndexOfProductsListingsGroupId);
        _result.setProducts_listings_group_id(_tmpProducts_listings_group_id);
        final long _tmpProduct_exclusion_group_id;
        _tmpProduct_exclusion_group_id = _cursor.getLong(_cursorIndexOfProductExclusionGroupId);
        _result.setProduct_exclusion_group_id(_tmpProduct_exclusion_group_id);
        final int _tmpHplIndicator;
        // hplIndicator is read as an int, the type the insert bound it from.
        _tmpHplIndicator = _cursor.getInt(_cursorIndexOfHplIndicator);
        _result.setHplIndicator(_tmpHplIndicator);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building the Product throws;
      // the query must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> getAllByExample(int id) {
    // Runs the same id query as getByExample but collects every matching row. When no row has that
    // id, the result is an empty list rather than null.
    final String _sql = "select * from Product where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfGroupingId = _cursor.getColumnIndexOrThrow("grouping_id");
      final int _cursorIndexOfProductsListingsGroupId = _cursor.getColumnIndexOrThrow("products_listings_group_id");
      final int _cursorIndexOfProductExclusionGroupId = _cursor.getColumnIndexOrThrow("product_exclusion_group_id");
      final int _cursorIndexOfHplIndicator = _cursor.getColumnIndexOrThrow("hplIndicator");
      // Presized to the row count from getCount; a zero count leaves the loop body unrun and
      // returns the empty list.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpGrouping_id;
        _tmpGrouping_id = _cursor.getLong(_cursorIndexOfGroupingId);
        _item.setGrouping_id(_tmpGrouping_id);
        final long _tmpProducts_listings_group_id;
        _tmpProducts_listings_group_id = _cursor.getLong(_cursorIndexOfProductsListingsGroupId);
        _item.setProducts_listings_group_id(_tmpProducts_listings_group_id);
        final long _tmpProduct_exclusion_group_id;
        _tmpProduct_exclusion_group_id = _cursor.getLong(_cursorIndexOfProductExclusionGroupId);
        _item.setProduct_exclusion_group_id(_tmpProduct_exclusion_group_id);
        final int _tmpHplIndicator;
        _tmpHplIndicator = _cursor.getInt(_cursorIndexOfHplIndicator);
        _item.setHplIndicator(_tmpHplIndicator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> getAll() {
    // No placeholders, so the query is acquired with an argument count of 0.
    final String _sql = "select * from Product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfGroupingId = _cursor.getColumnIndexOrThrow("grouping_id");
      final int _cursorIndexOfProductsListingsGroupId = _cursor.getColumnIndexOrThrow("products_listings_group_id");
      final int _cursorIndexOfProductExclusionGroupId = _cursor.getColumnIndexOrThrow("product_exclusion_group_id");
      final int _cursorIndexOfHplIndicator = _cursor.getColumnIndexOrThrow("hplIndicator");
      // One Product is built per row in cursor order; since the SQL has no ORDER BY, callers
      // should not rely on any particular order.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpGrouping_id;
        _tmpGrouping_id = _cursor.getLong(_cursorIndexOfGroupingId);
        _item.setGrouping_id(_tmpGrouping_id);
        final long _tmpProducts_listings_group_id;
        _tmpProducts_listings_group_id = _cursor.getLong(_cursorIndexOfProductsListingsGroupId);
        _item.setProducts_listings_group_id(_tmpProducts_listings_group_id);
        final long _tmpProduct_exclusion_group_id;
        _tmpProduct_exclusion_group_id = _cursor.getLong(_cursorIndexOfProductExclusionGroupId);
        _item.setProduct_exclusion_group_id(_tmpProduct_exclusion_group_id);
        final int _tmpHplIndicator;
        _tmpHplIndicator = _cursor.getInt(_cursorIndexOfHplIndicator);
        _item.setHplIndicator(_tmpHplIndicator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> getAllWithIds(long[] ids) {
    // The IN clause gets one placeholder per id, so the SQL text changes with the array length.
    // For ids {7, 3}, the built text is "select * from Product where id in (?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Product where id in (");
    // A null array throws NullPointerException at ids.length. An empty array produces "in ()",
    // which SQLite treats as matching nothing, so an empty list is returned.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1, so in the example 7 binds to 1 and 3 to 2. Ids with no row
    // are skipped, and a repeated id yields its row once.
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfGroupingId = _cursor.getColumnIndexOrThrow("grouping_id");
      final int _cursorIndexOfProductsListingsGroupId = _cursor.getColumnIndexOrThrow("products_listings_group_id");
      final int _cursorIndexOfProductExclusionGroupId = _cursor.getColumnIndexOrThrow("product_exclusion_group_id");
      final int _cursorIndexOfHplIndicator = _cursor.getColumnIndexOrThrow("hplIndicator");
      // Sized from getCount to the number of matched rows, which can be smaller than ids.length.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item_1;
        _item_1 = new Product();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProduct_code(_tmpProduct_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final long _tmpGrouping_id;
        _tmpGrouping_id = _cursor.getLong(_cursorIndexOfGroupingId);
        _item_1.setGrouping_id(_tmpGrouping_id);
        final long _tmpProducts_listings_group_id;
        _tmpProducts_listings_group_id = _cursor.getLong(_cursorIndexOfProductsListingsGroupId);
        _item_1.setProducts_listings_group_id(_tmpProducts_listings_group_id);
        final long _tmpProduct_exclusion_group_id;
        _tmpProduct_exclusion_group_id = _cursor.getLong(_cursorIndexOfProductExclusionGroupId);
        _item_1.setProduct_exclusion_group_id(_tmpProduct_exclusion_group_id);
        final int _tmpHplIndicator;
        _tmpHplIndicator = _cursor.getInt(_cursorIndexOfHplIndicator);
        _item_1.setHplIndicator(_tmpHplIndicator);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the query returns the pooled statement even
      // when mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }
}
