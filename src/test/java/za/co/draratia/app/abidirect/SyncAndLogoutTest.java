package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.backend.BackendServer;
import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;
import za.co.draratia.app.abidirect.activities.VehicleRegistrationActivity;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.utils.SessionManager;

/** Submissions made while the back end is out of reach wait in the Sync table; at midnight the rep is signed out. */
public class SyncAndLogoutTest extends AppTestCase {

    @Test
    public void submissionMadeOfflineIsReplayedOnceBySync() throws Exception {
        VehicleRegistrationActivity vehicle = start(signInFromLauncher("1002", "Fynbos#1002"), VehicleRegistrationActivity.class);

        int port = backend.port();
        backend.stop();
        ((EditText) vehicle.findViewById(R.id.vehicle_registration_et_registration)).setText("CA 123-456");
        ((EditText) vehicle.findViewById(R.id.vehicle_registration_et_make)).setText("Toyota Hilux");
        ((Spinner) vehicle.findViewById(R.id.vehicle_take_home_spinner)).setSelection(1);
        ((Spinner) vehicle.findViewById(R.id.vehicle_company_owned_spinner)).setSelection(1);
        ((Spinner) vehicle.findViewById(R.id.vehicle_declaration_spinner)).setSelection(1);
        vehicle.findViewById(R.id.vehicle_registration_btn_submit).performClick();
        Intent home = runUntil(() -> shadowOf(vehicle).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        List<Sync> queued = AbiApplication.db.syncDAO().getAll();
        assertEquals(1, queued.size());
        assertEquals("saveVehicleRegistration", queued.get(0).getMethod());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("1", ((TextView) main.findViewById(R.id.call_cycle_sync_tv_bubble)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.call_cycle_ll_buble).getVisibility());

        backend = new BackendServer(port);
        backend.start();
        main.findViewById(R.id.call_cycle_btn_sync).performClick();
        assertNotNull("the queue did not empty", runUntil(() -> AbiApplication.db.syncDAO().getAll().isEmpty() ? true : null));
        List<JsonObject> stored = backend.submissions("saveVehicleRegistration");
        assertEquals(1, stored.size());
        assertEquals("1", stored.get(0).get("sync_indicator").getAsString());
        assertEquals("CA 123-456", stored.get(0).getAsJsonObject("details").get("vehicle_registration").getAsString());
        assertEquals(View.GONE, main.findViewById(R.id.call_cycle_ll_buble).getVisibility());

        // the reply to that replay was lost, so the row is sent again: the server knows its request_ref
        AbiApplication.db.syncDAO().addSync(queued.get(0));
        main.findViewById(R.id.call_cycle_btn_sync).performClick();
        assertNotNull("an already processed row stayed queued", runUntil(() -> AbiApplication.db.syncDAO().getAll().isEmpty() ? true : null));
        assertEquals(1, backend.submissions("saveVehicleRegistration").size());
    }

    @Test
    public void midnightAlarmSignsTheRepOut() throws Exception {
        openHome("1001", "Karoo#1001");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("no logout alarm", alarm);
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        assertEquals(midnight.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened before midnight
        }
        alarms.fireAlarm(alarm);
        Intent next = runUntil(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(new SessionManager(app).isLoggedIn());
    }
}
