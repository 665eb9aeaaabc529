/*
 * Runs an outlet visit screen: a three-page swipeable pager of CRM fragments with a dot indicator,
 * under a collapsing toolbar that shows the outlet description and account read from
 * SessionManager. If reading the outlet throws a NullPointerException, the outlet is exited and
 * the user is sent to LoginActivity. Once the views are built, a background task clears a
 * temporary product table and rebuilds product exclusions for the outlet while a loading dialog
 * shows. Back, home and the exit button all ask for confirmation. Then any outstanding forced or
 * compulsory checklist must be done before the call cycle is marked complete and a logout is
 * posted to the server, with failed posts handed to Utils.saveToSync.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionUtil;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.SessionChecklist;
import za.co.draratia.app.abidirect.fragments.CrmHomeFragment;
import za.co.draratia.app.abidirect.fragments.CrmNewFormsFragment;
import za.co.draratia.app.abidirect.fragments.CrmOtherFragment;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class CrmNewActivity extends AppCompatActivity {

    private ViewPager viewPager;

    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Rebuilt from scratch on every page change by addBottomDots, one TextView per page.
     */
    private TextView[] dots;
    private int[] layouts;
    private LinearLayout dotsLayout;
    Outlet outlet;
    private TextView account, title;
    private Toolbar toolbar;
    SessionManager manager;
    /**
     * Sizes both the adapter and the dot row, so it must match the three fragments that
     * MyViewPagerAdapter.getItem returns.
     */
    private static final int NUMBER_OF_PAGES = 3;
    /**
     * Loading dialog created in initCollapsingToolbar; LoadExclusion or onDestroy dismisses it,
     * and it stays null if onCreate took the failure path.
     */
    ProgressDialog dialog;
    /**
     * Set anew for each logout submission and passed to both the HTTP post and the sync fallback,
     * so both carry the same reference.
     */
    String requestRef = "";
    String TAG = "CrmNewActivity";

    boolean first_load = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crm_new);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        ImageButton exitOutlet = (ImageButton) findViewById(R.id.exitOutlet);


        manager = new SessionManager(this);

        // Draws the indicator with page 0 active before the adapter exists; dotsLayout must
        // already be looked up.
        addBottomDots(0);


        toolbar = (Toolbar)findViewById(R.id.toolbar);
        account = (TextView)findViewById(R.id.outletNumber);
        title = (TextView)findViewById(R.id.title);

        setSupportActionBar(toolbar);

        //Use this for displaying toolbar back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        outlet = manager.getOutletInfo();

        exitOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitOutlet();

            }
        });

        try {
            // Calling the getter first makes a null outlet throw before any view text or adapter
            // is set.
            outlet.getDescription();
            title.setText(outlet.getDescription());
            account.setText(String.valueOf(outlet.getAccount()));
            myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(myViewPagerAdapter);
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

            // This call also shows the loading dialog, so the dialog only exists when the outlet
            // was read without error.
            initCollapsingToolbar();

        }catch (NullPointerException e){
            e.printStackTrace();
            Log.d("CrmNewActivity", "Crash Nullpointer test");
            // Clears the outlet state before going back to login, so the app does not reopen this
            // screen for the missing outlet.
            manager.exitOutlet();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Starts exclusion loading after onCreate has shown the loading dialog; LoadExclusion
        // dismisses that dialog when it finishes.
        new LoadExclusion().execute();
    }

    @Override
    protected void onDestroy() {

        // Null when setup failed in onCreate; otherwise dismissed here so the dialog window is not
        // left attached to a destroyed activity.
        if(dialog!=null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Runs on LoadExclusion's background thread, so the failure toast has to be posted through
     * runOnUiThread. It re-reads the outlet from the manager instead of using the field.
     */
    void excludeProducts(){

        try {
            ProductExclusionUtil.getAllByOutlet(manager.getOutletInfo(), getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Unable to start the timer", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Initializing collapsing toolbar
     * Will show and hide the toolbar title on scroll
     */
    private void initCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        final TextView outletHeader = (TextView)findViewById(R.id.outletHeader);
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read once, on the first offset callback, and reused
                // after that.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // fully collapsed; with a range of 300, an offset of -300 gives 0, so the account
                // header and title appear.
                if (scrollRange + verticalOffset == 0) {
                    outletHeader.setVisibility(View.VISIBLE);
                    outletHeader.setText(String.valueOf(outlet.getAccount()));
                    collapsingToolbar.setTitle("outlet");
                    isShow = true;
                } else if (isShow) {
                    outletHeader.setVisibility(View.GONE);
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });

        // Shown while LoadExclusion runs.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.show();

    }

    //	viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Each call removes and recreates every dot. Both colour arrays are indexed by the current
     * page, so each page has its own active and inactive colour, and the arrays need at least
     * NUMBER_OF_PAGES entries.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[NUMBER_OF_PAGES];
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);

        }

        // dots always has NUMBER_OF_PAGES entries here, so this guard always passes.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch(item.getItemId()) {
            // The toolbar up arrow goes through the same exit confirmation as the back key.
            case android.R.id.home:
                exitOutlet();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never simply closes the screen; it always opens the exit
        // prompt.
        exitOutlet();
    }

    private void exitOutlet(){

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Exit Outlet!");
        dialog.setMessage("Do you want to exit the outlet?");
        dialog.setNegativeButton("Not now", null);
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SessionManager manager = new SessionManager(getApplication());
                // check if forced checklists are completed

                boolean check_fc = checkForcedChecklists(manager.getAccount());
                // When false, checkForcedChecklists has already opened the checklist screen, so
                // the visit stays open and no logout is sent.
                if(check_fc) {
                    setCompletedFlag();

                    new SubmitOutletLogoutTask().execute(String.valueOf(manager.getAccount()));
                }

            }
        });

        dialog.show();
    }

    /**
     * The call cycle for the current account is marked completed only while Globals.SCAN_ADHERENCE
     * is set. The flag is then cleared whether or not a row was found.
     */
    private void setCompletedFlag(){

        if(Globals.SCAN_ADHERENCE){
            CallCycle c = AbiApplication.db.callCycleDAO().getByExample(manager.getAccount());
            if(c != null){
                c.setComplete_flag(Globals.STATUS_COMPLETED);
                c.setOutlet_number(manager.getAccount());
                long updated = AbiApplication.db.callCycleDAO().addCallCycle(c);
                Log.i("CRMACTIVITY", String.format("Call Cycle updated %d: %s", updated, new Gson().toJson(c)));
            }
        }
        Globals.SCAN_ADHERENCE = false;
    }

    /**
     * Returns true when the user is not at an outlet, when the employee type is neither MOT nor
     * ACM, or when every required checklist has an outlet checklist row for the account. Forced
     * checklists for the outlet are checked before compulsory session checklists. For the first
     * missing one it stores the id in Globals.CHECKLIST_ID, shows its name, opens
     * ChecklistContactActivity and returns false. A missing id with no Checklist row is passed
     * over.
     */
    private boolean checkForcedChecklists(long account){
        boolean check = true;
        SessionManager mgr = new SessionManager(this);
        if(!mgr.isAtOutlet()){
            return true;
        }
        String empType = mgr.getSessionInfo().getType();
        if(empType.equals("MOT") || empType.equals("ACM")){
            List<OutletForcedChecklist> forcedChecklist = AbiApplication.db.outletForcedChecklistDAO().getAllByAccount(manager.getAccount());
            for(int i=0; i<forcedChecklist.size(); i++) {
                long forcedChecklistId = forcedChecklist.get(i).getChecklist_id();

                // A checklist counts as done if at least one outlet checklist row exists for this
                // account and checklist id.
                if (AbiApplication.db.outletChecklistDAO().getAllByAccountAndCHKID(account, forcedChecklistId).size() == 0) {
                    Globals.CHECKLIST_ID = forcedChecklistId;
                    Checklist forcedChecklistt = AbiApplication.db.checklistDAO().getChecklist(forcedChecklistId);
                    if(forcedChecklistt!=null){
                        Toast.makeText(getApplication(), "Incomplete " + forcedChecklistt.getDescription().toUpperCase(Locale.UK), Toast.LENGTH_LONG).show();
                        Intent forms = new Intent(getApplication(), ChecklistContactActivity.class);
                        startActivity(forms);
                        return false;
                    }
                }

            }

            // Session checklists with a compulsory value of 1 apply to every outlet, unlike the
            // per-account forced list above.
            List<SessionChecklist> sessionCheck = AbiApplication.db.sessionChecklistDAO().getAllByCompulsory(1L);
            for(int c=0; c<sessionCheck.size(); c++) {
                long sessChecklistId = sessionCheck.get(c).getChecklistId();

                if (AbiApplication.db.outletChecklistDAO().getAllByAccountAndCHKID(account, sessChecklistId).size() == 0) {
                    Globals.CHECKLIST_ID = sessChecklistId;
                    Checklist mandatoryChecklist = AbiApplication.db.checklistDAO().getChecklist(sessChecklistId);
                    if(mandatoryChecklist!=null){
                        Toast.makeText(getApplication(), "Incomplete " + mandatoryChecklist.getDescription().toUpperCase(Locale.UK), Toast.LENGTH_LONG).show();
                        Intent forms = new Intent(getApplication(), ChecklistContactActivity.class);
                        startActivity(forms);
                        return false;
                    }
                }

            }
        }

        return check;
    }



    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        /**
         * FragmentPagerAdapter calls this only when no fragment is cached for the position; with a
         * count of three, the default branch is not reached through the pager.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new CrmHomeFragment();
                    break;
                case 1:
                    fragment = new CrmNewFormsFragment();
                    break;
                case 2:
                    fragment = new CrmOtherFragment();
                    break;
                default:
                    fragment = new CrmHomeFragment();


            }

            return fragment;
        }

        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }
    }


    /**
     * Clears the temporary product layer table before recomputing exclusions, then closes the
     * loading dialog.
     */
    class LoadExclusion extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {

            AbiApplication.db.productLayerTempDAO().deleteAll();
            excludeProducts();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // While finishing, the dismiss is left to onDestroy.
            if(!isFinishing()) {

                if(dialog!=null) {
                    dialog.dismiss();
                }
            }

        }
    }

    @Override
    protected void onPause() {
        // The logout progress dialog is closed when the activity pauses, for example when
        // MainActivity is started, and any error from dismiss is ignored.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {

            }
        }
        super.onPause();
    }

    private ProgressDialog progressDialog;

    /**
     * Posts the outlet logout, returns an error message, or an empty string on success, and always
     * exits the outlet afterwards.
     */
    private class SubmitOutletLogoutTask extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... params) {
            final String account = params[0];

            String type = "saveOutletLogout";
            String msg = null;

            Map<String, Object> args = new HashMap<>();
            SessionManager manager = new SessionManager(getApplication());
            Session session = manager.getSessionInfo();
            // employee_nr is sent both at the top level and inside details.
            args.put("employee_nr", session.getEmployeeNumber());

            Date now = new Date();
            String androidId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The request reference joins the device ANDROID_ID and the current time in
            // milliseconds.
            requestRef = androidId + now.getTime();

            JSONObject details = new JSONObject();
            try {
                details.put("account", account);
                details.put("employee_nr", session.getEmployeeNumber());
                details.put("results_log_id", manager.getLogId());
                details.put("logout_time", Utils.toDateTime(new Date()));
                details.put("login_date", Utils.toSimpleDate(new Date()));

                args.put("details", details);

                String response = HttpHelper.postJson(type, args, getApplication(), requestRef);
                JSONObject responseObj = new JSONObject(response);

                // A top-level error key is taken as is; otherwise HttpHelper.getError extracts the
                // message from the response.
                if (responseObj.has("error")) {
                    msg = responseObj.getString("error");
                } else {
                    msg = HttpHelper.getError(responseObj);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                msg = e.getMessage();
            }

            // Any non-empty message, from the server or from a JSON failure, saves the same
            // arguments under this type and reference for later sync.
            if (msg != null && msg.length()>0) {
                Utils.saveToSync(args, type, getApplication(), requestRef);
            }

            return msg;
        }

        @Override
        protected void onPostExecute(String message) {
            super.onPostExecute(message);

            // An empty message means success; a null message is shown as "Connection lost.", and
            // any other message is shown as is.
            if(message != null && message.isEmpty()){
                Toast.makeText(getApplication(), "Outlet Exited Successfully", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getApplication(), message == null ? "Connection lost." : message, Toast.LENGTH_SHORT).show();
            }

            // Whatever the result, the outlet session is cleared and MainActivity is opened.
            SessionManager manager = new SessionManager(getApplication());
            manager.exitOutlet();

            Intent cooler = new  Intent(getApplication(), MainActivity.class);
            startActivity(cooler);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(CrmNewActivity.this);
            progressDialog.setTitle("Exit Outlet");
            progressDialog.setMessage("Sending Data. Please wait...");
            // Not cancelable, so the user cannot dismiss it while the logout is sent.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
