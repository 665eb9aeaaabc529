/*
 * Runs the new-order screen inside ProductsActivity, where the user searches the outlet's products
 * and builds the order lines. The order lines live in the activity's orderables list, not in this
 * fragment, so they outlast re-creation of the view. Previous order history is loaded into that
 * list once per activity. Each time the view is built, createList redraws one row per line, and
 * each row's quantity field writes straight back into its holder. Products are added one at a time
 * through the add-to-cart form, or several at once through OrderMultiAddActivity, whose result
 * arrives in onActivityResult.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.OrderMultiAddActivity;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must
 * implement the {@link NewOrderFragment.OnNewOrderInteractionListener} interface
 * to handle interaction events.
 * Use the {@link NewOrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewOrderFragment extends Fragment implements AdapterView.OnItemClickListener
                                                         ,View.OnClickListener
                                                         ,TextView.OnEditorActionListener {

    private static final String FRAGMENT_TITLE = "New Order";
    /**
     * Request code that lets onActivityResult pick out the result returned by
     * OrderMultiAddActivity.
     */
    private static final int MULTI_ADD_REQUEST = 2313;

    /**
     * Add-to-cart form: onItemClick shows it and dismissAddProductForm hides it again.
     */
    private View mAddToCartView;
    private TextView mAddToCartLayerView;
    private TextView mAddToCartTitleView;
    private EditText mAddToCartQty;
    private Button mAddToCartAcceptBtn;
    private ViewGroup mContainer;

    private Button mSearchBtn;
    private AutoCompleteTextView mSearchView;

    /**
     * Every product for the current outlet; it backs the autocomplete list and the name lookups in
     * onItemClick and addToCart.
     */
    private List<ProductLayer> mProducts;
    /**
     * Reusable buffer that is cleared and refilled on each multi-add search before being sent to
     * OrderMultiAddActivity.
     */
    private ArrayList<ProductLayer> mFilteredProducts;
    String TAG = NewOrderFragment.class.getSimpleName();

    private OnNewOrderInteractionListener mListener;

    public NewOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment NewOrderFragment.
     */
    public static NewOrderFragment newInstance() {
        return new NewOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_new_order, container, false);

        mSearchView = rootView.findViewById(R.id.new_order_atv_search);

        getActivityX().getOutlet();
        Log.e(TAG,"NewOrderActivity onCreate");
        // The products are read synchronously from the database on the calling thread each time
        // the view is created.
        mProducts = AbiApplication.db.productLayerTempDAO().getAllProductsForOutlet();
        Log.e(TAG,"PRODUCTS: "+ new Gson().toJson(mProducts));

        ArrayAdapter<ProductLayer> adapter = new ArrayAdapter<ProductLayer>(getActivity(), android.R.layout.simple_list_item_1, mProducts) {
            // Styles each suggestion row: the text spans the full width, is vertically centred and
            // is drawn in black at 13sp.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view =super.getView(position, convertView, parent);

                TextView productDescrTv = (TextView) view.findViewById(android.R.id.text1);

                ViewGroup.LayoutParams params = productDescrTv.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                productDescrTv.setLayoutParams(params);

                productDescrTv.setGravity(Gravity.CENTER_VERTICAL);
                productDescrTv.setTextColor(Color.BLACK);
                productDescrTv.setTextSize(13);

                return view;
            }
        };
       mSearchView.setAdapter(adapter);

        mSearchView.setOnEditorActionListener(this);
        mSearchView.setOnItemClickListener(this);

        mAddToCartView = rootView.findViewById(R.id.new_order_add_form);
        mAddToCartTitleView = rootView.findViewById(R.id.new_order_product_name);
        mAddToCartAcceptBtn = rootView.findViewById(R.id.new_order_accept_btn);
        mAddToCartLayerView = rootView.findViewById(R.id.new_order_layer);
        mAddToCartQty = rootView.findViewById(R.id.new_order_qty);
        mAddToCartQty.addTextChangedListener(new TextChangedListener<EditText>(mAddToCartQty) {
            @Override
            public void onTextChanged(CharSequence s, EditText field) {
                // The accept button stays disabled while the quantity is blank or only whitespace,
                // so addToCart is never reached with an empty field.
                boolean enable = s.toString().trim().length() > 0;
                mAddToCartAcceptBtn.setEnabled(enable);

                // The error is only set while the fragment is not being removed, which avoids
                // touching a field that is being torn down.
                if (!NewOrderFragment.this.isRemoving() && field != null) {
                    field.setError(enable ? null : "required");
                }
            }
        });

        mAddToCartAcceptBtn.setOnClickListener(this);

        mSearchBtn = rootView.findViewById(R.id.new_order_btn_multi_add);
        mSearchBtn.setOnClickListener(this);

        mFilteredProducts = new ArrayList<>();

        // The activity's flag makes sure history is appended only once, even when this view is
        // created again, for example on Back.
        if (!getActivityX().isHistoryLoaded())
            loadHistory();

        mContainer = (ViewGroup) rootView.findViewById(R.id.new_order_ll_container);
        // Rows are rebuilt from the activity's list, so lines added before the view was re-created
        // show up again.
        createList();

        return rootView;

    }
    /**
     * Clears the container and inflates one row per holder in the activity's orderables list; the
     * row's remove button and quantity field both act directly on that holder.
     */
    private void createList() {
        mContainer.removeAllViews();

        for (int position = 0; position < getActivityX().getOrderables().size(); position++) {
            final QuantifiableHolder holder = getActivityX().getOrderables().get(position);
            View view = getActivity().getLayoutInflater().inflate(R.layout.quantifiable_list_item, null, false);

            TextView descr = view.findViewById(R.id.quantifiable_ls_description);
            TextView old = view.findViewById(R.id.quantifiable_ls_old);
            EditText qty = view.findViewById(R.id.quantifiable_ls_quantity);

            // Every row's field has the same id, so the saved state of one would overwrite all on
            // Back; the text comes from the holder instead.
            qty.setSaveEnabled(false);
            qty.setText(String.valueOf(holder.getQuantity()));

            // A positive old quantity is shown on a grey background; when the new quantity is
            // still 0, the field is left empty instead of showing "0", so only the previous figure
            // is visible.
            if (holder.getOldQuantity() > 0) {
                old.setText(String.valueOf(holder.getOldQuantity()));
                old.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));

                if (holder.getQuantity() == 0)
                    qty.setText("");
            }

            descr.setText(holder.getQuantifiable().getDescription());

            qty.addTextChangedListener(new TextChangedListener<EditText>(qty) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    // Non-digit or empty text sets 0. Digits that overflow an int also fall into
                    // the catch and set 0. For example, "12" gives 12, "" gives 0 and
                    // "99999999999" gives 0.
                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        int value;
                        try {
                            value = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            value = 0;
                        }
                        holder.setQuantity(value);
                    } else {
                        holder.setQuantity(0);
                    }
                }
            });

            view.findViewById(R.id.quantifiable_ls_remove_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the holder from the shared list and this single row, without
                    // redrawing the other rows.
                    getActivityX().getOrderables().remove(holder);
                    mContainer.removeView(view);
                }
            });

            mContainer.addView(view);
        }
    }

    /**
     * Picks the MLP or non-MLP history query for the outlet's account, depending on whether the
     * outlet's MLP indicator is non-empty. Only history lines with a positive quantity become
     * holders, each built with 0 and the historical quantity.
     */
    private void loadHistory() {
        List<OrderHistoryLayer> history = new ArrayList<>();

        if(getActivityX().getOutlet().getMlp_indicator() != null && !getActivityX().getOutlet().getMlp_indicator().isEmpty()){
            history = AbiApplication.db.orderHistoryLayerDAO().getAllMLP(getActivityX().getOutlet().getAccount());
        }else{
            history = AbiApplication.db.orderHistoryLayerDAO().getAllNonMLP(getActivityX().getOutlet().getAccount());
        }

        for (OrderHistoryLayer h : history) {
            if (h.getQuantity() > 0) {
                QuantifiableHolder holder = new QuantifiableHolder(0, h.getQuantity(), h.toProductLayer());
                getActivityX().getOrderables().add(holder);
            }
        }

        // Marking history as loaded stops onCreateView from adding the same lines again.
        getActivityX().setHistoryLoaded(true);
    }

    /**
     * Tells the host that the order is taken; it does nothing once the fragment is detached.
     */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onOrderTaken();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the listener; otherwise attaching fails with a
            // ClassCastException that names the activity.
            mListener = (OnNewOrderInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnNewOrderInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Everything after the first '=' is taken, trimmed, as the product name. For example, "A =
        // B" gives "B". If there is no '=', indexOf returns -1, so the whole trimmed text is used.
        String product = ((TextView)view).getText().toString();
        String productName = product.substring(product.indexOf("=") + 1).trim();

        // A probe holding only the description is used for both the duplicate check and the lookup
        // in mProducts.
        ProductLayer temp = new ProductLayer();
        temp.setDescription(productName);

        // A product that is already in the list is not offered again: the search is cleared, the
        // keyboard hidden and a toast shown.
        if (getActivityX().getOrderables().contains(new QuantifiableHolder(0, temp))) {
            mSearchView.setText("");
            Utils.hideSoftKeyboard(mSearchView);
            Toast.makeText(getActivity(), "Item already in the list.", Toast.LENGTH_SHORT).show();
        } else {
            mAddToCartTitleView.setText(productName);
            // Prefilling "1" also fires the quantity watcher, which enables the accept button.
            mAddToCartQty.setText("1");

            int location = mProducts.indexOf(temp);
            ProductLayer data = mProducts.get(location);

            if (data.getLayers() > 0) {
                mAddToCartLayerView.setText(String.format("Layer: %d", data.getLayers()));
            } else {
                mAddToCartLayerView.setText("");
            }

            mAddToCartView.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.new_order_accept_btn:
                addToCart();
                break;
            case R.id.new_order_btn_multi_add:
                // A multi-add search needs at least one character in the search box.
                if (mSearchView.getText().length() > 0) {
                    displayMultiAddForm();
                } else {
                    Toast.makeText(getActivity(), "No text", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Matches the search text against each product's toString, lowercased with the UK locale, as a
     * substring. If nothing matches, a toast is shown; otherwise the matches are sent to
     * OrderMultiAddActivity. In both cases the search box is cleared and the form hidden.
     */
    private void displayMultiAddForm() {
        String searchTerm = mSearchView.getText().toString().toLowerCase(Locale.UK);
        mFilteredProducts.clear();

        for (ProductLayer l : mProducts) {
            if (l.toString().toLowerCase(Locale.UK).contains(searchTerm)) {
                mFilteredProducts.add(l);
            }
        }

        if (mFilteredProducts.isEmpty()) {
            Toast.makeText(getActivity(), String.format("No matches for %s", searchTerm), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), OrderMultiAddActivity.class);
            intent.putParcelableArrayListExtra("products", mFilteredProducts);
            startActivityForResult(intent, MULTI_ADD_REQUEST);
        }

        dismissAddProductForm();
    }

    /**
     * Looks up the product named in the form's title, adds a line with the typed quantity, and
     * redraws the rows. It then clears the activity's group flag and passed groups before hiding
     * the form.
     */
    private void addToCart(){
        String qty = mAddToCartQty.getText().toString();
        String productName = mAddToCartTitleView.getText().toString();

        ProductLayer temp = new ProductLayer();
        temp.setDescription(productName);

        int location = mProducts.indexOf(temp);
        ProductLayer data = mProducts.get(location);

        QuantifiableHolder line = new QuantifiableHolder(Integer.parseInt(qty), data);
        getActivityX().getOrderables().add(line);

        createList();
        getActivityX().setGroup(false);
        getActivityX().getPassedGroups().clear();
        dismissAddProductForm();

    }

    private void dismissAddProductForm() {
        mSearchView.setText("");
        mAddToCartView.setVisibility(View.GONE);
        Utils.hideSoftKeyboard(mSearchView);
    }

    /**
     * Every call assumes the host activity is a ProductsActivity; any other host makes the cast
     * throw.
     */
    private ProductsActivity getActivityX() {
        return (ProductsActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set in both onStart and onResume, so it is restored whenever the fragment
        // comes back to the front.
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MULTI_ADD_REQUEST) {
            boolean hasDuplicates = false;

            if (resultCode == Activity.RESULT_OK) {
                // The extras hold two parallel lists: quantity i belongs to product i.
                ArrayList<ProductLayer> products = data.getParcelableArrayListExtra("products");
                ArrayList<Integer> qtys = data.getIntegerArrayListExtra("qtys");

                // Lines are only added when both lists have the same size. For example, products
                // [A, B] with qtys [3, 5] give lines (3, A) and (5, B); if A is already listed,
                // only B is added and the duplicates toast is shown.
                if (products.size() == qtys.size()) {
                    for (int pos = 0; pos < qtys.size(); pos++) {
                        QuantifiableHolder holder = new QuantifiableHolder(qtys.get(pos), products.get(pos));

                        if (!getActivityX().getOrderables().contains(holder)) {
                            getActivityX().getOrderables().add(holder);
                        } else  {
                            hasDuplicates = true;
                        }
                    }

                    createList();
                }
            }

            // The keyboard is hidden for every result of this request, including a cancelled one.
            Utils.hideSoftKeyboard(mSearchView);

            if (hasDuplicates) {
                Toast.makeText(getActivity(), "Duplicates omited. Update quantities.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        // Only the Done action is consumed; returning false for other actions leaves them to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideSoftKeyboard(v);
            handled = true;
        }

        return handled;
    }

    /**
     * Callback the host activity must implement; onButtonPressed calls it when the order is taken.
     */
    public interface OnNewOrderInteractionListener {
        void onOrderTaken();
    }

}
