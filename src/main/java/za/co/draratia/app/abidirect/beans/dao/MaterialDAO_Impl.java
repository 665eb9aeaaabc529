/*
 * Writes and clears Material rows through a shared RoomDatabase. addMaterial binds one Material
 * into a cached INSERT OR REPLACE and deleteAll runs a cached delete, each inside its own
 * transaction that rolls back if the statement throws.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.Material;

/**
 * Room implementation of MaterialDAO over the Material table.
 */
@SuppressWarnings("unchecked")
public class MaterialDAO_Impl implements MaterialDAO {
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the bind order: id, product code, description, region, division, item
   * category group and material group id in slots 1 to 7.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMaterial;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MaterialDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterial = new EntityInsertionAdapter<Material>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so SQLite assigns a new key; any other id replaces the
        // row already holding that key.
        return "INSERT OR REPLACE INTO `Material`(`id`,`product_code`,`description`,`region`,`division`,`item_category_group`,`material_group_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Material value) {
        stmt.bindLong(1, value.getId());
        // Every text field is checked for null the same way and stored as SQL NULL when absent.
        if (value.getProduct_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct_code());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegion());
        }
        if (value.getDivision() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDivision());
        }
        if (value.getItem_category_group() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItem_category_group());
        }
        if (value.getMaterial_group_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaterial_group_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Material";
        return _query;
      }
    };
  }

  @Override
  public void addMaterial(Material material) {
    // insert discards the rowid, so the key SQLite assigns for an id of 0 is not returned to the
    // caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterial.insert(material);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is freed even if the delete throws.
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
