/*
 * Connects the app's Room database to SQLite and hands out its data-access objects.
 * createOpenHelper builds the open helper. Its delegate creates all 93 tables for a new file,
 * drops them for a destructive reset, re-checks their shape after migrations, and on each open
 * stores the connection and starts change tracking. createInvalidationTracker names the same 93
 * tables for change notification. clearAllTables empties them in one transaction off the main
 * thread, then checkpoints and vacuums the file. Each DAO accessor builds its implementation once,
 * on first demand, passing this database to its constructor, and returns that same object on every
 * later call.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import za.co.draratia.app.abidirect.beans.dao.CallCycleDAO;
import za.co.draratia.app.abidirect.beans.dao.CallCycleDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.CallExceptionDAO;
import za.co.draratia.app.abidirect.beans.dao.CallExceptionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ChecklistItemDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistItemDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ChecklistOptionDAO;
import za.co.draratia.app.abidirect.beans.dao.ChecklistOptionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.CompleteChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.CompleteChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.CompleteModuleDAO;
import za.co.draratia.app.abidirect.beans.dao.CompleteModuleDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.CoolerCodingDAO;
import za.co.draratia.app.abidirect.beans.dao.CoolerCodingDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.CreditDataDAO;
import za.co.draratia.app.abidirect.beans.dao.CreditDataDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateDAO;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateXDAO;
import za.co.draratia.app.abidirect.beans.dao.DeliveryDateXDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.DistrictDAO;
import za.co.draratia.app.abidirect.beans.dao.DistrictDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.EquipmentBarcodeDAO;
import za.co.draratia.app.abidirect.beans.dao.EquipmentBarcodeDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.EquipmentMainDAO;
import za.co.draratia.app.abidirect.beans.dao.EquipmentMainDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.ExclusionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.HplIndicatorDAO;
import za.co.draratia.app.abidirect.beans.dao.HplIndicatorDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.HplRecommendedRatioDAO;
import za.co.draratia.app.abidirect.beans.dao.HplRecommendedRatioDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistItemDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistItemDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistOptionDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistOptionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSMediaDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSMediaDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ListingDAO;
import za.co.draratia.app.abidirect.beans.dao.ListingDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ListingPlantDAO;
import za.co.draratia.app.abidirect.beans.dao.ListingPlantDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ManagerCoachingCommentsDAO;
import za.co.draratia.app.abidirect.beans.dao.ManagerCoachingCommentsDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ManualReasonDAO;
import za.co.draratia.app.abidirect.beans.dao.ManualReasonDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.MaterialAccountLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialAccountLayerDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.MaterialDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.MaterialGroupDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialGroupDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.MaterialStockDAO;
import za.co.draratia.app.abidirect.beans.dao.MaterialStockDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.MediaDAO;
import za.co.draratia.app.abidirect.beans.dao.MediaDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderHistoryLayerDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderItemDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderItemDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderMainDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderMainDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderQuantityViewDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderQuantityViewDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderReturnDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderReturnDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OrderStatusDAO;
import za.co.draratia.app.abidirect.beans.dao.OrderStatusDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OutletCallCycleViewDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletCallCycleViewDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OutletChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OutletDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OutletForcedChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletForcedChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.OutletListingDAO;
import za.co.draratia.app.abidirect.beans.dao.OutletListingDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.PdaDAO;
import za.co.draratia.app.abidirect.beans.dao.PdaDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.PriorityChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.PriorityChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionGroupsDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionGroupsDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductGroupingDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductGroupingDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerTempDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerTempDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductPalletConfigDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductPalletConfigDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductReturnDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductReturnDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductUllageDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductUllageDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ReasonCodeDAO;
import za.co.draratia.app.abidirect.beans.dao.ReasonCodeDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.RedScoreDAO;
import za.co.draratia.app.abidirect.beans.dao.RedScoreDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.RegionDAO;
import za.co.draratia.app.abidirect.beans.dao.RegionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ResultDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ResultItemDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultItemDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ResultLogDAO;
import za.co.draratia.app.abidirect.beans.dao.ResultLogDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ReturnTypeDAO;
import za.co.draratia.app.abidirect.beans.dao.ReturnTypeDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.RouteDAO;
import za.co.draratia.app.abidirect.beans.dao.RouteDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.SalesOfficeExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.SalesOfficeExclusionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.SalesTargetDAO;
import za.co.draratia.app.abidirect.beans.dao.SalesTargetDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.SessionChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.SessionChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.SessionDAO;
import za.co.draratia.app.abidirect.beans.dao.SessionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryViewDAO;
import za.co.draratia.app.abidirect.beans.dao.StockTakeHistoryViewDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.SyncDAO;
import za.co.draratia.app.abidirect.beans.dao.SyncDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.TagNumberDAO;
import za.co.draratia.app.abidirect.beans.dao.TagNumberDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.UllageDAO;
import za.co.draratia.app.abidirect.beans.dao.UllageDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.VerificationHistoryDAO;
import za.co.draratia.app.abidirect.beans.dao.VerificationHistoryDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP613A_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP613A_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620A_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620A_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620B_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620B_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620C_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620C_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620D_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620D_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620E_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620E_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620F_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP620F_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_613_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_613_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_616_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_616_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_618_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXCP_618_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXPL_620_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_BSA_SD_EXPL_620_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG612_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG612_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG613_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG613_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG616_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG616_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG617_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG617_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG618_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG618_DAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG620_DAO;
import za.co.draratia.app.abidirect.beans.dao.Y_KOTG620_DAO_Impl;

/**
 * Room's binding for MyDatabase. It holds the full schema creation, the drop used by destructive
 * fallback, and the check of the schema after migrations. The three must describe the same tables.
 * The table list in the invalidation tracker and the DELETE list in clearAllTables name the same
 * tables in the same order and must be changed together.
 * <p>
 * It keeps one private slot per DAO type, 89 slots in all. Each slot is declared without an
 * initializer, so every one starts as null on a new instance; only its DAO accessor writes it, on
 * the first call, and every later call returns that same instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class MyDatabase_Impl extends MyDatabase {

    // Filled only by outletListingDAO(). The slots are declared in a different order from the
    // accessors, so find a slot by name rather than by position.
    private volatile OutletListingDAO _outletListingDAO;

    // Written once by callCycleDAO() while holding the database lock, and read without the lock on
    // every later call.
    private volatile CallCycleDAO _callCycleDAO;

    // Holds the object built by outletCallCycleViewDAO(). Being volatile, a thread that reads it
    // as non-null also sees the object fully constructed.
    private volatile OutletCallCycleViewDAO _outletCallCycleViewDAO;

    // Set by pdaDAO(). Once non-null, no code in this class clears it again.
    private volatile PdaDAO _pdaDAO;

    // Set by manualReasonDAO() the first time that accessor is called.
    private volatile ManualReasonDAO _manualReasonDAO;

    // Set by sessionDAO(). clearAllTables empties the tables but leaves this slot as it is.
    private volatile SessionDAO _sessionDAO;

    // Set by outletDAO(). Each database instance has its own slot, so two instances never share a
    // DAO object.
    private volatile OutletDAO _outletDAO;

    // Filled by regionDAO() on first use.
    private volatile RegionDAO _regionDAO;

    // Filled by listingDAO(); it stays null until that accessor runs.
    private volatile ListingDAO _listingDAO;

    // Filled by listingPlantDAO().
    private volatile ListingPlantDAO _listingPlantDAO;

    // Filled by orderHistoryLayerDAO().
    private volatile OrderHistoryLayerDAO _orderHistoryLayerDAO;

    // Filled by orderHistoryDAO(). It is declared after the layer slot, though its accessor comes
    // first.
    private volatile OrderHistoryDAO _orderHistoryDAO;

    // Filled by reasonCodeDAO().
    private volatile ReasonCodeDAO _reasonCodeDAO;

    // Filled by coolerCodingDAO(), the last accessor in the class.
    private volatile CoolerCodingDAO _coolerCodingDAO;

    // Filled by tagNumberDAO().
    private volatile TagNumberDAO _tagNumberDAO;

    // Filled by outletForcedChecklistDAO(), kept apart from the plain outlet checklist slot.
    private volatile OutletForcedChecklistDAO _outletForcedChecklistDAO;

    // Filled by outletChecklistDAO().
    private volatile OutletChecklistDAO _outletChecklistDAO;

    // Filled by hplRecommendedRatioDAO().
    private volatile HplRecommendedRatioDAO _hplRecommendedRatioDAO;

    // Filled by hplIndicatorDAO().
    private volatile HplIndicatorDAO _hplIndicatorDAO;

    // Filled by redScoreDAO().
    private volatile RedScoreDAO _redScoreDAO;

    // Filled by exclusionDAO().
    private volatile ExclusionDAO _exclusionDAO;

    // Filled by sessionChecklistDAO().
    private volatile SessionChecklistDAO _sessionChecklistDAO;

    // Filled by materialGroupDAO().
    private volatile MaterialGroupDAO _materialGroupDAO;

    // Filled by materialAccountLayerDAO().
    private volatile MaterialAccountLayerDAO _materialAccountLayerDAO;

    // Filled by materialStockDAO().
    private volatile MaterialStockDAO _materialStockDAO;

    // Filled by materialDAO().
    private volatile MaterialDAO _materialDAO;

    // Filled by orderStatusDAO().
    private volatile OrderStatusDAO _orderStatusDAO;

    // Filled by creditDataDAO().
    private volatile CreditDataDAO _creditDataDAO;

    // Filled by orderItemDAO().
    private volatile OrderItemDAO _orderItemDAO;

    // Filled by orderMainDAO().
    private volatile OrderMainDAO _orderMainDAO;

    // Filled by orderQuantityViewDAO().
    private volatile OrderQuantityViewDAO _orderQuantityViewDAO;

    // Filled by productExclusionGroupsDAO(). That accessor sits among the order accessors rather
    // than with the product ones.
    private volatile ProductExclusionGroupsDAO _productExclusionGroupsDAO;

    // Filled by productExclusionDAO(), separate from the exclusion-groups slot above.
    private volatile ProductExclusionDAO _productExclusionDAO;

    // Filled by productGroupingDAO().
    private volatile ProductGroupingDAO _productGroupingDAO;

    // Filled by productDAO().
    private volatile ProductDAO _productDAO;

    // Filled by productLayerDAO(); productLayerTempDAO() uses a separate slot.
    private volatile ProductLayerDAO _productLayerDAO;

    // Filled by districtDAO().
    private volatile DistrictDAO _districtDAO;

    // Filled by syncDAO().
    private volatile SyncDAO _syncDAO;

    // Filled by callExceptionDAO().
    private volatile CallExceptionDAO _callExceptionDAO;

    // Filled by mediaDAO().
    private volatile MediaDAO _mediaDAO;

    // Filled by deliveryDateDAO().
    private volatile DeliveryDateDAO _deliveryDateDAO;

    // Filled by deliveryDateXDAO(). It is a slot of its own, apart from the one deliveryDateDAO()
    // fills.
    private volatile DeliveryDateXDAO _deliveryDateXDAO;

    // Filled by productUllageDAO().
    private volatile ProductUllageDAO _productUllageDAO;

    // Filled by productReturnDAO().
    private volatile ProductReturnDAO _productReturnDAO;

    // Filled by orderReturnDAO().
    private volatile OrderReturnDAO _orderReturnDAO;

    // Filled by returnTypeDAO().
    private volatile ReturnTypeDAO _returnTypeDAO;

    // Filled by ullageDAO(), independent of the product ullage slot.
    private volatile UllageDAO _ullageDAO;

    // Filled by salesOfficeExclusionDAO().
    private volatile SalesOfficeExclusionDAO _salesOfficeExclusionDAO;

    // Filled by equipmentBarcodeDAO().
    private volatile EquipmentBarcodeDAO _equipmentBarcodeDAO;

    // Filled by equipmentMainDAO().
    private volatile EquipmentMainDAO _equipmentMainDAO;

    // Filled by stockTakeHistoryDAO().
    private volatile StockTakeHistoryDAO _stockTakeHistoryDAO;

    // Filled by stockTakeHistoryViewDAO().
    private volatile StockTakeHistoryViewDAO _stockTakeHistoryViewDAO;

    // Filled by resultLogDAO().
    private volatile ResultLogDAO _resultLogDAO;

    // Filled by resultDAO().
    private volatile ResultDAO _resultDAO;

    // Filled by resultItemDAO().
    private volatile ResultItemDAO _resultItemDAO;

    // Written by losChecklistItemDAO(). The slot name starts with _lOS while the accessor is
    // spelled los.
    private volatile LOSChecklistItemDAO _lOSChecklistItemDAO;

    // Written by losChecklistOptionDAO().
    private volatile LOSChecklistOptionDAO _lOSChecklistOptionDAO;

    // Written by losChecklistDAO().
    private volatile LOSChecklistDAO _lOSChecklistDAO;

    // Written by losDAO().
    private volatile LOSDAO _lOSDAO;

    // Written by losMediaDAO().
    private volatile LOSMediaDAO _lOSMediaDAO;

    // Filled by verificationHistoryDAO().
    private volatile VerificationHistoryDAO _verificationHistoryDAO;

    // Filled by routeDAO().
    private volatile RouteDAO _routeDAO;

    // Filled by completeModuleDAO().
    private volatile CompleteModuleDAO _completeModuleDAO;

    // Filled by completeChecklistDAO().
    private volatile CompleteChecklistDAO _completeChecklistDAO;

    // Filled by priorityChecklistDAO().
    private volatile PriorityChecklistDAO _priorityChecklistDAO;

    // Filled by salesTargetDAO().
    private volatile SalesTargetDAO _salesTargetDAO;

    // Filled by checklistDAO().
    private volatile ChecklistDAO _checklistDAO;

    // Filled by checklistItemDAO().
    private volatile ChecklistItemDAO _checklistItemDAO;

    // Filled by checklistOptionDAO().
    private volatile ChecklistOptionDAO _checklistOptionDAO;

    // Filled by managerCoachingCommentsDAO().
    private volatile ManagerCoachingCommentsDAO _managerCoachingCommentsDAO;

    // Filled by productLayerTempDAO().
    private volatile ProductLayerTempDAO _productLayerTempDAO;

    // Filled by y_kotg613_dao(). The coded slots drop the underscores that their type names carry.
    private volatile Y_KOTG613_DAO _yKOTG613DAO;

    // Filled by y_kotg617_dao().
    private volatile Y_KOTG617_DAO _yKOTG617DAO;

    // Filled by y_kotg620_dao().
    private volatile Y_KOTG620_DAO _yKOTG620DAO;

    // Filled by y_kotg618_dao().
    private volatile Y_KOTG618_DAO _yKOTG618DAO;

    // Filled by y_kotg612_dao().
    private volatile Y_KOTG612_DAO _yKOTG612DAO;

    // Filled by y_kotg616_dao().
    private volatile Y_KOTG616_DAO _yKOTG616DAO;

    // Filled by y_bsa_sd_excp_616_dao().
    private volatile Y_BSA_SD_EXCP_616_DAO _yBSASDEXCP616DAO;

    // Filled by y_bsa_sd_excp_618_dao().
    private volatile Y_BSA_SD_EXCP_618_DAO _yBSASDEXCP618DAO;

    // Filled by y_bsa_sd_excp_613_dao(). The 613A slot below is separate despite the
    // near-identical name.
    private volatile Y_BSA_SD_EXCP_613_DAO _yBSASDEXCP613DAO;

    // Filled by y_bsa_sd_excp613A_dao().
    private volatile Y_BSA_SD_EXCP613A_DAO _yBSASDEXCP613ADAO;

    // Filled by y_bsa_sd_excp620A_dao().
    private volatile Y_BSA_SD_EXCP620A_DAO _yBSASDEXCP620ADAO;

    // Filled by y_bsa_sd_excp620B_dao().
    private volatile Y_BSA_SD_EXCP620B_DAO _yBSASDEXCP620BDAO;

    // Filled by y_bsa_sd_excp620C_dao().
    private volatile Y_BSA_SD_EXCP620C_DAO _yBSASDEXCP620CDAO;

    // Filled by y_bsa_sd_excp620D_dao().
    private volatile Y_BSA_SD_EXCP620D_DAO _yBSASDEXCP620DDAO;

    // Filled by y_bsa_sd_excp620E_dao().
    private volatile Y_BSA_SD_EXCP620E_DAO _yBSASDEXCP620EDAO;

    // Filled by y_bsa_sd_excp620F_dao().
    private volatile Y_BSA_SD_EXCP620F_DAO _yBSASDEXCP620FDAO;

    // Filled by y_bsa_sd_expl_620_dao().
    private volatile Y_BSA_SD_EXPL_620_DAO _yBSASDEXPL620DAO;

    // Filled by productPalletConfigDAO(); this is the last slot declared.
    private volatile ProductPalletConfigDAO _productPalletConfigDAO;

  // Room calls this once while setting up the database. The helper it returns is what every later
  // read and write goes through.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper turns the delegate below into the SQLite open callback, and Delegate(3) gives
    // schema version 3. The two strings after the delegate are the identity hash and the legacy
    // hash. The first must stay equal to the value createAllTables inserts into room_master_table.
    // If the two differ, a freshly created file fails RoomOpenHelper's identity check the next
    // time it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only when the file has no tables yet, or after dropAllTables during a destructive
      // reset. The statements run in sequence with no catch, so a failing statement stops the ones
      // after it and the error reaches the opener.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Backticks quote every identifier, which is what lets later tables use SQL keywords such
        // as order and group as column names. IF NOT EXISTS lets an existing table stand. With
        // AUTOINCREMENT, SQLite records the largest id in sqlite_sequence, so an id is never
        // handed out twice, even after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CallCycle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `outlet_number` INTEGER NOT NULL, `complete_flag` INTEGER NOT NULL, `sequence` INTEGER NOT NULL)");
        // Index statements carry no IF NOT EXISTS, so this body expects the indices to be absent.
        // That holds on a new file, and after dropAllTables, which removes each table together
        // with its indices. The unique index allows at most one row per outlet_number, and since
        // that column is NOT NULL there is no NULL gap.
        _db.execSQL("CREATE UNIQUE INDEX `index_CallCycle_outlet_number` ON `CallCycle` (`outlet_number`)");
        // Only id and outlet_id are NOT NULL here. The date, time, reason and employee columns are
        // TEXT and may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CallException` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employee_id` TEXT, `outlet_id` INTEGER NOT NULL, `reason` TEXT, `exception_date` TEXT, `exception_time` TEXT)");
        // id is declared through a PRIMARY KEY table constraint without AUTOINCREMENT. SQLite
        // still uses it as the row id, but callers may supply their own values. Without supplied
        // values, the next id is one past the current largest, so the id of a deleted top row can
        // come back.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Checklist` (`id` INTEGER NOT NULL, `description` TEXT, `include_in_adherence` TEXT, `compulsory` TEXT, `generic` INTEGER NOT NULL, `complete` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A second unique index on id, beside the primary key. validateMigration lists it, so a
        // migration that leaves it out fails the Checklist check.
        _db.execSQL("CREATE UNIQUE INDEX `index_Checklist_id` ON `Checklist` (`id`)");
        // ChecklistItem has the same kind of caller-settable integer key as Checklist. Its link to
        // a checklist is the NOT NULL checklist_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistItem` (`id` INTEGER NOT NULL, `checklist_id` INTEGER NOT NULL, `header` TEXT, `description` TEXT, `ordering` INTEGER NOT NULL, `mandatory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same extra unique index on the key as Checklist; ChecklistOption, Region and ReturnType
        // repeat the pattern.
        _db.execSQL("CREATE UNIQUE INDEX `index_ChecklistItem_id` ON `ChecklistItem` (`id`)");
        // The link column here is checklist_items_id, plural, whereas ChecklistItem uses
        // checklist_id. Queries must spell each exactly as it stands.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistOption` (`id` INTEGER NOT NULL, `checklist_items_id` INTEGER NOT NULL, `description` TEXT, `type` TEXT, `ordering` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unique index on the key, matching the one checked in validateMigration.
        _db.execSQL("CREATE UNIQUE INDEX `index_ChecklistOption_id` ON `ChecklistOption` (`id`)");
        // CompleteChecklist stores a checklist_id and account pair as NOT NULL integers. No index
        // covers the pair, so the same pair can appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompleteChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_id` INTEGER NOT NULL, `account` INTEGER NOT NULL)");
        // The account is an INTEGER here, while module and date are free TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompleteModule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `module` TEXT, `date` TEXT)");
        // available_credit and credit_limit are TEXT here, whereas Outlet's available_credit is
        // REAL NOT NULL. A value moved between the two changes storage class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CreditData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `available_credit` TEXT, `credit_limit` TEXT, `credit_stamp` TEXT, `blocking_status` TEXT)");
        // DeliveryDate keeps account as TEXT, unlike the INTEGER account in most tables. Comparing
        // it with an integer account depends on SQLite's type conversion rules.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeliveryDate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `date` TEXT, `type` TEXT)");
        // District's key is a plain INTEGER primary key with no AUTOINCREMENT. Its value comes
        // from the inserter or from SQLite's next-rowid rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `District` (`id` INTEGER NOT NULL, `region_id` INTEGER NOT NULL, `code` TEXT, `description` TEXT, `region_description` TEXT, PRIMARY KEY(`id`))");
        // equipment_id is the only NOT NULL data column; barcode, graphic and manual_reason may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentBarcode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `equipment_id` INTEGER NOT NULL, `barcode` TEXT, `graphic` TEXT, `manual_reason` TEXT)");
        // Same columns as EquipmentBarcode except the last, which is scanFlag INTEGER NOT NULL
        // instead of manual_reason TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentBarcodeNormal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `equipment_id` INTEGER NOT NULL, `barcode` TEXT, `graphic` TEXT, `scanFlag` INTEGER NOT NULL)");
        // EquipmentMain stores account as a NOT NULL integer and employee_nr, comments and date as
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentMain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employee_nr` TEXT, `account` INTEGER NOT NULL, `comments` TEXT, `date` TEXT)");
        // indicator is a NOT NULL integer. A row without it cannot be inserted unless the caller
        // supplies a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Exclusion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `material_listing` TEXT, `product_code` TEXT, `indicator` INTEGER NOT NULL)");
        // Both data columns are nullable TEXT, and the unique index below applies to product_code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HplIndicator` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `hpl_indicator` TEXT)");
        // At most one row per product_code. The column is nullable, though, and a unique index
        // treats NULLs as distinct, so any number of rows with a NULL code can coexist.
        _db.execSQL("CREATE UNIQUE INDEX `index_HplIndicator_product_code` ON `HplIndicator` (`product_code`)");
        // A key and one TEXT column, which the next index makes unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HplRecommendedRatio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hpl_recommended_ratio` TEXT)");
        // The unique index covers the only data column, so two rows with the same non-NULL ratio
        // text cannot both exist. NULL ratios are not limited.
        _db.execSQL("CREATE UNIQUE INDEX `index_HplRecommendedRatio_hpl_recommended_ratio` ON `HplRecommendedRatio` (`hpl_recommended_ratio`)");
        // Listing has no index on material_listing or product_code, so duplicate pairs are stored
        // as separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Listing` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `material_listing` TEXT, `product_code` TEXT)");
        // The table name is ListingsPlant, with an s. Every statement in this class, and the
        // tracker list, spell it that way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ListingsPlant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `material_listing` TEXT, `product_id` INTEGER NOT NULL, `sales_office` TEXT)");
        // Nine columns, of which account, result_id and result_item_id are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ManagerCoachingComments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `employee_nr` TEXT, `employee_name` TEXT, `result_id` INTEGER NOT NULL, `result_item_id` INTEGER NOT NULL, `item_description` TEXT, `resolved` TEXT, `comments` TEXT)");
        // At most one row per result_item_id. That column is NOT NULL, so the limit has no NULL
        // exception.
        _db.execSQL("CREATE UNIQUE INDEX `index_ManagerCoachingComments_result_item_id` ON `ManagerCoachingComments` (`result_item_id`)");
        // ManualReason's key takes the value the inserter gives it; there is no AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ManualReason` (`id` INTEGER NOT NULL, `manual_reason` TEXT, PRIMARY KEY(`id`))");
        // All six data columns are TEXT. material_group_id has the same type as MaterialGroup's
        // TEXT key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Material` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT, `region` TEXT, `division` TEXT, `item_category_group` TEXT, `material_group_id` TEXT)");
        // account is a NOT NULL integer and product_code nullable TEXT, with no uniqueness between
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaterialAccountLayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `product_code` TEXT)");
        // MaterialGroup is the only table whose key is TEXT. It is not a row id alias, so SQLite
        // gives it no automatic value, and NOT NULL makes a key mandatory on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaterialGroup` (`id` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        // product_code, district and block are all nullable TEXT; no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaterialStock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `district` TEXT, `block` TEXT)");
        // Six columns; local_path and link are both TEXT and nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_type` TEXT, `description` TEXT, `link` TEXT, `local_path` TEXT, `filetype` TEXT)");
        // The unique pair is description and link. Two rows clash only when both values are equal
        // and neither is NULL, so a row with a NULL link never blocks another.
        _db.execSQL("CREATE UNIQUE INDEX `index_Media_description_link` ON `Media` (`description`, `link`)");
        // OrderHistory holds account as TEXT and a NOT NULL integer quantity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `quantity` INTEGER NOT NULL, `product_code` TEXT)");
        // quantity, layers and grouping_id are NOT NULL integers, so each row must carry all
        // three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderHistoryLayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT, `quantity` INTEGER NOT NULL, `layers` INTEGER NOT NULL, `grouping_id` INTEGER NOT NULL)");
        // price is REAL NOT NULL, the only REAL column among the order tables; OrderStatus keeps
        // its amounts as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `price` REAL NOT NULL, `order_id` INTEGER NOT NULL, `quantity` INTEGER NOT NULL)");
        // Ten columns. Only id and returns are NOT NULL, so an order row may lack every TEXT
        // field, including account.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderMain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employeeNr` TEXT, `account` TEXT, `date` TEXT, `orderDate` TEXT, `delivery` TEXT, `comments` TEXT, `po` TEXT, `reasonCode` TEXT, `returns` INTEGER NOT NULL)");
        // Despite its name, this is an ordinary table created here, with a caller-settable integer
        // key. It is tracked, dropped and cleared like any other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderQuantityView` (`id` INTEGER NOT NULL, `account` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Column names here are camelCase, unlike the snake_case in most tables; queries must use
        // them as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderReturn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `returnTypeId` INTEGER NOT NULL, `productCode` TEXT, `quantityOrdered` INTEGER NOT NULL)");
        // The column order is a SQL keyword and only works quoted. Any hand-written query against
        // OrderStatus must quote it the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `order` INTEGER NOT NULL, `orderDate` TEXT, `message` TEXT, `description` TEXT, `amount_excl_val` TEXT, `amout_incl_vat` TEXT, `vat_amount` TEXT)");
        // Outlet is the widest table, with 37 columns. Its 10 NOT NULL integers and 4 NOT NULL
        // reals (creditLimit, available_credit, lat, lon) need a value on every insert, while the
        // 22 TEXT columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Outlet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `description` TEXT, `address` TEXT, `material_listing` TEXT, `sales_contact_cell` TEXT, `sales_sector` TEXT, `salesOffice` TEXT, `mlp_indicator` TEXT, `order_lead_time` INTEGER NOT NULL, `checklist_id` INTEGER NOT NULL, `show_order_indicator` TEXT, `class_of_trade` TEXT, `creditLimit` REAL NOT NULL, `available_credit` REAL NOT NULL, `last_updated_date` TEXT, `los_link` TEXT, `los_name` TEXT, `po_type` TEXT, `subtrade` INTEGER NOT NULL, `cooler_verification_flag` INTEGER NOT NULL, `region` INTEGER NOT NULL, `productListingsGroupId` INTEGER NOT NULL, `maxCapacity` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `delivery_location` TEXT, `class_of_trade_id` INTEGER NOT NULL, `po_length` INTEGER NOT NULL, `date_modified` TEXT, `nielsen` TEXT, `division` TEXT, `national_partner` TEXT, `regional_partner` TEXT, `market_channel` TEXT, `primaryMicroSegment` TEXT, `ind_code` TEXT)");
        // One Outlet per account. account is NOT NULL, so the unique index rejects any second row
        // with the same number.
        _db.execSQL("CREATE UNIQUE INDEX `index_Outlet_account` ON `Outlet` (`account`)");
        // Like OrderQuantityView, a plain table with a caller-settable integer key. Its account
        // column has no unique index, unlike Outlet's.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutletCallCycleView` (`id` INTEGER NOT NULL, `description` TEXT, `address` TEXT, `class_of_trade` TEXT, `checklist` TEXT, `account` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `indicator` TEXT, `los_name` TEXT, PRIMARY KEY(`id`))");
        // Three NOT NULL integer columns, with no limit on repeated account and checklist pairs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutletChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `checklist_id` INTEGER NOT NULL)");
        // Same shape as OutletChecklist, but a separate table with its own name in every list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutletForcedChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `checklist_id` INTEGER NOT NULL)");
        // OutletListing takes its id from the inserter, since its key has no AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutletListing` (`id` INTEGER NOT NULL, `account` INTEGER NOT NULL, `listing_group` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // All twelve data columns are TEXT, dates and amounts included, so SQL sorting compares
        // them as text; for example, '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Pda` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdaCode` TEXT, `mechanics` TEXT, `startDate` TEXT, `endDate` TEXT, `product` TEXT, `pack` TEXT, `rrp` TEXT, `nam` TEXT, `customer` TEXT, `promoDiscount` TEXT, `dealStartDate` TEXT, `dealEndDate` TEXT)");
        // Three NOT NULL integers link one checklist to another and carry a conditional flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PriorityChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_id` INTEGER NOT NULL, `priority_checklist_id` INTEGER NOT NULL, `conditional_checklist` INTEGER NOT NULL)");
        // Four NOT NULL integers follow the two nullable TEXT columns, hplIndicator among them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT, `grouping_id` INTEGER NOT NULL, `products_listings_group_id` INTEGER NOT NULL, `product_exclusion_group_id` INTEGER NOT NULL, `hplIndicator` INTEGER NOT NULL)");
        // product_code is INTEGER NOT NULL here, while Product and Listing hold it as TEXT. With
        // INTEGER affinity, SQLite stores a text such as '123' as the integer 123.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductExclusion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` INTEGER NOT NULL, `product_code` INTEGER NOT NULL)");
        // exclusion_group and account are both NOT NULL integers; no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductExclusionGroups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exclusion_group` INTEGER NOT NULL, `account` INTEGER NOT NULL)");
        // ProductGrouping has a caller-settable integer key and a NOT NULL return_type_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductGrouping` (`id` INTEGER NOT NULL, `description` TEXT, `return_type_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // group is a SQL keyword, so the column exists only because of the backticks.
        // ProductLayerTemp repeats the same six columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductLayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT, `layers` INTEGER NOT NULL, `group` INTEGER NOT NULL, `material_group_id` TEXT)");
        // Four NOT NULL counts per row, besides region_id. No CHECK constraint relates them to one
        // another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductPalletConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `region_id` INTEGER NOT NULL, `product_code` TEXT, `cases_pallet` INTEGER NOT NULL, `cases_layer` INTEGER NOT NULL, `layers` INTEGER NOT NULL, `layer_pallet` INTEGER NOT NULL)");
        // product_returns_types_id is NOT NULL; product_code and description may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductReturn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `product_returns_types_id` INTEGER NOT NULL, `description` TEXT)");
        // Only two nullable TEXT columns besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductUllage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT)");
        // reason_code, description and reason_text are all nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReasonCode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reason_code` TEXT, `description` TEXT, `reason_text` TEXT)");
        // Holds reference_no, account and date, all as nullable TEXT, with no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RedmartOrders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reference_no` TEXT, `account` TEXT, `date` TEXT)");
        // score and the three action columns are TEXT, so any numeric ordering on score has to
        // cast it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RedScore` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `redIndDescription` TEXT, `score` TEXT, `action1` TEXT, `action2` TEXT, `action3` TEXT)");
        // Region's key is supplied by the inserter; description may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`id` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        // Region repeats Checklist's extra unique index on id.
        _db.execSQL("CREATE UNIQUE INDEX `index_Region_id` ON `Region` (`id`)");
        // Result has 15 columns. resultLogId, account, checklistId, subtrade, class_of_trade_id
        // and plannogram_id are its NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resultLogId` INTEGER NOT NULL, `account` INTEGER NOT NULL, `checklistId` INTEGER NOT NULL, `employeeNr` TEXT, `district` TEXT, `channel` TEXT, `subtrade` INTEGER NOT NULL, `contact` TEXT, `comments` TEXT, `includeInAdherence` TEXT, `dateTime` TEXT, `resultDate` TEXT, `class_of_trade_id` INTEGER NOT NULL, `plannogram_id` INTEGER NOT NULL)");
        // Three NOT NULL integer links and one nullable TEXT answer per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResultItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resultId` INTEGER NOT NULL, `checklistItemId` INTEGER NOT NULL, `checklistOptionId` INTEGER NOT NULL, `checklistText` TEXT)");
        // gpsLat and gpsLon are REAL NOT NULL, and gpsTime and gpsAccurate INTEGER NOT NULL, so a
        // log row cannot be stored without all four values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResultLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `employeeNr` TEXT, `login` TEXT, `logout` TEXT, `gpsLat` REAL NOT NULL, `gpsLon` REAL NOT NULL, `gpsTime` INTEGER NOT NULL, `gpsAccurate` INTEGER NOT NULL, `loginDate` TEXT)");
        // ReturnType's key is supplied by the inserter, and an extra unique index follows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReturnType` (`id` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        // Unique index on ReturnType id, as for Checklist and Region.
        _db.execSQL("CREATE UNIQUE INDEX `index_ReturnType_id` ON `ReturnType` (`id`)");
        // handle is a NOT NULL integer; the other three columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Route` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `handle` INTEGER NOT NULL, `salesSector` TEXT, `regionDescription` TEXT)");
        // All three data columns are NOT NULL integers, delivery_location included, whereas Outlet
        // holds delivery_location as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SalesOfficeExclusion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sales_office` INTEGER NOT NULL, `delivery_location` INTEGER NOT NULL, `products` INTEGER NOT NULL)");
        // One NOT NULL account and one NOT NULL integer target per row; nothing prevents two rows
        // for the same account.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SalesTarget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `salesTarget` INTEGER NOT NULL)");
        // SalesVolume holds 19 TEXT figures besides its key, so sums or comparisons in SQL work on
        // text unless a query casts them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SalesVolume` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packGroup` TEXT, `mtdSalesQtyThis` TEXT, `mtdSalesQtyLast` TEXT, `mtdSalesQtyChange` TEXT, `ytdSalesQtyThis` TEXT, `ytdSalesQtyLast` TEXT, `ytdSalesQtyChange` TEXT, `mtdIndirectQtyThis` TEXT, `mtdIndirectQtyLast` TEXT, `mtdIndirectQtyChange` TEXT, `ytdIndirectQtyThis` TEXT, `ytdIndirectQtyLast` TEXT, `ytdIndirectQtyChange` TEXT, `mtdTotalQtyThis` TEXT, `mtdTotalQtyLast` TEXT, `mtdTotalQtyChange` TEXT, `ytdTotalQtyThis` TEXT, `ytdTotalQtyLast` TEXT, `ytdTotalQtyChange` TEXT)");
        // Session keeps loginTime and logoutTime as INTEGER NOT NULL, unlike ResultLog, whose
        // login and logout are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `email` TEXT, `cell` TEXT, `password` TEXT, `employeeNumber` TEXT, `motNumber` TEXT, `district` INTEGER NOT NULL, `type` TEXT, `channel` TEXT, `loginTime` INTEGER NOT NULL, `logoutTime` INTEGER NOT NULL, `vehicleRegistrationIndicator` INTEGER NOT NULL, `salesTarget` INTEGER NOT NULL)");
        // compulsory is an INTEGER NOT NULL here, whereas Checklist's compulsory is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklistId` INTEGER NOT NULL, `compulsory` INTEGER NOT NULL)");
        // quantity and account are NOT NULL integers; productCode is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StockTakeHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quantity` INTEGER NOT NULL, `account` INTEGER NOT NULL, `productCode` TEXT)");
        // id is declared second here, after quantity. SQLite keeps that column order, but
        // validateMigration looks columns up by name, so order alone never fails the check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StockTakeHistoryView` (`quantity` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productCode` TEXT, `description` TEXT)");
        // method and json are nullable TEXT and timestamp a NOT NULL integer. Sync has no index on
        // account or timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sync` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `method` TEXT, `json` TEXT, `timestamp` INTEGER NOT NULL)");
        // tag_number is TEXT and account a NOT NULL integer; tag numbers are not unique here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TagNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag_number` TEXT, `account` INTEGER NOT NULL, `tag_description` TEXT)");
        // All three data columns are TEXT, account included, and may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TurnAroundTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ytdInMinutes` TEXT, `mostRecent` TEXT, `account` TEXT)");
        // orderId and quantity are NOT NULL; productCode and reasonCode may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Ullage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `productCode` TEXT, `quantity` INTEGER NOT NULL, `reasonCode` TEXT)");
        // count and countDone are NOT NULL integers, so a row always carries both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VerificationHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` INTEGER NOT NULL, `tagNumber` TEXT, `description` TEXT, `count` INTEGER NOT NULL, `countDone` INTEGER NOT NULL)");
        // FormAnswers and the LOS tables come between VerificationHistory and the coded Y_ tables.
        // The drop, tracker and delete lists keep that same order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormAnswers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_id` INTEGER NOT NULL, `description` TEXT)");
        // All three LOS data columns are TEXT, account included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `link` TEXT, `name` TEXT)");
        // default_all_customers and class_of_trade are NOT NULL integers, and the two dates are
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOSChecklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `default_all_customers` INTEGER NOT NULL, `class_of_trade` INTEGER NOT NULL, `effective_date` TEXT, `expiry_date` TEXT)");
        // checklist_id, ordering and mandatory are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOSChecklistItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_id` INTEGER NOT NULL, `description` TEXT, `ordering` INTEGER NOT NULL, `mandatory` INTEGER NOT NULL)");
        // The link column is checklist_item_id, singular, unlike ChecklistOption's
        // checklist_items_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOSChecklistOption` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklist_item_id` INTEGER NOT NULL, `description` TEXT, `option_description` TEXT, `ordering` INTEGER NOT NULL)");
        // door_count and class_of_trade_id are NOT NULL integers; the four TEXT columns may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOSMedia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `door_count` INTEGER NOT NULL, `class_of_trade_id` INTEGER NOT NULL, `media_type` TEXT, `file_type` TEXT, `description` TEXT, `link` TEXT)");
        // Each Y_BSA_SD table has nine nullable TEXT columns after id. Its unique index puts MATNR
        // first even though the table declares it later.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP613A` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `LGORT` TEXT, `PARNR_NAGRP` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
        // All six indexed columns are nullable, so uniqueness binds only rows where every one of
        // them is non-NULL. A row with a NULL LGORT never collides with another.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP613A_MATNR_KVEWE_KOTABNR_SPART_LGORT_PARNR_NAGRP` ON `Y_BSA_SD_EXCP613A` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `LGORT`, `PARNR_NAGRP`)");
        // Same layout as 613A, except that the two columns after SPART differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP620A` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `NIELS` TEXT, `VKBUR` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
        // The dates DATAB, DATBI and LOAD_DT are outside the key. A row with the same six key
        // values but a different date range is rejected as a duplicate.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP620A_MATNR_KVEWE_KOTABNR_SPART_NIELS_VKBUR` ON `Y_BSA_SD_EXCP620A` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `NIELS`, `VKBUR`)");
        // Third of the 620 family; PRMICSEG takes the place of VKBUR.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP620B` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `NIELS` TEXT, `PRMICSEG` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
        // Six-column unique key, again led by MATNR.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP620B_MATNR_KVEWE_KOTABNR_SPART_NIELS_PRMICSEG` ON `Y_BSA_SD_EXCP620B` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `NIELS`, `PRMICSEG`)");
        // The one Y_BSA_SD table with eleven columns, carrying both PRMICSEG and VKBUR.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP620C` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `NIELS` TEXT, `PRMICSEG` TEXT, `VKBUR` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
        // Seven-column unique index, the widest in the schema.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP620C_MATNR_KVEWE_KOTABNR_SPART_NIELS_PRMICSEG_VKBUR` ON `Y_BSA_SD_EXCP620C` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `NIELS`, `PRMICSEG`, `VKBUR`)");
        // CHANNEL is the column that sets this table apart from its 620 siblings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP620D` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `NIELS` TEXT, `CHANNEL` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
        // Unique over six nullable TEXT columns ending in CHANNEL.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP620D_MATNR_KVEWE_KOTABNR_SPART_NIELS_CHANNEL` ON `Y_BSA_SD_EXCP620D` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `NIELS`, `CHANNEL`)");
        // PARNR_NAGRP appears here as in 613A.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP620E` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `NIELS` TEXT, `PARNR_NAGRP` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
        // Unique key ending in PARNR_NAGRP.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP620E_MATNR_KVEWE_KOTABNR_SPART_NIELS_PARNR_NAGRP` ON `Y_BSA_SD_EXCP620E` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `NIELS`, `PARNR_NAGRP`)");
        // PARNR_REGRP appears here in place of PARNR_NAGRP.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP620F` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `NIELS` TEXT, `PARNR_REGRP` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
        // Unique key ending in PARNR_REGRP.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP620F_MATNR_KVEWE_KOTABNR_SPART_NIELS_PARNR_REGRP` ON `Y_BSA_SD_EXCP620F` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `NIELS`, `PARNR_REGRP`)");
        // The underscore in the table name, Y_BSA_SD_EXCP_613, separates it from Y_BSA_SD_EXCP613A
        // above; the two are distinct tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP_613` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `LGORT` TEXT, `KUNNR` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
        // Unique key ending in LGORT and KUNNR.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP_613_MATNR_KVEWE_KOTABNR_SPART_LGORT_KUNNR` ON `Y_BSA_SD_EXCP_613` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `LGORT`, `KUNNR`)");
        // VKBUR and KUNNR are the two varying key columns here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP_616` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `VKBUR` TEXT, `KUNNR` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
        // Unique key ending in VKBUR and KUNNR.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP_616_MATNR_KVEWE_KOTABNR_SPART_VKBUR_KUNNR` ON `Y_BSA_SD_EXCP_616` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `VKBUR`, `KUNNR`)");
        // KUNNR is the last varying column of this 620 table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP_620` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `NIELS` TEXT, `KUNNR` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
        // Unique key ending in KUNNR.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP_620_MATNR_KVEWE_KOTABNR_SPART_NIELS_KUNNR` ON `Y_BSA_SD_EXCP_620` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `NIELS`, `KUNNR`)");
        // The Y_KOTG tables have eight nullable TEXT columns after id, with DATBI before DATAB,
        // the reverse of the Y_BSA_SD tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_KOTG612` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KAPPL` TEXT, `KSCHL` TEXT, `SPART` TEXT, `KUNNR` TEXT, `MATNR` TEXT, `DATBI` TEXT, `DATAB` TEXT, `LOAD_DT` TEXT)");
        // Five-column unique index. KAPPL and KSCHL replace the KVEWE and KOTABNR pair used by the
        // Y_BSA_SD tables.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_KOTG612_MATNR_KAPPL_KSCHL_SPART_KUNNR` ON `Y_KOTG612` (`MATNR`, `KAPPL`, `KSCHL`, `SPART`, `KUNNR`)");
        // LGORT is the varying column here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_KOTG613` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KAPPL` TEXT, `KSCHL` TEXT, `SPART` TEXT, `LGORT` TEXT, `MATNR` TEXT, `DATBI` TEXT, `DATAB` TEXT, `LOAD_DT` TEXT)");
        // Unique on MATNR, KAPPL, KSCHL, SPART and LGORT.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_KOTG613_MATNR_KAPPL_KSCHL_SPART_LGORT` ON `Y_KOTG613` (`MATNR`, `KAPPL`, `KSCHL`, `SPART`, `LGORT`)");
        // VKBUR is the varying column here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_KOTG616` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KAPPL` TEXT, `KSCHL` TEXT, `SPART` TEXT, `VKBUR` TEXT, `MATNR` TEXT, `DATBI` TEXT, `DATAB` TEXT, `LOAD_DT` TEXT)");
        // Unique on MATNR, KAPPL, KSCHL, SPART and VKBUR.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_KOTG616_MATNR_KAPPL_KSCHL_SPART_VKBUR` ON `Y_KOTG616` (`MATNR`, `KAPPL`, `KSCHL`, `SPART`, `VKBUR`)");
        // This table's fifth column sits between SPART and MATNR.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_KOTG620` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KAPPL` TEXT, `KSCHL` TEXT, `SPART` TEXT, `NIELS` TEXT, `MATNR` TEXT, `DATBI` TEXT, `DATAB` TEXT, `LOAD_DT` TEXT)");
        // Unique on MATNR, KAPPL, KSCHL, SPART and that fifth column.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_KOTG620_MATNR_KAPPL_KSCHL_SPART_NIELS` ON `Y_KOTG620` (`MATNR`, `KAPPL`, `KSCHL`, `SPART`, `NIELS`)");
        // Y_KOTG617 is created after Y_KOTG620, not in numeric order, and every list follows this
        // creation order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_KOTG617` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KAPPL` TEXT, `KSCHL` TEXT, `SPART` TEXT, `PARNR_NAGRP` TEXT, `MATNR` TEXT, `DATBI` TEXT, `DATAB` TEXT, `LOAD_DT` TEXT)");
        // Unique key ending in PARNR_NAGRP.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_KOTG617_MATNR_KAPPL_KSCHL_SPART_PARNR_NAGRP` ON `Y_KOTG617` (`MATNR`, `KAPPL`, `KSCHL`, `SPART`, `PARNR_NAGRP`)");
        // ProductLayerTemp has exactly ProductLayer's columns, including the quoted group column,
        // and, like it, no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductLayerTemp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_code` TEXT, `description` TEXT, `layers` INTEGER NOT NULL, `group` INTEGER NOT NULL, `material_group_id` TEXT)");
        // WERKS is the varying column of this Y_KOTG table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_KOTG618` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KAPPL` TEXT, `KSCHL` TEXT, `SPART` TEXT, `WERKS` TEXT, `MATNR` TEXT, `DATBI` TEXT, `DATAB` TEXT, `LOAD_DT` TEXT)");
        // Unique key ending in WERKS.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_KOTG618_MATNR_KAPPL_KSCHL_SPART_WERKS` ON `Y_KOTG618` (`MATNR`, `KAPPL`, `KSCHL`, `SPART`, `WERKS`)");
        // Y_BSA_SD_EXCP_618 combines WERKS and KUNNR.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Y_BSA_SD_EXCP_618` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KVEWE` TEXT, `KOTABNR` TEXT, `SPART` TEXT, `WERKS` TEXT, `KUNNR` TEXT, `MATNR` TEXT, `DATAB` TEXT, `DATBI` TEXT, `LOAD_DT` TEXT)");
        // Unique key ending in WERKS and KUNNR.
        _db.execSQL("CREATE UNIQUE INDEX `index_Y_BSA_SD_EXCP_618_MATNR_KVEWE_KOTABNR_SPART_WERKS_KUNNR` ON `Y_BSA_SD_EXCP_618` (`MATNR`, `KVEWE`, `KOTABNR`, `SPART`, `WERKS`, `KUNNR`)");
        // CoolerCoding is created last. As with Region, its integer key is supplied by the
        // inserter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoolerCoding` (`id` INTEGER NOT NULL, `code` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity for RoomOpenHelper. It is not in the drop,
        // tracker or delete lists, so resets and clearAllTables leave it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so running this after a
        // destructive reset overwrites the hash instead of adding a row. The hash is in double
        // quotes, which SQLite accepts as a string literal here because no column has that name.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b1364df3abc5641b14ac2cc2b157a3ba\")");
      }

      // Drops the 93 tables in creation order. IF EXISTS lets it run against a file missing some
      // of them, and each drop also removes that table's indices. No table declares a foreign key,
      // so the order meets no constraint.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // First of 93 drops. A new table needs a line here as well as in createAllTables,
        // validateMigration, the tracker list and clearAllTables. Otherwise it survives a reset
        // with its old shape, since its CREATE uses IF NOT EXISTS.
        _db.execSQL("DROP TABLE IF EXISTS `CallCycle`");
        _db.execSQL("DROP TABLE IF EXISTS `CallException`");
        _db.execSQL("DROP TABLE IF EXISTS `Checklist`");
        _db.execSQL("DROP TABLE IF EXISTS `ChecklistItem`");
        _db.execSQL("DROP TABLE IF EXISTS `ChecklistOption`");
        _db.execSQL("DROP TABLE IF EXISTS `CompleteChecklist`");
        _db.execSQL("DROP TABLE IF EXISTS `CompleteModule`");
        _db.execSQL("DROP TABLE IF EXISTS `CreditData`");
        _db.execSQL("DROP TABLE IF EXISTS `DeliveryDate`");
        _db.execSQL("DROP TABLE IF EXISTS `District`");
        _db.execSQL("DROP TABLE IF EXISTS `EquipmentBarcode`");
        _db.execSQL("DROP TABLE IF EXISTS `EquipmentBarcodeNormal`");
        _db.execSQL("DROP TABLE IF EXISTS `EquipmentMain`");
        _db.execSQL("DROP TABLE IF EXISTS `Exclusion`");
        _db.execSQL("DROP TABLE IF EXISTS `HplIndicator`");
        _db.execSQL("DROP TABLE IF EXISTS `HplRecommendedRatio`");
        _db.execSQL("DROP TABLE IF EXISTS `Listing`");
        _db.execSQL("DROP TABLE IF EXISTS `ListingsPlant`");
        _db.execSQL("DROP TABLE IF EXISTS `ManagerCoachingComments`");
        _db.execSQL("DROP TABLE IF EXISTS `ManualReason`");
        _db.execSQL("DROP TABLE IF EXISTS `Material`");
        _db.execSQL("DROP TABLE IF EXISTS `MaterialAccountLayer`");
        _db.execSQL("DROP TABLE IF EXISTS `MaterialGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `MaterialStock`");
        _db.execSQL("DROP TABLE IF EXISTS `Media`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderHistoryLayer`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderItem`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderMain`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderQuantityView`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderReturn`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderStatus`");
        // Dropping Outlet also drops index_Outlet_account, which is why createAllTables can
        // re-create that index without IF NOT EXISTS.
        _db.execSQL("DROP TABLE IF EXISTS `Outlet`");
        _db.execSQL("DROP TABLE IF EXISTS `OutletCallCycleView`");
        _db.execSQL("DROP TABLE IF EXISTS `OutletChecklist`");
        _db.execSQL("DROP TABLE IF EXISTS `OutletForcedChecklist`");
        _db.execSQL("DROP TABLE IF EXISTS `OutletListing`");
        _db.execSQL("DROP TABLE IF EXISTS `Pda`");
        _db.execSQL("DROP TABLE IF EXISTS `PriorityChecklist`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductExclusion`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductExclusionGroups`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductGrouping`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductLayer`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductPalletConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductReturn`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductUllage`");
        _db.execSQL("DROP TABLE IF EXISTS `ReasonCode`");
        _db.execSQL("DROP TABLE IF EXISTS `RedmartOrders`");
        _db.execSQL("DROP TABLE IF EXISTS `RedScore`");
        _db.execSQL("DROP TABLE IF EXISTS `Region`");
        _db.execSQL("DROP TABLE IF EXISTS `Result`");
        _db.execSQL("DROP TABLE IF EXISTS `ResultItem`");
        _db.execSQL("DROP TABLE IF EXISTS `ResultLog`");
        _db.execSQL("DROP TABLE IF EXISTS `ReturnType`");
        _db.execSQL("DROP TABLE IF EXISTS `Route`");
        _db.execSQL("DROP TABLE IF EXISTS `SalesOfficeExclusion`");
        _db.execSQL("DROP TABLE IF EXISTS `SalesTarget`");
        _db.execSQL("DROP TABLE IF EXISTS `SalesVolume`");
        _db.execSQL("DROP TABLE IF EXISTS `Session`");
        _db.execSQL("DROP TABLE IF EXISTS `SessionChecklist`");
        _db.execSQL("DROP TABLE IF EXISTS `StockTakeHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `StockTakeHistoryView`");
        _db.execSQL("DROP TABLE IF EXISTS `Sync`");
        _db.execSQL("DROP TABLE IF EXISTS `TagNumber`");
        _db.execSQL("DROP TABLE IF EXISTS `TurnAroundTime`");
        _db.execSQL("DROP TABLE IF EXISTS `Ullage`");
        _db.execSQL("DROP TABLE IF EXISTS `VerificationHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `FormAnswers`");
        _db.execSQL("DROP TABLE IF EXISTS `LOS`");
        _db.execSQL("DROP TABLE IF EXISTS `LOSChecklist`");
        _db.execSQL("DROP TABLE IF EXISTS `LOSChecklistItem`");
        _db.execSQL("DROP TABLE IF EXISTS `LOSChecklistOption`");
        _db.execSQL("DROP TABLE IF EXISTS `LOSMedia`");
        // The coded Y_ tables are dropped in the same order they were created, including Y_KOTG620
        // before Y_KOTG617.
        _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP613A`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP620A`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP620B`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP620C`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP620D`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP620E`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP620F`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP_613`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP_616`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP_620`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_KOTG612`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_KOTG613`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_KOTG616`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_KOTG620`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_KOTG617`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductLayerTemp`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_KOTG618`");
        _db.execSQL("DROP TABLE IF EXISTS `Y_BSA_SD_EXCP_618`");
        // Last drop, matching the last CREATE. Of the tables this class names, only
        // room_master_table remains afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `CoolerCoding`");
      }

      // Called after createAllTables on a new file, and forwards the event to each registered
      // RoomDatabase.Callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder registered no callbacks, so the loop is skipped
        // rather than failing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks receive the database in the order they were added.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker and the callbacks run, so work they start
        // through this RoomDatabase finds it set.
        mDatabase = _db;
        // Starts the invalidation tracker on this connection. It can only watch the tables named
        // in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        // Same null guard as in onCreate.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback's onOpen runs after tracking has started on the connection.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this after migrations have run. It rebuilds the expected shape of
      // each of the 93 tables and compares it with the file, table by table in creation order. The
      // first mismatch throws IllegalStateException and the remaining tables go unchecked, so the
      // message names only the first failing table.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected CallCycle. The map is sized to its 4 columns, which is only a capacity hint,
        // and keyed by name, so the order of the puts does not matter.
        final HashMap<String, TableInfo.Column> _columnsCallCycle = new HashMap<String, TableInfo.Column>(4);
        // Column takes the name, the declared type, the not-null flag and the primary-key
        // position. id is INTEGER, not null and position 1; every other column uses 0, meaning not
        // part of the key.
        _columnsCallCycle.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // outlet_number, complete_flag and sequence are NOT NULL, hence true. A migration that
        // re-creates any of them without NOT NULL reads back false and fails.
        _columnsCallCycle.put("outlet_number", new TableInfo.Column("outlet_number", "INTEGER", true, 0));
        _columnsCallCycle.put("complete_flag", new TableInfo.Column("complete_flag", "INTEGER", true, 0));
        _columnsCallCycle.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0));
        // No table in this schema has a foreign key, so every foreign-key set is empty. A key
        // added in SQL would have to appear here too, or the check fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallCycle = new HashSet<TableInfo.ForeignKey>(0);
        // Sized for the single index this table carries.
        final HashSet<TableInfo.Index> _indicesCallCycle = new HashSet<TableInfo.Index>(1);
        // Name, unique flag and ordered column list must match the CREATE UNIQUE INDEX exactly. An
        // index renamed or made non-unique by a migration fails here.
        _indicesCallCycle.add(new TableInfo.Index("index_CallCycle_outlet_number", true, Arrays.asList("outlet_number")));
        // The expected shape bundles the table name with the three collections built above.
        final TableInfo _infoCallCycle = new TableInfo("CallCycle", _columnsCallCycle, _foreignKeysCallCycle, _indicesCallCycle);
        // Reads the table's actual columns, foreign keys and indices from the open file by name. A
        // table the migration never created gives no columns and cannot match.
        final TableInfo _existingCallCycle = TableInfo.read(_db, "CallCycle");
        // equals compares name, columns, foreign keys and indices. Any difference, such as an
        // extra column left behind by a migration, throws.
        if (! _infoCallCycle.equals(_existingCallCycle)) {
          // The message prints both shapes through TableInfo's toString, so comparing the Expected
          // and Found text shows what differs.
          throw new IllegalStateException("Migration didn't properly handle CallCycle(za.co.draratia.app.abidirect.beans.db.CallCycle).\n"
                  + " Expected:\n" + _infoCallCycle + "\n"
                  + " Found:\n" + _existingCallCycle);
        }
        // Expected CallException: 6 columns and no index. Only id and outlet_id carry the not-null
        // flag; the four TEXT columns are false.
        final HashMap<String, TableInfo.Column> _columnsCallException = new HashMap<String, TableInfo.Column>(6);
        _columnsCallException.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCallException.put("employee_id", new TableInfo.Column("employee_id", "TEXT", false, 0));
        _columnsCallException.put("outlet_id", new TableInfo.Column("outlet_id", "INTEGER", true, 0));
        _columnsCallException.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
        _columnsCallException.put("exception_date", new TableInfo.Column("exception_date", "TEXT", false, 0));
        _columnsCallException.put("exception_time", new TableInfo.Column("exception_time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallException = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallException = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallException = new TableInfo("CallException", _columnsCallException, _foreignKeysCallException, _indicesCallException);
        final TableInfo _existingCallException = TableInfo.read(_db, "CallException");
        if (! _infoCallException.equals(_existingCallException)) {
          throw new IllegalStateException("Migration didn't properly handle CallException(za.co.draratia.app.abidirect.beans.db.CallException).\n"
                  + " Expected:\n" + _infoCallException + "\n"
                  + " Found:\n" + _existingCallException);
        }
        // Expected Checklist: generic and complete are the NOT NULL integers, and description,
        // include_in_adherence and compulsory are nullable TEXT. id gets position 1 exactly as an
        // AUTOINCREMENT key would, so this check cannot tell the two kinds of key apart.
        final HashMap<String, TableInfo.Column> _columnsChecklist = new HashMap<String, TableInfo.Column>(6);
        _columnsChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsChecklist.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsChecklist.put("include_in_adherence", new TableInfo.Column("include_in_adherence", "TEXT", false, 0));
        _columnsChecklist.put("compulsory", new TableInfo.Column("compulsory", "TEXT", false, 0));
        _columnsChecklist.put("generic", new TableInfo.Column("generic", "INTEGER", true, 0));
        _columnsChecklist.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklist = new HashSet<TableInfo.Index>(1);
        // The extra unique index on id must exist in the file. A migration that rebuilds Checklist
        // without it fails even though the key still keeps ids unique.
        _indicesChecklist.add(new TableInfo.Index("index_Checklist_id", true, Arrays.asList("id")));
        final TableInfo _infoChecklist = new TableInfo("Checklist", _columnsChecklist, _foreignKeysChecklist, _indicesChecklist);
        final TableInfo _existingChecklist = TableInfo.read(_db, "Checklist");
        if (! _infoChecklist.equals(_existingChecklist)) {
          throw new IllegalStateException("Migration didn't properly handle Checklist(za.co.draratia.app.abidirect.beans.db.Checklist).\n"
                  + " Expected:\n" + _infoChecklist + "\n"
                  + " Found:\n" + _existingChecklist);
        }
        // Expected ChecklistItem: 6 columns. checklist_id, ordering and mandatory are not null;
        // header and description are not.
        final HashMap<String, TableInfo.Column> _columnsChecklistItem = new HashMap<String, TableInfo.Column>(6);
        _columnsChecklistItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsChecklistItem.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
        _columnsChecklistItem.put("header", new TableInfo.Column("header", "TEXT", false, 0));
        _columnsChecklistItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsChecklistItem.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0));
        _columnsChecklistItem.put("mandatory", new TableInfo.Column("mandatory", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistItem = new HashSet<TableInfo.Index>(1);
        // The index name encodes table and column, index_ChecklistItem_id, and must match the
        // file's index name exactly.
        _indicesChecklistItem.add(new TableInfo.Index("index_ChecklistItem_id", true, Arrays.asList("id")));
        final TableInfo _infoChecklistItem = new TableInfo("ChecklistItem", _columnsChecklistItem, _foreignKeysChecklistItem, _indicesChecklistItem);
        final TableInfo _existingChecklistItem = TableInfo.read(_db, "ChecklistItem");
        if (! _infoChecklistItem.equals(_existingChecklistItem)) {
          throw new IllegalStateException("Migration didn't properly handle ChecklistItem(za.co.draratia.app.abidirect.beans.db.ChecklistItem).\n"
                  + " Expected:\n" + _infoChecklistItem + "\n"
                  + " Found:\n" + _existingChecklistItem);
        }
        // Expected ChecklistOption: 5 columns. type is nullable TEXT, while ordering and
        // checklist_items_id are not-null integers.
        final HashMap<String, TableInfo.Column> _columnsChecklistOption = new HashMap<String, TableInfo.Column>(5);
        _columnsChecklistOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsChecklistOption.put("checklist_items_id", new TableInfo.Column("checklist_items_id", "INTEGER", true, 0));
        _columnsChecklistOption.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsChecklistOption.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsChecklistOption.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistOption = new HashSet<TableInfo.Index>(1);
        // Third table expected to carry a unique index on its own key.
        _indicesChecklistOption.add(new TableInfo.Index("index_ChecklistOption_id", true, Arrays.asList("id")));
        final TableInfo _infoChecklistOption = new TableInfo("ChecklistOption", _columnsChecklistOption, _foreignKeysChecklistOption, _indicesChecklistOption);
        final TableInfo _existingChecklistOption = TableInfo.read(_db, "ChecklistOption");
        if (! _infoChecklistOption.equals(_existingChecklistOption)) {
          throw new IllegalStateException("Migration didn't properly handle ChecklistOption(za.co.draratia.app.abidirect.beans.db.ChecklistOption).\n"
                  + " Expected:\n" + _infoChecklistOption + "\n"
                  + " Found:\n" + _existingChecklistOption);
        }
        // Expected CompleteChecklist: 3 columns, all not-null integers, and an empty index set, so
        // the file must hold no index on this table either.
        final HashMap<String, TableInfo.Column> _columnsCompleteChecklist = new HashMap<String, TableInfo.Column>(3);
        _columnsCompleteChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCompleteChecklist.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
        _columnsCompleteChecklist.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompleteChecklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompleteChecklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompleteChecklist = new TableInfo("CompleteChecklist", _columnsCompleteChecklist, _foreignKeysCompleteChecklist, _indicesCompleteChecklist);
        final TableInfo _existingCompleteChecklist = TableInfo.read(_db, "CompleteChecklist");
        if (! _infoCompleteChecklist.equals(_existingCompleteChecklist)) {
          throw new IllegalStateException("Migration didn't properly handle CompleteChecklist(za.co.draratia.app.abidirect.beans.db.CompleteChecklist).\n"
                  + " Expected:\n" + _infoCompleteChecklist + "\n"
                  + " Found:\n" + _existingCompleteChecklist);
        }
        // Expected CompleteModule: account is a not-null integer, while module and date are
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCompleteModule = new HashMap<String, TableInfo.Column>(4);
        _columnsCompleteModule.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCompleteModule.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsCompleteModule.put("module", new TableInfo.Column("module", "TEXT", false, 0));
        _columnsCompleteModule.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompleteModule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompleteModule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompleteModule = new TableInfo("CompleteModule", _columnsCompleteModule, _foreignKeysCompleteModule, _indicesCompleteModule);
        final TableInfo _existingCompleteModule = TableInfo.read(_db, "CompleteModule");
        if (! _infoCompleteModule.equals(_existingCompleteModule)) {
          throw new IllegalStateException("Migration didn't properly handle CompleteModule(za.co.draratia.app.abidirect.beans.db.CompleteModule).\n"
                  + " Expected:\n" + _infoCompleteModule + "\n"
                  + " Found:\n" + _existingCompleteModule);
        }
        // Expected CreditData: all four data columns are nullable TEXT, so id is the only not-null
        // entry.
        final HashMap<String, TableInfo.Column> _columnsCreditData = new HashMap<String, TableInfo.Column>(5);
        _columnsCreditData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCreditData.put("available_credit", new TableInfo.Column("available_credit", "TEXT", false, 0));
        _columnsCreditData.put("credit_limit", new TableInfo.Column("credit_limit", "TEXT", false, 0));
        _columnsCreditData.put("credit_stamp", new TableInfo.Column("credit_stamp", "TEXT", false, 0));
        _columnsCreditData.put("blocking_status", new TableInfo.Column("blocking_status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditData = new TableInfo("CreditData", _columnsCreditData, _foreignKeysCreditData, _indicesCreditData);
        final TableInfo _existingCreditData = TableInfo.read(_db, "CreditData");
        if (! _infoCreditData.equals(_existingCreditData)) {
          throw new IllegalStateException("Migration didn't properly handle CreditData(za.co.draratia.app.abidirect.beans.db.CreditData).\n"
                  + " Expected:\n" + _infoCreditData + "\n"
                  + " Found:\n" + _existingCreditData);
        }
        // Expected DeliveryDate: account, date and type are nullable TEXT. A migration that turned
        // account into an INTEGER would fail on the type.
        final HashMap<String, TableInfo.Column> _columnsDeliveryDate = new HashMap<String, TableInfo.Column>(4);
        _columnsDeliveryDate.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDeliveryDate.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsDeliveryDate.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsDeliveryDate.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryDate = new TableInfo("DeliveryDate", _columnsDeliveryDate, _foreignKeysDeliveryDate, _indicesDeliveryDate);
        final TableInfo _existingDeliveryDate = TableInfo.read(_db, "DeliveryDate");
        if (! _infoDeliveryDate.equals(_existingDeliveryDate)) {
          throw new IllegalStateException("Migration didn't properly handle DeliveryDate(za.co.draratia.app.abidirect.beans.db.DeliveryDate).\n"
                  + " Expected:\n" + _infoDeliveryDate + "\n"
                  + " Found:\n" + _existingDeliveryDate);
        }
        // Expected District: 5 columns, with region_id the only not-null data column.
        final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(5);
        _columnsDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDistrict.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0));
        _columnsDistrict.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsDistrict.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsDistrict.put("region_description", new TableInfo.Column("region_description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrict = new TableInfo("District", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final TableInfo _existingDistrict = TableInfo.read(_db, "District");
        if (! _infoDistrict.equals(_existingDistrict)) {
          throw new IllegalStateException("Migration didn't properly handle District(za.co.draratia.app.abidirect.beans.db.District).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
        // Expected EquipmentBarcode: equipment_id is not null; barcode, graphic and manual_reason
        // are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsEquipmentBarcode = new HashMap<String, TableInfo.Column>(5);
        _columnsEquipmentBarcode.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEquipmentBarcode.put("equipment_id", new TableInfo.Column("equipment_id", "INTEGER", true, 0));
        _columnsEquipmentBarcode.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
        _columnsEquipmentBarcode.put("graphic", new TableInfo.Column("graphic", "TEXT", false, 0));
        _columnsEquipmentBarcode.put("manual_reason", new TableInfo.Column("manual_reason", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipmentBarcode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipmentBarcode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEquipmentBarcode = new TableInfo("EquipmentBarcode", _columnsEquipmentBarcode, _foreignKeysEquipmentBarcode, _indicesEquipmentBarcode);
        final TableInfo _existingEquipmentBarcode = TableInfo.read(_db, "EquipmentBarcode");
        if (! _infoEquipmentBarcode.equals(_existingEquipmentBarcode)) {
          throw new IllegalStateException("Migration didn't properly handle EquipmentBarcode(za.co.draratia.app.abidirect.beans.db.EquipmentBarcode).\n"
                  + " Expected:\n" + _infoEquipmentBarcode + "\n"
                  + " Found:\n" + _existingEquipmentBarcode);
        }
        // Expected EquipmentBarcodeNormal: same first four columns as EquipmentBarcode, then
        // scanFlag as a not-null integer. A migration that gave one table the other's shape fails
        // on that last column.
        final HashMap<String, TableInfo.Column> _columnsEquipmentBarcodeNormal = new HashMap<String, TableInfo.Column>(5);
        _columnsEquipmentBarcodeNormal.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEquipmentBarcodeNormal.put("equipment_id", new TableInfo.Column("equipment_id", "INTEGER", true, 0));
        _columnsEquipmentBarcodeNormal.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
        _columnsEquipmentBarcodeNormal.put("graphic", new TableInfo.Column("graphic", "TEXT", false, 0));
        _columnsEquipmentBarcodeNormal.put("scanFlag", new TableInfo.Column("scanFlag", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipmentBarcodeNormal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipmentBarcodeNormal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEquipmentBarcodeNormal = new TableInfo("EquipmentBarcodeNormal", _columnsEquipmentBarcodeNormal, _foreignKeysEquipmentBarcodeNormal, _indicesEquipmentBarcodeNormal);
        final TableInfo _existingEquipmentBarcodeNormal = TableInfo.read(_db, "EquipmentBarcodeNormal");
        if (! _infoEquipmentBarcodeNormal.equals(_existingEquipmentBarcodeNormal)) {
          throw new IllegalStateException("Migration didn't properly handle EquipmentBarcodeNormal(za.co.draratia.app.abidirect.beans.db.EquipmentBarcodeNormal).\n"
                  + " Expected:\n" + _infoEquipmentBarcodeNormal + "\n"
                  + " Found:\n" + _existingEquipmentBarcodeNormal);
        }
        // Expected EquipmentMain: account is the only not-null data column; employee_nr, comments
        // and date may be NULL.
        final HashMap<String, TableInfo.Column> _columnsEquipmentMain = new HashMap<String, TableInfo.Column>(5);
        _columnsEquipmentMain.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEquipmentMain.put("employee_nr", new TableInfo.Column("employee_nr", "TEXT", false, 0));
        _columnsEquipmentMain.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsEquipmentMain.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
        _columnsEquipmentMain.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipmentMain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipmentMain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEquipmentMain = new TableInfo("EquipmentMain", _columnsEquipmentMain, _foreignKeysEquipmentMain, _indicesEquipmentMain);
        final TableInfo _existingEquipmentMain = TableInfo.read(_db, "EquipmentMain");
        if (! _infoEquipmentMain.equals(_existingEquipmentMain)) {
          throw new IllegalStateException("Migration didn't properly handle EquipmentMain(za.co.draratia.app.abidirect.beans.db.EquipmentMain).\n"
                  + " Expected:\n" + _infoEquipmentMain + "\n"
                  + " Found:\n" + _existingEquipmentMain);
        }
        // Expected Exclusion: indicator is a not-null integer, the two TEXT columns are nullable,
        // and there is no index.
        final HashMap<String, TableInfo.Column> _columnsExclusion = new HashMap<String, TableInfo.Column>(4);
        _columnsExclusion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsExclusion.put("material_listing", new TableInfo.Column("material_listing", "TEXT", false, 0));
        _columnsExclusion.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsExclusion.put("indicator", new TableInfo.Column("indicator", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExclusion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExclusion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExclusion = new TableInfo("Exclusion", _columnsExclusion, _foreignKeysExclusion, _indicesExclusion);
        final TableInfo _existingExclusion = TableInfo.read(_db, "Exclusion");
        if (! _infoExclusion.equals(_existingExclusion)) {
          throw new IllegalStateException("Migration didn't properly handle Exclusion(za.co.draratia.app.abidirect.beans.db.Exclusion).\n"
                  + " Expected:\n" + _infoExclusion + "\n"
                  + " Found:\n" + _existingExclusion);
        }
        // Expected HplIndicator: id plus two nullable TEXT columns and one unique index.
        final HashMap<String, TableInfo.Column> _columnsHplIndicator = new HashMap<String, TableInfo.Column>(3);
        _columnsHplIndicator.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHplIndicator.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsHplIndicator.put("hpl_indicator", new TableInfo.Column("hpl_indicator", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHplIndicator = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHplIndicator = new HashSet<TableInfo.Index>(1);
        // The file's index must also be unique. A plain index with the same name fails equals
        // because the unique flag differs.
        _indicesHplIndicator.add(new TableInfo.Index("index_HplIndicator_product_code", true, Arrays.asList("product_code")));
        final TableInfo _infoHplIndicator = new TableInfo("HplIndicator", _columnsHplIndicator, _foreignKeysHplIndicator, _indicesHplIndicator);
        final TableInfo _existingHplIndicator = TableInfo.read(_db, "HplIndicator");
        if (! _infoHplIndicator.equals(_existingHplIndicator)) {
          throw new IllegalStateException("Migration didn't properly handle HplIndicator(za.co.draratia.app.abidirect.beans.db.HplIndicator).\n"
                  + " Expected:\n" + _infoHplIndicator + "\n"
                  + " Found:\n" + _existingHplIndicator);
        }
        // Expected HplRecommendedRatio: 2 columns, with the unique index on the nullable ratio
        // text.
        final HashMap<String, TableInfo.Column> _columnsHplRecommendedRatio = new HashMap<String, TableInfo.Column>(2);
        _columnsHplRecommendedRatio.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHplRecommendedRatio.put("hpl_recommended_ratio", new TableInfo.Column("hpl_recommended_ratio", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHplRecommendedRatio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHplRecommendedRatio = new HashSet<TableInfo.Index>(1);
        // One-column unique index named after its table and column; renaming it in a migration
        // breaks the match.
        _indicesHplRecommendedRatio.add(new TableInfo.Index("index_HplRecommendedRatio_hpl_recommended_ratio", true, Arrays.asList("hpl_recommended_ratio")));
        final TableInfo _infoHplRecommendedRatio = new TableInfo("HplRecommendedRatio", _columnsHplRecommendedRatio, _foreignKeysHplRecommendedRatio, _indicesHplRecommendedRatio);
        final TableInfo _existingHplRecommendedRatio = TableInfo.read(_db, "HplRecommendedRatio");
        if (! _infoHplRecommendedRatio.equals(_existingHplRecommendedRatio)) {
          throw new IllegalStateException("Migration didn't properly handle HplRecommendedRatio(za.co.draratia.app.abidirect.beans.db.HplRecommendedRatio).\n"
                  + " Expected:\n" + _infoHplRecommendedRatio + "\n"
                  + " Found:\n" + _existingHplRecommendedRatio);
        }
        // Expected Listing: 3 columns, both data columns nullable TEXT, no index.
        final HashMap<String, TableInfo.Column> _columnsListing = new HashMap<String, TableInfo.Column>(3);
        _columnsListing.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsListing.put("material_listing", new TableInfo.Column("material_listing", "TEXT", false, 0));
        _columnsListing.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListing = new TableInfo("Listing", _columnsListing, _foreignKeysListing, _indicesListing);
        final TableInfo _existingListing = TableInfo.read(_db, "Listing");
        if (! _infoListing.equals(_existingListing)) {
          throw new IllegalStateException("Migration didn't properly handle Listing(za.co.draratia.app.abidirect.beans.db.Listing).\n"
                  + " Expected:\n" + _infoListing + "\n"
                  + " Found:\n" + _existingListing);
        }
        // Expected ListingsPlant: product_id is a not-null integer between the nullable
        // material_listing and sales_office.
        final HashMap<String, TableInfo.Column> _columnsListingsPlant = new HashMap<String, TableInfo.Column>(4);
        _columnsListingsPlant.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsListingsPlant.put("material_listing", new TableInfo.Column("material_listing", "TEXT", false, 0));
        _columnsListingsPlant.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0));
        _columnsListingsPlant.put("sales_office", new TableInfo.Column("sales_office", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListingsPlant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListingsPlant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListingsPlant = new TableInfo("ListingsPlant", _columnsListingsPlant, _foreignKeysListingsPlant, _indicesListingsPlant);
        final TableInfo _existingListingsPlant = TableInfo.read(_db, "ListingsPlant");
        if (! _infoListingsPlant.equals(_existingListingsPlant)) {
          throw new IllegalStateException("Migration didn't properly handle ListingsPlant(za.co.draratia.app.abidirect.beans.db.ListingsPlant).\n"
                  + " Expected:\n" + _infoListingsPlant + "\n"
                  + " Found:\n" + _existingListingsPlant);
        }
        // Expected ManagerCoachingComments: 9 columns. account, result_id and result_item_id are
        // not-null integers; the other five data columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsManagerCoachingComments = new HashMap<String, TableInfo.Column>(9);
        _columnsManagerCoachingComments.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsManagerCoachingComments.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsManagerCoachingComments.put("employee_nr", new TableInfo.Column("employee_nr", "TEXT", false, 0));
        _columnsManagerCoachingComments.put("employee_name", new TableInfo.Column("employee_name", "TEXT", false, 0));
        _columnsManagerCoachingComments.put("result_id", new TableInfo.Column("result_id", "INTEGER", true, 0));
        _columnsManagerCoachingComments.put("result_item_id", new TableInfo.Column("result_item_id", "INTEGER", true, 0));
        _columnsManagerCoachingComments.put("item_description", new TableInfo.Column("item_description", "TEXT", false, 0));
        _columnsManagerCoachingComments.put("resolved", new TableInfo.Column("resolved", "TEXT", false, 0));
        _columnsManagerCoachingComments.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagerCoachingComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagerCoachingComments = new HashSet<TableInfo.Index>(1);
        // Unique on result_item_id alone, not on result_id, so one result may have several rows
        // but each item only one.
        _indicesManagerCoachingComments.add(new TableInfo.Index("index_ManagerCoachingComments_result_item_id", true, Arrays.asList("result_item_id")));
        final TableInfo _infoManagerCoachingComments = new TableInfo("ManagerCoachingComments", _columnsManagerCoachingComments, _foreignKeysManagerCoachingComments, _indicesManagerCoachingComments);
        final TableInfo _existingManagerCoachingComments = TableInfo.read(_db, "ManagerCoachingComments");
        if (! _infoManagerCoachingComments.equals(_existingManagerCoachingComments)) {
          throw new IllegalStateException("Migration didn't properly handle ManagerCoachingComments(za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments).\n"
                  + " Expected:\n" + _infoManagerCoachingComments + "\n"
                  + " Found:\n" + _existingManagerCoachingComments);
        }
        // Expected ManualReason: a caller-settable key and one nullable TEXT column.
        final HashMap<String, TableInfo.Column> _columnsManualReason = new HashMap<String, TableInfo.Column>(2);
        _columnsManualReason.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsManualReason.put("manual_reason", new TableInfo.Column("manual_reason", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManualReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManualReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManualReason = new TableInfo("ManualReason", _columnsManualReason, _foreignKeysManualReason, _indicesManualReason);
        final TableInfo _existingManualReason = TableInfo.read(_db, "ManualReason");
        if (! _infoManualReason.equals(_existingManualReason)) {
          throw new IllegalStateException("Migration didn't properly handle ManualReason(za.co.draratia.app.abidirect.beans.db.ManualReason).\n"
                  + " Expected:\n" + _infoManualReason + "\n"
                  + " Found:\n" + _existingManualReason);
        }
        // Expected Material: 7 columns, six of them nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMaterial = new HashMap<String, TableInfo.Column>(7);
        _columnsMaterial.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMaterial.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsMaterial.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMaterial.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsMaterial.put("division", new TableInfo.Column("division", "TEXT", false, 0));
        _columnsMaterial.put("item_category_group", new TableInfo.Column("item_category_group", "TEXT", false, 0));
        _columnsMaterial.put("material_group_id", new TableInfo.Column("material_group_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaterial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaterial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaterial = new TableInfo("Material", _columnsMaterial, _foreignKeysMaterial, _indicesMaterial);
        final TableInfo _existingMaterial = TableInfo.read(_db, "Material");
        if (! _infoMaterial.equals(_existingMaterial)) {
          throw new IllegalStateException("Migration didn't properly handle Material(za.co.draratia.app.abidirect.beans.db.Material).\n"
                  + " Expected:\n" + _infoMaterial + "\n"
                  + " Found:\n" + _existingMaterial);
        }
        // Expected MaterialAccountLayer: account is a not-null integer and product_code nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsMaterialAccountLayer = new HashMap<String, TableInfo.Column>(3);
        _columnsMaterialAccountLayer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMaterialAccountLayer.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsMaterialAccountLayer.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialAccountLayer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaterialAccountLayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaterialAccountLayer = new TableInfo("MaterialAccountLayer", _columnsMaterialAccountLayer, _foreignKeysMaterialAccountLayer, _indicesMaterialAccountLayer);
        final TableInfo _existingMaterialAccountLayer = TableInfo.read(_db, "MaterialAccountLayer");
        if (! _infoMaterialAccountLayer.equals(_existingMaterialAccountLayer)) {
          throw new IllegalStateException("Migration didn't properly handle MaterialAccountLayer(za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer).\n"
                  + " Expected:\n" + _infoMaterialAccountLayer + "\n"
                  + " Found:\n" + _existingMaterialAccountLayer);
        }
        // Expected MaterialGroup: 2 columns, no index.
        final HashMap<String, TableInfo.Column> _columnsMaterialGroup = new HashMap<String, TableInfo.Column>(2);
        // The key column's type is TEXT, not INTEGER. A migration that creates it as INTEGER fails
        // on the type even though the key position matches.
        _columnsMaterialGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMaterialGroup.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaterialGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaterialGroup = new TableInfo("MaterialGroup", _columnsMaterialGroup, _foreignKeysMaterialGroup, _indicesMaterialGroup);
        final TableInfo _existingMaterialGroup = TableInfo.read(_db, "MaterialGroup");
        if (! _infoMaterialGroup.equals(_existingMaterialGroup)) {
          throw new IllegalStateException("Migration didn't properly handle MaterialGroup(za.co.draratia.app.abidirect.beans.db.MaterialGroup).\n"
                  + " Expected:\n" + _infoMaterialGroup + "\n"
                  + " Found:\n" + _existingMaterialGroup);
        }
        // Expected MaterialStock: product_code, district and block are all nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMaterialStock = new HashMap<String, TableInfo.Column>(4);
        _columnsMaterialStock.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMaterialStock.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsMaterialStock.put("district", new TableInfo.Column("district", "TEXT", false, 0));
        _columnsMaterialStock.put("block", new TableInfo.Column("block", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialStock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaterialStock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaterialStock = new TableInfo("MaterialStock", _columnsMaterialStock, _foreignKeysMaterialStock, _indicesMaterialStock);
        final TableInfo _existingMaterialStock = TableInfo.read(_db, "MaterialStock");
        if (! _infoMaterialStock.equals(_existingMaterialStock)) {
          throw new IllegalStateException("Migration didn't properly handle MaterialStock(za.co.draratia.app.abidirect.beans.db.MaterialStock).\n"
                  + " Expected:\n" + _infoMaterialStock + "\n"
                  + " Found:\n" + _existingMaterialStock);
        }
        // Expected Media: 6 columns, all data columns nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(6);
        _columnsMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMedia.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0));
        _columnsMedia.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMedia.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsMedia.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0));
        _columnsMedia.put("filetype", new TableInfo.Column("filetype", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(1);
        // Arrays.asList keeps description before link, the same order as the CREATE statement. A
        // list in the other order is not equal, so the check would fail.
        _indicesMedia.add(new TableInfo.Index("index_Media_description_link", true, Arrays.asList("description","link")));
        final TableInfo _infoMedia = new TableInfo("Media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(_db, "Media");
        if (! _infoMedia.equals(_existingMedia)) {
          throw new IllegalStateException("Migration didn't properly handle Media(za.co.draratia.app.abidirect.beans.db.Media).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // Expected OrderHistory: quantity is a not-null integer; account and product_code are
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsOrderHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsOrderHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrderHistory.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsOrderHistory.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsOrderHistory.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderHistory = new TableInfo("OrderHistory", _columnsOrderHistory, _foreignKeysOrderHistory, _indicesOrderHistory);
        final TableInfo _existingOrderHistory = TableInfo.read(_db, "OrderHistory");
        if (! _infoOrderHistory.equals(_existingOrderHistory)) {
          throw new IllegalStateException("Migration didn't properly handle OrderHistory(za.co.draratia.app.abidirect.beans.db.OrderHistory).\n"
                  + " Expected:\n" + _infoOrderHistory + "\n"
                  + " Found:\n" + _existingOrderHistory);
        }
        // Expected OrderHistoryLayer: 6 columns, with quantity, layers and grouping_id as not-null
        // integers.
        final HashMap<String, TableInfo.Column> _columnsOrderHistoryLayer = new HashMap<String, TableInfo.Column>(6);
        _columnsOrderHistoryLayer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrderHistoryLayer.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsOrderHistoryLayer.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsOrderHistoryLayer.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsOrderHistoryLayer.put("layers", new TableInfo.Column("layers", "INTEGER", true, 0));
        _columnsOrderHistoryLayer.put("grouping_id", new TableInfo.Column("grouping_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderHistoryLayer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderHistoryLayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderHistoryLayer = new TableInfo("OrderHistoryLayer", _columnsOrderHistoryLayer, _foreignKeysOrderHistoryLayer, _indicesOrderHistoryLayer);
        final TableInfo _existingOrderHistoryLayer = TableInfo.read(_db, "OrderHistoryLayer");
        if (! _infoOrderHistoryLayer.equals(_existingOrderHistoryLayer)) {
          throw new IllegalStateException("Migration didn't properly handle OrderHistoryLayer(za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer).\n"
                  + " Expected:\n" + _infoOrderHistoryLayer + "\n"
                  + " Found:\n" + _existingOrderHistoryLayer);
        }
        // Expected OrderItem: 5 columns and no index.
        final HashMap<String, TableInfo.Column> _columnsOrderItem = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrderItem.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        // price is expected as REAL and not null. A migration that declared it INTEGER, or dropped
        // NOT NULL, would not match.
        _columnsOrderItem.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsOrderItem.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0));
        _columnsOrderItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderItem = new TableInfo("OrderItem", _columnsOrderItem, _foreignKeysOrderItem, _indicesOrderItem);
        final TableInfo _existingOrderItem = TableInfo.read(_db, "OrderItem");
        if (! _infoOrderItem.equals(_existingOrderItem)) {
          throw new IllegalStateException("Migration didn't properly handle OrderItem(za.co.draratia.app.abidirect.beans.db.OrderItem).\n"
                  + " Expected:\n" + _infoOrderItem + "\n"
                  + " Found:\n" + _existingOrderItem);
        }
        // Expected OrderMain: 10 columns, with returns the only not-null data column.
        final HashMap<String, TableInfo.Column> _columnsOrderMain = new HashMap<String, TableInfo.Column>(10);
        _columnsOrderMain.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrderMain.put("employeeNr", new TableInfo.Column("employeeNr", "TEXT", false, 0));
        _columnsOrderMain.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsOrderMain.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsOrderMain.put("orderDate", new TableInfo.Column("orderDate", "TEXT", false, 0));
        _columnsOrderMain.put("delivery", new TableInfo.Column("delivery", "TEXT", false, 0));
        _columnsOrderMain.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
        _columnsOrderMain.put("po", new TableInfo.Column("po", "TEXT", false, 0));
        _columnsOrderMain.put("reasonCode", new TableInfo.Column("reasonCode", "TEXT", false, 0));
        _columnsOrderMain.put("returns", new TableInfo.Column("returns", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderMain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderMain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderMain = new TableInfo("OrderMain", _columnsOrderMain, _foreignKeysOrderMain, _indicesOrderMain);
        final TableInfo _existingOrderMain = TableInfo.read(_db, "OrderMain");
        if (! _infoOrderMain.equals(_existingOrderMain)) {
          throw new IllegalStateException("Migration didn't properly handle OrderMain(za.co.draratia.app.abidirect.beans.db.OrderMain).\n"
                  + " Expected:\n" + _infoOrderMain + "\n"
                  + " Found:\n" + _existingOrderMain);
        }
        // Expected OrderQuantityView: key plus account and quantity, both not-null integers.
        final HashMap<String, TableInfo.Column> _columnsOrderQuantityView = new HashMap<String, TableInfo.Column>(3);
        _columnsOrderQuantityView.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrderQuantityView.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsOrderQuantityView.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderQuantityView = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderQuantityView = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderQuantityView = new TableInfo("OrderQuantityView", _columnsOrderQuantityView, _foreignKeysOrderQuantityView, _indicesOrderQuantityView);
        final TableInfo _existingOrderQuantityView = TableInfo.read(_db, "OrderQuantityView");
        if (! _infoOrderQuantityView.equals(_existingOrderQuantityView)) {
          throw new IllegalStateException("Migration didn't properly handle OrderQuantityView(za.co.draratia.app.abidirect.beans.db.OrderQuantityView).\n"
                  + " Expected:\n" + _infoOrderQuantityView + "\n"
                  + " Found:\n" + _existingOrderQuantityView);
        }
        // Expected OrderReturn: the camelCase names orderId, returnTypeId, productCode and
        // quantityOrdered. Only productCode may be NULL.
        final HashMap<String, TableInfo.Column> _columnsOrderReturn = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderReturn.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrderReturn.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
        _columnsOrderReturn.put("returnTypeId", new TableInfo.Column("returnTypeId", "INTEGER", true, 0));
        _columnsOrderReturn.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
        _columnsOrderReturn.put("quantityOrdered", new TableInfo.Column("quantityOrdered", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderReturn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderReturn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderReturn = new TableInfo("OrderReturn", _columnsOrderReturn, _foreignKeysOrderReturn, _indicesOrderReturn);
        final TableInfo _existingOrderReturn = TableInfo.read(_db, "OrderReturn");
        if (! _infoOrderReturn.equals(_existingOrderReturn)) {
          throw new IllegalStateException("Migration didn't properly handle OrderReturn(za.co.draratia.app.abidirect.beans.db.OrderReturn).\n"
                  + " Expected:\n" + _infoOrderReturn + "\n"
                  + " Found:\n" + _existingOrderReturn);
        }
        // Expected OrderStatus: 9 columns. account and order are not-null integers; the other six
        // are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsOrderStatus = new HashMap<String, TableInfo.Column>(9);
        _columnsOrderStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrderStatus.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        // The map key is the bare name order. Quoting matters only in SQL text, not in the names
        // TableInfo reads back.
        _columnsOrderStatus.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
        _columnsOrderStatus.put("orderDate", new TableInfo.Column("orderDate", "TEXT", false, 0));
        _columnsOrderStatus.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsOrderStatus.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsOrderStatus.put("amount_excl_val", new TableInfo.Column("amount_excl_val", "TEXT", false, 0));
        _columnsOrderStatus.put("amout_incl_vat", new TableInfo.Column("amout_incl_vat", "TEXT", false, 0));
        _columnsOrderStatus.put("vat_amount", new TableInfo.Column("vat_amount", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderStatus = new TableInfo("OrderStatus", _columnsOrderStatus, _foreignKeysOrderStatus, _indicesOrderStatus);
        final TableInfo _existingOrderStatus = TableInfo.read(_db, "OrderStatus");
        if (! _infoOrderStatus.equals(_existingOrderStatus)) {
          throw new IllegalStateException("Migration didn't properly handle OrderStatus(za.co.draratia.app.abidirect.beans.db.OrderStatus).\n"
                  + " Expected:\n" + _infoOrderStatus + "\n"
                  + " Found:\n" + _existingOrderStatus);
        }
        // Expected Outlet: the map is sized to all 37 columns. A migration that adds or removes
        // even one column changes the map and fails.
        final HashMap<String, TableInfo.Column> _columnsOutlet = new HashMap<String, TableInfo.Column>(37);
        _columnsOutlet.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOutlet.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsOutlet.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsOutlet.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsOutlet.put("material_listing", new TableInfo.Column("material_listing", "TEXT", false, 0));
        _columnsOutlet.put("sales_contact_cell", new TableInfo.Column("sales_contact_cell", "TEXT", false, 0));
        _columnsOutlet.put("sales_sector", new TableInfo.Column("sales_sector", "TEXT", false, 0));
        _columnsOutlet.put("salesOffice", new TableInfo.Column("salesOffice", "TEXT", false, 0));
        _columnsOutlet.put("mlp_indicator", new TableInfo.Column("mlp_indicator", "TEXT", false, 0));
        _columnsOutlet.put("order_lead_time", new TableInfo.Column("order_lead_time", "INTEGER", true, 0));
        _columnsOutlet.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
        _columnsOutlet.put("show_order_indicator", new TableInfo.Column("show_order_indicator", "TEXT", false, 0));
        _columnsOutlet.put("class_of_trade", new TableInfo.Column("class_of_trade", "TEXT", false, 0));
        _columnsOutlet.put("creditLimit", new TableInfo.Column("creditLimit", "REAL", true, 0));
        _columnsOutlet.put("available_credit", new TableInfo.Column("available_credit", "REAL", true, 0));
        _columnsOutlet.put("last_updated_date", new TableInfo.Column("last_updated_date", "TEXT", false, 0));
        _columnsOutlet.put("los_link", new TableInfo.Column("los_link", "TEXT", false, 0));
        _columnsOutlet.put("los_name", new TableInfo.Column("los_name", "TEXT", false, 0));
        _columnsOutlet.put("po_type", new TableInfo.Column("po_type", "TEXT", false, 0));
        _columnsOutlet.put("subtrade", new TableInfo.Column("subtrade", "INTEGER", true, 0));
        _columnsOutlet.put("cooler_verification_flag", new TableInfo.Column("cooler_verification_flag", "INTEGER", true, 0));
        _columnsOutlet.put("region", new TableInfo.Column("region", "INTEGER", true, 0));
        _columnsOutlet.put("productListingsGroupId", new TableInfo.Column("productListingsGroupId", "INTEGER", true, 0));
        _columnsOutlet.put("maxCapacity", new TableInfo.Column("maxCapacity", "INTEGER", true, 0));
        // lat and lon are expected as REAL not null, like creditLimit and available_credit above.
        _columnsOutlet.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsOutlet.put("lon", new TableInfo.Column("lon", "REAL", true, 0));
        _columnsOutlet.put("delivery_location", new TableInfo.Column("delivery_location", "TEXT", false, 0));
        _columnsOutlet.put("class_of_trade_id", new TableInfo.Column("class_of_trade_id", "INTEGER", true, 0));
        _columnsOutlet.put("po_length", new TableInfo.Column("po_length", "INTEGER", true, 0));
        _columnsOutlet.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
        _columnsOutlet.put("nielsen", new TableInfo.Column("nielsen", "TEXT", false, 0));
        _columnsOutlet.put("division", new TableInfo.Column("division", "TEXT", false, 0));
        _columnsOutlet.put("national_partner", new TableInfo.Column("national_partner", "TEXT", false, 0));
        _columnsOutlet.put("regional_partner", new TableInfo.Column("regional_partner", "TEXT", false, 0));
        _columnsOutlet.put("market_channel", new TableInfo.Column("market_channel", "TEXT", false, 0));
        _columnsOutlet.put("primaryMicroSegment", new TableInfo.Column("primaryMicroSegment", "TEXT", false, 0));
        _columnsOutlet.put("ind_code", new TableInfo.Column("ind_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutlet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutlet = new HashSet<TableInfo.Index>(1);
        // The single unique index on account, matching the CREATE that follows the Outlet table.
        _indicesOutlet.add(new TableInfo.Index("index_Outlet_account", true, Arrays.asList("account")));
        final TableInfo _infoOutlet = new TableInfo("Outlet", _columnsOutlet, _foreignKeysOutlet, _indicesOutlet);
        final TableInfo _existingOutlet = TableInfo.read(_db, "Outlet");
        if (! _infoOutlet.equals(_existingOutlet)) {
          throw new IllegalStateException("Migration didn't properly handle Outlet(za.co.draratia.app.abidirect.beans.db.Outlet).\n"
                  + " Expected:\n" + _infoOutlet + "\n"
                  + " Found:\n" + _existingOutlet);
        }
        // Expected OutletCallCycleView: 9 columns. account and completed are the not-null
        // integers; indicator and los_name are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsOutletCallCycleView = new HashMap<String, TableInfo.Column>(9);
        _columnsOutletCallCycleView.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOutletCallCycleView.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsOutletCallCycleView.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsOutletCallCycleView.put("class_of_trade", new TableInfo.Column("class_of_trade", "TEXT", false, 0));
        _columnsOutletCallCycleView.put("checklist", new TableInfo.Column("checklist", "TEXT", false, 0));
        _columnsOutletCallCycleView.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsOutletCallCycleView.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0));
        _columnsOutletCallCycleView.put("indicator", new TableInfo.Column("indicator", "TEXT", false, 0));
        _columnsOutletCallCycleView.put("los_name", new TableInfo.Column("los_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutletCallCycleView = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutletCallCycleView = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutletCallCycleView = new TableInfo("OutletCallCycleView", _columnsOutletCallCycleView, _foreignKeysOutletCallCycleView, _indicesOutletCallCycleView);
        final TableInfo _existingOutletCallCycleView = TableInfo.read(_db, "OutletCallCycleView");
        if (! _infoOutletCallCycleView.equals(_existingOutletCallCycleView)) {
          throw new IllegalStateException("Migration didn't properly handle OutletCallCycleView(za.co.draratia.app.abidirect.beans.db.OutletCallCycleView).\n"
                  + " Expected:\n" + _infoOutletCallCycleView + "\n"
                  + " Found:\n" + _existingOutletCallCycleView);
        }
        // Expected OutletChecklist: 3 columns, all not-null integers, no index.
        final HashMap<String, TableInfo.Column> _columnsOutletChecklist = new HashMap<String, TableInfo.Column>(3);
        _columnsOutletChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOutletChecklist.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsOutletChecklist.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutletChecklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutletChecklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutletChecklist = new TableInfo("OutletChecklist", _columnsOutletChecklist, _foreignKeysOutletChecklist, _indicesOutletChecklist);
        final TableInfo _existingOutletChecklist = TableInfo.read(_db, "OutletChecklist");
        if (! _infoOutletChecklist.equals(_existingOutletChecklist)) {
          throw new IllegalStateException("Migration didn't properly handle OutletChecklist(za.co.draratia.app.abidirect.beans.db.OutletChecklist).\n"
                  + " Expected:\n" + _infoOutletChecklist + "\n"
                  + " Found:\n" + _existingOutletChecklist);
        }
        // Expected OutletForcedChecklist: the same shape as OutletChecklist, checked separately
        // under its own table name.
        final HashMap<String, TableInfo.Column> _columnsOutletForcedChecklist = new HashMap<String, TableInfo.Column>(3);
        _columnsOutletForcedChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOutletForcedChecklist.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsOutletForcedChecklist.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutletForcedChecklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutletForcedChecklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutletForcedChecklist = new TableInfo("OutletForcedChecklist", _columnsOutletForcedChecklist, _foreignKeysOutletForcedChecklist, _indicesOutletForcedChecklist);
        final TableInfo _existingOutletForcedChecklist = TableInfo.read(_db, "OutletForcedChecklist");
        if (! _infoOutletForcedChecklist.equals(_existingOutletForcedChecklist)) {
          throw new IllegalStateException("Migration didn't properly handle OutletForcedChecklist(za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist).\n"
                  + " Expected:\n" + _infoOutletForcedChecklist + "\n"
                  + " Found:\n" + _existingOutletForcedChecklist);
        }
        // Expected OutletListing: account and listing_group are not null, and the key is
        // caller-settable.
        final HashMap<String, TableInfo.Column> _columnsOutletListing = new HashMap<String, TableInfo.Column>(3);
        _columnsOutletListing.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOutletListing.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsOutletListing.put("listing_group", new TableInfo.Column("listing_group", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutletListing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutletListing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutletListing = new TableInfo("OutletListing", _columnsOutletListing, _foreignKeysOutletListing, _indicesOutletListing);
        final TableInfo _existingOutletListing = TableInfo.read(_db, "OutletListing");
        if (! _infoOutletListing.equals(_existingOutletListing)) {
          throw new IllegalStateException("Migration didn't properly handle OutletListing(za.co.draratia.app.abidirect.beans.db.OutletListing).\n"
                  + " Expected:\n" + _infoOutletListing + "\n"
                  + " Found:\n" + _existingOutletListing);
        }
        // Expected Pda: 13 columns, twelve of them nullable TEXT, so the map capacity is 13.
        final HashMap<String, TableInfo.Column> _columnsPda = new HashMap<String, TableInfo.Column>(13);
        _columnsPda.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPda.put("pdaCode", new TableInfo.Column("pdaCode", "TEXT", false, 0));
        _columnsPda.put("mechanics", new TableInfo.Column("mechanics", "TEXT", false, 0));
        _columnsPda.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsPda.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsPda.put("product", new TableInfo.Column("product", "TEXT", false, 0));
        _columnsPda.put("pack", new TableInfo.Column("pack", "TEXT", false, 0));
        _columnsPda.put("rrp", new TableInfo.Column("rrp", "TEXT", false, 0));
        _columnsPda.put("nam", new TableInfo.Column("nam", "TEXT", false, 0));
        _columnsPda.put("customer", new TableInfo.Column("customer", "TEXT", false, 0));
        _columnsPda.put("promoDiscount", new TableInfo.Column("promoDiscount", "TEXT", false, 0));
        _columnsPda.put("dealStartDate", new TableInfo.Column("dealStartDate", "TEXT", false, 0));
        _columnsPda.put("dealEndDate", new TableInfo.Column("dealEndDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPda = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPda = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPda = new TableInfo("Pda", _columnsPda, _foreignKeysPda, _indicesPda);
        final TableInfo _existingPda = TableInfo.read(_db, "Pda");
        if (! _infoPda.equals(_existingPda)) {
          throw new IllegalStateException("Migration didn't properly handle Pda(za.co.draratia.app.abidirect.beans.db.Pda).\n"
                  + " Expected:\n" + _infoPda + "\n"
                  + " Found:\n" + _existingPda);
        }
        // Expected PriorityChecklist: checklist_id, priority_checklist_id and
        // conditional_checklist are all not-null integers.
        final HashMap<String, TableInfo.Column> _columnsPriorityChecklist = new HashMap<String, TableInfo.Column>(4);
        _columnsPriorityChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPriorityChecklist.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
        _columnsPriorityChecklist.put("priority_checklist_id", new TableInfo.Column("priority_checklist_id", "INTEGER", true, 0));
        _columnsPriorityChecklist.put("conditional_checklist", new TableInfo.Column("conditional_checklist", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriorityChecklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriorityChecklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriorityChecklist = new TableInfo("PriorityChecklist", _columnsPriorityChecklist, _foreignKeysPriorityChecklist, _indicesPriorityChecklist);
        final TableInfo _existingPriorityChecklist = TableInfo.read(_db, "PriorityChecklist");
        if (! _infoPriorityChecklist.equals(_existingPriorityChecklist)) {
          throw new IllegalStateException("Migration didn't properly handle PriorityChecklist(za.co.draratia.app.abidirect.beans.db.PriorityChecklist).\n"
                  + " Expected:\n" + _infoPriorityChecklist + "\n"
                  + " Found:\n" + _existingPriorityChecklist);
        }
        // Expected Product: 7 columns. grouping_id, products_listings_group_id,
        // product_exclusion_group_id and hplIndicator are not-null integers.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(7);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProduct.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsProduct.put("grouping_id", new TableInfo.Column("grouping_id", "INTEGER", true, 0));
        _columnsProduct.put("products_listings_group_id", new TableInfo.Column("products_listings_group_id", "INTEGER", true, 0));
        _columnsProduct.put("product_exclusion_group_id", new TableInfo.Column("product_exclusion_group_id", "INTEGER", true, 0));
        _columnsProduct.put("hplIndicator", new TableInfo.Column("hplIndicator", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (! _infoProduct.equals(_existingProduct)) {
          throw new IllegalStateException("Migration didn't properly handle Product(za.co.draratia.app.abidirect.beans.db.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Expected ProductExclusion: 3 columns, all not null.
        final HashMap<String, TableInfo.Column> _columnsProductExclusion = new HashMap<String, TableInfo.Column>(3);
        _columnsProductExclusion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductExclusion.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0));
        // product_code is expected as INTEGER here, not TEXT as in Product. A migration that
        // copies Product's column definition fails on the type.
        _columnsProductExclusion.put("product_code", new TableInfo.Column("product_code", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductExclusion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductExclusion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductExclusion = new TableInfo("ProductExclusion", _columnsProductExclusion, _foreignKeysProductExclusion, _indicesProductExclusion);
        final TableInfo _existingProductExclusion = TableInfo.read(_db, "ProductExclusion");
        if (! _infoProductExclusion.equals(_existingProductExclusion)) {
          throw new IllegalStateException("Migration didn't properly handle ProductExclusion(za.co.draratia.app.abidirect.beans.db.ProductExclusion).\n"
                  + " Expected:\n" + _infoProductExclusion + "\n"
                  + " Found:\n" + _existingProductExclusion);
        }
        // Expected ProductExclusionGroups: exclusion_group and account are not-null integers.
        final HashMap<String, TableInfo.Column> _columnsProductExclusionGroups = new HashMap<String, TableInfo.Column>(3);
        _columnsProductExclusionGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductExclusionGroups.put("exclusion_group", new TableInfo.Column("exclusion_group", "INTEGER", true, 0));
        _columnsProductExclusionGroups.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductExclusionGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductExclusionGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductExclusionGroups = new TableInfo("ProductExclusionGroups", _columnsProductExclusionGroups, _foreignKeysProductExclusionGroups, _indicesProductExclusionGroups);
        final TableInfo _existingProductExclusionGroups = TableInfo.read(_db, "ProductExclusionGroups");
        if (! _infoProductExclusionGroups.equals(_existingProductExclusionGroups)) {
          throw new IllegalStateException("Migration didn't properly handle ProductExclusionGroups(za.co.draratia.app.abidirect.beans.db.ProductExclusionGroups).\n"
                  + " Expected:\n" + _infoProductExclusionGroups + "\n"
                  + " Found:\n" + _existingProductExclusionGroups);
        }
        // Expected ProductGrouping: return_type_id is not null, description is nullable, and the
        // key is caller-settable.
        final HashMap<String, TableInfo.Column> _columnsProductGrouping = new HashMap<String, TableInfo.Column>(3);
        _columnsProductGrouping.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductGrouping.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsProductGrouping.put("return_type_id", new TableInfo.Column("return_type_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGrouping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductGrouping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductGrouping = new TableInfo("ProductGrouping", _columnsProductGrouping, _foreignKeysProductGrouping, _indicesProductGrouping);
        final TableInfo _existingProductGrouping = TableInfo.read(_db, "ProductGrouping");
        if (! _infoProductGrouping.equals(_existingProductGrouping)) {
          throw new IllegalStateException("Migration didn't properly handle ProductGrouping(za.co.draratia.app.abidirect.beans.db.ProductGrouping).\n"
                  + " Expected:\n" + _infoProductGrouping + "\n"
                  + " Found:\n" + _existingProductGrouping);
        }
        // Expected ProductLayer: 6 columns, with layers and group as not-null integers.
        final HashMap<String, TableInfo.Column> _columnsProductLayer = new HashMap<String, TableInfo.Column>(6);
        _columnsProductLayer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductLayer.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsProductLayer.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsProductLayer.put("layers", new TableInfo.Column("layers", "INTEGER", true, 0));
        // The name group is stored unquoted in the map, because TableInfo reads names without
        // quotes.
        _columnsProductLayer.put("group", new TableInfo.Column("group", "INTEGER", true, 0));
        _columnsProductLayer.put("material_group_id", new TableInfo.Column("material_group_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductLayer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductLayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductLayer = new TableInfo("ProductLayer", _columnsProductLayer, _foreignKeysProductLayer, _indicesProductLayer);
        final TableInfo _existingProductLayer = TableInfo.read(_db, "ProductLayer");
        if (! _infoProductLayer.equals(_existingProductLayer)) {
          throw new IllegalStateException("Migration didn't properly handle ProductLayer(za.co.draratia.app.abidirect.beans.db.ProductLayer).\n"
                  + " Expected:\n" + _infoProductLayer + "\n"
                  + " Found:\n" + _existingProductLayer);
        }
        // Expected ProductPalletConfig: 7 columns, with product_code the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsProductPalletConfig = new HashMap<String, TableInfo.Column>(7);
        _columnsProductPalletConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductPalletConfig.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0));
        _columnsProductPalletConfig.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsProductPalletConfig.put("cases_pallet", new TableInfo.Column("cases_pallet", "INTEGER", true, 0));
        _columnsProductPalletConfig.put("cases_layer", new TableInfo.Column("cases_layer", "INTEGER", true, 0));
        _columnsProductPalletConfig.put("layers", new TableInfo.Column("layers", "INTEGER", true, 0));
        _columnsProductPalletConfig.put("layer_pallet", new TableInfo.Column("layer_pallet", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductPalletConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductPalletConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductPalletConfig = new TableInfo("ProductPalletConfig", _columnsProductPalletConfig, _foreignKeysProductPalletConfig, _indicesProductPalletConfig);
        final TableInfo _existingProductPalletConfig = TableInfo.read(_db, "ProductPalletConfig");
        if (! _infoProductPalletConfig.equals(_existingProductPalletConfig)) {
          throw new IllegalStateException("Migration didn't properly handle ProductPalletConfig(za.co.draratia.app.abidirect.beans.db.ProductPalletConfig).\n"
                  + " Expected:\n" + _infoProductPalletConfig + "\n"
                  + " Found:\n" + _existingProductPalletConfig);
        }
        // Expected ProductReturn: product_returns_types_id is the only not-null data column.
        final HashMap<String, TableInfo.Column> _columnsProductReturn = new HashMap<String, TableInfo.Column>(4);
        _columnsProductReturn.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductReturn.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsProductReturn.put("product_returns_types_id", new TableInfo.Column("product_returns_types_id", "INTEGER", true, 0));
        _columnsProductReturn.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductReturn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductReturn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductReturn = new TableInfo("ProductReturn", _columnsProductReturn, _foreignKeysProductReturn, _indicesProductReturn);
        final TableInfo _existingProductReturn = TableInfo.read(_db, "ProductReturn");
        if (! _infoProductReturn.equals(_existingProductReturn)) {
          throw new IllegalStateException("Migration didn't properly handle ProductReturn(za.co.draratia.app.abidirect.beans.db.ProductReturn).\n"
                  + " Expected:\n" + _infoProductReturn + "\n"
                  + " Found:\n" + _existingProductReturn);
        }
        // Expected ProductUllage: 3 columns, both data columns nullable.
        final HashMap<String, TableInfo.Column> _columnsProductUllage = new HashMap<String, TableInfo.Column>(3);
        _columnsProductUllage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductUllage.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsProductUllage.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductUllage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductUllage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductUllage = new TableInfo("ProductUllage", _columnsProductUllage, _foreignKeysProductUllage, _indicesProductUllage);
        final TableInfo _existingProductUllage = TableInfo.read(_db, "ProductUllage");
        if (! _infoProductUllage.equals(_existingProductUllage)) {
          throw new IllegalStateException("Migration didn't properly handle ProductUllage(za.co.draratia.app.abidirect.beans.db.ProductUllage).\n"
                  + " Expected:\n" + _infoProductUllage + "\n"
                  + " Found:\n" + _existingProductUllage);
        }
        // Expected ReasonCode: reason_code, description and reason_text are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsReasonCode = new HashMap<String, TableInfo.Column>(4);
        _columnsReasonCode.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReasonCode.put("reason_code", new TableInfo.Column("reason_code", "TEXT", false, 0));
        _columnsReasonCode.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsReasonCode.put("reason_text", new TableInfo.Column("reason_text", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReasonCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReasonCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReasonCode = new TableInfo("ReasonCode", _columnsReasonCode, _foreignKeysReasonCode, _indicesReasonCode);
        final TableInfo _existingReasonCode = TableInfo.read(_db, "ReasonCode");
        if (! _infoReasonCode.equals(_existingReasonCode)) {
          throw new IllegalStateException("Migration didn't properly handle ReasonCode(za.co.draratia.app.abidirect.beans.db.ReasonCode).\n"
                  + " Expected:\n" + _infoReasonCode + "\n"
                  + " Found:\n" + _existingReasonCode);
        }
        // Expected shape for the table with reference_no, account and date, all nullable TEXT,
        // with no index.
        final HashMap<String, TableInfo.Column> _columnsRedmartOrders = new HashMap<String, TableInfo.Column>(4);
        _columnsRedmartOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRedmartOrders.put("reference_no", new TableInfo.Column("reference_no", "TEXT", false, 0));
        _columnsRedmartOrders.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsRedmartOrders.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRedmartOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRedmartOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRedmartOrders = new TableInfo("RedmartOrders", _columnsRedmartOrders, _foreignKeysRedmartOrders, _indicesRedmartOrders);
        final TableInfo _existingRedmartOrders = TableInfo.read(_db, "RedmartOrders");
        if (! _infoRedmartOrders.equals(_existingRedmartOrders)) {
          throw new IllegalStateException("Migration didn't properly handle RedmartOrders(za.co.draratia.app.abidirect.beans.db.RedmartOrders).\n"
                  + " Expected:\n" + _infoRedmartOrders + "\n"
                  + " Found:\n" + _existingRedmartOrders);
        }
        // Expected RedScore: 6 columns, all five data columns nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsRedScore = new HashMap<String, TableInfo.Column>(6);
        _columnsRedScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRedScore.put("redIndDescription", new TableInfo.Column("redIndDescription", "TEXT", false, 0));
        _columnsRedScore.put("score", new TableInfo.Column("score", "TEXT", false, 0));
        _columnsRedScore.put("action1", new TableInfo.Column("action1", "TEXT", false, 0));
        _columnsRedScore.put("action2", new TableInfo.Column("action2", "TEXT", false, 0));
        _columnsRedScore.put("action3", new TableInfo.Column("action3", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRedScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRedScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRedScore = new TableInfo("RedScore", _columnsRedScore, _foreignKeysRedScore, _indicesRedScore);
        final TableInfo _existingRedScore = TableInfo.read(_db, "RedScore");
        if (! _infoRedScore.equals(_existingRedScore)) {
          throw new IllegalStateException("Migration didn't properly handle RedScore(za.co.draratia.app.abidirect.beans.db.RedScore).\n"
                  + " Expected:\n" + _infoRedScore + "\n"
                  + " Found:\n" + _existingRedScore);
        }
        // Expected Region: a caller-settable key and a nullable description.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(2);
        _columnsRegion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRegion.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(1);
        // Region's extra unique index on id must be present in the file.
        _indicesRegion.add(new TableInfo.Index("index_Region_id", true, Arrays.asList("id")));
        final TableInfo _infoRegion = new TableInfo("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(_db, "Region");
        if (! _infoRegion.equals(_existingRegion)) {
          throw new IllegalStateException("Migration didn't properly handle Region(za.co.draratia.app.abidirect.beans.db.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        // Expected Result: 15 columns, six of them not-null integers: resultLogId, account,
        // checklistId, subtrade, class_of_trade_id and plannogram_id.
        final HashMap<String, TableInfo.Column> _columnsResult = new HashMap<String, TableInfo.Column>(15);
        _columnsResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsResult.put("resultLogId", new TableInfo.Column("resultLogId", "INTEGER", true, 0));
        _columnsResult.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsResult.put("checklistId", new TableInfo.Column("checklistId", "INTEGER", true, 0));
        _columnsResult.put("employeeNr", new TableInfo.Column("employeeNr", "TEXT", false, 0));
        _columnsResult.put("district", new TableInfo.Column("district", "TEXT", false, 0));
        _columnsResult.put("channel", new TableInfo.Column("channel", "TEXT", false, 0));
        _columnsResult.put("subtrade", new TableInfo.Column("subtrade", "INTEGER", true, 0));
        _columnsResult.put("contact", new TableInfo.Column("contact", "TEXT", false, 0));
        _columnsResult.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
        _columnsResult.put("includeInAdherence", new TableInfo.Column("includeInAdherence", "TEXT", false, 0));
        _columnsResult.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0));
        _columnsResult.put("resultDate", new TableInfo.Column("resultDate", "TEXT", false, 0));
        _columnsResult.put("class_of_trade_id", new TableInfo.Column("class_of_trade_id", "INTEGER", true, 0));
        _columnsResult.put("plannogram_id", new TableInfo.Column("plannogram_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResult = new TableInfo("Result", _columnsResult, _foreignKeysResult, _indicesResult);
        final TableInfo _existingResult = TableInfo.read(_db, "Result");
        if (! _infoResult.equals(_existingResult)) {
          throw new IllegalStateException("Migration didn't properly handle Result(za.co.draratia.app.abidirect.beans.db.Result).\n"
                  + " Expected:\n" + _infoResult + "\n"
                  + " Found:\n" + _existingResult);
        }
        // Expected ResultItem: resultId, checklistItemId and checklistOptionId are not null;
        // checklistText may be NULL.
        final HashMap<String, TableInfo.Column> _columnsResultItem = new HashMap<String, TableInfo.Column>(5);
        _columnsResultItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsResultItem.put("resultId", new TableInfo.Column("resultId", "INTEGER", true, 0));
        _columnsResultItem.put("checklistItemId", new TableInfo.Column("checklistItemId", "INTEGER", true, 0));
        _columnsResultItem.put("checklistOptionId", new TableInfo.Column("checklistOptionId", "INTEGER", true, 0));
        _columnsResultItem.put("checklistText", new TableInfo.Column("checklistText", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResultItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResultItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResultItem = new TableInfo("ResultItem", _columnsResultItem, _foreignKeysResultItem, _indicesResultItem);
        final TableInfo _existingResultItem = TableInfo.read(_db, "ResultItem");
        if (! _infoResultItem.equals(_existingResultItem)) {
          throw new IllegalStateException("Migration didn't properly handle ResultItem(za.co.draratia.app.abidirect.beans.db.ResultItem).\n"
                  + " Expected:\n" + _infoResultItem + "\n"
                  + " Found:\n" + _existingResultItem);
        }
        // Expected ResultLog: 10 columns. gpsLat and gpsLon are REAL; gpsTime, gpsAccurate and
        // account are INTEGER; all five are not null.
        final HashMap<String, TableInfo.Column> _columnsResultLog = new HashMap<String, TableInfo.Column>(10);
        _columnsResultLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsResultLog.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsResultLog.put("employeeNr", new TableInfo.Column("employeeNr", "TEXT", false, 0));
        _columnsResultLog.put("login", new TableInfo.Column("login", "TEXT", false, 0));
        _columnsResultLog.put("logout", new TableInfo.Column("logout", "TEXT", false, 0));
        _columnsResultLog.put("gpsLat", new TableInfo.Column("gpsLat", "REAL", true, 0));
        _columnsResultLog.put("gpsLon", new TableInfo.Column("gpsLon", "REAL", true, 0));
        _columnsResultLog.put("gpsTime", new TableInfo.Column("gpsTime", "INTEGER", true, 0));
        _columnsResultLog.put("gpsAccurate", new TableInfo.Column("gpsAccurate", "INTEGER", true, 0));
        _columnsResultLog.put("loginDate", new TableInfo.Column("loginDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResultLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResultLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResultLog = new TableInfo("ResultLog", _columnsResultLog, _foreignKeysResultLog, _indicesResultLog);
        final TableInfo _existingResultLog = TableInfo.read(_db, "ResultLog");
        if (! _infoResultLog.equals(_existingResultLog)) {
          throw new IllegalStateException("Migration didn't properly handle ResultLog(za.co.draratia.app.abidirect.beans.db.ResultLog).\n"
                  + " Expected:\n" + _infoResultLog + "\n"
                  + " Found:\n" + _existingResultLog);
        }
        // Expected ReturnType: 2 columns plus one unique index.
        final HashMap<String, TableInfo.Column> _columnsReturnType = new HashMap<String, TableInfo.Column>(2);
        _columnsReturnType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReturnType.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReturnType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReturnType = new HashSet<TableInfo.Index>(1);
        // Unique index on the key, the last of the four tables with this pattern.
        _indicesReturnType.add(new TableInfo.Index("index_ReturnType_id", true, Arrays.asList("id")));
        final TableInfo _infoReturnType = new TableInfo("ReturnType", _columnsReturnType, _foreignKeysReturnType, _indicesReturnType);
        final TableInfo _existingReturnType = TableInfo.read(_db, "ReturnType");
        if (! _infoReturnType.equals(_existingReturnType)) {
          throw new IllegalStateException("Migration didn't properly handle ReturnType(za.co.draratia.app.abidirect.beans.db.ReturnType).\n"
                  + " Expected:\n" + _infoReturnType + "\n"
                  + " Found:\n" + _existingReturnType);
        }
        // Expected Route: handle is a not-null integer; description, salesSector and
        // regionDescription are nullable.
        final HashMap<String, TableInfo.Column> _columnsRoute = new HashMap<String, TableInfo.Column>(5);
        _columnsRoute.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRoute.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsRoute.put("handle", new TableInfo.Column("handle", "INTEGER", true, 0));
        _columnsRoute.put("salesSector", new TableInfo.Column("salesSector", "TEXT", false, 0));
        _columnsRoute.put("regionDescription", new TableInfo.Column("regionDescription", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoute = new TableInfo("Route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        final TableInfo _existingRoute = TableInfo.read(_db, "Route");
        if (! _infoRoute.equals(_existingRoute)) {
          throw new IllegalStateException("Migration didn't properly handle Route(za.co.draratia.app.abidirect.beans.db.Route).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        // Expected SalesOfficeExclusion: sales_office, delivery_location and products are all
        // not-null integers.
        final HashMap<String, TableInfo.Column> _columnsSalesOfficeExclusion = new HashMap<String, TableInfo.Column>(4);
        _columnsSalesOfficeExclusion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSalesOfficeExclusion.put("sales_office", new TableInfo.Column("sales_office", "INTEGER", true, 0));
        _columnsSalesOfficeExclusion.put("delivery_location", new TableInfo.Column("delivery_location", "INTEGER", true, 0));
        _columnsSalesOfficeExclusion.put("products", new TableInfo.Column("products", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesOfficeExclusion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesOfficeExclusion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesOfficeExclusion = new TableInfo("SalesOfficeExclusion", _columnsSalesOfficeExclusion, _foreignKeysSalesOfficeExclusion, _indicesSalesOfficeExclusion);
        final TableInfo _existingSalesOfficeExclusion = TableInfo.read(_db, "SalesOfficeExclusion");
        if (! _infoSalesOfficeExclusion.equals(_existingSalesOfficeExclusion)) {
          throw new IllegalStateException("Migration didn't properly handle SalesOfficeExclusion(za.co.draratia.app.abidirect.beans.db.SalesOfficeExclusion).\n"
                  + " Expected:\n" + _infoSalesOfficeExclusion + "\n"
                  + " Found:\n" + _existingSalesOfficeExclusion);
        }
        // Expected SalesTarget: account and salesTarget are both not-null integers.
        final HashMap<String, TableInfo.Column> _columnsSalesTarget = new HashMap<String, TableInfo.Column>(3);
        _columnsSalesTarget.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSalesTarget.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsSalesTarget.put("salesTarget", new TableInfo.Column("salesTarget", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesTarget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesTarget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesTarget = new TableInfo("SalesTarget", _columnsSalesTarget, _foreignKeysSalesTarget, _indicesSalesTarget);
        final TableInfo _existingSalesTarget = TableInfo.read(_db, "SalesTarget");
        if (! _infoSalesTarget.equals(_existingSalesTarget)) {
          throw new IllegalStateException("Migration didn't properly handle SalesTarget(za.co.draratia.app.abidirect.beans.db.SalesTarget).\n"
                  + " Expected:\n" + _infoSalesTarget + "\n"
                  + " Found:\n" + _existingSalesTarget);
        }
        // Expected SalesVolume: 20 columns. Every one but id is nullable TEXT, so only the key has
        // the not-null flag.
        final HashMap<String, TableInfo.Column> _columnsSalesVolume = new HashMap<String, TableInfo.Column>(20);
        _columnsSalesVolume.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSalesVolume.put("packGroup", new TableInfo.Column("packGroup", "TEXT", false, 0));
        _columnsSalesVolume.put("mtdSalesQtyThis", new TableInfo.Column("mtdSalesQtyThis", "TEXT", false, 0));
        _columnsSalesVolume.put("mtdSalesQtyLast", new TableInfo.Column("mtdSalesQtyLast", "TEXT", false, 0));
        _columnsSalesVolume.put("mtdSalesQtyChange", new TableInfo.Column("mtdSalesQtyChange", "TEXT", false, 0));
        _columnsSalesVolume.put("ytdSalesQtyThis", new TableInfo.Column("ytdSalesQtyThis", "TEXT", false, 0));
        _columnsSalesVolume.put("ytdSalesQtyLast", new TableInfo.Column("ytdSalesQtyLast", "TEXT", false, 0));
        _columnsSalesVolume.put("ytdSalesQtyChange", new TableInfo.Column("ytdSalesQtyChange", "TEXT", false, 0));
        _columnsSalesVolume.put("mtdIndirectQtyThis", new TableInfo.Column("mtdIndirectQtyThis", "TEXT", false, 0));
        _columnsSalesVolume.put("mtdIndirectQtyLast", new TableInfo.Column("mtdIndirectQtyLast", "TEXT", false, 0));
        _columnsSalesVolume.put("mtdIndirectQtyChange", new TableInfo.Column("mtdIndirectQtyChange", "TEXT", false, 0));
        _columnsSalesVolume.put("ytdIndirectQtyThis", new TableInfo.Column("ytdIndirectQtyThis", "TEXT", false, 0));
        _columnsSalesVolume.put("ytdIndirectQtyLast", new TableInfo.Column("ytdIndirectQtyLast", "TEXT", false, 0));
        _columnsSalesVolume.put("ytdIndirectQtyChange", new TableInfo.Column("ytdIndirectQtyChange", "TEXT", false, 0));
        _columnsSalesVolume.put("mtdTotalQtyThis", new TableInfo.Column("mtdTotalQtyThis", "TEXT", false, 0));
        _columnsSalesVolume.put("mtdTotalQtyLast", new TableInfo.Column("mtdTotalQtyLast", "TEXT", false, 0));
        _columnsSalesVolume.put("mtdTotalQtyChange", new TableInfo.Column("mtdTotalQtyChange", "TEXT", false, 0));
        _columnsSalesVolume.put("ytdTotalQtyThis", new TableInfo.Column("ytdTotalQtyThis", "TEXT", false, 0));
        _columnsSalesVolume.put("ytdTotalQtyLast", new TableInfo.Column("ytdTotalQtyLast", "TEXT", false, 0));
        _columnsSalesVolume.put("ytdTotalQtyChange", new TableInfo.Column("ytdTotalQtyChange", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesVolume = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesVolume = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesVolume = new TableInfo("SalesVolume", _columnsSalesVolume, _foreignKeysSalesVolume, _indicesSalesVolume);
        final TableInfo _existingSalesVolume = TableInfo.read(_db, "SalesVolume");
        if (! _infoSalesVolume.equals(_existingSalesVolume)) {
          throw new IllegalStateException("Migration didn't properly handle SalesVolume(za.co.draratia.app.abidirect.beans.db.SalesVolume).\n"
                  + " Expected:\n" + _infoSalesVolume + "\n"
                  + " Found:\n" + _existingSalesVolume);
        }
        // Expected Session: 14 columns. district, loginTime, logoutTime,
        // vehicleRegistrationIndicator and salesTarget are not-null integers.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(14);
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSession.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSession.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsSession.put("cell", new TableInfo.Column("cell", "TEXT", false, 0));
        _columnsSession.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsSession.put("employeeNumber", new TableInfo.Column("employeeNumber", "TEXT", false, 0));
        _columnsSession.put("motNumber", new TableInfo.Column("motNumber", "TEXT", false, 0));
        _columnsSession.put("district", new TableInfo.Column("district", "INTEGER", true, 0));
        _columnsSession.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSession.put("channel", new TableInfo.Column("channel", "TEXT", false, 0));
        _columnsSession.put("loginTime", new TableInfo.Column("loginTime", "INTEGER", true, 0));
        _columnsSession.put("logoutTime", new TableInfo.Column("logoutTime", "INTEGER", true, 0));
        _columnsSession.put("vehicleRegistrationIndicator", new TableInfo.Column("vehicleRegistrationIndicator", "INTEGER", true, 0));
        _columnsSession.put("salesTarget", new TableInfo.Column("salesTarget", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("Session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "Session");
        if (! _infoSession.equals(_existingSession)) {
          throw new IllegalStateException("Migration didn't properly handle Session(za.co.draratia.app.abidirect.beans.db.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // Expected SessionChecklist: compulsory is a not-null INTEGER here, not TEXT as in
        // Checklist.
        final HashMap<String, TableInfo.Column> _columnsSessionChecklist = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSessionChecklist.put("checklistId", new TableInfo.Column("checklistId", "INTEGER", true, 0));
        _columnsSessionChecklist.put("compulsory", new TableInfo.Column("compulsory", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionChecklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionChecklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionChecklist = new TableInfo("SessionChecklist", _columnsSessionChecklist, _foreignKeysSessionChecklist, _indicesSessionChecklist);
        final TableInfo _existingSessionChecklist = TableInfo.read(_db, "SessionChecklist");
        if (! _infoSessionChecklist.equals(_existingSessionChecklist)) {
          throw new IllegalStateException("Migration didn't properly handle SessionChecklist(za.co.draratia.app.abidirect.beans.db.SessionChecklist).\n"
                  + " Expected:\n" + _infoSessionChecklist + "\n"
                  + " Found:\n" + _existingSessionChecklist);
        }
        // Expected StockTakeHistory: quantity and account are not null; productCode may be NULL.
        final HashMap<String, TableInfo.Column> _columnsStockTakeHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsStockTakeHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStockTakeHistory.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsStockTakeHistory.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsStockTakeHistory.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockTakeHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockTakeHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStockTakeHistory = new TableInfo("StockTakeHistory", _columnsStockTakeHistory, _foreignKeysStockTakeHistory, _indicesStockTakeHistory);
        final TableInfo _existingStockTakeHistory = TableInfo.read(_db, "StockTakeHistory");
        if (! _infoStockTakeHistory.equals(_existingStockTakeHistory)) {
          throw new IllegalStateException("Migration didn't properly handle StockTakeHistory(za.co.draratia.app.abidirect.beans.db.StockTakeHistory).\n"
                  + " Expected:\n" + _infoStockTakeHistory + "\n"
                  + " Found:\n" + _existingStockTakeHistory);
        }
        // Expected StockTakeHistoryView: 4 columns, put into the map in the table's own declared
        // order.
        final HashMap<String, TableInfo.Column> _columnsStockTakeHistoryView = new HashMap<String, TableInfo.Column>(4);
        _columnsStockTakeHistoryView.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        // id still gets primary-key position 1, though it is the second column put.
        _columnsStockTakeHistoryView.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStockTakeHistoryView.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
        _columnsStockTakeHistoryView.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockTakeHistoryView = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockTakeHistoryView = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStockTakeHistoryView = new TableInfo("StockTakeHistoryView", _columnsStockTakeHistoryView, _foreignKeysStockTakeHistoryView, _indicesStockTakeHistoryView);
        final TableInfo _existingStockTakeHistoryView = TableInfo.read(_db, "StockTakeHistoryView");
        if (! _infoStockTakeHistoryView.equals(_existingStockTakeHistoryView)) {
          throw new IllegalStateException("Migration didn't properly handle StockTakeHistoryView(za.co.draratia.app.abidirect.beans.db.StockTakeHistoryView).\n"
                  + " Expected:\n" + _infoStockTakeHistoryView + "\n"
                  + " Found:\n" + _existingStockTakeHistoryView);
        }
        // Expected Sync: account and timestamp are not-null integers; method and json are nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsSync = new HashMap<String, TableInfo.Column>(5);
        _columnsSync.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSync.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsSync.put("method", new TableInfo.Column("method", "TEXT", false, 0));
        _columnsSync.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsSync.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSync = new TableInfo("Sync", _columnsSync, _foreignKeysSync, _indicesSync);
        final TableInfo _existingSync = TableInfo.read(_db, "Sync");
        if (! _infoSync.equals(_existingSync)) {
          throw new IllegalStateException("Migration didn't properly handle Sync(za.co.draratia.app.abidirect.beans.db.Sync).\n"
                  + " Expected:\n" + _infoSync + "\n"
                  + " Found:\n" + _existingSync);
        }
        // Expected TagNumber: account is not null; tag_number and tag_description are nullable.
        final HashMap<String, TableInfo.Column> _columnsTagNumber = new HashMap<String, TableInfo.Column>(4);
        _columnsTagNumber.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTagNumber.put("tag_number", new TableInfo.Column("tag_number", "TEXT", false, 0));
        _columnsTagNumber.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsTagNumber.put("tag_description", new TableInfo.Column("tag_description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagNumber = new TableInfo("TagNumber", _columnsTagNumber, _foreignKeysTagNumber, _indicesTagNumber);
        final TableInfo _existingTagNumber = TableInfo.read(_db, "TagNumber");
        if (! _infoTagNumber.equals(_existingTagNumber)) {
          throw new IllegalStateException("Migration didn't properly handle TagNumber(za.co.draratia.app.abidirect.beans.db.TagNumber).\n"
                  + " Expected:\n" + _infoTagNumber + "\n"
                  + " Found:\n" + _existingTagNumber);
        }
        // Expected TurnAroundTime: all three data columns nullable TEXT, including account.
        final HashMap<String, TableInfo.Column> _columnsTurnAroundTime = new HashMap<String, TableInfo.Column>(4);
        _columnsTurnAroundTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTurnAroundTime.put("ytdInMinutes", new TableInfo.Column("ytdInMinutes", "TEXT", false, 0));
        _columnsTurnAroundTime.put("mostRecent", new TableInfo.Column("mostRecent", "TEXT", false, 0));
        _columnsTurnAroundTime.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTurnAroundTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTurnAroundTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTurnAroundTime = new TableInfo("TurnAroundTime", _columnsTurnAroundTime, _foreignKeysTurnAroundTime, _indicesTurnAroundTime);
        final TableInfo _existingTurnAroundTime = TableInfo.read(_db, "TurnAroundTime");
        if (! _infoTurnAroundTime.equals(_existingTurnAroundTime)) {
          throw new IllegalStateException("Migration didn't properly handle TurnAroundTime(za.co.draratia.app.abidirect.beans.db.TurnAroundTime).\n"
                  + " Expected:\n" + _infoTurnAroundTime + "\n"
                  + " Found:\n" + _existingTurnAroundTime);
        }
        // Expected Ullage: orderId and quantity are not null; productCode and reasonCode are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsUllage = new HashMap<String, TableInfo.Column>(5);
        _columnsUllage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUllage.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
        _columnsUllage.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
        _columnsUllage.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsUllage.put("reasonCode", new TableInfo.Column("reasonCode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUllage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUllage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUllage = new TableInfo("Ullage", _columnsUllage, _foreignKeysUllage, _indicesUllage);
        final TableInfo _existingUllage = TableInfo.read(_db, "Ullage");
        if (! _infoUllage.equals(_existingUllage)) {
          throw new IllegalStateException("Migration didn't properly handle Ullage(za.co.draratia.app.abidirect.beans.db.Ullage).\n"
                  + " Expected:\n" + _infoUllage + "\n"
                  + " Found:\n" + _existingUllage);
        }
        // Expected VerificationHistory: 6 columns, with account, count and countDone not null.
        final HashMap<String, TableInfo.Column> _columnsVerificationHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsVerificationHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVerificationHistory.put("account", new TableInfo.Column("account", "INTEGER", true, 0));
        _columnsVerificationHistory.put("tagNumber", new TableInfo.Column("tagNumber", "TEXT", false, 0));
        _columnsVerificationHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsVerificationHistory.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsVerificationHistory.put("countDone", new TableInfo.Column("countDone", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerificationHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVerificationHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerificationHistory = new TableInfo("VerificationHistory", _columnsVerificationHistory, _foreignKeysVerificationHistory, _indicesVerificationHistory);
        final TableInfo _existingVerificationHistory = TableInfo.read(_db, "VerificationHistory");
        if (! _infoVerificationHistory.equals(_existingVerificationHistory)) {
          throw new IllegalStateException("Migration didn't properly handle VerificationHistory(za.co.draratia.app.abidirect.beans.db.VerificationHistory).\n"
                  + " Expected:\n" + _infoVerificationHistory + "\n"
                  + " Found:\n" + _existingVerificationHistory);
        }
        // Expected FormAnswers: checklist_id is a not-null integer and description nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsFormAnswers = new HashMap<String, TableInfo.Column>(3);
        _columnsFormAnswers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFormAnswers.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
        _columnsFormAnswers.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormAnswers = new TableInfo("FormAnswers", _columnsFormAnswers, _foreignKeysFormAnswers, _indicesFormAnswers);
        final TableInfo _existingFormAnswers = TableInfo.read(_db, "FormAnswers");
        if (! _infoFormAnswers.equals(_existingFormAnswers)) {
          // This message names a class from a different package than the earlier tables; only the
          // text differs, not the check.
          throw new IllegalStateException("Migration didn't properly handle FormAnswers(za.co.draratia.app.abidirect.los_model.FormAnswers).\n"
                  + " Expected:\n" + _infoFormAnswers + "\n"
                  + " Found:\n" + _existingFormAnswers);
        }
        // Expected LOS: account, link and name are all nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsLOS = new HashMap<String, TableInfo.Column>(4);
        _columnsLOS.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLOS.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsLOS.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsLOS.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOS = new TableInfo("LOS", _columnsLOS, _foreignKeysLOS, _indicesLOS);
        final TableInfo _existingLOS = TableInfo.read(_db, "LOS");
        if (! _infoLOS.equals(_existingLOS)) {
          throw new IllegalStateException("Migration didn't properly handle LOS(za.co.draratia.app.abidirect.los_model.LOS).\n"
                  + " Expected:\n" + _infoLOS + "\n"
                  + " Found:\n" + _existingLOS);
        }
        // Expected LOSChecklist: default_all_customers and class_of_trade are not-null integers;
        // the two dates are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsLOSChecklist = new HashMap<String, TableInfo.Column>(6);
        _columnsLOSChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLOSChecklist.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsLOSChecklist.put("default_all_customers", new TableInfo.Column("default_all_customers", "INTEGER", true, 0));
        _columnsLOSChecklist.put("class_of_trade", new TableInfo.Column("class_of_trade", "INTEGER", true, 0));
        _columnsLOSChecklist.put("effective_date", new TableInfo.Column("effective_date", "TEXT", false, 0));
        _columnsLOSChecklist.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOSChecklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOSChecklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOSChecklist = new TableInfo("LOSChecklist", _columnsLOSChecklist, _foreignKeysLOSChecklist, _indicesLOSChecklist);
        final TableInfo _existingLOSChecklist = TableInfo.read(_db, "LOSChecklist");
        if (! _infoLOSChecklist.equals(_existingLOSChecklist)) {
          throw new IllegalStateException("Migration didn't properly handle LOSChecklist(za.co.draratia.app.abidirect.los_model.LOSChecklist).\n"
                  + " Expected:\n" + _infoLOSChecklist + "\n"
                  + " Found:\n" + _existingLOSChecklist);
        }
        // Expected LOSChecklistItem: 5 columns, with checklist_id, ordering and mandatory not
        // null.
        final HashMap<String, TableInfo.Column> _columnsLOSChecklistItem = new HashMap<String, TableInfo.Column>(5);
        _columnsLOSChecklistItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLOSChecklistItem.put("checklist_id", new TableInfo.Column("checklist_id", "INTEGER", true, 0));
        _columnsLOSChecklistItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsLOSChecklistItem.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0));
        _columnsLOSChecklistItem.put("mandatory", new TableInfo.Column("mandatory", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOSChecklistItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOSChecklistItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOSChecklistItem = new TableInfo("LOSChecklistItem", _columnsLOSChecklistItem, _foreignKeysLOSChecklistItem, _indicesLOSChecklistItem);
        final TableInfo _existingLOSChecklistItem = TableInfo.read(_db, "LOSChecklistItem");
        if (! _infoLOSChecklistItem.equals(_existingLOSChecklistItem)) {
          throw new IllegalStateException("Migration didn't properly handle LOSChecklistItem(za.co.draratia.app.abidirect.los_model.LOSChecklistItem).\n"
                  + " Expected:\n" + _infoLOSChecklistItem + "\n"
                  + " Found:\n" + _existingLOSChecklistItem);
        }
        // Expected LOSChecklistOption: checklist_item_id and ordering are not null; the two
        // descriptions may be NULL.
        final HashMap<String, TableInfo.Column> _columnsLOSChecklistOption = new HashMap<String, TableInfo.Column>(5);
        _columnsLOSChecklistOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLOSChecklistOption.put("checklist_item_id", new TableInfo.Column("checklist_item_id", "INTEGER", true, 0));
        _columnsLOSChecklistOption.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsLOSChecklistOption.put("option_description", new TableInfo.Column("option_description", "TEXT", false, 0));
        _columnsLOSChecklistOption.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOSChecklistOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOSChecklistOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOSChecklistOption = new TableInfo("LOSChecklistOption", _columnsLOSChecklistOption, _foreignKeysLOSChecklistOption, _indicesLOSChecklistOption);
        final TableInfo _existingLOSChecklistOption = TableInfo.read(_db, "LOSChecklistOption");
        if (! _infoLOSChecklistOption.equals(_existingLOSChecklistOption)) {
          throw new IllegalStateException("Migration didn't properly handle LOSChecklistOption(za.co.draratia.app.abidirect.los_model.LOSChecklistOption).\n"
                  + " Expected:\n" + _infoLOSChecklistOption + "\n"
                  + " Found:\n" + _existingLOSChecklistOption);
        }
        // Expected LOSMedia: 7 columns, with door_count and class_of_trade_id the not-null
        // integers.
        final HashMap<String, TableInfo.Column> _columnsLOSMedia = new HashMap<String, TableInfo.Column>(7);
        _columnsLOSMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLOSMedia.put("door_count", new TableInfo.Column("door_count", "INTEGER", true, 0));
        _columnsLOSMedia.put("class_of_trade_id", new TableInfo.Column("class_of_trade_id", "INTEGER", true, 0));
        _columnsLOSMedia.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0));
        _columnsLOSMedia.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0));
        _columnsLOSMedia.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsLOSMedia.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOSMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOSMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOSMedia = new TableInfo("LOSMedia", _columnsLOSMedia, _foreignKeysLOSMedia, _indicesLOSMedia);
        final TableInfo _existingLOSMedia = TableInfo.read(_db, "LOSMedia");
        if (! _infoLOSMedia.equals(_existingLOSMedia)) {
          throw new IllegalStateException("Migration didn't properly handle LOSMedia(za.co.draratia.app.abidirect.los_model.LOSMedia).\n"
                  + " Expected:\n" + _infoLOSMedia + "\n"
                  + " Found:\n" + _existingLOSMedia);
        }
        // Expected Y_BSA_SD_EXCP613A: 10 columns, every one but id nullable TEXT. The local
        // variable names drop the underscores; the table string keeps them.
        final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP613A = new HashMap<String, TableInfo.Column>(10);
        _columnsYBSASDEXCP613A.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYBSASDEXCP613A.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
        _columnsYBSASDEXCP613A.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
        _columnsYBSASDEXCP613A.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYBSASDEXCP613A.put("LGORT", new TableInfo.Column("LGORT", "TEXT", false, 0));
        _columnsYBSASDEXCP613A.put("PARNR_NAGRP", new TableInfo.Column("PARNR_NAGRP", "TEXT", false, 0));
        _columnsYBSASDEXCP613A.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYBSASDEXCP613A.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYBSASDEXCP613A.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYBSASDEXCP613A.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP613A = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYBSASDEXCP613A = new HashSet<TableInfo.Index>(1);
        // Six-column index in this exact order, MATNR first. A migration that builds the index
        // over the same columns in table order fails, because the lists differ.
        _indicesYBSASDEXCP613A.add(new TableInfo.Index("index_Y_BSA_SD_EXCP613A_MATNR_KVEWE_KOTABNR_SPART_LGORT_PARNR_NAGRP", true, Arrays.asList("MATNR","KVEWE","KOTABNR","SPART","LGORT","PARNR_NAGRP")));
        final TableInfo _infoYBSASDEXCP613A = new TableInfo("Y_BSA_SD_EXCP613A", _columnsYBSASDEXCP613A, _foreignKeysYBSASDEXCP613A, _indicesYBSASDEXCP613A);
        final TableInfo _existingYBSASDEXCP613A = TableInfo.read(_db, "Y_BSA_SD_EXCP613A");
        if (! _infoYBSASDEXCP613A.equals(_existingYBSASDEXCP613A)) {
          throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP613A(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP613A).\n"
                  + " Expected:\n" + _infoYBSASDEXCP613A + "\n"
                  + " Found:\n" + _existingYBSASDEXCP613A);
        }
        // Expected Y_BSA_SD_EXCP620A: 10 columns, all nullable TEXT after id.
        final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP620A = new HashMap<String, TableInfo.Column>(10);
        _columnsYBSASDEXCP620A.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYBSASDEXCP620A.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
        _columnsYBSASDEXCP620A.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620A.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYBSASDEXCP620A.put("NIELS", new TableInfo.Column("NIELS", "TEXT", false, 0));
        _columnsYBSASDEXCP620A.put("VKBUR", new TableInfo.Column("VKBUR", "TEXT", false, 0));
        _columnsYBSASDEXCP620A.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620A.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYBSASDEXCP620A.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYBSASDEXCP620A.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP620A = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYBSASDEXCP620A = new HashSet<TableInfo.Index>(1);
        // Unique key of six columns, ending in VKBUR.
        _indicesYBSASDEXCP620A.add(new TableInfo.Index("index_Y_BSA_SD_EXCP620A_MATNR_KVEWE_KOTABNR_SPART_NIELS_VKBUR", true, Arrays.asList("MATNR","KVEWE","KOTABNR","SPART","NIELS","VKBUR")));
        final TableInfo _infoYBSASDEXCP620A = new TableInfo("Y_BSA_SD_EXCP620A", _columnsYBSASDEXCP620A, _foreignKeysYBSASDEXCP620A, _indicesYBSASDEXCP620A);
        final TableInfo _existingYBSASDEXCP620A = TableInfo.read(_db, "Y_BSA_SD_EXCP620A");
        if (! _infoYBSASDEXCP620A.equals(_existingYBSASDEXCP620A)) {
          throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP620A(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620A).\n"
                  + " Expected:\n" + _infoYBSASDEXCP620A + "\n"
                  + " Found:\n" + _existingYBSASDEXCP620A);
        }
        // Expected Y_BSA_SD_EXCP620B: like 620A, with PRMICSEG in place of VKBUR.
        final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP620B = new HashMap<String, TableInfo.Column>(10);
        _columnsYBSASDEXCP620B.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYBSASDEXCP620B.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
        _columnsYBSASDEXCP620B.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620B.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYBSASDEXCP620B.put("NIELS", new TableInfo.Column("NIELS", "TEXT", false, 0));
        _columnsYBSASDEXCP620B.put("PRMICSEG", new TableInfo.Column("PRMICSEG", "TEXT", false, 0));
        _columnsYBSASDEXCP620B.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620B.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYBSASDEXCP620B.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYBSASDEXCP620B.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP620B = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYBSASDEXCP620B = new HashSet<TableInfo.Index>(1);
        // Unique key ending in PRMICSEG.
        _indicesYBSASDEXCP620B.add(new TableInfo.Index("index_Y_BSA_SD_EXCP620B_MATNR_KVEWE_KOTABNR_SPART_NIELS_PRMICSEG", true, Arrays.asList("MATNR","KVEWE","KOTABNR","SPART","NIELS","PRMICSEG")));
        final TableInfo _infoYBSASDEXCP620B = new TableInfo("Y_BSA_SD_EXCP620B", _columnsYBSASDEXCP620B, _foreignKeysYBSASDEXCP620B, _indicesYBSASDEXCP620B);
        final TableInfo _existingYBSASDEXCP620B = TableInfo.read(_db, "Y_BSA_SD_EXCP620B");
        if (! _infoYBSASDEXCP620B.equals(_existingYBSASDEXCP620B)) {
          throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP620B(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620B).\n"
                  + " Expected:\n" + _infoYBSASDEXCP620B + "\n"
                  + " Found:\n" + _existingYBSASDEXCP620B);
        }
        // Expected Y_BSA_SD_EXCP620C: 11 columns, one more than its siblings, so the map capacity
        // is 11.
        final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP620C = new HashMap<String, TableInfo.Column>(11);
        _columnsYBSASDEXCP620C.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYBSASDEXCP620C.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
        _columnsYBSASDEXCP620C.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620C.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYBSASDEXCP620C.put("NIELS", new TableInfo.Column("NIELS", "TEXT", false, 0));
        _columnsYBSASDEXCP620C.put("PRMICSEG", new TableInfo.Column("PRMICSEG", "TEXT", false, 0));
        _columnsYBSASDEXCP620C.put("VKBUR", new TableInfo.Column("VKBUR", "TEXT", false, 0));
        _columnsYBSASDEXCP620C.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620C.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYBSASDEXCP620C.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYBSASDEXCP620C.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP620C = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYBSASDEXCP620C = new HashSet<TableInfo.Index>(1);
        // Seven-column unique index, ending in PRMICSEG and then VKBUR.
        _indicesYBSASDEXCP620C.add(new TableInfo.Index("index_Y_BSA_SD_EXCP620C_MATNR_KVEWE_KOTABNR_SPART_NIELS_PRMICSEG_VKBUR", true, Arrays.asList("MATNR","KVEWE","KOTABNR","SPART","NIELS","PRMICSEG","VKBUR")));
        final TableInfo _infoYBSASDEXCP620C = new TableInfo("Y_BSA_SD_EXCP620C", _columnsYBSASDEXCP620C, _foreignKeysYBSASDEXCP620C, _indicesYBSASDEXCP620C);
        final TableInfo _existingYBSASDEXCP620C = TableInfo.read(_db, "Y_BSA_SD_EXCP620C");
        if (! _infoYBSASDEXCP620C.equals(_existingYBSASDEXCP620C)) {
          throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP620C(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620C).\n"
                  + " Expected:\n" + _infoYBSASDEXCP620C + "\n"
                  + " Found:\n" + _existingYBSASDEXCP620C);
        }
        // Expected Y_BSA_SD_EXCP620D: 10 columns with CHANNEL as the varying one.
        final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP620D = new HashMap<String, TableInfo.Column>(10);
        _columnsYBSASDEXCP620D.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYBSASDEXCP620D.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
        _columnsYBSASDEXCP620D.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620D.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYBSASDEXCP620D.put("NIELS", new TableInfo.Column("NIELS", "TEXT", false, 0));
        _columnsYBSASDEXCP620D.put("CHANNEL", new TableInfo.Column("CHANNEL", "TEXT", false, 0));
        _columnsYBSASDEXCP620D.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620D.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYBSASDEXCP620D.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYBSASDEXCP620D.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP620D = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYBSASDEXCP620D = new HashSet<TableInfo.Index>(1);
        // Unique key ending in CHANNEL.
        _indicesYBSASDEXCP620D.add(new TableInfo.Index("index_Y_BSA_SD_EXCP620D_MATNR_KVEWE_KOTABNR_SPART_NIELS_CHANNEL", true, Arrays.asList("MATNR","KVEWE","KOTABNR","SPART","NIELS","CHANNEL")));
        final TableInfo _infoYBSASDEXCP620D = new TableInfo("Y_BSA_SD_EXCP620D", _columnsYBSASDEXCP620D, _foreignKeysYBSASDEXCP620D, _indicesYBSASDEXCP620D);
        final TableInfo _existingYBSASDEXCP620D = TableInfo.read(_db, "Y_BSA_SD_EXCP620D");
        if (! _infoYBSASDEXCP620D.equals(_existingYBSASDEXCP620D)) {
          throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP620D(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620D).\n"
                  + " Expected:\n" + _infoYBSASDEXCP620D + "\n"
                  + " Found:\n" + _existingYBSASDEXCP620D);
        }
        // Expected Y_BSA_SD_EXCP620E: 10 columns with PARNR_NAGRP as the varying one.
        final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP620E = new HashMap<String, TableInfo.Column>(10);
        _columnsYBSASDEXCP620E.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYBSASDEXCP620E.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
        _columnsYBSASDEXCP620E.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620E.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYBSASDEXCP620E.put("NIELS", new TableInfo.Column("NIELS", "TEXT", false, 0));
        _columnsYBSASDEXCP620E.put("PARNR_NAGRP", new TableInfo.Column("PARNR_NAGRP", "TEXT", false, 0));
        _columnsYBSASDEXCP620E.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620E.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYBSASDEXCP620E.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYBSASDEXCP620E.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP620E = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYBSASDEXCP620E = new HashSet<TableInfo.Index>(1);
        // Unique key ending in PARNR_NAGRP.
        _indicesYBSASDEXCP620E.add(new TableInfo.Index("index_Y_BSA_SD_EXCP620E_MATNR_KVEWE_KOTABNR_SPART_NIELS_PARNR_NAGRP", true, Arrays.asList("MATNR","KVEWE","KOTABNR","SPART","NIELS","PARNR_NAGRP")));
        final TableInfo _infoYBSASDEXCP620E = new TableInfo("Y_BSA_SD_EXCP620E", _columnsYBSASDEXCP620E, _foreignKeysYBSASDEXCP620E, _indicesYBSASDEXCP620E);
        final TableInfo _existingYBSASDEXCP620E = TableInfo.read(_db, "Y_BSA_SD_EXCP620E");
        if (! _infoYBSASDEXCP620E.equals(_existingYBSASDEXCP620E)) {
          throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP620E(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620E).\n"
                  + " Expected:\n" + _infoYBSASDEXCP620E + "\n"
                  + " Found:\n" + _existingYBSASDEXCP620E);
        }
        // Expected Y_BSA_SD_EXCP620F: 10 columns with PARNR_REGRP as the varying one.
        final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP620F = new HashMap<String, TableInfo.Column>(10);
        _columnsYBSASDEXCP620F.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYBSASDEXCP620F.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
        _columnsYBSASDEXCP620F.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620F.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYBSASDEXCP620F.put("NIELS", new TableInfo.Column("NIELS", "TEXT", false, 0));
        _columnsYBSASDEXCP620F.put("PARNR_REGRP", new TableInfo.Column("PARNR_REGRP", "TEXT", false, 0));
        _columnsYBSASDEXCP620F.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620F.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYBSASDEXCP620F.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYBSASDEXCP620F.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP620F = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYBSASDEXCP620F = new HashSet<TableInfo.Index>(1);
        // Unique key ending in PARNR_REGRP.
        _indicesYBSASDEXCP620F.add(new TableInfo.Index("index_Y_BSA_SD_EXCP620F_MATNR_KVEWE_KOTABNR_SPART_NIELS_PARNR_REGRP", true, Arrays.asList("MATNR","KVEWE","KOTABNR","SPART","NIELS","PARNR_REGRP")));
        final TableInfo _infoYBSASDEXCP620F = new TableInfo("Y_BSA_SD_EXCP620F", _columnsYBSASDEXCP620F, _foreignKeysYBSASDEXCP620F, _indicesYBSASDEXCP620F);
        final TableInfo _existingYBSASDEXCP620F = TableInfo.read(_db, "Y_BSA_SD_EXCP620F");
        if (! _infoYBSASDEXCP620F.equals(_existingYBSASDEXCP620F)) {
          throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP620F(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620F).\n"
                  + " Expected:\n" + _infoYBSASDEXCP620F + "\n"
                  + " Found:\n" + _existingYBSASDEXCP620F);
        }
        // Expected Y_BSA_SD_EXCP_613. The local variable name matches the 613A one except for the
        // final A, but the table string has the underscore.
        final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP613 = new HashMap<String, TableInfo.Column>(10);
        _columnsYBSASDEXCP613.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYBSASDEXCP613.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
        _columnsYBSASDEXCP613.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
        _columnsYBSASDEXCP613.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYBSASDEXCP613.put("LGORT", new TableInfo.Column("LGORT", "TEXT", false, 0));
        _columnsYBSASDEXCP613.put("KUNNR", new TableInfo.Column("KUNNR", "TEXT", false, 0));
        _columnsYBSASDEXCP613.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYBSASDEXCP613.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYBSASDEXCP613.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYBSASDEXCP613.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP613 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYBSASDEXCP613 = new HashSet<TableInfo.Index>(1);
        // Unique key ending in LGORT and KUNNR.
        _indicesYBSASDEXCP613.add(new TableInfo.Index("index_Y_BSA_SD_EXCP_613_MATNR_KVEWE_KOTABNR_SPART_LGORT_KUNNR", true, Arrays.asList("MATNR","KVEWE","KOTABNR","SPART","LGORT","KUNNR")));
        final TableInfo _infoYBSASDEXCP613 = new TableInfo("Y_BSA_SD_EXCP_613", _columnsYBSASDEXCP613, _foreignKeysYBSASDEXCP613, _indicesYBSASDEXCP613);
        final TableInfo _existingYBSASDEXCP613 = TableInfo.read(_db, "Y_BSA_SD_EXCP_613");
        if (! _infoYBSASDEXCP613.equals(_existingYBSASDEXCP613)) {
          throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP_613(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_613).\n"
                  + " Expected:\n" + _infoYBSASDEXCP613 + "\n"
                  + " Found:\n" + _existingYBSASDEXCP613);
        }
        // Expected Y_BSA_SD_EXCP_616: 10 columns with VKBUR and KUNNR as the varying ones.
        final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP616 = new HashMap<String, TableInfo.Column>(10);
        _columnsYBSASDEXCP616.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYBSASDEXCP616.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
        _columnsYBSASDEXCP616.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
        _columnsYBSASDEXCP616.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYBSASDEXCP616.put("VKBUR", new TableInfo.Column("VKBUR", "TEXT", false, 0));
        _columnsYBSASDEXCP616.put("KUNNR", new TableInfo.Column("KUNNR", "TEXT", false, 0));
        _columnsYBSASDEXCP616.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYBSASDEXCP616.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYBSASDEXCP616.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYBSASDEXCP616.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP616 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYBSASDEXCP616 = new HashSet<TableInfo.Index>(1);
        // Unique key ending in VKBUR and KUNNR.
        _indicesYBSASDEXCP616.add(new TableInfo.Index("index_Y_BSA_SD_EXCP_616_MATNR_KVEWE_KOTABNR_SPART_VKBUR_KUNNR", true, Arrays.asList("MATNR","KVEWE","KOTABNR","SPART","VKBUR","KUNNR")));
        final TableInfo _infoYBSASDEXCP616 = new TableInfo("Y_BSA_SD_EXCP_616", _columnsYBSASDEXCP616, _foreignKeysYBSASDEXCP616, _indicesYBSASDEXCP616);
        final TableInfo _existingYBSASDEXCP616 = TableInfo.read(_db, "Y_BSA_SD_EXCP_616");
        if (! _infoYBSASDEXCP616.equals(_existingYBSASDEXCP616)) {
          throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP_616(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_616).\n"
                  + " Expected:\n" + _infoYBSASDEXCP616 + "\n"
                  + " Found:\n" + _existingYBSASDEXCP616);
        }
        // Expected Y_BSA_SD_EXCP_620: 10 columns ending the key with KUNNR.
        final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP620 = new HashMap<String, TableInfo.Column>(10);
        _columnsYBSASDEXCP620.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYBSASDEXCP620.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
        _columnsYBSASDEXCP620.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYBSASDEXCP620.put("NIELS", new TableInfo.Column("NIELS", "TEXT", false, 0));
        _columnsYBSASDEXCP620.put("KUNNR", new TableInfo.Column("KUNNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYBSASDEXCP620.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYBSASDEXCP620.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYBSASDEXCP620.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP620 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYBSASDEXCP620 = new HashSet<TableInfo.Index>(1);
        // Unique key ending in KUNNR.
        _indicesYBSASDEXCP620.add(new TableInfo.Index("index_Y_BSA_SD_EXCP_620_MATNR_KVEWE_KOTABNR_SPART_NIELS_KUNNR", true, Arrays.asList("MATNR","KVEWE","KOTABNR","SPART","NIELS","KUNNR")));
        final TableInfo _infoYBSASDEXCP620 = new TableInfo("Y_BSA_SD_EXCP_620", _columnsYBSASDEXCP620, _foreignKeysYBSASDEXCP620, _indicesYBSASDEXCP620);
        final TableInfo _existingYBSASDEXCP620 = TableInfo.read(_db, "Y_BSA_SD_EXCP_620");
        if (! _infoYBSASDEXCP620.equals(_existingYBSASDEXCP620)) {
          throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP_620(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_620).\n"
                  + " Expected:\n" + _infoYBSASDEXCP620 + "\n"
                  + " Found:\n" + _existingYBSASDEXCP620);
        }
        // Expected Y_KOTG612: 9 columns, all nullable TEXT after id. DATBI is put before DATAB,
        // which the name-keyed map ignores.
        final HashMap<String, TableInfo.Column> _columnsYKOTG612 = new HashMap<String, TableInfo.Column>(9);
        _columnsYKOTG612.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYKOTG612.put("KAPPL", new TableInfo.Column("KAPPL", "TEXT", false, 0));
        _columnsYKOTG612.put("KSCHL", new TableInfo.Column("KSCHL", "TEXT", false, 0));
        _columnsYKOTG612.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYKOTG612.put("KUNNR", new TableInfo.Column("KUNNR", "TEXT", false, 0));
        _columnsYKOTG612.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYKOTG612.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYKOTG612.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYKOTG612.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYKOTG612 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYKOTG612 = new HashSet<TableInfo.Index>(1);
        // Five-column unique index ending in KUNNR.
        _indicesYKOTG612.add(new TableInfo.Index("index_Y_KOTG612_MATNR_KAPPL_KSCHL_SPART_KUNNR", true, Arrays.asList("MATNR","KAPPL","KSCHL","SPART","KUNNR")));
        final TableInfo _infoYKOTG612 = new TableInfo("Y_KOTG612", _columnsYKOTG612, _foreignKeysYKOTG612, _indicesYKOTG612);
        final TableInfo _existingYKOTG612 = TableInfo.read(_db, "Y_KOTG612");
        if (! _infoYKOTG612.equals(_existingYKOTG612)) {
          throw new IllegalStateException("Migration didn't properly handle Y_KOTG612(za.co.draratia.app.abidirect.beans.db.Y_KOTG612).\n"
                  + " Expected:\n" + _infoYKOTG612 + "\n"
                  + " Found:\n" + _existingYKOTG612);
        }
        // Expected Y_KOTG613: 9 columns with LGORT as the varying one.
        final HashMap<String, TableInfo.Column> _columnsYKOTG613 = new HashMap<String, TableInfo.Column>(9);
        _columnsYKOTG613.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYKOTG613.put("KAPPL", new TableInfo.Column("KAPPL", "TEXT", false, 0));
        _columnsYKOTG613.put("KSCHL", new TableInfo.Column("KSCHL", "TEXT", false, 0));
        _columnsYKOTG613.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYKOTG613.put("LGORT", new TableInfo.Column("LGORT", "TEXT", false, 0));
        _columnsYKOTG613.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYKOTG613.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYKOTG613.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYKOTG613.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYKOTG613 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYKOTG613 = new HashSet<TableInfo.Index>(1);
        // Unique key ending in LGORT.
        _indicesYKOTG613.add(new TableInfo.Index("index_Y_KOTG613_MATNR_KAPPL_KSCHL_SPART_LGORT", true, Arrays.asList("MATNR","KAPPL","KSCHL","SPART","LGORT")));
        final TableInfo _infoYKOTG613 = new TableInfo("Y_KOTG613", _columnsYKOTG613, _foreignKeysYKOTG613, _indicesYKOTG613);
        final TableInfo _existingYKOTG613 = TableInfo.read(_db, "Y_KOTG613");
        if (! _infoYKOTG613.equals(_existingYKOTG613)) {
          throw new IllegalStateException("Migration didn't properly handle Y_KOTG613(za.co.draratia.app.abidirect.beans.db.Y_KOTG613).\n"
                  + " Expected:\n" + _infoYKOTG613 + "\n"
                  + " Found:\n" + _existingYKOTG613);
        }
        // Expected Y_KOTG616: 9 columns with VKBUR as the varying one.
        final HashMap<String, TableInfo.Column> _columnsYKOTG616 = new HashMap<String, TableInfo.Column>(9);
        _columnsYKOTG616.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYKOTG616.put("KAPPL", new TableInfo.Column("KAPPL", "TEXT", false, 0));
        _columnsYKOTG616.put("KSCHL", new TableInfo.Column("KSCHL", "TEXT", false, 0));
        _columnsYKOTG616.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYKOTG616.put("VKBUR", new TableInfo.Column("VKBUR", "TEXT", false, 0));
        _columnsYKOTG616.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYKOTG616.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYKOTG616.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYKOTG616.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYKOTG616 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYKOTG616 = new HashSet<TableInfo.Index>(1);
        // Unique key ending in VKBUR.
        _indicesYKOTG616.add(new TableInfo.Index("index_Y_KOTG616_MATNR_KAPPL_KSCHL_SPART_VKBUR", true, Arrays.asList("MATNR","KAPPL","KSCHL","SPART","VKBUR")));
        final TableInfo _infoYKOTG616 = new TableInfo("Y_KOTG616", _columnsYKOTG616, _foreignKeysYKOTG616, _indicesYKOTG616);
        final TableInfo _existingYKOTG616 = TableInfo.read(_db, "Y_KOTG616");
        if (! _infoYKOTG616.equals(_existingYKOTG616)) {
          throw new IllegalStateException("Migration didn't properly handle Y_KOTG616(za.co.draratia.app.abidirect.beans.db.Y_KOTG616).\n"
                  + " Expected:\n" + _infoYKOTG616 + "\n"
                  + " Found:\n" + _existingYKOTG616);
        }
        // Expected Y_KOTG620: 9 columns; it is checked before Y_KOTG617, following creation order.
        final HashMap<String, TableInfo.Column> _columnsYKOTG620 = new HashMap<String, TableInfo.Column>(9);
        _columnsYKOTG620.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYKOTG620.put("KAPPL", new TableInfo.Column("KAPPL", "TEXT", false, 0));
        _columnsYKOTG620.put("KSCHL", new TableInfo.Column("KSCHL", "TEXT", false, 0));
        _columnsYKOTG620.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYKOTG620.put("NIELS", new TableInfo.Column("NIELS", "TEXT", false, 0));
        _columnsYKOTG620.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYKOTG620.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYKOTG620.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYKOTG620.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYKOTG620 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYKOTG620 = new HashSet<TableInfo.Index>(1);
        // Five-column unique key led by MATNR.
        _indicesYKOTG620.add(new TableInfo.Index("index_Y_KOTG620_MATNR_KAPPL_KSCHL_SPART_NIELS", true, Arrays.asList("MATNR","KAPPL","KSCHL","SPART","NIELS")));
        final TableInfo _infoYKOTG620 = new TableInfo("Y_KOTG620", _columnsYKOTG620, _foreignKeysYKOTG620, _indicesYKOTG620);
        final TableInfo _existingYKOTG620 = TableInfo.read(_db, "Y_KOTG620");
        if (! _infoYKOTG620.equals(_existingYKOTG620)) {
          throw new IllegalStateException("Migration didn't properly handle Y_KOTG620(za.co.draratia.app.abidirect.beans.db.Y_KOTG620).\n"
                  + " Expected:\n" + _infoYKOTG620 + "\n"
                  + " Found:\n" + _existingYKOTG620);
        }
        // Expected Y_KOTG617: 9 columns with PARNR_NAGRP as the varying one.
        final HashMap<String, TableInfo.Column> _columnsYKOTG617 = new HashMap<String, TableInfo.Column>(9);
        _columnsYKOTG617.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYKOTG617.put("KAPPL", new TableInfo.Column("KAPPL", "TEXT", false, 0));
        _columnsYKOTG617.put("KSCHL", new TableInfo.Column("KSCHL", "TEXT", false, 0));
        _columnsYKOTG617.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYKOTG617.put("PARNR_NAGRP", new TableInfo.Column("PARNR_NAGRP", "TEXT", false, 0));
        _columnsYKOTG617.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYKOTG617.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYKOTG617.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYKOTG617.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYKOTG617 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYKOTG617 = new HashSet<TableInfo.Index>(1);
        // Unique key ending in PARNR_NAGRP.
        _indicesYKOTG617.add(new TableInfo.Index("index_Y_KOTG617_MATNR_KAPPL_KSCHL_SPART_PARNR_NAGRP", true, Arrays.asList("MATNR","KAPPL","KSCHL","SPART","PARNR_NAGRP")));
        final TableInfo _infoYKOTG617 = new TableInfo("Y_KOTG617", _columnsYKOTG617, _foreignKeysYKOTG617, _indicesYKOTG617);
        final TableInfo _existingYKOTG617 = TableInfo.read(_db, "Y_KOTG617");
        if (! _infoYKOTG617.equals(_existingYKOTG617)) {
          throw new IllegalStateException("Migration didn't properly handle Y_KOTG617(za.co.draratia.app.abidirect.beans.db.Y_KOTG617).\n"
                  + " Expected:\n" + _infoYKOTG617 + "\n"
                  + " Found:\n" + _existingYKOTG617);
        }
        // Expected ProductLayerTemp: the same six columns and flags as ProductLayer, checked as a
        // separate table.
        final HashMap<String, TableInfo.Column> _columnsProductLayerTemp = new HashMap<String, TableInfo.Column>(6);
        _columnsProductLayerTemp.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductLayerTemp.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0));
        _columnsProductLayerTemp.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsProductLayerTemp.put("layers", new TableInfo.Column("layers", "INTEGER", true, 0));
        _columnsProductLayerTemp.put("group", new TableInfo.Column("group", "INTEGER", true, 0));
        _columnsProductLayerTemp.put("material_group_id", new TableInfo.Column("material_group_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductLayerTemp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductLayerTemp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductLayerTemp = new TableInfo("ProductLayerTemp", _columnsProductLayerTemp, _foreignKeysProductLayerTemp, _indicesProductLayerTemp);
        final TableInfo _existingProductLayerTemp = TableInfo.read(_db, "ProductLayerTemp");
        if (! _infoProductLayerTemp.equals(_existingProductLayerTemp)) {
          throw new IllegalStateException("Migration didn't properly handle ProductLayerTemp(za.co.draratia.app.abidirect.beans.db.ProductLayerTemp).\n"
                  + " Expected:\n" + _infoProductLayerTemp + "\n"
                  + " Found:\n" + _existingProductLayerTemp);
        }
        // Expected Y_KOTG618: 9 columns with WERKS as the varying one.
        final HashMap<String, TableInfo.Column> _columnsYKOTG618 = new HashMap<String, TableInfo.Column>(9);
        _columnsYKOTG618.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYKOTG618.put("KAPPL", new TableInfo.Column("KAPPL", "TEXT", false, 0));
        _columnsYKOTG618.put("KSCHL", new TableInfo.Column("KSCHL", "TEXT", false, 0));
        _columnsYKOTG618.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYKOTG618.put("WERKS", new TableInfo.Column("WERKS", "TEXT", false, 0));
        _columnsYKOTG618.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYKOTG618.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYKOTG618.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYKOTG618.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYKOTG618 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYKOTG618 = new HashSet<TableInfo.Index>(1);
        // Unique key ending in WERKS.
        _indicesYKOTG618.add(new TableInfo.Index("index_Y_KOTG618_MATNR_KAPPL_KSCHL_SPART_WERKS", true, Arrays.asList("MATNR","KAPPL","KSCHL","SPART","WERKS")));
        final TableInfo _infoYKOTG618 = new TableInfo("Y_KOTG618", _columnsYKOTG618, _foreignKeysYKOTG618, _indicesYKOTG618);
        final TableInfo _existingYKOTG618 = TableInfo.read(_db, "Y_KOTG618");
        if (! _infoYKOTG618.equals(_existingYKOTG618)) {
          throw new IllegalStateException("Migration didn't properly handle Y_KOTG618(za.co.draratia.app.abidirect.beans.db.Y_KOTG618).\n"
                  + " Expected:\n" + _infoYKOTG618 + "\n"
                  + " Found:\n" + _existingYKOTG618);
        }
        // Expected Y_BSA_SD_EXCP_618: 10 columns with WERKS and KUNNR as the varying ones.
        final HashMap<String, TableInfo.Column> _columnsYBSASDEXCP618 = new HashMap<String, TableInfo.Column>(10);
        _columnsYBSASDEXCP618.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYBSASDEXCP618.put("KVEWE", new TableInfo.Column("KVEWE", "TEXT", false, 0));
        _columnsYBSASDEXCP618.put("KOTABNR", new TableInfo.Column("KOTABNR", "TEXT", false, 0));
        _columnsYBSASDEXCP618.put("SPART", new TableInfo.Column("SPART", "TEXT", false, 0));
        _columnsYBSASDEXCP618.put("WERKS", new TableInfo.Column("WERKS", "TEXT", false, 0));
        _columnsYBSASDEXCP618.put("KUNNR", new TableInfo.Column("KUNNR", "TEXT", false, 0));
        _columnsYBSASDEXCP618.put("MATNR", new TableInfo.Column("MATNR", "TEXT", false, 0));
        _columnsYBSASDEXCP618.put("DATAB", new TableInfo.Column("DATAB", "TEXT", false, 0));
        _columnsYBSASDEXCP618.put("DATBI", new TableInfo.Column("DATBI", "TEXT", false, 0));
        _columnsYBSASDEXCP618.put("LOAD_DT", new TableInfo.Column("LOAD_DT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYBSASDEXCP618 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYBSASDEXCP618 = new HashSet<TableInfo.Index>(1);
        // Unique key ending in WERKS and KUNNR.
        _indicesYBSASDEXCP618.add(new TableInfo.Index("index_Y_BSA_SD_EXCP_618_MATNR_KVEWE_KOTABNR_SPART_WERKS_KUNNR", true, Arrays.asList("MATNR","KVEWE","KOTABNR","SPART","WERKS","KUNNR")));
        final TableInfo _infoYBSASDEXCP618 = new TableInfo("Y_BSA_SD_EXCP_618", _columnsYBSASDEXCP618, _foreignKeysYBSASDEXCP618, _indicesYBSASDEXCP618);
        final TableInfo _existingYBSASDEXCP618 = TableInfo.read(_db, "Y_BSA_SD_EXCP_618");
        if (! _infoYBSASDEXCP618.equals(_existingYBSASDEXCP618)) {
          throw new IllegalStateException("Migration didn't properly handle Y_BSA_SD_EXCP_618(za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_618).\n"
                  + " Expected:\n" + _infoYBSASDEXCP618 + "\n"
                  + " Found:\n" + _existingYBSASDEXCP618);
        }
        // Expected CoolerCoding: a caller-settable key and two nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsCoolerCoding = new HashMap<String, TableInfo.Column>(3);
        _columnsCoolerCoding.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCoolerCoding.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsCoolerCoding.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoolerCoding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoolerCoding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoolerCoding = new TableInfo("CoolerCoding", _columnsCoolerCoding, _foreignKeysCoolerCoding, _indicesCoolerCoding);
        final TableInfo _existingCoolerCoding = TableInfo.read(_db, "CoolerCoding");
        // Last table checked. Returning normally from here lets RoomOpenHelper finish the open.
        if (! _infoCoolerCoding.equals(_existingCoolerCoding)) {
          throw new IllegalStateException("Migration didn't properly handle CoolerCoding(za.co.draratia.app.abidirect.beans.db.CoolerCoding).\n"
                  + " Expected:\n" + _infoCoolerCoding + "\n"
                  + " Found:\n" + _existingCoolerCoding);
        }
      }
    }, "b1364df3abc5641b14ac2cc2b157a3ba", "8ea7db97bfaf7e658f259498f506e6fa");
    // Builds the helper configuration from Room's configuration: its context, its file name and
    // the callback above. With the framework SQLite helper, a null name means an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the builder creates the helper. The callback runs only when something
    // asks the helper for a database, as clearAllTables does through getWritableDatabase.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // Room keeps this helper; getOpenHelper in clearAllTables reads it back.
    return _helper;
  }

  // Called once while Room sets up the database. The tracker reports changes only for the table
  // names passed here.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
	  // 93 names, in creation order. Each must match its CREATE statement letter for letter,
	  // including ListingsPlant and the underscores of the coded tables, because the tracker
	  // treats these strings as table names.
	  return new InvalidationTracker(this, "CallCycle", "CallException", "Checklist", "ChecklistItem", "ChecklistOption", "CompleteChecklist", "CompleteModule", "CreditData", "DeliveryDate", "District", "EquipmentBarcode", "EquipmentBarcodeNormal", "EquipmentMain", "Exclusion", "HplIndicator", "HplRecommendedRatio", "Listing", "ListingsPlant", "ManagerCoachingComments", "ManualReason", "Material", "MaterialAccountLayer", "MaterialGroup", "MaterialStock", "Media", "OrderHistory", "OrderHistoryLayer", "OrderItem", "OrderMain", "OrderQuantityView", "OrderReturn", "OrderStatus", "Outlet", "OutletCallCycleView", "OutletChecklist", "OutletForcedChecklist", "OutletListing", "Pda", "PriorityChecklist", "Product", "ProductExclusion", "ProductExclusionGroups", "ProductGrouping", "ProductLayer", "ProductPalletConfig", "ProductReturn", "ProductUllage", "ReasonCode", "RedmartOrders", "RedScore", "Region", "Result", "ResultItem", "ResultLog", "ReturnType", "Route", "SalesOfficeExclusion", "SalesTarget", "SalesVolume", "Session", "SessionChecklist", "StockTakeHistory", "StockTakeHistoryView", "Sync", "TagNumber", "TurnAroundTime", "Ullage", "VerificationHistory", "FormAnswers", "LOS", "LOSChecklist", "LOSChecklistItem", "LOSChecklistOption", "LOSMedia", "Y_BSA_SD_EXCP613A", "Y_BSA_SD_EXCP620A", "Y_BSA_SD_EXCP620B", "Y_BSA_SD_EXCP620C", "Y_BSA_SD_EXCP620D", "Y_BSA_SD_EXCP620E", "Y_BSA_SD_EXCP620F", "Y_BSA_SD_EXCP_613", "Y_BSA_SD_EXCP_616", "Y_BSA_SD_EXCP_620", "Y_KOTG612", "Y_KOTG613", "Y_KOTG616", "Y_KOTG620", "Y_KOTG617", "ProductLayerTemp", "Y_KOTG618", "Y_BSA_SD_EXCP_618", "CoolerCoding");
  }

  // Deletes every row from all 93 tables and leaves the tables, the indices, room_master_table and
  // the cached DAO objects in place.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries. The deletes,
    // checkpoint and VACUUM can take long on a large file.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which first runs the create,
    // migration and open steps above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The finally block always ends the transaction and attempts the checkpoint and VACUUM, even
    // when a DELETE throws; that exception then still propagates.
    try {
      // Opens the transaction through RoomDatabase, so all 93 deletes commit or roll back
      // together.
      super.beginTransaction();
      // DELETE without WHERE removes the rows but leaves sqlite_sequence alone. If CallCycle's
      // last id was 50, the first row inserted after clearing gets 51.
      _db.execSQL("DELETE FROM `CallCycle`");
      _db.execSQL("DELETE FROM `CallException`");
      _db.execSQL("DELETE FROM `Checklist`");
      _db.execSQL("DELETE FROM `ChecklistItem`");
      _db.execSQL("DELETE FROM `ChecklistOption`");
      _db.execSQL("DELETE FROM `CompleteChecklist`");
      _db.execSQL("DELETE FROM `CompleteModule`");
      _db.execSQL("DELETE FROM `CreditData`");
      _db.execSQL("DELETE FROM `DeliveryDate`");
      _db.execSQL("DELETE FROM `District`");
      _db.execSQL("DELETE FROM `EquipmentBarcode`");
      _db.execSQL("DELETE FROM `EquipmentBarcodeNormal`");
      _db.execSQL("DELETE FROM `EquipmentMain`");
      _db.execSQL("DELETE FROM `Exclusion`");
      _db.execSQL("DELETE FROM `HplIndicator`");
      _db.execSQL("DELETE FROM `HplRecommendedRatio`");
      _db.execSQL("DELETE FROM `Listing`");
      _db.execSQL("DELETE FROM `ListingsPlant`");
      _db.execSQL("DELETE FROM `ManagerCoachingComments`");
      _db.execSQL("DELETE FROM `ManualReason`");
      _db.execSQL("DELETE FROM `Material`");
      _db.execSQL("DELETE FROM `MaterialAccountLayer`");
      _db.execSQL("DELETE FROM `MaterialGroup`");
      _db.execSQL("DELETE FROM `MaterialStock`");
      _db.execSQL("DELETE FROM `Media`");
      _db.execSQL("DELETE FROM `OrderHistory`");
      _db.execSQL("DELETE FROM `OrderHistoryLayer`");
      _db.execSQL("DELETE FROM `OrderItem`");
      _db.execSQL("DELETE FROM `OrderMain`");
      _db.execSQL("DELETE FROM `OrderQuantityView`");
      _db.execSQL("DELETE FROM `OrderReturn`");
      _db.execSQL("DELETE FROM `OrderStatus`");
      // Deleting Outlet rows frees their account values, so the same accounts can be inserted
      // again despite the unique index.
      _db.execSQL("DELETE FROM `Outlet`");
      _db.execSQL("DELETE FROM `OutletCallCycleView`");
      _db.execSQL("DELETE FROM `OutletChecklist`");
      _db.execSQL("DELETE FROM `OutletForcedChecklist`");
      _db.execSQL("DELETE FROM `OutletListing`");
      _db.execSQL("DELETE FROM `Pda`");
      _db.execSQL("DELETE FROM `PriorityChecklist`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `ProductExclusion`");
      _db.execSQL("DELETE FROM `ProductExclusionGroups`");
      _db.execSQL("DELETE FROM `ProductGrouping`");
      _db.execSQL("DELETE FROM `ProductLayer`");
      _db.execSQL("DELETE FROM `ProductPalletConfig`");
      _db.execSQL("DELETE FROM `ProductReturn`");
      _db.execSQL("DELETE FROM `ProductUllage`");
      _db.execSQL("DELETE FROM `ReasonCode`");
      _db.execSQL("DELETE FROM `RedmartOrders`");
      _db.execSQL("DELETE FROM `RedScore`");
      _db.execSQL("DELETE FROM `Region`");
      _db.execSQL("DELETE FROM `Result`");
      _db.execSQL("DELETE FROM `ResultItem`");
      _db.execSQL("DELETE FROM `ResultLog`");
      _db.execSQL("DELETE FROM `ReturnType`");
      _db.execSQL("DELETE FROM `Route`");
      _db.execSQL("DELETE FROM `SalesOfficeExclusion`");
      _db.execSQL("DELETE FROM `SalesTarget`");
      _db.execSQL("DELETE FROM `SalesVolume`");
      _db.execSQL("DELETE FROM `Session`");
      _db.execSQL("DELETE FROM `SessionChecklist`");
      _db.execSQL("DELETE FROM `StockTakeHistory`");
      _db.execSQL("DELETE FROM `StockTakeHistoryView`");
      _db.execSQL("DELETE FROM `Sync`");
      _db.execSQL("DELETE FROM `TagNumber`");
      _db.execSQL("DELETE FROM `TurnAroundTime`");
      _db.execSQL("DELETE FROM `Ullage`");
      _db.execSQL("DELETE FROM `VerificationHistory`");
      _db.execSQL("DELETE FROM `FormAnswers`");
      _db.execSQL("DELETE FROM `LOS`");
      _db.execSQL("DELETE FROM `LOSChecklist`");
      _db.execSQL("DELETE FROM `LOSChecklistItem`");
      _db.execSQL("DELETE FROM `LOSChecklistOption`");
      _db.execSQL("DELETE FROM `LOSMedia`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP613A`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP620A`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP620B`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP620C`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP620D`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP620E`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP620F`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP_613`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP_616`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP_620`");
      _db.execSQL("DELETE FROM `Y_KOTG612`");
      _db.execSQL("DELETE FROM `Y_KOTG613`");
      _db.execSQL("DELETE FROM `Y_KOTG616`");
      _db.execSQL("DELETE FROM `Y_KOTG620`");
      _db.execSQL("DELETE FROM `Y_KOTG617`");
      _db.execSQL("DELETE FROM `ProductLayerTemp`");
      _db.execSQL("DELETE FROM `Y_KOTG618`");
      _db.execSQL("DELETE FROM `Y_BSA_SD_EXCP_618`");
      // Last DELETE, in tracker-list order. With no foreign keys, the order causes no constraint
      // errors.
      _db.execSQL("DELETE FROM `CoolerCoding`");
      // Reached only if every DELETE succeeded. If any throws, this is skipped and endTransaction
      // rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. Inside an outer transaction this closes only the nested level, and
      // the outer transaction decides.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so VACUUM is skipped while an outer transaction
      // is still open, and the freed pages stay in the file until a later VACUUM.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space the deletions freed; with the tables now empty,
        // little data remains to copy.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds one CallCycleDAO_Impl on first call and caches it, using double-checked locking: after
  // the first build, an unlocked volatile read serves every call.
  @Override
  public CallCycleDAO callCycleDAO() {
    // Fast path without a lock. Reading the volatile field twice here is correct only because
    // nothing sets it back to null.
    if (_callCycleDAO != null) {
      return _callCycleDAO;
    } else {
      // The lock is this database object, shared by all 89 accessors. First builds of different
      // DAOs therefore wait for one another, as does any other code that synchronizes on this
      // instance.
      synchronized(this) {
        // Re-check under the lock. If two threads both saw null above, the second to enter finds
        // the first one's object and builds no other.
        if(_callCycleDAO == null) {
          // The implementation receives this database. If its constructor throws, the field stays
          // null and the next call tries again.
          _callCycleDAO = new CallCycleDAO_Impl(this);
        }
        // Returned while the lock is still held, so the caller gets the value read under it.
        return _callCycleDAO;
      }
    }
  }

  // Same lazy pattern for _callExceptionDAO: built on the first call, then the same
  // CallExceptionDAO_Impl for the life of this database instance.
  @Override
  public CallExceptionDAO callExceptionDAO() {
    if (_callExceptionDAO != null) {
      return _callExceptionDAO;
    } else {
      synchronized(this) {
        if(_callExceptionDAO == null) {
          _callExceptionDAO = new CallExceptionDAO_Impl(this);
        }
        return _callExceptionDAO;
      }
    }
  }

  // Caches a ChecklistDAO_Impl in _checklistDAO; callers see it only as the ChecklistDAO
  // interface.
  @Override
  public ChecklistDAO checklistDAO() {
    if (_checklistDAO != null) {
      return _checklistDAO;
    } else {
      synchronized(this) {
        if(_checklistDAO == null) {
          _checklistDAO = new ChecklistDAO_Impl(this);
        }
        return _checklistDAO;
      }
    }
  }

  // Builds ChecklistItemDAO_Impl with this database on first use; the re-check inside the lock
  // keeps concurrent first calls from making two.
  @Override
  public ChecklistItemDAO checklistItemDAO() {
    if (_checklistItemDAO != null) {
      return _checklistItemDAO;
    } else {
      synchronized(this) {
        if(_checklistItemDAO == null) {
          _checklistItemDAO = new ChecklistItemDAO_Impl(this);
        }
        return _checklistItemDAO;
      }
    }
  }

  // Returns the single ChecklistOptionDAO_Impl kept in _checklistOptionDAO, creating it under the
  // instance lock if it is still null.
  @Override
  public ChecklistOptionDAO checklistOptionDAO() {
    if (_checklistOptionDAO != null) {
      return _checklistOptionDAO;
    } else {
      synchronized(this) {
        if(_checklistOptionDAO == null) {
          _checklistOptionDAO = new ChecklistOptionDAO_Impl(this);
        }
        return _checklistOptionDAO;
      }
    }
  }

  // The first call pays for constructing CompleteChecklistDAO_Impl; later calls return
  // _completeChecklistDAO without locking.
  @Override
  public CompleteChecklistDAO completeChecklistDAO() {
    if (_completeChecklistDAO != null) {
      return _completeChecklistDAO;
    } else {
      synchronized(this) {
        if(_completeChecklistDAO == null) {
          _completeChecklistDAO = new CompleteChecklistDAO_Impl(this);
        }
        return _completeChecklistDAO;
      }
    }
  }

  // Fills _completeModuleDAO on first call. The object survives clearAllTables, which deletes rows
  // and does not touch the slots.
  @Override
  public CompleteModuleDAO completeModuleDAO() {
    if (_completeModuleDAO != null) {
      return _completeModuleDAO;
    } else {
      synchronized(this) {
        if(_completeModuleDAO == null) {
          _completeModuleDAO = new CompleteModuleDAO_Impl(this);
        }
        return _completeModuleDAO;
      }
    }
  }

  // Two threads racing on the first call both read null. One enters the lock and builds
  // CreditDataDAO_Impl; the other then enters, sees it set and returns that same object.
  @Override
  public CreditDataDAO creditDataDAO() {
    if (_creditDataDAO != null) {
      return _creditDataDAO;
    } else {
      synchronized(this) {
        if(_creditDataDAO == null) {
          _creditDataDAO = new CreditDataDAO_Impl(this);
        }
        return _creditDataDAO;
      }
    }
  }

  // Creates DeliveryDateDAO_Impl once per database instance; a second MyDatabase_Impl would build
  // its own.
  @Override
  public DeliveryDateDAO deliveryDateDAO() {
    if (_deliveryDateDAO != null) {
      return _deliveryDateDAO;
    } else {
      synchronized(this) {
        if(_deliveryDateDAO == null) {
          _deliveryDateDAO = new DeliveryDateDAO_Impl(this);
        }
        return _deliveryDateDAO;
      }
    }
  }

  // Fills _deliveryDateXDAO, a slot separate from _deliveryDateDAO, with a DeliveryDateXDAO_Impl
  // built from this database.
  @Override
  public DeliveryDateXDAO deliveryDateXDAO() {
    if (_deliveryDateXDAO != null) {
      return _deliveryDateXDAO;
    } else {
      synchronized(this) {
        if(_deliveryDateXDAO == null) {
          _deliveryDateXDAO = new DeliveryDateXDAO_Impl(this);
        }
        return _deliveryDateXDAO;
      }
    }
  }

  // Returns the cached DistrictDAO_Impl. If an earlier construction failed, the still-null field
  // makes this call try again.
  @Override
  public DistrictDAO districtDAO() {
    if (_districtDAO != null) {
      return _districtDAO;
    } else {
      synchronized(this) {
        if(_districtDAO == null) {
          _districtDAO = new DistrictDAO_Impl(this);
        }
        return _districtDAO;
      }
    }
  }

  // Builds EquipmentBarcodeDAO_Impl on first call. The volatile field makes the finished object
  // visible to threads that never take the lock.
  @Override
  public EquipmentBarcodeDAO equipmentBarcodeDAO() {
    if (_equipmentBarcodeDAO != null) {
      return _equipmentBarcodeDAO;
    } else {
      synchronized(this) {
        if(_equipmentBarcodeDAO == null) {
          _equipmentBarcodeDAO = new EquipmentBarcodeDAO_Impl(this);
        }
        return _equipmentBarcodeDAO;
      }
    }
  }

  // Same pattern for _equipmentMainDAO. Construction holds this instance's monitor, so other code
  // synchronized on the database waits meanwhile.
  @Override
  public EquipmentMainDAO equipmentMainDAO() {
    if (_equipmentMainDAO != null) {
      return _equipmentMainDAO;
    } else {
      synchronized(this) {
        if(_equipmentMainDAO == null) {
          _equipmentMainDAO = new EquipmentMainDAO_Impl(this);
        }
        return _equipmentMainDAO;
      }
    }
  }

  // Caches ExclusionDAO_Impl; once it exists, the unlocked check spares every call from locking.
  @Override
  public ExclusionDAO exclusionDAO() {
    if (_exclusionDAO != null) {
      return _exclusionDAO;
    } else {
      synchronized(this) {
        if(_exclusionDAO == null) {
          _exclusionDAO = new ExclusionDAO_Impl(this);
        }
        return _exclusionDAO;
      }
    }
  }

  // HplIndicatorDAO_Impl is built on first demand and kept in _hplIndicatorDAO.
  @Override
  public HplIndicatorDAO hplIndicatorDAO() {
    if (_hplIndicatorDAO != null) {
      return _hplIndicatorDAO;
    } else {
      synchronized(this) {
        if(_hplIndicatorDAO == null) {
          _hplIndicatorDAO = new HplIndicatorDAO_Impl(this);
        }
        return _hplIndicatorDAO;
      }
    }
  }

  // Builds and caches HplRecommendedRatioDAO_Impl; its slot is independent of the indicator one.
  @Override
  public HplRecommendedRatioDAO hplRecommendedRatioDAO() {
    if (_hplRecommendedRatioDAO != null) {
      return _hplRecommendedRatioDAO;
    } else {
      synchronized(this) {
        if(_hplRecommendedRatioDAO == null) {
          _hplRecommendedRatioDAO = new HplRecommendedRatioDAO_Impl(this);
        }
        return _hplRecommendedRatioDAO;
      }
    }
  }

  // Creates ListingDAO_Impl on first call, with this database as constructor argument.
  @Override
  public ListingDAO listingDAO() {
    if (_listingDAO != null) {
      return _listingDAO;
    } else {
      synchronized(this) {
        if(_listingDAO == null) {
          _listingDAO = new ListingDAO_Impl(this);
        }
        return _listingDAO;
      }
    }
  }

  // Fills _listingPlantDAO with a ListingPlantDAO_Impl the first time it is asked.
  @Override
  public ListingPlantDAO listingPlantDAO() {
    if (_listingPlantDAO != null) {
      return _listingPlantDAO;
    } else {
      synchronized(this) {
        if(_listingPlantDAO == null) {
          _listingPlantDAO = new ListingPlantDAO_Impl(this);
        }
        return _listingPlantDAO;
      }
    }
  }

  // Returns this instance's one ManagerCoachingCommentsDAO_Impl, built under the lock on first
  // use.
  @Override
  public ManagerCoachingCommentsDAO managerCoachingCommentsDAO() {
    if (_managerCoachingCommentsDAO != null) {
      return _managerCoachingCommentsDAO;
    } else {
      synchronized(this) {
        if(_managerCoachingCommentsDAO == null) {
          _managerCoachingCommentsDAO = new ManagerCoachingCommentsDAO_Impl(this);
        }
        return _managerCoachingCommentsDAO;
      }
    }
  }

  // Caches ManualReasonDAO_Impl. Nothing in this class clears _manualReasonDAO, which keeps the
  // double read on the fast path valid.
  @Override
  public ManualReasonDAO manualReasonDAO() {
    if (_manualReasonDAO != null) {
      return _manualReasonDAO;
    } else {
      synchronized(this) {
        if(_manualReasonDAO == null) {
          _manualReasonDAO = new ManualReasonDAO_Impl(this);
        }
        return _manualReasonDAO;
      }
    }
  }

  // Builds MaterialAccountLayerDAO_Impl on first call. The second null check is what makes the
  // locked path correct against a concurrent first call.
  @Override
  public MaterialAccountLayerDAO materialAccountLayerDAO() {
    if (_materialAccountLayerDAO != null) {
      return _materialAccountLayerDAO;
    } else {
      synchronized(this) {
        if(_materialAccountLayerDAO == null) {
          _materialAccountLayerDAO = new MaterialAccountLayerDAO_Impl(this);
        }
        return _materialAccountLayerDAO;
      }
    }
  }

  // Same lazy pattern for _materialDAO and MaterialDAO_Impl.
  @Override
  public MaterialDAO materialDAO() {
    if (_materialDAO != null) {
      return _materialDAO;
    } else {
      synchronized(this) {
        if(_materialDAO == null) {
          _materialDAO = new MaterialDAO_Impl(this);
        }
        return _materialDAO;
      }
    }
  }

  // Builds MaterialGroupDAO_Impl on first call and keeps it for every later call.
  @Override
  public MaterialGroupDAO materialGroupDAO() {
    if (_materialGroupDAO != null) {
      return _materialGroupDAO;
    } else {
      synchronized(this) {
        if(_materialGroupDAO == null) {
          _materialGroupDAO = new MaterialGroupDAO_Impl(this);
        }
        return _materialGroupDAO;
      }
    }
  }

  // Fills _materialStockDAO once; later calls skip the lock.
  @Override
  public MaterialStockDAO materialStockDAO() {
    if (_materialStockDAO != null) {
      return _materialStockDAO;
    } else {
      synchronized(this) {
        if(_materialStockDAO == null) {
          _materialStockDAO = new MaterialStockDAO_Impl(this);
        }
        return _materialStockDAO;
      }
    }
  }

  // Builds MediaDAO_Impl on first demand. If that constructor throws, the exception reaches the
  // caller and the slot stays empty.
  @Override
  public MediaDAO mediaDAO() {
    if (_mediaDAO != null) {
      return _mediaDAO;
    } else {
      synchronized(this) {
        if(_mediaDAO == null) {
          _mediaDAO = new MediaDAO_Impl(this);
        }
        return _mediaDAO;
      }
    }
  }

  // Caches ProductExclusionGroupsDAO_Impl in _productExclusionGroupsDAO. This accessor sits before
  // the order accessors but works like all the others.
  @Override
  public ProductExclusionGroupsDAO productExclusionGroupsDAO() {
    if (_productExclusionGroupsDAO != null) {
      return _productExclusionGroupsDAO;
    } else {
      synchronized(this) {
        if(_productExclusionGroupsDAO == null) {
          _productExclusionGroupsDAO = new ProductExclusionGroupsDAO_Impl(this);
        }
        return _productExclusionGroupsDAO;
      }
    }
  }

  // Creates OrderHistoryDAO_Impl on first call, separate from the layer DAO below.
  @Override
  public OrderHistoryDAO orderHistoryDAO() {
    if (_orderHistoryDAO != null) {
      return _orderHistoryDAO;
    } else {
      synchronized(this) {
        if(_orderHistoryDAO == null) {
          _orderHistoryDAO = new OrderHistoryDAO_Impl(this);
        }
        return _orderHistoryDAO;
      }
    }
  }

  // Fills _orderHistoryLayerDAO with OrderHistoryLayerDAO_Impl on the first call.
  @Override
  public OrderHistoryLayerDAO orderHistoryLayerDAO() {
    if (_orderHistoryLayerDAO != null) {
      return _orderHistoryLayerDAO;
    } else {
      synchronized(this) {
        if(_orderHistoryLayerDAO == null) {
          _orderHistoryLayerDAO = new OrderHistoryLayerDAO_Impl(this);
        }
        return _orderHistoryLayerDAO;
      }
    }
  }

  // Returns the cached OrderItemDAO_Impl, building it under the instance lock if needed.
  @Override
  public OrderItemDAO orderItemDAO() {
    if (_orderItemDAO != null) {
      return _orderItemDAO;
    } else {
      synchronized(this) {
        if(_orderItemDAO == null) {
          _orderItemDAO = new OrderItemDAO_Impl(this);
        }
        return _orderItemDAO;
      }
    }
  }

  // Builds OrderMainDAO_Impl once; the object outlives any clearAllTables call.
  @Override
  public OrderMainDAO orderMainDAO() {
    if (_orderMainDAO != null) {
      return _orderMainDAO;
    } else {
      synchronized(this) {
        if(_orderMainDAO == null) {
          _orderMainDAO = new OrderMainDAO_Impl(this);
        }
        return _orderMainDAO;
      }
    }
  }

  // Creates OrderQuantityViewDAO_Impl on first call and stores it in _orderQuantityViewDAO.
  @Override
  public OrderQuantityViewDAO orderQuantityViewDAO() {
    if (_orderQuantityViewDAO != null) {
      return _orderQuantityViewDAO;
    } else {
      synchronized(this) {
        if(_orderQuantityViewDAO == null) {
          _orderQuantityViewDAO = new OrderQuantityViewDAO_Impl(this);
        }
        return _orderQuantityViewDAO;
      }
    }
  }

  // Same double-checked pattern for OrderReturnDAO_Impl.
  @Override
  public OrderReturnDAO orderReturnDAO() {
    if (_orderReturnDAO != null) {
      return _orderReturnDAO;
    } else {
      synchronized(this) {
        if(_orderReturnDAO == null) {
          _orderReturnDAO = new OrderReturnDAO_Impl(this);
        }
        return _orderReturnDAO;
      }
    }
  }

  // The first call builds OrderStatusDAO_Impl; every later call reads _orderStatusDAO without
  // locking.
  @Override
  public OrderStatusDAO orderStatusDAO() {
    if (_orderStatusDAO != null) {
      return _orderStatusDAO;
    } else {
      synchronized(this) {
        if(_orderStatusDAO == null) {
          _orderStatusDAO = new OrderStatusDAO_Impl(this);
        }
        return _orderStatusDAO;
      }
    }
  }

  // Caches OutletCallCycleViewDAO_Impl; the volatile write publishes it to other threads.
  @Override
  public OutletCallCycleViewDAO outletCallCycleViewDAO() {
    if (_outletCallCycleViewDAO != null) {
      return _outletCallCycleViewDAO;
    } else {
      synchronized(this) {
        if(_outletCallCycleViewDAO == null) {
          _outletCallCycleViewDAO = new OutletCallCycleViewDAO_Impl(this);
        }
        return _outletCallCycleViewDAO;
      }
    }
  }

  // Fills _outletChecklistDAO; _outletForcedChecklistDAO is a different slot with its own
  // accessor.
  @Override
  public OutletChecklistDAO outletChecklistDAO() {
    if (_outletChecklistDAO != null) {
      return _outletChecklistDAO;
    } else {
      synchronized(this) {
        if(_outletChecklistDAO == null) {
          _outletChecklistDAO = new OutletChecklistDAO_Impl(this);
        }
        return _outletChecklistDAO;
      }
    }
  }

  // Builds OutletDAO_Impl once for this instance and returns that object on every call.
  @Override
  public OutletDAO outletDAO() {
    if (_outletDAO != null) {
      return _outletDAO;
    } else {
      synchronized(this) {
        if(_outletDAO == null) {
          _outletDAO = new OutletDAO_Impl(this);
        }
        return _outletDAO;
      }
    }
  }

  // Builds OutletForcedChecklistDAO_Impl on first call, independent of the plain checklist DAO.
  @Override
  public OutletForcedChecklistDAO outletForcedChecklistDAO() {
    if (_outletForcedChecklistDAO != null) {
      return _outletForcedChecklistDAO;
    } else {
      synchronized(this) {
        if(_outletForcedChecklistDAO == null) {
          _outletForcedChecklistDAO = new OutletForcedChecklistDAO_Impl(this);
        }
        return _outletForcedChecklistDAO;
      }
    }
  }

  // Returns the cached OutletListingDAO_Impl held in the first declared slot.
  @Override
  public OutletListingDAO outletListingDAO() {
    if (_outletListingDAO != null) {
      return _outletListingDAO;
    } else {
      synchronized(this) {
        if(_outletListingDAO == null) {
          _outletListingDAO = new OutletListingDAO_Impl(this);
        }
        return _outletListingDAO;
      }
    }
  }

  // Builds PdaDAO_Impl under the lock on first use.
  @Override
  public PdaDAO pdaDAO() {
    if (_pdaDAO != null) {
      return _pdaDAO;
    } else {
      synchronized(this) {
        if(_pdaDAO == null) {
          _pdaDAO = new PdaDAO_Impl(this);
        }
        return _pdaDAO;
      }
    }
  }

  // Caches PriorityChecklistDAO_Impl in _priorityChecklistDAO.
  @Override
  public PriorityChecklistDAO priorityChecklistDAO() {
    if (_priorityChecklistDAO != null) {
      return _priorityChecklistDAO;
    } else {
      synchronized(this) {
        if(_priorityChecklistDAO == null) {
          _priorityChecklistDAO = new PriorityChecklistDAO_Impl(this);
        }
        return _priorityChecklistDAO;
      }
    }
  }

  // Builds ProductDAO_Impl on first call, with this database as argument.
  @Override
  public ProductDAO productDAO() {
    if (_productDAO != null) {
      return _productDAO;
    } else {
      synchronized(this) {
        if(_productDAO == null) {
          _productDAO = new ProductDAO_Impl(this);
        }
        return _productDAO;
      }
    }
  }

  // Fills _productExclusionDAO, separate from the exclusion-groups slot.
  @Override
  public ProductExclusionDAO productExclusionDAO() {
    if (_productExclusionDAO != null) {
      return _productExclusionDAO;
    } else {
      synchronized(this) {
        if(_productExclusionDAO == null) {
          _productExclusionDAO = new ProductExclusionDAO_Impl(this);
        }
        return _productExclusionDAO;
      }
    }
  }

  // ProductGroupingDAO_Impl is created on the first call and reused afterwards.
  @Override
  public ProductGroupingDAO productGroupingDAO() {
    if (_productGroupingDAO != null) {
      return _productGroupingDAO;
    } else {
      synchronized(this) {
        if(_productGroupingDAO == null) {
          _productGroupingDAO = new ProductGroupingDAO_Impl(this);
        }
        return _productGroupingDAO;
      }
    }
  }

  // Caches ProductLayerDAO_Impl; productLayerTempDAO() keeps a different object.
  @Override
  public ProductLayerDAO productLayerDAO() {
    if (_productLayerDAO != null) {
      return _productLayerDAO;
    } else {
      synchronized(this) {
        if(_productLayerDAO == null) {
          _productLayerDAO = new ProductLayerDAO_Impl(this);
        }
        return _productLayerDAO;
      }
    }
  }

  // Builds ProductPalletConfigDAO_Impl on first demand into the last declared slot.
  @Override
  public ProductPalletConfigDAO productPalletConfigDAO() {
    if (_productPalletConfigDAO != null) {
      return _productPalletConfigDAO;
    } else {
      synchronized(this) {
        if(_productPalletConfigDAO == null) {
          _productPalletConfigDAO = new ProductPalletConfigDAO_Impl(this);
        }
        return _productPalletConfigDAO;
      }
    }
  }

  // Creates ProductReturnDAO_Impl on first call and then reuses it.
  @Override
  public ProductReturnDAO productReturnDAO() {
    if (_productReturnDAO != null) {
      return _productReturnDAO;
    } else {
      synchronized(this) {
        if(_productReturnDAO == null) {
          _productReturnDAO = new ProductReturnDAO_Impl(this);
        }
        return _productReturnDAO;
      }
    }
  }

  // Creates ProductUllageDAO_Impl on first call; ullageDAO() has its own slot and object.
  @Override
  public ProductUllageDAO productUllageDAO() {
    if (_productUllageDAO != null) {
      return _productUllageDAO;
    } else {
      synchronized(this) {
        if(_productUllageDAO == null) {
          _productUllageDAO = new ProductUllageDAO_Impl(this);
        }
        return _productUllageDAO;
      }
    }
  }

  // Builds ReasonCodeDAO_Impl once and reuses it.
  @Override
  public ReasonCodeDAO reasonCodeDAO() {
    if (_reasonCodeDAO != null) {
      return _reasonCodeDAO;
    } else {
      synchronized(this) {
        if(_reasonCodeDAO == null) {
          _reasonCodeDAO = new ReasonCodeDAO_Impl(this);
        }
        return _reasonCodeDAO;
      }
    }
  }

  // Caches RedScoreDAO_Impl in _redScoreDAO.
  @Override
  public RedScoreDAO redScoreDAO() {
    if (_redScoreDAO != null) {
      return _redScoreDAO;
    } else {
      synchronized(this) {
        if(_redScoreDAO == null) {
          _redScoreDAO = new RedScoreDAO_Impl(this);
        }
        return _redScoreDAO;
      }
    }
  }

  // Builds RegionDAO_Impl on first use.
  @Override
  public RegionDAO regionDAO() {
    if (_regionDAO != null) {
      return _regionDAO;
    } else {
      synchronized(this) {
        if(_regionDAO == null) {
          _regionDAO = new RegionDAO_Impl(this);
        }
        return _regionDAO;
      }
    }
  }

  // Creates ResultDAO_Impl on first call; resultItemDAO() and resultLogDAO() each keep their own
  // object.
  @Override
  public ResultDAO resultDAO() {
    if (_resultDAO != null) {
      return _resultDAO;
    } else {
      synchronized(this) {
        if(_resultDAO == null) {
          _resultDAO = new ResultDAO_Impl(this);
        }
        return _resultDAO;
      }
    }
  }

  // Builds ResultItemDAO_Impl once into _resultItemDAO.
  @Override
  public ResultItemDAO resultItemDAO() {
    if (_resultItemDAO != null) {
      return _resultItemDAO;
    } else {
      synchronized(this) {
        if(_resultItemDAO == null) {
          _resultItemDAO = new ResultItemDAO_Impl(this);
        }
        return _resultItemDAO;
      }
    }
  }

  // Builds ResultLogDAO_Impl once into _resultLogDAO.
  @Override
  public ResultLogDAO resultLogDAO() {
    if (_resultLogDAO != null) {
      return _resultLogDAO;
    } else {
      synchronized(this) {
        if(_resultLogDAO == null) {
          _resultLogDAO = new ResultLogDAO_Impl(this);
        }
        return _resultLogDAO;
      }
    }
  }

  // Caches ReturnTypeDAO_Impl.
  @Override
  public ReturnTypeDAO returnTypeDAO() {
    if (_returnTypeDAO != null) {
      return _returnTypeDAO;
    } else {
      synchronized(this) {
        if(_returnTypeDAO == null) {
          _returnTypeDAO = new ReturnTypeDAO_Impl(this);
        }
        return _returnTypeDAO;
      }
    }
  }

  // Caches RouteDAO_Impl.
  @Override
  public RouteDAO routeDAO() {
    if (_routeDAO != null) {
      return _routeDAO;
    } else {
      synchronized(this) {
        if(_routeDAO == null) {
          _routeDAO = new RouteDAO_Impl(this);
        }
        return _routeDAO;
      }
    }
  }

  // Creates SalesOfficeExclusionDAO_Impl on first call.
  @Override
  public SalesOfficeExclusionDAO salesOfficeExclusionDAO() {
    if (_salesOfficeExclusionDAO != null) {
      return _salesOfficeExclusionDAO;
    } else {
      synchronized(this) {
        if(_salesOfficeExclusionDAO == null) {
          _salesOfficeExclusionDAO = new SalesOfficeExclusionDAO_Impl(this);
        }
        return _salesOfficeExclusionDAO;
      }
    }
  }

  // Creates SalesTargetDAO_Impl on first call.
  @Override
  public SalesTargetDAO salesTargetDAO() {
    if (_salesTargetDAO != null) {
      return _salesTargetDAO;
    } else {
      synchronized(this) {
        if(_salesTargetDAO == null) {
          _salesTargetDAO = new SalesTargetDAO_Impl(this);
        }
        return _salesTargetDAO;
      }
    }
  }

  // Builds SessionChecklistDAO_Impl under the lock if _sessionChecklistDAO is still null.
  @Override
  public SessionChecklistDAO sessionChecklistDAO() {
    if (_sessionChecklistDAO != null) {
      return _sessionChecklistDAO;
    } else {
      synchronized(this) {
        if(_sessionChecklistDAO == null) {
          _sessionChecklistDAO = new SessionChecklistDAO_Impl(this);
        }
        return _sessionChecklistDAO;
      }
    }
  }

  // Builds SessionDAO_Impl once per database instance.
  @Override
  public SessionDAO sessionDAO() {
    if (_sessionDAO != null) {
      return _sessionDAO;
    } else {
      synchronized(this) {
        if(_sessionDAO == null) {
          _sessionDAO = new SessionDAO_Impl(this);
        }
        return _sessionDAO;
      }
    }
  }

  // Caches StockTakeHistoryDAO_Impl.
  @Override
  public StockTakeHistoryDAO stockTakeHistoryDAO() {
    if (_stockTakeHistoryDAO != null) {
      return _stockTakeHistoryDAO;
    } else {
      synchronized(this) {
        if(_stockTakeHistoryDAO == null) {
          _stockTakeHistoryDAO = new StockTakeHistoryDAO_Impl(this);
        }
        return _stockTakeHistoryDAO;
      }
    }
  }

  // Caches StockTakeHistoryViewDAO_Impl in its own slot, apart from the history DAO.
  @Override
  public StockTakeHistoryViewDAO stockTakeHistoryViewDAO() {
    if (_stockTakeHistoryViewDAO != null) {
      return _stockTakeHistoryViewDAO;
    } else {
      synchronized(this) {
        if(_stockTakeHistoryViewDAO == null) {
          _stockTakeHistoryViewDAO = new StockTakeHistoryViewDAO_Impl(this);
        }
        return _stockTakeHistoryViewDAO;
      }
    }
  }

  // Builds SyncDAO_Impl on first call.
  @Override
  public SyncDAO syncDAO() {
    if (_syncDAO != null) {
      return _syncDAO;
    } else {
      synchronized(this) {
        if(_syncDAO == null) {
          _syncDAO = new SyncDAO_Impl(this);
        }
        return _syncDAO;
      }
    }
  }

  // Builds TagNumberDAO_Impl on first call.
  @Override
  public TagNumberDAO tagNumberDAO() {
    if (_tagNumberDAO != null) {
      return _tagNumberDAO;
    } else {
      synchronized(this) {
        if(_tagNumberDAO == null) {
          _tagNumberDAO = new TagNumberDAO_Impl(this);
        }
        return _tagNumberDAO;
      }
    }
  }

  // Builds UllageDAO_Impl on first call.
  @Override
  public UllageDAO ullageDAO() {
    if (_ullageDAO != null) {
      return _ullageDAO;
    } else {
      synchronized(this) {
        if(_ullageDAO == null) {
          _ullageDAO = new UllageDAO_Impl(this);
        }
        return _ullageDAO;
      }
    }
  }

  // Builds VerificationHistoryDAO_Impl on first call.
  @Override
  public VerificationHistoryDAO verificationHistoryDAO() {
    if (_verificationHistoryDAO != null) {
      return _verificationHistoryDAO;
    } else {
      synchronized(this) {
        if(_verificationHistoryDAO == null) {
          _verificationHistoryDAO = new VerificationHistoryDAO_Impl(this);
        }
        return _verificationHistoryDAO;
      }
    }
  }

  // The accessor is named losChecklistDAO but fills _lOSChecklistDAO; the locking works as in the
  // accessors above.
  @Override
  public LOSChecklistDAO losChecklistDAO() {
    if (_lOSChecklistDAO != null) {
      return _lOSChecklistDAO;
    } else {
      synchronized(this) {
        if(_lOSChecklistDAO == null) {
          _lOSChecklistDAO = new LOSChecklistDAO_Impl(this);
        }
        return _lOSChecklistDAO;
      }
    }
  }

  // Fills _lOSChecklistItemDAO with LOSChecklistItemDAO_Impl.
  @Override
  public LOSChecklistItemDAO losChecklistItemDAO() {
    if (_lOSChecklistItemDAO != null) {
      return _lOSChecklistItemDAO;
    } else {
      synchronized(this) {
        if(_lOSChecklistItemDAO == null) {
          _lOSChecklistItemDAO = new LOSChecklistItemDAO_Impl(this);
        }
        return _lOSChecklistItemDAO;
      }
    }
  }

  // Fills _lOSChecklistOptionDAO with LOSChecklistOptionDAO_Impl.
  @Override
  public LOSChecklistOptionDAO losChecklistOptionDAO() {
    if (_lOSChecklistOptionDAO != null) {
      return _lOSChecklistOptionDAO;
    } else {
      synchronized(this) {
        if(_lOSChecklistOptionDAO == null) {
          _lOSChecklistOptionDAO = new LOSChecklistOptionDAO_Impl(this);
        }
        return _lOSChecklistOptionDAO;
      }
    }
  }

  // losDAO() fills _lOSDAO with LOSDAO_Impl on the first call.
  @Override
  public LOSDAO losDAO() {
    if (_lOSDAO != null) {
      return _lOSDAO;
    } else {
      synchronized(this) {
        if(_lOSDAO == null) {
          _lOSDAO = new LOSDAO_Impl(this);
        }
        return _lOSDAO;
      }
    }
  }

  // Fills _lOSMediaDAO with LOSMediaDAO_Impl.
  @Override
  public LOSMediaDAO losMediaDAO() {
    if (_lOSMediaDAO != null) {
      return _lOSMediaDAO;
    } else {
      synchronized(this) {
        if(_lOSMediaDAO == null) {
          _lOSMediaDAO = new LOSMediaDAO_Impl(this);
        }
        return _lOSMediaDAO;
      }
    }
  }

  // The coded accessors use snake_case names; this one fills _yKOTG620DAO with Y_KOTG620_DAO_Impl.
  @Override
  public Y_KOTG620_DAO y_kotg620_dao() {
    if (_yKOTG620DAO != null) {
      return _yKOTG620DAO;
    } else {
      synchronized(this) {
        if(_yKOTG620DAO == null) {
          _yKOTG620DAO = new Y_KOTG620_DAO_Impl(this);
        }
        return _yKOTG620DAO;
      }
    }
  }

  // Fills _yKOTG616DAO with Y_KOTG616_DAO_Impl.
  @Override
  public Y_KOTG616_DAO y_kotg616_dao() {
    if (_yKOTG616DAO != null) {
      return _yKOTG616DAO;
    } else {
      synchronized(this) {
        if(_yKOTG616DAO == null) {
          _yKOTG616DAO = new Y_KOTG616_DAO_Impl(this);
        }
        return _yKOTG616DAO;
      }
    }
  }

  // Fills _yKOTG617DAO with Y_KOTG617_DAO_Impl.
  @Override
  public Y_KOTG617_DAO y_kotg617_dao() {
    if (_yKOTG617DAO != null) {
      return _yKOTG617DAO;
    } else {
      synchronized(this) {
        if(_yKOTG617DAO == null) {
          _yKOTG617DAO = new Y_KOTG617_DAO_Impl(this);
        }
        return _yKOTG617DAO;
      }
    }
  }

  // Fills _yKOTG613DAO with Y_KOTG613_DAO_Impl.
  @Override
  public Y_KOTG613_DAO y_kotg613_dao() {
    if (_yKOTG613DAO != null) {
      return _yKOTG613DAO;
    } else {
      synchronized(this) {
        if(_yKOTG613DAO == null) {
          _yKOTG613DAO = new Y_KOTG613_DAO_Impl(this);
        }
        return _yKOTG613DAO;
      }
    }
  }

  // Fills _yKOTG612DAO with Y_KOTG612_DAO_Impl.
  @Override
  public Y_KOTG612_DAO y_kotg612_dao() {
    if (_yKOTG612DAO != null) {
      return _yKOTG612DAO;
    } else {
      synchronized(this) {
        if(_yKOTG612DAO == null) {
          _yKOTG612DAO = new Y_KOTG612_DAO_Impl(this);
        }
        return _yKOTG612DAO;
      }
    }
  }

  // Fills _yBSASDEXCP613ADAO. The accessor name ends in 613A_dao with a capital A.
  @Override
  public Y_BSA_SD_EXCP613A_DAO y_bsa_sd_excp613A_dao() {
    if (_yBSASDEXCP613ADAO != null) {
      return _yBSASDEXCP613ADAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXCP613ADAO == null) {
          _yBSASDEXCP613ADAO = new Y_BSA_SD_EXCP613A_DAO_Impl(this);
        }
        return _yBSASDEXCP613ADAO;
      }
    }
  }

  // Fills _yBSASDEXCP620ADAO with Y_BSA_SD_EXCP620A_DAO_Impl.
  @Override
  public Y_BSA_SD_EXCP620A_DAO y_bsa_sd_excp620A_dao() {
    if (_yBSASDEXCP620ADAO != null) {
      return _yBSASDEXCP620ADAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXCP620ADAO == null) {
          _yBSASDEXCP620ADAO = new Y_BSA_SD_EXCP620A_DAO_Impl(this);
        }
        return _yBSASDEXCP620ADAO;
      }
    }
  }

  // Fills _yBSASDEXCP620BDAO with Y_BSA_SD_EXCP620B_DAO_Impl.
  @Override
  public Y_BSA_SD_EXCP620B_DAO y_bsa_sd_excp620B_dao() {
    if (_yBSASDEXCP620BDAO != null) {
      return _yBSASDEXCP620BDAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXCP620BDAO == null) {
          _yBSASDEXCP620BDAO = new Y_BSA_SD_EXCP620B_DAO_Impl(this);
        }
        return _yBSASDEXCP620BDAO;
      }
    }
  }

  // Fills _yBSASDEXCP620CDAO with Y_BSA_SD_EXCP620C_DAO_Impl.
  @Override
  public Y_BSA_SD_EXCP620C_DAO y_bsa_sd_excp620C_dao() {
    if (_yBSASDEXCP620CDAO != null) {
      return _yBSASDEXCP620CDAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXCP620CDAO == null) {
          _yBSASDEXCP620CDAO = new Y_BSA_SD_EXCP620C_DAO_Impl(this);
        }
        return _yBSASDEXCP620CDAO;
      }
    }
  }

  // Fills _yBSASDEXCP620DDAO with Y_BSA_SD_EXCP620D_DAO_Impl.
  @Override
  public Y_BSA_SD_EXCP620D_DAO y_bsa_sd_excp620D_dao() {
    if (_yBSASDEXCP620DDAO != null) {
      return _yBSASDEXCP620DDAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXCP620DDAO == null) {
          _yBSASDEXCP620DDAO = new Y_BSA_SD_EXCP620D_DAO_Impl(this);
        }
        return _yBSASDEXCP620DDAO;
      }
    }
  }

  // Fills _yBSASDEXCP620EDAO with Y_BSA_SD_EXCP620E_DAO_Impl.
  @Override
  public Y_BSA_SD_EXCP620E_DAO y_bsa_sd_excp620E_dao() {
    if (_yBSASDEXCP620EDAO != null) {
      return _yBSASDEXCP620EDAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXCP620EDAO == null) {
          _yBSASDEXCP620EDAO = new Y_BSA_SD_EXCP620E_DAO_Impl(this);
        }
        return _yBSASDEXCP620EDAO;
      }
    }
  }

  // Fills _yBSASDEXCP620FDAO with Y_BSA_SD_EXCP620F_DAO_Impl.
  @Override
  public Y_BSA_SD_EXCP620F_DAO y_bsa_sd_excp620F_dao() {
    if (_yBSASDEXCP620FDAO != null) {
      return _yBSASDEXCP620FDAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXCP620FDAO == null) {
          _yBSASDEXCP620FDAO = new Y_BSA_SD_EXCP620F_DAO_Impl(this);
        }
        return _yBSASDEXCP620FDAO;
      }
    }
  }

  // Fills _yBSASDEXCP613DAO, the slot without the A suffix, with Y_BSA_SD_EXCP_613_DAO_Impl.
  @Override
  public Y_BSA_SD_EXCP_613_DAO y_bsa_sd_excp_613_dao() {
    if (_yBSASDEXCP613DAO != null) {
      return _yBSASDEXCP613DAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXCP613DAO == null) {
          _yBSASDEXCP613DAO = new Y_BSA_SD_EXCP_613_DAO_Impl(this);
        }
        return _yBSASDEXCP613DAO;
      }
    }
  }

  // Fills _yBSASDEXCP616DAO with Y_BSA_SD_EXCP_616_DAO_Impl.
  @Override
  public Y_BSA_SD_EXCP_616_DAO y_bsa_sd_excp_616_dao() {
    if (_yBSASDEXCP616DAO != null) {
      return _yBSASDEXCP616DAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXCP616DAO == null) {
          _yBSASDEXCP616DAO = new Y_BSA_SD_EXCP_616_DAO_Impl(this);
        }
        return _yBSASDEXCP616DAO;
      }
    }
  }

  // Builds Y_BSA_SD_EXPL_620_DAO_Impl into _yBSASDEXPL620DAO on the first call.
  @Override
  public Y_BSA_SD_EXPL_620_DAO y_bsa_sd_expl_620_dao() {
    if (_yBSASDEXPL620DAO != null) {
      return _yBSASDEXPL620DAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXPL620DAO == null) {
          _yBSASDEXPL620DAO = new Y_BSA_SD_EXPL_620_DAO_Impl(this);
        }
        return _yBSASDEXPL620DAO;
      }
    }
  }

  // Builds ProductLayerTempDAO_Impl into its own slot, apart from the ProductLayer DAO.
  @Override
  public ProductLayerTempDAO productLayerTempDAO() {
    if (_productLayerTempDAO != null) {
      return _productLayerTempDAO;
    } else {
      synchronized(this) {
        if(_productLayerTempDAO == null) {
          _productLayerTempDAO = new ProductLayerTempDAO_Impl(this);
        }
        return _productLayerTempDAO;
      }
    }
  }

  // Fills _yBSASDEXCP618DAO with Y_BSA_SD_EXCP_618_DAO_Impl.
  @Override
  public Y_BSA_SD_EXCP_618_DAO y_bsa_sd_excp_618_dao() {
    if (_yBSASDEXCP618DAO != null) {
      return _yBSASDEXCP618DAO;
    } else {
      synchronized(this) {
        if(_yBSASDEXCP618DAO == null) {
          _yBSASDEXCP618DAO = new Y_BSA_SD_EXCP_618_DAO_Impl(this);
        }
        return _yBSASDEXCP618DAO;
      }
    }
  }

  // Fills _yKOTG618DAO with Y_KOTG618_DAO_Impl.
  @Override
  public Y_KOTG618_DAO y_kotg618_dao() {
    if (_yKOTG618DAO != null) {
      return _yKOTG618DAO;
    } else {
      synchronized(this) {
        if(_yKOTG618DAO == null) {
          _yKOTG618DAO = new Y_KOTG618_DAO_Impl(this);
        }
        return _yKOTG618DAO;
      }
    }
  }

  // Last accessor. It builds CoolerCodingDAO_Impl lazily like the other 88.
  @Override
  public CoolerCodingDAO coolerCodingDAO() {
    // Once this returns non-null, it stays non-null for the rest of the instance's life.
    if (_coolerCodingDAO != null) {
      return _coolerCodingDAO;
    } else {
      synchronized(this) {
        if(_coolerCodingDAO == null) {
          _coolerCodingDAO = new CoolerCodingDAO_Impl(this);
        }
        // Every accessor ends by returning the object held in its slot, whether this call or an
        // earlier one built it.
        return _coolerCodingDAO;
      }
    }
  }
}
