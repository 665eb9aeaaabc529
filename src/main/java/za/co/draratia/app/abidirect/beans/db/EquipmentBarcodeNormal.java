/*
 * Room entity for an equipment barcode that carries a numeric scan flag instead of a manual
 * reason, shown as two columns through TwoColumned. toJson writes the same four keys every time,
 * with no mode check and no row id.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.interfaces.TwoColumned;

@Entity
public class EquipmentBarcodeNormal implements TwoColumned {


    @PrimaryKey(autoGenerate = true)
    private long id;
    private long equipment_id;
    private String barcode;
    private String graphic;
    /**
     * The field is camelCase, so its column is named scanFlag, while toJson sends it under the key
     * scan_flag. The class never sets or interprets its values itself.
     */
    private long scanFlag;

    public EquipmentBarcodeNormal(){

    }

    public EquipmentBarcodeNormal(long id, long equipmentId, String barcode, String graphic, long scanFlag) {
        this.id = id;
        this.equipment_id = equipmentId;
        this.barcode = barcode;
        this.graphic = graphic;
        this.scanFlag = scanFlag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(long equipment_id) {
        this.equipment_id = equipment_id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getGraphic() {
        return graphic;
    }

    public void setGraphic(String graphic) {
        this.graphic = graphic;
    }

    public long getScanFlag() {
        return scanFlag;
    }

    public void setScanFlag(long scanFlag) {
        this.scanFlag = scanFlag;
    }

    /**
     * Unlike EquipmentBarcode.toJson, this sends scan_flag in every case and does not depend on
     * Globals. A null barcode or graphic is left out of the object, because JSONObject.put removes
     * the key when given null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("equipment_id",this.equipment_id);
        json.put("barcode",this.barcode);
        json.put("graphic",this.graphic);
        json.put("scan_flag",this.scanFlag);
        return json;
    }

    @Override
    public String getColumn1() {
        return this.barcode;
    }

    @Override
    public String getColumn2() {
        return this.graphic;
    }
}
