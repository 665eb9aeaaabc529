/*
 * Downloads the signed-in employee's working data from a remote service in the background and
 * replaces the contents of many local database tables with it, while a progress dialog is shown.
 * onPreExecute shows the dialog. doInBackground posts the session's employee number through
 * HttpHelper, reads response.error_code and, when it is zero, passes response.data to
 * parseJsonToModels, which clears and refills the matching DAO for each JSON section. A timeout or
 * unknown host on the primary endpoint is retried once against the URL field. onPostExecute closes
 * the dialog and hands the result to OnFetchDataFinishCallback: an empty string on success,
 * otherwise usually a user-facing message.
 */
package za.co.draratia.app.abidirect.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.CallCycle;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.ChecklistItem;
import za.co.draratia.app.abidirect.beans.db.ChecklistOption;
import za.co.draratia.app.abidirect.beans.db.CoolerCoding;
import za.co.draratia.app.abidirect.beans.db.DeliveryDate;
import za.co.draratia.app.abidirect.beans.db.District;
import za.co.draratia.app.abidirect.beans.db.Exclusion;
import za.co.draratia.app.abidirect.beans.db.HplIndicator;
import za.co.draratia.app.abidirect.beans.db.HplRecommendedRatio;
import za.co.draratia.app.abidirect.beans.db.Listing;
import za.co.draratia.app.abidirect.beans.db.ListingsPlant;
import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;
import za.co.draratia.app.abidirect.beans.db.ManualReason;
import za.co.draratia.app.abidirect.beans.db.Material;
import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;
import za.co.draratia.app.abidirect.beans.db.MaterialGroup;
import za.co.draratia.app.abidirect.beans.db.MaterialStock;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.beans.db.OrderHistory;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletForcedChecklist;
import za.co.draratia.app.abidirect.beans.db.OutletListing;
import za.co.draratia.app.abidirect.beans.db.PriorityChecklist;
import za.co.draratia.app.abidirect.beans.db.Product;
import za.co.draratia.app.abidirect.beans.db.ProductExclusion;
import za.co.draratia.app.abidirect.beans.db.ProductGrouping;
import za.co.draratia.app.abidirect.beans.db.ProductPalletConfig;
import za.co.draratia.app.abidirect.beans.db.ProductReturn;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.beans.db.ReturnType;
import za.co.draratia.app.abidirect.beans.db.SalesOfficeExclusion;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.StockTakeHistory;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.los_model.LOSChecklist;
import za.co.draratia.app.abidirect.los_model.LOSChecklistItem;
import za.co.draratia.app.abidirect.los_model.LOSChecklistOption;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * An AsyncTask whose String result is empty after a successful fetch and otherwise carries the
 * message chosen by the error handling in doInBackground. The task keeps the calling Activity and
 * uses it for the session, the device id, the HttpHelper context and the progress dialog. As with
 * any AsyncTask, onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a
 * worker thread. parseJsonToModels therefore writes to the database off the UI thread.
 */
public class FetchDataTask extends AsyncTask<String, Object, String> {

    /**
     * Log tag for the request URL, the request map and the raw response that doInBackground logs.
     */
    String TAG = "FetchDataTAsk";

    /**
     * Fallback endpoint, used only after a SocketTimeoutException or UnknownHostException on the
     * primary Globals.getServiceUrl() request. It is read once from the abi.service.url system
     * property when the class loads, with the literal as default. It is public and not final, so
     * it can be reassigned before a task runs.
     */
    public static String URL = System.getProperty("abi.service.url", "http://service.example/webservices_qa/app/service.php");


    /**
     * User-facing results. This one is returned for a FileNotFoundException, UNKNOWN_HOST after
     * the unknown-host retry fails, TIMEOUT after the timeout retry fails, and IO for handshake or
     * other I/O errors and for a nonzero error_code on the first attempt.
     */
    private static final String FILE_NOT_FOUND_ERROR_MSG = "No internet, connection lost.";
    private static final String UNKNOWN_HOST_ERROR_MSG = "No internet access. Please recharge or change network.";
    private static final String TIMEOUT_ERROR_MSG = "Connection lost.";
    private static final String IO_ERROR_MSG = "Error contacting server.";
    private static final String JSON_IO_ERROR_MSG = "Expected data to start with an Object";

    /**
     * Title and message of the progress dialog set in onPreExecute.
     */
    private static final String DIALOG_TITLE = "Fetching Data";
    private static final String DIALOG_MSG = "Please wait while your phone is fetching information from a remote server.";

    /**
     * Request type passed to HttpHelper.postJson whenever setType was not called, that is, while
     * mType is null.
     */
    private static final String TYPE_FETCH_DATA = "fetchData";
    /**
     * Method applied to every connection that getConnection opens.
     */
    private static final String HTTP_METHOD = "POST";


    /**
     * Called once from onPostExecute on the UI thread. The argument is an empty string after a
     * successful fetch and a message after most failures. It is null when a JSONException from the
     * first attempt reaches the outer handler of doInBackground.
     */
    public interface OnFetchDataFinishCallback {
        void onFetchFinish(String errorCode);
    }

    // json object variables
    private static final String TAG_DATA = "data";

    /**
     * Keys in the response's data object. parseJsonToModels looks up those it uses by name, and
     * each one guards the refresh of one table.
     */
    private static final String TAG_RETURN_TYPES = "product_returns_types";
    private static final String TAG_OUTLET_LIST = "outlets";
    private static final String TAG_ORDER_HISTORY = "order_history";
    private static final String TAG_CALL_CYCLE = "callcycle";
    private static final String TAG_MEDIA = "media";
    private static final String TAG_CHECKLIST = "checklist";
    private static final String TAG_CHECKLIST_ITEMS = "checklist_items";
    private static final String TAG_CHECKLIST_OPTIONS = "checklist_options";
    private static final String TAG_EXCLUSIONS = "exclusions";
    private static final String TAG_PALLET_CONFIG = "pallet_config";
    private static final String TAG_REASON_CODE = "reason_code";
    private static final String TAG_MANUAL_REASON = "manual_reason";

