/*
 * Walks the single-screen order flow of ProductsActivity page by page, checking which fragment
 * sits in the container after each step. openProducts checks in at outlet 200104, waits until that
 * outlet's products are loaded, and starts the screen on an order option or on its dashboard.
 * Pages move on through the action bar's Next item or a page button, each followed by a looper
 * idle so the fragment change is done before the next check. A finished order is checked in the
 * JSON sent to the order endpoint and in the stored order header and item rows, with every date
 * worked out from today.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.beans.db.OrderItem;
import za.co.draratia.app.abidirect.beans.db.OrderMain;
import za.co.draratia.app.abidirect.fragments.FbrFragment;
import za.co.draratia.app.abidirect.fragments.FinishOrderFragment;
import za.co.draratia.app.abidirect.fragments.LayerConfigFragment;
import za.co.draratia.app.abidirect.fragments.NewOrderFragment;
import za.co.draratia.app.abidirect.fragments.NoOrderFragment;
import za.co.draratia.app.abidirect.fragments.OrderStatusFragment;
import za.co.draratia.app.abidirect.fragments.OrderSummaryFragment;
import za.co.draratia.app.abidirect.fragments.UllagesFragment;
import za.co.draratia.app.abidirect.utils.Globals;

/**
 * The older order flow in one screen (ProductsActivity and its fragments), which nothing in the app
 * starts: started directly at outlet 200104 (rep 1001) after a check-in, with an order option or on
 * its dashboard.
 */
public class ProductsFlowTest extends AppTestCase {

