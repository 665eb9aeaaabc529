/*
 * Implements the Y_KOTG617 access methods on a RoomDatabase. The constructor prepares an insert
 * adapter and a reusable delete statement once, and all later calls share them. Add and deleteAll
 * wrap their single statement in a transaction that rolls back if the statement throws. getExcl
 * binds three keys to a pooled query, copies each cursor row into a new Y_KOTG617 and returns the
 * list. Cursors and statements are released in finally blocks.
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

import za.co.draratia.app.abidirect.beans.db.Y_KOTG617;

public class Y_KOTG617_DAO_Impl implements Y_KOTG617_DAO {
    /**
     * Database handle that runs the statements and provides the transaction calls for the two
     * write methods.
     */
    private final RoomDatabase __db;

    /**
     * Prepared once so that each add just binds a Y_KOTG617 into the INSERT OR REPLACE statement.
     */
    private final EntityInsertionAdapter __insertionAdapterOfY_KOTG617;

    /**
     * Reusable delete; deleteAll acquires it and must release it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public Y_KOTG617_DAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfY_KOTG617 = new EntityInsertionAdapter<Y_KOTG617>(__db) {
            @Override
            public String createQuery() {
                // nullif maps an id of 0 to NULL, so an entity without an assigned id never stores
                // 0 as its key. OR REPLACE removes any existing row that clashes on a unique key
                // before the insert.
                return "INSERT OR REPLACE INTO `Y_KOTG617`(`id`,`KAPPL`,`KSCHL`,`SPART`,`PARNR_NAGRP`,`MATNR`,`DATBI`,`DATAB`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Y_KOTG617 value) {
                // Positions match the column list: id at 1, PARNR_NAGRP at 5, LOAD_DT at 9.
                // Reordering either side misplaces values.
                stmt.bindLong(1, value.getId());
                // bindNull handles absent strings, because bindString throws when given null.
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
                if (value.getPARNR_NAGRP() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPARNR_NAGRP());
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
                final String _query = "delete from Y_KOTG617";
                return _query;
            }
        };
    }

    @Override
    public long addY_KOTG617(Y_KOTG617 y_KOTG617) {
        // If the insert throws, success is never marked and endTransaction rolls the change back,
        // leaving the table unchanged.
        __db.beginTransaction();
        try {
            // Gives back the row id of the inserted row.
            long _result = __insertionAdapterOfY_KOTG617.insertAndReturnId(y_KOTG617);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Acquires the shared statement; the finally block releases it even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction is closed first, committing only when success was marked, and the
            // statement is returned after that.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Y_KOTG617> getExcl(String matnr, String parnr_nagrp, String spart) {
        // Parameters come in the same order as the placeholders, MATNR, PARNR_NAGRP, SPART, so
        // each argument binds to its own position, 1 to 3.
        final String _sql = "select * from Y_KOTG617 where MATNR = ? and PARNR_NAGRP = ? and SPART = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Passing null binds NULL, and an SQL comparison with NULL is never true, so any null key
        // returns an empty list.
        if (matnr == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, matnr);
        }
        _argIndex = 2;
        if (parnr_nagrp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parnr_nagrp);
        }
        _argIndex = 3;
        if (spart == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, spart);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Resolves every column index by name once; a missing column throws before any row is
            // read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKAPPL = _cursor.getColumnIndexOrThrow("KAPPL");
            final int _cursorIndexOfKSCHL = _cursor.getColumnIndexOrThrow("KSCHL");
            final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
            final int _cursorIndexOfPARNRNAGRP = _cursor.getColumnIndexOrThrow("PARNR_NAGRP");
            final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
            final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
            final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
            final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
            // Sized to the row count; no matches means an empty list is returned rather than null.
            final List<Y_KOTG617> _result = new ArrayList<Y_KOTG617>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Y_KOTG617 _item;
                _item = new Y_KOTG617();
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
                final String _tmpPARNR_NAGRP;
                // Column values that are NULL come back as null strings and are set on the entity
                // as such.
                _tmpPARNR_NAGRP = _cursor.getString(_cursorIndexOfPARNRNAGRP);
                _item.setPARNR_NAGRP(_tmpPARNR_NAGRP);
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
            // Always closes the cursor and releases the query to its pool, including when an
            // exception ends the loop.
            _cursor.close();
            _statement.release();
        }
    }
}
