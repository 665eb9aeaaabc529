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
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class LayerConfigFragment extends Fragment implements View.OnClickListener {
    /** The title used to when launching or resuming this fragment. */
    private static final CharSequence FRAGMENT_TITLE = "Layer Configuration";

    private OnLayerConfigInteractionListener mListener;

    private ViewGroup mContainer;
    private View mHeader;

    public LayerConfigFragment() {
        // Required empty public constructor
    }

    public static LayerConfigFragment newInstance() {
        return new LayerConfigFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_layer_config, container, false);

        Button accept = (Button) view.findViewById(R.id.cancel_accept_btn_accept);
        accept.setText("NEXT");
        accept.setOnClickListener(this);

        //
        // Check if any quantifiable is already exactly divisible by the item_layer, if so then remove it from the filtered list
        //
        for (int i = getActivityX().getFiltered().size() - 1; i >= 0; i--) {
            // Walking the list backwards keeps the indexes of unvisited items valid after
            // remove(i). Every filtered holder must wrap a ProductLayer with a nonzero layer
            // count, or the modulo throws ArithmeticException.
            QuantifiableHolder holder = getActivityX().getFiltered().get(i);
            if (holder.getQuantity() % ((ProductLayer) holder.getQuantifiable()).getLayers() == 0) {
                // This removes from the activity's shared filtered list, so createList and
                // checkLayers only see the remaining items. A quantity of 0 is divisible and is
                // dropped here too.
                getActivityX().getFiltered().remove(i);
            }
        }

        //
        // Inflate and add header
        //
        mContainer = (ViewGroup) view.findViewById(R.id.layer_config_ll_container);
        // The header is inflated without a parent so createList can re-add it after
        // removeAllViews.
        mHeader = inflater.inflate(R.layout.component_layer_config_header, null, false);
        mContainer.addView(mHeader);

        //
        // Check if any products were imported from previous data capture
        // if so check if they were created with popup rounding. if respective
        // products were created with popup rounding then flag them so the
        // user cannot change them
        //
        int filteredCount = getActivityX().getFiltered().size();
        // This object is reused across iterations only to carry product code and account into the
        // DAO query.
        MaterialAccountLayer exampleObj = new MaterialAccountLayer();
        for(int pos = 0; pos < filteredCount; pos++) {
            QuantifiableHolder holder = getActivityX().getFiltered().get(pos);
            ProductLayer layer = (ProductLayer)holder.getQuantifiable();
            exampleObj.setProduct_code(layer.getProduct_code());
            exampleObj.setAccount(getActivityX().getOutlet().getAccount());
            // Any stored row for this product and outlet account marks the product as popup
            // rounded. Its quantity is then adjusted and locked.
            MaterialAccountLayer current = AbiApplication.db.materialAccountLayerDAO()
                    .getByProductCodeAndAccount(exampleObj.getProduct_code(), exampleObj.getAccount());

            if(current != null) {
                int qty = holder.getQuantity();
                //
                // This will most likely happen when a product is supplied in cases only
                //
                if (qty < layer.getLayers()) {
                    // A quantity below one layer is raised to exactly one layer.
                    holder.setQuantity((int) layer.getLayers()); //TODO: Ask if this is the best option
                } else {
                    //
                    // Perhaps a calculation will need to be done to determine if the value given was above or below the threashold
                    // Like always try to increase by layer until threshold if breached then decrease by layer.
                    //
                    holder.setQuantity( qty % layer.getLayers() >= layer.getLayers() / 2 ?
                                                    Utils.ceilQty(qty, (int) layer.getLayers()) :
                                                    Utils.floorQty(qty, (int) layer.getLayers()) );
                }
                // createList shows holders that are not editable as read-only.
                holder.setEditable(false);
            }

        }

        // The list is built only after the rounding above, so the fields show the adjusted
        // quantities.
        createList();

        return view;
    }

    /**
    *   Creates list of items to be layered
     */
    private void createList() {
        // Clearing and re-adding the header lets this run again without duplicating rows.
        mContainer.removeAllViews();
        mContainer.addView(mHeader);

        for (int position = 0; position < getActivityX().getFiltered().size(); position++) {
            final QuantifiableHolder holder = getActivityX().getFiltered().get(position);

            View view = getActivity().getLayoutInflater().inflate(R.layout.config_layer_list_item, null, false);

            TextView descr = (TextView) view.findViewById(R.id.quantifiable_ls_description);
            descr.setText(holder.getQuantifiable().getDescription());

            EditText qty = (EditText) view.findViewById(R.id.quantifiable_ls_quantity);
            qty.setText(String.valueOf(holder.getQuantity()));
            qty.addTextChangedListener(new TextChangedListener<EditText>(qty) {
                @Override
                public void onTextChanged(CharSequence s, EditText field) {
                    // Empty or non-digit input is ignored, and clearing the field keeps the last
                    // quantity in the holder. A digit string beyond int range is ignored as well.
                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                        try {
                            int value = Integer.parseInt(s.toString());
                            holder.setQuantity(value);
                        } catch (NumberFormatException e) {
                            // Keep the last valid quantity.
                        }
                    }
                }
            });

            TextView layer = (TextView) view.findViewById(R.id.adjust_layer_tv_updown);
            if(holder.isEditable()) {
                // These hints are computed once when the row is built and do not follow later
                // edits.
                int low = Utils.floorQty(holder.getQuantity(), (int)((ProductLayer)holder.getQuantifiable()).getLayers());
                int high = Utils.ceilQty(holder.getQuantity(), (int)((ProductLayer)holder.getQuantifiable()).getLayers());
                layer.setText(String.format("Layer down:%d, up:%d", low, high));
            } else {
                // Disabling the field and removing focusability keeps the rounded quantity fixed.
                layer.setText("This product was forced with layer rounding");
                qty.setEnabled(false);
                qty.setFocusableInTouchMode(false);
                qty.setFocusable(false);
            }

            mContainer.addView(view);
        }
    }

    private ProductsActivity getActivityX() {
        // This assumes the host is a ProductsActivity. getActivity() is null before attach and
        // after detach.
        return (ProductsActivity) getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnLayerConfigInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnLayerConfigInteractionListener");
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
                checkLayers();
                break;
            case R.id.cancel_accept_btn_cancel:
                mListener.onLayerConfigCancel();
                break;
        }
    }

    /**
     * Check layer configuration.
     */
    private void checkLayers() {
        // Quantities are written back to the main orderables list. indexOf matches holders by
        // equals, and holders that are not found are skipped.
        List<QuantifiableHolder> filtered = getActivityX().getFiltered();
        long group = 0;

        for (QuantifiableHolder holder : filtered) {
            ProductLayer layer = (ProductLayer) holder.getQuantifiable();
            // Get original position from main orderables list
            int index = getActivityX().getOrderables().indexOf(holder);
            if(index >= 0) {
                getActivityX().getOrderables().get(index).setQuantity(holder.getQuantity());
                // The group id of the last matched holder wins. If nothing matches, the group
                // stays 0.
                group = layer.getGroup();
            }
        }

        // Group mode is switched on by LayerConfigGroupFragment.onEditItem before this screen is
        // shown.
        if(getActivityX().isGroup()) {
            getActivityX().setGroupId(group);
        }

        mListener.onLayerConfigComplete();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnLayerConfigInteractionListener {
        void onLayerConfigComplete();
        void onLayerConfigCancel();
    }
}
