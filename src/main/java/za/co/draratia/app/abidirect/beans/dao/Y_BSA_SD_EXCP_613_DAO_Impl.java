/*
 * Persists and queries Y_BSA_SD_EXCP_613 rows through the single RoomDatabase passed to the
 * constructor. The constructor builds an insertion adapter and a shared delete statement once, and
 * addY_BSA_SD_EXCP_613 and deleteAll reuse them, each inside its own transaction. getException
 * instead acquires a pooled query on every call, binds its four filter values, and copies each
 * matching cursor row into a new Y_BSA_SD_EXCP_613. It releases the cursor and the query before
 * returning.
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

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_613;

@SuppressWarnings("unchecked")
public class Y_BSA_SD_EXCP_613_DAO_Impl implements Y_BSA_SD_EXCP_613_DAO {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE and the code that binds an entity's ten fields into it;
   * only addY_BSA_SD_EXCP_613 uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfY_BSA_SD_EXCP_613;

  /**
   * One reusable delete statement; each use must acquire it and then release it so the compiled
   * statement can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Y_BSA_SD_EXCP_613_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfY_BSA_SD_EXCP_613 = new EntityInsertionAdapter<Y_BSA_SD_EXCP_613>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order that bind below must follow. nullif(?, 0)
        // writes a NULL id whenever the entity's id is 0, leaving the key to the table's own
        // handling of NULL ids. Any other id is written as given, and OR REPLACE then overwrites a
        // row that conflicts with it.
        return "INSERT OR REPLACE INTO `Y_BSA_SD_EXCP_613`(`id`,`KVEWE`,`KOTABNR`,`SPART`,`LGORT`,`KUNNR`,`MATNR`,`DATAB`,`DATBI`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Y_BSA_SD_EXCP_613 value) {
        // Indexes 1 to 10 mirror the column list in createQuery, so adding or reordering a column
        // means changing both. Each string field binds SQL NULL when it is null, because
        // bindString rejects null.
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
        if (value.getLGORT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLGORT());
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
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Y_BSA_SD_EXCP_613";
        return _query;
      }
    };
  }

  @Override
  public long addY_BSA_SD_EXCP_613(Y_BSA_SD_EXCP_613 entity) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and the endTransaction in
    // finally rolls the write back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfY_BSA_SD_EXCP_613.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so it is not handed out again while this delete still uses it.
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
  public List<Y_BSA_SD_EXCP_613> getException(String spart, String lgort, String kunnr,
      String matnr) {
    // A null argument binds SQL NULL, and `col = NULL` is never true in SQL, so such a call
    // returns an empty list, not the rows whose column is null.
    final String _sql = "select * from Y_BSA_SD_EXCP_613 where SPART = ? and LGORT = ? and KUNNR = ? and MATNR = ?";
    // 4 is the number of placeholders in _sql; the pooled query must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (spart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spart);
    }
    _argIndex = 2;
    if (lgort == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lgort);
    }
    _argIndex = 3;
    if (kunnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kunnr);
    }
    _argIndex = 4;
    if (matnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matnr);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so the order in which select * returns them does not matter; a
      // missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKVEWE = _cursor.getColumnIndexOrThrow("KVEWE");
      final int _cursorIndexOfKOTABNR = _cursor.getColumnIndexOrThrow("KOTABNR");
      final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
      final int _cursorIndexOfLGORT = _cursor.getColumnIndexOrThrow("LGORT");
      final int _cursorIndexOfKUNNR = _cursor.getColumnIndexOrThrow("KUNNR");
      final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
      final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
      final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
      final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
      // Presized to the row count; when nothing matches the list is empty, not null.
      final List<Y_BSA_SD_EXCP_613> _result = new ArrayList<Y_BSA_SD_EXCP_613>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Y_BSA_SD_EXCP_613 _item;
        _item = new Y_BSA_SD_EXCP_613();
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
      // These run even when mapping a row throws, so the cursor is closed and the query goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
