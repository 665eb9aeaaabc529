/*
 * Room entity for a material, holding its product code, description, region, division, item
 * category group and material group id. It exposes the description and product code through the
 * Quantifiable interface. Outside the database its identity rests on the description alone:
 * equals, hashCode, compareTo and toString all use description, while id only keys the table row.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

@Entity
public class Material implements Quantifiable, Comparable<Material> {

    /**
     * Two accessor pairs, getMaterial_group_id/setMaterial_group_id and
     * getMaterialGroupId/setMaterialGroupId, both act on this one field. The full constructor
     * leaves it null.
     */
    private String material_group_id;

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String product_code;
    private String description;
    private String region;
    private String division;
    private String item_category_group;

    public Material () {
    }

    public Material(long id, String product_code, String description, String region, String division, String item_category_group) {

        this.id = id;
        this.product_code = product_code;
        this.description = description;
        this.region = region;
        this.division = division;
        this.item_category_group = item_category_group;
    }

    /**
     * Quantifiable view of description. equals and compareTo read the other object's value through
     * this getter.
     */
    @Override
    public String getDescription () {
        return description;
    }

    /**
     * Quantifiable view of product_code. It returns the same value as getProduct_code.
     */
    @Override
    public String getProductCode () {
        return product_code;
    }



    public long getId () {
        return id;
    }

    public void setId (long id) {
        this.id = id;
    }

    public String getProduct_code () {
        return product_code;
    }

    public void setProduct_code (String product_code) {
        this.product_code = product_code;
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public String getRegion () {
        return region;
    }

    public void setRegion (String region) {
        this.region = region;
    }

    public String getDivision () {
        return division;
    }

    public void setDivision (String division) {
        this.division = division;
    }

    public String getItem_category_group () {
        return item_category_group;
    }

    public void setItem_category_group (String item_category_group) {
        this.item_category_group = item_category_group;
    }

    public String getMaterial_group_id () {
        return material_group_id;
    }

    public void setMaterial_group_id (String material_group_id) {
        this.material_group_id = material_group_id;
    }

    @Override
    public String toString () {
        return description;
    }

    @Override
    public boolean equals (Object obj) {
        // Two materials are equal when their descriptions match, whatever their ids, codes or
        // regions. A set of materials therefore keeps one entry per description.
        return obj instanceof Material ? ((Material) obj)
                .getDescription().equals(description) : false;
    }

    @Override
    public int hashCode () {
        // Hashes only the description, in line with equals, so equal materials share a hash. A
        // null description hashes to 0.
        return description == null ? 0 : description.hashCode();
    }

    @Override
    public int compareTo(Material another) {
        // Orders by String.compareTo on descriptions, which compares character codes, so uppercase
        // sorts before lowercase. For example, "Zinc" comes before "apple" because 'Z' is 90 and
        // 'a' is 97.
        return description.compareTo(another.getDescription());
    }

    /**
     * Reads the same field as getMaterial_group_id.
     */
    public String getMaterialGroupId () {
        return material_group_id;
    }

    public void setMaterialGroupId (String material_group_id) {
        this.material_group_id = material_group_id;
    }
}
