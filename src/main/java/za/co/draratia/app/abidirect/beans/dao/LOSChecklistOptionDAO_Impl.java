/*
 * Carries out LOSChecklistOptionDAO on a Room database. Writes use a reusable insert-or-replace
 * adapter, which also reports the row id it stored, and a reusable delete-all statement, each run
 * inside a transaction. Reads come in several forms: all rows, the rows of one checklist item, the
 * rows matching one id as a list or as a single object, and the rows whose ids are in a caller's
 * array, whose SQL is assembled on each call. Each read binds its arguments, maps rows by column
 * name into new LOSChecklistOption objects, then closes the cursor and releases the query.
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

import za.co.draratia.app.abidirect.los_model.LOSChecklistOption;

/**
 * Room implementation of LOSChecklistOptionDAO over the LOSChecklistOption table. The entity's
 * fields are public, so rows are read and written through the fields directly.
 */
@SuppressWarnings("unchecked")
public class LOSChecklistOptionDAO_Impl implements LOSChecklistOptionDAO {
  /**
   * Database that owns the connection used by every statement and query here.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter compiled once; bind reads the entity's public fields.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLOSChecklistOption;

  /**
   * Shared delete statement, acquired and released on each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LOSChecklistOptionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLOSChecklistOption = new EntityInsertionAdapter<LOSChecklistOption>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved option gets its key from SQLite, while
        // a saved one replaces the row with that key.
        return "INSERT OR REPLACE INTO `LOSChecklistOption`(`id`,`checklist_item_id`,`description`,`option_description`,`ordering`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LOSChecklistOption value) {
        // Positions follow the column list. description and option_description become SQL NULL
        // when they are null, and the numeric fields, ordering included, are bound directly.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.checklist_item_id);
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.option_description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.option_description);
        }
        stmt.bindLong(5, value.ordering);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LOSChecklistOption";
        return _query;
      }
    };
  }

  @Override
  public long addLOSChecklistOption(LOSChecklistOption item) {
    // insertAndReturnId yields the rowid of the written row; for an option with id 0 this is the
    // key SQLite just assigned. The id is returned only after setTransactionSuccessful, and if
    // insert throws, nothing is returned and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLOSChecklistOption.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Released after endTransaction, so the statement returns for reuse even when the delete
    // throws; the count of deleted rows is ignored.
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
  public List<LOSChecklistOption> getAll() {
    // Has no filter and no order by, so rows come in whatever order SQLite returns; the ordering
    // column is read but not used to sort.
    final String _sql = "select * from LOSChecklistOption";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once per query, and a missing column throws before any
      // row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      // Presized to the row count; an empty table gives an empty list.
      final List<LOSChecklistOption> _result = new ArrayList<LOSChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistOption _item;
        _item = new LOSChecklistOption();
        // id, checklist_item_id and ordering are read with getInt, so they are taken as 32-bit
        // values.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistOption> getAllByItem(int a) {
    // Filters on checklist_item_id to give the options of one checklist item; when nothing
    // matches, the list is empty.
    final String _sql = "select * from LOSChecklistOption where checklist_item_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final List<LOSChecklistOption> _result = new ArrayList<LOSChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistOption _item;
        _item = new LOSChecklistOption();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistOption> getLOSChecklistOptionOperations(int a) {
    // Same query as getByExample and getAllByExample: it matches on id and returns every matching
    // row as a list.
    final String _sql = "select * from LOSChecklistOption where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final List<LOSChecklistOption> _result = new ArrayList<LOSChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistOption _item;
        _item = new LOSChecklistOption();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LOSChecklistOption getByExample(int a) {
    // Matches on id; only the first row is mapped, and the method returns null when no option has
    // this id.
    final String _sql = "select * from LOSChecklistOption where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final LOSChecklistOption _result;
      if(_cursor.moveToFirst()) {
        _result = new LOSChecklistOption();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _result.ordering = _cursor.getInt(_cursorIndexOfOrdering);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs on both the found path and the null path.
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistOption> getAllWithIds(long[] ids) {
    // The IN list is built on each call with one placeholder per array element, because the number
    // of ids is known only at run time. For ids {4, 9, 12}, the SQL becomes select * from
    // LOSChecklistOption where id in (?,?,?), and 4, 9 and 12 are bound at positions 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from LOSChecklistOption where id in (");
    // An empty array yields in (), which SQLite accepts and which matches no row, so the result is
    // an empty list; a null array throws here at ids.length.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the array length, so acquire sizes the pooled query to hold every
    // id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding positions run from 1 in array order. A duplicate id is bound twice, but its row
    // still appears only once, because IN tests membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final List<LOSChecklistOption> _result = new ArrayList<LOSChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistOption _item_1;
        _item_1 = new LOSChecklistOption();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        _item_1.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _item_1.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool whether or not the mapping succeeds.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LOSChecklistOption> getAllByExample(int a) {
    // Matches on id like getByExample, but keeps every matching row in a list, which is empty when
    // none match.
    final String _sql = "select * from LOSChecklistOption where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemId = _cursor.getColumnIndexOrThrow("checklist_item_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOptionDescription = _cursor.getColumnIndexOrThrow("option_description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final List<LOSChecklistOption> _result = new ArrayList<LOSChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSChecklistOption _item;
        _item = new LOSChecklistOption();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.checklist_item_id = _cursor.getInt(_cursorIndexOfChecklistItemId);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.option_description = _cursor.getString(_cursorIndexOfOptionDescription);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
