package za.co.draratia.app.abidirect.beans.db;

import za.co.draratia.app.abidirect.beans.dao.CallCycleDAO;
import za.co.draratia.app.abidirect.beans.dao.CallExceptionDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistItemDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistOptionDAO;
import za.co.draratia.app.abidirect.beans.dao.CompleteChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.CompleteModuleDAO;
import za.co.draratia.app.abidirect.beans.dao.CoolerCodingDAO;
import za.co.draratia.app.abidirect.beans.dao.CreditDataDAO;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateDAO;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateXDAO;
import za.co.draratia.app.abidirect.beans.dao.DistrictDAO;
import za.co.draratia.app.abidirect.beans.dao.EquipmentBarcodeDAO;
import za.co.draratia.app.abidirect.beans.dao.EquipmentMainDAO;
import za.co.draratia.app.abidirect.beans.dao.ExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.HplIndicatorDAO;
import za.co.draratia.app.abidirect.beans.dao.HplRecommendedRatioDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistItemDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistOptionDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSMediaDAO;
import za.co.draratia.app.abidirect.beans.dao.ListingDAO;
import za.co.draratia.app.abidirect.beans.dao.ListingPlantDAO;
import za.co.draratia.app.abidirect.beans.dao.ManagerCoachingCommentsDAO;
import za.co.draratia.app.abidirect.beans.dao.ManualReasonDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialAccountLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialGroupDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialStockDAO;
import za.co.draratia.app.abidirect.beans.dao.MediaDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderItemDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderMainDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderQuantityViewDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderReturnDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderStatusDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletCallCycleViewDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletForcedChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletListingDAO;
import za.co.draratia.app.abidirect.beans.dao.PdaDAO;
import za.co.draratia.app.abidirect.beans.dao.PriorityChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionGroupsDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductGroupingDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerTempDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductPalletConfigDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductReturnDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductUllageDAO;
import za.co.draratia.app.abidirect.beans.dao.ReasonCodeDAO;
import za.co.draratia.app.abidirect.beans.dao.RedScoreDAO;
import za.co.draratia.app.abidirect.beans.dao.RegionDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultItemDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultLogDAO;
import za.co.draratia.app.abidirect.beans.dao.ReturnTypeDAO;
import za.co.draratia.app.abidirect.beans.dao.RouteDAO;
import za.co.draratia.app.abidirect.beans.dao.SalesOfficeExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.SalesTargetDAO;
import za.co.draratia.app.abidirect.beans.dao.SessionChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.SessionDAO;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryViewDAO;
import za.co.draratia.app.abidirect.beans.dao.SyncDAO;
import za.co.draratia.app.abidirect.beans.dao.TagNumberDAO;
import za.co.draratia.app.abidirect.beans.dao.UllageDAO;
import za.co.draratia.app.abidirect.beans.dao.VerificationHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP613A_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620A_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620B_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620C_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620D_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620E_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620F_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_613_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_616_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_618_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXPL_620_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG612_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG613_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG616_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG617_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG618_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG620_DAO;

/**
 * Concrete subclass of MyDatabase that keeps one private slot per DAO type, 89 slots in all. Each
 * slot is declared without an initializer, so every one starts as null on a new instance, and
 * nothing in this class ever writes to any of them.
 */
public class MyDatabase_Impl extends MyDatabase {

    /**
     * Every slot is volatile so that once one thread stores a reference, other threads reading the
     * field see that reference without taking a lock. Volatile only makes a single read or write
     * visible. A check for null followed by creating and storing an instance is still two separate
     * steps, so two threads can each find null and each store their own object unless that
     * sequence is guarded. Any new slot added here should stay volatile to keep the same
     * cross-thread visibility.
     */
    private volatile OutletListingDAO _outletListingDAO;

    /**
     * Slot names follow one rule: an underscore, then the type name with its first letter
     * lowercased. For example, CallCycleDAO becomes _callCycleDAO.
     */
    private volatile CallCycleDAO _callCycleDAO;

    private volatile OutletCallCycleViewDAO _outletCallCycleViewDAO;

    private volatile PdaDAO _pdaDAO;

    private volatile ManualReasonDAO _manualReasonDAO;

    private volatile SessionDAO _sessionDAO;

    private volatile OutletDAO _outletDAO;

    private volatile RegionDAO _regionDAO;

    private volatile ListingDAO _listingDAO;

    private volatile ListingPlantDAO _listingPlantDAO;

    private volatile OrderHistoryLayerDAO _orderHistoryLayerDAO;

    private volatile OrderHistoryDAO _orderHistoryDAO;

    private volatile ReasonCodeDAO _reasonCodeDAO;

    private volatile CoolerCodingDAO _coolerCodingDAO;

    private volatile TagNumberDAO _tagNumberDAO;

    private volatile OutletForcedChecklistDAO _outletForcedChecklistDAO;

    private volatile OutletChecklistDAO _outletChecklistDAO;

    private volatile HplRecommendedRatioDAO _hplRecommendedRatioDAO;

    private volatile HplIndicatorDAO _hplIndicatorDAO;

    private volatile RedScoreDAO _redScoreDAO;

    private volatile ExclusionDAO _exclusionDAO;

    private volatile SessionChecklistDAO _sessionChecklistDAO;

    private volatile MaterialGroupDAO _materialGroupDAO;

    private volatile MaterialAccountLayerDAO _materialAccountLayerDAO;

    private volatile MaterialStockDAO _materialStockDAO;

    private volatile MaterialDAO _materialDAO;

