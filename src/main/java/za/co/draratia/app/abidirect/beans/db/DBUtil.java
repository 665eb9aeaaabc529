/*
 * Empties the app database table by table through the shared AbiApplication.db instance. clearDB
 * calls deleteAll on each DAO in turn, logs, then calls clearExclAndExcp for a second group of
 * tables. clearExclAndExcp can also be called on its own to empty only that group.
 * AbiApplication.db must already be set, or the first call throws a NullPointerException.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.util.Log;

import za.co.draratia.app.abidirect.AbiApplication;

public class DBUtil {

    static String TAG = "DBUtil";
    /**
     * The deletions run one by one and this method opens no transaction. If any deleteAll throws,
     * the tables before it are already empty and the ones after it keep their rows. In that case
     * neither the log line nor clearExclAndExcp is reached, so the database is left half cleared.
     */
    public static void clearDB(){
        AbiApplication.db.callCycleDAO().deleteAll();
        AbiApplication.db.callExceptionDAO().deleteAll();
        AbiApplication.db.checklistDAO().deleteAll();
        AbiApplication.db.checklistItemDAO().deleteAll();
        AbiApplication.db.checklistOptionDAO().deleteAll();
        AbiApplication.db.completeModuleDAO().deleteAll();
        AbiApplication.db.completeChecklistDAO().deleteAll();
        AbiApplication.db.creditDataDAO().deleteAll();
        AbiApplication.db.deliveryDateDAO().deleteAll();
        AbiApplication.db.districtDAO().deleteAll();
        AbiApplication.db.equipmentMainDAO().deleteAll();
        AbiApplication.db.equipmentBarcodeDAO().deleteAll();
        AbiApplication.db.exclusionDAO().deleteAll();
        AbiApplication.db.listingDAO().deleteAll();
        AbiApplication.db.listingPlantDAO().deleteAll();
        AbiApplication.db.losChecklistDAO().deleteAll();
        AbiApplication.db.losChecklistItemDAO().deleteAll();
        AbiApplication.db.losChecklistOptionDAO().deleteAll();
        AbiApplication.db.losDAO().deleteAll();
        AbiApplication.db.losMediaDAO().deleteAll();
        AbiApplication.db.callExceptionDAO().deleteAll();
        AbiApplication.db.managerCoachingCommentsDAO().deleteAll();
        AbiApplication.db.manualReasonDAO().deleteAll();
        AbiApplication.db.materialAccountLayerDAO().deleteAll();
        AbiApplication.db.materialDAO().deleteAll();
        AbiApplication.db.materialGroupDAO().deleteAll();
        AbiApplication.db.materialStockDAO().deleteAll();
        AbiApplication.db.mediaDAO().deleteAll();
        AbiApplication.db.orderHistoryDAO().deleteAll();
        AbiApplication.db.orderHistoryLayerDAO().deleteAll();
        AbiApplication.db.orderItemDAO().deleteAll();
        AbiApplication.db.orderMainDAO().deleteAll();
        AbiApplication.db.orderReturnDAO().deleteAll();
        AbiApplication.db.orderStatusDAO().deleteAll();
        AbiApplication.db.outletChecklistDAO().deleteAll();
        AbiApplication.db.outletDAO().deleteAll();
        AbiApplication.db.outletForcedChecklistDAO().deleteAll();
        AbiApplication.db.outletListingDAO().deleteAll();
        AbiApplication.db.pdaDAO().deleteAll();
        AbiApplication.db.priorityChecklistDAO().deleteAll();
        AbiApplication.db.productDAO().deleteAll();
        AbiApplication.db.productExclusionDAO().deleteAll();
        AbiApplication.db.productExclusionGroupsDAO().deleteAll();
        AbiApplication.db.productGroupingDAO().deleteAll();
        AbiApplication.db.productPalletConfigDAO().deleteAll();
        AbiApplication.db.productReturnDAO().deleteAll();
        AbiApplication.db.reasonCodeDAO().deleteAll();
        AbiApplication.db.redScoreDAO().deleteAll();
        AbiApplication.db.regionDAO().deleteAll();
        AbiApplication.db.resultDAO().deleteAll();
        AbiApplication.db.resultItemDAO().deleteAll();
        AbiApplication.db.resultLogDAO().deleteAll();
        AbiApplication.db.returnTypeDAO().deleteAll();
        AbiApplication.db.routeDAO().deleteAll();
        AbiApplication.db.salesOfficeExclusionDAO().deleteAll();
        AbiApplication.db.salesTargetDAO().deleteAll();
        AbiApplication.db.sessionChecklistDAO().deleteAll();
        AbiApplication.db.stockTakeHistoryDAO().deleteAll();
        AbiApplication.db.tagNumberDAO().deleteAll();
        AbiApplication.db.ullageDAO().deleteAll();
        AbiApplication.db.verificationHistoryDAO().deleteAll();
        AbiApplication.db.coolerCodingDAO().deleteAll();

        // Logged after the main tables are emptied and before the second group, so it does not
        // mean the second group has been cleared yet.
        Log.e(TAG,"Database cleared...");

        // Runs last, so the second group is cleared only once every DAO call above has returned
        // without throwing.
        clearExclAndExcp();
    }

    /**
     * Empties the second group of tables, again with one deleteAll per DAO in a fixed order and no
     * transaction. A throw partway leaves the later tables untouched. It is public and does not
     * depend on clearDB having run first.
     */
    public static void clearExclAndExcp(){

        AbiApplication.db.y_bsa_sd_excp613A_dao().deleteAll();
        AbiApplication.db.y_bsa_sd_excp_613_dao().deleteAll();
        AbiApplication.db.y_bsa_sd_excp_616_dao().deleteAll();
        AbiApplication.db.y_bsa_sd_expl_620_dao().deleteAll();
        AbiApplication.db.y_bsa_sd_excp620A_dao().deleteAll();
        AbiApplication.db.y_bsa_sd_excp620B_dao().deleteAll();
        AbiApplication.db.y_bsa_sd_excp620C_dao().deleteAll();
        AbiApplication.db.y_bsa_sd_excp620D_dao().deleteAll();
        AbiApplication.db.y_bsa_sd_excp620E_dao().deleteAll();
        AbiApplication.db.y_bsa_sd_excp620F_dao().deleteAll();
        AbiApplication.db.y_kotg612_dao().deleteAll();
        AbiApplication.db.y_kotg613_dao().deleteAll();
        AbiApplication.db.y_kotg616_dao().deleteAll();
        AbiApplication.db.y_kotg617_dao().deleteAll();
        AbiApplication.db.y_kotg618_dao().deleteAll();
        AbiApplication.db.y_kotg620_dao().deleteAll();
    }


}
