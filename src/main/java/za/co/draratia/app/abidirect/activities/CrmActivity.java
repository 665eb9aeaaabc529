/*
 * Runs the screen for a visited outlet, with two swipeable tabs (a CRM dashboard and the account
 * development forms) whose ViewPager and action bar tabs stay in step. onCreate stores the "link"
 * and "name" extras in static fields, builds one request reference from ANDROID_ID plus the
 * current time, and titles the screen from the session's outlet. Back, the home arrow and the exit
 * menu item all lead to an exit confirmation. On "Yes", compulsory checklists are checked for MOT
 * or ACM sessions at an outlet. If one is incomplete, the user is sent to
 * ChecklistContactActivity; otherwise the call cycle is flagged complete and
 * SubmitOutletLogoutTask posts "saveOutletLogout", queuing it for sync when an error comes back,
 * then clears the outlet from the session and opens MainActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.CompleteChecklist;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.SessionChecklist;
import za.co.draratia.app.abidirect.fragments.CrmExtraInfoFragment;
import za.co.draratia.app.abidirect.fragments.CrmFormsFragment;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class CrmActivity extends FragmentActivity implements ActionBar.TabListener {


    /**
     * Built once in onCreate and reused by both the logout post and the sync fallback, so a queued
     * retry carries the same reference as the first attempt.
     */
    String requestRef = "";
    public static final String ARG_OUTLET_NAME = "outletName";
    public static final String ARG_OPEN_DASHBOARD = "open_dashboard";

    /**
     * These are static, so they are shared across instances; if the extras lookup throws, they
     * keep whatever values an earlier launch stored.
     */
    public static  String los_link = "";
    public static  String los_name = "";
    String TAG = CrmActivity.class.getSimpleName();
    private ProgressDialog progressDialog;

    AppSectionsPagerAdapter mAppSectionsPagerAdapter;
    ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crm_dashboard);
        // A launch without extras throws a NullPointerException here, which is caught so the
        // screen still opens.
        try {


            los_link = getIntent().getExtras().getString("link");
            los_name = getIntent().getExtras().getString("name");

        } catch (NullPointerException n) {

            n.printStackTrace();

        } catch (RuntimeException r) {

            r.printStackTrace();

        } catch (Exception e) {

            e.printStackTrace();
        }

        //get unique request reference
        Date now = new Date();
        String id = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        requestRef = id + now.getTime();

        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);

        SessionManager sessionManager = new SessionManager(getApplication());
        // The title is set only when the session holds outlet info; for example, account "123"
        // with description "Shop" gives "123 (Shop)".
        Outlet outlet = sessionManager.getOutletInfo();
        if(outlet != null)
            setTitle(outlet.getAccount() + " (" + outlet.getDescription() + ")");

        initTabs();

        getActionBar().setHomeButtonEnabled(true);
    }

    private void initTabs(){
        mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(getSupportFragmentManager());

        final ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);

        // Specify that we will be displaying tabs in the action bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Set up the ViewPager, attaching the adapter and setting up a listener for when the
        // user swipes between sections.
        mViewPager = (ViewPager) findViewById(R.id.crm_dashboard_pager);
        mViewPager.setAdapter(mAppSectionsPagerAdapter);
        // Swiping selects the matching tab, and onTabSelected moves the pager, so the two
        // listeners keep page and tab aligned in either direction.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // When swiping between different app sections, select the corresponding tab.
                // We can also use ActionBar.Tab#select() to do this if we have a reference to the
                // Tab.
                actionBar.setSelectedNavigationItem(position);
            }
        });

        // For each of the sections in the app, add a tab to the action bar.
        for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); i++) {
            // Create a tab with text corresponding to the page title defined by the adapter.
            // Also specify this Activity object, which implements the TabListener interface, as the
            // listener for when this tab is selected.
            actionBar.addTab(
                    actionBar.newTab()
                            .setText(mAppSectionsPagerAdapter.getPageTitle(i))
                            .setTabListener(this));
        }

        // Only the presence of the key is tested, not its value; when present, the pager opens
        // page 1, which getItem fills with CrmFormsFragment.
        Bundle extras = getIntent().getExtras();
        if(extras != null && extras.containsKey(ARG_OPEN_DASHBOARD)){
            //open the second tab
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // When the given tab is selected, switch to the corresponding page in the ViewPager.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    /**
     * "Not now" just closes the dialog. "Yes" runs the checklist check first, and only when that
     * passes are the completed flag set and the logout task started.
     */
    private void exitOutlet(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setTitle("Exit Outlet!");
        dialog.setMessage("Do you want to exit the outlet?");
        dialog.setNegativeButton("Not now", null);
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SessionManager sessionManager = new SessionManager(getApplication());

                //check and validate forced checklist
                if(checkForcedChecklists(sessionManager.getAccount())){

                setCompletedFlag();
                //exit outlet
                new SubmitOutletLogoutTask().execute(String.valueOf(sessionManager.getAccount()));
                }
            }

            // Acts only when Globals.SCAN_ADHERENCE is set: it loads the call cycle for the
            // session account, marks it STATUS_COMPLETED and saves it through addCallCycle,
            // logging the returned number. The flag is then cleared in every case.
            private void setCompletedFlag(){
                SessionManager sessionManager = new SessionManager(getApplication());
                if(Globals.SCAN_ADHERENCE){
                    CallCycle callCycle = new CallCycle();
                    callCycle.setOutletNumber(sessionManager.getAccount());
                    callCycle = AbiApplication.db.callCycleDAO().getByExample(sessionManager.getAccount());
                    if(callCycle!=null) {
                        callCycle.setCompleteFlag(Globals.STATUS_COMPLETED);
                        long x = AbiApplication.db.callCycleDAO().addCallCycle(callCycle);
                        Log.i("CRMACTIVITY", String.format("Call Cycle updated %d: %s", x, callCycle.toString()));
                    }
                }

                Globals.SCAN_ADHERENCE = false;
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it goes through the same exit confirmation as
        // the menu.
        exitOutlet();
    }

    /**
     * Returns true, allowing the exit, when the user is not at an outlet or the session type is
     * neither MOT nor ACM. Otherwise it walks each compulsory session checklist and looks for a
     * completion record with the same checklist id for this account. For example, with compulsory
     * ids 4 and 7 and only 4 completed, it stops at 7: it sets Globals.CHECKLIST_ID, shows a
     * toast, opens ChecklistContactActivity and returns false.
     */
    private boolean checkForcedChecklists(long account){
        SessionManager sessionManager = new SessionManager(CrmActivity.this);
        if(!sessionManager.isAtOutlet())
            return true;

        if(!(
            sessionManager.getSessionInfo().getType().equals("MOT") ||
            sessionManager.getSessionInfo().getType().equals("ACM")
            ))
            return true;


        SessionChecklist example = new SessionChecklist();
        example.setCompulsory(1L);

        List<SessionChecklist> sessionChecklists = AbiApplication.db.sessionChecklistDAO().getAllByCompulsory(1L);

        for(int i = 0; i < sessionChecklists.size(); i++){
            long checklistId = sessionChecklists.get(i).getChecklistId();

            CompleteChecklist complete = new CompleteChecklist();
            complete.setAccount(account);
            complete.setChecklistId(checklistId);

            List<CompleteChecklist> completeList = AbiApplication.db.completeChecklistDAO().getAllByAccount(account);
            boolean done = false;
            for(CompleteChecklist c : completeList)
                if(c.getChecklistId() == checklistId)
                    done = true;
            if(done)
                continue;
            else{
                Globals.CHECKLIST_ID = checklistId;
                Checklist checklist = AbiApplication.db.checklistDAO().getChecklist(checklistId);
                // When no Checklist row exists for the id, the loop moves on, so that id does not
                // block the exit.
                if(checklist != null){
                    Toast.makeText(getApplication(), "Incomplete " + checklist.getDescription().toUpperCase(Locale.UK), Toast.LENGTH_LONG).show();
                    Intent forms = new Intent(getApplication(), ChecklistContactActivity.class);
                    startActivity(forms);
                    return false;
                }

            }
        }


        return true;
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one of the sections/tabs/pages.
     */
    public static class AppSectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The tab labels: index 0 is the dashboard, index 1 the forms.
         */
        private static final String TITLE_EXTRA_INFO = "CRM Dashboard";
        private static final String TITLE_FORMS = "Account Development";

        public AppSectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Index 0 gives the dashboard fragment, and every other index gives the forms fragment;
         * getCount limits the pager to indices 0 and 1.
         */
        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return new CrmExtraInfoFragment();
                default:
                    return new CrmFormsFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Positions other than 0 and 1 get an empty title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (position) {
                case 0: title = TITLE_EXTRA_INFO;
                    break;
                case 1: title = TITLE_FORMS;
                    break;
                default:
                    break;
            }
            return title;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.crm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home arrow and action_exit both go through exitOutlet; any other item is passed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch(item.getItemId()){
            case android.R.id.home:
                exitOutlet();
                break;

            case R.id.action_exit:
                exitOutlet();
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * On outlet exit task
     */
    private class SubmitOutletLogoutTask extends AsyncTask<String, String, String> {

        /**
         * params[0] is the account number as a string. The request nests a details object holding
         * the account, employee number, session log id, the logout time and today's date.
         */
        @Override
        protected String doInBackground(String... params) {
            String account = params[0];
            String type = "saveOutletLogout";

            Map<String, Object> args = new HashMap<>();

            SessionManager mgr = new SessionManager(getApplication());
            Session session = mgr.getSessionInfo();
            args.put("employee_nr", session.getEmployeeNumber());

            JSONObject details = new JSONObject();
            String error = "";

            try {
                details.put("account",account);
                details.put("employee_nr",session.getEmployeeNumber());
                details.put("results_log_id", mgr.getLogId());  //get log id from session
                details.put("logout_time", Utils.toDateTime(new Date()));
                details.put("login_date", Utils.toSimpleDate(new Date()));

                args.put("details", details);

                String json = HttpHelper.postJson(type, args, CrmActivity.this.getApplication(), requestRef);

                // The error is taken from a top-level "error" field when the response has one;
                // otherwise HttpHelper.getError extracts it.
                JSONObject jsonObj = new JSONObject(json);

                //check if json contains "error" field
                if(jsonObj.has("error"))
                    error = jsonObj.getString("error");
                else
                    error = HttpHelper.getError(jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
                error = e.getMessage();
            }

            // Any non-empty error, including a JSON parse failure, saves the same args, type and
            // requestRef to the sync table for a later resend.
            if(error != null && error.length() > 0){
                //save to sync table

                Utils.saveToSync(args, type,getApplication(), requestRef);
            }

            return error;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // An empty result shows the success toast, null shows "Connection lost.", and any
            // other value shows the error text. In every case the session leaves the outlet and
            // MainActivity opens, so the local exit happens even when the post failed.
            if(s != null && s.isEmpty() )
                Toast.makeText(getApplication(), "Outlet Exited Successfully", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getApplication(), s == null ? "Connection lost." : s, Toast.LENGTH_SHORT).show();

            SessionManager mgr = new SessionManager(getApplication());
            mgr.exitOutlet();

            Intent cooler = new Intent(getApplication(), MainActivity.class);
            startActivity(cooler);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in an activity field so that onPause can dismiss it; it is not
            // cancelable while data is sent.
            progressDialog = new ProgressDialog(CrmActivity.this);
            progressDialog.setTitle("Exit Outlet");
            progressDialog.setMessage("Sending Data. Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected void onPause() {
        // Starting MainActivity pauses this activity, which dismisses the progress dialog here;
        // any exception from dismiss is ignored.
        if(progressDialog != null && progressDialog.isShowing()){
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        }
        super.onPause();
    }
}
