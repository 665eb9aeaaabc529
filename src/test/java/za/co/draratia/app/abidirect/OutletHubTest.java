/*
 * Drives the outlet hub screen that opens after a check-in, from its tile grid through the outlet
 * information pop-ups to the check-out. Each test opens the hub for one rep and one outlet
 * account, then clicks views and answers dialogs through Robolectric shadows, idling the main
 * looper where the app posts work. Started screens are read back as intents from the hub's shadow,
 * so each click is checked before the next one. The check-out test also writes completed checklist
 * rows into the app database between attempts, and that is what lets the third exit reach the
 * server.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.ChecklistContactActivity;
import za.co.draratia.app.abidirect.activities.CoolerHistoryActivity;
import za.co.draratia.app.abidirect.activities.CoolerMergerActivity;
import za.co.draratia.app.abidirect.activities.CoolerRepairActivity;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;
import za.co.draratia.app.abidirect.activities.NewCoolerOptionsActivity;
import za.co.draratia.app.abidirect.activities.NewFutureCallDatesActivity;
import za.co.draratia.app.abidirect.activities.NewMediaActivity;
import za.co.draratia.app.abidirect.activities.NewOrderActivity;
import za.co.draratia.app.abidirect.activities.NoOrderActivity;
import za.co.draratia.app.abidirect.activities.OrderHistoryActivity;
import za.co.draratia.app.abidirect.activities.SalesVolumeMainActivity;
import za.co.draratia.app.abidirect.activities.StockTakeActivity;
import za.co.draratia.app.abidirect.activities.TurnAroundTimeActivity;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.fragments.CrmHomeFragment;
import za.co.draratia.app.abidirect.fragments.CrmOtherFragment;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.SessionManager;

/** The outlet visit hub: its tiles, the outlet information pop-ups and the check-out (data.json: outlets, outlet_visits, checklists). */
public class OutletHubTest extends AppTestCase {

    @Test
    public void everyHomeTileOpensItsScreen() throws Exception {
        // Corner Spaza Shop, -26.2471 27.8712, has no cooler to verify first; its LOS file is spaza_los.pdf
        CrmNewActivity hub = openHubAtOutlet("1001", "Karoo#1001", 200102, -26.2471, 27.8712);
        // The tile list is taken from the CrmHomeFragment page; the names read from it below serve
        // both as the expected layout and as failure messages later on.
        RecyclerView tiles = tiles(hub, CrmHomeFragment.class);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            // Each row's R.id.name is cast to TextView without a check, so a layout that puts
            // another widget there fails with ClassCastException rather than with an assertion.
            names.add(((TextView) item(tiles, i).findViewById(R.id.name)).getText().toString());
        }
        // This order is also the click map for the rest of the test: index 0 is New Order, 10 is
        // Look Of Success, 11 is Turn Around Time and 12 is Outlet Information.
        assertEquals(Arrays.asList("New Order", "No Order", "Stock Take", "Cooler Verify", "Cooler Repair", "Cooler History",
                "Future Call Date", "Sales Volume", "Media", "Order History", "Look Of Success", "Turn Around Time",
                "Outlet Information"), names);

