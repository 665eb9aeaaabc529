/*
 * Downloads the user's sales volume figures on a background task, parses them into two public
 * static lists, and only then builds two action-bar tabs backed by a ViewPager. onCreate starts
 * ReceiveSalesVolume. Its onPostExecute either hides the loading layout and calls initTabs, or
 * shows a dialog. The dialog either retries with a new task or, when the server reports no data,
 * opens CrmNewActivity. The static lists mTotal and mBreakdown are replaced by each successful
 * download and can be read by other classes. The tabs and the pager pages are kept in step through
 * the tab listener and the page-change listener.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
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
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.SalesVolume;
import za.co.draratia.app.abidirect.fragments.SalesVolumeBreakdownFragment;
import za.co.draratia.app.abidirect.fragments.SalesVolumeTotalFragment;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class SalesVolumeMainActivity extends FragmentActivity implements ActionBar.TabListener {

    /**
     * Created only in initTabs, so it stays null until a download succeeds.
     */
    AppSectionsPagerAdapter mAppSectionsPagerAdapter;

    ViewPager mViewPager;
    private View mLoading;
    /**
     * Set in onDestroy so that the task's onPostExecute can skip showing dialogs once the activity
     * has been destroyed.
     */
    private boolean mDestroyed;

    /**
     * Static, so it outlives this activity. After a successful response it holds exactly one row,
     * which may be the "No Data Available" marker row.
     */
    public static List<SalesVolume> mTotal = new ArrayList<SalesVolume>();
    public static final String ARG_OUTLET_NAME = "outletName";

    /**
     * Only the presence of this extra is checked; its value is ignored.
     */
    public static final String ARG_OPEN_DASHBOARD = "open_dashboard";

    /**
     * One row per element of the response's pack_sizes array. It is not replaced when the total
     * row is the "No Data Available" marker, so in that case it keeps the previous download's
     * rows.
     */
    public static List<SalesVolume> mBreakdown = new ArrayList<SalesVolume>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_volume_main);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
        // The loading layout stays visible until onPostExecute hides it after a successful parse.
        mLoading = findViewById(R.id.forms_ll_layout);
        // The tabs are not built here, because they would show before any data exists; initTabs
        // runs from the task's onPostExecute.
        new ReceiveSalesVolume().execute();
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        super.onDestroy();
    }

    /**
     * Builds the pager and one tab per adapter page. It runs once for each successful download.
     * The pager is assigned before the tabs are added because adding the first tab selects it,
     * which calls onTabSelected and uses mViewPager.
     */
    private void initTabs() {
        mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(getSupportFragmentManager());
        final ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        // Specify that we will be displaying tabs in the action bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Set up the ViewPager, attaching the adapter and setting up a listener for when the
        // user swipes between sections.
        mViewPager = (ViewPager) findViewById(R.id.sales_volume_pager);
        mViewPager.setAdapter(mAppSectionsPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // When swiping between different sections, select the corresponding
                // tab. We can also use ActionBar.Tab#select() to do this if we have
                // a reference to the Tab.
                actionBar.setSelectedNavigationItem(position);
            }
        });

        // For each of the sections in the app, add a tab to the action bar.
        for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); i++) {
            // Create a tab with text corresponding to the page title defined by
            // the adapter. Also specify this Activity object, which implements
            // the TabListener interface, as the callback (listener) for when
            // this tab is selected.
            actionBar.addTab(
                    actionBar.newTab()
                            .setText(mAppSectionsPagerAdapter.getPageTitle(i))
                            .setTabListener(this));

        }
        // Open the breakdown tab when requested
        Bundle args = getIntent().getExtras();
        // Page 1 is the Breakdown page, as getPageTitle shows.
        if (args != null && args.containsKey(ARG_OPEN_DASHBOARD)) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Together with the pager's onPageSelected listener, this keeps the selected tab and the
     * visible page the same whichever one the user moves.
     */
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // When the given tab is selected, switch to the corresponding page in
        // the ViewPager.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public static class AppSectionsPagerAdapter extends FragmentPagerAdapter {

        private static final String TITLE_TOTAL = "Total";
        private static final String TITLE_BREAKDOWN = "Breakdown";

        public AppSectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Any index other than 0 yields the breakdown fragment; getCount keeps the index within 0
         * and 1.
         */
        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return new SalesVolumeTotalFragment();
                default:
                    return new SalesVolumeBreakdownFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 and 1 get an empty title.
            switch (position) {
                case 0:
                    return TITLE_TOTAL;
                case 1:
                    return TITLE_BREAKDOWN;
            }
            return "";
        }
    }

    /**
     * Returns an error message from doInBackground, where an empty string means success.
     * onPostExecute then acts on it on the UI thread.
     */
    private class ReceiveSalesVolume extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... ref) {
            // Stays empty on success, and that empty value is what onPostExecute treats as "data
            // ready".
            String error = "";
            try {
                SessionManager ses = new SessionManager(getActivity());
                String type = "getSalesVolume";
                Map<String, Object> args = new HashMap<>();
                args.put("employee_nr", ses.getSessionInfo().getEmployeeNumber());
                JSONObject details = new JSONObject();
                details.put("account", ses.getAccount());
                args.put("details", details);
                Date now = new Date();
                String androidId = Settings.Secure.getString(getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // The request reference is the device's ANDROID_ID followed by the current epoch
                // milliseconds. For example, an id "abc" at 1000 ms gives "abc1000".
                String requestRef = androidId + now.getTime();
                String historyResponse = HttpHelper.postJson(type, args, getActivity(), requestRef);
                JSONObject remoteData = new JSONObject(historyResponse);
                // Check for server communication errors
                if (remoteData.has("error")) {
                    return remoteData.getString("error");
                } else {
                    error = HttpHelper.getError(remoteData);
                    if (error.isEmpty()) {
                        JSONObject request = remoteData.getJSONObject("response");
                        Globals.BREAKDOWN_LIST = "";
                        JSONObject totalTab = request.getJSONObject("data").getJSONObject("total");
                        SalesVolume salesTotal = new SalesVolume();
                        // A fresh list is assigned before parsing and the row is added only after
                        // all its fields are read. A JSONException part way through therefore
                        // leaves mTotal empty rather than holding the previous download.
                        mTotal = new ArrayList<>();
                        salesTotal.setPackGroup(totalTab.getString("pack_group"));
                        // The marker row carries only its pack group. The breakdown is not parsed
                        // in this case, and onPostExecute later uses the marker to show the
                        // no-records dialog.
                        if (salesTotal.getPackGroup().equals("No Data Available")) {
                            salesTotal.setPackGroup("No Data Available");
                            mTotal.add(salesTotal);
                        } else {
                            salesTotal.setMtdTotalQtyThis(totalTab.getString("mtd_total_qty_this"));
                            salesTotal.setMtdTotalQtyLast(totalTab.getString("mtd_total_qty_last"));
                            salesTotal.setMtdTotalQtyChange(totalTab.getString("mtd_total_qty_chg"));
                            salesTotal.setYtdTotalQtyThis(totalTab.getString("ytd_total_qty_this"));
                            salesTotal.setYtdTotalQtyLast(totalTab.getString("ytd_total_qty_last"));
                            salesTotal.setYtdTotalQtyChange(totalTab.getString("ytd_total_qty_chg"));
                            salesTotal.setMtdSalesQtyThis(totalTab.getString("mtd_sales_qty_this"));
                            salesTotal.setMtdSalesQtyLast(totalTab.getString("mtd_sales_qty_last"));
                            salesTotal.setMtdSalesQtyChange(totalTab.getString("mtd_sales_qty_chg"));
                            salesTotal.setYtdSalesQtyThis(totalTab.getString("ytd_sales_qty_this"));
                            salesTotal.setYtdSalesQtyLast(totalTab.getString("ytd_sales_qty_last"));
                            salesTotal.setYtdSalesQtyChange(totalTab.getString("ytd_sales_qty_chg"));
                            salesTotal.setMtdIndirectQtyThis(totalTab.getString("mtd_indirect_qty_this"));
                            salesTotal.setMtdIndirectQtyLast(totalTab.getString("mtd_indirect_qty_last"));
                            salesTotal.setMtdIndirectQtyChange(totalTab.getString("mtd_indirect_qty_chg"));
                            salesTotal.setYtdIndirectQtyThis(totalTab.getString("ytd_indirect_qty_this"));
                            salesTotal.setYtdIndirectQtyLast(totalTab.getString("ytd_indirect_qty_last"));
                            salesTotal.setYtdIndirectQtyChange(totalTab.getString("ytd_indirect_qty_chg"));

                            mTotal.add(salesTotal);

                            // Per-pack-size rows come from data.pack_sizes, next to data.total.
                            JSONArray breakdownTab = request.getJSONObject("data").getJSONArray("pack_sizes");
                            parseBreakdown(breakdownTab);
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSONException whose message contains "cannot be converted", such as a body or
                // value of the wrong JSON type, is reported as "No Data found". Every other
                // JSONException gets the "Server could not be reached." prefix.
                if (e.getMessage().contains("cannot be converted")) {
                    error = "No Data found";
                } else {
                    error = "Server could not be reached. " + e.getMessage();
                }
            }
            return error;
        }

        /**
         * Builds a new list with one SalesVolume per array element, in array order; an empty array
         * gives an empty list. Any missing key throws, and doInBackground turns that into an error
         * message for the whole download.
         */
        private void parseBreakdown(JSONArray breakdownArr) throws JSONException {
            mBreakdown = new ArrayList<>();
            for (int i = 0; i < breakdownArr.length(); i++) {
                JSONObject current = breakdownArr.getJSONObject(i);
                SalesVolume salesThousand = new SalesVolume();
                salesThousand.setPackGroup(current.getString("pack_group"));
                salesThousand.setMtdTotalQtyThis(current.getString("mtd_total_qty_this"));
                salesThousand.setMtdTotalQtyLast(current.getString("mtd_total_qty_last"));
                salesThousand.setMtdTotalQtyChange(current.getString("mtd_total_qty_chg"));
                salesThousand.setYtdTotalQtyThis(current.getString("ytd_total_qty_this"));
                salesThousand.setYtdTotalQtyLast(current.getString("ytd_total_qty_last"));
                salesThousand.setYtdTotalQtyChange(current.getString("ytd_total_qty_chg"));
                salesThousand.setMtdSalesQtyThis(current.getString("mtd_sales_qty_this"));
                salesThousand.setMtdSalesQtyLast(current.getString("mtd_sales_qty_last"));
                salesThousand.setMtdSalesQtyChange(current.getString("mtd_sales_qty_chg"));
                salesThousand.setYtdSalesQtyThis(current.getString("ytd_sales_qty_this"));
                salesThousand.setYtdSalesQtyLast(current.getString("ytd_sales_qty_last"));
                salesThousand.setYtdSalesQtyChange(current.getString("ytd_sales_qty_chg"));
                salesThousand.setMtdIndirectQtyThis(current.getString("mtd_indirect_qty_this"));
                salesThousand.setMtdIndirectQtyLast(current.getString("mtd_indirect_qty_last"));
                salesThousand.setMtdIndirectQtyChange(current.getString("mtd_indirect_qty_chg"));
                salesThousand.setYtdIndirectQtyThis(current.getString("ytd_indirect_qty_this"));
                salesThousand.setYtdIndirectQtyLast(current.getString("ytd_indirect_qty_last"));
                salesThousand.setYtdIndirectQtyChange(current.getString("ytd_indirect_qty_chg"));
                mBreakdown.add(salesThousand);
            }
        }

        @Override
        protected void onPostExecute(String error) {
            super.onPostExecute(error);

            if (error.isEmpty()) {
                // After a successful parse mTotal has exactly one row, so this loop either shows
                // the no-data dialog or builds the tabs once.
                for (SalesVolume total : mTotal) {
                    if (total.getPackGroup().equals("No Data Available")) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                        alert.setMessage("No sales volume records found for this outlet");
                        alert.setCancelable(false);
                        // Pressing OK opens CrmNewActivity but does not finish this activity.
                        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent crm = new Intent(getActivity(), CrmNewActivity.class);
                                startActivity(crm);
                            }
                        });
                        // Skips showing a dialog on an activity that is already closing or destroyed.
                        if (!getActivity().isFinishing() && !mDestroyed) {
                            alert.show();
                        }
                        return;
                    } else {
                        // Hide the Loading layout
                        if (!getActivity().isFinishing()) {
                            mLoading.setVisibility(View.GONE);
                            initTabs();
                        }
                    }
                }
            } else {
                // Show the error with the option to retry
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setMessage(error == null ? "Oops! Something went wrong." : error);
                alert.setCancelable(false);
                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                });
                alert.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new ReceiveSalesVolume().execute();
                    }
                });
                if (!getActivity().isFinishing() && !mDestroyed) {
                    alert.show();
                }
            }
        }
    }

    /**
     * Lets the inner task and the dialog listeners use this activity as a Context without
     * qualifying it.
     */
    private Activity getActivity() {
        return this;
    }
}
