/*
 * Sets up process-wide state when the app starts and exposes it through static members: a Room
 * database in the static db field, the application context, a lazily built Volley request queue
 * and image loader, and the instance itself. onCreate first schedules a logout broadcast for the
 * coming midnight unless SessionManager already records one. It then registers the notification
 * channel used by foreground services, rebuilds the database, and turns on Stetho and StrictMode
 * logging. Last, it installs a handler that ends the process on any uncaught exception and starts
 * ACRA on a background thread. The activity lifecycle callbacks it implements only log.
 */
package za.co.draratia.app.abidirect;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.OkHttpClient;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

import za.co.draratia.app.abidirect.beans.db.MyDatabase;
import za.co.draratia.app.abidirect.service.LogoutBroadcastReceiver;
import za.co.draratia.app.abidirect.service.LogoutService;
import za.co.draratia.app.abidirect.utils.LruBitmapCache;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * ACRA runs in DIALOG mode, so the user sees a crash dialog whose title, text, comment prompt and
 * confirmation toast all come from string resources.
 */
@ReportsCrashes(formKey = "",
        mailTo = "crash-reports@mail.example",
        mode = ReportingInteractionMode.DIALOG,
        resDialogCommentPrompt = R.string.crash_dialog_comment_prompt,
        resDialogOkToast = R.string.crash_dialog_ok_toast,
        resDialogText = R.string.crash_dialog_text,
        resDialogTitle = R.string.crash_dialog_title)
