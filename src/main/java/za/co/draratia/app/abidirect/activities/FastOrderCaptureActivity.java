/*
 * Builds the fast-capture order list for the outlet held in the session and passes it to the user.
 * It loads the outlet's orderable products and merges earlier order history into the session's
 * saved orderables. It sorts those rows by group and puts a group-heading String before each
 * group, so mOrderables mixes Strings and QuantifiableHolder rows and every loop over it checks
 * instanceof. On the next action it checks the quantities, saves the list to the session, and goes
 * either to layer configuration or on to the following screens. Going back clears the order unless
 * the screen was opened from the summary.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.FastCaptureListAdapter;
import za.co.draratia.app.abidirect.adapters.OrderableListAdapter;
import za.co.draratia.app.abidirect.beans.GroupComparator;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.OrderHistoryLayer;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductGrouping;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class FastOrderCaptureActivity extends Activity implements OrderableListAdapter.OnOrderItemDeletedListener,
		View.OnClickListener {

	public static final String ARG_FROM_SUMMARY = "is_from_summary";
	/**
	 * Set from the ARG_FROM_SUMMARY extra and false when it is absent. It decides whether back
	 * clears the order and whether the summary screen is also started after capture.
	 */
	private boolean mIsFromSummary;
	private ListView lstOrders;

	private FastCaptureListAdapter mAdapter;
	/**
	 * Rows whose quantity does not fit the product's layer size; rebuilt from scratch on each next
	 * action.
	 */
	private List<QuantifiableHolder> mNeedsConfig;
	/**
	 * Shared with mAdapter, which gets the same list, so adding or removing here followed by
	 * notifyDataSetChanged updates the screen.
	 */
	private List<Object> mOrderables;
	private List<ProductLayer> mProducts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_order_capture);

		final SessionManager sm = new SessionManager(this);
		sm.setFastOrderMode();
		// Cleared before the history check below, which merges history and then sets the flag
		// again.
		sm.setHistoryLoaded(false);

		Bundle b = getIntent().getExtras();
		if (b != null && b.containsKey(ARG_FROM_SUMMARY)) {
			mIsFromSummary = b.getBoolean(ARG_FROM_SUMMARY);
		}

		mOrderables = new ArrayList<Object>();

		mNeedsConfig = sm.getNeadsConfig();

		lstOrders = (ListView) findViewById(R.id.list_orders);
		View vFooter = getLayoutInflater().inflate(R.layout.order_footer, null, false);
		vFooter.findViewById(R.id.image_add).setOnClickListener(this);

		lstOrders.addFooterView(vFooter);

        Outlet outlet = sm.getOutletInfo();

        Log.e("FastOrderCapture", "Selected Outlet: " + new Gson().toJson(outlet));

        try {
            // If the query throws, the exception is only printed and mProducts stays null, and
            // that null is then passed to saveProductsJSON and the adapter.
            synchronized (this) {
                mProducts = AbiApplication.db.productLayerTempDAO().getAllProductsForOutlet();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        saveProductsJSON(mProducts, outlet);

        Log.e("Products", new Gson().toJson(mProducts));

		List<QuantifiableHolder> items = sm.getOrderables();
		// add previously ordered products from the outlet's order history
		if (!sm.isHistoryLoaded()) {
			List<OrderHistoryLayer> hist = new ArrayList<OrderHistoryLayer>();
            if (sm.getOutletInfo().getMlp_indicator() != null && !sm.getOutletInfo().getMlp_indicator().isEmpty())
                hist = AbiApplication.db.orderHistoryLayerDAO().getAllMLP(sm.getOutletInfo().getAccount());
            else
                hist = AbiApplication.db.orderHistoryLayerDAO().getAllNonMLP(sm.getOutletInfo().getAccount());

			for (OrderHistoryLayer h : hist) {
				// Only lines with a positive past quantity are offered again. The holder is
				// skipped if QuantifiableHolder equality finds it already in the session list, or
				// if its product has no description.
				if (h.getQuantity() > 0) {
					ProductLayer pl = h.toProductLayer();
					QuantifiableHolder holder = new QuantifiableHolder(0, h.getQuantity(), pl);
					if (!items.contains(holder) &&
							pl.getDescription() != null)
						items.add(holder);
				}
			}

			sm.setHistoryLoaded(true);
		}

		// Sorting by group is required for the heading loop below, which starts a new heading only
		// when the group id changes between neighbours.
		Collections.sort(items, new GroupComparator());
		List<ProductGrouping> pg = AbiApplication.db.productGroupingDAO().getAll();
		SparseArray<String> grps = new SparseArray<String>();
		for (ProductGrouping g : pg) {
			grps.put((int) g.getId(), g.getDescription());
		}
		pg.clear();

		// -1 acts as a start value that no real group matches, so the first row always gets a
		// heading. Example: groups 3,3,5 give heading(3), row, row, heading(5), row. An id missing
		// from the grouping table shows as "Other".
		long group = -1;
		for (QuantifiableHolder order : items) {
			ProductLayer l = (ProductLayer) order.getQuantifiable();
			if (l.getGroup() != group) {
				group = l.getGroup();
				mOrderables.add(grps.get((int) group, "Other"));
			}
			group = l.getGroup();
			mOrderables.add(order);
		}

		// A fixed trailing "Additional" section with one blank holder, so the user can add a
		// product not in history.
		mOrderables.add("Additional");
		ProductLayer empty = new ProductLayer();
		QuantifiableHolder holder = new QuantifiableHolder(0, empty);
		mOrderables.add(holder);

        Log.e("Orderables", new Gson().toJson(mOrderables));

		mAdapter = new FastCaptureListAdapter(getActivity(), mOrderables, mProducts);
		mAdapter.setOnOrderItemDeletedListener(this);
		lstOrders.setAdapter(mAdapter);
	}

    /**
     * Writes plain text (outlet account, product count, then one product code per line) to
     * orderableProducts.txt in the external storage root, replacing earlier contents. Any failure,
     * including a null list or outlet, is caught and only printed.
     */
    public static void saveProductsJSON(List<ProductLayer> l, Outlet o) {
        try {
            String directory = Environment.getExternalStorageDirectory() + "/orderableProducts.txt";

            File file = new File(directory);
            // if file doesnt exists, then create it
            if (!file.exists()) {
                file.createNewFile();
            }

            FileWriter fw = new FileWriter(file.getAbsoluteFile());
            BufferedWriter bw = new BufferedWriter(fw);
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("Outlet No: " + o.getAccount());
                sb.append("\n\n");
                sb.append("Product count: " + l.size());
                sb.append("\n\n");
                sb.append("Product Codes: ");

                for (ProductLayer p : l) {
                    sb.append("\n" + p.getProduct_code());
                }

                Log.e("FastCapture", sb.toString());

                bw.write(sb.toString());
            } finally {
                bw.close();
                fw.close();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	private Context getActivity() { 
		return this; } 
	
	@Override 
	public boolean onCreateOptionsMenu(Menu menu) { 
		// Inflate the menu; this adds items to the action bar if it is present. 
		getMenuInflater().inflate(R.menu.fbr, menu); 
		return true; } 
	
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		int id = item.getItemId(); 
		
		if (id == android.R.id.home) { 
			onBackPressed();
		} else if (id == R.id.action_next) {
			onOrderTaken();
		} else { 
			flag = super.onOptionsItemSelected(item); 
		} 
		
		return flag; 
	}

	/**
	 * Validates and saves the captured order, then routes to the next screen.
	 */
	private void onOrderTaken() { 
		SessionManager sm = new SessionManager(FastOrderCaptureActivity.this);
        long total = 0;
		for (Object obj : mOrderables) {
			if (obj instanceof QuantifiableHolder) {
				QuantifiableHolder order = (QuantifiableHolder) obj;
                total += order.getQuantity();
			}
		}
        // checking max capacity
        long maxCap = sm.getOutletInfo().getMaxCapacity();
        // A max capacity of 0 or less means no limit. Going over only shows a warning; the save
        // and navigation still go ahead.
        if (total > maxCap && maxCap > 0) {
            Toast.makeText(getActivity(), "You have exceeded the order limit for this outlet", Toast.LENGTH_LONG).show();
        }
        int nullCount= 0, totalCount = 0;
		for (Object obj : mOrderables) {
			if (obj instanceof QuantifiableHolder) {
                totalCount++;
				QuantifiableHolder order = (QuantifiableHolder) obj;
                ProductLayer l = (ProductLayer) order.getQuantifiable();
                // A row counts as empty when its quantity is zero or less or its product has no
                // code, as with the blank "Additional" row.
                if (order.getQuantity() <= 0 || l.getProduct_code() == null) {
                    nullCount++;
                }
			}
		}

		// Example: three holders with quantities 0, 0 and 4, where the 4 has no product code, give
		// nullCount 3 = totalCount 3, so the order is refused. With no holders at all, both counts
		// are 0 and it is refused too.
		if (mOrderables.isEmpty() || nullCount == totalCount) {
			Utils.hideSoftKeyboard(getCurrentFocus());
			Toast.makeText(FastOrderCaptureActivity.this, "Add at least one product.",
					Toast.LENGTH_SHORT).show();
			return;
		}
		mNeedsConfig.clear();
		try {
			sm.saveOrderItems(mOrderables);
			// Stored config is cleared first, so the session keeps none when every row fits its
			// layer size.
			sm.saveNeedsConfig(null);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		for (Object i : mOrderables) { 
			if (i instanceof QuantifiableHolder) { 
				QuantifiableHolder order = (QuantifiableHolder) i; 
				ProductLayer layer = (ProductLayer) order.getQuantifiable(); 

				// needs configuration if ordered qty is not a multiple of the layer size
				if (layer.getLayers() != 0 && 
						order.getQuantity() % layer.getLayers() != 0) { 
					mNeedsConfig.add(new QuantifiableHolder(order)); 
				} 
			} 
		}

		if (mNeedsConfig.size() > 0) {
			try {
				sm.saveNeedsConfig(mNeedsConfig);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Intent i = new Intent(FastOrderCaptureActivity.this, LayerConfigActivity.class) ;
			startActivity(i);
		} else {
			// From the summary, both screens are started, UllageActivity last, so it ends up on
			// top.
			if (mIsFromSummary) {
				Intent i = new Intent(FastOrderCaptureActivity.this, OrderSummaryActivity.class);
				startActivity(i);
			}

			Intent i = new Intent(FastOrderCaptureActivity.this, UllageActivity.class);
			startActivity(i); 
		}
	}

	@Override
	public void onBackPressed() {
		if (!mIsFromSummary) {
			SessionManager sm = new SessionManager(FastOrderCaptureActivity.this);
			// Drops the session's order when leaving a fresh capture; returning to the summary
			// keeps it.
			sm.forgetOrder();
		}
		super.onBackPressed();
	}

	@Override
	public void onOrderItemDeleted(int position) {
		// The position indexes mOrderables directly, heading Strings included.
		this.mOrderables.remove(position);
		this.mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Appends another blank row after all existing items and scrolls so the new row is
		// visible.
		if (v.getId() == R.id.image_add) {
			ProductLayer empty = new ProductLayer();
			QuantifiableHolder holder = new QuantifiableHolder(0, empty);
			mOrderables.add(holder);
			mAdapter.notifyDataSetChanged();
			lstOrders.setSelection(mAdapter.getCount() - 1);
			lstOrders.smoothScrollToPosition(mAdapter.getCount() - 1);
		}
	}
	
	

}
