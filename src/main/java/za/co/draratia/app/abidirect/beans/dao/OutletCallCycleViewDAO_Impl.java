/*
 * Reads and clears rows of OutletCallCycleView through a RoomDatabase, turning each result row
 * into an OutletCallCycleView object by copying nine columns through its setters. Each query
 * method follows the same path. It acquires a pooled RoomSQLiteQuery, binds any arguments from
 * index 1, runs it on the shared database, resolves column indexes once, walks the cursor, then
 * closes the cursor and releases the statement in a finally block. The delete reuses one
 * SharedSQLiteStatement inside a transaction. getAllWithMlpIndicator differs: its rows come from
 * CallCycle, and indicator and los_name come from the outlet table.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OutletCallCycleView;

@SuppressWarnings("unchecked")
public class OutletCallCycleViewDAO_Impl implements OutletCallCycleViewDAO {
    /**
     * Database handed in by the caller and used by every method here for queries, transactions and
     * the shared delete statement.
     */
    private final RoomDatabase __db;

    /**
     * Delete statement compiled once and reused; every acquire must be matched by a release, which
     * deleteAll does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only builds the statement holder; createQuery below supplies the SQL, so no query runs while
     * constructing.
     */
    public OutletCallCycleViewDAO_Impl(RoomDatabase __db) {
        this.__db = __db;

        // Anonymous subclass whose createQuery gives the fixed SQL text that the shared statement
        // compiles.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from OutletCallCycleView";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        // Takes the shared compiled statement before the transaction starts, so the finally block
        // can always hand it back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // Wraps the delete in a transaction so it either applies fully or, if executeUpdateDelete
        // throws, is rolled back when endTransaction runs without the success flag.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marks the transaction for commit; only reached when the delete did not throw.
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction first, then returns the statement to the holder so a later
            // deleteAll can reuse it.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns every row of the view as a new list, in whatever order SQLite yields them; an empty
     * table gives an empty list, never null.
     */
    @Override
    public List<OutletCallCycleView> getAll() {
        final String _sql = "select * from OutletCallCycleView";
        // Zero bind arguments because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks any of these nine columns.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
            final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
            final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
            final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
            // Sized from the cursor's row count so adding all rows needs no regrowth.
            final List<OutletCallCycleView> _result = new ArrayList<OutletCallCycleView>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop body runs once per row and not
            // at all for an empty result.
            while (_cursor.moveToNext()) {
                final OutletCallCycleView _item;
                _item = new OutletCallCycleView();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpDescription;
                // getString returns null for a NULL column, so text fields on the item may be
                // null.
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                final String _tmpClass_of_trade;
                _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
                _item.setClass_of_trade(_tmpClass_of_trade);
                final String _tmpChecklist;
                _tmpChecklist = _cursor.getString(_cursorIndexOfChecklist);
                _item.setChecklist(_tmpChecklist);
                final long _tmpAccount;
                _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                _item.setAccount(_tmpAccount);
                final int _tmpCompleted;
                // completed is read as an int and stored as such.
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _item.setCompleted(_tmpCompleted);
                final String _tmpIndicator;
                _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
                _item.setIndicator(_tmpIndicator);
                final String _tmpLos_name;
                _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
                _item.setLos_name(_tmpLos_name);
                _result.add(_item);
            }
            // Returning inside try still runs the finally block, so the cursor and statement are
            // freed before the caller gets the list.
            return _result;
        } finally {
            // Closes the cursor before releasing the statement back to the pool; the statement
            // must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same SQL as getByExample but keeps every matching row in a list rather than only
     * the first one.
     */
    @Override
    public List<OutletCallCycleView> getAllByExample(int id) {
        final String _sql = "select * from OutletCallCycleView where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is widened to long for binding; index 1 matches the single ? in the SQL.
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
            final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
            final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
            final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
            final List<OutletCallCycleView> _result = new ArrayList<OutletCallCycleView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OutletCallCycleView _item;
                _item = new OutletCallCycleView();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                final String _tmpClass_of_trade;
                _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
                _item.setClass_of_trade(_tmpClass_of_trade);
                final String _tmpChecklist;
                _tmpChecklist = _cursor.getString(_cursorIndexOfChecklist);
                _item.setChecklist(_tmpChecklist);
                final long _tmpAccount;
                _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                _item.setAccount(_tmpAccount);
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _item.setCompleted(_tmpCompleted);
                final String _tmpIndicator;
                _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
                _item.setIndicator(_tmpIndicator);
                final String _tmpLos_name;
                _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
                _item.setLos_name(_tmpLos_name);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-row form of the id lookup: maps only the first matching row and returns null when
     * nothing matches, so callers must check for null.
     */
    @Override
    public OutletCallCycleView getByExample(int id) {
        final String _sql = "select * from OutletCallCycleView where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
            final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
            final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
            final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
            final OutletCallCycleView _result;
            // moveToFirst is false when the result is empty, which sends control to the null
            // branch; any further matching rows are ignored.
            if(_cursor.moveToFirst()) {
                _result = new OutletCallCycleView();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.setDescription(_tmpDescription);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _result.setAddress(_tmpAddress);
                final String _tmpClass_of_trade;
                _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
                _result.setClass_of_trade(_tmpClass_of_trade);
                final String _tmpChecklist;
                _tmpChecklist = _cursor.getString(_cursorIndexOfChecklist);
                _result.setChecklist(_tmpChecklist);
                final long _tmpAccount;
                _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                _result.setAccount(_tmpAccount);
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _result.setCompleted(_tmpCompleted);
                final String _tmpIndicator;
                _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
                _result.setIndicator(_tmpIndicator);
                final String _tmpLos_name;
                _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
                _result.setLos_name(_tmpLos_name);
            } else {
                // The final local must be assigned on both branches, so the no-match case sets it
                // to null explicitly.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches every row whose id is in the given array; a null array throws NullPointerException
     * when its length is read.
     */
    @Override
    public List<OutletCallCycleView> getAllWithIds(long[] ids) {
        // Builds the SQL with one ? per id; for ids {4, 9, 12} it becomes "select * from
        // OutletCallCycleView where id in (?,?,?)".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from OutletCallCycleView where id in (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Argument count equals the number of ids, since the IN list holds the only placeholders.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds ids in array order to indexes 1, 2, 3 and so on, matching the placeholders left to
        // right.
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
            final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
            final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("indicator");
            final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
            final List<OutletCallCycleView> _result = new ArrayList<OutletCallCycleView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Named _item_1 because _item is already taken by the loop variable over ids
                // above.
                final OutletCallCycleView _item_1;
                _item_1 = new OutletCallCycleView();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item_1.setDescription(_tmpDescription);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item_1.setAddress(_tmpAddress);
                final String _tmpClass_of_trade;
                _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
                _item_1.setClass_of_trade(_tmpClass_of_trade);
                final String _tmpChecklist;
                _tmpChecklist = _cursor.getString(_cursorIndexOfChecklist);
                _item_1.setChecklist(_tmpChecklist);
                final long _tmpAccount;
                _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                _item_1.setAccount(_tmpAccount);
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _item_1.setCompleted(_tmpCompleted);
                final String _tmpIndicator;
                _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
                _item_1.setIndicator(_tmpIndicator);
                final String _tmpLos_name;
                _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
                _item_1.setLos_name(_tmpLos_name);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists one entry per CallCycle row, ordered by sequence and then by description.
     */
    @Override
    public List<OutletCallCycleView> getAllWithMlpIndicator() {
        // Both joins are LEFT JOIN from CallCycle, so a call-cycle row with no matching view or
        // outlet row still appears, with those columns NULL. An account with several matching rows
        // in either joined table yields repeated entries. los_name and mlp_indicator come from
        // outlet p rather than from the view.
        final String _sql = "select m.id, m.description, m.address, m.class_of_trade, m.checklist, m.account, m.completed, p.los_name AS 'los_name', p.mlp_indicator AS 'mlp_indicator' from CallCycle c LEFT JOIN outletcallcycleview m ON c.outlet_number=m.account LEFT JOIN outlet p ON p.account = c.outlet_number ORDER BY sequence, m.description";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
            final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
            // The indicator field is filled from the aliased mlp_indicator column, not from the
            // view's own indicator column that the other queries read.
            final int _cursorIndexOfIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
            final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
            final List<OutletCallCycleView> _result = new ArrayList<OutletCallCycleView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OutletCallCycleView _item;
                _item = new OutletCallCycleView();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                final String _tmpClass_of_trade;
                _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
                _item.setClass_of_trade(_tmpClass_of_trade);
                final String _tmpChecklist;
                _tmpChecklist = _cursor.getString(_cursorIndexOfChecklist);
                _item.setChecklist(_tmpChecklist);
                final long _tmpAccount;
                _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                _item.setAccount(_tmpAccount);
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _item.setCompleted(_tmpCompleted);
                final String _tmpIndicator;
                _tmpIndicator = _cursor.getString(_cursorIndexOfIndicator);
                _item.setIndicator(_tmpIndicator);
                final String _tmpLos_name;
                // los_name here is the outlet table's value, selected under the same alias so the
                // shared mapping code finds it.
                _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
                _item.setLos_name(_tmpLos_name);
                _result.add(_item);
            }
            // As with the other list queries, an empty CallCycle table gives an empty list rather
            // than null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
