/*
 * Runs the older outlet hub through Robolectric, starting CrmActivity with the extras that a GPS
 * check-in gives its hub. The first test covers the forms grid, a refresh against stub data edited
 * in place, cooler verification, and the additional forms list. In that list, Media first fails
 * with the master media removed and then succeeds after it is restored. The second test recreates
 * the hub during a failing refresh and checks that the server's error still reaches a toast. The
 * third test answers the manager's coaching comment and checks both the submission sent to the
 * backend and the stored row.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.CoolerOptionsActivity;
import za.co.draratia.app.abidirect.activities.CrmActivity;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.FutureCallDatesActivity;
import za.co.draratia.app.abidirect.activities.ManagerCoachingCommentsActivity;
import za.co.draratia.app.abidirect.activities.MediaActivity;
import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;
import za.co.draratia.app.abidirect.fragments.CrmFormsFragment;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * The older outlet hub (CrmActivity), which nothing in the app starts: started here as the check-in
 * starts the new one, for the MOT rep 1006 at Corner Spaza Shop (200102), where a manager left a
 * coaching comment (data.json manager_coaching_comments, result item 5041).
 */
public class OlderHubTest extends AppTestCase {

    @Test
    public void olderHubRefreshesTheOutletAndOpensItsScreens() throws Exception {
        // backend.data() is edited in place, so what the app fetches afterwards reflects these
        // edits.
        JsonObject master = backend.data().getAsJsonObject("master");
        // The media array is taken out before the check-in, so sign-in stores no media. It is kept
        // in this variable to be put back later.
        JsonElement media = master.remove("media");   // no media list at sign-in
        CrmActivity hub = checkInAndOpenOlderHub();
        GridView forms = (GridView) hub.findViewById(R.id.crm_extra_grd_checklist);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < forms.getAdapter().getCount(); i++) {
            names.add(forms.getAdapter().getItem(i).toString());
        }
        // The grid's items are read through toString, which must equal the two form names in this
        // order.
        assertEquals(Arrays.asList("Manager Coaching Comments", "Outlet Standards"), names);

        for (JsonElement visit : backend.data().getAsJsonArray("outlet_visits")) {
            // Only the visit for account 200102 is edited. The new action point and available
            // credit differ from the seeded values, so matching them proves that the refresh
            // fetched again.
            if (visit.getAsJsonObject().get("account").getAsLong() == 200102) {
                visit.getAsJsonObject().addProperty("action_point", "Count the empties with the owner.");
                visit.getAsJsonObject().getAsJsonObject("credit").addProperty("available_credit", "4200.00");
            }
        }
        hub.findViewById(R.id.crm_btn_dashboard_credit_refresh).performClick();
        // The dialog showing after the click is taken as the refresh progress. runUntil keeps
        // polling while the lambda returns null, that is, until the dialog stops showing.
        Dialog refreshing = ShadowDialog.getLatestDialog();
        assertNotNull("the refresh did not end", runUntil(() -> refreshing.isShowing() ? null : true));
        assertEquals("Count the empties with the owner.", new SessionManager(app).getActionPoint());
        assertEquals("4200.00", AbiApplication.db.creditDataDAO().getAll().get(0).getAvailable_credit());
        // The red score was not edited, so it must still hold the seeded 55 after the refresh.
        assertEquals("55", AbiApplication.db.redScoreDAO().getAll().get(0).getScore());
        // and the outlet's list shows the new values
        ExpandableListAdapter shown = ((ExpandableListView) hub.findViewById(R.id.crm_extra_ls_online_data)).getExpandableListAdapter();
        // Group 0, child 0 is the action point, and group 1, child 0 is the credit text, which
        // must begin with the new available credit followed by a newline.
        assertEquals("Count the empties with the owner.", shown.getChild(0, 0));
        assertTrue(shown.getChild(1, 0).toString(), shown.getChild(1, 0).toString().startsWith("Availbale Credit: 4200.00\n"));

        hub.findViewById(R.id.crm_btn_dashboard_cooler_verification).performClick();
        CoolerOptionsActivity coolers = follow(hub, CoolerOptionsActivity.class);
        // The cooler screen titles the outlet as the account number followed by the name in
        // brackets.
        assertEquals("200102 (Corner Spaza Shop)", ((TextView) coolers.findViewById(R.id.cooler_options_shop_name)).getText().toString());

