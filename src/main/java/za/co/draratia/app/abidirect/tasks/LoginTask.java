/*
 * Logs a user in on a background thread by posting the employee number, password and its SHA form
 * to the server's login method and interpreting the JSON reply. On success it starts a local
 * session and records the current and previous employee numbers in an XML file on external
 * storage. Login is refused, with the server's message as the result, when the management package
 * named in the reply is not installed on the device. doInBackground returns an empty string for
 * success, a message for handled failures, or one of the markers "update", "Password expired.",
 * "Password expired" or "Create a new password."; the first, second and fourth also copy server
 * values into fields and Globals. onPostExecute closes the progress dialog and passes the result
 * plus UPDATE_URL to the callback while the activity is alive and the dialog is showing.
 */
package za.co.draratia.app.abidirect.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.util.Xml;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class LoginTask extends AsyncTask<String, Integer, String> {
    private static final String TAG_RESPONSE = "response";
    private static final String TAG_DATA = "data";
    private static final String TAG_USER = "user";
    private static final String TAG_ERROR_CODE = "error_code";
    private static final String TAG_ERROR = "error";
    private static final String METHOD_USER_LOGIN = "login";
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
    private OnLoginFinishCallback mCallback;
    private String result = null;
    private String mEmpNum;
    private String mPassword;
    private String mPasswordSha;
    /**
     * These fields start empty and are filled only by the branch that reads them from the reply;
     * UPDATE_URL is the one passed to the callback, and it stays empty except after error code 3.
     */
    String UPDATE_URL = "", TAG = "LoginTask", PASSWORD_EXPIRED = "", CREATE_PASSWORD = "", PASSWORD_EXPIRY_DATE = "", CREATE_PASSWORD_TITLE = "";
    String inTunePackage = "";
    String inTuneMessage = "";

    public LoginTask(Activity ctx, OnLoginFinishCallback clb) {
        mProgressDialog = new ProgressDialog(ctx);
        mContext = ctx;
        mCallback = clb;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            Map<String, Object> args = new HashMap<>();

            // Parameters are positional: employee number, plain password, then its SHA form; with
            // fewer than three an index exception is thrown, which the JSONException handler below
            // does not catch.
            mEmpNum = params[0];
            mPassword = params[1];
            mPasswordSha = params[2];

            args.put(TAG_EMP_NUM, mEmpNum);
            args.put(TAG_PASSWORD, mPassword);
            args.put(TAG_PASSWORDSHA, mPasswordSha);

            Date now = new Date();
            String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            String requestRef = androidId + now.getTime();

            String response = HttpHelper.postJson(METHOD_USER_LOGIN, args, mContext, requestRef);

            // Matched by substring before parsing, so this message is returned even when the reply
            // would not parse as JSON.
            if (response.contains("You have run out of airtime and data") || response.contains("outoffunds")) {
                result = "You have run out of airtime and data";
            } else {
                JSONObject responseObj = new JSONObject(response);
                // A top-level error key takes precedence over the nested error read by
                // HttpHelper.getError.
                if (responseObj.has(TAG_ERROR)) {
                    result = responseObj.getString(TAG_ERROR);
                } else {

                    String error = HttpHelper.getError(responseObj);
                    // An empty string from getError means success; the user record is then read
                    // from response.data.user, and any missing field throws JSONException, whose
                    // message becomes the result.
                    if (error.isEmpty()) {
                        JSONObject data = responseObj.getJSONObject(TAG_RESPONSE).getJSONObject(TAG_DATA).getJSONObject(TAG_USER);
                        Session session = new Session();

                        session.setName(data.getString(TAG_NAME));
                        session.setType(data.getString(TAG_TYPE));
                        session.setPassword(mPassword);
                        // Login time is the device clock in epoch milliseconds at the moment the
                        // reply is processed, not a server time.
                        session.setLoginTime(new Date().getTime());
                        session.setEmployeeNumber(data.getString(TAG_EMPLOYEE_NUMBER));
                        session.setSalesTarget(data.getInt(TAG_SALES_TARGET));
                        session.setMotNumber(data.getString(TAG_MOT));
                        session.setChannel(data.getString(TAG_CHANNEL));
                        session.setDistrict(data.getLong(TAG_DISTRICT));
                        session.setVehicleRegistrationIndicator(data.getLong(TAG_VEHICLE_INDICATOR));

                        // Both MDM values must be present in the success reply; the package name
                        // is checked on this device before any session is started.
                        inTunePackage = responseObj.getJSONObject(TAG_RESPONSE).getString("mdm_package_name");
                        inTuneMessage = responseObj.getJSONObject(TAG_RESPONSE).getString("mdm_not_installed_message");

                        boolean appInstalled = Utils.isAppInstalled(mContext, inTunePackage);

                        // Without the package the server's not-installed message becomes the
                        // result, no session is started and no XML file is written.
                        if (!appInstalled) {
                            result = inTuneMessage;
                            return result;
                        } else {
                            SessionManager sessionManager = new SessionManager(mContext);

                            // The XML file is written only after the session starts;
                            // previous_employee_nr is read at this point, so a reply lacking it
                            // throws JSONException after the session has already been started, and
                            // that exception's message becomes the result.
                            if (sessionManager.startSession(session)) {
                                createAndSaveXMLFile(String.valueOf(session.getEmployeeNumber()), data.getString("previous_employee_nr"));
                                // An empty result is the success signal the callback receives.
                                result = new String();
                            } else {
                                result = REGISTER_SESSION_ERROR_MSG;
                            }
                        }
                    } else {
                        // Error code 3 signals an update: the result becomes "update" and the
                        // download link is kept in UPDATE_URL for the callback.
                        if (responseObj.getJSONObject(TAG_RESPONSE).getInt(TAG_ERROR_CODE) == 3) {
                            result = "update";
                            UPDATE_URL = responseObj.getJSONObject(TAG_RESPONSE).getString("url");
                            Log.e(TAG, "update_url: " + UPDATE_URL);

                        } else if (responseObj.getJSONObject(TAG_RESPONSE).getInt(TAG_ERROR_CODE) == 4){
                            if ((responseObj.getJSONObject(TAG_RESPONSE).getString("error_message")).equalsIgnoreCase("Password expired.")){
                                result = "Password expired.";
                                PASSWORD_EXPIRED = responseObj.getJSONObject(TAG_RESPONSE).getString("url");
                                Globals.PW_LINK = PASSWORD_EXPIRED;
                                PASSWORD_EXPIRY_DATE = responseObj.getJSONObject(TAG_RESPONSE).getString("expiry");
                                Globals.PASSWORD_EXPIRY_DATE = PASSWORD_EXPIRY_DATE;
                            } else {
                                result = "Create a new password.";

                                CREATE_PASSWORD = responseObj.getJSONObject(TAG_RESPONSE).getString("url");
                                Globals.CREATE_PASSWORD_LINK = CREATE_PASSWORD;

                                CREATE_PASSWORD_TITLE = responseObj.getJSONObject(TAG_RESPONSE).getString("dialog_box_title");
                                Globals.CREATE_PASSWORD_TITLE = CREATE_PASSWORD_TITLE;
                            }
                        } else if ((responseObj.getJSONObject(TAG_RESPONSE).getString("error_message")).equalsIgnoreCase("Password expired.")){
                            result = "Password expired";
                        } else {
                            // Remaining errors pass through the message from getError unchanged.
                            result = error;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = e.getMessage();
        }
        return result;
    }

    /**
     * Serializes a user element holding previous and current elements, indented, into a string and
     * writes it to UserDetails.xml at the external storage root. FileWriter without append
     * truncates the file, so each successful login replaces the earlier contents. Failures are
     * printed and swallowed, so login still succeeds when the file cannot be written.
     */
    private void createAndSaveXMLFile(String current, String previous) {
        try {

            String filePath = Environment.getExternalStorageDirectory() + "/UserDetails.xml";

            //create file
            File file = new File(filePath);

            //if file doesn't exists, then create it
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fw = new FileWriter(file.getAbsoluteFile());
            BufferedWriter bw = new BufferedWriter(fw);

            // Create a new XML Serializer object.
            XmlSerializer xmlSerializer = Xml.newSerializer();
            StringWriter xmlStringWriter = new StringWriter();
            xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

            // Set the output to the string writer.
            xmlSerializer.setOutput(xmlStringWriter);

            // Write the XML document.
            xmlSerializer.startTag("", "user");
            xmlSerializer.startTag("", "previous");
            xmlSerializer.text(previous);
            xmlSerializer.endTag("", "previous");
            xmlSerializer.startTag("", "current");
            xmlSerializer.text(current);
            xmlSerializer.endTag("", "current");
            xmlSerializer.endTag("", "user");
            xmlSerializer.endDocument();

            xmlSerializer.flush();

            // Create a String from the XML document.
            String configXMLString = xmlStringWriter.toString();

            // Write to file
            try {
                bw.write(configXMLString);
            } finally {
                bw.close();
            }
        } catch (Exception ex) {
            System.out.println("Write to file Exception: " + ex.getMessage());
        }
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
        // The callback fires only while the activity is alive and the dialog still shows;
        // otherwise the login result is dropped.
        if (!mContext.isFinishing() && mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            mCallback.onLoginFinish(result, UPDATE_URL);
        }
    }

    public interface OnLoginFinishCallback {
        void onLoginFinish(String result, String update_url);
    }

    /**
     * Shows a modal alert titled with the current result field and with the message padded by
     * blank lines; pressing OK exits the whole process with status 1.
     */
    public void inTuneDialog(String message) {
        // Create the builder
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);

        dialog.setTitle(result);
        dialog.setMessage("\n" + message + "\n");

        dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                System.exit(1);
            }
        });

        // Show dialog
        dialog.show();
    }
}
