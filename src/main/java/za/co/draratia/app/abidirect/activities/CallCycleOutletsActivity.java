/*
 * Shows the outlets in a sales rep's call cycle and lets the rep enter one of them. onCreate first
 * checks the session for saved schedule accounts; if there are any, it reads those outlets from
 * the local database. If not, it starts GetCallCylceTask with the call type, route and date taken
 * from the intent. The task posts to the getCallcycleViewer service and writes the outlets and
 * their related tables into the local database. It also saves the account list in the session and
 * hands a status string to onPostExecute, which binds the list. mOutlets is filled by the task and
 * later indexed by list position when an outlet is tapped.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.google.gson.Gson;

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
import za.co.draratia.app.abidirect.adapters.CallCycleViewerOutletsDetailedAdapter;
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.beans.db.Listing;
import za.co.draratia.app.abidirect.beans.db.ListingsPlant;
import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;
import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;
import za.co.draratia.app.abidirect.beans.db.OrderHistory;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletListing;
import za.co.draratia.app.abidirect.beans.db.StockTakeHistory;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * Loads a call cycle into a list, then confirms entry to a tapped outlet through a dialog and
 * opens ConfirmLocationActivity with the chosen account.
 */
public class CallCycleOutletsActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Intent extra keys read in onCreate; their values go to the task in the order call type,
     * route, date.
     */
    public static final String ARG_CALL_ROUTE = "call_route";
    public static final String ARG_CALL_TYPE = "call_type";
    public static final String ARG_CALL_DATE = "call_date";

    /**
     * Dialog strings for enterOutlet; the neutral button uses MSG_NOT_IN_OUTLET and the positive
     * button uses ENTER_POSITIVE_ACTION.
     */
    private static final String ENTER_OUTLET_DIALOG_TITLE = "Enter outlet";
    private static final String ENTER_OUTLET_MSG = "Are you sure you want to enter into this outlet?";
    private static final String ENTER_POSITIVE_ACTION = "Yes I'm at outlet";
    private static final String MSG_NOT_IN_OUTLET = "Yes, but I'm not at outlet";

    private AbsListView mListView;

    private ProgressDialog mProgress;

    /**
     * The first adapter bound; a detailed adapter replaces it once outlets are loaded from the
     * database or the service.
     */
    private ListAdapter mAdapter;
    /**
     * Outlets in display order, so a list position is also an index here; it is reassigned, not
     * cleared, when new data arrives.
     */
    private List<Outlet> mOutlets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_callcycleviewer);

        mListView = (AbsListView) findViewById(android.R.id.list);
        mListView.setOnItemClickListener(this);

        mOutlets = new ArrayList<>();

        mProgress = new ProgressDialog(this);
        mProgress.setCancelable(false);
        mProgress.setMessage("Loading...");

        // Binds an empty list at first so the view has an adapter while the network task runs.
        mAdapter = new ArrayAdapter<Outlet>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, mOutlets);
        mListView.setAdapter(mAdapter);

        SessionManager manager = new SessionManager(this);
        // Account numbers saved by an earlier successful download, in the form written through
        // setScheduleHistory below.
        long[] accounts = manager.getSheduleHistory();

        // A saved schedule means the outlets are already stored locally, so no request is made and
        // the progress dialog is never shown.
        if(accounts.length > 0){
            mOutlets = AbiApplication.db.outletDAO().getAllWithAccounts(accounts);
            CallCycleViewerOutletsDetailedAdapter adapter = new CallCycleViewerOutletsDetailedAdapter(this, mOutlets);
            mListView.setAdapter(adapter);
        }else {
            // Without saved accounts the intent extras are required; with no extras at all the
            // activity reports an error and closes.
            Bundle args = getIntent().getExtras();
            if(args != null) {
                String route = args.getString(ARG_CALL_ROUTE);
                String callType = args.getString(ARG_CALL_TYPE);
                String callDate = args.getString(ARG_CALL_DATE);

                // The dialog cannot be cancelled; only onPostExecute dismisses it.
                mProgress.show();
                GetCallCylceTask get = new GetCallCylceTask();
                // The argument order must match doInBackground, which reads params[0] as call
                // type, params[1] as route and params[2] as date.
                get.execute(callType, route, callDate);
            } else {
                Toast.makeText(this, "An error ocurred. Please try again!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the adapter position straight through, which only works because every adapter
        // here is built from mOutlets in the same order.
        enterOutlet(position);
    }

    /**
     * Asks whether the rep is physically at the outlet at position. Both confirming buttons open
     * ConfirmLocationActivity with is_emergency true and differ only in at_outlet and the session
     * flag they set.
     */
    private void enterOutlet(final int position){
        final SessionManager manager = new SessionManager(getActivity());
        // The emergency flag is set while the dialog is being built, so it stays set even if the
        // rep cancels.
        manager.setIsEmergency();
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(ENTER_OUTLET_DIALOG_TITLE);
        dialog.setMessage(ENTER_OUTLET_MSG);
        // Cancel only closes the dialog, so no session exit or at/not-at flag is written.
        dialog.setNegativeButton(android.R.string.cancel, null);
        // For a rep who is not on site: leaves any current outlet in the session, marks
        // not-at-outlet, and passes at_outlet false.
        dialog.setNeutralButton(MSG_NOT_IN_OUTLET, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Start the new activity.
                manager.exitOutlet();
                dialog.dismiss();
                manager.setNotAtOutlet();
                Intent intent = new Intent(getActivity(), ConfirmLocationActivity.class);
                intent.putExtra("at_outlet", false);
                intent.putExtra("account", mOutlets.get(position).getAccount());
                intent.putExtra("is_emergency", true);
                startActivity(intent);
            }
        });
        // For a rep on site: leaves any current outlet, marks at-outlet through a fresh
        // SessionManager, and passes at_outlet true.
        dialog.setPositiveButton(ENTER_POSITIVE_ACTION, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Start the new activity.
                manager.exitOutlet();
                dialog.dismiss();
                SessionManager mgr = new SessionManager(getActivity());
                mgr.setAtOutlet();

                Intent intent = new Intent(getActivity(), ConfirmLocationActivity.class);
                intent.putExtra("account", mOutlets.get(position).getAccount());
                intent.putExtra("at_outlet", true);
                intent.putExtra("is_emergency", true);
                startActivity(intent);
            }
        });
        dialog.show();
    }



    /**
     * Fetches the call cycle off the UI thread. The returned string drives onPostExecute: null
     * means no request or no status, empty means success, and any other text is an error message
     * to show.
     */
    private class GetCallCylceTask extends AsyncTask<String, Integer, String> {
        /**
         * Separator written after every account when the schedule history is saved.
         */
        private static final char CSV_DELIM = ',';

        @Override
        protected String doInBackground(String... params) {
            String result = null;
            // With other than three arguments nothing is requested and null is returned, which
            // onPostExecute shows as a generic failure.
            if(params.length == 3) {
                Map<String, Object> args = new HashMap<>();
                SessionManager manager = new SessionManager(getActivity());
                args.put("employee_nr", manager.getEmployeeNr());

                args.put("call_type", params[0]);
                args.put("route", params[1]);
                args.put("call_date", params[2]);

                Date now = new Date();
                String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                // Request reference built from the device's ANDROID_ID followed directly by the
                // current time in milliseconds, with no separator.
                String requestRef = androidId + now.getTime();

                // Every locally stored listing is sent, so listings saved by an earlier download
                // are part of this request.
                List<Listing> materialListing = AbiApplication.db.listingDAO().getMaterialListing();
                List<Listing> mListing = materialListing;

                try {
                    // Wraps each listing as an object with one key, for example two listings
                    // become [{"material_listing":A},{"material_listing":B}].
                    JSONArray mItems = new JSONArray();
                    for (Listing mList : mListing){
                        JSONObject mItem = new JSONObject();
                        mItem.put("material_listing", mList.getMaterial_listing());
                        mItems.put(mItem);
                    }
                    args.put("material_listings", mItems);
                    String response = HttpHelper.postJson("getCallcycleViewer", args, getActivity(), requestRef);

                    // A reply that is not JSON throws JSONException here and ends in the
                    // service-error message below.
                    JSONObject obj = new JSONObject(response);

                    // A top-level error key wins, and its text becomes the result shown to the
                    // user.
                    if(obj.has("error")) {
                        result = obj.getString("error");
                    } else {
                        result = HttpHelper.getError(obj);

                        // Anything below runs only when getError found no error; the returned
                        // empty string is then what marks success.
                        if(result.isEmpty()) {
                            // Missing response, data or outlets keys throw here, which is caught
                            // by the outer handler as a service error before mOutlets is touched.
                            JSONArray arr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("outlets");
                            // The list is replaced only after a successful response, so an error
                            // reply leaves the previous outlets in place.
                            mOutlets = new ArrayList<>();

                            // Collects account numbers with a trailing comma, for example accounts
                            // 101 and 202 give "101,202,".
                            StringBuilder sb = new StringBuilder();

                            for(int i = 0; i < arr.length(); i++) {
                                // Each outlet is mapped by Gson from the raw JSON object, so field
                                // names in the reply must match the Outlet class.
                                Outlet outlet = new Gson().fromJson(arr.getJSONObject(i).toString(), Outlet.class);
                                mOutlets.add(outlet);
                                AbiApplication.db.outletDAO().addOutlet(outlet);
                                sb.append(outlet.getAccount()).append(CSV_DELIM);
                            }
                            // Saving the accounts makes later openings take the local-database
                            // branch in onCreate instead of calling the service.
                            manager.setScheduleHistory(sb.toString());
                            // Every section below sits in its own try, so a missing or malformed
                            // section is logged and skipped without stopping the others or
                            // changing the success result.
                            try {
                                parseDeliveryDates(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                parseDeliveryDatesNight(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                parseOrderHistory(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                parseMaterialAccountLayers(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                parseStockHistory(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                parseTagNumbers(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                parseVerificationHistory(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                // Links accounts to listing groups, one OutletListing row per
                                // entry.
                                JSONArray listingArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("product_listing_groups");
                                for (int x = 0; x < listingArr.length(); x++) {
                                    JSONObject mItem = listingArr.getJSONObject(x);
                                    OutletListing oListing = new OutletListing();

                                    oListing.setAccount(mItem.getLong("account"));
                                    oListing.setListing_group(mItem.getLong("group"));

                                    AbiApplication.db.outletListingDAO().addOutletListing(oListing);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                JSONArray managerArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("manager_coaching_comments");
                                ManagerCoachingComments managerComments = new ManagerCoachingComments();

                                for (int x = 0; x < managerArr.length(); x++) {
                                    JSONObject managerList = managerArr.getJSONObject(x);

                                    managerComments.setAccount(managerList.getLong("account"));
                                    managerComments.setEmployee_nr(managerList.getString("employee_nr"));
                                    managerComments.setEmployee_name(managerList.getString("employee_name"));
                                    managerComments.setResult_id(managerList.getLong("result_id"));
                                    managerComments.setResult_item_id(managerList.getLong("result_item_id"));
                                    managerComments.setItem_description(managerList.getString("item_description"));
                                    // Downloaded comments are stored with resolved set to "-"
                                    // whatever the service sends.
                                    managerComments.setResolved("-");

                                    AbiApplication.db.managerCoachingCommentsDAO().addManagerCoachingComments(managerComments);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                // Normal checklists per account; forced checklists below go to a
                                // separate table with the same two fields.
                                JSONArray outChecklistArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("outlet_checklists");
                                OutletChecklist outletChecklists = new OutletChecklist();

                                for (int x = 0; x < outChecklistArr.length(); x++) {
                                    JSONObject outCheckList = outChecklistArr.getJSONObject(x);

                                    outletChecklists.setAccount(outCheckList.getLong("account"));
                                    outletChecklists.setChecklist_id(outCheckList.getLong("checklist_id"));

                                    AbiApplication.db.outletChecklistDAO().addOutletChecklist(outletChecklists);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                JSONArray outForcedChecklistArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("outlet_forced_checklists");
                                OutletForcedChecklist outletForcedChecklists = new OutletForcedChecklist();

                                for (int x = 0; x < outForcedChecklistArr.length(); x++) {
                                    JSONObject outForcedCheckList = outForcedChecklistArr.getJSONObject(x);

                                    outletForcedChecklists.setAccount(outForcedCheckList.getLong("account"));
                                    outletForcedChecklists.setChecklist_id(outForcedCheckList.getLong("checklist_id"));

                                    AbiApplication.db.outletForcedChecklistDAO().addOutletForcedChecklist(outletForcedChecklists);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                // Listings are stored by id, so they are included in
                                // material_listings on the next request.
                                JSONArray mListingArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("listings");

                                for (int x = 0; x < mListingArr.length(); x++) {
                                    JSONObject mItem = mListingArr.getJSONObject(x);
                                    Listing mList = new Listing(mItem.getLong("id"));

                                    mList.setMaterial_listing(mItem.getString("material_listing"));
                                    mList.setProduct_code(mItem.getString("product_code"));

                                    AbiApplication.db.listingDAO().addListing(mList);

                                    }
                                } catch (JSONException e){
                                    e.printStackTrace();
                            }

                            try{

                                JSONArray mLPlantArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("listings_plant");

                                for (int x = 0; x < mLPlantArr.length(); x++) {
                                    JSONObject mItem = mLPlantArr.getJSONObject(x);
                                    ListingsPlant mLPlant = new ListingsPlant();

                                    mLPlant.setId(mItem.getLong("id"));
                                    mLPlant.setMaterial_listing(mItem.getString("material_listing"));
                                    // product_id is read as a string and converted, so a
                                    // non-numeric value throws NumberFormatException, which is
                                    // caught with JSONException.
                                    mLPlant.setProduct_id(Long.parseLong(mItem.getString("product_id")));
                                    mLPlant.setSales_office(mItem.getString("sales_office"));

                                    AbiApplication.db.listingPlantDAO().addListingsPlant(mLPlant);
                                }
                            } catch (JSONException | NumberFormatException e){
                                e.printStackTrace();
                            }
                      }
                }

            } catch (JSONException e) {
                // Covers a bad request body, non-JSON reply or missing outlets path, and replaces
                // the result with a fixed message.
                e.printStackTrace();
                result = "Service error has occured. Please report this.";
            }
        }
        return result;
    }

    /**
     * Stores one StockTakeHistory row per entry; a missing array throws to the caller, which logs
     * it and carries on.
     */
    private void parseStockHistory(JSONObject obj) throws JSONException {
        JSONArray arr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("stock_take_history");

        for(int i = 0; i < arr.length(); i++){
            StockTakeHistory history = new StockTakeHistory();
            JSONObject hist = arr.getJSONObject(i);

            history.setAccount(hist.getLong("account"));
            history.setProductCode(hist.getString("product_code"));
            history.setQuantity(hist.getInt("qty"));

            AbiApplication.db.stockTakeHistoryDAO().addStockTakeHistory(history);
        }
    }

    /**
     * Delivery dates from delivery_dates are stored with type "Normal"; parseDeliveryDatesNight
     * writes the same table with type "Night".
     */
    private void parseDeliveryDates(JSONObject obj) throws JSONException {
        JSONArray deliveryDateArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("delivery_dates");
        DeliveryDate deliveryDate = new DeliveryDate();

        for (int x = 0; x < deliveryDateArr.length(); x++) {
            JSONObject deliveryList = deliveryDateArr.getJSONObject(x);

            deliveryDate.setAccount(deliveryList.getString("account"));
            deliveryDate.setDate(deliveryList.getString("delivery_date"));
            deliveryDate.setType("Normal");

            AbiApplication.db.deliveryDateDAO().addDeliveryDate(deliveryDate);
        }
    }


    private void parseDeliveryDatesNight(JSONObject obj) throws JSONException {
        JSONArray deliveryNightsArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("delivery_night_dates");
        DeliveryDate deliveryNightDate = new DeliveryDate();

        for (int x = 0; x < deliveryNightsArr.length(); x++) {
            JSONObject deliveryNightList = deliveryNightsArr.getJSONObject(x);

            deliveryNightDate.setAccount(deliveryNightList.getString("account"));
            deliveryNightDate.setDate(deliveryNightList.getString("delivery_date"));
            deliveryNightDate.setType("Night");
            AbiApplication.db.deliveryDateDAO().addDeliveryDate(deliveryNightDate);
        }
    }

    /**
     * Stores product quantities per account from order_history; account is read as a string here,
     * unlike most other sections.
     */
    private void parseOrderHistory(JSONObject obj) throws JSONException {
        JSONArray orderHistoryArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("order_history");
        OrderHistory orderHistory = new OrderHistory();

        for (int x = 0; x < orderHistoryArr.length(); x++) {
            JSONObject orderHistoryList = orderHistoryArr.getJSONObject(x);

            orderHistory.setAccount(orderHistoryList.getString("account"));
            orderHistory.setProduct_code(orderHistoryList.getString("product_code"));
            orderHistory.setQuantity(orderHistoryList.getLong("quantity"));

            AbiApplication.db.orderHistoryDAO().addOrderHistory(orderHistory);
        }
    }

    /**
     * Stores per-account verification counts, with both the expected count and count_done as
     * longs.
     */
    private void parseVerificationHistory(JSONObject obj) throws JSONException {
        JSONArray arr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("verification_history");

        for(int i = 0; i < arr.length(); i++){
            VerificationHistory verify = new VerificationHistory();
            JSONObject num = arr.getJSONObject(i);

            verify.setAccount(num.getLong("account"));
            verify.setCount(num.getLong("count"));
            verify.setDescription(num.getString("description"));
            verify.setCountDone(num.getLong("count_done"));

            AbiApplication.db.verificationHistoryDAO().addVerificationHistory(verify);
        }

    }

    /**
     * Stores tag numbers and descriptions per account.
     */
    private void parseTagNumbers(JSONObject obj) throws JSONException {
        JSONArray arr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("tag_numbers");

        for(int i = 0; i < arr.length(); i++){
            TagNumber tag = new TagNumber();
            JSONObject num = arr.getJSONObject(i);

            tag.setAccount(num.getLong("account"));
            tag.setTag_number(num.getString("tag_number"));
            tag.setTag_description(num.getString("tag_description"));

            AbiApplication.db.tagNumberDAO().addTagNumber(tag);
        }

    }

    private void parseMaterialAccountLayers(JSONObject obj) throws JSONException {
        // optJSONArray returns null for a missing key, so unlike the other sections an absent
        // array is skipped quietly instead of throwing.
        JSONArray materialListingArr = obj.getJSONObject("response").getJSONObject("data").optJSONArray("materials_account_layers");
        if(materialListingArr != null) {
            MaterialAccountLayer materialAccount = new MaterialAccountLayer();

            for (int x = 0; x < materialListingArr.length(); x++) {
                JSONObject materialList = materialListingArr.getJSONObject(x);
                materialAccount.setAccount(materialList.getLong("account"));
                materialAccount.setProduct_code(materialList.getString("product_code"));
                AbiApplication.db.materialAccountLayerDAO().addMaterialAccountLayer(materialAccount);

            }
        }
    }

        /**
         * Runs on the UI thread after doInBackground and does nothing if the activity is already
         * finishing, so no dialog is opened on a closing window.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(!getActivity().isFinishing()) {
                if (mProgress != null && mProgress.isShowing()) {
                    mProgress.dismiss();
                }

                // A null result shows a generic retry message; a non-empty one shows the service
                // or parse error as given.
                if (result == null || !result.isEmpty()) {
                    String s = result == null ? "Oops! Something went wrong. Go back to retry." : result;
                    DialogHelper.openInformation(getActivity(), null, s);
                } else {
                    // A successful reply with zero outlets counts as no schedule, and the activity
                    // is closed through the back action.
                    if (mOutlets.size() == 0) {
                        Toast.makeText(getActivity(), "No schedule found.", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    } else {
                        // Rebinds to the newly built mOutlets list, which keeps list positions in
                        // step with enterOutlet.
                        CallCycleViewerOutletsDetailedAdapter adapter = new CallCycleViewerOutletsDetailedAdapter(CallCycleOutletsActivity.this, mOutlets);
                        mListView.setAdapter(adapter);
                    }
                }
            }
        }
    }

    /**
     * Lets the anonymous listeners and the inner task reach this activity with the same call.
     */
    private Activity getActivity() {
        return this;
    }

    /**
     * Builds an Outlet field by field from a service object; every key except
     * products_listings_group_id is required, and any missing one throws JSONException.
     */
    public Outlet parseOutlet(JSONObject current) throws JSONException {
        Outlet outlet = new Outlet();
        outlet.setAccount(current.getLong("account"));
        outlet.setDescription(current.getString("description"));
        outlet.setAddress(current.getString("address"));
        outlet.setMaterial_listing(current.getString("material_listing"));
        outlet.setSales_contact_cell(current.getString("contact_number"));
        outlet.setSales_sector(current.getString("sales_sector"));
        outlet.setSalesOffice(current.getString("salesOffice"));
        outlet.setMlp_indicator(current.getString("mlp_indicator"));
        outlet.setOrder_lead_time(current.getLong("order_lead_time"));
        outlet.setChecklist_id(current.getLong("checklist_id"));
        outlet.setShow_order_indicator(current.getString("show_order_indicator"));
        outlet.setClass_of_trade(current.getString("class_of_trade"));
        outlet.setSubtrade(current.getLong("subtrade"));
        outlet.setCooler_verification_flag(current.getLong("cooler_verification_flag"));
        // optLong gives 0 when the key is absent, so an outlet without a listings group gets group
        // id 0.
        long productListingsGroupId = current.optLong("products_listings_group_id");
        Log.i("CallCycleViewer", "Listings: " + productListingsGroupId);
        outlet.setProductListingsGroupId(productListingsGroupId);
        outlet.setRegion(current.getLong("region"));
        outlet.setMaxCapacity(current.getLong("max_capacity"));
        outlet.setLos_name(current.getString("los_name"));
        outlet.setLos_link(current.getString("los_link"));
        return outlet;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // The home button acts like the back button; every other item goes to the default
        // handling.
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
