/*
 * Runs an IntentService that, on Android 8.0 and up, moves itself to the foreground with an "App
 * Update" notification; it does nothing else with the intent. The nested OldDbHelper opens an
 * SQLite database by the name and version it is given. Its getAll method reads every row of that
 * database's sync table into Sync beans, using cursorToSync for each row.
 */
package za.co.draratia.app.abidirect;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Sync;

public class UpdateService extends IntentService {
    public static final String PARAM_IN_OLD_DB = "old_db";
    public static final String PARAM_IN_OLD_DB_VERSION = "version";

    public UpdateService() {
        // IntentService uses this name for its worker thread.
        super("UpdateService");
    }

    @Override
    @SuppressLint("NewApi")
    protected void onHandleIntent(Intent intent) {
        Log.i("SyncService", "Just started");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Id from the clock, from 1 to 10000; a time ending in 123456 ms gives 3457.
            int NOTIFICATION_ID = (int) (System.currentTimeMillis() % 10000) + 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Uses the channel id that AbiApplication registers at startup.
                Notification notification = new Notification.Builder(this, "ANDROID_CHANNEL_ID")
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText("App Update")
                        .setAutoCancel(true)
                        .build();

                // startForeground rejects an id of 0; the +1 in the id formula keeps the id at 1
                // or more.
                startForeground(NOTIFICATION_ID, notification);
            }
        }
    }

    /**
     * An inner, non-static class, so it can call the enclosing service's getString and
     * startForeground.
     */
    private class OldDbHelper extends SQLiteOpenHelper {

        public OldDbHelper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        protected static final String KEY_ACCOUNT = "account";
        protected static final String KEY_TIMESTAMP = "timestamp";
        protected static final String KEY_ID = "_id";
        protected static final String KEY_JSON = "json";
        protected static final String KEY_METHOD = "method";
        protected static final String SYNC_TABLE = "sync";

        /**
         * Projection used by getAll; cursorToSync finds each column by name, so the order of this
         * array does not matter.
         */
        protected final String[] allColumns = {KEY_ID, KEY_TIMESTAMP, KEY_JSON, KEY_ACCOUNT, KEY_METHOD};

        @Override
        public void onCreate(SQLiteDatabase db) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder builder = new Notification.Builder(getApplicationContext(), "CCBSA_CHANNEL_ID")
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText("Updating")
                        .setAutoCancel(true);
                // build your Notification
                Notification notification = builder.build();
                // Start FOREGROUND
                startForeground(1, notification);
            }
        }

        @SuppressWarnings("unused")
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }


        @SuppressLint("NewApi")
        public List<Sync> getAll(SQLiteDatabase db) {
            List<Sync> syncs = new ArrayList<>();
            Cursor cursor = db.query(SYNC_TABLE, allColumns, null, null,
                    null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Sync sync = cursorToSync(cursor);
                syncs.add(sync);
                cursor.moveToNext();
            }
            cursor.close();
            return syncs;
        }

        /**
         * Reads the row at the cursor's current position; the id, timestamp and account columns
         * are read as longs, json and method as strings.
         */
        protected Sync cursorToSync(Cursor cursor) {
            Sync sync = new Sync();
            sync.setId(cursor.getLong(cursor.getColumnIndex(KEY_ID)));
            sync.setTimestamp(cursor.getLong(cursor.getColumnIndex(KEY_TIMESTAMP)));
            sync.setJson(cursor.getString(cursor.getColumnIndex(KEY_JSON)));
            sync.setAccount(cursor.getLong(cursor.getColumnIndex(KEY_ACCOUNT)));
            sync.setMethod(cursor.getString(cursor.getColumnIndex(KEY_METHOD)));
            return sync;
        }
    }
}
