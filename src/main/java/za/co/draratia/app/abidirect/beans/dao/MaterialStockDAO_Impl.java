/*
 * Writes and clears MaterialStock rows through a shared RoomDatabase. addMaterialStock binds one
 * MaterialStock into a cached INSERT OR REPLACE and deleteAll runs a cached delete, each inside a
 * transaction that commits only when the statement completes.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.MaterialStock;

/**
 * Room implementation of MaterialStockDAO over the MaterialStock table.
 */
@SuppressWarnings("unchecked")
public class MaterialStockDAO_Impl implements MaterialStockDAO {
  private final RoomDatabase __db;

  /**
   * Binds id, product code, district and block into slots 1 to 4 in the order of the column list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMaterialStock;

  /**
   * Cached compiled delete; a second caller holding it at the same time gets a freshly compiled
   * copy instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MaterialStockDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialStock = new EntityInsertionAdapter<MaterialStock>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so SQLite assigns a new key; any other id replaces the
        // row already holding that key.
        return "INSERT OR REPLACE INTO `MaterialStock`(`id`,`product_code`,`district`,`block`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialStock value) {
        stmt.bindLong(1, value.getId());
        // Null text fields are stored as SQL NULL.
        if (value.getProduct_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_code());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistrict());
        }
        if (value.getBlock() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBlock());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaterialStock";
        return _query;
      }
    };
  }

  @Override
  public void addMaterialStock(MaterialStock materialStock) {
    // insert returns nothing, so the key SQLite assigns when the id is 0 is not passed back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterialStock.insert(materialStock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquire comes before beginTransaction and release after endTransaction in finally, so the
    // shared statement is returned whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
