/*
 * Shows the result message of an order along with the account and description of the session's
 * outlet, and a finish button that starts CrmNewActivity. newInstance stores the message and error
 * flag as fragment arguments, and onCreate reads them back. onCreateView puts the message on
 * screen with a red background when the flag is set. The host activity must implement
 * OnOrderStatusInteractionListener; the reference is kept from onAttach to onDetach. The activity
 * title is set in both onStart and onResume.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderStatusFragment extends Fragment implements View.OnClickListener {
	private static final String ARG_MESSAGE = "message";
	private static final String ARG_IS_ERROR = "is_error";
	
	private static final String FRAGMENT_TITLE = "Order Status";
	
	private String mMessage;
	private boolean mIsError;
	private TextView mMesssageView;
	private TextView mAccountView;
	private TextView mDescriptionView;

	Button bFinish;

	private OnOrderStatusInteractionListener mListener;

	/**
	 * The values go into the arguments Bundle because Android restores arguments when it recreates
	 * a fragment through the empty constructor.
	 */
	public static OrderStatusFragment newInstance(String message, boolean isError) {
		OrderStatusFragment fragment = new OrderStatusFragment();
		Bundle args = new Bundle();
		args.putString(ARG_MESSAGE, message);
		args.putBoolean(ARG_IS_ERROR, isError);
		fragment.setArguments(args);
		return fragment;
	}

	public OrderStatusFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, mMessage stays null and mIsError stays false.
		if (getArguments() != null) {
			mMessage = getArguments().getString(ARG_MESSAGE);
			mIsError = getArguments().getBoolean(ARG_IS_ERROR);
		}
	}

	@Override
	public void onClick(View v) {
		// Each press starts a new CrmNewActivity with no intent flags, on top of the current task.
		Intent main = new Intent(getActivity(), CrmNewActivity.class);
		startActivity(main);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_order_status, container,
				false);
		view.findViewById(R.id.finish_order_btn_finish).setOnClickListener(this);
		
		mAccountView = (TextView) view.findViewById(R.id.order_status_tv_account);
		mDescriptionView = (TextView) view.findViewById(R.id.order_status_tv_description);
		mMesssageView = (TextView) view
				.findViewById(R.id.order_status_tv_message);
		mMesssageView.setText(mMessage);
		// Only the error case changes the background; a success message keeps the layout's
		// default.
		if (mIsError) {
			mMesssageView.setBackgroundResource(R.color.abi_red);
		}
		// When the session has no outlet, the account and description views keep their layout
		// text. String.valueOf turns a null description into the text "null".
		Outlet o = new SessionManager(getActivity()).getOutletInfo();
		if(o != null){
			mAccountView.setText(String.valueOf(o.getAccount()));
			mDescriptionView.setText(String.valueOf(o.getDescription()));
		}
		return view;
	}

	public void onButtonPressed() {
		// mListener is null after onDetach, so this check prevents calling a detached host.
		if (mListener != null) {
			mListener.onOrderStatusClose();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnOrderStatusInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnOrderStatusInteractionListener");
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
		getActivity().setTitle(FRAGMENT_TITLE);
	}

	@Override
	public void onStart() {
		super.onStart();
		getActivity().setTitle(FRAGMENT_TITLE);
	}

	public interface OnOrderStatusInteractionListener {
		public void onOrderStatusClose();
	}
}
