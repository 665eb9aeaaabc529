package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Listing {

    /**
     * Starts as an empty string rather than null, so rows built with the no-argument or id-only
     * constructor store an empty value in this column unless it is set later.
     */
    private String material_listing = "";

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String product_code;

    public Listing () {
    }

    /**
     * Sets only the id. product_code stays null and material_listing stays empty.
     */
    public Listing(long id) {
        this.id = id;
    }

    public Listing(long id, String material_listing, String product_code) {

        this.id = id;
        this.material_listing = material_listing;
        this.product_code = product_code;
    }

    public long getId () {
        return id;
    }

    public void setId (long id) {
        this.id = id;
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
