/*
 * Lists checklists in a ListView, each as a text row with a checkbox drawable on its left. The
 * drawable is chosen by whether CompleteChecklist rows exist for the session account and that
 * checklist id. Binding also writes to the database: when such rows exist, it logs them as JSON
 * and inserts another CompleteChecklist for the same account and id. Only the row text is wired in
 * ViewHolder.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class FormsListAdapter extends BaseAdapter {
    public static final String ARG_PERSON = "person";

    private List<Checklist> mItems;
    private Context mContext;

    public FormsListAdapter(Context act, List<Checklist> items) {
        this.mItems = items;
        this.mContext = act;
    }

    public int getCount() {
        return mItems.size();
    }

    public Object getItem(int arg0) {
        return mItems.get(arg0);
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        View vi = convertView;
        ViewHolder holder;
        // The holder is created only for a newly inflated view and is reused through the view's
        // tag on later binds.
        if (vi == null) {
            vi = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.crm_forms_list, arg2, false);

            holder = new ViewHolder();
            holder.form = (TextView) vi.findViewById(R.id.forms_tv_form_name);
            vi.setTag(holder);
        }

        holder = (ViewHolder) vi.getTag();
        final Checklist current = mItems.get(position);

        holder.form.setText(current.getDescription());

        SessionManager manager = new SessionManager(mContext);

        OutletChecklist exampleOutlet = new OutletChecklist();
        exampleOutlet.setAccount(manager.getAccount());
        exampleOutlet.setChecklist_id(current.getId());

        //Checking if checklist exists for outlet and show listView selected if exist
        if (AbiApplication.db.completeChecklistDAO().getAllByAccountAndCHKID(exampleOutlet.getAccount(), exampleOutlet.getChecklist_id()).size() > 0) {
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0);
            Log.e(FormsListAdapter.class.getSimpleName(),"Completed checklist: "+new Gson().toJson(AbiApplication.db.completeChecklistDAO().getAllByAccountAndCHKID(exampleOutlet.getAccount(), exampleOutlet.getChecklist_id())));
            CompleteChecklist complete = new CompleteChecklist();
            complete.setAccount(manager.getAccount());
            complete.setChecklistId(current.getId());
            AbiApplication.db.completeChecklistDAO().addCompleteChecklist(complete);
        } else {
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked_box, 0, 0, 0);
        }

        CompleteChecklist exampleComplete = new CompleteChecklist();
        exampleComplete.setAccount(manager.getAccount());
        exampleComplete.setChecklistId(current.getId());

        // This second query runs after any insert above and sets the drawable that the row finally
        // shows, which for a completed checklist is again the checked box.
        if (AbiApplication.db.completeChecklistDAO().getAllByAccountAndCHKID(exampleOutlet.getAccount(), exampleOutlet.getChecklist_id()).size() > 0) {
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0);
        } else {
            holder.form.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked_box, 0, 0, 0);
        }
        return vi;
    }
    static class ViewHolder {

        TextView form;
        Button edit;
        ImageButton delete;
    }
}
