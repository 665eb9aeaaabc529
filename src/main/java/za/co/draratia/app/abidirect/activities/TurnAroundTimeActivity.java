/*
 * Fetches the signed-in employee's outlet turnaround-time figures from the remote server and shows
 * them in a list. onCreate starts TurnAroundTimeTask, which shows a progress dialog and builds a
 * "getOutletTAT" request from the stored session's employee number and account. The task posts
 * that request off the main thread and fills the activity's shared list with one TurnAroundTime
 * record. onPostExecute then either binds the list to the ListView through TurnAroundTimeAdapter
 * or shows a dialog whose OK button opens CrmNewActivity. That dialog covers the no-data case, the
 * no-network case and every other failure.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.TurnAroundTimeAdapter;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.TurnAroundTime;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class TurnAroundTimeActivity extends Activity implements AdapterView.OnItemClickListener {
    public static final String ARG_TITLE = "title";

    public static final String ARG_POSITION = "position";

    public TurnAroundTimeAdapter adapter;
    ListView mTurnAroundTimeListView;

    String mostRecent;
    String ytd;
    /**
     * Set to the "No data found" marker by the background task and read in onPostExecute to choose
     * between the no-data dialog and the list.
     */
    String noData = "";
    /**
     * Filled in doInBackground and handed to the adapter in onPostExecute; one run of the task
     * adds exactly one record.
     */
    List<TurnAroundTime> mTurnAroundTimeList = new ArrayList<TurnAroundTime>();
    /**
     * A single record reused across the task; its fields are set in place before it is added to
     * the list.
     */
    TurnAroundTime turnAroundTime = new TurnAroundTime();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_around_time);
        mTurnAroundTimeListView = (ListView) findViewById(R.id.activity_turn_around_time_lv);
        // Safe to start before the click listener is set, because onPostExecute runs on the main
        // thread and cannot touch the list view until onCreate returns.
        new TurnAroundTimeTask().execute();

        mTurnAroundTimeListView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    public class TurnAroundTimeTask extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... strings) {
            Map<String, Object> args = new HashMap<String, Object>();
            SessionManager sessionManager = new SessionManager(getApplication());
            Session session = sessionManager.getSessionInfo();
            String result = "";
            String type = "getOutletTAT";
            String empNum = session.getEmployeeNumber();
            args.put("employee_nr", empNum);

            try {
                // The account is nested inside a "details" object, while the employee number sits
                // at the top level of the request arguments.
                JSONObject details = new JSONObject();
                details.put("account", sessionManager.getAccount());
                args.put("details", details);

                Date now = new Date();
                String androidId = Settings.Secure.getString(getApplication().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // Same reference format as the password-reset request: ANDROID_ID followed by the
                // current epoch milliseconds.
                String requestRef = androidId + now.getTime();

                String responseData = HttpHelper.postJson(
                        type,
                        args,
                        TurnAroundTimeActivity.this,
                        requestRef);

                //parse the response object
                JSONObject responseDataObj = new JSONObject(responseData);

                // A top-level "error" key wins; otherwise getError supplies the failure text, and
                // only an empty result leads on to reading the data.
                if (responseDataObj.has("error")) {
                    result = responseDataObj.getString("error");
                } else {
                    result = HttpHelper.getError(responseDataObj);

                    if (result.isEmpty()) {

                        // Expects the shape response.data.tat; a missing level makes getJSONObject
                        // throw, and that exception's message becomes the result.
                        JSONObject request = responseDataObj.getJSONObject("response");
                        JSONObject data = request.getJSONObject("data");
                        JSONObject  turnAroundTimeObj = data.getJSONObject("tat");
                        JSONObject current = turnAroundTimeObj;
                         turnAroundTime.setAccount(current.getString("account"));
                        // An account value of "No data found" acts as a marker: ytd and current
                        // are not read, but the record is still added to the list.
                        if (turnAroundTime.getAccount().equals("No data found")){
                            noData ="No data found";
                        }
                        else {
                            // The reply's "ytd" value goes to the year-to-date minutes and
                            // "current" goes to the most recent figure, both kept as strings.
                            turnAroundTime.setYtdInMinutes(current.getString("ytd"));
                            turnAroundTime.setMostRecent(current.getString("current"));
                        }
                            mTurnAroundTimeList.add(turnAroundTime);
                        }
                    }

            } catch (JSONException e) {
                // Any parse failure, including a missing key, turns into a non-empty result and is
                // reported as a server failure unless the network is also down.
                result = e.getMessage();
                e.printStackTrace();
            }

            if (!result.isEmpty()) {
                //the request failed; check whether a missing network connection is the cause
                ConnectivityManager mgr = (ConnectivityManager) getSystemService(TurnAroundTimeActivity.this.CONNECTIVITY_SERVICE);
                NetworkInfo info = mgr.getActiveNetworkInfo();
                // The replacement text must match the comparison in onPostExecute exactly, or a
                // lost network would be shown as a generic failure.
                if (info == null || !info.isConnected())
                    result = "No network connection.";
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);

            if(progressDialog != null)
            {
                progressDialog.dismiss();
            }

           AlertDialog.Builder dialog = new AlertDialog.Builder(TurnAroundTimeActivity.this);
            // An empty result means the reply was parsed; noData then decides between the no-data
            // dialog and showing the list.
            if (result.isEmpty())
            {
                if ( noData.equals("No data found")){
                    dialog.setMessage("No TAT data available.");
                    dialog.setTitle("TAT Data");
                    dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Starts CrmNewActivity without finishing this activity, so this
                            // screen stays on the back stack.
                            startActivity(new Intent(getApplication(), CrmNewActivity.class));
                        }

                    });
                    dialog.show();
                }
                else if (!noData.equals("No data found")){
                    // Built with the application context and the list the background task filled.
                    adapter = new TurnAroundTimeAdapter(getApplication(),mTurnAroundTimeList);
                    mTurnAroundTimeListView.setAdapter(adapter);
                }
            }
            else {
                if(result.equals("No network connection.")) {
                    dialog.setMessage("No internet access. Please recharge or change network.");
                    dialog.setTitle("Error");
                    dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(getApplication(), CrmNewActivity.class));
                        }

                    });
                    dialog.show();
                }
                else {
                    // Every failure other than a lost network, including server errors and parse
                    // errors, gets this same message, and the original text is not shown.
                    dialog.setMessage("Failed to connect to server. Please try again.");
                    dialog.setTitle("Error");
                    dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(getApplication(), CrmNewActivity.class));
                        }

                    });
                    dialog.show();
                }
            }
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(TurnAroundTimeActivity.this);
            progressDialog.setTitle("Turn Around Time");
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Retrieving data. Please wait...");
            progressDialog.show();
        }
    }
}
