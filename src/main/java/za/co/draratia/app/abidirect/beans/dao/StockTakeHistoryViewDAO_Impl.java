/*
 * Runs StockTakeHistoryViewDAO's two account-filtered join queries on a RoomDatabase and maps each
 * result row to a StockTakeHistoryView. Both methods follow one pattern: acquire a pooled query,
 * bind the account at index 1, read four columns by name, and close the cursor and release the
 * query in finally. They differ only in whether they join product or material.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.StockTakeHistoryView;

@SuppressWarnings("unchecked")
public class StockTakeHistoryViewDAO_Impl implements StockTakeHistoryViewDAO {
  /**
   * Database that both queries run on, fixed at construction.
   */
  private final RoomDatabase __db;

  public StockTakeHistoryViewDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<StockTakeHistoryView> getAllByAccountTrue(long account) {
    final String _sql = "SELECT DISTINCT p.id, sh.quantity, sh.productcode, \n" +
            "               p.description FROM stocktakehistory sh \n" +
            "      INNER JOIN product p \n" +
            "              ON sh.productcode = p.product_code WHERE  sh.account = ?";
    // Single slot for the account id. The finally block releases this query even if mapping
    // throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name. Here id is the product's id, not the history row's, because
      // the select list takes p.id.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      // INNER JOIN drops history rows whose code matches no product. An account with no matching
      // rows therefore gives an empty list, not null.
      final List<StockTakeHistoryView> _result = new ArrayList<StockTakeHistoryView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeHistoryView _item;
        _item = new StockTakeHistoryView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpDescription;
        // getString returns null when the joined row has no description, and that null is passed
        // to the view.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StockTakeHistoryView> getAllByAccount(long account) {
    // Mirrors getAllByAccountTrue but joins material, so id and description come from material
    // rows.
    final String _sql = "SELECT DISTINCT m.id, sh.quantity, sh.productcode, \n" +
            "               m.description FROM stocktakehistory sh \n" +
            "      INNER JOIN material m \n" +
            "              ON sh.productcode = m.product_code WHERE  sh.account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<StockTakeHistoryView> _result = new ArrayList<StockTakeHistoryView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakeHistoryView _item;
        _item = new StockTakeHistoryView();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
