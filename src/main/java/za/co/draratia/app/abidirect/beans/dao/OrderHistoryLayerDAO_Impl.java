/*
 * Carries out the OrderHistoryLayerDAO queries on a RoomDatabase handed in by the caller. The two
 * reads share one pattern: bind the account as the single argument, run the join, and copy each
 * cursor row into a new OrderHistoryLayer. They differ only in the SQL, since one joins material
 * and the other takes the description from product. deleteAll reuses one shared statement inside a
 * transaction, and every method gives back its cursor, pooled query or statement in a finally
 * block.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer;

public class OrderHistoryLayerDAO_Impl implements OrderHistoryLayerDAO {
    private final RoomDatabase __db;

    /**
     * One compiled DELETE reused by every deleteAll call; it is acquired before each use and
     * released after.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public OrderHistoryLayerDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from OrderHistoryLayer";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Acquired outside the try so that release in the finally block always has a statement to
        // hand back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marks the transaction so that endTransaction commits; a throw from the delete skips
            // this and the delete is rolled back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<OrderHistoryLayer> getAllNonMLP(long id) {
        // DISTINCT drops output rows that repeat every selected column, such as duplicates
        // produced by the joins; rows that differ in layers or grouping_id still appear
        // separately.
        final String _sql = "SELECT DISTINCT h.product_code,h.id, h.quantity,                m.description,c.cases_layer AS 'layers',                p.grouping_id FROM   OrderHistory h           INNER JOIN material m               ON m.product_code = h.product_code           LEFT JOIN productpalletconfig c               ON h.product_code = c.product_code           LEFT JOIN product p ON p.product_code = h.product_code        WHERE  h.account = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The account is bound as a long into the single placeholder of h.account = ?.
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            // The alias 'layers' from the SQL is the name looked up here, so renaming the alias in
            // the query breaks this lookup.
            final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
            final int _cursorIndexOfGroupingId = _cursor.getColumnIndexOrThrow("grouping_id");
            final List<OrderHistoryLayer> _result = new ArrayList<OrderHistoryLayer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OrderHistoryLayer _item;
                _item = new OrderHistoryLayer();
                final String _tmpProduct_code;
                _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
                _item.setProduct_code(_tmpProduct_code);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpQuantity;
                // Quantity is read with getInt here, unlike OrderHistoryDAO_Impl, which reads the
                // same column with getLong.
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                _item.setQuantity(_tmpQuantity);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final long _tmpLayers;
                // The LEFT JOINs can leave cases_layer and grouping_id NULL; these are read into
                // primitive longs, so a NULL is not kept as null in the entity.
                _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
                _item.setLayers(_tmpLayers);
                final long _tmpGrouping_id;
                _tmpGrouping_id = _cursor.getLong(_cursorIndexOfGroupingId);
                _item.setGrouping_id(_tmpGrouping_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<OrderHistoryLayer> getAllMLP(long id) {
        // Same columns and mapping as getAllNonMLP, but without the material join, so products
        // missing from material still appear.
        final String _sql = "SELECT DISTINCT h.product_code,h.id, h.quantity,                p.description,c.cases_layer AS 'layers',                p.grouping_id FROM   OrderHistory h          LEFT JOIN productpalletconfig c               ON h.product_code = c.product_code          LEFT JOIN product p  ON p.product_code = h.product_code     WHERE  h.account = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
            final int _cursorIndexOfGroupingId = _cursor.getColumnIndexOrThrow("grouping_id");
            // The list is sized from the cursor row count; an account with no history gives an
            // empty list.
            final List<OrderHistoryLayer> _result = new ArrayList<OrderHistoryLayer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OrderHistoryLayer _item;
                _item = new OrderHistoryLayer();
                final String _tmpProduct_code;
                _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
                _item.setProduct_code(_tmpProduct_code);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                _item.setQuantity(_tmpQuantity);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final long _tmpLayers;
                _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
                _item.setLayers(_tmpLayers);
                final long _tmpGrouping_id;
                _tmpGrouping_id = _cursor.getLong(_cursorIndexOfGroupingId);
                _item.setGrouping_id(_tmpGrouping_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
