/*
 * Persists PriorityChecklist rows through a Room database. The constructor builds one reusable
 * insert adapter and one shared delete statement, and addPriorityChecklist and deleteAll run those
 * inside transactions. The four read methods each acquire a pooled query, bind their arguments,
 * walk a cursor and copy the four long columns into new PriorityChecklist objects. All reads
 * repeat the same column-to-setter mapping, so a column added to the table needs the same change
 * in every read loop, in the insert SQL and in bind. Every cursor and pooled statement is released
 * in a finally block, so no database resource outlives a call.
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

import za.co.draratia.app.abidirect.beans.db.PriorityChecklist;

@SuppressWarnings("unchecked")
public class PriorityChecklistDAO_Impl implements PriorityChecklistDAO {
    /**
     * Owns the connection, the transactions and the statement pools used by every method here.
     */
    private final RoomDatabase __db;

    /**
     * Built once per DAO instance; it supplies the INSERT text through createQuery and rebinds the
     * statement for each entity passed to insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPriorityChecklist;

    /**
     * Compiled DELETE that deleteAll borrows with acquire and must hand back with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PriorityChecklistDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPriorityChecklist = new EntityInsertionAdapter<PriorityChecklist>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a new row that conflicts on a key or unique constraint
                // replaces the stored row instead of failing. nullif turns an id of 0 into NULL,
                // so an entity whose id is 0 is written with NULL in id, while an id of 5 is
                // written as 5.
                return "INSERT OR REPLACE INTO `PriorityChecklist`(`id`,`checklist_id`,`priority_checklist_id`,`conditional_checklist`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PriorityChecklist value) {
                // Bind positions 1 to 4 follow the column order in the INSERT text, so reordering
                // only one side would store values in the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getChecklist_id());
                stmt.bindLong(3, value.getPriority_checklist_id());
                stmt.bindLong(4, value.getConditional_checklist());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause and no placeholders, so it removes every row and the shared
                // statement can be reused without binding.
                final String _query = "delete from PriorityChecklist";
                return _query;
            }
        };
    }

    @Override
    public void addPriorityChecklist(PriorityChecklist priorityChecklist) {
        // Each insert gets its own transaction, and setTransactionSuccessful is reached only if
        // insert returns. If insert throws, endTransaction rolls the change back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPriorityChecklist.insert(priorityChecklist);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back to the shared holder only after the transaction has ended.
            // Because this runs in finally, a failed delete still frees it.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<PriorityChecklist> getAll() {
        final String _sql = "select * from PriorityChecklist";
        // The argument count is 0 because the query has no placeholders; reads run without an
        // explicit transaction.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks one of these columns.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
            final int _cursorIndexOfPriorityChecklistId = _cursor.getColumnIndexOrThrow("priority_checklist_id");
            final int _cursorIndexOfConditionalChecklist = _cursor.getColumnIndexOrThrow("conditional_checklist");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<PriorityChecklist> _result = new ArrayList<PriorityChecklist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PriorityChecklist _item;
                _item = new PriorityChecklist();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpChecklist_id;
                _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
                _item.setChecklist_id(_tmpChecklist_id);
                final long _tmpPriority_checklist_id;
                _tmpPriority_checklist_id = _cursor.getLong(_cursorIndexOfPriorityChecklistId);
                _item.setPriority_checklist_id(_tmpPriority_checklist_id);
                final long _tmpConditional_checklist;
                _tmpConditional_checklist = _cursor.getLong(_cursorIndexOfConditionalChecklist);
                _item.setConditional_checklist(_tmpConditional_checklist);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first, then the pooled query is released so Room can hand it to
            // another caller; it must not be touched after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PriorityChecklist> getAllByExample(int id) {
        // The int id is widened to long when bound. Every matching row is returned as a list
        // entry, unlike getByExample, which keeps only the first.
        final String _sql = "select * from PriorityChecklist where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
            final int _cursorIndexOfPriorityChecklistId = _cursor.getColumnIndexOrThrow("priority_checklist_id");
            final int _cursorIndexOfConditionalChecklist = _cursor.getColumnIndexOrThrow("conditional_checklist");
            final List<PriorityChecklist> _result = new ArrayList<PriorityChecklist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PriorityChecklist _item;
                _item = new PriorityChecklist();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpChecklist_id;
                _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
                _item.setChecklist_id(_tmpChecklist_id);
                final long _tmpPriority_checklist_id;
                _tmpPriority_checklist_id = _cursor.getLong(_cursorIndexOfPriorityChecklistId);
                _item.setPriority_checklist_id(_tmpPriority_checklist_id);
                final long _tmpConditional_checklist;
                _tmpConditional_checklist = _cursor.getLong(_cursorIndexOfConditionalChecklist);
                _item.setConditional_checklist(_tmpConditional_checklist);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PriorityChecklist> getAllByPriority(long priorityChecklistId) {
        // Filters on priority_checklist_id rather than id. Each matching row becomes a list entry,
        // and no match gives an empty list.
        final String _sql = "select * from PriorityChecklist where priority_checklist_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, priorityChecklistId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
            final int _cursorIndexOfPriorityChecklistId = _cursor.getColumnIndexOrThrow("priority_checklist_id");
            final int _cursorIndexOfConditionalChecklist = _cursor.getColumnIndexOrThrow("conditional_checklist");
            final List<PriorityChecklist> _result = new ArrayList<PriorityChecklist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PriorityChecklist _item;
                _item = new PriorityChecklist();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpChecklist_id;
                _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
                _item.setChecklist_id(_tmpChecklist_id);
                final long _tmpPriority_checklist_id;
                _tmpPriority_checklist_id = _cursor.getLong(_cursorIndexOfPriorityChecklistId);
                _item.setPriority_checklist_id(_tmpPriority_checklist_id);
                final long _tmpConditional_checklist;
                _tmpConditional_checklist = _cursor.getLong(_cursorIndexOfConditionalChecklist);
                _item.setConditional_checklist(_tmpConditional_checklist);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PriorityChecklist getByExample(int id) {
        final String _sql = "select * from PriorityChecklist where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
            final int _cursorIndexOfPriorityChecklistId = _cursor.getColumnIndexOrThrow("priority_checklist_id");
            final int _cursorIndexOfConditionalChecklist = _cursor.getColumnIndexOrThrow("conditional_checklist");
            final PriorityChecklist _result;
            // Only the first row is read. If nothing matches, the method returns null instead of
            // throwing, so callers must check the result.
            if(_cursor.moveToFirst()) {
                _result = new PriorityChecklist();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpChecklist_id;
                _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
                _result.setChecklist_id(_tmpChecklist_id);
                final long _tmpPriority_checklist_id;
                _tmpPriority_checklist_id = _cursor.getLong(_cursorIndexOfPriorityChecklistId);
                _result.setPriority_checklist_id(_tmpPriority_checklist_id);
                final long _tmpConditional_checklist;
                _tmpConditional_checklist = _cursor.getLong(_cursorIndexOfConditionalChecklist);
                _result.setConditional_checklist(_tmpConditional_checklist);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PriorityChecklist> getAllWithIds(long[] ids) {
        // The SQL is built on every call because the IN list needs one placeholder per id: for ids
        // {3, 7, 9} the text becomes "select * from PriorityChecklist where id in (?,?,?)" and
        // _argCount is 3.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from PriorityChecklist where id in (");
        // A null array throws NullPointerException here, before any query runs.
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite argument positions start at 1, so for {3, 7, 9} positions 1, 2 and 3 receive 3, 7
        // and 9.
        int _argIndex = 1;
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
            final int _cursorIndexOfPriorityChecklistId = _cursor.getColumnIndexOrThrow("priority_checklist_id");
            final int _cursorIndexOfConditionalChecklist = _cursor.getColumnIndexOrThrow("conditional_checklist");
            // Rows come back in whatever order the database returns them, not in the order of ids.
            // Ids missing from the table produce no entry.
            final List<PriorityChecklist> _result = new ArrayList<PriorityChecklist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PriorityChecklist _item_1;
                _item_1 = new PriorityChecklist();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final long _tmpChecklist_id;
                _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
                _item_1.setChecklist_id(_tmpChecklist_id);
                final long _tmpPriority_checklist_id;
                _tmpPriority_checklist_id = _cursor.getLong(_cursorIndexOfPriorityChecklistId);
                _item_1.setPriority_checklist_id(_tmpPriority_checklist_id);
                final long _tmpConditional_checklist;
                _tmpConditional_checklist = _cursor.getLong(_cursorIndexOfConditionalChecklist);
                _item_1.setConditional_checklist(_tmpConditional_checklist);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
