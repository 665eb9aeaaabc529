/*
 * Runs the sign-in screen. It reads an employee number and password, checks for a network, and
 * passes hashed credentials to LoginTask. LoginTask reports to onLoginFinish, which either moves
 * straight on, refetches data, or shows update, password or error dialogs. On a refetch, fetchData
 * clears local tables and starts ProductExclusionsService and FetchDataTask side by side; their
 * results arrive separately through the onComplete receiver and onFetchFinish, and the shared
 * isFinished flag lets the second arrival call nextPage. The static progressDialog is replaced
 * during this flow and shown or dismissed by sending 1 or 0 to handler, while onCreate also
 * subscribes to messaging topics, requests runtime permissions and sets up the views.
 */
package za.co.draratia.app.abidirect.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.UpdateService;
import za.co.draratia.app.abidirect.beans.db.DBUtil;
import za.co.draratia.app.abidirect.fcm.NotificationService;
import za.co.draratia.app.abidirect.service.LogoutBroadcastReceiver;
import za.co.draratia.app.abidirect.service.LogoutService;
import za.co.draratia.app.abidirect.service.ProductExclusionsService;
import za.co.draratia.app.abidirect.tasks.FetchDataTask;
import za.co.draratia.app.abidirect.tasks.IntuneNotInstalledTask;
import za.co.draratia.app.abidirect.tasks.LoginTask;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextValidator;
import za.co.draratia.app.abidirect.utils.ToastUtil;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

/**
 * Implements the three task callbacks so LoginTask, FetchDataTask and IntuneNotInstalledTask
 * report their outcome back to this activity; onClick serves the two buttons wired in init.
 */
