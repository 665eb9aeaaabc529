/*
 * Room entity storing one call exception: the employee and outlet it concerns, a free-text reason,
 * and the date and time as separate strings. toJson turns a row into a JSONObject with the same
 * snake_case keys, including the generated id.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity
public class CallException {


    @PrimaryKey(autoGenerate = true)
    private long id;
    private String employee_id;
    private long outlet_id;
    private String reason;
    /**
     * Date and time are plain strings with no format check here, and toJson passes them through
     * unchanged.
     */
    private String exception_date;
    private String exception_time;


    public CallException(){

    }

    public CallException(long id, String employeeId, long outletId, String reason, String exceptionDate, String exceptionTime) {
        this.id = id;
        this.employee_id = employeeId;
        this.outlet_id = outletId;
        this.reason = reason;
        this.exception_date = exceptionDate;
        this.exception_time = exceptionTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public long getOutlet_id() {
        return outlet_id;
    }

    public void setOutlet_id(long outlet_id) {
        this.outlet_id = outlet_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getException_date() {
        return exception_date;
    }

    public void setException_date(String exception_date) {
        this.exception_date = exception_date;
    }

    public String getException_time() {
        return exception_time;
    }

    public void setException_time(String exception_time) {
        this.exception_time = exception_time;
    }

    public JSONObject toJson() throws JSONException {
        // Keys match the column names. Android's JSONObject removes a key when put is given null,
        // so a null employee_id, reason, date or time is absent from the output.
        JSONObject json = new JSONObject();
        json.put("id",this.id);
        json.put("employee_id", this.employee_id);
        json.put("exception_date", this.exception_date);
        json.put("exception_time", this.exception_time);
        json.put("reason", this.reason);
        json.put("outlet_id", this.outlet_id);
        return json;
    }
}
