package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity
public class EquipmentMain {


    /**
     * An id of 0 lets Room assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String employee_nr;
    private long account;
    private String comments;
    private String date;

    public EquipmentMain(){

    }

    public EquipmentMain(long id, String employeeNr, long account, String comments, String date) {
        this.id = id;
        this.employee_nr = employeeNr;
        this.account = account;
        this.comments = comments;
        this.date = date;
    }

    public long getAccount() {
        return account;
    }

    public String getComments() {
        return comments;
    }

    public String getDate() {
        return date;
    }

    public String getEmployee_nr() {
        return employee_nr;
    }

    public void setEmployee_nr(String employee_nr) {
        this.employee_nr = employee_nr;
    }

    public long getId() {
        return id;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public JSONObject toJson() throws JSONException {
        // The date field goes out under the key verification_date rather than date, and the id is
        // left out; the other keys match the column names. Null comments or employee_nr drop their
        // keys, since JSONObject.put removes a key given null.
        JSONObject json = new JSONObject();
        json.put("verification_date",this.date);
        json.put("account",this.account);
        json.put("comments",this.comments);
        json.put("employee_nr",this.employee_nr);

        return json;
    }
}
