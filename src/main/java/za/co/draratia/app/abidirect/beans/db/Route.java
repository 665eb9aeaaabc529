/*
 * Room table row for a route: description, an int handle, sales sector and region description. Its
 * text form is just the description, so list widgets that show toString display route names.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Route {

    /**
     * Room assigns the id on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String description;
    /**
     * Kept apart from id; nothing ties the two together.
     */
    private int handle;
    private String salesSector;
    /**
     * Stored as text rather than as a Region id, so a change to a region's description does not
     * reach this row.
     */
    private String regionDescription;

    public Route() {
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

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public String getSalesSector() {
        return salesSector;
    }

    public void setSalesSector(String salesSector) {
        this.salesSector = salesSector;
    }

    public String getRegionDescription() {
        return regionDescription;
    }

    public void setRegionDescription(String regionDescription) {
        this.regionDescription = regionDescription;
    }

    @Override
    public String toString() {
        // Returns null when no description is set.
        return description;
    }
}
