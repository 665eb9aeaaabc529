/*
 * Drives the check-in screen end to end under Robolectric. Each test opens the home screen, picks
 * an outlet, gives the device a GPS fix and checks three things: the screen that opens next, the
 * saveOutletLogin request the local back end received, and what was stored locally. Tests differ
 * in how far the fix is from the outlet, how accurate it is, whether the network is reachable and
 * whether location is switched on. Fixes are set before the activity is built, or pushed later
 * through moveTo, which idles the main looper so the screen has reacted before the next assertion.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import za.co.draratia.app.abidirect.activities.ConfirmLocationActivity;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.NewCoolerOptionsActivity;
import za.co.draratia.app.abidirect.beans.db.Pda;
import za.co.draratia.app.abidirect.beans.db.ResultLog;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.utils.SessionManager;

/** The rep picks an outlet of today's call cycle and checks in there by GPS (data.json: outlets, outlet_visits). */
public class CheckInTest extends AppTestCase {
    /** 0.0018 degrees of latitude is 200 m on the code's earth radius. */
    private static final double TWO_HUNDRED_METRES = 0.0018;

    /**
     * The fix is 0.00003 degrees from the outlet, about 3.3 m (0.00003 / 0.0018 × 200), and
     * accurate to 8 m, so no SAP-update dialog should appear.
     */
    @Test
    public void fixAtTheOutletSendsTheLoginStoresTheVisitDataAndOpensCoolerOptions() throws Exception {
        // Mama Joy's Tavern, -26.2385 27.9085, verifies coolers
        ConfirmLocationActivity confirm = checkIn(openHome("1001", "Karoo#1001"), 200101, true, -26.23853, 27.9085, 8);

        // The next screen only starts after the login round trip, so this polls until an intent is
        // started or the wait gives up with null.
        Intent next = runUntil(() -> shadowOf(confirm).getNextStartedActivity());
        assertNotNull("no screen after the check-in", next);
        assertEquals(NewCoolerOptionsActivity.class.getName(), next.getComponent().getClassName());

        // Exactly one login must reach the server; a second would mean the check-in was submitted
        // twice.
        List<JsonObject> logins = backend.submissions("saveOutletLogin");
        assertEquals(1, logins.size());
        JsonObject details = logins.get(0).getAsJsonObject("details");
        assertEquals(200101, details.get("account").getAsLong());
        // at_outlet follows the true passed to checkIn; gpsAccurate is 1 because 8 m is a good
        // enough fix.
        assertEquals(1, details.get("at_outlet").getAsInt());
        assertEquals(1, details.get("gpsAccurate").getAsInt());
        assertEquals(8, details.get("accuracy").getAsInt());
        assertEquals(-26.23853, details.get("gpsLat").getAsDouble(), 1e-9);
        // The key is left out entirely when the rep is within range of the SAP coordinates.
        assertFalse(details.has("update_sap"));

        // the reply: results log id 70001 (the server's first login), credit, RED score, PDAs, LOS
        List<ResultLog> logs = AbiApplication.db.resultLogDAO().getAll();
        // The remaining assertions check that the server's reply was written into the local tables
        // and into the session.
        assertEquals(1, logs.size());
        assertEquals(70001, logs.get(0).getId());
        assertEquals(200101, logs.get(0).getAccount());
        assertEquals("32500.50", AbiApplication.db.creditDataDAO().getAll().get(0).getAvailable_credit());
        assertEquals("72", AbiApplication.db.redScoreDAO().getAll().get(0).getScore());
        List<String> pdas = new ArrayList<>();
        for (Pda pda : AbiApplication.db.pdaDAO().getAll()) {
            pdas.add(pda.getPdaCode());
        }
        assertEquals(2, pdas.size());
        assertTrue(pdas.contains("PDA-0101") && pdas.contains("PDA-0102"));
        SessionManager session = new SessionManager(app);
        assertEquals(70001, session.getLogId());
        assertEquals(200101, session.getAccount());
        assertEquals("Put the new 750ml returnables on the front shelf.", session.getActionPoint());
        // The LOS link points at the local test server, so its port has to be read from backend at
        // run time.
        assertEquals("http://127.0.0.1:" + backend.port() + "/files/los/tavern_los.pdf", session.getLOSLink());
        assertEquals("Tavern LOS", session.getLOSName());
    }

