/*
 * Implements StockTakeHistoryDAO on a RoomDatabase with explicit SQL read through Android cursors.
 * The constructor prepares two reusable statements, an insertion adapter and a shared delete, and
 * the two write methods run these inside a database transaction. Every read acquires a pooled
 * RoomSQLiteQuery, binds its arguments starting at index 1, and runs it. It then copies each
 * cursor row into a new StockTakeHistory through its setters. Finally, in a finally block, it
 * closes the cursor and releases the query.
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

import za.co.draratia.app.abidirect.beans.db.StockTakeHistory;

@SuppressWarnings("unchecked")
public class StockTakeHistoryDAO_Impl implements StockTakeHistoryDAO {
  /**
   * Database that every statement and query here runs on, fixed at construction.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by addStockTakeHistory, reused across
   * calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStockTakeHistory;

  /**
   * Lets deleteAll acquire an already compiled delete statement and hand it back afterwards,
   * rather than preparing it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StockTakeHistoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockTakeHistory = new EntityInsertionAdapter<StockTakeHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row that clashes on a key. nullif turns an id of 0
        // into NULL, so an entity with id 0 does not overwrite a row keyed 0, and the table
        // supplies the key where id is an integer primary key. The column order here must match
        // the bind indexes in bind.
        return "INSERT OR REPLACE INTO `StockTakeHistory`(`id`,`quantity`,`account`,`productCode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockTakeHistory value) {
        // Indexes 1 to 4 follow the column list above. For example, an entity with id 0, quantity
        // 5, account 12 and a null code binds 0, 5, 12 and NULL, and nullif then inserts a NULL
        // id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQuantity());
        stmt.bindLong(3, value.getAccount());
        // A null product code goes through bindNull, because the framework bindString rejects null
        // with IllegalArgumentException.
        if (value.getProductCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductCode());
        }
      }
    };
    // acquire hands out the compiled delete statement and release returns it for the next caller.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from StockTakeHistory";
        return _query;
      }
    };
  }

  @Override
  public void addStockTakeHistory(StockTakeHistory stockTakeHistory) {
    // endTransaction commits only if setTransactionSuccessful has run. If insert throws, the write
    // is rolled back and the transaction is still closed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStockTakeHistory.insert(stockTakeHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction and released in finally, after endTransaction.
    // It therefore goes back for reuse even when the delete throws.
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
  public List<StockTakeHistory> getAll() {
    final String _sql = "select * from StockTakeHistory";
    // Acquires a pooled query with no argument slots. It must be released, which happens in
    // finally together with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      // The capacity is the row count, so the list does not grow while it fills. An empty table
      // gives an empty list, not null.
      final List<StockTakeHistory> _result = new ArrayList<StockTakeHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeHistory _item;
        _item = new StockTakeHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpProductCode;
        // getString returns null for a NULL productCode, and that null is stored on the item
        // unchanged.
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StockTakeHistory> getAllByExample(int a) {
    final String _sql = "select * from StockTakeHistory where id = ?";
    // One argument slot. The int id is widened to long by bindLong at index 1, the only
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final List<StockTakeHistory> _result = new ArrayList<StockTakeHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeHistory _item;
        _item = new StockTakeHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StockTakeHistory> getStockTakeHistory(int a) {
    // Same SQL and row mapping as getAllByExample, so both return equal lists for the same id.
    final String _sql = "select * from StockTakeHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final List<StockTakeHistory> _result = new ArrayList<StockTakeHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeHistory _item;
        _item = new StockTakeHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StockTakeHistory getByExample(int a) {
    final String _sql = "select * from StockTakeHistory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final StockTakeHistory _result;
      // Only the first row is mapped. If the query finds none, moveToFirst is false and the method
      // returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new StockTakeHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmpProductCode);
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
  public List<StockTakeHistory> getAllWithIds(long[] ids) {
    // The IN list is built per call with one placeholder per id. For ids {4, 9, 12} the text ends
    // "in (?,?,?)", and the loop below binds 4, 9 and 12 at indexes 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from StockTakeHistory where id in (");
    // A null array throws NullPointerException here, before any query is acquired.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The slot count equals the id count, so the pooled query has exactly as many arguments as
    // placeholders.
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
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final List<StockTakeHistory> _result = new ArrayList<StockTakeHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable over ids above.
        final StockTakeHistory _item_1;
        _item_1 = new StockTakeHistory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item_1.setQuantity(_tmpQuantity);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item_1.setProductCode(_tmpProductCode);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so neither the cursor nor the pooled query is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }
}
