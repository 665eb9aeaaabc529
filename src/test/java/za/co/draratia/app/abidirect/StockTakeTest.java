/*
 * Drives the stock take flow for one outlet from the hub's tile through the count list, the
 * multi-add picker, the summary and the status screen. Each test opens the hub for account 200101,
 * waits for the outlet's products and starts the stock take screen, whose rows show the last count
 * in brackets beside an editable new count. Moving on with counts switches the container to the
 * summary fragment, and accepting there sends the counts to the back end or, when sending fails,
 * stores them as a sync task. The multi-add picker is started for result, built separately from
 * the captured intent, and its answer is handed back to the stock take screen.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.OrderMultiAddActivity;
import za.co.draratia.app.abidirect.activities.StockTakeActivity;
import za.co.draratia.app.abidirect.beans.db.Sync;
import za.co.draratia.app.abidirect.fragments.StockTakeStatusFragment;
import za.co.draratia.app.abidirect.fragments.StockTakeSummaryFragment;

/**
 * The hub's "Stock Take" tile at Mama Joy's Tavern (rep 1001): the last counts (data.json's
 * stock_take_history: 14 and 6), the new counts, the summary and the status.
 */
public class StockTakeTest extends AppTestCase {

    @Test
    public void countsOfSeveralProductsAreSummedUpSentAndStored() throws Exception {
        StockTakeActivity stock = openStockTake();
        ViewGroup rows = (ViewGroup) stock.findViewById(R.id.stock_take_ll_container);
        // Before any typing, both rows show their last counts of 14 and 6 and an empty new count.
        assertEquals("[Lager 340ml NRB x24 (14) , Lager 750ml RB x12 (6) ]", lines(rows));
        shadowOf(stock).clickMenuItem(R.id.action_stock_next);
        // With no new count entered, moving on is refused with a toast.
        assertEquals("Add item(s) to continue.", ShadowToast.getTextOfLatestToast());

        ((EditText) rows.getChildAt(0).findViewById(R.id.quantifiable_ls_quantity)).setText("12");
        ((EditText) stock.findViewById(R.id.stock_take_atv_search)).setText("x24");
        stock.findViewById(R.id.stock_take_btn_multi_add).performClick();
        ShadowActivity.IntentForResult multi = takeStartForResult(stock);
        assertEquals(OrderMultiAddActivity.class.getName(), multi.intent.getComponent().getClassName());
        // The captured intent is used to build the picker, since starting it for result does not
        // create the activity here.
        OrderMultiAddActivity add = Robolectric.buildActivity(OrderMultiAddActivity.class, multi.intent).setup().get();
        ViewGroup offered = (ViewGroup) add.findViewById(R.id.order_multi_add_ll_container);
        count(offered, "10013 = Light Lager 440ml Can x24 (layer:10)", "5");
        count(offered, "10014 = Dark Ale 340ml NRB x24 (layer:10)", "3");
        add.findViewById(R.id.cancel_accept_btn_accept).performClick();
        returnResult(stock, multi, add);
        // Picked products are appended as new rows with an empty last count, and the first row
        // keeps its typed 12.
        assertEquals("[Lager 340ml NRB x24 (14) 12, Lager 750ml RB x12 (6) , Light Lager 440ml Can x24 () 5, Dark Ale 340ml NRB x24 () 3]",
                lines(rows));

        shadowOf(stock).clickMenuItem(R.id.action_stock_next);
        // Fragment changes commit on the main looper, so it must run before the shown fragment is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(stock) instanceof StockTakeSummaryFragment);
        // The summary lists only rows with a new count, in row order; the second product, left
        // empty, is absent.
        assertEquals("12x Lager 340ml NRB x24\n5x Light Lager 440ml Can x24\n3x Dark Ale 340ml NRB x24",
                ((TextView) stock.findViewById(R.id.stock_take_summary_tv_stock)).getText().toString());
        ((EditText) stock.findViewById(R.id.stock_stake_summary_et_comments)).setText("Back room counted too");
        stock.findViewById(R.id.cancel_accept_btn_accept).performClick();

        assertNotNull("no stock take status", runUntil(() -> shown(stock) instanceof StockTakeStatusFragment ? true : null));
        assertEquals("Stock take completed.", ((TextView) stock.findViewById(R.id.stock_take_status_tv_message)).getText().toString());
        assertEquals("200101", ((TextView) stock.findViewById(R.id.stock_take_status_tv_account)).getText().toString());
        List<JsonObject> sent = backend.submissions("stockTake");
        assertEquals(1, sent.size());
        assertEquals(200101, sent.get(0).get("account").getAsLong());
        assertEquals("Back room counted too", sent.get(0).get("comments").getAsString());
        // Each counted row is sent as its product code and quantity, in the same order as the
        // summary.
        assertEquals("[{\"product_code\":\"10011\",\"qty\":12},{\"product_code\":\"10013\",\"qty\":5},{\"product_code\":\"10014\",\"qty\":3}]",
                sent.get(0).get("stock_take").toString());
        // A successful send leaves nothing in the sync queue.
        assertTrue(AbiApplication.db.syncDAO().getAll().isEmpty());

        stock.findViewById(R.id.stock_take_status_btn_finish).performClick();
        // The status screen's finish button ends the stock take activity.
        assertTrue(stock.isFinishing());
    }

