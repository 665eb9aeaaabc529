/*
 * Shows the cooler repair history for the outlet held in the session, filtered by a date range the
 * user picks. Two date pickers write zero-padded year-month-day text into two read-only fields,
 * and the get-history button appears once both fields hold a date. Clicking it copies the two
 * dates into fields and starts a background task. The task posts the account, employee number and
 * dates to the server, parses the JSON rows into CoolerRepairHistory beans and, on the UI thread,
 * swaps them into the list that backs the adapter, or shows an alert with OK and Retry. A separate
 * scan result handler looks up the scanned tag for the session account in the local database and
 * shows the first match.
 */
package za.co.draratia.app.abidirect.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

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
import za.co.draratia.app.abidirect.adapters.CoolerRepairHistoryListAdapter;
import za.co.draratia.app.abidirect.beans.CoolerRepairHistory;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.ToastUtil;

public class CoolerHistoryActivity extends Activity {
    Activity activity = this;
    String TAG = CoolerHistoryActivity.class.getSimpleName();
    Gson gson = new Gson();

    /**
     * Labels bound in initializeView; the three outlet and employee labels are filled once from
     * the session there.
     */
    TextView serial_number, type_of_cooler, employee_name, outlet_name, outlet_number,fromEdt, toEdt;
    EditText scan_text;
    Button cooler_scan_btn, next, cooler_search_btn, fromBtn, toBtn, getHistoryBtn;
    /**
     * fromDate and toDate are copied from the date labels just before a task starts and are read
     * by that task's doInBackground; serial and tag hold the first cooler found by a scan.
     */
    String serial = "", tag = "", toDate = "", fromDate = "";

    /**
     * Scratch values shared by both date pickers; each onDateSet overwrites them before building
     * its text, so they never carry over between picks.
     */
    String mMonth = "";
    String mDay = "";
    private ListView mListView;
    private CoolerRepairHistoryListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in onCreate, so it must be cleared and
     * refilled in place, never replaced, for notifyDataSetChanged to show the new rows.
     */
    private List<CoolerRepairHistory> mHistory;

    SessionManager manager;

    DatePickerDialog dpg;
    Calendar c;

    LinearLayout scan_complete_view;
    ImageView backBtn;
    private ViewGroup mScannerViewGroup;
    /**
     * Filled by the database lookup in onActivityResult; only its first element is shown.
     */
    List<TagNumber> cooler_list = new ArrayList<>();

    private ViewGroup mProgressView;

    @Override
    public void onBackPressed() {
        // Back closes the screen outright; the error alert's OK button also ends up here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler_history);

        // The manager must exist before initializeView runs, because that method reads outlet and
        // session info from it to fill the header labels.
        manager = new SessionManager(getApplicationContext());
        initializeView();

        // The spinner starts hidden and is only shown by the task's onPreExecute.
        mProgressView.setVisibility(View.GONE);

        mHistory = new ArrayList<>();
        // The adapter wraps mHistory itself, which is what lets onPostExecute and the back-toggle
        // update the list by changing mHistory and notifying.
        mAdapter = new CoolerRepairHistoryListAdapter(this, mHistory);
        mListView.setAdapter(mAdapter);

    }

