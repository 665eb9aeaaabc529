/*
 * Robolectric tests that walk rep 1001 through the hub's order flows against a stub backend and
 * the local database. Each order passes the same chain of screens: New Order or No Order, then
 * ullage, FBRs, MLP returns for outlets delivered through an MLP, the order summary, and the
 * finish screen. Tests fill in those screens and then check what the finish screen sends as an
 * "order" submission, what lands in the database tables and the session, and, when the backend
 * refuses, the queued sync row. Private helpers chain the screens, tap only enabled buttons, and
 * turn rows and sent JSON lines into strings that compare in one assertion.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.FbrActivity;
import za.co.draratia.app.abidirect.activities.FinishOrderActivity;
import za.co.draratia.app.abidirect.activities.MlpReturnsActivity;
import za.co.draratia.app.abidirect.activities.NewOrderActivity;
import za.co.draratia.app.abidirect.activities.NoOrderActivity;
import za.co.draratia.app.abidirect.activities.OrderSummaryActivity;
import za.co.draratia.app.abidirect.activities.UllageActivity;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.OrderItem;
import za.co.draratia.app.abidirect.beans.db.OrderMain;
import za.co.draratia.app.abidirect.beans.db.OrderReturn;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.beans.db.Ullage;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * From the hub's New Order and No Order tiles: the no-order reason, ullage, FBRs and MLP returns,
 * the order summary with its HPL ratio check, and finishing (quote, submit, sync) (rep 1001).
 */
public class OrderSubmitTest extends AppTestCase {

