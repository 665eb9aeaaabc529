/*
 * Stores and reads Y_KOTG612 rows through Room's RoomDatabase, implementing Y_KOTG612_DAO. The
 * constructor prepares a reusable insert-or-replace adapter and a shared delete-all statement on
 * the database in __db. Inserts and the full delete each run in a transaction of their own.
 * getExcl binds its three filters in the order the placeholders appear in the query, not in
 * parameter order, and turns each result row into a new entity. Every cursor and statement is
 * closed or released in finally blocks.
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

import za.co.draratia.app.abidirect.beans.db.Y_KOTG612;

@SuppressWarnings("unchecked")
public class Y_KOTG612_DAO_Impl implements Y_KOTG612_DAO {
  /**
   * Database behind every statement here and the source of the transactions.
   */
  private final RoomDatabase __db;

  /**
   * Compiled insert statement, prepared once and rebound for each entity that is added.
   */
  private final EntityInsertionAdapter insertionAdapterOfY_KOTG612;

  /**
   * Shared delete statement; it is acquired for one use and released afterwards.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public Y_KOTG612_DAO_Impl(RoomDatabase db) {
    this.__db = db;
    this.insertionAdapterOfY_KOTG612 = new EntityInsertionAdapter<Y_KOTG612>(db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow this column list, so bind must number them the same way;
        // DATBI comes before DATAB, making them placeholders 7 and 8. nullif(?, 0) stores NULL
        // instead of an id of 0, letting an integer primary key take a fresh value. OR REPLACE
        // swaps out any row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `Y_KOTG612`(`id`,`KAPPL`,`KSCHL`,`SPART`,`KUNNR`,`MATNR`,`DATBI`,`DATAB`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Y_KOTG612 value) {
        // The id is always bound; the string columns after it are null-checked and written as SQL
        // NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getKAPPL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKAPPL());
        }
        if (value.getKSCHL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKSCHL());
        }
        if (value.getSPART() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSPART());
        }
        if (value.getKUNNR() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKUNNR());
        }
        if (value.getMATNR() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMATNR());
        }
        if (value.getDATBI() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDATBI());
        }
        if (value.getDATAB() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDATAB());
        }
        if (value.getLOAD_DT() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLOAD_DT());
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Y_KOTG612";
        return _query;
      }
    };
  }

  @Override
  public long addY_KOTG612(Y_KOTG612 y_kotG612) {
    __db.beginTransaction();
    try {
      // Returns the row id SQLite used for the written row. If this throws, the transaction is
      // never marked successful and endTransaction rolls it back.
      long _result = insertionAdapterOfY_KOTG612.insertAndReturnId(y_kotG612);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released only after it ends, so the statement is not
    // handed to another caller mid-delete.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row, since the statement has no WHERE clause; the deleted-row count is
      // ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Y_KOTG612> getExcl(String spart, String kunnr, String matnr) {
    // MATNR is the first placeholder even though matnr is the last parameter, so the bindings
    // below follow the query rather than the method signature.
    final String _sql = "select * from Y_KOTG612 where MATNR = ? and SPART = ? and KUNNR = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // For getExcl("A", "B", "C"), "C" (matnr) goes to placeholder 1, "A" (spart) to 2 and "B"
    // (kunnr) to 3. A null argument is bound as NULL and matches no row, because NULL = NULL is
    // not true in SQL.
    int _argIndex = 1;
    if (matnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matnr);
    }
    _argIndex = 2;
    if (spart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spart);
    }
    _argIndex = 3;
    if (kunnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kunnr);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are found once by name; getColumnIndexOrThrow fails fast if the table lacks
      // a column the entity expects.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKAPPL = _cursor.getColumnIndexOrThrow("KAPPL");
      final int _cursorIndexOfKSCHL = _cursor.getColumnIndexOrThrow("KSCHL");
      final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
      final int _cursorIndexOfKUNNR = _cursor.getColumnIndexOrThrow("KUNNR");
      final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
      final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
      final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
      final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
      // Preallocated to the row count; no match gives an empty list rather than null.
      final List<Y_KOTG612> _result = new ArrayList<Y_KOTG612>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Y_KOTG612 _item;
        _item = new Y_KOTG612();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpKAPPL;
        _tmpKAPPL = _cursor.getString(_cursorIndexOfKAPPL);
        _item.setKAPPL(_tmpKAPPL);
        final String _tmpKSCHL;
        _tmpKSCHL = _cursor.getString(_cursorIndexOfKSCHL);
        _item.setKSCHL(_tmpKSCHL);
        final String _tmpSPART;
        _tmpSPART = _cursor.getString(_cursorIndexOfSPART);
        _item.setSPART(_tmpSPART);
        final String _tmpKUNNR;
        _tmpKUNNR = _cursor.getString(_cursorIndexOfKUNNR);
        _item.setKUNNR(_tmpKUNNR);
        final String _tmpMATNR;
        _tmpMATNR = _cursor.getString(_cursorIndexOfMATNR);
        _item.setMATNR(_tmpMATNR);
        final String _tmpDATBI;
        _tmpDATBI = _cursor.getString(_cursorIndexOfDATBI);
        _item.setDATBI(_tmpDATBI);
        final String _tmpDATAB;
        _tmpDATAB = _cursor.getString(_cursorIndexOfDATAB);
        _item.setDATAB(_tmpDATAB);
        final String _tmpLOAD_DT;
        _tmpLOAD_DT = _cursor.getString(_cursorIndexOfLOADDT);
        _item.setLOAD_DT(_tmpLOAD_DT);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees them even when reading
      // a row fails.
      _cursor.close();
      _statement.release();
    }
  }
}
