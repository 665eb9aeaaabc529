/*
 * Lists call-cycle outlets that are neither completed nor already marked as exceptions, and lets
 * the user tick one or more of them. Ticked outlets go through ReasonActivity to pick a reason.
 * When a reason comes back, each ticked outlet's call-cycle row is flagged as an exception and a
 * CallException row is stored for it. All of them are then posted in one background request, which
 * is also queued for later sync if it fails. `init` must run in `onCreate` before a result
 * arrives, because `onActivityResult` reads the list view and `mOutlets` that it fills.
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
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.CallException;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class CallExceptionActivity extends Activity implements View.OnClickListener {
    /**
     * Request code that `onActivityResult` matches to recognise the result coming back from
     * ReasonActivity.
     */
    private static final int REASON_REQUEST = 37025;
    /**
     * Names the result extra; `onActivityResult` reads the same key through the literal "reason".
     */
    public static final String ARG_REASON = "reason";
    private ListView mOutletsList;
    private Button mAddBtn;
    /**
     * Built once in `onCreate` and passed to both `postJson` and `saveToSync`, so the live send
     * and any queued copy carry the same reference.
     */
    String requestRef = "";

    Gson gson = new Gson();
    /**
     * Backs the adapter in the same order, so a ListView checked position is also an index into
     * this list.
     */
    private List<Outlet> mOutlets;
    private ArrayAdapter<Outlet> mAdapter;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_exception_btn_add:
                checkInput();
                break;
        }
    }

    /**
     * Starts the reason picker only when at least one outlet is ticked; with nothing ticked it
     * shows a dialog and no request is started.
     */
    private void checkInput() {
        int selected = mOutletsList.getCheckedItemCount();
        if (selected > 0) {
            Intent intent = new Intent ( this, ReasonActivity.class );
            startActivityForResult(intent, REASON_REQUEST);
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please select one or more outlets to continue.");
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }

    private void init() {
        mOutletsList = (ListView) findViewById(android.R.id.list);
        mOutletsList.setEmptyView(findViewById(android.R.id.empty));

        List<CallCycle> callSchedules = AbiApplication.db.callCycleDAO().getAll();
        // Sized to every call-cycle row; rows skipped below leave their slot at the array default
        // of 0.
        long[] accounts = new long[callSchedules.size()];
        for(int i=0;i<callSchedules.size();i++){
            // skip completed calls and calls already marked as exceptions
            if(callSchedules.get(i).getCompleteFlag() == Globals.STATUS_COMPLETED || callSchedules.get(i).getCompleteFlag() == Globals.STATUS_EXCEPTION){
                continue;
            }
            accounts[i] = callSchedules.get(i).getOutletNumber();
        }
            // Loads the outlets whose account numbers appear in the array built above.
            List<Outlet> result = AbiApplication.db.outletDAO().getAllWithAccounts(accounts);
            mOutlets = result;

        mAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_multiple_choice,
                mOutlets);

        mOutletsList.setAdapter(mAdapter);

        mAddBtn = (Button) findViewById(R.id.call_exception_btn_add);
        // The button is wired only when there are outlets to pick; otherwise it is disabled, so
        // `checkInput` cannot run on an empty list.
        if (mOutlets.size() > 0)mAddBtn.setOnClickListener(this);
        else mAddBtn.setEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_exception);
        Date date = new Date();
        // The reference is the device ANDROID_ID with the current time in milliseconds appended,
        // e.g. id "X" at time 5000 gives "X5000".
        String datee = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID) + date.getTime();
        requestRef = datee; //new id
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs after `setContentView` because `init` looks up views in that layout.
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REASON_REQUEST && resultCode == RESULT_OK){
            SessionManager sm = new SessionManager(this);
            Session s = sm.getSessionInfo();
            List<CallException> list = new ArrayList<>();
            Date date = new Date();
            // Each checked position here is an index into `mOutlets`, since the adapter was built
            // from that list.
            SparseBooleanArray checked = mOutletsList.getCheckedItemPositions();
            for (int i = 0 ; i < mOutlets.size(); i++){
                if(checked.get(i)){
                    CallCycle cc = new CallCycle();
                    cc.setOutletNumber(mOutlets.get(i).getAccount());
                    CallCycle found = AbiApplication.db.callCycleDAO().getByExample((int) cc.getOutlet_number());
                    // When a call-cycle row exists for the outlet, its flag is set to exception
                    // and it is saved back, so `init` skips it on the next load.
                    if(found != null){
                        cc = found;
                        cc.setCompleteFlag(Globals.STATUS_EXCEPTION);
                        AbiApplication.db.callCycleDAO().addCallCycle(cc);
                    }

                    CallException ex = new CallException();
                    ex.setEmployee_id(s.getEmployeeNumber());
                    // If no row was found, `cc` is still the new object, so the outlet id is the
                    // account number set on it above.
                    ex.setOutlet_id(cc.getOutletNumber());
                    // Every exception in this batch gets the same reason from the result Intent.
                    ex.setReason(data.getStringExtra("reason"));
                    // One Date is shared by the whole batch, so all rows get the same date and
                    // time.
                    ex.setException_date(Utils.toSimpleDate(date));
                    ex.setException_time(Utils.toTime(date));

                    // Stores the id returned by the insert on the bean before it is sent.
                    long rowId = AbiApplication.db.callExceptionDAO().addCallException(ex);
                    ex.setId(rowId);
                    list.add(ex);
                }
            }

            CallException[] exArray = new CallException[list.size()];
            exArray = list.toArray(exArray);
            // Sends the stored exceptions to the background task as varargs.
            new SubmitExceptions().execute(exArray);
        }
    }

    /**
     * Returns the activity itself as a Context for `init`, `onCreate` and the inner task.
     */
    public Context getActivity() {
        return this;
    }

    /**
     * Shows a blocking progress dialog, posts the batch off the main thread and returns a message
     * string; an empty or null result means success.
     */
    private class SubmitExceptions extends AsyncTask<CallException, String, String> {
        private ProgressDialog progress;

        @Override
        protected String doInBackground(CallException... callExs) {
            Map<String, Object> data = new HashMap<>();
            SessionManager sm = new SessionManager(getActivity());
            Session s = sm.getSessionInfo();
            // This map holds the employee number and the payload, and the same map is saved for
            // sync on failure.
            data.put("employee_nr", s.getEmployeeNumber());
            String payloadName =  "saveCallException";
            String res = "";
            try {
                StringBuilder sb = new StringBuilder();
                // Joins the outlet ids with a trailing comma, e.g. outlets 101 and 202 give
                // "101,202,".
                for ( CallException cex : callExs ){
                    sb.append ( cex.getOutlet_id() ).append(",");
                }
                JSONObject payload = new JSONObject();
                payload.put("accounts", sb.toString());
                payload.put("district", s.getDistrict());
                payload.put("channel", s.getChannel());
                // Only the first exception's reason is sent, which covers the batch because they
                // all share one reason.
                payload.put("comments", callExs[0].getReason());
                data.put("data", payload);
                res = HttpHelper.postJson(payloadName, data, getActivity(), requestRef);
                JSONObject json = new JSONObject(res);
                // An "error" field in the response becomes the result; otherwise
                // `HttpHelper.getError` supplies it, and an empty string counts as success.
                if(json.has("error")){
                    res = json.getString("error");
                }else {
                    res = HttpHelper.getError(json);
                }
            }catch (JSONException ex){
                ex.printStackTrace();
                // A response that cannot be parsed becomes a non-empty message, so the request is
                // queued below.
                res = ex.getMessage();
            }

            // on failure, queue the request for later sync
            if(!res.isEmpty()){
                Utils.saveToSync(data, payloadName,getActivity(), requestRef);
                // Queuing has already happened; this only replaces the message with a no-network
                // notice when there is no connected network.
                ConnectivityManager connectionMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = connectionMgr.getActiveNetworkInfo();
                if(netInfo == null || !netInfo.isConnected()){
                    res = "No network connection.";
                }
            }

            return res;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog( CallExceptionActivity.this );
            // Not cancelable, so the user cannot dismiss it while the request is running.
            progress.setCancelable(false);
            progress.setTitle("Call Exception");
            progress.setMessage("Sending data.Please wait...");
            progress.show();
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            if (progress != null){
                progress.dismiss();
            }
            // On success it shows a toast and goes straight to MainActivity.
            if (res == null || res.length() <= 0){
                Toast.makeText(getActivity(), "Exception(s) have been submitted.", Toast.LENGTH_LONG).show();
                startActivity(new Intent(getActivity(), MainActivity.class));
            }else{
                // Any other result shows a fixed "Queued to sync" message without the error text,
                // and opens MainActivity only after OK is pressed.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setTitle("Call Exception");
                alertDialog.setMessage("Queued to sync");
                alertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                    }
                });
                alertDialog.show();
            }
        }
    }

}
