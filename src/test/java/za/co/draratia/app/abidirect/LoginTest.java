/*
 * Drives LoginActivity under Robolectric against the test back end and checks what sign-in leaves
 * behind: the screen it starts next, the outlets, call-cycle and exclusion rows in the Room
 * database, and the dialog shown for a wrong password or a failed data fetch. Each test gets a
 * fresh login screen from startLogin and then signs in. The replies arrive asynchronously, so
 * every outcome is polled with runUntil, whose supplier yields null until the awaited value
 * appears.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.utils.SessionManager;

/** A rep signs in against the stand-in back end; the master data lands in the Room database. */
public class LoginTest extends AppTestCase {
    /**
     * The field is rebuilt before every test, so no test sees another test's started intents or
     * dialogs.
     */
    private LoginActivity login;

    @Before
    public void startLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void repSignsInAndGetsTheirOutlets() throws Exception {
        signIn(login, "1001", "Karoo#1001");
        // getNextStartedActivity gives null until the sign-in chain has finished, so runUntil
        // keeps polling until it yields the intent.
        Intent next = runUntil(() -> shadowOf(login).getNextStartedActivity());
        assertNotNull("no screen after sign-in", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Room returns the rows in no fixed order, so the accounts are sorted before they are
        // compared with callCycleOf, which sorts its list too.
        List<Long> stored = new ArrayList<>();
        for (Outlet outlet : AbiApplication.db.outletDAO().getAll()) {
            stored.add(outlet.getAccount());
        }
        Collections.sort(stored);
        assertEquals(callCycleOf("1001"), stored);
        // There is one call-cycle row for each stored outlet, so a missing or doubled row would
        // make the two counts differ.
        assertEquals(stored.size(), AbiApplication.db.callCycleDAO().getAll().size());
        // the exclusion rows for the rep's outlets came in too (data.json: sorghum beer 10016 at Nielsen area N2)
        assertEquals(1, AbiApplication.db.y_kotg620_dao().getExcl("10", "N2", "10016").size());
    }

    @Test
    public void exclusionsStoredBeforeTheDataStillLetTheRepIn() throws Exception {
        signIn(login, "1001", "Karoo#1001");
        // the data's reply waits for the main looper, which is not run until the exclusions are in
        runExclusionsServiceAlone();
        Intent next = runUntil(() -> shadowOf(login).getNextStartedActivity());
        assertNotNull("no screen after sign-in", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        signIn(login, "1001", "not-the-password");
        AlertDialog dialog = awaitDialog();
        assertNotNull("no error dialog", dialog);
        assertEquals("Incorrect employee number or password.", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aFailedDataFetchLeavesTheLoginScreenFree() throws Exception {
        backend.makeUnavailable("fetchData");
        signIn(login, "1001", "Karoo#1001");
        // The ternary turns false into null, so runUntil waits until the exclusions are stored;
        // the error dialog from the failing data fetch is looked for only after that.
        assertNotNull("no exclusions", runUntil(() -> new SessionManager(app).getExclusionSet() ? true : null));
        AlertDialog dialog = awaitDialog();
        assertNotNull("the login screen is locked behind a spinner", dialog);
        assertEquals("Connection lost. Please try again.", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The accounts in the rep's call cycle, as the data file has them. */
    private static List<Long> callCycleOf(String employeeNr) throws Exception {
        List<Long> accounts = new ArrayList<>();
        // The callcycle array holds every rep's rows; only those whose employee_nr matches are
        // kept, and they are sorted to match the sorted database side.
        for (JsonElement entry : dataFile().getAsJsonArray("callcycle")) {
            JsonObject row = entry.getAsJsonObject();
            if (employeeNr.equals(row.get("employee_nr").getAsString())) {
                accounts.add(row.get("account").getAsLong());
            }
        }
        Collections.sort(accounts);
        return accounts;
    }
}
