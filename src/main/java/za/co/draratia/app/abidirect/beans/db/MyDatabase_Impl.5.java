package za.co.draratia.app.abidirect.beans.db;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistItemDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistItemDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductGroupingDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductGroupingDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerDAO_Impl;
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

// Each DAO accessor lazily creates and returns a single shared instance of its DAO implementation.
@SuppressWarnings({"unchecked", "deprecation"})
public class MyDatabase_Impl extends MyDatabase {
  // These fields must stay volatile because accessors read them without holding the lock. Without
  // volatile, a thread on the fast path could see a non-null reference whose constructor writes
  // are not yet visible to it.
  private volatile ProductDAO _productDAO;

  private volatile ProductExclusionDAO _productExclusionDAO;

  private volatile ProductGroupingDAO _productGroupingDAO;

  private volatile ProductLayerDAO _productLayerDAO;

  private volatile ProductPalletConfigDAO _productPalletConfigDAO;

  private volatile ProductReturnDAO _productReturnDAO;

  private volatile ProductUllageDAO _productUllageDAO;

  private volatile ReasonCodeDAO _reasonCodeDAO;

  private volatile RedScoreDAO _redScoreDAO;

  private volatile RegionDAO _regionDAO;

  private volatile ResultDAO _resultDAO;

  private volatile ResultItemDAO _resultItemDAO;

  private volatile ResultLogDAO _resultLogDAO;

  private volatile ReturnTypeDAO _returnTypeDAO;

  private volatile RouteDAO _routeDAO;

  private volatile SalesOfficeExclusionDAO _salesOfficeExclusionDAO;

  private volatile SalesTargetDAO _salesTargetDAO;

  private volatile SessionChecklistDAO _sessionChecklistDAO;

  private volatile SessionDAO _sessionDAO;

  private volatile StockTakeHistoryDAO _stockTakeHistoryDAO;

  private volatile StockTakeHistoryViewDAO _stockTakeHistoryViewDAO;

  private volatile SyncDAO _syncDAO;

  private volatile TagNumberDAO _tagNumberDAO;

  private volatile UllageDAO _ullageDAO;

  private volatile VerificationHistoryDAO _verificationHistoryDAO;

  // The two LOS checklist fields follow the same rules as the others. Their accessors are named
  // losChecklistDAO and losChecklistItemDAO, and those names differ in case from the fields.
  private volatile LOSChecklistDAO _lOSChecklistDAO;

  private volatile LOSChecklistItemDAO _lOSChecklistItemDAO;


  // Each accessor overrides the matching MyDatabase method, so callers holding a MyDatabase reach
  // these instances. An accessor never returns null: it either returns the instance or lets the
  // constructor's exception propagate.
  @Override
  public ProductDAO productDAO() {
    // This is the lock-free fast path, used once the field is set. A null read is never trusted as
    // final; it only sends the caller to the locked path below.
    if (_productDAO != null) {
      return _productDAO;
    } else {
      // The lock is the database object itself, shared by every accessor here and by any other
      // code synchronizing on it. First-time creation of different DAOs therefore runs one at a
      // time, and a slow constructor holds up every other first-time creation. Repeat calls after
      // creation do not wait, because they never reach this block.
      synchronized(this) {
        // Second check under the lock. Suppose threads A and B both read null on the fast path. A
        // takes the lock and creates the instance. B then waits, sees the field is set here, and
        // returns A's instance. Without this check, B would build a second instance and overwrite
        // the one A already returned.
        if(_productDAO == null) {
          // Each DAO is built with this database instance, so a separate MyDatabase_Impl gets its
          // own DAOs rather than sharing these. If the constructor throws, the field stays null,
          // the exception reaches the caller, and the next call tries to create it again.
          _productDAO = new ProductDAO_Impl(this);
        }
        // The field is returned while the lock is still held, so the caller gets the instance that
        // the checks above found or created.
        return _productDAO;
      }
    }
  }

  // Uses the same double-checked creation as productDAO. A new accessor should keep all three
  // parts: the volatile field, the unlocked first read, and the null check repeated under the
  // lock.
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

  // Uses the same pattern as the other accessors. The lock is the same shared object, so this
  // accessor waits while any other DAO is first being created.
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

  // Uses the same pattern. The checklist DAO and the checklist item DAO are created independently,
  // so having one does not mean the other exists yet.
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
}
