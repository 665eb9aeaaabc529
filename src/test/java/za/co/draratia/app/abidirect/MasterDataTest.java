/*
 * Checks what sign-in and the drawer's refresh bring from the test back end into the Room
 * database, and what they ask of the device. Each test signs in by hand from LoginActivity or
 * through a helper that reaches the next screen. Some tests first edit the back end's JSON, make
 * an endpoint fail or set its reply, to see how the app copes. Asynchronous results are awaited
 * with runUntil, whose supplier returns null until the expected toast, submission or stored rows
 * appear. The column and productCodes helpers sort both sides of a comparison, so row order plays
 * no part.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;
import za.co.draratia.app.abidirect.activities.VehicleRegistrationActivity;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Product;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * What sign-in brings down and what it asks of the device: the MDM check, the vehicle form of a
 * rep who drives, the master data and its refresh, and the product exclusions.
 */
public class MasterDataTest extends AppTestCase {

    @Test
    public void withoutTheMdmAgentSignInIsRefusedAndTheFailureLogged() throws Exception {
        // The MDM package name and the refusal message both come from the data file's settings, so
        // removing that package makes the device check fail.
        JsonObject settings = dataFile().getAsJsonObject("settings");
        shadowOf(app.getPackageManager()).removePackage(settings.get("mdm_package_name").getAsString());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "1001", "Karoo#1001");

