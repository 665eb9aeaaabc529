package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

import za.co.draratia.app.abidirect.beans.QuantifiableHolder;

/**
 * Base of the list adapters that show one QuantifiableHolder per row. It holds the caller's list,
 * not a copy, so edits made through a row are seen by the caller. Subclasses build the rows.
 */
public abstract class QuantifiableListAdapter extends BaseAdapter {

    protected List<QuantifiableHolder> mItems;
    protected Context mContext;

    public QuantifiableListAdapter(List<QuantifiableHolder> items, Context ctx) {
        this.mItems = items;
        this.mContext = ctx;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
