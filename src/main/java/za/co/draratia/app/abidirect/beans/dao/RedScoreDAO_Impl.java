/*
 * Stores and reads RedScore rows through a Room database on behalf of RedScoreDAO. The constructor
 * prepares an insertion adapter that maps a RedScore's id and five text fields onto an INSERT OR
 * REPLACE statement, plus a reusable delete statement. addRedScore and deleteAll each run inside a
 * transaction. Each reader binds its ids into a pooled RoomSQLiteQuery, copies every cursor row
 * into a new RedScore, and in finally closes the cursor and releases the query. getByExample
 * returns null on no match, and the list readers return an empty list.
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

import za.co.draratia.app.abidirect.beans.db.RedScore;

/**
 * Room implementation of RedScoreDAO over the RedScore table. Every read maps the columns id,
 * redIndDescription, score, action1, action2 and action3 onto a new RedScore.
 */
@SuppressWarnings("unchecked")
public class RedScoreDAO_Impl implements RedScoreDAO {
  /**
   * Database given by the caller; all statements, queries and transactions here run on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every addRedScore call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRedScore;

  /**
   * Reusable compiled delete statement, lent out by acquire and taken back by release in
   * deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RedScoreDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedScore = new EntityInsertionAdapter<RedScore>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL instead of storing 0. OR REPLACE means a clash on a
        // unique key replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `RedScore`(`id`,`redIndDescription`,`score`,`action1`,`action2`,`action3`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedScore value) {
        // Position 1 is the id; positions 2 to 6 follow the remaining columns of the INSERT in
        // order.
        stmt.bindLong(1, value.getId());
        // Each of the five text fields, score included, can be null and is bound as SQL NULL in
        // that case.
        if (value.getRedIndDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRedIndDescription());
        }
        if (value.getScore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScore());
        }
        if (value.getAction1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAction1());
        }
        if (value.getAction2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAction2());
        }
        if (value.getAction3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAction3());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RedScore";
        return _query;
      }
    };
  }

  @Override
  public void addRedScore(RedScore r) {
    // Without setTransactionSuccessful, endTransaction rolls back, so an insert that throws leaves
    // the table unchanged.
    __db.beginTransaction();
    try {
      // The row id that insert produces is not returned to the caller.
      __insertionAdapterOfRedScore.insert(r);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction begins and released only after it ends, in
    // finally, so it is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RedScore> getAll() {
    // The query has no placeholders, hence an argument count of 0.
    final String _sql = "select * from RedScore";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Six column positions are looked up by name once. A missing column throws
      // IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRedIndDescription = _cursor.getColumnIndexOrThrow("redIndDescription");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfAction1 = _cursor.getColumnIndexOrThrow("action1");
      final int _cursorIndexOfAction2 = _cursor.getColumnIndexOrThrow("action2");
      final int _cursorIndexOfAction3 = _cursor.getColumnIndexOrThrow("action3");
      // Presized from getCount; an empty table skips the loop and returns an empty list.
      final List<RedScore> _result = new ArrayList<RedScore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedScore _item;
        _item = new RedScore();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRedIndDescription;
        _tmpRedIndDescription = _cursor.getString(_cursorIndexOfRedIndDescription);
        _item.setRedIndDescription(_tmpRedIndDescription);
        final String _tmpScore;
        // score is read as text, the same type it was bound with on insert, and comes back null if
        // it was stored as NULL.
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final String _tmpAction1;
        _tmpAction1 = _cursor.getString(_cursorIndexOfAction1);
        _item.setAction1(_tmpAction1);
        final String _tmpAction2;
        _tmpAction2 = _cursor.getString(_cursorIndexOfAction2);
        _item.setAction2(_tmpAction2);
        final String _tmpAction3;
        _tmpAction3 = _cursor.getString(_cursorIndexOfAction3);
        _item.setAction3(_tmpAction3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedScore> getAllWithIds(long[] ids) {
    // The placeholder count follows the array length, so the SQL is rebuilt on each call. For ids
    // {2, 5}, appendPlaceholders gives "select * from RedScore where id in (?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from RedScore where id in (");
    // A null array throws NullPointerException here. An empty array yields "in ()", which matches
    // no row in SQLite and returns an empty list.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bound in array order from placeholder 1: in the example, 2 goes to 1 and 5 to 2. A repeated
    // id still returns its row once, and the row order need not follow ids.
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRedIndDescription = _cursor.getColumnIndexOrThrow("redIndDescription");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfAction1 = _cursor.getColumnIndexOrThrow("action1");
      final int _cursorIndexOfAction2 = _cursor.getColumnIndexOrThrow("action2");
      final int _cursorIndexOfAction3 = _cursor.getColumnIndexOrThrow("action3");
      final List<RedScore> _result = new ArrayList<RedScore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedScore _item_1;
        _item_1 = new RedScore();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpRedIndDescription;
        _tmpRedIndDescription = _cursor.getString(_cursorIndexOfRedIndDescription);
        _item_1.setRedIndDescription(_tmpRedIndDescription);
        final String _tmpScore;
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _item_1.setScore(_tmpScore);
        final String _tmpAction1;
        _tmpAction1 = _cursor.getString(_cursorIndexOfAction1);
        _item_1.setAction1(_tmpAction1);
        final String _tmpAction2;
        _tmpAction2 = _cursor.getString(_cursorIndexOfAction2);
        _item_1.setAction2(_tmpAction2);
        final String _tmpAction3;
        _tmpAction3 = _cursor.getString(_cursorIndexOfAction3);
        _item_1.setAction3(_tmpAction3);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RedScore getByExample(int a) {
    // The int argument is widened to long and bound to the single placeholder.
    final String _sql = "select * from RedScore where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRedIndDescription = _cursor.getColumnIndexOrThrow("redIndDescription");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfAction1 = _cursor.getColumnIndexOrThrow("action1");
      final int _cursorIndexOfAction2 = _cursor.getColumnIndexOrThrow("action2");
      final int _cursorIndexOfAction3 = _cursor.getColumnIndexOrThrow("action3");
      final RedScore _result;
      // Only the first row is mapped. An empty result makes moveToFirst return false, and the
      // method then returns null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new RedScore();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpRedIndDescription;
        _tmpRedIndDescription = _cursor.getString(_cursorIndexOfRedIndDescription);
        _result.setRedIndDescription(_tmpRedIndDescription);
        final String _tmpScore;
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
        final String _tmpAction1;
        _tmpAction1 = _cursor.getString(_cursorIndexOfAction1);
        _result.setAction1(_tmpAction1);
        final String _tmpAction2;
        _tmpAction2 = _cursor.getString(_cursorIndexOfAction2);
        _result.setAction2(_tmpAction2);
        final String _tmpAction3;
        _tmpAction3 = _cursor.getString(_cursorIndexOfAction3);
        _result.setAction3(_tmpAction3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even if mapping fails: the cursor is closed, then the pooled query is
      // released and must not be reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedScore> getAllByExample(int a) {
    // Uses the same id filter as getByExample, but collects every matching row and returns an
    // empty list, not null, when none match.
    final String _sql = "select * from RedScore where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRedIndDescription = _cursor.getColumnIndexOrThrow("redIndDescription");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfAction1 = _cursor.getColumnIndexOrThrow("action1");
      final int _cursorIndexOfAction2 = _cursor.getColumnIndexOrThrow("action2");
      final int _cursorIndexOfAction3 = _cursor.getColumnIndexOrThrow("action3");
      // Sized from getCount, which is 0 when no row has the given id.
      final List<RedScore> _result = new ArrayList<RedScore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedScore _item;
        _item = new RedScore();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRedIndDescription;
        _tmpRedIndDescription = _cursor.getString(_cursorIndexOfRedIndDescription);
        _item.setRedIndDescription(_tmpRedIndDescription);
        final String _tmpScore;
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final String _tmpAction1;
        _tmpAction1 = _cursor.getString(_cursorIndexOfAction1);
        _item.setAction1(_tmpAction1);
        final String _tmpAction2;
        _tmpAction2 = _cursor.getString(_cursorIndexOfAction2);
        _item.setAction2(_tmpAction2);
        final String _tmpAction3;
        _tmpAction3 = _cursor.getString(_cursorIndexOfAction3);
        _item.setAction3(_tmpAction3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
