/*
 * Exercises the hub's forms tab at account 200104. It checks which forms are listed, how a filled
 * form is stored and sent, how an unanswered mandatory item stops the form, and how a refused send
 * is queued. openForm taps a card, fills in the contact screen and follows into ChecklistActivity.
 * fill walks every view in the form's container and answers each one by its type, so it does not
 * depend on the order of the items. Answers from the stored ResultItems, from the sent JSON and in
 * ANSWERS are all turned into sorted item:option:text strings. That way they compare equal however
 * the rows were stored or sent.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.ChecklistActivity;
import za.co.draratia.app.abidirect.activities.ChecklistContactActivity;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.beans.db.Result;
import za.co.draratia.app.abidirect.beans.db.ResultItem;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.fragments.CrmNewFormsFragment;
import za.co.draratia.app.abidirect.views.DateView;
import za.co.draratia.app.abidirect.views.TimeView;

/**
 * The hub's forms tab at Hilltop Pub & Grill (200104, rep 1001): its priority form (3), its forced
 * form (4) and the generic ones (1, 2); "Outlet Standards" (1) has an option, check boxes, a number,
 * a date and a time (data.json checklist_items 1-3, 10, 11).
 */
public class FormsTest extends AppTestCase {
    /** item:option:text of each answer "Outlet Standards" gets from fill(). */
    private static final List<String> ANSWERS = sorted("1:1:", "2:3:", "2:5:", "3:6:12", "10:16:2024/05/20", "11:17:07:30");

    @Test
    public void formsTabListsTheOutletsFormsAndAFilledFormIsStoredAndSent() throws Exception {
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712);
        // Names are read in adapter order, so this also fixes the order in which the tab shows the
        // forms.
        assertEquals(Arrays.asList("Promotion Compliance", "Competitor Activity", "Outlet Standards", "Cooler Condition"),
                formNames(hub));
        ChecklistActivity form = openForm(hub, "Outlet Standards");
        fill(form, "12");
        form.findViewById(R.id.forms_btn_next).performClick();

        // The hub starts only after the send, hence runUntil.
        Intent next = runUntil(() -> shadowOf(form).getNextStartedActivity());
        assertNotNull("no hub after the form", next);
        assertEquals(CrmNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Checklist completed.", ShadowToast.getTextOfLatestToast());

        List<Result> results = AbiApplication.db.resultDAO().getAll();
        assertEquals(1, results.size());
        Result result = results.get(0);
        // Checklist 1 is the form opened by name above.
        assertEquals(1, result.getChecklistId());
        assertEquals(200104, result.getAccount());
        assertEquals("Sipho Dube", result.getContact());
        assertEquals("Owner asked for more posters", result.getComments());
        assertEquals(ANSWERS, answers(AbiApplication.db.resultItemDAO().getAllByResult(result.getId())));
        // One outlet-checklist row links 200104 to checklist 1 once the form is done.
        assertEquals(1, AbiApplication.db.outletChecklistDAO().getAllByAccountAndCHKID(200104, 1).size());

        List<JsonObject> sent = backend.submissions("saveChecklistResults");
        assertEquals(1, sent.size());
        assertEquals("1001", sent.get(0).get("employee_nr").getAsString());
        JsonObject details = sent.get(0).getAsJsonObject("details");
        JsonObject sentResult = details.getAsJsonObject("results");
        assertEquals(1, sentResult.get("checklist_id").getAsLong());
        assertEquals(200104, sentResult.get("account").getAsLong());
        assertEquals(70001, sentResult.get("results_log_id").getAsLong());
        assertEquals("Sipho Dube", sentResult.get("contact").getAsString());
        List<String> sentAnswers = new ArrayList<>();
        for (JsonElement element : details.getAsJsonArray("results_items")) {
            JsonObject item = element.getAsJsonObject();
            // Every sent item points back at the local result row's id.
            assertEquals(result.getId(), item.get("results_id").getAsLong());
            // Built the same way as answers(), so the two sorted lists can be compared directly.
            sentAnswers.add(item.get("checklist_item_id").getAsLong() + ":" + item.get("checklist_option_id").getAsLong()
                    + ":" + item.get("text_input").getAsString());
        }
        Collections.sort(sentAnswers);
        assertEquals(ANSWERS, sentAnswers);
    }

    @Test
    public void mandatoryItemLeftEmptyStopsTheFormUntilItIsAnswered() throws Exception {
        ChecklistActivity form = openForm(openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712), "Outlet Standards");
        EditText facings = fill(form, "");
        form.findViewById(R.id.forms_btn_next).performClick();
        // The main looper is idled so that the validation dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please answer all the required questions.", shadowOf(dialog).getMessage().toString());
        // The empty field carries the Required error, and nothing has been started or stored.
        assertEquals("Required", facings.getError().toString());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(AbiApplication.db.resultDAO().getAll().isEmpty());

