/*
 * Stores, finds and clears Y_BSA_SD_EXCP620E rows through Room, implementing
 * Y_BSA_SD_EXCP620E_DAO. The constructor builds one insertion adapter and one shared delete
 * statement, and every later call reuses them against the database it was given. Both writes run
 * inside a transaction that is marked successful only after the statement returns, so a failure
 * rolls the work back. The lookup binds four arguments, runs a cursor outside any transaction and
 * copies each row into a new entity.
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

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620E;

public class Y_BSA_SD_EXCP620E_DAO_Impl implements Y_BSA_SD_EXCP620E_DAO {
  /**
   * Every statement and transaction in this class goes through this database, and the reference is
   * never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; each call binds one entity's ten
   * fields into the same INSERT OR REPLACE text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfY_BSA_SD_EXCP620E;

  /**
   * Compiled statement shared between calls; each acquire must be paired with a release so the
   * next deleteAll can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Y_BSA_SD_EXCP620E_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfY_BSA_SD_EXCP620E = new EntityInsertionAdapter<Y_BSA_SD_EXCP620E>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so the database can assign the key. For example,
        // id 0 becomes NULL, while id 5 is bound as 5 and OR REPLACE overwrites any existing row
        // that conflicts on it.
        return "INSERT OR REPLACE INTO `Y_BSA_SD_EXCP620E`(`id`,`KVEWE`,`KOTABNR`,`SPART`,`NIELS`,`PARNR_NAGRP`,`MATNR`,`DATAB`,`DATBI`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Y_BSA_SD_EXCP620E value) {
        // The id is bound as a plain long even when it is 0, because the SQL's nullif handles that
        // case.
        stmt.bindLong(1, value.getId());
        // Each string field is bound as NULL when its getter returns null, because bindString does
        // not accept null. Placeholders 2 to 10 follow the column order of the INSERT text, so
        // adding a column means changing both together.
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
        if (value.getNIELS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNIELS());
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
    // The delete takes no arguments, so a single compiled instance can serve every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Y_BSA_SD_EXCP620E";
        return _query;
      }
    };
  }

  @Override
  public long addY_BSA_SD_EXCP620E(final Y_BSA_SD_EXCP620E Y_BSA_SD_EXCP620E) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    __db.beginTransaction();
    try {
      // The result is the row id of the row just written, whether it was new or replaced an old
      // one.
      long _result = __insertionAdapterOfY_BSA_SD_EXCP620E.insertAndReturnId(Y_BSA_SD_EXCP620E);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths, committing only if the transaction was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins, and the finally block releases it
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; running it on an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement for reuse by the next deleteAll.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Y_BSA_SD_EXCP620E> getException(String spart, String niels, String parnrNagrp,
      String matnr) {
    // Matches all four columns by exact equality. A null argument is bound as NULL, and NULL =
    // NULL is never true in SQL, so any null argument returns an empty list.
    final String _sql = "select * from Y_BSA_SD_EXCP620E where SPART = ? and NIELS = ? and PARNR_NAGRP = ? and MATNR = ?";
    // Takes a pooled query sized for 4 arguments; it must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Arguments are numbered from 1 in placeholder order: spart, niels, parnrNagrp, matnr.
    int _argIndex = 1;
    if (spart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spart);
    }
    _argIndex = 2;
    if (niels == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, niels);
    }
    _argIndex = 3;
    if (parnrNagrp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parnrNagrp);
    }
    _argIndex = 4;
    if (matnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matnr);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so a table without one of these ten columns fails here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKVEWE = _cursor.getColumnIndexOrThrow("KVEWE");
      final int _cursorIndexOfKOTABNR = _cursor.getColumnIndexOrThrow("KOTABNR");
      final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
      final int _cursorIndexOfNIELS = _cursor.getColumnIndexOrThrow("NIELS");
      final int _cursorIndexOfPARNRNAGRP = _cursor.getColumnIndexOrThrow("PARNR_NAGRP");
      final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
      final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
      final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
      final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
      // The list is sized to the row count, so no matching rows gives an empty list, not null.
      final List<Y_BSA_SD_EXCP620E> _result = new ArrayList<Y_BSA_SD_EXCP620E>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Y_BSA_SD_EXCP620E _item;
        _item = new Y_BSA_SD_EXCP620E();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpKVEWE;
        // Each string column is read back as it is stored, so a NULL value becomes a null field on
        // the entity.
        _tmpKVEWE = _cursor.getString(_cursorIndexOfKVEWE);
        _item.setKVEWE(_tmpKVEWE);
        final String _tmpKOTABNR;
        _tmpKOTABNR = _cursor.getString(_cursorIndexOfKOTABNR);
        _item.setKOTABNR(_tmpKOTABNR);
        final String _tmpSPART;
        _tmpSPART = _cursor.getString(_cursorIndexOfSPART);
        _item.setSPART(_tmpSPART);
        final String _tmpNIELS;
        _tmpNIELS = _cursor.getString(_cursorIndexOfNIELS);
        _item.setNIELS(_tmpNIELS);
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
      // The cursor is closed and the query returned to its pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