    @Test
    public void stockTakeThatCannotBeSentIsQueuedForSync() throws Exception {
        StockTakeActivity stock = summaryOfNineOfTheSecondProduct();
        // Sending fails here, so the status message must report the sync queue and the counts must
        // appear as a stored task instead.
        backend.makeUnavailable("stockTake");
        stock.findViewById(R.id.cancel_accept_btn_accept).performClick();

        assertNotNull("no stock take status", runUntil(() -> shown(stock) instanceof StockTakeStatusFragment ? true : null));
        String message = ((TextView) stock.findViewById(R.id.stock_take_status_tv_message)).getText().toString();
        assertTrue(message, message.endsWith(" Task added to sync queue."));
        assertTrue(backend.submissions("stockTake").isEmpty());
        List<Sync> queued = AbiApplication.db.syncDAO().getAll();
        assertEquals(1, queued.size());
        assertEquals("stockTake", queued.get(0).getMethod());
        JSONObject args = new JSONObject(queued.get(0).getJson());
        assertEquals(200101, args.getLong("account"));
        // The queued JSON carries the same fields as a direct send: the account and the one
        // counted row, product 10012 with 9.
        assertEquals("[{\"product_code\":\"10012\",\"qty\":9}]", args.getJSONArray("stock_take").toString());
    }

    @Test
    public void stockTakeAnsweredWithAPageThatIsNotJsonIsQueuedForSync() throws Exception {
        StockTakeActivity stock = summaryOfNineOfTheSecondProduct();
        // The back end answers with an HTML page, which cannot be read as JSON; this failure must
        // also end in the queue, with a generic message.
        backend.answerWith("stockTake", "<html><body>502 Bad Gateway</body></html>");
        stock.findViewById(R.id.cancel_accept_btn_accept).performClick();

        assertNotNull("no stock take status", runUntil(() -> shown(stock) instanceof StockTakeStatusFragment ? true : null));
        assertEquals("Opps! Something went wrong. Task added to sync queue.",
                ((TextView) stock.findViewById(R.id.stock_take_status_tv_message)).getText().toString());
        List<Sync> queued = AbiApplication.db.syncDAO().getAll();
        assertEquals(1, queued.size());
        assertEquals("stockTake", queued.get(0).getMethod());
    }

