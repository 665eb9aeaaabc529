/*
 * Room entity for the OrderHistory table, recording a quantity of a product code against an
 * account string.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class OrderHistory {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String account;
    /**
     * A long, while OrderItem holds its quantity as an int.
     */
    private long quantity;
    private String product_code;

    public OrderHistory() {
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

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }
}
