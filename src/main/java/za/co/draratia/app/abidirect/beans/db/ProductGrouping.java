/*
 * Room entity for a product grouping with a caller-supplied id, a description and a
 * return_type_id. As a Quantifiable it reports its description both as description and as product
 * code. Equality and hashing use only the id, unlike Product, whose equality rests on the
 * description.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

@Entity
public class ProductGrouping implements Quantifiable {

    /**
     * No autoGenerate here, so the id must be set before insert.
     */
    @PrimaryKey
    private long id;
    private String description;
    private long return_type_id;

    public ProductGrouping() {
    }

    public ProductGrouping(long id, String description, long returnTypeId) {
        this.id = id;
        this.description = description;
        this.return_type_id = returnTypeId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getProductCode() {
        // Returns the description, so both interface getters give the same text for a grouping.
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getReturn_type_id() {
        return return_type_id;
    }

    public void setReturn_type_id(long return_type_id) {
        this.return_type_id = return_type_id;
    }

    @Override
    public boolean equals(Object o) {
        // Two groupings are equal when their ids match, whatever their descriptions.
        return (o instanceof ProductGrouping) && ((ProductGrouping) o).id == (this.id);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does, so id 5 hashes to 5,
        // which stays consistent with the id-based equals.
        return (int) (id ^ (id >>> 32));
    }
}
