package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * The unique index on product_code allows at most one indicator row per product code. Inserting a
 * second row with the same code breaks the constraint, and the outcome depends on the insert's
 * conflict strategy.
 */
@Entity(
        indices = {@Index(value = {"product_code"}, unique = true)} )
public class HplIndicator {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String product_code;
    private String hpl_indicator;

    public HplIndicator() {}

    public HplIndicator(long id, String product_code, String hpl_indicator) {

        this.id = id;
        this.product_code = product_code;
        this.hpl_indicator = hpl_indicator;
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

    public String getHpl_indicator() {
        return hpl_indicator;
    }

    public void setHpl_indicator(String hpl_indicator) {
        this.hpl_indicator = hpl_indicator;
    }

    @Override
    public String toString() {

        // Example: id 3, code "X1" and indicator "Y" give "HplIndicator [id=3, product_code=X1,
        // hpl_indicator=Y]". A null field prints as "null".
        return "HplIndicator [id=" + id + ", product_code=" + product_code + ", hpl_indicator=" + hpl_indicator + "]";
    }
}
