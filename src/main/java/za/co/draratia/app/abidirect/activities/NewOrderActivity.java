/*
 * Builds the order lines for the current outlet. It loads the outlet's products and adds earlier
 * order history to the order list. Products are picked from a search popup into an add-to-cart
 * form, or every match is sent to a multi-add screen whose quantities are merged back. The order
 * list comes from SessionManager and is the same instance the list adapter shows, so each change
 * to it is followed by notifyDataSetChanged. The "next" action runs onOrderTaken, which checks the
 * lines, saves them to the session and opens the layer config, summary or ullage screen.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OrderableListAdapter;
import za.co.draratia.app.abidirect.adapters.PopupListAdapter;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * Handles its own button clicks, and onClick chooses the action by view id. It also receives row
 * deletions from OrderableListAdapter.
 */
public class NewOrderActivity extends Activity implements View.OnClickListener, TextView.OnEditorActionListener, AdapterView.OnItemClickListener,
        OrderableListAdapter.OnOrderItemDeletedListener {

    /**
     * Optional boolean extra. When it is true and no line needs layer configuration, onOrderTaken
     * opens OrderSummaryActivity instead of UllageActivity.
     */
    public static final String ARG_FROM_SUMMARY = "is_from_summary";
    /**
     * Request code for OrderMultiAddActivity, matched in onActivityResult.
     */
    private final static int MULTI_ADD_REQUEST = 2313;
    String TAG = "NewOrderActivity";

    // UI references.
    private EditText mSearchView;
    private ListView mListView;
    private Button mSearchBtn;

    /**
     * Add-to-cart form, shown after a product is picked and hidden by dismissAddProductForm.
     */
    private View mAddToCartView;
    private TextView mAddToCartTitleView;
    private TextView mAddToCartLayerView;
    private EditText mAddToCartQty;
    private Button mAddToCartAcceptBtn;

    /**
     * Product catalogue used for lookups. Lookups use indexOf with a probe ProductLayer that holds
     * only a code or only a description, so a match depends on ProductLayer.equals.
     */
    private List<ProductLayer> mProducts;
    /**
     * Products whose text contains the search query; it is cleared and refilled on each multi-add
     * request.
     */
    private ArrayList<ProductLayer> mFilteredProducts;
    private OrderableListAdapter mAdapter;
    /**
     * mOrderables holds the order lines and is the list the adapter displays. mNeedsConfig holds
     * the lines whose quantity is not a whole multiple of the product's layer size.
     */
    private List<QuantifiableHolder> mOrderables, mNeedsConfig;

    private boolean mIsFromSummary;
    /**
     * Code of the last product picked from a list. An empty value makes addToCart match by
     * description instead.
     */
    String productCode = "";
    /**
     * One popup shared by both showListMenu methods; it is dismissed before it shows new results.
     */
    ListPopupWindow popupWindow;
    /**
     * Results of the latest wildcard search; the reference is replaced on each query.
     */
    private List<ProductLayer> searchedProducts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);

        SessionManager session = new SessionManager(this);
        // Cleared first so that the isHistoryLoaded check further down runs loadHistory on each
        // creation.
        session.setHistoryLoaded(false);

        // The extra may be missing, in which case mIsFromSummary keeps its default of false.
        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey(ARG_FROM_SUMMARY)) {
            mIsFromSummary = b.getBoolean(ARG_FROM_SUMMARY);
        }

        // Both lists come from the session and are changed in place by this activity.
        mOrderables = session.getOrderables();
        mNeedsConfig = session.getNeadsConfig();

        mSearchView = (EditText) findViewById(R.id.new_order_atv_search);
        Outlet my = session.getOutletInfo();

        searchedProducts = new ArrayList<ProductLayer>();

        AbiApplication.db.productLayerTempDAO().getProductsByWildCard("%C5044%");
        Log.e(TAG, "NewOrderActivity onCreate");
        synchronized (this) {
            mProducts = AbiApplication.db.productLayerTempDAO().getAllProductsForOutlet();
        }
        // Saves the loaded products together with the outlet info before the rest of the screen is
        // set up.
        FastOrderCaptureActivity.saveProductsJSON(mProducts,my);

        // Only logs the full record of product 6319 when it is present; no state changes.
        for (ProductLayer p:
                mProducts) {
            if (p.getProduct_code().equals("6319")){
                Log.e(TAG, "1. Product located...");
                Log.e(TAG, "1. Located Product: " + new Gson().toJson(p));
            }
        }

        productCode = "";
        popupWindow = new ListPopupWindow(this);

        // Search only runs from three characters up, with wildcards on both sides. Typing "abc"
        // queries "%abc%". Shorter text empties the results and hides the popup.
        mSearchView.addTextChangedListener(new TextChangedListener(){
            @Override
            public void onTextChanged(CharSequence s, EditText field) {
                if(s.length() >= 3)
                {
                    // The old list is cleared before the reference is replaced, so a listener from
                    // an earlier popup that still holds it sees no stale rows.
                    searchedProducts.clear();
                    popupWindow.dismiss();
                    searchedProducts = AbiApplication.db.productLayerTempDAO().getProductsByWildCard("%"+ s.toString()+"%");
                    showListMenu2(mSearchView,searchedProducts);

                }else{

                    searchedProducts.clear();
                    popupWindow.dismiss();

                }

            }
        });

        mAddToCartView = findViewById(R.id.new_order_add_form);
        mAddToCartTitleView = findViewById(R.id.new_order_product_name);
        mAddToCartAcceptBtn = findViewById(R.id.new_order_accept_btn);
        mAddToCartLayerView = findViewById(R.id.new_order_layer);
        mAddToCartQty = findViewById(R.id.new_order_qty);
        // Accept is enabled only when the quantity has non-blank text; otherwise the field shows a
        // "required" error. The isFinishing check skips setting the error while the activity is
        // closing.
        mAddToCartQty.addTextChangedListener(new TextChangedListener(mAddToCartQty) {
            @Override
            public void onTextChanged(CharSequence s, EditText field) {
                boolean enable = s.toString().trim().length() > 0;
                mAddToCartAcceptBtn.setEnabled(enable);
                if (!isFinishing() && field != null) {
                    field.setError(enable ? null : "required");
                }
            }
        });

        // Both buttons route to onClick, which tells them apart by id.
        mAddToCartAcceptBtn.setOnClickListener(this);

        mSearchBtn = (Button) findViewById(R.id.new_order_btn_multi_add);
        mSearchBtn.setOnClickListener(this);

        mFilteredProducts = new ArrayList<>();

        // History is merged before the adapter is built, so the first draw already shows it.
        if (!session.isHistoryLoaded()) {
            loadHistory();
        }

        mListView = (ListView) findViewById(R.id.list_orders);

        // The adapter gets the same mOrderables instance, so adding or removing lines only needs
        // notifyDataSetChanged afterwards.
        mAdapter = new OrderableListAdapter(this, mOrderables);
        mAdapter.setOnOrderItemDeletedListener(this);

        mListView.setAdapter(mAdapter);
    }

    /**
     * Shows the given products in the shared popup using a plain one-line row. A picked row is
     * parsed the same way as in onItemClick and fills the add-to-cart form.
     */
    private void showListMenu(View anchor,List<ProductLayer> list) {
        final ArrayAdapter<ProductLayer> adapter = new ArrayAdapter<ProductLayer>(
                getActivity(), android.R.layout.simple_list_item_1,
                list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The text view is restyled on every bind because rows can be recycled: full
                // width, vertically centred, black text at size 12.
                View view = super.getView(position, convertView, parent);

                TextView productDescrTv = view.findViewById(android.R.id.text1);

                ViewGroup.LayoutParams params = productDescrTv.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                productDescrTv.setLayoutParams(params);
                productDescrTv.setGravity(Gravity.CENTER_VERTICAL);
                productDescrTv.setTextColor(Color.BLACK);
                productDescrTv.setTextSize(12);
                return view;
            }
        };

        // ListPopupWindow
        popupWindow.setAnchorView(anchor);
        popupWindow.setAdapter(adapter);
        popupWindow
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view,
                                            int position, long id) {
                        // Item clicks already arrive on the main thread, and there runOnUiThread
                        // runs the Runnable at once.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String product = ( (TextView)view).getText().toString();

                                String productName = product.substring(product.indexOf("=") + 1).trim();
                                // Row text is expected as "code = name". The character before "="
                                // is dropped, so "ABC1 = Item" gives code "ABC1" and name "Item".
                                // Text with no "=" makes the substring end index negative and
                                // throws.
                                productCode = product.substring(0,product.indexOf("=") -1);

                                ProductLayer temp = new ProductLayer();
                                temp.setProduct_code(productCode);
                                mAddToCartTitleView.setText(productName);
                                mAddToCartQty.setText("1");
                                // For a code not found in mProducts, indexOf returns -1. The title
                                // and quantity are already set at that point, but the catch leaves
                                // the form hidden.
                                final int location = mProducts.indexOf(temp);
                                try{
                                 ProductLayer data = mProducts.get(location);

                                 // A positive layer size is shown, for example "Layer: 12"; a size
                                 // of zero clears the label.
                                 if (data.getLayers() > 0) {
                                     mAddToCartLayerView.setText(String.format("Layer: %d", data.getLayers()));
                                 } else {
                                     mAddToCartLayerView.setText("");
                                 }
                                 mAddToCartView.setVisibility(View.VISIBLE);
                                }catch(ArrayIndexOutOfBoundsException e){
                                    e.printStackTrace();
                                }
                                popupWindow.dismiss();
                            }
                        });
                    }
                });
        // An open popup is dismissed first so that show() picks up the new anchor and adapter.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.show();
    }

    /**
     * Reads the outlet's order history, using the MLP query when the outlet has a non-empty MLP
     * indicator and the non-MLP query otherwise, both by account. Each history row with a positive
     * quantity becomes an order line.
     */
    private void loadHistory() {
        try {
            SessionManager session = new SessionManager(this);
            List<OrderHistoryLayer> history = new ArrayList<>();

            if (session.getOutletInfo().getMlp_indicator() != null && !session.getOutletInfo().getMlp_indicator().isEmpty()) {
                history = AbiApplication.db.orderHistoryLayerDAO().getAllMLP(session.getOutletInfo().getAccount());
            }else {
                history = AbiApplication.db.orderHistoryLayerDAO().getAllNonMLP(session.getOutletInfo().getAccount());
            }

            Log.i("NewOrderActivity", "History size:" + history.size());

            for (OrderHistoryLayer h : history) {
                String hplProductCode = h.getProduct_code();
                AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(hplProductCode);

                if (h.getQuantity() > 0) {

                    ProductLayer productLayer = h.toProductLayer();

                    // Takes 0 and the history quantity, unlike the three-argument form used when
                    // adding from search.
                    QuantifiableHolder holder = new QuantifiableHolder(0, h.getQuantity(), productLayer, hplProductCode);

                    // Relies on QuantifiableHolder.equals, so a line already held in the session
                    // is not replaced by history. Rows without a description are skipped.
                    if (!mOrderables.contains(holder) && productLayer.getDescription() != null) {
                        mOrderables.add(holder);
                    }
                }
            }
            // Only reached when the loop completes without a NullPointerException.
            session.setHistoryLoaded(true);
        }catch (NullPointerException ex){
            ex.printStackTrace();
            Log.d("NewOrderActivity", "Crash Nullpointer test");
            SessionManager session = new SessionManager(this);
            session.exitOutlet();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            this.finish();
        }
    }

    /**
     * Returns this activity as the Context for adapters, toasts and intents.
     */
    private Context getActivity() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.fbr, menu);
        return true;
    }

    /**
     * Home goes through onBackPressed, which may only close the add form. action_next runs
     * onOrderTaken, and any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_next) {
            onOrderTaken();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent res) {
        // Only the multi-add result is handled. The keyboard is hidden whether or not the result
        // is RESULT_OK.
        if (requestCode == MULTI_ADD_REQUEST) {
            boolean hasDuplicates = false;

            if (resultCode == RESULT_OK) {
                ArrayList<ProductLayer> products = res.getParcelableArrayListExtra("products");
                ArrayList<Integer> qtys = res.getIntegerArrayListExtra("qtys");

                // "products" and "qtys" are parallel lists. If their sizes differ, nothing is
                // merged.
                if (products.size() == qtys.size()) {
                    for (int pos = 0; pos < qtys.size(); pos++) {
                        QuantifiableHolder holder = new QuantifiableHolder(qtys.get(pos), products.get(pos), products.get(pos).getProduct_code());

                        holder.setOldQuantity(0);

                        // Remove followed by add replaces an equal line and moves it to the end.
                        // For example, an existing line of 5 with a returned 12 ends up as 12 in
                        // the last position.
                        mOrderables.remove(holder);
                        mOrderables.add(holder);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }

            Utils.hideSoftKeyboard(mSearchView);

            if (hasDuplicates) {
                Toast.makeText(getActivity(), "Duplicates omited. Update quantities.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Matches the search text against each product's toString without regard to case, using the UK
     * locale, so "ab" matches "XAB". No match shows a toast; otherwise the matches go to
     * OrderMultiAddActivity for quantities.
     */
    private void displayMultiAddForm() {
        Log.e(TAG, "displayMultiAddForm");
        String query = mSearchView.getText().toString().toLowerCase(Locale.UK);
        mFilteredProducts.clear();

        for (ProductLayer l :
                mProducts)
            if (l.toString().toLowerCase(Locale.UK).contains(query)) {
                String json = new Gson().toJson(l);
                Log.e(TAG, "product found: " + json);
                mFilteredProducts.add(l);
            }

        if (mFilteredProducts.isEmpty()) {
            Toast.makeText(getActivity(), String.format("No matches for %s", query), Toast.LENGTH_SHORT).show();
        } else {
            Intent i = new Intent(getActivity(), OrderMultiAddActivity.class);
            i.putParcelableArrayListExtra("products", mFilteredProducts);
            startActivityForResult(i, MULTI_ADD_REQUEST);
        }

        // Runs in both cases, clearing the search text and hiding the form and keyboard.
        dismissAddProductForm();
    }

    /**
     * Finds the product by the picked code, or by the title's description when no code was picked.
     * It then replaces any equal line with the new quantity.
     */
    private void addToCart() {
        SessionManager session = new SessionManager(this);
        String qty = mAddToCartQty.getText().toString();
        String productName = mAddToCartTitleView.getText().toString();
        Log.e(TAG,"Add To Cart Product Name: " + productName +" : "+productCode);
        ProductLayer temp = new ProductLayer();

        if(!productCode.equals("")) {
            temp.setProduct_code(productCode);
        }else {
            temp.setDescription(productName);
        }
        // The product must be in mProducts; unlike the pick handlers, a -1 index is not caught
        // here.
        int location = mProducts.indexOf(temp);
        ProductLayer data = mProducts.get(location) ;
        String hplProductCode = productCode;
        AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(hplProductCode);
        // The quantity text is parsed as an int. The accept button is only enabled when the text
        // is non-blank.
        QuantifiableHolder line = new QuantifiableHolder(Integer.parseInt(qty), data, productCode);

        line.setOldQuantity(0);
        mOrderables.remove(line);

        // A quantity of zero or less removes the product from the order and does not add it back.
        // Entering 0 for a line of 6 drops that line.
        if(line.getQuantity() >0) {
            mOrderables.add(line);
        }
        mAdapter.notifyDataSetChanged();

        // Adding a product resets the session's group state.
        session.setGroup(false);
        session.setPassedGroups(null);

        dismissAddProductForm();
        searchedProducts.clear();
    }

    /**
     * Shared exit for the form: clears the search text, hides the form and hides the keyboard.
     */
    private void dismissAddProductForm() {
        mSearchView.setText("");
        mAddToCartView.setVisibility(View.GONE);
        Utils.hideSoftKeyboard(mSearchView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_order_accept_btn:
                addToCart();
                break;
            case R.id.new_order_btn_multi_add:
                // Multi-add accepts any non-empty text, even one or two characters, while the
                // popup search needs three.
                if(mSearchView.getText().length() > 0) {
                    displayMultiAddForm();
                }else{
                    Toast.makeText(getActivity(), "No text", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Parses a plain TextView row as "code = name": "ABC1 = Item" has "=" at index 5, giving
        // code "ABC1" and name "Item".
        String product = ( (TextView)view).getText().toString();

        String productName = product.substring(product.indexOf("=") + 1).trim();
        ProductLayer temp = new ProductLayer();
        this.productCode = product.substring(0,product.indexOf("=") -1);
        Log.e(TAG, "Onclick: " + this.productCode);
        temp.setProduct_code(this.productCode);

        mAddToCartTitleView.setText(productName);
        mAddToCartQty.setText("1");
        final int location = mProducts.indexOf(temp);
        try{
            ProductLayer data = mProducts.get(location);

            if (data.getLayers() > 0) {
                mAddToCartLayerView.setText(String.format("Layer: %d", data.getLayers()));
            } else {
                mAddToCartLayerView.setText("");
            }
            mAddToCartView.setVisibility(View.VISIBLE);
        }catch(ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }

    }

    /**
     * Validates the order, saves it to the session and chooses the next screen.
     */
    public void onOrderTaken() {
        SessionManager session = new SessionManager(this);
        long total = 0;

        for (QuantifiableHolder holder : mOrderables) {
            total += holder.getQuantity();
        }

        long limit = session.getOutletInfo().getMaxCapacity();

        // A limit of zero or less counts as no limit. Going over the limit only shows a warning
        // and does not stop the order.
        if (total > limit && limit > 0) {
            Toast.makeText(getActivity(), "You have exceeded the order limit for this outlet", Toast.LENGTH_LONG).show();
        }

        int minus = 0;
        for (QuantifiableHolder h : mOrderables) {
            if (h.getQuantity() <= 0) minus++;
        }

        // Stops when there are no lines or when every line has a quantity of zero or less.
        if (mOrderables.isEmpty() || minus == mOrderables.size()) {
            Utils.hideSoftKeyboard(getCurrentFocus());
            Toast.makeText(this, "Add at least one product.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The shared list is emptied in place so lines from an earlier pass do not carry over.
        mNeedsConfig.clear();

        try {
            session.saveOrderItemsOrig(mOrderables);
            // Clears the session copy of lines that need configuration; it is saved again below
            // only if some are found.
            session.saveNeedsConfig(null);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (QuantifiableHolder h : mOrderables) {
            ProductLayer layer = (ProductLayer) h.getQuantifiable();

            // Products with zero layers are skipped, which also avoids a modulo by zero. With 12
            // layers, 30 % 12 = 6 adds the line and 24 does not.
            if (layer.getLayers() != 0)
                if ((h.getQuantity() % layer.getLayers()) != 0) {
                    // Stores a new holder built from h, not h itself.
                    mNeedsConfig.add(new QuantifiableHolder(h));
                }
        }

        // Lines that need layer configuration go first to LayerConfigActivity; otherwise the next
        // screen depends on mIsFromSummary.
        if (mNeedsConfig.size() > 0) {
            try {
                session.saveNeedsConfig(mNeedsConfig);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            startActivity(new Intent(this, LayerConfigActivity.class));
        } else {
            if (mIsFromSummary) {
                startActivity(new Intent(this, OrderSummaryActivity.class));
            } else {
                startActivity(new Intent(this, UllageActivity.class));
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        Log.e(TAG, "onEditorAction executing... nou nou####");
        // Done hides the keyboard and consumes the event. Other actions return false so default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideSoftKeyboard(v);
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // While the add form is open, Back closes the form instead of leaving the screen.
        if (mAddToCartView.isShown()) {
            dismissAddProductForm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onOrderItemDeleted(int position) {
        // The position indexes mOrderables directly because the adapter was built on that same
        // list.
        mOrderables.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Popup used by the search watcher, with PopupListAdapter rows. Each row is a LinearLayout
     * whose first child TextView holds the "code = name" text, parsed as in showListMenu.
     */
    private void showListMenu2(View anchor,final List<ProductLayer> list) {
        PopupListAdapter adapter = new PopupListAdapter(getActivity(), R.layout.item_list_popup, list);

        // ListPopupWindow
        popupWindow.setAnchorView(anchor);
        popupWindow.setAdapter(adapter);
        popupWindow
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view,
                                            final int position, long id) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // list is the result list captured when the popup was shown.
                                // Logging the item at this position is skipped when that list is
                                // empty.
                                if (list.size() > 0){
                                    Log.e(TAG, new Gson().toJson(list.get(position)));
                                }
                                LinearLayout listDataLayout = ((LinearLayout)view);

                                String product = ( (TextView) listDataLayout.getChildAt(0)).getText().toString();
                                Log.e(TAG, "Hello " + product);

                                String productName = product.substring(product.indexOf("=") + 1).trim();
                                productCode = product.substring(0,product.indexOf("=") -1);

                                Log.e(TAG, "Hello " + productCode);

                                ProductLayer temp = new ProductLayer();
                                temp.setProduct_code(productCode);
                                mAddToCartTitleView.setText(productName);
                                mAddToCartQty.setText("1");
                                final int location = mProducts.indexOf(temp);
                                try{
                                 ProductLayer data = mProducts.get(location);

                                 if (data.getLayers() > 0) {
                                     mAddToCartLayerView.setText(String.format("Layer: %d", data.getLayers()));
                                 } else {
                                     mAddToCartLayerView.setText("");
                                 }
                                 mAddToCartView.setVisibility(View.VISIBLE);
                                }catch(ArrayIndexOutOfBoundsException e){
                                    e.printStackTrace();
                                }
                                // The popup closes after each pick, even when the product lookup
                                // fails.
                                popupWindow.dismiss();
                            }
                        });
                    }
                });
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.show();
    }
    
}
