/*
 * Room table row recording a reference number against an account and a date, all as text. No
 * uniqueness is declared on the reference number.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class RedmartOrders {

    /**
     * An id of 0 is replaced by a Room-generated one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String reference_no;
    private String account;
    private String date;

    public RedmartOrders() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getReference_no() {
        return reference_no;
    }

    public void setReference_no(String reference_no) {
        this.reference_no = reference_no;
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
}
