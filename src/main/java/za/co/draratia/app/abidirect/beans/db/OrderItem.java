/*
 * Room entity for the OrderItem table. Each row is one product line with a price and quantity,
 * tied to an order through order_id.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class OrderItem {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String product_code;
    /**
     * Stored as a double, so the value is a binary floating-point number rather than an exact
     * decimal.
     */
    private double price;
    /**
     * Plain column with no foreign-key constraint declared here, so nothing checks that the order
     * exists.
     */
    private long order_id;
    private int quantity;

    public OrderItem() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
