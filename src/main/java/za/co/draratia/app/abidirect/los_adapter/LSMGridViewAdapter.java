package za.co.draratia.app.abidirect.los_adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.los_model.LSMHolder;

/**
 * Grid of planogram thumbnails to pick from, each with its title. Each cell is built from the
 * given layout; its icon view shows the thumbnail and its text1 view the title. Tapping
 * a cell picks it: the hosting activity returns RESULT_OK with the picked media's "id" and
 * "class_of_trade_id" and closes.
 */
public class LSMGridViewAdapter extends ArrayAdapter<LSMHolder> {

    private Context context;
    private int layoutResourceId;
    private List<LSMHolder> data;

    public LSMGridViewAdapter(Context context, int layoutResourceId, List<LSMHolder> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewAdapter.RecordHolder holder;
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            holder = new GridViewAdapter.RecordHolder();
            holder.image = (ImageView) row.findViewById(android.R.id.icon);
            holder.title = (TextView) row.findViewById(android.R.id.text1);
            row.setTag(holder);
        } else {
            holder = (GridViewAdapter.RecordHolder) row.getTag();
        }

        final LSMHolder item = data.get(position);
        holder.title.setText(item.getTitle());
        holder.image.setImageBitmap(item.getImage());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.setResult(Activity.RESULT_OK, new Intent()
                            .putExtra("id", item.getId())
                            .putExtra("class_of_trade_id", item.getcID()));
                    activity.finish();
                }
            }
        });
        return row;
    }
}
