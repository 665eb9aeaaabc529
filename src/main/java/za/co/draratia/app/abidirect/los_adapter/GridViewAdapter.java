/*
 * Shows a list of ItemHolder entries as grid cells, each showing the item's title and bitmap.
 */
package za.co.draratia.app.abidirect.los_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.los_model.ItemHolder;

/**
 * Grid of picture thumbnails, each with its title. Each cell is built from the given layout; its
 * icon view shows the thumbnail and its text1 view the title.
 */
public class GridViewAdapter extends ArrayAdapter<ItemHolder> {

    private Context context;
    private int layoutResourceId;
    /**
     * Kept separately from the base adapter's list; getView reads items from this list by
     * position.
     */
    private List<ItemHolder> data;

    public GridViewAdapter(Context context, int layoutResourceId, List<ItemHolder> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder;
        View row = convertView;
        // Only a newly inflated row looks up its icon and text1 views; a recycled row reuses the
        // RecordHolder stored in its tag, which skips repeated findViewById calls.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.image = (ImageView) row.findViewById(android.R.id.icon);
            holder.title = (TextView) row.findViewById(android.R.id.text1);
            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        ItemHolder item = data.get(position);
        holder.title.setText(item.getTitle());
        holder.image.setImageBitmap(item.getImage());
        return row;
    }

    /**
     * Also used by LSMGridViewAdapter for its cells, which share the same layout ids.
     */
    static class RecordHolder {
        TextView title;
        ImageView image;
    }
}
