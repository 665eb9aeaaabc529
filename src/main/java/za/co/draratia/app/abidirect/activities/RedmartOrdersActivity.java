/*
 * Fetches the signed-in employee's Redmart orders on a background task and shows them in a list,
 * or shows a dialog when the fetch fails or finds none. onCreate starts GetRedmartOrdersTask, and
 * onPreExecute puts up a non-cancelable progress dialog. doInBackground posts the request and
 * fills mOrders, turning every failure into a message string. onPostExecute picks what to show
 * from that string and then dismisses the progress dialog. The retry button runs a fresh task
 * through the same path, and the other buttons start MainActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ListView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.RedmartOrdersListAdapter;
import za.co.draratia.app.abidirect.beans.db.RedmartOrders;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class RedmartOrdersActivity extends Activity {

    /**
     * Built in onPostExecute only when the fetch succeeded, over the list held in mOrders.
     */
    public RedmartOrdersListAdapter mAdapter;
    ListView mListView;

    /**
     * Created and shown in onPreExecute and dismissed at the end of onPostExecute, so each task
     * run owns one progress dialog.
     */
    private ProgressDialog mProgressDialog;

    private static final String FILE_NOT_FOUND_ERROR_MSG = "No internet, connection lost.";
    private static final String TIMEOUT_ERROR_MSG = "Connection lost.";
    private static final String UNKNOWN_HOST_ERROR_MSG = "No internet access. Please recharge or change network.";
    private static final String IO_ERROR_MSG = "Error contacting server.";
    private static final String PARSE_ERROR_MSG = "Invalid response from server.";

    /**
     * Written on the task's background thread and read in onPostExecute, which runs after
     * doInBackground has returned.
     */
    List<RedmartOrders> mOrders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redmart_orders);

        mListView = (ListView) findViewById(R.id.redmart_list);

        // The fetch starts only after the layout is set, so mListView is already found when
        // onPostExecute assigns the adapter.
        new GetRedmartOrdersTask().execute();
    }

    private class GetRedmartOrdersTask extends AsyncTask<String, String, String> {

        /**
         * Returns an empty string when the orders were parsed, the server's or helper's error text
         * when the reply reports one, or one of the fixed messages above when an exception was
         * caught.
         */
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            String responseMessage = null;
            String error;
            URL url;
            String responseStr;

            // A fresh list per run keeps a retry from adding its orders to those of an earlier
            // run.
            mOrders = new ArrayList<>();
            mOrders.clear();

            /* Create the request arguments */
            Map<String, Object> args = new HashMap<>();

            /* Retrieve employee number from SessionManager */
            args.put("employee_nr", new SessionManager(getApplication()).getEmployeeNr());

            String method = "getRedmartOrders";

            Date now = new Date();
            String androidId = Settings.Secure.getString(getApplication()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);

            // The reference joins the device's Android ID with the current time in milliseconds,
            // so ID abc at time 1234 gives abc1234, and requests from one device differ by time.
            String reqRef = androidId + now.getTime();
            // The request is posted through HttpHelper before the try block, so its reply arrives
            // as a string and is parsed from responseStr below.
            responseStr = HttpHelper.postJson(method, args, getApplication(), reqRef);

            try {
                /* Create connection */
                url = new URL(Globals.getServiceUrl());
                conn = getConnection(url);

                /* Parse the response */
                JSONObject responseObj = new JSONObject(responseStr);

                // A top-level error key takes precedence: its text becomes the message and the
                // orders are not read.
                if (responseObj.has("error")) {
                    responseMessage = responseObj.getString("error");
                } else {

                    /* Get error */
                    error = HttpHelper.getError(responseObj);

                    // Orders are parsed only when there is no error. Every entry must have string
                    // values for "ref", "outlet" and "date". A missing key throws JSONException,
                    // which sets a parse error message, and onPostExecute treats that as a
                    // failure.
                    if (error.isEmpty()) {

                        JSONObject data = responseObj.getJSONObject("response")
                                .getJSONObject("data");
                        JSONArray redmartOrders = data.getJSONArray("redmart_orders");

                        for (int i = 0; i < redmartOrders.length(); i++) {
                            JSONObject orderJson = redmartOrders.getJSONObject(i);

                            RedmartOrders order = new RedmartOrders();
                            order.setReference_no(orderJson.getString("ref"));
                            order.setAccount(orderJson.getString("outlet"));
                            order.setDate(orderJson.getString("date"));

                            /* Add to orders array */
                            mOrders.add(order);
                        }
                    }
                    // This runs after the loop, so an empty error reaches onPostExecute as the
                    // success signal.
                    responseMessage = error;
                }
                conn.disconnect();
                conn = getConnection(url);
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                responseMessage = TIMEOUT_ERROR_MSG;
            } catch (FileNotFoundException e) {
                responseMessage = FILE_NOT_FOUND_ERROR_MSG;
                e.printStackTrace();
            } catch (UnknownHostException e) {
                e.printStackTrace();
                responseMessage = UNKNOWN_HOST_ERROR_MSG;
            } catch (IOException e) {
                e.printStackTrace();
                responseMessage = IO_ERROR_MSG;
            } catch (JSONException e) {
                e.printStackTrace();
                responseMessage = PARSE_ERROR_MSG;
            } finally {
                // Releases whichever connection was last opened, whether the try block finished or
                // threw.
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return responseMessage;
        }

        /**
         * Opens a connection set for POST with output enabled; opening it does not yet contact the
         * server.
         */
        private HttpURLConnection getConnection(URL url) throws IOException,
                ProtocolException {
            HttpURLConnection conn;
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");

            return conn;
        }

        @Override
        protected void onPostExecute(String responseMessage) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(
                    RedmartOrdersActivity.this);
            super.onPostExecute(responseMessage);
            // A null or non-empty message means failure and offers a retry, unless it reports no
            // orders. An empty message means the orders are ready.
            if (responseMessage == null || (!responseMessage.isEmpty()
                    && !responseMessage.contains("No Redmart orders found"))) {
                dialog.setTitle("Redmart Orders");
                // A server message such as server busy reads as Sorry server busy. Retry?
                dialog.setMessage("Sorry " + responseMessage + ". Retry?");

                dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent main = new Intent(RedmartOrdersActivity.this, MainActivity.class);
                        startActivity(main);
                    }
                });

                dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Retry runs a new task instance, which shows its own progress dialog and
                        // replaces mOrders.
                        new GetRedmartOrdersTask().execute();
                    }
                });

                dialog.show();
            } else {

                // Here the message is non-null and either empty or holds the no-orders text, so
                // this check alone separates the no-orders case from success.
                if (responseMessage.contains("No Redmart orders found")) {
                    dialog.setTitle("Redmart Orders");
                    dialog.setMessage("No Redmart orders available");
                    dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getApplication(), MainActivity.class));
                        }
                    });

                    dialog.show();
                } else {
                    /* Populate data */
                    mAdapter = new RedmartOrdersListAdapter(RedmartOrdersActivity.this, mOrders);

                    /* Display data */
                    mListView.setAdapter(mAdapter);

                }


            }
            // Runs on every outcome, after any dialog has been built and shown.
            mProgressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //show progress dialog
            mProgressDialog = new ProgressDialog(RedmartOrdersActivity.this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setTitle("Fetching Orders");
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.show();
        }
    }


}
