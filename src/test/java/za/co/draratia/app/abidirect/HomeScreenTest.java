/*
 * Signs in as rep 1001 and checks the home screen. It looks at the call cycle fragment with its
 * four rows and hidden bubble, the drawer's entries, and which activity each button, menu item and
 * drawer entry starts. click taps a view and returns the next started intent. assertOpens compares
 * that intent's class name, treating no intent as a null name, so a missing start fails as an
 * ordinary mismatch.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import za.co.draratia.app.abidirect.activities.CallCycleSelectorActivity;
import za.co.draratia.app.abidirect.activities.CallExceptionActivity;
import za.co.draratia.app.abidirect.activities.EmergencyCallActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;
import za.co.draratia.app.abidirect.activities.NewProspectActivity;
import za.co.draratia.app.abidirect.activities.OrderStatusDateSelectionActivity;
import za.co.draratia.app.abidirect.activities.RedmartOrdersActivity;
import za.co.draratia.app.abidirect.activities.SalesTargetActivity;
import za.co.draratia.app.abidirect.activities.UserReportsActivity;
import za.co.draratia.app.abidirect.fragments.CallCycleFragment;

/** The home screen a rep lands on after signing in: the call cycle, the drawer, the buttons and the menu. */
public class HomeScreenTest extends AppTestCase {

    @Test
    public void homeScreenShowsTheCallCycleAndOpensEachScreen() throws Exception {
        MainActivity main = openHome("1001", "Karoo#1001");

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CallCycleFragment);
        // The call cycle list shows four rows for this rep.
        assertEquals(4, ((ListView) main.findViewById(R.id.listView1)).getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.call_cycle_ll_buble).getVisibility());

        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        List<Object> entries = new ArrayList<>();
        // The loop starts at 1, so drawer row 0 is left out of the entries checked.
        for (int i = 1; i < drawer.getAdapter().getCount(); i++) {
            entries.add(drawer.getAdapter().getItem(i));
        }
        assertEquals(Arrays.asList("Refresh", "New Prospect", "Redmart Orders", "Sign Out"), entries);

        assertOpens(OrderStatusDateSelectionActivity.class, click(main, R.id.call_cylce_btn_order_status));
        assertOpens(CallExceptionActivity.class, click(main, R.id.call_cycle_btn_exception));
        assertOpens(SalesTargetActivity.class, click(main, R.id.call_cycle_btn_sales_target));
        assertOpens(CallCycleSelectorActivity.class, click(main, R.id.call_cycle_btn_call_cycle));

        ((EditText) main.findViewById(R.id.et_search)).setText("Tavern");
        Intent search = click(main, R.id.btn_search);
        assertOpens(EmergencyCallActivity.class, search);
        // The search term typed on the home screen travels to EmergencyCallActivity as an extra.
        assertEquals("Tavern", search.getStringExtra(MainActivity.ARG_SEARCH_TERM));

        // clickMenuItem returns true only when the menu item was handled.
        assertTrue(shadowOf(main).clickMenuItem(R.id.call_cycle_btn_exception));
        assertOpens(CallExceptionActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(shadowOf(main).clickMenuItem(R.id.reports_icon));
        assertOpens(UserReportsActivity.class, shadowOf(main).getNextStartedActivity());

        // Positions 2 and 3 are New Prospect and Redmart Orders, the second and third entries
        // above, offset by the skipped row 0.
        drawer.performItemClick(null, 2, 2);
        assertOpens(NewProspectActivity.class, shadowOf(main).getNextStartedActivity());
        drawer.performItemClick(null, 3, 3);
        assertOpens(RedmartOrdersActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static Intent click(MainActivity main, int button) {
        main.findViewById(button).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each click's start
        // is read only once and cannot leak into the next check.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        // A null intent gives a null name, so the failure shows the expected class against null.
        assertEquals(screen.getName(), started == null ? null : started.getComponent().getClassName());
    }
}
