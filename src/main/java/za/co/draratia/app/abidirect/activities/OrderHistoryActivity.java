/*
 * Loads the current outlet's order history from the server and lists it. Tapping a row opens the
 * products for that order. onCreate binds an empty list to the adapter and starts
 * GetOrderHistoryTask. The task parses the response into a private list and fills three
 * SparseArrays: ordered products, ullage products and FBR products, each grouped by order id.
 * onPostExecute copies the parsed orders into the adapter's list on the UI thread. On an error it
 * shows a dialog that leaves the screen. onItemClick reads the three maps by the row's id and
 * passes copies to OrderHistoryDetailsActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OrderHistoryListAdapter;
import za.co.draratia.app.abidirect.beans.OrderHistoryView;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderHistoryActivity extends Activity implements AdapterView.OnItemClickListener {

    private OrderHistoryListAdapter mAdapter;
    private ViewGroup mProgressView;
    private ListView mListView;

    /**
     * Order id mapped to product names, filled from order_products. The two maps below follow the
     * same pattern for order_ullages and order_fbrs.
     */
    private SparseArray<List<String>> mOrders;
    private SparseArray<List<String>> mFbrs;
    private SparseArray<List<String>> mUllages;

    /**
     * The same list object handed to the adapter. It is only changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps seeing it.
     */
    private List<OrderHistoryView> mHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        mFbrs = new SparseArray<>();
        mOrders = new SparseArray<>();
        mUllages = new SparseArray<>();
        mListView = (ListView) findViewById(android.R.id.list);
        mHistory = new ArrayList<>();
        mAdapter = new OrderHistoryListAdapter(getActivity(), mHistory);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mProgressView = (ViewGroup) findViewById(R.id.order_history_ll_progress);
        new GetOrderHistoryTask().execute();
    }

    private Activity getActivity() {
        return this;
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
                break;
        }
        return result;
    }

    /**
     * Cross-fades between the progress view and the list. Both are made visible first so the alpha
     * animation can be seen, and each end listener then sets the final visibility.
     */
    private void showProgress(final boolean show) {

        // HONEYCOMB_MR2 is API 13. Below that, visibility is switched directly with no animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            mProgressView.setVisibility(View.VISIBLE);
            mProgressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1.0f : 0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            mListView.setVisibility(View.VISIBLE);
            mListView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0.0f : 1.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mListView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The order id is cast to int because SparseArray keys are ints.
        int histId = (int) mHistory.get(position).getId();
        Bundle args = new Bundle();
        // An order with no entries in a map gets an empty list. Each list is copied into an
        // ArrayList because putStringArrayList takes that type.
        args.putStringArrayList(OrderHistoryDetailsActivity.ARG_FBRS, new ArrayList<String>(mFbrs.get(histId, new ArrayList<String>())));
        args.putStringArrayList(OrderHistoryDetailsActivity.ARG_ORDERS, new ArrayList<String>(mOrders.get(histId, new ArrayList<String>())));
        args.putStringArrayList(OrderHistoryDetailsActivity.ARG_ULLAGES, new ArrayList<String>(mUllages.get(histId, new ArrayList<String>())));
        Intent intent = new Intent(this, OrderHistoryDetailsActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    private class GetOrderHistoryTask extends AsyncTask<String, String, String> {

        /**
         * Parsed orders are collected here off the UI thread. They reach mHistory only in
         * onPostExecute, so the adapter's list is never changed from the background thread.
         */
        private final List<OrderHistoryView> mLoaded = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {
            // Clearing every map first stops a repeated run from appending products twice under
            // the same ids.
            mFbrs.clear();
            mUllages.clear();
            mOrders.clear();
            mLoaded.clear();
            Map<String, Object> map = new HashMap<>();
            SessionManager mgr = new SessionManager(getActivity());
            map.put("account", mgr.getOutletInfo().getAccount());
            map.put("employee_nr", mgr.getEmployeeNr());
            String result = "";
            String action = "orderHistory";
            Date d = new Date();
            String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The request reference is the device ID followed by the time in milliseconds.
            android_id += d.getTime();
            String accountJson = HttpHelper.postJson(action, map, getActivity(), android_id);

            try {
                JSONObject json = new JSONObject(accountJson);
                // Two error forms are handled: a top-level error field, and whatever
                // HttpHelper.getError finds. The data is parsed only when both give nothing.
                if (json.has("error")) {
                    result = json.getString("error");
                } else {
                    result = HttpHelper.getError(json);
                    if (result.isEmpty()) {
                        json = json.getJSONObject("response").getJSONObject("data");
                        JSONArray orders = json.getJSONArray("orders");
                        for (int i = 0; i < orders.length(); i++) {
                            JSONObject o = orders.getJSONObject(i);
                            OrderHistoryView history = new OrderHistoryView();
                            history.setDeliveryDate(o.getString("delivery"));
                            history.setId(o.getLong("id"));
                            history.setOrderDate(o.getString("date"));
                            history.setNumCases(o.getInt("qty"));
                            mLoaded.add(history);
                        }
                        JSONArray orderProducts = json.getJSONArray("order_products");
                        for (int i = 0; i < orderProducts.length(); i++) {
                            JSONObject o = orderProducts.getJSONObject(i);
                            int orderId = o.getInt("id");
                            // Entries that share an id are grouped. {id:7, product:A} then {id:7,
                            // product:B} leave key 7 holding [A, B].
                            List<String> products = mOrders.get(orderId, new ArrayList<String>());
                            products.add(o.getString("product"));
                            mOrders.put(orderId, products);
                        }

                        JSONArray ullages = json.getJSONArray("order_ullages");
                        for (int i = 0; i < ullages.length(); i++) {
                            JSONObject u = ullages.getJSONObject(i);
                            int ullageId = u.getInt("id");
                            List<String> products = mUllages.get(ullageId, new ArrayList<String>());
                            products.add(u.getString("product"));
                            mUllages.put(ullageId, products);
                        }

                        JSONArray fbrs = json.getJSONArray("order_fbrs");
                        for (int i = 0; i < fbrs.length(); i++) {
                            JSONObject f = fbrs.getJSONObject(i);
                            int fbrId = f.getInt("id");
                            List<String> products = mFbrs.get(fbrId, new ArrayList<String>());
                            products.add(f.getString("product"));
                            mFbrs.put(fbrId, products);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed or incomplete response becomes a non-empty result, so onPostExecute
                // takes the error path.
                result = "Service error has occured." + e.getMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only an empty string counts as success. A null result gets a generic message in the
            // dialog.
            if (s != null && s.isEmpty()) {
                // The list is skipped if the activity is already finishing when the task ends.
                if (!getActivity().isFinishing()) {
                    mHistory.clear();
                    mHistory.addAll(mLoaded);
                    mAdapter.notifyDataSetChanged();
                    // Called only on success. On the error path the progress view stays shown
                    // behind the dialog.
                    showProgress(false);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(s == null ? "Oops! Something went wrong." : s);
                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismissing the error leaves the screen through the back action.
                        getActivity().onBackPressed();
                    }
                });
                if (!getActivity().isFinishing()) {
                    builder.show();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }
    }
}
