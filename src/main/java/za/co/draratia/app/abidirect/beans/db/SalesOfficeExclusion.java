/*
 * Room entity holding three int values, sales_office, delivery_location and products, under a
 * generated int key, with getters and setters only.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class SalesOfficeExclusion {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * No constructor sets these, so a new instance has all three at 0 until its setters run.
     */
    private int sales_office, delivery_location, products;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSales_office() {
        return sales_office;
    }

    public void setSales_office(int sales_office) {
        this.sales_office = sales_office;
    }

    public int getDelivery_location() {
        return delivery_location;
    }

    public void setDelivery_location(int delivery_location) {
        this.delivery_location = delivery_location;
    }

    public int getProducts() {
        return products;
    }

    public void setProducts(int products) {
        this.products = products;
    }
}
