/*
 * Shows a spinner of "NO SALE" reason codes so the user can record why no order was placed. A
 * "Please select..." placeholder sits at position 0, and OK is enabled only when a real code is
 * chosen. Every selection is reported to the host activity, and a reason already held by
 * ProductsActivity is selected again when the view is rebuilt. OK and Cancel are forwarded to the
 * host through OnNoOrderInteractionListener.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must
 * implement the {@link NoOrderFragment.OnNoOrderInteractionListener} interface
 * to handle interaction events.
 * Use the {@link NoOrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NoOrderFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private static final String FRAGMENT_TITLE = "No Order";
    /**
     * Description used to query the reason codes from the database.
     */
    private static final String REASON_CODE_NO_SALE = "NO SALE";

    private Spinner mReasons = null;
    private Button mOkButton = null;
    private List<ReasonCode> mReasonCodes;

    private OnNoOrderInteractionListener mListener = null;

    public NoOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment NoOrderFragment.
     */
    public static NoOrderFragment newInstance() {
        return new NoOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_no_order, container, false);

        mReasons = (Spinner) rootView.findViewById(R.id.no_order_spn_reasons);

        ReasonCode exampleObj = new ReasonCode();
        exampleObj.setDescription(REASON_CODE_NO_SALE);

        mReasonCodes = AbiApplication.db.reasonCodeDAO().getByDescription(exampleObj.getDescription());
        // The placeholder at index 0 shifts the real codes to positions 1 and up, which is why
        // onItemSelected treats position 0 as no choice.
        mReasonCodes.add(0, new ReasonCode(0L, "", "", "Please select..."));
        mReasons.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, mReasonCodes));

        mReasons.setOnItemSelectedListener(this);
        mOkButton = (Button) rootView.findViewById(R.id.no_order_btn_ok);
        mOkButton.setOnClickListener(this);
        mOkButton.setEnabled(false);

        rootView.findViewById(R.id.no_order_btn_cancel).setOnClickListener(this);

        ReasonCode code = ((ProductsActivity) getActivity()).getNoOrderReason();

        if (code != null) {
            // indexOf returns -1 when the saved code is not in the list. Together with position 0
            // for the placeholder, this is why only a positive index is restored.
            int selection = mReasonCodes.indexOf(code);

            if (selection > 0) {
                mReasons.setSelection(selection);
            }
        }

        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // OK is enabled only for a real reason; the placeholder at position 0 disables it.
        if (position > 0) {
            mOkButton.setEnabled(true);
        } else {
            mOkButton.setEnabled(false);
        }

        // The host is told about every selection, including the placeholder at position 0.
        mListener.onNoOrderReasonSelected(mReasonCodes.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        mOkButton.setEnabled(false);
    }

    /**
     * OK and Cancel only notify the host; the host decides what happens next.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_order_btn_ok:
                if (mListener != null) mListener.onNoOrderComplete();
                break;
            case R.id.no_order_btn_cancel:
                if (mListener != null) mListener.onNoOrderCancel();
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the listener; otherwise attaching fails with a
            // ClassCastException that names the activity.
            mListener = (OnNoOrderInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnNoOrderInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(FRAGMENT_TITLE);
    }

    /**
     * Callbacks for a selection change, for confirming with OK and for Cancel.
     */
    public interface OnNoOrderInteractionListener {
        void onNoOrderReasonSelected(ReasonCode code);
        void onNoOrderComplete();
        void onNoOrderCancel();
    }

}
