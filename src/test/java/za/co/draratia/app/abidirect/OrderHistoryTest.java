/*
 * Robolectric tests that drive rep 1001's screens and check what they show from seeded data. They
 * cover an outlet's order list and the lines behind one order, an order placed through the order
 * screens and then heading that list, the order status screen for a chosen date range, and the
 * Redmart order list. Most tests reach their screen from the outlet hub or the home screen with
 * the base class's navigation helpers. The order status tests share openDates and orderStatus,
 * which go home, pick a from and to date, check the intent the date screen starts, and then build
 * that screen from it.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.FbrActivity;
import za.co.draratia.app.abidirect.activities.FinishOrderActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;
import za.co.draratia.app.abidirect.activities.NewOrderActivity;
import za.co.draratia.app.abidirect.activities.OrderHistoryActivity;
import za.co.draratia.app.abidirect.activities.OrderHistoryDetailsActivity;
import za.co.draratia.app.abidirect.activities.OrderStatusActivity;
import za.co.draratia.app.abidirect.activities.OrderStatusDateSelectionActivity;
import za.co.draratia.app.abidirect.activities.OrderSummaryActivity;
import za.co.draratia.app.abidirect.activities.RedmartOrdersActivity;
import za.co.draratia.app.abidirect.activities.UllageActivity;
import za.co.draratia.app.abidirect.beans.OrderHistoryView;
import za.co.draratia.app.abidirect.beans.db.OrderStatus;

/**
 * An outlet's order history, the rep's order status over a date range and the Redmart orders
 * (rep 1001; data.json's orders, order_pricing and redmart_orders).
 */
public class OrderHistoryTest extends AppTestCase {

    @Test
    public void outletHistoryOpensTheLinesOfAnOrder() throws Exception {
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200101, -26.2385, 27.9085);
        OrderHistoryActivity history = start(openTile(hub, "Order History"), OrderHistoryActivity.class);
        ListView orders = (ListView) history.findViewById(android.R.id.list);
        // The lambda gives null while the list is still empty, so a non-null result means the
        // history rows have loaded.
        assertNotNull("no order history", runUntil(() -> orders.getCount() > 0 ? true : null));
        assertEquals(2, orders.getCount());
        // Item 0 is order 4500102, while row 1 is 4500101, dated 2024-05-06. The status test dates
        // 4500102 at 2024-05-20, so the later order comes first.
        assertEquals(4500102, ((OrderHistoryView) orders.getAdapter().getItem(0)).getId());
        // Building the row view straight from the adapter gives the texts the rep would see,
        // without laying out or scrolling the list.
        View row = orders.getAdapter().getView(1, null, orders);
        assertEquals("Order #4500101", text(row, R.id.order_history_ls_tv_order));
        assertEquals("Order Date: 2024-05-06", text(row, R.id.order_history_ls_tv_order_date));
        assertEquals("Delivery Date: 2024-05-07", text(row, R.id.order_history_ls_tv_delivery_date));
        // 30 cases is the sum of this order's two lines shown below, 10 + 20.
        assertEquals("Total Cases: 30", text(row, R.id.order_history_ls_tv_total_cases));

