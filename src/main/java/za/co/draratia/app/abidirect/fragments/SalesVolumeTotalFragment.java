/*
 * Fills a table of month-to-date and year-to-date figures for sales, indirect and total
 * quantities, each with this, last and change columns, from SalesVolumeMainActivity's static total
 * list. onCreateView binds eighteen text views and then copies the SalesVolume getter values
 * straight into them.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.SalesVolumeMainActivity;
import za.co.draratia.app.abidirect.beans.db.SalesVolume;

public class SalesVolumeTotalFragment extends Fragment {

	/**
	 * Names combine period (mtd or ytd), measure (sales, indirect, total) and column (this, last,
	 * change), and each matches the layout id built from the same parts.
	 */
	TextView mtdSalesQtyThis, mtdSalesQtyLast, mtdSalesQtyChange;
	TextView ytdSalesQtyThis, ytdSalesQtyLast, ytdSalesQtyChange;
	TextView mtdIndirectQtyThis, mtdIndirectQtyLast, mtdIndirectQtyChange;
	TextView ytdIndirectQtyThis, ytdIndirectQtyLast, ytdIndirectQtyChange;
	TextView mtdTotalQtyThis, mtdTotalQtyLast, mtdTotalQtyChange;
	TextView ytdTotalQtyThis, ytdTotalQtyLast, ytdTotalQtyChange;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_sales_total,
				container, false);

		// Every lookup below expects its id in fragment_sales_total; a missing id yields null and
		// fails at the first setText on that view.
		mtdSalesQtyThis = (TextView) rootView
				.findViewById(R.id.sales_total_mtd_sales_qty_this);
		mtdSalesQtyLast = (TextView) rootView
				.findViewById(R.id.sales_total_mtd_sales_qty_last);
		mtdSalesQtyChange = (TextView) rootView
				.findViewById(R.id.sales_total_mtd_sales_qty_change);

		ytdSalesQtyThis = (TextView) rootView
				.findViewById(R.id.sales_total_ytd_sales_qty_this);
		ytdSalesQtyLast = (TextView) rootView
				.findViewById(R.id.sales_total_ytd_sales_qty_last);
		ytdSalesQtyChange = (TextView) rootView
				.findViewById(R.id.sales_total_ytd_sales_qty_change);

		mtdIndirectQtyThis = (TextView) rootView
				.findViewById(R.id.sales_total_mtd_indirect_qty_this);
		mtdIndirectQtyLast = (TextView) rootView
				.findViewById(R.id.sales_total_mtd_indirect_qty_last);
		mtdIndirectQtyChange = (TextView) rootView
				.findViewById(R.id.sales_total_mtd_indirect_qty_change);

		ytdIndirectQtyThis = (TextView) rootView
				.findViewById(R.id.sales_total_ytd_indirect_qty_this);
		ytdIndirectQtyLast = (TextView) rootView
				.findViewById(R.id.sales_total_ytd_indirect_qty_last);
		ytdIndirectQtyChange = (TextView) rootView
				.findViewById(R.id.sales_total_ytd_indirect_qty_change);

		mtdTotalQtyThis = (TextView) rootView
				.findViewById(R.id.sales_total_mtd_total_qty_this);
		mtdTotalQtyLast = (TextView) rootView
				.findViewById(R.id.sales_total_mtd_total_qty_last);
		mtdTotalQtyChange = (TextView) rootView
				.findViewById(R.id.sales_total_mtd_total_qty_change);

		ytdTotalQtyThis = (TextView) rootView
				.findViewById(R.id.sales_total_ytd_total_qty_this);
		ytdTotalQtyLast = (TextView) rootView
				.findViewById(R.id.sales_total_ytd_total_qty_last);
		ytdTotalQtyChange = (TextView) rootView
				.findViewById(R.id.sales_total_ytd_total_qty_change);

		// Each entry in mTotal writes to the same eighteen views, so with several entries only the
		// last one's values remain; with an empty list the views keep the layout's own text.
		// Values are read only here, so later changes to mTotal show only after the view is
		// recreated.
		for (SalesVolume total : SalesVolumeMainActivity.mTotal) {
			mtdSalesQtyThis.setText(total.getMtdSalesQtyThis());
			mtdSalesQtyLast.setText(total.getMtdSalesQtyLast());
			mtdSalesQtyChange.setText(total.getMtdSalesQtyChange());

			ytdSalesQtyThis.setText(total.getYtdSalesQtyThis());
			ytdSalesQtyLast.setText(total.getYtdSalesQtyLast());
			ytdSalesQtyChange.setText(total.getYtdSalesQtyChange());

			mtdIndirectQtyThis.setText(total.getMtdIndirectQtyThis());
			mtdIndirectQtyLast.setText(total.getMtdIndirectQtyLast());
			mtdIndirectQtyChange.setText(total.getMtdIndirectQtyChange());

			ytdIndirectQtyThis.setText(total.getYtdIndirectQtyThis());
			ytdIndirectQtyLast.setText(total.getYtdIndirectQtyLast());
			ytdIndirectQtyChange.setText(total.getYtdIndirectQtyChange());

			// Total rows show the getter values as given; no sum of the sales and indirect figures
			// is worked out here.
			mtdTotalQtyThis.setText(total.getMtdTotalQtyThis());
			mtdTotalQtyLast.setText(total.getMtdTotalQtyLast());
			mtdTotalQtyChange.setText(total.getMtdTotalQtyChange());

			ytdTotalQtyThis.setText(total.getYtdTotalQtyThis());
			ytdTotalQtyLast.setText(total.getYtdTotalQtyLast());
			ytdTotalQtyChange.setText(total.getYtdTotalQtyChange());

		}

		return rootView;
	}

}