    @Test
    public void noOrderReasonIsSubmittedWithoutLines() throws Exception {
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712);
        NoOrderActivity noOrder = start(openTile(hub, "No Order"), NoOrderActivity.class);
        Spinner reasons = (Spinner) noOrder.findViewById(R.id.no_order_spn_reasons);
        View ok = noOrder.findViewById(R.id.no_order_btn_ok);
        // Index 0 is a placeholder, so OK stays disabled until a real reason is chosen.
        assertEquals("[Please select..., Outlet closed, Owner not available, Outlet has sufficient stock]", items(reasons));
        assertEquals("Please select...", reasons.getSelectedItem().toString());
        assertFalse(ok.isEnabled());
        reasons.setSelection(1);
        // Lets the spinner's selection callback run, so the OK button's enabled state is updated
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ok.isEnabled());
        ok.performClick();

        UllageActivity ullage = follow(noOrder, UllageActivity.class);
        // Nothing is added on the ullage or FBR screens, so Next goes straight through both.
        OrderSummaryActivity summary = next(next(ullage, FbrActivity.class), OrderSummaryActivity.class);
        assertEquals("No Order Reason", text(summary, R.id.order_summary_et_order_title));
        // With no order lines, the summary lists the chosen reason where the lines would be.
        assertEquals("[Outlet closed]", texts((ViewGroup) summary.findViewById(R.id.order_summary_ll_orders)));
        summary.findViewById(R.id.cancel_accept_btn_accept).performClick();

        FinishOrderActivity finish = follow(summary, FinishOrderActivity.class);
        assertEquals("No Order", finish.getSupportActionBar().getTitle().toString());
        ((Spinner) finish.findViewById(R.id.finish_order_sp_delivery_date)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // tap also asserts the button is enabled, which holds here once a delivery date is
        // selected.
        tap(finish.findViewById(R.id.finish_order_btn_finish));
        assertNotNull("no order sent", runUntil(() -> backend.submissions("order").isEmpty() ? null : true));
        JsonObject sent = backend.submissions("order").get(0);
        // "Outlet closed", index 1 of the reasons, is sent with the code NO01. The JSON carries
        // the outlet's account and an empty orders array.
        assertEquals("NO01", sent.getAsJsonObject("results").get("reason_code").getAsString());
        assertEquals(200104, sent.getAsJsonObject("results").get("account").getAsLong());
        assertEquals(0, sent.getAsJsonArray("orders").size());
        // statusOf gives null until the finish screen shows a message, so this waits for the
        // submit result.
        assertEquals("Submitted.", runUntil(() -> statusOf(finish)));
        // The no-order visit is also stored locally with its reason code.
        assertEquals("NO01", AbiApplication.db.orderMainDAO().getAll().get(0).getReasonCode());
        finish.findViewById(R.id.button_status_done).performClick();
        // Done returns to the outlet hub.
        assertEquals(CrmNewActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ullageNeedsAReasonAndKeepsIt() throws Exception {
        UllageActivity ullage = noOrderToUllage(openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712));
        ((EditText) ullage.findViewById(R.id.ullages_atv_search)).setText("lager");
        ListPopupWindow found = ShadowListPopupWindow.getLatestListPopupWindow();
        assertEquals("[81011 = LAGER 340ML NRB X24 ULLAGE, 81013 = LIGHT LAGER 440ML CAN X24 ULLAGE]", items(found.getListView()));
        // Picking the first suggestion fills the title with its description, without the code
        // prefix.
        pick(found, 0);
        assertEquals("LAGER 340ML NRB X24 ULLAGE", text(ullage, R.id.ullages_title));
        ((EditText) ullage.findViewById(R.id.ullages_qty)).setText("3");
        View add = ullage.findViewById(R.id.ullages_accept_btn);
        assertFalse("added without a reason", add.isEnabled());
        ((Spinner) ullage.findViewById(R.id.ullages_sp_ullage)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(add.isEnabled());
        add.performClick();

        ViewGroup rows = (ViewGroup) ullage.findViewById(R.id.new_order_ll_container);
        // The added ullage appears as one row that keeps the chosen reason in its own spinner.
        assertEquals(1, rows.getChildCount());
        assertEquals("LAGER 340ML NRB X24 ULLAGE", text(rows.getChildAt(0), R.id.ullage_ls_description));
        assertEquals("Leaking cans", ((Spinner) rows.getChildAt(0).findViewById(R.id.ullage_ls_sp_ullage)).getSelectedItem().toString());
        // Leaving the screen with Next stores the ullages in the session, where they are read
        // back.
        next(ullage, FbrActivity.class);
        List<UllageHolder> kept = new SessionManager(app).getUllages();
        assertEquals(1, kept.size());
        assertEquals("81011", kept.get(0).getQuantifiable().getProductCode());
        assertEquals(3, kept.get(0).getQuantity());
        assertEquals("UL02", kept.get(0).getReasonCode());
    }

    @Test
    public void fbrsAndReturnsOfAnMlpOutletReachTheSummary() throws Exception {
        // Riverside Liquor Store delivers through an MLP, so its returns are asked for after the FBRs
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200103, -26.2102, 27.9703);
        // The outlet's products are awaited before the FBR search that follows.
        waitForOutletProducts();
        FbrActivity fbr = next(noOrderToUllage(hub), FbrActivity.class);
        ((EditText) fbr.findViewById(R.id.fbr_atv_search)).setText("Cider");
        pick(ShadowListPopupWindow.getLatestListPopupWindow(), 0);
        assertEquals("Apple Cider 330ml NRB x24", text(fbr, R.id.quantifiable_title));
        ((EditText) fbr.findViewById(R.id.quantifiable_qty)).setText("2");
        // The accept button must be enabled for the picked product with a quantity of 2 to be
        // taken.
        tap(fbr.findViewById(R.id.quantifiable_accept_btn));

        // For this MLP outlet, Next after the FBRs opens MLP returns rather than the summary.
        MlpReturnsActivity returns = next(fbr, MlpReturnsActivity.class);
        ViewGroup crates = (ViewGroup) returns.findViewById(R.id.mlp_returns_ll_empty_crates);
        // The last field of the empty-crates group is the 24-bottle crate, as its hint confirms.
        EditText emptyCrate = (EditText) crates.getChildAt(crates.getChildCount() - 1);
        assertEquals("Empty Crate 24 Bottles", emptyCrate.getHint().toString());
        emptyCrate.setText("6");
        returns.findViewById(R.id.cancel_accept_btn_accept).performClick();

        OrderSummaryActivity summary = follow(returns, OrderSummaryActivity.class);
        assertEquals("[2x Apple Cider 330ml NRB x24]", texts((ViewGroup) summary.findViewById(R.id.order_summary_ll_fbr)));
        SessionManager session = new SessionManager(app);
        // The session maps the crate's product code 90001 to the 6 entered.
        assertEquals("{90001=6}", session.getMlpReturns().toString());
        // the returns are asked for once per order
        summary.findViewById(R.id.order_summary_bt_fbr).performClick();
        next(follow(summary, FbrActivity.class), OrderSummaryActivity.class);
    }

    @Test
    public void summaryChecksTheHplRatioAndEditsGoBackToTheirScreens() throws Exception {
        // Mama Joy's Tavern last took only HPL products (10011, 10012): 0% non-HPL, below the 25% recommended
        OrderSummaryActivity summary = orderToSummary(openHub("1001", "Karoo#1001", 200101, -26.2385, 27.9085), "10", "20");
        // The order section starts with a "Beer" header row before the two lines.
        assertEquals("[Beer, 10x Lager 340ml NRB x24, 20x Lager 750ml RB x12]", texts((ViewGroup) summary.findViewById(R.id.order_summary_ll_orders)));
        assertEquals("non-HPL Ratio : 0.00%", text(summary, R.id.hpl_indicator_TV));
        assertEquals("ORDER WILL BE DELIVERED BY SAP", text(summary, R.id.order_summary_et_delivery_info));

        // Each edit button opens its screen, and that screen's Next comes back to the summary.
        summary.findViewById(R.id.order_summary_bt_ullage).performClick();
        next(follow(summary, UllageActivity.class), OrderSummaryActivity.class);
        summary.findViewById(R.id.order_summary_bt_fbr).performClick();
        next(follow(summary, FbrActivity.class), OrderSummaryActivity.class);
        summary.findViewById(R.id.order_summary_bt_order).performClick();
        NewOrderActivity order = follow(summary, NewOrderActivity.class);
        // The flag tells the order screen it was opened from the summary.
        assertTrue(order.getIntent().getBooleanExtra(NewOrderActivity.ARG_FROM_SUMMARY, false));
        // whole layers: Next goes back to the summary, and to nothing after it
        next(order, OrderSummaryActivity.class);
        assertNull(shadowOf(order).getNextStartedActivity());
        // back once shows the hint, and leaves the summary open
        summary.onBackPressed();
        assertEquals("Press again to cancel and go to CRM", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(summary).getNextStartedActivity());

        summary.findViewById(R.id.cancel_accept_btn_accept).performClick();
        // Accepting with a non-HPL ratio below the recommended 25% asks for confirmation first.
        AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The current order is not in-line with the suggested non-HPL ratio guidelines, would you like to continue to place the order ?",
                shadowOf(check).getMessage().toString());
        // Declining goes back to the order screen to change the lines.
        press(check, DialogInterface.BUTTON_NEGATIVE);
        follow(summary, NewOrderActivity.class);
        summary.findViewById(R.id.cancel_accept_btn_accept).performClick();
        // Confirming the same prompt moves on to the finish screen.
        answer(DialogInterface.BUTTON_POSITIVE);
        follow(summary, FinishOrderActivity.class);
        // The session keeps both ratios as text: the recommended "25" and the calculated "0.00"
        // shown on the summary.
        assertEquals("25", new SessionManager(app).getRecommendedNonHplRatio());
        assertEquals("0.00", new SessionManager(app).getCalculatedNonHplRatio());
    }

    @Test
    public void orderIsQuotedThenSubmittedAndStored() throws Exception {
        // Riverside Liquor Store: MLP returns; a purchase order of 6 digits
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200103, -26.2102, 27.9703);
        // 10 and 20 go to the outlet's first two last-order lines, sent below as 10012 and 10016.
        UllageActivity ullage = newOrder(hub, "10", "20");
        ((EditText) ullage.findViewById(R.id.ullages_atv_search)).setText("Crate");
        // The first "Crate" suggestion is 90001. Reason index 1 is sent as UL01, with a quantity
        // of 1.
        pick(ShadowListPopupWindow.getLatestListPopupWindow(), 0);
        ((Spinner) ullage.findViewById(R.id.ullages_sp_ullage)).setSelection(1);
        ((EditText) ullage.findViewById(R.id.ullages_qty)).setText("1");
        tap(ullage.findViewById(R.id.ullages_accept_btn));
        MlpReturnsActivity returns = next(next(ullage, FbrActivity.class), MlpReturnsActivity.class);
        ViewGroup crates = (ViewGroup) returns.findViewById(R.id.mlp_returns_ll_empty_crates);
        ((EditText) crates.getChildAt(crates.getChildCount() - 1)).setText("4");
        returns.findViewById(R.id.cancel_accept_btn_accept).performClick();
        OrderSummaryActivity summary = follow(returns, OrderSummaryActivity.class);
        summary.findViewById(R.id.cancel_accept_btn_accept).performClick();

        FinishOrderActivity finish = follow(summary, FinishOrderActivity.class);
        Spinner dates = (Spinner) finish.findViewById(R.id.finish_order_sp_delivery_date);
        // Finish stays disabled until a delivery date is chosen.
        assertFalse(finish.findViewById(R.id.finish_order_btn_finish).isEnabled());
        dates.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The spinner marks a date "(planned)"; without that marker, its text is the delivery_date
        // sent below.
        String delivery = dates.getSelectedItem().toString().replace("(planned)", "");
        ((EditText) finish.findViewById(R.id.finish_order_et_returns)).setText("2");
        ((EditText) finish.findViewById(R.id.finish_order_et_purchase_order)).setText("450123");
        ((EditText) finish.findViewById(R.id.finish_order_et_comments)).setText("Deliver before noon");

        // order: 10 x 10012 (212.00 + 36.00 deposit) and 20 x 10016 (98.60); returns: 4 + 2 empty crates at 60.00
        finish.getSupportActionBar().getCustomView().performClick();
        AlertDialog quote = awaitDialog("Quote");
        assertNotNull("no quote shown", quote);
        // Order content is 2120 + 1972 = 4092.0 and order containers are 10 x 36.00 = 360.0.
        // Returns containers are 6 x 60.00 = 360.0. 4452.0 less 360.0 leaves 4092.0, and 15% of
        // that is 613.8, giving 4705.8 incl. VAT.
        assertEquals("Order\nContent: 4092.0\nContainers: 360.0\nTotal: 4452.0\n\n"
                + "Returns\nContent: 0.0\nContainers: 360.0\nTotal: 360.0\n\n"
                + "Totals\nTotal excl. VAT: 4092.0\nVAT: 613.8\nTotal incl. VAT: 4705.8", shadowOf(quote).getMessage().toString());
        // Quoting sends nothing as an order.
        assertTrue(backend.submissions("order").isEmpty());

        tap(finish.findViewById(R.id.finish_order_btn_finish));
        assertEquals("Submitted.", runUntil(() -> statusOf(finish)));
        List<JsonObject> sent = backend.submissions("order");
        assertEquals(1, sent.size());
        JsonObject results = sent.get(0).getAsJsonObject("results");
        assertEquals(delivery, results.get("delivery_date").getAsString());
        assertEquals("450123", results.get("po").getAsString());
        assertEquals("Deliver before noon", results.get("comments").getAsString());
        // is_mlp is 1 for this MLP outlet.
        assertEquals(1, results.get("is_mlp").getAsInt());
        assertEquals("2", results.get("empty_crates_return").getAsString());
        // Each line reads "product qty hpl_indicator": 10012 is flagged HPL (1) and 10016 is not
        // (0).
        assertEquals("[10012 10 1, 10016 20 0]", lines(sent.get(0).getAsJsonArray("orders"), "hpl_indicator"));
        assertEquals("[90001 1 UL01]", lines(sent.get(0).getAsJsonArray("ullages"), "reasonCode"));
        assertEquals("[90001 4]", lines(sent.get(0).getAsJsonArray("order_returns"), null));

        List<OrderMain> mains = AbiApplication.db.orderMainDAO().getAll();
        // The newest order row is the last one returned.
        OrderMain main = mains.get(mains.size() - 1);
        assertEquals("450123", main.getPo());
        assertEquals(2, main.getReturns());
        List<String> items = new ArrayList<>();
        // Every stored item must belong to that order, so the item table holds only this order's
        // lines here.
        for (OrderItem item : AbiApplication.db.orderItemDAO().getAll()) {
            assertEquals(main.getId(), item.getOrder_id());
            items.add(item.getProduct_code() + " " + item.getQuantity());
        }
        assertEquals("[10012 10, 10016 20]", items.toString());
        Ullage damaged = AbiApplication.db.ullageDAO().getAll().get(AbiApplication.db.ullageDAO().getAll().size() - 1);
        assertEquals("90001 1 UL01", damaged.getProductCode() + " " + damaged.getQuantity() + " " + damaged.getReasonCode());
        OrderReturn returned = AbiApplication.db.orderReturnDAO().getAll().get(0);
        // The returned crates are stored against the same order id.
        assertEquals("90001 4 " + main.getId(), returned.getProductCode() + " " + returned.getQuantityOrdered() + " " + returned.getOrderId());
        // Finishing clears the order lines held in the session.
        assertTrue("the order was not ended", new SessionManager(app).getOrderables().isEmpty());
        finish.findViewById(R.id.button_status_done).performClick();
        assertEquals(CrmNewActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchaseOrderMustFitTheOutletsRules() throws Exception {
        // Hilltop Pub & Grill takes alphanumeric purchase orders of 6 characters
        OrderSummaryActivity summary = orderToSummary(openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712), "10");
        summary.findViewById(R.id.cancel_accept_btn_accept).performClick();
        FinishOrderActivity finish = follow(summary, FinishOrderActivity.class);
        ((Spinner) finish.findViewById(R.id.finish_order_sp_delivery_date)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        EditText po = (EditText) finish.findViewById(R.id.finish_order_et_purchase_order);
        // Each pair is a refused purchase order and the dialog message it raises: repeated
        // characters, a non-alphanumeric character, and four characters where six are required.
        String[][] refused = {
                {"AAAAAA", "Purchase order should not contain similar characters"},
                {"PO-778", "Purchase order should contain numbers and letter only"},
                {"PO77", "Purchase order should contain 6 character(s)"}};
        for (String[] entry : refused) {
            po.setText(entry[0]);
            tap(finish.findViewById(R.id.finish_order_btn_finish));
            // The purchase order is the assertion message, so a failure names the entry that
            // broke.
            assertEquals(entry[0], entry[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals("Please select a delivery date.", ShadowToast.getTextOfLatestToast());
        }
        // Six mixed letters and digits are accepted, and exactly one order is sent.
        po.setText("PO7781");
        tap(finish.findViewById(R.id.finish_order_btn_finish));
        assertEquals("Submitted.", runUntil(() -> statusOf(finish)));
        assertEquals(1, backend.submissions("order").size());
        assertEquals("PO7781", backend.submissions("order").get(0).getAsJsonObject("results").get("po").getAsString());
    }

    @Test
    public void orderTheBackEndCannotTakeIsQueuedInSync() throws Exception {
        // The stub backend refuses order submissions for this test.
        backend.makeUnavailable("order");
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200101, -26.2385, 27.9085);
        // The second line's quantity of 0 is left out, so the queued JSON holds only 10011 x 30.
        OrderSummaryActivity summary = orderToSummary(hub, "30", "0");
        summary.findViewById(R.id.cancel_accept_btn_accept).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        FinishOrderActivity finish = follow(summary, FinishOrderActivity.class);
        ((Spinner) finish.findViewById(R.id.finish_order_sp_delivery_date)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(finish.findViewById(R.id.finish_order_btn_finish));

        // Once the submission fails, the order waits in the sync table under the method "order".
        List<Sync> queued = runUntil(() -> AbiApplication.db.syncDAO().getAll().isEmpty() ? null : AbiApplication.db.syncDAO().getAll());
        assertNotNull("the order was not queued", queued);
        assertEquals(1, queued.size());
        assertEquals("order", queued.get(0).getMethod());
        // The queued row keeps the submission's JSON as text; parsing it gives the same shape as a
        // sent order.
        JsonObject json = new com.google.gson.JsonParser().parse(queued.get(0).getJson()).getAsJsonObject();
        assertEquals("[10011 30]", lines(json.getAsJsonArray("orders"), null));
        assertEquals(200101, json.getAsJsonObject("results").get("account").getAsLong());
        // The finish screen shows the Volley error's name as its status, and the backend records
        // no submission.
        assertEquals("com.android.volley.ServerError", runUntil(() -> statusOf(finish)));
        assertTrue(backend.submissions("order").isEmpty());
    }

    /** Taps "No Order", picks the first reason and goes on to the ullage screen. */
    private UllageActivity noOrderToUllage(CrmNewActivity hub) {
        NoOrderActivity noOrder = start(openTile(hub, "No Order"), NoOrderActivity.class);
        ((Spinner) noOrder.findViewById(R.id.no_order_spn_reasons)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        noOrder.findViewById(R.id.no_order_btn_ok).performClick();
        return follow(noOrder, UllageActivity.class);
    }

    /**
     * Taps "New Order" (no fast capture) once the outlet's products are loaded, orders these
     * quantities of the outlet's last order lines and goes on to the ullage screen.
     */
    private UllageActivity newOrder(CrmNewActivity hub, String... quantities) throws Exception {
        NewOrderActivity order = startOrder(hub, false, NewOrderActivity.class);
        ListView lines = (ListView) order.findViewById(R.id.list_orders);
        // Rows are only created once populated; this makes the children typed into below.
        shadowOf(lines).populateItems();
        // Quantities go to the first rows in order, and rows past their count are left untouched.
        for (int i = 0; i < quantities.length; i++) {
            ((EditText) lines.getChildAt(i).findViewById(R.id.quantifiable_ls_quantity)).setText(quantities[i]);
        }
        return next(order, UllageActivity.class);
    }

    /** Taps a button the rep can tap (it is enabled). */
    private static void tap(View button) {
        // performClick runs the listener even on a disabled view, so this check keeps the test to
        // buttons the rep could press.
        assertTrue("not enabled", button.isEnabled());
        button.performClick();
        // Runs the work the click posted to the main thread before the caller checks its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new order of these quantities, with no ullage or FBRs, up to the summary. */
    private OrderSummaryActivity orderToSummary(CrmNewActivity hub, String... quantities) throws Exception {
        return next(next(newOrder(hub, quantities), FbrActivity.class), OrderSummaryActivity.class);
    }

    /** The submit status once it shows, else null. */
    private static String statusOf(FinishOrderActivity finish) {
        String status = text(finish, R.id.order_status_tv_message);
        // Null rather than an empty string lets the callers' runUntil keep waiting until a message
        // appears.
        return status.isEmpty() ? null : status;
    }

    /** The texts of the rows of a summary section (a row may hold its text beside an icon). */
    private static String texts(ViewGroup section) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < section.getChildCount(); i++) {
            View row = section.getChildAt(i);
            // Descends through first children until it reaches a TextView; a row whose first-child
            // path reaches any other kind of view ends in a ClassCastException.
            while (!(row instanceof TextView)) {
                row = ((ViewGroup) row).getChildAt(0);
            }
            rows.add(((TextView) row).getText().toString());
        }
        return rows.toString();
    }

    /** Sent lines as "product qty [extra]". */
    private static String lines(JsonArray sent, String extra) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < sent.size(); i++) {
            JsonObject line = sent.get(i).getAsJsonObject();
            // For example, productId 10012, qty 10 and extra "hpl_indicator" holding 1 give "10012
            // 10 1"; a null extra gives "10012 10".
            lines.add(line.get("productId").getAsString() + " " + line.get("qty").getAsString()
                    + (extra == null ? "" : " " + line.get(extra).getAsString()));
        }
        return lines.toString();
    }
}
