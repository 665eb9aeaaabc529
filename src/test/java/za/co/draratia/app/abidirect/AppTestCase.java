package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.IntentService;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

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
import za.co.draratia.app.abidirect.service.ProductExclusionsService;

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

    /**
     * A device starts the Application once per process; the next test starts it afresh. The app's
     * tasks run one after another, so a marker queued behind them ends once the last is done with
     * the database.
     */
    @After
    public void stopBackend() throws Exception {
        FutureTask<Void> tasksDone = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(tasksDone);
        tasksDone.get(30, TimeUnit.SECONDS);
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

    /** Signs the rep in on the launcher's login screen and gives the screen sign-in moves on to (null if none). */
    protected Intent signInFromLauncher(String employeeNr, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, employeeNr, password);
        return runUntil(() -> shadowOf(login).getNextStartedActivity());
    }

    /** Signs the rep in from the launcher and opens the home screen the app moves on to. */
    protected MainActivity openHome(String employeeNr, String password) throws Exception {
        Intent next = signInFromLauncher(employeeNr, password);
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("sign-in did not open the home screen: " + next);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Runs the exclusions service the app has started, as the system would, then waits up to 10 s
     * for its end without running the main looper, as when the screen's thread is busy.
     */
    protected void runExclusionsServiceAlone() throws Exception {
        Intent service;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            service = shadowOf(app).getNextStartedService();
        } while (service == null || !ProductExclusionsService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(ProductExclusionsService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !exclusionsEnded(); i++) {
            Thread.sleep(100);
        }
    }

    /** Whether the exclusions service has told its end since the broadcasts were cleared; it is then done with the database. */
    protected boolean exclusionsEnded() {
        for (Intent sent : new ArrayList<>(shadowOf(app).getBroadcastIntents())) {
            if ("za.co.draratia.ProductExclutionService".equals(sent.getAction())) {
                return true;
            }
        }
        return false;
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
        return hub(screenAfterCheckIn(employeeNr, password, account, false, lat, lon));
    }

    /** As openHub, but the rep says they are at the outlet itself (and the fix agrees). */
    protected CrmNewActivity openHubAtOutlet(String employeeNr, String password, long account, double lat, double lon)
            throws Exception {
        return hub(screenAfterCheckIn(employeeNr, password, account, true, lat, lon));
    }

    private static CrmNewActivity hub(Intent next) {
        if (next == null || !CrmNewActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("check-in did not open the outlet hub: " + next);
        }
        CrmNewActivity hub = Robolectric.buildActivity(CrmNewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /**
     * Signs in, picks the outlet in today's call cycle (saying whether the rep is at the outlet), checks
     * in there with a good GPS fix (5 m) at the given place and gives the screen the check-in starts
     * (null when none comes).
     */
    protected Intent screenAfterCheckIn(String employeeNr, String password, long account, boolean atOutlet, double lat,
            double lon) throws Exception {
        ConfirmLocationActivity confirm = checkIn(openHome(employeeNr, password), account, atOutlet, lat, lon, 5);
        return runUntil(() -> shadowOf(confirm).getNextStartedActivity());
    }

    /**
     * Picks the outlet in today's call cycle, lets the GPS hold a fix of this accuracy (metres) at the
     * given place and, on the location screen that opens, chooses "Enter Outlet"; gives that screen.
     */
    protected ConfirmLocationActivity checkIn(MainActivity main, long account, boolean atOutlet, double lat, double lon,
            int metres) throws Exception {
        Intent intent = enterFromCallCycle(main, account, atOutlet);
        deviceFix(lat, lon, metres);
        ConfirmLocationActivity confirm = Robolectric.buildActivity(ConfirmLocationActivity.class, intent).setup().get();
        enterOutlet(confirm, String.valueOf(metres));
        return confirm;
    }

    /** Waits until the hub has built the outlet's product list (its loading dialog closes). */
    protected void waitForOutletProducts() throws Exception {
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull("the outlet's products were not loaded", runUntil(() -> loading.isShowing() ? null : true));
    }

    /** Taps the hub's home tile with this label and gives the screen it starts. */
    protected Intent openTile(CrmNewActivity hub, String label) {
        if (tapItem(tiles(hub, CrmHomeFragment.class), label)) {
            return shadowOf(hub).getNextStartedActivity();
        }
        throw new AssertionError("no tile " + label + " in the hub");
    }

    /**
     * Lets the hub finish the outlet's product list, taps "New Order", answers "fast capture?" and
     * opens the order screen it leads to.
     */
    protected <T extends Activity> T startOrder(CrmNewActivity hub, boolean fast, Class<T> screen) throws Exception {
        waitForOutletProducts();
        assertNull(openTile(hub, "New Order"));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Use fast capture mode?", shadowOf(ask).getMessage().toString());
        press(ask, fast ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        return follow(hub, screen);
    }

    /** The list of tiles on this page of the hub. */
    protected static RecyclerView tiles(FragmentActivity hub, Class<? extends Fragment> page) {
        return page(hub, page).getView().findViewById(R.id.recyclerView);
    }

    /** The first page of this kind the screen shows. */
    protected static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Scrolls the list's item into view and gives its view. */
    protected static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " not shown", holder);
        return holder.itemView;
    }

    /** Taps the list's item whose name (R.id.name) reads this; false when there is none. */
    protected static boolean tapItem(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = item(list, i);
            if (name.equals(((TextView) item.findViewById(R.id.name)).getText().toString())) {
                item.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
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
        return enterFromList(main, list, position, atOutlet ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEUTRAL);
    }

    /**
     * Taps the outlet's row in the screen's list, answers "enter this outlet?" with the button and gives
     * the location screen it starts.
     */
    protected static Intent enterFromList(Activity screen, ListView list, int position, int button) {
        list.performItemClick(null, position, position);
        answer(button);
        Intent confirm = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmLocationActivity.class.getName(), confirm.getComponent().getClassName());
        return confirm;
    }

    /** Waits for the fix to show, presses Continue and chooses "Enter Outlet". */
    protected void enterOutlet(ConfirmLocationActivity confirm, String metres) throws Exception {
        Button accuracy = confirm.findViewById(R.id.location_accuracy);
        assertNotNull("no fix shown", runUntil(() -> (metres + "m").equals(accuracy.getText().toString()) ? true : null));
        confirm.findViewById(R.id.confirm_location_btn_continue).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location Accuracy: " + metres + " m", shadowOf(choice).getTitle().toString());
        press(choice, DialogInterface.BUTTON_POSITIVE);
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
        Intent next = screenAfterCheckIn(employeeNr, password, account, true, lat, lon);
        if (next == null || !NewCoolerOptionsActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("check-in did not open the cooler options: " + next);
        }
        return Robolectric.buildActivity(NewCoolerOptionsActivity.class, next).setup().get();
    }

    /** The device has the barcode scanner app: an activity of its own answers the SCAN intent. */
    protected void installScannerApp() {
        IntentFilter scan = new IntentFilter("com.google.zxing.client.android.SCAN");
        scan.addCategory(Intent.CATEGORY_DEFAULT);
        installActivity(new ComponentName("com.google.zxing.client.android",
                "com.google.zxing.client.android.CaptureActivity"), scan);
    }

    /** The device has an app whose activity answers the intents the filter matches. */
    protected void installActivity(ComponentName activity, IntentFilter filter) {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /** The scanner app the activity started reads the code and answers with it, as the device's app does. */
    protected void scan(Activity activity, String code) {
        ShadowActivity.IntentForResult scan = takeStartForResult(activity);
        if (scan == null || !"com.google.zxing.client.android.SCAN".equals(scan.intent.getAction())) {
            throw new AssertionError("no scan was started: " + (scan == null ? null : scan.intent));
        }
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the graphics reason for the tag in the verification's field and adds the tag to its list with +. */
    protected static void addTag(Activity verify, String graphics) {
        Spinner reasons = (Spinner) verify.findViewById(R.id.cooler_snr_reasons);
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            if (graphics.equals(reasons.getAdapter().getItem(i).toString())) {
                reasons.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        verify.findViewById(R.id.cooler_bt_plus).performClick();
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
        if (!tapItem(media.findViewById(R.id.recyclerView), type)) {
            throw new AssertionError("no media card " + type);
        }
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

    /** Opens the screen the activity started last (it must be that screen). */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        return start(next, screen);
    }

    /** Opens the screen the intent starts (it must be that screen). */
    protected static <T extends Activity> T start(Intent intent, Class<T> screen) {
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Presses the screen's Next menu item and opens the screen it starts. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        shadowOf(from).clickMenuItem(R.id.action_next);
        return follow(from, screen);
    }

    /** Takes the activity's latest start for a result off its list (which keeps it otherwise) and gives it. */
    protected static ShadowActivity.IntentForResult takeStartForResult(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).clearNextStartedActivities();
        return started;
    }

    /** Hands the result the screen finished with back to the activity that started it for a result. */
    protected static void returnResult(Activity from, ShadowActivity.IntentForResult request, Activity finished) {
        shadowOf(from).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the dialog's button; the click takes effect once the main looper idles. */
    protected static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses this button of the dialog on screen. */
    protected static void answer(int button) {
        press(ShadowAlertDialog.getLatestAlertDialog(), button);
    }

    /** The first dialog shown once the work behind the progress dialog is done (null when none comes). */
    protected AlertDialog awaitDialog() throws Exception {
        return runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog
                ? null : ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The dialog with this title, once it shows (null when it does not come). */
    protected AlertDialog awaitDialog(String title) throws Exception {
        return runUntil(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && title.equals(String.valueOf(shadowOf(latest).getTitle())) ? latest : null;
        });
    }

    /** Sets the date picker the tap opened to this day (month from 0, as the picker counts) and presses OK. */
    protected static void setDate(int year, int month, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        press(picker, DialogInterface.BUTTON_POSITIVE);
    }

    /** Sets the time picker the tap opened to this time and presses OK. */
    protected static void setTime(int hour, int minute) {
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        press(picker, DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps a row of the search popup as the rep would. */
    protected static void pick(ListPopupWindow popup, int position) {
        ListView list = popup.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the tile with this name and gives the pop-up it shows. */
    protected static Dialog popUp(RecyclerView tiles, String name) {
        if (!tapItem(tiles, name)) {
            throw new AssertionError("no tile " + name);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(name + " shows no pop-up", dialog.isShowing());
        return dialog;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The list's (or spinner's) items as one text, e.g. "[a, b]". */
    protected static String items(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows.toString();
    }

    /** The device has no network. */
    protected void noNetwork() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The back end's data file, as the stand-in starts with it. */
    protected static JsonObject dataFile() throws Exception {
        try (FileReader in = new FileReader("stubs/backend/data.json")) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
