/*
 * Stores and reads ManagerCoachingComments rows in a Room database as the implementation of
 * ManagerCoachingCommentsDAO. The constructor builds one insert adapter and one reusable delete
 * statement, both bound to the same database. The insert and the delete each run inside a
 * transaction that commits only if the statement finishes without throwing. Each read acquires a
 * pooled query, binds its arguments, and looks up the nine column indexes by name once. It then
 * copies each cursor row onto a new entity and closes the cursor and releases the query in a
 * finally block. The list readers return an empty list when nothing matches, while getByExample
 * returns null.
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

import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;

/**
 * Room-backed implementation of the coaching-comment DAO; the constructor must receive the
 * database whose schema has the ManagerCoachingComments table, since every statement and query
 * here runs against it.
 */
@SuppressWarnings("unchecked")
public class ManagerCoachingCommentsDAO_Impl implements ManagerCoachingCommentsDAO {
  /**
   * Database that owns the transactions and executes every query built by this class.
   */
  private final RoomDatabase db;

  /**
   * Prepares and binds the insert statement for one entity; its placeholder order must match the
   * column list in createQuery.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Shared delete-everything statement, compiled lazily and reused; callers must acquire it and
   * release it after use.
   */
  private final SharedSQLiteStatement preparedStmtDeleteAll;

