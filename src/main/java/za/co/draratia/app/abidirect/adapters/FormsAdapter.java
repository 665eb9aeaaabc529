/*
 * Shows each Checklist as a card in a RecyclerView with an icon that reflects its state for the
 * account held by SessionManager. A checklist that already has OutletChecklist rows for that
 * account shows a checked icon. Otherwise a compulsory flag of "1" shows the compulsory icon, and
 * any other value shows a plain circle. Tapping a card stores the checklist id in the static
 * Globals.CHECKLIST_ID and opens ChecklistContactActivity with an intent that carries no extras.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ChecklistContactActivity;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class FormsAdapter extends RecyclerView.Adapter<FormsAdapter.holder> {

    List<Checklist> checklistList;
    Context mContext;
    String TAG = "FormsAdapter";

    public FormsAdapter(List<Checklist> checklistList, Context context) {
        this.checklistList = checklistList;
        mContext = context;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_forms, null);
        return new holder(layout);
    }

    @Override
    public void onBindViewHolder(holder holder1, int i) {
        final Checklist checklist = checklistList.get(i);
        holder1.formName.setText(checklist.getDescription());

        // A new SessionManager is built on every bind to read the current account.
        SessionManager manager = new SessionManager(mContext);

        OutletChecklist exampleOutlet = new OutletChecklist();
        exampleOutlet.setAccount(manager.getAccount());
        exampleOutlet.setChecklist_id(checklist.getId());

        Drawable formImage;

        CompleteChecklist exampleComplete = new CompleteChecklist();
        exampleComplete.setAccount(manager.getAccount());
        exampleComplete.setChecklistId(checklist.getId());

        // The database is queried on each bind. The checked icon wins even when the checklist is
        // also compulsory.
        if (AbiApplication.db.outletChecklistDAO().getAllByAccountAndCHKID(exampleOutlet.getAccount(), exampleOutlet.getChecklist_id()).size() > 0) {
            formImage = mContext.getResources().getDrawable(R.drawable.ic_checked_vec);

        } else if (checklist.getCompulsory().equalsIgnoreCase("1")) {
            formImage = mContext.getResources().getDrawable(R.drawable.ic_compulsory);
        } else {
            formImage = mContext.getResources().getDrawable(R.drawable.ic_circle_vec);
        }

        holder1.formImage.setImageDrawable(formImage);
        holder1.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id reaches the next screen only through this static field, since the intent
                // carries no extras.
                Globals.CHECKLIST_ID = checklist.getId();
                Intent forms = new Intent(mContext.getApplicationContext(), ChecklistContactActivity.class);
                mContext.startActivity(forms);
            }
        });
    }

    @Override
    public int getItemCount() {
        return checklistList.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView formName;
        ImageView formImage;
        CardView containerView;

        public holder(View itemView) {
            super(itemView);
            formName = (TextView) itemView.findViewById(R.id.name);
            formImage = (ImageView) itemView.findViewById(R.id.image);
            containerView = (CardView) itemView.findViewById(R.id.containerCard);
        }
    }
}
