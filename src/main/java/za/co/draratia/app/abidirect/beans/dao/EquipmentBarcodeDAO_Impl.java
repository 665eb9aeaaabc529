/*
 * Carries out EquipmentBarcodeDAO on a Room database. The constructor prepares a reusable
 * insert-or-replace adapter and a reusable delete-all statement, and addEquipmentBarcode and
 * deleteAll each run theirs inside a transaction. getAllByEquipment runs a pooled query filtered
 * on equipment_id and maps every row into a list of EquipmentBarcode.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.EquipmentBarcode;

/**
 * Room implementation of EquipmentBarcodeDAO: the barcodes captured for a piece of equipment.
 */
@SuppressWarnings("unchecked")
public class EquipmentBarcodeDAO_Impl implements EquipmentBarcodeDAO {
  /**
   * Database that provides the transactions, the queries and the connection for the statements
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement compiled once and rebound on each call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEquipmentBarcode;

  /**
   * Delete statement shared between calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EquipmentBarcodeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEquipmentBarcode = new EntityInsertionAdapter<EquipmentBarcode>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so SQLite assigns a new key; any other id replaces the
        // row already holding that key.
        return "INSERT OR REPLACE INTO `EquipmentBarcode`(`id`,`equipment_id`,`barcode`,`graphic`,`manual_reason`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipmentBarcode value) {
        // Binding order must match the column list: id, equipment_id, barcode, graphic,
        // manual_reason. Any of the three strings may be absent, and an absent one is stored as
        // NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEquipment_id());
        if (value.getBarcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBarcode());
        }
        if (value.getGraphic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGraphic());
        }
        if (value.getManual_reason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getManual_reason());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from EquipmentBarcode";
        return _query;
      }
    };
  }

  @Override
  public void addEquipmentBarcode(EquipmentBarcode equipmentBarcode) {
    // The insert commits only if setTransactionSuccessful is reached; an exception skips that call
    // and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEquipmentBarcode.insert(equipmentBarcode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Released in finally after the transaction ends, so the compiled statement stays available to
    // later calls even when the delete fails.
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

  @Override
  public List<EquipmentBarcode> getAllByEquipment(long a) {
    final String _sql = "select * from EquipmentBarcode where equipment_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the equipment id, so rows with any other equipment_id are left out.
    _statement.bindLong(_argIndex, a);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEquipmentId = _cursor.getColumnIndexOrThrow("equipment_id");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
      final int _cursorIndexOfGraphic = _cursor.getColumnIndexOrThrow("graphic");
      final int _cursorIndexOfManualReason = _cursor.getColumnIndexOrThrow("manual_reason");
      // Sized from the row count; when nothing matches, the list stays empty.
      final List<EquipmentBarcode> _result = new ArrayList<EquipmentBarcode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipmentBarcode _item;
        // Each row maps to a fresh object, so no instance in the list is shared with another.
        _item = new EquipmentBarcode();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpEquipment_id;
        _tmpEquipment_id = _cursor.getLong(_cursorIndexOfEquipmentId);
        _item.setEquipment_id(_tmpEquipment_id);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.setBarcode(_tmpBarcode);
        final String _tmpGraphic;
        _tmpGraphic = _cursor.getString(_cursorIndexOfGraphic);
        _item.setGraphic(_tmpGraphic);
        final String _tmpManual_reason;
        _tmpManual_reason = _cursor.getString(_cursorIndexOfManualReason);
        _item.setManual_reason(_tmpManual_reason);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