    private volatile OrderStatusDAO _orderStatusDAO;

    private volatile CreditDataDAO _creditDataDAO;

    private volatile OrderItemDAO _orderItemDAO;

    private volatile OrderMainDAO _orderMainDAO;

    private volatile OrderQuantityViewDAO _orderQuantityViewDAO;

    private volatile ProductExclusionGroupsDAO _productExclusionGroupsDAO;

    private volatile ProductExclusionDAO _productExclusionDAO;

    private volatile ProductGroupingDAO _productGroupingDAO;

    private volatile ProductDAO _productDAO;

    private volatile ProductLayerDAO _productLayerDAO;

    private volatile DistrictDAO _districtDAO;

    private volatile SyncDAO _syncDAO;

    private volatile CallExceptionDAO _callExceptionDAO;

    private volatile MediaDAO _mediaDAO;

    private volatile DeliveryDateDAO _deliveryDateDAO;

    private volatile DeliveryDateXDAO _deliveryDateXDAO;

    private volatile ProductUllageDAO _productUllageDAO;

    private volatile ProductReturnDAO _productReturnDAO;

    private volatile OrderReturnDAO _orderReturnDAO;

    private volatile ReturnTypeDAO _returnTypeDAO;

    private volatile UllageDAO _ullageDAO;

    private volatile SalesOfficeExclusionDAO _salesOfficeExclusionDAO;

    private volatile EquipmentBarcodeDAO _equipmentBarcodeDAO;

    private volatile EquipmentMainDAO _equipmentMainDAO;

    private volatile StockTakeHistoryDAO _stockTakeHistoryDAO;

    private volatile StockTakeHistoryViewDAO _stockTakeHistoryViewDAO;

    private volatile ResultLogDAO _resultLogDAO;

    private volatile ResultDAO _resultDAO;

    private volatile ResultItemDAO _resultItemDAO;

    /**
     * The same rule applied to a type starting with an all-capitals prefix lowercases only the
     * first letter, so LOSChecklistItemDAO becomes _lOSChecklistItemDAO rather than
     * _losChecklistItemDAO.
     */
    private volatile LOSChecklistItemDAO _lOSChecklistItemDAO;

    private volatile LOSChecklistOptionDAO _lOSChecklistOptionDAO;

    private volatile LOSChecklistDAO _lOSChecklistDAO;

    private volatile LOSDAO _lOSDAO;

    private volatile LOSMediaDAO _lOSMediaDAO;

    private volatile VerificationHistoryDAO _verificationHistoryDAO;

    private volatile RouteDAO _routeDAO;

    private volatile CompleteModuleDAO _completeModuleDAO;

    private volatile CompleteChecklistDAO _completeChecklistDAO;

    private volatile PriorityChecklistDAO _priorityChecklistDAO;

    private volatile SalesTargetDAO _salesTargetDAO;

    private volatile ChecklistDAO _checklistDAO;

    private volatile ChecklistItemDAO _checklistItemDAO;

    private volatile ChecklistOptionDAO _checklistOptionDAO;

    private volatile ManagerCoachingCommentsDAO _managerCoachingCommentsDAO;

    private volatile ProductLayerTempDAO _productLayerTempDAO;

    /**
     * For the underscore-separated type names below, the underscores are dropped and the first
     * letter is lowercased. For example, Y_KOTG613_DAO becomes _yKOTG613DAO.
     */
    private volatile Y_KOTG613_DAO _yKOTG613DAO;

    private volatile Y_KOTG617_DAO _yKOTG617DAO;

    private volatile Y_KOTG620_DAO _yKOTG620DAO;

    private volatile Y_KOTG618_DAO _yKOTG618DAO;

    private volatile Y_KOTG612_DAO _yKOTG612DAO;

    private volatile Y_KOTG616_DAO _yKOTG616DAO;

    /**
     * The same rule applies to the longer names. Y_BSA_SD_EXCP_616_DAO becomes _yBSASDEXCP616DAO,
     * and Y_BSA_SD_EXCP613A_DAO becomes _yBSASDEXCP613ADAO. Because the underscores vanish, two
     * type names that differ only in underscore placement would map to the same field name and
     * clash at compile time.
     */
    private volatile Y_BSA_SD_EXCP_616_DAO _yBSASDEXCP616DAO;

    private volatile Y_BSA_SD_EXCP_618_DAO _yBSASDEXCP618DAO;

    private volatile Y_BSA_SD_EXCP_613_DAO _yBSASDEXCP613DAO;

    private volatile Y_BSA_SD_EXCP613A_DAO _yBSASDEXCP613ADAO;

    private volatile Y_BSA_SD_EXCP620A_DAO _yBSASDEXCP620ADAO;

    private volatile Y_BSA_SD_EXCP620B_DAO _yBSASDEXCP620BDAO;

    private volatile Y_BSA_SD_EXCP620C_DAO _yBSASDEXCP620CDAO;

    private volatile Y_BSA_SD_EXCP620D_DAO _yBSASDEXCP620DDAO;

    private volatile Y_BSA_SD_EXCP620E_DAO _yBSASDEXCP620EDAO;

    private volatile Y_BSA_SD_EXCP620F_DAO _yBSASDEXCP620FDAO;

    private volatile Y_BSA_SD_EXPL_620_DAO _yBSASDEXPL620DAO;

    /**
     * These instance fields have no initializers, so the order in which they are declared has no
     * effect on behaviour. A new slot can go anywhere in the list.
     */
    private volatile ProductPalletConfigDAO _productPalletConfigDAO;
}
