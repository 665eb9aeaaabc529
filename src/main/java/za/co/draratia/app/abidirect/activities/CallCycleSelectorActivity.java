/*
 * Lets the user pick a call type and district, fetch the matching routes from the server, then
 * pick a route and date and open CallCycleOutletsActivity with them. The Show button drives a
 * two-step flow. While the date view is hidden, it validates type and district and runs
 * FetchRoutesTask, whose result fills mRoutes and reveals the route spinner and date view. Once
 * those are shown, the same button validates all three choices and launches the outlets screen.
 * Any change to either top spinner hides route and date again, and showProgress swaps the form for
 * a progress view while the request runs.
 */
package za.co.draratia.app.abidirect.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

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
import za.co.draratia.app.abidirect.beans.db.District;
import za.co.draratia.app.abidirect.beans.db.Route;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Validation;
import za.co.draratia.app.abidirect.views.DateView;

public class CallCycleSelectorActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private Spinner mTypeSpinner;
    private Spinner mDistrictSpinner;
    private Spinner mRouteSpinner;
    private DateView mDateView;



    /**
     * Both lists keep a blank placeholder at index 0, so a spinner's selected position can be used
     * directly as an index into its list; mRoutes is rebuilt by FetchRoutesTask on each successful
     * fetch.
     */
    private List<Route> mRoutes;
    private List<District> mDistricts;

    /**
     * mSubmitStatusView is the progress view and mStockTakeSummaryContainer the form; showProgress
     * shows one and hides the other.
     */
    private View mSubmitStatusView;
    private View mStockTakeSummaryContainer;


    @Override
    protected void onCreate(Bundle iSavedInstanceState) {
        super.onCreate(iSavedInstanceState);


        SessionManager sessionManager = new SessionManager(this);
        long[] scheduleIds = sessionManager.getSheduleHistory();

        // If the session already holds a schedule, the outlets screen is opened straight away;
        // this activity still finishes its own setup and stays beneath it.
        if(scheduleIds.length>0) {
            startActivity(new Intent(this, CallCycleOutletsActivity.class));
        }

        setContentView(R.layout.activity_call_cycle_selector);
        
        findViewById(R.id.call_cycle_selector_btn_show).setOnClickListener(this);

        mDateView = (DateView) findViewById(R.id.call_cycle_selector_dv_date);
        mDateView.setText("Select Call Date");


        mTypeSpinner = (Spinner) findViewById(R.id.call_cycle_selector_sp_viewer_type);

        // Index 0 is a prompt, so the real types sit at positions 1 and 2, and their strings are
        // sent to the server as the call type.
        List<String> spinnerItems = new ArrayList<>();
        spinnerItems.add("Select type");
        spinnerItems.add("ACM");
        spinnerItems.add("MOT");
        mTypeSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerItems));
        mTypeSpinner.setOnItemSelectedListener(this);


        mRouteSpinner = (Spinner) findViewById(R.id.call_cycle_selector_sp_route);
        mRoutes = new ArrayList<>();

        mDistrictSpinner = (Spinner) findViewById(R.id.call_cycle_selector_sp_district);
        mDistricts = AbiApplication.db.districtDAO().getAll();
        // A blank District is inserted at index 0 of the list returned by the DAO as the
        // unselected entry, keeping spinner positions equal to list indices for the lookup in
        // fetchRoutes.
        mDistricts.add(0, new District());
        mDistrictSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, mDistricts));
        mDistrictSpinner.setOnItemSelectedListener(this);


        mSubmitStatusView = findViewById(R.id.forms_ll_layout);
        mStockTakeSummaryContainer = findViewById(R.id.form_container);
    }

    /**
     * Returns the activity itself as a Context; FetchRoutesTask also calls it to reach the
     * enclosing activity for the session, settings and HTTP helpers.
     */
    private Context getActivity() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu is enabled but holds no
        // items.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_cycle_selector_btn_show:
                // Stored schedule history is cleared on every press, before the connectivity
                // check, so even a press that goes no further discards the previous schedule.
                new SessionManager(this).clearScheduleHistory();

                if (!HttpHelper.isConnectivityAvailable(getActivity())) {
                    DialogHelper.openInformation(getActivity(), "No Internet Connection", "This feature requires Internet connection.");
                } else {
                    // The date view is only visible after routes have loaded. So the first press
                    // fetches routes and the next press, with the same district and type, opens
                    // the outlets.
                    if (mDateView.isShown()) {
                        showResults();
                    } else {
                        fetchRoutes();
                    }
                }
                break;
        }
    }

    private void showResults() {
        boolean validDate = Validation.hasDate(mDateView);
        boolean validRoute = Validation.valueSelected(mRouteSpinner);
        boolean validType = Validation.valueSelected(mTypeSpinner);

        if (validDate && validRoute && validType) {
            Intent intent = new Intent(this, CallCycleOutletsActivity.class);

            // Because of the placeholder at index 0, the spinner position indexes mRoutes
            // directly; only the route's sales sector is passed on, as call_route.
            Route route = mRoutes.get(mRouteSpinner.getSelectedItemPosition());
            String salesSector = route.getSalesSector();
            String type = (String) mTypeSpinner.getSelectedItem();
            String date = mDateView.getText().toString();

            intent.putExtra("call_type", type);
            intent.putExtra("call_route", salesSector);
            intent.putExtra("call_date", date);


            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "Select all the required fields.", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgress(final boolean show) {
        int shortAnimTime;
        // On API 13 and above the two views cross-fade: both are made visible first so the fading
        // one is seen, and each end listener then sets the final visibility, GONE for whichever
        // faded out. Older versions simply toggle visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mSubmitStatusView.setVisibility(View.VISIBLE);
            mSubmitStatusView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            mStockTakeSummaryContainer.setVisibility(View.VISIBLE);
            mStockTakeSummaryContainer.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mStockTakeSummaryContainer.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            mStockTakeSummaryContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Changing district or type hides the route and date, so routes must be fetched again for
        // the new choice. Spinners also fire this once when first laid out.
        mRouteSpinner.setVisibility(View.GONE);
        mDateView.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Same reset as a new selection, so route and date never stay visible without a current
        // type and district.
        mRouteSpinner.setVisibility(View.GONE);
        mDateView.setVisibility(View.GONE);
    }

    private void fetchRoutes() {
        boolean validRegion = Validation.valueSelected(mDistrictSpinner);
        boolean validType = Validation.valueSelected(mTypeSpinner);

        // The non-short-circuit & evaluates both validations; if either fails, nothing is fetched
        // and this method shows no message.
        if (validRegion & validType) {
            showProgress(true);

            String type = (String) mTypeSpinner.getSelectedItem();
            // The district's code, not its label, is sent as the region; the task expects exactly
            // these two parameters in this order.
            String region = mDistricts.get(mDistrictSpinner.getSelectedItemPosition()).getCode();

            new FetchRoutesTask().execute(type, region);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private class FetchRoutesTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            // Return protocol: an empty string means routes were loaded, a non-empty string is an
            // error message for the user, and null means the task got the wrong number of
            // parameters.
            String status = null;

            if (params.length == 2) {
                String type = params[0];
                String region = params[1];

                Map<String, Object> data = new HashMap<>();
                data.put("call_type", type);
                data.put("district", region);
                data.put("employee_nr", new SessionManager(getActivity()).getEmployeeNr());

                Date date = new Date();
                String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                // The request reference is the device's ANDROID_ID with the current epoch
                // milliseconds appended without a separator, e.g. "abc" and 42 give "abc42".
                String reference = androidId + date.getTime();
                String response = HttpHelper.postJson("getRoutes", data, getActivity(), reference);

                try {
                    JSONObject jResponse = new JSONObject(response);
                    // A top-level "error" key takes precedence; otherwise HttpHelper.getError
                    // supplies the status, and only an empty result leads on to parsing
                    // response.data.routes.
                    if (jResponse.has("error")) {
                        status = jResponse.getString("error");
                    } else {
                        status = HttpHelper.getError(jResponse);

                        if (status.isEmpty()) {
                            JSONObject data2 = jResponse.getJSONObject("response");
                            JSONObject data3 = data2.getJSONObject("data");

                            JSONArray routes = data3.getJSONArray("routes");

                            // mRoutes is rebuilt here on the background thread with the
                            // placeholder first; each route needs all four keys and an int handle,
                            // or the JSONException below sets a generic service error as the
                            // status.
                            mRoutes.clear();
                            mRoutes.add(new Route());
                            for (int i = 0; i < routes.length(); i++) {
                                Route route = new Route();

                                JSONObject jRoute = routes.getJSONObject(i);
                                route.setDescription(jRoute.getString("description"));
                                route.setRegionDescription(jRoute.getString("region_description"));
                                route.setHandle(jRoute.getInt("handle"));
                                route.setSalesSector(jRoute.getString("salesSector"));

                                mRoutes.add(route);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    status = "Service error has occured. Please report this.";
                }
            }


            return status;
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute(status);

            showProgress(false);

            // Only an empty status counts as success; a route list of size 1 holds just the
            // placeholder, meaning the server returned no routes.
            if (status != null && status.isEmpty()) {

                if (mRoutes.size() == 1) {
                    Toast.makeText(getActivity(), "No routes found.", Toast.LENGTH_SHORT).show();
                } else {
                    mRouteSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, mRoutes));

                    mRouteSpinner.setVisibility(View.VISIBLE);
                    mDateView.setVisibility(View.VISIBLE);
                }
            } else {
                try {
                    // Null comes from a wrong parameter count, so a generic retry message is
                    // shown; any exception raised while opening the dialog is printed instead of
                    // propagated.
                    if (status == null) {
                        status = "Oops! Something went wrong. Retry.";
                    }
                    DialogHelper.openInformation(CallCycleSelectorActivity.this, null, status);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }
}
