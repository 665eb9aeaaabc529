/*
 * Covers the hub's New Order screens for rep 1001 at two outlets. The screens are search-and-add
 * with its multi-add screen, the fast capture grid keyed by product code, and the layer rounding
 * screen followed by the pallet group screen. Each test presses Next and checks where the flow
 * goes and which lines SessionManager.getOrderables holds. The helpers turn adapters and rows into
 * single strings, with lines shown as "description quantity/old quantity", so that a whole list is
 * compared in one assertion.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.FastOrderCaptureActivity;
import za.co.draratia.app.abidirect.activities.GroupLayerConfigActivity;
import za.co.draratia.app.abidirect.activities.LayerConfigActivity;
import za.co.draratia.app.abidirect.activities.MlpReturnsActivity;
import za.co.draratia.app.abidirect.activities.NewOrderActivity;
import za.co.draratia.app.abidirect.activities.OrderMultiAddActivity;
import za.co.draratia.app.abidirect.activities.UllageActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * The hub's "New Order" tile: the search-and-add screen, the code grid of fast capture and the
 * rounding to full layers and pallet groups (rep 1001; data.json's cases_layer is 10).
 */
public class OrderCaptureTest extends AppTestCase {

    @Test
    public void newOrderOffersTheOutletsProductsAndKeepsTheLinesTaken() throws Exception {
        // Hilltop Pub & Grill: Y_KOTG612 excludes Dark Ale (10014) for the account
        NewOrderActivity order = startOrder(openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712), false, NewOrderActivity.class);
        ListView lines = (ListView) order.findViewById(R.id.list_orders);
        // The lines start from history, with quantity 0 and the old quantity alongside. Dark Ale
        // is listed from history even though the search below never offers it.
        assertEquals("[Light Lager 440ml Can x24 0/10, Dark Ale 340ml NRB x24 0/20]", lines(lines.getAdapter()));

        EditText search = (EditText) order.findViewById(R.id.new_order_atv_search);
        search.setText("Lager");
        ListPopupWindow found = ShadowListPopupWindow.getLatestListPopupWindow();
        // Search results are listed as "code = description" for every product whose text matches.
        assertEquals("[10011 = Lager 340ml NRB x24, 10012 = Lager 750ml RB x12, 10013 = Light Lager 440ml Can x24]",
                items(found.getListView()));
        // Picking a result opens the add form for it, showing the case count of a layer from the
        // stub data.
        pick(found, 0);
        assertEquals(View.VISIBLE, order.findViewById(R.id.new_order_add_form).getVisibility());
        assertEquals("Lager 340ml NRB x24", text(order, R.id.new_order_product_name));
        assertEquals("Layer: 10", text(order, R.id.new_order_layer));
        ((EditText) order.findViewById(R.id.new_order_qty)).setText("20");
        // Accepting 20 adds Lager 340ml as a new line with old quantity 0.
        order.findViewById(R.id.new_order_accept_btn).performClick();

        search.setText("Dark");
        // Dark Ale is excluded for this account, so searching for it lists nothing.
        assertEquals("[]", items(ShadowListPopupWindow.getLatestListPopupWindow().getListView()));
        search.setText("750");
        order.findViewById(R.id.new_order_btn_multi_add).performClick();
        ShadowActivity.IntentForResult multi = takeStartForResult(order);
        // Multi-add is started for a result, and its intent is taken and replayed in a screen
        // built by the test.
        assertEquals(OrderMultiAddActivity.class.getName(), multi.intent.getComponent().getClassName());
        OrderMultiAddActivity add = Robolectric.buildActivity(OrderMultiAddActivity.class, multi.intent).setup().get();
        ViewGroup rows = (ViewGroup) add.findViewById(R.id.order_multi_add_ll_container);
        // The multi-add screen has one row for each product matching the current search "750", so
        // here only 10012.
        assertEquals(1, rows.getChildCount());
        assertEquals("10012 = Lager 750ml RB x12 (layer:10)", ((TextView) rows.getChildAt(0).findViewById(R.id.quantifiable_ls_description)).getText().toString());
        ((EditText) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).setText("30");
        add.findViewById(R.id.cancel_accept_btn_accept).performClick();
        returnResult(order, multi, add);
        // Lines returned from multi-add are appended after the earlier ones.
        assertEquals("[Light Lager 440ml Can x24 0/10, Dark Ale 340ml NRB x24 0/20, Lager 340ml NRB x24 20/0, Lager 750ml RB x12 30/0]",
                lines(lines.getAdapter()));

        // Removing row 1 drops Dark Ale, and row 0, Light Lager, then gets 10.
        row(lines, 1).findViewById(R.id.quantifiable_ls_remove_btn).performClick();
        ((EditText) row(lines, 0).findViewById(R.id.quantifiable_ls_quantity)).setText("10");
        shadowOf(order).clickMenuItem(R.id.action_next);

