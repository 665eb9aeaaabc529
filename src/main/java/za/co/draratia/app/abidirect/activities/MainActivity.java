/*
 * Drives the home screen: a navigation drawer, a row of buttons that open other activities, a
 * search box, and the upload of offline records stored as Sync rows in the local database. Upload
 * runs as a chain: sync() loads pending rows into mSyncData and posts the first one through the
 * shared Volley queue. The success listener then deletes that row and calls sync() again until
 * nothing is left. Drawer position 1 refreshes the call cycle through FetchDataTask and starts
 * ProductExclusionsService at the same time; onFetchFinish and the onComplete receiver share the
 * message and isFinished fields to show and dismiss one progress dialog through the handler.
 * Logout is always confirmed by a dialog, and it first tries a final upload when rows are pending.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.fragments.CallCycleFragment;
import za.co.draratia.app.abidirect.service.ProductExclusionsService;
import za.co.draratia.app.abidirect.tasks.FetchDataTask;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.ToastUtil;
import za.co.draratia.app.abidirect.utils.Utils;

/***
 *
 * Main functionality is to sync offline orders and navigate to specific areas in the application
 *
 */

public class MainActivity extends FragmentActivity implements CallCycleFragment.OnFragmentEvent, View.OnClickListener, FetchDataTask.OnFetchDataFinishCallback {

    public static final String ARG_SYNC_COUNTER = "sync_counter";
    /**
     * Intent extra key under which the typed search text is passed to EmergencyCallActivity.
     */
    public static final String ARG_SEARCH_TERM = "searchTerm";
    public static final String ARG_SEARCH = "search";
    private static final String LOGTAG = "MainActivity";
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Set through setOnBackPressedListener; onBackPressed calls it only when the back stack is
     * empty, right after showing the sign-out dialog.
     */
    protected OnBackPressedListener onBackPressedListener;
    /**
     * Text of the last sync error, paired with mHasError; both are written by the request
     * listeners, and mHasError is cleared after each accepted upload.
     */
    protected String mErrors;
    protected boolean mHasError;
    CharSequence mDrawerTitle;
    ProgressDialog progressDialog;
    private Button mSyncBtn;
    private Button mSearch;
    private Button mException;
    private Button mTarget;
    private Button mOrder;
    private TextView mSidebarNumber;
    private TextView mSidebarTitle;
    private LinearLayout mBubbleContainer;
    private TextView mBubbleText;
    private FrameLayout mFl;
    private FrameLayout mOnlineSearchFl;
    private Button mOnlineSearchBtn;
    private EditText mSearchEt;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private String[] mTools;
    private CharSequence mTitle;
    private BroadcastReceiver mNetworkStateIntentReceiver;
    /**
     * Updated from each connectivity broadcast, but only while the activity is resumed and the
     * receiver is registered.
     */
    private boolean mConnectivityAvailable = false;
    /**
     * When true, the call-cycle menu group is shown at creation and then hidden or shown with the
     * drawer state in onPrepareOptionsMenu.
     */
    private boolean mIsMenuVisible = true;
    /**
     * Set by the sync button; from then on, each sync() round that finds rows shows pDialog.
     */
    private boolean mIsProgressBarVisible = false;
    private IntentFilter mNetworkStateChangedFilter;
    /**
     * Rows the server has accepted; deleteSynced deletes every row held here from the database
     * each time it runs.
     */
    private List<Sync> mSynced;
    /**
     * Pending-row count, taken when the user confirms sign out.
     */
    private int mToSync = 0;
    private ProgressDialog pDialog;
    /**
     * The reference number of the last sync request, used to keep track of each call made
     */
    private String reqRef = "";
    private static final String METHOD_REFRESH_CALL_CYCLE = "refreshCallCycle";
    /**
     * Working queue of the upload chain; sync() refills it from the database whenever it is null
     * or empty and always sends its first element.
     */
    private List<Sync> mSyncData;

    // Logout boolean
    protected boolean mLogout = false;

    // Broadcast receivers

    boolean exclusionsFetched = false;
    /**
     * Set true by onComplete when the exclusions result arrives, and reset to false when a refresh
     * starts, so onFetchFinish can tell whether the exclusions finished before the refresh did.
     */
    boolean isFinished = false;
    /**
     * Keeps onComplete from being registered twice, and lets onDestroy unregister it only after it
     * was registered.
     */
    private boolean mExclusionsReceiverRegistered = false;

