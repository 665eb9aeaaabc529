/*
 * Room entity for one selectable answer of a checklist item, tied to that item by
 * checklist_item_id and sorted by ordering. The int TYPE_ constants here are separate from the
 * string type codes in LOSChecklistItem.
 */
package za.co.draratia.app.abidirect.los_model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class LOSChecklistOption implements Serializable {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_CHECKBOX = 2;
    public static final int TYPE_RADIO = 3;

    /**
     * Separate SQL for a checklist_option table; Room builds its table from the fields instead of
     * reading this string.
     */
    public static String createTable = "CREATE TABLE checklist_option (id integer PRIMARY KEY, checklist_item_id integer, description text, ordering integer, option_description text)";

    private static final long serialVersionUID = -4890435749130797562L;
    /**
     * Left at 0, Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int checklist_item_id;
    public String description;
    public String option_description;
    public int ordering;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * This getter and the setter below read and write checklist_item_id; only their names carry
     * the plural form.
     */
    public int getChecklist_items_id() {
        return checklist_item_id;
    }

    public void setChecklist_items_id(int checklist_items_id) {
        this.checklist_item_id = checklist_items_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOption_description() {
        return option_description;
    }

    public void setOption_description(String option_description) {
        this.option_description = option_description;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }
}
