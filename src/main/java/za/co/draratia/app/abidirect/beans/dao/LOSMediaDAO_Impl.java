/*
 * Stores and reads LOSMedia rows in a Room database. It uses one insertion adapter, one shared
 * delete statement and a set of select methods. Both writes run in explicit transactions that
 * commit only after setTransactionSuccessful, so an exception rolls them back. Each read takes a
 * pooled RoomSQLiteQuery, runs it, and copies the seven columns of each cursor row into a new
 * LOSMedia. It then closes the cursor and releases the query in a finally block. The only state
 * shared across calls is the database handle and the two statement holders built in the
 * constructor.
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

import za.co.draratia.app.abidirect.los_model.LOSMedia;

/**
 * Implements LOSMediaDAO with SQL text written against fixed column names, so renaming a LOSMedia
 * column means changing the insert text, the bind order and every getColumnIndexOrThrow lookup in
 * this class together.
 */
@SuppressWarnings("unchecked")
public class LOSMediaDAO_Impl implements LOSMediaDAO {
  /**
   * Database handle used for every query and for the transactions around the two writes.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement; it is created once here and reused by each addLOSMedia
   * call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLOSMedia;

  /**
   * Holder for the reusable delete-all statement; each use must acquire it and release it
   * afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapter and the statement holder; no SQL runs until one of the methods below
   * is called.
   */
  public LOSMediaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLOSMedia = new EntityInsertionAdapter<LOSMedia>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose key clashes with an existing row replace that row
        // instead of failing. nullif(?, 0) turns an id of 0 into NULL, so an object whose id is
        // still 0 is not stored under key 0; with an integer primary key SQLite then assigns the
        // next rowid. The column list sets the order the bind indexes below must follow.
        return "INSERT OR REPLACE INTO `LOSMedia`(`id`,`door_count`,`class_of_trade_id`,`media_type`,`file_type`,`description`,`link`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LOSMedia value) {
        // Bind indexes are 1-based and follow the column list in createQuery: id is 1, door_count
        // 2, class_of_trade_id 3, and the four string columns 4 to 7.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDoor_count());
        stmt.bindLong(3, value.getClass_of_trade_id());
        // Each string needs an explicit bindNull branch because bindString rejects a null value;
        // the three int fields are primitives and cannot be null.
        if (value.getMedia_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMedia_type());
        }
        if (value.getFile_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFile_type());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLink());
        }
      }
    };
    // Statement shared across deleteAll calls; it has no placeholders, so nothing is bound before
    // it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LOSMedia";
        return _query;
      }
    };
  }

  @Override
  public long addLOSMedia(LOSMedia a) {
    // The insert runs in its own transaction; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row, for example the newly assigned key when an
      // id of 0 was bound as NULL; SQLite's executeInsert reports -1 when no row was inserted.
      long _result = __insertionAdapterOfLOSMedia.insertAndReturnId(a);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally so the transaction is closed whether the insert succeeded
      // or threw.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction opens and handed back in the finally below,
    // after endTransaction, so it is released even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in LOSMedia; on an empty table it simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement to its holder lets the next deleteAll call reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LOSMedia> getAll() {
    // No where or order by clause, so every row comes back in whatever order SQLite yields.
    final String _sql = "select * from LOSMedia";
    // The second argument is the number of bound parameters, 0 here; the query object comes from a
    // shared pool and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The returned cursor starts before the first row, which is why the loop below can begin with
    // moveToNext.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, for example after a schema change.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDoorCount = _cursor.getColumnIndexOrThrow("door_count");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      // The list is sized to the row count up front; zero rows give an empty list, not null.
      final List<LOSMedia> _result = new ArrayList<LOSMedia>(_cursor.getCount());
      // Each moveToNext call advances one row, so every row is mapped once and the loop stops when
      // the cursor is exhausted.
      while(_cursor.moveToNext()) {
        final LOSMedia _item;
        _item = new LOSMedia();
        final int _tmpId;
        // The three numeric columns are read with getInt, so values are handled as Java ints on
        // the way out.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDoor_count;
        _tmpDoor_count = _cursor.getInt(_cursorIndexOfDoorCount);
        _item.setDoor_count(_tmpDoor_count);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpMedia_type;
        // getString gives null for a NULL column, so the four string fields of a returned object
        // may be null.
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpFile_type;
        _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
        _item.setFile_type(_tmpFile_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, so they run even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose id equals a, as a list; an id that matches nothing gives an empty list.
   */
  @Override
  public List<LOSMedia> getAllByExample(int a) {
    final String _sql = "select * from LOSMedia where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds a to the single placeholder at index 1; the int is widened to long for bindLong.
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDoorCount = _cursor.getColumnIndexOrThrow("door_count");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final List<LOSMedia> _result = new ArrayList<LOSMedia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSMedia _item;
        _item = new LOSMedia();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDoor_count;
        _tmpDoor_count = _cursor.getInt(_cursorIndexOfDoorCount);
        _item.setDoor_count(_tmpDoor_count);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpFile_type;
        _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
        _item.setFile_type(_tmpFile_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only rows whose media_type is exactly the text planogram; SQLite's default collation
   * makes the = comparison case-sensitive, and rows with a NULL media_type never match.
   */
  @Override
  public List<LOSMedia> getAllPlannogram() {
    final String _sql = "select * from LOSMedia where media_type = 'planogram'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDoorCount = _cursor.getColumnIndexOrThrow("door_count");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final List<LOSMedia> _result = new ArrayList<LOSMedia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSMedia _item;
        _item = new LOSMedia();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDoor_count;
        _tmpDoor_count = _cursor.getInt(_cursorIndexOfDoorCount);
        _item.setDoor_count(_tmpDoor_count);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpFile_type;
        _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
        _item.setFile_type(_tmpFile_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows for the given class_of_trade_id, binding a to the one placeholder the same way
   * getAllByExample binds its id.
   */
  @Override
  public List<LOSMedia> getAllByCOT(int a) {
    final String _sql = "select * from LOSMedia where class_of_trade_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDoorCount = _cursor.getColumnIndexOrThrow("door_count");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final List<LOSMedia> _result = new ArrayList<LOSMedia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSMedia _item;
        _item = new LOSMedia();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDoor_count;
        _tmpDoor_count = _cursor.getInt(_cursorIndexOfDoorCount);
        _item.setDoor_count(_tmpDoor_count);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpFile_type;
        _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
        _item.setFile_type(_tmpFile_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like getAllPlannogram but matches the media_type text los, so rows with any other value
   * or NULL are left out.
   */
  @Override
  public List<LOSMedia> getAllLOS() {
    final String _sql = "select * from LOSMedia where media_type = 'los'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDoorCount = _cursor.getColumnIndexOrThrow("door_count");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final List<LOSMedia> _result = new ArrayList<LOSMedia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSMedia _item;
        _item = new LOSMedia();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDoor_count;
        _tmpDoor_count = _cursor.getInt(_cursorIndexOfDoorCount);
        _item.setDoor_count(_tmpDoor_count);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpFile_type;
        _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
        _item.setFile_type(_tmpFile_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getAllByExample: every row whose id equals a, as a list that may be
   * empty.
   */
  @Override
  public List<LOSMedia> getLOSMediaOperations(int a) {
    final String _sql = "select * from LOSMedia where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDoorCount = _cursor.getColumnIndexOrThrow("door_count");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final List<LOSMedia> _result = new ArrayList<LOSMedia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSMedia _item;
        _item = new LOSMedia();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDoor_count;
        _tmpDoor_count = _cursor.getInt(_cursorIndexOfDoorCount);
        _item.setDoor_count(_tmpDoor_count);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpFile_type;
        _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
        _item.setFile_type(_tmpFile_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose id equals a, or null when none matches.
   */
  @Override
  public LOSMedia getByExample(int a) {
    final String _sql = "select * from LOSMedia where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDoorCount = _cursor.getColumnIndexOrThrow("door_count");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final LOSMedia _result;
      // Only the first row is read, so if several rows shared the id the rest would be ignored; on
      // an empty cursor moveToFirst returns false and the result is null.
      if(_cursor.moveToFirst()) {
        _result = new LOSMedia();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpDoor_count;
        _tmpDoor_count = _cursor.getInt(_cursorIndexOfDoorCount);
        _result.setDoor_count(_tmpDoor_count);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _result.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _result.setMedia_type(_tmpMedia_type);
        final String _tmpFile_type;
        _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
        _result.setFile_type(_tmpFile_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _result.setLink(_tmpLink);
      } else {
        // Callers must check for null before using the result of this method.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose id is any value in ids; ids must not be null, because its length is read
   * before any query is built.
   */
  @Override
  public List<LOSMedia> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from LOSMedia where id in (");
    final int _inputSize = ids.length;
    // Adds one placeholder per array element, separated by commas; for ids {4, 9} the text becomes
    // select * from LOSMedia where id in (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, since the in list is the only thing bound, and
    // the pooled query is acquired with that count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order starting at index 1; for {4, 9}, index 1 gets 4 and index 2 gets 9.
    // A repeated id binds twice, yet a matching row is still returned once, since in only tests
    // membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDoorCount = _cursor.getColumnIndexOrThrow("door_count");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      // Rows come back in cursor order, not in the order of ids, because the query has no order
      // by.
      final List<LOSMedia> _result = new ArrayList<LOSMedia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LOSMedia _item_1;
        _item_1 = new LOSMedia();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpDoor_count;
        _tmpDoor_count = _cursor.getInt(_cursorIndexOfDoorCount);
        _item_1.setDoor_count(_tmpDoor_count);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item_1.setClass_of_trade_id(_tmpClass_of_trade_id);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item_1.setMedia_type(_tmpMedia_type);
        final String _tmpFile_type;
        _tmpFile_type = _cursor.getString(_cursorIndexOfFileType);
        _item_1.setFile_type(_tmpFile_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item_1.setLink(_tmpLink);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed here on every exit path, including when binding
      // succeeded but mapping threw.
      _cursor.close();
      _statement.release();
    }
  }
}