        AlertDialog refused = awaitDialog();
        assertNotNull("no dialog", refused);
        assertEquals(settings.get("mdm_not_installed_message").getAsString(), shadowOf(refused).getMessage().toString());
        // After OK is pressed, the test polls until a loginMdmFailureLog submission appears, then
        // checks that it names the rep.
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        List<JsonObject> logged = runUntil(() -> backend.submissions("loginMdmFailureLog").isEmpty()
                ? null : backend.submissions("loginMdmFailureLog"));
        assertNotNull("the MDM failure was not logged", logged);
        assertEquals("1001", logged.get(0).get("employee_nr").getAsString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void repWhoDrivesRegistersTheVehicleThenReachesTheCallCycle() throws Exception {
        // Rep 1002 drives, so sign-in leads to the vehicle form, which is built from the intent
        // sign-in started.
        VehicleRegistrationActivity form = start(signInFromLauncher("1002", "Fynbos#1002"), VehicleRegistrationActivity.class);
        EditText registration = form.findViewById(R.id.vehicle_registration_et_registration);

        // Submitting with an empty registration sets Required on that field and starts no screen.
        form.findViewById(R.id.vehicle_registration_btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Required", String.valueOf(registration.getError()));
        assertNull(shadowOf(form).getNextStartedActivity());

        registration.setText("CA 123-456");
        ((EditText) form.findViewById(R.id.vehicle_registration_et_make)).setText("Toyota Hilux");
        ((Spinner) form.findViewById(R.id.vehicle_take_home_spinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.vehicle_company_owned_spinner)).setSelection(2);
        // The main looper is idled between the groups of spinners, so the listeners for one set of
        // selections run before the next set is made.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) form.findViewById(R.id.vehicle_rented_spinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.vehicle_declaration_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.vehicle_registration_btn_submit).performClick();

        Intent home = runUntil(() -> shadowOf(form).getNextStartedActivity());
        assertNotNull("no screen after the form", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Vehicle Registration Complete", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = backend.submissions("saveVehicleRegistration");
        assertEquals(1, sent.size());
        assertEquals("1002", sent.get(0).get("employee_nr").getAsString());
        JsonObject details = sent.get(0).getAsJsonObject("details");
        assertEquals("CA 123-456", details.get("vehicle_registration").getAsString());
        assertEquals("Toyota Hilux", details.get("vehicle_make").getAsString());
        // The spinner positions map to the answers sent: take-home, rented and declaration at 1
        // give Yes, and company-owned at 2 gives No.
        assertEquals("Yes", details.get("vehicle_taken_home").getAsString());
        assertEquals("No", details.get("vehicle_company_owned").getAsString());
        assertEquals("Yes", details.get("vehicle_rented").getAsString());
        assertEquals("Yes", details.get("declaration").getAsString());
        // No row is left in the sync table after the form is sent successfully.
        assertTrue(AbiApplication.db.syncDAO().getAll().isEmpty());
    }

    @Test
    public void signInLoadsTheMasterDataAndRefreshReplacesIt() throws Exception {
        MainActivity home = openHome("1001", "Karoo#1001");
        JsonObject master = dataFile().getAsJsonObject("master");
        // Each stored table is compared with the same part of the data file: the product codes,
        // each reason code with its description, the checklist descriptions, and the number of
        // checklist items.
        assertEquals(column(master.getAsJsonArray("products"), "product_code"), productCodes());
        List<String> reasons = new ArrayList<>();
        for (ReasonCode reason : AbiApplication.db.reasonCodeDAO().getAll()) {
            reasons.add(reason.getReason_code() + " " + reason.getDescription());
        }
        Collections.sort(reasons);
        List<String> sentReasons = new ArrayList<>();
        for (JsonElement reason : master.getAsJsonArray("reason_code")) {
            sentReasons.add(reason.getAsJsonObject().get("reason_code").getAsString() + " "
                    + reason.getAsJsonObject().get("description").getAsString());
        }
        Collections.sort(sentReasons);
        assertEquals(sentReasons, reasons);
        List<String> checklists = new ArrayList<>();
        for (Checklist checklist : AbiApplication.db.checklistDAO().getAll()) {
            checklists.add(checklist.getDescription());
        }
        Collections.sort(checklists);
        assertEquals(column(master.getAsJsonArray("checklist"), "description"), checklists);
        assertEquals(master.getAsJsonArray("checklist_items").size(), AbiApplication.db.checklistItemDAO().getAll().size());

        // the back end drops a product and adds an outlet to the rep's call cycle
        JsonArray products = backend.data().getAsJsonObject("master").getAsJsonArray("products");
        // This edits the back end's data in place, so the next fetch serves the changed JSON
        // without its first product.
        products.remove(0);
        JsonObject visit = new JsonObject();
        visit.addProperty("employee_nr", "1001");
        visit.addProperty("account", 200202);
        visit.addProperty("sequence", 5);
        visit.addProperty("complete_flag", 0);
        backend.data().getAsJsonArray("callcycle").add(visit);
        // expected is read after the removal, so it lacks the dropped product code.
        List<String> expected = column(products, "product_code");

        ListView drawer = home.findViewById(R.id.left_drawer);
        // Broadcasts left over from sign-in are cleared before the refresh starts.
        shadowOf(app).clearBroadcastIntents();
        // Drawer position 1 is the refresh entry, which fetches everything again.
        drawer.performItemClick(null, 1, 1);
        assertNotNull("the refresh did not replace the products",
                runUntil(() -> expected.equals(productCodes()) ? expected : null));
        // The outlets are checked only after the exclusions fetched by the refresh have finished.
        assertNotNull("the exclusions did not end", runUntil(() -> exclusionsEnded() ? true : null));
        List<Long> outlets = new ArrayList<>();
        for (Outlet outlet : AbiApplication.db.outletDAO().getAll()) {
            outlets.add(outlet.getAccount());
        }
        assertTrue(outlets.toString(), outlets.contains(200202L));
        // Five call-cycle rows: the rep's four from sign-in plus the added visit to 200202.
        assertEquals(5, AbiApplication.db.callCycleDAO().getAll().size());
    }

    @Test
    public void anOutletWithoutAContactNumberIsStoredWithTheRest() throws Exception {
        // the back end sends the rep's first outlet without its contact number
        JsonObject first = backend.data().getAsJsonObject("master").getAsJsonArray("outlets").get(0).getAsJsonObject();
        // The first outlet is 200101. Removing its contact_number must not drop it, so all four of
        // the rep's accounts still have to arrive.
        assertEquals(200101, first.get("account").getAsLong());
        first.remove("contact_number");
        openHome("1001", "Karoo#1001");
        List<Long> outlets = new ArrayList<>();
        for (Outlet outlet : AbiApplication.db.outletDAO().getAll()) {
            outlets.add(outlet.getAccount());
        }
        Collections.sort(outlets);
        assertEquals(java.util.Arrays.asList(200101L, 200102L, 200103L, 200104L), outlets);
    }

    @Test
    public void exclusionsForTheRepsOutletsAreStoredAndSignInGoesOn() throws Exception {
        // Rep 1002's outlets bring exclusion rows for several tables, and the exclusion flag in
        // the session is set once they are stored.
        assertNotNull("sign-in stopped", signInFromLauncher("1002", "Fynbos#1002"));
        assertTrue(new SessionManager(app).getExclusionSet());
        // data.json: the customer number comes as "0000200201" and is kept without its zeros
        assertEquals(1, AbiApplication.db.y_bsa_sd_excp_618_dao().getException("4012", "200201", "10016").size());
        // the micro-segment comes under "/BSA/PRMICSEG"
        assertEquals(1, AbiApplication.db.y_bsa_sd_excp620B_dao().getException("10", "N2", "PMS2", "10015").size());
        // Each DAO lookup takes its table's keys in order, so exactly one matching row shows that
        // the row was parsed and stored.
        assertEquals(1, AbiApplication.db.y_bsa_sd_excp_616_dao().getException("10", "1102", "200202", "10013").size());
        assertEquals(1, AbiApplication.db.y_kotg616_dao().getExcl("10", "1102", "10013").size());
    }

    @Test
    public void anExceptionRowWithoutACustomerNumberLeavesTheRestAndSignInGoesOn() throws Exception {
        // This exception row has WERKS and MATNR but no customer number; the table's existing row
        // must still be stored and sign-in must go on.
        JsonObject noCustomer = new JsonObject();
        noCustomer.addProperty("WERKS", "4012");
        noCustomer.addProperty("MATNR", "10015");
        backend.data().getAsJsonObject("product_exclusions").getAsJsonArray("Y_BSA_SD_EXCP_618").add(noCustomer);
        assertNotNull("sign-in stopped", signInFromLauncher("1002", "Fynbos#1002"));
        assertEquals(1, AbiApplication.db.y_bsa_sd_excp_618_dao().getException("4012", "200201", "10016").size());
    }

    @Test
    public void exclusionsRefusedOnRefreshAreKeptAndTheReasonShown() throws Exception {
        MainActivity home = openHome("1001", "Karoo#1001");
        // The exclusions endpoint now replies with error_code 1 and a message, and the refresh has
        // to show that message as a toast.
        backend.answerWith("fetchProductExclusions", "{\"response\":{\"error_code\":1,\"error_message\":\"Exclusions are being rebuilt.\"}}");
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        String refused = "Exclusions are being rebuilt.";
        assertNotNull("no message", runUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()) ? refused : null));
        // The rows stored at sign-in are still there after the refused refresh.
        assertEquals(1, AbiApplication.db.y_kotg620_dao().getExcl("10", "N2", "10016").size());
    }

    @Test
    public void exclusionsRefreshedAreStoredWhileTheScreenIsBusy() throws Exception {
        MainActivity home = openHome("1001", "Karoo#1001");
        JsonArray kotg620 = backend.data().getAsJsonObject("product_exclusions").getAsJsonArray("Y_KOTG620");
        // A copy of the first row with a new MATNR, so the row can only arrive through the
        // refresh.
        JsonObject added = kotg620.get(0).getAsJsonObject().deepCopy();
        added.addProperty("MATNR", "10011");
        kotg620.add(added);
        shadowOf(app).clearBroadcastIntents();
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        // runExclusionsServiceAlone runs the exclusions work without the main looper, so the new
        // row is stored while the screen's own callbacks are still waiting.
        runExclusionsServiceAlone();
        assertEquals(1, AbiApplication.db.y_kotg620_dao().getExcl("10", "N2", "10011").size());
    }

    @Test
    public void withoutTheExclusionsSignInStopsWithAMessage() throws Exception {
        // Only the exclusions call fails; the rest of the sign-in data still arrives, yet sign-in
        // must stop.
        backend.makeUnavailable("fetchProductExclusions");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "1001", "Karoo#1001");
        String failed = "Product Exclusions has failed due to Network problems";
        assertNotNull("no message", runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()) ? failed : null));
        // The main looper is idled so that a screen start queued behind the toast would show up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new SessionManager(app).getExclusionSet());
        // progressDialog is a static field of LoginActivity, and after the failure it must no
        // longer be showing.
        assertFalse("the rep is left behind a progress dialog", LoginActivity.progressDialog.isShowing());
    }

    /**
     * Returns the sorted product codes from the Room table, in the same form column() gives for
     * the data file.
     */
    private List<String> productCodes() {
        List<String> codes = new ArrayList<>();
        for (Product product : AbiApplication.db.productDAO().getAll()) {
            codes.add(product.getProduct_code());
        }
        Collections.sort(codes);
        return codes;
    }

    /** One field of every row, sorted. */
    private static List<String> column(JsonArray rows, String field) {
        // A row without the field ends the test with a NullPointerException from getAsString.
        List<String> values = new ArrayList<>();
        for (JsonElement row : rows) {
            values.add(row.getAsJsonObject().get(field).getAsString());
        }
        Collections.sort(values);
        return values;
    }
}
