/*
 * These tests walk the rep from the home screen to an outlet check-in by three routes, using the
 * helpers that `AppTestCase` provides. The routes are today's call-cycle list, the selector screen
 * that fetches another route from the back end, and the call-cycle viewer opened directly. Each
 * test checks the extras the location screen receives: the positive "enter" answer marks the rep
 * as at the outlet, while the neutral one does not and, from the selector's outlets, flags an
 * emergency call. `chooseCallCycle` and `select` fill the spinners in the order the screens need:
 * type and district before the first Show, then route and date before the second.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import za.co.draratia.app.abidirect.activities.CallCycleOutletsActivity;
import za.co.draratia.app.abidirect.activities.CallCycleSelectorActivity;
import za.co.draratia.app.abidirect.activities.CallCycleViewerActivity;
import za.co.draratia.app.abidirect.activities.ConfirmLocationActivity;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.adapters.CallCycleViewerOutletsDetailedAdapter;
import za.co.draratia.app.abidirect.fragments.CrmOtherFragment;
import za.co.draratia.app.abidirect.utils.SessionManager;

/** The rep's call cycles: today's, another route's (on to its hub), and the viewer, each up to the outlet check-in. */
public class CallCycleTest extends AppTestCase {

    @Test
    public void todaysCallCycleListsTheRepsOutletsAndEntersOne() throws Exception {
        Activity main = openHome("1001", "Karoo#1001");
        ListView list = (ListView) main.findViewById(R.id.listView1);
        assertNotNull("no call-cycle list on the home screen", list);
        // The back end's data gives this rep four outlets in today's cycle; changing that data
        // changes this count and the row positions used below.
        assertEquals(4, list.getAdapter().getCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated through the adapter with no recycled view, so the text is read
            // even when the row is not on screen.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.list_outlet_name)).getText().toString());
        }
        assertEquals("Mama Joy's Tavern (200101)", names.get(0));
        assertEquals("Hilltop Pub & Grill (200104)", names.get(3));
        // the outlet's MLP indicator, or "SAP" where it has none
        assertEquals("SAP", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.list_outlet_indicator)).getText().toString());
        assertEquals("X", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.list_outlet_indicator)).getText().toString());

        // Position 2 is the third row, so the check-in intent below carries account 200103.
        list.performItemClick(null, 2, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to enter into this outlet?", shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        // `getNextStartedActivity` removes the intent it returns, so a second call here would give
        // null.
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmLocationActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(200103L, confirm.getLongExtra("account", 0));
        assertTrue(confirm.getBooleanExtra("at_outlet", false));
        // The positive answer puts `at_outlet` on the intent and also stores it in the session.
        assertTrue(new SessionManager(main).isAtOutlet());
    }

    @Test
    public void anotherCallCycleComesFromTheBackEndAndEntersAnOutletAsAnEmergencyCall() throws Exception {
        Activity main = openHome("1001", "Karoo#1001");
        main.findViewById(R.id.call_cycle_btn_call_cycle).performClick();
        Activity selector = follow(main, CallCycleSelectorActivity.class);

        // ACM calls in Johannesburg South: the back end has one route there, 12A Thokoza, on Mondays
        chooseCallCycle(selector, "ACM", "Johannesburg South", "Route 12A - Thokoza", 2024, 4, 6);

        Intent toOutlets = shadowOf(selector).getNextStartedActivity();
        assertEquals(CallCycleOutletsActivity.class.getName(), toOutlets.getComponent().getClassName());
        // Outlet 200202 is absent before the outlets screen loads; after the load it is stored,
        // which shows that the screen saved what it fetched.
        assertNull(AbiApplication.db.outletDAO().getOutlet(200202));
        Activity outlets = Robolectric.buildActivity(CallCycleOutletsActivity.class, toOutlets).setup().get();
        ListView list = (ListView) outlets.findViewById(android.R.id.list);
        // The adapter becomes the detailed outlets adapter only once the back end's answer is
        // shown, so the wait keys on its type.
        assertNotNull("no outlets shown", runUntil(() -> list.getAdapter() instanceof CallCycleViewerOutletsDetailedAdapter ? list : null));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Township Sports Bar (200202)",
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.list_outlet_name)).getText().toString());
        // the route's outlets and what hangs off them are stored on the device
        assertEquals("7 Khumalo Street, Thokoza", AbiApplication.db.outletDAO().getOutlet(200202).getAddress());
        assertEquals(1, AbiApplication.db.tagNumberDAO().getAllByAccount(200202).size());
        // The schedule history holds the route's accounts in list order: row 0 is 200202 and row 1
        // is 200201.
        assertArrayEquals(new long[] {200202, 200201}, new SessionManager(outlets).getSheduleHistory());

        // Row 1 answered with the neutral button gives account 200201, `is_emergency` true and
        // `at_outlet` false.
        Intent confirm = enterFromList(outlets, list, 1, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(200201L, confirm.getLongExtra("account", 0));
        assertTrue(confirm.getBooleanExtra("is_emergency", false));
        assertFalse(confirm.getBooleanExtra("at_outlet", true));

        // checked in there, the hub's outlet information has no credit data for it (none in outlet_visits)
        deviceFix(-26.3012, 28.0105, 5);
        // The fix is in place before the screen is built, so `enterOutlet` can wait for the "5m"
        // accuracy text.
        ConfirmLocationActivity checkIn = Robolectric.buildActivity(ConfirmLocationActivity.class, confirm).setup().get();
        enterOutlet(checkIn, "5");
        CrmNewActivity hub = start(runUntil(() -> shadowOf(checkIn).getNextStartedActivity()), CrmNewActivity.class);
        ((ViewPager) hub.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Idling lets the pager build page 2's fragment; `tiles` fails unless that fragment
        // already has a view.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog credit = popUp(tiles(hub, CrmOtherFragment.class), "Credit Data");
        assertEquals("No Data Found", text(credit, R.id.credit));
        assertEquals("No Data Found", text(credit, R.id.limit));
    }

    @Test
    public void callCycleViewerSelectsARouteAndShowsItsOutlets() throws Exception {
        Activity main = openHome("1001", "Karoo#1001");
        // nothing in the app starts the viewer: it is opened directly
        Activity viewer = Robolectric.buildActivity(CallCycleViewerActivity.class, new Intent(main, CallCycleViewerActivity.class)).setup().get();

        // MOT calls in Johannesburg North: only route 11A has them, on Thursdays
        chooseCallCycle(viewer, "MOT", "Johannesburg North", "Route 11A - Soweto", 2024, 4, 9);

        // The viewer shows its outlet list in place, so the test waits until that view exists
        // rather than for a new screen.
        ListView list = runUntil(() -> (ListView) viewer.findViewById(android.R.id.list));
        assertNotNull("no outlets shown", list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Corner Spaza Shop (200102)",
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.list_outlet_name)).getText().toString());

        // Unlike the neutral answer, the positive button sets `at_outlet` to true.
        Intent confirm = enterFromList(viewer, list, 0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(200102L, confirm.getLongExtra("account", 0));
        assertTrue(confirm.getBooleanExtra("at_outlet", false));
    }

    /**
     * Show starts the route load, and `recreate` then rebuilds the viewer before the load is done.
     * The new instance must still show the routes once its own Show is pressed, while `runUntil`
     * lets the earlier load finish alongside it.
     */
    @Test
    public void callCycleViewerTurnedWhileItsRoutesLoadShowsThemAfterwards() throws Exception {
        Activity main = openHome("1001", "Karoo#1001");
        ActivityController<CallCycleViewerActivity> viewer = Robolectric.buildActivity(CallCycleViewerActivity.class,
                new Intent(main, CallCycleViewerActivity.class)).setup();
        select(viewer.get(), R.id.call_cycle_selector_sp_viewer_type, "MOT");
        select(viewer.get(), R.id.call_cycle_selector_sp_district, "Johannesburg North");
        viewer.get().findViewById(R.id.call_cycle_selector_btn_show).performClick();
        // Selections are not carried over to the recreated instance, so type and district are
        // chosen again below.
        Activity turned = viewer.recreate().get();

        select(turned, R.id.call_cycle_selector_sp_viewer_type, "MOT");
        select(turned, R.id.call_cycle_selector_sp_district, "Johannesburg North");
        turned.findViewById(R.id.call_cycle_selector_btn_show).performClick();
        Spinner routes = (Spinner) turned.findViewById(R.id.call_cycle_selector_sp_route);
        assertNotNull("no routes shown", runUntil(() -> routes.isShown() ? routes : null));
    }

    /**
     * Type and district, Show (the back end's routes for them come up: the district has one route
     * of that type), then the route and the call date (month from 0), and Show again.
     */
    private void chooseCallCycle(Activity screen, String type, String district, String route, int year, int month, int day)
            throws Exception {
        select(screen, R.id.call_cycle_selector_sp_viewer_type, type);
        select(screen, R.id.call_cycle_selector_sp_district, district);
        screen.findViewById(R.id.call_cycle_selector_btn_show).performClick();
        Spinner routes = (Spinner) screen.findViewById(R.id.call_cycle_selector_sp_route);
        // The route spinner only becomes shown once the back end answers; `isShown` also needs its
        // parents to be visible.
        assertNotNull("no routes shown", runUntil(() -> routes.isShown() ? routes : null));
        // Exactly two entries are required, so any change to the back end's routes for this type
        // and district breaks this check.
        assertEquals(2, routes.getAdapter().getCount());
        select(screen, R.id.call_cycle_selector_sp_route, route);
        // Tapping the date field opens the date picker; `setDate` idles first so that the dialog
        // exists, and its month is zero-based, so 4 is the fifth month.
        screen.findViewById(R.id.call_cycle_selector_dv_date).performClick();
        setDate(year, month, day);
        // With route and date set, the second Show opens the outlets screen from the selector,
        // while the viewer fills its list in place.
        screen.findViewById(R.id.call_cycle_selector_btn_show).performClick();
    }

    /** Picks the spinner entry that shows the text, as a rep does. */
    private static void select(Activity screen, int spinnerId, String text) {
        Spinner spinner = (Spinner) screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Items are compared by their string form, so non-String adapter items match on
            // `toString`, and the first match wins.
            if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                spinner.setSelection(i);
                // Idling lets the spinner's selection listener run before the caller's next step,
                // which may depend on it, as Show does.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Failing here keeps a mistyped entry from silently leaving the spinner's default
        // selection in place.
        throw new AssertionError("no " + text + " to choose");
    }
}
