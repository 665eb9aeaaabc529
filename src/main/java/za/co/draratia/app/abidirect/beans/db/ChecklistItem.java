/*
 * Room entity for a checklist item: a caller-supplied id, a checklist_id value, a header, a
 * description, an ordering number and an int mandatory flag. It only carries values, and
 * checklist_id has two accessor pairs over the same field.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

@Entity(
        indices = {
                @Index(value = {"id"},unique = true)
        }
)
public class ChecklistItem {


    @PrimaryKey
    private long id;
    // A plain column with no foreign key declared, so Room does not check that a matching
    // Checklist row exists.
    private long checklist_id;
    private String header;
    private String description;
    private long ordering;
    private int mandatory;

    public ChecklistItem(){

    }

    public ChecklistItem(long id, long checklistId, String header, String description, long ordering, int mandatory) {
        this.id = id;
        this.checklist_id = checklistId;
        this.header = header;
        this.description = description;
        this.ordering = ordering;
        this.mandatory = mandatory;
    }

    public long getChecklist_id() {
        return checklist_id;
    }

    public void setChecklist_id(long checklist_id) {
        this.checklist_id = checklist_id;
    }

    public long getChecklistId() {
        return checklist_id;
    }
    public String getDescription() {
        return description;
    }
    public String getHeader() {
        return header;
    }
    public long getId() {
        return id;
    }
    public int getMandatory() {
        return mandatory;
    }
    public long getOrdering() {
        return ordering;
    }
    public void setChecklistId(long checklistId) {
        this.checklist_id = checklistId;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setHeader(String header) {
        this.header = header;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setMandatory(int mandatory) {
        this.mandatory = mandatory;
    }
    public void setOrdering(long ordering) {
        this.ordering = ordering;
    }

}
