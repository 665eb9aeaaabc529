/*
 * Room entity for the District table, linking each district to a region by region_id and also
 * keeping a copy of the region's description.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class District {

    @PrimaryKey
    private long id;
    /**
     * Plain column with no foreign-key constraint declared here, so the database does not check it
     * against any region row.
     */
    private long region_id;
    private String code;
    private String description;
    private String region_description;

    public District() {
    }

    public District(long id, long region_id, String code, String description, String region_description) {
        this.id = id;
        this.region_id = region_id;
        this.code = code;
        this.description = description;
        this.region_description = region_description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRegion_id() {
        return region_id;
    }

    public void setRegion_id(long region_id) {
        this.region_id = region_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRegion_description() {
        return region_description;
    }

    public void setRegion_description(String region_description) {
        this.region_description = region_description;
    }

    /**
     * The string form is just the description, so a District with no description prints as null.
     */
    @Override
    public String toString() {
        return description;
    }
}
