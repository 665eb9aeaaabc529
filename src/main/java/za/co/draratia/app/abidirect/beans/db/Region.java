/*
 * Room table of regions, each a caller-supplied id with a description.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Declares a unique index on id in addition to the primary key, so an insert with an existing id
 * fails either way.
 */
@Entity(indices = {@Index(value = {"id"}, unique = true)})
public class Region {

    @PrimaryKey
    private long id;
    private String description;

    public Region() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
