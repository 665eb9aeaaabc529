/*
 * Shows the stock lines a host activity has collected, lets the user edit a shared comment, and
 * posts the stock take to the server when Finish is pressed. onCreateView drops zero-quantity
 * lines, renders the rest as text, and wires the comment field to the host's setComments, so the
 * host holds both the stock and comment state. Finish shows the progress view, then
 * SubmitStockTakeTask builds the JSON payload in the background, queues it for sync when the post
 * fails, and reports the outcome to the host through onSummaryNext. The host must implement
 * OnStockTakeSummaryListener, which onAttach checks.
 */
package za.co.draratia.app.abidirect.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class StockTakeSummaryFragment extends Fragment implements View.OnClickListener {

    /**
     * Form content, cross-faded against mSubmitStatusView by showProgress.
     */
    private View mStockTakeSummaryContainer;
    /**
     * Progress view shown while the stock take is being posted.
     */
    private View mSubmitStatusView;
    /**
     * Reference sent with the post and reused when the payload is queued for sync, so a queued
     * retry carries the same value; set in onCreateView.
     */
    String requestRef = "";

    /**
     * Implemented by the host activity, which owns the stock lines and the comment; this fragment
     * only reads and writes them through these calls and hands back the final message.
     */
    public interface OnStockTakeSummaryListener {
        List<QuantifiableHolder> getStocks();
        void setComments(String comments);
        String getComments();
        void onSummaryNext(String message, boolean isError);
    }

    private OnStockTakeSummaryListener mListener;

    public StockTakeSummaryFragment() {
        // Required empty public constructor
    }

    public static StockTakeSummaryFragment newInstance() {
        return new StockTakeSummaryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The reference is the device's ANDROID_ID followed by the current time in milliseconds,
        // e.g. id x1 at time 42 gives x142, and it is rebuilt each time the view is created.
        Date dd = new Date();
        String android_id = Settings.Secure.getString(getActivity().getContentResolver(),Settings.Secure.ANDROID_ID);
        requestRef = android_id + dd.getTime();

        View view = inflater.inflate(R.layout.fragment_stock_take_summary_base, container, false);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_accept_btn_cancel);
        cancelBtn.setOnClickListener(this);

        Button acceptBtn = (Button) view.findViewById(R.id.cancel_accept_btn_accept);
        acceptBtn.setText("Finish");
        acceptBtn.setOnClickListener(this);

        // Removes every line whose quantity is 0 from the list getStocks() returns, through its
        // iterator, so the summary below lists only counted items.
        Iterator<QuantifiableHolder> iter =  mListener.getStocks().iterator();
        while (iter.hasNext()) {
            QuantifiableHolder item =  iter.next();

            if (item.getQuantity() == 0) {
                iter.remove();
            }
        }

        TextView stocksView = (TextView) view.findViewById(R.id.stock_take_summary_tv_stock);
        StringBuilder sb = new StringBuilder();

        // Each line reads as quantity, x, then description, e.g. quantity 3 of Cola gives 3x Cola;
        // trim drops the final newline.
        for (QuantifiableHolder stock : mListener.getStocks()) {
            sb.append(String.format("%dx %s",  stock.getQuantity(), stock.getQuantifiable().getDescription()));
            sb.append("\n");
        }

        stocksView.setText(sb.toString().trim());

        view.findViewById(R.id.stock_take_summary_bt_order).setOnClickListener(this);

        EditText commentView = (EditText) view.findViewById(R.id.stock_stake_summary_et_comments);
        // Prefilled with the host's comment, and each edit is pushed back so the submit task reads
        // the current text from the host.
        commentView.setText(mListener.getComments());

        commentView.addTextChangedListener(new TextChangedListener(commentView) {
            @Override
            public void onTextChanged(CharSequence s, EditText field) {
                mListener.setComments(s.toString());
            }
        });

        mSubmitStatusView = view.findViewById(R.id.forms_ll_layout);
        mStockTakeSummaryContainer = view.findViewById(R.id.stock_take_summary_container);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast with a clearer message when the host does not implement the listener.
            mListener = (OnStockTakeSummaryListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnStockTakeSummaryListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer calls into a detached host.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Finish submits, Cancel closes the whole activity, and the order button hides the
        // keyboard and goes back one step.
        switch (v.getId()) {
            case R.id.cancel_accept_btn_accept:
                submitStockTake();
                break;
            case R.id.cancel_accept_btn_cancel:
                getActivity().finish();
                break;
            case R.id.stock_take_summary_bt_order:
                Utils.hideSoftKeyboard(v);
                getActivity().onBackPressed();
                break;

        }
    }

    private void submitStockTake() {
        // The progress view stays up until onPostExecute hides it.
        showProgress(true);

        new SubmitStockTakeTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume, so the title returns after going back to this screen.
        getActivity().setTitle("Stock Take Summary");
    }

    /**
     * Posts the stock take off the UI thread. The returned string has three states: empty means
     * success, non-empty is the server's error text, and null means the response could not be
     * parsed as JSON. Only success leaves the sync queue alone.
     */
    private class SubmitStockTakeTask extends AsyncTask<String, String, String> {

        /**
         * Request type passed to both postJson and saveToSync.
         */
        private static final String TYPE_STOCK_TAKE = "stockTake";

        private static final String TAG_ERROR = "error";
        private static final String TAG_EMPLOYEE_NR = "employee_nr";
        private static final String TAG_ACCOUNT = "account";
        private static final String TAG_COMMENTS = "comments";
        private static final String TAG_STOCK_TAKE = "stock_take";
        private static final String TAG_PRODUCT_CODE = "product_code";
        private static final String TAG_QTY = "qty";

        protected String doInBackground(String... args) {
            // The payload map is built outside the try so it can still be queued for sync if
            // posting or parsing fails.
            Map<String, Object> args1 = new HashMap<>();

            SessionManager sessionManager = new SessionManager(getActivity());
            args1.put(TAG_EMPLOYEE_NR, sessionManager.getEmployeeNr());
            args1.put(TAG_ACCOUNT, sessionManager.getAccount());
            args1.put(TAG_COMMENTS, mListener.getComments());

            String error = null;

            try {
                JSONArray stock_take_arr = new JSONArray();

                // Every held quantifiable must be a ProductLayer, since the cast below throws
                // otherwise; each line becomes an object with product_code and qty.
                for (QuantifiableHolder h : mListener.getStocks()) {
                    JSONObject stock = new JSONObject();
                    stock.put(TAG_PRODUCT_CODE, ((ProductLayer) h.getQuantifiable()).getProduct_code());
                    stock.put(TAG_QTY, h.getQuantity());
                    stock_take_arr.put(stock);
                }

                args1.put(TAG_STOCK_TAKE, stock_take_arr);
                // A reply that is not a JSON object throws JSONException here, leaving error null.
                String ret =  HttpHelper.postJson(TYPE_STOCK_TAKE, args1, getActivity(), requestRef);
                JSONObject json = new JSONObject(ret);

                // An explicit error field wins; otherwise HttpHelper.getError decides, and an
                // empty string counts as success.
                if (json.has(TAG_ERROR)) {
                    error = json.getString(TAG_ERROR);
                } else {
                    error = HttpHelper.getError(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // An error or an unreadable reply queues the payload for sync, reusing requestRef.
            if (error == null || !error.isEmpty()) {
                Utils.saveToSync(args1, TYPE_STOCK_TAKE, getActivity(), requestRef);
            }

            return error;
        }

        @Override
        protected void onPostExecute(String error) {
            super.onPostExecute(error);
            // The screen was left or recreated while the task ran.
            if (getActivity() == null) {
                return;
            }

            showProgress(false);

            // Example: a server error of Invalid account is shown as Invalid account Task added to
            // sync queue., flagged as an error.
            if (error != null && error.isEmpty()) {
                mListener.onSummaryNext("Stock take completed.", false);
            } else {
                error = error == null ? "Opps! Something went wrong." : error;

                mListener.onSummaryNext(error.concat(" Task added to sync queue."), true);
            }
        }
    }

    /**
     * Shows the progress UI and hides the form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Both views are made visible first so either can fade in; the one fading out is set
            // to GONE only when its animation ends.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mSubmitStatusView.setVisibility(View.VISIBLE);
            mSubmitStatusView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            mStockTakeSummaryContainer.setVisibility(View.VISIBLE);
            mStockTakeSummaryContainer.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mStockTakeSummaryContainer.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            mStockTakeSummaryContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }
}
