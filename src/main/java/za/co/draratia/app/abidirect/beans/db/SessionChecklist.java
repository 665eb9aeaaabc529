/*
 * A Room entity that pairs a checklistId with a compulsory value in each row, under its own
 * generated id.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class SessionChecklist {

    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Both are plain integer columns. Nothing here limits compulsory to particular values or
     * checks that checklistId refers to an existing row.
     */
    private long checklistId, compulsory;

    public SessionChecklist() {
    }

    public SessionChecklist(long id, long checklistId, long compulsory) {
        this.id = id;
        this.checklistId = checklistId;
        this.compulsory = compulsory;
    }

    public long getChecklistId() {
        return checklistId;
    }

    public long getCompulsory() {
        return compulsory;
    }

    public long getId() {
        return id;
    }

    public void setChecklistId(long checklistId) {
        this.checklistId = checklistId;
    }

    public void setCompulsory(long compulsory) {
        this.compulsory = compulsory;
    }

    public void setId(long id) {
        this.id = id;
    }
}