        // New Order is the only tile here that asks a question first, so its dialog must be
        // answered before any started activity is read.
        item(tiles, 0).performClick();
        // Idling runs the click's posted work, so the fast-capture dialog exists when it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog fastCapture = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Use fast capture mode?", shadowOf(fastCapture).getMessage().toString());
        // Declining fast capture must still open the order screen, as the next line checks.
        press(fastCapture, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(NewOrderActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // Tiles 1 to 9 map one to one onto these nine classes: tile i + 1 pairs with
        // screens.get(i), so i = 2 clicks tile 3, Cooler Verify, and expects
        // NewCoolerOptionsActivity.
        List<Class<?>> screens = Arrays.<Class<?>>asList(NoOrderActivity.class, StockTakeActivity.class,
                NewCoolerOptionsActivity.class, CoolerRepairActivity.class, CoolerHistoryActivity.class,
                NewFutureCallDatesActivity.class, SalesVolumeMainActivity.class, NewMediaActivity.class,
                OrderHistoryActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            item(tiles, i + 1).performClick();
            // Taking the next started intent also removes it, so each pass sees only the start
            // caused by its own click; null means the tile started nothing.
            Intent started = shadowOf(hub).getNextStartedActivity();
            assertNotNull(names.get(i + 1) + " opened nothing", started);
            // The tile's name is the failure message, so a mismatch names the tile that opened the
            // wrong screen.
            assertEquals(names.get(i + 1), screens.get(i).getName(), started.getComponent().getClassName());
        }

        // the LOS file is not on the device yet: the tile offers to download it
        item(tiles, 10).performClick();
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download", shadowOf(download).getTitle().toString());
        assertTrue(shadowOf(download).getMessage().toString().startsWith("File does not exist"));
        // Null proves the tile stops at the download offer and starts no screen of its own.
        assertNull(shadowOf(hub).getNextStartedActivity());

        item(tiles, 11).performClick();
        assertEquals(TurnAroundTimeActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        item(tiles, 12).performClick();
        // The tile labelled Outlet Information starts CoolerMergerActivity; the test pins that
        // mapping as the code has it.
        assertEquals(CoolerMergerActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outletInformationShowsWhatTheCheckInBrought() throws Exception {
        // Mama Joy's Tavern (data.json outlet_visits 200101)
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200101, -26.2385, 27.9085);
        ((ViewPager) hub.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = tiles(hub, CrmOtherFragment.class);

        // Each pop-up is fetched by the label of its tile, and every value checked comes from the
        // check-in data for account 200101, not from this test.
        Dialog red = popUp(tiles, "Red Score");
        assertEquals("Red Score", text(red, R.id.dTitle));
        assertEquals("72", text(red, R.id.score));
        assertEquals("ACTION 1: Cooler stocked to planogram", text(red, R.id.improvement));
        assertEquals("ACTION 2: Price tickets on all packs", text(red, R.id.improvement2));
        assertEquals("ACTION 3: Branded umbrella outside", text(red, R.id.improvement3));

        Dialog pda = popUp(tiles, "PDA Data");
        RecyclerView deals = pda.findViewById(R.id.recyclerView);
        // Exactly two PDA deals are shown, and their order is not fixed, so the codes are
        // collected first and then checked by membership.
        assertEquals(2, deals.getAdapter().getItemCount());
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            codes.add(((TextView) item(deals, i).findViewById(R.id.pda_data_tv_code)).getText().toString());
        }
        assertTrue(codes.contains("PDA-0101") && codes.contains("PDA-0102"));

        Dialog credit = popUp(tiles, "Credit Data");
        // Credit values are compared as text with two decimals, so any change to how the dialog
        // formats amounts or dates breaks these lines.
        assertEquals("50000.00", text(credit, R.id.limit));
        assertEquals("32500.50", text(credit, R.id.credit));
        assertEquals("Not blocked", text(credit, R.id.status));
        assertEquals("2024-05-02 08:15", text(credit, R.id.updated));

        Dialog actionPoint = popUp(tiles, "Action Point");
        // The view id actoinPoint is used exactly as it is declared.
        assertEquals("Put the new 750ml returnables on the front shelf.", text(actionPoint, R.id.actoinPoint));

        Dialog segment = popUp(tiles, "Customer Segment");
        assertEquals("LSM 5", text(segment, R.id.lsmC));
    }

    @Test
    public void checkOutWaitsForTheForcedAndCompulsoryFormsThenLogsOut() throws Exception {
        // Corner Spaza Shop for an MOT rep: forced "Competitor Activity" (4), compulsory "Outlet Standards" (1)
        CrmNewActivity hub = openHubAtOutlet("1006", "Aloe#1006", 200102, -26.2471, 27.8712);

        // First exit: neither checklist row exists yet, and the forced form (id 4) is reported
        // before the compulsory one (id 1).
        exit(hub);
        assertEquals("Incomplete COMPETITOR ACTIVITY", ShadowToast.getTextOfLatestToast());
        assertEquals(ChecklistContactActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // The hub leaves the form to fill in static Globals.CHECKLIST_ID for
        // ChecklistContactActivity; this global state carries over between exits.
        assertEquals(4, Globals.CHECKLIST_ID);
        // Writes the row the checklist screen would write, so the next exit counts form 4 as done
        // and moves on to form 1.
        done(200102, 4);

        exit(hub);
        assertEquals("Incomplete OUTLET STANDARDS", ShadowToast.getTextOfLatestToast());
        assertEquals(ChecklistContactActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Globals.CHECKLIST_ID);
        // While any form is still open, nothing is sent to the server.
        assertTrue(backend.submissions("saveOutletLogout").isEmpty());
        done(200102, 1);

        exit(hub);
        // The check-out finishes in the background, so the test polls until the home screen is
        // started.
        Intent home = runUntil(() -> shadowOf(hub).getNextStartedActivity());
        assertNotNull("no home screen after the check-out", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Outlet Exited Successfully", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = backend.submissions("saveOutletLogout");
        assertEquals(1, sent.size());
        assertEquals("1006", sent.get(0).get("employee_nr").getAsString());
        JsonObject details = sent.get(0).getAsJsonObject("details");
        assertEquals(200102, details.get("account").getAsLong());
        // results_log_id 70001 comes from the check-in reply for this visit; this test sets
        // nothing that produces it.
        assertEquals(70001, details.get("results_log_id").getAsLong());
        // After a successful check-out, the sync table holds no rows.
        assertTrue(AbiApplication.db.syncDAO().getAll().isEmpty());
        assertTrue(new SessionManager(app).isSessionCompleted());
    }

    /** Presses the exit button and says yes to leaving the outlet. */
    private void exit(CrmNewActivity hub) {
        hub.findViewById(R.id.exitOutlet).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the message makes sure the exit confirmation, and not an older dialog, is the
        // one answered.
        assertEquals("Do you want to exit the outlet?", shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** The row ChecklistActivity writes once a form is submitted. */
    private static void done(long account, long checklistId) {
        // Only the account and checklist id are set; the hub's check goes by this pair, and the
        // other fields keep their defaults.
        OutletChecklist complete = new OutletChecklist();
        complete.setAccount(account);
        complete.setChecklist_id(checklistId);
        AbiApplication.db.outletChecklistDAO().addOutletChecklist(complete);
    }
}
