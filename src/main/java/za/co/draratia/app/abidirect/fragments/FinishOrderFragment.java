/*
 * Final step of an order visit. It fills a delivery-date spinner from the local delivery-date
 * tables, restores the PO, comments and returns fields from the host's shared additional-info
 * Bundle, and copies every later edit back into that Bundle. On Finish, saveData checks the PO
 * against the outlet's po_type and po_length for new orders. sendData then writes the OrderMain
 * row with its ullage, item and return rows, builds the JSON request, and either posts it or saves
 * it for sync. Every host call goes through getActivityX, so the host must be a ProductsActivity
 * supplying the outlet, the basket lists and the Bundle.
 */
package za.co.draratia.app.abidirect.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import za.co.draratia.app.abidirect.activities.ProductsActivity;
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
 * A simple {@link Fragment} subclass.
 * Final step of the order flow hosted by ProductsActivity. It collects delivery date, PO, comments
 * and crate returns, stores the order locally and posts it as "order"; the outcome goes to the
 * host through onFinishOrderComplete.
 * Activities that contain this fragment must implement the
 * {@link FinishOrderFragment.OnFinishOrderInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FinishOrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FinishOrderFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private static final String TAG = "FinishOrderFragment";
    private static final String FRAGMENT_TITLE = "Finish Order";

    // Keys of the form values kept in the host's additional info Bundle.
    private static final String ARG_DELIVERY_DATE = "delivery_date";
    /**
     * Holds the chosen spinner position; -1 means no date is chosen, and loadSavedData ignores it.
     */
    private static final String ARG_DELIVERY_DATE_SELECTION = "delivery_date_selection";
    private static final String ARG_PURCHASE_ORDER = "purchase_order";
    private static final String ARG_COMMENTS = "comments";
    private static final String ARG_RETURNS = "returns";

    private static final String REASON_CODE = "reasonCode";
    /**
     * Shown as a Toast on every failed saveData check, so it also follows each PO error dialog.
     */
    private static final String VALIDATION_ERROR_MSG = "Please select a delivery date.";
    /**
     * Used both as the request type given to HttpHelper.createRequest and as the key under which
     * Utils.saveToSync stores the order.
     */
    private static final String TAG_ORDER = "order";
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
    private static final String TAG_PURCHASE_ORDER = "po";
    private static final String TAG_COMMENTS = "comments";
    private static final String TAG_ORDER_TIME = "order_time";
    private static final String TAG_RESULTS = "results";
    private static final String TAG_HPL_INDICATOR = "hpl_indicator";
    /**
     * The employee number sent and stored when SessionManager has no session.
     */
    private static final String UNKNOWN_ACCOUNT_ERROR = "unknown";

    private Spinner mDatesSpinner;
    private EditText mCommentsView;
    private EditText mReturnsView;
    private EditText mPurchaseOrderView;
    private View mOutletInfoView;
    private View mSubmitStatusView;
    private View mNextBtn;

    /**
     * Raised at the start of sendData and cleared only in complete(); while it is set, onClick
     * ignores both Cancel and Finish.
     */
    private boolean mIsSubmitting;
    /**
     * Built in sendData from ANDROID_ID followed by the current epoch milliseconds. The same value
     * goes to createRequest, setOrderReference and every saveToSync call, so a retry and a sync
     * copy carry the same reference.
     */
    private String requestRef = "";
    /**
     * Matched with String.matches, so the whole PO must be one or more ASCII letters or digits.
     * For example "AB12" passes, while "AB-12" and the empty string fail.
     */
    String alphaNumeric = "[A-Za-z0-9]+";

    /**
     * Set in onAttach and cleared in onDetach; every caller checks it for null, so results that
     * arrive after detaching are dropped.
     */
    private OnFinishOrderInteractionListener mListener;

    public FinishOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FinishOrderFragment.
     */
    public static FinishOrderFragment newInstance() {
        return new FinishOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_finish_order, container, false);

        // Action Buttons
        view.findViewById(R.id.finish_order_btn_cancel).setOnClickListener(this);
        (mNextBtn = view.findViewById(R.id.finish_order_btn_finish)).setOnClickListener(this);

        // Crate returns are asked for on a new order only
        boolean newOrderType = getActivityX().isNewOrder();
        view.findViewById(R.id.finish_order_returns_misc).setVisibility(newOrderType ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.finish_order_tv_returns).setVisibility(newOrderType ? View.VISIBLE : View.GONE);

        Outlet outlet = getActivityX().getOutlet();
        // The account is used as a string key for both delivery-date DAO lookups.
        String account = String.valueOf(outlet.getAccount());

        // Delivery Date: the same list as FinishOrderActivity, a night delivery for today first,
        // then the seven days after today, planned dates marked.
        Calendar calendar = Calendar.getInstance();
        List<String> dates = new ArrayList<String>();
        // Position 0 is a prompt, not a date; onItemSelected and loadSavedData treat position 0 as
        // no choice.
        dates.add("Delivery date...");
        // Looks up a "Night" row for today's date and this account. When one exists, it becomes
        // position 1 with the label "<date> (night)", and every later position shifts by one.
        DeliveryDate dd = AbiApplication.db.deliveryDateDAO().getByDateAccountType(Utils.toSimpleDate(new Date()), account, "Night");
        if (dd != null) {
            dates.add(String.format("%s (night)", dd.getDate()));
        }
        // The calendar starts at now and moves one day per pass, so the list gains tomorrow
        // through today plus seven. For example, a visit on the 10th adds the 11th to the 17th.
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DATE, 1);
            dates.add(Utils.toSimpleDate(calendar.getTime()));
        }
        // The last seven entries are always the seven plain days, whether or not the night entry
        // was added, so the query runs from tomorrow to today plus seven.
        List<String> result = AbiApplication.db.deliveryDateXDAO().getBetween(account, dates.get(dates.size() - 7), dates.get(dates.size() - 1));
        for (int i = 0; i < result.size(); i++) {
            // indexOf needs an exact string match, so only plain day entries can be marked; the
            // night entry never matches because of its suffix.
            int indexOf = dates.indexOf(result.get(i));
            if (indexOf >= 0) {
                // The "(planned)" suffix has no leading space; sendData strips it again before
                // sending the date.
                dates.set(indexOf, String.format("%s(planned)", result.get(i)));
            }
        }
        mDatesSpinner = (Spinner) view.findViewById(R.id.finish_order_sp_delivery_date);
        mDatesSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, dates));
        mDatesSpinner.setOnItemSelectedListener(this);

        mReturnsView = (EditText) view.findViewById(R.id.finish_order_et_returns);
        mReturnsView.setVisibility(newOrderType ? View.VISIBLE : View.GONE);
        mPurchaseOrderView = (EditText) view.findViewById(R.id.finish_order_et_purchase_order);
        // A null po_type counts as "default". Only "Numeric" switches the field to a number
        // keyboard; other types keep the layout's input type.
        String poType = outlet.getPo_type() == null ? "default" : outlet.getPo_type();
        if (poType.equals("Numeric")) {
            mPurchaseOrderView.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        mCommentsView = (EditText) view.findViewById(R.id.finish_order_et_comments);

        mOutletInfoView = view.findViewById(R.id.finish_order_outlet_info_form);
        // This is the progress layout that showProgress swaps in place of the form.
        mSubmitStatusView = view.findViewById(R.id.forms_ll_layout);

        // Restoring runs before the text watchers are attached, so the setText calls do not write
        // the same values back into the Bundle.
        loadSavedData();
        registerListeners();
        return view;
    }

    /*
     * Restores the form from the host's additional info.
     */
    private void loadSavedData() {
        Bundle info = getActivityX().getAdditionalInfo();
        int savedPos = info.getInt(ARG_DELIVERY_DATE_SELECTION, -1);
        // The position is checked against the spinner count because the list length depends on
        // whether a night entry exists today. A saved position can therefore land on a different
        // day or past the end of the list.
        if (savedPos > 0 && savedPos < mDatesSpinner.getCount()) {
            mDatesSpinner.setSelection(savedPos);
        }
        mReturnsView.setText(info.getString(ARG_RETURNS, ""));
        mPurchaseOrderView.setText(info.getString(ARG_PURCHASE_ORDER, ""));
        mCommentsView.setText(info.getString(ARG_COMMENTS, ""));
    }

    /*
     * Keeps the typed values in the host's additional info as they change.
     */
    private void registerListeners() {
        // The same Bundle instance is captured, so each watcher writes the field's current text
        // under its key on every change.
        final Bundle info = getActivityX().getAdditionalInfo();
        mReturnsView.addTextChangedListener(new TextValidator(mReturnsView) {
            @Override public void validate(EditText textView, String text) {
                info.putString(ARG_RETURNS, text);
            }
        });
        mPurchaseOrderView.addTextChangedListener(new TextValidator(mPurchaseOrderView) {
            @Override public void validate(EditText textView, String text) {
                info.putString(ARG_PURCHASE_ORDER, text);
            }
        });
        mCommentsView.addTextChangedListener(new TextValidator(mCommentsView) {
            @Override public void validate(EditText textView, String text) {
                info.putString(ARG_COMMENTS, text);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Finish is enabled only when a real date is chosen
        Bundle info = getActivityX().getAdditionalInfo();
        // The stored date is the spinner label, which may include the "(planned)" or " (night)"
        // suffix; sendData removes these suffixes.
        if (mDatesSpinner.getSelectedItemPosition() > 0) {
            info.putString(ARG_DELIVERY_DATE, mDatesSpinner.getSelectedItem().toString());
            info.putInt(ARG_DELIVERY_DATE_SELECTION, mDatesSpinner.getSelectedItemPosition());
            mNextBtn.setEnabled(true);
        } else {
            mNextBtn.setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        Bundle info = getActivityX().getAdditionalInfo();
        // Drops the stored date and resets the position to -1, so a later loadSavedData selects
        // nothing.
        info.remove(ARG_DELIVERY_DATE);
        info.putInt(ARG_DELIVERY_DATE_SELECTION, -1);
        mNextBtn.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish_order_btn_cancel:
                if (!mIsSubmitting && mListener != null) mListener.onFinishOrderBack();
                break;
            case R.id.finish_order_btn_finish:
                // Finish goes through saveData, which only calls sendData when the checks pass.
                if (!mIsSubmitting) saveData();
                break;
        }
    }

    /**
     * Validates the PO against the outlet's po_type and po_length as FinishOrderActivity does, and
     * starts sendData. A no-order visit bypasses validation.
     */
    private void saveData() {
        // On a no-order visit the whole check block is skipped, so isValid stays true and the
        // order is sent without checking the PO or the date.
        boolean isValid = true;
        Outlet o = getActivityX().getOutlet();
        String PONumber = mPurchaseOrderView.getText().toString();
        String poTypeRegx = o.getPo_type() == null ? "default" : o.getPo_type();

        if (getActivityX().isNewOrder()) {
            isValid &= Validation.valueSelected(mDatesSpinner);

            // The PO length must equal the outlet's po_length exactly; only then does the
            // type-specific check below run.
            if (PONumber.length() == o.getPo_length()) {
                if (poTypeRegx.equals("Numeric")) {
                    if (TextUtils.isDigitsOnly(PONumber)) {
                        // For example, "1111" is rejected and "1112" is accepted.
                        if (isSameCharacter(PONumber)) {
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
                    if (PONumber.matches(alphaNumeric)) {
                        if (isSameCharacter(PONumber)) {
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
            } else if (poTypeRegx.equals("default")) {
                isValid = true;
            } else {
                // Any other type with a wrong length shows the required length in the error.
                DialogHelper.openInformation(getActivity(), "Error", "Purchase order should contain " + o.getPo_length() + " character(s)");
                isValid = false;
            }
        }

        if (isValid) {
            Bundle info = getActivityX().getAdditionalInfo();
            // All form values are written back before sending, because sendData reads them from
            // the Bundle, not from the views.
            info.putString(ARG_DELIVERY_DATE, mDatesSpinner.getSelectedItem().toString());
            info.putInt(ARG_DELIVERY_DATE_SELECTION, mDatesSpinner.getSelectedItemPosition());
            info.putString(ARG_COMMENTS, mCommentsView.getText().toString());
            info.putString(ARG_PURCHASE_ORDER, mPurchaseOrderView.getText().toString());
            info.putString(ARG_RETURNS, mReturnsView.getText().toString());

            if (getActivityX().isNewOrder()) {
                // The visit module is recorded as complete under the newOrder or noOrder string
                // before the network call, so it is recorded even if the send later fails.
                Utils.saveCompleteModule(o.getAccount(), getResources().getString(R.string.newOrder), getActivity());
            } else {
                Utils.saveCompleteModule(o.getAccount(), getResources().getString(R.string.noOrder), getActivity());
            }
            Utils.hideSoftKeyboard(mCommentsView);
            // The form is hidden behind the progress view before sendData starts and stays hidden
            // until the host handles onFinishOrderComplete.
            showProgress(true);
            sendData();
        } else {
            Toast.makeText(getActivity(), VALIDATION_ERROR_MSG, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when every character equals the first, e.g. "1111".
     */
    private boolean isSameCharacter(String text) {
        // Builds a string of the first character repeated length times and compares it with the
        // input. "1212" gives "1111", so the result is false. The empty string gives true because
        // the loop never runs.
        String ans = "";
        for (int i = 0; i < text.length(); i++) {
            ans = ans + text.substring(0, 1);
        }
        return ans.equals(text);
    }

    /**
     * Builds the payload and the local order rows from the host's basket, then posts it once with
     * one retry. When offline or when the retry also fails, it saves to sync.
     */
    private void sendData() {
        // Set before any work, so repeated taps on Finish cannot start a second submission.
        mIsSubmitting = true;
        final ProductsActivity host = getActivityX();
        Outlet outlet = host.getOutlet();
        Bundle info = host.getAdditionalInfo();
        SessionManager manager = new SessionManager(host);

        ReasonCode noOrderReason = host.getNoOrderReason();
        // Stays empty when the host has no no-order reason, as on a normal order.
        String noOrderReasonCode = "";
        if (noOrderReason != null && noOrderReason.getReason_code() != null) {
            noOrderReasonCode = noOrderReason.getReason_code();
        }

        Session session = manager.getSessionInfo();
        String employeeNo = UNKNOWN_ACCOUNT_ERROR;
        if (session != null) {
            employeeNo = session.getEmployeeNumber();
        }

        String comments = info.getString(ARG_COMMENTS, "");
        String po = info.getString(ARG_PURCHASE_ORDER, "");
        String strReturns = info.getString(ARG_RETURNS, "");

        final Map<String, Object> data = new HashMap<String, Object>();
        JSONObject request = new JSONObject();
        try {
            // Results
            JSONObject results = new JSONObject();
            results.put(TAG_EMPLOYEE_NR, employeeNo);
            results.put(TAG_ACCOUNT, outlet.getAccount());
            // Removes the label suffixes added in onCreateView. Both "X(planned)" and "X (night)"
            // become "X".
            String time = info.getString(ARG_DELIVERY_DATE, "").replace("(planned)", "");
            time = time.replace(" (night)", "");
            results.put(TAG_DELIVERY_DATE, time);
            results.put(TAG_REASON_CODE, noOrderReasonCode);
            results.put(TAG_PURCHASE_ORDER, po);
            results.put(TAG_COMMENTS, comments);
            results.put(TAG_IS_MLP, host.isMlp() ? 1 : 0);
            results.put("empty_crates_return", strReturns);

            // The local order header is saved before any network call. The date field holds the
            // full timestamp and orderDate holds only the day.
            OrderMain main = new OrderMain();
            main.setEmployeeNr(employeeNo);
            main.setAccount(String.valueOf(outlet.getAccount()));
            Date indate = new Date();
            main.setDate(Utils.toDateTime(indate));
            main.setOrderDate(Utils.toSimpleDate(indate));
            main.setComments(comments);
            main.setPo(po);
            main.setReasonCode(noOrderReasonCode);
            // Any text that does not parse, such as "5a", is also stored as 0. The payload's
            // empty_crates_return keeps the raw text.
            int returns = 0;
            try {
                returns = Integer.parseInt(strReturns.trim());
            } catch (NumberFormatException e) {
                // An empty returns field is stored as 0
            }
            main.setReturns(returns);
            main.setDelivery(time);
            // The returned row id links every ullage, item and return row below, so the header
            // must be inserted first.
            long orderId = AbiApplication.db.orderMainDAO().addOrderMain(main);
            Log.i(TAG, String.format("INSERT ORDER MAIN %d", orderId));

            // Ullages
            JSONArray ullages = new JSONArray();
            // Each ullage is both added to the payload and saved as a local Ullage row under
            // orderId.
            for (UllageHolder holder : host.getUllages()) {
                ProductUllage pUllage = ((ProductUllage) holder.getQuantifiable());
                JSONObject ullage = new JSONObject();
                ullage.put(TAG_PRODUCT_ID, pUllage.getProduct_code());
                ullage.put(TAG_QTY, holder.getQuantity());
                ullage.put(REASON_CODE, holder.getReasonCode());
                ullages.put(ullage);

                Ullage u = new Ullage();
                u.setOrderId(orderId);
                u.setProductCode(pUllage.getProduct_code());
                u.setQuantity(holder.getQuantity());
                u.setReasonCode(holder.getReasonCode());
                AbiApplication.db.ullageDAO().addUllage(u);
            }

            // FBRs
            JSONArray fbrs = new JSONArray();
            // FBRs go only into the payload; no local row is written for them.
            for (QuantifiableHolder holder : host.getFbrs()) {
                JSONObject fbr = new JSONObject();
                fbr.put(TAG_PRODUCT_ID, ((ProductLayer) holder.getQuantifiable()).getProduct_code());
                fbr.put(TAG_QTY, holder.getQuantity());
                fbrs.put(fbr);
            }

            // Orders
            JSONArray orders = new JSONArray();
            for (QuantifiableHolder holder : host.getOrderables()) {
                ProductLayer pd = ((ProductLayer) holder.getQuantifiable());
                // The HPL indicator is looked up per product code; a product without an indicator
                // row is sent with an empty string.
                HplIndicator indicator = AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(pd.getProduct_code());
                String hpl_indicator = "";
                if (indicator != null) {
                    hpl_indicator = indicator.getHpl_indicator();
                }
                JSONObject ord = new JSONObject();
                ord.put(TAG_PRODUCT_ID, pd.getProduct_code());
                ord.put(TAG_QTY, holder.getQuantity());
                ord.put(TAG_HPL_INDICATOR, hpl_indicator);
                orders.put(ord);

                OrderItem item = new OrderItem();
                item.setProduct_code(pd.getProduct_code());
                item.setQuantity(holder.getQuantity());
                // Local items are stored with price 0; the payload carries no price.
                item.setPrice(0);
                item.setOrder_id(orderId);
                AbiApplication.db.orderItemDAO().addOrderItem(item);
            }

            // MLP returns
            JSONArray order_returns = new JSONArray();
            // The map is keyed by product code with the returned quantity as the value. Each entry
            // is sent and also stored as an OrderReturn row.
            for (Map.Entry<String, Long> entry : host.getMlpReturns().entrySet()) {
                JSONObject o_return = new JSONObject();
                o_return.put(TAG_PRODUCT_ID, entry.getKey());
                o_return.put(TAG_QTY, entry.getValue());
                order_returns.put(o_return);

                OrderReturn oReturn = new OrderReturn();
                oReturn.setOrderId(orderId);
                oReturn.setProductCode(entry.getKey());
                // Adding 0 unboxes the Long before the int cast.
                oReturn.setQuantityOrdered((int) (0 + entry.getValue()));
                AbiApplication.db.orderReturnDAO().addOrderReturn(oReturn);
            }

            // The same data map is the body wrapped by createRequest and the copy that saveToSync
            // stores when the send cannot complete.
            data.put(TAG_RESULTS, results);
            data.put(TAG_FBRS, fbrs);
            data.put(TAG_ORDERS, orders);
            data.put(TAG_ULLAGES, ullages);
            data.put("order_returns", order_returns);
            data.put(TAG_EMPLOYEE_NR, employeeNo);
            data.put("recommended_non_hpl", manager.getRecommendedNonHplRatio());
            data.put("calculated_non_hpl", manager.getCalculatedNonHplRatio());
            data.put(TAG_ORDER_TIME, Utils.toDateTime(new Date()));

            String android_id = Settings.Secure.getString(host.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Plain concatenation: an id "abc" at epoch milliseconds 1700000000000 gives
            // "abc1700000000000".
            requestRef = android_id + new Date().getTime();
            host.setOrderReference(requestRef);

            // createRequest returns a JSON string, which is parsed here into the body for the
            // POST.
            request = new JSONObject(HttpHelper.createRequest(TAG_ORDER, data, host, requestRef));
        } catch (JSONException e) {
            // If a put fails, execution continues with whatever data and request hold at that
            // point.
            e.printStackTrace();
        }

        // Forget order
        host.getAdditionalInfo().clear();

        // Send order
        if (!Utils.checkMobileNetwork(host.getApplicationContext()) && !Utils.checkWifi(host.getApplicationContext())) {
            // Sync is used only when neither mobile data nor Wi-Fi is reported as available; the
            // host is told this with isError true.
            Utils.saveToSync(data, TAG_ORDER, host, requestRef);
            complete("No network connection.\nOrder saved to Sync.", true);
        } else {
            // A final copy is needed so that both the first request and the retry can use the same
            // body.
            final JSONObject body = request;
            final Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "Order Response: " + response.toString());
                    // Only a "response" object with an error_code above 0 counts as an error. A
                    // missing object, or an error_code of 0 or none, is reported as "Submitted.".
                    JSONObject j = response.optJSONObject("response");
                    if (j != null && j.optInt("error_code") > 0) {
                        complete(j.optString("error_message"), true);
                    } else {
                        complete("Submitted.", false);
                    }
                }
            };
            // The first failure sends the same body with the same requestRef once more. A second
            // failure saves the order to sync.
            JsonObjectRequest jsonRequest = new OrderRequest(body, listener, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The first error is not logged; the retry is enqueued at once with the same
                    // listener.
                    AbiApplication.getInstance().addToRequestQueue(new OrderRequest(body, listener, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i(TAG, "Order Error: " + error.toString());
                            // After the second failure, the same data and requestRef are saved for
                            // sync, and the Volley error text goes to the host.
                            Utils.saveToSync(data, TAG_ORDER, host, requestRef);
                            complete(error.toString(), true);
                        }
                    }));
                }
            });
            AbiApplication.getInstance().addToRequestQueue(jsonRequest);
        }
    }

    /**
     * A JSON POST to the service URL.
     */
    private static class OrderRequest extends JsonObjectRequest {
        OrderRequest(JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            // The service URL is read from Globals each time a request is built.
            super(Request.Method.POST, Globals.getServiceUrl(), body, listener, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // These headers replace any that the base request would add, so only Content-Type is
            // sent.
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/json");
            return headers;
        }
    }

    private void complete(String message, boolean isError) {
        // Clearing the flag re-enables Cancel and Finish; the form stays hidden behind the
        // progress view.
        mIsSubmitting = false;
        if (mListener != null) {
            mListener.onFinishOrderComplete(message, isError);
        }
    }

    /**
     * Cross-fades between the progress layout and the form.
     */
    private void showProgress(final boolean show) {
        // From API 13 on, both views fade; before that, only their visibility switches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int mShortAnimTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);
            // Each view is made visible before it fades, and the end listener sets its final
            // visibility, so the fading-out view ends GONE.
            mSubmitStatusView.setVisibility(View.VISIBLE);
            mSubmitStatusView.animate().setDuration(mShortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            mOutletInfoView.setVisibility(View.VISIBLE);
            mOutletInfoView.animate().setDuration(mShortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private ProductsActivity getActivityX() {
        // Returns null when the fragment is detached, and the cast fails if the host is not a
        // ProductsActivity.
        return (ProductsActivity) getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast at attach time, so a host without the listener never reaches
            // onFinishOrderComplete.
            mListener = (OnFinishOrderInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFinishOrderInteractionListener");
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
        // The title is set again on resume, because another screen may have changed it while this
        // one was paused.
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    public interface OnFinishOrderInteractionListener {
        void onFinishOrderComplete(String message, boolean isError);
        void onFinishOrderBack();
    }
}
