/*
 * Stores, deletes and reads Ullage rows (id, orderId, productCode, quantity, reasonCode) through a
 * Room database for the UllageDAO interface. The constructor must build the insert adapter and the
 * shared delete statement before any method runs, and both are reused on every call. Writes run
 * inside a transaction on the same database, so a failure leaves the table as it was. Reads
 * acquire a RoomSQLiteQuery, bind any arguments from index 1, turn each cursor row into a new
 * Ullage through its setters, and in a finally block close the cursor and release the query.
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

import za.co.draratia.app.abidirect.beans.db.Ullage;

@SuppressWarnings("unchecked")
public class UllageDAO_Impl implements UllageDAO {
  /**
   * Database that runs every statement here and whose transactions wrap both writes.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by addUllage to bind and run the insert for a single
   * Ullage.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUllage;

  /**
   * Reusable delete statement: each deleteAll call acquires it and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UllageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUllage = new EntityInsertionAdapter<Ullage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL and any other id as given; with OR REPLACE, an
        // Ullage with id 7 overwrites a row that clashes with it on a unique key instead of
        // failing.
        return "INSERT OR REPLACE INTO `Ullage`(`id`,`orderId`,`productCode`,`quantity`,`reasonCode`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ullage value) {
        // Indexes are 1-based and must follow the column order in the INSERT above; the string
        // fields may be null and are then bound with bindNull.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderId());
        if (value.getProductCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductCode());
        }
        stmt.bindLong(4, value.getQuantity());
        if (value.getReasonCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReasonCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every Ullage row is removed.
        final String _query = "delete from Ullage";
        return _query;
      }
    };
  }

  @Override
  public long addUllage(Ullage ullage) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUllage.insertAndReturnId(ullage);
      // Marking success before endTransaction commits; if the insert throws, this line is skipped
      // and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction begins and released in the finally block after it ends, so
    // the shared statement goes back even when the delete throws.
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
  public List<Ullage> getAll() {
    final String _sql = "select * from Ullage";
    // The query has no placeholders, so it takes 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      // Sized to the cursor's row count; an empty table gives an empty list, not null.
      final List<Ullage> _result = new ArrayList<Ullage>(_cursor.getCount());
      // Column indexes are looked up once above; each row becomes a new Ullage with its fields
      // copied by those indexes.
      while(_cursor.moveToNext()) {
        final Ullage _item;
        _item = new Ullage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpProductCode;
        // getString returns null for a NULL column, so a productCode or reasonCode bound as null
        // on insert comes back as null.
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReasonCode(_tmpReasonCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ullage> getAllByExample(int id) {
    // Same SQL and row mapping as getUllage and getByExample; this one returns every matching row
    // as a list.
    final String _sql = "select * from Ullage where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; argument index 1 matches the single placeholder.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      final List<Ullage> _result = new ArrayList<Ullage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ullage _item;
        _item = new Ullage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReasonCode(_tmpReasonCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ullage> getUllage(int id) {
    // Same SQL and mapping as getAllByExample.
    final String _sql = "select * from Ullage where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      final List<Ullage> _result = new ArrayList<Ullage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ullage _item;
        _item = new Ullage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReasonCode(_tmpReasonCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ullage getByExample(int id) {
    final String _sql = "select * from Ullage where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      final Ullage _result;
      // moveToFirst returns false on an empty result, which takes the null branch; any further
      // rows are not read.
      if(_cursor.moveToFirst()) {
        _result = new Ullage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmpProductCode);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        _result.setReasonCode(_tmpReasonCode);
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
  public List<Ullage> getAllWithIds(long[] ids) {
    // Builds the IN list with one placeholder per id; for ids {4, 9} the SQL becomes "select *
    // from Ullage where id in (?,?)". A null array throws NullPointerException at ids.length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Ullage where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the number of ids, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id in array order from index 1; for {4, 9}, 4 goes to index 1 and 9 to index 2.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      // A row matches the IN list at most once, so an id repeated in the array does not repeat its
      // row in the result.
      final List<Ullage> _result = new ArrayList<Ullage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ullage _item_1;
        _item_1 = new Ullage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item_1.setOrderId(_tmpOrderId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProductCode(_tmpProductCode);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item_1.setQuantity(_tmpQuantity);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        _item_1.setReasonCode(_tmpReasonCode);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cursor first, then query, as in the other read methods.
      _cursor.close();
      _statement.release();
    }
  }
}