    private static final String TAG_STOCK_TAKE_HISTORY = "stock_take_history";

    private static final String TAG_PRODUCTS = "products";
    private static final String TAG_DELIVERY_DATES = "delivery_dates";
    private static final String TAG_DELIVERY_NIGHT_DATES = "delivery_night_dates";
    private static final String TAG_MANUAL_REASONS_CODES = "manual_reason_codes";
    private static final String TAG_PRODUCT_GROUPING = "product_grouping";


    private static final String TAG_LISTINGS = "listings";
    private static final String TAG_MATERIAL_GROUPS = "material_groups";
    private static final String TAG_MATERIALS = "material";
    private static final String TAG_MATERIAL_LISTING = "material_listing";
    private static final String TAG_RETURNS = "returns";
    private static final String TAG_REGIONS = "regions";
    private static final String TAG_DISTRICTS = "districts";
    private static final String TAG_SALES_OFFICES = "sales_offices";
    private static final String TAG_ROUTES = "routes";
    private static final String TAG_PRODUCT_EXCLUSION_GROUP = "product_exclusion_groups";

    // materials table variables
    private static final String TAG_CASES_LAYER = "cases_layer";
    private static final String TAG_DESCRIPTION = "description";
    private static final String TAG_ITEM_DESCRIPTION = "item_description";
    private static final String TAG_ITEM_CATEGORY_GROUP = "item_category_group";
    private static final String TAG_CASES_PALLET = "cases_pallet";
    private static final String TAG_MLP_INDICATOR = "mlp_indicator";
    private static final String TAG_SUBTRADE = "subtrade";
    private static final String TAG_ORDER_LEAD_TIME = "order_lead_time";
    private static final String TAG_LAYER_PALLET = "layer_pallet";
    private static final String TAG_GENERIC = "generic";

    private static final String TAG_COOLER_VERIFICATION_FLAG = "cooler_verification_flag";
    private static final String TAG_INCLUDE_IN_ADHERENCE = "include_in_adherence";
    private static final String TAG_SHOW_ORDER_INDICATOR = "show_order_indicator";
    private static final String TAG_COMPULSORY = "compulsory";
    private static final String TAG_DELIVERY_LOCATION = "delivery_location";


    // callcycle table variables
    private static final String TAG_ACCOUNT = "account";
    /**
     * Read by hand for every callcycle row, together with TAG_ACCOUNT above, whose value is stored
     * as the outlet number; all three must be numeric.
     */
    private static final String TAG_COMPLETE_FLAG = "complete_flag";
    private static final String TAG_SEQUENCE = "sequence";

    // outlet data
    private static final String TAG_GROUPING_ID = "grouping_id";
    private static final String TAG_PRODUCT_ID = "product_id";
    private static final String TAG_ADDRESS = "address";
    private static final String TAG_LAT = "lat";
    private static final String TAG_LON = "lon";
    private static final String TAG_CLASS_OF_TRADE = "class_of_trade";
    private static final String TAG_SALES_CONTACT_CELL = "contact_number";
    private static final String TAG_SALES_OFFICE = "sales_office";
    private static final String TAG_SALES_SECTOR = "sales_sector";
    private static final String TAG_COUNT = "count";
    private static final String TAG_COUNT_DONE = "count_done";
    private static final String TAG_CODE = "code";
    private static final String TAG_PRODUCT_CODE = "product_code";
    private static final String TAG_REGION_ID = "region_id";
    private static final String TAG_REGION_DESCRIPTION = "region_description";
    private static final String TAG_SALES_SECTOR2 = "salesSector";

    private static final String TAG_CHECKLIST_ID = "checklist_id";
    private static final String TAG_HANDLE = "handle";
    private static final String TAG_EMPLOYEE_NUMBER = "employee_nr";
    private static final String TAG_EMPLOYEE_NAME = "employee_name";
    private static final String TAG_DIVISION = "division";
    private static final String TAG_MATERIAL_ACCOUNT_LAYER = "materials_account_layers";

    private static final String TAG_CHECKLIST_HEADER = "header";
    private static final String TAG_CONDITIONAL_CHECKLIST = "conditional_checklist";
    private static final String TAG_RESULT_ID = "result_id";
    private static final String TAG_RESULT_ITEM_ID = "result_item_id";
    private static final String TAG_LINK = "link";
    /**
     * Key inside each delivery_night_dates element; its string is copied onto the DeliveryDate
     * after Gson mapping.
     */
    private static final String TAG_DATE = "delivery_date";
    private static final String TAG_BLOCK = "block";

    private static final String TAG_RETURN_TYPE_ID = "return_type_id";
    private static final String TAG_PRODUCT_LISTING_GROUPS = "product_listing_groups";
    private static final String TAG_LISTINGS_PLANT = "listings_plant";
    /**
     * Read directly from each product_listing_groups element and stored as the listing group,
     * replacing whatever Gson mapped for that field.
     */
    private static final String TAG_GROUP = "group";
    private static final String TAG_ID = "id";
    private static final String TAG_REGION = "region";
    private static final String TAG_DISTRICT = "district";
    private static final String TAG_SALES_OFFICE_EXCLUSIONS = "sales_office_exclusions";
    private static final String TAG_PRIORIRTY_CHECKLIST = "priority_checklists";
    private static final String TAG_OUTLET_CHECKLIST = "outlet_checklists";
    private static final String TAG_OUTLET_FORCED_CHECKLISTS = "outlet_forced_checklists";
    private static final String TAG_PRIORITY_CHECKLIST_ID = "priority_checklist_id";

    private static final String TAG_CHECKLIST_ITEMS_ID = "checklist_items_id";
    private static final String TAG_QUANTITY = "quantity";
    private static final String TAG_INDICATOR = "indicator";
    private static final String TAG_REASON_TEXT = "reason_text";
    private static final String TAG_VERIFICATION_HISTORY = "verification_history";
    private static final String TAG_TAG_NUMBERS = "tag_numbers";
    private static final String TAG_TAG_NUMBER = "tag_number";
    private static final String TAG_TAG_DESCRIPTION = "tag_description";
    private static final String TAG_MATERIAL_STOCK = "material_stock";
    private static final String TAG_PRODUCTS_RETURNS_TYPE_ID = "product_returns_types_id";

