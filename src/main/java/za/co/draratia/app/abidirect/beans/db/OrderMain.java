/*
 * Room table row holding one order's details: employee number, account, order and entry dates,
 * delivery, comments, PO, reason code and a returns count. Every field is read and written through
 * plain getters and setters. Dates and account are stored as text, so no format or range is
 * checked here.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class OrderMain {

    /**
     * Room treats an id of 0, the default on a new object, as unset and assigns the next row id on
     * insert; a non-zero id is inserted under that value.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String employeeNr;
    private String account;
    private String date;
    private String orderDate;
    private String delivery;
    private String comments;
    private String po;
    private String reasonCode;
    /**
     * A plain int with no range check; it stays 0 unless set.
     */
    private int returns;

    /**
     * No-arg constructor that Room uses before filling fields through the setters.
     */
    public OrderMain() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmployeeNr() {
        return employeeNr;
    }

    public void setEmployeeNr(String employeeNr) {
        this.employeeNr = employeeNr;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getPo() {
        return po;
    }

    public void setPo(String po) {
        this.po = po;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public int getReturns() {
        return returns;
    }

    public void setReturns(int returns) {
        this.returns = returns;
    }
}
