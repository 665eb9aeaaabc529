/*
 * Declares two Room read queries that each yield id, product_code and a "code = description" label
 * as ProductUllage rows; ProductUllageDAO_Impl carries them out.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductUllage;

@Dao
public interface ProductUllageDAO {

    /**
     * Lists material rows whose item_category_group is 'ZATR', leaving out codes found in the
     * materialstock join for the given district; code A1 with description Keg gives the label "A1
     * = Keg", and a NULL part makes the whole label NULL.
     */
    @Query("SELECT pm.id, pm.product_code " +
            " || ' = ' " +
            "      || pm.description AS description, pm.product_code  " +
            " FROM   material pm WHERE  pm.item_category_group = 'ZATR' " +
            "      AND pm.product_code NOT IN (SELECT m.product_code " +
            "                                  FROM   material m " +
            "                                         INNER JOIN materialstock ms " +
            "                                                 ON " +
            "                                         m.product_code = ms.product_code " +
            "                                  WHERE  ms.district = :region " +
            "                                         AND ( ms.block != '' " +
            "                                                OR ms.block != NULL ))")
    public List<ProductUllage> getUllagesByRegion(String region);

    /**
     * Same columns and label, taken from product rows whose grouping has return_type_id 6, with no
     * region filter.
     */
    @Query("SELECT p.id, p.product_code || ' = ' "
            + " || p.description "
            + " AS description, p.product_code "
            + "FROM product p JOIN productgrouping pg ON p.grouping_id = pg.id WHERE pg.return_type_id =6")
    public List<ProductUllage> getUllagesByRegionTwo();
}
