/*
 * Room entity pairing a product code with a product_returns_types_id and a description; it holds
 * data only, with no checks on its fields.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class ProductReturn {
    /**
     * Room generates the key on insert when id is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String product_code, description;
    private long product_returns_types_id;

    public ProductReturn() {
    }

    /**
     * Argument order differs from field order: the type id comes before the description.
     */
    public ProductReturn(long id, String productCode, long productReturnsTypesId, String description) {
        this.id = id;
        this.product_code = productCode;
        this.product_returns_types_id = productReturnsTypesId;
        this.description = description;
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

    public long getProduct_returns_types_id() {
        return product_returns_types_id;
    }

    public void setProduct_returns_types_id(long product_returns_types_id) {
        this.product_returns_types_id = product_returns_types_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
