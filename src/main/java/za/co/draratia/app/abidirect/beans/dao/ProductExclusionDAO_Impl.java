/*
 * Writes and clears ProductExclusion rows through a Room database on behalf of
 * ProductExclusionDAO; it offers no reads. The constructor prepares an insertion adapter and a
 * reusable delete statement. addProductExclusion and deleteAll each run their statement inside a
 * transaction that rolls back if the statement throws.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import za.co.draratia.app.abidirect.beans.db.ProductExclusion;

/**
 * Room implementation of ProductExclusionDAO over the ProductExclusion table.
 */
@SuppressWarnings("unchecked")
public class ProductExclusionDAO_Impl implements ProductExclusionDAO {
  /**
   * Database supplied by the caller and used for both statements and their transactions.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; it binds three values per ProductExclusion.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductExclusion;

  /**
   * Reusable delete statement, borrowed and returned inside deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductExclusionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductExclusion = new EntityInsertionAdapter<ProductExclusion>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so SQLite assigns a new key; any other id replaces the
        // row already holding that key.
        return "INSERT OR REPLACE INTO `ProductExclusion`(`id`,`product_id`,`product_code`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductExclusion value) {
        // Positions 1 to 3 follow the column order of the INSERT. All three fields are numeric, so
        // no null checks are needed.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProduct_id());
        stmt.bindLong(3, value.getProduct_code());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductExclusion";
        return _query;
      }
    };
  }

  @Override
  public void addProductExclusion(ProductExclusion productExclusion) {
    // insert discards the new row id, so the caller cannot read back a key assigned for an id of
    // 0.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductExclusion.insert(productExclusion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete fails.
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
