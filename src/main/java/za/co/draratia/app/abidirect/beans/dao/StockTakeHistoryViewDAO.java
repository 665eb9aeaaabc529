/*
 * Declares read-only queries that join stock take history to a catalogue table on product code.
 * They keep only one account's rows and return id, quantity, product code and description.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.StockTakeHistoryView;

@Dao
public interface StockTakeHistoryViewDAO {
    /**
     * id and description come from material. DISTINCT drops rows that are identical in all four
     * selected columns.
     */
    @Query("SELECT DISTINCT m.id, sh.quantity, sh.productcode, \n" +
            "               m.description FROM stocktakehistory sh \n" +
            "      INNER JOIN material m \n" +
            "              ON sh.productcode = m.product_code WHERE  sh.account = :account")
    List<StockTakeHistoryView> getAllByAccount(long account);

    /**
     * Same shape, but joined to product, so id and description come from product rows.
     */
    @Query("SELECT DISTINCT p.id, sh.quantity, sh.productcode, \n" +
            "               p.description FROM stocktakehistory sh \n" +
            "      INNER JOIN product p \n" +
            "              ON sh.productcode = p.product_code WHERE  sh.account = :account")
    List<StockTakeHistoryView> getAllByAccountTrue(long account);
}
