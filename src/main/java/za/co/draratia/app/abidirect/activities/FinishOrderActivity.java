/*
 * Collects the closing details of an outlet's order (delivery date, purchase order, empty-crate
 * returns and comments) and saves each edit to the SessionManager as it happens. The Finish button
 * calls saveData, which validates the form and then calls sendData. sendData writes the order to
 * the local database, builds a JSON payload and posts it with Volley. A failed post is retried
 * once; after a second failure, or when there is no network, the payload is saved for later sync.
 * The action-bar quote button sets the static TAG_ORDER to "quote_order" and runs the same path.
 * That mode skips the order-item and return inserts and the completion marker, and shows a price
 * dialog instead of the status screen. mHasError and mErrors carry the outcome from the response
 * callbacks into showStatus.
 */
package za.co.draratia.app.abidirect.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.beans.db.HplIndicator;
import za.co.draratia.app.abidirect.beans.db.OrderItem;
import za.co.draratia.app.abidirect.beans.db.OrderMain;
import za.co.draratia.app.abidirect.beans.db.OrderReturn;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductUllage;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.Ullage;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextValidator;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

/**
 * Listens to the delivery-date spinner and to the cancel, finish and status-done buttons. The
 * views are wired in onCreate before any of these callbacks can run.
 */
public class FinishOrderActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    protected static final String TAG = "FinishOrderActivity";

    /**
     * Set to true at the start of sendData, and set back to false only in the quote response
     * branches. While it is true, onBackPressed refuses to leave the screen.
     */
    private boolean mIsSubmitting;
    /**
     * Error text shown by showStatus when mHasError is set. It holds the server's error_message,
     * the Volley error text, or the offline notice.
     */
    protected String mErrors;
    protected boolean mHasError;

    /**
     * JSON key for the reason on each ullage entry. The summary object uses the separate key
     * TAG_REASON_CODE ("reason_code").
     */
    private static final String REASON_CODE = "reasonCode";

    private Spinner mDatesSpinner;
    private EditText mCommentsView;
    private EditText mReturnsView;
    private EditText mPurchaseOrderView;
    private View mOutletInfoView;
    private View mReturnsTitleView;
    private TextView mAccountView;
    private TextView mDescriptionView;
    private View mNextBtn;

    private View mOrderStatus;
    private TextView mMesssageView;

    private View mSubmitStatusView;
    /**
     * Read from the session in onCreate and used only to choose between the "No Order" and "Finish
     * Order" action bars. saveData reads the flag from the session again rather than using this
     * field.
     */
    boolean no_order=false;
    /**
     * Request body posted by sendData. The retry request in the error listener reads it again, so
     * both attempts send the same JSON.
     */
    JSONObject data;
    private ActionBar actionBar;
    /**
     * Text view handed to the quote callback. It is stored here when a quote is requested.
     */
    private TextView quoute_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_order);
        SessionManager sessionManager = new SessionManager(this);
        Log.e(TAG, "###");
        no_order=sessionManager.getNoOrder();
        Log.e(TAG, "No Order: " + no_order);
        actionBar = getSupportActionBar();
        // A NullPointerException anywhere in setup leaves the outlet, opens LoginActivity and
        // finishes this screen. For example, missing outlet info makes outlet.getAccount() throw
        // and takes this route.
        try{
            if(no_order) {
                Utils.setFinishOrderActionBarAfterSubmit(getActivity(), actionBar, "No Order", "");
            } else {
                // The quote callback checks Wi-Fi and mobile data first. With a connection, it
                // switches TAG_ORDER to "quote_order" before saveData, so sendData posts a quote
                // request instead of an order.
                Utils.setFinishOrderActionBar(getActivity(), actionBar, "Finish Order", "", new Utils.QuoteOrder() {
                    @Override
                    public void onQuote(TextView tv) {
                        if (!Utils.checkWifi(getApplicationContext()) && !Utils.checkMobileNetwork(getApplicationContext())){
                            // The error dialog is posted with runOnUiThread, so it opens on the UI
                            // thread whatever thread calls onQuote.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogHelper.openInformationToday(getApplicationContext(), "Error", "No network, please check your connection and try again");
                                }
                            });
                        } else {
                            quoute_price=tv;
                            TAG_ORDER = "quote_order";
                            saveData();
                        }
                    }
                });
            }
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
            actionBar.setBackgroundDrawable(colorDrawable);

            // Action Buttons
            findViewById(R.id.finish_order_btn_cancel).setOnClickListener(this);
            (mNextBtn = findViewById(R.id.finish_order_btn_finish)).setOnClickListener(this);
            Date n = new Date();
            String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Request reference is the device's ANDROID_ID followed by the current epoch
            // milliseconds. For example, id "abc" at 1700000000000 gives "abc1700000000000".
            // sendData builds a new one before every send.
            requestRef = android_id + n.getTime();

            int order_Type = sessionManager.getOrderType();
            boolean newOrderType = false;
            if (order_Type == Globals.OPERATION_NEW_ORDER){
                newOrderType = true;
            }else{
                newOrderType = false;
            }

            // Delivery Date
            findViewById(R.id.finish_order_returns_misc).setVisibility(newOrderType ? View.VISIBLE : View.GONE);
            mReturnsTitleView = findViewById(R.id.finish_order_tv_returns);

            Outlet outlet = sessionManager.getOutletInfo();
            String account = "";
            account = String.valueOf(outlet.getAccount());

            Calendar calendar = Calendar.getInstance();
            List<String> dates = new ArrayList<String>();
            // Position 0 is a placeholder. onItemSelected treats it as "no date chosen" and keeps
            // Finish disabled.
            dates.add("Delivery date...");
            // Looks up a "Night" delivery date for today and this account. If one exists, it is
            // added at position 1 as "<date> (night)"; sendData strips that suffix off again.
            DeliveryDate exampleObj = new DeliveryDate();
            exampleObj.setDate(Utils.toSimpleDate(new Date()));
            exampleObj.setAccount(String.valueOf(outlet.getAccount()));
            exampleObj.setType("Night");
            DeliveryDate dd = AbiApplication.db.deliveryDateDAO().getByDateAccountType(exampleObj.getDate(), exampleObj.getAccount(), exampleObj.getType());
            if(dd != null) {
                dates.add(String.format("%s (night)", dd.getDate()));
            }
            // The calendar starts at now and moves forward one day per pass, so the list gains the
            // seven dates from tomorrow to today plus seven.
            for (int i = 0; i < 7; i++) {
                calendar.add(Calendar.DATE, 1);
                dates.add(Utils.toSimpleDate(calendar.getTime()));
            }
            // The planned-date query runs over the last seven entries, the days after today.
            List<String> result = AbiApplication.db.deliveryDateXDAO().getBetween(account, dates.get(dates.size() - 7), dates.get(dates.size() - 1));
            // Marks each planned date returned by the query with the suffix "(planned)", with no
            // space. A date "d" becomes "d(planned)", which is the exact text sendData removes.
            // indexOf needs an exact string match, so the query must return dates in the format of
            // Utils.toSimpleDate.
            for (int i = 0; i < result.size(); i++) {
                int indexOf = dates.indexOf(result.get(i));
                if (indexOf >= 0) {
                    dates.set(indexOf, String.format("%s(planned)", result.get(i)));
                }
            }
            mDatesSpinner = (Spinner)findViewById(R.id.finish_order_sp_delivery_date);
            mDatesSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, dates));
            mDatesSpinner.setOnItemSelectedListener(this);
            mReturnsView = (EditText)findViewById(R.id.finish_order_et_returns);
            // Hidden by default. registerListeners shows it again for new orders.
            mReturnsView.setVisibility(View.GONE);
            mPurchaseOrderView = (EditText)findViewById(R.id.finish_order_et_purchase_order);

            final Outlet o = sessionManager.getOutletInfo();
            String poTypeRegx = o.getPo_type();
            // The PO type is compared as an exact string. "Numeric" switches the field to a number
            // keyboard. saveData also recognises "Alphanumeric" and "default".
            if (poTypeRegx.equals("Numeric")){
                mPurchaseOrderView.setInputType(InputType.TYPE_CLASS_NUMBER);
            }


            mCommentsView = (EditText)findViewById(R.id.finish_order_et_comments);
            // Outlet info
            mOutletInfoView = findViewById(R.id.finish_order_outlet_info_form);

            // Order Status
            mSubmitStatusView = findViewById(R.id.forms_ll_layout);
            mAccountView = (TextView)findViewById(R.id.order_status_tv_account);
            mDescriptionView = (TextView)findViewById(R.id.order_status_tv_description);
            mMesssageView = (TextView)findViewById(R.id.order_status_tv_message);
            findViewById(R.id.button_status_done).setOnClickListener(this);
            mOrderStatus = findViewById(R.id.layout_status);

            // Listeners are registered before the saved values are put back into the fields.
            registerListeners(poTypeRegx);
            // Load saved data
            loadSavedData();
        }catch (NullPointerException e){
            e.printStackTrace();
            sessionManager.exitOutlet();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }
    }

    /*
     * Load saved data
     */
    private void loadSavedData() {
        SessionManager manager = new SessionManager(this);
        // Delivery Date
        int savedPos = manager.getDeliveryDateSelection();
        if(savedPos > 0)
            mDatesSpinner.setSelection(savedPos);
        mReturnsView.setText(manager.getOrderReturns());
        mPurchaseOrderView.setText(manager.getOrderPurchaseOrder());
        mCommentsView.setText(manager.getOrderComment());
        Outlet outlet = manager.getOutletInfo();
        // The status screen shows the outlet's account and description only when outlet info is
        // present.
        if(outlet != null) {
            mAccountView.setText(String.valueOf(outlet.getAccount()));
            mDescriptionView.setText(String.valueOf(outlet.getDescription()));
        }
    }

    /*
     * Register text change listeners to dynamically save the data
     */
    private void registerListeners(final String type) {


        final SessionManager manager = new SessionManager(this);
        int order_Type = manager.getOrderType();

        if(order_Type == Globals.OPERATION_NEW_ORDER) {
            mReturnsView.setVisibility(View.VISIBLE);
            mReturnsTitleView.setVisibility(View.VISIBLE);
            mReturnsView.addTextChangedListener(new TextValidator(mReturnsView) {
                @Override public void validate(EditText textView, String text) {
                    manager.setOrderReturns(text);
                }
            });
        }
        // For any PO type except "default", the text is stored only when Validation.hasText
        // accepts it; otherwise an empty string is stored. For "default", the text is stored as
        // typed. saveData later writes the raw field text either way.
        mPurchaseOrderView.addTextChangedListener(new TextValidator(mPurchaseOrderView) {
            @Override public void validate(EditText textView, String text) {

                if (!type.equals("default")) {
                    if (Validation.hasText(textView, "")) {
                        manager.setOrderPurchaseOrder(text);
                    } else {
                        manager.setOrderPurchaseOrder("");
                    }
                } else {
                    manager.setOrderPurchaseOrder(text);
                }
            }
        });

        mCommentsView.addTextChangedListener(new TextValidator(mCommentsView) {
            @Override public void validate(EditText textView, String text) {
                manager.setOrderComments(text);
            }
        });
    }

    /**
     * Returns this activity as a Context for the helpers and dialogs that take one.
     */
    private Context getActivity() {
        return this;
    }

    String requestRef = "";

    /**
     * Cross-fades between the submit progress view and the outlet form. Both views are made
     * visible before their alpha animation starts so the fade can be seen. Each end listener then
     * sets the final visibility: for show=true the progress view stays visible and the form
     * becomes GONE, and the reverse for false. Before API 13 the two are switched without
     * animation.
     */
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 and later, use viewPropertyAnimator APIs to animate
        // the loading spinner to fade in and out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int mShortAnimTime = getResources().getInteger(
                    android.R.integer.config_mediumAnimTime);
            mSubmitStatusView.setVisibility(View.VISIBLE);
            mSubmitStatusView.animate().setDuration(mShortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSubmitStatusView.setVisibility(show ? View.VISIBLE
                            : View.GONE);
                }
            });


            mOutletInfoView.setVisibility(View.VISIBLE);
            mOutletInfoView.animate().setDuration(mShortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mOutletInfoView.setVisibility(show ? View.GONE
                            : View.VISIBLE);
                }
            });
        } else {
            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Switches to the result screen. The message gets a red background and the error text when
     * mHasError is set, and reads "Submitted." otherwise.
     */
    private void showStatus() {
        setTitle("Order Status");
        changeActionBar();
        if(mHasError) {
            mMesssageView.setBackgroundResource(R.color.abi_red);
            mMesssageView.setText(mErrors);
        } else {
            mMesssageView.setText("Submitted.");
        }
        // On Honeycomb MR2 and later, use viewPropertyAnimator APIs to animate
        // the loading spinner to fade in and out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int mShortAnimTime = getResources().getInteger(
                    android.R.integer.config_mediumAnimTime);
            // The progress view fades out and becomes GONE when the fade ends. The status layout
            // stays GONE while its alpha animates to 1 and becomes visible only when that
            // animation ends. In this branch the outlet form is not touched here, because
            // showProgress(true) has already hidden it.
            mSubmitStatusView.setVisibility(View.VISIBLE);
            mSubmitStatusView.animate().setDuration(mShortAnimTime).alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mSubmitStatusView.setVisibility(View.GONE);
                        }
                    });
            mOrderStatus.setVisibility(View.GONE);
            mOrderStatus.animate().setDuration(mShortAnimTime).alpha(1)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mOrderStatus.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            mOutletInfoView.setVisibility(View.GONE);
            mOrderStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a real date (position above 0) is saved, both as its text and its index, and only then
     * is Finish enabled. Choosing the placeholder disables Finish without clearing the saved date.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if(mDatesSpinner.getSelectedItemPosition() > 0) {
            SessionManager manager = new SessionManager(this);
            manager.setDeliveryDate(mDatesSpinner.getSelectedItem().toString());
            manager.setDeliveryDateSelection(mDatesSpinner.getSelectedItemPosition());
            mNextBtn.setEnabled(true);
        } else {
            mNextBtn.setEnabled(false);
        }
    }

    /**
     * Clears the saved date and stores index -1, which loadSavedData ignores.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Save data
        SessionManager manager = new SessionManager(this);
        manager.setDeliveryDate(null);
        manager.setDeliveryDateSelection(-1);
        mNextBtn.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        // Cancel goes through onBackPressed, so it is also refused during a submit. Finish resets
        // TAG_ORDER to "order", so a real order still follows a quote made earlier. Done opens
        // CrmNewActivity with CLEAR_TOP and NEW_TASK.
        switch (view.getId()) {
            case R.id.finish_order_btn_cancel:
                onBackPressed();
                break;
            case R.id.finish_order_btn_finish:
                TAG_ORDER = "order";
                saveData();
                break;
            case R.id.button_status_done:
                Intent intent = new Intent(this, CrmNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shown as a toast whenever saveData finds the form invalid, including after a purchase-order
     * error dialog.
     */
    private static final String VALIDATION_ERROR_MSG = "Please select a delivery date.";
    private static final String TAG_FBRS = "fbrs";
    private static final String TAG_ORDERS = "orders";
    private static final String TAG_ULLAGES = "ullages";
    private static final String TAG_PRODUCT_ID = "productId";
    private static final String TAG_QTY = "qty";
    private static final String TAG_EMPLOYEE_NR = "employee_nr";
    private static final String TAG_ACCOUNT = "account";
    private static final String TAG_DELIVERY_DATE = "delivery_date";
    private static final String TAG_REASON_CODE = "reason_code";
    private static final String TAG_IS_MLP = "is_mlp";
    private static final String TAG_PURCHASE_ORDER="po";
    private static final String TAG_COMMENTS = "comments";
    private static final String TAG_ORDER_TIME = "order_time";
    private static final String TAG_RESULTS = "results";

    private static final String TAG_HPL_INDICATOR = "hpl_indicator";
    private static final String UNKNOWN_ACCOUNT_ERROR = "unknown";

    /**
     * Mode flag with two values: "order" or "quote_order". It is static, so its value outlives
     * this activity instance. sendData uses it to decide the local inserts and forgetOrder, and
     * passes it as the request type to HttpHelper.createRequest and Utils.saveToSync.
     */
    private static String TAG_ORDER = "order";

    /**
     * One or more ASCII letters or digits. String.matches needs the whole purchase order to fit,
     * so spaces or symbols fail.
     */
    String alphaNumeric = "[A-Za-z0-9]+";

    /**
     * Validates and saves the form, then starts the submit. The delivery-date and purchase-order
     * checks run only when the session is not in no-order mode.
     */
    private void saveData() {
        boolean isValid = true;

        final SessionManager manager = new SessionManager(this);
        final Outlet o = manager.getOutletInfo();
        String PONumber = mPurchaseOrderView.getText().toString();


        String poTypeRegx = o.getPo_type();
        if (!manager.getNoOrder()) {
            isValid &= Validation.valueSelected(mDatesSpinner);

            // The purchase order must have exactly the outlet's PO length before its content is
            // checked. With a different length, type "default" passes; any other type fails. For
            // example, length 6 with "12345" fails with "should contain 6 character(s)".
            if (PONumber.length() == o.getPo_length()) {

                if (poTypeRegx.equals("Numeric")) {
                    mPurchaseOrderView.setInputType(InputType.TYPE_CLASS_NUMBER);

                    if (TextUtils.isDigitsOnly(PONumber)) {
                        String ans = "";
                        // Builds the first character repeated once per character of the PO. A
                        // match means every character is the same. For example, "1111" builds
                        // "1111" and is rejected, while "1121" builds "1111" and passes.
                        for (int i = 0; i < PONumber.length(); i++) {
                            String sss = PONumber.substring(0, 1);
                            ans = ans + sss;
                        }
                        if (ans.equals(PONumber)) {
                            DialogHelper.openInformation(getActivity(), "Error", "Purchase order should not contain similar characters");
                            isValid = false;

                        } else {
                            isValid = true;
                        }

                    } else {
                        DialogHelper.openInformation(getActivity(), "Error", "Purchase order should contain digits only");
                        isValid = false;
                    }

                }

                if (poTypeRegx.equals("Alphanumeric")) {


                    // The same repeated-character test as the numeric branch, applied after the
                    // letters-and-digits check.
                    if (PONumber.matches(alphaNumeric)) {
                        String ans = "";
                        for (int i = 0; i < PONumber.length(); i++) {
                            String sss = PONumber.substring(0, 1);
                            ans = ans + sss;
                        }
                        if (ans.equals(PONumber)) {
                            DialogHelper.openInformation(getActivity(), "Error", "Purchase order should not contain similar characters");
                            isValid = false;

                        } else {
                            isValid = true;
                        }

                    } else {
                        DialogHelper.openInformation(getActivity(), "Error", "Purchase order should contain numbers and letter only");
                        isValid = false;
                    }


                }

            }else if(poTypeRegx.equals("default")){
                isValid = true;
            } else {
                DialogHelper.openInformation(getActivity(), "Error", "Purchase order should contain " + o.getPo_length() + " character(s)");
                isValid = false;
            }

        }
        // Save data
        if (isValid) {
            // Writes the current field values to the session so sendData reads exactly what is on
            // screen. In no-order mode the date is not validated, so whichever entry is selected
            // is saved, even the placeholder.
            manager.setDeliveryDate(mDatesSpinner.getSelectedItem().toString());
            manager.setDeliveryDateSelection(mDatesSpinner.getSelectedItemPosition());
            manager.setOrderComments(mCommentsView.getText().toString());
            manager.setOrderPurchaseOrder(mPurchaseOrderView.getText().toString());
            manager.setOrderReturns(mReturnsView.getText().toString());
            Outlet outlet = manager.getOutletInfo();

            // A quote does not mark the module complete. A real submit records newOrder or noOrder
            // according to the session's order type.
            if (!TAG_ORDER.equals("quote_order")) {
                if (manager.getOrderType() == Globals.OPERATION_NEW_ORDER) {
                    Utils.saveCompleteModule(outlet.getAccount(), getResources().getString(R.string.newOrder), getActivity());
                } else {
                    Utils.saveCompleteModule(outlet.getAccount(), getResources().getString(R.string.noOrder), getActivity());
                }
            }
            // The progress view is shown before sendData runs. showStatus relies on it having
            // already hidden the outlet form.
            showProgress(true);
            sendData();
        } else {
            Toast.makeText(getActivity(), VALIDATION_ERROR_MSG, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the order from session state, stores it locally, and sends it to the server or saves
     * it to sync. It depends on saveData having stored the delivery date.
     */
    private void sendData() {
        mIsSubmitting = true;
        SessionManager manager = new SessionManager(this);
        Outlet outlet = manager.getOutletInfo();


        // The no-order reason code is sent as an empty string when no reason was chosen.
        ReasonCode noOrderReason = manager.getNoOrderReason();
        String noOrderReasonCode = "";
        if(noOrderReason != null) {
            noOrderReasonCode = noOrderReason.getReason_code();
        }

        List<QuantifiableHolder> orderedHolders = manager.getOrderables();
        List<QuantifiableHolder> fbrsHolders = manager.getFbrs();
        List<UllageHolder> ullageHolders = manager.getUllages();


        Session session = manager.getSessionInfo();
        // The employee number falls back to "unknown" when there is no session info.
        String employeeNo = UNKNOWN_ACCOUNT_ERROR;
        if (session != null) {
            employeeNo = session.getEmployeeNumber();
        }

        // Build json data
        Map<String, Object> data = new HashMap<String, Object>();
        this.data = new JSONObject();
        try {
            // Results
            JSONObject results = new JSONObject();
            results.put(TAG_EMPLOYEE_NR, employeeNo);
            results.put(TAG_ACCOUNT, outlet.getAccount());
            // Removes the labels added in onCreate. "d(planned)" becomes "d" and "d (night)"
            // becomes "d". The bare date goes to both the JSON and the local order row.
            String time = manager.getDeliveryDate().replace("(planned)", "");
            time = time.replace(" (night)", "");
            results.put(TAG_DELIVERY_DATE, time);
            results.put(TAG_REASON_CODE, noOrderReasonCode);
            results.put(TAG_PURCHASE_ORDER, manager.getOrderPurchaseOrder());
            results.put(TAG_COMMENTS, manager.getOrderComment());
            // Set to 1 when the outlet has a non-empty MLP indicator. Null or an empty string
            // gives 0.
            int isMLP = outlet.getMlp_indicator() == null || outlet.getMlp_indicator().isEmpty() ? 0 : 1;
            results.put(TAG_IS_MLP, isMLP);
            results.put("empty_crates_return", manager.getOrderReturns());

            OrderMain main = new OrderMain();
            main.setEmployeeNr(employeeNo);
            main.setAccount(String.valueOf(outlet.getAccount()));
            Date indate = new Date();
            main.setDate(Utils.toDateTime(indate));
            main.setOrderDate(Utils.toSimpleDate(indate));
            main.setComments(manager.getOrderComment());
            main.setPo(manager.getOrderPurchaseOrder());
            main.setReasonCode(noOrderReasonCode);
            // An empty returns field is stored as 0 on the local order row.
            String strReturns = manager.getOrderReturns();
            if(strReturns.length() <= 0) {
                strReturns = "0";
            }
            main.setReturns(Integer.parseInt(strReturns));
            main.setDelivery(time);
            // The order header row is inserted in both modes. Its generated id links the ullage,
            // item and return rows inserted below.
            long orderId = AbiApplication.db.orderMainDAO().addOrderMain(main);
            Log.i(getClass().getSimpleName(), String.format("INSERT ORDER MAIN %d", orderId));

            // Ullages
            JSONArray ullages = new JSONArray();
            // Each ullage becomes a JSON entry keyed by REASON_CODE and also a local Ullage row.
            // The row is inserted for quotes as well as orders.
            for(UllageHolder holder: ullageHolders) {
                JSONObject ullage = new JSONObject();
                ProductUllage pUllage = ((ProductUllage)holder.getQuantifiable());
                ullage.put(TAG_PRODUCT_ID, pUllage.getProduct_code());
                ullage.put(TAG_QTY, holder.getQuantity());
                ullage.put(REASON_CODE, holder.getReasonCode());
                ullages.put(ullage);
                Log.i(getClass().getSimpleName(), String.format("Ullage: %s", ullage.toString()));
                Ullage u = new Ullage();
                u.setOrderId(orderId);
                u.setProductCode(pUllage.getProduct_code());
                u.setQuantity(holder.getQuantity());
                u.setReasonCode(holder.getReasonCode());
                long ullageId = AbiApplication.db.ullageDAO().addUllage(u);
                Log.i(getClass().getSimpleName(), String.format("INSERT ULLAGE %d", ullageId));
                Log.i(getClass().getSimpleName(), String.format("Ullage product id: %s ", u.getProductCode()));
            }

            // FBRs
            JSONArray fbrs = new JSONArray();
            // FBRs go only into the JSON. No local row is written for them.
            for (QuantifiableHolder holder: fbrsHolders) {
                JSONObject fbr = new JSONObject();
                fbr.put(TAG_PRODUCT_ID, ((ProductLayer)holder.getQuantifiable()).getProduct_code());
                fbr.put(TAG_QTY, holder.getQuantity());
                fbrs.put(fbr);
            }

            // Orders
            JSONArray orders = new JSONArray();
            for (QuantifiableHolder holder: orderedHolders) {
                JSONObject ord = new JSONObject();
                ProductLayer pd = ((ProductLayer)holder.getQuantifiable());
                // The HPL indicator is looked up per product code. A product with no indicator is
                // sent with an empty string.
                HplIndicator indicator = AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(pd.getProduct_code());
                String hpl_indicator = "";
                if(indicator != null) {
                    hpl_indicator = indicator.getHpl_indicator();
                }
                ord.put(TAG_PRODUCT_ID, pd.getProduct_code());
                ord.put(TAG_QTY, holder.getQuantity());
                ord.put(TAG_HPL_INDICATOR, hpl_indicator);
                orders.put(ord);

                // Local order items are written with price 0, and only for a real order.
                OrderItem item = new OrderItem();
                item.setProduct_code(pd.getProduct_code());
                item.setQuantity(holder.getQuantity());
                item.setPrice(0);
                item.setOrder_id(orderId);
                if(TAG_ORDER.equals("order")) {
                    long id = AbiApplication.db.orderItemDAO().addOrderItem(item);
                    Log.i(getClass().getSimpleName(), String.format("INSERT ORDER %d", id));
                }
            }

            JSONArray order_returns = new JSONArray();
            // MLP returns map product code to quantity. The quantity is narrowed to int for the
            // local row. For a quote, no row is inserted and the logged id stays 0.
            for (Map.Entry<String, Long> entry : manager.getMlpReturns().entrySet()) {
                JSONObject o_return = new JSONObject();
                o_return.put(TAG_PRODUCT_ID, entry.getKey());
                o_return.put(TAG_QTY, entry.getValue());
                order_returns.put(o_return);

                OrderReturn oReturn = new OrderReturn();
                oReturn.setOrderId(orderId);
                oReturn.setProductCode(entry.getKey());
                int q = (int) (0 + entry.getValue());
                oReturn.setQuantityOrdered(q);

                long id = 0;
                if(TAG_ORDER.equals("order")) {
                    id = AbiApplication.db.orderReturnDAO().addOrderReturn(oReturn);
                }
                Log.i(getClass().getSimpleName(), String.format("INSERT ORDER RETURNS %d", id));
            }

            // Global
            data.put(TAG_RESULTS, results);
            data.put(TAG_FBRS, fbrs);
            data.put(TAG_ORDERS, orders);
            data.put(TAG_ULLAGES, ullages);
            data.put("order_returns", order_returns);

            data.put(TAG_EMPLOYEE_NR, employeeNo);
            data.put("recommended_non_hpl", manager.getRecommendedNonHplRatio());
            data.put("calculated_non_hpl", manager.getCalculatedNonHplRatio());

            String orderTime = Utils.toDateTime(new Date());
            data.put(TAG_ORDER_TIME, orderTime);

            Date n = new Date();
            String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // A new reference is made for every send. The same value goes to createRequest and, on
            // failure, to saveToSync, so the synced copy carries the reference of the attempted
            // request.
            requestRef = android_id + n.getTime();

            // HttpHelper wraps the sections under the request type and returns a string, which is
            // parsed back into the JSON body that is posted.
            String dataString = HttpHelper.createRequest(TAG_ORDER, data, this, requestRef);
            this.data = new JSONObject(dataString);
        } catch (JSONException e) {
            e.printStackTrace();
            showProgress(false);
        }

        // Forget order
        if(TAG_ORDER.equals("order")) {
            manager.forgetOrder();
        }

        // Send order
        if (!Utils.checkMobileNetwork(getApplicationContext())  && !Utils.checkWifi(getApplicationContext())){
            mHasError = true;
            Utils.saveToSync(data, TAG_ORDER, getActivity(), requestRef);
            changeActionBar();
            mErrors =  "No network connection.\n" +
                    "Order saved to Sync.";
            showStatus();
        } else {
            // The response is read from its "response" object. An error_code above 0 sets
            // mHasError and takes error_message; otherwise the error flag is cleared. Without that
            // object, the previous flag is left as it was.
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Globals.getServiceUrl(), this.data, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "Order Response: " + response.toString());
                    JSONObject j = response.optJSONObject("response");
                    if(j != null) {
                        int errorCode = j.optInt("error_code");
                        if(errorCode > 0) {
                            mHasError = true;
                            mErrors = j.optString("error_message");
                        }  else {
                            mHasError = false;
                        }
                    }

                    // A real order goes straight to the status screen. A quote reads the main,
                    // returns and totals objects from "data" and shows their numbers in a dialog.
                    if(!TAG_ORDER.equals("quote_order")) {
                        showStatus();
                    } else {
                        Log.i(TAG, response.toString());
                        mIsSubmitting = false;
                        if(j != null) {

                            JSONObject data = j.optJSONObject("data");
                            try {
                                JSONObject _main = data.optJSONObject("main");
                                JSONObject _returns = data.optJSONObject("returns");
                                JSONObject _totals = data.optJSONObject("totals");
                                // Each figure is turned into a string from optDouble, so a missing
                                // field shows as "NaN". A missing "data", "main", "returns" or
                                // "totals" object throws inside the try and ends in the "Error
                                // processing quote..." toast.
                                Utils.showDialog(
                                        ((Activity)getActivity()),
                                        _main.optDouble("content")+"",
                                        _main.optDouble("containers")+"",
                                        _main.optDouble("total")+"",

                                        _returns.optDouble("content")+"",
                                        _returns.optDouble("containers")+"",
                                        _returns.optDouble("total")+"",

                                        _totals.optDouble("total_excl")+"",
                                        _totals.optDouble("vat")+"",
                                        _totals.optDouble("total_incl")+""


                                );

                            } catch (Exception e) {
                                Toast.makeText(FinishOrderActivity.this, "Error processing quote...", Toast.LENGTH_SHORT).show();
                                showProgress(false);
                            }
                            showProgress(false);
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Retry the request once
                    JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Globals.getServiceUrl(), FinishOrderActivity.this.data, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i(TAG, "Order Response: " + response.toString());

                            JSONObject j = response.optJSONObject("response");
                            if(j != null) {
                                int errorCode = j.optInt("error_code");
                                if(errorCode > 0) {
                                    mHasError = true;
                                    mErrors = j.optString("error_message");
                                }  else {
                                    mHasError = false;
                                }
                            }

                            if(!TAG_ORDER.equals("quote_order")) {
                                showStatus();
                            } else {
                                Log.i(TAG, response.toString());
                                mIsSubmitting = false;
                                if(j != null) {
                                    JSONObject data = j.optJSONObject("data");
                                    try {
                                        JSONObject _main = data.optJSONObject("main");
                                        JSONObject _returns = data.optJSONObject("returns");
                                        JSONObject _totals = data.optJSONObject("totals");
                                        Utils.showDialog(
                                                ((Activity)getActivity()),

                                                _main.optDouble("content")+"",
                                                _main.optDouble("containers")+"",
                                                _main.optDouble("total")+"",

                                                _returns.optDouble("content")+"",
                                                _returns.optDouble("containers")+"",
                                                _returns.optDouble("total")+"",

                                                _totals.optDouble("total_excl")+"",
                                                _totals.optDouble("vat")+"",
                                                _totals.optDouble("total_incl")+""


                                        );

                                    } catch (Exception e) {
                                        Toast.makeText(FinishOrderActivity.this, "Error processing quote...", Toast.LENGTH_SHORT).show();
                                    }
                                    showProgress(false);

                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mHasError = true;
                            Log.i(TAG, "Order Error: " + error.toString());
                            Utils.saveToSync(data, TAG_ORDER, getActivity(), requestRef);
                            changeActionBar();
                            mErrors = error.toString();
                            showStatus();
                        }
                    }) {
                        // The retry request sends the same explicit JSON Content-Type header as
                        // the first request.
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            HashMap<String, String> headers = new HashMap<String, String>();
                            headers.put("Content-Type", "application/json");
                            return headers;
                        }
                    };
                    AbiApplication.getInstance().addToRequestQueue(jsonRequest);
                }
            }) {
                // Sets the Content-Type header for the first request to application/json.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    return headers;
                }
            };
            // Queued on the application-wide Volley queue. Volley calls the listeners back on the
            // main thread, so they can update views directly.
            AbiApplication.getInstance().addToRequestQueue(jsonRequest);
        }
    }

    /**
     * Replaces the action bar with the after-submit variant titled "Finish Order". Both the
     * offline path and the failure path call it before showing the status screen.
     */
    private void changeActionBar() {
        Utils.setFinishOrderActionBarAfterSubmit(getActivity(), actionBar, "Finish Order", "");
    }

    /**
     * Leaving is refused while a submit is in progress, because mIsSubmitting is still set.
     */
    @Override
    public void onBackPressed() {
        if(mIsSubmitting) {
            Toast.makeText(this, "Operation not supported.", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }
}
