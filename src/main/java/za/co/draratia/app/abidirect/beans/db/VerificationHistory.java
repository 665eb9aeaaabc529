/*
 * A Room entity that records, for an account and tagNumber, a description and two counters, count
 * and countDone. Each row is keyed by a generated id.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class VerificationHistory {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private long account;
    private String tagNumber;
    private String description;
    /**
     * Both counters are plain longs. Nothing in this class keeps countDone within count or stops
     * either from going negative, so any such bound is up to whoever sets them.
     */
    private long count;
    private long countDone;


    public VerificationHistory() {
    }

    /**
     * The id argument is stored as given. A value of 0 lets the database generate a key on insert,
     * while any other value is inserted under that exact key and conflicts if a row with that key
     * already exists.
     */
    public VerificationHistory(long id, long account, String tagNumber, String description, long count, long countDone) {
        this.id = id;
        this.account = account;
        this.tagNumber = tagNumber;
        this.description = description;
        this.count = count;
        this.countDone = countDone;
    }

    public long getAccount() {
        return account;
    }

    public long getCount() {
        return count;
    }

    public long getCountDone() {
        return countDone;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getTagNumber() {
        return tagNumber;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setCountDone(long countDone) {
        this.countDone = countDone;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTagNumber(String tagNumber) {
        this.tagNumber = tagNumber;
    }
}
