/*
 * Orders QuantifiableHolder objects by material group id when both wrap a ProductLayer, and
 * otherwise alphabetically by description.
 */
package za.co.draratia.app.abidirect.beans;

import java.util.Comparator;

import za.co.draratia.app.abidirect.beans.db.ProductLayer;

public class MaterialGroupComparator implements Comparator<QuantifiableHolder> {
	@Override
	public int compare(QuantifiableHolder lhs, QuantifiableHolder rhs) {
		int r;
		// The id comparison applies only when both sides are ProductLayer. A pair with any other
		// Quantifiable is compared by description instead.
		if(lhs.getQuantifiable() instanceof ProductLayer && rhs.getQuantifiable() instanceof ProductLayer){
			ProductLayer l = (ProductLayer) lhs.getQuantifiable();
			ProductLayer r2 = (ProductLayer) rhs.getQuantifiable();
			// Uses the natural ordering of whatever type getMaterialGroupId returns, so a null id
			// on the left side throws here.
			r = l.getMaterialGroupId().compareTo(r2.getMaterialGroupId());
		}
		else {
			r = lhs.getQuantifiable().getDescription().compareTo(rhs.getQuantifiable().getDescription());
		}
		
		return r;
	}

}
