/*
 * Backs a ListView with one labelled row per order. getView inflates redmart_orders_list_item only
 * when no view is recycled. It caches the row's three TextViews in a ViewHolder stored as the
 * view's tag and fills them with String.format.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.RedmartOrders;

/**
 * One row per Redmart order: its reference number, the outlet and the order date.
 */
public class RedmartOrdersListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is held by reference, so the caller's changes show once notifyDataSetChanged is
     * called.
     */
    private List<RedmartOrders> mItems;

    public RedmartOrdersListAdapter(Context ctx, List<RedmartOrders> items) {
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
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder viewHolder;
        // Only a missing view is inflated; a recycled one carries its ViewHolder as its tag, which
        // saves the three findViewById calls.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.redmart_orders_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.reference = (TextView) v.findViewById(R.id.redmart_ls_tv_reference);
            viewHolder.account = (TextView) v.findViewById(R.id.redmart_ls_tv_account);
            viewHolder.date = (TextView) v.findViewById(R.id.redmart_ls_tv_date);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        RedmartOrders order = mItems.get(position);
        // %s prints a null field as "null", e.g. "Date: null".
        viewHolder.reference.setText(String.format("Reference: %s", order.getReference_no()));
        viewHolder.account.setText(String.format("Outlet: %s", order.getAccount()));
        viewHolder.date.setText(String.format("Date: %s", order.getDate()));
        return v;
    }

    private static final class ViewHolder {
        TextView reference;
        TextView account;
        TextView date;
    }
}