    /**
     * The fix is moved one TWO_HUNDRED_METRES step north, which is the distance the dialog message
     * reports.
     */
    @Test
    public void fixFarFromTheOutletOffersToUpdateTheSapLocation() throws Exception {
        // Riverside Liquor Store, -26.2102 27.9703
        ConfirmLocationActivity confirm = checkIn(openHome("1001", "Karoo#1001"), 200103, true,
                -26.2102 + TWO_HUNDRED_METRES, 27.9703, 10);

        AlertDialog updateSap = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update SAP Location", shadowOf(updateSap).getTitle().toString());
        assertEquals("Your current location is 200 meters from the SAP location. \n"
                + "Do you want to update SAP with your current coordinates?", shadowOf(updateSap).getMessage().toString());
        // Nothing is sent while the dialog waits for the rep's answer.
        assertTrue(backend.submissions("saveOutletLogin").isEmpty());
        // Accepting sends the login with update_sap set to 1.
        updateSap.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertNotNull(runUntil(() -> shadowOf(confirm).getNextStartedActivity()));
        JsonObject details = backend.submissions("saveOutletLogin").get(0).getAsJsonObject("details");
        assertEquals(1, details.get("update_sap").getAsInt());
        // The latitude sent is the device fix, not the stored outlet position.
        assertEquals(-26.2102 + TWO_HUNDRED_METRES, details.get("gpsLat").getAsDouble(), 1e-9);
    }

    /**
     * Ten steps of 0.0018 degrees is 0.018 degrees, about 2 km. The false argument says the rep is
     * not at the outlet, so at_outlet is 0 and the cooler screen is skipped.
     */
    @Test
    public void awayFromTheOutletTheLoginGoesAheadAndOpensTheCrmScreen() throws Exception {
        // Hilltop Pub & Grill, -26.1451 27.9712: the rep is 2 km away and says so
        ConfirmLocationActivity confirm = checkIn(openHome("1001", "Karoo#1001"), 200104, false,
                -26.1451 + 10 * TWO_HUNDRED_METRES, 27.9712, 12);

        Intent next = runUntil(() -> shadowOf(confirm).getNextStartedActivity());
        assertNotNull("no screen after the check-in", next);
        // The LOS link and name from the reply are passed to the CRM screen as intent extras.
        assertEquals(CrmNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + backend.port() + "/files/los/tavern_los.pdf", next.getStringExtra("link"));
        assertEquals("Tavern LOS", next.getStringExtra("name"));
        assertEquals(0, backend.submissions("saveOutletLogin").get(0).getAsJsonObject("details").get("at_outlet").getAsInt());
    }

