/*
 * Implements the Y_KOTG616 access methods on a RoomDatabase. One insert adapter and one reusable
 * delete statement are created in the constructor and shared by all later calls. Writes run inside
 * transactions that commit only when the statement finishes without throwing. getExcl binds three
 * keys to a pooled query and turns each cursor row into a Y_KOTG616. Every acquired statement or
 * cursor is released in a finally block.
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

import za.co.draratia.app.abidirect.beans.db.Y_KOTG616;

public class Y_KOTG616_DAO_Impl implements Y_KOTG616_DAO {
    /**
     * Source of all statements and of the transaction calls around add and deleteAll.
     */
    private final RoomDatabase __db;

    /**
     * Built once; each add binds an entity into the INSERT OR REPLACE text instead of preparing
     * new SQL.
     */
    private final EntityInsertionAdapter __insertionAdapterOfY_KOTG616;

    /**
     * Pooled statement behind deleteAll, taken with acquire and given back with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public Y_KOTG616_DAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfY_KOTG616 = new EntityInsertionAdapter<Y_KOTG616>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 reaches the table as NULL through nullif, so a fresh entity is not
                // stored with key 0. OR REPLACE makes a row that collides on a unique key be
                // deleted before the new one goes in.
                return "INSERT OR REPLACE INTO `Y_KOTG616`(`id`,`KAPPL`,`KSCHL`,`SPART`,`VKBUR`,`MATNR`,`DATBI`,`DATAB`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Y_KOTG616 value) {
                // Binding positions 1 to 9 mirror the column order above, with VKBUR at 5; both
                // lists must change together.
                stmt.bindLong(1, value.getId());
                // Each nullable string takes the bindNull branch, since bindString does not accept
                // null.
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
                if (value.getVKBUR() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVKBUR());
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
                final String _query = "delete from Y_KOTG616";
                return _query;
            }
        };
    }

    @Override
    public long addY_KOTG616(Y_KOTG616 y_KOTG616) {
        // Wrapping the single insert in a transaction means a throw leaves the table as it was,
        // because endTransaction rolls back unless success was marked.
        __db.beginTransaction();
        try {
            // The value returned is the row id of the row just written.
            long _result = __insertionAdapterOfY_KOTG616.insertAndReturnId(y_KOTG616);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is acquired first and is given back in finally after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Commits the delete only if setTransactionSuccessful ran; otherwise the rows stay.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Y_KOTG616> getExcl(String spart, String vkbur, String matnr) {
        // Placeholders are ordered MATNR, SPART, VKBUR, unlike the parameter list, so matnr is
        // bound first. getExcl("S1", "V2", "M3") binds M3, S1, V2.
        final String _sql = "select * from Y_KOTG616 where MATNR = ? and SPART = ? and VKBUR = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null argument becomes NULL, and an equality test against NULL matches nothing, so the
        // result is then empty.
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
        if (vkbur == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, vkbur);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Looks up each column position by name before reading rows; a column missing from the
            // result throws here.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKAPPL = _cursor.getColumnIndexOrThrow("KAPPL");
            final int _cursorIndexOfKSCHL = _cursor.getColumnIndexOrThrow("KSCHL");
            final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
            final int _cursorIndexOfVKBUR = _cursor.getColumnIndexOrThrow("VKBUR");
            final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
            final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
            final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
            final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
            // Capacity comes from the row count; when nothing matches, an empty list is returned,
            // never null.
            final List<Y_KOTG616> _result = new ArrayList<Y_KOTG616>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Y_KOTG616 _item;
                _item = new Y_KOTG616();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpKAPPL;
                // A NULL column reads back as null and is copied into the entity unchanged.
                _tmpKAPPL = _cursor.getString(_cursorIndexOfKAPPL);
                _item.setKAPPL(_tmpKAPPL);
                final String _tmpKSCHL;
                _tmpKSCHL = _cursor.getString(_cursorIndexOfKSCHL);
                _item.setKSCHL(_tmpKSCHL);
                final String _tmpSPART;
                _tmpSPART = _cursor.getString(_cursorIndexOfSPART);
                _item.setSPART(_tmpSPART);
                final String _tmpVKBUR;
                _tmpVKBUR = _cursor.getString(_cursorIndexOfVKBUR);
                _item.setVKBUR(_tmpVKBUR);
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
            // Runs even when row reading fails, so the cursor is closed and the query released in
            // every case.
            _cursor.close();
            _statement.release();
        }
    }
}
