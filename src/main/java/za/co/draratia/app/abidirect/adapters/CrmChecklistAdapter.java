/*
 * Lists Checklist entries for the account held by SessionManager, showing each description with an
 * icon that reflects its state. On each bind it queries outlet checklists for that account and
 * checklist id, and any match records a CompleteChecklist row. A second query of the
 * complete-checklist table then picks the icon. One fixed description swaps in a manager-comments
 * icon last.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class CrmChecklistAdapter extends BaseAdapter {

	private Context mContext;
	private List<Checklist> mItems;

	public CrmChecklistAdapter(Context context, List<Checklist> items) {
		this.mContext = context;
		this.mItems = items;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int arg0) {

		return mItems.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = convertView;
		ViewHolder holder;
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.crm_checklist_grid, parent,
					false);
			holder = new ViewHolder();
			holder.form = (TextView) rowView
					.findViewById(R.id.checklists_tv_checklist_name);
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}
		Checklist item = mItems.get(position);
		holder.form.setText(item.getDescription());
		
		// A new SessionManager is created on every bind, and the account it returns keys both
		// queries.
		SessionManager mgr = new SessionManager(mContext);
		OutletChecklist ol = new OutletChecklist();
		ol.setAccount(mgr.getAccount());
		ol.setChecklist_id(item.getId());
		List<OutletChecklist> items = AbiApplication.db.outletChecklistDAO().getAllByAccountAndCHKID(ol.getAccount(), ol.getChecklist_id());
		// The icon set here is overwritten by the completion check below, so this branch matters
		// mainly for the write it makes.
		if (items.size() > 0) {
			holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checklist_complete, 0, 0, 0);

			//record the checklist as complete for this account
			 CompleteChecklist completeChecklist = new CompleteChecklist();
			 completeChecklist.setAccount(mgr.getAccount());
			 completeChecklist.setChecklistId(item.getId());
			 // Called again each time a row with an outlet-checklist match is bound.
			 AbiApplication.db.completeChecklistDAO().addCompleteChecklist(completeChecklist);
		} else {
			holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checklist, 0, 0, 0);
		}

		//check if completed
		CompleteChecklist completeChecklist = new CompleteChecklist();
		completeChecklist.setAccount(mgr.getAccount());
		completeChecklist.setChecklistId(item.getId());
		// Because the write above comes first, any outlet match makes this list non-empty. A
		// completion recorded earlier also gives the complete icon, even when the outlet query
		// finds nothing.
		List<CompleteChecklist> chkItems = AbiApplication.db.completeChecklistDAO().getAllByAccountAndCHKID(ol.getAccount(), completeChecklist.getChecklist_id());
		if(chkItems.size() > 0){
			holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checklist_complete, 0, 0, 0);
		}else{
			holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checklist, 0, 0, 0);
		}

		// This is an exact, case-sensitive match, and the icon it sets replaces whichever state
		// icon was chosen above.
		if(item.getDescription().equals("Manager Coaching Comments")){
			holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_manager_comments, 0, 0, 0);
		}

		return rowView;
	}

	static class ViewHolder {
		TextView form;
	}

}
