/*
 * Stores and reads OrderReturn rows through Room, mapping each row's id, orderId, returnTypeId,
 * productCode and quantityOrdered columns to and from OrderReturn objects. Writes go through two
 * statements built once in the constructor: a reusable insert adapter and a pooled delete
 * statement. Each write runs inside its own transaction. Each read acquires a pooled
 * RoomSQLiteQuery, binds any arguments, walks the cursor and, in a finally block, closes the
 * cursor and releases the query.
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

import za.co.draratia.app.abidirect.beans.db.OrderReturn;

@SuppressWarnings("unchecked")
public class OrderReturnDAO_Impl implements OrderReturnDAO {
  /**
   * The one database every statement and query here runs against; it also opens and closes the
   * transactions.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it supplies the SQL and binds an OrderReturn's fields
   * to its five placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrderReturn;

  /**
   * Pooled statement for deleteAll; each call must acquire it and later release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderReturnDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderReturn = new EntityInsertionAdapter<OrderReturn>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity with id 0 can get a key assigned
        // where id is the table's integer primary key. OR REPLACE swaps out any row whose key
        // already matches instead of failing.
        return "INSERT OR REPLACE INTO `OrderReturn`(`id`,`orderId`,`returnTypeId`,`productCode`,`quantityOrdered`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderReturn value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderId());
        stmt.bindLong(3, value.getReturnTypeId());
        // A null product code goes in as SQL NULL through bindNull rather than through bindString.
        if (value.getProductCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductCode());
        }
        stmt.bindLong(5, value.getQuantityOrdered());
      }
    };
    // No arguments, so the one statement can be shared across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OrderReturn";
        return _query;
      }
    };
  }

  @Override
  public long addOrderReturn(OrderReturn orderReturn) {
    // The insert commits only if setTransactionSuccessful is reached; an exception skips it, and
    // endTransaction then rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the new row id, which may come from the table when the bound id was 0.
      long _result = __insertionAdapterOfOrderReturn.insertAndReturnId(orderReturn);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction opens and released after it ends, so the statement goes back
    // to the pool even if the delete throws.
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
  public List<OrderReturn> getAll() {
    final String _sql = "select * from OrderReturn";
    final int _argCount = 0;
    // Borrows a pooled query object sized for zero bound arguments; it must be released once
    // reading is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop; a missing column throws instead of
      // reading the wrong value.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("returnTypeId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantityOrdered = _cursor.getColumnIndexOrThrow("quantityOrdered");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<OrderReturn> _result = new ArrayList<OrderReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderReturn _item;
        _item = new OrderReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpReturnTypeId;
        _tmpReturnTypeId = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item.setReturnTypeId(_tmpReturnTypeId);
        final String _tmpProductCode;
        // getString returns null for a NULL column, which is the case that bindNull writes.
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final int _tmpQuantityOrdered;
        _tmpQuantityOrdered = _cursor.getInt(_cursorIndexOfQuantityOrdered);
        _item.setQuantityOrdered(_tmpQuantityOrdered);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and query release sit in finally so both happen even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderReturn> getAllByExample(final int id) {
    // Same query as getByExample, but every matching row is returned in a list, which is empty
    // when no id matches.
    final String _sql = "select * from OrderReturn where id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("returnTypeId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantityOrdered = _cursor.getColumnIndexOrThrow("quantityOrdered");
      final List<OrderReturn> _result = new ArrayList<OrderReturn>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderReturn _item;
        _item = new OrderReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpReturnTypeId;
        _tmpReturnTypeId = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item.setReturnTypeId(_tmpReturnTypeId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final int _tmpQuantityOrdered;
        _tmpQuantityOrdered = _cursor.getInt(_cursorIndexOfQuantityOrdered);
        _item.setQuantityOrdered(_tmpQuantityOrdered);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderReturn getByExample(final int id) {
    // The int argument is bound as a long to match the id column.
    final String _sql = "select * from OrderReturn where id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("returnTypeId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantityOrdered = _cursor.getColumnIndexOrThrow("quantityOrdered");
      final OrderReturn _result;
      // Only the first row is read; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new OrderReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final long _tmpReturnTypeId;
        _tmpReturnTypeId = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _result.setReturnTypeId(_tmpReturnTypeId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmpProductCode);
        final int _tmpQuantityOrdered;
        _tmpQuantityOrdered = _cursor.getInt(_cursorIndexOfQuantityOrdered);
        _result.setQuantityOrdered(_tmpQuantityOrdered);
      } else {
        // No row with that id gives null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderReturn> getAllWithIds(final long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OrderReturn where id in (");
    final int _inputSize = ids.length;
    // Writes one comma-separated placeholder per array element; for ids {4, 9, 9} the SQL ends in
    // "in (?,?,?)". An empty array gives "in ()", which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, so it follows the array length; a
    // null array fails earlier, at ids.length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // SQL arguments start at index 1, so the values go into slots 1 through n in array order.
    // Repeated ids still return each row only once, because IN only tests membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfReturnTypeId = _cursor.getColumnIndexOrThrow("returnTypeId");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfQuantityOrdered = _cursor.getColumnIndexOrThrow("quantityOrdered");
      final List<OrderReturn> _result = new ArrayList<OrderReturn>(_cursor.getCount());
      // With no ORDER BY, rows come back in whatever order the database returns, not in the order
      // of ids.
      while(_cursor.moveToNext()) {
        final OrderReturn _item_1;
        _item_1 = new OrderReturn();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item_1.setOrderId(_tmpOrderId);
        final long _tmpReturnTypeId;
        _tmpReturnTypeId = _cursor.getLong(_cursorIndexOfReturnTypeId);
        _item_1.setReturnTypeId(_tmpReturnTypeId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProductCode(_tmpProductCode);
        final int _tmpQuantityOrdered;
        _tmpQuantityOrdered = _cursor.getInt(_cursorIndexOfQuantityOrdered);
        _item_1.setQuantityOrdered(_tmpQuantityOrdered);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
