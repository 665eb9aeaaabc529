package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Media;

/**
 * One grid cell per media type: a document icon for image types (LOS, Planogram) and a video icon
 * for the rest, with the type's name under it. The layout given to the constructor is the
 * screen's own grid layout, so each cell is built from media_grid_item.
 */
public class MediaGridViewAdapter extends ArrayAdapter<Media> {

    private Context mContext;
    private List<Media> mItems;

    public MediaGridViewAdapter(Context context, int layoutResourceId, List<Media> items) {
        super(context, layoutResourceId, items);
        this.mContext = context;
        this.mItems = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.media_grid_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.media_grid_iv_icon);
            holder.type = (TextView) convertView.findViewById(R.id.media_grid_tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Media media = mItems.get(position);
        holder.type.setText(media.getMedia_type());
        if ("image".equals(media.getFiletype())) {
            holder.icon.setImageResource(R.drawable.ic_document);
        } else {
            holder.icon.setImageResource(R.drawable.ic_video);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView type;
    }
}