        // answered now: the form goes with each answer once
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        facings.setText("12");
        form.findViewById(R.id.forms_btn_next).performClick();
        assertNotNull("no hub after the form", runUntil(() -> shadowOf(form).getNextStartedActivity()));
        JsonObject details = backend.submissions("saveChecklistResults").get(0).getAsJsonObject("details");
        assertEquals(ANSWERS.size(), details.getAsJsonArray("results_items").size());
        assertEquals(ANSWERS, answers(AbiApplication.db.resultItemDAO().getAll()));
    }

    @Test
    public void formTheBackEndDoesNotTakeIsQueuedForSync() throws Exception {
        ChecklistActivity form = openForm(openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712), "Outlet Standards");
        // Only this call is refused, so the form's own handling of the failure is what is tested.
        backend.makeUnavailable("saveChecklistResults");
        fill(form, "12");
        form.findViewById(R.id.forms_btn_next).performClick();

        Intent next = runUntil(() -> shadowOf(form).getNextStartedActivity());
        assertNotNull("no hub after the form", next);
        assertEquals(CrmNewActivity.class.getName(), next.getComponent().getClassName());
        // The toast text is passed as the failure message so it shows if the ending differs.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(" Data added to sync queue."));
        List<Sync> queued = AbiApplication.db.syncDAO().getAll();
        assertEquals(1, queued.size());
        assertEquals("saveChecklistResults", queued.get(0).getMethod());
        JSONObject results = new JSONObject(queued.get(0).getJson()).getJSONObject("details").getJSONObject("results");
        assertEquals(1, results.getLong("checklist_id"));
        assertEquals(200104, results.getLong("account"));
        // The outlet-checklist row is written even though the send was only queued.
        assertEquals(1, AbiApplication.db.outletChecklistDAO().getAllByAccountAndCHKID(200104, 1).size());
        // The refused call leaves no recorded submission.
        assertTrue(backend.submissions("saveChecklistResults").isEmpty());
    }

    /** The forms tab's cards, laid out in full. */
    private RecyclerView formsList(CrmNewActivity hub) {
        // The tab fragment's view is the RecyclerView itself. Laying it out at 480 by 4000 binds a
        // holder for every card, so findViewHolderForAdapterPosition does not return null for a
        // card that was never laid out.
        RecyclerView list = (RecyclerView) page(hub, CrmNewFormsFragment.class).getView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private List<String> formNames(CrmNewActivity hub) {
        RecyclerView list = formsList(hub);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /** Taps the form's card, enters the contact and starts the form. */
    private ChecklistActivity openForm(CrmNewActivity hub, String name) {
        // tapItem reports false when no card has this name, and the error then names the missing
        // form.
        if (!tapItem(formsList(hub), name)) {
            throw new AssertionError("no form " + name);
        }
        // The contact screen's name and comment become the result's contact and comments.
        ChecklistContactActivity contact = follow(hub, ChecklistContactActivity.class);
        ((EditText) contact.findViewById(R.id.forms_details_et_name)).setText("Sipho Dube");
        ((EditText) contact.findViewById(R.id.forms_details_et_comment)).setText("Owner asked for more posters");
        contact.findViewById(R.id.forms_details_btn_start).performClick();
        return follow(contact, ChecklistActivity.class);
    }

    /**
     * Answers "Outlet Standards": signage Yes, posters and menu boards, the facings given, delivery
     * on 2024/05/20 at 07:30 opening. Returns the facings field.
     */
    private EditText fill(ChecklistActivity form, String facings) {
        List<View> views = new ArrayList<>();
        // Collects the container and all of its descendants, so fill reaches inputs nested at any
        // depth.
        collect(form.findViewById(R.id.forms_container), views);
        EditText number = null;
        for (View view : views) {
            // Only the buttons labelled Yes, Posters and Menu boards are clicked; every other
            // option stays unset.
            if (view instanceof CompoundButton && Arrays.asList("Yes", "Posters", "Menu boards").contains(((TextView) view).getText().toString())) {
                view.performClick();
            } else if (view instanceof EditText) {
                number = (EditText) view;
                number.setText(facings);
            } else if (view instanceof DateView) {
                // Clicking the date and time views opens their pickers, which setDate and setTime
                // then answer.
                view.performClick();
                setDate(2024, 4, 20);
            } else if (view instanceof TimeView) {
                view.performClick();
                setTime(7, 30);
            }
            // Idling after each view lets a picker opened by a click be shown and answered before
            // the next view is visited.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return number;
    }

    private static void collect(View view, List<View> views) {
        // Depth first, with each parent added before its children.
        views.add(view);
        if (view instanceof ViewGroup && !(view instanceof CheckBox)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static List<String> sorted(String... answers) {
        // The answers are copied into a new list and sorted, the same order answers() and the sent
        // list end up in.
        List<String> list = new ArrayList<>(Arrays.asList(answers));
        Collections.sort(list);
        return list;
    }

    private static List<String> answers(List<ResultItem> items) {
        List<String> answers = new ArrayList<>();
        for (ResultItem item : items) {
            answers.add(item.getChecklistItemId() + ":" + item.getChecklistOptionId() + ":"
                    + (item.getChecklistText() == null ? "" : item.getChecklistText()));
        }
        Collections.sort(answers);
        return answers;
    }
}
