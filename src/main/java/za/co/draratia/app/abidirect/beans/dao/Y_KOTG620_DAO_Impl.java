/*
 * Carries out the Y_KOTG620 operations against a Room database. The constructor prepares one
 * insert adapter and one delete statement that later calls share. Each write runs in its own
 * transaction that commits only if no exception escapes first. getExcl binds three filter values
 * to a pooled query, copies each matching row into a fresh entity and returns them as a list. The
 * cursor and the pooled statements are always returned in finally blocks.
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

import za.co.draratia.app.abidirect.beans.db.Y_KOTG620;

@SuppressWarnings({"unchecked", "deprecation"})
public class Y_KOTG620_DAO_Impl implements Y_KOTG620_DAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfY_KOTG620;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Y_KOTG620_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfY_KOTG620 = new EntityInsertionAdapter<Y_KOTG620>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, letting the table assign a key, while any other
        // id is kept and OR REPLACE overwrites a conflicting row; placeholder order here fixes the
        // indexes bind uses.
        return "INSERT OR REPLACE INTO `Y_KOTG620`(`id`,`KAPPL`,`KSCHL`,`SPART`,`NIELS`,`MATNR`,`DATBI`,`DATAB`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Y_KOTG620 value) {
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
        // Like every string column, NIELS is bound as SQL NULL when unset, because bindString does
        // not take null.
        if (value.getNIELS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNIELS());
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
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Y_KOTG620";
        return _query;
      }
    };
  }

  @Override
  public long addY_KOTG620(final Y_KOTG620 item) {
    // Without setTransactionSuccessful the finally block's endTransaction rolls the insert back,
    // so a thrown insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfY_KOTG620.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired outside the try but released in the finally after
    // endTransaction, so a failed delete still returns it for reuse.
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
  public List<Y_KOTG620> getExcl(String spart, String niels, String matnr) {
    // Placeholders run MATNR, SPART, NIELS while the method takes spart, niels, matnr, so matnr
    // goes to index 1, spart to 2 and niels to 3; any null argument makes its comparison never
    // true, giving an empty list.
    final String _sql = "select * from Y_KOTG620 where MATNR = ? and SPART = ? and NIELS = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    if (niels == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, niels);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once for the whole result; a missing column throws
      // here, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKAPPL = _cursor.getColumnIndexOrThrow("KAPPL");
      final int _cursorIndexOfKSCHL = _cursor.getColumnIndexOrThrow("KSCHL");
      final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
      final int _cursorIndexOfNIELS = _cursor.getColumnIndexOrThrow("NIELS");
      final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
      final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
      final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
      final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
      // Sized from getCount, so two matching rows give a two-element list; each loop pass builds a
      // new entity and copies all nine columns into it.
      final List<Y_KOTG620> _result = new ArrayList<Y_KOTG620>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Y_KOTG620 _item;
        _item = new Y_KOTG620();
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
        final String _tmpNIELS;
        _tmpNIELS = _cursor.getString(_cursorIndexOfNIELS);
        _item.setNIELS(_tmpNIELS);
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
      // Both the cursor and the pooled query are freed whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
