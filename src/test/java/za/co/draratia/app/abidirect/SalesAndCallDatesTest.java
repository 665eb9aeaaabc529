/*
 * Exercises the sales volume, sales target, reports, turn-around time and future call date screens
 * against seeded back-end data and the local order tables. Most tests open an outlet hub with a
 * rep's login and location, start the screen behind a tile or home button, and read the figures
 * from its views. Asynchronous loads are awaited with runUntil, whose lambdas give null until the
 * screen shows something. Two tests make a back-end call unavailable and check that the error
 * dialog leads back to the hub. The storeOrder and row helpers seed orders and join the this-year,
 * last-year and change cells of a row.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.FutureCallDatesActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;
import za.co.draratia.app.abidirect.activities.NewFutureCallDatesActivity;
import za.co.draratia.app.abidirect.activities.SalesBreakdownPopupActivity;
import za.co.draratia.app.abidirect.activities.SalesTargetActivity;
import za.co.draratia.app.abidirect.activities.SalesVolumeMainActivity;
import za.co.draratia.app.abidirect.activities.TurnAroundTimeActivity;
import za.co.draratia.app.abidirect.activities.UserReportsActivity;
import za.co.draratia.app.abidirect.beans.db.OrderItem;
import za.co.draratia.app.abidirect.beans.db.OrderMain;

/**
 * Sales volume, sales target, reports, turn-around time and future call dates (data.json:
 * sales_volumes, outlet_tat, routes; rep 1001's target 320, rep 1006 an MOT).
 */
public class SalesAndCallDatesTest extends AppTestCase {

    @Test
    public void salesVolumeShowsTheOutletsTotalAndEachPackGroup() throws Exception {
        // Hilltop Pub & Grill sells 340ml NRB and 750ml RB
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712);
        SalesVolumeMainActivity volume = start(openTile(hub, "Sales Volume"), SalesVolumeMainActivity.class);
        ViewPager pager = volume.findViewById(R.id.sales_volume_pager);
        // The breakdown list is created only once the volume data has arrived, so waiting for it
        // also waits for the totals used below.
        assertNotNull("no sales volume tabs", runUntil(() -> volume.findViewById(R.id.sales_breakdown_list)));
        assertEquals(View.GONE, volume.findViewById(R.id.forms_ll_layout).getVisibility());
        assertEquals("Total", pager.getAdapter().getPageTitle(0));

        // month to date: sales 204 (190 last year), indirect 42 (55); year to date: 1665 (1650), 311 (278)
        assertEquals("204 190 14", row(volume, R.id.sales_total_mtd_sales_qty_this, R.id.sales_total_mtd_sales_qty_last, R.id.sales_total_mtd_sales_qty_change));
        assertEquals("42 55 -13", row(volume, R.id.sales_total_mtd_indirect_qty_this, R.id.sales_total_mtd_indirect_qty_last, R.id.sales_total_mtd_indirect_qty_change));
        assertEquals("246 245 1", row(volume, R.id.sales_total_mtd_total_qty_this, R.id.sales_total_mtd_total_qty_last, R.id.sales_total_mtd_total_qty_change));
        assertEquals("1665 1650 15", row(volume, R.id.sales_total_ytd_sales_qty_this, R.id.sales_total_ytd_sales_qty_last, R.id.sales_total_ytd_sales_qty_change));
        // Year to date total is 1665 + 311 = 1976 against 1650 + 278 = 1928, a change of 48.
        assertEquals("1976 1928 48", row(volume, R.id.sales_total_ytd_total_qty_this, R.id.sales_total_ytd_total_qty_last, R.id.sales_total_ytd_total_qty_change));

