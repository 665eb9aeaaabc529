/*
 * Builds a returns capture screen with three sections: empty crates, crates and bottles, and
 * pallets. Each section gets one numeric field per ProductReturn loaded from the database by
 * return type id 2, 3 and 4 respectively. Every field is tagged with its product code and
 * pre-filled from the activity's MLP returns map. Each keystroke then writes back to that map
 * through updateReturn, so the map always reflects what is on screen. Next and Cancel only notify
 * the host listener, which reads the map itself. The host must be a ProductsActivity that
 * implements OnMlpReturnsInteractionListener.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.db.ProductReturn;
import za.co.draratia.app.abidirect.utils.TextChangedListener;

public class MlpReturnsFragment extends Fragment implements View.OnClickListener {
    /** The title used to when launching or resuming this fragment. */
    private static final CharSequence FRAGMENT_TITLE = "MLP returns";

    private OnMlpReturnsInteractionListener mListener;

    private ViewGroup mEmptyCratesView;
    private ViewGroup mCratesAndBottlesView;
    private ViewGroup mPalletsView;

    public MlpReturnsFragment() {
        // Required empty public constructor
    }

    public static MlpReturnsFragment newInstance() {
        return new MlpReturnsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mlp_returns, container, false);

        // Unlike the accept button, the cancel button keeps its layout label and only needs the
        // click listener.
        view.findViewById(R.id.cancel_accept_btn_cancel).setOnClickListener(this);

        Button acceptBtn = (Button) view.findViewById(R.id.cancel_accept_btn_accept);
        acceptBtn.setOnClickListener(this);
        acceptBtn.setText("Next");

        mEmptyCratesView = (ViewGroup) view.findViewById(R.id.mlp_returns_ll_empty_crates);
        mCratesAndBottlesView = (ViewGroup) view.findViewById(R.id.mlp_returns_ll_crates_n_bottles);
        mPalletsView = (ViewGroup) view.findViewById(R.id.mlp_returns_ll_pallets);

        // One example object is reused for all three queries, and its type id is overwritten
        // before each call.
        ProductReturn exampleObj = new ProductReturn();
        exampleObj.setProduct_returns_types_id((long) 2);
        List<ProductReturn> emptyCrates = AbiApplication.db.productReturnDAO()
                                                .getAllByReturnType(exampleObj.getProduct_returns_types_id());
        exampleObj.setProduct_returns_types_id((long) 3);
        List<ProductReturn> cratesBottles = AbiApplication.db.productReturnDAO()
                                                    .getAllByReturnType(exampleObj.getProduct_returns_types_id());
        exampleObj.setProduct_returns_types_id((long) 4);
        List<ProductReturn> pallets = AbiApplication.db.productReturnDAO()
                                                .getAllByReturnType(exampleObj.getProduct_returns_types_id());

        // The three loops differ only in their source list and target section, and each field's
        // hint shows the product description.
        for(ProductReturn pr : emptyCrates) {
            EditText et = (EditText) inflater.inflate(R.layout.component_int_text, null, false);
            et.setHint(pr.getDescription());
            // The product code is stored as the tag so updateReturn can find the map key from the
            // field alone.
            et.setTag(pr.getProduct_code());
            // The saved value is set before the text listener is attached, so pre-filling does not
            // call updateReturn and rewrite the same entry.
            if(getReturns().containsKey(pr.getProduct_code())) {
                et.setText(String.valueOf(getReturns().get(pr.getProduct_code())));
            }
            et.addTextChangedListener(new TextChangedListener<EditText>(et) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    updateReturn(s, field);
                }
            });
            mEmptyCratesView.addView(et);
        }

        for(ProductReturn pr : cratesBottles) {
            EditText et = (EditText) inflater.inflate(R.layout.component_int_text, null, false);
            et.setHint(pr.getDescription());
            et.setTag(pr.getProduct_code());
            if(getReturns().containsKey(pr.getProduct_code())) {
                et.setText(String.valueOf(getReturns().get(pr.getProduct_code())));
            }
            et.addTextChangedListener(new TextChangedListener<EditText>(et) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    updateReturn(s, field);
                }
            });
            mCratesAndBottlesView.addView(et);
        }

        for(ProductReturn pr : pallets) {
            EditText et = (EditText) inflater.inflate(R.layout.component_int_text, null, false);
            et.setHint(pr.getDescription());
            et.setTag(pr.getProduct_code());
            if(getReturns().containsKey(pr.getProduct_code())) {
                et.setText(String.valueOf(getReturns().get(pr.getProduct_code())));
            }
            et.addTextChangedListener(new TextChangedListener<EditText>(et) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    updateReturn(s, field);
                }
            });
            mPalletsView.addView(et);
        }

        return view;
    }

    /**
     * Non-digit input and digit strings beyond long range are ignored, and clearing the field
     * removes the entry from the map.
     */
    private void updateReturn(CharSequence s, EditText field) {
        // The tag is read back as a String because it holds the product code set when the field
        // was built, and that code is the map key.
        String productCode = (String) field.getTag();
        // Example: typing "12" stores 12, deleting back to an empty field removes the key, and a
        // value too large for a long leaves the previous entry unchanged.
        if(s.length() == 0) {
            getReturns().remove(productCode);
        } else if(TextUtils.isDigitsOnly(s.toString())) {
            try {
                getReturns().put(productCode, Long.parseLong(s.toString()));
            } catch (NumberFormatException e) {
                // Too large for a long; the previous value is kept.
            }
        }
    }

    private Map<String, Long> getReturns() {
        // The map belongs to the activity, and this fragment only reads, adds and removes entries.
        return ((ProductsActivity) getActivity()).getMlpReturns();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting here makes a host without the interface fail at attach time, with the
            // interface named in the rethrown message.
            mListener = (OnMlpReturnsInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnMlpReturnsInteractionListener");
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
        // The title is set in both onStart and onResume so it is restored whichever of the two
        // runs on return.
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
                // No saving happens on Next because every edit was already written to the
                // activity's map as it was typed.
                mListener.onMlpReturnsComplete();
                break;
            case R.id.cancel_accept_btn_cancel:
                // Cancel leaves the map unchanged here, so any values typed so far stay in it.
                mListener.onMlpReturnsCancel();
                break;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnMlpReturnsInteractionListener {
        void onMlpReturnsComplete();
        void onMlpReturnsCancel();
    }
}
