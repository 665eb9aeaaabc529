/*
 * Room entity for a single product line of a layer-based order history: product code, description,
 * quantity, layer count and a grouping id, keyed by a generated id. toProductLayer copies the
 * product fields into a ProductLayer and drops both id and quantity.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import javax.annotation.Nullable;

@Entity
public class OrderHistoryLayer {
    @PrimaryKey(autoGenerate = true)
    @Nullable
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private String product_code;
    private String description;
    private int quantity;
    private long layers;
    private long grouping_id;

    /**
     * id is left at 0, so inserting an object built this way makes Room generate its key.
     */
    public OrderHistoryLayer(String product_code, String description, int quantity, long layers, long grouping_id) {
        this.product_code = product_code;
        this.description = description;
        this.quantity = quantity;
        this.layers = layers;
        this.grouping_id = grouping_id;
    }

    public OrderHistoryLayer() {
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getLayers() {
        return layers;
    }

    public void setLayers(long layers) {
        this.layers = layers;
    }

    public long getGrouping_id() {
        return grouping_id;
    }

    public void setGrouping_id(long grouping_id) {
            this.grouping_id = grouping_id;
    }

    /**
     * The id and quantity are not carried over, so the new ProductLayer has no link to this row
     * and no quantity.
     */
    public ProductLayer toProductLayer(){
        return new ProductLayer(product_code, description, layers, grouping_id);
    }
}
