/*
 * Implements the Y_BSA_SD_EXCP620A data access contract on a Room database by mapping entity
 * getters to SQL parameters and cursor columns back to entity setters. The constructor builds two
 * reusable statements tied to the same database: an insert-or-replace adapter and a delete-all
 * statement. The insert and delete methods each run their statement inside their own transaction.
 * The query method takes a pooled statement on each call, binds the four key values, copies every
 * column of each matching row into a new entity, and returns the statement to the pool afterwards.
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

import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620A;

public class Y_BSA_SD_EXCP620A_DAO_Impl implements Y_BSA_SD_EXCP620A_DAO {
    /**
     * The one database that every statement and transaction in this class uses.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insert call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfY_BSA_SD_EXCP620A;
    /**
     * A compiled delete statement shared across calls. Each acquire must be matched by a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public Y_BSA_SD_EXCP620A_DAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfY_BSA_SD_EXCP620A = new EntityInsertionAdapter<Y_BSA_SD_EXCP620A>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. Any
                // other id, such as 42, is kept, and an existing row with id 42 is replaced. The
                // order of this column list fixes the parameter indexes that bind uses.
                return "INSERT OR REPLACE INTO `Y_BSA_SD_EXCP620A`(`id`,`KVEWE`,`KOTABNR`,`SPART`,`NIELS`,`VKBUR`,`MATNR`,`DATAB`,`DATBI`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, Y_BSA_SD_EXCP620A value) {
                // Index 1 holds the id. The nine string fields follow at indexes 2 to 10, in
                // column-list order, and each is bound as NULL when its getter returns null.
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
                if (value.getVKBUR() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVKBUR());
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
                final String _query = "delete from Y_BSA_SD_EXCP620A";
                return _query;
            }
        };
    }

    @Override
    public long addY_BSA_SD_EXCP620A(Y_BSA_SD_EXCP620A sd) {
        // An exception in the insert skips setTransactionSuccessful, so endTransaction rolls the
        // insert back instead of committing it.
        __db.beginTransaction();
        try {
            // Gives the row id of the new row, or of the row that replaced a conflicting one.
            long _result = __insertionAdapterOfY_BSA_SD_EXCP620A.insertAndReturnId(sd);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally, so it goes
        // back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row. On an already empty table it deletes nothing and does not fail.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Y_BSA_SD_EXCP620A> getException(String spart, String niels, String vkbur,
            String matnr) {
        final String _sql = "select * from Y_BSA_SD_EXCP620A where SPART = ? and NIELS = ? and VKBUR = ? and MATNR = ?";
        // A pooled query with four parameter slots. It must not be used after release in the
        // finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Each key value is bound at its fixed position in the WHERE clause, from SPART at 1 to
        // MATNR at 4. A null binds SQL NULL, which matches no row.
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
        if (matnr == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, matnr);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once by name, so the table's column order does not
            // matter. A missing column throws before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKVEWE = _cursor.getColumnIndexOrThrow("KVEWE");
            final int _cursorIndexOfKOTABNR = _cursor.getColumnIndexOrThrow("KOTABNR");
            final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
            final int _cursorIndexOfNIELS = _cursor.getColumnIndexOrThrow("NIELS");
            final int _cursorIndexOfVKBUR = _cursor.getColumnIndexOrThrow("VKBUR");
            final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
            final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
            final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
            final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
            // The list is sized to the row count. When nothing matches, the method returns an
            // empty list, not null.
            final List<Y_BSA_SD_EXCP620A> _result = new ArrayList<Y_BSA_SD_EXCP620A>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Y_BSA_SD_EXCP620A _item;
                // Every row gets a new entity, and all ten columns, including the id, are copied
                // through its setters.
                _item = new Y_BSA_SD_EXCP620A();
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
            // The cursor is closed before the query goes back to the pool. Both steps run even if
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