    @Test
    public void newOrderStartedWithItsOptionIsRoundedToLayersSentAndStored() throws Exception {
        ProductsActivity products = openProducts(Globals.OPERATION_NEW_ORDER);

        // The outlet's history lines come first with an empty quantity; 20 is two full layers of 10.
        View order = current(products, NewOrderFragment.class).getView();
        // Both starting lines come from the outlet's order history.
        ViewGroup lines = order.findViewById(R.id.new_order_ll_container);
        assertEquals(2, lines.getChildCount());
        View darkAle = lines.getChildAt(1);
        assertEquals("Dark Ale 340ml NRB x24", text(darkAle, R.id.quantifiable_ls_description));
        assertEquals("20", text(darkAle, R.id.quantifiable_ls_old));
        ((EditText) darkAle.findViewById(R.id.quantifiable_ls_quantity)).setText("20");

        // whole layers go on to the ullages; Back returns to the order, which still has its Next
        next(products);
        // 20 fills whole layers, so Next goes straight to the ullages page and shows no layer
        // page.
        current(products, UllagesFragment.class);
        // Back: the screen's own handling, then the framework's, which pops the page (Robolectric's
        // Activity.onBackPressed finishes the activity instead)
        products.onBackPressed();
        // Clears the finishing flag that Robolectric's onBackPressed set, so the activity can be
        // used again.
        shadowOf(products).resetIsFinishing();
        // Pops the page the way the framework would; the immediate pop puts the order page back
        // before it is read.
        products.getFragmentManager().popBackStackImmediate();
        // The order page's view is read again, because the pop put it back on screen.
        order = current(products, NewOrderFragment.class).getView();
        lines = order.findViewById(R.id.new_order_ll_container);
        // After the round trip the first line is still empty and Dark Ale still holds 20.
        assertEquals("", text(lines.getChildAt(0), R.id.quantifiable_ls_quantity));
        assertEquals("20", text(lines.getChildAt(1), R.id.quantifiable_ls_quantity));

        // 12 of a product found by its code is not a whole number of layers.
        pick(order, R.id.new_order_atv_search, "10011");
        // Picking by product code fills in the product's name.
        assertEquals("Lager 340ml NRB x24", text(order, R.id.new_order_product_name));
        ((EditText) order.findViewById(R.id.new_order_qty)).setText("12");
        order.findViewById(R.id.new_order_accept_btn).performClick();
        // Accept adds the picked product as a third line.
        assertEquals(3, lines.getChildCount());
        next(products);

        // 12 is not a whole number of layers, so Next now opens the layer page first.
        View layers = current(products, LayerConfigFragment.class).getView();
        ViewGroup rows = layers.findViewById(R.id.layer_config_ll_container);
        assertEquals(2, rows.getChildCount());
        View lager = rows.getChildAt(1);
        assertEquals("Lager 340ml NRB x24", text(lager, R.id.quantifiable_ls_description));
        // With layers of 10, the nearest whole amounts around 12 are 10 below and 20 above.
        assertEquals("Layer down:10, up:20", text(lager, R.id.adjust_layer_tv_updown));
        ((EditText) lager.findViewById(R.id.quantifiable_ls_quantity)).setText("20");
        // Setting 20 and accepting moves on to the summary.
        tap(products, R.id.cancel_accept_btn_accept);

        View summary = current(products, OrderSummaryFragment.class).getView();
        assertEquals("Orders", text(summary, R.id.order_summary_et_order_title));
        assertEquals("ORDER WILL BE DELIVERED BY SAP", text(summary, R.id.order_summary_et_delivery_info));
        ViewGroup ordered = summary.findViewById(R.id.order_summary_ll_orders);
        // Each summary row reads "<qty>x <description>", in the order the lines were added.
        assertEquals(2, ordered.getChildCount());
        assertEquals("20x Dark Ale 340ml NRB x24", ((TextView) ordered.getChildAt(0)).getText().toString());
        assertEquals("20x Lager 340ml NRB x24", ((TextView) ordered.getChildAt(1)).getText().toString());
        tap(products, R.id.cancel_accept_btn_accept);

        View finish = current(products, FinishOrderFragment.class).getView();
        // The empty-crates returns field is shown for a real order; for a no-order it is hidden.
        assertEquals(View.VISIBLE, finish.findViewById(R.id.finish_order_et_returns).getVisibility());
        // chooseDate picks the delivery entry that starts with tomorrow's date in yyyy-MM-dd form.
        String tomorrow = day(1);
        chooseDate(finish, tomorrow);
        ((EditText) finish.findViewById(R.id.finish_order_et_purchase_order)).setText("PO7781");
        ((EditText) finish.findViewById(R.id.finish_order_et_comments)).setText("Deliver before noon");
        ((EditText) finish.findViewById(R.id.finish_order_et_returns)).setText("3");
        finish.findViewById(R.id.finish_order_btn_finish).performClick();

        // status waits for the status page, since sending happens in the background.
        assertEquals("Submitted.", status(products));
        List<JsonObject> sent = backend.submissions("order");
        assertEquals(1, sent.size());
        JsonObject data = sent.get(0);
        JsonObject results = data.getAsJsonObject("results");
        assertEquals(200104, results.get("account").getAsLong());
        assertEquals("1001", results.get("employee_nr").getAsString());
        assertEquals(tomorrow, results.get("delivery_date").getAsString());
        assertEquals("PO7781", results.get("po").getAsString());
        assertEquals("Deliver before noon", results.get("comments").getAsString());
        assertEquals("3", results.get("empty_crates_return").getAsString());
        // A real order goes with an empty reason code and is_mlp 0.
        assertEquals("", results.get("reason_code").getAsString());
        assertEquals(0, results.get("is_mlp").getAsInt());
        JsonArray orders = data.getAsJsonArray("orders");
        assertEquals(2, orders.size());
        assertLine(orders.get(0).getAsJsonObject(), "10014", 20);
        assertLine(orders.get(1).getAsJsonObject(), "10011", 20);

        // One header row per order; its account is stored as text.
        List<OrderMain> mains = AbiApplication.db.orderMainDAO().getAll();
        assertEquals(1, mains.size());
        assertEquals("200104", mains.get(0).getAccount());
        assertEquals("PO7781", mains.get(0).getPo());
        assertEquals(3, mains.get(0).getReturns());
        assertEquals(tomorrow, mains.get(0).getDelivery());
        List<OrderItem> items = AbiApplication.db.orderItemDAO().getAll();
        assertEquals(2, items.size());
        for (OrderItem item : items) {
            // Every item points at the header's id and holds the rounded 20.
            assertEquals(mains.get(0).getId(), item.getOrder_id());
            assertEquals(20, item.getQuantity());
        }
        assertEquals("10014", items.get(0).getProduct_code());
        assertEquals("10011", items.get(1).getProduct_code());
    }

