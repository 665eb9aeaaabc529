package za.co.draratia.app.abidirect.los_model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A Look of Success checklist header, filled by gson from the fetched "los_checklist" entries, so
 * the field names are the JSON keys and the Room columns.
 */
@Entity
public class LOSChecklist {
    /**
     * An int, because the items and the screens look checklists up by int id. Room assigns a new
     * id when this is 0 on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String description;
    public long default_all_customers;
    public long class_of_trade;
    public String effective_date;
    public String expiry_date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getDefault_all_customers() {
        return default_all_customers;
    }

    public void setDefault_all_customers(long default_all_customers) {
        this.default_all_customers = default_all_customers;
    }

    public long getClass_of_trade() {
        return class_of_trade;
    }

    public void setClass_of_trade(long class_of_trade) {
        this.class_of_trade = class_of_trade;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }
}