        // Position and id 1 open the second row, order 4500101, whose lines, ullage and FBRs the
        // details screen then shows.
        orders.performItemClick(row, 1, 1);
        OrderHistoryDetailsActivity details = follow(history, OrderHistoryDetailsActivity.class);
        assertEquals("Mama Joy's Tavern", text(details, R.id.order_history_details_tv_shop));
        assertEquals("10x Lager 340ml NRB x24\n20x Lager 750ml RB x12", text(details, R.id.order_history_details_tv_orders));
        assertEquals("1x Lager 750ml RB x12", text(details, R.id.order_history_details_tv_ullages));
        assertEquals("2x Lager 340ml NRB x24", text(details, R.id.order_history_details_tv_fbrs));
    }

    @Test
    public void orderPlacedInTheAppLeadsTheOutletsHistory() throws Exception {
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200101, -26.2385, 27.9085);
        NewOrderActivity order = startOrder(hub, false, NewOrderActivity.class);
        ListView lines = (ListView) order.findViewById(R.id.list_orders);
        // The list's rows exist only once populated, which makes child 0, the first product line,
        // available to type into.
        shadowOf(lines).populateItems();
        ((EditText) lines.getChildAt(0).findViewById(R.id.quantifiable_ls_quantity)).setText("10");
        // The order, ullage, FBR and summary screens follow one another through Next; no ullage or
        // FBR is added here.
        OrderSummaryActivity summary = next(next(next(order, UllageActivity.class), FbrActivity.class), OrderSummaryActivity.class);
        summary.findViewById(R.id.cancel_accept_btn_accept).performClick();
        // Accepts the prompt that accepting this outlet's summary raises, so the order moves on to
        // the finish screen.
        answer(DialogInterface.BUTTON_POSITIVE);
        FinishOrderActivity finish = follow(summary, FinishOrderActivity.class);
        ((Spinner) finish.findViewById(R.id.finish_order_sp_delivery_date)).setSelection(1);
        // Lets the delivery date selection take effect before Finish is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        finish.findViewById(R.id.finish_order_btn_finish).performClick();
        // Waits for the backend to record the order submission and keeps its JSON to compare with
        // the history row.
        JsonObject placed = runUntil(() -> backend.submissions("order").isEmpty() ? null : backend.submissions("order").get(0));
        assertNotNull("no order placed", placed);

        // A fresh history screen, opened after the submission, so its list is loaded with the new
        // order as well.
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class, openTile(hub, "Order History")).setup().get();
        ListView orders = (ListView) history.findViewById(android.R.id.list);
        assertNotNull("no order history", runUntil(() -> orders.getCount() > 0 ? true : null));
        // The two seeded orders plus the one just placed.
        assertEquals(3, orders.getCount());
        View row = orders.getAdapter().getView(0, null, orders);
        assertEquals("Order #4500107", text(row, R.id.order_history_ls_tv_order));
        // The first ten characters of order_time are its date part, matching the 2024-05-06 style
        // of the seeded rows.
        assertEquals("Order Date: " + placed.get("order_time").getAsString().substring(0, 10), text(row, R.id.order_history_ls_tv_order_date));
        assertEquals("Delivery Date: " + placed.getAsJsonObject("results").get("delivery_date").getAsString().trim(),
                text(row, R.id.order_history_ls_tv_delivery_date));
        // Only the first line got a quantity, 10.
        assertEquals("Total Cases: 10", text(row, R.id.order_history_ls_tv_total_cases));
        orders.performItemClick(row, 0, 0);
        OrderHistoryDetailsActivity details = follow(history, OrderHistoryDetailsActivity.class);
        assertEquals("10x Lager 340ml NRB x24", text(details, R.id.order_history_details_tv_orders));
    }

    @Test
    public void orderStatusListsTheRepsOrdersPlacedInTheRange() throws Exception {
        OrderStatusActivity status = orderStatus(openDates(), 2024, 5, 1, 2024, 5, 31);
        ListView list = (ListView) status.findViewById(R.id.activity_order_status_lv);
        // Passes once the status list has an adapter.
        assertNotNull("no order status", runUntil(() -> list.getAdapter()));
        // April's and June's orders and rep 1002's order are left out
        assertEquals(3, list.getCount());
        assertEquals(4500102, ((OrderStatus) list.getAdapter().getItem(0)).getOrder());
        assertEquals(4500103, ((OrderStatus) list.getAdapter().getItem(1)).getOrder());
        assertEquals(4500101, ((OrderStatus) list.getAdapter().getItem(2)).getOrder());
        // Row 0 is order 4500102 at Mama Joy's Tavern.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Mama Joy's Tavern (200101)", text(row, R.id.order_status_list_item_tv_outlet_descr));
        assertEquals("4500102", text(row, R.id.order_status_list_item_tv_order_nr));
        // The date and the amounts below are checked exactly as displayed, leading spaces
        // included.
        assertEquals("  2024-05-20", text(row, R.id.order_status_list_item_tv_order_date));
        assertEquals("Order received\nCredit check passed\nAwaiting delivery\n", text(row, R.id.order_status_list_item_tv_message));
        // 15 x 289.50 + 5 x 318.75, and 15% VAT
        assertEquals(" R5936.25", text(row, R.id.amount_excl_vat));
        // 15% of 5936.25 is 890.4375, shown rounded to 890.44. 5936.25 + 890.4375 = 6826.6875 is
        // shown as 6826.69.
        assertEquals(" R890.44", text(row, R.id.vat_amount));
        assertEquals(" R6826.69", text(row, R.id.amount_incl_vat));
    }

    @Test
    public void rangeWithoutOrdersSaysSoAndCloses() throws Exception {
        OrderStatusActivity status = orderStatus(openDates(), 2024, 7, 1, 2024, 7, 31);
        // An empty range finishes the screen instead of showing a list; the lambda gives null
        // until it is finishing.
        assertNotNull("the empty range did not close", runUntil(() -> status.isFinishing() ? true : null));
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toDateBeforeTheFromDateIsRefused() throws Exception {
        OrderStatusDateSelectionActivity dates = openDates();
        pickDate(dates, R.id.cooler_history_from_btn, 2024, 5, 31);
        // A to date of 1 May after a from date of 31 May, which the continue button must refuse.
        pickDate(dates, R.id.cooler_history_to_btn, 2024, 5, 1);
        dates.findViewById(R.id.btn_continue).performClick();

        assertEquals("The 'To' date cannot be a date before the 'From' date", ShadowToast.getTextOfLatestToast());
        // Robolectric records the activities a screen starts; nothing recorded means the status
        // screen was not opened.
        assertNull(shadowOf(dates).getNextStartedActivity());
    }

    @Test
    public void redmartOrdersOfTheRepsOutletsAreListed() throws Exception {
        MainActivity main = openHome("1001", "Karoo#1001");
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 3, 3);
        RedmartOrdersActivity redmart = follow(main, RedmartOrdersActivity.class);
        ListView list = (ListView) redmart.findViewById(R.id.redmart_list);
        assertNotNull("no Redmart orders", runUntil(() -> list.getAdapter()));
        // 200201's and 200301's orders belong to other reps' outlets
        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The order dated 2024-05-11 comes before RM-240503-0017 in row 1.
        assertEquals("Reference: RM-240511-0042", text(row, R.id.redmart_ls_tv_reference));
        assertEquals("Outlet: 200104", text(row, R.id.redmart_ls_tv_account));
        assertEquals("Date: 2024-05-11", text(row, R.id.redmart_ls_tv_date));
        assertEquals("Reference: RM-240503-0017", text(list.getAdapter().getView(1, null, list), R.id.redmart_ls_tv_reference));
    }

    /** The home screen's order status button. */
    private OrderStatusDateSelectionActivity openDates() throws Exception {
        MainActivity main = openHome("1001", "Karoo#1001");
        main.findViewById(R.id.call_cylce_btn_order_status).performClick();
        return follow(main, OrderStatusDateSelectionActivity.class);
    }

    /** Picks the range (months from 1) and continues to the order status screen. */
    private OrderStatusActivity orderStatus(OrderStatusDateSelectionActivity dates, int fromYear, int fromMonth, int fromDay,
                                            int toYear, int toMonth, int toDay) {
        pickDate(dates, R.id.cooler_history_from_btn, fromYear, fromMonth, fromDay);
        pickDate(dates, R.id.cooler_history_to_btn, toYear, toMonth, toDay);
        dates.findViewById(R.id.btn_continue).performClick();
        // Robolectric only records a started activity without launching it, so the intent is read
        // back here and the status screen is built from it below.
        Intent intent = shadowOf(dates).getNextStartedActivity();
        assertEquals(OrderStatusActivity.class.getName(), intent.getComponent().getClassName());
        // Dates are passed as zero-padded text: 2024, 5, 1 gives "2024-05-01".
        assertEquals(String.format("%d-%02d-%02d", fromYear, fromMonth, fromDay), intent.getStringExtra("from_date"));
        assertEquals(String.format("%d-%02d-%02d", toYear, toMonth, toDay), intent.getStringExtra("to_date"));
        // setup drives the screen through create, start and resume, so its list begins loading.
        return Robolectric.buildActivity(OrderStatusActivity.class, intent).setup().get();
    }

    private static void pickDate(Activity screen, int button, int year, int month, int day) {
        screen.findViewById(button).performClick();
        // Months here count from 1 and setDate takes them from 0, so May (5) is passed as 4.
        setDate(year, month - 1, day);
    }
}
