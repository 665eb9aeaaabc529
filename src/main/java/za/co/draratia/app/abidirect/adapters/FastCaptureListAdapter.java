/*
 * Binds a ListView of fast-capture order rows in which String items become header rows and
 * QuantifiableHolder items become editable product rows. Each product row has a code field, a
 * quantity field, a delete button, an old-quantity label and a tax icon. The text listeners write
 * what the user types straight back into the shared items list. The code listener searches the
 * available products and can move a product between rows. Row deletion is handed to an
 * OnOrderItemDeletedListener set through setOnOrderItemDeletedListener.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.HplIndicator;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.TextChangedListener;

public class FastCaptureListAdapter extends BaseAdapter {
    Context context;

    /**
     * Holds String header entries and QuantifiableHolder product entries, and the code search and
     * binding index into it by row position.
     */
    List<Object> items;
    /**
     * These are the products the code field is searched against: a match needs the code to contain
     * the typed text, and indexOf then finds it through ProductLayer equality.
     */
    private List<ProductLayer> available;

    /**
     * Stays null until setOnOrderItemDeletedListener is called, and it receives the row index to
     * delete.
     */
    OrderableListAdapter.OnOrderItemDeletedListener listener = null;

    public FastCaptureListAdapter(Context context, List<Object> items, List<ProductLayer> available) {
        super();
        this.context = context;
        this.items = items;
        this.available = available;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (getItemViewType(position) == 0) {
            rowView = getHeaderView(position, convertView, parent);
        } else {
            // Listeners are attached only when a row is inflated, and recycled views keep them.
            // They therefore read holder.position, which every bind updates, instead of the
            // position captured here.
            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.fast_capture_list_item, parent, false);
                final ViewHolder holder = new ViewHolder(rowView, position);
                holder.qty.addTextChangedListener(new TextChangedListener<EditText>(holder.qty) {

                    @Override
                    public void onTextChanged(CharSequence s, EditText field) {
                        QuantifiableHolder item = (QuantifiableHolder) getItem(holder.position);
                        // Empty or non-digit text, such as "-3", gives a quantity of 0. Digit
                        // strings too large for an int, such as "99999999999", make parseInt throw
                        // and also give 0.
                        if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                            int value;
                            try {
                                value = Integer.parseInt(s.toString());
                            } catch (NumberFormatException e) {
                                value = 0;
                            }
                            item.setQuantity(value);
                        } else {
                            item.setQuantity(0);
                        }
                    }
                });

                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.position;
                        // Without a registered listener the delete click does nothing.
                        if (listener != null) {
                            listener.onOrderItemDeleted(position);
                        }
                    }
                });

                holder.code.addTextChangedListener(new TextChangedListener<EditText>(holder.code) {

                    @Override
                    public void onTextChanged(CharSequence s, EditText field) {
                        // Text of 3 characters or fewer falls to the final else, which clears the
                        // row's product and shows "Product code short.".
                        if (s.length() > 3) {
                            ProductLayer layer = new ProductLayer();
                            List<ProductLayer> searchResult = new ArrayList<>();
                            List ranking = new ArrayList();

                            // If the typed text occurs only at the start of a code (it is absent
                            // from the code minus its first character), that product is appended
                            // and the loop stops. Otherwise each branch below appends it and the
                            // loop goes on. For example, with available "91234" then "12345" and
                            // typed "1234", "91234" is appended, then "12345" is appended and the
                            // loop breaks, leaving two results.
                            for (ProductLayer p: available) {

                                if(p.getProduct_code().contains(s.toString())) {
                                    QuantifiableHolder findPro = new QuantifiableHolder(0, p);
                                    QuantifiableHolder productOnList = findPro;
                                    // The index of this product's row in items, found through
                                    // QuantifiableHolder equality, or -1 if no row has it.
                                    int searchPos = items.indexOf(productOnList);


                                    if (!p.getProduct_code().substring(1).contains(s.toString())){
                                        searchResult.add(p);
                                        // layer always carries the code of the first result, so
                                        // when there are several matches the lookup below uses the
                                        // first one.
                                        layer.setProduct_code(searchResult.get(0).getProduct_code());
                                        break;
                                    } else {
                                        if (searchPos == -1) {
                                            searchResult.add(p);
                                            layer.setProduct_code(searchResult.get(0).getProduct_code());
                                        } else {
                                            if (s.length() == 5){
                                                searchResult.add(p);
                                                layer.setProduct_code(searchResult.get(0).getProduct_code());
                                            } else {
                                                if (searchPos != -1) {
                                                    searchResult.add(p);
                                                    layer.setProduct_code(searchResult.get(0).getProduct_code());
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                            // When there are several matches, the popup lists their codes. Picking
                            // one writes that full code into the field, which fires this listener
                            // again with the chosen code.
                            if (searchResult.size() > 1){
                                final PopupMenu pop = new PopupMenu(context, holder.code);
                                for (int i = 0; i<searchResult.size(); i++){
                                    pop.getMenu().add(searchResult.get(i).getProduct_code());
                                }
                                pop.show();
                                pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        holder.code.setText(item.getTitle());
                                        return false;
                                    }
                                });
                            }

                            // Finding layer in available relies on ProductLayer equality with a
                            // layer whose only field set is the product code.
                            int productPos = available.indexOf(layer);
                            if (productPos >= 0) {
                                ProductLayer data = available.get(productPos);
                                QuantifiableHolder find = new QuantifiableHolder(0, data);
                                QuantifiableHolder obj = find;
                                int searchPos = items.indexOf(obj);
                                // If the product is already on another row and the match was
                                // ambiguous, both rows stay as they are. Otherwise the other row's
                                // product is blanked, this row takes the product with quantity 0,
                                // and the listener is told to delete the other row.
                                if (searchPos >= 0 && searchPos != holder.position) {
                                    if (searchResult.size() > 1){
                                        Log.d("SearchResult > 1","");
                                        return;
                                    }
                                    ((QuantifiableHolder) items.get(searchPos)).setQuantifiable(new ProductLayer());
                                    ((QuantifiableHolder) items.get(holder.position)).setQuantity(0);
                                    ((QuantifiableHolder) items.get(holder.position)).setQuantifiable(data);
                                    field.setError(null);
                                    listener.onOrderItemDeleted(searchPos);
                                } else {
                                    ((QuantifiableHolder) items.get(holder.position)).setQuantifiable(data);
                                    field.setError(null);
                                }
                            } else {
                                ((QuantifiableHolder) items.get(holder.position)).setQuantifiable(new ProductLayer());
                                // Emptying the quantity field fires the quantity listener, which
                                // sets the row's quantity to 0.
                                holder.qty.setText("");
                                field.setError("Product not available.");
                            }
                        } else {
                            ((QuantifiableHolder) items.get(holder.position)).setQuantifiable(new ProductLayer());
                            holder.qty.setText("");
                            field.setError("Product code short.");
                        }
                    }
                });

                rowView.setTag(holder);
            }
            final ViewHolder holder = (ViewHolder) rowView.getTag();
            // This must be set before the setText calls below, because those calls fire the text
            // listeners, which read holder.position to find the row they update.
            holder.position = position;
            QuantifiableHolder item = (QuantifiableHolder) items.get(position);
            holder.qty.setText(String.valueOf(item.getQuantity()));
            ProductLayer layer = (ProductLayer) item.getQuantifiable();
            // Setting the code text runs the code listener for this row again, so each bind
            // repeats the product search.
            holder.code.setText(layer.getProduct_code());

            // One database lookup per bind. An indicator of "0", a missing row or an empty value
            // shows taxgreen, "1" shows taxred, and any other value leaves the drawable the
            // recycled view already had.
            HplIndicator indi = AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(layer.getProduct_code());
            String indicator;
            if(indi != null){indicator = indi.getHpl_indicator();}else {indicator = "";};

            if (indicator.equals("0")) {
                holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxgreen));
            } else if (indicator.equals("1")) {
                holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxred));
            } else if (indicator.equals(null) || indicator.equals("") || indicator.isEmpty()) {
                holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxgreen));
            }



            // A row with an old quantity locks its product code and shows that quantity on grey,
            // and a current quantity of 0 is shown as an empty field. Other rows hide the old
            // label with alpha 0, so it still takes up its space.
            if (item.getOldQuantity() > 0) {
                holder.code.setEnabled(false);
                holder.old.setText(String.valueOf(item.getOldQuantity()));
                holder.old.setBackgroundColor(context.getResources().getColor(android.R.color.darker_gray));
                holder.old.setAlpha(1);
                if (item.getQuantity() == 0) {
                    holder.qty.setText("");
                }
            } else {
                holder.code.setEnabled(true);
                holder.old.setAlpha(0);
            }
        }
        return rowView;
    }

    /**
     * ListView passes back only a convertView of the same view type, so the cast to TextView here
     * meets only header views.
     */
    private View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView rowView = (TextView) convertView;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = (TextView) inflater.inflate(R.layout.summary_header, parent, false);
        }
        rowView.setText(String.valueOf(getItem(position)));
        return rowView;
    }

    /**
     * position is mutable because one holder serves each position its recycled view is bound to.
     */
    private static class ViewHolder {
        TextView old;
        int position;
        View delete;
        EditText qty, code;
        ImageView imgHpl;

        public ViewHolder(View view, int position) {
            old = (TextView) view.findViewById(R.id.text_old);
            this.position = position;
            delete = view.findViewById(R.id.button_remove);
            qty = (EditText) view.findViewById(R.id.edit_quantity);
            code = (EditText) view.findViewById(R.id.edit_product_code);
            imgHpl = (ImageView) view.findViewById(R.id.img_hpl);
        }

    }

    public void setOnOrderItemDeletedListener(OrderableListAdapter.OnOrderItemDeletedListener listener) {
        this.listener = listener;
    }

    // 0 = header row (String item), 1 = product row
    @Override
    public int getItemViewType(int position) {
        return (getItem(position) instanceof String) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
