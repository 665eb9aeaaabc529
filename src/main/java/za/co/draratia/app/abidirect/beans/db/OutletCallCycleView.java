/*
 * Room entity holding one flattened row for an outlet in a call cycle: description, address, trade
 * class, checklist text, account and an int completed value, keyed by an id that the caller
 * supplies. Plain getters and setters move each value in and out, and the constructor fills all
 * but two of the columns.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class OutletCallCycleView {

    /**
     * This primary key has no autoGenerate, so each row must be given its id before insert, and
     * two rows with the same id collide.
     */
    @PrimaryKey
    private long id;
    private String description;
    /**
     * indicator starts as an empty string rather than null and is not set by the constructor, so
     * it stays empty until setIndicator runs.
     */
    private String indicator = "";
    private String address;
    private String class_of_trade;
    private String checklist;
    private long account;
    private int completed;
    /**
     * los_name also defaults to an empty string and is filled only through setLos_name.
     */
    private String los_name = "";

    public OutletCallCycleView() {
    }

    /**
     * Fills seven of the nine fields by position; indicator and los_name keep their empty-string
     * defaults.
     */
    public OutletCallCycleView(long id, String description, String address, String classOfTrade,
                               String checklist, long account, int completed) {
        this.id = id;
        this.description = description;
        this.address = address;
        this.class_of_trade = classOfTrade;
        this.checklist = checklist;
        this.account = account;
        this.completed = completed;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClass_of_trade() {
        return class_of_trade;
    }

    public void setClass_of_trade(String class_of_trade) {
        this.class_of_trade = class_of_trade;
    }

    public String getChecklist() {
        return checklist;
    }

    public void setChecklist(String checklist) {
        this.checklist = checklist;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public String getLos_name() {
        return los_name;
    }

    public void setLos_name(String los_name) {
        this.los_name = los_name;
    }

    public boolean isView() {
        throw new UnsupportedOperationException();
    }
}
