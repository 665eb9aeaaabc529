/*
 * Stores and reads OrderStatus rows through a Room database handle. It uses one insert that
 * replaces on conflict, one shared statement that deletes every row, and four select queries that
 * copy each cursor row into a new OrderStatus. The constructor builds the insert adapter and the
 * shared delete statement once, and later calls reuse them. Both writes run inside a database
 * transaction, while the reads do not. Each read closes its cursor and returns its query to the
 * pool in a finally block, so an exception partway through a read still frees both.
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

import za.co.draratia.app.abidirect.beans.db.OrderStatus;

public class OrderStatusDAO_Impl implements OrderStatusDAO {
  /**
   * Database handle that every method uses. It supplies transactions and runs queries, and it is
   * passed to the insert adapter and the shared statement so they are tied to the same database.
   */
  private final RoomDatabase db;

  /**
   * Created once in the constructor and reused for every insert. It holds the INSERT text and the
   * mapping from an OrderStatus onto the statement's nine parameters.
   */
  private final EntityInsertionAdapter insertionAdapterOfOrderStatus;

  /**
   * Single reusable DELETE statement. Each use must acquire it and then release it, so the next
   * call can get it back.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public OrderStatusDAO_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfOrderStatus = new EntityInsertionAdapter<OrderStatus>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row whose key matches an existing row overwrites it instead of
        // failing. nullif(?, 0) turns a bound id of 0 into NULL, so an object still holding id 0
        // is inserted without an explicit id. Any other id, for example 42, is written as 42 and
        // replaces a row that already has that key.
        return "INSERT OR REPLACE INTO `OrderStatus`(`id`,`account`,`order`,`orderDate`,`message`,`description`,`amount_excl_val`,`amout_incl_vat`,`vat_amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 9 follow the column list in the query above, so reordering either
      // side breaks the mapping. The three numeric fields are bound directly. Each text field is
      // bound as NULL when its getter returns null, so a missing value is stored as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderStatus value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        stmt.bindLong(3, value.getOrder());
        if (value.getOrderDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderDate());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getAmount_excl_val() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAmount_excl_val());
        }
        if (value.getAmout_incl_vat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAmout_incl_vat());
        }
        if (value.getVat_amount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVat_amount());
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Takes no parameters, so the same statement can be reused on every call without rebinding
        // anything.
        return "delete from OrderStatus";
      }
    };
  }

  @Override
  public long addOrderStatus(OrderStatus orderStatus) {
    // The transaction makes the insert all-or-nothing. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the
    // change back.
    db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replaced row. Because of the nullif in the
      // query, an object sent with id 0 gets back the key the database assigned.
      long _result = insertionAdapterOfOrderStatus.insertAndReturnId(orderStatus);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction starts and released in finally after it ends, so the shared
    // statement goes back to this instance even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OrderStatus> getAll() {
    // Pooled query with zero bound arguments. The release in finally hands it back to the pool,
    // and the query runs outside any transaction.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from OrderStatus", 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is missing from the result, so a renamed column fails here rather than silently
      // reading the wrong cell.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAmountExclVal = _cursor.getColumnIndexOrThrow("amount_excl_val");
      final int _cursorIndexOfAmoutInclVat = _cursor.getColumnIndexOrThrow("amout_incl_vat");
      final int _cursorIndexOfVatAmount = _cursor.getColumnIndexOrThrow("vat_amount");
      // Sized to the row count up front. An empty table yields an empty list, not null.
      final List<OrderStatus> _result = new ArrayList<OrderStatus>(_cursor.getCount());
      // Each row becomes a new OrderStatus. Text columns that hold NULL come back as null strings,
      // and with Android's SQLite cursor a NULL in id, account or order reads as 0 through
      // getLong.
      while(_cursor.moveToNext()) {
        final OrderStatus _item;
        _item = new OrderStatus();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _item.setOrderDate(_tmpOrderDate);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAmount_excl_val;
        _tmpAmount_excl_val = _cursor.getString(_cursorIndexOfAmountExclVal);
        _item.setAmount_excl_val(_tmpAmount_excl_val);
        final String _tmpAmout_incl_vat;
        _tmpAmout_incl_vat = _cursor.getString(_cursorIndexOfAmoutInclVat);
        _item.setAmout_incl_vat(_tmpAmout_incl_vat);
        final String _tmpVat_amount;
        _tmpVat_amount = _cursor.getString(_cursorIndexOfVatAmount);
        _item.setVat_amount(_tmpVat_amount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderStatus> getAllByExample(int a) {
    // The int argument is widened to long for binding. Every row whose id equals it is returned,
    // so the list is empty when nothing matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from OrderStatus where id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAmountExclVal = _cursor.getColumnIndexOrThrow("amount_excl_val");
      final int _cursorIndexOfAmoutInclVat = _cursor.getColumnIndexOrThrow("amout_incl_vat");
      final int _cursorIndexOfVatAmount = _cursor.getColumnIndexOrThrow("vat_amount");
      final List<OrderStatus> _result = new ArrayList<OrderStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderStatus _item;
        _item = new OrderStatus();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _item.setOrderDate(_tmpOrderDate);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAmount_excl_val;
        _tmpAmount_excl_val = _cursor.getString(_cursorIndexOfAmountExclVal);
        _item.setAmount_excl_val(_tmpAmount_excl_val);
        final String _tmpAmout_incl_vat;
        _tmpAmout_incl_vat = _cursor.getString(_cursorIndexOfAmoutInclVat);
        _item.setAmout_incl_vat(_tmpAmout_incl_vat);
        final String _tmpVat_amount;
        _tmpVat_amount = _cursor.getString(_cursorIndexOfVatAmount);
        _item.setVat_amount(_tmpVat_amount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same id lookup as getAllByExample, but maps at most one row instead of building a
   * list.
   */
  @Override
  public OrderStatus getByExample(int a) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from OrderStatus where id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAmountExclVal = _cursor.getColumnIndexOrThrow("amount_excl_val");
      final int _cursorIndexOfAmoutInclVat = _cursor.getColumnIndexOrThrow("amout_incl_vat");
      final int _cursorIndexOfVatAmount = _cursor.getColumnIndexOrThrow("vat_amount");
      final OrderStatus _result;
      // moveToFirst is false on an empty result, so an unknown id returns null. If several rows
      // matched, only the first one is mapped.
      if(_cursor.moveToFirst()) {
        _result = new OrderStatus();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _result.setOrderDate(_tmpOrderDate);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _result.setMessage(_tmpMessage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpAmount_excl_val;
        _tmpAmount_excl_val = _cursor.getString(_cursorIndexOfAmountExclVal);
        _result.setAmount_excl_val(_tmpAmount_excl_val);
        final String _tmpAmout_incl_vat;
        _tmpAmout_incl_vat = _cursor.getString(_cursorIndexOfAmoutInclVat);
        _result.setAmout_incl_vat(_tmpAmout_incl_vat);
        final String _tmpVat_amount;
        _tmpVat_amount = _cursor.getString(_cursorIndexOfVatAmount);
        _result.setVat_amount(_tmpVat_amount);
      } else {
        // The caller must handle null here, because no row matched the given id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderStatus> getAllWithIds(long[] ids) {
    // Builds the IN list to fit the array. For ids {3, 7} the SQL becomes select * from
    // OrderStatus where id in (?,?), with 3 bound at position 1 and 7 at position 2. ids must not
    // be null, because its length is read before anything is bound.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OrderStatus where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders appended above. The pooled query is
    // sized with exactly as many slots as the loop below binds.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in array order. A duplicate id in the array takes two slots but still
    // matches its row once, because IN only tests membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAmountExclVal = _cursor.getColumnIndexOrThrow("amount_excl_val");
      final int _cursorIndexOfAmoutInclVat = _cursor.getColumnIndexOrThrow("amout_incl_vat");
      final int _cursorIndexOfVatAmount = _cursor.getColumnIndexOrThrow("vat_amount");
      final List<OrderStatus> _result = new ArrayList<OrderStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderStatus _item_1;
        _item_1 = new OrderStatus();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item_1.setOrder(_tmpOrder);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _item_1.setOrderDate(_tmpOrderDate);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item_1.setMessage(_tmpMessage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpAmount_excl_val;
        _tmpAmount_excl_val = _cursor.getString(_cursorIndexOfAmountExclVal);
        _item_1.setAmount_excl_val(_tmpAmount_excl_val);
        final String _tmpAmout_incl_vat;
        _tmpAmout_incl_vat = _cursor.getString(_cursorIndexOfAmoutInclVat);
        _item_1.setAmout_incl_vat(_tmpAmout_incl_vat);
        final String _tmpVat_amount;
        _tmpVat_amount = _cursor.getString(_cursorIndexOfVatAmount);
        _item_1.setVat_amount(_tmpVat_amount);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
