/*
 * Shows CoolerCoding entries as a RecyclerView of checkboxes and keeps the checked ids in a set,
 * so the checked state survives view recycling. Each bind restores its box from that set, and each
 * toggle updates the set and is reported to the OnItemCheck callback with the coding id and new
 * state.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.CoolerCoding;

public class CoolerCodingAdapter extends RecyclerView.Adapter<CoolerCodingAdapter.holder> {
    public class holder extends RecyclerView.ViewHolder {

        CheckBox name;

        public holder(View itemView) {
            super(itemView);
            name = (CheckBox) itemView.findViewById(R.id.repair_checkbox);

        }
    }

    private List<CoolerCoding> items;
    /**
     * Checked state lives here, keyed by coding id, rather than in the views; being a Set, it
     * holds each id at most once.
     */
    private Set<Long> checkedIds = new HashSet<Long>();
    private Context context;
    OnItemCheck onItemCheck;

    public CoolerCodingAdapter(Context ctx, List<CoolerCoding> items, OnItemCheck onItemCheck) {
        this.items = items;
        this.context = ctx;
        this.onItemCheck = onItemCheck;
    }

    @Override
    public void onBindViewHolder(holder holder, int position) {
        final CoolerCoding coding = items.get(position);
        holder.name.setText(coding.getDescription());
        // The old listener is removed first so that setChecked on a recycled box does not fire the
        // previous row's listener and change another coding's entry or send it a callback.
        holder.name.setOnCheckedChangeListener(null);
        holder.name.setChecked(checkedIds.contains(coding.getId()));
        holder.name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    checkedIds.add(coding.getId());
                } else {
                    checkedIds.remove(coding.getId());
                }
                onItemCheck.onCheck(coding.getId(), isChecked);

            }
        });
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cooler_repair_chkbx_item, null);

        return new holder(layout);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called after the checked-id set has been updated for the toggle.
     */
    public interface OnItemCheck {
        void onCheck(long id, boolean checked);
    }
}