    /**
     * Receives the result broadcast of ProductExclusionsService; an empty "message" extra means
     * success, and any other text is shown as an error toast. Both branches record the outcome in
     * SessionManager, set isFinished and post message 0 to dismiss the exclusions dialog.
     */
    public BroadcastReceiver onComplete = new BroadcastReceiver() {

        @Override
        public void onReceive(Context ctxt, Intent intent) {
            Log.e(TAG, "Product Exclusions broadcast received");
            if (intent.getExtras().getString("message").equals("")) {
                exclusionsFetched = true;
                SessionManager sessionManager = new SessionManager(getApplicationContext());
                sessionManager.setExclutionsSet(true);
                // The filter registered in selectItem carries only this action, so broadcasts
                // delivered through that registration pass this check.
                if ("za.co.draratia.ProductExclutionService".equals(intent.getAction())) {
                    message = 0;
                    isFinished = true;
                    toggleDialog.run();
                }
            } else {
                exclusionsFetched = false;
                SessionManager sesManager = new SessionManager(getApplicationContext());
                sesManager.setExclutionsSet(false);

                ToastUtil.errorToast(getApplicationContext(), intent.getExtras().getString("message"));
                message = 0;
                isFinished = true;
                toggleDialog.run();
            }
        }
    };

    // Progress Handler methods

    Gson gson = new Gson();
    /**
     * Created during construction, so it handles messages on the main thread: what 0 dismisses
     * progressDialog and 1 shows it. Both branches check for null because progressDialog is
     * created only in onFetchFinish, so a message that arrives earlier does nothing.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                case 1:
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Which message toggleDialog sends next, 0 to dismiss and 1 to show; written by onComplete and
     * onFetchFinish just before each run.
     */
    int message = 0;
    /**
     * Called through run() and never started, so it runs on the caller's thread and only posts
     * message to the handler; the dialog itself changes in handleMessage.
     */
    Thread toggleDialog = new Thread() {
        @Override
        public void run() {
            handler.sendEmptyMessage(message);
        }
    };

