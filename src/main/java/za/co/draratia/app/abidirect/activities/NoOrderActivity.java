/*
 * Lets the user give a reason for taking no order, then moves on in the order flow. onCreate marks
 * the session's order type as no-order and lists only the reason codes whose description is NO
 * SALE, with a placeholder first. It also restores any reason already stored in the session. Each
 * spinner selection is written straight to the session. OK goes to the order summary or to the
 * ullage screen, depending on the from_summary extra. Cancel and back both forget the order and
 * open CrmNewActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Globals;

public class NoOrderActivity extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * A boolean extra. When true, OK returns to OrderSummaryActivity instead of opening
     * UllageActivity.
     */
    public static final String ARG_FROM_SUMMARY = "from_summary";
    private static final String REASON_CODE_NO_SALE = "NO SALE";
    private Spinner mReasons;
    private List<ReasonCode> mReasonCodes;
    private Button mOkButton;
    private boolean mIsFromSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_order);
        Bundle args = getIntent().getExtras();

        if(args != null) {
            if(args.containsKey(ARG_FROM_SUMMARY)) {
                mIsFromSummary = args.getBoolean(ARG_FROM_SUMMARY);
            }
        }

        SessionManager mgr = new SessionManager(this);
        mgr.setOrderType(Globals.OPERATION_NO_ORDER);

        mReasons = (Spinner)findViewById(R.id.no_order_spn_reasons);
        ReasonCode obj = new ReasonCode();
        obj.setDescription(REASON_CODE_NO_SALE);
        // Only reason codes whose description matches NO SALE are offered.
        mReasonCodes = AbiApplication.db.reasonCodeDAO().getByDescription(obj.getDescription());
        mReasonCodes.add(0, new ReasonCode(0l, "", "", "Please select..."));
        mReasons.setAdapter(new ArrayAdapter<ReasonCode>(getActivity(), android.R.layout.simple_spinner_dropdown_item, mReasonCodes));
        mReasons.setOnItemSelectedListener(this);

        mOkButton = (Button)findViewById(R.id.no_order_btn_ok);
        mOkButton.setOnClickListener(this);
        // OK starts disabled and is enabled by onItemSelected only once a real reason, not the
        // placeholder, is chosen.
        mOkButton.setEnabled(false);

        findViewById(R.id.no_order_btn_cancel).setOnClickListener(this);

        // Restore the previously chosen reason, if any.
        ReasonCode r = new SessionManager(this).getNoOrderReason();
        if(r != null) {
            // indexOf depends on ReasonCode's equals. A result of -1 (not found) and 0 (the
            // placeholder) both fail the check below, so the spinner stays on the prompt.
            int index = mReasonCodes.indexOf(r);
            if (index > 0) {
                mReasons.setSelection(index);
            }
        }

        (new SessionManager(this)).setCalculatedNonHplRatio("");
    }

    private Context getActivity() {
        return this;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no menu items are added.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(position > 0) {
            mOkButton.setEnabled(true);
        } else {
            mOkButton.setEnabled(false);
        }

        SessionManager mgr = new SessionManager(this);
        // Runs for position 0 as well, so choosing the placeholder writes the placeholder reason
        // into the session.
        mgr.setNoOrderReason(mReasonCodes.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        mOkButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_order_btn_ok:

                if(mIsFromSummary) {
                    startActivity(new Intent(this, OrderSummaryActivity.class));
                } else {
                    // Passes no_order=true and the no-order operation type so the ullage screen
                    // knows no order is being placed.
                    Intent intent = new Intent(getActivity(), UllageActivity.class).putExtra("no_order", true);
                    intent.putExtra("order_type", Globals.OPERATION_NO_ORDER);
                    startActivity(intent);
                }
                break;
            case R.id.no_order_btn_cancel:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. The current order is discarded from the session and
        // CrmNewActivity is started, whatever screen came before.
        SessionManager mgr = new SessionManager(this);
        mgr.forgetOrder();
        startActivity(new Intent(getActivity(), CrmNewActivity.class));
    }
}
