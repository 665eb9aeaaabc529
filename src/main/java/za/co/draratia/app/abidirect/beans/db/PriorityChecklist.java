/*
 * Room entity linking a checklist_id to a priority_checklist_id and a conditional_checklist value,
 * each stored as a long under a generated row id. It is a plain holder with paired getters and
 * setters and no logic of its own.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class PriorityChecklist {
    /**
     * autoGenerate means id 0 is treated as unassigned and Room fills it in on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * These three longs are stored as plain numbers; no foreign key is declared, so nothing here
     * ensures they refer to existing checklists.
     */
    private long checklist_id;
    private long priority_checklist_id;
    private long conditional_checklist;

    public PriorityChecklist() {
    }

    public PriorityChecklist(long id, long checklistId, long priorityChecklistId, long conditionalChecklist) {
        this.id = id;
        this.checklist_id = checklistId;
        this.priority_checklist_id = priorityChecklistId;
        this.conditional_checklist = conditionalChecklist;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getChecklist_id() {
        return checklist_id;
    }

    public void setChecklist_id(long checklist_id) {
        this.checklist_id = checklist_id;
    }

    public long getPriority_checklist_id() {
        return priority_checklist_id;
    }

    public void setPriority_checklist_id(long priority_checklist_id) {
        this.priority_checklist_id = priority_checklist_id;
    }

    public long getConditional_checklist() {
        return conditional_checklist;
    }

    public void setConditional_checklist(long conditional_checklist) {
        this.conditional_checklist = conditional_checklist;
    }
}
