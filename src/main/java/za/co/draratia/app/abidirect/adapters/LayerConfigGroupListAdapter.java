/*
 * Binds each layered-product entry of the inherited item list to a config_layer_group_list_item
 * row, showing quantity, description and layer count plus a layer-rounding hint. Rows are recycled
 * through a ViewHolder kept in the view's tag. The row's button reports the row's current position
 * to the listener set by setOnEditItemListener; with no listener set, clicks do nothing.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.Utils;

public class LayerConfigGroupListAdapter extends QuantifiableListAdapter {

    /**
     * Receives edit clicks; it may stay null, and the click handler checks for that on each click.
     */
    private OnItemEditListener mListener2;

    public LayerConfigGroupListAdapter(List<QuantifiableHolder> items, Context ctx) {
        super(items, ctx);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        QuantifiableHolder item = mItems.get(position);

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(
                    R.layout.config_layer_group_list_item, parent, false);
            holder = new ViewHolder();
            holder.position = position;
            holder.description = (TextView) view
                    .findViewById(R.id.quantifiable_ls_description);

            holder.layer = (TextView) view
                    .findViewById(R.id.config_layer_group_tv_updown);

            // Keeps the layout's own text so that a recycled row whose item has no positive layer
            // count can be put back to it in the fill step.
            holder.layerDefault = holder.layer.getText();


            holder.removeBtn = (Button) view
                    .findViewById(R.id.config_layer_group_btn_edit);
            final ViewHolder backHolder = holder;
            // Reads backHolder.position at click time, and the fill step resets it on every bind,
            // so a recycled row reports the item it currently shows, not the one it was inflated
            // for.
            holder.removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener2 != null)
                        mListener2.onEditItem(backHolder.position);
                }
            });
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Fill
        holder.position = position;
        // Every item is cast to ProductLayer, so the list must hold only ProductLayer
        // quantifiables. For quantity 3, description Crate and 12 layers this gives "3x Crate
        // (Layer: 12)".
        holder.description.setText(String.format("%dx %s (Layer: %d)",
                item.getQuantity(),
                item.getQuantifiable().getDescription(), ((ProductLayer) item.getQuantifiable()).getLayers()));
        holder.description.requestLayout();
        // The rounding hint is written only for a positive layer count. Otherwise the TextView
        // shows the text the layout gives it.
        if ((((ProductLayer)item.getQuantifiable()).getLayers()) > 0) {
            // Both values come from Utils, with the quantity and the layer count narrowed to int.
            long down = Utils.floorQty(item.getQuantity(), (int) ((ProductLayer) item.getQuantifiable()).getLayers());
            long up = Utils.ceilQty(item.getQuantity(), (int) ((ProductLayer) item.getQuantifiable()).getLayers());
            holder.layer.setText(String.format("Layer down:%d, up:%d", down, up));
        } else {
            holder.layer.setText(holder.layerDefault);
        }

        return view;
    }

    private static class ViewHolder {
        int position;
        TextView description;
        TextView layer;
        CharSequence layerDefault;
        EditText quantity;
        Button removeBtn;
    }

    public interface OnItemEditListener {
        void onEditItem(int position);
    }

    public void setOnEditItemListener(OnItemEditListener listener) {
        mListener2 = listener;
    }
}
