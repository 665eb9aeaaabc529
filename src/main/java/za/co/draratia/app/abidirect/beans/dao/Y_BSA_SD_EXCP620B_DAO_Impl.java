/*
 * Implements the Y_BSA_SD_EXCP620B contract against a Room database, matching the A-table layout
 * except that a PRMICSEG column stands where VKBUR was. The constructor prepares an
 * insert-or-replace adapter and a shared delete-all statement on the same database. The insert and
 * delete methods each wrap their statement in a transaction that commits only when no exception is
 * thrown. The lookup binds the four keys to a pooled query, turns each result row into a new
 * entity through its setters, and closes the cursor and releases the query when done.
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

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620B;

public class Y_BSA_SD_EXCP620B_DAO_Impl implements Y_BSA_SD_EXCP620B_DAO {
    /**
     * Database shared by the insert adapter, the delete statement and every query.
     */
    private final RoomDatabase __db;
    /**
     * A single adapter that holds the insert SQL and the field-to-parameter mapping. Each insert
     * call reuses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfY_BSA_SD_EXCP620B;
    /**
     * A reusable delete statement. deleteAll pairs acquire with release in finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public Y_BSA_SD_EXCP620B_DAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfY_BSA_SD_EXCP620B = new EntityInsertionAdapter<Y_BSA_SD_EXCP620B>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, so SQLite chooses a new row id. A
                // nonzero id such as 7 is inserted as given and replaces any row with id 7. bind
                // depends on this column order.
                return "INSERT OR REPLACE INTO `Y_BSA_SD_EXCP620B`(`id`,`KVEWE`,`KOTABNR`,`SPART`,`NIELS`,`PRMICSEG`,`MATNR`,`DATAB`,`DATBI`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, Y_BSA_SD_EXCP620B value) {
                // bind writes the id first, then the nine string getters at indexes 2 to 10. A
                // null getter result becomes SQL NULL.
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
                final String _query = "delete from Y_BSA_SD_EXCP620B";
                return _query;
            }
        };
    }

    @Override
    public long addY_BSA_SD_EXCP620B(Y_BSA_SD_EXCP620B sd) {
        // setTransactionSuccessful is reached only if the insert returns normally. Otherwise
        // endTransaction in finally undoes the insert.
        __db.beginTransaction();
        try {
            // The row id that SQLite assigned or kept for the inserted row.
            long _result = __insertionAdapterOfY_BSA_SD_EXCP620B.insertAndReturnId(sd);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Acquired ahead of the transaction so that the finally block can always hand it back,
        // whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Deletes all rows. Running it on an empty table is harmless.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Y_BSA_SD_EXCP620B> getException(String spart, String niels, String prmicseg,
            String matnr) {
        final String _sql = "select * from Y_BSA_SD_EXCP620B where SPART = ? and NIELS = ? and PRMICSEG = ? and MATNR = ?";
        // Takes a pooled query with four slots. The finally block returns it to the pool, so it
        // must not be kept after the method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // The arguments are bound in WHERE-clause order: SPART at 1, NIELS at 2, PRMICSEG at 3 and
        // MATNR at 4. A null argument excludes every row, because equality with NULL is never
        // true.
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
        if (prmicseg == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, prmicseg);
        }
        _argIndex = 4;
        if (matnr == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, matnr);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each column is resolved by name once, before the loop. If a column is absent, this
            // throws before any entity is built.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKVEWE = _cursor.getColumnIndexOrThrow("KVEWE");
            final int _cursorIndexOfKOTABNR = _cursor.getColumnIndexOrThrow("KOTABNR");
            final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
            final int _cursorIndexOfNIELS = _cursor.getColumnIndexOrThrow("NIELS");
            final int _cursorIndexOfPRMICSEG = _cursor.getColumnIndexOrThrow("PRMICSEG");
            final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
            final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
            final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
            final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
            // The initial capacity equals the number of matching rows. Zero matches give an empty,
            // non-null list.
            final List<Y_BSA_SD_EXCP620B> _result = new ArrayList<Y_BSA_SD_EXCP620B>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Y_BSA_SD_EXCP620B _item;
                // Each row gets a new entity, and all ten columns are copied in, including
                // PRMICSEG.
                _item = new Y_BSA_SD_EXCP620B();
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
            // The cursor is closed first and the query is then released. Both happen even when
            // reading a row fails.
            _cursor.close();
            _statement.release();
        }
    }
}
