/*
 * Carries out the OrderHistoryDAO queries against a RoomDatabase handed in by the caller. Writes
 * go through two helpers built once in the constructor, an insertion adapter and a shared delete
 * statement, and each write runs inside its own transaction. Each read takes a pooled
 * RoomSQLiteQuery, binds its arguments from index 1, runs it, and copies every cursor row into a
 * new OrderHistory through its setters. In every method the cursor and the pooled statement are
 * closed or released in a finally block, so they are returned even when mapping throws.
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

import za.co.draratia.app.abidirect.beans.db.OrderHistory;

public class OrderHistoryDAO_Impl implements OrderHistoryDAO {
    /**
     * The database every query and transaction in this class runs on; it is also passed to the two
     * helpers so they compile their statements against it.
     */
    private final RoomDatabase __db;

    /**
     * Holds the compiled INSERT OR REPLACE and binds one OrderHistory into it per call to
     * addOrderHistory.
     */
    private final EntityInsertionAdapter __insertionAdapterOfOrderHistory;

    /**
     * One compiled DELETE statement reused across deleteAll calls; acquire and release must be
     * paired.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public OrderHistoryDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrderHistory = new EntityInsertionAdapter<OrderHistory>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an entity whose id was never set is
                // not stored with key 0; an id of 7, for example, is stored as 7, and a row that
                // clashes on a unique key is replaced because of OR REPLACE.
                return "INSERT OR REPLACE INTO `OrderHistory`(`id`,`account`,`quantity`,`product_code`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrderHistory value) {
                // Placeholder numbers follow the column order in the INSERT: 1 id, 2 account, 3
                // quantity, 4 product_code.
                stmt.bindLong(1, value.getId());
                // Null strings need bindNull, so the two text columns are checked before binding;
                // id and quantity are primitives and are bound directly.
                if (value.getAccount() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccount());
                }
                stmt.bindLong(3, value.getQuantity());
                if (value.getProduct_code() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProduct_code());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from OrderHistory";
            }
        };
    }

    @Override
    public long addOrderHistory(OrderHistory orderHistory) {
        // The transaction makes the insert and the read of its row ID one unit; if the insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfOrderHistory.insertAndReturnId(orderHistory);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction opens and released only after it ends,
        // so a failed delete still hands it back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row; the count of deleted rows that this returns is dropped.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<OrderHistory> getAll() {
        final String _sql = "select * from OrderHistory";
        // The 0 is the number of bind arguments; the pooled query object is released in the
        // finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once, before the loop, and a missing column throws
            // here rather than partway through the rows.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
            // The list is sized from the cursor row count, and an empty table yields an empty
            // list, never null.
            final List<OrderHistory> _result = new ArrayList<OrderHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OrderHistory _item;
                _item = new OrderHistory();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpAccount;
                _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                _item.setAccount(_tmpAccount);
                final long _tmpQuantity;
                _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
                _item.setQuantity(_tmpQuantity);
                final String _tmpProduct_code;
                _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
                _item.setProduct_code(_tmpProduct_code);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<OrderHistory> getAllByExample(int a) {
        final String _sql = "select * from OrderHistory where id = ?";
        // One argument slot is reserved and filled at index 1, since SQLite numbers bind
        // parameters from 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is widened to long for binding; for example, 42 matches a row whose id is 42.
        _statement.bindLong(_argIndex, a);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
            final List<OrderHistory> _result = new ArrayList<OrderHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OrderHistory _item;
                _item = new OrderHistory();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpAccount;
                _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                _item.setAccount(_tmpAccount);
                final long _tmpQuantity;
                _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
                _item.setQuantity(_tmpQuantity);
                final String _tmpProduct_code;
                _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
                _item.setProduct_code(_tmpProduct_code);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public OrderHistory getByExample(int a) {
        final String _sql = "select * from OrderHistory where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, a);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
            final OrderHistory _result;
            // Only the first row is read; any further rows with the same id are ignored.
            if(_cursor.moveToFirst()) {
                _result = new OrderHistory();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpAccount;
                _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                _result.setAccount(_tmpAccount);
                final long _tmpQuantity;
                _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
                _result.setQuantity(_tmpQuantity);
                final String _tmpProduct_code;
                _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
                _result.setProduct_code(_tmpProduct_code);
            } else {
                // No matching row yields null, so callers must check before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<OrderHistory> getAllWithIds(long[] ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from OrderHistory where id in (");
        // The IN list gets one placeholder per array element, so for ids {3, 5} the SQL becomes
        // "in (?,?)"; a null array throws at this line.
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // The pooled query must have as many argument slots as there are placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Values are bound in array order starting at index 1, so for {3, 5} the 3 goes to slot 1
        // and the 5 to slot 2.
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
            final List<OrderHistory> _result = new ArrayList<OrderHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                // Named _item_1 because the binding loop above already uses _item.
                final OrderHistory _item_1;
                _item_1 = new OrderHistory();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpAccount;
                _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                _item_1.setAccount(_tmpAccount);
                final long _tmpQuantity;
                _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
                _item_1.setQuantity(_tmpQuantity);
                final String _tmpProduct_code;
                _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
                _item_1.setProduct_code(_tmpProduct_code);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
