/*
 * Offers three cooler verification choices for the outlet held in the session and, when the user
 * reports no cooler, submits that report to the server. Scan adherence opens CommentsActivity;
 * scan later and the back key each ask for confirmation and then open CrmNewActivity. No cooler
 * goes through coolerExist, which checks the local verification history for the account: with
 * history the user is asked to scan instead, and without it, or on declining, mEnterComments
 * collects a comment into Globals.COMMENT. SubmitNoCoolerTask then posts it, queues it for sync on
 * any error, and moves on to CrmNewActivity.
 */
package za.co.draratia.app.abidirect.activities;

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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.EquipmentMain;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class NewCoolerOptionsActivity extends AppCompatActivity {

    Context context;
    /**
     * Reference for the no-cooler request: the device ANDROID_ID followed by the creation time in
     * milliseconds, so an id "abc" at 1700 ms gives "abc1700". Built once per creation and passed
     * both to the post and to the sync queue, so a queued copy carries the same reference as the
     * attempt.
     */
    String requestRef;
    CardView noCooler;
    CardView scanAdherence;
    CardView scanLater;
    /**
     * Toast text for a successful submit; coolerExist picks it before opening the comment dialog,
     * according to whether verification history was found.
     */
    String submitDataMessage;
    protected AlertDialog mAlert;
    protected AlertDialog.Builder mDialog;
    TextView outletName;
    TextView outletNumber;
    /**
     * Set true when no history is found and false when the user opts to scan a found cooler;
     * nothing is set when the user declines to scan.
     */
    public boolean coolerExists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cooler_options);
        context = this;
        Date now = new Date();
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        requestRef = androidId + now.getTime();

        scanLater = (CardView) findViewById(R.id.scanLaterLayout);
        noCooler = (CardView) findViewById(R.id.noCoolerLayout);
        scanAdherence = (CardView) findViewById(R.id.adherenceLayout);
        outletName = (TextView) findViewById(R.id.outletName);
        outletNumber = (TextView) findViewById(R.id.outletNumber);

        SessionManager manager = new SessionManager(context);
        Outlet outlet = manager.getOutletInfo();
        // With no stored outlet the two labels keep whatever the layout gives them.
        if(outlet != null) {
            outletName.setText(outlet.getDescription());
            outletNumber.setText(String.valueOf(outlet.getAccount()));
        }

        scanAdherence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewCoolerOptionsActivity.this, CommentsActivity.class));
            }
        });

        noCooler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builderNo = new AlertDialog.Builder(context);
                builderNo.setTitle("No Cooler Confirmation");
                builderNo.setMessage("Are you sure there are no coolers for this outlet?");
                builderNo.setNegativeButton("No", null);
                builderNo.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs the history check only after the user confirms there is no cooler.
                        coolerExist();
                    }
                });
                builderNo.show();
            }
        });

        scanLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Scan Later Confirmation");
                builder.setMessage("There will be NO adherence for this action!!! Proceed?");
                builder.setNegativeButton("No", null);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent crm = new Intent(NewCoolerOptionsActivity.this, CrmNewActivity.class);
                        startActivity(crm);
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is replaced by a confirmation; super is not called, so declining leaves the user on
        // this screen.
        exitOptions();
    }

    private void exitOptions() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Exit Cooler Options");
        dialog.setMessage("There will be NO adherence for this action!!! Proceed?");
        dialog.setNegativeButton("No", null);
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The Yes path opens the CRM screen without finishing this one.
                Intent crm = new Intent(getApplication(), CrmNewActivity.class);
                startActivity(crm);
            }
        });
        dialog.show();
    }

    private boolean coolerExist() {
        SessionManager mgr = new SessionManager(this);
        VerificationHistory veriExample = new VerificationHistory();
        veriExample.setAccount(mgr.getAccount());
        // Any stored verification row for the session's account counts as a cooler on record and
        // leads to the choice to scan instead.
        if(AbiApplication.db.verificationHistoryDAO().getAllByAccount(veriExample.getAccount()).size() > 0) {
            AlertDialog.Builder builderNo = new AlertDialog.Builder(this);
            builderNo.setTitle("Cooler Found");
            builderNo.setMessage("There is a cooler for this outlet!! Proceed to scan cooler? There will be no adherence for clicking NO");
            builderNo.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitDataMessage = "Data Submitted. There will be no adherence for this action";
                    mEnterComments();
                }
            });
            builderNo.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent cooler = new Intent(NewCoolerOptionsActivity.this, CommentsActivity.class);
                    startActivity(cooler);
                    coolerExists = false;
                }
            });
            // show() returns at once, so coolerExist returns before the user answers and the
            // choice only takes effect in these listeners.
            builderNo.show();
        }
        else{
            submitDataMessage = "Data Submitted Successfully";
            mEnterComments();
            // On the no-history path these flags are set right after the comment dialog is shown,
            // before the user submits, so they hold even if submitting is abandoned.
            Globals.SCAN_ADHERENCE = true;
            coolerExists = true;
        }
        return coolerExists;
    }

    /**
     * Builds a comment dialog whose one visible button is the Submit action in the negative slot;
     * tapping it copies the text into Globals.COMMENT, which SubmitNoCoolerTask reads in the
     * background.
     */
    private void mEnterComments() {
        View view = getLayoutInflater().inflate(R.layout.no_cooler_comments_popup, null);

        final EditText comments = (EditText) view.findViewById(R.id.txtComments);

        mDialog = new AlertDialog.Builder(this);
        mDialog.setView(view);
        mDialog.setNegativeButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The keyboard is hidden first since the dialog closes on this tap.
                Utils.hideSoftKeyboard(comments);
                Globals.COMMENT = comments.getText().toString();
                SubmitNoCoolerTask submitNoCoolerTask = new SubmitNoCoolerTask();
                submitNoCoolerTask.execute();
            }
        });

        // Created rather than shown from the builder so the show listener can be attached first;
        // it opens the keyboard on the comment box and selects its text for overwriting.
        mAlert = mDialog.create();
        mAlert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Utils.showSoftKeyboard(comments);
                comments.selectAll();

                Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Globals.COMMENT = String.valueOf(comments.getText());
                        SubmitNoCoolerTask submitNoCoolerTask = new SubmitNoCoolerTask();
                        submitNoCoolerTask.execute();
                        Toast.makeText(NewCoolerOptionsActivity.this, "Data Submitted. There will be no adherence for this action", Toast.LENGTH_LONG).show();
                        mAlert.dismiss();
                    }
                });


            }
        });

        mAlert.show();
    }

    /**
     * Posts the no-cooler report off the UI thread, covered by a non-cancellable progress dialog
     * from onPreExecute until onPostExecute. Its result string is empty on success and otherwise
     * holds the message to show.
     */
    private class SubmitNoCoolerTask extends AsyncTask<EquipmentMain, String, String> {
        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(EquipmentMain... params) {
            Map<String, Object> args = new HashMap<String, Object>();
            SessionManager manager = new SessionManager(NewCoolerOptionsActivity.this);
            Session session = manager.getSessionInfo();
            // The module is recorded as complete for the account before the post, so this holds
            // whatever the server answers.
            Utils.saveCompleteModule(manager.getAccount(), NewCoolerOptionsActivity.this.getResources().getString(R.string.coolerVerify), NewCoolerOptionsActivity.this);
            args.put("employee_nr", session.getEmployeeNumber());
            args.put("account", manager.getAccount());
            args.put("comment", Globals.COMMENT);

            String httpsKey = "saveNoCooler";
            String output;
            try {
                // saveNoCooler is the key used both to post and, on failure, to queue the same
                // arguments.
                String jsonData = HttpHelper.postJson(httpsKey, args, NewCoolerOptionsActivity.this, requestRef);

                JSONObject json = new JSONObject(jsonData);
                // An empty error from the response means success; a JSONException leaves its
                // message as the result instead.
                output = HttpHelper.getError(json);
            } catch (JSONException e) {
                e.printStackTrace();
                output = e.getMessage();
            }
            // Any non-empty result queues the request for sync with the same key and requestRef.
            // Only then is the network checked, and with no connected network the message is
            // replaced, so a server error "X" while online shows "X Data added to sync queue." but
            // offline shows "No network connection. Data added to sync queue."
            if (!output.isEmpty()) {
                Utils.saveToSync(args, httpsKey, NewCoolerOptionsActivity.this, requestRef);
                ConnectivityManager connectionMgr = ((ConnectivityManager) NewCoolerOptionsActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE));
                NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();

                if (null == networkInfo || !networkInfo.isConnected()) output = "No network connection.";
            }
            return output;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (progressDialog != null)
                progressDialog.dismiss();

            // Only the success path marks cooler verification complete in the session; both paths
            // end on CrmNewActivity, the failure path after the user taps Continue.
            if (result.isEmpty()) {
                SessionManager manager = new SessionManager(NewCoolerOptionsActivity.this);
                manager.setCoolerVerificationComplete();
                Toast.makeText(getApplication(), submitDataMessage, Toast.LENGTH_LONG).show();
                Intent crm = new Intent(getApplication(), CrmNewActivity.class);
                startActivity(crm);
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(NewCoolerOptionsActivity.this);
                dialog.setMessage(result + " Data added to sync queue.");
                dialog.setTitle("Submitted.");
                dialog.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent crm = new Intent(getApplication(), CrmNewActivity.class);
                        startActivity(crm);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created here so it exists before doInBackground runs; onPostExecute dismisses it
            // when set.
            progressDialog = new ProgressDialog(NewCoolerOptionsActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("No Cooler");
            progressDialog.setMessage("Sending data. Please wait...");
            progressDialog.show();
        }
    }
}