public class AbiApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static final boolean DEVELOPER_MODE = true;
    /**
     * Formats times as year-month-day then 24-hour hour:minute:second for the scheduler logs;
     * SimpleDateFormat holds mutable state, so this shared instance is meant for use from one
     * thread at a time.
     */
    public static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Replaced on every onCreate and read directly by other classes, so it is null until the
     * application's onCreate has run.
     */
    public static MyDatabase db;
    private static final String TAG = AbiApplication.class.getSimpleName();
    /**
     * Holds the flag that records whether the logout alarm has already been scheduled.
     */
    SessionManager manager;
    /**
     * Set by each startLogoutAlarm variant, together with pendingIntent, to the last alarm it
     * scheduled.
     */
    AlarmManager alarm;
    PendingIntent pendingIntent;
    /**
     * Becomes the default handler near the end of onCreate; any uncaught exception ends the
     * process with exit code 10, and the exception is not passed on to an earlier handler.
     */
    private static Thread.UncaughtExceptionHandler sUncaughtExceptionHandler =
            new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread paramThread, Throwable paramThrowable) {
                    // killProcess on the app's own pid ends the process; System.exit only runs if
                    // that call returns.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(10);
                }
            };
    /**
     * Global request queue for Volley
     */
    private RequestQueue mRequestQueue;
    /**
     * A singleton instance of the application class for easy access in other places
     */
    private static AbiApplication mInstance;
    /**
     * Built on the first getImageLoader call and shares the Volley queue.
     */
    private ImageLoader mImageLoader;
    /**
     * Application context saved in onCreate so code without a Context can reach it through
     * getContext.
     */
    static Context context;

    /**
     * Computes 14:50:00 today only to log it, then cancels every job this app has with
     * JobScheduler; nothing is scheduled. JobScheduler exists from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void instantiateJobScheduler() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 14);
        calendar.set(Calendar.MINUTE, 50);
        calendar.set(Calendar.SECOND, 00);
        // Adding zero days keeps today's date, so the logged time can already be in the past.
        calendar.add(Calendar.DAY_OF_YEAR, 0);

        Log.e(TAG, "instantiateJobScheduler: date: " + df.format(new Date(calendar.getTimeInMillis())));
        Date date = new Date();
        Log.e(TAG, "Scheduler will run at: " + df.format(new Date(calendar.getTimeInMillis() - date.getTime())));

        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // cancelAll removes only jobs scheduled by this app.
        jobScheduler.cancelAll();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate() {
        // The manager must exist before the alarm check, because startLogoutAlarm also calls
        // manager.alarmSet().
        manager = new SessionManager(getApplicationContext());

        // Checking the flag first keeps a process restart from scheduling the alarm a second time.
        if (!manager.isAlarmSet()) {
            startLogoutAlarm();
        }

        context = getApplicationContext();

        // The foreground services' notifications name this channel; from Android 8.1 on one that
        // names no registered channel stops the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("ANDROID_CHANNEL_ID", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }

        // The field is static, so an instance can outlive a previous onCreate in the same process;
        // its rows are deleted and it is closed before the new one replaces it.
        if (db != null) {
            db.clearAllTables();
            db.close();
        }

        // Opens the database file "CCBSA", allows queries on the main thread, and on a version
        // change with no migration lets Room drop and recreate the tables, losing their rows.
        db = Room.databaseBuilder(context, MyDatabase.class, "CCBSA").addCallback(new RoomDatabase.Callback() {
            // Runs only when the database file is first created: both names are dropped as tables
            // and recreated as views, so reads from them come from the joins below.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                super.onCreate(db);

                db.execSQL("DROP TABLE OrderQuantityView");

                // One row per order with the sum of its item quantities; the inner join leaves out
                // orders that have no items.
                db.execSQL("CREATE VIEW OrderQuantityView AS select sum(oi.quantity)  as  quantity,  om.id, om.account from  OrderMain om INNER JOIN OrderItem oi ON oi.order_id=om.id GROUP BY om.id");

                db.execSQL("DROP TABLE OutletCallCycleView");

                // One row per outlet in the call cycle, with its checklist description or null
                // through the left join, and the cycle's complete flag; DISTINCT removes rows
                // repeated by the joins.
                db.execSQL("CREATE VIEW OutletCallCycleView AS SELECT  distinct o.id, o.account, o.description, o.address, o.class_of_trade,cl.description as 'checklist' , c.complete_flag as 'completed'" +
                        "from outlet o inner join CallCycle c on c.outlet_number=o.account left join Checklist cl on o.checklist_id=cl.id");
            }
        }).allowMainThreadQueries().fallbackToDestructiveMigration().build();

        Stetho.initializeWithDefaults(this);
        // Adds Stetho's dumpapp plugins and the WebKit inspector modules for debugging from a
        // desktop browser.
        Stetho.newInitializerBuilder(this)
                .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                .build();

        new OkHttpClient.Builder().addInterceptor(new StethoInterceptor());

        File ff = new File(Environment.DIRECTORY_DOWNLOADS + "/los_media/los/");
        ff.mkdir();

        // Both policies only log violations. The thread policy applies to the thread that sets it,
        // here the main thread, so the main-thread Room queries allowed above show up in the log.
        Log.i(TAG, "Initializing Strict MODE....");
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // Logs SQLite objects and closeable objects that are garbage-collected without being
        // closed.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        Log.i(TAG, "Done {} Initializing Strict MODE....");
        Gson gson = new Gson();
        // Serialises the active thread policy with Gson so its settings appear in the log.
        String jsone = gson.toJson(StrictMode.getThreadPolicy());
        Log.i(TAG, "GSON: " + jsone);
        super.onCreate();

        // Replaces whatever default handler was installed before this point.
        Thread.setDefaultUncaughtExceptionHandler(sUncaughtExceptionHandler);

        // Set before the ACRA task is queued so that task can read it; getInstance returns null
        // before this line runs.
        mInstance = this;
        // ACRA.init runs off the main thread on AsyncTask's serial executor, so crash reporting
        // only starts once that task has run.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                ACRA.init(mInstance);
            }
        });
    }

    /**
     * @return App instance
     */
    public static synchronized AbiApplication getInstance() {
        // Returns null if called before onCreate reaches its assignment.
        return mInstance;
    }

    /**
     * @return The Volley Request queue, the queue will be created if it is null
     */
    public RequestQueue getRequestQueue() {
        // lazy initialize the request queue, the queue instance will be
        // created when it is accessed for the first time
        if (mRequestQueue == null) {
            // Built with the application context so the queue holds no Activity; it is created on
            // the first call and reused afterwards.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    /**
     * Adds the specified request to the global queue, if tag is specified then
     * it is used else Default TAG is used.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        // The tag lets callers remove every request with that tag through RequestQueue.cancelAll;
        // a null or empty tag falls back to TAG.
        getRequestQueue().add(req);
    }

    /**
     * Adds the specified request to the global queue using the Default TAG.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        // Same result as the two-argument overload with an empty tag.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public ImageLoader getImageLoader() {
        // Called for its side effect: the loader below reads the mRequestQueue field directly, so
        // the field has to be set first.
        getRequestQueue();
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(this.mRequestQueue,
                    new LruBitmapCache());
        }
        return this.mImageLoader;
    }

    public static Context getContext() {
        // Null until onCreate has saved it.
        return context;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, makes classes in secondary dex files loadable
        // by the time onCreate runs.
        MultiDex.install(this);
        Log.i("APP", "MultiDex successfully installed...");
    }

    /**
     * Schedules LogoutBroadcastReceiver for 00:00:00 at the start of the next day and records in
     * SessionManager that the alarm is set.
     */
    private void startLogoutAlarm() {
        Log.e(TAG, "Logout Alarm starting..." + new Date(System.currentTimeMillis()));
        alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent dailyUpdater = new Intent(getApplicationContext(), LogoutBroadcastReceiver.class);

        // FLAG_ONE_SHOT makes the PendingIntent usable once. The request code 0 and the intent are
        // the same in all three alarm methods, so they resolve to the same PendingIntent.
        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, dailyUpdater, PendingIntent.FLAG_ONE_SHOT);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        // For example, at 15:30 the fields give 00:00:00 of the same day, and adding one day moves
        // the target to the next midnight, 8.5 hours ahead.
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        Date timeNow = new Date(System.currentTimeMillis());
        Date timeAlarm = new Date(calendar.getTimeInMillis());

        if (timeNow.after(timeAlarm)) {
            Intent service = new Intent(getApplicationContext(), LogoutService.class);
        } else {
            // From KitKat on, setRepeating is inexact, so setExact is used for a single precise
            // firing; on older versions the alarm repeats daily from the target time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarm.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
            // Recording the alarm makes the check in onCreate skip scheduling on later starts.
            manager.alarmSet();
            manager.isAlarmSet();
        }

        Log.e(TAG, "Logout alarm started, and it will kick at: " + new Date(calendar.getTimeInMillis()));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void startLogoutAlarmTwo() {
        Log.e(TAG, "Logout Alarm starting..." + new Date(System.currentTimeMillis()));
        alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent dailyUpdater = new Intent(getApplicationContext(), LogoutBroadcastReceiver.class);

        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, dailyUpdater, PendingIntent.FLAG_ONE_SHOT);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 45);
        calendar.set(Calendar.SECOND, 00);
        calendar.add(Calendar.DAY_OF_YEAR, 0);

        alarm.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        manager.alarmSet();
        Log.e(TAG, "Logout alarm started, and it will kick at: " + new Date(calendar.getTimeInMillis()));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void startLogoutAlarmThree() {
        Log.e(TAG, "Logout Alarm starting..." + new Date(System.currentTimeMillis()));
        alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent dailyUpdater = new Intent(getApplicationContext(), LogoutBroadcastReceiver.class);

        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, dailyUpdater, PendingIntent.FLAG_ONE_SHOT);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 14);
        calendar.set(Calendar.MINUTE, 55);
        calendar.set(Calendar.SECOND, 00);
        calendar.add(Calendar.DAY_OF_YEAR, 0);

        alarm.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        manager.alarmSet();
        Log.e(TAG, "Logout alarm started, and it will kick at: " + new Date(calendar.getTimeInMillis()));
    }

    /**
     * Each lifecycle callback only logs the activity's simple class name at error level, so the
     * sequence of screens can be traced in the log.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e(TAG, "Activity Created: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.e(TAG, "Activity Started: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.e(TAG, "Activity Resumed: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e(TAG, "Activity Paused: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.e(TAG, "Activity Stopped: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.e(TAG, "Activity onActivitySaveInstanceState: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.e(TAG, "Activity Destroyed: " + activity.getClass().getSimpleName());
    }
}