    private static final String TAG_MEDIA_TYPE = "media_type";
    private static final String TAG_FILE_TYPE = "filetype";

    // los json keys
    private static final String LOS_CHECKLIST = "los_checklists";
    private static final String LOS_CHECKLIST_ITEMS = "los_checklist_items";
    private static final String LOS_CHECKLIST_OPTIONS = "los_checklist_options";

    private static final String TAG_MANAGER_COACHING_COMMENTS = "manager_coaching_comments";

    private static final String TAG_ORDERING = "ordering";

    private static final String TAG_MANDATORY = "mandatory";

    private static final String EFFECTIVE_DATE = "effective_date";

    private static final String EXPIRY_DATE = "expiry_date";

    private static final String CLASS_OF_TRADE = "class_of_trade_id";

    /**
     * Required key on each checklist option; its string becomes the option's type.
     */
    private static final String TAG_OPTION_TYPE = "option_type";



    /**
     * Built in the constructor because it needs the Activity. onPreExecute shows it,
     * parseJsonToModels advances its progress after each section, and onPostExecute dismisses it.
     */
    private ProgressDialog mProgressDialog;
    private ProgressDialog mProgressDialog2;

    /**
     * Supplies the session, the content resolver for the device id, the HttpHelper context and the
     * finishing check before dismissal.
     */
    private Activity mContext;
    /**
     * Receives the result string when the task ends.
     */
    private OnFetchDataFinishCallback mCallback;

    /**
     * Only stores the Activity and callback and builds the dialogs; nothing is shown until execute
     * triggers onPreExecute.
     */
    public FetchDataTask(Activity ctx, OnFetchDataFinishCallback clb) {
        mContext = ctx;
        mCallback = clb;
        mProgressDialog = new ProgressDialog(ctx);
        mProgressDialog2 = new ProgressDialog(ctx);

    }

    /**
     * Performs one fetch and returns the result string. SSLHandshakeException,
     * SocketTimeoutException, FileNotFoundException and UnknownHostException are all subclasses of
     * IOException, so their handlers must come before the generic IOException handler. Java
     * rejects a catch clause that can never be reached, so moving IOException above them would not
     * compile. Only the timeout and unknown-host handlers repeat the request.
     */
    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection conn = null;
        String result = null;

        // If getSessionInfo returns null, the NullPointerException below is caught and args stays
        // empty, so the request is sent without an employee number instead of failing.
        SessionManager sm = new SessionManager(mContext);
        Session s = sm.getSessionInfo();