    @Test
    public void poorFixKeepsWaitingAndRetryWantsFifteenMetres() throws Exception {
        // Only the intent is prepared here, so the fix can be set before the activity starts
        // listening.
        Intent intent = enterFromCallCycle(openHome("1001", "Karoo#1001"), 200101, true);
        deviceFix(-26.2385, 27.9085, 80f);
        ConfirmLocationActivity confirm = Robolectric.buildActivity(ConfirmLocationActivity.class, intent).setup().get();
        Button accuracy = confirm.findViewById(R.id.location_accuracy);
        // Waits until the accuracy label shows the 80 m fix.
        runUntil(() -> "80m".equals(accuracy.getText().toString()) ? true : null);
        ProgressDialog waiting = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Getting Location...", shadowOf(waiting).getMessage().toString());
        // The 80 m fix is displayed, but the waiting dialog stays up because it is too coarse.
        assertTrue("an 80 m fix was taken", waiting.isShowing());

        // Continuing with a poor fix asks the rep what to do, with the accuracy in the title.
        confirm.findViewById(R.id.confirm_location_btn_continue).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location Accuracy: 80 m", shadowOf(choice).getTitle().toString());
        // The negative choice retries instead of accepting 80 m.
        press(choice, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Retrying GPS...", shadowOf(waiting).getMessage().toString());

        // A 20 m fix still keeps the dialog open, while 12 m below closes it, so the retry
        // threshold lies between the two.
        moveTo(-26.2385, 27.9085, 20f);
        assertEquals("20m", accuracy.getText().toString());
        assertTrue("a 20 m fix was taken on the retry", waiting.isShowing());
        moveTo(-26.2385, 27.9085, 12f);
        assertFalse(waiting.isShowing());

        confirm.findViewById(R.id.confirm_location_btn_continue).performClick();
        assertEquals("Location Accuracy: 12 m", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /**
     * Corner Spaza has no coolers to verify, so the check-in goes straight to the CRM screen.
     */
    @Test
    public void withoutNetworkTheLoginIsQueuedForSync() throws Exception {
        // Corner Spaza Shop, -26.2471 27.8712, no coolers to verify
        Intent intent = enterFromCallCycle(openHome("1001", "Karoo#1001"), 200102, true);
        // no network: the device reports none, and the back end can't be reached
        noNetwork();
        // The device reports no network and the server is also stopped, so no request can succeed
        // by accident.
        backend.stop();
        deviceFix(-26.2471, 27.8712, 5f);
        ConfirmLocationActivity confirm = Robolectric.buildActivity(ConfirmLocationActivity.class, intent).setup().get();
        // Continues with the 5 m fix.
        enterOutlet(confirm, "5");

        Intent next = runUntil(() -> shadowOf(confirm).getNextStartedActivity());
        assertNotNull("no screen after the check-in", next);
        assertEquals(CrmNewActivity.class.getName(), next.getComponent().getClassName());
        // The login is kept as one sync row holding the method name and the request JSON.
        List<Sync> queued = AbiApplication.db.syncDAO().getAll();
        assertEquals(1, queued.size());
        assertEquals("saveOutletLogin", queued.get(0).getMethod());
        JSONObject details = new JSONObject(queued.get(0).getJson()).getJSONObject("details");
        assertEquals(200102, details.getLong("account"));
        assertEquals(5, details.getInt("accuracy"));
        // A result log row for the account is still written even though no reply came back.
        assertEquals(200102, AbiApplication.db.resultLogDAO().getAll().get(0).getAccount());
    }

    @Test
    public void locationSwitchedOffAsksForItAndChecksInOnceItIsOn() throws Exception {
        Intent intent = enterFromCallCycle(openHome("1001", "Karoo#1001"), 200101, true);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Both providers are turned off so that no fallback provider can supply a location.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ConfirmLocationActivity confirm = Robolectric.buildActivity(ConfirmLocationActivity.class, intent).setup().get();
        // Idling lets the activity show its settings prompt.
        shadowOf(Looper.getMainLooper()).idle();

        // This is a support-library dialog, so it is fetched through ShadowDialog and its message
        // is read from the view.
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Please make sure all your location settings are enabled to continue",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Accepting opens the system location settings for a result.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = takeStartForResult(confirm);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        // the rep switches location on and comes back; then the GPS gets a fix
        deviceFix(-26.2385, 27.9085, 6f);
        // Coming back from settings with RESULT_CANCELED must still resume the check-in.
        shadowOf(confirm).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        moveTo(-26.2385, 27.9085, 6f);
        enterOutlet(confirm, "6");
        assertNotNull("no screen after the check-in", runUntil(() -> shadowOf(confirm).getNextStartedActivity()));
        // Exactly one login was sent, so resuming did not submit it twice.
        assertEquals(1, backend.submissions("saveOutletLogin").size());
    }

    /** The GPS reports a new fix. */
    private void moveTo(double lat, double lon, float accuracy) {
        // simulateLocation delivers the fix to the registered listeners, and idling runs the
        // callbacks they posted.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(lat, lon, accuracy));
        shadowOf(Looper.getMainLooper()).idle();
    }

}
