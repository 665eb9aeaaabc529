/*
 * Writes and clears MaterialGroup rows through a shared RoomDatabase, each write inside its own
 * transaction that rolls back if the statement throws. Unlike the numeric-key DAOs, no nullif step
 * is applied, so the id goes in exactly as bound.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.MaterialGroup;

/**
 * Room implementation of MaterialGroupDAO over the MaterialGroup table, whose key is text.
 */
@SuppressWarnings("unchecked")
public class MaterialGroupDAO_Impl implements MaterialGroupDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMaterialGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MaterialGroupDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialGroup = new EntityInsertionAdapter<MaterialGroup>(__db) {
      @Override
      public String createQuery() {
        // The text id is written as given; a row with the same id is replaced whole.
        return "INSERT OR REPLACE INTO `MaterialGroup`(`id`,`description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialGroup value) {
        // Slot 1 takes the id and slot 2 the description, each bound as SQL NULL when null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaterialGroup";
        return _query;
      }
    };
  }

  @Override
  public void addMaterialGroup(MaterialGroup materialGroup) {
    // An exception in insert skips setTransactionSuccessful, so endTransaction rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterialGroup.insert(materialGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The cached delete is acquired before and released in finally after the transaction, so it
    // returns to the shared slot even if execution throws.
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
