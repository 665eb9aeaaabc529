/*
 * Room entity for the MaterialGroup table, keyed by a string id with a description.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class MaterialGroup {

    /**
     * A String primary key must be non-null. The no-argument constructor leaves id null, so setId
     * must run before insert.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String description;

    public MaterialGroup() {
    }

    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
