/*
 * Renders CoolerRepairHistory items as list rows, caching a ViewHolder in each row's tag. Each
 * bind writes every field through String.format("%s"), so a null value shows as the text "null".
 * The displayed notification number then picks one of three looks: a failure layout with a red
 * asset strip and an exclamation icon, a strip coloured by the item's colour code, or a default
 * strip. Rows alternate white and faded blue by position.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.CoolerRepairHistory;

public class CoolerRepairHistoryListAdapter extends BaseAdapter {

    private Context mContext;
    private List<CoolerRepairHistory> mItems;
    /**
     * Overwritten on every getView with that row's displayed notification text, so it only
     * reflects the most recently bound row.
     */
    private String sapNotificationValue = "";
    private ViewGroup mFailureResaonGroup;
    private ViewGroup mSapNotificationNo;
    private ViewGroup mAssetNo;


    public CoolerRepairHistoryListAdapter(Context context, List<CoolerRepairHistory> items) {
        this.mContext = context;
        this.mItems = items;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // Only new rows run findViewById; recycled rows reuse the holder from their tag.
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.cooler_repair_history_list_item, parent, false);
            holder = new ViewHolder();
            holder.assetNumber = (TextView) view.findViewById(R.id.cooler_repair_history_ls_tv_asset_number);
            holder.coding = (TextView) view.findViewById(R.id.cooler_repair_history_ls_tv_coding);
            holder.employeeNumber = (TextView) view.findViewById(R.id.cooler_repair_history_ls_tv_employee);
            holder.faultDescription = (TextView) view.findViewById(R.id.cooler_repair_history_ls_tv_fault_rescription);
            holder.sapStatus = (TextView) view.findViewById(R.id.cooler_repair_history_ls_tv_sap_status);
            holder.sapNotificationNumber = (TextView) view.findViewById(R.id.cooler_repair_history_ls_tv_sap_notification_number);
            holder.sapResponseDate = (TextView) view.findViewById(R.id.cooler_repair_history_ls_tv_sap_response_date);
            holder.reportDate = (TextView) view.findViewById(R.id.cooler_repair_history_ls_tv_report_date);
            holder.nsfaId = (TextView) view.findViewById(R.id.cooler_repair_history_ls_tv_nfsa_id);
            holder.failureReason = (TextView) view.findViewById(R.id.cooler_repair_history_ls_tv_sap_failure_reason);
            holder.linearFailureReason = (ViewGroup) view.findViewById(R.id.linear_failure_reason);
            holder.linearSapNotificationNumber = (ViewGroup) view.findViewById(R.id.linear_sap_response_date);
            holder.linearAseet = (ViewGroup) view.findViewById(R.id.linear_asset_number);
            holder.exclamationImage = (ImageView) view.findViewById(R.id.img_exclamation);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Even positions are white and odd ones faded blue.
        if (position % 2 == 0) {
            view.setBackgroundColor(mContext.getResources().getColor(
                    android.R.color.white));
        } else {
            view.setBackgroundColor(mContext.getResources().getColor(
                    R.color.faded_blue));
        }

        CoolerRepairHistory item = mItems.get(position);
        // "%s" formats null as "null" instead of throwing, e.g. a missing employee number shows
        // "null".
        holder.employeeNumber.setText(String.format("%s", item.getEmployeeNumber()));
        holder.coding.setText(String.format("%s", item.getCoding()));
        holder.faultDescription.setText(String.format("%s", item.getFaultDescription()));
        holder.assetNumber.setText(String.format("%s", item.getAssetNumber()));
        holder.sapStatus.setText(String.format("%s", item.getSapStatus()));
        holder.sapNotificationNumber.setText(String.format("%s", item.getSapNotificationNumber()));

        // The check below reads back the displayed, formatted text rather than calling the getter
        // again.
        sapNotificationValue = holder.sapNotificationNumber.getText().toString();

        // this notification number marks a repair that SAP could not create
        if(sapNotificationValue.equals("999999999999")){
            // The number is replaced by a message, the failure-reason group is shown, and the
            // group bound to linear_sap_response_date is hidden.
            holder.sapNotificationNumber.setText("Could not create on SAP.");
            holder.linearFailureReason.setVisibility(View.VISIBLE);
            holder.linearSapNotificationNumber.setVisibility(View.GONE);
            holder.linearAseet.setBackgroundColor(mContext.getResources().getColor(R.color.abi_red));
            holder.exclamationImage.setVisibility(View.VISIBLE);

        }else if(item.getColourCode() != null && !item.getColourCode().equals("") && !item.getColourCode().isEmpty() && !item.getColourCode().equals("null")){
            holder.linearFailureReason.setVisibility(View.GONE);
            holder.linearSapNotificationNumber.setVisibility(View.VISIBLE);
            String colour = item.getColourCode();
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for a string it cannot parse.
            holder.linearAseet.setBackgroundColor(Color.parseColor(colour));
            holder.exclamationImage.setVisibility(View.GONE);

        }else{
            // Default look: failure reason hidden, response-date group shown, and the asset strip
            // in asset_desc_background.
            holder.linearFailureReason.setVisibility(View.GONE);
            holder.linearSapNotificationNumber.setVisibility(View.VISIBLE);
            holder.linearAseet.setBackgroundColor(mContext.getResources().getColor(R.color.asset_desc_background));
            holder.exclamationImage.setVisibility(View.GONE);
        }

        // These are set after the branch, so they are filled in every case, including the failure
        // reason when its group is hidden.
        holder.sapResponseDate.setText(String.format("%s", item.getSapResponseDate()));
        holder.reportDate.setText(String.format("%s", item.getReportDate()));
        holder.nsfaId.setText(String.format("%s", item.getNfsaId()));
        holder.failureReason.setText(String.format("%s", item.getFailureReason()));
        return view;
    }

    private static final class ViewHolder {
        TextView coding;
        TextView employeeNumber;
        TextView sapStatus;
        TextView assetNumber;
        TextView faultDescription;
        TextView sapNotificationNumber;
        TextView sapResponseDate;
        TextView failureReason;
        TextView reportDate;
        TextView nsfaId;
        ImageView exclamationImage;

        ViewGroup linearFailureReason;
        ViewGroup linearSapNotificationNumber;
        ViewGroup linearAseet;

    }
}
