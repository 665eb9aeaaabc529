/*
 * Room entity holding one Pda record: a code, mechanics text, product, pack, rrp, nam, customer, a
 * promo discount and two date ranges, all stored as strings under a generated id. The full
 * constructor and the setters only copy values, so no field is parsed, checked or compared with
 * another in this class.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Pda {
    /**
     * autoGenerate makes Room treat id 0 as unassigned and fill in a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String pdaCode;
    private String mechanics;
    /**
     * startDate and endDate form one range and dealStartDate and dealEndDate a second one, all
     * kept as text; nothing here compares them or checks that a start comes before its end.
     */
    private String startDate;
    private String endDate;
    private String product;
    private String pack;
    /**
     * rrp and promoDiscount are strings, so any arithmetic on them needs parsing where they are
     * used, and any text at all can be stored.
     */
    private String rrp;
    private String nam;
    private String customer;
    private String promoDiscount;
    private String dealStartDate;
    private String dealEndDate;

    public Pda() {
    }

    /**
     * Arguments are copied by position; all of them except id are Strings, so passing two of them
     * in swapped order compiles without error and stores each in the other's column.
     */
    public Pda(long id, String pdaCode, String mechanics, String startDate, String endDate, String product, String pack,
               String rrp, String nam, String customer, String promoDiscount, String dealStartDate, String dealEndDate) {
        this.id = id;
        this.pdaCode = pdaCode;
        this.mechanics = mechanics;
        this.startDate = startDate;
        this.endDate = endDate;
        this.product = product;
        this.pack = pack;
        this.rrp = rrp;
        this.nam = nam;
        this.customer = customer;
        this.promoDiscount = promoDiscount;
        this.dealStartDate = dealStartDate;
        this.dealEndDate = dealEndDate;
    }

    /**
     * Getters come first and setters after, each group sorted by field name rather than paired by
     * field.
     */
    public String getCustomer() {
        return customer;
    }

    public String getDealEndDate() {
        return dealEndDate;
    }

    public String getDealStartDate() {
        return dealStartDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getId() {
        return id;
    }

    public String getMechanics() {
        return mechanics;
    }

    public String getNam() {
        return nam;
    }

    public String getPack() {
        return pack;
    }

    public String getPdaCode() {
        return pdaCode;
    }

    public String getProduct() {
        return product;
    }

    public String getPromoDiscount() {
        return promoDiscount;
    }

    public String getRrp() {
        return rrp;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setDealEndDate(String dealEndDate) {
        this.dealEndDate = dealEndDate;
    }

    public void setDealStartDate(String dealStartDate) {
        this.dealStartDate = dealStartDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMechanics(String mechanics) {
        this.mechanics = mechanics;
    }

    public void setNam(String nam) {
        this.nam = nam;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPdaCode(String pdaCode) {
        this.pdaCode = pdaCode;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setPromoDiscount(String promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public void setRrp(String rrp) {
        this.rrp = rrp;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
