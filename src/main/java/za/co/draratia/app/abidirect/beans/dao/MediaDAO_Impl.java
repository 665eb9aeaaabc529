/*
 * Stores and reads Media rows through a shared RoomDatabase. addMedia binds one Media into a
 * cached INSERT OR REPLACE and deleteAll runs a cached delete, each in a transaction that rolls
 * back if the statement throws. The three reads share one pattern: acquire a pooled
 * RoomSQLiteQuery, bind any argument, look up the six column indexes by name, copy each cursor row
 * into a new Media, and close the cursor and release the query in finally. Room refuses these
 * calls on the main thread unless the database was built to allow it.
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

import za.co.draratia.app.abidirect.beans.db.Media;

/**
 * Room implementation of MediaDAO over the Media table.
 */
@SuppressWarnings("unchecked")
public class MediaDAO_Impl implements MediaDAO {
  private final RoomDatabase __db;

  /**
   * Binds id, media type, description, link, local path and file type into slots 1 to 6, matching
   * the column list of the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMedia;

  /**
   * Cached compiled delete; acquire returns it unless another caller holds it, in which case a new
   * copy is compiled instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MediaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so SQLite assigns a new key. OR REPLACE also replaces a
        // row with the same description and link, the table's unique index.
        return "INSERT OR REPLACE INTO `Media`(`id`,`media_type`,`description`,`link`,`local_path`,`filetype`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        stmt.bindLong(1, value.getId());
        // Each text field is bound as SQL NULL when null, so absent values are stored as NULL.
        if (value.getMedia_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedia_type());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        if (value.getLocal_path() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocal_path());
        }
        if (value.getFiletype() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFiletype());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Media";
        return _query;
      }
    };
  }

  @Override
  public void addMedia(Media media) {
    // insert discards the rowid, so the key assigned when the id is 0 is not reported back.
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfMedia.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it, so the shared statement is
    // freed whatever the delete does.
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
  public List<Media> getAll() {
    final String _sql = "select * from Media";
    // No arguments, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // query runs the statement and returns a cursor; the try starts right after so the cursor is
    // closed on every path out.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("local_path");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      // The list is sized from the row count; an empty table gives an empty list, not null.
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once in cursor order.
      while(_cursor.moveToNext()) {
        final Media _item;
        // Each row gets a new Media filled through its setters, one per column.
        _item = new Media();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpLocal_path;
        _tmpLocal_path = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocal_path(_tmpLocal_path);
        final String _tmpFiletype;
        _tmpFiletype = _cursor.getString(_cursorIndexOfFiletype);
        _item.setFiletype(_tmpFiletype);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Media> getAllByType(String mediaType) {
    final String _sql = "select * from Media where media_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mediaType is bound as NULL; media_type = NULL is never true, so the list comes back
    // empty.
    if (mediaType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaType);
    }
    final Cursor _cursor = __db.query(_statement);
    // Cursor handling from here on matches getAll: the same column lookup, the same per-row
    // mapping and the same cleanup in finally.
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("local_path");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      // Only rows whose media_type equals the argument reach this loop.
      while(_cursor.moveToNext()) {
        final Media _item;
        _item = new Media();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpLocal_path;
        _tmpLocal_path = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocal_path(_tmpLocal_path);
        final String _tmpFiletype;
        _tmpFiletype = _cursor.getString(_cursorIndexOfFiletype);
        _item.setFiletype(_tmpFiletype);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Media> getAllMediaTypes() {
    // One row per media type; which row of a type comes back is left to SQLite.
    final String _sql = "select * from Media group by media_type";
    // GROUP BY places all rows with a NULL media_type into one group, so at most one such row is
    // returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("local_path");
      final int _cursorIndexOfFiletype = _cursor.getColumnIndexOrThrow("filetype");
      // The result size equals the number of distinct media types, with NULL counted as one.
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Media _item;
        _item = new Media();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpLocal_path;
        _tmpLocal_path = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocal_path(_tmpLocal_path);
        final String _tmpFiletype;
        _tmpFiletype = _cursor.getString(_cursorIndexOfFiletype);
        _item.setFiletype(_tmpFiletype);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