  public ManagerCoachingCommentsDAO_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ManagerCoachingComments>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that has not been saved yet (id 0)
        // does not pin the row to id 0. OR REPLACE means that a row clashing on a key or unique
        // constraint is overwritten instead of making the insert fail.
        return "INSERT OR REPLACE INTO `ManagerCoachingComments`(`id`,`account`,`employee_nr`,`employee_name`,`result_id`,`result_item_id`,`item_description`,`resolved`,`comments`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagerCoachingComments value) {
        // Placeholder indexes 1 to 9 follow the column order of the INSERT above: id, account,
        // employee_nr, employee_name, result_id, result_item_id, item_description, resolved,
        // comments.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        // Android's bindString rejects null, so each nullable text field is checked first and
        // bound with bindNull instead; the same pattern repeats for columns 4, 7, 8 and 9.
        if (value.getEmployee_nr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployee_nr());
        }
        if (value.getEmployee_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmployee_name());
        }
        stmt.bindLong(5, value.getResult_id());
        stmt.bindLong(6, value.getResult_item_id());
        if (value.getItem_description() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItem_description());
        }
        if (value.getResolved() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResolved());
        }
        if (value.getComments() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getComments());
        }
      }
    };
    // Deletes every row, with no WHERE clause, so an empty table is left behind and the row count
    // is not returned to the caller.
    this.preparedStmtDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String _query = "delete from ManagerCoachingComments";
        return _query;
      }
    };
  }

  @Override
  public long addManagerCoachingComments(ManagerCoachingComments managerCoachingComments) {
    // Opening the transaction before the insert means that if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row, which callers can store back
      // as the entity id.
      long _result = insertionAdapter.insertAndReturnId(managerCoachingComments);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement stmt = preparedStmtDeleteAll.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtDeleteAll.release(stmt);
    }
  }

  @Override
  public List<ManagerCoachingComments> getAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite scans the table.
    final String _sql = "select * from ManagerCoachingComments";
    // Takes a query object from Room's pool with zero bind arguments; it must be released in the
    // finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column, so a
      // schema that drops or renames one fails here rather than returning half-filled entities.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("result_id");
      final int _cursorIndexOfResultItemId = _cursor.getColumnIndexOrThrow("result_item_id");
      final int _cursorIndexOfItemDescription = _cursor.getColumnIndexOrThrow("item_description");
      final int _cursorIndexOfResolved = _cursor.getColumnIndexOrThrow("resolved");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      // The list capacity is presized to the cursor's row count; an empty table gives an empty
      // list, never null.
      final List<ManagerCoachingComments> _result = new ArrayList<ManagerCoachingComments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManagerCoachingComments _item;
        _item = new ManagerCoachingComments();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployee_nr;
        // getString yields null for a NULL column, so text fields can come back null just as they
        // were written by bind().
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployee_nr(_tmpEmployee_nr);
        final String _tmpEmployee_name;
        _tmpEmployee_name = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployee_name(_tmpEmployee_name);
        final long _tmpResult_id;
        _tmpResult_id = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResult_id(_tmpResult_id);
        final long _tmpResult_item_id;
        _tmpResult_item_id = _cursor.getLong(_cursorIndexOfResultItemId);
        _item.setResult_item_id(_tmpResult_item_id);
        final String _tmpItem_description;
        _tmpItem_description = _cursor.getString(_cursorIndexOfItemDescription);
        _item.setItem_description(_tmpItem_description);
        final String _tmpResolved;
        _tmpResolved = _cursor.getString(_cursorIndexOfResolved);
        _item.setResolved(_tmpResolved);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the result window even if mapping
      // a row threw part-way through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ManagerCoachingComments> getAllByExample(int id) {
    // Same row mapping as getAll, but filtered on id. The int argument is widened to long for
    // binding, and the result is a list that holds zero or one row when id is a unique key.
    final String _sql = "select * from ManagerCoachingComments where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("result_id");
      final int _cursorIndexOfResultItemId = _cursor.getColumnIndexOrThrow("result_item_id");
      final int _cursorIndexOfItemDescription = _cursor.getColumnIndexOrThrow("item_description");
      final int _cursorIndexOfResolved = _cursor.getColumnIndexOrThrow("resolved");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final List<ManagerCoachingComments> _result = new ArrayList<ManagerCoachingComments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManagerCoachingComments _item;
        _item = new ManagerCoachingComments();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployee_nr(_tmpEmployee_nr);
        final String _tmpEmployee_name;
        _tmpEmployee_name = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployee_name(_tmpEmployee_name);
        final long _tmpResult_id;
        _tmpResult_id = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResult_id(_tmpResult_id);
        final long _tmpResult_item_id;
        _tmpResult_item_id = _cursor.getLong(_cursorIndexOfResultItemId);
        _item.setResult_item_id(_tmpResult_item_id);
        final String _tmpItem_description;
        _tmpItem_description = _cursor.getString(_cursorIndexOfItemDescription);
        _item.setItem_description(_tmpItem_description);
        final String _tmpResolved;
        _tmpResolved = _cursor.getString(_cursorIndexOfResolved);
        _item.setResolved(_tmpResolved);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ManagerCoachingComments> getByAccount(long account) {
    // Returns every comment whose account column equals the given value, e.g. account 42 yields
    // all rows stored with account 42, or an empty list if there are none.
    final String _sql = "select * from ManagerCoachingComments where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("result_id");
      final int _cursorIndexOfResultItemId = _cursor.getColumnIndexOrThrow("result_item_id");
      final int _cursorIndexOfItemDescription = _cursor.getColumnIndexOrThrow("item_description");
      final int _cursorIndexOfResolved = _cursor.getColumnIndexOrThrow("resolved");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final List<ManagerCoachingComments> _result = new ArrayList<ManagerCoachingComments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManagerCoachingComments _item;
        _item = new ManagerCoachingComments();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployee_nr(_tmpEmployee_nr);
        final String _tmpEmployee_name;
        _tmpEmployee_name = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployee_name(_tmpEmployee_name);
        final long _tmpResult_id;
        _tmpResult_id = _cursor.getLong(_cursorIndexOfResultId);
        _item.setResult_id(_tmpResult_id);
        final long _tmpResult_item_id;
        _tmpResult_item_id = _cursor.getLong(_cursorIndexOfResultItemId);
        _item.setResult_item_id(_tmpResult_item_id);
        final String _tmpItem_description;
        _tmpItem_description = _cursor.getString(_cursorIndexOfItemDescription);
        _item.setItem_description(_tmpItem_description);
        final String _tmpResolved;
        _tmpResolved = _cursor.getString(_cursorIndexOfResolved);
        _item.setResolved(_tmpResolved);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ManagerCoachingComments getByExample(int id) {
    // Unlike getAllByExample, this returns a single entity: only the first row the cursor yields
    // is mapped.
    final String _sql = "select * from ManagerCoachingComments where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("result_id");
      final int _cursorIndexOfResultItemId = _cursor.getColumnIndexOrThrow("result_item_id");
      final int _cursorIndexOfItemDescription = _cursor.getColumnIndexOrThrow("item_description");
      final int _cursorIndexOfResolved = _cursor.getColumnIndexOrThrow("resolved");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final ManagerCoachingComments _result;
      // moveToFirst is false when no row matched, which is the only path that returns null.
      if(_cursor.moveToFirst()) {
        _result = new ManagerCoachingComments();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _result.setEmployee_nr(_tmpEmployee_nr);
        final String _tmpEmployee_name;
        _tmpEmployee_name = _cursor.getString(_cursorIndexOfEmployeeName);
        _result.setEmployee_name(_tmpEmployee_name);
        final long _tmpResult_id;
        _tmpResult_id = _cursor.getLong(_cursorIndexOfResultId);
        _result.setResult_id(_tmpResult_id);
        final long _tmpResult_item_id;
        _tmpResult_item_id = _cursor.getLong(_cursorIndexOfResultItemId);
        _result.setResult_item_id(_tmpResult_item_id);
        final String _tmpItem_description;
        _tmpItem_description = _cursor.getString(_cursorIndexOfItemDescription);
        _result.setItem_description(_tmpItem_description);
        final String _tmpResolved;
        _tmpResolved = _cursor.getString(_cursorIndexOfResolved);
        _result.setResolved(_tmpResolved);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result.setComments(_tmpComments);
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
  public List<ManagerCoachingComments> getAllWithIds(long[] ids) {
    // Builds the IN list with one placeholder per id. For example, ids {3, 7, 9} gives "select *
    // from ManagerCoachingComments where id in (?,?,?)", and 3, 7 and 9 are bound to indexes 1, 2
    // and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ManagerCoachingComments where id in (");
    // A null array throws NullPointerException here. An empty array adds no placeholders, giving
    // "in ()", which SQLite accepts and which matches no rows.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above; very large arrays
    // can exceed SQLite's limit on host parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound in array order starting at index 1. Duplicate ids do not duplicate rows,
    // because IN matches each stored row at most once.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employee_nr");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("result_id");
      final int _cursorIndexOfResultItemId = _cursor.getColumnIndexOrThrow("result_item_id");
      final int _cursorIndexOfItemDescription = _cursor.getColumnIndexOrThrow("item_description");
      final int _cursorIndexOfResolved = _cursor.getColumnIndexOrThrow("resolved");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final List<ManagerCoachingComments> _result = new ArrayList<ManagerCoachingComments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable over ids above, and both are in
        // scope in this method.
        final ManagerCoachingComments _item_1;
        _item_1 = new ManagerCoachingComments();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpEmployee_nr;
        _tmpEmployee_nr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item_1.setEmployee_nr(_tmpEmployee_nr);
        final String _tmpEmployee_name;
        _tmpEmployee_name = _cursor.getString(_cursorIndexOfEmployeeName);
        _item_1.setEmployee_name(_tmpEmployee_name);
        final long _tmpResult_id;
        _tmpResult_id = _cursor.getLong(_cursorIndexOfResultId);
        _item_1.setResult_id(_tmpResult_id);
        final long _tmpResult_item_id;
        _tmpResult_item_id = _cursor.getLong(_cursorIndexOfResultItemId);
        _item_1.setResult_item_id(_tmpResult_item_id);
        final String _tmpItem_description;
        _tmpItem_description = _cursor.getString(_cursorIndexOfItemDescription);
        _item_1.setItem_description(_tmpItem_description);
        final String _tmpResolved;
        _tmpResolved = _cursor.getString(_cursorIndexOfResolved);
        _item_1.setResolved(_tmpResolved);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item_1.setComments(_tmpComments);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