    @Test
    public void orderReopenedFromTheSummaryReturnsToTheSummary() throws Exception {
        ProductsActivity products = openProducts(Globals.OPERATION_NEW_ORDER);
        ViewGroup lines = current(products, NewOrderFragment.class).getView().findViewById(R.id.new_order_ll_container);
        ((EditText) lines.getChildAt(1).findViewById(R.id.quantifiable_ls_quantity)).setText("20");
        next(products);
        current(products, UllagesFragment.class);
        // With whole layers the path is order, ullages, FBR, summary, and no layer page comes up.
        next(products);
        current(products, FbrFragment.class);
        next(products);
        current(products, OrderSummaryFragment.class);

        // the order opened again from the summary, with whole layers, goes back to the summary
        tap(products, R.id.order_summary_bt_order);
        // The summary's order button reopens the order page.
        current(products, NewOrderFragment.class);
        // Next from a reopened order goes straight back to the summary, skipping ullages and FBR.
        next(products);
        View summary = current(products, OrderSummaryFragment.class).getView();
        assertEquals("20x Dark Ale 340ml NRB x24",
                ((TextView) ((ViewGroup) summary.findViewById(R.id.order_summary_ll_orders)).getChildAt(0)).getText().toString());
    }

    @Test
    public void noOrderGoesThroughUllagesAndIsSentWithItsReason() throws Exception {
        // With no option the screen starts on its dashboard.
        ProductsActivity products = openProducts(null);
        tap(products, R.id.products_dashboard_no_order);

        View noOrder = current(products, NoOrderFragment.class).getView();
        Spinner reasons = noOrder.findViewById(R.id.no_order_spn_reasons);
        // Four reasons are offered; index 3 shows "Outlet has sufficient stock" on the summary and
        // is sent as NO03.
        assertEquals(4, reasons.getAdapter().getCount());
        reasons.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        tap(products, R.id.no_order_btn_ok);

        // A no-order still passes the ullages and FBR pages.
        current(products, UllagesFragment.class);
        next(products);
        current(products, FbrFragment.class);
        next(products);

        View summary = current(products, OrderSummaryFragment.class).getView();
        assertEquals("No Order Reason", text(summary, R.id.order_summary_et_order_title));
        ViewGroup reason = summary.findViewById(R.id.order_summary_ll_orders);
        assertEquals("Outlet has sufficient stock", ((TextView) reason.getChildAt(0)).getText().toString());
        tap(products, R.id.cancel_accept_btn_accept);

        View finish = current(products, FinishOrderFragment.class).getView();
        // The returns field is hidden for a no-order.
        assertEquals(View.GONE, finish.findViewById(R.id.finish_order_et_returns).getVisibility());
        chooseDate(finish, day(2));
        finish.findViewById(R.id.finish_order_btn_finish).performClick();

        assertEquals("Submitted.", status(products));
        List<JsonObject> sent = backend.submissions("order");
        assertEquals(1, sent.size());
        JsonObject data = sent.get(0);
        // The reason code is sent with no order lines, and no item rows are stored.
        assertEquals("NO03", data.getAsJsonObject("results").get("reason_code").getAsString());
        assertEquals(0, data.getAsJsonArray("orders").size());
        List<OrderMain> mains = AbiApplication.db.orderMainDAO().getAll();
        assertEquals(1, mains.size());
        assertEquals("NO03", mains.get(0).getReasonCode());
        assertTrue(AbiApplication.db.orderItemDAO().getAll().isEmpty());
    }

    @Test
    public void tonightsDeliveryIsSentAndStoredAsItsDate() throws Exception {
        ProductsActivity products = openProducts(null);
        // Today's night delivery row is added while the dashboard is on screen, well before the
        // finish page lists its dates.
        DeliveryDate night = new DeliveryDate();
        night.setAccount("200104");
        night.setDate(day(0));
        night.setType("Night");
        AbiApplication.db.deliveryDateDAO().addDeliveryDate(night);
        tap(products, R.id.products_dashboard_no_order);
        Spinner reasons = current(products, NoOrderFragment.class).getView().findViewById(R.id.no_order_spn_reasons);
        reasons.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        tap(products, R.id.no_order_btn_ok);
        // The first Next leaves ullages, the second leaves FBR, and accepting the summary opens
        // the finish page.
        next(products);
        next(products);
        tap(products, R.id.cancel_accept_btn_accept);

        // tonight's delivery comes first, before the seven days, which keep their planned marks
        Spinner dates = current(products, FinishOrderFragment.class).getView().findViewById(R.id.finish_order_sp_delivery_date);
        // Position 1 is tonight, marked " (night)" with a space; position 2 is tomorrow, marked
        // "(planned)" with no space.
        assertEquals(day(0) + " (night)", dates.getItemAtPosition(1).toString());
        assertEquals(day(1) + "(planned)", dates.getItemAtPosition(2).toString());
        // Only the night entry starts with today's date, so chooseDate selects position 1.
        chooseDate(current(products, FinishOrderFragment.class).getView(), day(0));
        current(products, FinishOrderFragment.class).getView().findViewById(R.id.finish_order_btn_finish).performClick();

        assertEquals("Submitted.", status(products));
        // The night entry is sent and stored as the plain date, without its mark.
        assertEquals(day(0), backend.submissions("order").get(0).getAsJsonObject("results").get("delivery_date").getAsString());
        assertEquals(day(0), AbiApplication.db.orderMainDAO().getAll().get(0).getDelivery());
    }

