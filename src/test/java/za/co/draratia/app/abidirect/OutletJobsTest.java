/*
 * Drives three jobs that start from the home screen after rep 1001 signs in: call exceptions for
 * chosen outlets, a new prospect, and an outlet search entered as an emergency call. Each job is
 * reached from a home button or a drawer entry through follow, and then its fields are filled and
 * submitted. Results are checked in three places: the screen started next, the JSON the back end
 * received, and the rows in the app database. Validation cases are checked by the absence of both
 * a started screen and a submission.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.CallExceptionActivity;
import za.co.draratia.app.abidirect.activities.ConfirmLocationActivity;
import za.co.draratia.app.abidirect.activities.EmergencyCallActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;
import za.co.draratia.app.abidirect.activities.NewProspectActivity;
import za.co.draratia.app.abidirect.activities.ReasonActivity;
import za.co.draratia.app.abidirect.beans.OutletSearchResult;
import za.co.draratia.app.abidirect.beans.db.CallException;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.utils.SessionManager;

/** From the home screen: call exceptions, a new prospect and the outlet search (rep 1001, district 11). */
public class OutletJobsTest extends AppTestCase {

    @Test
    public void exceptionsForTheChosenOutletsAreSentAndStored() throws Exception {
        // follow clicks the exceptions button on the freshly signed-in home screen and builds the
        // screen that the click started.
        CallExceptionActivity exceptions = follow(openHome("1001", "Karoo#1001"), R.id.call_cycle_btn_exception, CallExceptionActivity.class);
        ListView outlets = (ListView) exceptions.findViewById(android.R.id.list);
        // Rep 1001's call cycle lists four outlets.
        assertEquals(4, outlets.getAdapter().getCount());
        for (int i = 0; i < outlets.getAdapter().getCount(); i++) {
            long account = ((Outlet) outlets.getAdapter().getItem(i)).getAccount();
            // Every row is set explicitly, checked only for 200102 and 200104, so the selection
            // never depends on the list's starting state.
            outlets.setItemChecked(i, account == 200102 || account == 200104);
        }
        exceptions.findViewById(R.id.call_exception_btn_add).performClick();

        // The add button asks for the reason through a start for result; the request is kept so
        // that its result can be handed back later.
        ShadowActivity.IntentForResult askReason = takeStartForResult(exceptions);
        assertEquals(ReasonActivity.class.getName(), askReason.intent.getComponent().getClassName());
        // ReasonActivity is built from the exact intent the list screen sent, so any extras it
        // carries reach it.
        ReasonActivity reason = Robolectric.buildActivity(ReasonActivity.class, askReason.intent).setup().get();
        ((EditText) reason.findViewById(R.id.reason_et_reason)).setText("Outlet closed for a funeral");
        reason.findViewById(R.id.reason_btn_save).performClick();
        // Saving finishes the reason screen; returnResult then delivers that screen's result to
        // the waiting exceptions screen.
        assertTrue(reason.isFinishing());
        returnResult(exceptions, askReason, reason);

        // Sending happens in the background, so the test polls until the home screen is started.
        Intent home = runUntil(() -> shadowOf(exceptions).getNextStartedActivity());
        assertNotNull("no home screen after the exceptions", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Exception(s) have been submitted.", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = backend.submissions("saveCallException");
        assertEquals(1, sent.size());
        JsonObject data = sent.get(0).getAsJsonObject("data");
        // Accounts go as one comma-joined string with a trailing comma: outlets 200102 and 200104
        // give "200102,200104,".
        assertEquals("200102,200104,", data.get("accounts").getAsString());
        assertEquals("Outlet closed for a funeral", data.get("comments").getAsString());
        // District 11 and the Traditional channel come from the rep's data; nothing typed here
        // sets them.
        assertEquals(11, data.get("district").getAsInt());
        assertEquals("Traditional", data.get("channel").getAsString());

        List<Long> excepted = new ArrayList<>();
        // One row is stored per chosen outlet, each with the same reason text.
        for (CallException exception : AbiApplication.db.callExceptionDAO().getAll()) {
            assertEquals("Outlet closed for a funeral", exception.getReason());
            excepted.add(exception.getOutlet_id());
        }
        assertEquals(2, excepted.size());
        assertTrue(excepted.contains(200102L) && excepted.contains(200104L));
        // Complete flag 2 marks the excepted outlets in the call cycle; 200101 was not chosen and
        // stays at 0.
        assertEquals(2, AbiApplication.db.callCycleDAO().getByExample(200102).getCompleteFlag());
        assertEquals(2, AbiApplication.db.callCycleDAO().getByExample(200104).getCompleteFlag());
        assertEquals(0, AbiApplication.db.callCycleDAO().getByExample(200101).getCompleteFlag());
    }

    @Test
    public void noOutletChosenAsksForOne() throws Exception {
        CallExceptionActivity exceptions = follow(openHome("1001", "Karoo#1001"), R.id.call_cycle_btn_exception, CallExceptionActivity.class);
        // Nothing is checked in the list before add is pressed.
        exceptions.findViewById(R.id.call_exception_btn_add).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please select one or more outlets to continue.", shadowOf(dialog).getMessage().toString());
        // The empty selection is caught before any reason screen is started.
        assertNull("a reason was asked for", shadowOf(exceptions).getNextStartedActivity());
    }

    @Test
    public void newProspectIsSentWithTheDepotsCode() throws Exception {
        NewProspectActivity prospect = openProspect();
        Spinner depot = (Spinner) prospect.findViewById(R.id.new_prospect_snr_depot);
        // Position 2 of the depot spinner is labelled Johannesburg South, while its code JHB-S is
        // what gets sent.
        assertEquals("Johannesburg South", depot.getAdapter().getItem(2).toString());
        depot.setSelection(2);
        // fill sets all five fields in order: owner, outlet, address, suburb and telephone.
        fill(prospect, "Nomsa Dube", "Nomsa's Place", "15 Mofokeng Street", "Zola", "0825550199");
        prospect.findViewById(R.id.new_prospect_btn_submit).performClick();

        // The submit runs in the background; polling waits for the home screen.
        Intent home = runUntil(() -> shadowOf(prospect).getNextStartedActivity());
        assertNotNull("no home screen after the prospect", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("New Prospect Saved", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = backend.submissions("saveNewProspect");
        assertEquals(1, sent.size());
        assertEquals("1001", sent.get(0).get("employee_nr").getAsString());
        JsonObject details = sent.get(0).getAsJsonObject("details");
        // The district field carries the chosen depot's code, not its label.
        assertEquals("JHB-S", details.get("district").getAsString());
        assertEquals("Nomsa Dube", details.get("owner_name").getAsString());
        assertEquals("Nomsa's Place", details.get("outlet_name").getAsString());
        assertEquals("15 Mofokeng Street", details.get("address").getAsString());
        assertEquals("Zola", details.get("suburb").getAsString());
        assertEquals("0825550199", details.get("telephone").getAsString());
    }

    @Test
    public void prospectWithoutASuburbIsMarkedAndNotSent() throws Exception {
        NewProspectActivity prospect = openProspect();
        ((Spinner) prospect.findViewById(R.id.new_prospect_snr_depot)).setSelection(1);
        // A suburb of two spaces is rejected like an empty one, so the check ignores blank input.
        fill(prospect, "Nomsa Dube", "Nomsa's Place", "15 Mofokeng Street", "  ", "0825550199");
        prospect.findViewById(R.id.new_prospect_btn_submit).performClick();
        // Idling lets the validation's posted work run before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the failing field is marked: suburb shows Required, and the filled owner field has
        // no error.
        assertEquals("Required", ((EditText) prospect.findViewById(R.id.new_prospect_et_suburb)).getError().toString());
        assertNull(((EditText) prospect.findViewById(R.id.new_prospect_et_owner)).getError());
        assertNull(shadowOf(prospect).getNextStartedActivity());
        // A rejected form starts no screen and sends no request.
        assertTrue(backend.submissions("saveNewProspect").isEmpty());
    }

    @Test
    public void searchFindsTheOutletAndEntersItAsAnEmergencyCall() throws Exception {
        MainActivity main = openHome("1001", "Karoo#1001");
        ((EditText) main.findViewById(R.id.et_search)).setText("Tavern");
        // The typed text is the search term; follow presses search and builds the results screen.
        EmergencyCallActivity search = follow(main, R.id.btn_search, EmergencyCallActivity.class);
        ListView results = (ListView) search.findViewById(R.id.emergency_call_lv_results);
        // "Tavern" matches exactly one outlet, account 200101.
        assertEquals(1, results.getAdapter().getCount());
        assertEquals(200101, ((OutletSearchResult) results.getAdapter().getItem(0)).getAccountNumber());

        // A null view with position 0 is enough for the list's listener to act on the first
        // result.
        results.performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to enter into this outlet?", shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        // Accepting starts location confirmation with the account and two flags that mark it as an
        // emergency call made at the outlet.
        Intent confirm = shadowOf(search).getNextStartedActivity();
        assertEquals(ConfirmLocationActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(200101, confirm.getLongExtra(ConfirmLocationActivity.ARG_ACCOUNT, 0));
        assertTrue(confirm.getBooleanExtra(ConfirmLocationActivity.ARG_IS_EMERGENCY, false));
        assertTrue(confirm.getBooleanExtra(ConfirmLocationActivity.ARG_AT_OUTLET, false));
        // The session already counts the rep as at the outlet when location confirmation is
        // started.
        assertTrue(new SessionManager(app).isAtOutlet());
    }

    /** Drawer entry 2 (below the header) of the home screen. */
    private NewProspectActivity openProspect() throws Exception {
        MainActivity main = openHome("1001", "Karoo#1001");
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        // The drawer click at position 2 starts the prospect screen, which follow builds and
        // returns.
        return follow(main, NewProspectActivity.class);
    }

    private void fill(NewProspectActivity prospect, String owner, String outlet, String address, String suburb, String telephone) {
        ((EditText) prospect.findViewById(R.id.new_prospect_et_owner)).setText(owner);
        ((EditText) prospect.findViewById(R.id.new_prospect_et_outlet)).setText(outlet);
        ((EditText) prospect.findViewById(R.id.new_prospect_et_address)).setText(address);
        ((EditText) prospect.findViewById(R.id.new_prospect_et_suburb)).setText(suburb);
        ((EditText) prospect.findViewById(R.id.new_prospect_et_telephone)).setText(telephone);
        // Idling after the text is set lets posted watcher work run before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button on the home screen and opens the screen it starts. */
    private <T extends android.app.Activity> T follow(MainActivity main, int button, Class<T> screen) {
        // The button must start exactly the expected screen, or follow cannot build it.
        main.findViewById(button).performClick();
        return follow(main, screen);
    }
}