    void initializeView(){
        mScannerViewGroup = (ViewGroup) findViewById(R.id.scanner);

        mProgressView = (ViewGroup) findViewById(R.id.cooler_history_ll_progress);

        outlet_number = (TextView) findViewById(R.id.outlet_number);
        outlet_number.setText(""+ manager.getOutletInfo().getAccount());

        outlet_name = (TextView) findViewById(R.id.outlet_name);
        outlet_name.setText(manager.getOutletInfo().getDescription());

        employee_name = (TextView) findViewById(R.id.employee_name);
        employee_name.setText(manager.getSessionInfo().getName());

        next = (Button) findViewById(R.id.next);
        cooler_search_btn = (Button) findViewById(R.id.cooler_search_btn);
        scan_complete_view = (LinearLayout) findViewById(R.id.scan_complete_view);
        serial_number = (TextView) findViewById(R.id.serial_number);
        type_of_cooler = (TextView) findViewById(R.id.type_of_cooler);
        fromBtn = (Button) findViewById(R.id.cooler_history_from_btn);
        toBtn = (Button) findViewById(R.id.cooler_history_to_btn);
        fromEdt = (TextView) findViewById(R.id.txt_from_date);
        toEdt = (TextView) findViewById(R.id.txt_to_date);
        getHistoryBtn = (Button) findViewById(R.id.btn_get_history);
        mListView = (ListView) findViewById(android.R.id.list);
        backBtn=(ImageView) findViewById(R.id.backBtn);

        // The date labels are disabled so a date can only arrive through the pickers, which keeps
        // the text in the fixed padded format sent to the server.
        fromEdt.setEnabled(false);
        toEdt.setEnabled(false);

        fromBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh Calendar is read on each click, so the picker always opens on today
                // rather than on the date picked before.
                c = Calendar.getInstance();
                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);
                dpg = new DatePickerDialog(CoolerHistoryActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                fromEdt.setError(null);

                                // monthOfYear is zero-based, so one is added before padding; for
                                // example monthOfYear 2 and dayOfMonth 7 become "03" and "07",
                                // giving text ending in -03-07.
                                if (monthOfYear + 1 < 10) {
                                    mMonth = "0" + String.valueOf(monthOfYear + 1);
                                } else {
                                    mMonth = String.valueOf(monthOfYear + 1);
                                }
                                if (dayOfMonth < 10) {
                                    mDay = "0" + String.valueOf(dayOfMonth);
                                } else {
                                    mDay = String.valueOf(dayOfMonth);
                                }

                                fromEdt.setText(year + "-" + mMonth + "-" + mDay);
                                // The button is revealed only when the other label already has
                                // text; both handlers mirror this check, so it appears after both
                                // dates are set in either order, and an empty partner gets a
                                // "required" error instead.
                                if(toEdt.getText().length()==0){
                                    toEdt.setError("required");
                                }else {
                                    getHistoryBtn.setVisibility(View.VISIBLE);
                                    toEdt.setError(null);
                                }



                            }
                        }, year, month, day);
                dpg.show();
            }
        });

        toBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same steps as the from picker, with the roles of the two labels swapped.
                c = Calendar.getInstance();
                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);
                dpg = new DatePickerDialog(CoolerHistoryActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                toEdt.setError(null);

                                if (monthOfYear + 1 < 10) {
                                    mMonth = "0" + String.valueOf(monthOfYear + 1);
                                } else {
                                    mMonth = String.valueOf(monthOfYear + 1);
                                }
                                if (dayOfMonth < 10) {
                                    mDay = "0" + String.valueOf(dayOfMonth);
                                } else {
                                    mDay = String.valueOf(dayOfMonth);
                                }

                                toEdt.setText(year + "-" + mMonth + "-" + mDay);
                                if(fromEdt.getText().length()==0){
                                    fromEdt.setError("required");
                                }else {
                                    getHistoryBtn.setVisibility(View.VISIBLE);
                                    fromEdt.setError(null);
                                }

                            }
                        }, year, month, day);
                dpg.show();

            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                finish();
            }
        });

        getHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button doubles as a back toggle: when its label is "<<<" it brings back the
                // scanner group, restores its normal label and empties the shown list instead of
                // fetching.
                if (getHistoryBtn.getText().equals("<<<")) {
                    mScannerViewGroup.setVisibility(View.VISIBLE);

                    getHistoryBtn.setText("Get History");
                    mHistory.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Dates are read from the labels at click time, so the task always uses what
                    // is on screen now.
                    fromDate = fromEdt.getText().toString();
                    toDate = toEdt.getText().toString();
                    new GetCoolerRepairHistoryTask().execute();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG,"" + data + " - " + requestCode + " - " + resultCode);

        Log.i("RESULTS", "" + data + " - " + requestCode + " - " + resultCode);
        // Any result code other than RESULT_OK is treated as a failed scan.
        if (resultCode == RESULT_OK) {
            // The scanned text arrives in the "SCAN_RESULT" extra of the returned intent.
            String result = data.getStringExtra("SCAN_RESULT"); // get result
            Log.i(TAG, "RESULTS 1: \n" + result);


            scan_text.setText(result);

            // look up the scanned cooler for this account
            cooler_list = AbiApplication.db.tagNumberDAO().getAllByAccountAndTag(manager.getAccount(), scan_text.getText().toString());
            Log.e(TAG, "Cooler Results: " + gson.toJson(cooler_list));
            // With at least one match the details panel is shown using only the first row; with
            // none the user is told to scan again and the panel is left as it was.
            if (!cooler_list.isEmpty()) {
                scan_complete_view.setVisibility(View.VISIBLE);

                serial = cooler_list.get(0).getTag_number();
                tag = cooler_list.get(0).getTag_description();

                serial_number.setText("Serial Number: " + serial);
                type_of_cooler.setText("Type of Cooler: " + tag);
            } else {
                // not found, scan again
                ToastUtil.toast(getApplicationContext(), "Cooler not found, please scan again");
            }
        } else {
            ToastUtil.toast(getApplicationContext(), "An error occurred, please scan again");
        }

    }

    /**
     * Shows the progress UI and hides the history list.
     */
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The fade length comes from the platform's short animation setting.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Both views are made visible before animating so the fading one can be seen fading;
            // each end listener then sets the final state, GONE for whichever view faded to zero
            // alpha.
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
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The task's result string is an error message; an empty string means the rows were parsed and
     * should be shown.
     */
    private class GetCoolerRepairHistoryTask extends AsyncTask<String, String, String> {
        /**
         * Rows are buffered per task instance, so a retry starts with an empty buffer and cannot
         * add to an earlier attempt's rows.
         */
        private final List<CoolerRepairHistory> mRows = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {
            String errorMsg = null;
            Map<String, Object> args = new HashMap<String, Object>();
            SessionManager manager = new SessionManager(CoolerHistoryActivity.this);
            // The account comes from the stored outlet info and the employee number from the
            // session, matching what the header labels show.
            args.put("account", manager.getOutletInfo().getAccount());
            args.put("employee_nr", manager.getEmployeeNr());
            args.put("from_date", fromDate);
            args.put("to_date", toDate);

            String controller = "getCoolerRepairHistory";
            Date now = new Date();
            String androidId = Settings.Secure.getString(CoolerHistoryActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The request id joins the device's Android id with the current time in milliseconds,
            // so each call, including a retry, gets a different id.
            String id = androidId + String.valueOf(now.getTime());
            // The first argument names the server action; the returned body is parsed as one JSON
            // object below.
            String result = HttpHelper.postJson(controller, args, CoolerHistoryActivity.this, id);

            try {
                JSONObject jo = new JSONObject(result);
                // Checked in order: a top-level "error" key wins, then an empty history array,
                // then HttpHelper's own error check; rows are parsed only when all three pass.
                if (jo.has("error")) {
                    errorMsg = jo.getString("error");
                } else {
                    // Compares the array's text form with "[]" to detect an empty history; a
                    // missing "response" or "repair_history" key throws and is reported through
                    // the catch below.
                    if (jo.getJSONObject("response").get("repair_history")
                            .toString().equals("[]")) {
                        errorMsg = "No Cooler Repair History found";
                    } else {
                        errorMsg = HttpHelper.getError(jo);

                        // An empty message from HttpHelper.getError is the only path that parses
                        // rows and keeps the empty string as the success result.
                        if (errorMsg.isEmpty()) {
                            JSONObject msg = jo.getJSONObject("response");
                            JSONArray orderAryy = msg
                                    .getJSONArray("repair_history");
                            CoolerRepairHistory otr;

                            // Every field is read with getString, so a missing key in any row
                            // throws and ends the loop; rows added before that point are not
                            // shown.
                            for (int i = 0; i < orderAryy.length(); i++) {
                                JSONObject c = orderAryy.getJSONObject(i);
                                otr = new CoolerRepairHistory();
                                otr.setEmployeeNumber(c.getString("employee_name"));
                                otr.setAssetNumber(c.getString("asset_number"));
                                otr.setCoding(c.getString("coding"));
                                otr.setFaultDescription(c
                                        .getString("fault_description"));
                                otr.setSapStatus(c.getString("sap_status"));

                                c.getString("sap_notification_number");
                                otr.setSapNotificationNumber(c
                                        .getString("sap_notification_number"));
                                otr.setSapResponseDate(c
                                        .getString("sap_response_date"));
                                otr.setReportDate(c.getString("report_date"));
                                otr.setNfsaId(c.getString("msfa_id"));
                                otr.setFailureReason(c
                                        .getString("sap_failure_message"));
                                otr.setColourCode(c.getString("colour_code"));

                                // Rows are collected here and moved into the list backing the
                                // adapter in onPostExecute, which runs on the UI thread.
                                mRows.add(otr);

                            }
                        }

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Any JSON failure, including a malformed body, becomes a non-empty message, so
                // onPostExecute takes the alert path.
                errorMsg = "Service error has occured." + e.getMessage();
            }
            return errorMsg;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Only an empty string counts as success; null is shown in the alert as a generic
            // message and any other text is shown as it stands.
            if (result != null && result.isEmpty()) {
                // Skips touching views when the activity is already finishing, since the task may
                // complete after the user has left.
                if (!isFinishing()) {
                    mHistory.clear();
                    // Replacing contents in place keeps the adapter bound to the same list it was
                    // built with.
                    mHistory.addAll(mRows);
                    mAdapter.notifyDataSetChanged();

                    // Fades the spinner out and the list back in.
                    showProgress(false);
                    // After a successful load the scanner area and the get-history button are
                    // hidden, so the list fills the screen.
                    mScannerViewGroup.setVisibility(View.GONE);
                    getHistoryBtn.setVisibility(View.GONE);
                }

            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        CoolerHistoryActivity.this);
                alert.setMessage(result == null ? "Oops! Something went wrong."
                        : result);
                alert.setNegativeButton("OK",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // OK leaves the screen through onBackPressed, which finishes the
                                // activity.
                                onBackPressed();
                            }
                        });
                alert.setPositiveButton("Retry",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                                // Retry re-reads the labels and starts a new task, whose
                                // onPreExecute shows the spinner again.
                                fromDate = fromEdt.getText().toString();
                                toDate = toEdt.getText().toString();
                                new GetCoolerRepairHistoryTask().execute();
                            }

                        });

                // Showing a dialog on a finishing activity is avoided with the same check used on
                // the success path.
                if (!isFinishing()) {
                    alert.show();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so the spinner is up for
            // the whole request.
            showProgress(true);
        }
    }

}
