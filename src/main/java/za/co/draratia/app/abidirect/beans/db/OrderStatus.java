/*
 * Room table row holding an order's status for an account: order number, order date, message,
 * description and three amount fields. All amounts are kept as strings, so no parsing, rounding or
 * VAT arithmetic happens here.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class OrderStatus {

    /**
     * An id of 0 lets Room assign the row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long account;
    /**
     * Held as a long; no foreign key is declared, so Room does not check it against another table.
     */
    private long order;
    private String orderDate;
    private String message;
    private String description;
    /**
     * By default Room uses field names as column names, so these names, spellings included, are
     * the schema's column names; renaming one changes the table and needs a migration.
     */
    private String amount_excl_val;
    /**
     * The getter and setter pair carries this same spelling, and callers must use it as it stands.
     */
    private String amout_incl_vat;
    private String vat_amount;

    public OrderStatus() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount_excl_val() {
        return amount_excl_val;
    }

    public void setAmount_excl_val(String amount_excl_val) {
        this.amount_excl_val = amount_excl_val;
    }

    public String getAmout_incl_vat() {
        return amout_incl_vat;
    }

    public void setAmout_incl_vat(String amout_incl_vat) {
        this.amout_incl_vat = amout_incl_vat;
    }

    public String getVat_amount() {
        return vat_amount;
    }

    public void setVat_amount(String vat_amount) {
        this.vat_amount = vat_amount;
    }
}
