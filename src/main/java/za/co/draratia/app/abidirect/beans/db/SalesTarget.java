/*
 * Room entity storing an int sales target for one account, under a generated long key.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class SalesTarget {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long account;
    /**
     * Kept as int, unlike the long account and id.
     */
    private int salesTarget;

    public long getAccount() {
        return account;
    }

    public long getId() {
        return id;
    }

    public int getSalesTarget() {
        return salesTarget;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSalesTarget(int salesTarget) {
        this.salesTarget = salesTarget;
    }
}
