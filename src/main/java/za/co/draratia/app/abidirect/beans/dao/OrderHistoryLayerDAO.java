/*
 * Declares read queries that join a customer account's order history with product data, plus a
 * delete of all OrderHistoryLayer rows. Both reads return product code, id, quantity, description,
 * cases per layer as 'layers', and grouping id for one account.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer;

@Dao
public interface OrderHistoryLayerDAO {

    /**
     * The INNER JOIN on material drops history rows whose product has no material entry, and the
     * description here comes from material.
     */
    @Query("SELECT DISTINCT h.product_code,h.id, h.quantity,                m.description,c.cases_layer AS 'layers',                p.grouping_id FROM   OrderHistory h           INNER JOIN material m               ON m.product_code = h.product_code           LEFT JOIN productpalletconfig c               ON h.product_code = c.product_code           LEFT JOIN product p ON p.product_code = h.product_code        WHERE  h.account = :id")
    List<OrderHistoryLayer> getAllNonMLP(long id);

    /**
     * No material join, so every history row for the account is kept and the description comes
     * from product, null where no product matches.
     */
    @Query("SELECT DISTINCT h.product_code,h.id, h.quantity,                p.description,c.cases_layer AS 'layers',                p.grouping_id FROM   OrderHistory h          LEFT JOIN productpalletconfig c               ON h.product_code = c.product_code          LEFT JOIN product p  ON p.product_code = h.product_code     WHERE  h.account = :id")
    List<OrderHistoryLayer> getAllMLP(long id);

    @Query("delete from OrderHistoryLayer")
    void deleteAll();

}
