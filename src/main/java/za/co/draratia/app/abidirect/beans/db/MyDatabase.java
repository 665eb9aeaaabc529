/*
 * Declares the app's Room database: the @Database annotation lists every entity class that gets a
 * table and sets the schema version to 3. Room generates a subclass that implements each abstract
 * DAO accessor against this one database instance, so callers get data access only through those
 * accessors. MIGRATION_1_2 is a static Migration that adds the Hpl table and its unique index to a
 * version 1 file. Room applies it only if it is passed to the database builder when the instance
 * is created.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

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
import za.co.draratia.app.abidirect.los_model.FormAnswers;
import za.co.draratia.app.abidirect.los_model.LOS;
import za.co.draratia.app.abidirect.los_model.LOSChecklist;
import za.co.draratia.app.abidirect.los_model.LOSChecklistItem;
import za.co.draratia.app.abidirect.los_model.LOSChecklistOption;
import za.co.draratia.app.abidirect.los_model.LOSMedia;

/**
 * Each class listed here becomes a table, or a view-like table, that Room checks against the
 * on-device schema when it opens the file. Adding, removing or changing an entity without raising
 * version and supplying a matching Migration (or a destructive fallback) makes Room throw when the
 * database is opened. The list and the DAO accessors below are not one-to-one: some entities have
 * no accessor here, and DeliveryDateXDAO has no entity of the same name, so a DAO may query tables
 * that belong to other entities.
 */
