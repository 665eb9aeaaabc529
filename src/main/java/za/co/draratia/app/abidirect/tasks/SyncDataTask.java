/*
 * Replays queued requests from the local sync table on a background thread, sending one POST per
 * stored entry in the order getAll returns them. Afterwards it deletes the entries the server
 * accepted. Each entry holds a method name and a JSON object of arguments; the arguments are
 * resent unchanged, with sync_indicator set to "1". The returned string is empty when all entries
 * succeed and otherwise holds an error message. The callback receives it after the progress dialog
 * is dismissed.
 */
package za.co.draratia.app.abidirect.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.utils.HttpHelper;

public class SyncDataTask extends AsyncTask<String, Integer, String> {

    private static final String TAG_ERROR = "error";
    private static final String DIALOG_TITLE = "Syncing";
    private static final String DIALOG_MSG = "Sending data. Please wait...";

    private ProgressDialog mProgressDialog;
    private Context mContext;
    private OnSyncDataFinishCallback callback;

    public SyncDataTask(Context ctx, OnSyncDataFinishCallback callback) {
        this.mContext = ctx;
        this.mProgressDialog = new ProgressDialog(mContext);
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        String errors = "";
        List<Sync> all = AbiApplication.db.syncDAO().getAll();
        List<Long> synced = new ArrayList<>();
        try {
            for (int syncIndex = 0, syncSize = all.size(); syncIndex < syncSize; syncIndex++) {
                Sync sync = all.get(syncIndex);
                String type = sync.getMethod();
                JSONObject obj = new JSONObject(sync.getJson());
                Map<String, Object> args = new HashMap<>();

                for (Iterator<?> iterator = obj.keys(); iterator.hasNext(); ) {
                    String key = (String) iterator.next();
                    // Set inside the key loop, so an entry whose JSON has no keys is sent without
                    // sync_indicator.
                    args.put("sync_indicator", "1");
                    args.put(key, obj.get(key));
                }

                Date now = new Date();
                String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                // Each replay gets a new reference built from the Android ID and the current
                // milliseconds.
                String requestRef = androidId + now.getTime();

                String response = HttpHelper.postJson(type, args, mContext, requestRef);

                JSONObject responseObj = new JSONObject(response);
                // A top-level error aborts the whole run at once: later entries are not attempted,
                // though earlier successes are still deleted by the finally block.
                if (responseObj.has(TAG_ERROR)) {
                    errors = responseObj.getString(TAG_ERROR);
                    return errors;
                } else {
                    String error = HttpHelper.getError(responseObj);
                    if (error.isEmpty()) {
                        synced.add(sync.getId());
                    } else {
                        // A per-entry error keeps that entry queued while the loop continues, and
                        // only the last such message is returned; e.g. A succeeds, B fails with x
                        // and C succeeds, so A and C are deleted, B stays and the result is x.
                        errors = error;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            errors = e.getMessage();
            return errors;
        } finally {
            // Remove the entries that were sent successfully, even when a later one failed
            for (Long id : synced) {
                // Each id is looked up again before deletion, and this loop also runs on the early
                // returns above.
                AbiApplication.db.syncDAO().delete(AbiApplication.db.syncDAO().getByExample(id));
            }
        }

        return errors;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog.setTitle(DIALOG_TITLE);
        mProgressDialog.setMessage(DIALOG_MSG);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Called whatever the state of the context, unlike the login tasks, which skip the
        // callback when their activity is finishing.
        callback.onSyncFinish(result);
    }

    public interface OnSyncDataFinishCallback {
        void onSyncFinish(String result);
    }
}
