package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;

/**
 * One editable row per captured ullage line: the product, its quantity, its reason and a remove
 * button. Quantity and reason edits are written back into the holder. Remove hands the row's
 * position to the callback, which removes the line from the caller's list.
 */
public class UllagesListAdapter extends BaseAdapter {

    /**
     * Told which position the user removed; the implementer removes it from its list.
     */
    public interface OnItemDeletedCallback {
        void onItemDeleted(int position);
    }

    private Context mContext;
    private List<UllageHolder> mItems;
    private List<ReasonCode> mReasons;
    private OnItemDeletedCallback mCallback;

    public UllagesListAdapter(Context ctx, List<UllageHolder> items, List<ReasonCode> reasons,
                              OnItemDeletedCallback callback) {
        this.mContext = ctx;
        this.mItems = items;
        this.mReasons = reasons;
        this.mCallback = callback;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.ullages_list_item, parent, false);
            holder = new ViewHolder();
            holder.description = (TextView) view.findViewById(R.id.ullage_ls_description);
            holder.quantity = (EditText) view.findViewById(R.id.ullage_ls_quantity);
            holder.removeBtn = (Button) view.findViewById(R.id.ullage_ls_remove_btn);
            holder.reason = (Spinner) view.findViewById(R.id.ullage_ls_sp_ullage);
            holder.reason.setAdapter(new ArrayAdapter<ReasonCode>(mContext,
                    android.R.layout.simple_spinner_dropdown_item, mReasons));

            // The listeners find their line through holder.position, so a recycled row writes to
            // the line it shows now.
            holder.quantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty or non-digit text leaves the last stored quantity unchanged.
                    if (holder.position < mItems.size() && s.length() > 0
                            && TextUtils.isDigitsOnly(s.toString())) {
                        try {
                            mItems.get(holder.position).setQuantity(Integer.parseInt(s.toString()));
                        } catch (NumberFormatException e) {
                            // Too large for an int; the last stored quantity is kept.
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            holder.reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> father, View selected, int pos, long id) {
                    if (holder.position < mItems.size()) {
                        UllageHolder line = mItems.get(holder.position);
                        line.setSelection(pos);
                        line.setReasonCode(mReasons.get(pos).getReason_code());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> father) {
                }
            });
            holder.removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onItemDeleted(holder.position);
                    }
                    notifyDataSetChanged();
                }
            });
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The position is set before the values, so the listeners fired by setText and
        // setSelection write this line's own values back into it.
        holder.position = position;
        UllageHolder line = mItems.get(position);
        holder.description.setText(line.getQuantifiable().getDescription());
        holder.quantity.setText(String.valueOf(line.getQuantity()));
        holder.reason.setSelection(line.getSelection());
        return view;
    }

    private static class ViewHolder {
        int position;
        TextView description;
        EditText quantity;
        Spinner reason;
        Button removeBtn;
    }
}