@Database(entities = {CallCycle.class, CallException.class, Checklist.class, ChecklistItem.class,
        ChecklistOption.class, CompleteChecklist.class, CompleteModule.class, CreditData.class, DeliveryDate.class,
        District.class, EquipmentBarcode.class, EquipmentBarcodeNormal.class, EquipmentMain.class, Exclusion.class, HplIndicator.class, HplRecommendedRatio.class,
        Listing.class, ListingsPlant.class, ManagerCoachingComments.class, ManualReason.class, Material.class, MaterialAccountLayer.class,
        MaterialGroup.class, MaterialStock.class, Media.class, OrderHistory.class, OrderHistoryLayer.class, OrderItem.class, OrderMain.class,
        OrderQuantityView.class, OrderReturn.class, OrderStatus.class, Outlet.class, OutletCallCycleView.class, OutletChecklist.class, OutletForcedChecklist.class,
        OutletListing.class, Pda.class, PriorityChecklist.class, Product.class, ProductExclusion.class, ProductExclusionGroups.class, ProductGrouping.class,
        ProductLayer.class, ProductPalletConfig.class, ProductReturn.class, ProductUllage.class, ReasonCode.class, RedmartOrders.class, RedScore.class,
        Region.class, Result.class, ResultItem.class, ResultLog.class, ReturnType.class, Route.class, SalesOfficeExclusion.class, SalesTarget.class,SalesVolume.class,
        Session.class, SessionChecklist.class, StockTakeHistory.class, StockTakeHistoryView.class, Sync.class, TagNumber.class, TurnAroundTime.class, Ullage.class,
        VerificationHistory.class, FormAnswers.class, LOS.class, LOSChecklist.class, LOSChecklistItem.class, LOSChecklistOption.class, LOSMedia.class,
        Y_BSA_SD_EXCP613A.class, Y_BSA_SD_EXCP620A.class, Y_BSA_SD_EXCP620B.class, Y_BSA_SD_EXCP620C.class,
        Y_BSA_SD_EXCP620D.class, Y_BSA_SD_EXCP620E.class, Y_BSA_SD_EXCP620F.class,
        Y_BSA_SD_EXCP_613.class, Y_BSA_SD_EXCP_616.class, Y_BSA_SD_EXCP_620.class, Y_KOTG612.class,
        Y_KOTG613.class, Y_KOTG616.class, Y_KOTG620.class, Y_KOTG617.class, ProductLayerTemp.class, Y_KOTG618.class, Y_BSA_SD_EXCP_618.class
        ,CoolerCoding.class
}, version = 3)
public abstract class MyDatabase extends RoomDatabase{
    // Room implements every abstract accessor in the generated subclass, and a DAO only works
    // against this instance's tables. The queries in these DAOs are checked at compile time
    // against the entities listed above, so renaming an entity field breaks the DAOs that select
    // it.
    public abstract CallCycleDAO callCycleDAO();
    public abstract CallExceptionDAO callExceptionDAO();
    public abstract ChecklistDAO checklistDAO();
    public abstract ChecklistItemDAO checklistItemDAO();
    public abstract ChecklistOptionDAO checklistOptionDAO();
    public abstract CompleteChecklistDAO completeChecklistDAO();
    public abstract CompleteModuleDAO completeModuleDAO();
    public abstract CreditDataDAO creditDataDAO();
    public abstract DeliveryDateDAO deliveryDateDAO();
    public abstract DeliveryDateXDAO deliveryDateXDAO();
    public abstract DistrictDAO districtDAO();
    public abstract EquipmentBarcodeDAO equipmentBarcodeDAO();
    public abstract EquipmentMainDAO equipmentMainDAO();
    public abstract ExclusionDAO exclusionDAO();
    public abstract HplIndicatorDAO hplIndicatorDAO();
    public abstract HplRecommendedRatioDAO hplRecommendedRatioDAO();
    public abstract ListingDAO listingDAO();
    public abstract ListingPlantDAO listingPlantDAO();
    public abstract ManagerCoachingCommentsDAO managerCoachingCommentsDAO();
    public abstract ManualReasonDAO manualReasonDAO();
    public abstract MaterialAccountLayerDAO materialAccountLayerDAO();
    public abstract MaterialDAO materialDAO();
    public abstract MaterialGroupDAO materialGroupDAO();
    public abstract MaterialStockDAO materialStockDAO();
    public abstract MediaDAO mediaDAO();
    public abstract OrderHistoryDAO orderHistoryDAO();
    public abstract OrderHistoryLayerDAO orderHistoryLayerDAO();
    public abstract OrderItemDAO orderItemDAO();
    public abstract OrderMainDAO orderMainDAO();
    public abstract OrderQuantityViewDAO orderQuantityViewDAO();
    public abstract OrderReturnDAO orderReturnDAO();
    public abstract OrderStatusDAO orderStatusDAO();
    // Outlet data is split across the base outlet DAO and separate DAOs for call-cycle views,
    // checklists, forced checklists and listings, each backed by its own entity in the list above.
    public abstract OutletDAO outletDAO();
    public abstract OutletCallCycleViewDAO outletCallCycleViewDAO();
    public abstract OutletChecklistDAO outletChecklistDAO();
    public abstract OutletForcedChecklistDAO outletForcedChecklistDAO();
    public abstract OutletListingDAO outletListingDAO();
    public abstract PdaDAO pdaDAO();
    public abstract PriorityChecklistDAO priorityChecklistDAO();
    public abstract ProductDAO productDAO();
    public abstract ProductExclusionDAO productExclusionDAO();
    public abstract ProductExclusionGroupsDAO productExclusionGroupsDAO();
    public abstract ProductGroupingDAO productGroupingDAO();
    // ProductLayerDAO and ProductLayerTempDAO each have their own entity, ProductLayer and
    // ProductLayerTemp, so data written through one is not visible through the other.
    public abstract ProductLayerDAO productLayerDAO();
    public abstract ProductLayerTempDAO productLayerTempDAO();
    public abstract ProductPalletConfigDAO productPalletConfigDAO();
    public abstract ProductReturnDAO productReturnDAO();
    public abstract ProductUllageDAO productUllageDAO();
    public abstract ReasonCodeDAO reasonCodeDAO();
    public abstract RedScoreDAO redScoreDAO();
    public abstract RegionDAO regionDAO();
    public abstract ResultDAO resultDAO();
    public abstract ResultItemDAO resultItemDAO();
    public abstract ResultLogDAO resultLogDAO();
    public abstract ReturnTypeDAO returnTypeDAO();
    public abstract RouteDAO routeDAO();
    public abstract SalesOfficeExclusionDAO salesOfficeExclusionDAO();
    public abstract SalesTargetDAO salesTargetDAO();
    public abstract SessionDAO sessionDAO();
    public abstract SessionChecklistDAO sessionChecklistDAO();
    public abstract StockTakeHistoryDAO stockTakeHistoryDAO();
    public abstract StockTakeHistoryViewDAO stockTakeHistoryViewDAO();
    public abstract SyncDAO syncDAO();
    public abstract TagNumberDAO tagNumberDAO();
    public abstract UllageDAO ullageDAO();
    public abstract VerificationHistoryDAO verificationHistoryDAO();
    // These accessors serve the entities imported from the los_model package rather than from this
    // package. FormAnswers is registered as an entity but has no accessor here.
    public abstract LOSDAO losDAO();
    public abstract LOSChecklistDAO losChecklistDAO();
    public abstract LOSChecklistItemDAO losChecklistItemDAO();
    public abstract LOSChecklistOptionDAO losChecklistOptionDAO();
    public abstract LOSMediaDAO losMediaDAO();
    // These accessors map to the Y_ entity classes in the annotation, one DAO per class;
    // Y_BSA_SD_EXPL_620_DAO pairs with the entity registered as Y_BSA_SD_EXCP_620.
    public abstract Y_BSA_SD_EXCP613A_DAO y_bsa_sd_excp613A_dao();
    public abstract Y_BSA_SD_EXCP620A_DAO y_bsa_sd_excp620A_dao();
    public abstract Y_BSA_SD_EXCP620B_DAO y_bsa_sd_excp620B_dao();
    public abstract Y_BSA_SD_EXCP620C_DAO y_bsa_sd_excp620C_dao();
    public abstract Y_BSA_SD_EXCP620D_DAO y_bsa_sd_excp620D_dao();
    public abstract Y_BSA_SD_EXCP620E_DAO y_bsa_sd_excp620E_dao();
    public abstract Y_BSA_SD_EXCP620F_DAO y_bsa_sd_excp620F_dao();
    public abstract Y_BSA_SD_EXCP_613_DAO y_bsa_sd_excp_613_dao();
    public abstract Y_BSA_SD_EXCP_616_DAO y_bsa_sd_excp_616_dao();
    public abstract Y_BSA_SD_EXCP_618_DAO y_bsa_sd_excp_618_dao();
    public abstract Y_BSA_SD_EXPL_620_DAO y_bsa_sd_expl_620_dao();
    public abstract Y_KOTG612_DAO y_kotg612_dao();
    public abstract Y_KOTG613_DAO y_kotg613_dao();
    public abstract Y_KOTG616_DAO y_kotg616_dao();
    public abstract Y_KOTG617_DAO y_kotg617_dao();
    public abstract Y_KOTG618_DAO y_kotg618_dao();
    public abstract Y_KOTG620_DAO y_kotg620_dao();
    // CoolerCoding was appended last to the entity list, and this accessor is its matching DAO.
    public abstract CoolerCodingDAO coolerCodingDAO();
    // Moves a version 1 database to version 2 by running raw SQL; Room calls migrate inside a
    // transaction, so a failing statement rolls back the whole step. No Migration object for the
    // step from 2 to 3 is declared in this class.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        // Room does not create tables here, so the SQL must produce exactly the columns, types,
        // nullability and indices that the matching entity would generate, or Room's schema check
        // fails after the migration.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create the new table
            database.execSQL("CREATE TABLE Hpl (id INTEGER primary key not null, product_code TEXT, hpl_indicator TEXT )");
            // By default Room names indices index_<table>_<column>, so this name matches what it
            // would expect for a unique index on product_code. Because the index is UNIQUE, a
            // second row with the same product_code violates the constraint, unless the insert
            // uses a REPLACE conflict strategy.
            database.execSQL("CREATE UNIQUE INDEX index_Hpl_product_code ON Hpl (product_code)");
        }
    };
}
