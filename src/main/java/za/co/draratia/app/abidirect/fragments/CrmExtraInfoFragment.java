/*
 * Shows one outlet's dashboard during a visit. Buttons open the order, no-order, cooler,
 * sales-volume and stock-take screens, a grid lists checklist forms, and an expandable list shows
 * action point, credit, RED, PDA and LSM data read from the local database. onCreateView binds the
 * widgets, then fills the grid through populateForms and the list through prepareListData.
 * onResume re-reads today's completed modules to show tick marks. The lookOfSuccess button fetches
 * or opens a PDF named after the outlet's LOS link, and RefreshTask posts to the server in the
 * background, rewrites the credit, RED and PDA tables and rebuilds the list from them.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import za.co.draratia.app.abidirect.activities.CoolerOptionsActivity;
import za.co.draratia.app.abidirect.activities.FastOrderCaptureActivity;
import za.co.draratia.app.abidirect.activities.ManagerCoachingCommentsActivity;
import za.co.draratia.app.abidirect.activities.NewOrderActivity;
import za.co.draratia.app.abidirect.activities.NoOrderActivity;
import za.co.draratia.app.abidirect.activities.SalesVolumeMainActivity;
import za.co.draratia.app.abidirect.activities.StockTakeActivity;
import za.co.draratia.app.abidirect.adapters.CrmChecklistAdapter;
import za.co.draratia.app.abidirect.adapters.ExpandableListAdapter;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.CompleteModule;
import za.co.draratia.app.abidirect.beans.db.CreditData;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Pda;
import za.co.draratia.app.abidirect.beans.db.RedScore;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.SessionChecklist;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * sm is assigned in onCreateView before downloadPDF or the lookOfSuccess handler reads it, so both
 * depend on the view having been created first.
 */
public class CrmExtraInfoFragment extends Fragment implements View.OnClickListener {
    SessionManager sm;
    Button lookOfSuccess;
    /**
     * List of known target application package names
     */
    private List<String> targetApplications;
    /**
     * Name of the app package we want.  In this case we want the PDF viewer
     */
    private static final String BS_PACKAGE = "com.google.android.apps.pdfviewer";

    /**
     * The four tick buttons get no click listener and are only shown or hidden by processButtons;
     * every other button here is routed to this fragment's onClick.
     */
    Button mCoolerTick, mNoOrderTick, mNewOrderTick, mStockTakeTick, mCoolerVerification, mNoOrder, mNewOrder, mSalesVolume, mStockTake, mRefresh;
    private CrmChecklistAdapter mAdapter;
    private GridView mFormsGrid;
    Gson gson = new Gson();
    /**
     * Overwritten with each checklist description that populateForms adds, so after a run it holds
     * the description of the last one.
     */
    String entry = "";
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    /**
     * Keyed by header text. prepareListData replaces this map and listDataHeader with new
     * instances on every call.
     */
    HashMap<String, List<String>> listDataChild;

    /**
     * Once set it stays true for the fragment's life, because prepareListData only ever assigns
     * true to it.
     */
    boolean fetchedData = false;

    private String mPLID = "";
    private String mPLDisplay = "";

    private String mPLLocalPath = "";
    private String mPLLink = "";
    private String mPLFileType = "";
    private String mPLMediaType = "";
    String TAG = "InfoFragment";

