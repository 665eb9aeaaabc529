/*
 * Shows the sales volume breakdown for one pack group in a popup without an action bar. It reads
 * the heading from Globals.ARG_SALES_BREAKDOWN_HEADING and scans
 * SalesVolumeMainActivity.mBreakdown for entries whose pack group equals it. For each match it
 * copies the this, last and change values for the sales, indirect and total quantities into
 * eighteen text views. Both statics must be set before this activity starts. If no entry matches,
 * the views keep the text the layout gives them.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.SalesVolume;
import za.co.draratia.app.abidirect.utils.Globals;

public class SalesBreakdownPopupActivity extends Activity {

    public static List<SalesVolume> mBreakdown = new ArrayList<>();
    public static String ARG_HEADING;

    /**
     * Shows the pack group name that also selects which breakdown entry is displayed.
     */
    TextView mHeading;

    /* Sales Volume */
    TextView mtdSalesQtyThis;
    /**
     * Each group has six views: this, last and change, for the mtd and ytd periods.
     */
    TextView mtdSalesQtyLast;
    TextView mtdSalesQtyChange;
    TextView ytdSalesQtyThis;
    TextView ytdSalesQtyLast;
    TextView ytdSalesQtyChange;

    /* Indirect */
    TextView mtdIndirectQtyThis;
    TextView mtdIndirectQtyLast;
    TextView mtdIndirectQtyChange;
    TextView ytdIndirectQtyThis;
    TextView ytdIndirectQtyLast;
    TextView ytdIndirectQtyChange;

    /* Total */
    TextView mtdTotalQtyThis;
    TextView mtdTotalQtyLast;
    TextView mtdTotalQtyChange;
    TextView ytdTotalQtyThis;
    TextView ytdTotalQtyLast;
    TextView ytdTotalQtyChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list item layout serves as the whole screen, so the ids below are looked up in that
        // layout.
        setContentView(R.layout.sales_breakdown_list_item);

        // getActionBar returns null when the theme has no action bar, so this activity needs a
        // theme that provides one.
        getActionBar().hide();

        mHeading = (TextView) findViewById(R.id.sales_breakdown_heading);
        /* Sales Volume */
        mtdSalesQtyThis = (TextView) findViewById(R.id.sales_breakdown_mtd_sales_qty_this);
        mtdSalesQtyLast = (TextView) findViewById(R.id.sales_breakdown_mtd_sales_qty_last);
        mtdSalesQtyChange = (TextView) findViewById(R.id.sales_breakdown_mtd_sales_qty_change);
        ytdSalesQtyThis = (TextView) findViewById(R.id.sales_breakdown_ytd_sales_qty_this);
        ytdSalesQtyLast = (TextView) findViewById(R.id.sales_breakdown_ytd_sales_qty_last);
        ytdSalesQtyChange = (TextView) findViewById(R.id.sales_breakdown_ytd_sales_qty_change);

        /* Indirect Volume */
        mtdIndirectQtyThis = (TextView) findViewById(R.id.sales_breakdown_mtd_indirect_qty_this);
        mtdIndirectQtyLast = (TextView) findViewById(R.id.sales_breakdown_mtd_indirect_qty_last);
        mtdIndirectQtyChange = (TextView) findViewById(R.id.sales_breakdown_mtd_indirect_qty_change);
        ytdIndirectQtyThis = (TextView) findViewById(R.id.sales_breakdown_ytd_indirect_qty_this);
        ytdIndirectQtyLast = (TextView) findViewById(R.id.sales_breakdown_ytd_indirect_qty_last);
        ytdIndirectQtyChange = (TextView) findViewById(R.id.sales_breakdown_ytd_indirect_qty_change);

        /* Total Volume */
        mtdTotalQtyThis = (TextView) findViewById(R.id.sales_breakdown_mtd_total_qty_this);
        mtdTotalQtyLast = (TextView) findViewById(R.id.sales_breakdown_mtd_total_qty_last);
        mtdTotalQtyChange = (TextView) findViewById(R.id.sales_breakdown_mtd_total_qty_change);
        ytdTotalQtyThis = (TextView) findViewById(R.id.sales_breakdown_ytd_total_qty_this);
        ytdTotalQtyLast = (TextView) findViewById(R.id.sales_breakdown_ytd_total_qty_last);
        ytdTotalQtyChange = (TextView) findViewById(R.id.sales_breakdown_ytd_total_qty_change);

        // The same global string serves as both the visible heading and the key matched against
        // each entry's pack group.
        mHeading.setText(Globals.ARG_SALES_BREAKDOWN_HEADING);

        // Every entry is checked and nothing breaks the loop, so if several entries share the pack
        // group, the last one's values stay on screen.
        for (SalesVolume breakdown : SalesVolumeMainActivity.mBreakdown) {
            // equals is called on the entry's pack group, so every entry scanned must have a
            // non-null one.
            if (breakdown.getPackGroup().equals(Globals.ARG_SALES_BREAKDOWN_HEADING)) {
                /* Sales Volume */
                mtdSalesQtyThis.setText(breakdown.getMtdSalesQtyThis());
                mtdSalesQtyLast.setText(breakdown.getMtdSalesQtyLast());
                mtdSalesQtyChange.setText(breakdown.getMtdSalesQtyChange());
                ytdSalesQtyThis.setText(breakdown.getYtdSalesQtyThis());
                ytdSalesQtyLast.setText(breakdown.getYtdSalesQtyLast());
                ytdSalesQtyChange.setText(breakdown.getYtdSalesQtyChange());

                // Set Indirect Qty
                mtdIndirectQtyThis.setText(breakdown.getMtdIndirectQtyThis());
                mtdIndirectQtyLast.setText(breakdown.getMtdIndirectQtyLast());
                mtdIndirectQtyChange.setText(breakdown.getMtdIndirectQtyChange());
                ytdIndirectQtyThis.setText(breakdown.getYtdIndirectQtyThis());
                ytdIndirectQtyLast.setText(breakdown.getYtdIndirectQtyLast());
                ytdIndirectQtyChange.setText(breakdown.getYtdIndirectQtyChange());

                // Total Qty
                mtdTotalQtyThis.setText(breakdown.getMtdTotalQtyThis());
                mtdTotalQtyLast.setText(breakdown.getMtdTotalQtyLast());
                mtdTotalQtyChange.setText(breakdown.getMtdTotalQtyChange());
                ytdTotalQtyThis.setText(breakdown.getYtdTotalQtyThis());
                ytdTotalQtyLast.setText(breakdown.getYtdTotalQtyLast());
                ytdTotalQtyChange.setText(breakdown.getYtdTotalQtyChange());
            }
        }

    }
}
