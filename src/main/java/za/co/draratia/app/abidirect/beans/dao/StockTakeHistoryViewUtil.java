/*
 * Chooses which catalogue a stock take history lookup joins: product when isMlp is true, material
 * otherwise.
 */
package za.co.draratia.app.abidirect.beans.dao;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.StockTakeHistoryView;

public class StockTakeHistoryViewUtil {

    /**
     * Reads the static AbiApplication.db, which must already be set when this is called.
     */
    public static List<StockTakeHistoryView> getAllByAccount(long account, boolean isMlp) {
        return isMlp
                ?AbiApplication.db.stockTakeHistoryViewDAO().getAllByAccountTrue(account)
                :AbiApplication.db.stockTakeHistoryViewDAO().getAllByAccount(account);
    }
}
