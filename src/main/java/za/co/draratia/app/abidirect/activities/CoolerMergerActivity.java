/*
 * Loads the cooler merger conditions for the current outlet from the server, saves them in the
 * session and shows them in twelve text views. onCreate binds the views and starts
 * GetCoolerMergerConditionsTask. The task's onPreExecute shows the progress overlay. Its
 * doInBackground posts the account and employee number, parses the reply, stores each value
 * through SessionManager and posts a UI update that reads the values back. onPostExecute hides the
 * overlay only on success. Otherwise it shows an alert whose OK leaves the screen and whose Retry
 * runs a fresh task.
 */
package za.co.draratia.app.abidirect.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * <p>
 * This class gets the cooler merger conditions.
 */
public class CoolerMergerActivity extends Activity {

    /**
     * Progress overlay that showProgress fades in and out. On an error it stays visible behind the
     * alert.
     */
    private ViewGroup mProgressView;

    /**
     * Each view shows one key of the "merger_conditions" object and is filled only after a fully
     * successful load.
     */
    private TextView txtCustomerTradeType;
    private TextView txtCustomerSaleType;
    private TextView txtCompetitorCooler;
    private TextView txtCoolerCondition;
    private TextView txtCustomRetailSpace;
    private TextView txtDealerCompliant;
    private TextView txtDealerOwnCoolerAvail;
    private TextView txtOtherCooler;
    private TextView txtOutletOwnerNationality;
    private TextView txtOutletOwnerRace;
    private TextView txtShoppingCentre;
    private TextView txtOutletOwnerGender;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler_merger);

        // This must be bound before the task starts, because onPreExecute calls showProgress,
        // which uses this view.
        mProgressView = (ViewGroup) findViewById(R.id.cooler_merger_ll_progress);

        this.txtCustomerTradeType = (TextView) findViewById(R.id.txt_customer_trade_type);
        this.txtCustomerSaleType = (TextView) findViewById(R.id.txt_customer_sale_type);
        this.txtCompetitorCooler = (TextView) findViewById(R.id.txt_competitor_cooler_available);
        this.txtCoolerCondition = (TextView) findViewById(R.id.txt_cooler_condition);
        this.txtCustomRetailSpace = (TextView) findViewById(R.id.txt_custom_retail_space);
        this.txtDealerCompliant = (TextView) findViewById(R.id.txt_dealer_compliant);
        this.txtDealerOwnCoolerAvail = (TextView) findViewById(R.id.txt_dealer_own_cooler_avail);
        this.txtOtherCooler = (TextView) findViewById(R.id.txt_other_cooler);
        this.txtOutletOwnerNationality = (TextView) findViewById(R.id.txt_outlet_owner_nationality);
        this.txtOutletOwnerRace = (TextView) findViewById(R.id.txt_outlet_owner_race);
        this.txtShoppingCentre = (TextView) findViewById(R.id.txt_shopping_centre);
        this.txtOutletOwnerGender = (TextView) findViewById(R.id.txt_outlet_owner_gender);

        // The request is sent from onCreate, so each creation of the activity, including
        // recreation, fetches again.
        new GetCoolerMergerConditionsTask().execute();
    }

    /**
     * Returns the activity so that the task and the anonymous listeners can reach it without
     * writing CoolerMergerActivity.this.
     */
    private Activity getActivity() {
        return this;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;
        switch (item.getItemId()) {
            // The action bar home button acts like the back button. Other items fall through to
            // the default handling.
            case android.R.id.home:
                onBackPressed();
                success = true;
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }
        return success;
    }


    /**
     * Returns an empty string on success and an error message otherwise. onPostExecute decides
     * what to show from that string alone. The String params are not read.
     */
    private class GetCoolerMergerConditionsTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {

            // An empty string is the success value that onPostExecute tests with isEmpty.
            String error = "";
            Map<String, Object> args = new HashMap<>();

            SessionManager manager = new SessionManager(getActivity());
            // The account comes from the stored outlet info and the employee number from the
            // session.
            args.put("account", manager.getOutletInfo().getAccount());
            args.put("employee_nr", manager.getEmployeeNr());

            String type = "getCoolerMergerConditions";

            Date d = new Date();
            String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            // The reference is the device ID followed by the current time in milliseconds. For
            // example, ID "abc" at time 12345 gives "abc12345".
            String requestReference = deviceId + d.getTime();

            String result = HttpHelper.postJson(type, args, getActivity(), requestReference);

            try {
                // If the reply is not valid JSON, this throws JSONException, and the catch block
                // turns it into an error message.
                JSONObject data = new JSONObject(result);

                // Unless an "error" key is present, both "response" and "merger_conditions" must be
                // present. If either is missing, a JSONException goes to the catch block below.
                JSONObject test = data.has("error") ? null : data.getJSONObject("response");
                // The whole serialised value is compared. Only a value that is exactly false
                // selects the not-found message.
                String test1 = test == null ? "" : test.get("merger_conditions").toString();

                // Three cases are checked in order: a server "error" key, then a
                // "merger_conditions" value of false, then whatever HttpHelper.getError reports.
                if (data.has("error")) {
                    error = data.getString("error");

                } else if (test1.equals("false")) {
                    error = "No Outlet Information found";

                } else {
                    error = HttpHelper.getError(data);
                    if (error.isEmpty()) {

                        // Each getString below throws JSONException if its key is missing. Setters
                        // that ran before the missing key have already written to the session, and
                        // the views are left untouched.
                        JSONObject mergerTypes = data.getJSONObject("response").getJSONObject("merger_conditions");

                        // This is a separate SessionManager instance. It is final so the Runnable
                        // can read it.
                        final SessionManager mySession = new SessionManager(getActivity());

                        mySession.setCustomerTradeType(mergerTypes.getString("CUSTOMER_TRADE_TYPE"));
                        mySession.setCustomerSaleType(mergerTypes.getString("CUSTOMER_SALE_TYPE"));
                        mySession.setCompetitorCoolerAvail(mergerTypes.getString("COMPETITOR_COOLER_AVAIL"));
                        mySession.setCoolerCondition(mergerTypes.getString("COOLER_CONDITION"));
                        mySession.setCustomRetailSpace(mergerTypes.getString("CUSTOM_RETAIL_SPACE"));
                        mySession.setDealerCompliant(mergerTypes.getString("DEALER_COMPLIANT"));
                        mySession.setDealerOwnCoolerAvail(mergerTypes.getString("DEALER_OWN_COOLERAVAIL"));
                        mySession.setOtherCooler(mergerTypes.getString("OTHER_COOLER"));
                        mySession.setOwnerNationality(mergerTypes.getString("OUTLET_OWNER_NATIONALITY"));
                        mySession.setOwnerRace(mergerTypes.getString("OUTLET_OWNER_RACE"));
                        mySession.setShoppingCentre(mergerTypes.getString("SHOPPING_CENTRE"));
                        mySession.setOwnerGender(mergerTypes.getString("OUTLET_OWNER_GENDER"));


                        // Views may only be touched on the UI thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The views are filled through the session getters, not straight
                                // from the JSON, so they show what was stored.
                                txtCustomerTradeType.setText(mySession.getCustomerTradeType());
                                txtCustomerSaleType.setText(mySession.getCustomerSaleType());
                                txtCompetitorCooler.setText(mySession.getCompetitorCoolerAvail());
                                txtCoolerCondition.setText(mySession.getCoolerCondition());
                                txtCustomRetailSpace.setText(mySession.getCustomRetailSpace());
                                txtDealerCompliant.setText(mySession.getDealerCompliant());
                                txtDealerOwnCoolerAvail.setText(mySession.getDealerOwnCoolerAvail());
                                txtOtherCooler.setText(mySession.getOtherCooler());
                                txtOutletOwnerNationality.setText(mySession.getOwnerNationality());
                                txtOutletOwnerRace.setText(mySession.getOwnerRace());
                                txtShoppingCentre.setText(mySession.getShoppingCentre());
                                txtOutletOwnerGender.setText(mySession.getOwnerGender());
                            }
                        });

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // The message is joined with no space. For example, a missing "response" key gives
                // "Service error has occured." followed directly by the exception text.
                error = "Service error has occured." + e.getMessage();
            }

            return error;
        }

        @Override
        protected void onPostExecute(String error) {
            super.onPostExecute(error);

            // A null error gets the generic message. Any non-empty error also shows the alert.
            if (error == null || !error.isEmpty()) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setMessage(error == null ? "Oops! Something went wrong." : error);

                alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // OK closes the dialog and goes back, leaving this screen.
                        getActivity().onBackPressed();
                    }
                });

                alert.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // An AsyncTask instance can run only once, so Retry creates a new task.
                        // Its onPreExecute shows the overlay again.
                        new GetCoolerMergerConditionsTask().execute();
                    }
                });

                // The dialog is not shown if the activity is already finishing, for example after
                // the user left during the request.
                if (!getActivity().isFinishing())
                    alert.show();

            } else {
                if (!getActivity().isFinishing())
                    showProgress(false);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }
    }

    /**
     * Shows or hides the progress UI.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {

        // On API 13 and later the overlay fades. It is made visible first so a fade-in can be
        // seen. When hiding, the end listener sets it to GONE after alpha reaches 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mProgressView.setVisibility(View.VISIBLE);
            mProgressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The final visibility is applied when the animation ends, so a hidden overlay
                    // stops taking layout space.
                    mProgressView.setVisibility(show ? View.VISIBLE
                            : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show and hide the relevant UI components.
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

}
