/*
 * Stores and reads Checklist rows through a RoomDatabase handed in by the caller. The constructor
 * builds an insertion adapter that writes one row with INSERT OR REPLACE, and a shared delete
 * statement; each write runs inside its own transaction. Each read acquires a pooled
 * RoomSQLiteQuery, binds its arguments from index 1, resolves the six column indexes by name and
 * copies rows into new Checklist objects. The cursor is closed and the query released in a finally
 * block. Single-row reads return null when nothing matches, and list reads return an empty list.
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

import za.co.draratia.app.abidirect.beans.db.Checklist;

/**
 * Room implementation of ChecklistDAO over the Checklist table. Every read maps the columns
 * id, description, include_in_adherence, compulsory, generic and complete onto a new Checklist.
 */
@SuppressWarnings("unchecked")
public class ChecklistDAO_Impl implements ChecklistDAO {
  /**
   * Database that opens every transaction and query here; the two helpers built in the constructor
   * are bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the binding of a Checklist's fields to its six placeholders;
   * addChecklist reuses it on every call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChecklist;

  /**
   * Shared statement for deleteAll. Each acquire must be matched by a release, which deleteAll
   * does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only prepares the insert and delete helpers and touches no table, so no SQL runs until a
   * method is called.
   */
  public ChecklistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklist = new EntityInsertionAdapter<Checklist>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, OR REPLACE deletes the clashing row and inserts this one
        // whole, so no column keeps its old value.
        return "INSERT OR REPLACE INTO `Checklist`(`id`,`description`,`include_in_adherence`,`compulsory`,`generic`,`complete`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checklist value) {
        // Placeholders are numbered from 1 in the order of the column list: id 1, description 2,
        // include_in_adherence 3, compulsory 4, generic 5, complete 6.
        stmt.bindLong(1, value.getId());
        // The three String fields are checked for null because bindString does not accept null; a
        // null field is stored as SQL NULL.
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getInclude_in_adherence() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInclude_in_adherence());
        }
        if (value.getCompulsory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompulsory());
        }
        // generic and complete are bound as numbers with no null check.
        stmt.bindLong(5, value.getGeneric());
        stmt.bindLong(6, value.getComplete());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Checklist";
        return _query;
      }
    };
  }

  /**
   * The insert runs in its own transaction and is committed only if setTransactionSuccessful is
   * reached. An exception from insert skips that call, so endTransaction rolls the row back.
   */
  @Override
  public void addChecklist(Checklist checklist) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklist.insert(checklist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // no other caller is handed it while the delete runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every Checklist row with no filter; the changed-row count that executeUpdateDelete
      // returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Checklist> getAll() {
    final String _sql = "select * from Checklist";
    // Zero arguments, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once per query rather than per row; getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      // The list is sized to the cursor's row count, so an empty table yields an empty list, never
      // null.
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext reaches row one, and the
      // call returns false after the last row.
      while(_cursor.moveToNext()) {
        final Checklist _item;
        _item = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _item.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _item.setComplete(_tmpComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception alike, so a failed mapping leaks neither the cursor nor
      // the pooled query.
      _cursor.close();
      // Returns the RoomSQLiteQuery to Room's shared pool, so _statement must not be touched after
      // this.
      _statement.release();
    }
  }

  /**
   * Looks up by id and maps only the first matching row, or returns null when no row has that id.
   * It uses the same SQL and mapping as getChecklist.
   */
  @Override
  public Checklist getByExample(long a) {
    final String _sql = "select * from Checklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final Checklist _result;
      // moveToFirst is false on an empty result, which is what sends the method to the null
      // branch.
      if(_cursor.moveToFirst()) {
        _result = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _result.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _result.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _result.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _result.setComplete(_tmpComplete);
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
   * Same query as getByExample but collects every matching row, so an unknown id gives an empty
   * list instead of null.
   */
  @Override
  public List<Checklist> getAllByExample(long a) {
    final String _sql = "select * from Checklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item;
        _item = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _item.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _item.setComplete(_tmpComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Keeps rows whose generic value equals a, sorted by compulsory from highest to lowest. Rows
   * with equal compulsory values come back in no set order.
   */
  @Override
  public List<Checklist> getAllByGeneric(long a) {
    final String _sql = "select * from Checklist where generic = ? order by compulsory desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item;
        _item = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _item.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _item.setComplete(_tmpComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches the rows whose ids appear in the array, with one placeholder per element. For ids {4,
   * 9} the SQL becomes "select * from Checklist where id in (?,?)", and 4 and 9 are bound at
   * indexes 1 and 2. The array's length is read first, so it must not be null. Rows come back in
   * database order, not array order, and an id repeated in the array still yields its row once.
   */
  @Override
  public List<Checklist> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Checklist where id in (");
    final int _inputSize = ids.length;
    // Writes comma-separated question marks, as many as there are ids, between the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the id count, so the pooled query reserves exactly one binding
    // slot per placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The binding index starts at 1 and advances once per id, keeping each value aligned with its
    // placeholder.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item_1;
        _item_1 = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item_1.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _item_1.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _item_1.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _item_1.setComplete(_tmpComplete);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose description equals a. A null argument binds SQL NULL, and "description =
   * NULL" is never true in SQL, so null yields an empty list rather than the rows that have no
   * description.
   */
  @Override
  public List<Checklist> getAllByDescription(String a) {
    final String _sql = "select * from Checklist where description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (a == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, a);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item;
        _item = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _item.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _item.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _item.setComplete(_tmpComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same SQL, binding and mapping as getByExample: the first row with id a, or null when none
   * exists.
   */
  @Override
  public Checklist getChecklist(long a) {
    final String _sql = "select * from Checklist where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("include_in_adherence");
      final int _cursorIndexOfCompulsory = _cursor.getColumnIndexOrThrow("compulsory");
      final int _cursorIndexOfGeneric = _cursor.getColumnIndexOrThrow("generic");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final Checklist _result;
      if(_cursor.moveToFirst()) {
        _result = new Checklist();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpInclude_in_adherence;
        _tmpInclude_in_adherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _result.setInclude_in_adherence(_tmpInclude_in_adherence);
        final String _tmpCompulsory;
        _tmpCompulsory = _cursor.getString(_cursorIndexOfCompulsory);
        _result.setCompulsory(_tmpCompulsory);
        final long _tmpGeneric;
        _tmpGeneric = _cursor.getLong(_cursorIndexOfGeneric);
        _result.setGeneric(_tmpGeneric);
        final long _tmpComplete;
        _tmpComplete = _cursor.getLong(_cursorIndexOfComplete);
        _result.setComplete(_tmpComplete);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
