/*
 * Implements the LOSChecklist data access interface over a Room database. Each call becomes SQL
 * against the LOSChecklist table, and each result row becomes a new LOSChecklist object. The
 * constructor builds two reusable pieces, an insert adapter and a delete-all statement, and they
 * share the one database handle with every query method. Writes run inside a transaction that is
 * marked successful only after the statement returns, so a thrown error rolls them back. Reads
 * acquire a pooled query, copy the cursor into objects, and always close the cursor and release
 * the query in a finally block.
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

import za.co.draratia.app.abidirect.los_model.LOSChecklist;

@SuppressWarnings("unchecked")
public class LOSChecklistDAO_Impl implements LOSChecklistDAO {
  /**
   * Database handle shared by the adapter, the delete statement and every query; each method that
   * begins a transaction on it also ends it in its own finally block.
   */
  private final RoomDatabase __db;

  /**
   * Binds one LOSChecklist to the six-placeholder insert. It is held as a raw type, so calls
   * through it raise the unchecked warnings that the class annotation suppresses.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLOSChecklist;

  /**
   * One compiled delete statement reused across calls. Each acquire must be paired with a release
   * so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LOSChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLOSChecklist = new EntityInsertionAdapter<LOSChecklist>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0, which leaves the key to the table.
        // A nonzero id that clashes with an existing row's key replaces that row, so saving an
        // object with id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `LOSChecklist`(`id`,`description`,`default_all_customers`,`class_of_trade`,`effective_date`,`expiry_date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LOSChecklist value) {
        // Placeholder numbers follow the column list in the query: 1 id, 2 description, 3
        // default_all_customers, 4 class_of_trade, 5 effective_date, 6 expiry_date.
        stmt.bindLong(1, value.id);
        // The three String fields may be null and are bound as SQL NULL explicitly; the int fields
        // are always bound as numbers.
        if (value.description == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.description);
        }
        stmt.bindLong(3, value.default_all_customers);
        stmt.bindLong(4, value.class_of_trade);
        if (value.effective_date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.effective_date);
        }
        if (value.expiry_date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.expiry_date);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LOSChecklist";
        return _query;
      }
    };
  }

  @Override
  public long addLOSChecklist(LOSChecklist operation) {
    long _result = 0;
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted or replacing row, which is how a caller
      // learns the key chosen when it passed id 0.
      _result = __insertionAdapterOfLOSChecklist.insertAndReturnId(operation);
      // Without this mark, endTransaction rolls the insert back. An exception from the insert
      // skips this line, so a failed insert leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }

  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction begins so that the finally block can release it whatever
    // happens inside.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; on an empty table it changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the shared statement is free for the next
      // deleteAll.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LOSChecklist> getAll() {
    final String _sql = "select * from LOSChecklist";
    // Pooled query with zero arguments. It must be released after use, and the finally block does
    // this even if mapping a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, so the mapping does not depend on the table's
      // column order. A missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDefaultAllCustomers = _cursor.getColumnIndexOrThrow("default_all_customers");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfEffectiveDate = _cursor.getColumnIndexOrThrow("effective_date");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiry_date");
      // getCount only sizes the list. An empty table gives an empty list, never null.
      final List<LOSChecklist> _result = new ArrayList<LOSChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklist _item;
        _item = new LOSChecklist();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.default_all_customers = _cursor.getInt(_cursorIndexOfDefaultAllCustomers);
        _item.class_of_trade = _cursor.getInt(_cursorIndexOfClassOfTrade);
        _item.effective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
        _item.expiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklist> getAllByExample(int searchTerm) {
    // Matches on id, so the list is empty when no row has that id; rows are mapped exactly as in
    // getAll.
    final String _sql = "select * from LOSChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // searchTerm widens from int to long for binding at placeholder 1.
    _statement.bindLong(_argIndex, searchTerm);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDefaultAllCustomers = _cursor.getColumnIndexOrThrow("default_all_customers");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfEffectiveDate = _cursor.getColumnIndexOrThrow("effective_date");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiry_date");
      final List<LOSChecklist> _result = new ArrayList<LOSChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklist _item;
        _item = new LOSChecklist();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.default_all_customers = _cursor.getInt(_cursorIndexOfDefaultAllCustomers);
        _item.class_of_trade = _cursor.getInt(_cursorIndexOfClassOfTrade);
        _item.effective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
        _item.expiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklist> getLOSChecklistOperations(int searchTerm) {
    // Same query, binding and mapping as getAllByExample, so both return the same list for the
    // same id.
    final String _sql = "select * from LOSChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, searchTerm);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDefaultAllCustomers = _cursor.getColumnIndexOrThrow("default_all_customers");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfEffectiveDate = _cursor.getColumnIndexOrThrow("effective_date");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiry_date");
      final List<LOSChecklist> _result = new ArrayList<LOSChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklist _item;
        _item = new LOSChecklist();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.default_all_customers = _cursor.getInt(_cursorIndexOfDefaultAllCustomers);
        _item.class_of_trade = _cursor.getInt(_cursorIndexOfClassOfTrade);
        _item.effective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
        _item.expiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LOSChecklist getByExample(int searchTerm) {
    final String _sql = "select * from LOSChecklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, searchTerm);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDefaultAllCustomers = _cursor.getColumnIndexOrThrow("default_all_customers");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfEffectiveDate = _cursor.getColumnIndexOrThrow("effective_date");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiry_date");
      final LOSChecklist _result;
      // Only the first matching row is read. With no match the method returns null, and callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new LOSChecklist();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.default_all_customers = _cursor.getInt(_cursorIndexOfDefaultAllCustomers);
        _result.class_of_trade = _cursor.getInt(_cursorIndexOfClassOfTrade);
        _result.effective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
        _result.expiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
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
  public List<LOSChecklist> getAllWithIds(long[] ids) {
    // The IN list is built at call time because its length depends on the array. For ids {3, 7},
    // appendPlaceholders writes "?,?", giving "select * from LOSChecklist where id in (?,?)", with
    // 3 bound at index 1 and 7 at index 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from LOSChecklist where id in (");
    // ids must not be null, because its length sets the number of placeholders.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the array length, since the query has no other placeholders.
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
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDefaultAllCustomers = _cursor.getColumnIndexOrThrow("default_all_customers");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfEffectiveDate = _cursor.getColumnIndexOrThrow("effective_date");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiry_date");
      // Rows come back in whatever order SQLite returns them, not necessarily the order of ids. An
      // id with no matching row adds nothing, and a repeated id does not duplicate a row.
      final List<LOSChecklist> _result = new ArrayList<LOSChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklist _item_1;
        _item_1 = new LOSChecklist();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        _item_1.default_all_customers = _cursor.getInt(_cursorIndexOfDefaultAllCustomers);
        _item_1.class_of_trade = _cursor.getInt(_cursorIndexOfClassOfTrade);
        _item_1.effective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
        _item_1.expiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