    /**
     * Override the {@link #onConfigurationChanged(Configuration)} to pass any configuration changes to the drawer toggles
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SessionManager sessionManager = new SessionManager(this);
        sessionManager.setUpdated();

        // Progress dialog for uploads; it cannot be cancelled, so it stays up until a response
        // listener or an empty sync() round dismisses it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Syncing...");
        pDialog.setCancelable(false);

        //Sync data
        mSynced = new ArrayList<>();

        mBubbleContainer = (LinearLayout) findViewById(R.id.call_cycle_ll_buble);
        mBubbleText = (TextView) findViewById(R.id.call_cycle_sync_tv_bubble);
        mFl = (FrameLayout) findViewById(R.id.search_results_fl);
        // A layout without this view makes setVisibility throw on null, and the exception is
        // ignored so that onCreate can go on.
        try {
            mFl.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            //Do nothing
        }

        mOnlineSearchFl = (FrameLayout) findViewById(R.id.online_search_fl);
        try {
            mOnlineSearchFl.setVisibility(View.GONE);
        } catch (Exception e) {
            // Do nothing
        }

        //Buttons
        mSyncBtn = (Button) findViewById(R.id.call_cycle_btn_sync);
        mOnlineSearchBtn = (Button) findViewById(R.id.emergency_btn_search_online);
        mSearch = (Button) findViewById(R.id.btn_search);
        mException = (Button) findViewById(R.id.call_cycle_btn_exception);
        mTarget = (Button) findViewById(R.id.call_cycle_btn_sales_target);
        mOrder = (Button) findViewById(R.id.call_cylce_btn_order_status);

        mSearchEt = (EditText) findViewById(R.id.et_search);


        mTitle = mDrawerTitle = getTitle();
        mTools = getResources().getStringArray(R.array.tools_menu_array);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);


		/* Add header to drawer */
        // Inflate the header view at the top of your drawer.
        View v = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.drawer_header, null);
        // These views come from the inflated drawer header, not from the activity layout, so they
        // are looked up on v.
        mSidebarTitle = (TextView) v.findViewById(R.id.drawer_header_title);
        mSidebarNumber = (TextView) v.findViewById(R.id.drawer_header_number);
        // Looked up in the activity layout; a click on it opens CallCycleSelectorActivity through
        // onClick.
        Button btnCallCycleCall = (Button) findViewById(R.id.call_cycle_btn_call_cycle);


        SessionManager sm = new SessionManager(this);
        Session session = sm.getSessionInfo();

        // A null session throws here, and the catch opens LoginActivity and calls finish().
        // finish() does not return from onCreate, so the rest of the setup still runs.
        try {
            mSidebarTitle.setText(session.getName());
            mSidebarNumber.setText(String.format("(%s)", session.getEmployeeNumber()));
        } catch (NullPointerException n) {
            n.printStackTrace();
            Intent forceLogin = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(forceLogin);
            finish();
        }

        // The header shifts list positions by one: position 0 is the header, and entry i of mTools
        // arrives as position i + 1, which selectItem relies on.
        mDrawerList.addHeaderView(v);

        // Set the adapter for the list view
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        mDrawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTools));
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);

        // Both drawer callbacks reset the title and invalidate the options menu, so
        // onPrepareOptionsMenu checks menu visibility again against the new drawer state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer,
                R.string.drawer_open, R.string.drawer_close) {
            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                getActionBar().setTitle(("Call Cycle"));
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                getActionBar().setTitle(("Call Cycle"));
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // On first creation, position 0 installs CallCycleFragment as root content without a
        // back-stack entry; after recreation the fragment manager restores the content itself.
        if (savedInstanceState == null) {
            selectItem(0);
        }

        // Register for the particular broadcast based on ACTION string
        mNetworkStateChangedFilter = new IntentFilter();
        mNetworkStateChangedFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Only records whether the network is available; it is registered in onResume and
        // unregistered in onPause.
        mNetworkStateIntentReceiver = new BroadcastReceiver() {
            //BroadcastReceiver to determine if network conection state has changed.
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    NetworkInfo networkInfo = intent
                            .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    mConnectivityAvailable = networkInfo.isAvailable();
                    if (!mConnectivityAvailable) {
                        // check internet state
                        Log.v("", "****NETWORK CONNECTED****\n" + mConnectivityAvailable);
                    }
                }
            }
        };

        // Shows the pending-row bubble at startup; onResume counts again each time the activity
        // returns.
        updateSyncCounter();

        //Display home button on toolbar
        android.app.ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        mSearchEt.setText("");
        try {
            // Every button routes its clicks to onClick, which dispatches on the view id.
            mSyncBtn.setOnClickListener(this);
            mOrder.setOnClickListener(this);
            mOnlineSearchBtn.setOnClickListener(this);
            mSearch.setOnClickListener(this);
            mException.setOnClickListener(this);
            mTarget.setOnClickListener(this);
            btnCallCycleCall.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The group state is taken from mIsMenuVisible when the menu is first built.
        menu.setGroupVisible(R.id.group_callcycle, mIsMenuVisible);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Loads the call cycle.
     */
    private void callCycle() {
        // Replaces the content with a new CallCycleFragment and pushes the transaction, so Back
        // returns to the earlier content instead of reaching the empty-stack sign-out case.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new CallCycleFragment();
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null)
                .commit();
        mSearchEt.setText("");
    }

    private void refreshCallCycleFragment() {

        CallCycleFragment demoFragment = new CallCycleFragment();

        getSupportFragmentManager()
                .beginTransaction()
                .detach(demoFragment)
                .attach(demoFragment)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up should open or close the drawer.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        boolean result = true;
        switch (item.getItemId()) {
            case R.id.call_cycle_home_ic:
                mOnlineSearchFl.setVisibility(View.GONE);
                callCycle();
                break;
            // Consumed with no action, because result stays true.
            case R.id.call_cycle_btn_call_cycle:
                break;
            case R.id.call_cycle_btn_exception:
                mFl.setVisibility(View.GONE);
                Intent exception = new Intent(getApplicationContext(), CallExceptionActivity.class);
                startActivity(exception);
                break;
            case R.id.reports_icon:
                startReportsActivity();
                break;
            default:
                // Unknown items go to the framework, which decides whether they are handled.
                result = super.onOptionsItemSelected(item);
                break;

        }

        return result;
    }

    private void updateSyncCounter() {

        // Counts every stored Sync row; for example, 0 hides the bubble and 3 shows it with the
        // text "3".
        long toSync = AbiApplication.db.syncDAO().getAll().size();

        //update sync counter
        if (toSync < 1) {
            mBubbleContainer.setVisibility(View.GONE);
        } else {
            mBubbleContainer.setVisibility(View.VISIBLE);
            mBubbleText.setText(String.valueOf(toSync));
        }

    }

    /**
     * Deletes each row in mSynced from the database, then empties mSyncData so that the next
     * sync() call reloads the queue from the database, and refreshes the bubble with the new
     * count.
     */
    private void deleteSynced() {

        for (Sync sync : mSynced) {
            AbiApplication.db.syncDAO().delete(sync);
        }

        mSyncData.clear();
        updateSyncCounter();

    }

    /**
     * One step of the upload chain. With rows A, B and C, the first call loads [A, B, C] and posts
     * A. On success A is added to mSynced and deleted, the queue is cleared, and the recursive
     * sync() reloads [B, C] and posts B. After C the reload is empty and pDialog is dismissed.
     */
    private void sync() {

        //delete synced
        if (mSyncData != null && mSyncData.isEmpty()) {
            deleteSynced();
        }

        if (mSyncData == null || mSyncData.isEmpty()) {
            mSyncData = AbiApplication.db.syncDAO().getAll();
        }

        if (!mSyncData.isEmpty()) {
            try {
                // The dialog stays hidden unless the sync button has been pressed since the
                // activity was created; an upload started from logout without that press runs
                // silently.
                if (mIsProgressBarVisible && pDialog != null) {
                    pDialog.show();
                }
                // Only the head is sent here; the remaining rows follow one at a time through the
                // success listener's recursive call.
                sync(mSyncData.get(0));
            } catch (JSONException e) {
                // A stored row whose JSON cannot be parsed ends this round here, with no request
                // sent.
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            }
        } else {
            // With nothing to send, the dialog is dismissed; the catch covers a dialog that is no
            // longer attached to a window.
            if (pDialog != null) {
                try {
                    pDialog.dismiss();
                } catch (Exception e) {
                    // Not attached
                }
            }
        }

    }

    /**
     * Builds and posts the request for one row to Globals.getServiceUrl(): the stored JSON becomes
     * the parameters, which are optionally wrapped by HttpHelper.createRequest, and the listeners
     * decide whether the row counts as delivered.
     */
    private void sync(final Sync sync) throws JSONException {

        //remove any cached request for the requests we re about to send.
        Cache cache = AbiApplication.getInstance().getRequestQueue().getCache();
        // Any cached Volley entry stored under the service URL is logged and removed before the
        // POST.
        Cache.Entry entry = cache.get(Globals.getServiceUrl());
        if (entry != null) {
            try {
                String data = new String(entry.data, "UTF-8");
                AbiApplication.getInstance().getRequestQueue().getCache().remove(Globals.getServiceUrl());
                Log.i("CATCHED DATA", data);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Get the parameters from the Sync
        JSONObject obj = new JSONObject(sync.getJson());
        Map<String, Object> params = new HashMap<>();

        Iterator<?> keys = obj.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();

            // Put inside the loop, so a row whose JSON object is empty gives an empty map without
            // sync_indicator; any other row is sent with sync_indicator "1" next to its own keys.
            params.put("sync_indicator", "1");
            params.put(key, obj.get(key));
        }

        //create payload
        JSONObject payload;
        try {
            // An empty method sends the flat parameters. Otherwise the request is wrapped with a
            // reference made of the device ANDROID_ID followed by the current time in milliseconds
            // (id abc at time 12345 gives abc12345), which is also kept in reqRef.
            if (sync.getMethod().isEmpty()) {
                payload = new JSONObject(params);
            } else {
                Date date = new Date();
                String id = Settings.Secure.getString(getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                String uniq = id + date.getTime();
                reqRef = uniq;
                payload = new JSONObject(HttpHelper.createRequest(sync.getMethod(), params, this, uniq));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            payload = new JSONObject(params);
        }
        JsonObjectRequest mreq = new JsonObjectRequest(Request.Method.POST,
                Globals.getServiceUrl(), payload,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // Dismissed on every response, even when the chain goes on and the next
                        // round shows it again.
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        Log.i(null, "Response: " + response.toString());

                        // Server errors come back inside a "response" object; a reply without that
                        // object matches neither branch, so the row stays stored and the chain
                        // does not continue.
                        JSONObject errorMessage = response.optJSONObject("response");

                        if (errorMessage != null) {

                            int errorCode = errorMessage.optInt("error_code");

                            // An error_code above 0 is a failure, except for "Request already
                            // processed" (compared ignoring case). That error means the server
                            // already has the row, so the row is handled like a success: it is
                            // deleted locally and the chain continues. Any other error keeps the
                            // row, records mErrors and ends the chain.
                            if (errorCode > 0) {

                                if (errorMessage.optString("error_message").equalsIgnoreCase(("Request already processed"))) {
                                    mSynced.add(sync);
                                    mSyncData.remove(sync);
                                    deleteSynced();
                                    Log.i(TAG, "Synced:" + String.valueOf(sync));

                                    sync();
                                    mHasError = false;
                                } else {
                                    mHasError = true;
                                    mErrors = errorMessage.optString("error_message");
                                    Log.i(TAG, "Request:" + String.valueOf(sync));
                                }

                            } else {

                                // An error_code of 0 or a missing one, since optInt falls back to
                                // 0, counts as accepted.
                                mSynced.add(sync);
                                mSyncData.remove(sync);
                                deleteSynced();
                                Log.i(TAG, "Synced:" + String.valueOf(sync));

                                sync();
                                mHasError = false;
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reached on network errors or timeouts once the retry policy is used up;
                        // the row remains stored for a later attempt, the chain ends, and mErrors
                        // is shown as a toast.
                        mHasError = true;
                        mErrors = "Could not submit data in the sync. Please try again.";
                        Log.e(TAG, error.toString());
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        Toast.makeText(MainActivity.this, mErrors,
                                Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Marks the body as JSON; no other headers are sent.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type",
                        "application/json");
                return headers;
            }

        };

        // A 60-second timeout with one retry and the default backoff multiplier, so one row can be
        // posted up to twice before the error listener runs.
        mreq.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AbiApplication.getInstance().addToRequestQueue(mreq);
    }//sync

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // If the nav drawer is open, hide action items related to the content view
        boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
        // When mIsMenuVisible is false, the group is left as it is, whatever the drawer state.
        if (mIsMenuVisible) {
            menu.setGroupVisible(R.id.group_callcycle, !drawerOpen);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Callback of CallCycleFragment.OnFragmentEvent; the bundle it receives is ignored.
     */
    @Override
    public void receiveData(Bundle data) {
    }//receiveData

    /**
     * Shows an alert that appends the given reference to the already-processed text; OK only
     * closes it.
     */
    private void failedRequest(String ref) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
        dialog.setTitle("Failed request");
        dialog.setMessage("Request already processed, ref: " + ref);
        dialog.setNegativeButton("OK", null);
        dialog.show();
    }

    /* Handles a selection in the navigation drawer */
    private void selectItem(int position) {
        // Every drawer selection hides the online search panel first.
        mOnlineSearchFl.setVisibility(View.GONE);
        // Positions count the header as 0: 1 refreshes, 2 opens a new prospect, 3 opens the orders
        // screen and 4 signs out; 0 and any higher position show call-cycle content.
        if (position == 1) { // Refresh
            invalidateOptionsMenu();
            mDrawerLayout.closeDrawer(mDrawerList);
            FetchDataTask refreshData = new FetchDataTask(this, this);
            refreshData.setType(METHOD_REFRESH_CALL_CYCLE);
            // Reset before the task runs, so a true value left from an earlier refresh does not
            // suppress the dialog in onFetchFinish.
            isFinished = false;
            refreshData.execute();
            // Registered before the service starts, so that its result can reach onComplete; the
            // flag stops repeated refreshes from registering it twice.
            if (!mExclusionsReceiverRegistered) {
                registerReceiver(onComplete, new IntentFilter("za.co.draratia.ProductExclutionService"));
                mExclusionsReceiverRegistered = true;
            }
            // From Android O, a service started from here needs startForegroundService; older
            // versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(getApplicationContext(), ProductExclusionsService.class));
            } else
                startService(new Intent(getApplicationContext(), ProductExclusionsService.class));


        } else if (position == 2) {
            Intent prospect = new Intent(getApplication(), NewProspectActivity.class);
            startActivity(prospect);
        } else if (position == 3) {
            Intent redmart = new Intent(getApplication(), RedmartOrdersActivity.class);
            startActivity(redmart);
        } else if (position == 4) {
            logout();
        } else {
            // update the main content by replacing fragments
            clearBackStack(position);
            Fragment fragment = new CallCycleFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Add to back stack if it is not call cycle (already default)
            if (position > 1) {
                // The back-stack entry is named after the tool, with position - 1 undoing the
                // header offset; for example, position 5 is named mTools[4].
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment)
                        .addToBackStack(mTools[position - 1]).commit();
            } else {
                // Position 0 becomes the root content and gets no back-stack entry.
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
            }

            invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            mDrawerLayout.closeDrawer(mDrawerList);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getActionBar().setTitle(mTitle);
    }

    /**
     * Queues one pop for each entry counted at the start. For a position above 1 it then calls
     * selectItem(0), which places the root CallCycleFragment before the caller adds its own entry.
     */
    private void clearBackStack(int position) {
        FragmentManager fm = getSupportFragmentManager();

        int len = fm.getBackStackEntryCount();
        for (int i = 0; i < len; i++) {
            fm.popBackStack();
        }

        if (position > 1) {
            selectItem(0);
        }

    }

    // Provide a way to clean up
    public interface OnBackPressedListener {
        void doBack();
    }

    /**
     * Holds one listener at a time; each call replaces the previous one.
     */
    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    // Override super.onBackPressed() to perform edits or cleanup
    @Override
    public void onBackPressed() {

        // Back always hides the online search panel and clears the search box before anything
        // else.
        mOnlineSearchFl.setVisibility(View.GONE);
        mSearchEt.setText("");
        // Special case: offer to log out when the back stack is empty
        FragmentManager fm = getSupportFragmentManager();
        int len = fm.getBackStackEntryCount();
        // With nothing left to pop, Back does not leave the activity; it opens the sign-out dialog
        // and then calls the registered listener.
        if (len == 0) {
            logout();
            if (onBackPressedListener != null) {
                onBackPressedListener.doBack();
            }
        } else {
            if (len == 1) {
                // Popping the last entry returns to the root content, so the title is cleared.
                setTitle("");
            }
            invalidateOptionsMenu();
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(LOGTAG, "onResume");
        // After these three calls the receiver is registered once, which matches the single
        // unregister in onPause.
        registerReceiver(mNetworkStateIntentReceiver, mNetworkStateChangedFilter);
        unregisterReceiver(mNetworkStateIntentReceiver);
        registerReceiver(mNetworkStateIntentReceiver, mNetworkStateChangedFilter);

        updateSyncCounter();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is active only while the
        // activity is in the foreground.
        unregisterReceiver(mNetworkStateIntentReceiver);
    }

    @Override
    protected void onDestroy() {
        // onComplete is registered only after the first refresh, so it is unregistered only when
        // the flag shows it was.
        if (mExclusionsReceiverRegistered) {
            unregisterReceiver(onComplete);
            mExclusionsReceiverRegistered = false;
        }
        super.onDestroy();
    }

    private void logout() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Sign out!");
        dialog.setMessage("You are about to log out from the app.");
        dialog.setNegativeButton("Cancel", null);
        // The session is ended only when the user confirms; Cancel just closes the dialog.
        dialog.setPositiveButton("Sign out", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // check if there is anything to sync, Try and sync then log out
                mToSync = AbiApplication.db.syncDAO().getAll().size();
                if (mToSync > 0) {
                    ConnectivityManager connectionMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();
                    mLogout = true;
                    // sync() only queues the first request and returns, so endSession runs right
                    // away without waiting for the upload; with no connection nothing is sent and
                    // the rows stay stored.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        sync();
                    }
                    SessionManager sm = new SessionManager(MainActivity.this);
                    sm.endSession();
                } else {
                    int deviceAPI = Build.VERSION.SDK_INT;
                    String vendor = Build.MANUFACTURER;
                    // With nothing pending on this one API level 28 device family, the app
                    // finishes every activity in the task and exits the process instead of ending
                    // the session.
                    if (deviceAPI == 28 && vendor.equalsIgnoreCase("HMD Global")) {
                        MainActivity.this.finishAffinity();
                        System.exit(0);
                    } else {
                        SessionManager sm = new SessionManager(MainActivity.this);
                        sm.endSession();
                    }
                }

            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:

                Utils.hideSoftKeyboard(mSearchEt);
                // More than 3 characters are needed, and spaces count: "abc" shows the toast,
                // while "abcd" opens EmergencyCallActivity with the text.
                if (mSearchEt.getText().toString().length() > 3) {
                    Intent intent = new Intent(this, EmergencyCallActivity.class);
                    intent.putExtra(ARG_SEARCH_TERM, mSearchEt.getText().toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please provide at least 4 characters to begin the search.", Toast.LENGTH_SHORT).show();
                }


                // The box is cleared whether or not the search started.
                mSearchEt.setText("");
                break;
            case R.id.call_cycle_btn_sync:
                // Sets the flag first, so this round and later ones show pDialog.
                mIsProgressBarVisible = true;
                sync();
                break;
            case R.id.call_cylce_btn_order_status:
                Intent orderStatus = new Intent(getApplication(), OrderStatusDateSelectionActivity.class);
                startActivity(orderStatus);
                break;
            case R.id.call_cycle_btn_exception:
                Intent exception = new Intent(this, CallExceptionActivity.class);
                startActivity(exception);
                break;
            case R.id.call_cycle_btn_sales_target:
                Intent salesTarget = new Intent(getApplication(), SalesTargetActivity.class);
                startActivity(salesTarget);
                break;
            case R.id.call_cycle_btn_call_cycle:
                Intent viewer = new Intent(this, CallCycleSelectorActivity.class);
                startActivity(viewer);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFetchFinish(String result) {

        // An empty result means the refresh succeeded. Unless the exclusions already finished, the
        // exclusions dialog is then shown and stays up until the onComplete receiver posts
        // message 0. A null result shows a generic
        // error. Either way the call cycle fragment is reloaded afterwards.
        onResumeFragments();
        // Traced: when result is "" and isFinished is false, message 1 is posted twice and the
        // dialog stays up until onComplete posts 0. When isFinished is already true, message
        // becomes 0 before the second run, so only a dismiss is posted and the dialog is never
        // shown.
        if (result != null && result.isEmpty()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Fetching Product Exclusions");
            progressDialog.setMessage("Fetching and loading the product exclusions. This may take a while. Please wait...");
            progressDialog.setCancelable(false);
            message = 1;
            if (!isFinished) {
                toggleDialog.run();
            } else {
                Log.e(TAG, "Not finished broadcast");
                isFinished = true;
                message = 0;
            }
            toggleDialog.run();
        } else {
            // A non-empty result is shown as the error text, and a null result gets the generic
            // message.
            DialogHelper.openInformation(this,
                    "Error refreshing.", result == null ? "Oops. Something went wrong." : result);

        }

        // Runs for both outcomes and pushes a fresh call cycle onto the back stack.
        callCycle();
    }

    /**
     * Forwards drawer taps with the raw list position, header included, to selectItem.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    /**
     * Opens the reports screen; the reports menu icon calls it.
     */
    public void startReportsActivity() {
        Intent reportsIntent = new Intent(getApplicationContext(), UserReportsActivity.class);
        startActivity(reportsIntent);

    }

    /**
     * A back listener that clears the whole back stack, since a null name with
     * POP_BACK_STACK_INCLUSIVE pops every entry and leaves only the root content.
     */
    public class BaseBackPressedListener implements OnBackPressedListener {
        /**
         * The activity whose fragment manager is popped, fixed at construction.
         */
        private final FragmentActivity activity;

        public BaseBackPressedListener(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doBack() {
            activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }



}/* End MainActivity */
