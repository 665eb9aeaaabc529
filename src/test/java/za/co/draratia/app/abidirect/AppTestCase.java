package za.co.draratia.app.abidirect;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;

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
}
