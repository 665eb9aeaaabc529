/*
 * Covers the cooler tiles on the outlet hub, each reached after checking in and choosing to scan
 * later. The fault-report tests find a cooler by scan or by typed tag, fill in the checkout form,
 * and check whether the report was sent to the server or queued as a sync row when there is no
 * network or the server fails. The history tests pick a date range with the date pickers and read
 * the returned list. The outlet-information tests read the merger conditions, or the message shown
 * when an outlet has none. Waiting is done with runUntil polls on a visible result such as a
 * toast, a hidden button or a filled field.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.CoolerHistoryActivity;
import za.co.draratia.app.abidirect.activities.CoolerMergerActivity;
import za.co.draratia.app.abidirect.activities.CoolerRepairActivity;
import za.co.draratia.app.abidirect.activities.CoolerRepairCheckoutActivity;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.NewCoolerOptionsActivity;
import za.co.draratia.app.abidirect.beans.CoolerRepairHistory;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * The outlet hub's cooler tiles: a fault report, the outlet's repair history and its outlet
 * information (data.json: tag_numbers, cooler_codings, cooler_repairs, merger_conditions).
 */
public class CoolerRepairTest extends AppTestCase {

    /**
     * This test follows the scanner path, and a report sent successfully must also show up in
     * today's repair history.
     */
    @Test
    public void scannedCoolersFaultIsSentAndShowsInTheRepairHistory() throws Exception {
        // Installing the scanner app lets the scan button hand off to it, and scan() feeds back
        // the tag.
        installScannerApp();
        CrmNewActivity hub = scanLater(openCoolerOptions("1001", "Karoo#1001", 200101, -26.2385, 27.9085));
        CoolerRepairActivity repair = Robolectric.buildActivity(CoolerRepairActivity.class, openTile(hub, "Cooler Repair")).setup().get();
        repair.findViewById(R.id.cooler_scan_btn).performClick();
        // After the scan, the cooler details view becomes visible with the type of cooler for that
        // tag.
        scan(repair, "TAG-0101-2");
        assertEquals(View.VISIBLE, repair.findViewById(R.id.scan_complete_view).getVisibility());
        assertEquals("Type of Cooler: Double-door cooler", ((TextView) repair.findViewById(R.id.type_of_cooler)).getText().toString());
        repair.findViewById(R.id.next).performClick();
        // The checkout screen is built from the intent the repair screen started.
        CoolerRepairCheckoutActivity checkout = follow(repair, CoolerRepairCheckoutActivity.class);
        fillFaultReport(checkout);
        checkout.findViewById(R.id.submit_cooler_btn).performClick();

        // Returns the submission list once it is non-empty, or null if nothing arrives.
        List<JsonObject> sent = runUntil(() -> backend.submissions("saveCoolerFaultReport").isEmpty() ? null
                : backend.submissions("saveCoolerFaultReport"));
        assertNotNull("no fault report reached the server", sent);
        String done = "Cooler fault report sent successfully";
        assertNotNull("no toast", runUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()) ? done : null));
        // A successful send closes the checkout screen.
        assertTrue(checkout.isFinishing());
        JsonObject details = sent.get(0).getAsJsonObject("details");
        assertEquals(200101, details.get("account").getAsLong());
        assertEquals("TAG-0101-2", details.get("asset_number").getAsString());
        assertEquals("Joy Dlamini", details.get("customer_name").getAsString());
        assertEquals("0825550123", details.get("customer_contact").getAsString());
        assertEquals("Compressor clicks, nothing cools", details.get("fault_description").getAsString());
        assertEquals("MON:WED 08:00-17:30", details.get("suitable_repair_time").getAsString());
        // The two chosen codings go out as the ids 1 and 3; the history below shows the same
        // report as C01,C03.
        assertEquals("1,3", details.get("coding").getAsString());
        // Sent directly, so nothing may be left in the sync queue.
        assertTrue(AbiApplication.db.syncDAO().getAll().isEmpty());

        // From and to are both today in yyyy-MM-dd form, so only the report just sent falls in the
        // range.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        CoolerHistoryActivity history = Robolectric.buildActivity(CoolerHistoryActivity.class, openTile(hub, "Cooler History")).setup().get();
        ListView reports = showHistory(history, today, today);
        assertEquals(1, reports.getAdapter().getCount());
        CoolerRepairHistory report = (CoolerRepairHistory) reports.getAdapter().getItem(0);
        assertEquals("TAG-0101-2", report.getAssetNumber());
        assertEquals("C01,C03", report.getCoding());
        assertEquals("Thandi Mokoena", report.getEmployeeNumber());
        assertEquals("Awaiting SAP", report.getSapStatus());
    }

    /**
     * The tag is typed in lower case; the serial label shows TAG-0101-1, so the search ignores
     * case.
     */
    @Test
    public void typedTagsFaultIsQueuedWithoutANetwork() throws Exception {
        CrmNewActivity hub = scanLater(openCoolerOptions("1001", "Karoo#1001", 200101, -26.2385, 27.9085));
        CoolerRepairActivity repair = Robolectric.buildActivity(CoolerRepairActivity.class, openTile(hub, "Cooler Repair")).setup().get();
        ((EditText) repair.findViewById(R.id.scan_text)).setText("tag-0101-1");
        repair.findViewById(R.id.cooler_search_btn).performClick();
        assertEquals("Serial Number: TAG-0101-1", ((TextView) repair.findViewById(R.id.serial_number)).getText().toString());
        repair.findViewById(R.id.next).performClick();
        // The checkout screen is built from the started intent directly, without follow.
        CoolerRepairCheckoutActivity checkout = Robolectric.buildActivity(CoolerRepairCheckoutActivity.class,
                shadowOf(repair).getNextStartedActivity()).setup().get();
        fillFaultReport(checkout);
        // The network is cut only after the form is filled, so only the submit goes offline.
        noNetwork();
        checkout.findViewById(R.id.submit_cooler_btn).performClick();

        // Offline queueing happens without a request, so the toast is already there and no wait is
        // needed.
        assertEquals("Cooler fault report saved to sync", ShadowToast.getTextOfLatestToast());
        List<Sync> queued = AbiApplication.db.syncDAO().getAll();
        assertEquals(1, queued.size());
        assertEquals("saveCoolerFaultReport", queued.get(0).getMethod());
        JSONObject details = new JSONObject(queued.get(0).getJson()).getJSONObject("details");
        assertEquals("TAG-0101-1", details.getString("asset_number"));
        assertEquals("1,3", details.getString("coding"));
    }

    /**
     * The network is up, but the server refuses this one method, and the report must fall back to
     * the queue.
     */
    @Test
    public void faultTheServerDoesNotTakeIsQueuedForSync() throws Exception {
        CrmNewActivity hub = scanLater(openCoolerOptions("1001", "Karoo#1001", 200101, -26.2385, 27.9085));
        CoolerRepairActivity repair = Robolectric.buildActivity(CoolerRepairActivity.class, openTile(hub, "Cooler Repair")).setup().get();
        ((EditText) repair.findViewById(R.id.scan_text)).setText("tag-0101-1");
        repair.findViewById(R.id.cooler_search_btn).performClick();
        repair.findViewById(R.id.next).performClick();
        CoolerRepairCheckoutActivity checkout = Robolectric.buildActivity(CoolerRepairCheckoutActivity.class,
                shadowOf(repair).getNextStartedActivity()).setup().get();
        fillFaultReport(checkout);
        // Only saveCoolerFaultReport fails; the other calls the screens make still work.
        backend.makeUnavailable("saveCoolerFaultReport");
        checkout.findViewById(R.id.submit_cooler_btn).performClick();

        String queued = "Cooler fault report saved to sync";
        // The failure arrives asynchronously, so the test polls for the queued toast.
        assertNotNull("no toast", runUntil(() -> queued.equals(ShadowToast.getTextOfLatestToast()) ? queued : null));
        List<Sync> rows = AbiApplication.db.syncDAO().getAll();
        assertEquals(1, rows.size());
        assertEquals("saveCoolerFaultReport", rows.get(0).getMethod());
    }

    @Test
    public void repairHistoryListsTheOutletsReportsOfTheDateRange() throws Exception {
        // Hilltop Pub & Grill (200104) has reports of 5 and 20 March and 2 May 2024
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712);
        CoolerHistoryActivity history = Robolectric.buildActivity(CoolerHistoryActivity.class, openTile(hub, "Cooler History")).setup().get();
        // The March range keeps the reports of 5 and 20 March and drops 2 May, which leaves two
        // rows.
        ListView reports = showHistory(history, "2024-03-01", "2024-03-31");
        assertEquals(2, reports.getAdapter().getCount());
        CoolerRepairHistory repaired = (CoolerRepairHistory) reports.getAdapter().getItem(0);
        assertEquals("MSFA-8801", repaired.getNfsaId());
        assertEquals("Repaired", repaired.getSapStatus());
        // SAP could not create the second one: the row says so and gives SAP's reason
        View notCreated = reports.getAdapter().getView(1, null, reports);
        assertEquals("Could not create on SAP.",
                ((TextView) notCreated.findViewById(R.id.cooler_repair_history_ls_tv_sap_notification_number)).getText().toString());
        assertEquals("Equipment not found on SAP",
                ((TextView) notCreated.findViewById(R.id.cooler_repair_history_ls_tv_sap_failure_reason)).getText().toString());
        assertEquals(View.VISIBLE, notCreated.findViewById(R.id.linear_failure_reason).getVisibility());
    }

    @Test
    public void outletInformationShowsTheOutletsMergerConditions() throws Exception {
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712);
        CoolerMergerActivity merger = Robolectric.buildActivity(CoolerMergerActivity.class, openTile(hub, "Outlet Information")).setup().get();
        TextView tradeType = (TextView) merger.findViewById(R.id.txt_customer_trade_type);
        // The conditions load asynchronously; the trade type field filling is the signal that they
        // arrived.
        assertNotNull("the conditions did not show", runUntil(() -> tradeType.getText().length() > 0 ? true : null));
        assertEquals("On-consumption", tradeType.getText().toString());
        assertEquals("One competitor cooler", ((TextView) merger.findViewById(R.id.txt_other_cooler)).getText().toString());
        assertEquals("Female", ((TextView) merger.findViewById(R.id.txt_outlet_owner_gender)).getText().toString());
        // The cooler condition is also stored in the session for later screens.
        assertEquals("Good", new SessionManager(app).getCoolerCondition());
    }

    @Test
    public void outletWithoutInformationSaysSo() throws Exception {
        // Riverside Liquor Store (200103) has no merger conditions
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200103, -26.2102, 27.9703);
        // An earlier dialog may still be the latest one, so it is remembered in order to detect
        // the new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        CoolerMergerActivity merger = Robolectric.buildActivity(CoolerMergerActivity.class, openTile(hub, "Outlet Information")).setup().get();
        AlertDialog dialog = runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                ? ShadowAlertDialog.getLatestAlertDialog() : null);
        assertNotNull("no answer shown", dialog);
        assertEquals("No Outlet Information found", shadowOf(dialog).getMessage().toString());
        // The fields stay empty when there are no conditions.
        assertEquals("", ((TextView) merger.findViewById(R.id.txt_customer_trade_type)).getText().toString());
    }

    /** Scan later: the rep goes on to the outlet hub, at the outlet. */
    private CrmNewActivity scanLater(NewCoolerOptionsActivity options) {
        // Scan later asks for confirmation first; accepting it opens the hub.
        options.findViewById(R.id.scanLaterLayout).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        return follow(options, CrmNewActivity.class);
    }

    /** The owner's details, the fault ("Not cooling" and "Light not working"), Monday and Wednesday from 08:00 to 17:30. */
    private void fillFaultReport(CoolerRepairCheckoutActivity checkout) {
        ((EditText) checkout.findViewById(R.id.customer_name)).setText("Joy Dlamini");
        ((EditText) checkout.findViewById(R.id.customer_phone)).setText("0825550123");
        ((EditText) checkout.findViewById(R.id.fault_description)).setText("Compressor clicks, nothing cools");
        // Idling lets the RecyclerView lay out its rows, because findViewHolderForAdapterPosition
        // only finds rows that are laid out.
        RecyclerView codings = (RecyclerView) checkout.findViewById(R.id.repair_check_list);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < codings.getAdapter().getItemCount(); i++) {
            CheckBox coding = (CheckBox) codings.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.repair_checkbox);
            // contentEquals compares with the CharSequence label, and clicking toggles the box
            // through the adapter's own handling.
            if ("Not cooling".contentEquals(coding.getText()) || "Light not working".contentEquals(coding.getText())) {
                coding.performClick();
            }
        }
        ((CheckBox) checkout.findViewById(R.id.monday)).setChecked(true);
        ((CheckBox) checkout.findViewById(R.id.wednesday)).setChecked(true);
        // timeHolderOne sets the start time and timeHolder sets the end time, giving 08:00-17:30
        // in the report.
        checkout.findViewById(R.id.timeHolderOne).performClick();
        setTime(8, 0);
        checkout.findViewById(R.id.timeHolder).performClick();
        setTime(17, 30);
    }

    /** Picks the range (yyyy-MM-dd) with the date pickers, asks for the history and waits for the list. */
    private ListView showHistory(CoolerHistoryActivity history, String from, String to) throws Exception {
        history.findViewById(R.id.cooler_history_from_btn).performClick();
        setDate(from);
        history.findViewById(R.id.cooler_history_to_btn).performClick();
        setDate(to);
        // The get-history button must be visible once both dates are picked.
        assertEquals(View.VISIBLE, history.findViewById(R.id.btn_get_history).getVisibility());
        history.findViewById(R.id.btn_get_history).performClick();
        ListView reports = (ListView) history.findViewById(android.R.id.list);
        // The button is hidden when the list arrives, so GONE marks the end of loading.
        assertNotNull("no history shown", runUntil(() -> history.findViewById(R.id.btn_get_history).getVisibility() == View.GONE ? true : null));
        return reports;
    }

    private static void setDate(String date) {
        String[] parts = date.split("-");
        // The month is zero-based, so 2024-03-01 becomes setDate(2024, 2, 1).
        setDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
    }
}
