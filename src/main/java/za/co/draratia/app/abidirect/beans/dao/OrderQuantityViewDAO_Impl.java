/*
 * Carries out the OrderQuantityViewDAO queries against a Room database; it has a bulk delete and
 * four reads but no insert. The delete reuses one shared statement built in the constructor and
 * runs inside a transaction that rolls back if the statement throws. Each read binds its id
 * arguments and maps each cursor row into a new OrderQuantityView from the id, account and
 * quantity columns. It then closes the cursor and releases the query in a finally block.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderQuantityView;

@SuppressWarnings({"unchecked", "deprecation"})
public class OrderQuantityViewDAO_Impl implements OrderQuantityViewDAO {
  private final RoomDatabase __db;

  // A shared delete statement that deleteAll acquires for each call and releases afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderQuantityViewDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OrderQuantityView";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after it ends; the finally
    // block makes sure of both even if the delete fails.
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

  // Reads every row; an empty table gives an empty list.
  @Override
  public List<OrderQuantityView> getAll() {
    final String _sql = "select * from OrderQuantityView";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only three columns are looked up. Any other column in the result is left unread, and a
      // missing one makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final List<OrderQuantityView> _result = new ArrayList<OrderQuantityView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderQuantityView _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAccount;
        // account is read with getLong and stored on the view object as a number.
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item = new OrderQuantityView();
        _item.setId(_tmpId);
        _item.setAccount(_tmpAccount);
        _item.setQuantity(_tmpQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose id equals a, as a list. The int is bound as a long at placeholder 1,
  // and no match gives an empty list.
  @Override
  public List<OrderQuantityView> getAllByExample(final int a) {
    final String _sql = "select * from OrderQuantityView where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final List<OrderQuantityView> _result = new ArrayList<OrderQuantityView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderQuantityView _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item = new OrderQuantityView();
        _item.setId(_tmpId);
        _item.setAccount(_tmpAccount);
        _item.setQuantity(_tmpQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same filter as getAllByExample but returns only the first matching row, or null when
  // no row matches.
  @Override
  public OrderQuantityView getByExample(final int a) {
    final String _sql = "select * from OrderQuantityView where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final OrderQuantityView _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result = new OrderQuantityView();
        _result.setId(_tmpId);
        _result.setAccount(_tmpAccount);
        _result.setQuantity(_tmpQuantity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds an IN list with one placeholder per id and binds the ids in array order, so two ids
  // give "in (?,?)" bound at positions 1 and 2. ids must not be null, because its length is read
  // first.
  @Override
  public List<OrderQuantityView> getAllWithIds(final long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OrderQuantityView where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final List<OrderQuantityView> _result = new ArrayList<OrderQuantityView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderQuantityView _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item_1 = new OrderQuantityView();
        _item_1.setId(_tmpId);
        _item_1.setAccount(_tmpAccount);
        _item_1.setQuantity(_tmpQuantity);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs whether the mapping succeeds or throws, so the cursor is closed and the acquired
      // query is released on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
