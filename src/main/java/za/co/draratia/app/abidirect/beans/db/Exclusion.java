/*
 * Room entity whose table holds Exclusion rows, each pairing a material listing with a product
 * code and a numeric indicator. Room reads and writes each column through the plain getters and
 * setters.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Exclusion {

    /**
     * With autoGenerate, inserting a row whose id is 0 lets Room assign the next row id. A
     * non-zero id is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String material_listing;
    private String product_code;
    private long indicator;

    public Exclusion () {}

    /**
     * Full constructor in column order. Pass 0 as id for a new row so the database assigns the
     * key.
     */
    public Exclusion (long id, String material_listing, String product_code, long indicator) {

        this.id = id;
        this.material_listing = material_listing;
        this.product_code = product_code;
        this.indicator = indicator;
    }

    public long getId () {
        return id;
    }

    public long getIndicator() {
        return indicator;
    }

    public void setId (long id) {
        this.id = id;
    }

    public void setIndicator(long indicator) {
        this.indicator = indicator;
    }

    public String getMaterial_listing () {
        return material_listing;
    }

    public void setMaterial_listing (String material_listing) {
        this.material_listing = material_listing;
    }

    public String getProduct_code () {
        return product_code;
    }

    public void setProduct_code (String product_code) {
        this.product_code = product_code;
    }

}
