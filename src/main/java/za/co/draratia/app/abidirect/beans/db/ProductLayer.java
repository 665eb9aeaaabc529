/*
 * Room entity for a product's layer count and group, which can also travel between Android
 * components as a Parcelable and act as a Quantifiable. The parcel writes and reads product code,
 * description, layers and group in that order; id and material_group_id are not carried, so a
 * parcelled copy comes back with id 0 and a null material group, as does a copy made by the copy
 * constructor. Equality, hashing and ordering rest on the description, with equals and hashCode
 * falling back to the product code when the description is null.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

@Entity
public class ProductLayer implements Quantifiable, Comparable<ProductLayer>, Parcelable {

    /**
     * createFromParcel must read in exactly the order writeToParcel writes, which is string,
     * string, long, long; reordering either side moves every value into the wrong field.
     */
    public static final Creator<ProductLayer> CREATOR = new Creator<ProductLayer>() {
        @Override
        public ProductLayer createFromParcel(Parcel source) {
            ProductLayer mProductLayer = new ProductLayer();
            mProductLayer.setProduct_code(source.readString());
            mProductLayer.setDescription(source.readString());
            mProductLayer.setLayers(source.readLong());
            mProductLayer.setGroup(source.readLong());
            return mProductLayer;
        }

        @Override
        public ProductLayer[] newArray(int size) {
            return new ProductLayer[size];
        }
    };
    /**
     * autoGenerate lets Room assign the id on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String product_code, description;
    private long layers;
    /**
     * material_group_id has two pairs of accessors, getMaterial_group_id and getMaterialGroupId
     * with their setters, and both pairs read and write this same field.
     */
    private String material_group_id;
    @Nullable
    private long group;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ProductLayer() {
    }

    /**
     * Leaves id at 0 so Room assigns one on insert, and leaves material_group_id null.
     */
    public ProductLayer(String productCode, String description, long layers, long group) {
        this.product_code = productCode;
        this.description = description;
        this.layers = layers;
        this.group = group;
    }

    /**
     * Copies code, description, layers and group from another layer; id and material_group_id are
     * not copied.
     */
    public ProductLayer(ProductLayer layer) {
        this.product_code = layer.product_code;
        this.description = layer.description;
        this.layers = layer.layers;
        this.group = layer.group;
    }

    @Override
    public String toString() {
        return String.format("%s = %s", product_code, description);
    }

    @Override
    public boolean equals(Object o) {
        // Against another layer, compares descriptions when this object has one, otherwise product
        // codes; if both are null the method falls through and returns false.
        if (o instanceof ProductLayer) {
            ProductLayer p = (ProductLayer) o;
            if (description != null)
                return description.equals(p.description);
            if (product_code != null)
                return product_code.equals(p.product_code);
        }
        // A String argument matches when it equals this layer's product code, so a layer with code
        // "X1" equals "X1".
        if (o instanceof String) {
            return product_code.equals(String.valueOf(o));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field choice as equals: the description hash, otherwise the product code
        // hash, otherwise 0.
        if (description != null)
            return description.hashCode();
        if (product_code != null)
            return product_code.hashCode();
        return 0;
    }

    @Override
    public int compareTo(ProductLayer another) {
        // Orders layers by description text with String.compareTo.
        return this.description.compareTo(another.description);
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getProductCode() {
        return product_code;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in CREATOR.
        dest.writeString(this.product_code);
        dest.writeString(this.description);
        dest.writeLong(this.layers);
        dest.writeLong(this.group);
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

    public long getLayers() {
        return layers;
    }

    public void setLayers(long layers) {
        this.layers = layers;
    }

    public long getGroup() {
        return group;
    }

    public void setGroup(long group) {
        this.group = group;
    }

    public String getMaterial_group_id() {
        return material_group_id;
    }

    public void setMaterial_group_id(String material_group_id) {
        this.material_group_id = material_group_id;
    }

    /**
     * Static accessor that returns the same CREATOR instance declared above.
     */
    public static Parcelable.Creator<ProductLayer> getCREATOR() {
        return CREATOR;
    }

    public String getMaterialGroupId() {
        return material_group_id;
    }

    public void setMaterialGroupId(String materialGroupId) {
        this.material_group_id = materialGroupId;
    }
}
