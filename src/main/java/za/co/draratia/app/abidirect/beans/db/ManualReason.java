/*
 * Room entity pairing an id with a manual reason text. toString returns the text alone.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class ManualReason {

    @PrimaryKey
    private long id;

    private String manual_reason;

    public ManualReason() {}

    public ManualReason(long id, String manual_reason) {
        this.id = id;
        this.manual_reason = manual_reason;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getManual_reason() {
        return manual_reason;
    }

    public void setManual_reason(String manual_reason) {
        this.manual_reason = manual_reason;
    }

    @Override
    public String toString() {
        // Returns only the reason text, so anything that shows this object through toString
        // displays just that text. A null text gives null.
        return this.manual_reason;
    }
}
