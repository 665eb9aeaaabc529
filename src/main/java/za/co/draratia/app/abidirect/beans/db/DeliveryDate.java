/*
 * Room entity stored as the DeliveryDate table. It holds an account, a date and a type, all kept
 * as plain strings.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class DeliveryDate {

    /**
     * With autoGenerate, an id left at 0 tells Room to assign the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String account;
    /**
     * Kept as text, so the database does no date parsing or ordering by time.
     */
    private String date;
    private String type;

    public DeliveryDate() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
