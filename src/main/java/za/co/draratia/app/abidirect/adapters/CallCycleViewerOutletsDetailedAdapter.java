/*
 * Binds a list of Outlet records to detailed call-cycle rows, caching a ViewHolder in each row's
 * tag so recycled rows skip the view lookups. Each bind fills in the name with its account,
 * address, class of trade, LOS name and sales office, looks up the checklist description by id,
 * and alternates the background by position. A readonly flag set by the caller turns off clicks on
 * every row.
 */
package za.co.draratia.app.abidirect.adapters;

import android.annotation.SuppressLint;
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
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.Outlet;

public class CallCycleViewerOutletsDetailedAdapter extends BaseAdapter {
	String TAG = CallCycleViewerOutletsDetailedAdapter.class.getSimpleName();
	private List<Outlet> items;
	private LayoutInflater inflater;
	private Context context;
	private boolean readonly;

	public CallCycleViewerOutletsDetailedAdapter(Context ctx, List<Outlet> items) {
		this.items = items;
		// The inflater is fetched once from the given context, and the context is kept for reading
		// colour resources in getView.
		this.inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context = ctx;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The position doubles as the id, so ids follow list order rather than the outlet.
		return pos;
	}

	@SuppressLint("LongLogTag")
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		View v = convertView;
		ViewHolder holder;
		Outlet outlet = items.get(pos);

		// Only a freshly inflated row runs findViewById; a recycled row reuses the holder stored
		// with setTag below.
		if (v == null) {
			v = inflater.inflate(R.layout.callcycle_viewer_detailed_item, parent, false);
			holder = new ViewHolder();
			holder.outletName = (TextView) v.findViewById(R.id.list_outlet_name);
			holder.outletAddress = (TextView) v
					.findViewById(R.id.list_outlet_address);
			holder.outletClassOfTrade = (TextView) v
					.findViewById(R.id.list_outlet_class_of_trade);
			holder.outletChecklist = (TextView) v
					.findViewById(R.id.list_outlet_checklist);
			holder.outletIndicator = (TextView) v
					.findViewById(R.id.list_outlet_indicator);
			holder.container = v.findViewById(R.id.callcycle_list_container);
			holder.losName = (TextView) v
					.findViewById(R.id.list_outlet_los_name);
			holder.salesOffice = (TextView) v
					.findViewById(R.id.list_outlet_sales_office);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		holder.outletAddress.setText(outlet.getAddress());
		// E.g. description "Corner Shop" with account 1234 shows "Corner Shop (1234)".
		holder.outletName.setText(outlet.getDescription() + " ("
				+ outlet.getAccount() + ")");
		holder.outletClassOfTrade.setText(outlet.getClass_of_trade());
		holder.losName.setText("LOS:" + outlet.getLos_name());
		holder.salesOffice.setText(outlet.getSalesOffice());
		// The checklist is looked up in the database on each bind. When none matches, the
		// checklist text is cleared.
		Checklist cl = AbiApplication.db.checklistDAO().getChecklist(
				outlet.getChecklist_id());
		if (cl != null) {
			holder.outletChecklist.setText(cl.getDescription());
		} else {
			holder.outletChecklist.setText("");
		}
		// Even positions are white and odd ones faded blue, so rows 0, 1, 2 show white, blue,
		// white.
		if (pos % 2 == 0) {
			holder.container.setBackgroundColor(context.getResources()
					.getColor(android.R.color.white));
		} else {
			holder.container.setBackgroundColor(context.getResources()
					.getColor(R.color.faded_blue));
		}

		// A null indicator is treated like an empty one below and shown as SAP.
		holder.outletIndicator.setText(outlet.getMlp_indicator());
		
		// outlets without an MLP indicator are shown as SAP
		try{
			if(outlet.getMlp_indicator() == null || outlet.getMlp_indicator().equals("")){
				holder.outletIndicator.setText("SAP");
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		// Every bind logs the whole outlet, serialised by Gson, at error level.
		Log.e(TAG, new Gson().toJson(outlet));
		return v;
	}

	static class ViewHolder {
		TextView outletName;
		TextView outletContactName;
		TextView outletClassOfTrade;
		TextView outletChecklist;
		TextView outletIndicator;
		TextView outletAddress;
		View container;
		TextView losName;
		TextView salesOffice;

	}

	@Override
	public boolean isEnabled(int position) {
		// In readonly mode every row reports itself as disabled, so the list ignores taps;
		// otherwise BaseAdapter's default, which is enabled, applies.
		if (readonly) {
			return false;
		} else {
			return super.isEnabled(position);
		}

	}

	public boolean isReadonly() {
		return readonly;
	}

	/**
	 * This setter does not notify the list; the new value is read the next time isEnabled is
	 * called.
	 */
	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

}
