/*
 * Stores and reads OutletListing rows in a Room database, each row carrying the long columns id,
 * account and listing_group. The two write methods run their statement inside a transaction that
 * commits only when setTransactionSuccessful is reached, so a throwing statement rolls back. The
 * four read methods bind their arguments into a pooled RoomSQLiteQuery and walk the cursor,
 * copying each column into a new OutletListing through its setters. They then close the cursor and
 * release the query in a finally block. The insert adapter and the delete statement are built once
 * in the constructor and share the one database handle.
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

import za.co.draratia.app.abidirect.beans.db.OutletListing;

@SuppressWarnings("unchecked")
public class OutletListingDAO_Impl implements OutletListingDAO {
  private final RoomDatabase __db;

  /**
   * Compiles the insert once and binds an OutletListing's fields into it on every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOutletListing;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OutletListingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutletListing = new EntityInsertionAdapter<OutletListing>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing row on a unique or primary key
        // overwrite it instead of failing the insert.
        return "INSERT OR REPLACE INTO `OutletListing`(`id`,`account`,`listing_group`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutletListing value) {
        // Bind indexes are 1-based and must follow the column order in the INSERT above: id,
        // account, listing_group.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        stmt.bindLong(3, value.getListing_group());
      }
    };
    // Holds one compiled statement for reuse; each acquire must be matched by a release, or later
    // callers cannot reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OutletListing";
        return _query;
      }
    };
  }

  @Override
  public void addOutletListing(OutletListing outletListing) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutletListing.insert(outletListing);
      // Skipped when insert throws, so endTransaction rolls the insert back and the exception
      // propagates to the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the statement goes back even when the delete throws.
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
  public List<OutletListing> getAll() {
    final String _sql = "select * from OutletListing";
    // The second argument is the number of bind parameters, zero here; release in the finally
    // block returns the query object to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfListingGroup = _cursor.getColumnIndexOrThrow("listing_group");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<OutletListing> _result = new ArrayList<OutletListing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletListing _item;
        _item = new OutletListing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpListing_group;
        _tmpListing_group = _cursor.getLong(_cursorIndexOfListingGroup);
        _item.setListing_group(_tmpListing_group);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutletListing> getAllByExample(long account) {
    final String _sql = "select * from OutletListing where account = ?";
    // One bind slot, filled by account at index 1; rows with any other account are excluded by the
    // WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfListingGroup = _cursor.getColumnIndexOrThrow("listing_group");
      final List<OutletListing> _result = new ArrayList<OutletListing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutletListing _item;
        _item = new OutletListing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpListing_group;
        _tmpListing_group = _cursor.getLong(_cursorIndexOfListingGroup);
        _item.setListing_group(_tmpListing_group);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OutletListing getByExample(long id) {
    final String _sql = "select * from OutletListing where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfListingGroup = _cursor.getColumnIndexOrThrow("listing_group");
      final OutletListing _result;
      // Only the first row is mapped; when no row has this id the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new OutletListing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final long _tmpListing_group;
        _tmpListing_group = _cursor.getLong(_cursorIndexOfListingGroup);
        _result.setListing_group(_tmpListing_group);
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
  public List<OutletListing> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from OutletListing where id in (");
    // A null array throws NullPointerException here, before any query runs.
    final int _inputSize = ids.length;
    // For ids {4, 9} this builds "select * from OutletListing where id in (?,?)", and the loop
    // below binds 4 to index 1 and 9 to index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind slot per id, matching the placeholders appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfListingGroup = _cursor.getColumnIndexOrThrow("listing_group");
      final List<OutletListing> _result = new ArrayList<OutletListing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable over ids in the binding loop
        // above.
        final OutletListing _item_1;
        _item_1 = new OutletListing();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final long _tmpListing_group;
        _tmpListing_group = _cursor.getLong(_cursorIndexOfListingGroup);
        _item_1.setListing_group(_tmpListing_group);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
