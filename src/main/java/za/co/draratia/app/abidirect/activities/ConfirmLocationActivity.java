/*
 * Confirms the user's GPS position before an outlet visit starts, then reports the visit login to
 * the server and opens the next screen. onCreate reads the account and flags from the launching
 * intent, loads the stored outlet coordinates, builds a request reference, and starts the map and
 * the Play services client. Once the map is ready, the location providers are on and permission is
 * held, handleMapReady listens to map fixes until one is accurate to 30 m or better, then shows
 * the continue button. Pressing it offers a stricter 15 m retry or entering the outlet; entering
 * runs SubmitOutletLoginTask, which posts the login, stores credit, red score and PDA rows
 * locally, and queues the payload for sync on error before routing to the cooler or CRM screen.
 * The fields mLocation, mProgressDialog, checkCounter, isUpdateSAP and mLocationTimer carry state
 * between lifecycle callbacks, dialogs, timers and the task.
 */
package za.co.draratia.app.abidirect.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.CreditData;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Pda;
import za.co.draratia.app.abidirect.beans.db.RedScore;
import za.co.draratia.app.abidirect.beans.db.ResultLog;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.fragments.ErrorDialogFragment;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * The activity is its own Play services connection listener, button click listener, map-ready
 * callback and map location source, so all of those callbacks below share the fields of this one
 * instance.
 */
public class ConfirmLocationActivity extends FragmentActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener, OnMapReadyCallback, LocationSource {
    /**
     * Counts presses of "Retry GPS". Once it is above 2, the continue button stops offering a
     * retry and goes straight to a single "Enter Outlet" dialog that submits with gpsAccurate 0.
     */
    int checkCounter = 0;
    int location_tries = 0;
    /**
     * Set when the location settings alert is first built. onActivityResult and onMapReady only
     * show the alert while this is false, and nothing shown resets it, so after the first alert
     * those two paths stop showing it (onConnected still does).
     */
    boolean dialog_created = false;
    boolean location_update_tries = false;
    /**
     * Reset to 0 before a GPS retry and incremented by each map location listener on every fix it
     * receives.
     */
    int count = 0;
    /**
     * When true, the login details sent to the server carry "update_sap": 1. The SAP distance
     * dialog's YES sets it; NO and the near-outlet path clear it.
     */
    boolean isUpdateSAP = false;

    private static final String APPTAG = "Confirm Location";

    public static final String ARG_ACCOUNT = "account";
    public static final String ARG_IS_EMERGENCY = "is_emergency";
    public static final String ARG_AT_OUTLET = "at_outlet";
    /**
     * Outlet loaded from the local database by account in onCreate; its coordinates are copied
     * into outletLat and outletLon for the distance check at "Enter Outlet".
     */
    Outlet outlet;
    double outletLat;
    double outletLon;
    /**
     * Shared spinner reused for the "Getting Location..." and "Retrying GPS..." messages. It is
     * separate from progressDialog, which belongs to SubmitOutletLoginTask.
     */
    ProgressDialog mProgressDialog;
    private static final String TAG = ConfirmLocationActivity.class.getSimpleName();
    /**
     * Updates off location (in milliseconds).
     */
    private static final long UPDATE_INTERVAL_IN_MS = 4000;

    /**
     * The fastest rate for active location updates (in milliseconds). Updates will never be more
     * frequent than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MS =1000;

    /**
     * Request code for launching the Intent which resolves Google Play services errors.
     */
    public static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;

    /**
     * Intent extras read in onCreate. The account keys the outlet lookup and the login post, the
     * emergency flag goes to SessionManager.selectOutlet and decides the cooler prompt, and the
     * at-outlet flag gates the distance check and is sent as at_outlet.
     */
    private Long mAccount;
    private boolean mIsEmergency;
    private boolean mIsAtOutlet;

    private Button mContinueBtn;
    /**
     * Status view that showProgress fades in and out, opposite to the continue button.
     */
    private View mMapLoadStatus;

    private GoogleMap mMap;
    /**
     * Latest fix delivered by the map's my-location listener. It is read by the click dialogs, the
     * fallback timers and the background login task.
     */
    private Location mLocation;
    LocationRequest mLocationRequest;
    /**
     * Sent as gpsAccurate in the login details: 1 when the user entered through the accuracy or
     * SAP dialogs, 0 when entry was forced after more than two retries.
     */
    private int mIsGpsAccurate;

    /**
     * Connected in onStart and onResume and disconnected in onPause and onStop, so it must already
     * exist before onStart; createLocationRequest builds it from onCreate.
     */
    private GoogleApiClient mGoogleApiClient;
    LocationRequest mSecondLocationRequest;
    private ProgressDialog progressDialog;
    Runnable runnable;
    /**
     * Device ID followed by the current epoch milliseconds, built once per activity instance. The
     * same value goes with the live POST and with any queued sync copy of it.
     */
    String requestRef="";
    /**
     * Holds the single pending fallback timer. handleMapReady and handleGPSRetry cancel the old
     * one before scheduling a new one, and onDestroy cancels whatever is left.
     */
    Timer mLocationTimer;
    /**
     * Set by onPause when it removes the map listener, so onResume knows to restart location
     * acquisition; handleMapReady clears it.
     */
    boolean locationPaused = false;

