/*
 * Room entity for one returned product line of an order, holding the order id, the return type id,
 * the product code and the quantity, with a generated primary key.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class OrderReturn {
    /**
     * A value of 0 here means unset, so Room assigns a new row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long orderId;
    private long returnTypeId;
    private String productCode;
    private int quantityOrdered;

    public OrderReturn() {
    }

    /**
     * Passing 0 as id lets Room generate the key on insert. A non-zero id is written as given and
     * can clash with an existing row.
     */
    public OrderReturn(long id, long orderId, long returnTypeId, String productCode, int quantityOrdered) {
        this.id = id;
        this.orderId = orderId;
        this.returnTypeId = returnTypeId;
        this.productCode = productCode;
        this.quantityOrdered = quantityOrdered;
    }

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getQuantityOrdered() {
        return quantityOrdered;
    }

    public long getReturnTypeId() {
        return returnTypeId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setQuantityOrdered(int quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    public void setReturnTypeId(long returnTypeId) {
        this.returnTypeId = returnTypeId;
    }
}
