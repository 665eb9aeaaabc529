/*
 * A Room entity linking a tag number and its description to an account, with each row under a
 * generated id.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class TagNumber {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Room takes column names from field names, so these columns are tag_number and
     * tag_description. The getters and setters keep the underscore so they line up with these
     * fields.
     */
    private String tag_number;
    private long account;
    private String tag_description;

    public TagNumber() {
    }

    /**
     * The camelCase parameters are assigned to the underscored fields without using this. This
     * works only because the parameter and field names differ.
     */
    public TagNumber(long id, String tagNumber, long account, String tagDescription) {
        this.id = id;
        tag_number = tagNumber;
        this.account = account;
        tag_description = tagDescription;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTag_number() {
        return tag_number;
    }

    public void setTag_number(String tag_number) {
        this.tag_number = tag_number;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public String getTag_description() {
        return tag_description;
    }

    public void setTag_description(String tag_description) {
        this.tag_description = tag_description;
    }
}
