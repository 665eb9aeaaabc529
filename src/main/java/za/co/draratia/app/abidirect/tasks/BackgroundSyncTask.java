/*
 * Replays queued Sync records to the server on a background thread and removes those the server
 * accepted. Each record's stored method and JSON become one postJson call, taken in the order
 * getAll returns them. The first error stops the run, so that record and every later one stay
 * queued for the next run. The error text, or an empty string when all went through, is passed to
 * the callback on the main thread.
 */
package za.co.draratia.app.abidirect.tasks;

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

public class BackgroundSyncTask extends AsyncTask<String, Integer, String> {
    private Context mContext;
    private OnSyncDataFinishCallback callback;
    private static final String TAG_ERROR = "error";

    public BackgroundSyncTask(Context ctx, OnSyncDataFinishCallback callback) {
        mContext = ctx;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        String errors = "";
        final List<Sync> all = AbiApplication.db.syncDAO().getAll();
        List<Long> synced = new ArrayList<>();
        try {
            for ( int syncIndex = 0, syncSize = all.size(); syncIndex < syncSize; syncIndex++) {
                Sync sync = all.get(syncIndex);
                String type = sync.getMethod();
                // Each key of the stored JSON becomes a request argument with sync_indicator "1"
                // added beside them, so an empty JSON object yields an empty map with no
                // indicator.
                JSONObject obj = new JSONObject(sync.getJson());
                Iterator<?> iterator = obj.keys();
                Map<String, Object> args = new HashMap<>();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    args.put("sync_indicator", "1");
                    args.put(key, obj.get(key));
                }
                final Date now = new Date();
                String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                // Reference is the Android id followed by the current time in milliseconds; for
                // example "abc" and 1234 give "abc1234".
                String requestRef = androidId + now.getTime();
                String response = HttpHelper.postJson(type, args, mContext, requestRef);
                JSONObject responseObj = new JSONObject(response);
                // A top-level "error" key is checked first; HttpHelper.getError is consulted only
                // when that key is absent.
                if (responseObj.has(TAG_ERROR)) {
                    errors = responseObj.getString(TAG_ERROR);
                    break;
                }
                String error = HttpHelper.getError(responseObj);
                if (!error.isEmpty()) {
                    errors = error;
                    break;
                }
                // Recorded only after both error checks pass.
                synced.add(sync.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errors = e.getMessage();
        } finally {
            // Runs even when parsing throws, so records posted before the failure are still
            // deleted and not sent again.
            for (Long id: synced) {
                AbiApplication.db.syncDAO().delete(AbiApplication.db.syncDAO().getByExample(id));
            }
        }
        return errors;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // result is empty when every record was sent, otherwise the first error met.
        callback.onBackgroundSyncFinish(result);
    }

    public interface OnSyncDataFinishCallback {
        public void onBackgroundSyncFinish(String result);
    }
}
