/*
 * Shows the past orders for the outlet in the current session and, when a row is tapped, passes
 * that order's product lists to the host activity. onCreateView binds an empty mHistory to the
 * adapter and starts GetOrderHistoryTask. The task posts the request in the background and fills
 * the three id-keyed maps and its own list. On the UI thread it then either copies that list into
 * mHistory and refreshes the adapter, or shows an alert whose OK button sends the user back.
 * onItemClick looks up the maps by the tapped row's id, so rows are only useful once the task has
 * filled them. The host must implement OnOrderHistoryInteractionListener, which onAttach enforces.
 */
package za.co.draratia.app.abidirect.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OrderHistoryListAdapter;
import za.co.draratia.app.abidirect.beans.OrderHistoryView;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderHistoryFragment extends Fragment implements AdapterView.OnItemClickListener{
	private OnOrderHistoryInteractionListener mListener = null;
	
	private List<OrderHistoryView> mHistory;
	/**
	 * mFbrs, mOrders and mUllages each map an order id to the product strings of that kind. They
	 * are written by the background task and read by onItemClick; the key is the int "id" field of
	 * each entry.
	 */
	private SparseArray<List<String>> mFbrs = new SparseArray<List<String>>();
	private SparseArray<List<String>> mOrders = new SparseArray<List<String>>();
	private SparseArray<List<String>> mUllages = new SparseArray<List<String>>();

	private ListView mListView;

	private OrderHistoryListAdapter mAdapter;

	private ViewGroup mProgressView;
	
	public interface OnOrderHistoryInteractionListener{
		public void onOrderHistoryItemSelected(Bundle orderInfo);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_order_history, container, false);
		mListView = (ListView) rootView.findViewById(android.R.id.list);
		mHistory = new ArrayList<OrderHistoryView>();
		mAdapter = new OrderHistoryListAdapter(getActivity(), mHistory);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mProgressView = (ViewGroup) rootView.findViewById(R.id.order_history_ll_progress);
		new GetOrderHistoryTask().execute();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(mListener != null){
			// The long row id is cast to int because the maps are keyed by the int the task read
			// with getInt("id").
			int historyId = (int) mHistory.get(position).getId();
			Bundle data = new Bundle();
			// Each list is copied into a new ArrayList, the type putStringArrayList takes. An id
			// with no entries in a map gives an empty list rather than null.
			data.putStringArrayList("fbrs", new ArrayList<String>(mFbrs.get(historyId, new ArrayList<String>())));
			data.putStringArrayList("orders", new ArrayList<String>(mOrders.get(historyId, new ArrayList<String>())));
			data.putStringArrayList("ullages", new ArrayList<String>(mUllages.get(historyId, new ArrayList<String>())));
			mListener.onOrderHistoryItemSelected(data);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try{
			// Fails fast at attach time, so onItemClick can cast-free call the host.
			mListener = (OnOrderHistoryInteractionListener) activity;
		}catch(ClassCastException e){
			throw new ClassCastException("Caller should implement OnOrderHistoryInteractionListener");
		}
	}
	
	@SuppressLint("NewApi")
	private void showProgress(final boolean show){
		// On API 13 and above the progress panel and list cross-fade over the system short
		// animation time. Both are made visible first so the fade can be seen, and each end
		// listener sets the final GONE or VISIBLE. Older versions switch visibility at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			int shortAnimTime = getResources().getInteger(
					android.R.integer.config_shortAnimTime);

			mProgressView.setVisibility(View.VISIBLE);
			mProgressView.animate().setDuration(shortAnimTime)
					.alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
						}
					});

			mListView.setVisibility(View.VISIBLE);
			mListView.animate().setDuration(shortAnimTime)
					.alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							mListView.setVisibility(show ? View.GONE : View.VISIBLE);
						}
					});
		} else {
			mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
			mListView.setVisibility(show ? View.GONE : View.VISIBLE);
		}
	}

	private class GetOrderHistoryTask extends AsyncTask<String, String, String>{
		/**
		 * Rows are parsed into this private list off the UI thread and only copied into mHistory
		 * in onPostExecute, so the adapter's list is never changed from the background.
		 */
		private List<OrderHistoryView> mFetched = new ArrayList<OrderHistoryView>();
		
		@Override
		protected String doInBackground(String... params) {
			String message = null;
			// The maps are cleared before parsing so a rerun does not append to the lists of an
			// earlier run.
			mFbrs.clear();
			mUllages.clear();
			mOrders.clear();
			mFetched.clear();
			Map<String, Object> params1 = new HashMap<String, Object>();
			
			SessionManager manager = new SessionManager(getActivity());
			
			params1.put("account", manager.getOutletInfo().getAccount());
			params1.put("employee_nr", manager.getEmployeeNr());
			
			String operation = "orderHistory";
			
			Date d = new Date();
			// The value passed as timestamp is the device ANDROID_ID followed by the current time
			// in milliseconds. For example, id "abc" at time 1000 gives "abc1000".
			String timestamp = Settings.Secure.getString(
					getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
			
			timestamp+=d.getTime();
			
			String response = HttpHelper.postJson(operation, params1, getActivity(), timestamp);
			try {
				// A top-level "error" key supplies the message directly. Otherwise
				// HttpHelper.getError is consulted, and only an empty string counts as success and
				// leads to parsing.
				JSONObject json = new JSONObject(response);
				if(json.has("error")){
					message = json.getString("error");
				}else{
					message = HttpHelper.getError(json);
					if(message.isEmpty()){
						JSONObject data = json.getJSONObject("response").getJSONObject("data");
						JSONArray orders = data.getJSONArray("orders");
						
						// Each orders entry becomes one OrderHistoryView. A missing key makes
						// getString, getLong or getInt throw JSONException, which abandons the
						// rest of the parse.
						for(int i = 0; i < orders.length(); i++){
							JSONObject order = orders.getJSONObject(i);
							OrderHistoryView item = new OrderHistoryView();
							item.setDeliveryDate(order.getString("delivery"));
							item.setId(order.getLong("id"));
							item.setOrderDate(order.getString("date"));
							item.setNumCases(order.getInt("qty"));
							mFetched.add(item);
						}
						
						JSONArray order_products = data.getJSONArray("order_products");
						
						List<String>orderables = null;
						
						// Products are grouped by order id: get the existing list or a fresh one,
						// add to it, then put it back. The put is needed because a default list is
						// not yet in the map. For example, two entries with id 7 and products A
						// and B give mOrders[7] = [A, B].
						for(int i = 0; i < order_products.length(); i++){
							JSONObject op = order_products.getJSONObject(i);
							int id = op.getInt("id");
							orderables = mOrders.get(id, new ArrayList<String>());
							orderables.add(op.getString("product"));
							mOrders.put(id, orderables);
						}
						
						JSONArray order_ullages = data.getJSONArray("order_ullages");
						
						List<String> ullages = null;
						
						// Ullage products are grouped by order id in the same get, add, put way.
						for(int i = 0; i < order_ullages.length(); i++){
							JSONObject ullage = order_ullages.getJSONObject(i);
							int id = ullage.getInt("id");
							ullages = mUllages.get(id, new ArrayList<String>());
							ullages.add(ullage.getString("product"));
							mUllages.put(id, ullages);
						}
						
						JSONArray order_fbrs = data.getJSONArray("order_fbrs");
						
						List<String> fbrs = null;
						
						// FBR products are grouped by order id in the same way.
						for(int i = 0; i < order_fbrs.length(); i++){
							JSONObject fbr = order_fbrs.getJSONObject(i);
							int id = fbr.getInt("id");
							fbrs = mFbrs.get(id, new ArrayList<String>());
							fbrs.add(fbr.getString("product"));
							mFbrs.put(id, fbrs);
						}
						
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// The message is non-empty, so onPostExecute reports it. Entries parsed before the
				// failure stay in the maps.
				message = "Service error has occured."+e.getMessage();
			}
			return message;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// If the fragment has been detached while the request ran, there is no activity to
			// show results or dialogs on.
			if(getActivity() == null){
				return;
			}
			// A null message or a non-empty one means failure. Only an empty string reaches the
			// success branch. On failure the progress panel stays up, and OK dismisses the dialog
			// and calls the activity's onBackPressed.
			if(result == null || !result.isEmpty()){
				AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
				alert.setMessage(result == null ? "Oops! Something went wrong." : result);
				alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						getActivity().onBackPressed();
					}
				});
				alert.show();
			}else{
				// mHistory is refilled in place rather than replaced, because the adapter holds
				// the list instance given to it in onCreateView.
				mHistory.clear();
				mHistory.addAll(mFetched);
				mAdapter.notifyDataSetChanged();
				showProgress(false);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread before doInBackground, so the progress panel is
			// showing while the request runs.
			showProgress(true);
		}
	
	}
}
