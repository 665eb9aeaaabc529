/*
 * Room entity for one answer within a result: which checklist item and option was chosen and any
 * free text, linked to its Result through resultId. toJson maps it to the JSON keys used when
 * results are sent, with the local id as device_results_items_id.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity
public class ResultItem {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * resultId holds the parent Result's id and is sent as results_id; nothing here checks that
     * the parent exists.
     */
    private long resultId, checklistItemId, checklistOptionId;
    private String checklistText;

    public ResultItem() {
    }

    public ResultItem(long id, long resultId, long checklistItemId, long checklistOptionId, String checklistText) {
        this.id = id;
        this.resultId = resultId;
        this.checklistItemId = checklistItemId;
        this.checklistOptionId = checklistOptionId;
        this.checklistText = checklistText;
    }

    public long getChecklistItemId() {
        return checklistItemId;
    }

    public long getChecklistOptionId() {
        return checklistOptionId;
    }

    public String getChecklistText() {
        return checklistText;
    }

    public long getId() {
        return id;
    }

    public long getResultId() {
        return resultId;
    }

    public void setChecklistItemId(long checklistItemId) {
        this.checklistItemId = checklistItemId;
    }

    public void setChecklistOptionId(long checklistOptionId) {
        this.checklistOptionId = checklistOptionId;
    }

    public void setChecklistText(String checklistText) {
        this.checklistText = checklistText;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setResultId(long resultId) {
        this.resultId = resultId;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("device_results_items_id", id);
        json.put("checklist_item_id", checklistItemId);
        json.put("results_id", resultId);
        json.put("checklist_option_id", checklistOptionId);
        // A null checklistText removes text_input from the object, since org.json drops keys put
        // with null.
        json.put("text_input", checklistText);

        return json;
    }
}
