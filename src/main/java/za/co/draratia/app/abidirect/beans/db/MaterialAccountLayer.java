/*
 * Room entity for the MaterialAccountLayer table, pairing a numeric account with a product code.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class MaterialAccountLayer {

    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Numeric here, while DeliveryDate and OrderHistory keep their account as a String.
     */
    private long account;
    private String product_code;

    public MaterialAccountLayer() {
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

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }
}
