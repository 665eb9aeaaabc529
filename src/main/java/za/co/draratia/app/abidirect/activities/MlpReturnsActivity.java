/*
 * Collects return quantities for three groups of returnable products, read from the local database
 * by return type ids 2, 3 and 4, and lets the user carry them on to the order summary. Each
 * product becomes a numeric text field tagged with its product code and placed in the container
 * for its group. A map from product code to quantity, loaded from SessionManager, pre-fills the
 * fields, and each field's watcher keeps that map in step with its text. Accept saves the map back
 * through SessionManager and opens OrderSummaryActivity; Cancel behaves like the back key.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.ProductReturn;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;

public class MlpReturnsActivity extends Activity implements View.OnClickListener {

    private ViewGroup mEmptyCratesView;
    private ViewGroup mCratesAndBottlesView;
    private ViewGroup mPalletsView;

    /**
     * Quantities keyed by product code, shared by the watchers of all three groups and written out
     * on accept. When a field is emptied its key is removed, so a product with no entry has no
     * quantity rather than a stored zero.
     */
    private Map<String, Long> mReturns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mlp_returns);

        findViewById(R.id.cancel_accept_btn_cancel).setOnClickListener(this);
        Button acceptBtn = (Button) findViewById(R.id.cancel_accept_btn_accept);
        acceptBtn.setOnClickListener(this);
        acceptBtn.setText("Next");

        mEmptyCratesView = findViewById(R.id.mlp_returns_ll_empty_crates);
        mCratesAndBottlesView = findViewById(R.id.mlp_returns_ll_crates_n_bottles);
        mPalletsView = findViewById(R.id.mlp_returns_ll_pallets);

        // One ProductReturn is reused only to carry each type id into the DAO query; the three
        // result lists feed the three containers below in the same order.
        ProductReturn exampleObj = new ProductReturn();
        exampleObj.setProduct_returns_types_id(2L);
        List<ProductReturn> emptyCrates = AbiApplication.db.productReturnDAO().getAllByReturnType(exampleObj.getProduct_returns_types_id());
        exampleObj.setProduct_returns_types_id(3L);
        List<ProductReturn> cratesBottles = AbiApplication.db.productReturnDAO().getAllByReturnType(exampleObj.getProduct_returns_types_id());
        exampleObj.setProduct_returns_types_id(4L);
        List<ProductReturn> pallets = AbiApplication.db.productReturnDAO().getAllByReturnType(exampleObj.getProduct_returns_types_id());

        SessionManager manager = new SessionManager(this);
        // Loaded before the loops, since each loop reads this map to pre-fill its fields.
        this.mReturns = manager.getMlpReturns();

        for(ProductReturn pr : emptyCrates) {
            //creating new row
            EditText et = (EditText)getLayoutInflater().inflate(R.layout.component_int_text, null, false);
            et.setHint(pr.getDescription());
            // The tag carries the product code so the watcher can find its map key from the field
            // it was given.
            et.setTag(pr.getProduct_code());
            if(mReturns.containsKey(pr.getProduct_code())) {
                // Text is set before the watcher is attached, so pre-filling does not fire the
                // watcher or rewrite the map.
                et.setText(String.valueOf(mReturns.get(pr.getProduct_code())));
            }
            et.addTextChangedListener(new TextChangedListener(et) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    // The length check is needed because TextUtils.isDigitsOnly returns true for
                    // an empty string. Typing "12" stores 12 under the tag; clearing the field, or
                    // any text with a non-digit, takes the else branch and drops the key.
                    if(s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        String productCode = (String)field.getTag();
                        try {
                            mReturns.put(productCode, Long.parseLong(s.toString()));
                        } catch (NumberFormatException e) {
                            // Too large for a long; the previous value is kept.
                        }
                    }
                    else {
                        mReturns.remove(field.getTag());
                    }
                }
            });

            mEmptyCratesView.addView(et);
        }

        // Same row building and map syncing as the first loop, for type 3 products.
        for(ProductReturn pr : cratesBottles) {
            //creating new row
            EditText et = (EditText)getLayoutInflater().inflate(R.layout.component_int_text, null, false);
            et.setHint(pr.getDescription());
            et.setTag(pr.getProduct_code());
            if(mReturns.containsKey(pr.getProduct_code())) {
                et.setText(String.valueOf(mReturns.get(pr.getProduct_code())));
            }
            et.addTextChangedListener(new TextChangedListener(et) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    if(s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        String productCode = (String)field.getTag();
                        try {
                            mReturns.put(productCode, Long.parseLong(s.toString()));
                        } catch (NumberFormatException e) {
                            // Too large for a long; the previous value is kept.
                        }
                    }
                    else {
                        mReturns.remove(field.getTag());
                    }
                }
            });

            mCratesAndBottlesView.addView(et);
        }

        // Same again for type 4 products, placed in the pallets container.
        for(ProductReturn pr : pallets) {
            //creating new row
            EditText et = (EditText)getLayoutInflater().inflate(R.layout.component_int_text, null, false);
            et.setHint(pr.getDescription());
            et.setTag(pr.getProduct_code());
            if(mReturns.containsKey(pr.getProduct_code())) {
                et.setText(String.valueOf(mReturns.get(pr.getProduct_code())));
            }
            et.addTextChangedListener(new TextChangedListener(et) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    if(s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        String productCode = (String)field.getTag();
                        try {
                            mReturns.put(productCode, Long.parseLong(s.toString()));
                        } catch (NumberFormatException e) {
                            // Too large for a long; the previous value is kept.
                        }
                    }
                    else {
                        mReturns.remove(field.getTag());
                    }
                }
            });

            mPalletsView.addView(et);
        }

    }

    private Context getActivity() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the activity shows no options items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.cancel_accept_btn_accept: {
                SessionManager manager = new SessionManager(this);
                try {
                    // A JSONException from saving is only printed; the summary screen is opened
                    // either way.
                    manager.saveMlpReturns(mReturns);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //launch order summary
                startActivity(new Intent(this, OrderSummaryActivity.class));
                break;
            }
            case R.id.cancel_accept_btn_cancel: {
                // Cancel saves nothing, so edits made here are kept only in this activity's map.
                onBackPressed();
                break;
            }
        }
    }

}
