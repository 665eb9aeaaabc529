/*
 * Room entity carrying one packGroup's sales volume figures as eighteen Strings laid out as a
 * grid: ytd and mtd periods, each split into sales, indirect and total quantities, and each of
 * those given as last, this and change. No arithmetic happens here; the change values are stored
 * as given, not derived from last and this, and every value is read and written through its own
 * getter and setter.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class SalesVolume {
    /**
     * Int key generated by Room on insert when it is 0; nothing else here uses it.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The nine ytd fields: Sales, Indirect and Total quantities, each as Last, This and Change.
     * Being Strings, they keep whatever text was stored, so callers must parse them before doing
     * any sums or comparisons.
     */
    private String ytdSalesQtyLast, ytdSalesQtyThis, ytdSalesQtyChange, ytdIndirectQtyLast, ytdIndirectQtyThis, ytdIndirectQtyChange, ytdTotalQtyLast, ytdTotalQtyThis, ytdTotalQtyChange;
    /**
     * The nine mtd fields follow the same grid as the ytd ones, though declared in Change, Last,
     * This order; declaration order has no effect on the accessors.
     */
    private String mtdSalesQtyChange, mtdSalesQtyLast, mtdSalesQtyThis, mtdIndirectQtyChange, mtdIndirectQtyLast, mtdIndirectQtyThis, mtdTotalQtyChange, mtdTotalQtyLast, mtdTotalQtyThis;
    /**
     * Names the group these figures belong to; one row holds both periods for that group.
     */
    private String packGroup;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Getters are sorted by name, mtd before ytd, rather than following the field declarations.
     */
    public String getMtdIndirectQtyChange() {
        return mtdIndirectQtyChange;
    }

    public String getMtdIndirectQtyLast() {
        return mtdIndirectQtyLast;
    }

    public String getMtdIndirectQtyThis() {
        return mtdIndirectQtyThis;
    }

    public String getMtdSalesQtyChange() {
        return mtdSalesQtyChange;
    }

    public String getMtdSalesQtyLast() {
        return mtdSalesQtyLast;
    }

    public String getMtdSalesQtyThis() {
        return mtdSalesQtyThis;
    }

    public String getMtdTotalQtyChange() {
        return mtdTotalQtyChange;
    }

    public String getMtdTotalQtyLast() {
        return mtdTotalQtyLast;
    }

    public String getMtdTotalQtyThis() {
        return mtdTotalQtyThis;
    }

    public String getPackGroup() {
        return packGroup;
    }

    public String getYtdIndirectQtyChange() {
        return ytdIndirectQtyChange;
    }

    public String getYtdIndirectQtyLast() {
        return ytdIndirectQtyLast;
    }

    public String getYtdIndirectQtyThis() {
        return ytdIndirectQtyThis;
    }

    public String getYtdSalesQtyChange() {
        return ytdSalesQtyChange;
    }

    public String getYtdSalesQtyLast() {
        return ytdSalesQtyLast;
    }

    public String getYtdSalesQtyThis() {
        return ytdSalesQtyThis;
    }

    public String getYtdTotalQtyChange() {
        return ytdTotalQtyChange;
    }

    public String getYtdTotalQtyLast() {
        return ytdTotalQtyLast;
    }

    public String getYtdTotalQtyThis() {
        return ytdTotalQtyThis;
    }

    /**
     * Setters follow the same alphabetical order as the getters; each assigns its field with no
     * parsing or checks, so a null or non-numeric string is stored as is.
     */
    public void setMtdIndirectQtyChange(String mtdIndirectQtyChange) {
        this.mtdIndirectQtyChange = mtdIndirectQtyChange;
    }

    public void setMtdIndirectQtyLast(String mtdIndirectQtyLast) {
        this.mtdIndirectQtyLast = mtdIndirectQtyLast;
    }

    public void setMtdIndirectQtyThis(String mtdIndirectQtyThis) {
        this.mtdIndirectQtyThis = mtdIndirectQtyThis;
    }

    public void setMtdSalesQtyChange(String mtdSalesQtyChange) {
        this.mtdSalesQtyChange = mtdSalesQtyChange;
    }

    public void setMtdSalesQtyLast(String mtdSalesQtyLast) {
        this.mtdSalesQtyLast = mtdSalesQtyLast;
    }

    public void setMtdSalesQtyThis(String mtdSalesQtyThis) {
        this.mtdSalesQtyThis = mtdSalesQtyThis;
    }

    public void setMtdTotalQtyChange(String mtdTotalQtyChange) {
        this.mtdTotalQtyChange = mtdTotalQtyChange;
    }

    public void setMtdTotalQtyLast(String mtdTotalQtyLast) {
        this.mtdTotalQtyLast = mtdTotalQtyLast;
    }

    public void setMtdTotalQtyThis(String mtdTotalQtyThis) {
        this.mtdTotalQtyThis = mtdTotalQtyThis;
    }

    public void setPackGroup(String packGroup) {
        this.packGroup = packGroup;
    }

    public void setYtdIndirectQtyChange(String ytdIndirectQtyChange) {
        this.ytdIndirectQtyChange = ytdIndirectQtyChange;
    }

    public void setYtdIndirectQtyLast(String ytdIndirectQtyLast) {
        this.ytdIndirectQtyLast = ytdIndirectQtyLast;
    }

    public void setYtdIndirectQtyThis(String ytdIndirectQtyThis) {
        this.ytdIndirectQtyThis = ytdIndirectQtyThis;
    }

    public void setYtdSalesQtyChange(String ytdSalesQtyChange) {
        this.ytdSalesQtyChange = ytdSalesQtyChange;
    }

    public void setYtdSalesQtyLast(String ytdSalesQtyLast) {
        this.ytdSalesQtyLast = ytdSalesQtyLast;
    }

    public void setYtdSalesQtyThis(String ytdSalesQtyThis) {
        this.ytdSalesQtyThis = ytdSalesQtyThis;
    }

    public void setYtdTotalQtyChange(String ytdTotalQtyChange) {
        this.ytdTotalQtyChange = ytdTotalQtyChange;
    }

    public void setYtdTotalQtyLast(String ytdTotalQtyLast) {
        this.ytdTotalQtyLast = ytdTotalQtyLast;
    }

    public void setYtdTotalQtyThis(String ytdTotalQtyThis) {
        this.ytdTotalQtyThis = ytdTotalQtyThis;
    }
}