        // Going over the outlet's order limit only shows a toast. The flow still moves on to the
        // ullage screen.
        assertEquals(UllageActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals("You have exceeded the order limit for this outlet", ShadowToast.getTextOfLatestToast());
        // The saved lines carry the entered quantities, each with old quantity 0.
        assertEquals("[Light Lager 440ml Can x24 10/0, Lager 340ml NRB x24 20/0, Lager 750ml RB x12 30/0]",
                lines(new SessionManager(app).getOrderables()));
    }

    @Test
    public void anOrderWithoutQuantitiesGoesNoFurther() throws Exception {
        NewOrderActivity order = startOrder(openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712), false, NewOrderActivity.class);
        shadowOf(order).clickMenuItem(R.id.action_next);

        // Pressing Next with every quantity at zero toasts a request for a product and starts
        // nothing.
        assertEquals("Add at least one product.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void fastCaptureTakesLinesByProductCode() throws Exception {
        FastOrderCaptureActivity fast = startOrder(openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712), true, FastOrderCaptureActivity.class);
        // The grid holds header rows ("Beer", "Additional") between the lines. The excluded Dark
        // Ale history row has a ProductLayer whose code and description are null.
        ListView grid = (ListView) fast.findViewById(R.id.list_orders);
        // the history line of Dark Ale (10014, excluded at the outlet) loses its product
        assertEquals("[Beer, 10013 Light Lager 440ml Can x24 0/10, null null 0/20, Additional, null null 0/0]", grid(grid));

        ((EditText) row(grid, 4).findViewById(R.id.edit_product_code)).setText("10011");
        ((EditText) row(grid, 4).findViewById(R.id.edit_quantity)).setText("20");
        // Positions count the headers: 0 and 3 are the headers, 1 and 2 are history lines, and 4
        // and 5 are additional lines.
        row(grid, 5).findViewById(R.id.image_add).performClick();
        ((EditText) row(grid, 5).findViewById(R.id.edit_product_code)).setText("10012");
        ((EditText) row(grid, 5).findViewById(R.id.edit_quantity)).setText("30");
        ((EditText) row(grid, 1).findViewById(R.id.edit_quantity)).setText("10");
        // The row with the null product keeps its 0/20 and is dropped from the saved lines below,
        // as is every line left at 0.
        assertEquals("[Beer, 10013 Light Lager 440ml Can x24 10/10, null null 0/20, Additional,"
                + " 10011 Lager 340ml NRB x24 20/0, 10012 Lager 750ml RB x12 30/0]", grid(grid));
        shadowOf(fast).clickMenuItem(R.id.action_next);

