package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.Globals;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProductsDashboardFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class ProductsDashboardFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_NO_ORDER = "no_order";

    private static final String FRAGMENT_TITLE = "Products Menu";

    private OnProductsDashboardInteractionListener mListener;

    /**
     * Sets no arguments; the fragment needs none.
     */
    public static ProductsDashboardFragment newInstance() {
        return new ProductsDashboardFragment();
    }

    public ProductsDashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_products_dashboard, container, false);

        // set click listener for button to create a new order
        rootView.findViewById(R.id.products_dashboard_new_order).setOnClickListener(this);

        // set click listener for button to reason for no order
        rootView.findViewById(R.id.products_dashboard_no_order).setOnClickListener(this);

        return rootView;
    }

    /**
     * Forwards a caller-built bundle through the same listener path the buttons use. It is ignored
     * while detached.
     */
    public void onButtonPressed(Bundle data) {
        if (mListener != null) {
            mListener.onOrderOptionSelected(data);
        }
    }

    /**
     * The host activity must implement OnProductsDashboardInteractionListener. Attaching to any
     * other activity fails at once with a message naming it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnProductsDashboardInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnProductsDashboardInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a click arriving after detach is dropped instead of reaching a detached
        // activity. The null checks in onClick rely on this.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.products_dashboard_new_order:

                // create bundle object with the new order option code
                Bundle data = new Bundle();
                // The host tells the two buttons apart only by the "order_option" value. These
                // codes must match what the listener expects.
                data.putInt("order_option", Globals.OPERATION_NEW_ORDER);

                if (mListener != null) {    // notify parent activity
                    mListener.onOrderOptionSelected(data);
                }
                break;
            case R.id.products_dashboard_no_order:

                // create data object with the no order option code
                data = new Bundle();
                data.putInt("order_option", Globals.OPERATION_NO_ORDER);
                if (mListener != null) {    // notify parent activity
                    mListener.onOrderOptionSelected(data);
                }
                break;
        }
    }

    /**
     * Set on both start and resume, so the title is restored each time the fragment is shown
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // display fragment title in the action bar
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();

        // display fragment title in the action bar
        getActivity().setTitle(FRAGMENT_TITLE);
    }


    public interface OnProductsDashboardInteractionListener {

        /**
         * Action taken when a user selects one of the buttons from the dashboard
         * @param data Bundle object containing any data to be passed to the next activity
         */
        public void onOrderOptionSelected(Bundle data);
    }

}
