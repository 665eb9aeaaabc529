/*
 * Room entity for the MaterialStock table, recording a product code together with district and
 * block text.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class MaterialStock {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String product_code;
    /**
     * Stored as text, not as a reference to District's numeric id.
     */
    private String district;
    private String block;

    public MaterialStock() {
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }
}