    /** Checks in at 200104 and starts the order screen, with this order option or (null) on its dashboard. */
    private ProductsActivity openProducts(Integer option) throws Exception {
        // The check-in at 200104 uses that outlet's coordinates.
        openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712);
        // runUntil keeps polling while the lambda returns null, so this waits until the outlet's
        // product layers are stored.
        assertNotNull("the outlet's products were not loaded",
                runUntil(() -> AbiApplication.db.productLayerTempDAO().getAllProductsForOutlet().isEmpty() ? null : true));
        Intent intent = new Intent(app, ProductsActivity.class);
        if (option != null) {
            intent.putExtra(ProductsActivity.ARG_ORDER_OPTION, option);
            // onCreate logs the extras with Gson, which walks the Bundle's fields: on this JVM its
            // class loader is Robolectric's, which Gson can't walk (a device's is its own loader)
            intent.setExtrasClassLoader(null);
        }
        // setup runs the full start, so the first page is shown before the looper is idled.
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return products;
    }

    private <T extends Fragment> T current(ProductsActivity products, Class<T> type) {
        Fragment shown = products.getFragmentManager().findFragmentById(R.id.container);
        assertNotNull("no page shown", shown);
        // The class must match exactly, so a subclass of the expected page fails.
        assertEquals(type, shown.getClass());
        return type.cast(shown);
    }

    /** Taps a button of the page on screen and lets the page it opens come up. */
    private void tap(ProductsActivity products, int id) {
        // Any click goes to the page currently in the container, not to a page kept from an
        // earlier step.
        products.getFragmentManager().findFragmentById(R.id.container).getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Next action in the action bar. */
    private void next(ProductsActivity products) {
        // clickMenuItem returns false if no Next item is on the action bar, which fails the
        // assertion.
        assertTrue("no Next action", shadowOf(products).clickMenuItem(R.id.action_next));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a search box and taps the one suggestion it gives. */
    private void pick(View page, int searchId, String typed) throws Exception {
        AutoCompleteTextView search = page.findViewById(searchId);
        search.setText(typed);
        // Waits until the adapter offers exactly one suggestion, then builds that suggestion's
        // view and passes it to the item click listener at position 0.
        assertNotNull("not one suggestion for " + typed, runUntil(() -> search.getAdapter().getCount() == 1 ? true : null));
        View suggestion = search.getAdapter().getView(0, null, (ViewGroup) page);
        search.getOnItemClickListener().onItemClick(null, suggestion, 0, 0);
    }

    private void chooseDate(View finish, String date) {
        Spinner dates = finish.findViewById(R.id.finish_order_sp_delivery_date);
        // The loop does not stop at the first match, so when several entries share the prefix the
        // last one stays selected.
        for (int i = 0; i < dates.getCount(); i++) {
            if (dates.getItemAtPosition(i).toString().startsWith(date)) {
                dates.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // An enabled Finish button is taken as the sign that a matching date was found and
        // selected.
        assertTrue("no delivery date " + date, finish.findViewById(R.id.finish_order_btn_finish).isEnabled());
    }

    /** Waits for the order status page and gives its message. */
    private String status(ProductsActivity products) throws Exception {
        // Polls until an OrderStatusFragment is in the container, then reads its message.
        Fragment shown = runUntil(() -> {
            Fragment f = products.getFragmentManager().findFragmentById(R.id.container);
            return f instanceof OrderStatusFragment ? f : null;
        });
        assertNotNull("no order status", shown);
        return text(shown.getView(), R.id.order_status_tv_message);
    }

    private static void assertLine(JsonObject line, String product, int qty) {
        assertEquals(product, line.get("productId").getAsString());
        assertEquals(qty, line.get("qty").getAsInt());
    }

    private static String day(int fromToday) {
        // Offsets the current date by whole days in the default time zone, so 0 is today and 1 is
        // tomorrow.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, fromToday);
        // The US locale keeps the digits ASCII, for example 2 giving the date two days ahead in
        // yyyy-MM-dd form.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }
}
