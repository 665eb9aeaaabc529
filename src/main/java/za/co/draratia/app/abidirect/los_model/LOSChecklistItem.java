/*
 * Room entity for one question in a checklist, linked to its parent by checklist_id, with its
 * options held in a list that Room does not store. The TYPE_ constants give the string codes for
 * kinds of input, and createTable is a separate SQL statement for a checklist_item table.
 */
package za.co.draratia.app.abidirect.los_model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

@Entity
public class LOSChecklistItem implements Serializable {
    /**
     * Constant names and codes differ in places: TYPE_DOUBLE is "decimal", TYPE_INT is "number"
     * and TYPE_IMAGE is "photo", so compare against the values, not the names.
     */
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_TEXT_AREA = "textarea";
    public static final String TYPE_RADIO = "radio";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_DOUBLE =  "decimal";
    public static final String TYPE_INT = "number";
    public static final String TYPE_TIME = "time";
    public static final String TYPE_CHECKBOX = "checkbox";
    public static final String TYPE_SELECT = "select";
    public static final String TYPE_IMAGE = "photo";
    public static final String TYPE_SIGNATURE = "signature";
    public static final String TYPE_BARCODE = "barcode";
    public static final String TYPE_GPS = "gps";

    /**
     * Plain SQL kept beside the Room annotations; Room builds its own table from the fields and
     * does not read this static string.
     */
    public static String createTable = "CREATE TABLE checklist_item (id integer PRIMARY KEY, checklist_id integer, description text, mandatory integer, ordering integer, group_description text)";

    private static final long serialVersionUID = 1068358062596408984L;
    /**
     * With autoGenerate, an id of 0 tells Room to assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int checklist_id;
    public String description;
    public int ordering;
    public int mandatory;

    /**
     * Not a Room column, so the options must be loaded and set separately; each option points back
     * here through its checklist_item_id.
     */
    @Ignore
    public List<LOSChecklistOption> LOSChecklistOptions;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChecklist_id() {
        return checklist_id;
    }

    public void setChecklist_id(int checklist_id) {
        this.checklist_id = checklist_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public int getMandatory() {
        return mandatory;
    }

    public void setMandatory(int mandatory) {
        this.mandatory = mandatory;
    }

    public List<LOSChecklistOption> getLOSChecklistOptions() {
        return LOSChecklistOptions;
    }

    public void setLOSChecklistOptions(List<LOSChecklistOption> LOSChecklistOptions) {
        this.LOSChecklistOptions = LOSChecklistOptions;
    }
}