public class LoginActivity extends Activity implements View.OnClickListener, FetchDataTask.OnFetchDataFinishCallback,
        LoginTask.OnLoginFinishCallback,
        IntuneNotInstalledTask.OnIntuneFinishCallback {
    // UI elements
    private EditText mEmpNum;
    private EditText mPassword;

    /**
     * startLogoutAlarm assigns both alarm and pendingIntent on each call, so they hold whatever
     * that call scheduled most recently.
     */
    AlarmManager alarm;
    PendingIntent pendingIntent;
    String TAG = "LoginActivity";
    /**
     * login puts this value in front of the raw password before SHA-256 hashing, so changing it
     * changes every hash sent with a login.
     */
    private String PWD_SALT = "PWD_SALT_PLACEHOLDER";
    private static final String VODATEST_MODE = "PILOT MODE";
    private static final String DEVELOPMENT_MODE = "DEVELOPMENT MODE";
    private static final String TESTING_MODE = "TESTING MODE";
    private static final String CONNECTION_LOST_MSG = "Connection lost. Please try again.";
    private static final String NETWORK_CONNECTION_ERROR_TITLE = "No network connection";
    private static final String NETWORK_CONNNECTION_ERROR_MSG = "Network connnection is required. Please try again.";
    private static final String VALIDATION_ERROR_MSG = "Please fill in all the fields.";
    public static final String ARG_EMP_NUM = "empNum";

    /**
     * Static, so it outlives one activity instance; fetchData and onFetchFinish each put a new
     * dialog here, and the handler and the receiver act on whichever dialog is stored at the
     * moment they run.
     */
    public static ProgressDialog progressDialog;

    // Shows (1) or dismisses (0) the progress dialog
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    progressDialog.show();
                    break;
                case 0:
                    progressDialog.dismiss();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Holds the what-value for toggleDialog; callers set it just before running toggleDialog, e.g.
     * 1 to show and 0 to dismiss.
     */
    int message = 0;
    /**
     * Callers invoke run() directly rather than start(), so the message is sent at once on the
     * calling thread and the same Thread object can serve every toggle.
     */
    Thread toggleDialog = new Thread() {
        public void run() {
            handler.sendEmptyMessage(message);
        }
    };

    /**
     * Whichever of onComplete and onFetchFinish finishes first sets this to true, so the one that
     * finishes second knows both parts are done and can move on.
     */
    boolean isFinished = false;

    /**
     * Registered by fetchData for the exclusions service action. On success it stores the
     * exclusions flag in SessionManager and either proceeds or waits for the data fetch; on
     * failure it shows the error text, dismisses the dialog and does not navigate.
     */
    public BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            Log.e(TAG, "Product Exclusions broadcast received");
            // The broadcast must carry a "message" extra: an empty string means the exclusions
            // were fetched, and any other text is the error shown in the toast below.
            if (intent.getExtras().getString("message").equals("")) { //If the request is successful - exclutions fetched
                exclusionsFetched = true;
                SessionManager manager = new SessionManager(getApplicationContext());
                manager.setExclutionsSet(true);
                if ("za.co.draratia.ProductExclutionService".equals(intent.getAction())) {
                    // Example: if FetchDataTask already finished, isFinished is true, so the
                    // dialog is dismissed and nextPage runs here; otherwise the flag is set and
                    // onFetchFinish does the navigation later.
                    if (isFinished) {
                        message = 0;
                        toggleDialog.run();
                        nextPage();
                    } else {
                        Log.e(TAG, "Not finished broadcast");
                        isFinished = true;
                    }
                }
            } else {
                exclusionsFetched = false;
                SessionManager manager = new SessionManager(getApplicationContext());
                manager.setExclutionsSet(false);
                ToastUtil.errorToast(getApplicationContext(), intent.getExtras().getString("message"));
                message = 0;
                toggleDialog.run();
            }
        }
    };

    /**
     * Disables the NotificationService component, looked up by its class name string;
     * DONT_KILL_APP keeps the app process running while the component state changes.
     */
    void turnOffNotificationListener() {
        PackageManager pm = getActivity().getPackageManager();
        ComponentName componentName = new ComponentName(getActivity().getPackageName(), "za.co.draratia.app.abidirect.fcm.NotificationService");
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this has to stay ahead of
        // the layout choice below.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // Remove notification bar
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Lollipop and later get the constraint layout; both layouts must define every view ID
        // looked up in this class, or findViewById returns null and later calls fail.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            setContentView(R.layout.constraint_login);
        }else {
            setContentView(R.layout.activity_login);
        }

        Log.e(TAG, "DB PATH: " + getDatabasePath("CCBSA").getAbsolutePath());

        checkNotificationAccess();
        try {

            // Each topic is subscribed separately; any exception is caught below and only logged,
            // so onCreate goes on even if messaging setup fails.
            FirebaseMessaging.getInstance().subscribeToTopic("all");
            FirebaseMessaging.getInstance().subscribeToTopic("301");
            FirebaseMessaging.getInstance().subscribeToTopic("201");
            FirebaseMessaging.getInstance().subscribeToTopic("202");
            FirebaseMessaging.getInstance().subscribeToTopic("200");
            FirebaseMessaging.getInstance().subscribeToTopic("051");
            FirebaseMessaging.getInstance().subscribeToTopic("050");

            FirebaseMessaging.getInstance().subscribeToTopic("8129");
            FirebaseMessaging.getInstance().subscribeToTopic("8127");
            FirebaseMessaging.getInstance().subscribeToTopic("8132");
            FirebaseMessaging.getInstance().subscribeToTopic("8166");
            FirebaseMessaging.getInstance().subscribeToTopic("8131");
            FirebaseMessaging.getInstance().subscribeToTopic("8165");
            FirebaseMessaging.getInstance().subscribeToTopic("8141");
            FirebaseMessaging.getInstance().subscribeToTopic("8140");
            FirebaseMessaging.getInstance().subscribeToTopic("8170");
            FirebaseMessaging.getInstance().subscribeToTopic("8139");
            FirebaseMessaging.getInstance().subscribeToTopic("8168");
            FirebaseMessaging.getInstance().subscribeToTopic("8138");
            FirebaseMessaging.getInstance().subscribeToTopic("8146");
            FirebaseMessaging.getInstance().subscribeToTopic("8148");
            FirebaseMessaging.getInstance().subscribeToTopic("8143");
            FirebaseMessaging.getInstance().subscribeToTopic("8144");
        } catch (Exception e) {
           Log.e(e.getClass().getName(), e.getMessage(), e.getCause());
        }

        // These request codes tell apart the three permission requests made below.
        int REQUEST_EXTERNAL_STORAGE = 1;
        int REQUEST_CAMERA = 2;
        int REQUEST_INSTALL_PACKAGES = 3;
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA
        };

        String[] CAMERA_PERMISSION = {
                Manifest.permission.CAMERA
        };

        String[] INSTALL_PERMISSION = {
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
        };

        // Only READ_EXTERNAL_STORAGE is checked as the gate for the whole storage, location and
        // camera bundle; if it is granted, the location permissions are not requested here.
        int storagePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int installPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES);

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    CAMERA_PERMISSION,
                    REQUEST_CAMERA
            );
        }
        if (installPermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    INSTALL_PERMISSION,
                    REQUEST_INSTALL_PACKAGES
            );
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // mPassword is looked up here and mEmpNum in init; both must be bound before login can run
        // from the button or from the keyboard Done action.
        mPassword = findViewById(R.id.et_password);
        init();
        TextView txtVersion;
        this.setTitle("Login");
        txtVersion = findViewById(R.id.login_app_version);
        String versionName;
        // If the package lookup fails, versionName becomes empty and the label reads "version: ";
        // in pilot mode "_pilot" is appended, so a version named X shows as "version: X_pilot".
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (Globals.APPLICATION_DEBUG_MODE == Globals.DEBUG_MODE.PILOT) {
                versionName += "_pilot";
            }
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        txtVersion.setText(String.format("version: %s", versionName));

        TextView txtDebugMode;
        txtDebugMode = findViewById(R.id.login_dev_indicator);

        // The indicator is shown only for these three modes; in any other mode it keeps the
        // visibility set in the layout.
        if (Globals.APPLICATION_DEBUG_MODE == Globals.DEBUG_MODE.DEVELOPMENT) {
            txtDebugMode.setText(DEVELOPMENT_MODE);
            txtDebugMode.setVisibility(View.VISIBLE);
        } else if (Globals.APPLICATION_DEBUG_MODE == Globals.DEBUG_MODE.TESTING) {
            txtDebugMode.setText(TESTING_MODE);
            txtDebugMode.setVisibility(View.VISIBLE);
        } else if (Globals.APPLICATION_DEBUG_MODE == Globals.DEBUG_MODE.PILOT) {
            txtDebugMode.setText(VODATEST_MODE);
            txtDebugMode.setVisibility(View.VISIBLE);
        }

        // When an existing task brings this activity to the front, this instance is finished;
        // finish() does not return early, so the rest of onCreate still runs.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
        }

        // startLogoutAlarm uses this field. exclusionsFetched starts from the stored flag, so a
        // second login by the same user on the same day can skip the data fetch.
        manager = new SessionManager(getApplicationContext());
        exclusionsFetched = manager.getExclusionSet();
    }

    private void init() {
        mEmpNum = findViewById(R.id.et_emp_num);
        mEmpNum.addTextChangedListener(new TextValidator(mEmpNum) {
            @Override
            public void validate(EditText field, String text) {
                Validation.hasText(field, "");
            }
        });

        mEmpNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action starts a login; returning false for any other action leaves
                // it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    handled = true;
                }
                return handled;
            }
        });

        findViewById(R.id.btn_forgot_password_link).setOnClickListener(this);
        findViewById(R.id.btn_sign_in).setOnClickListener(this);
    }

    /**
     * The empty body makes the back key do nothing, so the user cannot leave the login screen with
     * it.
     */
    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {
        // Suppress back button
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forgot_password_link:
                startActivity(new Intent(LoginActivity.this, SubmitEmployeeNumberActivity.class));
                break;
            case R.id.btn_sign_in:
                login();
                break;
            default:
                break;
        }
    }

    private void startNotificationServices() {
        final Context ctx = this.getActivity().getApplicationContext();
        Intent sync = new Intent(ctx, NotificationService.class);
        ctx.bindService(sync, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Log.i(TAG, "Notification Service connected...");
                Intent sync = new Intent(ctx, NotificationService.class);
                ctx.startService(sync);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.i(TAG, "SErvice disconnected...");
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Reads the secure setting that lists the enabled notification listeners; if the setting is
     * null, contains throws and the catch below only logs it.
     */
    void checkNotificationAccess() {
        ComponentName cnNLService = new ComponentName(getActivity().getApplicationContext(), NotificationService.class);
        String enabledNotificationListeners = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(), "enabled_notification_listeners");
        try {
            // The match is on package name alone, so any enabled listener from this package counts
            // as access granted.
            if (enabledNotificationListeners.contains(cnNLService.getPackageName())) {
                //Notification access is granted, so disable the listener component
                turnOffNotificationListener();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception caught but not thrown");
            Log.e(ex.getClass().getName(), ex.getMessage(), ex.getCause());
        }
    }

    /**
     * Request code 1 is the result of the settings screen opened by showNotificationDialog. Only
     * when both fine and coarse location are missing does it ask for a wider permission set under
     * code 101.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "Cant start location updates due to permissions..." + "\n" + new Date().toString());
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE}, 101);
            }
        }
    }

    /**
     * The dialog cannot be cancelled; its OK button opens the notification listener settings with
     * request code 1, which onActivityResult handles on return.
     */
    void showNotificationDialog() {
        AlertDialog.Builder diag = new AlertDialog.Builder(getActivity());
        diag.setTitle("Notification Access");
        diag.setCancelable(false); // User must interact with dialog before any other action can be taken
        diag.setMessage("This application requires access to notifications. Please enable to continue");
        diag.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Navigate to notification access settings
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });
        diag.show();
    }

    /**
     * An empty result means the data loaded, null is reported as a lost connection, and any other
     * text is shown as the error. On success it starts UpdateService and then uses the isFinished
     * handshake with the exclusions receiver.
     */
    @Override
    public void onFetchFinish(String result) {
        if (result != null && result.isEmpty()) {

            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("old_db", "abi41.db");
            intent.putExtra("version", 9);

            // Android O and later use startForegroundService; older versions use startService with
            // the same intent.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                startForegroundService(intent);
            else
                startService(intent);


            // Example: if the exclusions broadcast already arrived with success, both flags are
            // true and the app moves on now. If the exclusions failed, that receiver never set
            // isFinished, so this branch sets it instead.
            if (isFinished && exclusionsFetched) { //If the exclutions broadcast has finished then continue
                // This dismisses the dialog created in fetchData, since the replacement below is
                // not built yet.
                progressDialog.dismiss();
                nextPage();
            } else {
                Log.e(TAG, "Not finished login");
                isFinished = true;
            }

        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(result == null ? CONNECTION_LOST_MSG : result);
            dialog.setPositiveButton("Ok", null);
            dialog.show();
        }
        // A new dialog replaces the static field on every call, error branch included, so later
        // toggles from the receiver act on this instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Fetching Product Exclusions");
        progressDialog.setMessage("Fetching and loading the product exclusions. This may take a while. Please wait...");
        progressDialog.setCancelable(false); //User can't cancel the action
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMax(100);
        progressDialog.setProgress(1);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(100);

        // Shown only while the data is in and the exclusions are still on their way; their
        // broadcast dismisses it.
        if (isFinished && !exclusionsFetched) {
            message = 1;
            toggleDialog.run();
        }
    }


    /**
     * The order matters. Tables and the exclusions flag are cleared first, and the receiver is
     * registered before the service starts so its broadcast is not missed. After that the
     * exclusions service and FetchDataTask run side by side.
     */
    private void fetchData() {
        DBUtil.clearDB();
        AbiApplication.db.productExclusionGroupsDAO().deleteAll();
        SessionManager manager = new SessionManager(getApplicationContext());
        manager.setExclutionsSet(false);

        registerReceiver(onComplete, new IntentFilter("za.co.draratia.ProductExclutionService"));
        // The exclusions reply can come before the data; its steps move this dialog until
        // onFetchFinish sets up the one that is shown.
        progressDialog = new ProgressDialog(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this.getApplicationContext(), ProductExclusionsService.class));
        } else {
            startService(new Intent(this.getApplicationContext(), ProductExclusionsService.class));
        }

        // Outlet and schedule state kept by SessionManager is reset before new data is loaded.
        manager.exitOutlet();
        manager.clearScheduleHistory();

        FetchDataTask fetchData = new FetchDataTask(getActivity(), this);
        fetchData.execute();
    }

    private HttpURLConnection getConnection(URL url) throws IOException, ProtocolException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        return conn;
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters. If the digest
     * or the encoding lookup throws, or the password is null, the stack trace is printed and an
     * empty string is returned.
     */
    public String sha256Password(String password) {
        StringBuffer hexString = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(password.getBytes("UTF-8"));

            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                // Integer.toHexString drops leading zeros, so a byte of 0x0A gives "a" and is
                // padded to "0a"; this keeps every byte at two characters.
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hexString.toString();
    }

    /**
     * Mirrors the exclusions flag kept in SessionManager; it is set by the onComplete receiver and
     * read by onLoginFinish and onFetchFinish.
     */
    boolean exclusionsFetched = false;

    /**
     * An empty result means the login succeeded. Other text is matched against the server's fixed
     * messages, and anything unmatched is shown as an error. A null result does nothing.
     */
    @Override
    public void onLoginFinish(String result, String UPDATE_URL) {
        Log.e(TAG, "result: " + result + " - update url: " + UPDATE_URL);
        if (result != null && result.isEmpty()) {
            SessionManager manager = new SessionManager(this);
            // Same user again today with exclusions already loaded goes straight to nextPage; any
            // other case schedules the logout alarm and reloads all data. getEmployeeNr must not
            // be null here.
            if (manager.isLastLoginTimeToday() && manager.getEmployeeNr().equals(manager.getLastLoginUser())) {
                if (exclusionsFetched) {
                    nextPage();
                } else {
                    startLogoutAlarm();
                    fetchData();
                }
            } else {
                startLogoutAlarm();
                fetchData();
            }
        } else if (result != null) {
            // These branches compare the exact server wording, so a change in the message text
            // sends the result to the generic error dialog instead.
            if (result.equals("update")) {
                // The update link from LoginTask goes to DownloadActivity as the "url" extra,
                // together with an empty "message" extra.
                Intent intent = new Intent(getActivity(), DownloadActivity.class).putExtra("url", UPDATE_URL);
                intent.putExtra("message", "");
                startActivity(intent);
            } else if (result.equals("Create a new password.")) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(Globals.CREATE_PASSWORD_TITLE);
                dialog.setMessage(result);
                dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri downloadUri = Uri.parse(Globals.CREATE_PASSWORD_LINK);
                        intent.setData(downloadUri);
                        startActivity(intent);
                        // The login screen is finished after the browser opens, so the user comes
                        // back to a fresh launch.
                        LoginActivity.this.finish();
                    }
                });
                dialog.show();
            } else if (result.equals("Password expired.")) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(result);
                dialog.setMessage("\n" + Globals.PASSWORD_EXPIRY_DATE + "\n");
                dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri downloadUri = Uri.parse(Globals.PW_LINK);
                        intent.setData(downloadUri);
                        startActivity(intent);
                        LoginActivity.this.finish();
                    }
                });
                dialog.show();
            } else if (result.contains("InTune")) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("Error");
                dialog.setMessage(result);
                dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On OK, IntuneNotInstalledTask is sent the employee number currently
                        // typed; onIntuneFinish ignores whatever that task returns.
                        intuneTaskSubmit(mEmpNum.getText().toString());
                    }
                });
                dialog.show();
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("Error");
                dialog.setMessage(result);
                dialog.setPositiveButton(android.R.string.ok, null);
                dialog.show();
            }
        }
    }

    public void intuneTaskSubmit(String empNumber) {
        IntuneNotInstalledTask intuneTask = new IntuneNotInstalledTask(this, this);
        intuneTask.execute(empNumber);
    }

    @Override
    public void onIntuneFinish(String result) {

    }

    private void deleteAll() {
        AbiApplication.db.clearAllTables();
    }

    /**
     * Only the employee number is checked, so an empty password still passes and gets hashed.
     */
    private boolean isDataValid() {
        return Validation.hasText(mEmpNum, "");
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * beginSession runs first. A completed session goes to VehicleRegistrationActivity when the
     * vehicle registration indicator is 1 and to MainActivity otherwise, and an incomplete one
     * goes to CrmNewActivity. The login activity itself is not finished.
     */
    @SuppressLint("NewApi")
    private void nextPage() {
        Intent intent;
        SessionManager manager = new SessionManager(this);
        manager.beginSession();
        if (manager.isSessionCompleted()) {
            if (manager.getSessionInfo().getVehicleRegistrationIndicator() == 1)
                intent = new Intent(this, VehicleRegistrationActivity.class);
            else
                intent = new Intent(this, MainActivity.class);
        } else
            intent = new Intent(this, CrmNewActivity.class);
        startActivity(intent);
    }

    private int checkTable() {
        SQLiteDatabase checkDB = null;

        try {
            String myPath = getApplicationInfo().dataDir + "/databases/" + "CCBSA";
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            Log.d("", "Database Not Exists");
        }
        String myQuery = "SELECT count(*) FROM sqlite_master WHERE type= ? AND name= ?";
        Cursor cursor = checkDB.rawQuery(myQuery, new String[]{"table", "HplIndicator"});
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
            count = cursor.getInt(0);
            cursor.close();
        } else {
            cursor.close();
        }
        return count;
    }

    /**
     * Hides the keyboard, checks the fields, then checks for a connected active network before it
     * starts LoginTask; without a network it shows a dialog and sends nothing.
     */
    private void login() {
        Utils.hideSoftKeyboard(mPassword);
        if (isDataValid()) {
            ConnectivityManager connectionMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                String password = mPassword.getText().toString();
                String username = mEmpNum.getText().toString();
                LoginTask loginTask = new LoginTask(this, this);
                // LoginTask gets three values in this order: the raw employee number, the MD5 of
                // the password, and the SHA-256 of the salt followed by the password.
                loginTask.execute(username, Utils.MD5(password), sha256Password(PWD_SALT + password));
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(NETWORK_CONNECTION_ERROR_TITLE);
                dialog.setMessage(NETWORK_CONNNECTION_ERROR_MSG);
                dialog.setPositiveButton(android.R.string.ok, null);
                dialog.show();
            }
        } else {
            Toast.makeText(this, VALIDATION_ERROR_MSG, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set in onCreate; startLogoutAlarm calls it without a null check, so it depends on onCreate
     * having run first.
     */
    SessionManager manager;

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Schedules the logout broadcast for the next local midnight. Example: a call at 14:30 on day
     * D targets D+1 at 00:00:00. The toast shows that target time.
     */
    private void startLogoutAlarm() {
        alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent logout = new Intent(getApplicationContext(), LogoutBroadcastReceiver.class);
        // FLAG_ONE_SHOT lets the pending intent fire once, and request code 0 with the same intent
        // means each call refers to the same broadcast.
        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, logout, PendingIntent.FLAG_ONE_SHOT);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Milliseconds are not reset, so the target lands up to 999 ms after midnight, keeping the
        // milliseconds value of the current time.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date currTime = new Date(System.currentTimeMillis());
        Date alarmTime = new Date(cal.getTimeInMillis());

        // The target is the next midnight, so the current time is normally before it and this
        // scheduling branch is taken.
        if (!currTime.after(alarmTime)) {
            // KitKat and later get a one-time exact alarm; older versions get a daily repeating
            // alarm starting at the same time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
            } else {
                alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
            // Records in SessionManager that the logout alarm has been scheduled.
            manager.alarmSet();
            manager.isAlarmSet();
        } else {
            Intent service = new Intent(getApplicationContext(), LogoutService.class);
        }

        Toast.makeText(this, "App will auto logout at : " + new Date(cal.getTimeInMillis()), Toast.LENGTH_LONG).show();
    }
}
