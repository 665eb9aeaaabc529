/*
 * Lets the user set a new password by typing it twice and sending it to the server. A button click
 * first checks that both fields are equal, which copies the text into passwordMatch. It then
 * checks that the password has text and at least 6 characters, and that a network is active,
 * before it starts ResetPasswordTask. The task runs off the UI thread and reads the employee
 * number from the launching Intent's "empNum" extra. It posts an "updatePassword" request carrying
 * the MD5 of passwordMatch, then reports the result in a dialog; on success the dialog leads to
 * LoginActivity.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.TextValidator;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class CreatePasswordActivity extends Activity implements View.OnClickListener {

    private ProgressDialog dialog;
    private EditText mPassword;
    private EditText mConfirmPassword;
    /**
     * Holds the password text that checkPasswordMatch copies once both fields are equal;
     * ResetPasswordTask hashes this value, so it must be set before the task is executed.
     */
    public String passwordMatch="";
    public Bundle bundle;
    /**
     * Filled by ResetPasswordTask from the "empNum" extra each time the task runs, then sent as
     * employee_nr.
     */
    public String mEmpNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        mPassword = (EditText) findViewById(R.id.activity_create_password_password_et);
        mConfirmPassword = (EditText) findViewById(R.id.activity_create_password_confirm_password_et);
        findViewById(R.id.activity_create_password_reset_password_btn).setOnClickListener(this);

        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_create_password_reset_password_btn:

                // The equality check runs first; on a mismatch its own toast is shown and
                // submitPassword is never reached.
                if(checkPasswordMatch()){
                    submitPassword();

                }
                break;

        }

    }

    private void submitPassword(){
        // When validation fails, only a short toast is shown and no request is made.
        if(dataValid()) {

            // Connectivity is checked before the task starts, so an offline user gets a dialog and
            // no background work begins.
            ConnectivityManager connectionMgr = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                ResetPasswordTask resetPassword = new ResetPasswordTask();
                resetPassword.execute();
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);

                dialog.setTitle("No network connection");
                dialog.setMessage("Network connnection is required. Please try again.");
                dialog.setPositiveButton("Ok", null);
                dialog.show();
            }
        }else{
            Toast.makeText(this, "Passwords do not match. Please re-enter.", Toast.LENGTH_SHORT).show();

        }



    }

    /**
     * Returns true only when the password field has text and at least 6 characters; for example
     * "abc12" (5 characters) gives false.
     */
    private boolean dataValid(){
        boolean validPassword = Validation.hasText(mPassword,"");
        boolean validConfirmPassword = Validation.hasText(mPassword,"");
        if(validPassword && validConfirmPassword && Validation.hasMinLength(mPassword, 6))
            return true;
       else
            return false;
    }

    /**
     * Compares the exact, case-sensitive text of the two fields. Two empty fields count as a match
     * here, which leaves dataValid to reject the empty case afterwards. On a mismatch, the soft
     * keyboard is hidden before the long toast is shown.
     */
    private boolean checkPasswordMatch() {
        if(mPassword.getText().toString().equals(mConfirmPassword.getText().toString())) {
            passwordMatch =mPassword.getText().toString();
            return true;
        }else{
            Utils.hideSoftKeyboard(mConfirmPassword);
            Toast.makeText(getApplication(), "Passwords do not match. Please re-enter.", Toast.LENGTH_LONG).show();
            return false;
        }

    }


    /**
     * Attaches a TextValidator to each field so the Validation checks rerun as the user types. The
     * boolean results are not used here, so any visible effect comes only from what Validation
     * does to the field.
     */
    private void init() {
        mPassword = (EditText) findViewById(R.id.activity_create_password_password_et);
        mPassword.addTextChangedListener(new TextValidator(mPassword) {
            @Override
            public void validate(EditText et, String text) {
                Validation.hasText(et, "");
                Validation.hasMinLength(mPassword, 6);
            }
        });

        mConfirmPassword = (EditText) findViewById(R.id.activity_create_password_confirm_password_et);
        mConfirmPassword.addTextChangedListener(new TextValidator(mConfirmPassword) {
            @Override
            public void validate(EditText et, String text) {
                Validation.hasText(et, "");
                Validation.hasMinLength(mConfirmPassword, 6);
            }
        });

        findViewById(R.id.activity_create_password_reset_password_btn).setOnClickListener(this);

    }

    /**
     * doInBackground returns an error string, where empty means success. onPostExecute then runs
     * on the UI thread and shows the matching dialog.
     */
    public class ResetPasswordTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            Intent receive_i = getIntent();
            bundle = receive_i.getExtras();

            if (bundle != null) {
                mEmpNum = bundle.get("empNum").toString();
            }

            String error = "";
            try {
                String type = "updatePassword";

                Map<String, Object> args = new HashMap<>();
                args.put("employee_nr", mEmpNum);
                // The server receives the Utils.MD5 value of the matched password, not the typed
                // text.
                args.put("password", Utils.MD5(passwordMatch));

                Date now = new Date();
                String id = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
                // Builds a request reference by appending the current time in milliseconds since
                // the epoch to the device's ANDROID_ID string.
                String request_ref = id + now.getTime();
                String json = HttpHelper.postJson(type, args, CreatePasswordActivity.this, request_ref);
                JSONObject jsonObj = new JSONObject(json);
                error = HttpHelper.getError(jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
                error = e.getMessage();
            }

            // After any error, connectivity is checked again; if the device is now offline, the
            // error text becomes "No network connection.".
            if (!error.isEmpty()) {
                //check if connection is available
                ConnectivityManager connectionMgr =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    error = "No network connection.";
                }
            }

            return error;


        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialog != null) {
                dialog.dismiss();
            }

            AlertDialog.Builder alertDialogBuilder;
            alertDialogBuilder = new AlertDialog.Builder(CreatePasswordActivity.this);

            // Any non-empty result shows the same generic failure message; the error text itself
            // is not displayed.
            if (!s.isEmpty()) {
                alertDialogBuilder.setTitle("Error");
                alertDialogBuilder.setMessage("Failed update to password.Please try again.").setPositiveButton("Ok",null);
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else {
                alertDialogBuilder.setTitle("Password Reset Successful");


                alertDialogBuilder.setMessage("Please login using your new password.")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // OK opens LoginActivity; this activity is not finished here.
                                startActivity(new Intent(getApplication(), LoginActivity.class));
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }


    /**
     * The action bar home arrow finishes this screen and returns to the previous one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }





}