    /**
     * Sets a 4 s update interval, a 1 s fastest interval and high-accuracy priority, then builds
     * the API client. onCreate must call this, because onStart and onResume call connect() on the
     * client it creates.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        Log.i(TAG,"Location Requestion Created...\n" +new Date().toString());
        buildGoogleApiClient();
    }
    // Create the second location request for when the old one fails...
    protected void createTheSecondLocationRequest(){
        // Same settings as the first request, except the update interval is 2 s instead of 4 s.
        mSecondLocationRequest = new LocationRequest();
        mSecondLocationRequest.setInterval(2000);
        mSecondLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MS);
        mSecondLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        Log.i(TAG,"Second Location Requestion Created...\n" +new Date().toString());

    }
    /**
     * Registers this activity for both connection success and failure callbacks and adds only the
     * LocationServices API; the client is not connected here.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        Log.i(TAG,"Finished building Google API Client...\n" +new Date().toString());

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because several later callbacks, including permission and connection
        // handlers, dismiss or reuse this dialog.
        mProgressDialog = new ProgressDialog(this.getActivity());
        // Generat Request Reference
        Date requestDate = new Date();
        // ANDROID_ID is read from secure settings; appending the millisecond timestamp makes the
        // reference change per visit. For example, an ID "abc" at time 1000 gives "abc1000".
        String deviceID = Settings.Secure.getString(
                getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        requestRef = deviceID + requestDate.getTime();

        // Gather input data
        Bundle args = getIntent().getExtras();
        // Without extras the account and flags keep their defaults and no outlet is looked up.
        if (args != null) {
            mAccount = args.getLong(ARG_ACCOUNT);
            mIsEmergency = args.getBoolean(ARG_IS_EMERGENCY);
            mIsAtOutlet = args.getBoolean(ARG_AT_OUTLET);
            outlet = AbiApplication.db.outletDAO().getOutlet(mAccount);
            // When no outlet is stored for the account, both coordinates stay 0, so the distance
            // is measured to latitude 0, longitude 0.
            if (outlet != null) {
                outletLat = outlet.getLat();
                outletLon = outlet.getLon();

            } else {
                outletLat = 0;
                outletLat = 0;
            }

        }

        setContentView(R.layout.activity_confirm_location);

        mContinueBtn = findViewById(R.id.confirm_location_btn_continue);
        // The continue button stays hidden until a good enough fix or a showProgress(false) call
        // reveals it.
        mContinueBtn.setVisibility(View.GONE);

        accuracyBtn = findViewById(R.id.location_accuracy);
        mContinueBtn.setOnClickListener(this);

        mMapLoadStatus = findViewById(R.id.confirm_location_map_status);

        // The map is requested before the client is built; onMapReady may arrive later and starts
        // acquisition by itself once permissions and providers allow.
        initMap();
        servicesConnected();
        createLocationRequest();
    }
    private Button accuracyBtn;
    /**
     * Returns true only when Play services reports SUCCESS for this device; any other result code
     * returns false without showing anything.
     */
    private boolean servicesConnected() {
        // Check that Google Play services is available
        int resultCode = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(this);
        // If Google Play services is available
        if (ConnectionResult.SUCCESS == resultCode) {
            // In debug mode, log the status
            Log.d(APPTAG, "Google Play services is available.");
            // Continue
            return true;
            // Google Play services was not available for some reason
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the spinner and reveals the continue button. A resolvable failure launches Play
     * services' own resolution flow with request code 9000; otherwise the error code is shown
     * through showErrorDialog.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        showProgress(false);
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            showErrorDialog(result.getErrorCode());
        }
    }
/**
 * The location settings alert is kept in a field so that onConnected, onActivityResult and
 * handleMapReady can dismiss it once the providers are back on.
 */
AlertDialog dialog;
    // Popup for a dialog requiring user acceptance
    private void showGPSErrorDialog() {
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
        if(dialog!=null){
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Location source alert");
        builder.setMessage("Please make sure all your location settings are enabled to continue");
        builder.setCancelable(false);
        builder.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
            }
        });
            dialog= builder.create();
            dialog_created =true;
            dialog.show();



    }

    /* Location client connection callbacks */

    /**
     * Required by the Play Services client interface.
     * Called when the client is connected.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        showProgress(false);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps_enabled) {
            showGPSErrorDialog();
        } else if (!network_enabled) {
            showGPSErrorDialog();
        } else {


            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Required by the Play Services client interface.
     * Called when the connection is suspended.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }


    /**
     * Code 1 is the return from the location settings screen: the providers are checked again, and
     * when both are on acquisition starts through handleMapReady. Any other request code, such as
     * the 9000 resolution, only dismisses the alert.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        switch (requestCode) {
            case 1:
                LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (!gps_enabled) {
                    Log.e(TAG,"onActivityResult 3");
                    if(!dialog_created){
                    showGPSErrorDialog();}

                } else if (!network_enabled) {
                    if(!dialog_created){
                    showGPSErrorDialog();}
                } else {
                    handleMapReady();
                }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        initMap();
        mGoogleApiClient.connect();
        if (locationPaused && mMap != null) {
            handleMapReady();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connect client
        mGoogleApiClient.connect();

    }


    @Override
    protected void onStop() {
        // Disconnect
        if (mGoogleApiClient.isConnected() && mMap != null) {
            Log.i(TAG,"OnStop");
            mMap.setOnMyLocationChangeListener(null);
        }
        mGoogleApiClient.disconnect();
        super.onStop();
    }


    /**
     * Play services builds the dialog for the error code. It is shown through the support fragment
     * manager using ErrorDialogFragment under the APPTAG tag; when no dialog is returned, nothing
     * is shown.
     */
    private void showErrorDialog(int errorCode) {
        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(errorCode, this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
        if (dialog != null) {
            ErrorDialogFragment fragment = new ErrorDialogFragment();
            fragment.setDialog(dialog);
            fragment.show(getSupportFragmentManager(), APPTAG);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_location_btn_continue:
                if(mProgressDialog!=null){
                    mProgressDialog.dismiss();
                }
                // Example: after three "Retry GPS" presses checkCounter is 3, so 3 > 2 and the
                // next press skips the retry choice.
                if (checkCounter >2)
                {   mContinueBtn.setVisibility(View.GONE);
                    SessionManager sessionManager = new SessionManager(getActivity());
                    sessionManager.selectOutlet(mAccount, mIsEmergency);
                    mIsGpsAccurate = 0;
                    android.app.AlertDialog.Builder bb = new android.app.AlertDialog.Builder(getActivity());
                    // Accuracy is cast to int, so 12.7 m is shown as "12 m".
                    bb.setTitle("Location Accuracy: "+(int)mLocation.getAccuracy()+" m");
                    bb.setMessage("Enter Outlet");
                    bb.setPositiveButton("Enter Outlet", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            new SubmitOutletLoginTask().execute(String.valueOf(mAccount));
                        }
                    });
                    bb.show();
                }
                else
                {
                    // No fix has arrived yet, so the "Getting Location..." spinner is reused, but
                    // it is made cancelable so the user can dismiss it and press again later.
                    if (mLocation==null)
                    {
                        showGettingLocationDialog();
                        mProgressDialog.setCancelable(true);
                        if(checkCounter>2 || mLocation !=null){
                            location_update_tries = true;
                        }
                    }
                    else
                    {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

                        // Set the alert dialog title
                        builder.setTitle("Location Accuracy: "+(int)mLocation.getAccuracy()+" m");

                        // Display a message on alert dialog
                        builder.setMessage("Retry GPS or Enter Outlet");

                        // Set a negative button on alert dialog
                        builder.setNegativeButton("Retry GPS",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which){
                                dialog.dismiss();
                                // The counter rises before the retry starts, so the third retry is
                                // the last one the dialog offers.
                                checkCounter =checkCounter+1;
                                showProgress(true);
                                count = 0;
                                handleGPSRetry();
                                showProgress(false);
                            }
                        });
                        // Set a positive/yes button click listener
                        builder.setPositiveButton("Enter Outlet",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which){
                                // Dismiss the alert dialog
                                dialog.dismiss();
                                // distance stays 0 if the calculation throws, which sends the flow
                                // to the direct-entry branch.
                                double distance = 0;
                                try {
                                    distance = calculateDistance(mLocation.getLatitude(),
                                            mLocation.getLongitude(), outletLat, outletLon);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // Only visits flagged as at the outlet are checked. Example: a fix
                                // 45.9 m from the stored coordinates truncates to 45, which is
                                // over 30, so the SAP update dialog appears; 30.8 m truncates to
                                // 30 and enters directly with isUpdateSAP false.
                                if ((int)distance > 30 && mIsAtOutlet) {
                                    showUpdateSAPDialog((int)distance);

                                } else {
                                    isUpdateSAP = false;
                                    mContinueBtn.setVisibility(View.GONE);
                                    SessionManager sessionManager = new SessionManager(getActivity());
                                    sessionManager.selectOutlet(mAccount, mIsEmergency);
                                    mIsGpsAccurate = 1;
                                    new SubmitOutletLoginTask().execute(String.valueOf(mAccount));

                                }

                            }
                        });

                        // Display the alert dialog
                        builder.show();
                    }
                }
                break;
        }
    }
    /**
     * YES and NO both select the outlet in the session and start the login task with gpsAccurate
     * 1; they differ only in isUpdateSAP. Cancel does nothing, so the continue button stays
     * visible and the user can press it again.
     */
    void showUpdateSAPDialog(int distance)
    {
        android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(ConfirmLocationActivity.this);

        builder.setTitle("Update SAP Location").setCancelable(false);
        builder.setMessage("Your current location is "+distance +" meters from the SAP location. \nDo you want to update SAP with your current coordinates?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        isUpdateSAP = true;
                        mContinueBtn.setVisibility(View.GONE);
                        SessionManager sessionManager = new SessionManager(getActivity());
                        sessionManager.selectOutlet(mAccount, mIsEmergency);
                        mIsGpsAccurate = 1;
                        new SubmitOutletLoginTask().execute(String.valueOf(mAccount));
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isUpdateSAP = false;
                        mContinueBtn.setVisibility(View.GONE);
                        SessionManager sessionManager = new SessionManager(getActivity());
                        sessionManager.selectOutlet(mAccount, mIsEmergency);
                        mIsGpsAccurate = 1;
                        new SubmitOutletLoginTask().execute(String.valueOf(mAccount));
                    }
                })
                .setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }
    // returns distance in meters

    public static double calculateDistance(double sLatitude, double sLongitude, double eLatitude, double eLongitude) {

        // Haversine great-circle distance on a sphere whose radius is given in kilometres; the
        // result is multiplied by 1000 to return metres. Example: two points 0.001° of latitude
        // apart give dLat ≈ 1.745e-5 rad, c ≈ 1.745e-5, and 6372.7976 × c ≈ 0.1112 km, returned as
        // about 111.2 m.
        double RADIUS = 6372.7976;
        double dLat = Math.toRadians((eLatitude - sLatitude));

        double dLong = Math.toRadians((eLongitude - sLongitude));

        // a is the squared half-chord between the points, combining the latitude difference with
        // the longitude difference scaled by the cosines of both latitudes.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(sLatitude)) * Math.cos(Math.toRadians(eLatitude)) * Math.sin(dLong / 2) * Math.sin(dLong / 2);

        // The atan2 form gives the central angle in radians without the precision loss an arcsine
        // would have near antipodal points.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        double distanceOld = RADIUS * c;

        // This log shows kilometres truncated to an int, so the 111 m example above logs 0.
        Log.e(TAG, "Distance: " + (int) distanceOld);
        Log.e(TAG, "Location A: " + sLatitude + "," + sLongitude + " Location B: " + eLatitude + "," + eLongitude);
        return (distanceOld * 1000);

    }

    /**
     * Both views are made visible first so their alpha animations can be seen; each end listener
     * then sets the final visibility. The continue button always moves opposite to the status
     * view, so showProgress(false) reveals the button whether or not a fix has arrived.
     */
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mMapLoadStatus.setVisibility(View.VISIBLE);
            mMapLoadStatus.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mMapLoadStatus.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            mContinueBtn.setVisibility(View.VISIBLE);
            mContinueBtn.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mContinueBtn.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mMapLoadStatus.setVisibility(show ? View.VISIBLE : View.GONE);
            mContinueBtn.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Map loading is asynchronous: getMapAsync calls onMapReady, which sets mMap. A call made
     * while a request is still pending asks for the map again.
     */
    private void initMap() {
        if (mMap == null) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.confirm_location_map);
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * onPreExecute shows a blocking progress dialog on the UI thread. doInBackground posts the
     * outlet login and fills the local tables, and onPostExecute chooses the next screen. The task
     * reads the activity's mLocation, mIsGpsAccurate, mIsAtOutlet, isUpdateSAP and requestRef at
     * the moment it runs.
     */
    private class SubmitOutletLoginTask extends AsyncTask<String, String, String> {
        private static final String TAG_ACCOUNT = "account";
        private static final String TAG_ACTION1 = "action1";
        private static final String TAG_ACTION2 = "action2";
        private static final String TAG_ACTION3 = "action3";
        private static final String TAG_ACTION_POINT = "action_point";
        private static final String TAG_APPVERSION = "appversion";
        private static final String TAG_AT_OUTLET = "at_outlet";
        private static final String TAG_AVAILABLE_CREDIT = "available_credit";
        private static final String TAG_BLOCKING_STATUS = "blocking_status";
        private static final String TAG_CREDIT = "credit";
        private static final String TAG_CREDIT_LIMIT = "credit_limit";
        private static final String TAG_CREDIT_STAMP = "credit_stamp";
        private static final String TAG_CUSTOMER = "customer";
        private static final String TAG_DATA = "data";
        private static final String TAG_DEAL_END_DATE = "deal_end_date";
        private static final String TAG_DEAL_START_DATE = "deal_start_date";
        private static final String TAG_DESCRIPTION = "description";
        private static final String TAG_DETAILS = "details";
        private static final String TAG_EMPLOYEE_NR = "employee_nr";
        private static final String TAG_END_DATE = "end_date";
        private static final String TAG_ERROR = "error";
        private static final String TAG_FILE_TYPE = "filetype";
        private static final String TAG_GPS_ACUURATE = "gpsAccurate";
        private static final String TAG_GPS_LAT = "gpsLat";
        private static final String TAG_GPS_LON = "gpsLon";
        private static final String TAG_GPS_SUPPORT = "gpsSupport";
        private static final String TAG_GPS_TIME = "gpsTime";
        private static final String TAG_LINK = "link";
        private static final String TAG_LOGIN_DATE = "login_date";
        private static final String TAG_LOGIN_TIME = "login_time";
        private static final String TAG_LSM_CLASSIFICATION = "lsm_classification";
        private static final String TAG_MECHANICS = "mechanics";
        private static final String TAG_MEDIA = "media";
        private static final String TAG_MEDIA_TYPE = "media_type";
        private static final String TAG_NAM = "nam";
        private static final String TAG_PACK = "pack";
        private static final String TAG_PDA = "pda";
        private static final String TAG_PDA_CODE = "pda_code";
        private static final String TAG_PRODUCT = "product";
        private static final String TAG_PROMO_DISCOUNT = "promo_discount";
        private static final String TAG_RED_IND_DESCRIPTION = "red_ind_description";
        private static final String TAG_RED_SCORE = "red_score";
        private static final String TAG_RESPONSE = "response";
        private static final String TAG_RESULTS_LOG_ID = "results_log_id";
        private static final String TAG_RRP = "rrp";
        private static final String TAG_SCORE = "score";
        private static final String TAG_START_DATE = "start_date";
        /**
         * The LOS link and name come from the server response and are passed to CrmNewActivity as
         * the "link" and "name" extras; they stay empty when the response lacks them.
         */
        String los_name = "";
        String los_link = "";
        /**
         * Set when the session is unusable and the user has been sent to login, so that
         * onPostExecute returns without navigating.
         */
        boolean exitedOutlet = false;

        @Override
        protected String doInBackground(String... params) {
            String error = null;
            String account = params[0];

            String type = "saveOutletLogin";

            Map<String, Object> data = new HashMap<>();

            // Clear all data
            AbiApplication.db.creditDataDAO().deleteAll();
            AbiApplication.db.redScoreDAO().deleteAll();
            AbiApplication.db.pdaDAO().deleteAll();

            SessionManager sessionManager = new SessionManager(getActivity());
            Session session = sessionManager.getSessionInfo();
            // A NullPointerException anywhere in this block, such as from a missing session, is
            // caught below and ends the outlet visit.
            try {
                // Fails when the session data has been cleared
                session.getEmployeeNumber();
                data.put(TAG_EMPLOYEE_NR, session.getEmployeeNumber());

                ResultLog log = new ResultLog();
                log.setAccount(Long.parseLong(account));
                log.setEmployeeNr(session.getEmployeeNumber());
                // Without a fix the login is logged and sent at 0.0, 0.0.
                if (mLocation != null) {
                    log.setGpsLat(mLocation.getLatitude());
                    log.setGpsLon(mLocation.getLongitude());
                } else {
                    log.setGpsLat(0.0);
                    log.setGpsLon(0.0);
                }
                Date now = new Date();
                log.setLogin(Utils.toDateTime(now));
                log.setLogout("");
                log.setLoginDate(Utils.toSimpleDate(now));

                // Stays "Dev Alpha" only when the package manager can't find this app's package
                // info.
                String versionNumber = "Dev Alpha";
                try {
                    versionNumber = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException nnfE) {

                }

                JSONObject details = new JSONObject();
                try {
                    details.put(TAG_ACCOUNT, log.getAccount());
                    details.put(TAG_EMPLOYEE_NR, log.getEmployeeNr());
                    details.put(TAG_LOGIN_TIME, log.getLogin());
                    details.put(TAG_GPS_SUPPORT, true);
                    // A versionName of 3.1, for example, is sent as "AndroidApp,Version3.1".
                    details.put(TAG_APPVERSION, "AndroidApp," + "Version" + versionNumber);
                    details.put(TAG_GPS_LAT, log.getGpsLat());
                    details.put(TAG_GPS_LON, log.getGpsLon());
                    // Accuracy is included, as whole metres, only when a fix exists.
                    if (mLocation != null)
                        details.put("accuracy", (int) mLocation.getAccuracy());
                    details.put(TAG_GPS_TIME, "2");
                    details.put(TAG_GPS_ACUURATE, mIsGpsAccurate);
                    details.put(TAG_AT_OUTLET, mIsAtOutlet ? 1 : 0);
                    details.put(TAG_LOGIN_DATE, log.getLoginDate());
                    // The key is absent, rather than 0, when no SAP update was requested.
                    if (isUpdateSAP) {
                        details.put("update_sap", 1);
                    }

                    data.put(TAG_DETAILS, details);
                    // The request type, payload and request reference are sent together; the same
                    // three values are reused for saveToSync if the call fails.
                    String stringResponse = HttpHelper.postJson(type, data, getActivity(), requestRef);

                    Log.i(TAG, new Gson().toJson(stringResponse));
                    JSONObject response = new JSONObject(stringResponse);

                    // Errors come from two places: a top-level "error" key, or whatever
                    // HttpHelper.getError extracts from the response. The success data is parsed
                    // only when both are empty.
                    if (response.has(TAG_ERROR)) {
                        error = response.getString(TAG_ERROR);
                    } else {
                        String responseError = HttpHelper.getError(response);
                        if (responseError.isEmpty()) {
                            JSONObject jsonRes = response.getJSONObject(TAG_RESPONSE);

                            // The server's results_log_id becomes both the session's log id and
                            // the local ResultLog id, so the stored row matches the server record.
                            long log_id = jsonRes.getJSONObject(TAG_DATA).getLong(TAG_RESULTS_LOG_ID);
                            sessionManager.startLog(log_id);
                            log.setId(log_id);

                            sessionManager.startActionPoint(jsonRes.getJSONObject(TAG_DATA).getString(TAG_ACTION_POINT));

                            sessionManager.startLsm(jsonRes.getJSONObject(TAG_DATA).getString(TAG_LSM_CLASSIFICATION));

                            JSONObject jCredit = jsonRes.getJSONObject(TAG_DATA).getJSONObject(TAG_CREDIT);
                            CreditData creditData = new CreditData();
                            // Credit fields are read in order, so a missing field leaves that
                            // field and the ones after it unset, but the partly filled row is
                            // still stored.
                            try {
                                creditData.setCredit_limit(jCredit.getString(TAG_CREDIT_LIMIT));
                                creditData.setAvailable_credit(jCredit.getString(TAG_AVAILABLE_CREDIT));
                                creditData.setBlocking_status(jCredit.getString(TAG_BLOCKING_STATUS));
                                creditData.setCredit_stamp(jCredit.getString(TAG_CREDIT_STAMP));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            AbiApplication.db.creditDataDAO().addCreditData(creditData);

                            JSONObject jRedScore = jsonRes.getJSONObject(TAG_DATA).getJSONObject(TAG_RED_SCORE);
                            RedScore redScore = new RedScore();
                            try {
                                redScore.setScore(jRedScore.getString(TAG_SCORE));
                                redScore.setAction1(jRedScore.getString(TAG_ACTION1));
                                redScore.setAction2(jRedScore.getString(TAG_ACTION2));
                                redScore.setAction3(jRedScore.getString(TAG_ACTION3));
                                redScore.setRedIndDescription(jRedScore.getString(TAG_RED_IND_DESCRIPTION));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            AbiApplication.db.redScoreDAO().addRedScore(redScore);

                            // Every PDA entry must have all twelve fields; a missing one throws
                            // JSONException, which ends parsing with that message as the error.
                            // Rows added before the failure stay in the table.
                            JSONArray jPdas = jsonRes.getJSONObject(TAG_DATA).getJSONArray(TAG_PDA);
                            // Cleared first so that a response without the los keys leaves the
                            // session with an empty link and name.
                            sessionManager.setLOSLinkAndName("", "");
                            for (int i = 0; i < jPdas.length(); i++) {
                                JSONObject jPda = jPdas.getJSONObject(i);
                                Pda pda = new Pda();
                                pda.setPdaCode(jPda.getString(TAG_PDA_CODE));
                                pda.setEndDate(jPda.getString(TAG_END_DATE));
                                pda.setMechanics(jPda.getString(TAG_MECHANICS));
                                pda.setPack(jPda.getString(TAG_PACK));
                                pda.setProduct(jPda.getString(TAG_PRODUCT));
                                pda.setRrp(jPda.getString(TAG_RRP));
                                pda.setStartDate(jPda.getString(TAG_START_DATE));
                                pda.setNam(jPda.getString(TAG_NAM));
                                pda.setCustomer(jPda.getString(TAG_CUSTOMER));
                                pda.setPromoDiscount(jPda.getString(TAG_PROMO_DISCOUNT));
                                pda.setDealStartDate(jPda.getString(TAG_DEAL_START_DATE));
                                pda.setDealEndDate(jPda.getString(TAG_DEAL_END_DATE));

                                AbiApplication.db.pdaDAO().addPda(pda);
                            }

                            // An empty PDA array still stores one placeholder row carrying only a
                            // message code.
                            if (jPdas.length() == 0) { // Add no pda row
                                Pda pda = new Pda();
                                pda.setPdaCode("No PDAs for this outlet");
                                AbiApplication.db.pdaDAO().addPda(pda);
                            }
                            // The los and los_name keys are optional; when either is missing the
                            // exception is logged and the cleared values remain.
                            try {
                                los_link = jsonRes.getJSONObject(TAG_DATA).getString("los");
                                los_name = jsonRes.getJSONObject(TAG_DATA).getString("los_name");
                                Log.e(TAG, "Link: " + los_link + " - Name: " + los_name);
                                sessionManager.setLOSLinkAndName(los_name, los_link);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // On the success path responseError is empty, so error becomes "" and
                        // nothing is queued for sync.
                        error = responseError;
                    }

                } catch (JSONException jsonE) {
                    jsonE.printStackTrace();
                    error = jsonE.getMessage();
                } finally {
                    // The login record is stored whether or not the request succeeded
                    AbiApplication.db.resultLogDAO().addResultLog(log);
                }

                // A non-empty error stores the same payload, type and request reference through
                // Utils.saveToSync so it can be sent again later.
                if (!error.isEmpty()) {
                    Utils.saveToSync(data, type, getActivity(), requestRef);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("ConfirmLocationActivity", "Crash Nullpointer test");
                sessionManager.exitOutlet();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                getActivity().finish();
                exitedOutlet = true;
            }
            return error;
        }



        @Override
        protected void onPostExecute(String error) {
            super.onPostExecute(error);
            if (exitedOutlet) return;
            if (mIsAtOutlet) {
                if (Globals.APPLICATION_COOLER_VERIFICATION_MODE_MODE == Globals.COOLER_VERIFICATION_MODE.ADHERENCE) {
                    if (mIsEmergency) {
                        Outlet currentOutlet = new SessionManager(getActivity()).getOutletInfo();
                        // In ADHERENCE mode an emergency visit still gets the choice; "No Not Now"
                        // goes to CrmNewActivity with the LOS extras.
                        if (currentOutlet != null && currentOutlet.getCooler_verification_flag() > 0) {
                            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity());
                            alertDialog.setMessage("Would you like to do a cooler verification now?");
                            alertDialog.setNegativeButton("No Not Now", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Log.e(TAG,"Link: "+los_link+" - Name: "+los_name);
                                    startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));
                                }
                            });
                            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startActivity(new Intent(getActivity(), NewCoolerOptionsActivity.class));
                                }
                            });
                            alertDialog.show();
                        } else {
                            // The cooler verification module is recorded as complete for the
                            // session account, because this outlet needs no verification.
                            SessionManager sessionManager = new SessionManager(getActivity());
                            Utils.saveCompleteModule(sessionManager.getAccount(), getResources().getString(R.string.coolerVerify), getActivity());
                            Log.e(TAG,"Link: "+los_link+" - Name: "+los_name);
                            startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));
                        }
                    } else {
                        // A non-emergency visit in ADHERENCE mode goes straight to cooler options
                        // when the outlet is flagged, without asking.
                        Outlet currentOutlet = new SessionManager(getActivity()).getOutletInfo();
                        if (currentOutlet != null && currentOutlet.getCooler_verification_flag() > 0) {
                            startActivity(new Intent(getActivity(), NewCoolerOptionsActivity.class));
                        } else {
                            SessionManager sessionManager = new SessionManager(getActivity());
                            Utils.saveCompleteModule(sessionManager.getAccount(), getResources().getString(R.string.coolerVerify), getActivity());
                            Log.e(TAG,"Link: "+los_link+" - Name: "+los_name);
                            startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));
                        }
                    }
                } else {
                    // Outside ADHERENCE mode, a flagged outlet is always offered the choice,
                    // whatever the emergency flag is.
                    Outlet currentOutlet = new SessionManager(getActivity()).getOutletInfo();
                    if (currentOutlet != null && currentOutlet.getCooler_verification_flag() > 0) {
                        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity());
                        alertDialog.setMessage("Would you like to do a cooler verification now?");
                        alertDialog.setNegativeButton("No Not Now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Log.e(TAG,"Link: "+los_link+" - Name: "+los_name);
                                startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));
                            }
                        });
                        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(new Intent(getActivity(), NewCoolerOptionsActivity.class));
                            }
                        });
                        alertDialog.show();
                    } else {
                        SessionManager sessionManager = new SessionManager(getActivity());
                        Utils.saveCompleteModule(sessionManager.getAccount(), getResources().getString(R.string.coolerVerify), getActivity());
                        Log.e(TAG,"Link: "+los_link+" - Name: "+los_name);
                        startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));
                    }
                }
            } else {
                Log.e(TAG,"Link: "+los_link+" - Name: "+los_name);
                startActivity(new Intent(getActivity(), CrmNewActivity.class).putExtra("link", los_link).putExtra("name", los_name));
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle(APPTAG);
            progressDialog.setMessage("Sending data. Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Returns this activity, so anonymous listeners and the inner task can use it as a Context or
     * Activity.
     */
    private Activity getActivity(){
        return this;
    }
    /**
     * The cancel setting is applied again on each show, so the cancelable state set in onClick
     * lasts only until the next call.
     */
    void showGettingLocationDialog(){
        mProgressDialog.setMessage("Getting Location...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }
    void showRetryingLocationDialog(){
        mProgressDialog.setMessage("Retrying GPS...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }
    /**
     * Only code 101 is handled here. The first grant result decides the outcome: a grant re-checks
     * both permissions and starts acquisition, a denial finishes the activity, and an empty array
     * throws ArrayIndexOutOfBoundsException, which is caught and only dismisses the spinner. Other
     * codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                //  If the returned grantResults is empty that means the permission was denied at that time
                // and a request is invoked. This parameter is not empty the second time it is called,
                // unless the request was interrupted or cancelled.
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        Log.i(TAG,"Permissions granted...");
                        // If the first entry was granted but neither permission now reports
                        // granted, the request is made again rather than starting acquisition.
                        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED)) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                        } else {
                            // Permissions granted. Handle map
                            handleMapReady();
                        }


                    } else {
                        if(mProgressDialog!=null){
                            mProgressDialog.dismiss();
                        }
                        // permission denied;
                        finish();
                    }
                }catch (ArrayIndexOutOfBoundsException e){
                    e.printStackTrace();
                    if(mProgressDialog!=null){
                        mProgressDialog.dismiss();
                    }
                    //User interaction interrupted
                }
                catch (Exception e){
                    e.printStackTrace();
                    if(mProgressDialog!=null){
                        mProgressDialog.dismiss();
                    }
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                if(mProgressDialog!=null){
                    mProgressDialog.dismiss();
                }
                break;
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.e(TAG,"onMapReady");
        mMap = googleMap;
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {
            mMap.setMyLocationEnabled(true);
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
          boolean gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gps_enabled) {
                Log.e(TAG,"onActivityResult 3");
                if(!dialog_created){
                    showGPSErrorDialog();}
            } else if (!network_enabled) {
                if(!dialog_created){
                    showGPSErrorDialog();}
            } else {


            handleMapReady();}

        }

    }
    /**
     * Works like handleMapReady but is stricter: it accepts a fix only at 15 m or better and waits
     * 30 s before its fallback timer fires. mMap must already be set, because it is dereferenced
     * immediately.
     */
    void handleGPSRetry(){
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {

            mMap.setOnMyLocationChangeListener(null);
            showRetryingLocationDialog();
            if (mLocationTimer != null) mLocationTimer.cancel();
            // Any earlier fallback is cancelled first, so only one timer can dismiss the spinner
            // and move the camera.
            Timer t = mLocationTimer = new Timer();
            t.schedule(new TimerTask() {

                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so the dialog and map changes are
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After 30 s the spinner is dismissed regardless. If the map has a
                            // fix, the listener is removed and the camera centres on mLocation at
                            // zoom 15; any exception, such as a null mLocation, is caught and
                            // logged.
                            mProgressDialog.dismiss();
                            try {
                                if (mMap.getMyLocation() != null) {
                                    mMap.setOnMyLocationChangeListener(null);
                                    mMap.clear();
                                    mMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                                    mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLocation.getLatitude(), mLocation.getLongitude())));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
                }

            }, 30000);
            mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    mLocation = location;
                    accuracyBtn.setText((int)mLocation.getAccuracy()+"m");
                    Log.i(TAG, "Google maps ON-LOCATION_CHANGED...");
                    // Accuracy is truncated before the comparison: 15.9 m becomes 15 and is
                    // accepted, while 16.0 m is rejected and listening continues. Only an accepted
                    // fix stops the listener, dismisses the spinner and shows the continue button.
                    if ((int)mLocation.getAccuracy()<=15) {
                        mMap.setOnMyLocationChangeListener(null);
                        mMap.clear();
                        mMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                        mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLocation.getLatitude(), mLocation.getLongitude())));
                        mProgressDialog.dismiss();
                        Log.e(TAG, "Dialog dismissed...");
                        mContinueBtn.setVisibility(View.VISIBLE);


                    }
                    count++;
                }
            });
        }
    }
    /**
     * The first acquisition path, started from onMapReady, the settings return, a granted
     * permission, or onResume after a pause. It needs mMap set, dismisses the settings alert,
     * restarts the listener with a 30 m threshold, and schedules a 10 s fallback timer.
     */
    void handleMapReady(){
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {

            if(dialog!=null) {
                dialog.dismiss();
            }
            mMap.setOnMyLocationChangeListener(null);
            mMap.setMyLocationEnabled(true);
            // Cleared here because a new listener is installed below, so onResume does not restart
            // acquisition twice.
            locationPaused = false;
            showGettingLocationDialog();
            if (mLocationTimer != null) mLocationTimer.cancel();
            Timer t = mLocationTimer = new Timer();
            t.schedule(new TimerTask() {

                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After 10 s the spinner is dismissed even without an accepted fix. If
                            // the map has any fix, the listener is removed and the camera moves to
                            // mLocation, so later, possibly better fixes no longer update it; with
                            // no fix the listener keeps running.
                            mProgressDialog.dismiss();
                            try {
                                if (mMap.getMyLocation() != null) {
                                    // Animate to the user location
                                    mMap.setOnMyLocationChangeListener(null);
                                    mMap.clear();
                                    mMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                                    mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLocation.getLatitude(), mLocation.getLongitude())));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
                }

            }, 10000);
            mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {

                    mLocation = location;
                    accuracyBtn.setText((int)mLocation.getAccuracy()+"m");
                    Log.i(TAG, "Google maps ON-LOCATION_CHANGED...");
                    // Example: 30.9 m truncates to 30 and is accepted; 31.2 m truncates to 31 and
                    // listening continues.
                    if ((int)mLocation.getAccuracy()<=30) {
                        mMap.setOnMyLocationChangeListener(null);
                        mMap.clear();
                        mMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                        mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLocation.getLatitude(), mLocation.getLongitude())));
                        mProgressDialog.dismiss();
                        Log.e(TAG, "Dialog dismissed...");
                        mContinueBtn.setVisibility(View.VISIBLE);


                    }
                    count++;
                }
            });


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * LocationSource callback: this activity is set as the map's location source. The my-location
     * layer and indoor maps are enabled when permission is held; otherwise permission is requested
     * under code 101.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        Log.e(TAG,"ACTIVATE");
        mMap.setLocationSource(this);

        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }else{
            mMap.setMyLocationEnabled(true);
            mMap.setIndoorEnabled(true);

        }

    }

    @Override
    public void deactivate() {

    }

    @Override
    protected void onPause() {
        if (progressDialog != null)
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {

                }
            }
        if (mGoogleApiClient.isConnected() && mMap != null) {
            Log.i(TAG,"OnStop");
            mMap.setOnMyLocationChangeListener(null);
            locationPaused = true;
        }
        mGoogleApiClient.disconnect();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending fallback keeps its timer from dismissing the spinner or moving
        // the camera after the activity is destroyed.
        if (mLocationTimer != null) mLocationTimer.cancel();
        super.onDestroy();
    }
}
