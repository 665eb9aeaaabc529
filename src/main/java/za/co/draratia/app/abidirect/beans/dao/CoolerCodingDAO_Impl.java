/*
 * Stores and lists CoolerCoding rows using Room. The constructor builds one insert adapter and one
 * shared delete statement. Writes and the clear run in transactions that commit only on success.
 * getAll copies every row of the table into new CoolerCoding objects and releases the cursor and
 * the pooled query in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.CoolerCoding;

/**
 * Room implementation of CoolerCodingDAO over the CoolerCoding table.
 */
@SuppressWarnings("unchecked")
public class CoolerCodingDAO_Impl implements CoolerCodingDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCoolerCoding;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CoolerCodingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoolerCoding = new EntityInsertionAdapter<CoolerCoding>(__db) {
      @Override
      public String createQuery() {
        // The id comes from the server and is written as given; a row with the same id is
        // replaced whole.
        return "INSERT OR REPLACE INTO `CoolerCoding`(`id`,`code`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoolerCoding value) {
        // Positions match the column list in createQuery; code and description may be null and are
        // then bound as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CoolerCoding";
        return _query;
      }
    };
  }

  @Override
  public void addCoolerCoding(CoolerCoding coolerCoding) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoolerCoding.insert(coolerCoding);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Released after the transaction in the finally block, so the compiled delete goes back even
    // when it fails.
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
  public List<CoolerCoding> getAll() {
    final String _sql = "select * from CoolerCoding";
    // Sized for zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<CoolerCoding> _result = new ArrayList<CoolerCoding>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoolerCoding _item;
        _item = new CoolerCoding();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        // A NULL code or description reads back as null, while a NULL id would read back as 0.
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether or not mapping threw, so the cursor and the pooled query are always released.
      _cursor.close();
      _statement.release();
    }
  }
}
