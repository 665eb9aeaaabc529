/*
 * Drives the normal-mode cooler verification screen at account 200101 through the in-app scanner.
 * A tag from another outlet is refused and cleared, and a lowercase read of one of the outlet's
 * own tags is accepted. The send is then checked three ways: in the backend's recorded
 * submissions, in the local equipment, module and history tables, and in the hub that follows. The
 * scan helper builds the ScanActivity that the verify screen asked for and hands a decoded result
 * to the scanner view's handler through reflection. It then returns the finished scanner's result
 * to the verify screen, so each scan must follow a click on the scan button.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.reflect.Field;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.CoolerVerificationNormalActivity;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.ScanActivity;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;

/**
 * Cooler verification in normal mode, started after a check-in at Mama Joy's Tavern (200101: tags
 * TAG-0101-1 and TAG-0101-2, 1 of 2 verified; data.json): tags come from the in-app scanner.
 */
public class CoolerScanTest extends AppTestCase {

    @Test
    public void scannedTagIsMatchedToTheOutletAndSent() throws Exception {
        // Check in at 200101 first: the verify screen below is built with no intent of its own and
        // still shows that outlet's counts.
        openHub("1001", "Karoo#1001", 200101, -26.2385, 27.9085);
        CoolerVerificationNormalActivity verify = Robolectric.buildActivity(CoolerVerificationNormalActivity.class).setup().get();
        assertEquals("1 of 2 = Last verification", ((ListView) verify.findViewById(R.id.cooler_lst_counts)).getAdapter().getItem(0));

        // the first code read is Hilltop Pub & Grill's cooler tag: no match here, the rep rescans
        verify.findViewById(R.id.cooler_bt_scan).performClick();
        scan(verify, "TAG-0104-1");
        assertEquals("TAG-0104-1", ((EditText) verify.findViewById(R.id.cooler_et_scan)).getText().toString());
        // This screen refuses an unmatched tag under the title Incorrect Tag Number, where the
        // adherence screen asks whether to save it. The negative button discards the read and
        // empties the field.
        addTag(verify, "Graphics damaged");
        AlertDialog noMatch = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Incorrect Tag Number", shadowOf(noMatch).getTitle().toString());
        press(noMatch, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", ((EditText) verify.findViewById(R.id.cooler_et_scan)).getText().toString());

        verify.findViewById(R.id.cooler_bt_scan).performClick();
        // Read in lowercase, yet it matches TAG-0101-2, and the barcode sent below is uppercase.
        scan(verify, "tag-0101-2");
        addTag(verify, "Graphics damaged");
        // Only the matched tag is listed; the refused read left nothing behind.
        assertEquals(1, ((ListView) verify.findViewById(R.id.cooler_lst_scanned_assets)).getAdapter().getCount());
        verify.findViewById(R.id.cooler_btn_next).performClick();

        // The hub starts only after the send completes, so the started intent is taken through
        // runUntil rather than read at once.
        Intent hub = runUntil(() -> shadowOf(verify).getNextStartedActivity());
        assertNotNull("the verification did not end in the outlet hub", hub);
        assertEquals(CrmNewActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("Cooler tags updated successfully.", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = backend.submissions("saveCoolerVerification");
        assertEquals(1, sent.size());
        JsonObject details = sent.get(0).getAsJsonObject("details");
        // scanner_used is 2 on this screen, where the adherence screen sends 1 for a scanned tag
        // and 0 for a typed one.
        assertEquals(2, details.get("scanner_used").getAsInt());
        assertEquals(200101, details.getAsJsonObject("equipment_main").get("account").getAsLong());
        JsonArray barcodes = details.getAsJsonArray("equipment_barcodes");
        assertEquals(1, barcodes.size());
        assertEquals("TAG-0101-2", barcodes.get(0).getAsJsonObject().get("barcode").getAsString());
        // The graphic text picked in addTag is sent as a code: Graphics damaged becomes GR02, as
        // it also does on the adherence screen.
        assertEquals("GR02", barcodes.get(0).getAsJsonObject().get("graphic").getAsString());
        // The tag is stored locally under the outlet's equipment row as well as sent.
        long equipment = AbiApplication.db.equipmentMainDAO().getByAccount(200101).get(0).getId();
        assertEquals("TAG-0101-2", AbiApplication.db.equipmentBarcodeDAO().getAllByEquipment(equipment).get(0).getBarcode());
        assertEquals("Cooler Verify", AbiApplication.db.completeModuleDAO().getByAccount(200101).get(0).getModule());
        VerificationHistory history = AbiApplication.db.verificationHistoryDAO().getAllByAccount(200101).get(0);
        // The history now reads 2 of 2, up from the 1 of 2 the counts list showed before the scan.
        assertEquals(2, history.getCountDone());
        assertEquals(2, history.getCount());
    }

    /**
     * The scanner screen the activity started reads the code: its camera view hands the decoded
     * result to the handler registered on it, and the screen's result goes back to the activity.
     */
    private void scan(CoolerVerificationNormalActivity verify, String code) throws Exception {
        // The verify screen must have asked ScanActivity for a result; that same intent builds the
        // scanner so its extras match.
        ShadowActivity.IntentForResult started = takeStartForResult(verify);
        assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, started.intent).setup().get();
        ZXingScannerView view = (ZXingScannerView) ((ViewGroup) scanner.findViewById(R.id.content_frame)).getChildAt(0);
        // The camera view is the content frame's first child, and its result handler is a private
        // field of the library class, so reflection reaches it to deliver a code without a camera.
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(view)).handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        // Handling a result finishes the scanner, and only then is there a result to pass back to
        // the verify screen.
        assertTrue(scanner.isFinishing());
        returnResult(verify, started, scanner);
    }
}
