/*
 * Shows a fixed set of five entries in a two-column grid, each made of a string-resource label and
 * a vector icon, handed to ItemsAdapter. onCreateView fills the item list first and then builds
 * the adapter from it.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.ItemsAdapter;
import za.co.draratia.app.abidirect.beans.Item;

public class CrmOtherFragment extends Fragment{

    private RecyclerView recyclerView;
    private List<Item> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crm_other,container,false);
        // Must run before the adapter is built below, because items is null until populate assigns
        // it.
        populate();

        // The 2 is the column count, so the five items fill two full rows and half of a third.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        ItemsAdapter adapter = new ItemsAdapter(items,getActivity());
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Creates a new list on each call and reads labels through getResources, so it needs the
     * fragment to be attached.
     */
    private void populate() {
        items = new ArrayList<>();
        items.add(new Item(getResources().getString(R.string.actionPoint),R.drawable.ic_action_point_vec));
        items.add(new Item(getResources().getString(R.string.credit),R.drawable.ic_credit_data_vec));
        items.add(new Item(getResources().getString(R.string.redScore),R.drawable.ic__red_score_vec));
        items.add(new Item(getResources().getString(R.string.pda),R.drawable.ic_pda_vec));
        items.add(new Item(getResources().getString(R.string.lsm),R.drawable.ic_lsm_vec));
    }

    /**
     * Creates a new fragment on each call, with text supplied as an argument.
     */
    public static CrmOtherFragment newInstance(String text) {
        CrmOtherFragment fragment = new CrmOtherFragment();
        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putString("msg", text);
        fragment.setArguments(args);
        return fragment;
    }

}
