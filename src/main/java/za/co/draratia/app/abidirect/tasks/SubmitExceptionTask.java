/*
 * Sends call exceptions for the logged-in user to the server's saveCallException method in one
 * request, tagged with the session's employee number, district and channel. When the send fails
 * for a handled reason, the same arguments are queued with Utils.saveToSync under the same request
 * reference for a later sync run. In that case the user also sees a toast saying so.
 */
package za.co.draratia.app.abidirect.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.provider.Settings;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.beans.db.CallException;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class SubmitExceptionTask extends AsyncTask<CallException, String, String> {

    private ProgressDialog mProgressDialog;
    private Context mContext;

    String requestRef = "";

    public SubmitExceptionTask(Context ctx) {
        mProgressDialog = new ProgressDialog(ctx);
        mContext = ctx;

        Date now = new Date();

        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The reference is fixed at construction, so the direct post and any queued retry share
        // the same value.
        requestRef = androidId + now.getTime();
    }

    @Override
    protected String doInBackground(CallException... params) {
        Map<String, Object> args = new HashMap<>();
        SessionManager manager = new SessionManager(mContext);
        Session session = manager.getSessionInfo();

        args.put("employee_nr", session.getEmployeeNumber());
        args.put("district", session.getDistrict());
        args.put("channel", session.getChannel());

        String type = "saveCallException";
        JSONArray exceptions = new JSONArray();

        String result;
        try {
            // Every supplied exception is converted with toJson into one comments array; with no
            // arguments the array is empty but still sent.
            for (CallException exception : params) {
                exceptions.put(exception.toJson());
            }
            args.put("comments", exceptions);

            String response = HttpHelper.postJson(type, args, mContext, requestRef);
            HttpHelper.overwriteUrl = "";

            JSONObject obj = new JSONObject(response);
            // An empty error string means the server accepted the batch.
            result = HttpHelper.getError(obj);

        } catch (JSONException e) {
            e.printStackTrace();
            result = e.getMessage();
        }

        // Any non-empty result, whether a server error or a JSON failure, queues the request; the
        // network check then only replaces the message shown, so an offline send reports No
        // network connection.
        if(!result.isEmpty()) {
            Utils.saveToSync(args, type, mContext, requestRef);

            ConnectivityManager connectionMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectionMgr.getActiveNetworkInfo();

            if (mobNetInfo == null || !mobNetInfo.isConnected()) {
                result = "No network connection.";
            }
        }

        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // A fresh dialog replaces the one made in the constructor.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("Call Exceptions");
        mProgressDialog.setMessage("Sending data. Please wait...");
        mProgressDialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Only non-empty results, which are failures, produce a toast, so success is silent.
        if (result == null || result.length() > 0) {
            Toast.makeText(mContext, result + " Added to sync queue.", Toast.LENGTH_SHORT).show();
        }
    }
}
