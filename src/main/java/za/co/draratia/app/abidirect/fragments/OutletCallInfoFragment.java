/*
 * Lists outlets from the local database and lets the user enter one, then hands off to location
 * confirmation. onCreateView binds the list view and creates the outlet list. onResume clears and
 * reloads that list, builds a new adapter and registers the fragment as click handler, so the list
 * refreshes whenever the page resumes. A click checks the outlet's call-cycle record and refuses
 * outlets flagged as exceptions, otherwise it opens a confirmation dialog. Both confirming buttons
 * end the current outlet session, record whether the user is at the outlet, and start
 * ConfirmLocationActivity with the account, an at_outlet flag and coordinates.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ConfirmLocationActivity;
import za.co.draratia.app.abidirect.adapters.OutletListAdapter;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletCallCycleView;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Globals;

public class OutletCallInfoFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	public static final String ARG_POSITION = "position";
	public static final String ARG_TITLE = "title";

	private static final String ENTER_OUTLET_MSG = "Are you sure you want to enter into this outlet?";
	private static final String ENTER_OUTLET_DIALOG_TITLE = "Enter outlet";
	private static final String ENTER_POSITIVE_ACTION = "Yes I'm at outlet";
	private static final String MSG_NOT_IN_OUTLET = "Yes, but I'm not at outlet";
	/**
	 * Rows backing the list; created in onCreateView and refilled in onResume, so onResume needs
	 * the view to exist first. Click positions index into this list.
	 */
	private List<OutletCallCycleView> mOutlets;
	private ListView mOutletsListView;
	private List<String> indicators;

	/**
	 * Get outlet item details from local db
	 */
	private void getOutletItems() {

		// Replaces the list reference with the DAO result, so the adapter built next in onResume
		// sees the new rows; each row is also logged as JSON.
		mOutlets = AbiApplication.db.outletCallCycleViewDAO().getAllWithMlpIndicator();
		for (OutletCallCycleView o : mOutlets)
		{
			Log.e("OutletCallInfoFragment", new Gson().toJson(o));
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// A pager page that is already resumed gets no new lifecycle onResume when shown, so
		// calling it here reloads the list; isResumed also means onCreateView has already run.
		if (isVisibleToUser && isResumed()) {
			onResume();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// intialise empty list
		mOutlets.clear();

		// get all outlet items
		getOutletItems();

		// get outlet items adapter
		OutletListAdapter adapter = new OutletListAdapter(getActivity(), mOutlets);

		mOutletsListView.setAdapter(adapter);
		mOutletsListView.setOnItemClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_outletcallinfo,
				container, false);


		// get listview reference
		mOutletsListView = (ListView) rootView.findViewById(R.id.listView1);

		// instantiate outlet views list
		mOutlets = new ArrayList<OutletCallCycleView>();
		mOutlets.clear();

		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, final int position,
			long id) {

		long account = mOutlets.get(position).getAccount();

		CallCycle exampleObj = new CallCycle();
		exampleObj.setOutletNumber(account);

		CallCycle current = AbiApplication.db.callCycleDAO().getByExample(exampleObj.getOutlet_number());

		// No call-cycle record lets entry go ahead; only a record whose complete flag equals
		// STATUS_EXCEPTION is blocked with a toast.
		if (current != null) {
			if (current.getCompleteFlag() == Globals.STATUS_EXCEPTION) {
				Toast.makeText(
						getActivity(),
						"Sorry you cannot select this outlet. Outlet submitted as an exception.",
						Toast.LENGTH_SHORT).show();
			} else {
				enterOutlet(position);
			}
		} else {
			enterOutlet(position);
		}

	}

	/**
	 * Cancel only closes the dialog. position is looked up in mOutlets when a button is pressed,
	 * not when the dialog opens.
	 */
	private void enterOutlet(final int position) {

		final SessionManager manager = new SessionManager(getContext());

		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle(ENTER_OUTLET_DIALOG_TITLE);
		dialog.setMessage(ENTER_OUTLET_MSG);
		dialog.setNegativeButton(android.R.string.cancel, null);

		dialog.setNeutralButton(MSG_NOT_IN_OUTLET,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// leave any current outlet session
						manager.exitOutlet();

						dialog.dismiss();

						// Not at the outlet: the confirmation screen gets at_outlet false and
						// integer zeros for lat and lon instead of stored coordinates.
						manager.setNotAtOutlet();

						// start location confirmation for the selected account
						Intent intent = new Intent(getActivity(),
								ConfirmLocationActivity.class);
						intent.putExtra("account",
								mOutlets.get(position).getAccount());
						intent.putExtra("at_outlet", false);

						// no outlet coordinates when not at the outlet
						intent.putExtra("lat", 0);
						intent.putExtra("lon", 0);
						startActivity(intent);
					}
				});

		dialog.setPositiveButton(ENTER_POSITIVE_ACTION,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// leave any current outlet session
						manager.exitOutlet();

						dialog.dismiss();
						SessionManager mgr = new SessionManager(getActivity());
						mgr.setAtOutlet();

						// get the stored outlet record for its coordinates
						Outlet outlet = AbiApplication.db.outletDAO().getOutlet(mOutlets.get(position).getAccount());

						// start location confirmation for the selected account
						Intent intent = new Intent(getActivity(),
								ConfirmLocationActivity.class);
						intent.putExtra("account",
								mOutlets.get(position).getAccount());
						intent.putExtra("at_outlet", true);


						// At the outlet, the stored outlet's latitude and longitude are sent.
						intent.putExtra("lat", outlet.getLat());
						intent.putExtra("lon", outlet.getLon());

						startActivity(intent);

					}
				});

		dialog.show();
	}

}
