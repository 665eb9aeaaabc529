/*
 * Runs the two product-listing queries for a region and turns each result row into a ProductLayer.
 * Both methods work the same way: bind the parameters into a pooled RoomSQLiteQuery, query the
 * shared RoomDatabase, look up column positions by name, copy every row into a new ProductLayer,
 * then close the cursor and release the statement in finally. Only getNonMlpProducts reads
 * material_group_id, so items from getMlpProducts leave it unset.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductLayer;

@SuppressWarnings("unchecked")
public class ProductLayerDAO_Impl implements ProductLayerDAO {
  /**
   * Database handle passed in by the constructor and used by both queries.
   */
  private final RoomDatabase __db;

  public ProductLayerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }


  @Override
  public List<ProductLayer> getNonMlpProducts(long region, String salesOffice) {
    // Takes materials in the four listed item category groups. It keeps a material when its
    // product grouping's return_type_id is not 6 or it has no grouping at all, and drops any
    // product code that has a materialstock row with a non-empty block in the given district. The
    // pallet-config join is limited to the region, so products without a config still appear, with
    // NULL layers. GROUP BY leaves one row per product code.
    final String _sql = "SELECT DISTINCT  m.product_code,m.id, m.description,m.material_group_id,       p.cases_layer AS 'layers', pd.grouping_id as 'group'    FROM   material m        LEFT JOIN ProductPalletConfig p                ON m.product_code = p.product_code  AND p.region_id= ?       LEFT JOIN product pd              ON pd.product_code = m.product_code  LEFT JOIN productgrouping pg      ON pd.grouping_id = pg.id    WHERE  m.item_category_group IN ( 'ZFP1', 'ZRM1', 'LEER', 'ZRC1' ) AND (pg.return_type_id != 6 OR pg.return_type_id IS NULL)        AND m.product_code NOT IN (SELECT cm.product_code                                  FROM   material cm                                         ,materialstock ms                                  WHERE ms.product_code =cm.product_code                                         AND                                              ms.block <> ''                                         AND ms.district = ?) GROUP BY m.product_code";
    // Two placeholders: index 1 takes the region and index 2 takes the sales office (the district
    // in the subquery).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, region);
    _argIndex = 2;
    // With a null salesOffice the subquery compares district = NULL, which never matches, so no
    // material is dropped for being blocked.
    if (salesOffice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salesOffice);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The "layers" and "group" names are aliases from the SQL, so renaming an alias there makes
      // getColumnIndexOrThrow throw here.
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMaterialGroupId = _cursor.getColumnIndexOrThrow("material_group_id");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      // The list is sized to the row count up front, so adding the items never has to grow it.
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductLayer _item;
        _item = new ProductLayer();
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpMaterial_group_id;
        _tmpMaterial_group_id = _cursor.getString(_cursorIndexOfMaterialGroupId);
        _item.setMaterial_group_id(_tmpMaterial_group_id);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item.setLayers(_tmpLayers);
        final long _tmpGroup;
        // The group comes from the left-joined product row, so it is NULL in the result when no
        // product matches the material.
        _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
        _item.setGroup(_tmpGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductLayer> getMlpProducts(long region) {
    // Selects products whose products_listings_group_id is 0 and whose grouping's return_type_id
    // is not 6, with layers taken from the region's pallet config when one exists.
    final String _sql = "SELECT DISTINCT p.product_code,p.id, p.description, p.grouping_id as 'group',       pc.cases_layer AS 'layers' FROM   product p       LEFT JOIN ProductPalletConfig pc               ON p.product_code = pc.product_code AND pc.region_id= ? LEFT JOIN productgrouping pg ON p.grouping_id = pg.id WHERE p.products_listings_group_id=0 AND  pg.return_type_id !=6  GROUP BY p.product_code";
    // The single placeholder is the region used in the pallet-config join.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, region);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("group");
      final int _cursorIndexOfLayers = _cursor.getColumnIndexOrThrow("layers");
      final List<ProductLayer> _result = new ArrayList<ProductLayer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductLayer _item;
        _item = new ProductLayer();
        final String _tmpProduct_code;
        _tmpProduct_code = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProduct_code(_tmpProduct_code);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpGroup;
        _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
        _item.setGroup(_tmpGroup);
        final long _tmpLayers;
        _tmpLayers = _cursor.getLong(_cursorIndexOfLayers);
        _item.setLayers(_tmpLayers);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
