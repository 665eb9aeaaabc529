/*
 * Writes and reads rows that pair a checklist id with an account, using Room. New rows go through
 * a reusable insert adapter, and a shared delete statement clears the table. Reads select by
 * account, optionally narrowed to one checklist. Both writes run in a transaction that commits
 * only when the statement finishes. Both reads bind their keys into a pooled query, copy each
 * cursor row into a new CompleteChecklist, and release the cursor and the query in finally blocks.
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

import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;

/**
 * Room implementation of CompleteChecklistDAO: one row per checklist completed at an outlet
 * account.
 */
@SuppressWarnings("unchecked")
public class CompleteChecklistDAO_Impl implements CompleteChecklistDAO {
  /**
   * The adapter, the delete statement and both reads all use this database, fixed at construction.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once; each addCompleteChecklist call binds an entity and runs it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCompleteChecklist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompleteChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompleteChecklist = new EntityInsertionAdapter<CompleteChecklist>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so SQLite assigns a new key; any other id replaces the
        // row already holding that key.
        return "INSERT OR REPLACE INTO `CompleteChecklist`(`id`,`checklist_id`,`account`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompleteChecklist value) {
        // Positions 1 to 3 follow the column list in createQuery; all three fields are primitive
        // longs, so no null check is needed.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChecklist_id());
        stmt.bindLong(3, value.getAccount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CompleteChecklist";
        return _query;
      }
    };
  }

  @Override
  public void addCompleteChecklist(CompleteChecklist completeChecklist) {
    // A throwing insert skips setTransactionSuccessful, so endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompleteChecklist.insert(completeChecklist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it ends, in the finally block, so the
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the rows of every account at once.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CompleteChecklist> getAllByAccount(long account) {
    final String _sql = "select * from CompleteChecklist where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      // Empty list, never null, when the account has no rows.
      final List<CompleteChecklist> _result = new ArrayList<CompleteChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompleteChecklist _item;
        _item = new CompleteChecklist();
        final long _tmpId;
        // Values are read at the indexes found above; a NULL in any of these long columns would
        // read back as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor and the pooled query are always given back.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CompleteChecklist> getAllByAccountAndCHKID(long account, long checklistId) {
    // Bind positions follow the SQL: the account first, then the checklist id.
    final String _sql = "select * from CompleteChecklist where account = ? and checklist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    _argIndex = 2;
    _statement.bindLong(_argIndex, checklistId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same column lookup and row copy as getAllByAccount, with a narrower WHERE clause. Example:
      // if account 40 has rows for checklists 3 and 5, getAllByAccount(40) returns both, while
      // this method with (40, 5) returns only the rows for checklist 5.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final List<CompleteChecklist> _result = new ArrayList<CompleteChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompleteChecklist _item;
        _item = new CompleteChecklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
