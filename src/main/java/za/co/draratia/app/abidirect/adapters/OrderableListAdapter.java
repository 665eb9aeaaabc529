/*
 * Lists order lines whose quantities are edited in place, each with a delete button and a
 * tax-indicator icon looked up by product code. Each row's quantity field writes straight back
 * into its QuantifiableHolder through a text listener, so the caller's list holds the entered
 * quantities with no separate save step. The listeners are attached once per inflated row and find
 * their item through the holder's position, which getView refreshes on every bind. Deletion is not
 * done here: the adapter only reports the row index to the registered OnOrderItemDeletedListener.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.HplIndicator;
import za.co.draratia.app.abidirect.utils.TextChangedListener;

public class OrderableListAdapter extends BaseAdapter {

	Context context;
	List<QuantifiableHolder> items;
	OnOrderItemDeletedListener listener = null;

	public OrderableListAdapter(Context context, List<QuantifiableHolder> items) {
		this.context = context;
		this.items = items;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.quantifiable_list_item, parent, false);
			final ViewHolder holder = new ViewHolder(view);
			holder.position = position;
			holder.qty.addTextChangedListener(new TextChangedListener(
					holder.qty) {

				@Override
				public void onTextChanged(CharSequence s, EditText field) {
					// Uses holder.position rather than the position captured at inflation, because
					// the row may since have been recycled for another item.
					QuantifiableHolder item = (QuantifiableHolder) OrderableListAdapter.this.getItem(holder.position);
					// Empty or non-digit text stores 0. Digits too large for an int throw
					// NumberFormatException and also store 0, so "12" stores 12 but "99999999999"
					// stores 0.
					if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
						int value;
						try {
							value = Integer.parseInt(s.toString());
						} catch (NumberFormatException e) {
							value = 0;
						}
						item.setQuantity(value);
					} else {
						item.setQuantity(0);
					}
				}
			});
			holder.delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads the currently bound position at click time. With no listener
					// registered, the click does nothing.
					int position = holder.position;
					if (listener != null)
						listener.onOrderItemDeleted(position);
				}
			});
			view.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) view.getTag();
		// Reset before setText below, so that any quantity-change callback this bind triggers
		// writes to this row's item.
		holder.position = position;
		QuantifiableHolder item = items.get(position);
		holder.qty.setText(String.valueOf(item.getQuantity()));
		holder.description.setText(item.getQuantifiable().getDescription());
		String hplCode = item.getQuantifiable().getProductCode();
		HplIndicator indi = AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(hplCode);
		String indicator = "";
		if(indi != null)
			indicator = indi.getHpl_indicator();
		// An indicator of "0", or no indicator row for the product code, gives the green tax icon.
		// An indicator of "1" gives the red one.
		if(indicator.equals("0")){
			holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxgreen));
		}else if(indicator.equals("1")){
			holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxred));
		}else if(indicator.equals(null) || indicator.equals("") || indicator.isEmpty()){
			holder.imgHpl.setImageDrawable(context.getResources().getDrawable(R.drawable.taxgreen));
		}

		// A previous quantity above zero is shown in a grey badge. If no new quantity has been
		// entered, the field is left blank instead of showing 0.
		if (item.getOldQuantity() > 0) {
			holder.old.setText(String.valueOf(item.getOldQuantity()));
			holder.old.setBackgroundColor(context.getResources().getColor(
					android.R.color.darker_gray));
			holder.old.setVisibility(View.VISIBLE);
			if (item.getQuantity() == 0) {
				holder.qty.setText("");
			}
		} else {
			holder.old.setVisibility(View.GONE);
		}
		return view;
	}

	public void setOnOrderItemDeletedListener(
			OnOrderItemDeletedListener listener) {
		this.listener = listener;
	}

	/**
	 * position is mutable so that listeners created with the row follow whichever item the
	 * recycled row now shows.
	 */
	private static class ViewHolder {
		TextView description, old;
		EditText qty;
		View delete;
		int position;
		ImageView imgHpl;

		public ViewHolder(View v) {
			description = (TextView) v
					.findViewById(R.id.quantifiable_ls_description);
			old = (TextView) v.findViewById(R.id.quantifiable_ls_old);
			qty = (EditText) v.findViewById(R.id.quantifiable_ls_quantity);
			delete = v.findViewById(R.id.quantifiable_ls_remove_btn);
			imgHpl = (ImageView) v.findViewById(R.id.quantifiable_ls_img);
		}
	}

	public interface OnOrderItemDeletedListener {
		public void onOrderItemDeleted(int index);
	}
}
