/*
 * Stores and reads ChecklistOption rows through Room. The constructor builds one insert adapter
 * and one shared delete statement on the given database, and every later write goes through them.
 * Each write runs inside a transaction that commits only if the statement finishes without
 * throwing. Each read binds its key into a pooled query, walks the cursor and copies every column
 * into a new ChecklistOption. The cursor is closed and the query returned to its pool in a finally
 * block, so an exception while mapping leaves neither open.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ChecklistOption;

/**
 * Room implementation of ChecklistOptionDAO over the ChecklistOption table. Options are looked
 * up by their own id or by the id of the checklist item they belong to.
 */
@SuppressWarnings("unchecked")
public class ChecklistOptionDAO_Impl implements ChecklistOptionDAO {
  /**
   * Every adapter, statement and query of this DAO runs against this database; the constructor
   * sets it once.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert once and binds one ChecklistOption on each call; addChecklistOptions is
   * its only user here.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChecklistOption;

  /**
   * Compiled delete-all statement, handed out by acquire and given back by release, so repeated
   * deleteAll calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChecklistOptionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistOption = new EntityInsertionAdapter<ChecklistOption>(__db) {
      @Override
      public String createQuery() {
        // The id comes from the server and is written as given; a row with the same id is
        // replaced whole.
        return "INSERT OR REPLACE INTO `ChecklistOption`(`id`,`checklist_items_id`,`description`,`type`,`ordering`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistOption value) {
        // Positions 1 to 5 match the column list in createQuery; reordering one without the other
        // writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChecklist_items_id());
        // Description and type may be null and are then bound as SQL NULL; id, item id and
        // ordering are primitives and are always bound as numbers.
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getOrdering());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ChecklistOption";
        return _query;
      }
    };
  }

  @Override
  public void addChecklistOptions(ChecklistOption checklistOption) {
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
    // back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklistOption.insert(checklistOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes the options of every checklist item, not just one item's.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ChecklistOption> getAllByExample(long a) {
    // The argument is a checklist item id; the result holds that item's options.
    final String _sql = "select * from ChecklistOption where checklist_items_id = ?";
    // Takes a query object from Room's pool sized for one argument; the finally block releases it
    // again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemsId = _cursor.getColumnIndexOrThrow("checklist_items_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      // Presized to the row count; with no matching rows the loop never runs and an empty list,
      // not null, is returned.
      final List<ChecklistOption> _result = new ArrayList<ChecklistOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChecklistOption _item;
        _item = new ChecklistOption();
        final long _tmpId;
        // A NULL in a numeric column reads back as 0, while a NULL description or type stays null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_items_id;
        _tmpChecklist_items_id = _cursor.getLong(_cursorIndexOfChecklistItemsId);
        _item.setChecklist_items_id(_tmpChecklist_items_id);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpOrdering;
        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.setOrdering(_tmpOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw, so neither the cursor nor the pooled query is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChecklistOption getByExample(long a) {
    // Matches on the option's own id, unlike getAllByExample, which matches on the owning item's
    // id.
    final String _sql = "select * from ChecklistOption where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemsId = _cursor.getColumnIndexOrThrow("checklist_items_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final ChecklistOption _result;
      // Only the first row is mapped; null when no option has this id.
      if(_cursor.moveToFirst()) {
        _result = new ChecklistOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpChecklist_items_id;
        _tmpChecklist_items_id = _cursor.getLong(_cursorIndexOfChecklistItemsId);
        _result.setChecklist_items_id(_tmpChecklist_items_id);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpOrdering;
        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.setOrdering(_tmpOrdering);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query and row mapping as getAllByExample; only the parameter type differs.
   */
  @Override
  public List<ChecklistOption> getChecklistOptionByItem(int a) {
    // The int widens to long for bindLong.
    final String _sql = "select * from ChecklistOption where checklist_items_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistItemsId = _cursor.getColumnIndexOrThrow("checklist_items_id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final List<ChecklistOption> _result = new ArrayList<ChecklistOption>(_cursor.getCount());
      // Example: with three options stored for item 12 and a = 12, the list holds three entries in
      // whatever order SQLite returns. The query has no ORDER BY, and the ordering column is only
      // copied, not sorted on.
      while(_cursor.moveToNext()) {
        final ChecklistOption _item;
        _item = new ChecklistOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_items_id;
        _tmpChecklist_items_id = _cursor.getLong(_cursorIndexOfChecklistItemsId);
        _item.setChecklist_items_id(_tmpChecklist_items_id);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpOrdering;
        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.setOrdering(_tmpOrdering);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
