/*
 * Room table row holding a product id and a product code, both as longs. No uniqueness is
 * declared, so duplicate products can be stored.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class ProductExclusion {

    /**
     * A 0 id makes Room pick the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long product_id;
    private long product_code;

    public ProductExclusion() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public long getProduct_code() {
        return product_code;
    }

    public void setProduct_code(long product_code) {
        this.product_code = product_code;
    }
}
