/*
 * Implements the Y_BSA_SD_EXCP620C_DAO operations on the Room database passed to the constructor:
 * inserting one entity, clearing the table, and listing rows that match five column values. The
 * constructor builds an insertion adapter and a shared delete statement once, and the write
 * methods reuse them on every call, while each lookup acquires its own query object and releases
 * it afterwards. Each write runs in its own transaction, which commits only if the statement
 * finishes without throwing. Query results are copied into new entity objects before the cursor is
 * closed, so callers never hold a live cursor.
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

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620C;

public class Y_BSA_SD_EXCP620C_DAO_Impl implements Y_BSA_SD_EXCP620C_DAO {
  /**
   * The database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Reusable adapter that turns one Y_BSA_SD_EXCP620C into an INSERT OR REPLACE; only
   * addY_BSA_SD_EXCP620C uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfY_BSA_SD_EXCP620C;

  /**
   * Cached DELETE statement that deleteAll acquires and releases on each call, so the SQL is
   * compiled once and reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Y_BSA_SD_EXCP620C_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfY_BSA_SD_EXCP620C = new EntityInsertionAdapter<Y_BSA_SD_EXCP620C>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so an entity whose id was left at 0 goes
        // in with no explicit id value. OR REPLACE means a row that clashes on a unique key is
        // removed and this one is inserted in its place, instead of the insert failing.
        return "INSERT OR REPLACE INTO `Y_BSA_SD_EXCP620C`(`id`,`KVEWE`,`KOTABNR`,`SPART`,`NIELS`,`PRMICSEG`,`VKBUR`,`MATNR`,`DATAB`,`DATBI`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Y_BSA_SD_EXCP620C value) {
        // Binding positions 1 to 11 must follow the column list in createQuery exactly. The id is
        // a primitive long and is always bound. Each String column is bound as NULL when its
        // getter returns null, because bindString takes only non-null text.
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
        if (value.getPRMICSEG() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPRMICSEG());
        }
        if (value.getVKBUR() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVKBUR());
        }
        if (value.getMATNR() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMATNR());
        }
        if (value.getDATAB() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDATAB());
        }
        if (value.getDATBI() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDATBI());
        }
        if (value.getLOAD_DT() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLOAD_DT());
        }
      }
    };
    // Built once here, so repeated deleteAll calls reuse the same compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Y_BSA_SD_EXCP620C";
        return _query;
      }
    };
  }

  @Override
  public long addY_BSA_SD_EXCP620C(final Y_BSA_SD_EXCP620C data) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
    // finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the row just written.
      long _result = __insertionAdapterOfY_BSA_SD_EXCP620C.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction starts and handed back in finally, after the
    // transaction ends, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the number of removed rows is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Y_BSA_SD_EXCP620C> getException(String spart, String niels, String prmicseg,
      String matnr, String vkbur) {
    // The placeholders follow the SQL order SPART, NIELS, VKBUR, PRMICSEG, MATNR, not the
    // parameter order, so the bindings below follow this string: vkbur is position 3, prmicseg is
    // 4 and matnr is 5. A null argument is bound as NULL, and because SQL '=' never matches NULL,
    // such a call returns an empty list.
    final String _sql = "select * from Y_BSA_SD_EXCP620C where SPART = ? and NIELS = ? and VKBUR = ? and PRMICSEG = ? and MATNR = ?";
    // The 5 must equal the number of ? placeholders. The acquired query object is handed back by
    // release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    if (vkbur == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vkbur);
    }
    _argIndex = 4;
    if (prmicseg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prmicseg);
    }
    _argIndex = 5;
    if (matnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matnr);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, before the row loop, so reading rows does not
      // depend on the table's column order; getColumnIndexOrThrow throws if a name is absent from
      // the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKVEWE = _cursor.getColumnIndexOrThrow("KVEWE");
      final int _cursorIndexOfKOTABNR = _cursor.getColumnIndexOrThrow("KOTABNR");
      final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
      final int _cursorIndexOfNIELS = _cursor.getColumnIndexOrThrow("NIELS");
      final int _cursorIndexOfPRMICSEG = _cursor.getColumnIndexOrThrow("PRMICSEG");
      final int _cursorIndexOfVKBUR = _cursor.getColumnIndexOrThrow("VKBUR");
      final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
      final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
      final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
      final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
      // Sized from the cursor's row count. When no row matches, the method returns an empty list,
      // not null.
      final List<Y_BSA_SD_EXCP620C> _result = new ArrayList<Y_BSA_SD_EXCP620C>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Y_BSA_SD_EXCP620C _item;
        // Each row becomes a fresh entity filled through its setters; String columns stored as
        // NULL come back as null.
        _item = new Y_BSA_SD_EXCP620C();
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
        final String _tmpPRMICSEG;
        _tmpPRMICSEG = _cursor.getString(_cursorIndexOfPRMICSEG);
        _item.setPRMICSEG(_tmpPRMICSEG);
        final String _tmpVKBUR;
        _tmpVKBUR = _cursor.getString(_cursorIndexOfVKBUR);
        _item.setVKBUR(_tmpVKBUR);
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
      // The cursor is closed and the query released in finally, so both are freed even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
