/*
 * Displays the current outlet's name and three lists of strings (orders, ullages and fbrs) as
 * read-only text. The lists arrive in the argument Bundle under the ARG_* keys, through
 * newInstance, and are read in onCreate. Each list is joined one entry per line in onCreateView.
 * The outlet name comes from SessionManager, not from the arguments.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must
 * implement the {@link OrderHistoryDetailsFragment.OrderHistoryDetailsInteractionListener} interface
 * to handle interaction events.
 * Use the {@link OrderHistoryDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderHistoryDetailsFragment extends Fragment {
    /**
     * Bundle key for the string list shown in the orders text view.
     */
    public static final String ARG_ORDERS = "orders";
    public static final String ARG_ULLAGES = "ullages";
    public static final String ARG_FBRS = "fbrs";

    private ArrayList<String> mOrders;
    private ArrayList<String> mUllages;
    private ArrayList<String> mFbrs;

    private OrderHistoryDetailsInteractionListener mListener;

    public OrderHistoryDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment OrderHistoryDetailsFragment.
     */
    public static OrderHistoryDetailsFragment newInstance(Bundle data) {
        // The caller's Bundle is stored as the arguments as it is, so it must already hold the
        // lists under ARG_ORDERS, ARG_ULLAGES and ARG_FBRS.
        OrderHistoryDetailsFragment fragment = new OrderHistoryDetailsFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lists are only read when arguments exist; the loops in onCreateView iterate over
        // them directly.
        if (getArguments() != null) {
            mOrders = getArguments().getStringArrayList(ARG_ORDERS);
            mUllages = getArguments().getStringArrayList(ARG_ULLAGES);
            mFbrs = getArguments().getStringArrayList(ARG_FBRS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_history_details, container, false);

        TextView shopNameView = (TextView) view.findViewById(R.id.order_history_details_tv_shop);
        SessionManager manager = new SessionManager(getActivity());
        shopNameView.setText(manager.getOutletInfo().getDescription());

        TextView ordersView = (TextView) view.findViewById(R.id.order_history_details_tv_orders);
        // Each entry is followed by a newline, and trim then removes the trailing one. For
        // example, ["a", "b"] gives "a\nb", and an empty list gives "".
        StringBuilder ordersSb = new StringBuilder();

        for (String s : mOrders) {
            ordersSb.append(s).append("\n");
        }

        ordersView.setText(ordersSb.toString().trim());

        TextView ullagesView = (TextView) view.findViewById(R.id.order_history_details_tv_ullages);
        StringBuilder ullagesSb = new StringBuilder();

        for (String s : mUllages) {
            ullagesSb.append(s).append("\n");
        }

        ullagesView.setText(ullagesSb.toString().trim());


        TextView fbrsView = (TextView) view.findViewById(R.id.order_history_details_tv_fbrs);
        StringBuilder fbrsSb = new StringBuilder();

        for (String s : mFbrs) {
            fbrsSb.append(s).append("\n");
        }

        fbrsView.setText(fbrsSb.toString().trim());

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the listener; otherwise attaching fails with a
            // ClassCastException that names the activity.
            mListener = (OrderHistoryDetailsInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OrderHistoryDetailsInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Marker interface with no methods; onAttach requires the host to implement it.
     */
    public interface OrderHistoryDetailsInteractionListener {

    }

}
