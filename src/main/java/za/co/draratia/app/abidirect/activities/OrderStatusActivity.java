/*
 * Shows order status records for a date range. onCreate reads the "from_date" and "to_date" extras
 * and starts OrderStatusTask, which posts them with the session user's employee number to the
 * "getOrderStatus" service off the UI thread. The task parses the JSON reply into mOrderStatusList
 * and returns an error string that is empty on success. onPostExecute then either binds the list
 * to an OrderStatusAdapter or shows a dialog whose button opens MainActivity. The task reads the
 * date fields set in onCreate, so it has to be started after they are assigned.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OrderStatusAdapter;
import za.co.draratia.app.abidirect.beans.db.OrderStatus;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderStatusActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * date_from and date_to hold the "yyyy-MM-dd" strings passed from the date selection screen
     * and are sent unchanged as request arguments.
     */
    String account, date_from, date_to, outletDescription;
    ListView mOrderStatusListView;
    public OrderStatusAdapter adapter;
    public static final String ARG_TITLE = "title";
    public static final String ARG_POSITION = "position";
    OrderStatus orderStatus;

Gson gson = new Gson();
    /**
     * Replaced with a fresh list on each successful parse, then handed to the adapter in
     * onPostExecute.
     */
    List<OrderStatus> mOrderStatusList = new ArrayList<OrderStatus>();
    String TAG = OrderStatusActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);

        mOrderStatusListView = (ListView) findViewById(R.id.activity_order_status_lv);
        mOrderStatusListView.setOnItemClickListener(this);
        Bundle info = getIntent().getExtras();
        // The extras are read without a null check, so this screen needs to be started with both
        // date extras, as the date selection screen does.
        date_from = info.getString("from_date");
        date_to = info.getString("to_date");


        // start retrieve outlet order status data
        new OrderStatusTask().execute();
    }

    /**
     * Back opens MainActivity as a new screen rather than just closing this one.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(OrderStatusActivity.this, MainActivity.class);
        startActivity(i);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Takes no input parameters and returns an error message; an empty string means the list was
     * loaded.
     */
    public class OrderStatusTask extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... strings) {

            String result = "";

            // get current session user login's details
            SessionManager sessionManager = new SessionManager(OrderStatusActivity.this);
            Session session = sessionManager.getSessionInfo();
            Map<String, Object> args = new HashMap<String, Object>();


            // The session must hold an employee number, since it is dereferenced without a null
            // check.
            String empNum = session.getEmployeeNumber().toString();

            args.put("employee_nr", empNum);
            args.put("from_date", date_from);
            args.put("to_date", date_to);

            // unique request reference
            Date now = new Date();
            String androidId = Settings.Secure.getString(
                    OrderStatusActivity.this.getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The request reference joins the device id and the current time in milliseconds, so
            // two requests from one device differ as long as they are not in the same millisecond.
            String requestRef =  androidId + now.getTime(); // android_id + time_stamp

            String responseData = "";
            // invoke http request
            responseData = HttpHelper.postJson("getOrderStatus", args,  OrderStatusActivity.this, requestRef);

            try {
                JSONObject responseDataObj = new JSONObject(responseData);

                // A top-level "error" key takes priority; otherwise HttpHelper.getError is asked
                // for a header error, and only an empty result lets parsing go on.
                if (responseDataObj.has("error")) {
                    // error exists
                    result = responseDataObj.getString("error");
                } else {
                    // no errors, check header http response errors, if any
                    result = HttpHelper.getError(responseDataObj);

                    if (result.isEmpty()) {
                        JSONObject request = responseDataObj.getJSONObject("response"); // response, always present
                        JSONArray orderStatusArr = null;

                        // A missing "data" object or "order_status" array is not treated as an
                        // error: orderStatusArr stays null and the else branch below handles it.
                        try{
                            JSONObject data = request.getJSONObject("data");
                            orderStatusArr = data.getJSONArray("order_status");
                        }catch (Exception e){
                            Log.i(TAG, "No Orders Found...");
                        }
                        Log.e(TAG, "REQUEST: "+gson.toJson(request));
                        Log.e(TAG, "ORDER_STATUS: "+gson.toJson(orderStatusArr));
                        mOrderStatusList = new ArrayList<OrderStatus>();

                        if (orderStatusArr != null) {
                            for(int y = 0; y < orderStatusArr.length(); y++)
                            {
                                orderStatus = new OrderStatus();
                                JSONObject orderStatusData = orderStatusArr.getJSONObject(y);

                                // A record whose "account" is the text "No data found" is the
                                // server's empty marker; any other record must have numeric
                                // "account" and "order_id" values or getLong throws a
                                // JSONException.
                                if(!orderStatusData.getString("account").equals("No data found")){
                                    orderStatus.setAccount(orderStatusData.getLong("account"));
                                    orderStatus.setOrder(orderStatusData.getLong("order_id"));
                                    orderStatus.setOrderDate(orderStatusData.getString("order_date"));
                                    orderStatus.setMessage(orderStatusData.getString("message"));
                                    orderStatus.setAmount_excl_val(orderStatusData.getString("amount_excl_vat"));
                                    orderStatus.setAmout_incl_vat(orderStatusData.getString("amount_incl_vat"));
                                    orderStatus.setVat_amount(orderStatusData.getString("vat_amount"));

                                    mOrderStatusList.add(orderStatus);
                                }else{
                                    // Toasts and finish must run on the UI thread, so they are
                                    // posted from here; the loop and the task carry on, and result
                                    // stays empty.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    });
                                }

                            }
                        }else{
                            // Same handling when the reply has no order status array at all.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                                    finish();

                                }
                            });
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                result = e.getMessage();
            }

            // On any error, a missing or disconnected network overrides the message with the exact
            // text that onPostExecute matches against.
            if (!result.isEmpty()) {

                // connection error check
                ConnectivityManager connectionMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();

                if (networkInfo == null || !networkInfo.isConnected()) {
                    result = "No network connection.";
                }
            }

            return result;
        }


        /**
         * Runs on the UI thread; it dismisses the progress dialog first, then picks the outcome
         * from the result string.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if ( progressDialog != null )
            {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(OrderStatusActivity.this);

            // An empty result means success, so the parsed list is bound to the list view.
            if (result.isEmpty()) {

                if (result.contains("No data found")) {
                    builder.setTitle("Order Status");
                    builder.setMessage("No order status data available.");
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent( OrderStatusActivity.this.getApplication(), MainActivity.class));
                        }
                    });
                    builder.show();
                }else{
                    adapter = new OrderStatusAdapter(OrderStatusActivity.this, mOrderStatusList);
                    mOrderStatusListView.setAdapter(adapter);
                }
            } else if (result.equals("No network connection.")) {
                builder.setMessage("No internet access. Please recharge or change network.");
                builder.setTitle("Error");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(OrderStatusActivity.this.getApplication(), MainActivity.class));
                    }
                });
                builder.show();
            }else if (result.contains("No data found")) {
                builder.setTitle("Order Status");
                builder.setMessage("No order status data available.");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(OrderStatusActivity.this.getApplication(), MainActivity.class));
                    }
                });
                builder.show();
            } else {
                builder.setMessage("Failed to connect to server. Please try again later.");
                builder.setTitle("Error");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(OrderStatusActivity.this.getApplication(), MainActivity.class));
                    }
                });
                builder.show();
            }
        }

        /**
         * The progress dialog is not cancelable, so it stays on screen until onPostExecute
         * dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(OrderStatusActivity.this);
            progressDialog.setTitle("Order Status");
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Retrieving data. Please wait...");
            progressDialog.show();
        }
    }

}
