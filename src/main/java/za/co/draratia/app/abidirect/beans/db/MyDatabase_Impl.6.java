package za.co.draratia.app.abidirect.beans.db;
import za.co.draratia.app.abidirect.beans.dao.CoolerCodingDAO;
import za.co.draratia.app.abidirect.beans.dao.CoolerCodingDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistOptionDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSChecklistOptionDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.LOSMediaDAO;
import za.co.draratia.app.abidirect.beans.dao.LOSMediaDAO_Impl;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerTempDAO;
import za.co.draratia.app.abidirect.beans.dao.ProductLayerTempDAO_Impl;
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

// The DAO accessors are created lazily, each created once and cached in its own field
// using double-checked locking.
@SuppressWarnings({"unchecked", "deprecation"})
public class MyDatabase_Impl extends MyDatabase {
  // Every cached DAO field is volatile because the getters read it outside the lock. Without
  // volatile, a thread could see the reference before the writes made by the DAO's constructor are
  // visible, and use a half-built object. These fields are only assigned inside the getters below
  // and are never reset to null here. Once a field is set, its getter returns that same instance
  // for the life of this database object.
  private volatile LOSChecklistOptionDAO _lOSChecklistOptionDAO;

  private volatile LOSDAO _lOSDAO;

  private volatile LOSMediaDAO _lOSMediaDAO;

  private volatile Y_KOTG620_DAO _yKOTG620DAO;

  private volatile Y_KOTG616_DAO _yKOTG616DAO;

  private volatile Y_KOTG617_DAO _yKOTG617DAO;

  private volatile Y_KOTG613_DAO _yKOTG613DAO;

  private volatile Y_KOTG612_DAO _yKOTG612DAO;

  private volatile Y_BSA_SD_EXCP613A_DAO _yBSASDEXCP613ADAO;

  private volatile Y_BSA_SD_EXCP620A_DAO _yBSASDEXCP620ADAO;

  private volatile Y_BSA_SD_EXCP620B_DAO _yBSASDEXCP620BDAO;

  private volatile Y_BSA_SD_EXCP620C_DAO _yBSASDEXCP620CDAO;

  private volatile Y_BSA_SD_EXCP620D_DAO _yBSASDEXCP620DDAO;

  private volatile Y_BSA_SD_EXCP620E_DAO _yBSASDEXCP620EDAO;

  private volatile Y_BSA_SD_EXCP620F_DAO _yBSASDEXCP620FDAO;

  private volatile Y_BSA_SD_EXCP_613_DAO _yBSASDEXCP613DAO;

  private volatile Y_BSA_SD_EXCP_616_DAO _yBSASDEXCP616DAO;

  private volatile Y_BSA_SD_EXPL_620_DAO _yBSASDEXPL620DAO;

  private volatile ProductLayerTempDAO _productLayerTempDAO;

  private volatile Y_BSA_SD_EXCP_618_DAO _yBSASDEXCP618DAO;

  private volatile Y_KOTG618_DAO _yKOTG618DAO;

  private volatile CoolerCodingDAO _coolerCodingDAO;

  // Returns the single shared LOSChecklistOptionDAO and never returns null. Construction either
  // succeeds and is stored, or it throws and leaves the field null, so the next call tries again.
  // Every other getter in this class follows the same steps, so a change to one should be made to
  // all.
  @Override
  public LOSChecklistOptionDAO losChecklistOptionDAO() {
    // This is the lock-free path once the DAO exists. Because this read is unsynchronized, the
    // field has to be volatile.
    if (_lOSChecklistOptionDAO != null) {
      return _lOSChecklistOptionDAO;
    } else {
      // All getters lock on this same object. Creating any one DAO therefore blocks creation of
      // every other DAO, and any other code that synchronizes on this database waits as well. The
      // DAO constructor runs while this lock is held, so it must not wait on another thread that
      // needs the same lock.
      synchronized(this) {
        // Check again under the lock, because two threads can both see null above. Without this
        // check, the second thread would build another instance and overwrite the first, leaving
        // callers with different DAOs.
        if(_lOSChecklistOptionDAO == null) {
          // The database itself is handed to the DAO, so each database object gets its own DAO
          // instances.
          _lOSChecklistOptionDAO = new LOSChecklistOptionDAO_Impl(this);
        }
        // This reads the field again rather than keeping a local, so the caller gets whichever
        // instance was stored first.
        return _lOSChecklistOptionDAO;
      }
    }
  }

  // This uses the same double-checked steps as losChecklistOptionDAO. The outer check, the inner
  // check, the assignment and the return must all name the same field. If one names another field,
  // the getter builds a fresh DAO on every call or returns the wrong one.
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

  // Like every getter here, this creates the DAO on first use rather than when the database object
  // is built. A DAO that is never asked for is never constructed.
  @Override
  public CoolerCodingDAO coolerCodingDAO() {
    if (_coolerCodingDAO != null) {
      return _coolerCodingDAO;
    } else {
      synchronized(this) {
        if(_coolerCodingDAO == null) {
          _coolerCodingDAO = new CoolerCodingDAO_Impl(this);
        }
        return _coolerCodingDAO;
      }
    }
  }
}
