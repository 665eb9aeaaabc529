/*
 * Binds a list of order-history records to ListView rows, each showing order number, order date,
 * delivery date and total case count as labelled text. A row is inflated only when no recycled
 * view is offered; its four text views are found once, kept in a holder set as the row's tag, and
 * reused on later binds. The constructor keeps the caller's list reference as given, and every
 * count and lookup reads from it.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.OrderHistoryView;

public class OrderHistoryListAdapter extends BaseAdapter {
	private Context mContext;
	private List<OrderHistoryView> mItems;

	public OrderHistoryListAdapter(Context ctx, List<OrderHistoryView> items) {
		this.mContext = ctx;
		this.mItems = items;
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
		View v = convertView;
		ViewHolder viewHolder = null;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.order_history_list_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.orderDate = (TextView) v
					.findViewById(R.id.order_history_ls_tv_order_date);
			viewHolder.deliveryDate = (TextView) v
					.findViewById(R.id.order_history_ls_tv_delivery_date);
			viewHolder.orderNo = (TextView) v
					.findViewById(R.id.order_history_ls_tv_order);
			viewHolder.numCases = (TextView) v
					.findViewById(R.id.order_history_ls_tv_total_cases);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}

		OrderHistoryView item = mItems.get(position);
		viewHolder.deliveryDate.setText(String.format("Delivery Date: %s", item.getDeliveryDate()));
		viewHolder.orderDate.setText(String.format("Order Date: %s", item.getOrderDate()));
		// String.format with %d throws unless given an integral value; a count of 12 renders as
		// "Total Cases: 12" and id 57 as "Order #57".
		viewHolder.numCases.setText(String.format("Total Cases: %d", item.getNumCases()));
		viewHolder.orderNo.setText(String.format("Order #%d", item.getId()));
		return v;
	}

	/**
	 * Caches the row's text views so findViewById runs only when the row is first inflated.
	 */
	private static final class ViewHolder {
		TextView orderNo;
		TextView numCases;
		TextView orderDate;
		TextView deliveryDate;
	}
}
