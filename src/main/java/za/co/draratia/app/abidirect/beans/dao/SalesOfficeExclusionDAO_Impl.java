/*
 * Reads and writes SalesOfficeExclusion rows through a RoomDatabase, implementing
 * SalesOfficeExclusionDAO with hand-bound SQL. The constructor builds two reusable pieces once: an
 * insertion adapter and a shared delete statement. The write methods run these inside transactions
 * on the same database. The read methods each acquire a RoomSQLiteQuery, bind any arguments, walk
 * the resulting Cursor and copy the four columns into new SalesOfficeExclusion objects. Each read
 * then closes the cursor and releases the query in a finally block, so both are freed even when
 * mapping throws.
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

import za.co.draratia.app.abidirect.beans.db.SalesOfficeExclusion;

@SuppressWarnings({"unchecked", "deprecation"})
public class SalesOfficeExclusionDAO_Impl implements SalesOfficeExclusionDAO {
  // Database that every statement runs against; the adapter and shared statement built in the
  // constructor are tied to this same instance.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the mapping from entity getters to its four
  // parameters; only addSalesOfficeExclusion uses it.
  private final EntityInsertionAdapter __insertionAdapterOfSalesOfficeExclusion;

  // Reusable delete statement; deleteAll must release what it acquires so that later calls can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SalesOfficeExclusionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesOfficeExclusion = new EntityInsertionAdapter<SalesOfficeExclusion>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity whose id was never set is written
        // without an explicit id; with OR REPLACE, a row that breaks a uniqueness constraint is
        // removed and this one is written in its place.
        return "INSERT OR REPLACE INTO `SalesOfficeExclusion`(`id`,`sales_office`,`delivery_location`,`products`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesOfficeExclusion value) {
        // Parameter indexes are 1-based and follow the INSERT column order: id, sales_office,
        // delivery_location, products. Reordering one side without the other writes values into
        // the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSales_office());
        stmt.bindLong(3, value.getDelivery_location());
        stmt.bindLong(4, value.getProducts());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from SalesOfficeExclusion";
      }
    };
  }

  @Override
  public void addSalesOfficeExclusion(SalesOfficeExclusion salesOfficeExclusion) {
    // The insert runs in its own transaction: if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalesOfficeExclusion.insert(salesOfficeExclusion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released only after endTransaction in
    // finally, so it is handed back even if the delete fails.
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
  public List<SalesOfficeExclusion> getAll() {
    final String _sql = "select * from SalesOfficeExclusion";
    // The query has no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSales_office = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfDelivery_location = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<SalesOfficeExclusion> _result = new ArrayList<SalesOfficeExclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesOfficeExclusion _item;
        _item = new SalesOfficeExclusion();
        final int _tmpId;
        // Each column is read with getInt by its cached index and handed to the matching setter on
        // a fresh object, one object per row.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSales_office;
        _tmpSales_office = _cursor.getInt(_cursorIndexOfSales_office);
        _item.setSales_office(_tmpSales_office);
        final int _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getInt(_cursorIndexOfDelivery_location);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpProducts;
        _tmpProducts = _cursor.getInt(_cursorIndexOfProducts);
        _item.setProducts(_tmpProducts);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so an exception while
      // mapping rows leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesOfficeExclusion> getAllByExample(int id) {
    // Uses the same SQL as getSalesOfficeExclusion; it returns an empty list when no row has that
    // id.
    final String _sql = "select * from SalesOfficeExclusion where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; index 1 is the single ? in the query.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSales_office = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfDelivery_location = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
      final List<SalesOfficeExclusion> _result = new ArrayList<SalesOfficeExclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesOfficeExclusion _item;
        _item = new SalesOfficeExclusion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSales_office;
        _tmpSales_office = _cursor.getInt(_cursorIndexOfSales_office);
        _item.setSales_office(_tmpSales_office);
        final int _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getInt(_cursorIndexOfDelivery_location);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpProducts;
        _tmpProducts = _cursor.getInt(_cursorIndexOfProducts);
        _item.setProducts(_tmpProducts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesOfficeExclusion> getSalesOfficeExclusion(int id) {
    // The SQL and mapping are identical to getAllByExample; both return every row whose id equals
    // the argument, as a list that may be empty.
    final String _sql = "select * from SalesOfficeExclusion where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSales_office = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfDelivery_location = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
      final List<SalesOfficeExclusion> _result = new ArrayList<SalesOfficeExclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesOfficeExclusion _item;
        _item = new SalesOfficeExclusion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSales_office;
        _tmpSales_office = _cursor.getInt(_cursorIndexOfSales_office);
        _item.setSales_office(_tmpSales_office);
        final int _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getInt(_cursorIndexOfDelivery_location);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpProducts;
        _tmpProducts = _cursor.getInt(_cursorIndexOfProducts);
        _item.setProducts(_tmpProducts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SalesOfficeExclusion getByExample(int id) {
    final String _sql = "select * from SalesOfficeExclusion where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSales_office = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfDelivery_location = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
      final SalesOfficeExclusion _result;
      // Only the first row is mapped; when nothing matches, moveToFirst returns false and the
      // method returns null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new SalesOfficeExclusion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpSales_office;
        _tmpSales_office = _cursor.getInt(_cursorIndexOfSales_office);
        _result.setSales_office(_tmpSales_office);
        final int _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getInt(_cursorIndexOfDelivery_location);
        _result.setDelivery_location(_tmpDelivery_location);
        final int _tmpProducts;
        _tmpProducts = _cursor.getInt(_cursorIndexOfProducts);
        _result.setProducts(_tmpProducts);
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
  public List<SalesOfficeExclusion> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built per call because the number of ids varies: for ids {3, 7},
    // appendPlaceholders adds "?,?", giving "... where id in (?,?)".
    _stringBuilder.append("select * from SalesOfficeExclusion where id in (");
    // A null array throws NullPointerException here, before any query is built.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind slot per id; the query is acquired with exactly this count so that every
    // placeholder receives a value.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order from index 1, so {3, 7} puts 3 in slot 1 and 7 in slot 2; a
    // repeated id only repeats a value in the IN list and does not return a row twice.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSales_office = _cursor.getColumnIndexOrThrow("sales_office");
      final int _cursorIndexOfDelivery_location = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
      // No matching ids gives an empty list; the cursor is closed and the query released in
      // finally, as in the other reads.
      final List<SalesOfficeExclusion> _result = new ArrayList<SalesOfficeExclusion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesOfficeExclusion _item_1;
        _item_1 = new SalesOfficeExclusion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpSales_office;
        _tmpSales_office = _cursor.getInt(_cursorIndexOfSales_office);
        _item_1.setSales_office(_tmpSales_office);
        final int _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getInt(_cursorIndexOfDelivery_location);
        _item_1.setDelivery_location(_tmpDelivery_location);
        final int _tmpProducts;
        _tmpProducts = _cursor.getInt(_cursorIndexOfProducts);
        _item_1.setProducts(_tmpProducts);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
