package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.InvalidationTracker;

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

/**
 * Database with one lazily created DAO per accessor. The table list in the invalidation tracker
 * and the DELETE list in clearAllTables name the same tables in the same order and must be changed
 * together.
 */
public class MyDatabase_Impl extends MyDatabase {
  /**
   * Each DAO field is volatile so the unlocked null check in its accessor never sees a half-built
   * DAO from another thread.
   */
  private volatile CallCycleDAO _callCycleDAO;

  private volatile CallExceptionDAO _callExceptionDAO;

  private volatile ChecklistDAO _checklistDAO;

  private volatile ChecklistItemDAO _checklistItemDAO;

  private volatile ChecklistOptionDAO _checklistOptionDAO;

  private volatile CompleteChecklistDAO _completeChecklistDAO;

  private volatile CompleteModuleDAO _completeModuleDAO;

  private volatile CreditDataDAO _creditDataDAO;

  private volatile DeliveryDateDAO _deliveryDateDAO;

  private volatile DeliveryDateXDAO _deliveryDateXDAO;

  private volatile DistrictDAO _districtDAO;

  private volatile EquipmentBarcodeDAO _equipmentBarcodeDAO;

  private volatile EquipmentMainDAO _equipmentMainDAO;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
	  // Only tables named here can notify observers on change. A table added to clearAllTables or
	  // to a DAO query but missing here will not refresh its observers.
	  return new InvalidationTracker(this, "CallCycle", "CallException", "Checklist", "ChecklistItem", "ChecklistOption", "CompleteChecklist", "CompleteModule", "CreditData", "DeliveryDate", "District", "EquipmentBarcode", "EquipmentBarcodeNormal", "EquipmentMain", "Exclusion", "HplIndicator", "HplRecommendedRatio", "Listing", "ListingsPlant", "ManagerCoachingComments", "ManualReason", "Material", "MaterialAccountLayer", "MaterialGroup", "MaterialStock", "Media", "OrderHistory", "OrderHistoryLayer", "OrderItem", "OrderMain", "OrderQuantityView", "OrderReturn", "OrderStatus", "Outlet", "OutletCallCycleView", "OutletChecklist", "OutletForcedChecklist", "OutletListing", "Pda", "PriorityChecklist", "Product", "ProductExclusion", "ProductExclusionGroups", "ProductGrouping", "ProductLayer", "ProductPalletConfig", "ProductReturn", "ProductUllage", "ReasonCode", "RedmartOrders", "RedScore", "Region", "Result", "ResultItem", "ResultLog", "ReturnType", "Route", "SalesOfficeExclusion", "SalesTarget", "SalesVolume", "Session", "SessionChecklist", "StockTakeHistory", "StockTakeHistoryView", "Sync", "TagNumber", "TurnAroundTime", "Ullage", "VerificationHistory", "FormAnswers", "LOS", "LOSChecklist", "LOSChecklistItem", "LOSChecklistOption", "LOSMedia", "Y_BSA_SD_EXCP613A", "Y_BSA_SD_EXCP620A", "Y_BSA_SD_EXCP620B", "Y_BSA_SD_EXCP620C", "Y_BSA_SD_EXCP620D", "Y_BSA_SD_EXCP620E", "Y_BSA_SD_EXCP620F", "Y_BSA_SD_EXCP_613", "Y_BSA_SD_EXCP_616", "Y_BSA_SD_EXCP_620", "Y_KOTG612", "Y_KOTG613", "Y_KOTG616", "Y_KOTG620", "Y_KOTG617", "ProductLayerTemp", "Y_KOTG618", "Y_BSA_SD_EXCP_618", "CoolerCoding");
  }

  @Override
  public void clearAllTables() {
    // Clearing every table is slow, so a call from the main thread throws instead of blocking the
    // UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database rather than directly on _db, so the
      // invalidation tracker sees it end and notifies observers of all cleared tables in one step.
      super.beginTransaction();
      // Rows are removed with DELETE rather than by dropping tables, so the schema and any views
      // stay in place. VACUUM later returns the freed pages to the file system.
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
      _db.execSQL("DELETE FROM `CoolerCoding`");
      // This must stay the last statement in the try block, after every DELETE has succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed DELETE. Without setTransactionSuccessful, every delete in the
      // batch rolls back, so the tables are never left partly cleared. The checkpoint and VACUUM
      // that follow also run on that failure path.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside an open transaction. If a caller had its own transaction open,
      // endTransaction only closed the nested one, so VACUUM is skipped and the file keeps its
      // size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the fast path reads the volatile field without a lock, and only the
   * first callers contend for the lock. Every caller gets the same instance for the life of this
   * database.
   */
  @Override
  public CallCycleDAO callCycleDAO() {
    if (_callCycleDAO != null) {
      return _callCycleDAO;
    } else {
      // This locks on the database object itself, so DAO creation waits on any other code holding
      // that same monitor.
      synchronized(this) {
        // This second check stops two threads that both saw null from each building their own DAO.
        if(_callCycleDAO == null) {
          _callCycleDAO = new CallCycleDAO_Impl(this);
        }
        return _callCycleDAO;
      }
    }
  }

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
}
