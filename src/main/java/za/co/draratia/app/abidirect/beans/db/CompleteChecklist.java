package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * No index is declared, so the same checklist_id and account pair can be stored more than once.
 */
@Entity
public class CompleteChecklist {


    /**
     * An id of 0 lets Room assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long checklist_id;
    private long account;

    public CompleteChecklist(){

    }

    public CompleteChecklist(long id, long checklistId, long account) {
        this.id = id;
        this.checklist_id = checklistId;
        this.account = account;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public long getChecklistId() {
        return checklist_id;
    }

    public void setChecklistId(long checklistId) {
        this.checklist_id = checklistId;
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
}
