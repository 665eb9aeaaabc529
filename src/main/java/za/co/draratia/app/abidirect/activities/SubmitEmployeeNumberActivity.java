/*
 * Collects an employee number and asks a remote server to start a password reset for it. The
 * submit button and the keyboard's done action both lead to tryResetPassword, which checks the
 * field and the network, then runs ResetPasswordTask. That task shows a blocking progress dialog,
 * posts the number as a "resetPassword" request off the main thread, and reduces the reply to an
 * error string that is empty on success. onPostExecute uses that string to choose between an error
 * dialog and an info dialog. Leaving the screen through finish always starts the login activity
 * first.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.ActionBar;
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
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.TextValidator;
import za.co.draratia.app.abidirect.utils.Validation;

public class SubmitEmployeeNumberActivity extends Activity implements View.OnClickListener {
    /**
     * Looked up in both onCreate and init, and read by ResetPasswordTask when it builds the
     * request, so it must be set before any task runs.
     */
    private EditText mEmployeeNr;

    /**
     * Progress dialog shared by the task: created in onPreExecute and dismissed in onPostExecute;
     * null until the first task starts.
     */
    private ProgressDialog dialog;
    @Override
    public void onClick(View v)
    {
        // tryResetPassword runs only when the field has text, so a button press with an empty
        // field does nothing.
        if(dataValid())
        {
            tryResetPassword();
        }
    }

    private boolean dataValid()
    {
        return Validation.hasText(mEmployeeNr, "");
    }

    private void tryResetPassword()
    {
        // Passed to the task as its only parameter; it is always the empty string here.
        String account = "";

        if(dataValid())
        {
            ConnectivityManager connectionMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, so both the null
            // check and isConnected must pass before a request is sent.
            NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                new ResetPasswordTask().execute(account);
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("No network connection");
                dialog.setMessage("Network connnection is required. Please try again.");
                dialog.setPositiveButton("Ok", null);
                dialog.show();
            }
        }
        else
        {
            Toast.makeText(SubmitEmployeeNumberActivity.this, "Please enter employee number.", Toast.LENGTH_SHORT).show();
        }
    }

    private void init()
    {
        mEmployeeNr = (EditText) findViewById(R.id.activity_submit_employee_nr_emp_nr_et);
        // Re-runs the same hasText check on every text change, so the field is validated while the
        // user types and not only on submit.
        mEmployeeNr.addTextChangedListener(new TextValidator(mEmployeeNr) {
            @Override public void validate(EditText field, String text) {
               Validation.hasText(field, "");
            }
        });

        mEmployeeNr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the done action submits; any other action returns false so the system
                // handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    tryResetPassword();
                    handled = true;
                }
                return handled;
            }
        });

        findViewById(R.id.submit_employee_number_btn).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_employee_number);

        //set the action bar with the back button
        ActionBar actionBar =  getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        mEmployeeNr = (EditText) findViewById(R.id.activity_submit_employee_nr_emp_nr_et);

        init();
        findViewById(R.id.submit_employee_number_btn).setOnClickListener(this);
    }

    //when the action bar icon, "up" button, is pressed, we finish the current activity
    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // Stays true when the home item is consumed here; other items report whatever the
        // superclass returns.
        boolean result = true;

        //if the back button was pressed
        if(item.getItemId() == android.R.id.home){
            this.finish();
        }
        else
        {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    //override the finish method so that we go to the login screen when finishing this activity
    @Override
    public void finish()
    {
        // The up button and the success dialog's Ok button both call this method, so both of them
        // start LoginActivity.
        Intent i = new Intent(this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        //the second call replaces the flags, so only CLEAR_TOP remains set
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        this.startActivity(i);

        super.finish();
    }

    /**
     * Inner, non-static class so it can read mEmployeeNr and the shared dialog field of the
     * enclosing activity.
     */
    public class ResetPasswordTask extends AsyncTask<String, String, String>
    {
        @Override
        protected String doInBackground(String... params)
        {
            String result;
            String account = params[0];
            String empNr = mEmployeeNr.getText().toString();

            try
            {
                String type = "resetPassword";
                Map<String, Object> args = new HashMap<String, Object>();
                args.put("employee_nr", empNr);

                Date now = new Date();
                String androidId = Settings.Secure.getString(getApplication().getContentResolver(),
                                                             Settings.Secure.ANDROID_ID);
                // The device's ANDROID_ID followed by the current time in milliseconds; for
                // example, ID "a1b2" at time 5000 gives "a1b25000".
                String requestRef = androidId + now.getTime();

                String resetPasswordResponse = HttpHelper.postJson(
                        type,
                        args,
                        SubmitEmployeeNumberActivity.this,
                        requestRef);

                // A top-level "error" key takes precedence; otherwise HttpHelper.getError pulls
                // any error from the reply, and an empty string means the reset request succeeded.
                JSONObject obj = new JSONObject(resetPasswordResponse);
                if (obj.has("error"))
                    result = obj.getString("error");
                else
                    result = HttpHelper.getError(obj);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
                // A malformed reply becomes a non-empty result, which onPostExecute treats as a
                // failure.
                result = e.getMessage();
            }

            // Only after a failure is the network checked again; a lost connection replaces the
            // message with the exact string that onPostExecute compares against.
            if (!result.isEmpty()) {
                ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = mgr.getActiveNetworkInfo();
                if (info == null || !info.isConnected())
                    result = "No network connection.";
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);

            // Guards against the task finishing without onPreExecute having created the dialog.
            if(dialog != null)
            {
                dialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(SubmitEmployeeNumberActivity.this);
            // A lost network is shown as is and keeps the field. Every other non-empty result,
            // including parse errors, shows the invalid-number message and clears the field.
            if(result != null && result.length() > 0)
            {
                // Only this exact string keeps the typed number; any other text clears the field
                // so the user has to re-enter it.
                boolean noNetwork = result.equals("No network connection.");
                builder.setMessage(noNetwork ? result : "Invalid employee number. Please re-enter.");
                builder.setTitle("Error");
                builder.setPositiveButton("Ok", null);
                builder.show();
                if (!noNetwork)
                    mEmployeeNr.setText("");
            }
            else
            {
                builder.setMessage("Please check your email for instructions to reset your password.");
                builder.setTitle("Info");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls the overridden finish, which starts LoginActivity; the home intent
                        // is started afterwards, so the home screen is the last activity launched.
                        finish();
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                    }
                });
                builder.show();
            }
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            dialog = new ProgressDialog(SubmitEmployeeNumberActivity.this);
            // Not cancelable, so the user cannot dismiss it while the request runs; only
            // onPostExecute removes it.
            dialog.setCancelable(false);
            dialog.setTitle("Processing...");
            dialog.setMessage("Please wait, connecting to remote server.");
            dialog.show();
        }
    }
}