    /**
     * Used in the lookOfSuccess handler both to parse the server's date_modified text and to round
     * the local file time to whole seconds, so both dates share one precision.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    AlertDialog losDialog;

    /**
     * Derives the file name from the LOS link by taking the substring from the last '/' to the
     * end, which keeps the slash. For example, a link ending in "/files/plan.pdf" gives
     * "/plan.pdf", which File then joins under the los folder in Downloads. A link without '/'
     * makes lastIndexOf return -1 and substring throw. That exception, or one from a null outlet
     * or link, is printed and otherwise ignored.
     */
    void downloadPDF() {
        try {
            //construct file name
            String fileName = sm.getOutletInfo().getLos_link().substring(sm.getOutletInfo().getLos_link().lastIndexOf('/'), sm.getOutletInfo().getLos_link().length());
            //check if the file was already downloaded
            File fileToChk = new File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/los_media/los/", fileName);

            // Starts a download only when no file of that name exists yet and the link has more
            // than four characters, so repeat visits reuse the stored copy.
            if (!fileToChk.exists() && sm.getOutletInfo().getLos_link().length() > 4) {
                Utils.downloadLOSImage(getContext(), sm.getOutletInfo().getLos_link(), fileName);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds every widget before newOrderIndicator, populateForms and prepareListData run, because
     * those write into mNewOrder, mFormsGrid and the list collections. forgetOrder is called on a
     * separate SessionManager each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        SessionManager smngr = new SessionManager(getActivity());
        smngr.forgetOrder();

        View rootView = inflater.inflate(R.layout.fragment_crm_extra, container, false);

        // Takes zxing's IntentIntegrator list of known package names as the candidate apps that
        // showDownloadDialog and findTargetAppPackage check.
        targetApplications = IntentIntegrator.TARGET_ALL_KNOWN;

        PreferenceManager.getDefaultSharedPreferences(getContext());

        mCoolerVerification = (Button) rootView.findViewById(R.id.crm_btn_dashboard_cooler_verification);
        mCoolerVerification.setOnClickListener(this);
        mNoOrder = (Button) rootView.findViewById(R.id.crm_btn_dashboard_no_order);
        mNoOrder.setOnClickListener(this);
        mNewOrder = (Button) rootView.findViewById(R.id.crm_btn_dashboard_new_order);
        mNewOrder.setOnClickListener(this);

        lookOfSuccess = (Button) rootView.findViewById(R.id.lookOfSuccessBtn);
        lookOfSuccess.setOnClickListener(this);
        // Must be set here, before the LOS link check below and the call to downloadPDF, since
        // both read the outlet info through sm.
        sm = new SessionManager(getContext());

        // Kept in its own try because a missing outlet or a null class of trade throws here. The
        // error is printed and the view still builds.
        try {
            Log.i("Class Of Trade", sm.getOutletInfo().getClass_of_trade());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("CRM", "Outlet info: " + new Gson().toJson(sm.getOutletInfo()));

        try {
            // An empty link or the text "null" disables and greys the button. Any other link
            // triggers downloadPDF right away, so a later tap can usually open the file directly.
            if (sm.getOutletInfo().getLos_link().equals("") || sm.getOutletInfo().getLos_link().equals("null") || sm.getOutletInfo().getLos_link().equals(null)) {
                lookOfSuccess.setEnabled(false);
                lookOfSuccess.setBackgroundResource(android.R.color.darker_gray);
            } else {
                downloadPDF();
            }
        } catch (NullPointerException n) {
            n.printStackTrace();
            lookOfSuccess.setEnabled(false);
            lookOfSuccess.setBackgroundResource(android.R.color.darker_gray);
        } catch (Exception e) {
            e.printStackTrace();
            lookOfSuccess.setEnabled(false);
            lookOfSuccess.setBackgroundResource(android.R.color.darker_gray);
        }

        mSalesVolume = (Button) rootView.findViewById(R.id.crm_btn_dashboard_sales_volume);
        mSalesVolume.setOnClickListener(this);
        mStockTake = (Button) rootView.findViewById(R.id.crm_btn_dashboard_stock_take);
        mStockTake.setOnClickListener(this);
        mRefresh = (Button) rootView.findViewById(R.id.crm_btn_dashboard_credit_refresh);
        mRefresh.setOnClickListener(this);
        expListView = (ExpandableListView) rootView.findViewById(R.id.crm_extra_ls_online_data);
        mFormsGrid = (GridView) rootView.findViewById(R.id.crm_extra_grd_checklist);
        // Grid taps go to FormsItemClickListener, which finds the checklist again by its
        // description.
        mFormsGrid.setOnItemClickListener(new FormsItemClickListener());
        mCoolerTick = (Button) rootView.findViewById(R.id.crm_cooler_tick);
        mNoOrderTick = (Button) rootView.findViewById(R.id.crm_no_order_tick);
        mNewOrderTick = (Button) rootView.findViewById(R.id.crm_new_order_tick);
        mStockTakeTick = (Button) rootView.findViewById(R.id.crm_stock_tick);
        // newOrderIndicator needs mNewOrder and populateForms needs mFormsGrid, both bound above.
        // prepareListData must finish before the adapter below is built from listDataHeader and
        // listDataChild.
        newOrderIndicator();
        populateForms();
        prepareListData();
        // The adapter is handed the collections that prepareListData just created. RefreshTask
        // later builds new collections and a new adapter rather than changing these.
        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            // Returning false lets ExpandableListView expand or collapse the group itself.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                // Shows the group header followed by " Collapsed", for example "Credit Data
                // Collapsed".
                Toast.makeText(getActivity(),
                        listDataHeader.get(groupPosition) + " Collapsed",
                        Toast.LENGTH_SHORT).show();

            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Shows the header and the tapped child text, for example "Action Point : <text>".
                // The child is found by looking up the header string as the map key, then taking
                // its index.
                Toast.makeText(
                        getActivity(),
                        listDataHeader.get(groupPosition)
                                + " : "
                                + listDataChild.get(
                                listDataHeader.get(groupPosition)).get(
                                childPosition), Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        });

        return rootView;
    }

    /**
     * Runs from onResume, so the ticks reflect modules finished in screens launched from here. For
     * each of four module names it queries completed-module rows for the current account, that
     * name and today's date string, and shows the tick when at least one row comes back. Otherwise
     * the tick is hidden. Each query is run once for the log and again for the check.
     */
    private void processButtons() {
        SessionManager mgr = new SessionManager(getActivity());

        Date today = new Date();
        // The tick depends on a stored row carrying today's date in exactly the form
        // Utils.toSimpleDate produces.
        String date = za.co.draratia.app.abidirect.utils.Utils.toSimpleDate(today);

        CompleteModule exampleCooler = new CompleteModule();
        exampleCooler.setAccount(mgr.getAccount());
        exampleCooler.setModule("Cooler Verification");
        exampleCooler.setDate(date);

        Log.e(TAG, "Completed Module: " + new Gson().toJson(exampleCooler));
        List<CompleteModule> cooler = AbiApplication.db.completeModuleDAO().getByAccountModuleDate(exampleCooler.getAccount(), exampleCooler.getModule(), exampleCooler.getDate());
        Log.e(TAG, "Completed Module(2): " + new Gson().toJson(cooler));

        if (AbiApplication.db.completeModuleDAO().getByAccountModuleDate(exampleCooler.getAccount(), exampleCooler.getModule(), exampleCooler.getDate()).size() > 0) {
            mCoolerTick.setVisibility(View.VISIBLE);
        } else {
            mCoolerTick.setVisibility(View.GONE);
        }

        CompleteModule exampleNoOrder = new CompleteModule();
        exampleNoOrder.setAccount(mgr.getAccount());
        exampleNoOrder.setModule("No Order");
        exampleNoOrder.setDate(date);

        Log.e(TAG, "Completed Module: " + new Gson().toJson(exampleNoOrder));
        List<CompleteModule> noorder = AbiApplication.db.completeModuleDAO().getByAccountModuleDate(exampleNoOrder.getAccount(), exampleNoOrder.getModule(), exampleNoOrder.getDate());
        Log.e(TAG, "Completed Module(2): " + new Gson().toJson(noorder));

        if (AbiApplication.db.completeModuleDAO().getByAccountModuleDate(exampleNoOrder.getAccount(), exampleNoOrder.getModule(), exampleNoOrder.getDate()).size() > 0) {
            mNoOrderTick.setVisibility(View.VISIBLE);
        } else {
            mNoOrderTick.setVisibility(View.GONE);
        }

        CompleteModule exampleNewOrder = new CompleteModule();
        exampleNewOrder.setAccount(mgr.getAccount());
        exampleNewOrder.setModule("New Order");
        exampleNewOrder.setDate(date);

        Log.e(TAG, "Completed Module: " + new Gson().toJson(exampleNewOrder));
        List<CompleteModule> neworder = AbiApplication.db.completeModuleDAO().getByAccountModuleDate(exampleNewOrder.getAccount(), exampleNewOrder.getModule(), exampleNewOrder.getDate());
        Log.e(TAG, "Completed Module(2): " + new Gson().toJson(neworder));

        if (AbiApplication.db.completeModuleDAO().getByAccountModuleDate(exampleNewOrder.getAccount(), exampleNewOrder.getModule(), exampleNewOrder.getDate()).size() > 0) {
            mNewOrderTick.setVisibility(View.VISIBLE);
        } else {
            mNewOrderTick.setVisibility(View.GONE);
        }

        CompleteModule exampleStockTake = new CompleteModule();
        exampleStockTake.setAccount(mgr.getAccount());
        exampleStockTake.setModule("Stock Take");
        exampleStockTake.setDate(date);

        Log.e(TAG, "Completed Module: " + new Gson().toJson(exampleStockTake));
        List<CompleteModule> stocktake = AbiApplication.db.completeModuleDAO().getByAccountModuleDate(exampleStockTake.getAccount(), exampleStockTake.getModule(), exampleStockTake.getDate());
        Log.e(TAG, "Completed Module(2): " + new Gson().toJson(stocktake));

        if (AbiApplication.db.completeModuleDAO().getByAccountModuleDate(exampleStockTake.getAccount(), exampleStockTake.getModule(), exampleStockTake.getDate()).size() > 0) {
            mStockTakeTick.setVisibility(View.VISIBLE);
        } else {
            mStockTakeTick.setVisibility(View.GONE);
        }

        // Cooler verification is usable only while the session reports being at the outlet.
        // Otherwise the button is disabled and greyed.
        if (mgr.isAtOutlet()) {
            mCoolerVerification.setEnabled(true);
        } else {
            mCoolerVerification.setEnabled(false);
            mCoolerVerification.setBackgroundResource(android.R.color.darker_gray);
        }
    }

    /**
     * Rebuilds the form grid in a fixed order: an optional coaching-comments entry, then the
     * checklists for this outlet's checklist id, then the generic checklists. Along the way it
     * refills the session-checklist table from empty, registering each outlet and generic
     * checklist id at most once.
     */
    private void populateForms() {
        ArrayList<Checklist> lst = new ArrayList<>();
        SessionManager manager = new SessionManager(getActivity());

        //Emptying table to keep the checklist fresh always
        AbiApplication.db.sessionChecklistDAO().deleteAll();

        // One SessionChecklist instance is reused for every insert, and only its checklistId
        // changes between inserts. Compulsory is set to 0 only inside the outlet loop, so generic
        // rows carry whatever value that loop left.
        SessionChecklist empCheck = new SessionChecklist();
        //Add manager coaching comments checklist
        {
            Session sessionInfo = manager.getSessionInfo();
            // When session info is missing, a toast is shown and the session ended. The type check
            // below then throws NullPointerException, which the catch absorbs, so no coaching
            // entry is added.
            if (sessionInfo == null) {
                Toast.makeText(getActivity(), "Session info lost", Toast.LENGTH_SHORT).show();
                manager.endSession();
            }
            try {
                // Only sessions of type MOT or ACM get the coaching entry. It is given id 0 and is
                // not read from the database.
                if (sessionInfo.getType().equals("MOT") || sessionInfo.getType().equals("ACM")) {
                    Checklist comments = new Checklist();
                    comments.setId(0L);
                    comments.setDescription("Manager Coaching Comments");
                    lst.add(comments);
                }
            } catch (NullPointerException n) {
                n.printStackTrace();
            }
        }
        //Add checklist forms available at this outlet
        {


            Outlet exampleOutlet = new Outlet();
            exampleOutlet.setAccount(manager.getAccount());
            List<Outlet> outlet = AbiApplication.db.outletDAO().getAllByAccount(exampleOutlet.getAccount());

            // Starts at 0 and ends holding the last outlet row's checklist id. With no outlet rows
            // it stays 0.
            long outletChecklistId = 0;
            for (int i = 0; i < outlet.size(); i++) {
                outletChecklistId = outlet.get(i).getChecklist_id();
                empCheck.setChecklistId(outletChecklistId);
                empCheck.setCompulsory(0L);
                // Inserts only when no session-checklist row exists yet for that id, so several
                // outlet rows sharing one id add a single row.
                if (AbiApplication.db.sessionChecklistDAO().getByExample(outletChecklistId) == null) {
                    AbiApplication.db.sessionChecklistDAO().addSessionChecklist(empCheck);
                }
            }

            //Add into list adapter to be displayed
            Checklist outExample = new Checklist();
            // Only the id left by the last outlet row is used. For example, rows with checklist
            // ids 5 and 7 list only the checklists stored for 7.
            outExample.setId(outletChecklistId);
            List<Checklist> outChecklists = AbiApplication.db.checklistDAO().getAllByExample(outExample.getId());
            for (int c = 0; c < outChecklists.size(); c++) {
                Checklist outChecklist = outChecklists.get(c);
                entry = outChecklist.getDescription();
                lst.add(outChecklist);
            }
        }

        //Add generic checklist forms available
        {
            Checklist exampleCheck = new Checklist();
            // Selects checklists whose generic field equals 2. Each one is both added to the grid
            // and registered in the session-checklist table if absent.
            exampleCheck.setGeneric(2L);
            List<Checklist> genericChecklists = AbiApplication.db.checklistDAO().getAllByGeneric(exampleCheck.getGeneric());
            for (int c = 0; c < genericChecklists.size(); c++) {
                Checklist genChecklist = genericChecklists.get(c);
                entry = genChecklist.getDescription();
                lst.add(genChecklist);

                empCheck.setChecklistId(genChecklist.getId());
                if (AbiApplication.db.sessionChecklistDAO().getByExample(genChecklist.getId()) == null) {
                    AbiApplication.db.sessionChecklistDAO().addSessionChecklist(empCheck);
                }
            }
        }

        // The grid shows the combined list in the order built above: coaching entry, outlet
        // checklists, generic checklists.
        mAdapter = new CrmChecklistAdapter(getActivity(), lst);
        mFormsGrid.setAdapter(mAdapter);
    }

    /**
     * Looks up the tapped item again by its adapter item's toString as the description, keeping
     * the id of the last match. A description with no stored match leaves the id at 0. The id is
     * placed in Globals.CHECKLIST_ID before either screen starts. Id 0 opens the manager coaching
     * comments screen, and any other id opens the checklist contact screen.
     */
    private class FormsItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Checklist exampleCheck = new Checklist();
            exampleCheck.setDescription(mAdapter.getItem(position).toString());
            List<Checklist> checklist = AbiApplication.db.checklistDAO().getAllByDescription(exampleCheck.getDescription());
            long checklistId = 0;
            for (int i = 0; i < checklist.size(); i++) {
                checklistId = checklist.get(i).getId();
            }
            Globals.CHECKLIST_ID = checklistId;
            if (checklistId == 0) {
                Intent forms = new Intent(getActivity(), ManagerCoachingCommentsActivity.class);
                startActivity(forms);
            } else {
                Intent forms = new Intent(getActivity(), ChecklistContactActivity.class);
                startActivity(forms);
            }
        }
    }

