/*
 * Room table row pairing an exclusion group with an account. Nothing prevents the same pair from
 * being stored more than once.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class ProductExclusionGroups {

    /**
     * Room fills in the id on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long exclusion_group;
    private long account;

    public ProductExclusionGroups() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getExclusion_group() {
        return exclusion_group;
    }

    public void setExclusion_group(long exclusion_group) {
        this.exclusion_group = exclusion_group;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }
}
