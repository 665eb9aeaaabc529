/*
 * Room entity for a manager's coaching comment on one item of a result, identified by result_id
 * and result_item_id and tied to an employee and an account. toJson turns a row into a JSON object
 * that carries only the ids, employee number, comment text and resolved value. id, account,
 * employee_name and item_description are left out of that object.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The unique index on result_item_id keeps at most one comment row per result item. Saving a
 * second comment for the same item violates the index, so changing an existing comment goes
 * through an update or a replacing conflict strategy.
 */
@Entity(
        indices = {@Index(value = {"result_item_id"}, unique = true)} )
public class ManagerCoachingComments {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private long account;
    private String employee_nr;
    private String employee_name;
    private long result_id;
    private long result_item_id;
    private String item_description;
    // Held as a string, not a boolean, and passed into the JSON unchanged.
    private String resolved;
    private String comments;

    public ManagerCoachingComments() {}

    // Full constructor in column order. Pass id 0 for a new row so the database assigns the key.
    public ManagerCoachingComments(long id, long account, String employee_nr, String employee_name, long result_id, long result_item_id, String item_description, String resolved, String comments) {

        this.id = id;
        this.account = account;
        this.employee_nr = employee_nr;
        this.employee_name = employee_name;
        this.result_id = result_id;
        this.result_item_id = result_item_id;
        this.item_description = item_description;
        this.resolved = resolved;
        this.comments = comments;
    }

    public long getId () {
        return id;
    }

    public void setId (long id) {
        this.id = id;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public String getEmployee_nr() {
        return employee_nr;
    }

    public void setEmployee_nr(String employee_nr) {
        this.employee_nr = employee_nr;
    }

    public String getEmployee_name () {
        return employee_name;
    }

    public void setEmployee_name (String employee_name) {
        this.employee_name = employee_name;
    }

    public long getResult_id () {
        return result_id;
    }

    public void setResult_id (long result_id) {
        this.result_id = result_id;
    }

    public long getResult_item_id () {
        return result_item_id;
    }

    public void setResult_item_id (long result_item_id) {
        this.result_item_id = result_item_id;
    }

    public String getItem_description () {
        return item_description;
    }

    public void setItem_description (String item_description) {
        this.item_description = item_description;
    }

    public String getResolved () {
        return resolved;
    }

    public void setResolved (String resolved) {
        this.resolved = resolved;
    }

    public String getComments () {
        return comments;
    }

    public void setComments (String comments) {
        this.comments = comments;
    }

    // Builds a fresh object on each call from five fields: long ids go in as JSON numbers and
    // strings as text. Under org.json, put with a null value removes the key, so a null
    // employee_nr, comments or resolved is left out rather than written as null. Example:
    // result_id 7, result_item_id 42 and null comments give an object with result_id,
    // result_item_id, employee_nr and resolved but no comments key.
    public JSONObject toJson () throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("result_id", result_id);
        jsonObject.put("result_item_id", result_item_id);
        jsonObject.put("employee_nr", employee_nr);
        jsonObject.put("comments", comments);
        jsonObject.put("resolved", resolved);

        return jsonObject;
    }
}
