/*
 * Lets the user record ullages for the current outlet: search a product, set a quantity and reason
 * in a popup form, and append the line to the ullage list held by the host ProductsActivity.
 * createList rebuilds the editable rows from that host list, and each row writes quantity and
 * reason edits straight back to its UllageHolder, while remove buttons and onItemDeleted delete
 * from the same list. Two reason lists are kept: the popup's has a placeholder at index 0 and the
 * rows' does not, so stored selections are shifted by one. The host must be a ProductsActivity
 * implementing OnUllagesInterationListener.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.adapters.UllagesListAdapter;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductUllage;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class UllagesFragment extends Fragment implements
        AdapterView.OnItemClickListener,
        View.OnClickListener,
        UllagesListAdapter.OnItemDeletedCallback,
        TextView.OnEditorActionListener {

    private static final String FRAGMENT_TITLE = "Ullages";
    private static final String REASON_CODE_ULLAGE = "ULLAGE";

    /**
     * Reasons for the popup spinner, with a Please select placeholder inserted at index 0.
     */
    private List<ReasonCode> mReasons;
    /**
     * Same reasons from a second query, without the placeholder; used by every row spinner, so a
     * row's index is one less than the popup's for the same reason.
     */
    private List<ReasonCode> mInlineReasons;

    private ViewGroup mContainer;
    private AutoCompleteTextView mSearchView;
    private RelativeLayout mPopupView;
    private TextView mPopupTitleView;
    private Spinner mPopupUllages;
    private EditText mPopupQtyView;
    private Button mPopupAcceptBtn;
    /**
     * Maps product description to product code; filled in onCreateView and looked up in addToCart.
     */
    private Map<String, String> mProducts;

    private OnUllagesInterationListener mListener;

    public interface OnUllagesInterationListener {
        void onUllagesComplete();
    }

    public static UllagesFragment newInstance() {
        return new UllagesFragment();
    }

    public UllagesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ullages, container, false);

        mSearchView = (AutoCompleteTextView) view.findViewById(R.id.ullages_atv_search);
        // An outlet with a non-empty mlp indicator gets its list from getUllagesByRegionTwo, which
        // takes no region; otherwise products are filtered by the outlet's sales office.
        Outlet outlet = getActivityX().getOutlet();
        String region = outlet.getSalesOffice();
        List<ProductUllage> productList = new ArrayList<>();

        if (outlet.getMlp_indicator() != null && !outlet.getMlp_indicator().isEmpty()) {
            productList = AbiApplication.db.productUllageDAO().getUllagesByRegionTwo();
        } else {
            productList = AbiApplication.db.productUllageDAO().getUllagesByRegion(region);
        }

        mProducts = new HashMap<>();
        // A repeated description overwrites the earlier code, so it appears once in the
        // suggestions with the last code; suggestion order follows the HashMap, not the query.
        for(ProductUllage p : productList) {
            mProducts.put(p.getDescription(), p.getProduct_code());
        }
        List<String> products = new ArrayList<>(mProducts.keySet());
        mSearchView.setAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, products));

        mSearchView.setOnItemClickListener(this);
        mSearchView.setOnEditorActionListener(this);

        mPopupView = (RelativeLayout) view.findViewById(R.id.ullages_add_form);
        mPopupTitleView = (TextView) view.findViewById(R.id.ullages_title);
        mPopupAcceptBtn = (Button) view.findViewById(R.id.ullages_accept_btn);
        mPopupAcceptBtn.setOnClickListener(this);
        mPopupQtyView = (EditText) view.findViewById(R.id.ullages_qty);
        mPopupQtyView.addTextChangedListener(new TextChangedListener(mPopupQtyView) {
            @Override
            public void onTextChanged(CharSequence s, EditText field) {
                // Accept is enabled only with a non-blank quantity and a real reason chosen
                // (position above 0); a blank quantity shows the required error.
                boolean enable = s.toString().trim().length() > 0? true: false;
                field.setError(enable? null: "required");
                mPopupAcceptBtn.setEnabled(enable &&
                        mPopupUllages.getSelectedItemPosition() > 0);
            }
        });

        mReasons = new ArrayList<>();

        ReasonCode example = new ReasonCode();
        example.setDescription(REASON_CODE_ULLAGE);
        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(example.getDescription());
        mInlineReasons = AbiApplication.db.reasonCodeDAO().getByDescription(example.getDescription());
        // The placeholder, with an empty reason code, goes only into the popup list, since the row
        // list came from its own query.
        mReasons.add(0, new ReasonCode(0l, "", "", "Please select..."));

        mPopupUllages = (Spinner) view.findViewById(R.id.ullages_sp_ullage);
        mPopupUllages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // Mirrors the quantity check, so whichever input changes last decides the button
                // state.
                if (position > 0
                        && mPopupQtyView.getText().toString().trim().length() > 0) {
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
        mPopupUllages.setAdapter(new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, mReasons));

        mContainer = (ViewGroup) view.findViewById(R.id.new_order_ll_container);
        createList();

        return view;
    }

    private void createList() {
        // Rebuilt from scratch on each call so the rows match the host's list after an add.
        mContainer.removeAllViews();

        for (int position = 0; position < getActivityX().getUllages().size(); position++) {
            final UllageHolder holder = getActivityX().getUllages().get(position);

            final View view = getActivity().getLayoutInflater().inflate(R.layout.ullages_list_item, null, false);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 10);
            view.setLayoutParams(layoutParams);

            TextView description = (TextView) view.findViewById(R.id.ullage_ls_description);
            description.setText(holder.getQuantifiable().getDescription());

            EditText quantity = (EditText) view.findViewById(R.id.ullage_ls_quantity);
            quantity.setText(String.valueOf(holder.getQuantity()));
            quantity.addTextChangedListener(new TextChangedListener(quantity) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    // Only non-empty, digit-only text updates the holder; clearing the field or
                    // typing other characters keeps the last quantity.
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
            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the holder by identity and only its own row view, without rebuilding
                    // the other rows.
                    getActivityX().getUllages().remove(holder);
                    mContainer.removeView(view);
                }
            });

            Spinner ullage = (Spinner) view.findViewById(R.id.ullage_ls_sp_ullage);
            ullage.setAdapter(new ArrayAdapter(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    mInlineReasons));

            // The stored index is applied before the listener is attached; any later selection
            // writes both the index and the matching reason code back to the holder.
            ullage.setSelection(holder.getSelection());
            ullage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> father, View view, int pos, long id) {
                    holder.setSelection(pos);
                    holder.setReasonCode(mInlineReasons.get(pos).getReason_code());
                }

                @Override
                public void onNothingSelected(AdapterView<?> father) {

                }
            });

            mContainer.addView(view);
        }
    }

    /**
     * Callers rely on the host being a ProductsActivity; the cast throws otherwise.
     */
    private ProductsActivity getActivityX() {
        return (ProductsActivity) getActivity();
    }

    /**
     * Notifies the host only while attached, since onDetach clears the listener.
     */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onUllagesComplete();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnUllagesInterationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnUllagesInterationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The title is set in both onStart and onResume.
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item text after the first equals sign, trimmed, becomes the title, e.g. 12 = Cola
        // gives Cola; text without an equals sign is kept whole because indexOf returns -1. The
        // full text is kept as the tag for the map lookup in addToCart.
        String product = ((TextView) view).getText().toString();
        String product_name = product.substring(product.indexOf("=") + 1).trim();

        mPopupTitleView.setText(product_name);
        mPopupTitleView.setTag(product);
        // Each pick resets the form to quantity 1 and the placeholder reason.
        mPopupQtyView.setText("1");
        mPopupUllages.setSelection(0);
        mPopupView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ullages_accept_btn:
                addToCart();
                break;
        }
    }

    @Override
    public void onItemDeleted(int position) {
        // Removes by index from the host list; the row views are left as they are.
        getActivityX().getUllages().remove(position);
    }

    private void addToCart() {
        String product_name = String.valueOf(mPopupTitleView.getText());
        String product = (String) mPopupTitleView.getTag();
        String qty = mPopupQtyView.getText().toString();
        ProductUllage ullage = new ProductUllage(mProducts.get(product), product_name);
        // Example: popup position 2 reads the reason from mReasons[2], which matches
        // mInlineReasons[1], and the holder stores 1 so its row spinner shows the same reason.
        int selection = mPopupUllages.getSelectedItemPosition();
        String reasonCode = mReasons.get(selection).getReason_code();
        UllageHolder line = new UllageHolder(selection - 1, Integer.parseInt(qty), reasonCode, ullage);

        getActivityX().getUllages().add(line);
        // Rebuilds all rows so the new line appears, then clears the search, hides the form and
        // dismisses the keyboard.
        createList();

        mSearchView.setText("");
        mPopupView.setVisibility(View.GONE);
        Utils.hideSoftKeyboard(mSearchView);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the Done action is consumed; other actions return false and keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideSoftKeyboard(v);
            handled = true;
        }
        return handled;
    }
}
