/*
 * Stores and reads OutletChecklist rows, each holding an id, an account and a checklist_id,
 * through the RoomDatabase passed to the constructor. The constructor builds two reusable pieces
 * once: an insert-or-replace adapter and a shared delete-all statement, which the two write
 * methods run inside a transaction. Each read method acquires a pooled query, binds its arguments
 * and walks the cursor, copying the three columns into new OutletChecklist objects. It then closes
 * the cursor and releases the query in a finally block.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OutletChecklist;

/**
 * Implements OutletChecklistDAO against one RoomDatabase; apart from the two statements built in
 * the constructor, it keeps no state between calls.
 */
public class OutletChecklistDAO_Impl implements OutletChecklistDAO {
    /**
     * Every method reads from or writes to this database; addOutletChecklist and deleteAll also
     * open and close their transactions on it.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor; binds an OutletChecklist into the INSERT OR REPLACE statement
     * used by addOutletChecklist.
     */
    private final EntityInsertionAdapter __insertionAdapterOfOutletChecklist;

    /**
     * Shared delete-all statement; deleteAll acquires it and must release it afterwards so it can
     * be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public OutletChecklistDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOutletChecklist = new EntityInsertionAdapter<OutletChecklist>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an object whose id is still 0 is
                // written with a NULL id rather than 0. OR REPLACE means a row that clashes on a
                // key or unique constraint is removed and this row takes its place.
                return "INSERT OR REPLACE INTO `OutletChecklist`(`id`,`account`,`checklist_id`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OutletChecklist value) {
                // Parameter positions 1 to 3 follow the column list above: id, then account, then
                // checklist_id.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAccount());
                stmt.bindLong(3, value.getChecklist_id());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from OutletChecklist";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one row inside its own transaction and returns the row id reported for
     * the inserted row.
     */
    @Override
    public long addOutletChecklist(final OutletChecklist outletChecklist) {
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfOutletChecklist.insertAndReturnId(outletChecklist);
            // Marking success before endTransaction commits the insert; if insertAndReturnId
            // throws, this line is skipped and endTransaction in the finally block rolls the
            // change back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every OutletChecklist row in a single transaction; the table itself is kept.
     */
    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction has ended, whether or not the
            // delete succeeded, so later deleteAll calls can use it again.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns all rows in whatever order the cursor yields, since the query has no ORDER BY; an
     * empty table gives an empty list, not null.
     */
    @Override
    public List<OutletChecklist> getAll() {
        final String _sql = "select * from OutletChecklist";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the
            // column, so a renamed column fails here instead of leaving fields unset.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
            // Sized to the row count up front so the list does not have to grow while rows are
            // added.
            final List<OutletChecklist> _result = new ArrayList<OutletChecklist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OutletChecklist _item;
                _item = new OutletChecklist();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpAccount;
                _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                _item.setAccount(_tmpAccount);
                final long _tmpChecklist_id;
                _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
                _item.setChecklist_id(_tmpChecklist_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, both on success and when
            // an exception escapes.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up rows by id; the int argument is widened to long when bound, so 42 matches a stored
     * 42. The result is a list of the matching rows, empty when none match.
     */
    @Override
    public List<OutletChecklist> getAllByExample(final int id) {
        final String _sql = "select * from OutletChecklist where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
            final List<OutletChecklist> _result = new ArrayList<OutletChecklist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OutletChecklist _item;
                _item = new OutletChecklist();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpAccount;
                _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                _item.setAccount(_tmpAccount);
                final long _tmpChecklist_id;
                _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
                _item.setChecklist_id(_tmpChecklist_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds rows that match both an account and a checklist id. The SQL names checklist_id first,
     * so checklistId is bound to position 1 and account to position 2: account 5 with checklistId
     * 7 runs "where checklist_id = 7 and account = 5".
     */
    @Override
    public List<OutletChecklist> getAllByAccountAndCHKID(final long account,
            final long checklistId) {
        final String _sql = "select * from OutletChecklist where checklist_id = ? and account = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, checklistId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, account);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
            final List<OutletChecklist> _result = new ArrayList<OutletChecklist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OutletChecklist _item;
                _item = new OutletChecklist();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpAccount;
                _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                _item.setAccount(_tmpAccount);
                final long _tmpChecklist_id;
                _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
                _item.setChecklist_id(_tmpChecklist_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-row form of getAllByExample: returns the first matching row, or null when no row has
     * that id.
     */
    @Override
    public OutletChecklist getByExample(final int id) {
        final String _sql = "select * from OutletChecklist where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
            final OutletChecklist _result;
            // moveToFirst returns false on an empty result, which leads to the null return; any
            // rows after the first are ignored.
            if(_cursor.moveToFirst()) {
                _result = new OutletChecklist();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpAccount;
                _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                _result.setAccount(_tmpAccount);
                final long _tmpChecklist_id;
                _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
                _result.setChecklist_id(_tmpChecklist_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches rows whose id is any of the given values, writing one placeholder per id because the
     * count is only known at call time.
     */
    @Override
    public List<OutletChecklist> getAllWithIds(final long[] ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from OutletChecklist where id in (");
        final int _inputSize = ids.length;
        // For ids {3, 8, 9} this appends three comma-separated placeholders, giving "select * from
        // OutletChecklist where id in (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of ids because the query has no other parameters; a
        // null array already throws NullPointerException at ids.length above.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Binds the ids in array order to positions 1, 2, 3 and so on; a duplicated id is bound
        // twice, but each matching row is still returned once.
        int _argIndex = 1;
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
            final List<OutletChecklist> _result = new ArrayList<OutletChecklist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OutletChecklist _item_1;
                _item_1 = new OutletChecklist();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final long _tmpAccount;
                _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                _item_1.setAccount(_tmpAccount);
                final long _tmpChecklist_id;
                _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
                _item_1.setChecklist_id(_tmpChecklist_id);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
