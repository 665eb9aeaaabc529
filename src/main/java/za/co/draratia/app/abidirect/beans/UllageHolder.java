/*
 * Holds one ullage entry: a selection index, a quantity, a reason code string and the Quantifiable
 * it concerns. Every value is set through the four-argument constructor or the setters and
 * returned unchanged.
 */
package za.co.draratia.app.abidirect.beans;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

@SuppressWarnings("NullableProblems")
public class UllageHolder {

    /**
     * Leaves selection and quantity at 0 and the reason code and Quantifiable null.
     */
    public UllageHolder() {
    }

    public int getSelection() {
        return selection;
    }

    /**
     * Declared after getSelection. Java resolves fields regardless of their position in the class,
     * so that order has no effect.
     */
    private int selection;
    private int quantity;
    private String reasonCode;
    private Quantifiable quantifiable;

    /**
     * Arguments are stored in the order given. selection and quantity are both ints, so swapping
     * them still compiles.
     */
    public UllageHolder(int selection, int quantity, String reasonCode, Quantifiable quantifiable) {
        this.selection = selection;
        this.quantity = quantity;
        this.reasonCode = reasonCode;
        this.quantifiable = quantifiable;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Quantifiable getQuantifiable() {
        return quantifiable;
    }

    public void setQuantifiable(Quantifiable quantifiable) {
        this.quantifiable = quantifiable;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }
}
