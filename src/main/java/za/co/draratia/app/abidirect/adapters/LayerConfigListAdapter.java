/*
 * Binds layered-product entries to config_layer_list_item rows whose quantity field writes back
 * into the item as the user types. Editable and non-editable items get rows set up differently:
 * editable ones carry a TextWatcher and a layer-rounding hint, the others a disabled field and a
 * fixed note. Because of that, a recycled row is reused only for an item of the same kind. Each
 * bind refreshes the position, description, hint and quantity text.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class LayerConfigListAdapter extends QuantifiableListAdapter {

    public LayerConfigListAdapter(List<QuantifiableHolder> items, Context ctx) {
        super(items, ctx);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        QuantifiableHolder item = mItems.get(position);
        // The tag's editable flag is compared with the item's because the watcher and the disabled
        // state are set only when a row is inflated and are never undone on rebind.
        if (view == null || ((ViewHolder) view.getTag()).editable != item.isEditable()) {
            // First time creating a new view, or the recycled view was built for the other kind of item.
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(
                    R.layout.config_layer_list_item, parent, false);
            holder = new ViewHolder();
            holder.position = position;
            holder.editable = item.isEditable();
            holder.description = (TextView) view
                    .findViewById(R.id.quantifiable_ls_description);
            holder.quantity = (EditText) view
                    .findViewById(R.id.quantifiable_ls_quantity);

            holder.layer = (TextView) view
                    .findViewById(R.id.adjust_layer_tv_updown);

            if (item.isEditable()) {
                // The fill step below computes this same hint again on every bind.
                int down = Utils.floorQty(item.getQuantity(), (int) ((ProductLayer) item.getQuantifiable()).getLayers());
                int up = Utils.ceilQty(item.getQuantity(), (int) ((ProductLayer) item.getQuantifiable()).getLayers());
                holder.layer.setText(String.format("Layer down:%d, up:%d", down, up));

                // The watcher reads textHolder.position when the text changes, so typing updates
                // whichever item the row shows at that moment, not the one it was inflated for.
                final ViewHolder textHolder = holder;
                holder.quantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                        QuantifiableHolder item = mItems.get(textHolder.position);
                        // Empty text, or text with any non-digit such as "-", stores quantity 0. A
                        // digit string beyond int range, e.g. "3000000000", also stores quantity 0.
                        if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                            try {
                                int value = Integer.parseInt(s.toString());
                                item.setQuantity(value);
                            } catch (NumberFormatException e) {
                                item.setQuantity(0);
                            }
                        } else {
                            item.setQuantity(0);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                // Only a non-editable row gets this fixed text. The fill step changes the hint
                // only for editable items, so the text stays while the row is reused for other
                // non-editable items.
                holder.layer.setText("This product was forced with layer rounding");
                holder.quantity.setEnabled(false);
                holder.quantity.setFocusableInTouchMode(false);
                holder.quantity.setFocusable(false);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        // Fill
        holder.position = position;
        // This casts to ProductLayer, so every item must be one; with 12 layers, Crate reads
        // "Crate (Layer: 12)".
        holder.description.setText(String.format("%s (Layer: %d)",
                item.getQuantifiable().getDescription(), ((ProductLayer)item.getQuantifiable()).getLayers()));
        holder.description.requestLayout();
        if (item.isEditable()) {
            int down = Utils.floorQty(item.getQuantity(), (int) ((ProductLayer) item.getQuantifiable()).getLayers());
            int up = Utils.ceilQty(item.getQuantity(), (int) ((ProductLayer) item.getQuantifiable()).getLayers());
            holder.layer.setText(String.format("Layer down:%d, up:%d", down, up));
        }

        // On an editable row this setText fires the watcher, which parses the text and writes it
        // back; a quantity of 7 becomes "7" and is stored again as 7.
        holder.quantity.setText(String.valueOf(item.getQuantity()));

        return view;
    }

    private static class ViewHolder {
        int position;
        boolean editable;
        TextView description;
        TextView layer;
        EditText quantity;
        Button removeBtn;
    }
}
