/*
 * Pairs an Orderable with an int quantity. The quantity can change later, but the Orderable is
 * fixed when the object is built.
 */
package za.co.draratia.app.abidirect.beans;

import za.co.draratia.app.abidirect.interfaces.Orderable;

@SuppressWarnings("NullableProblems")
public class OrderableHolder {
	
	private Orderable mOrderable;
	private int mQuantity;
	
	public OrderableHolder(Orderable orderable, int qty){
		mOrderable = orderable;
		mQuantity = qty;
	}
	
	/**
	 * Leaves the Orderable null and the quantity 0. No setter exists for the Orderable, so an
	 * object built this way keeps a null one.
	 */
	public OrderableHolder() {

    }

	public int getQuantity() {
		return mQuantity;
	}

	public void setQuantity(int mQuantity) {
		this.mQuantity = mQuantity;
	}

	public Orderable getOrderable() {
		return mOrderable;
	}

}
