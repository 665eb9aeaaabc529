/*
 * Lets the user build a list of returned (ullage) product lines for the current outlet, each with
 * a quantity and a reason code, and passes the list on through the session. onCreate loads the
 * saved lines and the outlet's products, then wires a search box. Typing three or more characters
 * opens a popup list of matches; picking one fills the add form; accepting it appends a line and
 * rebuilds the editable list. The same mUllages list is shared by the form, the row editors and
 * the save calls, and it is saved both when moving on and when going back.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductUllage;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class UllageActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener, TextView.OnEditorActionListener {

    public static final String ARG_ORDER_TYPE = "order_type";
    public static final String ARG_FROM_SUMMARY = "from_summary";
    /**
     * Description used to load the reason codes offered in both spinners.
     */
    private static final String REASON_CODE_ULLAGE = "ULLAGE";
    private int mOrderType;
    private ViewGroup mContainer;
    /**
     * Reason codes for the add form's spinner; index 0 is a placeholder entry added in onCreate,
     * so spinner positions are one ahead of mInlineReasons.
     */
    private List<ReasonCode> mReasons;
    /**
     * Same reason codes without the placeholder, used by each row's spinner, so a row's selection
     * indexes this list directly.
     */
    private List<ReasonCode> mInlineReasons;
    /**
     * Lines built so far; loaded from and saved back to SessionManager, and edited in place by the
     * row listeners.
     */
    private List<UllageHolder> mUllages;
    private RelativeLayout mPopupView;
    private TextView mPopupTitleView;
    private Spinner mPopupUllages;
    private EditText mPopupQtyView;
    private Button mPopupAcceptBtn;
    private boolean mIsFromSummary;
    String productCode = "";
    String productName = "";

    /**
     * product code and product description
     */
    private Map<String, String> mProducts;

    private EditText mSearchView;

    /**
     * Products available to this outlet; the search walks this list and shortens the descriptions
     * of matches in place.
     */
    List<ProductUllage> productList;


