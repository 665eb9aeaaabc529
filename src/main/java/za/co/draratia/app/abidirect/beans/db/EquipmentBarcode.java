/*
 * Room entity for one barcode recorded against a piece of equipment, also shown as three display
 * columns through ThreeColumned. toJson builds its JSON form, and its keys depend on the global
 * cooler verification mode: manual_reason and a scanner_used flag are added only in adherence
 * mode.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.interfaces.ThreeColumned;
import za.co.draratia.app.abidirect.utils.Globals;

@Entity
public class EquipmentBarcode implements ThreeColumned {


    @PrimaryKey(autoGenerate = true)
    private long id;
    private long equipment_id;
    private String barcode;
    private String graphic;
    private String manual_reason;

    public EquipmentBarcode(){

    }

    public EquipmentBarcode(long id, long equipmentId, String barcode, String graphic, String manualReason) {
        this.id = id;
        this.equipment_id = equipmentId;
        this.barcode = barcode;
        this.graphic = graphic;
        this.manual_reason = manualReason;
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

    public String getManual_reason() {
        return manual_reason;
    }

    public void setManual_reason(String manual_reason) {
        this.manual_reason = manual_reason;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("equipment_id",this.equipment_id);
        json.put("barcode",this.barcode);
        json.put("graphic",this.graphic);
        // Only adherence mode adds manual_reason and scanner_used. In any other mode the object
        // holds just equipment_id, barcode and graphic. In this branch manual_reason must not be
        // null, because isEmpty is called on it.
        if(Globals.APPLICATION_COOLER_VERIFICATION_MODE_MODE == Globals.COOLER_VERIFICATION_MODE.ADHERENCE){
            json.put("manual_reason",this.manual_reason);
            // no manual reason means the barcode was scanned
            if(manual_reason.isEmpty()){
                // Example: a manual_reason of "" gives scanner_used 1, while "damaged tag" gives
                // 0.
                json.put("scanner_used",1);
            }else {
                json.put("scanner_used",0);
            }
        }


        return json;
    }

    /**
     * Columns 1 to 3 are barcode, graphic and manual_reason, in that order.
     */
    @Override
    public String getColumn1() {
        return this.barcode;
    }

    @Override
    public String getColumn2() {
        return this.graphic;
    }

    @Override
    public String getColumn3() {
        return this.manual_reason;
    }
}
