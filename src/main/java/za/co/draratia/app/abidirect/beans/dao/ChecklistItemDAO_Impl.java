/*
 * Writes and reads ChecklistItem rows through the RoomDatabase given to the constructor.
 * addChecklistItems and deleteAll each wrap one statement in a transaction. getAll and
 * getAllByExample run a pooled query, copy every cursor row into a new ChecklistItem and return a
 * list, which is empty when nothing matches.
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

import za.co.draratia.app.abidirect.beans.db.ChecklistItem;

/**
 * Room implementation of ChecklistItemDAO over the ChecklistItem table. Each read maps all six
 * columns by name, and each pooled query and cursor is released in a finally block.
 */
@SuppressWarnings("unchecked")
public class ChecklistItemDAO_Impl implements ChecklistItemDAO {
  /**
   * Database used for every transaction and query; the insert and delete helpers are bound to it
   * as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfChecklistItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the helpers only; no SQL runs until a method is called.
   */
  public ChecklistItemDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistItem = new EntityInsertionAdapter<ChecklistItem>(__db) {
      @Override
      public String createQuery() {
        // The id comes from the server and is written as given; a row with the same id is
        // replaced whole.
        return "INSERT OR REPLACE INTO `ChecklistItem`(`id`,`checklist_id`,`header`,`description`,`ordering`,`mandatory`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistItem value) {
        // Placeholders follow the column order in the SQL: id 1, checklist_id 2, header 3,
        // description 4, ordering 5, mandatory 6.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChecklist_id());
        // header and description may be null and are then stored as SQL NULL, because bindString
        // does not accept null.
        if (value.getHeader() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeader());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // ordering and mandatory are bound as numbers with no null check.
        stmt.bindLong(5, value.getOrdering());
        stmt.bindLong(6, value.getMandatory());
      }
    };
    // Shared delete statement that deleteAll acquires and releases on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ChecklistItem";
        return _query;
      }
    };
  }

  @Override
  public void addChecklistItems(ChecklistItem checklistItem) {
    // Opens one transaction per inserted item, so saving a checklist's items one call at a time
    // opens one transaction each.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklistItem.insert(checklistItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Released in the finally block after endTransaction, so the shared statement returns to the
    // pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in ChecklistItem with no filter.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every item of every checklist; with no placeholders, the pooled query has zero bindings.
   */
  @Override
  public List<ChecklistItem> getAll() {
    final String _sql = "select * from ChecklistItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfHeader = _cursor.getColumnIndexOrThrow("header");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      // Sized to the cursor's row count; an empty table gives an empty list.
      final List<ChecklistItem> _result = new ArrayList<ChecklistItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChecklistItem _item;
        _item = new ChecklistItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpHeader;
        _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        _item.setHeader(_tmpHeader);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpOrdering;
        _tmpOrdering = _cursor.getLong(_cursorIndexOfOrdering);
        _item.setOrdering(_tmpOrdering);
        final int _tmpMandatory;
        _tmpMandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _item.setMandatory(_tmpMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to Room's pool whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChecklistItem> getAllByExample(long a) {
    // The argument is the checklist id, so this returns every item of one checklist.
    final String _sql = "select * from ChecklistItem where checklist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The checklist id goes into the single placeholder, at index 1.
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfHeader = _cursor.getColumnIndexOrThrow("header");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfMandatory = _cursor.getColumnIndexOrThrow("mandatory");
      // The SQL has no ORDER BY, so the ordering column does not decide the order of this list;
      // rows arrive in the order SQLite returns them.
      final List<ChecklistItem> _result = new ArrayList<ChecklistItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChecklistItem _item;
        _item = new ChecklistItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpHeader;
        _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        _item.setHeader(_tmpHeader);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpOrdering;
        _tmpOrdering = _cursor.getLong(_cursorIndexOfOrdering);
        _item.setOrdering(_tmpOrdering);
        final int _tmpMandatory;
        _tmpMandatory = _cursor.getInt(_cursorIndexOfMandatory);
        _item.setMandatory(_tmpMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
