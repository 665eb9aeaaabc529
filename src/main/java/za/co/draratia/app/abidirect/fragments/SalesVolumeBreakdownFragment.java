/*
 * Shows the pack group of each sales volume breakdown entry in SalesVolumeMainActivity's static
 * list, and opens a popup for the tapped group. The list is built once in onCreateView, in the
 * same order as the source entries, and the empty view is shown when there are none.
 */
package za.co.draratia.app.abidirect.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.SalesBreakdownPopupActivity;
import za.co.draratia.app.abidirect.activities.SalesVolumeMainActivity;
import za.co.draratia.app.abidirect.beans.db.SalesVolume;
import za.co.draratia.app.abidirect.utils.Globals;

public class SalesVolumeBreakdownFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	ListView mBreakdown;
	private ArrayAdapter<String> mBreakdownAdapter;
	String entry = "";
	String noInternet = "";
	List<String> listDataHeader;
	HashMap<String, List<String>> listDataChild;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_sales_breakdown,
				container, false);
		mBreakdown = (ListView) rootView
				.findViewById(R.id.sales_breakdown_list);
		// With no breakdown entries the list has no rows, so the sales_breakdown_empty_view takes
		// its place.
		mBreakdown.setEmptyView(rootView
				.findViewById(R.id.sales_breakdown_empty_view));

		// pack group item click listener
		mBreakdown.setOnItemClickListener(new ItemClickListener());

		// create list of pack groups
		ArrayList<String> lst = new ArrayList<String>();

		for (SalesVolume breakdown : SalesVolumeMainActivity.mBreakdown) {
			lst.add(breakdown.getPackGroup());
		}

		// create adapter
		mBreakdownAdapter = new ArrayAdapter<String>(getActivity(),
				R.layout.general_one_column_list, lst);

		// set adapter for listview
		mBreakdown.setAdapter(mBreakdownAdapter);

		return rootView;
	}

	/**
	 * The list view here is given an ItemClickListener instance, not this fragment, so taps on it
	 * go to that inner class.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	private class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View item, int position,
				long id) {

			// get selected pack group heading
			Globals.ARG_SALES_BREAKDOWN_HEADING = mBreakdownAdapter
					.getItem(position).toString();

			// go to sales breakdown popup activity
			Intent breakdown_dialog = new Intent(getActivity(),
					SalesBreakdownPopupActivity.class);
			startActivity(breakdown_dialog);

		}

	}

}
