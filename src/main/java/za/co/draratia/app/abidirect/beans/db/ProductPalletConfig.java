/*
 * Room entity for one product's pallet configuration in a region: cases per pallet, cases per
 * layer, layers per pallet and a separate layers count, all plain fields with getters and setters
 * and no logic.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class ProductPalletConfig {

    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns one on insert; the full
     * constructor passes id through, so a non-zero value is used as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long region_id, cases_pallet, cases_layer, layer_pallet;
    private long layers;
    private String product_code;

    public ProductPalletConfig() {
    }

    /**
     * Leaves layers at 0; it is only set through setLayers.
     */
    public ProductPalletConfig(long id, long regionId, String productCode, long casesPallet, long casesLayer, long layerPallet) {
        this.id = id;
        this.region_id = regionId;
        this.product_code = productCode;
        this.cases_pallet = casesPallet;
        this.cases_layer = casesLayer;
        this.layer_pallet = layerPallet;
    }

    public long getLayers() {
        return layers;
    }

    public void setLayers(long layers) {
        this.layers = layers;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRegion_id() {
        return region_id;
    }

    public void setRegion_id(long region_id) {
        this.region_id = region_id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public long getCases_pallet() {
        return cases_pallet;
    }

    public void setCases_pallet(long cases_pallet) {
        this.cases_pallet = cases_pallet;
    }

    public long getCases_layer() {
        return cases_layer;
    }

    public void setCases_layer(long cases_layer) {
        this.cases_layer = cases_layer;
    }

    public long getLayer_pallet() {
        return layer_pallet;
    }

    public void setLayer_pallet(long layer_pallet) {
        this.layer_pallet = layer_pallet;
    }
}
