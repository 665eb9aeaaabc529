package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * No index is declared and the id is generated, so inserting with id 0 adds a new row instead of
 * replacing an earlier one.
 */
@Entity
public class CreditData {


    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Amounts are kept as strings, so nothing here parses or validates them. Any numeric use must
     * convert them first.
     */
    private String available_credit;
    private String credit_limit;
    private String credit_stamp;
    private String blocking_status;

    public CreditData(){

    }



    public CreditData(long id, String availableCredit, String creditLimit, String creditStamp, String blockingStatus) {
        this.id = id;
        this.available_credit = availableCredit;
        this.credit_limit = creditLimit;
        this.credit_stamp = creditStamp;
        this.blocking_status = blockingStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvailable_credit() {
        return available_credit;
    }

    public void setAvailable_credit(String available_credit) {
        this.available_credit = available_credit;
    }

    public String getCredit_limit() {
        return credit_limit;
    }

    public void setCredit_limit(String credit_limit) {
        this.credit_limit = credit_limit;
    }

    public String getCredit_stamp() {
        return credit_stamp;
    }

    public void setCredit_stamp(String credit_stamp) {
        this.credit_stamp = credit_stamp;
    }

    public String getBlocking_status() {
        return blocking_status;
    }

    public void setBlocking_status(String blocking_status) {
        this.blocking_status = blocking_status;
    }
}