Map<String, String> stringMap;
    ListPopupWindow popupWindow;
    /**
     * Current search matches, backing the popup adapter and cleared whenever the popup closes or a
     * line is added.
     */
    private List<ProductUllage> searchedProducts;
    String TAG ="UllageActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ullage);
        Bundle data = getIntent().getExtras();
        // Both extras are optional; without them mOrderType stays 0 and mIsFromSummary stays
        // false, which later sends nextPage to FbrActivity.
        if (data != null && data.containsKey(ARG_ORDER_TYPE)) {
            mOrderType = data.getInt(ARG_ORDER_TYPE);
        }

        if (data != null && data.containsKey(ARG_FROM_SUMMARY)) {
            mIsFromSummary = data.getBoolean(ARG_FROM_SUMMARY);
        }

        SessionManager manager = new SessionManager(this);
        mUllages = manager.getUllages();
        mSearchView = (EditText) findViewById(R.id.ullages_atv_search);

        Outlet outlet = manager.getOutletInfo();
        String region = outlet.getSalesOffice();
        productList = new ArrayList<>();
        // An outlet with a non-empty MLP indicator gets the list from getUllagesByRegionTwo, which
        // takes no region; any other outlet is filtered by its sales office.
        if(outlet.getMlp_indicator() != null && !outlet.getMlp_indicator().isEmpty()){
            productList = AbiApplication.db.productUllageDAO().getUllagesByRegionTwo();
            Log.e(TAG,"Product size: "+productList.size());
        }
        else{
            productList = AbiApplication.db.productUllageDAO().getUllagesByRegion(region);
            Log.e(TAG,"Product size: "+productList.size());
        }
        // Keyed by product code; if two rows share a code, the later description replaces the
        // earlier one.
        mProducts = new HashMap<>();
        for(ProductUllage p : productList){
            Log.e(TAG,"Product search: "+p.getDescription());
            mProducts.put(p.getProduct_code(), p.getDescription());
        }
        new ArrayList<>(mProducts.keySet());

        productCode = "";
        popupWindow = new ListPopupWindow(this);

        searchedProducts = new ArrayList<>();

        mSearchView.addTextChangedListener(new TextChangedListener<EditText>() {

            @Override
            public void onTextChanged(CharSequence text, EditText target) {
                // Fewer than three characters closes the popup; three or more rescans the whole
                // product list on every change.
                if (text.length() >= 3) {

                    searchedProducts.clear();

                    for (ProductUllage p : productList) {
                        // The typed text is upper-cased before matching, so a match needs the
                        // stored description or code to hold that exact upper-case text.
                        if (p.getDescription().contains(text.toString().toUpperCase()) || p.getProduct_code().contains(text.toString().toUpperCase())) {
                            // Keeps only the text after the last "=" (or all of it if there is
                            // none), so "A = B" becomes "B"; since this changes the shared object,
                            // later searches see the shortened text.
                            p.setDescription(p.getDescription().substring(p.getDescription().lastIndexOf("=")+1).trim());
                            Log.e(TAG, "Product search: " + p.getDescription());
                            searchedProducts.add(p);
                            Log.e(TAG,"searched product: "+new Gson().toJson(p));
                        }
                    }
                    if (searchedProducts.size() > 0) {
                        showListMenu(mSearchView, searchedProducts);
                    } else {
                        showListMenu(mSearchView, searchedProducts);
                    }
                } else {
                    searchedProducts.clear();
                    popupWindow.dismiss();
                }
            }
        });

        mPopupView = (RelativeLayout) findViewById(R.id.ullages_add_form);
        mPopupTitleView = (TextView) findViewById(R.id.ullages_title);
        mPopupAcceptBtn = (Button) findViewById(R.id.ullages_accept_btn);
        mPopupAcceptBtn.setOnClickListener(this);
        mPopupQtyView = (EditText) findViewById(R.id.ullages_qty);
        // The accept button needs both a non-blank quantity and a real reason (position above 0);
        // this listener and the spinner listener each check both conditions.
        mPopupQtyView.addTextChangedListener(new TextChangedListener<EditText>(mPopupQtyView) {
            @Override
            public void onTextChanged(CharSequence s, EditText field) {
                boolean enable = s.toString().trim().length() > 0;
                field.setError(enable ? null : "required");
                mPopupAcceptBtn.setEnabled(enable && mPopupUllages.getSelectedItemPosition() > 0);
            }
        });

        mReasons = new ArrayList<>();
        ReasonCode example = new ReasonCode();
        example.setDescription(REASON_CODE_ULLAGE);
        // The example object only carries the description into the query; the two calls give
        // separate lists, so adding the placeholder to one leaves the other unchanged.
        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(example.getDescription());
        mInlineReasons = AbiApplication.db.reasonCodeDAO().getByDescription(example.getDescription());
        // Placeholder at position 0 with id 0 and empty codes; the spinner listener keeps accept
        // disabled while it is selected.
        mReasons.add(0, new ReasonCode(0L, "", "", "Please select..."));
        mPopupUllages = (Spinner) findViewById(R.id.ullages_sp_ullage);
        mPopupUllages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0 && mPopupQtyView.getText().toString().trim().length() > 0) {
                    mPopupAcceptBtn.setEnabled(true);
                } else {
                    mPopupAcceptBtn.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mPopupAcceptBtn.setEnabled(false);
            }
        });

        // ArrayAdapter shows each ReasonCode through its toString.
        mPopupUllages.setAdapter(new ArrayAdapter<ReasonCode>(getActivity(), android.R.layout.simple_spinner_dropdown_item, mReasons));

        mContainer = (ViewGroup) findViewById(R.id.new_order_ll_container);
        // Draws the lines restored from the session.
        createList();
    }


    /**
     * Reuses the single popupWindow, giving it a new adapter and click handler on each call.
     */
    private void showListMenu(View anchor, List<ProductUllage> list ) {
        Log.e(TAG,"showListMenu");
        // Rows use the platform one-line layout restyled as full-width, vertically centred, black
        // 12sp text; the text shown comes from ProductUllage.toString.
        ArrayAdapter<ProductUllage> adapter = new ArrayAdapter<ProductUllage>(
                getActivity(), android.R.layout.simple_list_item_1,list) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView productDescrTv = (TextView) view.findViewById(android.R.id.text1);
                ViewGroup.LayoutParams params = productDescrTv.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                productDescrTv.setLayoutParams(params);
                productDescrTv.setGravity(Gravity.CENTER_VERTICAL);
                productDescrTv.setTextColor(Color.BLACK);
                productDescrTv.setTextSize(12);
                return view;
            }
        };
        popupWindow.setAnchorView(anchor);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG,"onItemClick popup");
                        // The row text is stored whole as the title's tag so addToCart can read
                        // the product part later, while only the part after the last "=" is shown.
                        String product = ((TextView) view).getText().toString();
                        productName = product.substring(product.lastIndexOf("=") + 1).trim();
                        Log.e(TAG,"product name popup: "+ productName);
                        Log.e(TAG,"product popup: "+ product);
                        mPopupTitleView.setText(productName);
                        mPopupTitleView.setTag(product);
                        mPopupQtyView.setText("1");
                        // Resetting to the placeholder with quantity "1" means accept stays
                        // disabled until a reason is chosen.
                        mPopupUllages.setSelection(0);
                        mPopupView.setVisibility(View.VISIBLE);
                        searchedProducts.clear();
                        popupWindow.dismiss();

                    }
                });
            }
        });
        // Dismissing before show lets the popup reopen against the new adapter when the search
        // text changes while it is open.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ullage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean handled = true;
        int id = item.getItemId();
        // The home (up) button goes through onBackPressed so the lines are saved.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_next) {
            nextPage();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Saves the lines, then goes back to the order summary if that screen opened this one,
     * otherwise on to FbrActivity.
     */
    private void nextPage() {
        SessionManager manager = new SessionManager(this);
        try {
            Log.e(TAG, "mUllages : " + new Gson().toJson(mUllages));
            // A JSONException is only printed, and navigation still goes ahead.
            manager.saveUllages(mUllages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mIsFromSummary) {
            startActivity(new Intent(this, OrderSummaryActivity.class));
        } else {
            startActivity(new Intent(this, FbrActivity.class));
        }
    }

    /**
     * Rebuilds every row from mUllages; it runs after each add so the list matches the data, while
     * a remove changes only the one row.
     */
    private void createList() {

        mContainer.removeAllViews();
        for (int position = 0; position < mUllages.size(); position++) {
            final UllageHolder holder = mUllages.get(position);
            final View view = getLayoutInflater().inflate(R.layout.ullages_list_item, mContainer, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 10);
            view.setLayoutParams(layoutParams);
            TextView description = (TextView) view.findViewById(R.id.ullage_ls_description);
            description.setText(holder.getQuantifiable().getDescription());
            final EditText quantity = (EditText) view.findViewById(R.id.ullage_ls_quantity);
            quantity.setText(String.valueOf(holder.getQuantity()));
            quantity.addTextChangedListener(new TextChangedListener<EditText>(quantity) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    // Only digit-only, non-empty text updates the holder, so clearing the field
                    // keeps the last stored quantity.
                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        try {
                            int value = Integer.parseInt(s.toString());
                            holder.setQuantity(value);
                        } catch (NumberFormatException e) {
                            // Too large for an int; the last stored quantity is kept.
                        }
                    }
                }
            });
            Button removeBtn = (Button) view.findViewById(R.id.ullage_ls_remove_btn);
            // Removes the holder object itself, not an index, so rows removed earlier do not move
            // this row's target.
            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUllages.remove(holder);
                    mContainer.removeView(view);
                }
            });

            Spinner ullage = (Spinner) view.findViewById(R.id.ullage_ls_sp_ullage);
            ullage.setAdapter(new ArrayAdapter<ReasonCode>(getActivity(), android.R.layout.simple_spinner_dropdown_item, mInlineReasons));

            // The saved selection indexes mInlineReasons; addToCart stores popup position minus
            // one, so popup position 2 restores here as 1, the same reason.
            ullage.setSelection(holder.getSelection());
            // Each change writes both the index and its reason code back to the holder.
            ullage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    holder.setSelection(pos);
                    holder.setReasonCode(mInlineReasons.get(pos).getReason_code());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            mContainer.addView(view);
        }
    }

    /**
     * Context for adapter construction.
     */
    private Context getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the accept button is handled; other views are ignored.
        switch (v.getId()) {
            case R.id.ullages_accept_btn:
                addToCart();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e(TAG,"onItemClick");
        String product = ((TextView) view).getText().toString();
        // Splits at the first "=" here, while the popup handler splits at the last.
        String productName = product.substring(product.indexOf("=") + 1).trim();
        mPopupTitleView.setText(productName);
        mPopupTitleView.setTag(product);
        mPopupQtyView.setText("1");
        mPopupUllages.setSelection(0);
        mPopupView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes the Done action after hiding the keyboard; any other action is left to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideSoftKeyboard(v);
            return true;
        }
        return false;
    }

    /**
     * Adds products from the popup
     */
    private void addToCart() {
        String productName = mPopupTitleView.getText().toString();
        // Full row text set as the tag by the popup click handler.
        String product = (String) mPopupTitleView.getTag();
        Log.e(TAG, "onItemClick " + product.substring(0, product.indexOf("=") - 1).trim());
        String qty = mPopupQtyView.getText().toString();
        // The code is the tag text before the "=" with the character just before it dropped, so
        // "CODE = NAME" gives "CODE"; that key is looked up in mProducts and the result is cut
        // again to build the line's product, named after the title.
        ProductUllage ullage = new ProductUllage(mProducts.get(product.substring(0, product.indexOf("=") - 1).trim()).substring(0, product.indexOf("=") - 1).trim(), productName);
        int selection = mPopupUllages.getSelectedItemPosition();
        // Read from mReasons, not mInlineReasons, because the position counts the placeholder.
        String reasonCode = mReasons.get(selection).getReason_code();
        // Stores position minus one, for example 2 becomes 1, matching mInlineReasons for the row
        // spinner; the accept button is enabled only once a reason is chosen, so this stays at 0
        // or above.
        UllageHolder line = new UllageHolder(selection - 1, Integer.parseInt(qty), reasonCode, ullage);
        mUllages.add(line);
        Log.e(TAG, "mUllages " + new Gson().toJson(mUllages));
        createList();
        // Clearing the search text drops it under three characters, so the text listener also
        // closes the popup.
        mSearchView.setText("");
        mPopupView.setVisibility(View.GONE);
        Utils.hideSoftKeyboard(mSearchView);

        searchedProducts.clear();
    }

    /**
     * Saves the lines before leaving, so edits are kept when going back as well as forward; a
     * JSONException is printed and the back navigation still happens.
     */
    @Override
    public void onBackPressed() {
        SessionManager manager = new SessionManager(this);
        try {
            manager.saveUllages(mUllages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }
}
