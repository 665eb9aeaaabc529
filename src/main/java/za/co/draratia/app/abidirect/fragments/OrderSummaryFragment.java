/*
 * Builds a read-only summary of the order being prepared in the host ProductsActivity and reports
 * the user's next step back as an operation code. onCreateView takes the order items, FBRs and
 * ullages from the host and removes entries with quantity of zero or less. It then adds one
 * TextView per remaining item to three containers, or the no-order reason in place of the order
 * lines. Every button click passes through startOperation, which wraps a Globals code in a Bundle
 * under ARG_OPERATION for the listener. The host must be a ProductsActivity, as it is cast in
 * onCreateView and onClick, and must implement the listener, as checked in onAttach.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Globals;

/**
 * A simple {@link Fragment} subclass. Activities that contain this fragment
 * must implement the
 * {@link OrderSummaryFragment.OnOrderSummaryInteractionListener} interface to
 * handle interaction events. Use the {@link OrderSummaryFragment#newInstance}
 * factory method to create an instance of this fragment.
 * 
 */
public class OrderSummaryFragment extends Fragment implements View.OnClickListener {
	/**
	 * This is the Bundle key for the operation code, public so the host can read the value back.
	 */
	public final static String ARG_OPERATION = "operation";

	private static final CharSequence FRAGMENT_TITLE = "Order Summary";
	private OnOrderSummaryInteractionListener mListener;

	private static final String TITLE_ORDERS = "Orders";
	private static final String TITLE_NO_ORDER_REASON = "No Order Reason";

	/**
	 * Use this factory method to create a new instance of this fragment.
	 * 
	 * @return A new instance of fragment OrderSummaryFragment.
	 */
	public static OrderSummaryFragment newInstance() {
		return new OrderSummaryFragment();
	}

