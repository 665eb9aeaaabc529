/*
 * Stores and reads Y_BSA_SD_EXCP_620 rows through Room's RoomDatabase, implementing the
 * Y_BSA_SD_EXPL_620_DAO contract with hand-bound SQLite statements. The constructor prepares an
 * insert-or-replace adapter and a shared delete-all statement, both tied to the database kept in
 * __db. addY_BSA_SD_EXPL_620 and deleteAll each wrap their statement in a transaction of their
 * own. getException binds four filter values to a pooled query and maps each result row onto a new
 * entity. Cursors and statements are closed or released in finally blocks on every path.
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

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_620;

@SuppressWarnings("unchecked")
public class Y_BSA_SD_EXPL_620_DAO_Impl implements Y_BSA_SD_EXPL_620_DAO {
  /**
   * Database used for every query and for beginning and ending transactions in this class.
   */
  private final RoomDatabase __db;

  /**
   * Reusable compiled insert statement, prepared once and bound fresh for each entity.
   */
  private final EntityInsertionAdapter insertionAdapterOfY_BSA_SD_EXCP_620;

  /**
   * Delete statement shared between calls; it has to be acquired before running and released
   * after.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public Y_BSA_SD_EXPL_620_DAO_Impl(RoomDatabase db) {
    this.__db = db;
    this.insertionAdapterOfY_BSA_SD_EXCP_620 = new EntityInsertionAdapter<Y_BSA_SD_EXCP_620>(db) {
      @Override
      public String createQuery() {
        // The ten placeholders follow the column list in order, and bind uses the same numbering:
        // NIELS is placeholder 5 and LOAD_DT is 10. nullif(?, 0) writes NULL instead of an id of
        // 0, which lets an integer primary key receive a new row id. OR REPLACE removes a row that
        // collides on a unique key before inserting this one.
        return "INSERT OR REPLACE INTO `Y_BSA_SD_EXCP_620`(`id`,`KVEWE`,`KOTABNR`,`SPART`,`NIELS`,`KUNNR`,`MATNR`,`DATAB`,`DATBI`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Y_BSA_SD_EXCP_620 value) {
        // The id is always bound as a number; each string column below is null-checked so that a
        // missing value is written as SQL NULL through bindNull.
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
        if (value.getNIELS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNIELS());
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
        final String _query = "delete from Y_BSA_SD_EXCP_620";
        return _query;
      }
    };
  }

  @Override
  public long addY_BSA_SD_EXPL_620(Y_BSA_SD_EXCP_620 y_bsA_SD_EXPL_620) {
    __db.beginTransaction();
    try {
      // Gives back the row id SQLite assigned or reused. An exception here skips
      // setTransactionSuccessful, so endTransaction rolls the write back.
      long _result = insertionAdapterOfY_BSA_SD_EXCP_620.insertAndReturnId(y_bsA_SD_EXPL_620);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Placed in finally so each beginTransaction is matched by an end even when the insert
      // throws.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired outside the transaction and released only after it has ended, so no other caller
    // runs this statement while the delete is in progress.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this empties the whole table; the number of rows removed is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back lets a later deleteAll reuse it.
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Y_BSA_SD_EXCP_620> getException(String spart, String niels, String kunnr,
      String matnr) {
    // All four conditions must hold for a row to be returned. A null argument is bound as NULL,
    // and NULL = NULL is never true, so any null filter yields an empty list.
    final String _sql = "select * from Y_BSA_SD_EXCP_620 where SPART = ? and NIELS = ? and KUNNR = ? and MATNR = ?";
    // Borrows a pooled query object for four arguments; it is returned by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Argument indexes follow the placeholders from left to right: spart is 1, niels 2, kunnr 3
    // and matnr 4.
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
      // Each column position is resolved once, before iterating. getColumnIndexOrThrow throws when
      // a name is absent, so a table that has drifted from the entity fails immediately.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKVEWE = _cursor.getColumnIndexOrThrow("KVEWE");
      final int _cursorIndexOfKOTABNR = _cursor.getColumnIndexOrThrow("KOTABNR");
      final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
      final int _cursorIndexOfNIELS = _cursor.getColumnIndexOrThrow("NIELS");
      final int _cursorIndexOfKUNNR = _cursor.getColumnIndexOrThrow("KUNNR");
      final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
      final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
      final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
      final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
      // The list is preallocated to the number of rows; an empty result still returns an empty
      // list, not null.
      final List<Y_BSA_SD_EXCP_620> _result = new ArrayList<Y_BSA_SD_EXCP_620>(_cursor.getCount());
      // Each pass advances to the next row and builds one entity from it; the loop ends once the
      // cursor moves past the last row.
      while(_cursor.moveToNext()) {
        final Y_BSA_SD_EXCP_620 _item;
        _item = new Y_BSA_SD_EXCP_620();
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
        final String _tmpNIELS;
        _tmpNIELS = _cursor.getString(_cursorIndexOfNIELS);
        _item.setNIELS(_tmpNIELS);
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
      // Closing the cursor and releasing the query in finally frees both even if building an
      // entity throws.
      _cursor.close();
      _statement.release();
    }
  }
}
