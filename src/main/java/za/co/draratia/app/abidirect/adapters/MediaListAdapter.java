package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Media;

/**
 * List adapter for Media rows. It puts a type header on a row whose media type differs from the
 * row before it in the list.
 */
public class MediaListAdapter extends BaseAdapter {

    private Context mContext;
    private List<Media> mItems;

    String mediaType;

    public MediaListAdapter(Context context, List<Media> items) {
        mContext = context;
        mItems = items;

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
        // The row id is the list position, not the media's database id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if(view == null) {
            // First time creating a new view.
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(
                    R.layout.media_list_item, parent, false);
            holder = new ViewHolder();

            holder.mMediaType = (TextView) view
                    .findViewById(R.id.media_tv_media_type);
            holder.mDescription = (TextView) view
                    .findViewById(R.id.media_tv_description);
            holder.mTypeText = holder.mMediaType.getText();
            holder.mTypeBackground = holder.mMediaType.getBackground();

            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        Media media = mItems.get(position);

        // The header is shown when the type differs from the previous item in the list.
        // Rows must arrive grouped by type to get one header per group.
        if (position == 0
                || !mItems.get(position - 1).getMedia_type().equals(media.getMedia_type())) {
            // A fixed Locale.UK keeps the upper-casing the same whatever the device locale is.
            holder.mMediaType.setText(media.getMedia_type().toUpperCase(Locale.UK));
            holder.mMediaType.setBackgroundResource(R.color.abi_red);
            holder.mDescription.setText(media.getDescription());
        } else {
            holder.mMediaType.setText(holder.mTypeText);
            holder.mMediaType.setBackgroundDrawable(holder.mTypeBackground);
            holder.mDescription.setText(media.getDescription());
        }

        return view;
    }

    static class ViewHolder {
        TextView mMediaType;
        TextView mDescription;
        CharSequence mTypeText;
        Drawable mTypeBackground;
    }

}
