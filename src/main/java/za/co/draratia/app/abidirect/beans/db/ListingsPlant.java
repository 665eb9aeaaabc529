/*
 * Room entity tying a material listing and a sales office to a product, which it refers to by a
 * numeric product_id rather than by a product code string.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class ListingsPlant {

    /**
     * No constructor is declared, so rows are built through the implicit no-argument constructor
     * and filled through the setters. A new row keeps id 0 until the insert assigns one.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String material_listing;

    /**
     * No foreign key is declared, so the schema does not check that this id matches an existing
     * row.
     */
    private long product_id;

    private String sales_office;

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

    public long getProduct_id () {

        return product_id;
    }

    public void setProduct_id (long product_id) {

        this.product_id = product_id;
    }

    public String getSales_office () {

        return sales_office;
    }

    public void setSales_office (String sales_office) {

        this.sales_office = sales_office;
    }
}
