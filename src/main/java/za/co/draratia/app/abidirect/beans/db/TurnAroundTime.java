/*
 * A Room entity that holds the strings ytdInMinutes and mostRecent for an account, with each row
 * under a generated id.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class TurnAroundTime {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * All three values, account included, are stored as TEXT, unlike the long account columns of
     * the other entities. Any comparison against them is therefore a string comparison.
     */
    private String ytdInMinutes;
    private String mostRecent;
    private String account;

    public TurnAroundTime() {
    }

    /**
     * Leaves id at 0, so inserting an object built here lets the database assign the key.
     */
    public TurnAroundTime(String ytdInMinutes, String mostRecent, String account) {
        this.ytdInMinutes = ytdInMinutes;
        this.mostRecent = mostRecent;
        this.account = account;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getYtdInMinutes() {
        return ytdInMinutes;
    }

    public void setYtdInMinutes(String ytdInMinutes) {
        this.ytdInMinutes = ytdInMinutes;
    }

    public String getMostRecent() {
        return mostRecent;
    }

    public void setMostRecent(String mostRecent) {
        this.mostRecent = mostRecent;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
