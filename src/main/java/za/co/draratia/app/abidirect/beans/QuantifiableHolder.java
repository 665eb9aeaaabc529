/*
 * Wraps a Quantifiable with a current quantity, a previous quantity, an editable flag and an
 * optional product code. Natural ordering, equals and hashCode all look only at the wrapped item's
 * description. Two holders for the same description therefore count as one in sets and as equal in
 * sorts, whatever their quantities.
 */
package za.co.draratia.app.abidirect.beans;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

@SuppressWarnings({"NullableProblems", "unused"})
public class QuantifiableHolder implements Comparable<QuantifiableHolder>{
	
    private int mQuantity;
    private int mOldQuantity;
	private Quantifiable mQuantifiable;
	private boolean mEditable;
	private String hplProductCode;
	
	
	public QuantifiableHolder() {
		mEditable = true;
	}
	
	// The two- and three-argument constructors mark the holder editable and reset the old quantity
	// to 0.
	public QuantifiableHolder(int qty, Quantifiable quantifiable){
		mQuantity = qty;
		mQuantifiable = quantifiable;
		mEditable = true;
		mOldQuantity = 0;
	}

    public QuantifiableHolder(int qty, Quantifiable quantifiable,String productCode){
        mQuantity = qty;
        mQuantifiable = quantifiable;
        mEditable = true;
        mOldQuantity = 0;
        hplProductCode = productCode;
    }

    // Unlike the constructors above, this one and the next leave mEditable at its default of
    // false.
    public QuantifiableHolder(int qty, int old, Quantifiable quantifiable){
        mQuantity = qty;
        mOldQuantity = old;
        mQuantifiable = quantifiable;
    }

    public QuantifiableHolder(int qty, int old, Quantifiable quantifiable, String hplProductCode){
        mQuantity = qty;
        mOldQuantity = old;
        mQuantifiable = quantifiable;
        this.hplProductCode = hplProductCode;
    }


	// Copies only the quantity and the same Quantifiable reference, so the copy shares that
	// object. The old quantity resets to 0, editable becomes true and the product code is dropped.
	public QuantifiableHolder(QuantifiableHolder holder) {
		this(holder.getQuantity(), holder.getQuantifiable());
	}

	public int getQuantity() {
		return mQuantity;
	}

	public void setQuantity(int mQuantity) {
		this.mQuantity = mQuantity;
	}

	public Quantifiable getQuantifiable() {
		return mQuantifiable;
	}
	
	public void setQuantifiable(Quantifiable mQuantifiable) {
		this.mQuantifiable = mQuantifiable;
	}

	public boolean isEditable() {
		return mEditable;
	}

	public void setEditable(boolean editable) {
		mEditable = editable;
	}

	@Override
	public int compareTo(QuantifiableHolder another) {
		// Alphabetical by description. A null Quantifiable or null description on either side
		// throws NullPointerException.
		return this.getQuantifiable().getDescription().compareTo(another.getQuantifiable().getDescription());
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		
		// Any failure is caught and yields false: a null or non-holder argument, or a null
		// Quantifiable or description. Holders for "Lager" with quantities 5 and 12 are equal.
		try {
			Quantifiable other = ((QuantifiableHolder)o).getQuantifiable();
			result = this.getQuantifiable().getDescription().equals(other.getDescription());
		} catch (Exception e) {}
		
		return result;
	}

	@Override
	public int hashCode() {
		Quantifiable q = getQuantifiable();
		// Hashes the description alone, matching equals. A missing Quantifiable or description
		// hashes to 0.
		return q == null || q.getDescription() == null ? 0 : q.getDescription().hashCode();
	}

    public int getOldQuantity() {
        return mOldQuantity;
    }

    public void setOldQuantity(int old){
        mOldQuantity = old;
    }

    public String getHplProductCode() {
        return hplProductCode;
    }

    public void setHplProductCode(String hplProductCode) {
        this.hplProductCode = hplProductCode;
    }
}
