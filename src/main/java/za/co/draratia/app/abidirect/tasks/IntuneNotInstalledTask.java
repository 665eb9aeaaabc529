/*
 * Reports to the server that a user's device lacks the required management app. It posts only the
 * employee number to the loginMdmFailureLog method on a background thread while a non-cancelable
 * progress dialog covers the screen. doInBackground returns null for a normal reply. It returns a
 * message only when the reply mentions running out of airtime or data, or when an exception is
 * thrown, in which case the exception's message is returned. onPostExecute closes the dialog and
 * passes that value to the callback, but only while the activity is not finishing and the dialog
 * is still showing. inTuneDialog stands apart from that flow: it shows an alert whose OK button
 * ends the process.
 */
package za.co.draratia.app.abidirect.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.provider.Settings;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import za.co.draratia.app.abidirect.utils.HttpHelper;

public class IntuneNotInstalledTask extends AsyncTask<String, Integer, String> {
    private static final String TAG_ERROR = "error";
    private static final String METHOD_INTUNE_NOT_INSTALLED = "loginMdmFailureLog";
    private static final String TAG_EMPLOYEE_NUMBER = "employee_nr";
    private static final String TAG_TYPE = "type";
    private static final String TAG_NAME = "employee_name";
    private static final String TAG_PASSWORD = "password";
    private static final String TAG_PASSWORDSHA = "passwordsha";
    private static final String TAG_SALES_TARGET = "sales_target";
    private static final String TAG_CHANNEL = "channel";
    private static final String TAG_DISTRICT = "district";
    private static final String TAG_VEHICLE_INDICATOR = "vehicle_registration_indicator";
    private static final String TAG_MOT = "mot_number";
    private static final CharSequence DIALOG_TITLE = "Connecting";
    private static final CharSequence DIALOG_MSG = "Please wait connecting to remote server";
    private static final String TAG_EMP_NUM = "employee_nr";
    private static final String REGISTER_SESSION_ERROR_MSG = "Could not register user session. Please try again.";
    private ProgressDialog mProgressDialog;
    private Activity mContext;
    private OnIntuneFinishCallback mCallback;
    /**
     * Set only by doInBackground, and inTuneDialog also reads it as its title, so it is null there
     * until a run has produced a message.
     */
    private String result = null;
    private String mEmpNum;
    private String mPassword;
    private String mPasswordSha;
    String TAG = "IntuneTask";

    public IntuneNotInstalledTask(Activity ctx, OnIntuneFinishCallback clb) {
        mProgressDialog = new ProgressDialog(ctx);
        mContext = ctx;
        mCallback = clb;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            Map<String, Object> args = new HashMap<>();

            // The first parameter must be the employee number; calling execute with no arguments
            // throws here, and the catch below turns that into the returned exception message.
            mEmpNum = params[0];

            args.put(TAG_EMP_NUM, mEmpNum);

            Date now = new Date();
            String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The request reference joins the Android ID with the current epoch milliseconds, e.g.
            // ID abc at 12345 ms gives abc12345, so two requests from one device differ unless
            // sent in the same millisecond.
            String requestRef = androidId + now.getTime();

            String response = HttpHelper.postJson(METHOD_INTUNE_NOT_INSTALLED, args, mContext, requestRef);

            if (response.contains("You have run out of airtime and data") || response.contains("outoffunds")) {
                result = "You have run out of airtime and data";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = e.getMessage();
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle(DIALOG_TITLE);
        mProgressDialog.setMessage(DIALOG_MSG);
        mProgressDialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // If the activity is finishing or the dialog is no longer showing, the callback is skipped
        // entirely, so the caller does not hear back in that case.
        if (!mContext.isFinishing() && mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            mCallback.onIntuneFinish(result);
        }
    }

    public interface OnIntuneFinishCallback {
        void onIntuneFinish(String result);
    }

    public void inTuneDialog(String message1) {
        // Create the builder
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);

        // The title is whatever doInBackground last stored, which is null after a normal reply.
        dialog.setTitle(result);
        dialog.setMessage("\n" + message1 + "\n");

        dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // Pressing OK ends the whole process with status 1, not just the dialog.
                System.exit(1);
            }
        });

        // Show dialog
        dialog.show();
    }
}
