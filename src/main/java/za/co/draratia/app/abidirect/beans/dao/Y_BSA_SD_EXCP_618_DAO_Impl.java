/*
 * Stores and reads Y_BSA_SD_EXCP_618 rows through Room's RoomDatabase, implementing
 * Y_BSA_SD_EXCP_618_DAO by binding SQLite statements by hand. The constructor builds two reusable
 * statements against the database held in __db: an insert-or-replace adapter and a delete-all
 * statement. Inserts and the bulk delete each run inside their own transaction. getException runs
 * a one-off parameterised select and copies each matching cursor row into a new entity. Every
 * statement or cursor taken from the database is released or closed in a finally block, so a
 * failure part way through does not leak it.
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

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_618;

@SuppressWarnings("unchecked")
public class Y_BSA_SD_EXCP_618_DAO_Impl implements Y_BSA_SD_EXCP_618_DAO {
  /**
   * Database that every statement and query in this class runs against; it also opens and ends the
   * transactions.
   */
  private final RoomDatabase __db;

  /**
   * Keeps the compiled INSERT OR REPLACE statement, so repeated inserts reuse it instead of
   * preparing the SQL each time.
   */
  private final EntityInsertionAdapter insertionAdapterOfY_BSA_SD_EXCP_618;

  /**
   * Shared delete statement; a caller must acquire it before use and release it afterwards so the
   * next caller can take it.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public Y_BSA_SD_EXCP_618_DAO_Impl(RoomDatabase db) {
    this.__db = db;
    this.insertionAdapterOfY_BSA_SD_EXCP_618 = new EntityInsertionAdapter<Y_BSA_SD_EXCP_618>(db) {
      @Override
      public String createQuery() {
        // Placeholders are numbered 1 to 10 in the column order listed here, and bind below must
        // follow that same order. nullif(?, 0) turns an id of 0 into NULL, so an entity that was
        // never saved is not stored under key 0; for an integer primary key SQLite then picks a
        // fresh row id. OR REPLACE deletes any row that clashes on a unique key and writes the new
        // one in its place.
        return "INSERT OR REPLACE INTO `Y_BSA_SD_EXCP_618`(`id`,`KVEWE`,`KOTABNR`,`SPART`,`WERKS`,`KUNNR`,`MATNR`,`DATAB`,`DATBI`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Y_BSA_SD_EXCP_618 value) {
        // The id is bound unconditionally, while each string column below checks for null first
        // and binds NULL explicitly, so the string binder is only ever given real values.
        stmt.bindLong(1, value.getId());
        if (value.getKVEWE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKVEWE());
        }
        if (value.getKOTABNR() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKOTABNR());
        }
        if (value.getSPART() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSPART());
        }
        if (value.getWERKS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWERKS());
        }
        if (value.getKUNNR() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKUNNR());
        }
        if (value.getMATNR() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMATNR());
        }
        if (value.getDATAB() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDATAB());
        }
        if (value.getDATBI() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDATBI());
        }
        if (value.getLOAD_DT() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLOAD_DT());
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Y_BSA_SD_EXCP_618";
        return _query;
      }
    };
  }

  @Override
  public long addY_BSA_SD_EXPL_618(Y_BSA_SD_EXCP_618 y_bsA_SD_EXCP_618) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row that was written. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the change back.
      long _result = insertionAdapterOfY_BSA_SD_EXCP_618.insertAndReturnId(y_bsA_SD_EXCP_618);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction in finally keeps begin and end paired even when the insert fails.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and handed back only after it ends,
    // so it cannot be reused while this delete is still running.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of the table because the statement has no WHERE clause; the returned
      // count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release makes the shared statement available to the next deleteAll call.
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Y_BSA_SD_EXCP_618> getException(String WERKS, String KUNNR, String MATNR) {
    // Each filter is an equality test, so a null argument, bound as NULL, matches no row because
    // NULL = NULL is not true in SQL; the method then returns an empty list.
    final String _sql = "select * from Y_BSA_SD_EXCP_618 where WERKS = ? and KUNNR = ? and MATNR = ?";
    // Takes a pooled query object sized for three arguments; release in the finally block gives it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (WERKS == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, WERKS);
    }
    _argIndex = 2;
    if (KUNNR == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, KUNNR);
    }
    _argIndex = 3;
    if (MATNR == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MATNR);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so a table whose schema no longer matches the entity fails
      // here rather than yielding half-filled objects.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKVEWE = _cursor.getColumnIndexOrThrow("KVEWE");
      final int _cursorIndexOfKOTABNR = _cursor.getColumnIndexOrThrow("KOTABNR");
      final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
      final int _cursorIndexOfWERKS = _cursor.getColumnIndexOrThrow("WERKS");
      final int _cursorIndexOfKUNNR = _cursor.getColumnIndexOrThrow("KUNNR");
      final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
      final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
      final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
      final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
      // The list is sized to the row count up front; with no matching rows it stays empty and is
      // still returned, never null.
      final List<Y_BSA_SD_EXCP_618> _result = new ArrayList<Y_BSA_SD_EXCP_618>(_cursor.getCount());
      // The cursor starts before the first row, so each pass reads exactly one row and the loop
      // stops after the last.
      while(_cursor.moveToNext()) {
        final Y_BSA_SD_EXCP_618 _item;
        _item = new Y_BSA_SD_EXCP_618();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpKVEWE;
        _tmpKVEWE = _cursor.getString(_cursorIndexOfKVEWE);
        _item.setKVEWE(_tmpKVEWE);
        final String _tmpKOTABNR;
        _tmpKOTABNR = _cursor.getString(_cursorIndexOfKOTABNR);
        _item.setKOTABNR(_tmpKOTABNR);
        final String _tmpSPART;
        _tmpSPART = _cursor.getString(_cursorIndexOfSPART);
        _item.setSPART(_tmpSPART);
        final String _tmpWERKS;
        _tmpWERKS = _cursor.getString(_cursorIndexOfWERKS);
        _item.setWERKS(_tmpWERKS);
        final String _tmpKUNNR;
        _tmpKUNNR = _cursor.getString(_cursorIndexOfKUNNR);
        _item.setKUNNR(_tmpKUNNR);
        final String _tmpMATNR;
        _tmpMATNR = _cursor.getString(_cursorIndexOfMATNR);
        _item.setMATNR(_tmpMATNR);
        final String _tmpDATAB;
        _tmpDATAB = _cursor.getString(_cursorIndexOfDATAB);
        _item.setDATAB(_tmpDATAB);
        final String _tmpDATBI;
        _tmpDATBI = _cursor.getString(_cursorIndexOfDATBI);
        _item.setDATBI(_tmpDATBI);
        final String _tmpLOAD_DT;
        _tmpLOAD_DT = _cursor.getString(_cursorIndexOfLOADDT);
        _item.setLOAD_DT(_tmpLOAD_DT);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
