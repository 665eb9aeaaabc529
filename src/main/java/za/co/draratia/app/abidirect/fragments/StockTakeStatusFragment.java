/*
 * Shows the outcome of a stock take: the outlet account and description supplied by the host, plus
 * a status message passed through newInstance, on a red background when flagged as an error. The
 * finish button hands control back to the host through onStockStatusFinish. Each time the view is
 * created with a non-null outlet, the stock-take module is recorded as complete for that account.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.utils.Utils;

public class StockTakeStatusFragment extends Fragment implements View.OnClickListener
{

    private static final String ARG_STATUS_MESSAGE = "status_message";
    private static final String ARG_IS_ERROR = "is_error";

    public static final String ARG_STATUS = "status";
    private String mStatusMessage;
    private boolean mIsError;

    private OnStockTakeStatusListener mListener;

    /**
     * Values go into the arguments bundle rather than fields so the framework restores them if the
     * fragment is recreated; onCreate reads them back.
     */
    public static StockTakeStatusFragment newInstance(String message, boolean isError)
    {
        StockTakeStatusFragment fragment = new StockTakeStatusFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS_MESSAGE, message);
        args.putBoolean(ARG_IS_ERROR, isError);
        fragment.setArguments(args);
        return fragment;
    }

    public StockTakeStatusFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments the message stays null and the error flag false, so the status shows
        // empty on the default background.
        if (getArguments() != null)
        {
            mStatusMessage = getArguments().getString(ARG_STATUS_MESSAGE);
            mIsError = getArguments().getBoolean(ARG_IS_ERROR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_stock_take_status, container, false);
        view.findViewById(R.id.stock_take_status_btn_finish).setOnClickListener(this);
        TextView accountView = (TextView) view.findViewById(R.id.stock_take_status_tv_account);
        TextView descrView = (TextView) view.findViewById(R.id.stock_take_status_tv_description);
        // A null outlet leaves the account and description views unchanged and skips the
        // completion save below.
        Outlet outlet = mListener.getOutlet();
        if (outlet != null)
        {
            accountView.setText(String.valueOf(outlet.getAccount()));
            descrView.setText(outlet.getDescription());
        }
        TextView statusView = (TextView) view.findViewById(R.id.stock_take_status_tv_message);
        statusView.setText(mStatusMessage);
        // Only errors change the background; a success message keeps the layout's default.
        if(mIsError) statusView.setBackgroundColor(getResources().getColor(R.color.abi_red));

        // Because this runs in onCreateView, the completion save repeats whenever the view is
        // rebuilt, such as after returning to this screen.
        if (outlet != null)
        {
            Utils.saveCompleteModule(outlet.getAccount(),getResources().getString(R.string.stockTake), getActivity());
        }

        return view;
    }

    public interface OnStockTakeStatusListener
    {
        Outlet getOutlet();

        void onStockStatusFinish();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            mListener = (OnStockTakeStatusListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnStockTakeStatusListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v)
    {
        // Only the finish button is routed to the listener; clicks from any other view are
        // ignored.
        switch (v.getId())
        {
        case R.id.stock_take_status_btn_finish:
            mListener.onStockStatusFinish();
            break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Stock Take Status");
    }
}
