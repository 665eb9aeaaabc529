/*
 * Carries out DistrictDAO on a Room database. Writes go through one insert-or-replace adapter and
 * one delete-all statement, both built in the constructor, reused across calls and run in their
 * own transaction. Reads build a pooled query on each call and map cursor rows to District objects
 * by column name. Each read closes its cursor and releases its query in a finally block, whether
 * the mapping succeeds or throws.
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

import za.co.draratia.app.abidirect.beans.db.District;

/**
 * Room implementation of DistrictDAO over the District table.
 */
@SuppressWarnings("unchecked")
public class DistrictDAO_Impl implements DistrictDAO {
  /**
   * Database that provides transactions and queries; the two statements below are tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter reused across addDistrict calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDistrict;

  /**
   * Shared delete statement, acquired and released around each deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DistrictDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrict = new EntityInsertionAdapter<District>(__db) {
      @Override
      public String createQuery() {
        // The id comes from the server and is written as given; a row with the same id is
        // replaced whole.
        return "INSERT OR REPLACE INTO `District`(`id`,`region_id`,`code`,`description`,`region_description`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, District value) {
        // Positions follow the column list in createQuery. The two ids are primitives and are
        // always bound as numbers, while null strings become SQL NULL because bindString does not
        // take null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRegion_id());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getRegion_description() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegion_description());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from District";
        return _query;
      }
    };
  }

  @Override
  public void addDistrict(District district) {
    // setTransactionSuccessful is reached only when insert returns; otherwise endTransaction rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistrict.insert(district);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after endTransaction, so the compiled delete
    // goes back for the next call even when it throws.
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
  public List<District> getAll() {
    final String _sql = "select * from District";
    // The argument count is zero because this query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name before the loop, so the mapping does not depend on the
      // table's column order; a missing column throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfRegionDescription = _cursor.getColumnIndexOrThrow("region_description");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<District> _result = new ArrayList<District>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final District _item;
        _item = new District();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _item.setRegion_id(_tmpRegion_id);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpRegion_description;
        _tmpRegion_description = _cursor.getString(_cursorIndexOfRegionDescription);
        _item.setRegion_description(_tmpRegion_description);
        // Each row becomes a new District, and the list keeps the cursor's order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public District getByExample(long a) {
    final String _sql = "select * from District where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so the argument has no null case.
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfRegionDescription = _cursor.getColumnIndexOrThrow("region_description");
      final District _result;
      // Only the first row is mapped; null when no district has this id.
      if(_cursor.moveToFirst()) {
        _result = new District();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpRegion_id;
        _tmpRegion_id = _cursor.getLong(_cursorIndexOfRegionId);
        _result.setRegion_id(_tmpRegion_id);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpRegion_description;
        _tmpRegion_description = _cursor.getString(_cursorIndexOfRegionDescription);
        _result.setRegion_description(_tmpRegion_description);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the found path and the null path.
      _cursor.close();
      _statement.release();
    }
  }
}
