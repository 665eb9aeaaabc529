/*
 * Shows a two-column grid of thirteen menu items, rebuilt each time the fragment resumes from the
 * session's outlet data. The labels stay fixed; only the icons of new order, cooler verify, cooler
 * repair and LOS switch to disabled variants, depending on the outlet's order indicator, whether
 * the session is at the outlet and whether a LOS link exists. A scroll listener clears input focus
 * while the grid scrolls. newInstance keeps one shared static instance, which onDestroy clears.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.ItemsAdapter;
import za.co.draratia.app.abidirect.beans.Item;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class CrmHomeFragment extends Fragment {
    String TAG = CrmHomeFragment.class.getSimpleName();

    /**
     * Shared by all callers of newInstance; set there and cleared only in onDestroy of that same
     * object.
     */
    private static CrmHomeFragment instance = null;
    private List<Item> items;
    private RecyclerView recyclerView;

    public CrmHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crm_home, container, false);

        // Two-column grid of menu items
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Tells the RecyclerView that its size does not change with adapter contents, so updates
        // skip a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        return view;
    }

    /**
     * Builds a new list on each call: always thirteen items in the same order, where each
     * condition below picks only the icon.
     */
    private void populate() {
        items = new ArrayList<>();
        SessionManager sm = new SessionManager(getContext());
        Outlet outlet = sm.getOutletInfo();

        // The text "0" selects the disabled new-order icon; any other value uses the normal one.
        if(outlet.getShow_order_indicator().equals("0")) {
            items.add(new Item(getResources().getString(R.string.newOrder), R.drawable.ic_new_order_vec_disabled));
        } else {
            items.add(new Item(getResources().getString(R.string.newOrder), R.drawable.ic_new_order_vec));
        }
        items.add(new Item(getResources().getString(R.string.noOrder), R.drawable.ic_no_order_vec));
        items.add(new Item(getResources().getString(R.string.stockTake), R.drawable.ic_stock_take_vec));

        if (sm.isAtOutlet()) {
            items.add(new Item(getResources().getString(R.string.coolerVerify), R.drawable.ic_cooler_vec));
            items.add(new Item(getResources().getString(R.string.coolerRepair), R.drawable.ic_freezer_repair));
        } else {
            items.add(new Item(getResources().getString(R.string.coolerVerify), R.drawable.ic_no_cooler_vec));
            items.add(new Item(getResources().getString(R.string.coolerRepair), R.drawable.ic_freezer_repair_disabled));
        }

        items.add(new Item(getResources().getString(R.string.coolerHistory), R.drawable.ic_refrigerator_history));
        items.add(new Item(getResources().getString(R.string.callDate), R.drawable.ic_f_call_dates_vec));
        items.add(new Item(getResources().getString(R.string.salesVolume), R.drawable.ic_sales_volume_vec));
        items.add(new Item(getResources().getString(R.string.media), R.drawable.ic_media_vec));
        items.add(new Item(getResources().getString(R.string.orderHistory), R.drawable.ic_order_history_vec));

        // A null link, an empty string or the literal text "null" all count as no LOS link.
        if(sm.getOutletInfo().getLos_link() == null || sm.getOutletInfo().getLos_link().equals("")  || sm.getOutletInfo().getLos_link().equals("null")) {
            items.add(new Item(getResources().getString(R.string.los), R.drawable.ic_no_los));
        } else {
            items.add(new Item(getResources().getString(R.string.los), R.drawable.ic_look_success_vec));
        }

        items.add(new Item(getResources().getString(R.string.turnTime), R.drawable.ic_turn_around_vec));
        items.add(new Item(getResources().getString(R.string.coolerMerger), R.drawable.ic_shop_2));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Filled in onResume rather than onCreateView so the icons pick up session changes after
        // returning from other screens; each resume installs a new adapter.
        populate();
        ItemsAdapter mAdapter = new ItemsAdapter(items, getActivity());
        recyclerView.setAdapter(mAdapter);
        // View's scroll change listener exists only from API 23 (M); older devices use the
        // RecyclerView scroll listener below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView
                    .setOnScrollChangeListener(new RecyclerView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY,
                                                   int oldScrollX, int oldScrollY) {
                            View focus = getActivity().getCurrentFocus();
                            if (focus != null) {
                                focus.clearFocus();
                            }
                        }
                    });
        } else {

            // setOnScrollListener fires on scroll state changes (start, settle, stop) rather than
            // on each position change, and logs every time.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Log.e(TAG, "On Scroll....");
                    View focus = getActivity().getCurrentFocus();
                    if (focus != null) {
                        focus.clearFocus();
                    }
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps a destroyed fragment from clearing the cache when it is not the instance
        // newInstance stored.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Only the first call creates the fragment and stores msg. Later calls, until that instance
     * is destroyed, return that same instance and ignore their msg.
     */
    public static CrmHomeFragment newInstance(String msg) {
        if(instance == null) {
            instance = new CrmHomeFragment();
            Bundle args = new Bundle();
            args.putString("msg", msg);
            instance.setArguments(args);
        }
        return instance;
    }
}
