/*
 * Implements the LOSChecklistItemDAO operations against a Room database: one insert-or-replace
 * path, one delete of the whole table, and several selects that turn cursor rows into
 * LOSChecklistItem objects. The constructor builds the insert adapter and the shared delete
 * statement once, and every later call reuses them. Writes run inside a transaction that is marked
 * successful only after the statement finishes, so an exception rolls the write back. Reads open a
 * cursor, then close it and release the pooled query in a finally block. The select methods differ
 * only in their WHERE clause and in whether they return a list or a single row.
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

import za.co.draratia.app.abidirect.los_model.LOSChecklistItem;

@SuppressWarnings("unchecked")
public class LOSChecklistItemDAO_Impl implements LOSChecklistItemDAO {
  /**
   * Every query, transaction and pooled statement in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Binds an item's five fields into the insert statement on each addLOSChecklistItem call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLOSChecklistItem;

  /**
   * Reusable statement for deleteAll; each acquire must be paired with a release so the statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LOSChecklistItemDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLOSChecklistItem = new EntityInsertionAdapter<LOSChecklistItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL instead of 0, while any other id is kept as given.
        // OR REPLACE makes a row with a clashing key be replaced rather than raise a constraint
        // error. For example, an item with id 7 overwrites an existing row 7.
        return "INSERT OR REPLACE INTO `LOSChecklistItem`(`id`,`checklist_id`,`description`,`ordering`,`mandatory`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LOSChecklistItem value) {
        // Positions 1 to 5 follow the column order in createQuery; reordering only one side would
        // store values in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.checklist_id);
        // The null check stores a missing description as SQL NULL instead of passing null to
        // bindString.
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        stmt.bindLong(4, value.ordering);
        stmt.bindLong(5, value.mandatory);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LOSChecklistItem";
        return _query;
      }
    };
  }

  @Override
  public long addLOSChecklistItem(LOSChecklistItem item) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid of the written row, which becomes the method's result.
      long _result = __insertionAdapterOfLOSChecklistItem.insertAndReturnId(item);
      // If the insert throws, this line is skipped and endTransaction rolls back instead of
      // committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts, so the finally block can always
    // release it, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back for reuse only after the transaction has been committed or rolled
      // back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LOSChecklistItem> getAll() {
    final String _sql = "select * from LOSChecklistItem";
    // The pooled query has zero bound arguments and must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // fast if a column is missing rather than reading the wrong one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<LOSChecklistItem> _result = new ArrayList<LOSChecklistItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LOSChecklistItem _item;
        _item = new LOSChecklistItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        // getString returns null for a NULL description, which mirrors how bind stores a null
        // description.
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistItem> getAllByExample(int a) {
    // This uses the same row mapping as getAll, with the id bound as the only argument. The list
    // is empty when no row has that id.
    final String _sql = "select * from LOSChecklistItem where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final List<LOSChecklistItem> _result = new ArrayList<LOSChecklistItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LOSChecklistItem _item;
        _item = new LOSChecklistItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistItem> getAllByChecklist(int a) {
    // Returns every item whose checklist_id equals a. There is no ORDER BY, so the ordering column
    // is read but not used to sort the list.
    final String _sql = "select * from LOSChecklistItem where checklist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final List<LOSChecklistItem> _result = new ArrayList<LOSChecklistItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LOSChecklistItem _item;
        _item = new LOSChecklistItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistItem> getLOSChecklistItemOperations(int a) {
    // Runs the same query as getAllByExample and returns the same list.
    final String _sql = "select * from LOSChecklistItem where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final List<LOSChecklistItem> _result = new ArrayList<LOSChecklistItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LOSChecklistItem _item;
        _item = new LOSChecklistItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LOSChecklistItem getByExample(int a) {
    final String _sql = "select * from LOSChecklistItem where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final LOSChecklistItem _result;
      // Only the first matching row is mapped. When nothing matches, the method returns null, so
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new LOSChecklistItem();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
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
  public List<LOSChecklistItem> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from LOSChecklistItem where id in (");
    final int _inputSize = ids.length;
    // Adds one placeholder per array element. For example, ids {3, 5} give "... where id in
    // (?,?)", with 3 bound at position 1 and 5 at position 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The number of bound arguments always equals the array length, so placeholders and bindings
    // stay in step.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at position 1 and advances once per id, in array order.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      final List<LOSChecklistItem> _result = new ArrayList<LOSChecklistItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LOSChecklistItem _item_1;
        _item_1 = new LOSChecklistItem();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.checklist_id = _cursor.getInt(_cursorIndexOfChecklistId);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        _item_1.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _item_1.mandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
