package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLocationManager;

import stubs.backend.BackendServer;
import za.co.draratia.app.abidirect.activities.ConfirmLocationActivity;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;
import za.co.draratia.app.abidirect.activities.NewCoolerOptionsActivity;
import za.co.draratia.app.abidirect.activities.NewMediaActivity;
import za.co.draratia.app.abidirect.beans.db.OutletCallCycleView;
import za.co.draratia.app.abidirect.fragments.CrmHomeFragment;

/**
 * Runs the app on a device as the rep has it: the stand-in back end on this machine, the
 * permissions granted and the MDM agent installed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected BackendServer backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(0);
        backend.start();
        System.setProperty("abi.service.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        PackageInfo mdmAgent = new PackageInfo();
        mdmAgent.packageName = "com.example.mdm.agent";
        shadowOf(app.getPackageManager()).installPackage(mdmAgent);
    }

    /** A device starts the Application once per process; the next test starts it afresh. */
    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("abi.service.url");
        AbiApplication.db.close();
        AbiApplication.db = null;
    }

    protected void signIn(Activity login, String employeeNr, String password) {
        ((EditText) login.findViewById(R.id.et_emp_num)).setText(employeeNr);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_sign_in).performClick();
    }

    /** Signs the rep in from the launcher and opens the home screen the app moves on to. */
    protected MainActivity openHome(String employeeNr, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, employeeNr, password);
        Intent next = runUntil(() -> shadowOf(login).getNextStartedActivity());
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("sign-in did not open the home screen: " + next);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Lets the main looper and the background work run until the condition gives a non-null
     * value (null after about 30 s). Services the app starts run as the system would run them.
     */
    protected <T> T runUntil(Callable<T> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                Class<?> type = Class.forName(service.getComponent().getClassName());
                if (IntentService.class.isAssignableFrom(type) || android.app.Service.class.isAssignableFrom(type)) {
                    Robolectric.buildService(type.asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                }
            }
            T result = condition.call();
            if (result != null) {
                return result;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Signs in, picks the outlet in today's call cycle, checks in there with a good GPS fix at
     * the given place and follows the check-in to the outlet hub (CrmNewActivity).
     */
    protected CrmNewActivity openHub(String employeeNr, String password, long account, double lat, double lon)
            throws Exception {
        Intent intent = enterFromCallCycle(openHome(employeeNr, password), account, false);
        deviceFix(lat, lon, 5f);
        ConfirmLocationActivity confirm = Robolectric.buildActivity(ConfirmLocationActivity.class, intent).setup().get();
        enterOutlet(confirm, "5");
        Intent next = runUntil(() -> shadowOf(confirm).getNextStartedActivity());
        if (next == null || !CrmNewActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("check-in did not open the outlet hub: " + next);
        }
        CrmNewActivity hub = Robolectric.buildActivity(CrmNewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /** Waits until the hub has built the outlet's product list (its loading dialog closes). */
    protected void waitForOutletProducts() throws Exception {
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull("the outlet's products were not loaded", runUntil(() -> loading.isShowing() ? null : true));
    }

    /** Taps the hub's home tile with this label and gives the screen it starts. */
    protected Intent openTile(CrmNewActivity hub, String label) {
        for (Fragment page : hub.getSupportFragmentManager().getFragments()) {
            if (page instanceof CrmHomeFragment) {
                RecyclerView tiles = page.getView().findViewById(R.id.recyclerView);
                for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
                    tiles.scrollToPosition(i);
                    shadowOf(Looper.getMainLooper()).idle();
                    View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
                    if (label.equals(((TextView) tile.findViewById(R.id.name)).getText().toString())) {
                        tile.performClick();
                        shadowOf(Looper.getMainLooper()).idle();
                        return shadowOf(hub).getNextStartedActivity();
                    }
                }
            }
        }
        throw new AssertionError("no tile " + label + " in the hub");
    }

    /** Taps the outlet in today's call cycle and answers the "enter outlet" question. */
    protected Intent enterFromCallCycle(MainActivity main, long account, boolean atOutlet) {
        ListView list = (ListView) main.findViewById(R.id.listView1);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((OutletCallCycleView) list.getAdapter().getItem(i)).getAccount() == account) {
                position = i;
            }
        }
        list.performItemClick(null, position, position);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(atOutlet ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmLocationActivity.class.getName(), confirm.getComponent().getClassName());
        return confirm;
    }

    /** Waits for the fix to show, presses Continue and chooses "Enter Outlet". */
    protected void enterOutlet(ConfirmLocationActivity confirm, String metres) throws Exception {
        Button accuracy = confirm.findViewById(R.id.location_accuracy);
        assertNotNull("no fix shown", runUntil(() -> (metres + "m").equals(accuracy.getText().toString()) ? true : null));
        confirm.findViewById(R.id.confirm_location_btn_continue).performClick();
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location Accuracy: " + metres + " m", shadowOf(choice).getTitle().toString());
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's location is on (GPS and network) and its GPS holds this fix. */
    protected void deviceFix(double lat, double lon, float accuracy) {
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(lat, lon, accuracy));
    }

    protected static Location fix(double lat, double lon, float accuracy) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(accuracy);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /**
     * Signs in, checks in at an outlet that has coolers standing there (a good GPS fix at the given
     * place) and follows the check-in to the cooler options it opens.
     */
    protected NewCoolerOptionsActivity openCoolerOptions(String employeeNr, String password, long account, double lat,
            double lon) throws Exception {
        Intent intent = enterFromCallCycle(openHome(employeeNr, password), account, true);
        deviceFix(lat, lon, 5f);
        ConfirmLocationActivity confirm = Robolectric.buildActivity(ConfirmLocationActivity.class, intent).setup().get();
        enterOutlet(confirm, "5");
        Intent next = runUntil(() -> shadowOf(confirm).getNextStartedActivity());
        if (next == null || !NewCoolerOptionsActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("check-in did not open the cooler options: " + next);
        }
        return Robolectric.buildActivity(NewCoolerOptionsActivity.class, next).setup().get();
    }

    /** The device has the barcode scanner app: an activity of its own answers the SCAN intent. */
    protected void installScannerApp() {
        ComponentName scanner = new ComponentName("com.google.zxing.client.android",
                "com.google.zxing.client.android.CaptureActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(scanner);
        IntentFilter scan = new IntentFilter("com.google.zxing.client.android.SCAN");
        scan.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(scanner, scan);
    }

    /** The scanner app the activity started reads the code and answers with it, as the device's app does. */
    protected void scan(Activity activity, String code) {
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        if (scan == null || !"com.google.zxing.client.android.SCAN".equals(scan.intent.getAction())) {
            throw new AssertionError("no scan was started: " + (scan == null ? null : scan.intent));
        }
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does what the device's download manager does with the downloads the app has queued from the
     * back end and that are not done yet: fetches each file from the back end, writes it where the
     * request says, marks the download successful and announces it (ACTION_DOWNLOAD_COMPLETE).
     * Downloads from anywhere else stay queued. Gives the files written.
     */
    protected List<File> completeDownloads() throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        List<File> written = new ArrayList<>();
        for (long id = 0; id < downloads.getRequestCount(); id++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL
                    || !request.getUri().toString().startsWith("http://127.0.0.1:" + backend.port() + "/")) {
                continue;
            }
            File file = new File(request.getDestination().getPath());
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            request.setTotalSize(file.length());
            request.setBytesSoFar(file.length());
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            written.add(file);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return written;
    }

    /**
     * Taps the media library's card of this type and, in the list it shows, the entry with this
     * name; gives the screen the entry opens (null when it opens none).
     */
    protected Intent openMedia(NewMediaActivity media, String type, String entry) {
        RecyclerView cards = media.findViewById(R.id.recyclerView);
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            if (type.equals(((TextView) card.findViewById(R.id.name)).getText().toString())) {
                card.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lstMediaPlaylist);
                for (int j = 0; j < list.getAdapter().getCount(); j++) {
                    if (entry.equals(list.getAdapter().getItem(j))) {
                        list.performItemClick(list.getAdapter().getView(j, null, list), j, j);
                        shadowOf(Looper.getMainLooper()).idle();
                        return shadowOf(media).getNextStartedActivity();
                    }
                }
                throw new AssertionError("no " + entry + " under " + type);
            }
        }
        throw new AssertionError("no media card " + type);
    }
}
