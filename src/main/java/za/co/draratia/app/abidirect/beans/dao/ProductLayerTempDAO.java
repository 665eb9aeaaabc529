/*
 * Reads, fills and clears the ProductLayerTemp table, returning rows as ProductLayer objects,
 * either one per product code or filtered by a LIKE pattern.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductLayerTemp;

@Dao
public interface ProductLayerTempDAO {

    @Query("SELECT * from ProductLayerTemp GROUP BY product_code")
    List<ProductLayer> getAllProductsForOutlet();

    /**
     * One pattern is matched against both description and product_code, so any wildcards must be
     * part of the argument.
     */
    @Query("SELECT * from ProductLayerTemp where description like :searchText or product_code like :searchText")
    List<ProductLayer> getProductsByWildCard(String searchText);

    @Insert
    void addProductTemp(ProductLayerTemp productLayerTemp);

    @Insert
    void addProductTempList(List<ProductLayerTemp> productLayerTempList);

    @Query("delete from ProductLayerTemp")
    void deleteAll();


}
