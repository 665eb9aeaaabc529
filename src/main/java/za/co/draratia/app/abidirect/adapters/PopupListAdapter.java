package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import za.co.draratia.app.abidirect.beans.db.ProductLayer;

/**
 * Rows of the product search popup. Each row's text1 view shows the product as "code =
 * description" (ProductLayer.toString), the text the popup's click handler splits at the "=".
 */
public class PopupListAdapter extends ArrayAdapter<ProductLayer> {

    public PopupListAdapter(Context context, int layoutResourceId, List<ProductLayer> items) {
        super(context, layoutResourceId, android.R.id.text1, items);
    }
}
