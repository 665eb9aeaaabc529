/*
 * Stores and reads Y_KOTG618 rows in a Room database. An insert adapter and a shared delete
 * statement are built once in the constructor and reused on every call. addY_KOTG618 and deleteAll
 * each run inside their own transaction. getExcl fills a pooled query with its two filters and
 * maps every cursor row onto a new entity. deleteAll and getExcl hand their statement and cursor
 * back in finally blocks.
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

import za.co.draratia.app.abidirect.beans.db.Y_KOTG618;

@SuppressWarnings({"unchecked", "deprecation"})
public class Y_KOTG618_DAO_Impl implements Y_KOTG618_DAO {
  // Database used by all three methods; it opens the transactions, runs the query and backs both
  // prepared statements.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfY_KOTG618;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Y_KOTG618_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfY_KOTG618 = new EntityInsertionAdapter<Y_KOTG618>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity not yet saved gets its key from the
        // table, while a nonzero id is written as given and OR REPLACE swaps out any row it
        // conflicts with; the nine placeholders match the bind indexes below.
        return "INSERT OR REPLACE INTO `Y_KOTG618`(`id`,`KAPPL`,`KSCHL`,`SPART`,`WERKS`,`MATNR`,`DATBI`,`DATAB`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Y_KOTG618 value) {
        // The id is a primitive long and is always bound as a number; each string column instead
        // binds SQL NULL when its getter returns null, since bindString rejects null.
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
        if (value.getWERKS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWERKS());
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
        final String _query = "delete from Y_KOTG618";
        return _query;
      }
    };
  }

  @Override
  public long addY_KOTG618(final Y_KOTG618 item) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally rolls the insert back; otherwise the inserted row's id is returned.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfY_KOTG618.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released only after it ends, so the shared statement is
    // handed back even when the delete fails.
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
  public List<Y_KOTG618> getExcl(String werks, String matnr) {
    // The SQL puts MATNR first and WERKS second, the reverse of the parameter order, so the binds
    // below follow the placeholders, not the signature; a null argument binds NULL, which never
    // compares equal, so that call returns an empty list.
    final String _sql = "select * from Y_KOTG618 where MATNR = ? and WERKS = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (matnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matnr);
    }
    _argIndex = 2;
    if (werks == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, werks);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and getColumnIndexOrThrow
      // throws if any of the nine columns is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKAPPL = _cursor.getColumnIndexOrThrow("KAPPL");
      final int _cursorIndexOfKSCHL = _cursor.getColumnIndexOrThrow("KSCHL");
      final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
      final int _cursorIndexOfWERKS = _cursor.getColumnIndexOrThrow("WERKS");
      final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
      final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
      final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
      final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
      final List<Y_KOTG618> _result = new ArrayList<Y_KOTG618>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Y_KOTG618 _item;
        _item = new Y_KOTG618();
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
        final String _tmpWERKS;
        _tmpWERKS = _cursor.getString(_cursorIndexOfWERKS);
        _item.setWERKS(_tmpWERKS);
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
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
