/*
 * Implements the Y_KOTG613 access methods on a RoomDatabase. The constructor builds one insert
 * adapter and one shared delete statement, and later calls reuse them. Add and deleteAll each run
 * their statement inside a transaction. getExcl takes a pooled query, binds its three keys and
 * copies each cursor row into a new Y_KOTG613. Statements and cursors are handed back in finally
 * blocks, so they are released even when the database call throws.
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

import za.co.draratia.app.abidirect.beans.db.Y_KOTG613;

public class Y_KOTG613_DAO_Impl implements Y_KOTG613_DAO {
    /**
     * Database that runs every statement here; it also supplies the begin, success and end
     * transaction calls used by add and deleteAll.
     */
    private final RoomDatabase __db;

    /**
     * Holds the insert text and the field binding for Y_KOTG613, so each add only binds values and
     * executes.
     */
    private final EntityInsertionAdapter __insertionAdapterOfY_KOTG613;

    /**
     * Reusable delete statement; deleteAll must acquire it before use and release it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public Y_KOTG613_DAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfY_KOTG613 = new EntityInsertionAdapter<Y_KOTG613>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so an entity never given an id does not
                // write 0 as its key. Any other id is stored as given, and OR REPLACE removes a
                // row that clashes on a unique key before inserting.
                return "INSERT OR REPLACE INTO `Y_KOTG613`(`id`,`KAPPL`,`KSCHL`,`SPART`,`LGORT`,`MATNR`,`DATBI`,`DATAB`,`LOAD_DT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Y_KOTG613 value) {
                // Placeholder numbers follow the column list in the query: 1 is id, 2 is KAPPL,
                // through 9 for LOAD_DT. Changing one order without the other puts values in the
                // wrong columns.
                stmt.bindLong(1, value.getId());
                // Null fields go through bindNull because bindString rejects null.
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
                if (value.getLGORT() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLGORT());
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
                final String _query = "delete from Y_KOTG613";
                return _query;
            }
        };
    }

    @Override
    public long addY_KOTG613(Y_KOTG613 y_KOTG613) {
        // The insert gets its own transaction. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfY_KOTG613.insertAndReturnId(y_KOTG613);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Takes the shared statement; the finally block below returns it whether or not the delete
        // succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached, and the transaction is ended
            // before the statement is released.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Y_KOTG613> getExcl(String spart, String lgort, String matnr) {
        // The SQL tests MATNR first, so matnr binds to placeholder 1 although it is the last
        // parameter, and spart binds to 3. For example, getExcl("10", "A1", "M5") binds M5, A1,
        // 10.
        final String _sql = "select * from Y_KOTG613 where MATNR = ? and LGORT = ? and SPART = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null key is bound as NULL. Since MATNR = NULL is never true in SQL, any null argument
        // yields an empty list.
        if (matnr == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, matnr);
        }
        _argIndex = 2;
        if (lgort == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lgort);
        }
        _argIndex = 3;
        if (spart == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, spart);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow
            // fails at once if a column is absent.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKAPPL = _cursor.getColumnIndexOrThrow("KAPPL");
            final int _cursorIndexOfKSCHL = _cursor.getColumnIndexOrThrow("KSCHL");
            final int _cursorIndexOfSPART = _cursor.getColumnIndexOrThrow("SPART");
            final int _cursorIndexOfLGORT = _cursor.getColumnIndexOrThrow("LGORT");
            final int _cursorIndexOfMATNR = _cursor.getColumnIndexOrThrow("MATNR");
            final int _cursorIndexOfDATBI = _cursor.getColumnIndexOrThrow("DATBI");
            final int _cursorIndexOfDATAB = _cursor.getColumnIndexOrThrow("DATAB");
            final int _cursorIndexOfLOADDT = _cursor.getColumnIndexOrThrow("LOAD_DT");
            // Sized to the row count. With no matches the loop never runs and an empty list, not
            // null, is returned.
            final List<Y_KOTG613> _result = new ArrayList<Y_KOTG613>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Y_KOTG613 _item;
                _item = new Y_KOTG613();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpKAPPL;
                // getString gives null for a NULL column, so missing values stay null in the
                // entity.
                _tmpKAPPL = _cursor.getString(_cursorIndexOfKAPPL);
                _item.setKAPPL(_tmpKAPPL);
                final String _tmpKSCHL;
                _tmpKSCHL = _cursor.getString(_cursorIndexOfKSCHL);
                _item.setKSCHL(_tmpKSCHL);
                final String _tmpSPART;
                _tmpSPART = _cursor.getString(_cursorIndexOfSPART);
                _item.setSPART(_tmpSPART);
                final String _tmpLGORT;
                _tmpLGORT = _cursor.getString(_cursorIndexOfLGORT);
                _item.setLGORT(_tmpLGORT);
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
            // Closes the cursor and returns the query to its pool even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
