/*
 * Builds a screen with two lists: forms, assembled from local database checklists tied to the
 * session account, and a fixed list of four extra destinations. populteForms first clears the
 * session checklist table, then reads priority, forced and generic checklists in that order. It
 * writes a session row for each checklist it shows and skips any checklist id already written, so
 * a checklist found in several sources appears once, in its first source's position. Tapping a
 * form looks up its id by description, stores it in Globals.CHECKLIST_ID and opens the checklist
 * contact screen. Tapping Media with no stored media offers a retry that runs RefreshTask, which
 * fetches media records from the server and replaces the media table.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ChecklistContactActivity;
import za.co.draratia.app.abidirect.activities.FutureCallDatesActivity;
import za.co.draratia.app.abidirect.activities.MediaActivity;
import za.co.draratia.app.abidirect.activities.OrderHistoryActivity;
import za.co.draratia.app.abidirect.activities.TurnAroundTimeActivity;
import za.co.draratia.app.abidirect.adapters.FormsListAdapter;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.PriorityChecklist;
import za.co.draratia.app.abidirect.beans.db.SessionChecklist;
import za.co.draratia.app.abidirect.interfaces.TwoColumned;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class CrmFormsFragment extends Fragment {

    public ArrayList<TwoColumned> mChecklist = new ArrayList<>();
    private static final String ORDER_HISTORY = "Order History";
    private ListView mFormsList;
    private FormsListAdapter mFormsAdapter;
    private ListView mAdditionalList;
    private ArrayAdapter<String> mAdditionalAdapter;
    /**
     * Set to the description of each checklist as populteForms walks it, so after a build it holds
     * the last one processed.
     */
    String entry = "";


    public CrmFormsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_crm_forms, container, false);

        // Set up forms list
        mFormsList = (ListView) rootView.findViewById(R.id.crm_forms_ls_forms);
        mFormsList.setOnItemClickListener(new FormsItemClickListener());

        // Set up additional list
        mAdditionalList = (ListView) rootView.findViewById(R.id.crm_forms_ls_additional);
        mAdditionalList.setOnItemClickListener(new AdditionalItemClickListener());

        // Populate the Forms and Additional
        populteForms();
        populateAdditional();

        return rootView;
    }

    private void populateAdditional() {
        // These labels must match the strings compared in AdditionalItemClickListener exactly; the
        // fourth equals ORDER_HISTORY.
        List<String> ls = Arrays.asList("Future Call Dates", "Turn Around Time", "Media", "Order History");

        mAdditionalAdapter = new ArrayAdapter<>(getActivity(), R.layout.general_one_column_list, ls);
        mAdditionalList.setAdapter(mAdditionalAdapter);
    }

    /**
     * Non-static inner task that calls the fragment's getActivity() from both the background and
     * UI steps; its result is an error message, where an empty string means success.
     */
    public class RefreshTask extends AsyncTask<String, String, String> {

        private static final String TAG_RESPONSE = "response";
        private static final String TAG_DATA = "data";
        private static final String TAG_MEDIA = "media";
        private static final String TAG_EMPLOYEE_NR = "employee_nr";
        private static final String TAG_ACCOUNT = "account";
        private static final String TAG_ERROR = "error";

        // Media fields
        private static final String TAG_MEDIA_TYPE = "media_type";
        private static final String TAG_DESCRIPTION = "description";
        private static final String TAG_LINK = "link";
        private static final String TAG_FILE_TYPE = "filetype";

        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            String error = "";
            String type = "refreshData";
            String requestRef;
            Map<String, Object> args = new HashMap<>();
            SessionManager sm = new SessionManager(getActivity());

            args.put(TAG_EMPLOYEE_NR, sm.getSessionInfo().getEmployeeNumber());
            args.put(TAG_ACCOUNT, sm.getAccount());

            try {
                Date now = new Date();
                // The request reference is the device's ANDROID_ID with the current time in
                // milliseconds appended as text (string concatenation, not addition).
                String random = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID)
                        + now.getTime();
                requestRef = random;

                String response = HttpHelper.postJson(type, args, getActivity(), requestRef);
                JSONObject rsp = new JSONObject(response);
                // A top-level "error" key wins; only without it is HttpHelper.getError consulted,
                // and media is parsed only when that returns an empty string.
                if(rsp.has(TAG_ERROR))
                    error = rsp.getString(TAG_ERROR);
                else {
                    error = HttpHelper.getError(rsp);
                    if(error.isEmpty()) {
                        // All records are parsed first. The old rows are replaced only once
                        // parsing has succeeded.
                        List<Media> parsed = new ArrayList<>();
                        JSONObject json = rsp.getJSONObject(TAG_RESPONSE);
                        JSONObject data = json.getJSONObject(TAG_DATA);
                        // Expects response.data.media.media: an object named media that holds an
                        // array also named media.
                        JSONArray jsonMedia = data.getJSONObject(TAG_MEDIA).getJSONArray(TAG_MEDIA);
                        for (int i = 0; i < jsonMedia.length(); i++){
                            // getString throws JSONException when a record lacks any of the four
                            // fields, which jumps to the catch before deleteAll, so the stored
                            // media stays as it was.
                            JSONObject record = jsonMedia.getJSONObject(i);
                            Media media = new Media();

                            // Media fields
                            media.setMedia_type(record.getString(TAG_MEDIA_TYPE));
                            media.setDescription(record.getString(TAG_DESCRIPTION));
                            media.setLink(record.getString(TAG_LINK));
                            media.setFiletype(record.getString(TAG_FILE_TYPE));
                            media.setLocal_path("");

                            parsed.add(media);
                        }
                        // An empty array still runs deleteAll, leaving the media table empty.
                        AbiApplication.db.mediaDAO().deleteAll();
                        for (Media media : parsed)
                            AbiApplication.db.mediaDAO().addMedia(media);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // The exception message becomes the result, so onPostExecute shows it as a toast.
                error = e.getMessage();
            }

            if(!error.isEmpty()) {


            }
            return error;
        }

        @Override
        protected void onPostExecute(String error) {
            super.onPostExecute(error);

            // The fragment may be detached by the time the task ends; returning here also skips
            // dismissing the dialog.
            if(getActivity() == null)
                return;

            if(progressDialog != null)
                progressDialog.dismiss();

            // Three outcomes: empty string gives the success toast, null (possible when the
            // exception message is null) shows "Connection lost.", and any other text is shown as
            // is.
            if(error != null && error.length() <= 0)
                Toast.makeText(getActivity(), "Media data successfully retrieved", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getActivity(), (error == null ? "Connection lost." : error), Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground; the dialog is not cancelable, so it
            // blocks the screen until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void populteForms() {

        SessionManager sm  = new SessionManager(getActivity());

        //Delete previous items in SessionChecklists, before inserting
        AbiApplication.db.sessionChecklistDAO().deleteAll();

        SessionChecklist emp_check = new SessionChecklist();

        Outlet getOutletChecklist = new Outlet();
        getOutletChecklist.setAccount(sm.getAccount());

        // Stays 0 when the account has no outlet; with several outlets, the last one's checklist
        // id wins.
        long outletChecklistId = 0;
        List<Outlet> outlet = AbiApplication.db.outletDAO().getAllByAccount(getOutletChecklist.getAccount());
        for (int i = 0; i < outlet.size(); i++) {
            outletChecklistId = outlet.get(i).getChecklist_id();
        }

        List<PriorityChecklist> priorityChecklist_;
        long[] priorityChecklistIds;

        //get Forms
        PriorityChecklist examplePriority = new PriorityChecklist();
        // The PriorityChecklist object only carries the id into the query.
        examplePriority.setPriority_checklist_id(outletChecklistId);
        //populate with priority_checklist
        priorityChecklist_ = AbiApplication.db.priorityChecklistDAO().getAllByPriority(examplePriority.getPriority_checklist_id());
        // Collects the checklist ids that belong to this priority group so they can be fetched in
        // one getAllWithIds call.
        priorityChecklistIds = new long[priorityChecklist_.size()];
        for(int i = 0; i < priorityChecklist_.size(); i++)
            priorityChecklistIds[i] = priorityChecklist_.get(i).getChecklist_id();

        List<Checklist> priorityChecklists = AbiApplication.db.checklistDAO().getAllWithIds(priorityChecklistIds);
        ArrayList<Checklist> lst = new ArrayList<>();
        for(int y = 0; y < priorityChecklists.size(); y++) {
            Checklist priority = priorityChecklists.get(y);
            entry = priority.getDescription();
            if(priority.getDescription().equals("Name Change Questionaire")){
                Log.e("CrmFormFragment", "Checklist " + priority.getDescription().toUpperCase() + " added under priority checklists");
            }

            // The compulsory flag is stored as text and converted with Integer.parseInt, which
            // throws NumberFormatException if it is not a number.
            Checklist check = AbiApplication.db.checklistDAO().getChecklist(priority.getId());
            if(check != null){
                emp_check.setCompulsory(Integer.parseInt(check.getCompulsory()));
            }

            // emp_check is one object reused for every insert, so its id and compulsory fields are
            // reset before each add.
            emp_check.setChecklistId(priority.getId());

            // Only add checklists not yet in the session
            if(AbiApplication.db.sessionChecklistDAO().getByExample(emp_check.getChecklistId()) == null){
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(emp_check);

                lst.add(priority);
            }
        }

        //Get outlet forced checklist
        OutletForcedChecklist getforcedChecklist = new OutletForcedChecklist();
        getforcedChecklist.setAccount(sm.getAccount());

        // Forced checklists are chosen by account directly, not through the outlet's checklist id.
        List<OutletForcedChecklist> forcedChecklist  = AbiApplication.db.outletForcedChecklistDAO().getAllByAccount(getforcedChecklist.getAccount());
        long[] forcedChecklistIds = new long[forcedChecklist.size()];
        for(int i = 0; i < forcedChecklist.size(); i++)
            forcedChecklistIds[i] = forcedChecklist.get(i).getChecklist_id();

        List<Checklist> forcedChecklists = AbiApplication.db.checklistDAO().getAllWithIds(forcedChecklistIds);
        // Logs the id array as a JSON array, e.g. [4,7].
        Log.i("CrmFormFragment", "forcedChecklistIds : " + new Gson().toJson(forcedChecklistIds));

        for(int x = 0; x < forcedChecklists.size(); x++){
            Checklist displayed_force = forcedChecklists.get(x);
            entry = displayed_force.getDescription();
            if(displayed_force.getDescription().equals("Measuring Guide")){
                Log.e("CrmFormFragment", "Checklist " + displayed_force.getDescription().toUpperCase() + " added under forced checklists");
            }

            Checklist force_check = AbiApplication.db.checklistDAO().getChecklist(displayed_force.getId());
            if(force_check!= null){
                emp_check.setCompulsory(Integer.parseInt(force_check.getCompulsory()));
            }
            emp_check.setChecklistId(displayed_force.getId());

            // This check also sees rows added by the priority loop, so a checklist that is both
            // priority and forced is shown once, under priority.
            if(AbiApplication.db.sessionChecklistDAO().getByExample(displayed_force.getId()) == null){
                // Save the changes
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(emp_check);

                lst.add(displayed_force);
            }
        }

        //Select all by generic = 1 from checklists
        Checklist genericChecklist = new Checklist();

        //Generic checklists
        genericChecklist.setGeneric(1);
        // Selects every checklist whose generic value is 1, regardless of account.
        List<Checklist> generic  = AbiApplication.db.checklistDAO().getAllByGeneric(genericChecklist.getGeneric());

        for(int k = 0; k < generic.size(); k++){
            Checklist displayed = generic.get(k);
            entry = displayed.getDescription();
            if(displayed.getDescription().equals("Name Change Questionaire")){
                Log.e("CrmFormFragment", "Checklist " + displayed.getDescription().toUpperCase() + " added under generic checklists");
            }

            emp_check.setChecklistId(displayed.getId());
            // Generic checklists are always written with compulsory 0.
            emp_check.setCompulsory(0);

            // Only add checklists not yet in the session
            if(AbiApplication.db.sessionChecklistDAO().getByExample(displayed.getId()) == null){
                // Save the changes
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(emp_check);

                lst.add(displayed);
            }
        }

        // List order is priority, then forced, then generic checklists, each in the order its
        // query returned.
        mFormsAdapter = new FormsListAdapter(getActivity(), lst);
        mFormsList.setAdapter(mFormsAdapter);
    }

    private class FormsItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Checklist mChecklist = new Checklist();
            // The adapter item's string form is used as the description for the lookup.
            mChecklist.setDescription(mFormsAdapter.getItem(position).toString());

            List<Checklist> checklist = AbiApplication.db.checklistDAO().getAllByDescription(mChecklist.getDescription());
            long checklistId = 0;
            // When several checklists share the description the last id wins; with no match the id
            // stays 0.
            for (int i = 0; i < checklist.size(); i++){
                checklistId = checklist.get(i).getId();
            }

            // The id is handed to the next screen through the static Globals.CHECKLIST_ID, not
            // through the intent.
            Globals.CHECKLIST_ID = checklistId;
            Intent forms = new Intent(getActivity(), ChecklistContactActivity.class);
            startActivity(forms);
        }
    }

    private class AdditionalItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Compared against the labels set in populateAdditional; an unmatched label does
            // nothing.
            String mItem = mAdditionalAdapter.getItem(position).toString();
            if(mItem.equals("Future Call Dates")){
                Intent openCallDates = new Intent(getActivity(), FutureCallDatesActivity.class);
                startActivity(openCallDates);
            }
            else if(mItem.equals("Turn Around Time")){
                Intent time = new Intent(getActivity(), TurnAroundTimeActivity.class);
                startActivity(time);
            }
            else if(mItem.equals("Media")){
                List<Media> media = AbiApplication.db.mediaDAO().getAll();

                // Check if data is available
                if(media.size() == 0){
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setMessage("Oops! Something went wrong with getting media data.");
                    alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancel also sends a back press to the hosting activity.
                            getActivity().onBackPressed();
                        }
                    });

                    alert.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry only refreshes the data; MediaActivity is not opened
                            // afterwards, so the user must tap Media again.
                            new RefreshTask().execute();
                        }
                    });
                    alert.show();
                    return;
                }
                Intent openMedia = new Intent(getActivity(), MediaActivity.class);
                startActivity(openMedia);
            }
            else if(mItem.equals(ORDER_HISTORY)) {
                Intent openHistory = new Intent(getActivity(), OrderHistoryActivity.class);
                startActivity(openHistory);
            }
        }
    }
}
