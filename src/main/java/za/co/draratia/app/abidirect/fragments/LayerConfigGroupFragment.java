/*
 * Shows the host activity's filtered list of layer products in a list with a header row, and
 * offers three ways out: skip, cancel, or pick one row to edit its whole group. Picking a row
 * rebuilds the activity's shared filtered list in place so it holds every orderable in the picked
 * product's group. It then sets the activity's group flag before telling the host to move on. The
 * host must be a ProductsActivity that also implements OnLayerConfigGroupInteractionListener,
 * since the fragment casts to both.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.adapters.LayerConfigGroupListAdapter;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;

public class LayerConfigGroupFragment extends Fragment implements View.OnClickListener,
        LayerConfigGroupListAdapter.OnItemEditListener {
    /** The title used to when launching or resuming this fragment. */
    private static final CharSequence FRAGMENT_TITLE = "Group Layer Configuration";

    private OnLayerConfigGroupInteractionListener mListener;

    private ListView mListView;

    public LayerConfigGroupFragment() {
        // Required empty public constructor
    }

    public static LayerConfigGroupFragment newInstance() {
        return new LayerConfigGroupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_layer_config_group, container, false);

        // The list is looked up by the platform id android.R.id.list, so the layout must give its
        // ListView that id.
        mListView = (ListView) view.findViewById(android.R.id.list);

        Button skipBtn = (Button) view.findViewById(R.id.cancel_accept_btn_accept);
        // The shared accept button is relabelled here and its click goes to onLayerConfigGroupSkip
        // rather than to an accept action.
        skipBtn.setText("SKIP");
        skipBtn.setOnClickListener(this);

        //
        // Inflate and add header
        //
        View header = inflater.inflate(R.layout.component_layer_config_group_header, null, false);
        // The header is added before setAdapter so it sits above the adapter's rows.
        mListView.addHeaderView(header);

        // The adapter gets the activity's own filtered list, and this fragment receives its row
        // edits through onEditItem.
        LayerConfigGroupListAdapter adapter = new LayerConfigGroupListAdapter(getFiltered(), getActivity());
        adapter.setOnEditItemListener(this);
        mListView.setAdapter(adapter);

        return view;
    }

    private List<QuantifiableHolder> getFiltered() {
        return ((ProductsActivity) getActivity()).getFiltered();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnLayerConfigGroupInteractionListener) activity;
        } catch (ClassCastException e) {
            // The rethrown exception names the interface the host activity is missing, so a wrong
            // host fails at attach time rather than on the first click.
            throw new ClassCastException(activity.toString()
                    + " must implement OnLayerConfigGroupInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity once detached.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set in both onStart and onResume so it is restored whichever of the two the
        // lifecycle runs on return.
        this.getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_accept_btn_accept:
                mListener.onLayerConfigGroupSkip();
                break;
            case R.id.cancel_accept_btn_cancel:
                mListener.onLayerConfigGroupCancel();
                break;
        }
    }

    @Override
    public void onEditItem(int position) {
        // The holder is read before the clear because clearing empties the very list it comes
        // from.
        QuantifiableHolder holder = getFiltered().get(position);
        // The same list object is cleared and refilled rather than replaced, so the activity and
        // anything else holding it see the new contents.
        getFiltered().clear();

        // Every orderable must hold a ProductLayer, or the cast in the loop below throws.
        long group = ((ProductLayer) holder.getQuantifiable()).getGroup();

        // Example: if the orderables have groups 1, 2 and 1 and the picked product is in group 1,
        // the filtered list ends up with the first and third orderables in their original order.
        for(QuantifiableHolder h : ((ProductsActivity) getActivity()).getOrderables()) {
            ProductLayer layer = (ProductLayer) h.getQuantifiable();
            if(layer.getGroup() == group) {
                getFiltered().add(h);
            }
        }

        ((ProductsActivity) getActivity()).setGroup(true);

        // The listener is called last, so the host already sees the rebuilt list and the group
        // flag when it reacts.
        mListener.onLayerConfigGroupEdit();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnLayerConfigGroupInteractionListener {
        void onLayerConfigGroupSkip();
        void onLayerConfigGroupCancel();
        void onLayerConfigGroupEdit();
    }
}
