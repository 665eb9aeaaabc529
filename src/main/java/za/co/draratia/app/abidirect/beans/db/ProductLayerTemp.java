/*
 * Room entity holding a product code, description, layer count and group, which is also passed
 * between Android components as a Parcelable and exposes its code and description through the
 * Quantifiable interface. equals and hashCode key on the description when it is set and on the
 * product code otherwise. writeToParcel and CREATOR move the same four fields in the same order,
 * so id and material_group_id are lost in a parcel round trip.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

@Entity
public class ProductLayerTemp implements Quantifiable, Comparable<ProductLayerTemp>, Parcelable {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String product_code, description, material_group_id;
    private long layers;
    @Nullable
    private long group;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ProductLayerTemp() {
    }

    public ProductLayerTemp(String productCode, String description, long layers, long group) {
        this.product_code = productCode;
        this.description = description;
        this.layers = layers;
        this.group = group;
    }

    /**
     * Copies the four data fields only, leaving id 0 and material_group_id null, so an insert of
     * the copy gets a fresh generated id instead of reusing the source's.
     */
    public ProductLayerTemp(ProductLayerTemp layer) {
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
        // Example: layers with description "A" but codes "1" and "2" are equal; codes are compared
        // only when this description is null.
        if (o instanceof ProductLayerTemp){
            ProductLayerTemp p = (ProductLayerTemp) o;
            if (description != null)
                return description.equals(p.description);
            if (product_code != null)
                return product_code.equals(p.product_code);
        }
        // Reached when the argument is not a ProductLayerTemp, or when this has neither field set,
        // where a layer argument gives false. A String "123" equals a layer whose product_code is
        // "123".
        return (o instanceof String) && product_code.equals(String.valueOf(o));

    }

    @Override
    public int hashCode() {
        // Follows equals: description when present, otherwise product_code.
        if (description != null)
            return description.hashCode();
        // A layer with neither field set hashes to 0.
        return product_code != null ? product_code.hashCode() : 0;
    }

    @Override
    public int compareTo(ProductLayerTemp another) {
        // Orders by description in String's case-sensitive natural order; the product code plays
        // no part.
        return description.compareTo(another.description);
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here, code, description, layers, group, must match the reads in
        // createFromParcel.
        dest.writeString(product_code);
        dest.writeString(description);
        dest.writeLong(layers);
        dest.writeLong(group);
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

    public static Parcelable.Creator<ProductLayerTemp> getCREATOR() {
        return CREATOR;
    }

    public static final Parcelable.Creator<ProductLayerTemp> CREATOR = new Parcelable.Creator<ProductLayerTemp>() {

        @Override
        public ProductLayerTemp createFromParcel(Parcel source) {
            // Rebuilt through the no-arg constructor and setters, reading fields in
            // writeToParcel's order.
            ProductLayerTemp mProductLayer = new ProductLayerTemp();
            mProductLayer.setProduct_code(source.readString());
            mProductLayer.setDescription(source.readString());
            mProductLayer.setLayers(source.readLong());
            mProductLayer.setGroup(source.readLong());
            return mProductLayer;
        }

        @Override
        public ProductLayerTemp[] newArray(int size) {
            return new ProductLayerTemp[size];
        }
    };

    /**
     * Alias of getMaterial_group_id; both accessor pairs share the material_group_id field.
     */
    public String getMaterialGroupId() {
        return material_group_id;
    }

    public void setMaterialGroupId(String materialGroupId) {
        this.material_group_id = materialGroupId;
    }
}