        Map<String, Object> args = new HashMap<>();
        try {
            args.put("employee_nr", s.getEmployeeNumber());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // A malformed primary URL throws MalformedURLException, which is an IOException, so it
            // ends in IO_ERROR_MSG without a retry.
            URL url = new URL(Globals.getServiceUrl());
            Log.i(TAG, "URL: " + Globals.getServiceUrl());

            Log.i(TAG, "REQ: "+ args);
            // getConnection only prepares the connection. Requesting its output stream opens it,
            // so UnknownHostException or SocketTimeoutException can be raised there and route
            // control to the fallback handlers. The payload is sent by HttpHelper.postJson.
            conn = getConnection(url);
            Date null_date = new Date();
            String unique_device_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The reference is the ANDROID_ID followed by the current time in milliseconds. For
            // example, id a1b2 at 1234 ms gives a1b21234. Every attempt, including a retry, builds
            // a new one.
            String request_reference = unique_device_id + null_date.getTime();

            PrintWriter out = new PrintWriter(conn.getOutputStream());
            String http_result = null;

            JSONObject response;
            // The two branches differ only in request type. The string from HttpHelper.postJson
            // must be a JSON object. Otherwise the JSONObject constructor throws, the outer
            // JSONException handler only logs it, and result stays null.
            if (mType != null) {
                http_result = HttpHelper.postJson(mType, args, mContext, request_reference);
                Log.e(TAG, "RESPONSE: " + http_result);
                response = new JSONObject(http_result);
            } else {
                http_result = HttpHelper.postJson(TYPE_FETCH_DATA, args, mContext, request_reference);
                Log.e(TAG, "RESPONSE: " + http_result);
                response = new JSONObject(http_result);
            }



            // The expected envelope is {"response": {"error_code": n, "data": {...}}}. A missing
            // response or error_code throws JSONException. Local tables are refreshed only when
            // error_code is 0. Any other value leaves them untouched and yields IO_ERROR_MSG.
            int error_code = response.getJSONObject("response").getInt("error_code");
            if (error_code == 0) {

                JSONObject json = response.getJSONObject("response").getJSONObject(TAG_DATA);

                // parseJsonToModels catches the errors of each section itself, so a data object
                // with some malformed sections still counts as success and gives an empty result.
                parseJsonToModels(json);
            }

            conn.disconnect();
            result = error_code == 0 ? "" : IO_ERROR_MSG;
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            result = IO_ERROR_MSG;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            // retry against the fallback URL
            if (conn != null) { conn.disconnect(); }
            try {
                URL url = new URL(URL);
                conn = getConnection(url);

                Date null_date = new Date();
                String unique_device_id = Settings.Secure.getString(mContext.getContentResolver(),  Settings.Secure.ANDROID_ID);
                String request_reference = unique_device_id + null_date.getTime();

                PrintWriter out = new PrintWriter(conn.getOutputStream());
                String http_result = null;

                JSONObject response;
                if (mType != null) {
                    http_result = HttpHelper.postJson(mType, args, mContext, request_reference);
                    response = new JSONObject(http_result);
                } else {
                    http_result = HttpHelper.postJson(TYPE_FETCH_DATA, args, mContext, request_reference);
                    response = new JSONObject(http_result);
                }

                int error_code = response.getJSONObject("response").getInt("error_code");
                if (error_code == 0) {

                    JSONObject json = response.getJSONObject("response").getJSONObject(TAG_DATA);
                    parseJsonToModels(json);

                }

                conn.disconnect();
                // On this retry, a nonzero error_code is reported as TIMEOUT_ERROR_MSG rather than
                // IO_ERROR_MSG.
                result = error_code == 0 ? "" : TIMEOUT_ERROR_MSG;


            } catch (IOException e1) {
                e1.printStackTrace();
                result = TIMEOUT_ERROR_MSG;
            } catch (JSONException e1) {
                e1.printStackTrace();
                result = TIMEOUT_ERROR_MSG;
            }
        } catch (FileNotFoundException e) {
            result = FILE_NOT_FOUND_ERROR_MSG;
            e.printStackTrace();

        } catch (UnknownHostException e) {
            e.printStackTrace();

            // retry against the fallback URL
            URL url = null;
            try {
                url = new URL(URL);
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }

            if (conn != null) { conn.disconnect(); }
            try {
                conn = getConnection(url);
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            Date null_date = new Date();
            String unique_device_id = Settings.Secure.getString(mContext.getContentResolver(),  Settings.Secure.ANDROID_ID);
            String request_reference = unique_device_id + null_date.getTime();

            try {
                PrintWriter out = new PrintWriter(conn.getOutputStream());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            String http_result = null;

            JSONObject response = null;
            if (mType != null) {
                http_result = HttpHelper.postJson(mType, args, mContext, request_reference);
                try {
                    response = new JSONObject(http_result);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                http_result = HttpHelper.postJson(TYPE_FETCH_DATA, args, mContext, request_reference);
                try {
                    response = new JSONObject(http_result);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            try {
                int error_code = response.getJSONObject("response").getInt("error_code");
                if (error_code == 0) {

                    JSONObject json = response.getJSONObject("response").getJSONObject(TAG_DATA);
                    parseJsonToModels(json);

                }
                // A nonzero error_code on this retry, a JSON error or a null response all map to
                // UNKNOWN_HOST_ERROR_MSG.
                result = error_code == 0 ? "" : UNKNOWN_HOST_ERROR_MSG;
            } catch (JSONException e1) {
                e1.printStackTrace();
                result = UNKNOWN_HOST_ERROR_MSG;
            } catch (NullPointerException e1) {
                e1.printStackTrace();
                result = UNKNOWN_HOST_ERROR_MSG;
            }

            conn.disconnect();

        } catch (IOException e) {
            e.printStackTrace();
            result = IO_ERROR_MSG;
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }

    /**
     * Writes the given text to fetch_data.json in the fixed /mnt/sdcard/ directory.
     * FileOutputStream opens without append, so any earlier content is replaced. Locking on this
     * task keeps concurrent calls on the same instance from interleaving. Any IOException,
     * including one from createNewFile when the directory is missing, is logged and swallowed, so
     * callers get no signal that the write failed.
     */
    void writeToInternal(String json){
        synchronized (this) {
            String fname = "fetch_data.json";
            String path = "/mnt/sdcard/";
            File gpxfile = new File(path, fname);
            try {
                gpxfile.createNewFile();
                FileOutputStream fOut = new FileOutputStream(gpxfile);

                OutputStreamWriter myOutWriter =
                        new OutputStreamWriter(fOut);
                myOutWriter.append(json.toString());

                // Closing the writer flushes its buffered characters into fOut; without it the
                // text could remain in the writer's buffer and never reach the file.
                myOutWriter.close();

                fOut.flush();
                fOut.close();
            } catch (IOException e) {
                Log.e("Exception", "File write failed: " + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a connection to url without connecting it, enables output and sets POST. The
     * connection is made only when the caller first requests a stream. ProtocolException, itself
     * an IOException, is thrown if the method is rejected.
     */
    private HttpURLConnection getConnection(URL url) throws IOException,
            ProtocolException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod(HTTP_METHOD);
        return conn;
    }

    /**
     * Refreshes local tables from the data object in a fixed order, one section at a time, each in
     * its own try so that a bad or absent section does not stop the rest. Most sections fetch
     * their array, call deleteAll on the DAO, insert each element as Gson maps it from its JSON
     * text, and then advance the dialog. With getJSONArray a missing key throws before deleteAll,
     * and with optJSONArray it returns null; either way the table keeps its old rows.
     */
    void parseJsonToModels(JSONObject json) throws JSONException {
        // One Gson instance maps every section; field matching follows each bean class's own
        // declarations. If an element fails inside an insert loop, deleteAll has already run, so
        // that table keeps only the rows inserted before the failure.
        final Gson gson = new Gson();

        // parse outlets

        try {
            // Gson maps each outlet, and the contact number is then copied separately from
            // contact_number with optString. optString returns an empty string rather than
            // throwing when that key is absent.
            JSONArray outlets = json.getJSONArray(TAG_OUTLET_LIST);
            if (outlets != null) {
                AbiApplication.db.outletDAO().deleteAll();
                for (int i = 0; i < outlets.length(); i++) {
                    Outlet o = gson.fromJson(outlets.get(i).toString(), Outlet.class);
                    o.setSales_contact_cell(outlets.getJSONObject(i).optString("contact_number"));
                    AbiApplication.db.outletDAO().addOutlet(o);
                }
                // The progress values climb by about three per section to 100, matching
                // setMax(100) in onPreExecute. Each is set only after its section succeeds, so a
                // failed section leaves the dialog at the previous value.
                mProgressDialog.setProgress(4);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse callcycle
        try {
            JSONArray callcycles = json.getJSONArray(TAG_CALL_CYCLE);
            if (callcycles != null) {
                AbiApplication.db.callCycleDAO().deleteAll();
                for (int i = 0; i < callcycles.length(); i++) {
                    // Call cycles are built field by field rather than through Gson.
                    // complete_flag, account and sequence must all be present and numeric,
                    // otherwise getLong or getInt throws and the section ends after the table was
                    // already cleared.
                    CallCycle c = new CallCycle();
                    c.setCompleteFlag(callcycles.getJSONObject(i).getLong(TAG_COMPLETE_FLAG));
                    c.setOutletNumber(callcycles.getJSONObject(i).getLong(TAG_ACCOUNT));
                    c.setSequence(callcycles.getJSONObject(i).getInt(TAG_SEQUENCE));
                    AbiApplication.db.callCycleDAO().addCallCycle(c);

                }
                mProgressDialog.setProgress(7);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse order_history
        try {
            JSONArray histories = json.getJSONArray(TAG_ORDER_HISTORY);
            if (histories != null) {
                AbiApplication.db.orderHistoryDAO().deleteAll();
                for (int i = 0; i < histories.length(); i++) {
                    OrderHistory c = gson.fromJson(histories.get(i).toString(), OrderHistory.class);
                    AbiApplication.db.orderHistoryDAO().addOrderHistory(c);

                }
                mProgressDialog.setProgress(10);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse media
        try {
            // Media rows sit in an array named media inside an object also named media. The same
            // object also carries los_media, which the next section reads.
            JSONArray medias = json.getJSONObject(TAG_MEDIA).getJSONArray(TAG_MEDIA);
            if (medias != null) {
                AbiApplication.db.mediaDAO().deleteAll();
                for (int i = 0; i < medias.length(); i++) {
                    Media c = gson.fromJson(medias.get(i).toString(), Media.class);
                    AbiApplication.db.mediaDAO().addMedia(c);

                }
                mProgressDialog.setProgress(13);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        try {
            // If the media object is missing, this section and the previous one fail
            // independently, and both media tables keep their existing rows.
            JSONArray losMedias = json.getJSONObject(TAG_MEDIA).getJSONArray("los_media");
            if (losMedias != null) {
                AbiApplication.db.losMediaDAO().deleteAll();
                for (int i = 0; i < losMedias.length(); i++) {
                    LOSMedia c = gson.fromJson(losMedias.get(i).toString(), LOSMedia.class);
                    AbiApplication.db.losMediaDAO().addLOSMedia(c);

                }
                mProgressDialog.setProgress(16);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse checklist
        try {
            JSONArray checklists = json.getJSONArray(TAG_CHECKLIST);
            if (checklists != null) {
                AbiApplication.db.checklistDAO().deleteAll();
                for (int i = 0; i < checklists.length(); i++) {
                    Checklist c = gson.fromJson(checklists.get(i).toString(), Checklist.class);
                    AbiApplication.db.checklistDAO().addChecklist(c);

                }
                mProgressDialog.setProgress(19);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse checklist items
        try {
            JSONArray checklistItems = json.getJSONArray(TAG_CHECKLIST_ITEMS);
            if (checklistItems != null) {
                AbiApplication.db.checklistItemDAO().deleteAll();
                for (int i = 0; i < checklistItems.length(); i++) {
                    ChecklistItem c = gson.fromJson(checklistItems.get(i).toString(), ChecklistItem.class);
                    // Gson leaves a description null when its key is absent or null; it is
                    // replaced with an empty string before insert, and checklist options below get
                    // the same treatment.
                    if (c.getDescription() == null) {
                        c.setDescription("");
                    }
                    AbiApplication.db.checklistItemDAO().addChecklistItems(c);

                }
                mProgressDialog.setProgress(21);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse checklist options
        try {
            JSONArray checklistOptions = json.getJSONArray(TAG_CHECKLIST_OPTIONS);
            if (checklistOptions != null) {
                AbiApplication.db.checklistOptionDAO().deleteAll();
                for (int i = 0; i < checklistOptions.length(); i++) {
                    ChecklistOption c = gson.fromJson(checklistOptions.get(i).toString(), ChecklistOption.class);
                    // option_type is required. getString throws when it is absent, which ends the
                    // options section after its table was cleared and after any earlier options
                    // were inserted.
                    c.setType(checklistOptions.getJSONObject(i).getString(TAG_OPTION_TYPE));
                    if (c.getDescription() == null) {
                        c.setDescription("");
                    }
                    AbiApplication.db.checklistOptionDAO().addChecklistOptions(c);
                }
                mProgressDialog.setProgress(24);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse priority checklists
        try {
            JSONArray priorityChecklists = json.getJSONArray(TAG_PRIORIRTY_CHECKLIST);
            if (priorityChecklists != null) {
                AbiApplication.db.priorityChecklistDAO().deleteAll();
                for (int i = 0; i < priorityChecklists.length(); i++) {
                    PriorityChecklist c = gson.fromJson(priorityChecklists.get(i).toString(), PriorityChecklist.class);
                    AbiApplication.db.priorityChecklistDAO().addPriorityChecklist(c);
                }
                mProgressDialog.setProgress(27);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse outlet checklists
        try {
            JSONArray outletChecklists = json.getJSONArray((TAG_OUTLET_CHECKLIST));
            if (outletChecklists != null) {
                AbiApplication.db.outletChecklistDAO().deleteAll();
                for (int i = 0; i < outletChecklists.length(); i++) {
                    OutletChecklist c = gson.fromJson(outletChecklists.get(i).toString(), OutletChecklist.class);
                    AbiApplication.db.outletChecklistDAO().addOutletChecklist(c);
                }
                mProgressDialog.setProgress(30);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        try {
            JSONArray outletForcedChecklists = json.getJSONArray((TAG_OUTLET_FORCED_CHECKLISTS));
            if (outletForcedChecklists != null) {
                AbiApplication.db.outletForcedChecklistDAO().deleteAll();
                for (int i = 0; i < outletForcedChecklists.length(); i++) {
                    OutletForcedChecklist c = gson.fromJson(outletForcedChecklists.get(i).toString(), OutletForcedChecklist.class);
                    AbiApplication.db.outletForcedChecklistDAO().addOutletForcedChecklist(c);
                }
                mProgressDialog.setProgress(33);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        try {
            JSONArray losChecklists = json.getJSONArray(LOS_CHECKLIST);
            if (losChecklists != null) {
                AbiApplication.db.losChecklistDAO().deleteAll();
                for (int i = 0; i < losChecklists.length(); i++) {
                    LOSChecklist c = gson.fromJson(losChecklists.get(i).toString(), LOSChecklist.class);
                    AbiApplication.db.losChecklistDAO().addLOSChecklist(c);
                }
                mProgressDialog.setProgress(36);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        try {
            JSONArray losChecklistItems = json.getJSONArray(LOS_CHECKLIST_ITEMS);
            if (losChecklistItems != null) {
                AbiApplication.db.losChecklistItemDAO().deleteAll();
                for (int i = 0; i < losChecklistItems.length(); i++) {
                    LOSChecklistItem c = gson.fromJson(losChecklistItems.get(i).toString(), LOSChecklistItem.class);
                    AbiApplication.db.losChecklistItemDAO().addLOSChecklistItem(c);
                }
                mProgressDialog.setProgress(39);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        try {
            JSONArray losChecklistOptions = json.getJSONArray(LOS_CHECKLIST_OPTIONS);
            if (losChecklistOptions != null) {
                AbiApplication.db.losChecklistOptionDAO().deleteAll();
                for (int i = 0; i < losChecklistOptions.length(); i++) {
                    LOSChecklistOption c = gson.fromJson(losChecklistOptions.get(i).toString(), LOSChecklistOption.class);
                    AbiApplication.db.losChecklistOptionDAO().addLOSChecklistOption(c);
                }
                mProgressDialog.setProgress(42);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse materials
        try {
            JSONArray materials = json.getJSONArray(TAG_MATERIALS);
            if (materials != null) {
                AbiApplication.db.materialDAO().deleteAll();
                for (int i = 0; i < materials.length(); i++) {
                    Material c = gson.fromJson(materials.get(i).toString(), Material.class);
                    AbiApplication.db.materialDAO().addMaterial(c);

                }
                mProgressDialog.setProgress(45);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse returns
        try {
            JSONArray returns = json.getJSONArray(TAG_RETURNS);
            if (returns != null) {
                AbiApplication.db.productReturnDAO().deleteAll();
                for (int i = 0; i < returns.length(); i++) {
                    ProductReturn c = gson.fromJson(returns.get(i).toString(), ProductReturn.class);
                    AbiApplication.db.productReturnDAO().addProductReturn(c);

                }
                mProgressDialog.setProgress(48);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse listings
        try {
            // optJSONArray returns null when listings is absent or is not an array, so the section
            // is skipped and the listing table is not cleared.
            JSONArray listings = json.optJSONArray(TAG_LISTINGS);
            if (listings != null) {
                AbiApplication.db.listingDAO().deleteAll();
                for (int i = 0; i < listings.length(); i++) {
                    Listing c = gson.fromJson(listings.get(i).toString(), Listing.class);
                    AbiApplication.db.listingDAO().addListing(c);
                }
                mProgressDialog.setProgress(51);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse exclusions
        try {
            JSONArray exclusions = json.optJSONArray(TAG_EXCLUSIONS);
            if (exclusions != null) {
                AbiApplication.db.exclusionDAO().deleteAll();
                for (int i = 0; i < exclusions.length(); i++) {
                    Exclusion c = gson.fromJson(exclusions.get(i).toString(), Exclusion.class);
                    AbiApplication.db.exclusionDAO().addExclusion(c);

                }
                mProgressDialog.setProgress(54);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse material stock
        try {
            JSONArray material_stocks = json.getJSONArray(TAG_MATERIAL_STOCK);
            if (material_stocks != null) {
                AbiApplication.db.materialStockDAO().deleteAll();
                for (int i = 0; i < material_stocks.length(); i++) {
                    MaterialStock c = gson.fromJson(material_stocks.get(i).toString(), MaterialStock.class);
                    AbiApplication.db.materialStockDAO().addMaterialStock(c);

                }
                mProgressDialog.setProgress(57);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        try {
            // No deleteAll here. Rows from sales_office_exclusions.sales_offices are added to
            // whatever the table already holds. Progress advances whenever the outer object
            // exists, even when its inner array is absent.
            JSONObject sales_office_exclusions = json.optJSONObject(TAG_SALES_OFFICE_EXCLUSIONS);
            if (sales_office_exclusions != null) {
                JSONArray salesOffices = sales_office_exclusions.optJSONArray(TAG_SALES_OFFICES);
                if (salesOffices != null) {
                    for (int i = 0; i < salesOffices.length(); i++) {
                        SalesOfficeExclusion c = gson.fromJson(salesOffices.get(i).toString(), SalesOfficeExclusion.class);
                        AbiApplication.db.salesOfficeExclusionDAO().addSalesOfficeExclusion(c);
                    }
                }
                mProgressDialog.setProgress(60);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        try {
            // The same sales_office_exclusions object is read again, this time for its products
            // array. That array feeds the product exclusion table, which is also not cleared
            // first.
            JSONObject sales_office_exclusions = json.optJSONObject(TAG_SALES_OFFICE_EXCLUSIONS);
            if (sales_office_exclusions != null) {
                JSONArray productExclusions = sales_office_exclusions.optJSONArray("products");
                if (productExclusions != null) {
                    for (int i = 0; i < productExclusions.length(); i++) {
                        ProductExclusion c = gson.fromJson(productExclusions.get(i).toString(), ProductExclusion.class);
                        AbiApplication.db.productExclusionDAO().addProductExclusion(c);
                    }
                }
                mProgressDialog.setProgress(63);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse pallet config
        try {
            JSONArray pallet_configs = json.getJSONArray(TAG_PALLET_CONFIG);
            if (pallet_configs != null) {
                AbiApplication.db.productPalletConfigDAO().deleteAll();
                for (int i = 0; i < pallet_configs.length(); i++) {
                    ProductPalletConfig c = gson.fromJson(pallet_configs.get(i).toString(), ProductPalletConfig.class);
                    AbiApplication.db.productPalletConfigDAO().addProductPalletConfig(c);

                }
                mProgressDialog.setProgress(66);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse districts
        try {
            JSONArray districts = json.getJSONArray(TAG_DISTRICTS);
            if (districts != null) {
                AbiApplication.db.districtDAO().deleteAll();
                for (int i = 0; i < districts.length(); i++) {
                    District c = gson.fromJson(districts.get(i).toString(), District.class);
                    AbiApplication.db.districtDAO().addDistrict(c);

                }
                mProgressDialog.setProgress(69);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse reason codes
        try {
            JSONArray reason_codes = json.getJSONArray(TAG_REASON_CODE);
            if (reason_codes != null) {
                AbiApplication.db.reasonCodeDAO().deleteAll();
                for (int i = 0; i < reason_codes.length(); i++) {
                    ReasonCode c = gson.fromJson(reason_codes.get(i).toString(), ReasonCode.class);
                    AbiApplication.db.reasonCodeDAO().addReasonCode(c);

                }
                mProgressDialog.setProgress(72);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse product return types
        try {
            JSONArray product_return_types = json.getJSONArray(TAG_RETURN_TYPES);
            if (product_return_types != null) {
                AbiApplication.db.returnTypeDAO().deleteAll();
                for (int i = 0; i < product_return_types.length(); i++) {
                    ReturnType c = gson.fromJson(product_return_types.get(i).toString(), ReturnType.class);
                    AbiApplication.db.returnTypeDAO().addReturnType(c);

                }
                mProgressDialog.setProgress(75);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse products
        try {
            JSONArray products = json.getJSONArray(TAG_PRODUCTS);
            if (products != null) {
                AbiApplication.db.productDAO().deleteAll();
                for (int i = 0; i < products.length(); i++) {
                    Product c = gson.fromJson(products.get(i).toString(), Product.class);
                    AbiApplication.db.productDAO().addProduct(c);

                }
                mProgressDialog.setProgress(78);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse delivery dates
        try {
            JSONArray delivery_dates = json.getJSONArray(TAG_DELIVERY_DATES);
            if (delivery_dates != null) {
                AbiApplication.db.deliveryDateDAO().deleteAll();
                for (int i = 0; i < delivery_dates.length(); i++) {
                    DeliveryDate c = gson.fromJson(delivery_dates.get(i).toString(), DeliveryDate.class);
                    AbiApplication.db.deliveryDateDAO().addDeliveryDate(c);

                }
                mProgressDialog.setProgress(81);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse night delivery dates
        try {
            // Night dates share the delivery date table and are added without deleteAll, so this
            // section must stay after the delivery_dates section, which clears that table. Each
            // row's date comes from delivery_date, and its type is set to Night, so the two kinds
            // can be told apart in one table.
            JSONArray delivery_night_dates = json.getJSONArray(TAG_DELIVERY_NIGHT_DATES);
            if (delivery_night_dates != null) {
                for (int i = 0; i < delivery_night_dates.length(); i++) {
                    DeliveryDate c = gson.fromJson(delivery_night_dates.get(i).toString(), DeliveryDate.class);
                    c.setDate(delivery_night_dates.getJSONObject(i).getString(TAG_DATE));
                    c.setType("Night");
                    AbiApplication.db.deliveryDateDAO().addDeliveryDate(c);

                }
                mProgressDialog.setProgress(84);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse product grouping
        try {
            JSONArray product_groupings = json.getJSONArray(TAG_PRODUCT_GROUPING);
            if (product_groupings != null) {
                AbiApplication.db.productGroupingDAO().deleteAll();
                for (int i = 0; i < product_groupings.length(); i++) {
                    ProductGrouping c = gson.fromJson(product_groupings.get(i).toString(), ProductGrouping.class);
                    AbiApplication.db.productGroupingDAO().addProductGrouping(c);

                }
                mProgressDialog.setProgress(87);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse materials_account_layers
        try {
            JSONArray materials_account_layers = json.optJSONArray(TAG_MATERIAL_ACCOUNT_LAYER);
            if (materials_account_layers != null) {
                AbiApplication.db.materialAccountLayerDAO().deleteAll();
                for (int i = 0; i < materials_account_layers.length(); i++) {
                    MaterialAccountLayer c = gson.fromJson(materials_account_layers.get(i).toString(), MaterialAccountLayer.class);
                    AbiApplication.db.materialAccountLayerDAO().addMaterialAccountLayer(c);

                }
                mProgressDialog.setProgress(89);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse stock_take_history
        try {
            // A missing stock_take_history key throws before deleteAll, so earlier history stays
            // in place.
            JSONArray stock_take_history = json.getJSONArray(TAG_STOCK_TAKE_HISTORY);
            if (stock_take_history != null) {
                AbiApplication.db.stockTakeHistoryDAO().deleteAll();
                for (int i = 0; i < stock_take_history.length(); i++) {
                    StockTakeHistory c = gson.fromJson(stock_take_history.get(i).toString(), StockTakeHistory.class);
                    AbiApplication.db.stockTakeHistoryDAO().addStockTakeHistory(c);

                }
                mProgressDialog.setProgress(90);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse manager_coaching_comments
        try {
            JSONArray manager_coaching_comments = json.getJSONArray(TAG_MANAGER_COACHING_COMMENTS);
            if (manager_coaching_comments != null) {
                AbiApplication.db.managerCoachingCommentsDAO().deleteAll();
                for (int i = 0; i < manager_coaching_comments.length(); i++) {
                    ManagerCoachingComments c = gson.fromJson(manager_coaching_comments.get(i).toString(), ManagerCoachingComments.class);
                    AbiApplication.db.managerCoachingCommentsDAO().addManagerCoachingComments(c);

                }
                mProgressDialog.setProgress(91);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse listings_plant
        try {
            JSONArray listings_plant = json.optJSONArray(TAG_LISTINGS_PLANT);
            if (listings_plant != null) {
                AbiApplication.db.listingPlantDAO().deleteAll();
                for (int i = 0; i < listings_plant.length(); i++) {
                    ListingsPlant c = gson.fromJson(listings_plant.get(i).toString(), ListingsPlant.class);
                    AbiApplication.db.listingPlantDAO().addListingsPlant(c);

                }
                mProgressDialog.setProgress(92);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse material_group
        try {
            JSONArray material_groups = json.optJSONArray(TAG_MATERIAL_GROUPS);
            if (material_groups != null) {
                AbiApplication.db.materialGroupDAO().deleteAll();
                for (int i = 0; i < material_groups.length(); i++) {
                    MaterialGroup c = gson.fromJson(material_groups.get(i).toString(), MaterialGroup.class);
                    AbiApplication.db.materialGroupDAO().addMaterialGroup(c);

                }
                mProgressDialog.setProgress(93);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse verification_history
        try {
            JSONArray verification_history = json.getJSONArray(TAG_VERIFICATION_HISTORY);
            if (verification_history != null) {
                AbiApplication.db.verificationHistoryDAO().deleteAll();
                for (int i = 0; i < verification_history.length(); i++) {
                    VerificationHistory c = gson.fromJson(verification_history.get(i).toString(), VerificationHistory.class);
                    AbiApplication.db.verificationHistoryDAO().addVerificationHistory(c);

                }
                mProgressDialog.setProgress(94);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse tag_number
        try {
            JSONArray tag_numbers = json.getJSONArray(TAG_TAG_NUMBERS);
            if (tag_numbers != null) {
                AbiApplication.db.tagNumberDAO().deleteAll();
                for (int i = 0; i < tag_numbers.length(); i++) {
                    TagNumber c = gson.fromJson(tag_numbers.get(i).toString(), TagNumber.class);
                    AbiApplication.db.tagNumberDAO().addTagNumber(c);

                }
                mProgressDialog.setProgress(95);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse product_listing_group
        try {
            // Elements of product_listing_groups fill the outlet listing table, not the listing
            // table refreshed earlier from listings. Because optJSONArray is used, an absent key
            // is skipped without clearing the table.
            JSONArray product_listing_groups = json.optJSONArray(TAG_PRODUCT_LISTING_GROUPS);
            if (product_listing_groups != null) {
                AbiApplication.db.outletListingDAO().deleteAll();
                for (int i = 0; i < product_listing_groups.length(); i++) {
                    OutletListing c = gson.fromJson(product_listing_groups.get(i).toString(), OutletListing.class);
                    // group is required: getInt throws when it is missing or not numeric, which
                    // ends the section after the table was cleared.
                    c.setListing_group(product_listing_groups.getJSONObject(i).getInt(TAG_GROUP));
                    AbiApplication.db.outletListingDAO().addOutletListing(c);

                }
                mProgressDialog.setProgress(96);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse manual_reason_codes
        try {
            JSONArray manual_reason_codes = json.getJSONArray(TAG_MANUAL_REASONS_CODES);
            if (manual_reason_codes != null) {
                AbiApplication.db.manualReasonDAO().deleteAll();
                for (int i = 0; i < manual_reason_codes.length(); i++) {
                    ManualReason c = gson.fromJson(manual_reason_codes.get(i).toString(), ManualReason.class);
                    AbiApplication.db.manualReasonDAO().addManualReason(c);

                }
                mProgressDialog.setProgress(97);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }

        // parse cooler codings
        try {
            // Cooler codings and HPL indicators use literal keys and follow the same
            // clear-then-insert pattern; a missing key leaves their tables unchanged.
            JSONArray coding = json.getJSONArray("cooler_codings");
            if (coding != null) {
                AbiApplication.db.coolerCodingDAO().deleteAll();
                for (int i = 0; i < coding.length(); i++) {
                    CoolerCoding c = gson.fromJson(coding.get(i).toString(), CoolerCoding.class);
                    AbiApplication.db.coolerCodingDAO().addCoolerCoding(c);
                }
                mProgressDialog.setProgress(98);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }
        // parse hpl indicators
        try {
            JSONArray indicator = json.getJSONArray("hpl_indicator");
            if (indicator != null) {
                AbiApplication.db.hplIndicatorDAO().deleteAll();
                for (int i = 0; i < indicator.length(); i++) {
                    HplIndicator c = gson.fromJson(indicator.get(i).toString(), HplIndicator.class);
                    AbiApplication.db.hplIndicatorDAO().addHplIndicator(c);
                }
                mProgressDialog.setProgress(99);
            }
        } catch (JSONException n) {
            n.printStackTrace();
        }
        // parse hpl recommended ratio
        try {
            // json.get throws when hpl_recommended_ratio is missing, so the table keeps its old
            // value. Otherwise the value is stored as text in one fresh row after clearing; for
            // example, a numeric 1.5 is stored as "1.5".
            String recommendedHplRatio = json.get("hpl_recommended_ratio").toString();
            if (recommendedHplRatio != null) {
                AbiApplication.db.hplRecommendedRatioDAO().deleteAll();
                HplRecommendedRatio h = new HplRecommendedRatio();
                h.setHpl_recommended_ratio(recommendedHplRatio);
                AbiApplication.db.hplRecommendedRatioDAO().addHplRecommendedRatio(h);
            }
            // Reached only when the ratio was found; a missing ratio leaves the dialog at the
            // indicator section's value.
            mProgressDialog.setProgress(100);
        } catch (JSONException n) {
            n.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread before doInBackground. Shows a dialog that cannot be cancelled, so the
     * user cannot dismiss it while tables are being replaced. Progress is set to 1 and then to 100
     * before the dialog is shown, and parseJsonToModels later sets the intermediate values.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(DIALOG_MSG);
        mProgressDialog.setTitle(DIALOG_TITLE);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgress(1);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgress(100);
        mProgressDialog.show();
    }

    /**
     * Runs on the UI thread with the value doInBackground returned. The dialog is dismissed only
     * while the Activity is not finishing and the dialog is still showing, and an
     * IllegalArgumentException from dismiss is still caught and logged. The callback is invoked in
     * every case, including when the dialog was left in place.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (!mContext.isFinishing() && mProgressDialog != null
                && mProgressDialog.isShowing()) {

            try {
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();

            }
        }
        mCallback.onFetchFinish(result);
    }

    /**
     * Request type override; while null, doInBackground sends TYPE_FETCH_DATA. It is read on the
     * worker thread, so it only affects a run if it is set before execute.
     */
    private String mType;

    /**
     * Selects the request type passed to HttpHelper.postJson for both the first attempt and any
     * retry.
     */
    public void setType(String type) {
        mType = type;
    }
}
