/*
 * Room entity for a reason code with its description and reason text, whose display string,
 * equality and hash all come from reason_text alone.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class ReasonCode {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String reason_code, description, reason_text;

    public ReasonCode() {
    }

    public ReasonCode(long id, String reasonCode, String description, String reasonText) {
        this.id = id;
        this.reason_code = reasonCode;
        this.description = description;
        this.reason_text = reasonText;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getReason_code() {
        return reason_code;
    }

    public void setReason_code(String reason_code) {
        this.reason_code = reason_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReason_text() {
        return reason_text;
    }

    public void setReason_text(String reason_text) {
        this.reason_text = reason_text;
    }

    @Override
    public String toString() {
        // Returns null when reason_text is unset.
        return reason_text;
    }

    @Override
    public boolean equals(Object o) {
        // Codes with different ids or reason_code values but the same reason_text are equal, and
        // two codes with null reason_text are equal too, which keeps equals in line with hashCode.
        return (o instanceof ReasonCode) && (reason_text == null
                ? ((ReasonCode) o).reason_text == null
                : reason_text.equals(((ReasonCode) o).reason_text));
    }

    @Override
    public int hashCode() {
        return reason_text == null ? 0 : reason_text.hashCode();
    }
}