    /**
     * Disables and greys the new-order button only when the outlet's show_order_indicator is
     * exactly "0". A missing outlet leaves the text empty, which keeps the button enabled.
     */
    private void newOrderIndicator() {
        Outlet exampleOutlet = new Outlet();
        SessionManager manager = new SessionManager(getActivity());
        exampleOutlet.setAccount(manager.getAccount());
        Outlet outlet = AbiApplication.db.outletDAO().getOutlet(exampleOutlet.getAccount());
        String showIndicator = "";
        if (outlet != null) {
            showIndicator = outlet.getShow_order_indicator();
        }

        if (showIndicator.equals("0")) {
            mNewOrder.setEnabled(false);
            mNewOrder.setBackgroundResource(android.R.color.darker_gray);
        } else {
            mNewOrder.setEnabled(true);
        }
    }

    /**
     * Used when no installed app can view the LOS file. OK opens the PDF viewer's store page
     * through ACTION_VIEW, and if nothing handles that either, the exception is dropped and
     * nothing happens. NO just closes the dialog. Returns the dialog that is already showing.
     */
    public AlertDialog showDownloadDialog() {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(getActivity());
        downloadDialog.setTitle("Download");
        downloadDialog.setMessage("Do you want to download PDF Viewer?");
        downloadDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                String packageName;
                if (targetApplications.contains(BS_PACKAGE)) {
                    packageName = BS_PACKAGE;
                } else {
                    // For now, get the first one
                    packageName = targetApplications.get(0);
                }
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.pdfviewer&hl=en");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        downloadDialog.setNegativeButton("NO", null);
        downloadDialog.setCancelable(true);
        return downloadDialog.show();
    }