    @Test
    public void stockTakeSentWhileTheScreenTurnsReachesTheServer() throws Exception {
        StockTakeActivity stock = summaryOfNineOfTheSecondProduct();
        stock.findViewById(R.id.cancel_accept_btn_accept).performClick();
        // Recreating right after accepting checks that the pending send still reaches the back end
        // although the activity is replaced.
        stock.recreate();

        assertNotNull("not sent", runUntil(() -> backend.submissions("stockTake").isEmpty() ? null : true));
        // Drains what the main looper still holds so no pending work carries over past the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMaterialBlockedAtTheOutletsSalesOfficeIsNotOffered() throws Exception {
        JsonObject block = new JsonObject();
        block.addProperty("id", 3);
        block.addProperty("product_code", "10013");
        block.addProperty("district", "1101");
        block.addProperty("block", "B");
        // A block entry for product 10013 is added to the master data before the hub opens, so it
        // is in place when the outlet's products load.
        backend.data().getAsJsonObject("master").getAsJsonArray("material_stock").add(block);
        StockTakeActivity stock = openStockTake();
        ((EditText) stock.findViewById(R.id.stock_take_atv_search)).setText("x24");
        stock.findViewById(R.id.stock_take_btn_multi_add).performClick();
        OrderMultiAddActivity add = Robolectric.buildActivity(OrderMultiAddActivity.class, takeStartForResult(stock).intent).setup().get();
        ViewGroup offered = (ViewGroup) add.findViewById(R.id.order_multi_add_ll_container);
        List<String> products = new ArrayList<>();
        for (int i = 0; i < offered.getChildCount(); i++) {
            products.add(((TextView) offered.getChildAt(i).findViewById(R.id.quantifiable_ls_description)).getText().toString());
        }
        // Of the products matching the search, only the blocked 10013 is missing from the picker.
        assertEquals("[10011 = Lager 340ml NRB x24 (layer:10), 10014 = Dark Ale 340ml NRB x24 (layer:10), "
                + "10015 = Apple Cider 330ml NRB x24 (layer:10)]", products.toString());
    }

    /** Counts 9 of the second product (Lager 750ml RB x12) and moves on to the summary. */
    private StockTakeActivity summaryOfNineOfTheSecondProduct() throws Exception {
        StockTakeActivity stock = openStockTake();
        ViewGroup rows = (ViewGroup) stock.findViewById(R.id.stock_take_ll_container);
        ((EditText) rows.getChildAt(1).findViewById(R.id.quantifiable_ls_quantity)).setText("9");
        shadowOf(stock).clickMenuItem(R.id.action_stock_next);
        // Runs the main looper so the summary fragment is showing when the caller presses accept.
        shadowOf(Looper.getMainLooper()).idle();
        return stock;
    }

    /** Lets the hub finish the outlet's product list, then taps "Stock Take". */
    private StockTakeActivity openStockTake() throws Exception {
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200101, -26.2385, 27.9085);
        // The product list must be complete before the tile is opened, or the stock take screen
        // could start with no rows.
        waitForOutletProducts();
        return start(openTile(hub, "Stock Take"), StockTakeActivity.class);
    }

    private static Fragment shown(StockTakeActivity stock) {
        // Reads whichever fragment currently fills the container, which tells the count list, the
        // summary and the status apart.
        return stock.getFragmentManager().findFragmentById(R.id.container);
    }

    /** Types the count into the multi-add row of the product. */
    private static void count(ViewGroup offered, String product, String count) {
        for (int i = 0; i < offered.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) offered.getChildAt(i);
            if (product.equals(((TextView) row.findViewById(R.id.quantifiable_ls_description)).getText().toString())) {
                ((EditText) row.getChildAt(1)).setText(count);
                return;
            }
        }
        // A product absent from the picker fails the test rather than being skipped.
        throw new AssertionError(product + " not offered");
    }

    /** Each row as "description (last count) new count". */
    private static String lines(ViewGroup rows) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            lines.add(((TextView) row.findViewById(R.id.quantifiable_ls_description)).getText() + " ("
                    + ((TextView) row.findViewById(R.id.quantifiable_ls_old)).getText() + ") "
                    + ((EditText) row.findViewById(R.id.quantifiable_ls_quantity)).getText());
        }
        // The list's string form wraps the rows in brackets and separates them with a comma and a
        // space.
        return lines.toString();
    }
}
