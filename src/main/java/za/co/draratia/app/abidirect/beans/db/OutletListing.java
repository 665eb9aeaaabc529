/*
 * Room table tying an account to a listing group, keyed by an id the caller supplies.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class OutletListing {

    @PrimaryKey
    private long id;
    private long account;
    private long listing_group;

    public OutletListing() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public long getListing_group() {
        return listing_group;
    }

    public void setListing_group(long listing_group) {
        this.listing_group = listing_group;
    }
}
