/*
 * Stores and reads OrderMain rows through a Room database: one insert that writes an order or
 * replaces a row it conflicts with, one bulk delete, and four reads that differ only in their
 * WHERE clause and in returning a list or a single row. Writes run inside a transaction that is
 * ended in a finally block, so a failed statement is rolled back rather than committed. Each read
 * builds a query, binds its arguments, maps every cursor row field by field into a new OrderMain,
 * then closes the cursor and releases the query even when mapping throws. The insert adapter and
 * the delete statement are built once in the constructor and reused on every call.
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

import za.co.draratia.app.abidirect.beans.db.OrderMain;

@SuppressWarnings({"unchecked", "deprecation"})
public class OrderMainDAO_Impl implements OrderMainDAO {
  // The database that every query and transaction here runs against; it also supplies the cursors
  // that the read methods must close.
  private final RoomDatabase __db;

  // Built once in the constructor, it holds the insert SQL and the step that binds an OrderMain to
  // it, and addOrderMain writes through it.
  private final EntityInsertionAdapter __insertionAdapterOfOrderMain;

  // A reusable statement that deletes every row; deleteAll borrows it with acquire and must hand
  // it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderMainDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderMain = new EntityInsertionAdapter<OrderMain>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL for an id of 0 and the given id otherwise, so an order whose id
        // was never set is written without an id of its own. A set id, say 42, is written as 42,
        // and under INSERT OR REPLACE any row it conflicts with is replaced instead of raising an
        // error.
        return "INSERT OR REPLACE INTO `OrderMain`(`id`,`employeeNr`,`account`,`date`,`orderDate`,`delivery`,`comments`,`po`,`reasonCode`,`returns`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderMain value) {
        // Placeholders are 1-based and follow the column list in createQuery: id is 1, employeeNr
        // is 2, and so on through returns at 10. Adding or reordering a column means changing both
        // places together.
        stmt.bindLong(1, value.getId());
        // Each string field is bound as SQL NULL when its getter returns null and as text
        // otherwise; the same pattern repeats for positions 3 to 9.
        if (value.getEmployeeNr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeNr());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccount());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getOrderDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrderDate());
        }
        if (value.getDelivery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDelivery());
        }
        if (value.getComments() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComments());
        }
        if (value.getPo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPo());
        }
        if (value.getReasonCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReasonCode());
        }
        // returns is a number bound with bindLong, so it has no null branch.
        stmt.bindLong(10, value.getReturns());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every OrderMain row is removed.
        final String _query = "delete from OrderMain";
        return _query;
      }
    };
  }

  // Returns the id of the inserted row as reported by insertAndReturnId. If the insert throws,
  // setTransactionSuccessful is skipped, so endTransaction in the finally block rolls the write
  // back and the exception reaches the caller.
  @Override
  public long addOrderMain(final OrderMain orderMain) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrderMain.insertAndReturnId(orderMain);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction opens and released after it ends in the
    // finally block, so the shared statement is handed back even when the delete throws.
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

  // Returns every row as one new OrderMain per row, in cursor order; an empty table gives an empty
  // list, never null.
  @Override
  public List<OrderMain> getAll() {
    final String _sql = "select * from OrderMain";
    // The 0 is the number of bound arguments, since this query has no placeholders. The acquired
    // query must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is absent from the result, for example after a column in the table is renamed.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfDelivery = _cursor.getColumnIndexOrThrow("delivery");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfPo = _cursor.getColumnIndexOrThrow("po");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      final int _cursorIndexOfReturns = _cursor.getColumnIndexOrThrow("returns");
      // getCount only sizes the list up front; the loop still adds exactly one item for each row
      // it visits.
      final List<OrderMain> _result = new ArrayList<OrderMain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderMain _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        final String _tmpDelivery;
        _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        final String _tmpPo;
        _tmpPo = _cursor.getString(_cursorIndexOfPo);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        final int _tmpReturns;
        _tmpReturns = _cursor.getInt(_cursorIndexOfReturns);
        _item = new OrderMain();
        _item.setId(_tmpId);
        _item.setEmployeeNr(_tmpEmployeeNr);
        _item.setAccount(_tmpAccount);
        _item.setDate(_tmpDate);
        _item.setOrderDate(_tmpOrderDate);
        _item.setDelivery(_tmpDelivery);
        _item.setComments(_tmpComments);
        _item.setPo(_tmpPo);
        _item.setReasonCode(_tmpReasonCode);
        _item.setReturns(_tmpReturns);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a read or a setter throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same mapping as getAll but keeps only rows whose id equals the argument; the int is
  // widened and bound as a long at placeholder 1. No match gives an empty list.
  @Override
  public List<OrderMain> getAllByExample(final int id) {
    final String _sql = "select * from OrderMain where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfDelivery = _cursor.getColumnIndexOrThrow("delivery");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfPo = _cursor.getColumnIndexOrThrow("po");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      final int _cursorIndexOfReturns = _cursor.getColumnIndexOrThrow("returns");
      final List<OrderMain> _result = new ArrayList<OrderMain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderMain _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        final String _tmpDelivery;
        _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        final String _tmpPo;
        _tmpPo = _cursor.getString(_cursorIndexOfPo);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        final int _tmpReturns;
        _tmpReturns = _cursor.getInt(_cursorIndexOfReturns);
        _item = new OrderMain();
        _item.setId(_tmpId);
        _item.setEmployeeNr(_tmpEmployeeNr);
        _item.setAccount(_tmpAccount);
        _item.setDate(_tmpDate);
        _item.setOrderDate(_tmpOrderDate);
        _item.setDelivery(_tmpDelivery);
        _item.setComments(_tmpComments);
        _item.setPo(_tmpPo);
        _item.setReasonCode(_tmpReasonCode);
        _item.setReturns(_tmpReturns);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id. Only the first row of the cursor is read, so if several rows matched,
  // the rest are ignored.
  @Override
  public OrderMain getByExample(final int id) {
    final String _sql = "select * from OrderMain where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfDelivery = _cursor.getColumnIndexOrThrow("delivery");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfPo = _cursor.getColumnIndexOrThrow("po");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      final int _cursorIndexOfReturns = _cursor.getColumnIndexOrThrow("returns");
      final OrderMain _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        final String _tmpDelivery;
        _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        final String _tmpPo;
        _tmpPo = _cursor.getString(_cursorIndexOfPo);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        final int _tmpReturns;
        _tmpReturns = _cursor.getInt(_cursorIndexOfReturns);
        _result = new OrderMain();
        _result.setId(_tmpId);
        _result.setEmployeeNr(_tmpEmployeeNr);
        _result.setAccount(_tmpAccount);
        _result.setDate(_tmpDate);
        _result.setOrderDate(_tmpOrderDate);
        _result.setDelivery(_tmpDelivery);
        _result.setComments(_tmpComments);
        _result.setPo(_tmpPo);
        _result.setReasonCode(_tmpReasonCode);
        _result.setReturns(_tmpReturns);
      } else {
        // When no row has that id, the method returns null rather than throwing, so callers must
        // check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches every row whose id is in the array, in whatever order the database returns them. ids
  // must not be null, because its length is read first.
  @Override
  public List<OrderMain> getAllWithIds(final long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OrderMain where id in (");
    final int _inputSize = ids.length;
    // One placeholder is written per id, so the SQL text grows with the array: for ids {4, 9, 12}
    // the query ends in "in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id to the next 1-based placeholder, so 4 goes to 1, 9 to 2 and 12 to 3, which
    // matches the count passed to acquire.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfOrderDate = _cursor.getColumnIndexOrThrow("orderDate");
      final int _cursorIndexOfDelivery = _cursor.getColumnIndexOrThrow("delivery");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfPo = _cursor.getColumnIndexOrThrow("po");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reasonCode");
      final int _cursorIndexOfReturns = _cursor.getColumnIndexOrThrow("returns");
      final List<OrderMain> _result = new ArrayList<OrderMain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderMain _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        final String _tmpDelivery;
        _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        final String _tmpPo;
        _tmpPo = _cursor.getString(_cursorIndexOfPo);
        final String _tmpReasonCode;
        _tmpReasonCode = _cursor.getString(_cursorIndexOfReasonCode);
        final int _tmpReturns;
        _tmpReturns = _cursor.getInt(_cursorIndexOfReturns);
        _item_1 = new OrderMain();
        _item_1.setId(_tmpId);
        _item_1.setEmployeeNr(_tmpEmployeeNr);
        _item_1.setAccount(_tmpAccount);
        _item_1.setDate(_tmpDate);
        _item_1.setOrderDate(_tmpOrderDate);
        _item_1.setDelivery(_tmpDelivery);
        _item_1.setComments(_tmpComments);
        _item_1.setPo(_tmpPo);
        _item_1.setReasonCode(_tmpReasonCode);
        _item_1.setReturns(_tmpReturns);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
