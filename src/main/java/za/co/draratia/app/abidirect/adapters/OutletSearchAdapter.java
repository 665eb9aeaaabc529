/*
 * Shows outlet search results as rows with outlet name, account and sales sector, address, LOS
 * name, sales office and source indicator. The sales office comes from the application database,
 * fetched by account number on every bind. Each row's views are found once at inflation and kept
 * in a holder in the row tag, which recycled rows reuse.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.OutletSearchResult;

public class OutletSearchAdapter extends BaseAdapter {
	String TAG = OutletSearchAdapter.class.getSimpleName();
	// Holds a reference to the parent context of Outlet Search.
	private Context mContext;

	// Stores the list of search items.
	List<OutletSearchResult> mItems;

	private LayoutInflater mInflater;

	public OutletSearchAdapter(Context context, List<OutletSearchResult> items) {
		this.mContext = context;
		this.mItems = items;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ViewHolder holder = null;
		if (rowView == null) {

			rowView = mInflater.inflate(R.layout.outlet_search_result_list_item, parent, false);

			holder = new ViewHolder();

			holder.outlet = (TextView) rowView.findViewById(R.id.emergency_outlet);
			holder.account = (TextView) rowView.findViewById(R.id.emergency_account);
			holder.address = (TextView) rowView.findViewById(R.id.emergency_address);
			holder.outletIndicator = (TextView) rowView.findViewById(R.id.emergency_indicator);
			holder.los = (TextView) rowView.findViewById(R.id.emergency_los);
			holder.list_item_background_color = rowView.findViewById(R.id.search_result_item);
			holder.salesOffice = (TextView) rowView.findViewById(R.id.emergency_sales_office);

			// The background colour is chosen here, when the row is inflated: faded blue for even
			// positions and light gray for odd ones.
			if (position % 2 == 0) {
				holder.list_item_background_color.setBackgroundColor(mContext.getResources().getColor(R.color.faded_blue));
			}
			else {
				holder.list_item_background_color.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
			}

			rowView.setTag(holder);
		}

		OutletSearchResult current = mItems.get(position);
		Log.e(TAG, "CURRENT: "+new Gson().toJson(current));
		// Reading the holder from the tag covers both new and recycled rows, since a new row was
		// tagged just above.
		holder = (ViewHolder) rowView.getTag();

		holder.outlet.setText(current.getOutletName());
		// Account and sector are combined, so account 1234 in sector 10 shows "1234 (10)".
		holder.account.setText(current.getAccountNumber() + " (" + current.getSalesSector() + ")");
		holder.address.setText(current.getAddress());
		holder.los.setText("LOS: " + current.getLos_name());
		// One database lookup by account per bind, made on the thread calling getView.
		holder.salesOffice.setText(AbiApplication.db.outletDAO().getOutlet(current.getAccountNumber()).getSalesOffice());
		// An empty indicator is shown as "SAP"; any other value is shown as it is.
		if(current.getIndicatory().equals("")){
			holder.outletIndicator.setText("SAP");
		}else {
			holder.outletIndicator.setText(current.getIndicatory());
		}
		Log.e(TAG, new Gson().toJson(current));
		mItems.set(position, current);

		return rowView;
	}

	// Stores the datasets between list item redrawing.
	static class ViewHolder {
		TextView outlet;
		TextView account;
		TextView address;
		TextView outletIndicator;
		TextView los;
		TextView salesOffice;
		View list_item_background_color;
	}
}
