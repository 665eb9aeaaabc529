/*
 * Room entity for a checklist option: a caller-supplied id, a checklist_items_id value, a
 * description, a type string and an int ordering. It only holds values, and checklist_items_id has
 * two accessor pairs.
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
public class ChecklistOption {


    // Caller-supplied. The unique index on id means a repeated id conflicts on insert.
    @PrimaryKey
    private long id;
    // The column is named checklist_items_id, while the constructor parameter and the camelCase
    // accessors say checklistItemId. All of them refer to this one field, and no foreign key is
    // declared on it.
    private long checklist_items_id;
    private String description;
    private String type;
    private int ordering;

    public ChecklistOption(){

    }

    public ChecklistOption(long id, long checklistItemId, String description, String type, int ordering) {
        this.id = id;
        this.checklist_items_id = checklistItemId;
        this.description = description;
        this.type = type;
        this.ordering = ordering;
    }

    public long getChecklist_items_id() {
        return checklist_items_id;
    }

    public void setChecklist_items_id(long checklist_items_id) {
        this.checklist_items_id = checklist_items_id;
    }

    public long getChecklistItemId() {
        return checklist_items_id;
    }

    public String getDescription() {
        return description;
    }
    public long getId() {
        return id;
    }

    public int getOrdering() {
        return ordering;
    }

    public String getType() {
        return type;
    }

    public void setChecklistItemId(long checklistItemId) {
        this.checklist_items_id = checklistItemId;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }
    public void setType(String type) {
        this.type = type;
    }

}
