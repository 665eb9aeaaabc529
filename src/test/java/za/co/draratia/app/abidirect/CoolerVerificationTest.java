/*
 * Covers what a rep does about the coolers at an outlet after checking in: declaring no cooler,
 * scanning tags, typing tags with a reason, and accepting a tag from another outlet. Each send is
 * checked in the backend's recorded submissions, or in the local sync queue when the backend
 * refuses the call or the network is down. Three of the four tests open NewCoolerOptionsActivity
 * through openCoolerOptions. scanNow then goes through the comment screen into the adherence
 * screen, so that comment is sent as equipment_main.comments. A successful verification send is
 * followed by the outlet's history and tag list being replaced from the server, and a queued send
 * leaves both as they were.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.CommentsActivity;
import za.co.draratia.app.abidirect.activities.CoolerOptionsActivity;
import za.co.draratia.app.abidirect.activities.CoolerVerificationAdherenceActivity;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.NewCoolerOptionsActivity;
import za.co.draratia.app.abidirect.beans.db.EquipmentMain;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;

/**
 * At an outlet with coolers, Mama Joy's Tavern (200101: tags TAG-0101-1 and TAG-0101-2, 1 of 2
 * verified; data.json): what the rep does about its coolers after checking in.
 */
public class CoolerVerificationTest extends AppTestCase {

