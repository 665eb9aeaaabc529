package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.CallCycleViewerOutletsDetailedAdapter;
import za.co.draratia.app.abidirect.beans.db.Outlet;

/**
 * A simple {@link Fragment} subclass.
 * Lists the outlets of the call cycle that the selector loaded into the host activity.
 * Activities that contain this fragment must implement the
 * {@link CallCycleViewerFragment.OnCallCycleViewerInteractionListener} interface
 * to handle interaction events.
 * Use the {@link CallCycleViewerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CallCycleViewerFragment extends Fragment implements AdapterView.OnItemClickListener {

    private AbsListView mListView;
    private List<Outlet> mOutlets;
    private OnCallCycleViewerInteractionListener mListener;

    public CallCycleViewerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment CallCycleViewerFragment.
     */
    public static CallCycleViewerFragment newInstance() {
        return new CallCycleViewerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_callcycleviewer, container, false);

        // The list is the host's own outlet list, the one the selector filled, so a tapped
        // position indexes the same list the host enters the outlet from.
        mOutlets = new ArrayList<>();
        if (getActivity() instanceof CallCycleViewSelectorFragment.OnCallCycleViewSelectorInteractionListener) {
            mOutlets = ((CallCycleViewSelectorFragment.OnCallCycleViewSelectorInteractionListener) getActivity()).getOutlets();
        }

        mListView = (AbsListView) view.findViewById(android.R.id.list);
        mListView.setAdapter(new CallCycleViewerOutletsDetailedAdapter(getActivity(), mOutlets));
        mListView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnCallCycleViewerInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCallCycleViewerInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            mListener.onOutletSelected(position);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnCallCycleViewerInteractionListener {
        void onOutletSelected(int position);
    }
}