        ListView packs = volume.findViewById(R.id.sales_breakdown_list);
        assertEquals(2, packs.getAdapter().getCount());
        assertEquals("340ml NRB", packs.getAdapter().getItem(0));
        assertEquals("750ml RB", packs.getAdapter().getItem(1));
        // Position 1 picks the second pack group, so the popup must head itself with that group
        // rather than the first.
        packs.performItemClick(null, 1, 1);
        SalesBreakdownPopupActivity breakdown = follow(volume, SalesBreakdownPopupActivity.class);
        assertEquals("750ml RB", ((TextView) breakdown.findViewById(R.id.sales_breakdown_heading)).getText().toString());
        // Pack-level changes follow the same subtraction: 84 - 90 = -6, 96 - 88 = 8 and 801 - 728
        // = 73.
        assertEquals("84 90 -6", row(breakdown, R.id.sales_breakdown_mtd_sales_qty_this, R.id.sales_breakdown_mtd_sales_qty_last, R.id.sales_breakdown_mtd_sales_qty_change));
        assertEquals("96 88 8", row(breakdown, R.id.sales_breakdown_ytd_indirect_qty_this, R.id.sales_breakdown_ytd_indirect_qty_last, R.id.sales_breakdown_ytd_indirect_qty_change));
        assertEquals("801 728 73", row(breakdown, R.id.sales_breakdown_ytd_total_qty_this, R.id.sales_breakdown_ytd_total_qty_last, R.id.sales_breakdown_ytd_total_qty_change));
    }

    @Test
    public void salesVolumeOfAnOutletWithoutRecordsSaysSoAndGoesBackToTheHub() throws Exception {
        // Riverside Liquor Store has no sales volume records
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200103, -26.2102, 27.9703);
        SalesVolumeMainActivity volume = start(openTile(hub, "Sales Volume"), SalesVolumeMainActivity.class);
        AlertDialog dialog = awaitDialog();
        assertNotNull("no answer shown", dialog);
        assertEquals("No sales volume records found for this outlet", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog must start the hub again; the next started activity is read from
        // the volume screen's shadow.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(CrmNewActivity.class.getName(), shadowOf(volume).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void salesTargetSetsTheQuantitiesCapturedAgainstTheRepsTarget() throws Exception {
        MainActivity main = openHome("1001", "Karoo#1001");
        // two orders finished today, stored as FinishOrderActivity stores them
        storeOrder(200101, "10011", 40, "10012", 25);
        // The orders hold 40 + 25 + 15 = 80 units, so against the target of 320 the screen must
        // show 80 sold and a difference of 320 - 80 = 240.
        storeOrder(200104, "10011", 15);
        main.findViewById(R.id.call_cycle_btn_sales_target).performClick();
        SalesTargetActivity target = follow(main, SalesTargetActivity.class);

        assertEquals("320", ((TextView) target.findViewById(R.id.sales_target_tv_target)).getText().toString());
        assertEquals("80", ((TextView) target.findViewById(R.id.sales_target_tv_sold)).getText().toString());
        assertEquals("240", ((TextView) target.findViewById(R.id.sales_target_tv_difference)).getText().toString());
    }

    @Test
    public void reportsFromTheHomeMenuLoadTheRepsDashboard() throws Exception {
        // rep 1006 is an MOT: the reports are filtered on the MOT number
        MainActivity main = openHome("1006", "Aloe#1006");
        MenuItem reports = shadowOf(main).getOptionsMenu().findItem(R.id.reports_icon);
        // The menu item must be visible on the home screen before it is selected directly through
        // onOptionsItemSelected.
        assertTrue("the home screen's menu hides the reports", reports.isVisible());
        main.onOptionsItemSelected(reports);
        UserReportsActivity screen = follow(main, UserReportsActivity.class);

        WebView web = screen.findViewById(R.id.reportingWebView);
        String dashboard = shadowOf(web).getLastLoadedUrl();
        // The loaded address must carry the dashboard report unit and end with the employee number
        // and, for this rep, the MOT partner number as the filter.
        assertTrue(dashboard, dashboard.startsWith("https://reports.example:8443/jasperserver/flow.html?"));
        assertTrue(dashboard, dashboard.endsWith("reportUnit=/Organizations/Organization/SampleOrg/SampleClient/Reports/MobileDashboard"
                + "&employee_in=1006&partner_nr=MOT-1006"));
        // Loading a blank page first means the equality check below can only pass if the today
        // filter loads the dashboard address again.
        web.loadUrl("about:blank");
        screen.findViewById(R.id.todayFilterBtn).performClick();
        assertEquals(dashboard, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void reportsOfAnAcmAreFilteredOnTheChannel() throws Exception {
        // rep 1001 is an ACM of the Traditional channel
        MainActivity main = openHome("1001", "Karoo#1001");
        main.onOptionsItemSelected(shadowOf(main).getOptionsMenu().findItem(R.id.reports_icon));
        UserReportsActivity screen = follow(main, UserReportsActivity.class);
        String dashboard = shadowOf((WebView) screen.findViewById(R.id.reportingWebView)).getLastLoadedUrl();
        // For this rep the partner filter carries the channel name rather than an MOT number.
        assertTrue(dashboard, dashboard.endsWith("&employee_in=1001&partner_nr=Traditional"));
    }

    @Test
    public void turnAroundTimeShowsTheLatestVisitAndTheYearsAverage() throws Exception {
        // Hilltop Pub & Grill: visits of 42, 35, 51 and 28 minutes this year
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712);
        TurnAroundTimeActivity tat = start(openTile(hub, "Turn Around Time"), TurnAroundTimeActivity.class);
        ListView list = tat.findViewById(R.id.activity_turn_around_time_lv);
        // The adapter is set only once the back-end answer has been turned into rows, so waiting
        // for it also waits for the data.
        assertNotNull("no turn-around time shown", runUntil(() -> list.getAdapter()));
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Account: 200104", ((TextView) row.findViewById(R.id.tat_ls_tv_account)).getText().toString());
        assertEquals("Most recent: 28", ((TextView) row.findViewById(R.id.tat_ls_tv_most_recent)).getText().toString());
        // The year to date value is the mean of the year's visits: (42 + 35 + 51 + 28) / 4 = 39,
        // while the most recent is the last visit, 28.
        assertEquals("Year to date (minutes): 39", ((TextView) row.findViewById(R.id.tat_ls_tv_ytd)).getText().toString());
    }

    @Test
    public void turnAroundTimeWithTheBackEndDownSaysSoAndGoesBackToTheHub() throws Exception {
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712);
        // The call is made unavailable before the screen starts, so its first fetch fails and the
        // connection error dialog appears.
        backend.makeUnavailable("getOutletTAT");
        TurnAroundTimeActivity tat = start(openTile(hub, "Turn Around Time"), TurnAroundTimeActivity.class);
        AlertDialog dialog = awaitDialog();
        assertNotNull("no answer shown", dialog);
        assertEquals("Failed to connect to server. Please try again.", shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(CrmNewActivity.class.getName(), shadowOf(tat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void futureCallDatesMarkTheOutletsCallsOnTheCalendarAndInTheOlderList() throws Exception {
        // Corner Spaza Shop: ACM calls on Mondays, MOT calls on Thursdays
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200102, -26.2471, 27.8712);
        NewFutureCallDatesActivity dates = start(openTile(hub, "Future Call Date"), NewFutureCallDatesActivity.class);
        CompactCalendarView calendar = dates.findViewById(R.id.compactcalendar_view);

        // Midnight of today is the base so each day added below lands on a date start, which is
        // what getEvents is queried with.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        StringBuilder mondays = new StringBuilder();
        StringBuilder thursdays = new StringBuilder();
        Calendar first = null;
        // Collects each Monday and Thursday from tomorrow through 28 days ahead as
        // newline-terminated dates, grouped by call type, and keeps the earliest as first; today
        // is left out even when it is a call day.
        for (int i = 1; i <= 28; i++) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            if (weekday == Calendar.MONDAY || weekday == Calendar.THURSDAY) {
                (weekday == Calendar.MONDAY ? mondays : thursdays).append(format.format(day.getTime())).append("\n");
                first = first == null ? (Calendar) day.clone() : first;
            }
        }
        long firstCall = first.getTimeInMillis();
        // Waits until the earliest expected call day has an event, the sign that the calendar has
        // been filled.
        assertNotNull("no calls on the calendar", runUntil(() -> calendar.getEvents(firstCall).isEmpty() ? null : true));
        day = Calendar.getInstance();
        day.setTimeInMillis(firstCall);
        // The check window starts a week before the first call, so it covers today and some days
        // with no calls.
        day.add(Calendar.DAY_OF_YEAR, -7);
        int acm = dates.getResources().getColor(R.color.abi_red);
        int mot = dates.getResources().getColor(R.color.default_color);
        // today carries the blue marker
        List<Event> marked = calendar.getEvents(System.currentTimeMillis());
        // Today holds exactly one event, a blue marker, and the loop below expects it even on days
        // that are not calls.
        assertEquals(1, marked.size());
        assertEquals(Color.BLUE, marked.get(0).getColor());
        String today = format.format(new Date());
        // Walks 35 days from first - 7; since first is at most 4 days away, this covers today
        // through at least day 28 and then a few days past it, where call days are not listed and
        // must carry no event.
        for (int i = 0; i < 35; i++) {
            List<Event> events = calendar.getEvents(day.getTimeInMillis());
            String date = format.format(day.getTime());
            // Dates are fixed-width and newline-separated, so a substring match finds a whole date
            // and never part of another.
            boolean due = mondays.indexOf(date) >= 0 || thursdays.indexOf(date) >= 0;
            assertEquals(date, due || date.equals(today) ? 1 : 0, events.size());
            if (due) {
                // Monday calls are ACM calls shown in red; Thursday calls are MOT calls shown in
                // the default colour.
                assertEquals(date, mondays.indexOf(date) >= 0 ? acm : mot, events.get(0).getColor());
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }

        // the older screen lists the same dates by call type
        FutureCallDatesActivity list = Robolectric.buildActivity(FutureCallDatesActivity.class).setup().get();
        TextView acmDates = list.findViewById(R.id.activity_future_call_dates_acm_tv);
        // The ACM text stays empty until the dates load, so a non-empty text signals that both
        // lists are filled.
        assertNotNull("no dates listed", runUntil(() -> acmDates.getText().length() > 0 ? true : null));
        assertEquals(mondays.toString(), acmDates.getText().toString());
        assertEquals(thursdays.toString(), ((TextView) list.findViewById(R.id.activity_future_call_dates_mot_tv)).getText().toString());
    }

    /** An order header and its lines (product code, quantity, ...), as FinishOrderActivity stores an order. */
    private static void storeOrder(long account, Object... lines) {
        // The header is always stored for rep 1001, the rep the sales target test logs in as, and
        // its generated id links each line below.
        OrderMain main = new OrderMain();
        main.setEmployeeNr("1001");
        main.setAccount(String.valueOf(account));
        long orderId = AbiApplication.db.orderMainDAO().addOrderMain(main);
        // Lines come in pairs of a String product code and an Integer quantity; an odd count runs
        // past the end of the array and other types fail the casts.
        for (int i = 0; i < lines.length; i += 2) {
            OrderItem item = new OrderItem();
            item.setProduct_code((String) lines[i]);
            item.setQuantity((Integer) lines[i + 1]);
            // Only quantities count towards the target here, so each line is stored with a price
            // of zero.
            item.setPrice(0);
            item.setOrder_id(orderId);
            AbiApplication.db.orderItemDAO().addOrderItem(item);
        }
    }

    /** This year, last year and the change, as the row shows them. */
    private static String row(Activity screen, int thisYear, int lastYear, int change) {
        // Joins the three cells with single spaces, giving strings such as "204 190 14" for the
        // assertions.
        return ((TextView) screen.findViewById(thisYear)).getText() + " " + ((TextView) screen.findViewById(lastYear)).getText()
                + " " + ((TextView) screen.findViewById(change)).getText();
    }
}
