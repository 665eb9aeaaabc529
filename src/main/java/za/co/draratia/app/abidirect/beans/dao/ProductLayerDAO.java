package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductLayer;

/**
 * @desc      : Data Access Layer for querying ProductPalletConfig
 *
 **/
@Dao
public interface ProductLayerDAO {

    // products with return_type_id = 6 are excluded
    @Query("SELECT DISTINCT p.product_code,p.id, p.description, p.grouping_id as 'group',       pc.cases_layer AS 'layers' FROM   product p       LEFT JOIN ProductPalletConfig pc               ON p.product_code = pc.product_code AND pc.region_id= :region LEFT JOIN productgrouping pg ON p.grouping_id = pg.id WHERE p.products_listings_group_id=0 AND  pg.return_type_id !=6  GROUP BY p.product_code")

    List<ProductLayer> getMlpProducts(long region);


    // materials of item category groups ZFP1, ZRM1, LEER and ZRC1
    @Query("SELECT DISTINCT  m.product_code,m.id, m.description,m.material_group_id,       p.cases_layer AS 'layers', pd.grouping_id as 'group'    FROM   material m        LEFT JOIN ProductPalletConfig p                ON m.product_code = p.product_code  AND p.region_id= :region       LEFT JOIN product pd              ON pd.product_code = m.product_code  LEFT JOIN productgrouping pg      ON pd.grouping_id = pg.id    WHERE  m.item_category_group IN ( 'ZFP1', 'ZRM1', 'LEER', 'ZRC1' ) AND (pg.return_type_id != 6 OR pg.return_type_id IS NULL)        AND m.product_code NOT IN (SELECT cm.product_code                                  FROM   material cm                                         ,materialstock ms                                  WHERE ms.product_code =cm.product_code                                         AND                                              ms.block <> ''                                         AND ms.district = :salesOffice) GROUP BY m.product_code")

    List<ProductLayer> getNonMlpProducts(long region, String salesOffice);
}
