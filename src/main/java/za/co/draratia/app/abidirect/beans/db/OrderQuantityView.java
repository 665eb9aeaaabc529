/*
 * Room table row that pairs an account with a quantity under a caller-supplied id.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class OrderQuantityView {

    /**
     * No autoGenerate, so callers must set id; a second row with the same id collides on the
     * primary key, and the DAO's conflict strategy decides the outcome.
     */
    @PrimaryKey
    private long id;
    private long account;
    private int quantity;

    public OrderQuantityView() {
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
