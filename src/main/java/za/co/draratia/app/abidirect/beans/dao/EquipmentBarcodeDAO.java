/*
 * Declares Room access to EquipmentBarcode rows: insert or replace one, delete them all, and list
 * the rows for one equipment id.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.EquipmentBarcode;

@Dao
public interface EquipmentBarcodeDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addEquipmentBarcode(EquipmentBarcode equipmentBarcode);

    @Query("delete from EquipmentBarcode")
    void deleteAll();

    /**
     * Returns an empty list, never null, when the equipment has no barcodes.
     */
    @Query("select * from EquipmentBarcode where equipment_id = :a")
    List<EquipmentBarcode> getAllByEquipment(long a);
}
