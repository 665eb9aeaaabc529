/*
 * Room table row for one ullage line: an order id, product code, quantity and reason code.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Ullage {

    /**
     * The id is generated by Room on insert if left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * A plain long with no declared foreign key, so Room neither checks that the order exists nor
     * removes these rows when it is deleted.
     */
    private long orderId;
    private String productCode;
    /**
     * No range check; 0 or negative values are stored as given.
     */
    private int quantity;
    private String reasonCode;

    public Ullage() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }
}
