/*
 * Shows a list of Pda rows as RecyclerView cards. The view asks getItemCount for the number of
 * rows, onCreateViewHolder inflates a card and caches its two text views in a holder, and
 * onBindViewHolder fills a recycled holder for one position. A row whose PDA code equals the
 * placeholder text is shown as a message and not as a promotion.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Pda;

/**
 * One card per PDA promotion of the outlet: the PDA code, then its mechanics, product, pack, RRP,
 * promotion period, manager, name, discount and deal period. The "No PDAs for this outlet"
 * placeholder row shows only its text.
 */
public class pdaDataAdapter extends RecyclerView.Adapter<pdaDataAdapter.holder> {
    /**
     * Looks up the code and details views once per inflated card, so each rebind skips
     * findViewById.
     */
    public class holder extends RecyclerView.ViewHolder {

        TextView code;
        TextView details;

        public holder(View itemView) {
            super(itemView);
            code = (TextView) itemView.findViewById(R.id.pda_data_tv_code);
            details = (TextView) itemView.findViewById(R.id.pda_data_tv_details);
        }
    }

    /**
     * Sentinel code: any Pda whose code is exactly this text is shown with no details.
     */
    private static final String NO_PDAS = "No PDAs for this outlet";

    private List<Pda> items;

    public pdaDataAdapter(List<Pda> items, Context ctx) {
        this.items = items;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout parameters.
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pda_data_item, parent, false);
        return new holder(layout);
    }

    @Override
    public void onBindViewHolder(holder holder, int position) {
        Pda pda = items.get(position);
        holder.code.setText(pda.getPdaCode());
        // Because equals is called on the constant, a null PDA code takes the detail branch
        // instead of throwing.
        if (NO_PDAS.equals(pda.getPdaCode())) {
            // Holders are recycled, so both branches set visibility and text. Otherwise a reused
            // card could keep a hidden details view or a previous promotion's text.
            holder.details.setVisibility(View.GONE);
            holder.details.setText("");
        } else {
            holder.details.setVisibility(View.VISIBLE);
            holder.details.setText("MECHANICS: " + pda.getMechanics()
                    + "\nPRODUCT: " + pda.getProduct()
                    + "\nPACK: " + pda.getPack()
                    + "\nRRP: " + pda.getRrp()
                    + "\nPROMO PERIOD: " + pda.getStartDate() + " to " + pda.getEndDate()
                    + "\nPROMO MANAGER: " + pda.getNam()
                    + "\nPROMO NAME: " + pda.getCustomer()
                    + "\nPROMO DISCOUNT: " + pda.getPromoDiscount()
                    + "\nDEAL PERIOD: " + pda.getDealStartDate() + " to " + pda.getDealEndDate());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
