/*
 * Room entity for a checklist definition: a caller-supplied id, a description, two string flags
 * (include_in_adherence and compulsory), and two numeric fields, generic and complete. It only
 * holds values, and include_in_adherence has two accessor pairs. toString yields the description,
 * so an instance can be shown as text.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * The id is the primary key and also has a unique index, so a second row with the same id
 * conflicts on insert.
 */
@Entity(
        indices = {
                @Index(value = {"id"},unique = true)
        }
)
public class Checklist {


    @PrimaryKey
    private long id;
    private String description;
    private String include_in_adherence;
    private String compulsory;
    private long generic;
    private long complete;

    public Checklist() {

    }

    public Checklist(long id, String description, String includeInAdherence, String compulsory, long generic, long complete) {
        this.id = id;
        this.description = description;
        this.include_in_adherence = includeInAdherence;
        this.compulsory = compulsory;
        this.generic = generic;
        this.complete = complete;
    }

    public String getInclude_in_adherence() {
        return include_in_adherence;
    }

    public void setInclude_in_adherence(String include_in_adherence) {
        this.include_in_adherence = include_in_adherence;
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

    public String getIncludeInAdherence() {
        return include_in_adherence;
    }

    public void setIncludeInAdherence(String includeInAdherence) {
        this.include_in_adherence = includeInAdherence;
    }

    public String getCompulsory() {
        return compulsory;
    }

    public void setCompulsory(String compulsory) {
        this.compulsory = compulsory;
    }

    public long getGeneric() {
        return generic;
    }

    public void setGeneric(long generic) {
        this.generic = generic;
    }

    public long getComplete() {
        return complete;
    }

    public void setComplete(long complete) {
        this.complete = complete;
    }

    // Returns only the description, which is null when none was set.
    @Override
    public String toString(){
        return description;
    }
}
