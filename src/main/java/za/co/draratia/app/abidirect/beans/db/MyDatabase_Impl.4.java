package za.co.draratia.app.abidirect.beans.db;

import za.co.draratia.app.abidirect.beans.dao.ExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.ExclusionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.HplIndicatorDAO;
import za.co.draratia.app.abidirect.beans.dao.HplIndicatorDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.HplRecommendedRatioDAO;
import za.co.draratia.app.abidirect.beans.dao.HplRecommendedRatioDAO_Impl;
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
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionGroupsDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionGroupsDAO_Impl;

// Lazily created DAO accessors of the generated database implementation,
// each returning a single shared DAO instance.
public class MyDatabase_Impl extends MyDatabase {
  /**
   * Every DAO field is volatile because the fast path reads it without holding the lock. The
   * volatile write in an accessor happens-before any later read that sees the non-null value. A
   * thread that skips the lock therefore sees a fully constructed DAO, not a reference published
   * before its constructor finished. Without volatile, every accessor below loses that guarantee.
   */
  private volatile ExclusionDAO _exclusionDAO;

  private volatile HplIndicatorDAO _hplIndicatorDAO;

  private volatile HplRecommendedRatioDAO _hplRecommendedRatioDAO;

  private volatile ListingDAO _listingDAO;

  private volatile ListingPlantDAO _listingPlantDAO;

  private volatile ManagerCoachingCommentsDAO _managerCoachingCommentsDAO;

  private volatile ManualReasonDAO _manualReasonDAO;

  private volatile MaterialAccountLayerDAO _materialAccountLayerDAO;

  private volatile MaterialDAO _materialDAO;

  private volatile MaterialGroupDAO _materialGroupDAO;

  private volatile MaterialStockDAO _materialStockDAO;

  private volatile MediaDAO _mediaDAO;

  private volatile OrderHistoryDAO _orderHistoryDAO;

  private volatile OrderHistoryLayerDAO _orderHistoryLayerDAO;

  private volatile OrderItemDAO _orderItemDAO;

  private volatile OrderMainDAO _orderMainDAO;

  private volatile OrderQuantityViewDAO _orderQuantityViewDAO;

  private volatile OrderReturnDAO _orderReturnDAO;

  private volatile OrderStatusDAO _orderStatusDAO;

  private volatile OutletCallCycleViewDAO _outletCallCycleViewDAO;

  private volatile OutletChecklistDAO _outletChecklistDAO;

  private volatile OutletDAO _outletDAO;

  private volatile OutletForcedChecklistDAO _outletForcedChecklistDAO;

  private volatile OutletListingDAO _outletListingDAO;

  private volatile PdaDAO _pdaDAO;

  private volatile PriorityChecklistDAO _priorityChecklistDAO;

  private volatile ProductExclusionGroupsDAO _productExclusionGroupsDAO;

  /**
   * Returns the one ExclusionDAO bound to this database and creates it on the first call. Every
   * accessor in this class repeats the same double-checked steps, so a change to one usually
   * belongs in all of them.
   */
  @Override
  public ExclusionDAO exclusionDAO() {
    // Fast path: once the field is set, callers return without taking the lock. Nothing in this
    // class resets a field to null, so after the first creation every call ends here.
    if (_exclusionDAO != null) {
      return _exclusionDAO;
    } else {
      // All accessors lock the same monitor, this database object. First-time creation of
      // different DAOs is therefore serialized. Any other code that synchronizes on the database
      // instance also contends with these calls.
      synchronized(this) {
        // Two threads can both see null at the fast path, so the field is tested again under the
        // lock. Without this test, the second thread to enter would replace the first thread's
        // DAO, and callers would hold different instances.
        if(_exclusionDAO == null) {
          // The DAO receives this database, so each database instance owns its own set of DAOs. A
          // second database object builds new ones instead of sharing these.
          _exclusionDAO = new ExclusionDAO_Impl(this);
        }
        // The field is read again while the lock is still held. The caller gets whichever instance
        // was stored, including one created by another thread that entered first.
        return _exclusionDAO;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as exclusionDAO(). The same rules about volatile, the
   * shared lock and the re-check hold for each accessor below.
   */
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
}
