/*
 * Shows order status records as list rows: outlet name with account, order number, order date,
 * amounts excluding and including VAT, the VAT amount, and the status messages. For each row,
 * getView looks up the outlet in the application database by account to build its label, so every
 * bind makes one database read on the thread calling getView. Rows are recycled through a holder
 * kept in the view tag, and each bind resets the text, the visibility of the amount blocks and the
 * striped background. Setting readonly makes every row report itself disabled.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.OrderStatus;
import za.co.draratia.app.abidirect.beans.db.Outlet;

public class OrderStatusAdapter extends BaseAdapter{

	private List<OrderStatus> items;
	private LayoutInflater inflater;
	/**
	 * False until setReadonly(true) is called; only isEnabled reads it.
	 */
	private boolean readonly;
	private Context context;

	public OrderStatusAdapter(Context context, List<OrderStatus> orderStatus){
		this.items = orderStatus;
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
	public View getView(int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		OrderStatus orderStatus = items.get(position);

		if (view == null){

			view = inflater.inflate(R.layout.order_status_list_item, parent, false);

			holder = new ViewHolder();
			holder.mOutletDescrTv = (TextView) view.findViewById(R.id.order_status_list_item_tv_outlet_descr);
			holder.mOrderTv = (TextView) view.findViewById(R.id.order_status_list_item_tv_order_nr);
			holder.mOrderDate = (TextView) view.findViewById(R.id.order_status_list_item_tv_order_date);
			holder.mMessageTv = (TextView) view.findViewById(R.id.order_status_list_item_tv_message);
			holder.amountExclVat = (TextView) view.findViewById(R.id.amount_excl_vat);
			holder.amountInclVat = (TextView) view.findViewById(R.id.amount_incl_vat);
			holder.vatAmount = (TextView) view.findViewById(R.id.vat_amount);
			holder.container = view.findViewById(R.id.order_status_list_container);
			holder.exlc = (LinearLayout) view.findViewById(R.id.excl_view);
			holder.incl = (LinearLayout) view.findViewById(R.id.incl_view);
			holder.vat = (LinearLayout) view.findViewById(R.id.vat_view);
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}

		Outlet exampleOut = new Outlet();
		exampleOut.setAccount(orderStatus.getAccount());
		// The outlet is found by account. For account 1234 the label is "Outlet A (1234)" when a
		// matching outlet is described as "Outlet A", and just "1234" when no outlet matches.
		Outlet outlet = AbiApplication.db.outletDAO().getOutlet(exampleOut.getAccount());
		if(outlet != null ) {
				holder.mOutletDescrTv.setText(outlet.getDescription() + " (" + orderStatus.getAccount() + ")");
		}else{
			holder.mOutletDescrTv.setText("" + orderStatus.getAccount());
		}


		holder.mOrderTv.setText(""+orderStatus.getOrder());
		holder.mOrderDate.setText(""+"  "+orderStatus.getOrderDate());
		// Amounts are shown as the stored values prefixed with " R", without any number
		// formatting.
		holder.amountExclVat.setText(" R"+orderStatus.getAmount_excl_val());
		holder.amountInclVat.setText(" R"+orderStatus.getAmout_incl_vat());
		holder.vatAmount.setText(" R"+orderStatus.getVat_amount());

		// Only the exact string "0" for the VAT-inclusive amount hides all three amount blocks.
		// Both branches set visibility, so a recycled row never keeps the state of its earlier
		// item.
		if ( orderStatus.getAmout_incl_vat().equals("0")){
			holder.exlc.setVisibility(View.GONE);
			holder.incl.setVisibility(View.GONE);
			holder.vat.setVisibility(View.GONE);
		}else{
			holder.exlc.setVisibility(View.VISIBLE);
			holder.incl.setVisibility(View.VISIBLE);
			holder.vat.setVisibility(View.VISIBLE);
		}

		String message = "";
		String delimiter = ",";
		// The message is split on commas and each piece is put on its own line. For example
		// "Late,Short" becomes "Late\nShort\n", with a trailing newline.
		String[] messages = orderStatus.getMessage().toString().split(delimiter);
		for (int i = 0; i < messages.length; i++){
			message = message+messages[i]+"\n";

		}
		holder.mMessageTv.setText(message);

		// Even positions get a white background and odd ones faded blue. This is set on every bind
		// because recycled views change position.
		if(position % 2 == 0){
			holder.container.setBackgroundColor(context.getResources().getColor((android.R.color.white)));
		}else{
			holder.container.setBackgroundColor(context.getResources().getColor(R.color.faded_blue));
		}

		return view;
	}

	@Override
	public boolean isEnabled(int position) {
		// While readonly, no row is enabled, so taps are ignored. Otherwise this defers to
		// BaseAdapter, which enables every row.
		return readonly? false: super.isEnabled(position);
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	static class ViewHolder {
		TextView mOutletDescrTv;
		TextView mOutletAccTv;
		TextView mOrderTv;
		TextView mOrderDate;
		TextView mMessageTv;
		TextView amountExclVat;
		TextView amountInclVat;
		TextView vatAmount;
		LinearLayout exlc;
		LinearLayout incl;
		LinearLayout vat;
		View container;
	}

}
