/*
 * Implements Y_BSA_SD_EXCP613A_DAO against the RoomDatabase given to the constructor. The insert
 * binds all ten entity fields into an INSERT OR REPLACE, and deleteAll runs a shared delete
 * statement; each runs inside a transaction that commits only when the statement completes.
 * getException binds four string filters into a pooled query and copies every matching row's ten
 * columns into a new Y_BSA_SD_EXCP613A. It then closes the cursor and releases the query.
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

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP613A;

@SuppressWarnings("unchecked")
public class Y_BSA_SD_EXCP613A_DAO_Impl implements Y_BSA_SD_EXCP613A_DAO {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every addY_BSA_SD_EXCP613A call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfY_BSA_SD_EXCP613A;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Y_BSA_SD_EXCP613A_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfY_BSA_SD_EXCP613A = new EntityInsertionAdapter<Y_BSA_SD_EXCP613A>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so the row is inserted without an explicit id. A nonzero id
        // is written as given, and OR REPLACE removes any row it clashes with on a unique or
        // primary key first.
        return "INSERT OR REPLACE INTO `Y_BSA_SD_EXCP613A`(`id`,`KVEWE`,`KOTABNR`,`SPART`,`LGORT`,`PARNR_NAGRP`,`MATNR`,`DATAB`,`DATBI`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Y_BSA_SD_EXCP613A value) {
        // Positions 1 to 10 must match the column list in createQuery; reordering either side puts
        // values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each of the nine string fields gets the same check, so a null field is stored as SQL
        // NULL rather than passed to bindString.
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
        if (value.getLGORT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLGORT());
        }
        if (value.getPARNR_NAGRP() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPARNR_NAGRP());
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
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Y_BSA_SD_EXCP613A";
        return _query;
      }
    };
  }

  @Override
  public long addY_BSA_SD_EXCP613A(Y_BSA_SD_EXCP613A exception) {
    // Insert and commit happen in one transaction, so a failed insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfY_BSA_SD_EXCP613A.insertAndReturnId(exception);
      // If insertAndReturnId throws, success is never marked and endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in the finally block, so the statement is
    // returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is free for the next deleteAll call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Y_BSA_SD_EXCP613A> getException(String spart, String lgort, String parnr_nagrp,
      String matnr) {
    // The four placeholders are filled in parameter order: spart at 1, lgort at 2, parnr_nagrp at
    // 3, matnr at 4.
    final String _sql = "select * from Y_BSA_SD_EXCP613A where SPART = ? and LGORT = ? and PARNR_NAGRP = ? and MATNR = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument binds NULL. Because "SPART = NULL" is never true in SQL, passing null for
    // any of the four filters returns an empty list.
    if (spart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spart);
    }
    // Each argument's index is set explicitly, so every filter lands on its own placeholder
    // regardless of the branches taken above.
    _argIndex = 2;
    if (lgort == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lgort);
    }
    _argIndex = 3;
    if (parnr_nagrp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parnr_nagrp);
    }
    _argIndex = 4;
    if (matnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matnr);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // All ten column positions are resolved by name before the loop; a missing column throws
      // here, and the finally block still closes the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKVEWE = _cursor.getColumnIndexOrThrow("KVEWE");
      final int _cursorIndexOfKOTABNR = _cursor.getColumnIndexOrThrow("KOTABNR");
      final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
      final int _cursorIndexOfLGORT = _cursor.getColumnIndexOrThrow("LGORT");
      final int _cursorIndexOfPARNRNAGRP = _cursor.getColumnIndexOrThrow("PARNR_NAGRP");
      final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
      final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
      final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
      final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
      // Presized from the row count; no match gives an empty list, never null.
      final List<Y_BSA_SD_EXCP613A> _result = new ArrayList<Y_BSA_SD_EXCP613A>(_cursor.getCount());
      // Each matching row becomes a new entity with all ten columns copied, including the columns
      // that were not filtered on.
      while(_cursor.moveToNext()) {
        final Y_BSA_SD_EXCP613A _item;
        _item = new Y_BSA_SD_EXCP613A();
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
        final String _tmpLGORT;
        _tmpLGORT = _cursor.getString(_cursorIndexOfLGORT);
        _item.setLGORT(_tmpLGORT);
        final String _tmpPARNR_NAGRP;
        _tmpPARNR_NAGRP = _cursor.getString(_cursorIndexOfPARNRNAGRP);
        _item.setPARNR_NAGRP(_tmpPARNR_NAGRP);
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
      // The cursor is closed before the query goes back to the pool, and both steps run even if a
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
