/*
 * Backs a ListView with three labelled text lines per record. getView inflates
 * turn_around_time_list_item only when no view is recycled. It keeps the three TextViews in a
 * ViewHolder tag and fills them with String.format on each bind.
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
import za.co.draratia.app.abidirect.beans.db.TurnAroundTime;

/**
 * One row per turn-around-time record: the account, the most recent turn-around time and the
 * year-to-date one, shown as the server sent them.
 */
public class TurnAroundTimeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is held by reference, so the caller's changes appear after notifyDataSetChanged.
     */
    private List<TurnAroundTime> mItems;

    public TurnAroundTimeAdapter(Context ctx, List<TurnAroundTime> items) {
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
        // Inflates only when no view is recycled; the ViewHolder stored as the tag saves the
        // lookups on reuse.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.turn_around_time_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.account = (TextView) v.findViewById(R.id.tat_ls_tv_account);
            viewHolder.mostRecent = (TextView) v.findViewById(R.id.tat_ls_tv_most_recent);
            viewHolder.ytd = (TextView) v.findViewById(R.id.tat_ls_tv_ytd);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        TurnAroundTime item = mItems.get(position);
        // %s shows each value's string form, so a null becomes "null", e.g. "Most recent: null".
        viewHolder.account.setText(String.format("Account: %s", item.getAccount()));
        viewHolder.mostRecent.setText(String.format("Most recent: %s", item.getMostRecent()));
        // The minutes unit comes only from the label; the value itself is shown without any
        // conversion.
        viewHolder.ytd.setText(String.format("Year to date (minutes): %s", item.getYtdInMinutes()));
        return v;
    }

    private static final class ViewHolder {
        TextView account;
        TextView mostRecent;
        TextView ytd;
    }
}
