/*
 * Room table row holding a product code, its description and a quantity. Unlike StockTakeHistory
 * it has no account field, so rows are not tied to an account.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class StockTakeHistoryView {

    private int quantity;
    /**
     * Room assigns the id on insert while it is 0; the field is declared after quantity, which
     * does not affect the key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Text code with no link declared to another table.
     */
    private String productCode;
    private String description;

    public StockTakeHistoryView() {
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