    @Test
    public void noCoolerIsSentWithTheRepsCommentAndTicksTheTile() throws Exception {
        NewCoolerOptionsActivity options = openCoolerOptions("1001", "Karoo#1001", 200101, -26.2385, 27.9085);
        // Choosing No Cooler first asks for confirmation, and the positive answer goes on.
        options.findViewById(R.id.noCoolerLayout).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // the outlet has had coolers: the rep says no to scanning them and gives the reason
        AlertDialog found = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cooler Found", shadowOf(found).getTitle().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The negative answer to Cooler Found brings up the comment dialog. There, the negative
        // button submits the typed comment rather than cancelling it.
        AlertDialog comment = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) comment.findViewById(R.id.txtComments)).setText("Coolers taken back for a refit");
        answer(DialogInterface.BUTTON_NEGATIVE);

        // The hub starts only after the send, hence runUntil.
        Intent hub = runUntil(() -> shadowOf(options).getNextStartedActivity());
        assertNotNull("no outlet hub after the no-cooler answer", hub);
        assertEquals(CrmNewActivity.class.getName(), hub.getComponent().getClassName());
        // The toast says there is no adherence, yet the module is still recorded as Cooler Verify
        // for the outlet.
        assertEquals("Data Submitted. There will be no adherence for this action", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = backend.submissions("saveNoCooler");
        assertEquals(1, sent.size());
        assertEquals("1001", sent.get(0).get("employee_nr").getAsString());
        assertEquals(200101, sent.get(0).get("account").getAsLong());
        assertEquals("Coolers taken back for a refit", sent.get(0).get("comment").getAsString());
        assertEquals("Cooler Verify", AbiApplication.db.completeModuleDAO().getByAccount(200101).get(0).getModule());
    }

    @Test
    public void olderOptionsScreenQueuesTheNoCoolerTheServerTurnsDown() throws Exception {
        // Corner Spaza Shop (200102) has never had a cooler; the older options screen, when started
        openHub("1001", "Karoo#1001", 200102, -26.2471, 27.8712);
        // Built with no intent, the older screen still names the checked-in outlet as account
        // (name).
        CoolerOptionsActivity options = Robolectric.buildActivity(CoolerOptionsActivity.class).setup().get();
        assertEquals("200102 (Corner Spaza Shop)", ((TextView) options.findViewById(R.id.cooler_options_shop_name)).getText().toString());
        // Only saveNoCooler is refused, so this one send fails and is queued, while the rest of
        // the backend keeps working.
        backend.makeUnavailable("saveNoCooler");
        options.findViewById(R.id.btn_no_cooler).performClick();
        // An outlet with no cooler history gets no Cooler Found step: the confirmation leads
        // straight to the comment dialog.
        answer(DialogInterface.BUTTON_POSITIVE);
        AlertDialog comment = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) comment.findViewById(R.id.txtComments)).setText("Spaza sells no cold drinks");
        answer(DialogInterface.BUTTON_NEGATIVE);

        // The queued notice is a dialog titled Submitted. Only the ending of its message is fixed
        // here; with no network, the full text reads No network connection. Data added to sync
        // queue.
        AlertDialog queued = awaitDialog("Submitted.");
        assertNotNull("the failed send was not reported", queued);
        assertTrue(shadowOf(queued).getMessage().toString().endsWith(" Data added to sync queue."));
        List<Sync> sync = AbiApplication.db.syncDAO().getAll();
        assertEquals(1, sync.size());
        assertEquals("saveNoCooler", sync.get(0).getMethod());
        // The queued row keeps the method name and the request arguments as JSON text.
        JSONObject args = new JSONObject(sync.get(0).getJson());
        assertEquals(200102, args.getLong("account"));
        assertEquals("Spaza sells no cold drinks", args.getString("comment"));
        press(queued, DialogInterface.BUTTON_POSITIVE);
        // Dismissing the notice leads to the hub at once, with no runUntil needed.
        assertEquals(CrmNewActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scannedAndTypedTagsAreSentAndTheHistoryComesBackFromTheServer() throws Exception {
        // The scanner app is installed before any screen opens, ahead of the first use of the scan
        // button.
        installScannerApp();
        CoolerVerificationAdherenceActivity verify = scanNow(
                openCoolerOptions("1001", "Karoo#1001", 200101, -26.2385, 27.9085), "Two coolers behind the bar");
        // The counts list starts at 1 of 2, the outlet's history before this visit.
        assertEquals("1 of 2 = Last verification", ((ListView) verify.findViewById(R.id.cooler_lst_counts)).getAdapter().getItem(0));

        verify.findViewById(R.id.cooler_bt_scan).performClick();
        // A scanned tag is later sent with scanner_used 1 and an empty manual_reason.
        scan(verify, "TAG-0101-1");
        addTag(verify, "Graphics in good condition");
        // the other cooler's barcode is damaged: its tag is typed in, with the reason
        verify.findViewById(R.id.cooler_bt_manual).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) reasons.findViewById(R.id.cooler_snr_manual_reasons)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Barcode damaged", ((EditText) reasons.findViewById(R.id.txtComments)).getText().toString());
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) verify.findViewById(R.id.cooler_et_scan)).setText("TAG-0101-2");
        addTag(verify, "Graphics damaged");
        assertEquals(2, ((ListView) verify.findViewById(R.id.cooler_lst_scanned_assets)).getAdapter().getCount());
        // Four tag rows exist before sending. After the refresh only the outlet's two remain, so a
        // drop to 2 shows that the tag table was replaced.
        assertEquals(4, AbiApplication.db.tagNumberDAO().getAll().size());

        verify.findViewById(R.id.cooler_btn_next).performClick();
        Intent hub = runUntil(() -> shadowOf(verify).getNextStartedActivity());
        assertNotNull("the verification did not end in the outlet hub", hub);
        assertEquals(CrmNewActivity.class.getName(), hub.getComponent().getClassName());
        List<JsonObject> sent = backend.submissions("saveCoolerVerification");
        assertEquals(1, sent.size());
        JsonObject main = sent.get(0).getAsJsonObject("details").getAsJsonObject("equipment_main");
        assertEquals(200101, main.get("account").getAsLong());
        assertEquals("Two coolers behind the bar", main.get("comments").getAsString());
        JsonArray barcodes = sent.get(0).getAsJsonObject("details").getAsJsonArray("equipment_barcodes");
        assertEquals(2, barcodes.size());
        // The scanned tag is sent with GR01, no reason and scanner_used 1. The typed tag is sent
        // with GR02, its reason and scanner_used 0.
        assertBarcode(barcodes.get(0).getAsJsonObject(), "TAG-0101-1", "GR01", "", 1);
        assertBarcode(barcodes.get(1).getAsJsonObject(), "TAG-0101-2", "GR02", "Barcode damaged", 0);
        EquipmentMain stored = AbiApplication.db.equipmentMainDAO().getByAccount(200101).get(0);
        // Each sent barcode carries the local equipment row's id, and both barcodes are stored
        // under that row.
        assertEquals(stored.getId(), barcodes.get(0).getAsJsonObject().get("equipment_id").getAsLong());
        assertEquals(2, AbiApplication.db.equipmentBarcodeDAO().getAllByEquipment(stored.getId()).size());

        // the history is fetched again: the server counts both coolers now, and has the outlet's tags alone
        assertEquals("Cooler tags updated successfully.", ShadowToast.getTextOfLatestToast());
        List<VerificationHistory> history = AbiApplication.db.verificationHistoryDAO().getAll();
        // The history holds one row, for 200101, now 2 of 2.
        assertEquals(1, history.size());
        assertEquals(200101, history.get(0).getAccount());
        assertEquals(2, history.get(0).getCountDone());
        assertEquals(2, history.get(0).getCount());
        // The outlet's tag numbers are gathered into a list so that both can be checked in any
        // order.
        List<String> tags = new ArrayList<>();
        for (TagNumber tag : AbiApplication.db.tagNumberDAO().getAllByAccount(200101)) {
            tags.add(tag.getTag_number());
        }
        assertEquals(2, AbiApplication.db.tagNumberDAO().getAll().size());
        assertTrue(tags.contains("TAG-0101-1") && tags.contains("TAG-0101-2"));
    }

    @Test
    public void tagOfAnotherOutletIsAskedAboutAndAFailedSendIsQueued() throws Exception {
        installScannerApp();
        CoolerVerificationAdherenceActivity verify = scanNow(
                openCoolerOptions("1001", "Karoo#1001", 200101, -26.2385, 27.9085), "");
        verify.findViewById(R.id.cooler_bt_scan).performClick();
        // the cooler standing here carries the tag of Hilltop Pub & Grill's cooler
        scan(verify, "TAG-0104-1");
        // Here an unmatched tag gets a save-anyway question; yes keeps it in the list.
        addTag(verify, "No graphics");
        AlertDialog noMatch = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The tag number has no match. Do you want to save it anyway?", shadowOf(noMatch).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, ((ListView) verify.findViewById(R.id.cooler_lst_scanned_assets)).getAdapter().getCount());

        // The device network and the backend both go down, and the failure reason then reads No
        // network connection.
        noNetwork();
        backend.stop();
        verify.findViewById(R.id.cooler_btn_next).performClick();
        // Next first raises a No Adherence dialog, and its positive answer goes on to the send.
        AlertDialog noAdherence = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Adherence", shadowOf(noAdherence).getTitle().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        AlertDialog queued = awaitDialog("Submitted.");
        assertNotNull("the failed send was not reported", queued);
        assertEquals("No network connection. Data added to sync queue.", shadowOf(queued).getMessage().toString());
        List<Sync> sync = AbiApplication.db.syncDAO().getAll();
        assertEquals(1, sync.size());
        assertEquals("saveCoolerVerification", sync.get(0).getMethod());
        JSONObject details = new JSONObject(sync.get(0).getJson()).getJSONObject("details");
        assertEquals(200101, details.getJSONObject("equipment_main").getLong("account"));
        // The foreign tag is queued exactly as it was scanned.
        assertEquals("TAG-0104-1", details.getJSONArray("equipment_barcodes").getJSONObject(0).getString("barcode"));

        // no refresh without the network: the outlet's history stays as it was
        queued.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent hub = runUntil(() -> shadowOf(verify).getNextStartedActivity());
        assertEquals(CrmNewActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(1, AbiApplication.db.verificationHistoryDAO().getAllByAccount(200101).get(0).getCountDone());
        // Four tag rows remain, against two after the successful refresh in the test above.
        assertEquals(4, AbiApplication.db.tagNumberDAO().getAll().size());
    }

    /** Scan now: the comment screen, then the verification screen. */
    private CoolerVerificationAdherenceActivity scanNow(NewCoolerOptionsActivity options, String comment) {
        // The adherence tile leads to the comment screen, whose start button opens the
        // verification screen.
        options.findViewById(R.id.adherenceLayout).performClick();
        CommentsActivity comments = follow(options, CommentsActivity.class);
        ((EditText) comments.findViewById(R.id.comments_et_comment)).setText(comment);
        comments.findViewById(R.id.comments_btn_start).performClick();
        return follow(comments, CoolerVerificationAdherenceActivity.class);
    }

    /**
     * Checks one sent barcode's four fields; manual_reason is an empty string, not absent, for a
     * scanned tag.
     */
    private static void assertBarcode(JsonObject barcode, String tag, String graphic, String manualReason, int scannerUsed) {
        assertEquals(tag, barcode.get("barcode").getAsString());
        assertEquals(graphic, barcode.get("graphic").getAsString());
        assertEquals(manualReason, barcode.get("manual_reason").getAsString());
        assertEquals(scannerUsed, barcode.get("scanner_used").getAsInt());
    }
}