        assertEquals(UllageActivity.class.getName(), shadowOf(fast).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[Light Lager 440ml Can x24 10/0, Lager 340ml NRB x24 20/0, Lager 750ml RB x12 30/0]",
                lines(new SessionManager(app).getOrderables()));
        // Finishing through fast capture is recorded in the session.
        assertTrue(new SessionManager(app).isFastMethod());
    }

    /**
     * Search "1001" gives five products whose quantities are entered in row order. Lager 340ml
     * goes from 16 to 20 and Lager 750ml from 24 to 20, as the nearest multiples of the 10-case
     * layer. Light Lager at 7 and Dark Ale at 3 are offered down 0 or up 10.
     */
    @Test
    public void quantitiesAreRoundedToFullLayersAndPalletGroups() throws Exception {
        // Riverside Liquor Store: materials_account_layers force layer rounding of 10011 and 10012
        NewOrderActivity order = startOrder(openHub("1001", "Karoo#1001", 200103, -26.2102, 27.9703), false, NewOrderActivity.class);
        ((EditText) order.findViewById(R.id.new_order_atv_search)).setText("1001");
        order.findViewById(R.id.new_order_btn_multi_add).performClick();
        ShadowActivity.IntentForResult multi = takeStartForResult(order);
        OrderMultiAddActivity add = Robolectric.buildActivity(OrderMultiAddActivity.class, multi.intent).setup().get();
        ViewGroup rows = (ViewGroup) add.findViewById(R.id.order_multi_add_ll_container);
        String[] quantities = {"16", "24", "7", "3", "20"};
        assertEquals(quantities.length, rows.getChildCount());
        for (int i = 0; i < quantities.length; i++) {
            ((EditText) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).setText(quantities[i]);
        }
        add.findViewById(R.id.cancel_accept_btn_accept).performClick();
        returnResult(order, multi, add);
        shadowOf(order).clickMenuItem(R.id.action_next);

        LayerConfigActivity layers = follow(order, LayerConfigActivity.class);
        // The two forced lines come first with a note, and the unforced lines show their choices.
        // Apple Cider, entered as 20, is not among these rows.
        assertEquals("[Lager 340ml NRB x24 20 This product was forced with layer rounding,"
                + " Lager 750ml RB x12 20 This product was forced with layer rounding,"
                + " Light Lager 440ml Can x24 7 Layer down:0, up:10, Dark Ale 340ml NRB x24 3 Layer down:0, up:10]", layerRows(layers));
        // The first quantity field in the container is disabled, so a forced quantity cannot be
        // changed.
        assertFalse(layers.findViewById(R.id.layer_config_ll_container).findViewById(R.id.quantifiable_ls_quantity).isEnabled());
        layers.findViewById(R.id.cancel_accept_btn_accept).performClick();

        GroupLayerConfigActivity groups = follow(layers, GroupLayerConfigActivity.class);
        ListView list = (ListView) groups.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        View beer = row(list, 1);
        // The beer group totals 20 + 20 + 7 + 3 = 50 cases, already a multiple of 10, so both the
        // down and up options are 50.
        assertEquals("50x Beer (Layer: 10)", ((TextView) beer.findViewById(R.id.quantifiable_ls_description)).getText().toString());
        assertEquals("Layer down:50, up:50", ((TextView) beer.findViewById(R.id.config_layer_group_tv_updown)).getText().toString());
        beer.findViewById(R.id.config_layer_group_btn_edit).performClick();

        LayerConfigActivity group = follow(groups, LayerConfigActivity.class);
        // Editing the group lists only its unforced lines, 7 and 3, for adjustment.
        assertEquals("[Light Lager 440ml Can x24 7 Layer down:0, up:10, Dark Ale 340ml NRB x24 3 Layer down:0, up:10]", layerRows(group));
        group.findViewById(R.id.cancel_accept_btn_accept).performClick();

        follow(group, MlpReturnsActivity.class);
        // The saved lines keep the rounded 20s, the untouched 7 and 3, and the cider at 20.
        assertEquals("[Lager 340ml NRB x24 20/0, Lager 750ml RB x12 20/0, Light Lager 440ml Can x24 7/0, Dark Ale 340ml NRB x24 3/0,"
                + " Apple Cider 330ml NRB x24 20/0]", lines(new SessionManager(app).getOrderables()));
        // Group 1 is recorded as passed after its layer screen is accepted.
        assertEquals("[1]", new SessionManager(app).getPassedGroups().toString());
    }

    /** Rows of the layer screen, below its column header, as "description quantity hint". */
    private static String layerRows(LayerConfigActivity screen) {
        ViewGroup container = (ViewGroup) screen.findViewById(R.id.layer_config_ll_container);
        List<String> rows = new ArrayList<>();
        // Child 0 is the column header, so the rows start at index 1.
        for (int i = 1; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.quantifiable_ls_description)).getText() + " "
                    + ((TextView) row.findViewById(R.id.quantifiable_ls_quantity)).getText() + " "
                    + ((TextView) row.findViewById(R.id.adjust_layer_tv_updown)).getText());
        }
        return rows.toString();
    }

    /** Rows of the fast capture grid: headers as they are, lines as "code description quantity/old". */
    private static String grid(ListView grid) {
        // Holder items are cast to ProductLayer for their code, null items are skipped, and every
        // other item, such as a header, is printed with String.valueOf.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof QuantifiableHolder) {
                QuantifiableHolder h = (QuantifiableHolder) item;
                ProductLayer product = (ProductLayer) h.getQuantifiable();
                rows.add(product.getProduct_code() + " " + product.getDescription() + " " + h.getQuantity() + "/" + h.getOldQuantity());
            } else if (item != null) {
                rows.add(String.valueOf(item));
            }
        }
        return rows.toString();
    }

    private static View row(ListView list, int position) {
        // populateItems lays out the list's child views. The position is then offset by the first
        // visible one, and the result is null if that row is not laid out.
        shadowOf(list).populateItems();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Order lines as "description quantity/old quantity". */
    private static String lines(ListAdapter adapter) {
        // Every item is cast to QuantifiableHolder, so this suits only adapters without header
        // rows.
        List<QuantifiableHolder> holders = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            holders.add((QuantifiableHolder) adapter.getItem(i));
        }
        return lines(holders);
    }

    private static String lines(List<QuantifiableHolder> holders) {
        List<String> lines = new ArrayList<>();
        for (QuantifiableHolder h : holders) {
            // Each line prints its product's description, then the quantity and old quantity
            // separated by a slash.
            lines.add(h.getQuantifiable().getDescription() + " " + h.getQuantity() + "/" + h.getOldQuantity());
        }
        return lines.toString();
    }
}
