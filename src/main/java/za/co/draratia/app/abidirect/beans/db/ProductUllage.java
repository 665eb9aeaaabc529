/*
 * Room table row for a product code and description that can be listed for ullage entry. Through
 * Quantifiable it exposes the same two values to code that works on that interface.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

@Entity
public class ProductUllage implements Quantifiable {

    /**
     * Left at 0, which is also the case after the two-argument constructor, so Room assigns it on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String product_code;
    private String description;

    public ProductUllage() {
    }

    /**
     * Builds a row ready to insert; id is not set here.
     */
    public ProductUllage(String product_code, String description) {
        this.product_code = product_code;
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Returns the same field as getProduct_code; the two names exist side by side, one for the
     * interface and one for Room's field access.
     */
    @Override
    public String getProductCode() {
        return product_code;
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

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * "code = description", the text UllageActivity's search list shows and splits at "=".
     */
    @Override
    public String toString() {
        // For code "A1" and description "Lager" this gives "A1 = Lager"; a null field prints as
        // "null".
        return String.format("%s = %s", product_code, description);
    }
}
