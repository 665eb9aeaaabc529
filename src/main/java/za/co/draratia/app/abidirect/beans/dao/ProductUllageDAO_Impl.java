/*
 * Runs the two ProductUllageDAO queries by hand against a RoomDatabase. Each method acquires a
 * pooled RoomSQLiteQuery, binds any argument and opens a Cursor. It copies every row into a new
 * ProductUllage, then closes the cursor and releases the statement. The SQL here has to mean the
 * same as the interface annotations, and the column names looked up have to match the aliases
 * those queries produce.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductUllage;

@SuppressWarnings("unchecked")
public class ProductUllageDAO_Impl implements ProductUllageDAO {
  /**
   * Database that both queries run on; set once in the constructor.
   */
  private final RoomDatabase __db;

  public ProductUllageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ProductUllage> getUllagesByRegion(String region) {
    // The interface's :region becomes the single ? here, so acquire is told to expect one
    // argument.
    final String _sql = "SELECT pm.id, pm.product_code  || ' = '       || pm.description AS description, pm.product_code   FROM   material pm WHERE  pm.item_category_group = 'ZATR'       AND pm.product_code NOT IN (SELECT m.product_code                                   FROM   material m                                          INNER JOIN materialstock ms                                                  ON                                          m.product_code = ms.product_code                                   WHERE  ms.district = ?                                          AND ( ms.block != ''                                                 OR ms.block != NULL ))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null region binds SQL NULL; ms.district = NULL is never true, so the subquery is empty,
    // nothing is excluded and every 'ZATR' material comes back.
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow throws
      // if the query stops producing id, description or product_code.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      // The list is sized from getCount, and it is an empty list, never null, when no rows match.
      final List<ProductUllage> _result = new ArrayList<ProductUllage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductUllage _item;
        _item = new ProductUllage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing sit in finally, so they run even when mapping a row throws, and the
      // statement goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductUllage> getUllagesByRegionTwo() {
    final String _sql = "SELECT p.id, p.product_code || ' = '  || p.description  AS description, p.product_code FROM product p JOIN productgrouping pg ON p.grouping_id = pg.id WHERE pg.return_type_id =6";
    // The query has no placeholders, so the statement is acquired with zero arguments and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final List<ProductUllage> _result = new ArrayList<ProductUllage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductUllage _item;
        _item = new ProductUllage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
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
}