	public OrderSummaryFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_order_summary,
				container, false);
		view.findViewById(R.id.cancel_accept_btn_cancel).setOnClickListener(
				this);
		Button bNext = ((Button) view
				.findViewById(R.id.cancel_accept_btn_accept));
		bNext.setText("Next");
		bNext.setOnClickListener(this);
		ViewGroup orders = (ViewGroup) view
				.findViewById(R.id.order_summary_ll_orders);
		ViewGroup ullages = (ViewGroup) view
				.findViewById(R.id.order_summary_ll_ullages);
		ViewGroup fbrs = (ViewGroup) view
				.findViewById(R.id.order_summary_ll_fbr);
		TextView etOrderTitle = (TextView) view
				.findViewById(R.id.order_summary_et_order_title);
		TextView etDeliveryInfo = (TextView) view
				.findViewById(R.id.order_summary_et_delivery_info);
		view.findViewById(R.id.order_summary_bt_fbr).setOnClickListener(this);
		view.findViewById(R.id.order_summary_bt_order).setOnClickListener(this);
		view.findViewById(R.id.order_summary_bt_ullage).setOnClickListener(
				this);

		// Default delivery text. For MLP outlets it is replaced with the outlet's MLP indicator,
		// and it is shown upper-cased with the UK locale only for new orders.
		String allocation = "Order will be delivered by SAP";
		Outlet outlet = ((ProductsActivity) getActivity()).getOutlet();
		if (((ProductsActivity) getActivity()).isMlp()) {
			allocation = String.format("Order will be delivery by %s",
					outlet.getMlp_indicator());
		}

		List<QuantifiableHolder> des = ((ProductsActivity) getActivity())
				.getOrderables();
		// Removal goes through the iterator because removing inside a for-each loop would throw
		// ConcurrentModificationException. It acts on the list the host returned, so if that is
		// the host's own list, the dropped items are gone there too. Quantities 2, 0 and -1 leave
		// only the item with 2.
		for (Iterator<QuantifiableHolder> iterator = des.iterator(); iterator
				.hasNext();) {
			QuantifiableHolder holder = iterator.next();
			if (holder.getQuantity() <= 0) {
				iterator.remove();
			}
		}
		List<QuantifiableHolder> franchises = ((ProductsActivity) getActivity())
				.getFbrs();
		// FBRs with quantity of zero or less are dropped the same way.
		for (Iterator<QuantifiableHolder> iterator = franchises.iterator(); iterator
				.hasNext();) {
			QuantifiableHolder holder = iterator.next();
			if (holder.getQuantity() <= 0) {
				iterator.remove();
			}
		}
		List<UllageHolder> ulls = ((ProductsActivity) getActivity())
				.getUllages();
		// Ullages with quantity of zero or less are dropped the same way.
		for (Iterator<UllageHolder> iterator = ulls.iterator(); iterator
				.hasNext();) {
			UllageHolder holder = iterator.next();
			if (holder.getQuantity() <= 0) {
				iterator.remove();
			}
		}
		// A new order shows the delivery text and one line per item under the "Orders" title.
		// Otherwise a single line with the reason text appears under "No Order Reason".
		if (((ProductsActivity) getActivity()).isNewOrder()) {
			etDeliveryInfo.setText(allocation.toUpperCase(Locale.UK));
			etDeliveryInfo.setVisibility(View.VISIBLE);
			etOrderTitle.setText(TITLE_ORDERS);
			for (QuantifiableHolder orderItem : des) {
				TextView tvItem = new TextView(getActivity());
				tvItem.setPadding(5, 5, 5, 5);
				// Each line has the form quantity, "x", then description; quantity 3 of "Lager"
				// shows "3x Lager".
				tvItem.setText(String.format("%dx %s", orderItem.getQuantity(),
						orderItem.getQuantifiable().getDescription()));
				orders.addView(tvItem);
			}
		} else {
			ReasonCode code = ((ProductsActivity) getActivity())
					.getNoOrderReason();
			etOrderTitle.setText(TITLE_NO_ORDER_REASON);
			TextView tvItem = new TextView(getActivity());
			tvItem.setPadding(5, 5, 5, 5);
			tvItem.setText(code.getReason_text());
			orders.addView(tvItem);
		}

		// Ullage and FBR lines are listed for both new orders and no-order visits.
		for (UllageHolder holder : ulls) {
			TextView tvItem = new TextView(getActivity());
			tvItem.setPadding(5, 5, 5, 5);
			tvItem.setText(String.format("%dx %s", holder.getQuantity(), holder
					.getQuantifiable().getDescription()));
			ullages.addView(tvItem);
		}

		for (QuantifiableHolder orderItem : franchises) {
			TextView tvItem = new TextView(getActivity());
			tvItem.setPadding(5, 5, 5, 5);
			tvItem.setText(String.format("%dx %s", orderItem.getQuantity(),
					orderItem.getQuantifiable().getDescription()));
			fbrs.addView(tvItem);
		}
		// The keyboard is hidden once the summary view is built.
		Utils.hideSoftKeyboard(view);
		return view;

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnOrderSummaryInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnOrderSummaryInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title is set in both onStart and onResume.
		getActivity().setTitle(FRAGMENT_TITLE);
	}

	@Override
	public void onStart() {
		super.onStart();
		getActivity().setTitle(FRAGMENT_TITLE);
	}

	@Override
	public void onClick(View v) {
		// Each button sends a fixed code to the host. The order button sends one code for a new
		// order and another for a no-order reason. Accept sends next and cancel sends cancel.
		switch (v.getId()) {
		case R.id.order_summary_bt_order:
			// Which code the order button sends depends on isNewOrder at the moment of the click.
			if (((ProductsActivity) getActivity()).isNewOrder()) {
				startOperation(Globals.OPERATION_NEW_ORDER);
			} else {
				startOperation(Globals.OPERATION_NO_ORDER);
			}
			break;
		case R.id.order_summary_bt_ullage:
			startOperation(Globals.OPERATION_ULLAGE);
			break;
		case R.id.order_summary_bt_fbr:
			startOperation(Globals.OPERATION_FBR);
			break;
		case R.id.cancel_accept_btn_cancel:
			startOperation(Globals.OPERATION_CANCEL);
			break;
		case R.id.cancel_accept_btn_accept:
			startOperation(Globals.OPERATION_NEXT);
			break;
		}
	}

	/**
	 * This assumes the fragment is attached. After onDetach mListener is null and this call would
	 * fail.
	 */
	private void startOperation(int operation) {
		Bundle args = new Bundle();
		args.putInt(ARG_OPERATION, operation);
		mListener.onOrderSummaryOptionSelected(args);
	}

	public interface OnOrderSummaryInteractionListener {
		public void onOrderSummaryOptionSelected(Bundle args);
	}

}
