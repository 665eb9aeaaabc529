package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * Multi add activity for selecting quantities of several products at once
 *
 */
public class OrderMultiAddActivity extends Activity implements View.OnClickListener {

    /**
     * The same key names the product list passed in and the selected products returned in the
     * result Intent.
     */
    public static final String ARG_PRODUCTS = "products";
    public static final String ARG_QUANTITIES = "qtys";

    private ArrayList<ProductLayer> mProducts;
    private ViewGroup mContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_multi_add);

        mContainerView = (ViewGroup)findViewById(R.id.order_multi_add_ll_container);

        // get bundle info saved
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // Rows are only built when extras exist. getData() later looks products up in this
            // list by each row's tag.
            mProducts = data.getParcelableArrayList(ARG_PRODUCTS);

            // create a list item for each product passed
            for (int i = 0; i < mProducts.size(); i++) {
                mContainerView.addView(createItem(mProducts.get(i), i));
            }
        }

        Button acceptBtn = (Button)findViewById(R.id.cancel_accept_btn_accept);
        // The shared cancel/accept layout has its accept label replaced with "Add" for this
        // screen.
        acceptBtn.setText("Add");
        acceptBtn.setOnClickListener(this);

        View cancelBtn = findViewById(R.id.cancel_accept_btn_cancel);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.cancel_accept_btn_accept:
                getData();
                break;

            case R.id.cancel_accept_btn_cancel:
                // Cancel returns no data, so the caller gets no product or quantity lists.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * Get all data from product quantities and return it to the calling activity
     */
    private void getData() {
        ArrayList<ProductLayer> selected = new ArrayList<>();
        ArrayList<Integer> quantities = new ArrayList<>();
        Intent data = new Intent();

        // iterate through the list items in layout
        // select edittext's with values, get positions and place models and quantities into arrays
        for (int i = 0, iMax = mContainerView.getChildCount(); i < iMax; i++) {
            ViewGroup parent = (ViewGroup)mContainerView.getChildAt(i);

            // is parent a list item layout
            if (parent != null && parent instanceof LinearLayout) {

                for (int k = 0, kMax = parent.getChildCount(); k < kMax; k++) {
                    View v = parent.getChildAt(k);

                    if (v instanceof EditText) {
                        // The tag is the product's index in mProducts, set in createItem(), so the
                        // lookup stays right even if rows are reordered.
                        int position = (int)parent.getTag();
                        String value = ((EditText)v).getText().toString();

                        // Empty entries and entries with any non-digit, such as "-" or ".", are
                        // skipped. "0" passes and is returned as quantity 0. A product and its
                        // quantity are added together, so both lists stay the same length and in
                        // the same order.
                        if (value.length() > 0 && TextUtils.isDigitsOnly(value)) {
                            ProductLayer layer = mProducts.get(position);

                            try {
                                quantities.add(Integer.parseInt(value));
                                selected.add(layer);
                            } catch (NumberFormatException e) {
                                // Too large for an int: skipped like a non-digit entry.
                            }
                        }
                    }
                }
            }
        }

        // place selected quantities and selected items in bundle
        data.putParcelableArrayListExtra(ARG_PRODUCTS, selected);
        data.putIntegerArrayListExtra(ARG_QUANTITIES, quantities);

        // The keyboard is hidden before finishing, while the field that may hold focus is still
        // attached.
        Utils.hideSoftKeyboard(mContainerView);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Builds one row for a product and tags it with its position in mProducts. For example, code
     * A1, description Beer and 2 layers give "A1 = Beer (layer:2)".
     */
    private View createItem(ProductLayer layer, int position) {
        View view;

        // set item text to product code + description + layers
        view = getLayoutInflater().inflate(R.layout.multi_add_list_item, null, false);

        TextView descr = (TextView)view.findViewById(R.id.quantifiable_ls_description);
        descr.setText(String.format(layer.getProduct_code() + " = %s (layer:%d)", layer.getDescription(), layer.getLayers()));

        // set list item position tag
        view.setTag(position);
        return view;
    }
}