        ListView additional = page(hub, CrmFormsFragment.class).getView().findViewById(R.id.crm_forms_ls_additional);
        tap(additional, "Future Call Dates");
        follow(hub, FutureCallDatesActivity.class);
        tap(additional, "Media");
        // With no media stored, tapping Media shows an error alert instead of opening the media
        // screen.
        AlertDialog noMedia = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Oops! Something went wrong with getting media data.", shadowOf(noMedia).getMessage().toString());
        // The media list goes back into the stub before the retry button is pressed, so the
        // retry's fetch finds it.
        master.add("media", media);
        noMedia.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends only when exactly four media rows are stored.
        assertNotNull("no media list", runUntil(() -> AbiApplication.db.mediaDAO().getAll().size() == 4 ? true : null));
        tap(additional, "Media");
        follow(hub, MediaActivity.class);
    }

    @Test
    public void olderHubTurnedWhileARefreshFailsStillSaysWhy() throws Exception {
        // The hub is built from the check-in intent through a controller, so the test can recreate
        // it.
        ActivityController<CrmActivity> hub = Robolectric.buildActivity(CrmActivity.class, olderHubAfterCheckIn()).setup();
        // refreshData now answers with an error body instead of outlet data.
        backend.answerWith("refreshData", "{\"error\":\"Outlet data is being rebuilt.\"}");
        hub.get().findViewById(R.id.crm_btn_dashboard_credit_refresh).performClick();
        // The hub is recreated straight after the click, without waiting for the answer.
        hub.recreate();

        assertNotNull("no message", runUntil(() -> "Outlet data is being rebuilt.".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        // After the failure, the stored credit limit holds the failure text in place of a figure.
        assertEquals("Failed to retrieve data", AbiApplication.db.creditDataDAO().getAll().get(0).getCredit_limit());
    }

    @Test
    public void coachingCommentsAreAnsweredSentAndStored() throws Exception {
        CrmActivity hub = checkInAndOpenOlderHub();
        ((GridView) hub.findViewById(R.id.crm_extra_grd_checklist)).performItemClick(null, 0, 0);
        // The comment's author is shown in the form's header.
        ManagerCoachingCommentsActivity comments = follow(hub, ManagerCoachingCommentsActivity.class);
        assertEquals("Posted by Thandi Mokoena", ((TextView) comments.findViewById(R.id.tv_posted_by)).getText().toString());
        comments.findViewById(R.id.rd_yes).performClick();
        ((EditText) comments.findViewById(R.id.et_manager_comments)).setText("Shelf strips are up at the till.");
        // changing the answer after the note keeps the note
        comments.findViewById(R.id.rd_no).performClick();
        // The answer is switched from yes to no and back after the note is typed, and the
        // submission must still carry the note.
        comments.findViewById(R.id.rd_yes).performClick();
        comments.findViewById(R.id.btn_manager_submit).performClick();

        // Submitting leads to the new hub (CrmNewActivity), not back to the older one, so the wait
        // polls until any activity is started.
        Intent next = runUntil(() -> shadowOf(comments).getNextStartedActivity());
        assertNotNull("no hub after the comments", next);
        assertEquals(CrmNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Manager coaching comments completed.", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = backend.submissions("saveManagerCoachingComments");
        // Exactly one submission is sent, carrying one comment for rep 1006.
        assertEquals(1, sent.size());
        assertEquals("1006", sent.get(0).get("employee_nr").getAsString());
        assertEquals(1, sent.get(0).getAsJsonArray("comments").size());
        JsonObject comment = sent.get(0).getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals(5041, comment.get("result_item_id").getAsLong());
        assertEquals(504, comment.get("result_id").getAsLong());
        // Answering yes is sent as resolved "1", along with the coaching result's item id and
        // result id.
        assertEquals("1", comment.get("resolved").getAsString());
        assertEquals("Shelf strips are up at the till.", comment.get("comments").getAsString());
        // The stored comment for the account holds the same answer and note that were sent.
        ManagerCoachingComments stored = AbiApplication.db.managerCoachingCommentsDAO().getByAccount(200102).get(0);
        assertEquals("1", stored.getResolved());
        assertEquals("Shelf strips are up at the till.", stored.getComments());
    }

    private CrmActivity checkInAndOpenOlderHub() throws Exception {
        return start(olderHubAfterCheckIn(), CrmActivity.class);
    }

    /** Checks in at the outlet by GPS and gives the older hub's intent with the extras the check-in hands its hub. */
    private Intent olderHubAfterCheckIn() throws Exception {
        // The check-in's result may be null if no hub followed, and this is asserted before
        // copying.
        Intent next = screenAfterCheckIn("1006", "Aloe#1006", 200102, true, -26.2471, 27.8712);
        assertNotNull("no hub after the check-in", next);
        // The check-in's intent is copied and pointed at CrmActivity with setClass, so its extras
        // reach the older hub.
        return new Intent(next).setClass(app, CrmActivity.class);
    }

    private static void tap(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item equal to the label is clicked, and nothing is clicked when none matches.
            // Only String items can ever match.
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
        // The looper is idled so that work posted by the click, such as a dialog or a started
        // activity, has happened before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
