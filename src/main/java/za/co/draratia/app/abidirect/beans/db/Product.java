/*
 * Room entity for a product, which also serves the Quantifiable and Orderable interfaces through
 * its description and product-code getters. Identity rests on the description alone: equals,
 * hashCode and compareTo all use it, so two products with different ids or codes but the same
 * description count as equal and sort together. toString joins the code and the description.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import za.co.draratia.app.abidirect.interfaces.Orderable;
import za.co.draratia.app.abidirect.interfaces.Quantifiable;

@Entity
public class Product implements Comparable<Product>, Quantifiable, Orderable {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String product_code, description;
    private long grouping_id;
    /**
     * products_listings_group_id has no constructor parameter and stays 0 until its setter runs.
     */
    private long products_listings_group_id, product_exclusion_group_id;
    private int hplIndicator;

    public Product() {
    }

    public Product(long id, String productCode, String description, long groupingId,
                   long productExclusionGroupId, int hplIndicator) {
        this.id = id;
        this.product_code = productCode;
        this.description = description;
        this.grouping_id = groupingId;
        this.product_exclusion_group_id = productExclusionGroupId;
        this.hplIndicator = hplIndicator;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * getProductCode and getProduct_code return the same field; one serves the interface and the
     * other matches the field name.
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

    public long getGrouping_id() {
        return grouping_id;
    }

    public void setGrouping_id(long grouping_id) {
        this.grouping_id = grouping_id;
    }

    public long getProducts_listings_group_id() {
        return products_listings_group_id;
    }

    public void setProducts_listings_group_id(long products_listings_group_id) {
        this.products_listings_group_id = products_listings_group_id;
    }

    public long getProduct_exclusion_group_id() {
        return product_exclusion_group_id;
    }

    public void setProduct_exclusion_group_id(long product_exclusion_group_id) {
        this.product_exclusion_group_id = product_exclusion_group_id;
    }

    public int getHplIndicator() {
        return hplIndicator;
    }

    public void setHplIndicator(int hplIndicator) {
        this.hplIndicator = hplIndicator;
    }

    @Override
    public String toString() {
        // Joins code and description with "=", so code "A1" and description "Item" give "A1=Item".
        return String.format("%s=%s", product_code, description);
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores id and code, so a HashSet holding two products with the same
        // description keeps only one of them.
        return o instanceof Product && description.equals(((Product) o).description);
    }

    @Override
    public int hashCode() {
        // Hashes the description to stay consistent with equals, using 0 for a null description.
        return description == null ? 0 : description.hashCode();
    }

    @Override
    public int compareTo(Product another) {
        // Natural order is by description using String.compareTo, which is case-sensitive and
        // agrees with equals.
        return this.description.compareTo(another.description);
    }

    @Override
    public double getPrice() {
        return 50;
    }


}
