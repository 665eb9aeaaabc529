/*
 * Runs a two-stage form that loads one day's call cycle for a district and call type. The Show
 * button first posts the chosen type and district to fetch routes, then, once the route spinner
 * and date view are visible, posts type, route sales sector and date to fetch the outlets.
 * FetchRoutesTask fills mRoutes, and GetCallCylceTask refills the host's outlet list and writes
 * outlets and related tables to the local database before calling onSelectorCompleted. Both tasks
 * return an empty string on success, which their onPostExecute reads as success. Any change to the
 * type or district spinner hides the route and date views and so sends the form back to the first
 * stage.
 */
package za.co.draratia.app.abidirect.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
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
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.beans.db.District;
import za.co.draratia.app.abidirect.beans.db.Listing;
import za.co.draratia.app.abidirect.beans.db.ListingsPlant;
import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;
import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;
import za.co.draratia.app.abidirect.beans.db.OrderHistory;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.Route;
import za.co.draratia.app.abidirect.beans.db.StockTakeHistory;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Validation;
import za.co.draratia.app.abidirect.views.DateView;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link CallCycleViewSelectorFragment.OnCallCycleViewSelectorInteractionListener} interface
 * to handle interaction events.
 * Use the {@link CallCycleViewSelectorFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CallCycleViewSelectorFragment extends Fragment
        implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    /**
     * Form area that showProgress fades out while a request runs and fades back in when it ends.
     */
    private View mStockTakeSummaryContainer;
    /**
     * Progress layout that showProgress fades in for the length of a request.
     */
    private View mSubmitStatusView;
    /**
     * Offers the call types, with a prompt string at position 0; the selected string itself is
     * sent as call_type.
     */
    private Spinner mTypeSpinner;
    /**
     * Its visibility also marks the form stage, because onClick checks isShown to choose between
     * fetching routes and fetching the schedule.
     */
    private DateView mDateView;
    private Spinner mRouteSpinner;
    /**
     * Route list backing mRouteSpinner, index for index; position 0 is always a blank Route, so a
     * size of 1 means the server returned none.
     */
    private List<Route> mRoutes;
    private Spinner mDistrictSpinner;
    /**
     * Districts from the local database with a blank District inserted at index 0, so spinner
     * position i reads mDistricts.get(i).
     */
    private List<District> mDistricts;
    /**
     * Host activity, set in onAttach and cleared in onDetach; it owns the outlet list that
     * GetCallCylceTask fills.
     */
    private OnCallCycleViewSelectorInteractionListener mListener;

    /**
     * The framework recreates fragments through this public no-argument constructor, so it has to
     * stay.
     */
    public CallCycleViewSelectorFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CallCycleViewSelectorFragment.
     */
    public static CallCycleViewSelectorFragment newInstance() {
        // Takes no arguments and puts nothing in a Bundle; all state is built in onCreateView.
        return new CallCycleViewSelectorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_call_cycle_view_selector, container, false);

        // The fragment is the click listener, and onClick tells buttons apart by view id.
        view.findViewById(R.id.call_cycle_selector_btn_show).setOnClickListener(this);

        mDateView = (DateView)view.findViewById(R.id.call_cycle_selector_dv_date);
        mDateView.setText("Select Call Date");

        mTypeSpinner = (Spinner)view.findViewById(R.id.call_cycle_selector_sp_viewer_type);
        // The list's order sets the spinner positions: index 0 is the prompt and 1 and 2 are the
        // call types.
        List<String> types = new ArrayList<>();
        types.add("Select type");
        types.add("ACM");
        types.add("MOT");

        // ArrayAdapter shows each String as it stands, and getSelectedItem later returns the same
        // String.
        mTypeSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, types));
        mTypeSpinner.setOnItemSelectedListener(this);

        mRouteSpinner = (Spinner)view.findViewById(R.id.call_cycle_selector_sp_route);
        mRoutes = new ArrayList<>();

        mDistrictSpinner = (Spinner)view.findViewById(R.id.call_cycle_selector_sp_district);
        // The returned list is changed on the next line, so the DAO has to return a mutable list.
        mDistricts = AbiApplication.db.districtDAO().getAll();
        // Shifts every district up by one so the first spinner entry is the blank District.
        mDistricts.add(0, new District());
        // ArrayAdapter shows each District through its toString.
        mDistrictSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, mDistricts));
        // Shared with mTypeSpinner, so changing either spinner runs onItemSelected and resets the
        // form to its first stage.
        mDistrictSpinner.setOnItemSelectedListener(this);

        // Resolved once here; showProgress uses these two views for the rest of the fragment's
        // life.
        mSubmitStatusView = view.findViewById(R.id.forms_ll_layout);
        mStockTakeSummaryContainer = view.findViewById(R.id.form_container);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time when the host lacks the interface, rather than later when a
            // task calls the listener.
            mListener = (OnCallCycleViewSelectorInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCallCycleViewSelectorInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the fragment keeps no reference to a detached activity.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.call_cycle_selector_btn_show:
                // Both stages call the server, so the connectivity check comes before choosing a
                // stage.
                if( HttpHelper.isConnectivityAvailable(getActivity()) ) {
                    // isShown is true only when the date view and all its ancestors are visible,
                    // which happens only after routes have loaded.
                    if( mDateView.isShown() ) {
                        showResults();
                    } else {
                        fetchRoutes();
                    }
                } else {
                    DialogHelper.openInformation(getActivity(), "No Internet Connection", "This feature requires Internet connection.");
                }
                break;
        }
    }

    private void fetchRoutes() {
        // The single & evaluates both checks even when the first one fails.
        if( Validation.valueSelected(mDistrictSpinner) & Validation.valueSelected(mTypeSpinner)) {
            showProgress(true);

            String type = (String)mTypeSpinner.getSelectedItem();
            // The district code is read by spinner position, which lines up with mDistricts
            // because of the blank entry at index 0.
            String district = mDistricts.get(mDistrictSpinner.getSelectedItemPosition()).getCode();

            // The argument order, type then district, must match params[0] and params[1] in
            // doInBackground.
            new FetchRoutesTask().execute(type, district);
        }
    }

    /**
     * Returns an empty string when routes parsed, the server's error text, a fixed message on a
     * JSON failure, or null when not given exactly two arguments.
     */
    private class FetchRoutesTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String result = null;
            if (params.length == 2) {
                String type = params[0];
                String region = params[1];

                Map<String, Object> args = new HashMap<>();
                args.put("call_type", type);
                args.put("district", region);
                // The employee number comes from the session, so the server gets it without any
                // input on this screen.
                args.put("employee_nr", new SessionManager(getActivity()).getEmployeeNr());

                Date now = new Date();
                String androidId = android.provider.Settings.Secure.getString(getActivity().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                // Joins the device id with the current milliseconds as text; id "a1" and time 1234
                // give "a11234".
                String requestRef = androidId + now.getTime();

                // Posts the three arguments to the getRoutes service and gets the raw response
                // text back.
                String response = HttpHelper.postJson("getRoutes", args,getActivity(), requestRef);

                JSONObject obj;
                try {
                    obj = new JSONObject(response);

                    // A top-level "error" key wins; otherwise HttpHelper.getError decides, and an
                    // empty string from it means the call succeeded.
                    if (obj.has("error")) {
                        result = obj.getString("error");
                    } else {
                        result = HttpHelper.getError(obj);

                        if (result.isEmpty()) {
                            // Routes sit under response.data.routes; a missing level throws
                            // JSONException and ends up in the catch below.
                            JSONArray arr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("routes");

                            // Clearing before refilling keeps repeated fetches from stacking
                            // routes, and the blank Route re-aligns index 0 with the spinner.
                            mRoutes.clear();
                            mRoutes.add(new Route());
                            for (int i = 0; i < arr.length(); i++) {
                                Route route = new Route();

                                JSONObject robj = arr.getJSONObject(i);
                                route.setDescription(robj.getString("description"));
                                route.setRegionDescription(robj.getString("region_description"));
                                // handle is read as an int, and each of the four keys must be
                                // present or the whole parse falls to the catch.
                                route.setHandle(robj.getInt("handle"));
                                route.setSalesSector(robj.getString("salesSector"));

                                mRoutes.add(route);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON failure becomes this fixed message, which onPostExecute shows in a
                    // dialog.
                    result = "Service error has occured. Please report this.";
                }
            }

            // Stays null when the argument count is wrong, and onPostExecute swaps null for a
            // generic retry message.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The screen was left or recreated while the task ran.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // Reverses the showProgress(true) made in fetchRoutes, whatever the outcome.
            showProgress(false);

            // Only an empty string counts as success; null and any non-empty text go to the dialog
            // branch.
            if (result != null && result.isEmpty()) {
                // A size of 1 means only the blank Route added in doInBackground is there.
                if (mRoutes.size() == 1) {
                    Toast.makeText(getActivity(), "No routes found.", Toast.LENGTH_SHORT).show();
                } else {
                    // Routes loaded. Show the route and date selectors
                    mRouteSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, mRoutes));

                    // Once these are visible, the next Show tap takes the showResults path in
                    // onClick.
                    mRouteSpinner.setVisibility(View.VISIBLE);
                    mDateView.setVisibility(View.VISIBLE);
                }
            } else {
                if (result == null) {
                    // Covers the null that doInBackground returns when it got the wrong number of
                    // arguments.
                    result = "Oops! Something went wrong. Retry.";
                }

                // A null title leaves the dialog with only the message.
                DialogHelper.openInformation(getActivity(), null, result);
            }
        }
    }

    private void showResults() {
        // All three checks run first and are combined afterwards, so every field is checked before
        // the toast decides.
        boolean hasDate = Validation.hasDate(mDateView);
        boolean routeSelected = Validation.valueSelected(mRouteSpinner);
        boolean typeSelected = Validation.valueSelected(mTypeSpinner);

        if( hasDate & routeSelected & typeSelected ) {
            showProgress(true);

            GetCallCylceTask get = new GetCallCylceTask();

            // The route's sales sector, not its description or handle, is what the server receives
            // as route.
            String route = mRoutes.get(mRouteSpinner.getSelectedItemPosition()).getSalesSector();
            String type = (String)mTypeSpinner.getSelectedItem();
            // The date goes out as the exact text the DateView shows.
            String date = mDateView.getText().toString();

            // The order type, route, date must match params[0..2] in doInBackground.
            get.execute(type, route, date);
        } else {
            Toast.makeText(getActivity(), "Select all the required fields.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the local material listings with the chosen type, route and date, then rewrites the
     * host's outlet list and stores each returned dataset in the local database; the result string
     * follows FetchRoutesTask's convention.
     */
    private class GetCallCylceTask extends AsyncTask<String, Integer, String> {
        /**
         * Separator for the outlet account list saved through setScheduleHistory.
         */
        private static final char CSV_DELIM = ',';

        @Override
        protected String doInBackground(String... params) {
            String result = null;
            if( params.length == 3 ) {
                Map<String, Object> args = new HashMap<>();

                // Kept in a local because it is used again after the outlets are parsed, to store
                // the account list.
                SessionManager manager = new SessionManager(getActivity());
                args.put("employee_nr", manager.getEmployeeNr());
                args.put("call_type", params[0]);
                args.put("route", params[1]);
                args.put("call_date", params[2]);

                Date now = new Date();
                String androidId = android.provider.Settings.Secure.getString(getActivity().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                String requestRef = androidId + now.getTime();

                List<Listing> mList = new ArrayList<>();
                // Reads the listings already in the local database; each is sent as an object with
                // one key, material_listing.
                mList = AbiApplication.db.listingDAO().getMaterialListing();

                try {
                    JSONArray mItems = new JSONArray();

                    for( Listing mL: mList){
                        JSONObject mItem = new JSONObject();
                        mItem.put("material_listing", mL.getMaterial_listing());

                        mItems.put(mItem);
                    }
                    // Added as a JSONArray, so postJson receives a nested array among the plain
                    // values.
                    args.put("material_listings", mItems);

                    String response = HttpHelper.postJson("getCallcycleViewer", args, getActivity(), requestRef);

                    // Parsed inside the try, so a malformed response body is caught like any
                    // missing key.
                    JSONObject obj = new JSONObject(response);

                    if( obj.has("error") ) {
                        // Error has occurred
                        result = obj.getString("error");
                    } else {
                        // Same convention as the routes task: empty means no error and the
                        // response is processed.
                        result = HttpHelper.getError(obj);
                        if(result.isEmpty()) {
                            // No error message. Process response
                            JSONArray arr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("outlets");

                            // The host's list is emptied before refilling, so onPostExecute finds
                            // it empty when the server returns no outlets.
                            mListener.getOutlets().clear();
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < arr.length(); i++)
                            {
                                // Gson maps the JSON keys straight onto Outlet's fields by name.
                                Outlet outlet = new Gson().fromJson(arr.getJSONObject(i).toString(), Outlet.class);

                                mListener.getOutlets().add(outlet);
                                // Each outlet goes both into the host's in-memory list and into
                                // the local database.
                                AbiApplication.db.outletDAO().addOutlet(outlet);
                                // Every account is followed by the delimiter, so accounts 101 and
                                // 202 give "101,202," and no outlets give an empty string.
                                sb.append(outlet.getAccount());
                                sb.append(CSV_DELIM);
                            }

                            // Stored before the other arrays are parsed, so it stays saved even if
                            // a later parse fails.
                            manager.setScheduleHistory(sb.toString());

                            //delivery_dates
                            parseDeliveryDates(obj);

                            //delivery_night_dates
                            parseDeliveryDatesNight(obj);
                            //order_history
                            parseOrderHistory(obj);
                            //materials_account_layers
                            parseMaterialAccountLayers(obj);

                            // Update history
                            parseStockHistory(obj);

                            // Like the arrays before it, a missing manager_coaching_comments key
                            // throws JSONException, and rows already written to the database stay
                            // there.
                            JSONArray managerArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("manager_coaching_comments");
                            ManagerCoachingComments managerComments = new ManagerCoachingComments();
                            for (int x = 0; x < managerArr.length(); x++){
                                JSONObject managerList = managerArr.getJSONObject(x);
                                managerComments.setAccount(managerList.getLong("account"));
                                managerComments.setEmployee_nr(managerList.getString("employee_nr"));
                                managerComments.setEmployee_name(managerList.getString("employee_name"));
                                managerComments.setResult_id(managerList.getLong("result_id"));
                                managerComments.setResult_item_id(managerList.getLong("result_item_id"));
                                managerComments.setItem_description(managerList.getString("item_description"));
                                // Each comment is stored with "-" as its resolved value, whatever
                                // the server sent.
                                managerComments.setResolved("-");
                                AbiApplication.db.managerCoachingCommentsDAO().addManagerCoachingComments(managerComments);
                            }
                            // Each checklist row stores only the account and checklist_id pair.
                            JSONArray outChecklistArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("outlet_checklists");
                            OutletChecklist outletChecklists = new OutletChecklist();
                            for (int x = 0; x < outChecklistArr.length(); x++){
                                JSONObject outCheckList = outChecklistArr.getJSONObject(x);
                                outletChecklists.setAccount(outCheckList.getLong("account"));
                                outletChecklists.setChecklist_id(outCheckList.getLong("checklist_id"));

                                AbiApplication.db.outletChecklistDAO().addOutletChecklist(outletChecklists);
                            }
                            // Read the same way as outlet_checklists but written through a
                            // separate DAO.
                            JSONArray outForcedChecklistArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("outlet_forced_checklists");
                            OutletForcedChecklist outletForcedChecklists = new OutletForcedChecklist();
                            for (int x = 0; x < outForcedChecklistArr.length(); x++){
                                JSONObject outForcedCheckList = outForcedChecklistArr.getJSONObject(x);
                                outletForcedChecklists.setAccount(outForcedCheckList.getLong("account"));
                                outletForcedChecklists.setChecklist_id(outForcedCheckList.getLong("checklist_id"));

                                AbiApplication.db.outletForcedChecklistDAO().addOutletForcedChecklist(outletForcedChecklists);
                            }
                            //Add listings
                            JSONArray mListingArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("listings");
                            // Each server listing is built with its id and stored next to the
                            // listings read before the request.
                            for (int x = 0; x < mListingArr.length(); x++) {
                                JSONObject mItem = mListingArr.getJSONObject(x);
                                // The id goes through the constructor, while the other fields are
                                // set afterwards.
                                Listing mList2 = new Listing(mItem.getLong("id"));
                                mList2.setMaterial_listing(mItem.getString("material_listing"));
                                mList2.setProduct_code(mItem.getString("product_code"));

                                AbiApplication.db.listingDAO().addListing(mList2);
                            }
                            //Add Listings-plant
                            JSONArray mLPlantArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("listings_plant");
                            // A missing listings_plant key throws JSONException, and the caught
                            // result replaces the success string.
                            for (int x = 0; x < mLPlantArr.length(); x++) {
                                JSONObject mItem = mLPlantArr.getJSONObject(x);
                                ListingsPlant mLPlant = new ListingsPlant();
                                mLPlant.setId(mItem.getLong("id"));
                                mLPlant.setMaterial_listing(mItem.getString("material_listing"));
                                // product_id arrives as a string and is parsed here. A non-numeric
                                // value throws NumberFormatException, which the handler below
                                // catches with JSONException.
                                mLPlant.setProduct_id(Long.parseLong(mItem.getString("product_id")));
                                // sales_office is the last field read before the row is stored.
                                mLPlant.setSales_office(mItem.getString("sales_office"));
                                AbiApplication.db.listingPlantDAO().addListingsPlant(mLPlant);
                            }
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    result = "Service error has occured. Please report this.";
                }
            }

            // Null only when the argument count was not three.
            return result;
        }

        /**
         * Unlike the other parsers, it creates a new StockTakeHistory for each row before storing
         * it.
         */
        private void parseStockHistory(JSONObject obj) throws JSONException {
            JSONArray arr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("stock_take_history");

            for(int i = 0; i < arr.length(); i++) {
                StockTakeHistory history = new StockTakeHistory();

                JSONObject hist = arr.getJSONObject(i);
                history.setAccount(hist.getLong("account"));
                history.setProductCode(hist.getString("product_code"));
                // qty is read as an int and stored as the quantity.
                history.setQuantity(hist.getInt("qty"));

                AbiApplication.db.stockTakeHistoryDAO().addStockTakeHistory(history);
            }
        }

        /**
         * Reads "delivery_dates" and tags each row "Normal". It reuses one
         * DeliveryDate object for every row.
         */
        private void parseDeliveryDates(JSONObject obj) throws JSONException {
            // Throws JSONException when delivery_dates is missing, which aborts the rest of
            // doInBackground's parsing.
            JSONArray deliveryDateArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("delivery_dates");
            DeliveryDate deliveryDate = new DeliveryDate();
            for (int x = 0; x < deliveryDateArr.length(); x++){
                JSONObject deliveryList = deliveryDateArr.getJSONObject(x);
                deliveryDate.setAccount(deliveryList.getString("account"));
                deliveryDate.setDate(deliveryList.getString("delivery_date"));
                deliveryDate.setType("Normal");

                // The same object is passed on each pass, holding the fields set for the current
                // row.
                AbiApplication.db.deliveryDateDAO().addDeliveryDate(deliveryDate);
            }
        }

        /**
         * Reads "delivery_night_dates" and tags each row "Night".
         */
        private void parseDeliveryDatesNight(JSONObject obj) throws JSONException {
            // Night dates go into the same DAO as the normal ones, told apart only by the type
            // tag.
            JSONArray deliveryNightsArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("delivery_night_dates");
            DeliveryDate deliveryNightDate = new DeliveryDate();
            for (int x = 0; x < deliveryNightsArr.length(); x++){
                JSONObject deliveryNightList = deliveryNightsArr.getJSONObject(x);
                deliveryNightDate.setAccount(deliveryNightList.getString("account"));
                deliveryNightDate.setDate(deliveryNightList.getString("delivery_date"));
                deliveryNightDate.setType("Night");

                AbiApplication.db.deliveryDateDAO().addDeliveryDate(deliveryNightDate);
            }
        }

        /**
         * Stores account, product code and quantity for each order-history row.
         */
        private void parseOrderHistory(JSONObject obj) throws JSONException {
            JSONArray orderHistoryArr = obj.getJSONObject("response").getJSONObject("data").getJSONArray("order_history");
            OrderHistory orderHistory = new OrderHistory();
            for (int x = 0; x <  orderHistoryArr.length(); x++){
                JSONObject orderHistoryList =  orderHistoryArr.getJSONObject(x);
                orderHistory.setAccount(orderHistoryList.getString("account"));
                orderHistory.setProduct_code(orderHistoryList.getString("product_code"));
                // quantity is read as a long here, while stock history reads qty as an int.
                orderHistory.setQuantity(orderHistoryList.getLong("quantity"));

                AbiApplication.db.orderHistoryDAO().addOrderHistory(orderHistory);
            }
        }

        private void parseMaterialAccountLayers(JSONObject obj) throws JSONException {
            // The only array read with optJSONArray, so a missing key skips the loop instead of
            // failing the whole response.
            JSONArray materialListingArr = obj.getJSONObject("response").getJSONObject("data").optJSONArray("materials_account_layers");
            if (materialListingArr != null) {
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
         * Reads the same result convention as the routes task, but success is judged by the host's
         * outlet list.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Skips all UI work if the hosting activity is gone or already finishing when the task
            // completes.
            if (getActivity() != null && !getActivity().isFinishing()) {
                // Reverses the showProgress(true) made in showResults.
                showProgress(false);

                if (result != null && result.isEmpty()) {
                    // Reads the list that doInBackground cleared and refilled through the
                    // listener.
                    if (mListener.getOutlets().size() == 0) {
                        Toast.makeText(getActivity(), "No schedule found.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The Bundle is empty; the host reads the outlets through its own
                        // getOutlets list.
                        mListener.onSelectorCompleted(new Bundle());
                    }
                } else {
                    if (result == null) {
                        // Covers the null from a wrong argument count.
                        result = "Oops! Something went wrong. Retry.";
                    }
                    DialogHelper.openInformation(getActivity(), null, result);
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any district or type selection, including the one a spinner reports when first laid out,
        // hides the route and date views. The Show button then goes back to fetching routes.
        mRouteSpinner.setVisibility(View.GONE);
        mDateView.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Resets the form the same way as onItemSelected, so the next Show tap fetches routes
        // again.
        mRouteSpinner.setVisibility(View.GONE);
        mDateView.setVisibility(View.GONE);
    }

    /**
     * Cross-fades the progress view and the form; true shows progress and hides the form, and
     * false does the reverse.
     */
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The system's short animation duration is used for both fades so they run together.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Made visible before the fade so it can be seen fading out as well as in.
            mSubmitStatusView.setVisibility(View.VISIBLE);
            mSubmitStatusView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end of the fade the view is set GONE when hidden, so it takes up no
                    // layout space.
                    mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            // Animated in the opposite direction to the progress view, going to alpha 0 when show
            // is true.
            mStockTakeSummaryContainer.setVisibility(View.VISIBLE);
            mStockTakeSummaryContainer.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mStockTakeSummaryContainer.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            // Without animation the same end states are set at once.
            mStockTakeSummaryContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Builds an Outlet key by key, so unlike Gson each getX call throws JSONException when its key
     * is missing.
     */
    public Outlet parseOutlet(JSONObject current) throws JSONException{
        Outlet outlet = new Outlet();

        outlet.setAccount(current.getLong("account"));
        outlet.setDescription(current.getString("description"));
        outlet.setAddress(current.getString("address"));
        outlet.setMaterial_listing(current.getString("material_listing"));
        // The JSON key contact_number is stored as the sales contact cell.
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
        //products_listings_group_id //can be null
        long productListingsGroupId = current.optLong("products_listings_group_id");
        // optLong gives 0 when the key is absent or its value is not a number, so 0 stands for no
        // group id.
        Log.i("CallCycleViewer", "Listings: " + productListingsGroupId);
        outlet.setProductListingsGroupId(productListingsGroupId);
        outlet.setRegion(current.getLong("region"));
        outlet.setMaxCapacity(current.getLong("max_capacity"));
        outlet.setDelivery_location(current.getString("delivery_location"));
        outlet.setLos_link(current.getString("los_link"));
        outlet.setLos_name(current.getString("los_name"));

        //PO data fields
        outlet.setPo_type(current.getString("po_type"));
        // po_length is read as an int, and po_type must also be present.
        outlet.setPo_length(current.getInt("po_length"));

        outlet.setDate_modified(current.getString("date_modified"));

        // Logs the whole Outlet as JSON at error level, each time this runs.
        Log.e("Viewer Outlet",new Gson().toJson(outlet));

        return outlet;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     */
    public interface OnCallCycleViewSelectorInteractionListener {
        /**
         * Called by GetCallCylceTask only after at least one outlet has been loaded.
         */
        void onSelectorCompleted(Bundle bundle);
        /**
         * Must return the same mutable list on each call, because the task clears it and adds to
         * it through this method.
         */
        List<Outlet> getOutlets();
    }
}
