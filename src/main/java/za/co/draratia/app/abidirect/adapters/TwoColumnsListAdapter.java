/*
 * Backs a ListView whose rows show two text columns of a TwoColumned entry. getView inflates
 * two_columns_list_item only for new rows and caches the two TextViews in a ViewHolder tag. On
 * every bind it sets bold or normal from the HeadedEntry check.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.interfaces.HeadedEntry;
import za.co.draratia.app.abidirect.interfaces.TwoColumned;

/**
 * Shows each entry's two column values side by side. An entry that is a HeadedEntry header is
 * shown in bold.
 */
public class TwoColumnsListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is held by reference, so the caller's changes appear after notifyDataSetChanged.
     */
    private List<TwoColumned> mItems;

    public TwoColumnsListAdapter(Context ctx, List<TwoColumned> items) {
        this.mContext = ctx;
        this.mItems = items;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder viewHolder;
        // Inflates only when no view is recycled; the ViewHolder in the tag saves the lookups.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.two_columns_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.column1 = (TextView) v.findViewById(R.id.two_columns_tv_column1);
            viewHolder.column2 = (TextView) v.findViewById(R.id.two_columns_tv_column2);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        TwoColumned item = mItems.get(position);
        // Entries that don't implement HeadedEntry are never headers, e.g. a plain TwoColumned row
        // always gets NORMAL.
        boolean header = item instanceof HeadedEntry && ((HeadedEntry) item).isHeader();
        int style = header ? Typeface.BOLD : Typeface.NORMAL;
        viewHolder.column1.setText(item.getColumn1());
        viewHolder.column2.setText(item.getColumn2());
        // The style is set on every bind, not only for headers, so a recycled view that last
        // showed a bold header returns to normal.
        viewHolder.column1.setTypeface(null, style);
        viewHolder.column2.setTypeface(null, style);
        return v;
    }

    private static final class ViewHolder {
        TextView column1;
        TextView column2;
    }
}
