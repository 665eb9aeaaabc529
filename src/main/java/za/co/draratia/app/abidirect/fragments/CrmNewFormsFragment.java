/*
 * Shows the checklist forms for the current outlet as a vertical list and records each listed
 * checklist in the session checklist table. onCreateView sets up the RecyclerView and then calls
 * getChecklists, which clears the session table and walks three groups in turn: priority
 * checklists for the outlet's checklist id, forced checklists for the account, and generic
 * checklists. Each checklist not yet in the session is inserted there and appended to the
 * adapter's list, so the shown order is priority, forced, generic. newInstance hands out a static
 * instance that onDestroy releases.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.FormsAdapter;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.PriorityChecklist;
import za.co.draratia.app.abidirect.beans.db.SessionChecklist;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class CrmNewFormsFragment extends Fragment {

    /**
     * Shared by every newInstance call until the fragment is destroyed, so only one instance of
     * this fragment exists at a time.
     */
    private static CrmNewFormsFragment instance = null;
    private RecyclerView recyclerView;
    private FormsAdapter mFormsAdapter;
    /**
     * Overwritten with each checklist description as the loops run, so it ends up holding the
     * description of the last checklist walked.
     */
    private String entry = "";
    String TAG = "CrmNewFormsFragment";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            //Only manually call onResume if fragment is already visible
            //Otherwise allow natural fragment lifecycle to call onResume
            Log.e(TAG, "Its visible and resumed");
            onResume();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the fragment as not visible, so visibility depends on the host calling
        // setUserVisibleHint(true) later.
        setUserVisibleHint(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_crm_new_forms,container,false);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        final ArrayList<Checklist> checklists = new ArrayList<>();

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // Must run after recyclerView is assigned, because getChecklists finishes by setting the
        // adapter on it.
        getChecklists();

        return view;
    }

    /**
     * Clears the session checklist table and refills it. Priority, forced and generic checklists
     * get a session row and enter the list only when their id is not already in the session.
     */
    private void getChecklists() {
        ArrayList<Checklist> lst = new ArrayList<>();

        Gson g = new Gson();
        SessionManager manager  =new SessionManager(getActivity());
        // Emptying the session table first means the getByExample checks below only see rows added
        // during this pass, so nothing from an earlier visit suppresses a checklist.
        AbiApplication.db.sessionChecklistDAO().deleteAll();
        // One SessionChecklist object is reused for every insert, and its id and compulsory fields
        // are overwritten for each checklist. When getChecklist returns null, compulsory keeps the
        // value set for the previous checklist.
        SessionChecklist empCheck  = new SessionChecklist();


        //Get First Priority Checklist
        long outletChecklistId = manager.getOutletInfo().getChecklist_id();
        // The outlet stored in the session supplies the checklist id, and the priority rows are
        // only a link table: their checklist ids are gathered into an array and the full Checklist
        // rows are fetched with getAllWithIds.
        List<PriorityChecklist> priorityChecklist = AbiApplication.db.priorityChecklistDAO().getAllByPriority(outletChecklistId);

        long[] checklistIds = new long[priorityChecklist.size()];
        for(int i = 0; i < priorityChecklist.size();i++){
            checklistIds[i] = priorityChecklist.get(i).getChecklist_id();
        }
        List<Checklist> priorityChecklists = AbiApplication.db.checklistDAO().getAllWithIds(checklistIds);

        //Add empCheck into priority forms
        for(int c = 0; c < priorityChecklists.size();c++){
            Checklist prioChecklist = priorityChecklists.get(c);
            this.entry = prioChecklist.getDescription();
            if(prioChecklist.getDescription().equals("Measuring Guide")){
                Log.e("CrmNewFormFragment", "Checklist " +prioChecklist.getDescription().toUpperCase()+" added under priority checklists");
            }
            Checklist getCheck = AbiApplication.db.checklistDAO().getChecklist(prioChecklist.getId());
            if(getCheck != null){
                // The compulsory value is stored as text and parsed here. Text that is not a
                // decimal integer, such as "yes", throws NumberFormatException and stops the whole
                // build.
                empCheck.setCompulsory(Integer.parseInt(getCheck.getCompulsory()));
            }
            empCheck.setChecklistId(prioChecklist.getId());
            // A checklist id already in the session is skipped, so an id appears at most once
            // across the priority, forced and generic groups.
            if(AbiApplication.db.sessionChecklistDAO().getByExample(empCheck.getChecklistId()) == null){
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(empCheck);
                lst.add(prioChecklist);
            }
        }

        //Get entire Forced Checklists
        List<OutletForcedChecklist> forcedChecklist = AbiApplication.db.outletForcedChecklistDAO().getAllByAccount(manager.getAccount());
        Log.e(TAG,"Forced Checklist: "+g.toJson(forcedChecklist));

        long[] forcedChecklistIds = new long[forcedChecklist.size()];
        for (int i = 0; i < forcedChecklist.size(); i++) {
            forcedChecklistIds[i] = forcedChecklist.get(i).getChecklist_id();
        }
        List<Checklist> forcedChecklists = AbiApplication.db.checklistDAO().getAllWithIds(forcedChecklistIds);

        //Add forced forms
        for(int c = 0; c < forcedChecklists.size();c++){
            Checklist forceChecklist = forcedChecklists.get(c);
            Checklist getCheck = AbiApplication.db.checklistDAO().getChecklist(forceChecklist.getId());
            if(getCheck != null){
                empCheck.setCompulsory(Integer.parseInt(getCheck.getCompulsory()));
            }
            empCheck.setChecklistId(forceChecklist.getId());
            // Checks the same id that was just put on empCheck, so a checklist already added as a
            // priority one is skipped here.
            if(AbiApplication.db.sessionChecklistDAO().getByExample(forceChecklist.getId()) == null){
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(empCheck);
                lst.add(forceChecklist);
            }
        }
        Log.e(TAG,"Forced Checklist: "+g.toJson(forcedChecklists));

        // Generic checklists are those whose generic flag is 1. Their compulsory value is parsed
        // straight from the fetched row, without a second getChecklist lookup.
        List<Checklist> genericChecklists = AbiApplication.db.checklistDAO().getAllByGeneric(1L);

        //Add empCheck into generic forms
        for(int c = 0; c<genericChecklists.size(); c++){
            Checklist genChecklist = genericChecklists.get(c);
            entry = genChecklist.getDescription();
            if(genChecklist.getDescription().equals("Measuring Guide")){
                Log.e("CrmNewFormFragment", "Checklist " +genChecklist.getDescription().toUpperCase()+" added under generic checklists");
            }
            empCheck.setChecklistId(genChecklist.getId());
            empCheck.setCompulsory(Long.parseLong(genChecklist.getCompulsory()));
            if(AbiApplication.db.sessionChecklistDAO().getByExample(genChecklist.getId()) == null){
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(empCheck);
                lst.add(genChecklist);
            }
        }
        Log.e(TAG,"Generic Checklist: "+g.toJson(genericChecklists));

        //Setup RecyclerView
        mFormsAdapter = new FormsAdapter(lst,getActivity());
        recyclerView.setAdapter(mFormsAdapter);
    }


    /**
     * Builds the same kind of list as getChecklists, with two differences: the outlet comes from
     * the account's outlet rows, and generic checklists are stored as not compulsory.
     */
    private void populteForms() {
        SessionManager manager = new SessionManager(getActivity());
        AbiApplication.db.sessionChecklistDAO().deleteAll();
        SessionChecklist empCheck = new SessionChecklist();

        //Get forms under the priority level
        Outlet exampleOutlet = new Outlet();
        exampleOutlet.setAccount(manager.getAccount());

        // Every outlet row for the account is walked, but each pass overwrites the id, so the last
        // outlet's checklist id is used. For example, outlets with ids 4 then 7 give 7, and no
        // outlets give 0.
        List<Outlet> outlet = AbiApplication.db.outletDAO().getAllByAccount(exampleOutlet.getAccount());
        long outletChecklistId = 0;
        for(int i = 0; i < outlet.size();i++){
            outletChecklistId = outlet.get(i).getChecklist_id();
        }

        // The example objects only carry a value into the DAO call; the query receives the plain
        // value read back from them.
        PriorityChecklist examplePriority = new PriorityChecklist();
        examplePriority.setPriority_checklist_id(outletChecklistId);

        List<PriorityChecklist> priorityChecklist = AbiApplication.db.priorityChecklistDAO().getAllByPriority(examplePriority.getPriority_checklist_id());

        long[] checklistIds = new long[priorityChecklist.size()];
        for(int i = 0; i < priorityChecklist.size(); i++){
            checklistIds[i] = priorityChecklist.get(i).getChecklist_id();
        }
        List<Checklist> priorityChecklists = AbiApplication.db.checklistDAO().getAllWithIds(checklistIds);

        ArrayList<Checklist> lst = new ArrayList<>();
        //Add empCheck into priority forms
        for(int c = 0; c < priorityChecklists.size();c++){
            Checklist prioChecklist = priorityChecklists.get(c);
            this.entry = prioChecklist.getDescription();
            if(prioChecklist.getDescription().equals("Measuring Guide")){
                Log.e("CrmFormFragment", "Checklist " +prioChecklist.getDescription().toUpperCase()+" added under priority checklists");
            }
            Checklist getCheck = AbiApplication.db.checklistDAO().getChecklist(prioChecklist.getId());
            if(getCheck != null){
                empCheck.setCompulsory(Integer.parseInt(getCheck.getCompulsory()));
            }
            empCheck.setChecklistId(prioChecklist.getId());
            if(AbiApplication.db.sessionChecklistDAO().getByExample(empCheck.getChecklistId()) == null){
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(empCheck);
                lst.add(prioChecklist);
            }
        }

        //Get entire Forced Checklists ...
        OutletForcedChecklist exampleForced = new OutletForcedChecklist();
        exampleForced.setAccount(manager.getAccount());

        List<OutletForcedChecklist> forcedChecklist = AbiApplication.db.outletForcedChecklistDAO().getAllByAccount(exampleForced.getAccount());

        long[] forcedChecklistIds = new long[forcedChecklist.size()];
        for(int i = 0; i < forcedChecklist.size(); i++){
            Log.e(TAG,"forcedChecklist[ "+new Gson().toJson(forcedChecklist.get(i)));
            forcedChecklistIds[i] = forcedChecklist.get(i).getChecklist_id();
        }

        List<Checklist> forcedChecklists = AbiApplication.db.checklistDAO().getAllWithIds(forcedChecklistIds);

        //Add empCheck into forced forms
        for(int c = 0; c<forcedChecklists.size();c++){
            Checklist forceChecklist = forcedChecklists.get(c);
            this.entry = forceChecklist.getDescription();
            if(forceChecklist.getDescription().equals("Measuring Guide")){
                Log.e("CrmFormFragment", "Checklist " +forceChecklist.getDescription().toUpperCase()+" added under forced checklists");
            }

            Checklist getCheck = AbiApplication.db.checklistDAO().getChecklist(forceChecklist.getId());
            if(getCheck != null){
                empCheck.setCompulsory(Integer.parseInt(getCheck.getCompulsory()));
            }
            empCheck.setChecklistId(forceChecklist.getId());
            if(AbiApplication.db.sessionChecklistDAO().getByExample(forceChecklist.getId()) == null){
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(empCheck);
                lst.add(forceChecklist);
            }
        }

        Checklist exampleCheck = new Checklist();
        exampleCheck.setGeneric(1L);

        List<Checklist> genericChecklists = AbiApplication.db.checklistDAO().getAllByGeneric(exampleCheck.getGeneric());

        //Add empCheck into generic forms
        for(int c = 0; c<genericChecklists.size(); c++){
            Checklist genChecklist = genericChecklists.get(c);
            this.entry = genChecklist.getDescription();
            if(genChecklist.getDescription().equals("Measuring Guide")){
                Log.e("CrmFormFragment", "Checklist " +genChecklist.getDescription().toUpperCase()+" added under generic checklists");
            }
            empCheck.setChecklistId(genChecklist.getId());
            // Unlike getChecklists, every generic checklist here is stored with compulsory 0,
            // whatever its own compulsory value is.
            empCheck.setCompulsory(0L);
            if(AbiApplication.db.sessionChecklistDAO().getByExample(genChecklist.getId()) == null){
                AbiApplication.db.sessionChecklistDAO().addSessionChecklist(empCheck);
                lst.add(genChecklist);
            }
        }

        //Setup RecyclerView
        mFormsAdapter = new FormsAdapter(lst,getActivity());
        recyclerView.setAdapter(mFormsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG,"Executing onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points at this fragment, so the next
        // newInstance call builds a fresh fragment.
        if (instance == this) {
            instance = null;
        }
    }

    public static CrmNewFormsFragment newInstance(String text) {
        // The text is stored only when a new fragment is created. newInstance("a") followed by
        // newInstance("b") returns the same fragment, and its "msg" argument is still "a".
        if(instance == null){
            instance =  new CrmNewFormsFragment();
            // Supply index input as an argument.
            Bundle args = new Bundle();
            args.putString("msg", text);
            instance.setArguments(args);
            return  instance;
        }else{
            return instance;
        }
    }
}
