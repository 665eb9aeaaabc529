/*
 * Room table row recording a stock quantity for a product code at an account. No uniqueness is
 * declared, so several rows can exist for one product and account.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class StockTakeHistory {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private int quantity;
    /**
     * A long here, while OrderMain and RedmartOrders keep account as a String, so matching rows
     * across those tables needs a conversion.
     */
    private long account;
    /**
     * Stored as text with no length or format check.
     */
    private String productCode;

    public StockTakeHistory() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
