/*
 * Collects a new prospect from a form and posts it to the server, queueing it for later sync if
 * the post fails. onCreate fills a depot spinner from the local district table, with a placeholder
 * at position 0. onClick runs SubmitNewProspectTask only when a depot is chosen and every text
 * field has text. The task builds the request in the background and returns an error message,
 * empty on success. onPostExecute then shows a toast or an alert, and both paths go on to
 * MainActivity.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.District;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class NewProspectActivity extends Activity implements View.OnClickListener {

    /**
     * Districts loaded from the local database, plus the placeholder inserted at index 0, so real
     * depots start at spinner position 1.
     */
    List<District> mDistricts;
    Spinner mDepot;
    EditText mOwnerName;
    EditText mOutletName;
    EditText mAddress;
    EditText mSuburb;
    EditText mTelephone;
    Button mSubmit;
    /**
     * Set anew on each submit, and passed to both the HTTP post and the sync queue, so a queued
     * copy carries the same reference as the attempted request.
     */
    String requestRef = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_prospect);
        mDepot = (Spinner) findViewById(R.id.new_prospect_snr_depot);
        mOwnerName = (EditText)findViewById(R.id.new_prospect_et_owner);
        mOutletName = (EditText) findViewById(R.id.new_prospect_et_outlet);
        mAddress = (EditText) findViewById(R.id.new_prospect_et_address);
        mSuburb = (EditText) findViewById(R.id.new_prospect_et_suburb);
        mTelephone = (EditText) findViewById(R.id.new_prospect_et_telephone);
        mSubmit = (Button) findViewById(R.id.new_prospect_btn_submit);
        mSubmit.setOnClickListener(this);

        mDistricts = AbiApplication.db.districtDAO().getAll();
        // The placeholder has id 0 and the prompt as its label; ArrayAdapter shows each item's
        // toString, so this row reads as the prompt.
        mDistricts.add(0, new District(0l, 0l, "", "Please Select Depot...", ""));
        mDepot.setAdapter(new ArrayAdapter<District>(this, android.R.layout.simple_spinner_item, mDistricts));

        // Keeps the soft keyboard hidden when the screen opens, even though the first focusable
        // view may be a text field.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN

        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.new_prospect_btn_submit:
                // The && stops early, so the text fields are not checked at all while no depot is
                // selected.
                if(Validation.valueSelected(mDepot) && isDataValid())
                new SubmitNewProspectTask().execute();
                break;
        }
    }

    private Activity getActivity() {
        return this;
    }

    /**
     * All five hasText calls run before the results are combined, so every field is checked even
     * after an earlier one fails.
     */
    private boolean isDataValid() {
        boolean isOwner = Validation.hasText(mOwnerName, "");
        boolean isOutlet = Validation.hasText(mOutletName, "");
        boolean isAddress = Validation.hasText(mAddress, "");
        boolean isSuburb = Validation.hasText(mSuburb, "");
        boolean isTelephone = Validation.hasText(mTelephone, "");
        return isOutlet && isOwner && isAddress && isSuburb && isTelephone;
    }

    private class SubmitNewProspectTask extends AsyncTask<String, String, String> {

        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
         */
        private ProgressDialog dialog;

        @Override
        protected String doInBackground(String... params) {
            // The employee number sits at the top level of the request and the form fields sit in
            // the nested details object.
            Map<String, Object> args= new HashMap<>();
            SessionManager mgr = new SessionManager(getApplication());
            args.put("employee_nr", mgr.getSessionInfo().getEmployeeNumber());
            JSONObject details = new JSONObject();
            String type = "saveNewProspect";
            String errorMessage = "";
            try {
                District d = (District)mDepot.getSelectedItem();
                // The spinner item's id is looked up again through the DAO, and the district code
                // from that record is what gets sent.
                details.put("district", AbiApplication.db.districtDAO().getByExample(d.getId()).getCode());
                details.put("owner_name", mOwnerName.getText().toString());
                details.put("outlet_name", mOutletName.getText().toString());
                details.put("address", mAddress.getText().toString());
                details.put("suburb", mSuburb.getText().toString());
                details.put("telephone", mTelephone.getText().toString());
                args.put("details", details);
                Date d1 = new Date();
                String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // The device ID is joined to the current time in milliseconds; an ID of abc at
                // 1234 ms gives abc1234.
                requestRef = android_id + d1.getTime();
                String json = HttpHelper.postJson(type, args, getApplication(), requestRef);
                // HttpHelper.getError returns an empty string when the response holds no error,
                // and that empty string is this task's success signal.
                errorMessage = HttpHelper.getError(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = e.getMessage();
            }

            // Any error, whether from the server or from JSON handling, puts the request in the
            // sync queue. The message is replaced when the device has no active connected network.
            if (!errorMessage.isEmpty()){
                Utils.saveToSync(args, type, getApplication(), requestRef);
                ConnectivityManager connMgr = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if(networkInfo == null || ! networkInfo.isConnected())
                {
                    errorMessage = "No network connection.";
                }
            }

            return errorMessage;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if(this.dialog !=null)
                this.dialog.dismiss();
            // An empty result means the server accepted the prospect.
            if(s.isEmpty())
            {
                Toast.makeText(getApplication(), "New Prospect Saved", Toast.LENGTH_LONG).show();
                Intent i1 = new Intent(getActivity(), MainActivity.class);
                startActivity(i1);
            }
            else
            {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                // The error text is shown with a note that the data was queued, and Continue still
                // leads to MainActivity.
                builder1.setMessage(s + " Data added to sync queue.");
                builder1.setTitle("Submitted.");
                builder1.setPositiveButton(
                        "Continue",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                Intent i1 = new Intent(getActivity(), MainActivity.class);
                                startActivity(i1);
                            }
                        });
                builder1.show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.dialog = new ProgressDialog(getActivity());
            // Not cancelable, so the user cannot dismiss it while the request is in flight.
            this.dialog.setCancelable(false);
            this.dialog.setTitle("New Prospect");
            this.dialog.setMessage("Sending data. Please wait...");
            this.dialog.show();
        }
    }
}