    /**
     * Returns the first package in targetApplications, in that list's order, that has an activity
     * able to handle the intent under MATCH_DEFAULT_ONLY. Returns null when none matches.
     */
    public String findTargetAppPackage(Intent intent) {
        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> availableApps = pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (availableApps != null) {
            for (String targetApp : targetApplications) {
                if (contains(availableApps, targetApp)) {
                    return targetApp;
                }
            }
        }
        return null;
    }

    /**
     * Linear scan comparing each resolved activity's package name with targetApp. Returns true on
     * the first equal one.
     */
    private static boolean contains(Iterable<ResolveInfo> availableApps, String targetApp) {
        for (ResolveInfo availableApp : availableApps) {
            String packageName = availableApp.activityInfo.packageName;
            if (targetApp.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Dispatches on the clicked view's id. The tick buttons are not registered, so they never
     * reach here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.crm_btn_dashboard_cooler_verification:
                Intent intent3;

                intent3 = new Intent(getActivity(), CoolerOptionsActivity.class);

                startActivity(intent3);
                break;

            case R.id.crm_btn_dashboard_no_order:
                Intent intent1 = new Intent(getActivity(), NoOrderActivity.class);
                startActivity(intent1);
                break;

            case R.id.crm_btn_dashboard_new_order:
                // Asks whether to use fast capture first. Yes opens FastOrderCaptureActivity and
                // no opens the regular NewOrderActivity.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Use fast capture mode?");
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent imageData = new Intent(getActivity(), NewOrderActivity.class);
                        startActivity(imageData);
                    }
                });
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent imageData = new Intent(getActivity(), FastOrderCaptureActivity.class);
                        startActivity(imageData);
                    }
                });
                builder.show();
                break;

            case R.id.crm_btn_dashboard_sales_volume:
                Intent openSalesVolume = new Intent(getActivity(), SalesVolumeMainActivity.class);
                startActivity(openSalesVolume);
                break;

            case R.id.crm_btn_dashboard_stock_take:
                Intent openStockTake = new Intent(getActivity(), StockTakeActivity.class);
                startActivity(openStockTake);
                break;

            case R.id.lookOfSuccessBtn:

                // Builds the file name the same way downloadPDF does, so both refer to the same
                // file. A null or empty link never gets here, because onCreateView disables the
                // button in those cases.
                String fName = sm.getOutletInfo().getLos_link().substring(sm.getOutletInfo().getLos_link().lastIndexOf('/'), sm.getOutletInfo().getLos_link().length());
                final File fileToChk = new File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/los_media/los/", fName);

                Date serverDate = null;

                try {
                    // A null date_modified leaves serverDate null, and so does an unparsable one
                    // after the error is printed. Either way the re-download branch below is
                    // skipped.
                    serverDate = sm.getOutletInfo().getDate_modified() == null ? null : df.parse(sm.getOutletInfo().getDate_modified());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Date localDate = null;
                try {
                    // Formats and reparses the file time to drop milliseconds, so it compares at
                    // the same one-second precision as the server date. For example, a time ending
                    // in 10:15:30.840 becomes 10:15:30. For a missing file, lastModified gives 0,
                    // but that case is handled before this value is used.
                    localDate = df.parse(df.format(new Date(fileToChk.lastModified())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // When the file is missing, only a download is offered. The user reopens the file
                // with a later tap once the download has finished.
                if (!fileToChk.exists()) {
                    AlertDialog.Builder downloadDialog = new AlertDialog.Builder(getContext());
                    downloadDialog.setTitle("Download");
                    downloadDialog.setMessage("File does not exist, click the button below to download the LOS file. \n Check the download progress on the task bar, then retry...");
                    downloadDialog.setCancelable(false);
                    downloadDialog.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            downloadPDF();
                        }
                    });
                    AlertDialog alertDialog = downloadDialog.create();
                    alertDialog.show();
                }
                else if (serverDate != null && serverDate.after(localDate)) {
                    // When the server copy is newer, the local file is deleted before the download
                    // is offered, so downloadPDF's existence check no longer skips it.
                    Log.e(TAG, "last modified date: " + df.format(new Date(fileToChk.lastModified())));
                    fileToChk.delete();
                    AlertDialog.Builder downloadDialog = new AlertDialog.Builder(getContext());
                    downloadDialog.setTitle("Download");
                    downloadDialog.setMessage("Re-download: File has been modified, click the button below to download the LOS file. \n Check the download progress on the task bar, then retry...");
                    downloadDialog.setCancelable(false);
                    downloadDialog.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            downloadPDF();
                        }
                    });
                    AlertDialog alertDialog = downloadDialog.create();
                    alertDialog.show();
                }
                else {

                    try {
                        // When the file is up to date, the system is asked to open it with any app
                        // handling ACTION_VIEW. If none exists, the user is offered a PDF viewer
                        // to install.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.fromFile(new File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/los_media/los/", sm.getOutletInfo().getLos_link().substring(sm.getOutletInfo().getLos_link().lastIndexOf('/'), sm.getOutletInfo().getLos_link().length()))));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        showDownloadDialog();
                    }
                }
                break;

            // Each tap starts a new task. Its progress dialog is not cancelable, so it blocks the
            // screen until onPostExecute dismisses it.
            case R.id.crm_btn_dashboard_credit_refresh:
                //retrieve data and display
                new RefreshTask().execute();
                break;
        }
    }

    /**
     * Replaces listDataHeader and listDataChild with new collections built from the session and
     * from the credit, RED and PDA tables. There are five fixed headers, each mapped to its child
     * list by header text. This must run before a new ExpandableListAdapter is created from these
     * fields.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("Action Point");
        listDataHeader.add("Credit Data");
        listDataHeader.add("Red Score");
        listDataHeader.add("PDA Data");
        listDataHeader.add("LSM Classification");

        // Adding child data
        List<String> actionDataList = new ArrayList<String>();
        List<String> creditDataList = new ArrayList<String>();
        List<String> redDataList = new ArrayList<String>();
        List<String> pdaDataList = new ArrayList<String>();
        List<String> lsmDataList = new ArrayList<String>();

        SessionManager mgr = new SessionManager(getActivity());
        // An empty stored action point is replaced by a fixed placeholder line.
        if (mgr.getActionPoint().isEmpty()) {
            actionDataList.add("No Action Point For This Outlet");
        } else {
            actionDataList.add(mgr.getActionPoint());
        }

        // A null LSM value shows a placeholder instead.
        if (mgr.getLsm() != null) {
            lsmDataList.add(mgr.getLsm());
        } else {
            lsmDataList.add("No LSM classification for this outlet");
        }

        List<CreditData> creditData = AbiApplication.db.creditDataDAO().getAll();

        for (int p = 0; p < creditData.size(); p++) {
            // Credit rows are told apart by sentinel text in credit_limit. "No credit data found"
            // is shown as it is. "Failed to retrieve data", which RefreshTask writes after an
            // error, is also copied into the RED and PDA lists so those groups show the failure
            // too.
            if (creditData.get(p).getCredit_limit().equals("No credit data found")) {
                creditDataList.add(creditData.get(p).getCredit_limit());
            } else if (creditData.get(p).getCredit_limit().equals("Failed to retrieve data")) {
                creditDataList.add(creditData.get(p).getCredit_limit());
                redDataList.add(creditData.get(p).getCredit_limit());
                pdaDataList.add(creditData.get(p).getCredit_limit());
            } else {
                // Set on the first real credit row.
                fetchedData = true;
                // Any other credit row becomes one multi-line entry with available credit, limit,
                // stamp and blocking status.
                creditDataList.add("Availbale Credit: " + creditData.get(p).getAvailable_credit() + "\nCredit Limit: " + creditData.get(p).getCredit_limit() + "\nLast Updated Date: " + creditData.get(p).getCredit_stamp() + "\nBlocking Status: " + creditData.get(p).getBlocking_status() + "\n");
            }

        }

        List<RedScore> redData = AbiApplication.db.redScoreDAO().getAll();

        for (int p = 0; p < redData.size(); p++) {
            // The "No RED data found" sentinel is shown as it is. Any other score becomes one
            // entry with tier, score and the three actions.
            if (redData.get(p).getScore().equals("No RED data found")) {
                redDataList.add(redData.get(p).getScore());
            } else {
                redDataList.add("RED TIER: " + redData.get(p).getRedIndDescription() + "\n" + "RED SCORE: " + redData.get(p).getScore() + "\n" + "ACTION 1: " + redData.get(p).getAction1() + "\n" + "ACTION 2: " + redData.get(p).getAction2() + "\n" + "ACTION 3: " + redData.get(p).getAction3() + "\n");
            }

        }

        List<Pda> pdaData = AbiApplication.db.pdaDAO().getAll();

        for (int p = 0; p < pdaData.size(); p++) {
            // "No PDAs for this outlet" is the placeholder row RefreshTask inserts when the reply
            // has no PDAs. Real rows are expanded into a multi-line summary.
            if (pdaData.get(p).getPdaCode().equals("No PDAs for this outlet")) {
                pdaDataList.add(pdaData.get(p).getPdaCode());
            } else {
                pdaDataList.add(pdaData.get(p).getPdaCode() + "\nMECHANICS: " + pdaData.get(p).getMechanics() + "\nPRODUCT: " + pdaData.get(p).getProduct() + "\nPACK: " + pdaData.get(p).getPack() + "\nRRP: " + pdaData.get(p).getRrp() + "\nPROMO PERIOD: " + pdaData.get(p).getStartDate() + " to " + pdaData.get(p).getEndDate() + "\nPROMO MANAGER: " + pdaData.get(p).getNam() + "\nPROMO NAME: " + pdaData.get(p).getCustomer() + "\nPROMO DISCOUNT: " + pdaData.get(p).getPromoDiscount() + "\nDEAL PERIOD: " + pdaData.get(p).getDealStartDate() + " to " + pdaData.get(p).getDealEndDate() + "\n");
            }

        }

        // Header, Child data
        listDataChild.put(listDataHeader.get(0), actionDataList);
        // Keys must be the exact header strings, because the click and collapse listeners find
        // children through listDataHeader.get(groupPosition).
        listDataChild.put(listDataHeader.get(1), creditDataList);
        listDataChild.put(listDataHeader.get(2), redDataList);
        listDataChild.put(listDataHeader.get(3), pdaDataList);
        listDataChild.put(listDataHeader.get(4), lsmDataList);
    }

    /**
     * Runs processButtons every time the fragment comes back to the foreground, including after
     * returning from a screen launched here, so the ticks stay current.
     */
    @Override
    public void onResume() {
        super.onResume();
        processButtons();
    }

    /**
     * Posts "refreshData" with the employee number and account. On success it replaces the credit,
     * RED and PDA tables and the stored action point. It returns the error text, which is empty on
     * success. It works through the application's context, since the screen may turn or close
     * before the reply comes and leave the fragment without an activity.
     */
    private class RefreshTask extends AsyncTask<String, String, String> {
        String TAG = CrmExtraInfoFragment.class.getSimpleName();
        private ProgressDialog progressDialog;
        /**
         * Keys for the request and reply JSON. Only employee_nr and account go into the request,
         * and the rest are read from response.data.
         */
        private static final String TAG_ACCOUNT = "account";
        private static final String TAG_ACTION1 = "action1";
        private static final String TAG_ACTION2 = "action2";
        private static final String TAG_ACTION3 = "action3";
        private static final String TAG_ACTION_POINT = "action_point";
        private static final String TAG_AVAILABLE_CREDIT = "available_credit";
        private static final String TAG_BLOCKING_STATUS = "blocking_status";
        private static final String TAG_CREDIT = "credit";
        private static final String TAG_CREDIT_LIMIT = "credit_limit";
        private static final String TAG_CREDIT_STAMP = "credit_stamp";
        private static final String TAG_DATA = "data";
        private static final String TAG_EMPLOYEE_NR = "employee_nr";
        private static final String TAG_ERROR = "error";
        private static final String TAG_RED_IND_DESCRIPTION = "red_ind_description";
        private static final String TAG_RED_SCORE = "red_score";
        private static final String TAG_RESPONSE = "response";
        private static final String TAG_SCORE = "score";
        private static final String TAG_PDA = "pda";
        private static final String TAG_PDA_CODE = "pda_code";
        private static final String TAG_CUSTOMER = "customer";
        private static final String TAG_START_DATE = "start_date";
        private static final String TAG_END_DATE = "end_date";
        private static final String TAG_NAM = "nam";
        private static final String TAG_MECHANICS = "mechanics";
        private static final String TAG_PRODUCT = "product";
        private static final String TAG_PACK = "pack";
        private static final String TAG_RRP = "rrp";
        private static final String TAG_DEAL_START_DATE = "deal_start_date";
        private static final String TAG_DEAL_END_DATE = "deal_end_date";
        private static final String TAG_PROMO_DISCOUNT = "promo_discount";

        /**
         * Only JSONException is caught, and its message becomes the returned error. An empty
         * string means the tables were replaced.
         */
        @Override
        protected String doInBackground(String... params) {
            String error = "";

            String type = "refreshData";

            Map<String, Object> args = new HashMap<>();

            // The employee number comes from the stored session info, and the account from the
            // session's current account.
            args.put(TAG_EMPLOYEE_NR, new SessionManager(AbiApplication.getInstance()).getSessionInfo().getEmployeeNumber());
            args.put(TAG_ACCOUNT, new SessionManager(AbiApplication.getInstance()).getAccount());

            try {
                String androidId = Settings.Secure.getString(AbiApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
                Date now = new Date();
                // The request id is the device's ANDROID_ID followed by the current epoch
                // milliseconds. For example, id "abc" at 1234 ms gives "abc1234".
                String uniqueRequestID = androidId + now.getTime();
                String response = HttpHelper.postJson(type, args, AbiApplication.getInstance(), uniqueRequestID);

                Log.e(TAG_ACCOUNT, response);
                JSONObject requestJsonObject = new JSONObject(response);
                // A top-level error key takes precedence. Otherwise HttpHelper.getError inspects
                // the reply, and only an empty result lets the tables be replaced.
                if (requestJsonObject.has(TAG_ERROR)) {
                    error = requestJsonObject.getString(TAG_ERROR);
                } else {
                    error = HttpHelper.getError(requestJsonObject);
                    if (error.isEmpty()) {
                        // The three tables are cleared before parsing starts. If parsing fails
                        // after this point, they stay empty or partly filled, and the exception
                        // message is returned.
                        AbiApplication.db.creditDataDAO().deleteAll();
                        AbiApplication.db.redScoreDAO().deleteAll();
                        AbiApplication.db.pdaDAO().deleteAll();

                        JSONObject request = requestJsonObject.getJSONObject(TAG_RESPONSE);

                        SessionManager mgr = new SessionManager(AbiApplication.getInstance());
                        // The action point is stored in the session before the credit data is
                        // parsed.
                        mgr.startActionPoint(request.getJSONObject(TAG_DATA).getString(TAG_ACTION_POINT));

                        JSONObject crData = request.getJSONObject(TAG_DATA).getJSONObject(TAG_CREDIT);
                        CreditData credit = new CreditData();
                        credit.setCredit_limit(crData.getString(TAG_CREDIT_LIMIT));
                        // When the limit holds "No credit data found", the other credit fields
                        // stay unset, and prepareListData shows the sentinel alone.
                        if (!credit.getCredit_limit().equals("No credit data found")) {
                            credit.setAvailable_credit(crData.getString(TAG_AVAILABLE_CREDIT));
                            credit.setBlocking_status(crData.getString(TAG_BLOCKING_STATUS));
                            credit.setCredit_stamp(crData.getString(TAG_CREDIT_STAMP));
                        }

                        AbiApplication.db.creditDataDAO().addCreditData(credit);
                        JSONObject redData = request.getJSONObject(TAG_DATA).getJSONObject(TAG_RED_SCORE);
                        RedScore red = new RedScore();
                        red.setScore(redData.getString(TAG_SCORE));
                        // The same rule applies to RED: the sentinel score "No RED data found"
                        // leaves the actions and tier description unset.
                        if (!red.getScore().equals("No RED data found")) {
                            red.setAction1(redData.getString(TAG_ACTION1));
                            red.setAction2(redData.getString(TAG_ACTION2));
                            red.setAction3(redData.getString(TAG_ACTION3));
                            red.setRedIndDescription(redData.getString(TAG_RED_IND_DESCRIPTION));

                        }

                        AbiApplication.db.redScoreDAO().addRedScore(red);

                        // Each element of the pda array becomes one Pda row. A missing key in any
                        // element throws JSONException and stops the rest.
                        JSONArray pdaData = request.getJSONObject(TAG_DATA).getJSONArray(TAG_PDA);
                        for (int i = 0; i < pdaData.length(); i++) {
                            JSONObject current = pdaData.getJSONObject(i);
                            Pda pda = new Pda();
                            pda.setPdaCode(current.getString(TAG_PDA_CODE));
                            pda.setEndDate(current.getString(TAG_END_DATE));
                            pda.setMechanics(current.getString(TAG_MECHANICS));
                            pda.setPack(current.getString(TAG_PACK));
                            pda.setProduct(current.getString(TAG_PRODUCT));
                            pda.setRrp(current.getString(TAG_RRP));
                            pda.setStartDate(current.getString(TAG_START_DATE));
                            pda.setNam(current.getString(TAG_NAM));
                            pda.setCustomer(current.getString(TAG_CUSTOMER));
                            pda.setPromoDiscount(current.getString(TAG_PROMO_DISCOUNT));
                            pda.setDealStartDate(current.getString(TAG_DEAL_START_DATE));
                            pda.setDealEndDate(current.getString(TAG_DEAL_END_DATE));
                            AbiApplication.db.pdaDAO().addPda(pda);
                        }
                        // An empty array stores a single placeholder row, so the PDA group never
                        // shows empty after a successful refresh.
                        if (pdaData.length() == 0) {
                            Pda pda = new Pda();
                            pda.setPdaCode("No PDAs for this outlet");
                            AbiApplication.db.pdaDAO().addPda(pda);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                error = e.getMessage();
            } finally {
                if (!error.isEmpty()) {
                }
            }

            return error;
        }

        /**
         * Runs on the main thread before the request starts. It shows a non-cancelable "Please
         * wait..." dialog that onPostExecute dismisses.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * The list is rebuilt and the dialog dismissed only while the activity is alive and the
         * dialog still shows. Otherwise the new rows wait in the database for the next
         * prepareListData.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            //refresh ui data
            if (getActivity() != null && !getActivity().isFinishing()) {
                // The list is rebuilt from the database, reattaching the same listeners as
                // onCreateView, because the new adapter replaces the old one.
                if (progressDialog.isShowing()) {
                    prepareListData();

                    listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

                    // setting list adapter
                    expListView.setAdapter(listAdapter);

                    // Listview Group click listener
                    expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v,
                                                    int groupPosition, long id) {
                            return false;
                        }
                    });

                    // Listview Group expanded listener
                    expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                        @Override
                        public void onGroupExpand(int groupPosition) {

                        }
                    });

                    // Listview Group collasped listener
                    expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

                        @Override
                        public void onGroupCollapse(int groupPosition) {
                            Toast.makeText(getActivity(),
                                    listDataHeader.get(groupPosition) + " Collapsed",
                                    Toast.LENGTH_SHORT).show();

                        }
                    });

                    // Listview on child click listener
                    expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v,
                                                    int groupPosition, int childPosition, long id) {
                            Toast.makeText(
                                    getActivity(),
                                    listDataHeader.get(groupPosition)
                                            + " : "
                                            + listDataChild.get(
                                            listDataHeader.get(groupPosition)).get(
                                            childPosition), Toast.LENGTH_SHORT)
                                    .show();
                            return false;
                        }
                    });
                    progressDialog.dismiss();
                }

            }

            // A null result counts as a lost connection. Any non-empty error replaces the credit
            // and RED tables with "Failed to retrieve data" rows and leaves the PDA table as the
            // background step left it. This happens after the list was rebuilt above, so the
            // failure rows appear only on the next rebuild.
            if (result == null || result.length() > 0) {
                String message = result == null ? "Connection lost." : result;
                //add failed to retrieve data into respective list datas

                AbiApplication.db.creditDataDAO().deleteAll();
                CreditData credit = new CreditData();
                credit.setCredit_limit("Failed to retrieve data");
                AbiApplication.db.creditDataDAO().addCreditData(credit);

                AbiApplication.db.redScoreDAO().deleteAll();
                RedScore red = new RedScore();
                red.setScore("Failed to retrieve data");
                AbiApplication.db.redScoreDAO().addRedScore(red);

                Toast.makeText(AbiApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
