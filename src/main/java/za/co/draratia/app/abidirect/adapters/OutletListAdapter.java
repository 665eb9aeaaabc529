/*
 * Binds call-cycle outlet entries to list rows showing name with account, address, class of trade,
 * checklist, LOS name, sales office, source indicator and a visit status marker. The sales office
 * is not taken from the entry: each bind fetches the outlet from the application database by
 * account to read it. Rows are recycled through a holder stored in the view tag, and every bind
 * rewrites the text, the status marker and the striped background for the current item. Setting
 * readonly disables every row, so taps are ignored while the list stays visible.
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
import za.co.draratia.app.abidirect.beans.db.OutletCallCycleView;
import za.co.draratia.app.abidirect.utils.Globals;

public class OutletListAdapter extends BaseAdapter{

	private List<OutletCallCycleView > items;
	private LayoutInflater inflater;
	/**
	 * False until setReadonly(true) is called; only isEnabled reads it.
	 */
	private boolean readonly;
	private Context context;
	String TAG = OutletListAdapter.class.getSimpleName();
	private List<String> indicators;
	public static final String ARG_COMPLETE = "complete";

	public OutletListAdapter(Context context, List<OutletCallCycleView> outlets){
		this.items = outlets;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		OutletCallCycleView outlet = items.get(position);

		ViewHolder holder;
		if(view == null){
			view = inflater.inflate(R.layout.callcycle_list_item, parent, false);
			holder = new ViewHolder();
			holder.outletLos = (TextView) view.findViewById(R.id.list_outlet_los);
			holder.outletName = (TextView) view.findViewById(R.id.list_outlet_name);
			holder.outletAddress = (TextView) view.findViewById(R.id.list_outlet_address);
			holder.outletClassOfTrade = (TextView) view.findViewById(R.id.list_outlet_class_of_trade);
			holder.outletChecklist = (TextView) view.findViewById(R.id.list_outlet_checklist);
			holder.outletIndicator = (TextView) view.findViewById(R.id.list_outlet_indicator);
			holder.unchecked = view.findViewById(R.id.outlet_list_btn_unchecked);
			holder.checked = view.findViewById(R.id.outlet_list_btn_checked);
			holder.exempted = view.findViewById(R.id.outlet_list_btn_exempted);
			holder.salesOffice = (TextView) view.findViewById(R.id.list_outlet_salesOffice);

			// Sets the status marker for the item the row is first inflated with; the same choice
			// is made again after binding on every call.
			if(outlet.getCompleted() == Globals.STATUS_COMPLETED){
				holder.checked.setVisibility(View.VISIBLE);
				holder.unchecked.setVisibility(View.GONE);
				holder.exempted.setVisibility(View.GONE);
			} else if ( outlet.getCompleted() == Globals.STATUS_EXCEPTION ){
				holder.exempted.setVisibility(View.VISIBLE);
				holder.checked.setVisibility(View.GONE);
				holder.unchecked.setVisibility(View.GONE);
			} else {
				holder.exempted.setVisibility(View.GONE);
				holder.checked.setVisibility(View.GONE);
				holder.unchecked.setVisibility(View.VISIBLE);
			}

			holder.container = view.findViewById(R.id.callcycle_list_container);

			view.setTag(holder);

		}else{
			holder = (ViewHolder)view.getTag();
		}

		holder.outletAddress.setText(outlet.getAddress());
		// The label is the description followed by the account in parentheses, e.g. "Outlet A
		// (1234)".
		holder.outletName.setText(outlet.getDescription() + " (" + outlet.getAccount() + ")");
		holder.outletClassOfTrade.setText(outlet.getClass_of_trade());
		holder.outletChecklist.setText(outlet.getChecklist());
		// One database lookup by account per bind, made on the thread calling getView.
		holder.salesOffice.setText(AbiApplication.db.outletDAO().getOutlet(outlet.getAccount()).getSalesOffice());
		holder.outletLos.setText("LOS: " + outlet.getLos_name());

		// Even positions are white and odd ones faded blue. This is set on every bind because
		// recycled rows change position.
		if(position % 2 == 0){
			holder.container.setBackgroundColor(context.getResources().getColor((android.R.color.white)));
		}else{
			holder.container.setBackgroundColor(context.getResources().getColor(R.color.faded_blue));
		}

		// Exactly one of the three markers ends up visible: checked for STATUS_COMPLETED, exempted
		// for STATUS_EXCEPTION, and unchecked for any other status value. This runs on every bind,
		// so a recycled row drops the marker of the outlet it showed before.
		if(outlet.getCompleted() == Globals.STATUS_COMPLETED){
			holder.checked.setVisibility(View.VISIBLE);
			holder.unchecked.setVisibility(View.GONE);
			holder.exempted.setVisibility(View.GONE);
		} else if ( outlet.getCompleted() == Globals.STATUS_EXCEPTION ){
			holder.exempted.setVisibility(View.VISIBLE);
			holder.checked.setVisibility(View.GONE);
			holder.unchecked.setVisibility(View.GONE);
		} else {
			holder.exempted.setVisibility(View.GONE);
			holder.checked.setVisibility(View.GONE);
			holder.unchecked.setVisibility(View.VISIBLE);
		}
		// An empty indicator is shown as "SAP". A null indicator makes equals throw, and the catch
		// also shows "SAP".
		holder.outletIndicator.setText(outlet.getIndicator());
		try{
		if(outlet.getIndicator().equals("")){
			holder.outletIndicator.setText("SAP");
		}
		}catch (NullPointerException n){
			n.printStackTrace();
			holder.outletIndicator.setText("SAP");
		}
		// Writes each bound entry as JSON to the log at error level, once per bind.
		Log.e(TAG, new Gson().toJson(outlet));
		return view;
	}

	@Override
	public boolean isEnabled(int position) {
		// While readonly, no row is enabled. Otherwise this defers to BaseAdapter, which enables
		// every row.
		return readonly? false: super.isEnabled(position);
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	/**
	 * Holds the row's views so findViewById runs only when the row is first inflated.
	 */
	static class ViewHolder {
		TextView outletName;
		TextView outletContactName;
		TextView outletAddress;
		TextView outletClassOfTrade;
		TextView outletChecklist;
		TextView outletIndicator;
		TextView outletLos;
		TextView salesOffice;
		View unchecked;
		View checked;
		View exempted;
		View container;
	}
}
