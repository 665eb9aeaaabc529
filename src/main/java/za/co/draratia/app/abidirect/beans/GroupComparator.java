/*
 * Orders QuantifiableHolder objects by their group number when both wrap a ProductLayer, and
 * otherwise alphabetically by description.
 */
package za.co.draratia.app.abidirect.beans;

import java.util.Comparator;

import za.co.draratia.app.abidirect.beans.db.ProductLayer;

public class GroupComparator implements Comparator<QuantifiableHolder> {
	@Override
	public int compare(QuantifiableHolder lhs, QuantifiableHolder rhs) {
		int r;
		// The group is used only when both sides are ProductLayer. A mixed pair falls back to
		// descriptions, which must then be non-null.
		if(lhs.getQuantifiable() instanceof ProductLayer && rhs.getQuantifiable() instanceof ProductLayer){
			ProductLayer l = (ProductLayer) lhs.getQuantifiable();
			ProductLayer r2 = (ProductLayer) rhs.getQuantifiable();
			// Boxing the group to Long gives ascending numeric order, so group 3 sorts before
			// group 10.
			r = ((Long)l.getGroup()).compareTo(r2.getGroup());	
		}
		else {
			r = lhs.getQuantifiable().getDescription().compareTo(rhs.getQuantifiable().getDescription());
		}
		
		return r;
	}

}
