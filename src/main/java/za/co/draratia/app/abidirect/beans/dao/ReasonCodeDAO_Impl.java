/*
 * Carries out the ReasonCodeDAO operations on a RoomDatabase. The constructor prepares two
 * reusable pieces: an insertion adapter for writes and a shared delete statement. Each read builds
 * a pooled RoomSQLiteQuery, binds its arguments and walks the Cursor, copying the id, reason_code,
 * description and reason_text columns into ReasonCode objects. Writes run inside a transaction
 * that is marked successful only after the statement finishes. Each method closes its cursor or
 * releases its statement in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.ReasonCode;

@SuppressWarnings("unchecked")
public class ReasonCodeDAO_Impl implements ReasonCodeDAO {
  /**
   * Database used by every operation below; the adapter and the shared statement are bound to this
   * same instance in the constructor.
   */
  private final RoomDatabase db;

  /**
   * Holds the INSERT OR REPLACE statement and binds each ReasonCode to it; only addReasonCode uses
   * it.
   */
  private final EntityInsertionAdapter insertionAdapterOfReasonCode;

  /**
   * Reused delete-all statement, handed out by acquire and given back by release in deleteAll.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public ReasonCodeDAO_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfReasonCode = new EntityInsertionAdapter<ReasonCode>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for the id, so an entity whose id is still 0 is not
        // written with key 0; a nonzero id such as 7 is kept and, through OR REPLACE, overwrites
        // any existing row 7.
        return "INSERT OR REPLACE INTO `ReasonCode`(`id`,`reason_code`,`description`,`reason_text`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReasonCode value) {
        // Positions 1 to 4 follow the column list in createQuery; changing the order in one place
        // without the other puts values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each string field is checked because bindString rejects null; a null field is stored as
        // SQL NULL.
        if (value.getReason_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReason_code());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getReason_text() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReason_text());
        }
      }
    };
    // The delete takes no arguments, so one compiled statement can serve every call.
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ReasonCode";
        return _query;
      }
    };
  }

  @Override
  public void addReasonCode(ReasonCode r) {
    // The transaction makes the insert all-or-nothing: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the change back.
    db.beginTransaction();
    try {
      insertionAdapterOfReasonCode.insert(r);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it is never back in the pool while still in use.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is discarded; on an empty
      // table it deletes nothing.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ReasonCode> getAll() {
    // There is no ORDER BY, so the list comes back in whatever order the database returns rows.
    final String _sql = "select * from ReasonCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // select * columns are found by name, so their order in the table does not matter, but a
      // renamed or dropped column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      // The list is sized from getCount and is empty, not null, when the table has no rows.
      final List<ReasonCode> _result = new ArrayList<ReasonCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReasonCode _item;
        _item = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _item.setReason_text(_tmpReason_text);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReasonCode> getAllByExample(long a) {
    // Same SQL as getReasonCode and getByExample; this form returns every row with that id as a
    // list, empty when none matches.
    final String _sql = "select * from ReasonCode where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The primitive long cannot be null, so it is bound directly with no null branch.
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final List<ReasonCode> _result = new ArrayList<ReasonCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReasonCode _item;
        _item = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _item.setReason_text(_tmpReason_text);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReasonCode> getReasonCode(long a) {
    // Same SQL and mapping as getAllByExample; both return a list of zero or more rows for one id.
    final String _sql = "select * from ReasonCode where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final List<ReasonCode> _result = new ArrayList<ReasonCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReasonCode _item;
        _item = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _item.setReason_text(_tmpReason_text);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReasonCode getByExample(long a) {
    final String _sql = "select * from ReasonCode where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final ReasonCode _result;
      // moveToFirst reads only the first row, so any further rows with that id are ignored; an
      // empty result returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _result.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _result.setReason_text(_tmpReason_text);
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
  public List<ReasonCode> getByDescription(String a) {
    final String _sql = "select * from ReasonCode where description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL; description = NULL is never true, so the result is an empty
    // list, not the rows whose description is null.
    if (a == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, a);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final List<ReasonCode> _result = new ArrayList<ReasonCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReasonCode _item;
        _item = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _item.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _item.setReason_text(_tmpReason_text);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReasonCode getByReasonText(String a) {
    final String _sql = "select * from ReasonCode where reason_text = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getByDescription, null binds SQL NULL, which matches no row, so the method then
    // returns null.
    if (a == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, a);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final ReasonCode _result;
      // Only the first matching row is mapped; when several rows share one reason_text, the query
      // does not fix which of them is returned.
      if(_cursor.moveToFirst()) {
        _result = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _result.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _result.setReason_text(_tmpReason_text);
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
  public List<ReasonCode> getAllWithIds(long[] ids) {
    // The IN list is built at run time because its length follows the array: ids {3, 5, 9} give
    // "select * from ReasonCode where id in (?,?,?)", with 3 bound at index 1, 5 at 2 and 9 at 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ReasonCode where id in (");
    // A null array throws NullPointerException here, before any query runs.
    final int _inputSize = ids.length;
    // With an empty array no placeholders are appended, which gives in (). SQLite accepts this, it
    // matches no rows, and the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the argument count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1, the first placeholder, and moves on once per element so that
    // every ? gets a value.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReasonCode = _cursor.getColumnIndexOrThrow("reason_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReasonText = _cursor.getColumnIndexOrThrow("reason_text");
      final List<ReasonCode> _result = new ArrayList<ReasonCode>(_cursor.getCount());
      // Duplicate ids in the array do not repeat rows, since IN tests each row once.
      while(_cursor.moveToNext()) {
        final ReasonCode _item_1;
        _item_1 = new ReasonCode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpReason_code;
        _tmpReason_code = _cursor.getString(_cursorIndexOfReasonCode);
        _item_1.setReason_code(_tmpReason_code);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpReason_text;
        _tmpReason_text = _cursor.getString(_cursorIndexOfReasonText);
        _item_1.setReason_text(_tmpReason_text);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
