/*
 * Room entity for one submitted checklist result, tying it to a result log, an account and a
 * checklist along with trade, contact and adherence details. toJson turns the row into a JSON
 * object under snake_case keys, naming the local id device_results_id. Its only logic is there:
 * stored date strings are passed through, and the current moment fills any one that is unset.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.utils.Utils;

@Entity
public class Result {
    /**
     * Room generates id on insert when it is 0; toJson sends whatever value the object holds, so a
     * row serialised before insert reports 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long resultLogId, account, checklistId, subtrade;
    private String employeeNr, district, channel, contact, comments, includeInAdherence, dateTime, resultDate;
    private int class_of_trade_id;

    public Result() {
    }

    /**
     * class_of_trade_id and plannogram_id are not constructor arguments, so they stay 0 until
     * their setters run.
     */
    public Result(long id, long resultLogId, long account, long checklistId, String employeeNr, String district, String channel, long subtrade, String contact, String comments, String includeInAdherence, String dateTime, String resultDate) {
        this.id = id;
        this.resultLogId = resultLogId;
        this.account = account;
        this.checklistId = checklistId;
        this.employeeNr = employeeNr;
        this.district = district;
        this.channel = channel;
        this.subtrade = subtrade;
        this.contact = contact;
        this.comments = comments;
        this.includeInAdherence = includeInAdherence;
        this.dateTime = dateTime;
        this.resultDate = resultDate;

    }

    public long getAccount() {
        return account;
    }

    public String getChannel() {
        return channel;
    }

    public long getChecklistId() {
        return checklistId;
    }

    public String getComments() {
        return comments;
    }

    public String getContact() {
        return contact;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmployeeNr() {
        return employeeNr;
    }

    public long getId() {
        return id;
    }

    public String getIncludeInAdherence() {
        return includeInAdherence;
    }

    public String getResultDate() {
        return resultDate;
    }

    public long getResultLogId() {
        return resultLogId;
    }

    public long getSubtrade() {
        return subtrade;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChecklistId(long checklistId) {
        this.checklistId = checklistId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmployeeNr(String employeeNr) {
        this.employeeNr = employeeNr;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIncludeInAdherence(String includeInAdherence) {
        this.includeInAdherence = includeInAdherence;
    }

    public int getClass_of_trade_id() {
        return class_of_trade_id;
    }

    public void setClass_of_trade_id(int class_of_trade_id) {
        this.class_of_trade_id = class_of_trade_id;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public void setResultLogId(long resultLogId) {
        this.resultLogId = resultLogId;
    }

    public void setSubtrade(long subtrade) {
        this.subtrade = subtrade;
    }


    /**
     * Declared apart from the other fields but stored and serialised like them, as plannogram_id.
     */
    private int plannogram_id;

    public int getPlannogram_id() {
        return plannogram_id;
    }

    public void setPlannogram_id(int plannogram_id) {
        this.plannogram_id = plannogram_id;
    }

    /**
     * Each call builds a fresh JSONObject. With Android's org.json, putting a null String removes
     * the key, so a null district, channel, contact, comments, include_in_adherence or employee_nr
     * leaves that key out of the output instead of writing null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("device_results_id", id);
        json.put("checklist_id", checklistId);
        // The stored dateTime and resultDate are written here. The moment of serialising is used
        // only for one that is unset. The local dateTime shadows the field.
        Date today = new Date();
        // Example: dateTime set and resultDate null gives the stored dateTime plus today's date
        // from Utils.toSimpleDate; both fallbacks come from the same Date, so they agree.
        String dateTime = this.dateTime != null ? this.dateTime : Utils.toDateTime(today),
                date = resultDate != null ? resultDate : Utils.toSimpleDate(today);
        json.put("results_datetime", dateTime);
        json.put("result_date", date);
        json.put("account", account);
        json.put("district", district);
        json.put("channel", channel);
        json.put("subtrade", subtrade);
        json.put("contact", contact);
        json.put("comments", comments);
        json.put("include_in_adherence", includeInAdherence);
        json.put("results_log_id", resultLogId);
        json.put("employee_nr", employeeNr);
        // The int fields default to 0, so an unset class_of_trade_id or plannogram_id is sent as
        // 0.
        json.put("class_of_trade_id", class_of_trade_id);
        json.put("plannogram_id", plannogram_id);
        return json;
    }
}
