/*
 * Screen for the cooler step of an outlet visit, offering three choices: scan now, scan later or
 * no cooler. Scan opens CommentsActivity. Scan later and back each ask for confirmation, then open
 * CrmNewActivity. No cooler checks the local verification history for the account. If records
 * exist, it offers scanning instead. Otherwise, or if the user declines, it shows a comment popup
 * whose submit runs SubmitNoCoolerTask. The comment travels through Globals.COMMENT and the
 * success toast through submitDataMessage. The request reference built in onCreate is shared by
 * every submission from this screen.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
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

/**
 * The activity itself is the click listener for all three image buttons.
 */
public class CoolerOptionsActivity extends Activity implements View.OnClickListener {
    ImageButton scanCooler;
    ImageButton scanLater;
    ImageButton noCooler;
    /**
     * Built once in onCreate, so repeated submissions from one screen instance reuse the same
     * reference.
     */
    String requestRef;
    TextView outletName;
    protected AlertDialog mAlert;
    protected AlertDialog.Builder mDialog;

    /**
     * Set to true when no history is found, and to false when the user chooses to scan after
     * history was found.
     */
    public boolean coolerExists;
    /**
     * Toast text shown after a successful submit. It is set before mEnterComments on both the "no
     * history" path and the "decline scan" path.
     */
    String submitDataMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_cooler_options);
        super.onCreate(savedInstanceState);

        scanCooler = (ImageButton) findViewById(R.id.btn_scan_cooler);
        scanCooler.setOnClickListener(this);

        scanLater = (ImageButton) findViewById(R.id.btn_scan_later);
        scanLater.setOnClickListener(this);

        noCooler = (ImageButton) findViewById(R.id.btn_no_cooler);
        noCooler.setOnClickListener(this);

        outletName = (TextView) findViewById(R.id.cooler_options_shop_name);

        Date d = new Date();
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // This uses the same device ID plus milliseconds format as the other request references.
        requestRef = deviceId + d.getTime();
        //set outlet info
        SessionManager manager = new SessionManager(this);
        Outlet outlet = manager.getOutletInfo();
        // Outlet info may be absent. When present the label reads account then description in
        // brackets, for example "123 (Corner Shop)".
        if (outlet != null)
            outletName.setText(outlet.getAccount() + " (" + outlet.getDescription() + ")");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan_cooler: {
                // Scanning goes straight to CommentsActivity with no confirmation.
                Intent in = new Intent(this, CommentsActivity.class);
                startActivity(in);

                break;
            }
            case R.id.btn_scan_later: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Scan Later Confirmation");
                builder.setMessage("There will be NO adherence for this action!!! Proceed?");

                // A null listener makes No just close the dialog.
                builder.setNegativeButton("No", null);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent in = new Intent(CoolerOptionsActivity.this, CrmNewActivity.class);
                        startActivity(in);
                    }

                });
                builder.show();
                break;
            }
            case R.id.btn_no_cooler: {
                AlertDialog.Builder builderNo = new AlertDialog.Builder(this);
                builderNo.setTitle("No Cooler Confirmation");
                builderNo.setMessage("Are you sure there are no coolers for this outlet?");

                builderNo.setNegativeButton("No", null);
                builderNo.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The boolean returned by coolerExist is ignored here.
                        coolerExist();
                    }

                });
                builderNo.show();
                break;
            }

        }
    }

    /**
     * When history exists the dialog is shown asynchronously, so the value returned is the field's
     * current value, not the user's answer. When no history exists it returns true.
     */
    private boolean coolerExist() {
        SessionManager mgr = new SessionManager(this);

        // This object only carries the account into the DAO query.
        VerificationHistory veriExample = new VerificationHistory();

        veriExample.setAccount(mgr.getAccount());
        List<VerificationHistory> coolerValList = AbiApplication.db.verificationHistoryDAO().getAllByAccount(veriExample.getAccount());

        if (coolerValList.size() > 0) {
            AlertDialog.Builder builderNo = new AlertDialog.Builder(this);
            builderNo.setTitle("Cooler Found");
            builderNo.setMessage("There is a cooler for this outlet!! Proceed to scan cooler? There will be no adherence for clicking NO");

            builderNo.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining still submits the no-cooler record, with a message noting there is
                    // no adherence.
                    submitDataMessage = "Data Submitted. There will be no adherence for this action";
                    mEnterComments();
                }
            });
            builderNo.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent in = new Intent(CoolerOptionsActivity.this, CommentsActivity.class);
                    startActivity(in);
                    coolerExists = false;
                }
            });
            builderNo.show();
        } else
        {
            submitDataMessage = "Data Submitted Successfully";
            mEnterComments();
            // The adherence flag is set only when no history exists for the account.
            Globals.SCAN_ADHERENCE = true;
            coolerExists = true;
        }
        return coolerExists;
    }

    /**
     * Shows the comment popup. Its builder button, labelled Submit, hides the keyboard, stores the
     * comment and starts the task. The dialog closes on that click.
     */
    private void mEnterComments() {

        // Inflated with no parent. The dialog supplies its own container.
        View view = getLayoutInflater().inflate(R.layout.no_cooler_comments_popup, null);

        final EditText comments = (EditText) view.findViewById(R.id.txtComments);

        mDialog = new AlertDialog.Builder(this);

        mDialog.setView(view);

        mDialog.setNegativeButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                Utils.hideSoftKeyboard(comments);
                // The comment reaches the task through Globals.COMMENT rather than as a task
                // parameter.
                Globals.COMMENT = comments.getText().toString();

                new SubmitNoCoolerTask().execute();
            }
        });

        mAlert = mDialog.create();
        mAlert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The existing text is selected on show, so typing replaces it.
                Utils.showSoftKeyboard(comments);
                comments.selectAll();
                // Setting a View.OnClickListener on the positive button replaces the dialog's
                // default handler. That is why this handler dismisses mAlert itself.
                Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Globals.COMMENT = String.valueOf(comments.getText());

                        new SubmitNoCoolerTask().execute();
                        Toast.makeText(CoolerOptionsActivity.this, "Data Submitted. There will be no adherence for this action", Toast.LENGTH_LONG).show();
                        mAlert.dismiss();
                    }
                });
            }
        });
        mAlert.show();
    }

    /**
     * execute is called with no arguments, so params is empty. Returns an empty string on success,
     * otherwise the message for the error dialog.
     */
    private class SubmitNoCoolerTask extends AsyncTask<EquipmentMain, String, String> {
        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(EquipmentMain... params) {
            Map<String, Object> args = new HashMap<>();
            SessionManager manager = new SessionManager(CoolerOptionsActivity.this);

            Session session = manager.getSessionInfo();
            // The module is marked complete locally before the request is sent, whatever the
            // outcome.
            Utils.saveCompleteModule(manager.getAccount(), getResources().getString(R.string.coolerVerify), CoolerOptionsActivity.this);
            args.put("employee_nr", session.getEmployeeNumber());
            args.put("account", manager.getAccount());
            args.put("comment", Globals.COMMENT);
            String type = "saveNoCooler";

            String error = "";
            try {
                // The same requestRef is used for the post and for any sync entry below.
                String result = HttpHelper.postJson(type, args, CoolerOptionsActivity.this, requestRef);
                JSONObject json = new JSONObject(result);
                error = HttpHelper.getError(json);

            } catch (JSONException e1) {
                e1.printStackTrace();
                // A malformed reply yields the exception message, which is non-empty and so queues
                // the request.
                error = e1.getMessage();
            }

            // On any error the request is saved for sync. With no active network the message
            // becomes "No network connection.", so the dialog reads "No network connection. Data
            // added to sync queue."
            if (!error.isEmpty()) {
                Utils.saveToSync(args, type, CoolerOptionsActivity.this, requestRef);
                ConnectivityManager connectionMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = connectionMgr.getActiveNetworkInfo();
                if (activeNetwork == null || !activeNetwork.isConnected()) {
                    error = "No network connection.";
                }
            }

            return error;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog was created in onPreExecute and cannot be cancelled, so the user waits
            // for the request to finish.
            if (progressDialog != null)
                progressDialog.dismiss();

            // Only the success path marks cooler verification complete in the session before
            // moving to CrmNewActivity.
            if (result.isEmpty()) {
                SessionManager manager = new SessionManager(CoolerOptionsActivity.this);
                manager.setCoolerVerificationComplete();
                Toast.makeText(getApplication(), submitDataMessage, Toast.LENGTH_LONG).show();

                Intent in = new Intent(getApplication(), CrmNewActivity.class);
                startActivity(in);
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(CoolerOptionsActivity.this);
                dialog.setMessage(result + " Data added to sync queue.");
                // The title says "Submitted." on the error path too, because the data has been
                // queued for sync.
                dialog.setTitle("Submitted.");

                dialog.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent in = new Intent(getApplication(), CrmNewActivity.class);
                        startActivity(in);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(CoolerOptionsActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("No Cooler");
            progressDialog.setMessage("Sending data. Please wait...");
            progressDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        exitOptions();
    }

    public void exitOptions() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Exit Cooler Options");
        dialog.setMessage("There will be NO adherence for this action!!! Proceed?");

        // No just closes the dialog and keeps the user on this screen.
        dialog.setNegativeButton("No", null);
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // Yes opens CrmNewActivity. finish is not called here.
                Intent in = new Intent(getApplication(), CrmNewActivity.class);
                startActivity(in);
            }
        });
        dialog.show();
    }
}
