/*
 * Implements the TagNumberDAO operations on a Room database for the TagNumber table, whose columns
 * are id, tag_number, account and tag_description. The constructor builds two write helpers once:
 * an insertion adapter that turns a TagNumber into an INSERT OR REPLACE, and a shared delete
 * statement. Both run inside a transaction on the same database. Each read acquires a
 * RoomSQLiteQuery, binds its arguments from index 1, runs it and copies cursor rows into new
 * TagNumber objects using column indexes looked up by name. A finally block then closes the cursor
 * and releases the query. List reads return an empty list when nothing matches, while single-row
 * reads return the first matching row or null.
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

import za.co.draratia.app.abidirect.beans.db.TagNumber;

@SuppressWarnings("unchecked")
public class TagNumberDAO_Impl implements TagNumberDAO {
  /**
   * Database shared by every method; it supplies the transactions for writes and runs the queries
   * for reads.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it holds both the INSERT SQL and the code that binds a
   * TagNumber's fields to it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTagNumber;

  /**
   * Holds the compiled delete and hands it out through acquire/release, so repeated deleteAll
   * calls can reuse one statement instead of compiling it each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TagNumberDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagNumber = new EntityInsertionAdapter<TagNumber>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so an entity whose id is still 0 is written
        // with a NULL id, while any nonzero id is written as given. OR REPLACE makes a row that
        // conflicts on a key be replaced rather than fail the insert.
        return "INSERT OR REPLACE INTO `TagNumber`(`id`,`tag_number`,`account`,`tag_description`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagNumber value) {
        // Bind positions 1 to 4 follow the column order in the INSERT. The numeric fields go in as
        // longs, and each string is null-checked so a null field is stored as SQL NULL rather than
        // passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getTag_number() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag_number());
        }
        stmt.bindLong(3, value.getAccount());
        if (value.getTag_description() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTag_description());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TagNumber";
        return _query;
      }
    };
  }

  @Override
  public void addTagNumber(TagNumber tagNumber) {
    // The insert and the commit share one transaction: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagNumber.insert(tagNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released in finally, after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The statement has no WHERE clause, so this removes every row in the table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TagNumber> getAll() {
    final String _sql = "select * from TagNumber";
    // The second argument is the number of bind arguments, which is zero for this unfiltered
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a schema
      // that lacks one of these four columns fails here, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      // The list is sized from the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<TagNumber> _result = new ArrayList<TagNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagNumber _item;
        _item = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _item.setTag_description(_tmpTag_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query happen on both the normal and exception
      // paths; after release the query object must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagNumber> getAllByExample(int id) {
    // Runs the same query as getByExample but returns every matching row as a list. No match
    // therefore gives an empty list, where getByExample gives null. The int id is widened and
    // bound as a long.
    final String _sql = "select * from TagNumber where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final List<TagNumber> _result = new ArrayList<TagNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagNumber _item;
        _item = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _item.setTag_description(_tmpTag_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagNumber> getAllByAccount(long account) {
    // Filters only on account, so all tag numbers belonging to that account are returned, in
    // whatever order SQLite yields them.
    final String _sql = "select * from TagNumber where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final List<TagNumber> _result = new ArrayList<TagNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagNumber _item;
        _item = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _item.setTag_description(_tmpTag_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagNumber> getAllByAccountAndTag(long account, String tagNumber) {
    final String _sql = "select * from TagNumber where account = ? and tag_number = ?";
    // Two placeholders: account is bound at position 1 and tagNumber at position 2, matching their
    // left-to-right order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    _argIndex = 2;
    // A null tagNumber binds SQL NULL, and because `tag_number = NULL` is never true in SQL, such
    // a call returns an empty list.
    if (tagNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final List<TagNumber> _result = new ArrayList<TagNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagNumber _item;
        _item = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _item.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _item.setTag_description(_tmpTag_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TagNumber getTagNumber(String tagNumber) {
    final String _sql = "select * from TagNumber where tag_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getAllByAccountAndTag, a null tagNumber binds NULL and can never match, so the method
    // then returns null.
    if (tagNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final TagNumber _result;
      // Only the first row is read. If several rows share the tag number, the query has no ORDER
      // BY, so which of them comes first is left to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _result.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _result.setTag_description(_tmpTag_description);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TagNumber getByExample(int id) {
    final String _sql = "select * from TagNumber where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened and bound as a long. Only the first row of the result is turned into
    // an object.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final TagNumber _result;
      if(_cursor.moveToFirst()) {
        _result = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _result.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _result.setTag_description(_tmpTag_description);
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
  public TagNumber getByDescription(String description) {
    final String _sql = "select * from TagNumber where tag_description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null description binds NULL, which `tag_description = ?` can never match, so the result is
    // null.
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final TagNumber _result;
      // Descriptions are not constrained here, so when several rows share one, only the first row
      // SQLite returns is used.
      if(_cursor.moveToFirst()) {
        _result = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _result.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _result.setTag_description(_tmpTag_description);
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
  public List<TagNumber> getAllWithIds(long[] ids) {
    // The SQL is assembled per call because the number of placeholders depends on the array
    // length. For example, ids {4, 9, 12} yields "select * from TagNumber where id in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from TagNumber where id in (");
    // A null array throws NullPointerException here, before any query is built.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, since this query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex advances after each bind, so {4, 9, 12} binds 4 at position 1, 9 at position 2 and
    // 12 at position 3, matching the placeholders left to right.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagNumber = _cursor.getColumnIndexOrThrow("tag_number");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfTagDescription = _cursor.getColumnIndexOrThrow("tag_description");
      final List<TagNumber> _result = new ArrayList<TagNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable over ids in this method.
        final TagNumber _item_1;
        _item_1 = new TagNumber();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpTag_number;
        _tmpTag_number = _cursor.getString(_cursorIndexOfTagNumber);
        _item_1.setTag_number(_tmpTag_number);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final String _tmpTag_description;
        _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
        _item_1.setTag_description(_tmpTag_description);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
