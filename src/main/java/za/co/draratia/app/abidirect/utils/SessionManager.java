/*
 * Keeps the app's login, outlet-visit and order-in-progress state in one private SharedPreferences
 * file, and reads a few related rows through the DAOs on AbiApplication.db. startSession inserts a
 * Session row, stores its id and employee number, and marks the user logged in. selectOutlet then
 * records the visited account. The order screens stage ullages, FBRs, returns, delivery details
 * and order items, mostly as JSON strings, until forgetOrder, exitOutlet, logoutUser or endSession
 * clear their groups of keys. Every setter writes through the single Editor made in the
 * constructor and commits at once; readers fall back to fixed defaults such as -1, 0, "" or an
 * empty list.
 */
package za.co.draratia.app.abidirect.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;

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
import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.EquipmentMain;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductUllage;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.beans.db.Result;
import za.co.draratia.app.abidirect.beans.db.Session;

//-------------------------------------------------------------------------
public class SessionManager {

    // Shared Preferences
    private SharedPreferences pref;

    // Editor for Shared preferences
    private SharedPreferences.Editor editor;

    // Context
    private Context context;

    // Sharedpref file name
    private static final String PREF_NAME = "ABI_SESSION";

    // Shared Preferences Keys
    private static final String IS_EMERGENCY_CALL = "is_emergency_call";
    /**
     * Each constant is the key under which a value is stored on the device. Renaming a key string
     * leaves any value already saved under the old name unreadable.
     */
    private static final String SESSION_ID = "session_id";
    private static final String IS_LOGGED_IN = "is_logged_in";
    private static final String ACCOUNT = "account";
    private static final String OUTLET_INFO = "outlet_info";
    private static final String RESULT_LOG_ID = "call_log_id";
    private static final String ACTION_POINT = "action_point";
    private static final String LSM = "lsm";
    private static final String EMPLOYEE_NR = "EMPLOYEE_NR";
    private static final String IS_COOLER_VERIFICATION_COMPLETE = "cooler_verification_complete";
    private static final String IS_AT_OUTLET = "at_outlet";
    private static final String IS_NO_ORDER_COMPLETE = "no_order_complete";
    private static final String IS_NEW_ORDER_COMPLETE = "new_order_complete";
    private static final String LAST_LOGIN_TIME = "last_login_time";
    private static final String LAST_LOGIN_USER = "last_login_user";
    private static final String REASON_CODE = "reason_code";
    private static final String REASON_CODE_ID = "reason_code_id";
    private static final String REASON_CODE_DESCRIPTION = "reason_code_description";
    private static final String REASON_CODE_CODE = "reason_code_code";
    private static final String REASON_CODE_TEXT = "reason_code_text";
    private static final String ULLAGES = "ullages";
    private static final String FBRS = "fbrs";
    private static final String SCHEDULE_HISTORY = "schedule_history";
    private static final String DESCRIPTION = "description";
    private static final String QTY = "qty";
    private static final String PRODUCT_CODE = "product_code";
    private static final String SELECTION = "selection";
    private static final String LAYERS = "layers";

    private static final String DELIVERY_DATE = "delivery_date";
    private static final String DELIVERY_DATE_SELECTION = "delivery_date_selection";
    private static final String ORDER_COMMENT = "order_comment";
    private static final String ORDER_PURCHASE_ORDER = "order_purchase_order";
    private static final String ORDER_RETURNS = "order_returns";
    private static final String ORDER_MLP_RETURNS = "order_mlp_returns";
    private static final String ORDER_ITEMS = "order_items";
    private static final String ORDER_TYPE = "order_type";
    private static final String IS_HISTORY_LOADED = "is_history_loaded";
    private static final String IS_PRODUCT_PRODUCT_GROUP = "is_product_product_group";
    private static final String PASSED_GROUPS = "passed_groups";
    private static final String GROUP = "group";
    private static final String NEEDS_CONFIG = "needs_config";
    private static final String GROUP_ID = "group_id";

    private static final String RETURNS_COLLECTED = "returns_collected";
    private static final String ORDER_METHOD = "order_method";
    /**
     * Used only as a boolean key by getUpdated and setUpdated. No method in this class reads it as
     * a number.
     */
    private static final String DB_VERSION = "za.co.draratia.app.abidirect.v42";
    /**
     * Log tag used when saveNeedsConfig logs its array.
     */
    String TAG = SessionManager.class.getSimpleName();
    private static final String OPENING_STOCK_REPRINT_SIGNATURE = "opening_stock_reprint_signature";

    // Constructor
    public SessionManager(Context ctx) {
        // Every value here lives in the one private "ABI_SESSION" file.
        this.context = ctx;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    // Opens the login screen when no user is logged in
    public void requireLogin() {
        // Opens LoginActivity only when the logged-in flag is absent or false. endSession relies
        // on this branch, because it removes the flag before calling here.
        if (!isLoggedIn()) {
            Intent intent = new Intent(context, LoginActivity.class);

            // NEW_TASK is needed when the context is not an Activity. CLEAR_TOP together with
            // SINGLE_TOP reuses a LoginActivity already in the task and finishes the screens above
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            context.startActivity(intent);

        } else {
            // When a user is logged in, no screen is opened and Utils.clearApplicationData is
            // called instead.
            Utils.clearApplicationData(context);
        }
    }

    public boolean isLoggedIn() {
        // A missing key reads as not logged in, so a fresh install or a call to endSession or
        // logoutUser all give false.
        return pref.getBoolean(IS_LOGGED_IN, false);
    }

    //----------------------------------------------------------------------------------------------
    public boolean startSession(Session session) {
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean isOk;

        // Clears the session table before inserting the new row. If that call throws, the login
        // screen is started but the method still goes on to insert the session.
        try {
            AbiApplication.db.sessionDAO().deleteAll();
        } catch (Exception ex) {
            ex.printStackTrace();
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
        Log.i("SEssion", "" + new Gson().toJson(session));
        // addSession returns the id of the new row; a value of 1 or more means it was inserted.
        long sessionId = AbiApplication.db.sessionDAO().addSession(session);

        // Preferences change only on success. With an id of 0 or below, SESSION_ID, EMPLOYEE_NR
        // and the login flag keep their earlier values and false is returned.
        if (sessionId > 0) {
            isOk = true;
            editor.putLong(SESSION_ID, sessionId);
            editor.putString(EMPLOYEE_NR, session.getEmployeeNumber());
            editor.putBoolean(IS_LOGGED_IN, true);
            // commit writes synchronously, so isLoggedIn and getSessionId see the new values as
            // soon as this returns.
            editor.commit();
        } else {
            isOk = false;
        }

        return isOk;
    }

    //----------------------------------------------------------------------------------------------
    public String getEmployeeNr() {
        // Returns null until startSession has stored an employee number.
        return pref.getString(EMPLOYEE_NR, null);
    }

    //----------------------------------------------------------------------------------------------
    public void endSession() {
        // Clears the login keys and every outlet-visit key that exitOutlet clears, plus the alarm
        // flag. It leaves the order staging keys that forgetOrder removes.
        editor.remove(IS_LOGGED_IN);
        editor.remove(SESSION_ID);
        editor.remove(IS_EMERGENCY_CALL);


        editor.remove(IS_EMERGENCY_CALL);
        editor.remove(ACCOUNT);
        editor.remove(OUTLET_INFO);
        editor.remove(RESULT_LOG_ID);
        editor.remove(ACTION_POINT);
        editor.remove(IS_COOLER_VERIFICATION_COMPLETE);
        editor.remove(IS_AT_OUTLET);
        editor.remove(IS_NO_ORDER_COMPLETE);
        editor.remove(IS_NEW_ORDER_COMPLETE);
        // Same literal key as alarmSet, alarmDone and isAlarmSet. The key has no constant.
        editor.remove("alarm");

        editor.commit();

        // Committing before requireLogin matters: requireLogin reads IS_LOGGED_IN, which is now
        // gone, so it takes the branch that starts LoginActivity.
        Utils.clearApplicationData(context);
        requireLogin();
    }
//----------------------------------------------------------------------------------------------
    public void alarmSet() {

        // Sets the flag that isAlarmSet reads. alarmDone, logoutUser and endSession are the only
        // methods here that reset or remove it.
        editor.putBoolean("alarm", true);
        editor.commit();
    }

    public void alarmDone() {

        editor.putBoolean("alarm", false);
        editor.commit();
    }


    public boolean isAlarmSet(){
        return pref.getBoolean("alarm", false);
    }
//----------------------------------------------------------------------------------------------
    public void logoutUser() {
        // Lighter than endSession. It clears only the login, session id, emergency and alarm keys,
        // keeps the outlet and order state, and opens no screen.
        editor.remove(IS_LOGGED_IN);
        editor.remove(SESSION_ID);
        editor.remove(IS_EMERGENCY_CALL);
        editor.remove("alarm");
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public long getSessionId() {
        // 0 means no session was stored. getSessionInfo passes the value straight to the DAO.
        return pref.getLong(SESSION_ID, 0);
    }
    //----------------------------------------------------------------------------------------------
    public Session getSessionInfo() {
        // Looks up the Session row whose id startSession saved.
        return AbiApplication.db.sessionDAO().getByExample(getSessionId());
    }

    //----------------------------------------------------------------------------------------------
    public void selectOutlet(long account, boolean emergency) {
        // Starts a visit to the given account. The two order-complete flags are cleared so that
        // the new outlet does not inherit them. The cooler-verification and at-outlet flags are
        // left for exitOutlet to clear.
        editor.putBoolean(IS_EMERGENCY_CALL, emergency);
        editor.putLong(ACCOUNT, account);
        editor.remove(IS_NEW_ORDER_COMPLETE);
        editor.remove(IS_NO_ORDER_COMPLETE);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public boolean isCompleted() {
        // The Result object only carries the account number. The query passes getAccount() through
        // it, so with no outlet selected it asks for account -1.
        Result example = new Result();
        example.setAccount(getAccount());

        boolean result;

        List<Result> list = AbiApplication.db.resultDAO().getByAccount(example.getAccount());

        // True when the result table holds at least one row for the current account.
        if (list != null & list.size() > 0)
            result = true;
        else
            result = false;

        return result;
    }
//----------------------------------------------------------------------------------------------
    public boolean isCoolerVerificationCompleted() {
        // Answers from the equipment table for the current account. isCoolerVerificationComplete,
        // by contrast, reads only the preference flag set by setCoolerVerificationComplete.
        EquipmentMain example2 = new EquipmentMain();
        example2.setAccount(getAccount());

        boolean result = false;

        List<EquipmentMain> list2 = AbiApplication.db.equipmentMainDAO().getByAccount(example2.getAccount());

        if (list2 != null & list2.size() > 0) {
            result = true;
        }
        return result;
    }
//----------------------------------------------------------------------------------------------
    public void exitOutlet() {
        // Ends the outlet visit. With ACCOUNT removed, getAccount returns -1 again and
        // isSessionCompleted becomes true. Order staging keys stay until forgetOrder runs.
        editor.remove(IS_EMERGENCY_CALL);
        editor.remove(ACCOUNT);
        editor.remove(OUTLET_INFO);
        editor.remove(RESULT_LOG_ID);
        editor.remove(ACTION_POINT);
        editor.remove(IS_COOLER_VERIFICATION_COMPLETE);
        editor.remove(IS_AT_OUTLET);
        editor.remove(IS_NO_ORDER_COMPLETE);
        editor.remove(IS_NEW_ORDER_COMPLETE);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public void setCoolerVerificationComplete() {
        // Stays true for the visit until exitOutlet or endSession removes it.
        editor.putBoolean(IS_COOLER_VERIFICATION_COMPLETE, true);
        editor.commit();
    }

    /**
     * Stored under a literal key. None of exitOutlet, forgetOrder, logoutUser or endSession
     * removes it, so the value lasts until it is set again.
     */
    public void setExclutionsSet(boolean exclusionSet){
        editor.putBoolean("exclusion_set", exclusionSet);
        editor.commit();
    }

    public boolean getExclusionSet(){
        return pref.getBoolean("exclusion_set", false);
    }
//----------------------------------------------------------------------------------------------
    public boolean isCoolerVerificationComplete() {
        return pref.getBoolean(IS_COOLER_VERIFICATION_COMPLETE, false);
    }

    //----------------------------------------------------------------------------------------------
    public void setAtOutlet() {
        editor.putBoolean(IS_AT_OUTLET, true);
        editor.commit();
    }

    /**
     * Writes an explicit false, whereas exitOutlet and endSession remove the key. Both read back
     * as false.
     */
    public void setNotAtOutlet() {
        editor.putBoolean(IS_AT_OUTLET, false);
        editor.commit();
    }

    /**
     * A separate key from IS_NO_ORDER_COMPLETE. No clearing method in this class removes it, so it
     * carries over between outlets until it is set again.
     */
    public void setNoOrder(boolean noOrder) {
        editor.putBoolean("no_order", noOrder);
        editor.commit();
    }

    public boolean getNoOrder(){
        return pref.getBoolean("no_order", false);
    }

//----------------------------------------------------------------------------------------------
    public boolean isAtOutlet() {
        // False by default, and again after exitOutlet or endSession.
        return pref.getBoolean(IS_AT_OUTLET, false);
    }
//----------------------------------------------------------------------------------------------
    public void setIsEmergency() {
        // selectOutlet also writes this flag from its argument. Calling this afterwards forces it
        // to true for the rest of the visit.
        editor.putBoolean(IS_EMERGENCY_CALL, true);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public boolean isEmergency() {
        return pref.getBoolean(IS_EMERGENCY_CALL, false);
    }
//----------------------------------------------------------------------------------------------
    public void setNoOrderComplete() {
        // Reset by selectOutlet, exitOutlet and endSession. Setting it once marks the current
        // visit only.
        editor.putBoolean(IS_NO_ORDER_COMPLETE, true);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public boolean isNoOrderComplete() {
        return pref.getBoolean(IS_NO_ORDER_COMPLETE, false);
    }
//----------------------------------------------------------------------------------------------
    public void setNewOrderComplete() {
        // Cleared by the same three methods as the no-order flag, so each new outlet starts with
        // both flags false.
        editor.putBoolean(IS_NEW_ORDER_COMPLETE, true);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public boolean isNewOrderComplete() {
        return pref.getBoolean(IS_NEW_ORDER_COMPLETE, false);
    }
//----------------------------------------------------------------------------------------------
    public long getAccount() {
        // -1 is the no-outlet sentinel. isSessionCompleted tests for it, and isCompleted,
        // isCoolerVerificationCompleted and getOutletInfo pass it on unchanged.
        return pref.getLong(ACCOUNT, -1);
    }
//----------------------------------------------------------------------------------------------
    public void startLog(long log) {
        // Saves the id of the current visit's log. exitOutlet and endSession remove it, after
        // which getLogId returns 0.
        editor.putLong(RESULT_LOG_ID, log);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public long getLogId() {
        return pref.getLong(RESULT_LOG_ID, 0);
    }
//----------------------------------------------------------------------------------------------
    public void startActionPoint(String actionPoint) {
        // An empty string is returned after exitOutlet or endSession removes it.
        editor.putString(ACTION_POINT, actionPoint);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public String getActionPoint() {
        return pref.getString(ACTION_POINT, "");
    }
//----------------------------------------------------------------------------------------------
    public void startLsm(String lsm) {
        // No clearing method removes LSM, so the last stored value survives exits and logouts.
        editor.putString(LSM, lsm);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public String getLsm() {
        return pref.getString(LSM, "");
    }
//----------------------------------------------------------------------------------------------
    public boolean isSessionCompleted() {
        // True only while no account is stored, that is, before selectOutlet or after exitOutlet
        // or endSession.
        return getAccount() == -1;
    }

//----------------------------------------------------------------------------------------------
    public Outlet getOutletInfo() {
        // As in isCompleted, the Outlet object only carries the account number into the DAO query.
        Outlet example = new Outlet();
        example.setAccount(getAccount());

        return AbiApplication.db.outletDAO().getOutlet(example.getAccount());
    }

    //----------------------------------------------------------------------------------------------
    public void beginSession() {
        // Reads getEmployeeNr, so it must run after startSession has stored the employee number;
        // otherwise null is saved as the last user.
        editor.putLong(LAST_LOGIN_TIME, new Date().getTime());
        editor.putString(LAST_LOGIN_USER, getEmployeeNr());
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public boolean isLastLoginTimeToday() {
        // With no stored time the value 0 is used, which falls on a past day, so the method
        // returns false.
        long time = pref.getLong(LAST_LOGIN_TIME, 0);
        return DateUtils.isToday(time);
    }
//----------------------------------------------------------------------------------------------
    public String getLastLoginUser() {
        // Returns a fixed placeholder string when beginSession has never run.
        return pref.getString(LAST_LOGIN_USER, "xxx");
    }
//----------------------------------------------------------------------------------------------
    public void setScheduleHistory(String schedule) {
        // Expects account numbers joined by commas; getSheduleHistory splits them back apart.
        editor.putString(SCHEDULE_HISTORY, schedule);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public long[] getSheduleHistory() {
        String schedule = pref.getString(SCHEDULE_HISTORY, null);
        long[] result;

        // Null, empty or blank text gives an empty array rather than null.
        if (schedule != null && !schedule.trim().isEmpty()) {
            String[] arr = schedule.split(",");
            List<Long> data = new ArrayList<>();

            for (String account : arr) {
                try {
                    // Entries that do not parse are dropped silently. For example, "12,abc, 34"
                    // gives [12] because " 34" keeps its leading space and Long.parseLong rejects
                    // it.
                    long number = Long.parseLong(account);
                    data.add(number);
                } catch (NumberFormatException ex) {

                }
            }

            // Copies the kept values into a primitive array in their original order.
            result = new long[data.size()];

            for (int i = 0; i < data.size(); i++) {
                result[i] = data.get(i);
            }

        } else {
            result = new long[]{};
        }

        return result;
    }
//----------------------------------------------------------------------------------------------
    public void clearScheduleHistory() {
        editor.remove(SCHEDULE_HISTORY);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public void setNoOrderReason(ReasonCode reason) {
        // A null reason removes all four keys. getNoOrderReason then sees the default id of -1 and
        // returns null. forgetOrder uses this path.
        if (reason == null) {
            editor.remove(REASON_CODE_ID);
            editor.remove(REASON_CODE_DESCRIPTION);
            editor.remove(REASON_CODE_CODE);
            editor.remove(REASON_CODE_TEXT);
            editor.commit();
        } else {
            // The reason is stored field by field rather than as JSON, so reading it back rebuilds
            // a new ReasonCode.
            editor.putLong(REASON_CODE_ID, reason.getId());
            editor.putString(REASON_CODE_DESCRIPTION, reason.getDescription());
            editor.putString(REASON_CODE_CODE, reason.getReason_code());
            editor.putString(REASON_CODE_TEXT, reason.getReason_text());
            editor.commit();
        }
    }
//----------------------------------------------------------------------------------------------
    public ReasonCode getNoOrderReason() {
        // Only the id decides whether a reason exists. A reason stored with an id below zero also
        // reads back as null.
        long id = pref.getLong(REASON_CODE_ID, -1);
        ReasonCode item = null;

        if (id >= 0) {
            String text = pref.getString(REASON_CODE_TEXT, null);
            String description = pref.getString(REASON_CODE_DESCRIPTION, null);
            String code = pref.getString(REASON_CODE_CODE, null);
            // Constructor arguments are in the order id, code, description, text, which is not the
            // order the keys are written in.
            item = new ReasonCode(id, code, description, text);
        }

        return item;
    }
//----------------------------------------------------------------------------------------------
    public List<UllageHolder> getUllages() {
        // Returns a new list each time; an absent key gives an empty list.
        List<UllageHolder> ullages = new ArrayList<>();
        UllageHolder holder;

        String ullagesStr = pref.getString(ULLAGES, null);

        if (ullagesStr != null) {
            try {
                JSONArray array = new JSONArray(ullagesStr);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    holder = new UllageHolder();

                    // The opt getters fill in 0 or "" for missing fields, so a partly written
                    // entry still produces a holder.
                    holder.setQuantity(obj.optInt(QTY));
                    holder.setSelection(obj.optInt(SELECTION));
                    holder.setReasonCode(obj.optString(REASON_CODE));

                    ProductUllage pu = new ProductUllage();
                    pu.setDescription(obj.optString(DESCRIPTION));
                    pu.setProduct_code(obj.optString(PRODUCT_CODE));

                    holder.setQuantifiable(pu);

                    ullages.add(holder);
                }
            } catch (JSONException e) {
                // A malformed entry ends parsing early; holders read before it are still returned.
                e.printStackTrace();
            }
        }

        return ullages;
    }
//----------------------------------------------------------------------------------------------
    public void saveUllages(List<UllageHolder> mUllages) throws JSONException {
        // Rebuilds the whole array on each save, replacing any earlier value. Each holder must
        // wrap a ProductUllage, or the cast below throws ClassCastException.
        JSONArray array = new JSONArray();
        JSONObject obj;


        for (UllageHolder holder : mUllages) {
            obj = new JSONObject();
            obj.put(QTY, holder.getQuantity());
            obj.put(SELECTION, holder.getSelection());
            obj.put(REASON_CODE, holder.getReasonCode());

            // Product code and description are stored flat beside the quantity, matching the
            // fields getUllages reads back.
            ProductUllage pu = (ProductUllage) holder.getQuantifiable();

            obj.put(PRODUCT_CODE, pu.getProduct_code());
            obj.put(DESCRIPTION, pu.getDescription());

            array.put(obj);
        }
        // An empty list stores "[]", which reads back as an empty list, the same result as an
        // absent key.
        editor.putString(ULLAGES, array.toString());
        editor.commit();
    }

    //----------------------------------------------------------------------------------------------
    public List<QuantifiableHolder> getFbrs() {
        // Each entry is rebuilt by getQuantifiable, so the stored shape must match what saveFbrs
        // writes.
        List<QuantifiableHolder> fbrs = new ArrayList<>();
        QuantifiableHolder holder;

        String fbrsStr = pref.getString(FBRS, null);

        if (fbrsStr != null) {
            try {
                JSONArray array = new JSONArray(fbrsStr);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);

                    holder = getQuantifiable(obj);

                    fbrs.add(holder);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return fbrs;
    }

    //----------------------------------------------------------------------------------------------
    private QuantifiableHolder getQuantifiable(JSONObject obj) {
        // Shared decoder for the FBR, needs-config and order-item lists, which all use the same
        // fields: qty, description, layers, group and product_code. Missing fields become 0 or "".
        QuantifiableHolder holder;
        holder = new QuantifiableHolder();

        holder.setQuantity(obj.optInt(QTY));

        ProductLayer pl = new ProductLayer();
        pl.setDescription(obj.optString(DESCRIPTION));
        pl.setLayers(obj.optInt(LAYERS));
        // The group is read as a long here, while saveFbrs writes whatever pl.getGroup() returns.
        pl.setGroup(obj.optLong(GROUP));
        pl.setProduct_code(obj.optString(PRODUCT_CODE));

        holder.setQuantifiable(pl);
        return holder;
    }

    //----------------------------------------------------------------------------------------------
    public void saveFbrs(List<QuantifiableHolder> mFbrs) throws JSONException {
        // Every holder must wrap a ProductLayer. Unlike the order-item savers, entries with a
        // quantity of 0 are kept.
        JSONArray array = new JSONArray();
        JSONObject obj;

        for (QuantifiableHolder holder : mFbrs) {
            obj = new JSONObject();
            obj.put(QTY, holder.getQuantity());

            ProductLayer pl = (ProductLayer) holder.getQuantifiable();
            obj.put(DESCRIPTION, pl.getDescription());
            obj.put(LAYERS, pl.getLayers());
            obj.put(PRODUCT_CODE, pl.getProduct_code());
            obj.put(GROUP, pl.getGroup());

            array.put(obj);
        }
        editor.putString(FBRS, array.toString());
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public void setOrderType(int type) {
        // getOrderType falls back to Globals.OPERATION_NEW_ORDER once this key is removed.
        editor.putInt(ORDER_TYPE, type);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public int getOrderType() {
        // Falls back to a new order when no type is set, which is also the case after forgetOrder.
        return pref.getInt(ORDER_TYPE, Globals.OPERATION_NEW_ORDER);
    }
//----------------------------------------------------------------------------------------------
    public void forgetOrder() {
        // Clears the staged order so the next order at this or another outlet starts empty. The
        // outlet and login keys are left alone.
        editor.remove(FBRS);
        editor.remove(ULLAGES);
        editor.remove(ORDER_TYPE);
        // setNoOrderReason commits through the same shared Editor. This writes the three removals
        // staged above at the same moment; the rest are written by the final commit below.
        setNoOrderReason(null);
        editor.remove(DELIVERY_DATE);
        editor.remove(DELIVERY_DATE_SELECTION);
        editor.remove(ORDER_COMMENT);
        editor.remove(ORDER_PURCHASE_ORDER);
        editor.remove(ORDER_RETURNS);
        editor.remove(ORDER_MLP_RETURNS);
        editor.remove(NEEDS_CONFIG);
        editor.remove(IS_HISTORY_LOADED);
        editor.remove(IS_PRODUCT_PRODUCT_GROUP);
        editor.remove(PASSED_GROUPS);
        editor.remove(NEEDS_CONFIG);
        editor.remove(ORDER_ITEMS);
        editor.remove(GROUP_ID);
        editor.remove(GROUP);
        editor.remove(RETURNS_COLLECTED);
        editor.remove(ORDER_METHOD);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public void setDeliveryDateSelection(int selection) {
        // A negative selection removes the key, so setDeliveryDateSelection(-5) followed by a read
        // gives -1.
        if (selection < 0) {
            editor.remove(DELIVERY_DATE_SELECTION);
            editor.commit();
        } else {
            editor.putInt(DELIVERY_DATE_SELECTION, selection);
            editor.commit();
        }
    }
//----------------------------------------------------------------------------------------------
    public int getDeliveryDateSelection() {
        // -1 means no delivery date has been chosen.
        return pref.getInt(DELIVERY_DATE_SELECTION, -1);
    }
//----------------------------------------------------------------------------------------------
    public void setDeliveryDate(String date) {
        // Null removes the key, and getDeliveryDate then returns null again.
        if (date == null) {
            editor.remove(DELIVERY_DATE);
            editor.commit();
        } else {
            editor.putString(DELIVERY_DATE, date);
            editor.commit();
        }
    }
//----------------------------------------------------------------------------------------------
    public String getDeliveryDate() {
        return pref.getString(DELIVERY_DATE, null);
    }
//----------------------------------------------------------------------------------------------
    public void setOrderComments(String comment) {
        // Read back as "" when absent. forgetOrder removes this key, as it does the purchase order
        // and returns keys below.
        editor.putString(ORDER_COMMENT, comment);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public String getOrderComment() {
        return pref.getString(ORDER_COMMENT, "");
    }
//----------------------------------------------------------------------------------------------
    public void setOrderPurchaseOrder(String po) {
        editor.putString(ORDER_PURCHASE_ORDER, po);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public String getOrderPurchaseOrder() {
        return pref.getString(ORDER_PURCHASE_ORDER, "");
    }
//----------------------------------------------------------------------------------------------
    public void setOrderReturns(String re) {
        editor.putString(ORDER_RETURNS, re);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public String getOrderReturns() {
        return pref.getString(ORDER_RETURNS, "");
    }

    /**
     * Rebuilds the product-code-to-quantity map from the JSON array that saveMlpReturns writes. An
     * absent key or a parse failure gives an empty or partial map.
     */
    public Map<String, Long> getMlpReturns() {
        Map<String, Long> returns = new HashMap<>();

        String mlpReturns = pref.getString(ORDER_MLP_RETURNS, null);

        if (mlpReturns != null) {
            try {
                JSONArray array = new JSONArray(mlpReturns);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // If a code appears twice, the later entry overwrites the earlier one. A
                    // missing quantity reads as 0.
                    returns.put(obj.optString(PRODUCT_CODE),obj.optLong(QTY));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return returns;
    }

    //----------------------------------------------------------------------------------------------
    public void saveMlpReturns(Map<String, Long> mReturns) throws JSONException {
        // Stores one {product_code, qty} object for each map entry; iteration order follows the
        // map passed in.
        JSONArray array = new JSONArray();
        JSONObject obj;

        for (Map.Entry<String, Long> item : mReturns.entrySet()) {
            obj = new JSONObject();
            obj.put(PRODUCT_CODE, item.getKey());
            obj.put(QTY, item.getValue());
            array.put(obj);
        }
        editor.putString(ORDER_MLP_RETURNS, array.toString());
        // Sets the collected flag even for an empty map. returnsCollected therefore reports that
        // returns were handled, not that any exist.
        editor.putBoolean(RETURNS_COLLECTED, true);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public boolean isHistoryLoaded() {
        return pref.getBoolean(IS_HISTORY_LOADED, false);
    }

    //----------------------------------------------------------------------------------------------
    public void setHistoryLoaded(boolean loaded) {
        // Removed by forgetOrder, so each new order starts with the history marked as not loaded.
        editor.putBoolean(IS_HISTORY_LOADED, loaded);
        editor.commit();
    }

    //----------------------------------------------------------------------------------------------
    public void setGroup(boolean group) {
        // Writes IS_PRODUCT_PRODUCT_GROUP, the flag that isGroup reads. It is separate from the
        // GROUP field inside product JSON and from setGroupId.
        editor.putBoolean(IS_PRODUCT_PRODUCT_GROUP, group);
        editor.commit();
    }

    //----------------------------------------------------------------------------------------------
    public List<Long> getPassedGroups() {
        // Decodes the JSON array of group ids written by setPassedGroups; an absent key gives an
        // empty list.
        List<Long> passed = new ArrayList<>();

        String passedGrp = pref.getString(PASSED_GROUPS, null);

        if (passedGrp != null) {
            try {
                JSONArray array = new JSONArray(passedGrp);
                for (int i = 0; i < array.length(); i++) {
                    // optLong returns 0 for a non-numeric element, so such an entry becomes 0
                    // instead of being skipped.
                    passed.add(array.optLong(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return passed;
    }

    //----------------------------------------------------------------------------------------------
    public void setPassedGroups(List<Long> passed) {
        // Null removes the key, while an empty list stores "[]". Both read back as an empty list.
        if (passed == null) {
            editor.remove(PASSED_GROUPS);
            editor.commit();
        } else {
            JSONArray array = new JSONArray();

            for (Long l : passed) {
                array.put(l);
            }

            editor.putString(PASSED_GROUPS, array.toString());
            editor.commit();
        }
    }
//----------------------------------------------------------------------------------------------
    public List<QuantifiableHolder> getNeadsConfig() {
        // Decoded the same way as getFbrs, through getQuantifiable, from the array saveNeedsConfig
        // writes.
        List<QuantifiableHolder> result = new ArrayList<>();
        QuantifiableHolder holder;

        String fbrsStr = pref.getString(NEEDS_CONFIG, null);

        if (fbrsStr != null) {
            try {
                JSONArray array = new JSONArray(fbrsStr);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);

                    holder = getQuantifiable(obj);

                    result.add(holder);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    //----------------------------------------------------------------------------------------------
    public void saveNeedsConfig(List<QuantifiableHolder> items) throws JSONException {
        // Null removes the key. Otherwise every holder must wrap a ProductLayer, and all items are
        // kept whatever their quantity.
        if (items == null) {
            editor.remove(NEEDS_CONFIG);
            editor.commit();
        } else {
            JSONArray array = new JSONArray();
            JSONObject obj;

            for (QuantifiableHolder holder : items) {
                obj = new JSONObject();
                obj.put(QTY, holder.getQuantity());

                ProductLayer pl = (ProductLayer) holder.getQuantifiable();
                obj.put(DESCRIPTION, pl.getDescription());
                obj.put(LAYERS, pl.getLayers());
                obj.put(PRODUCT_CODE, pl.getProduct_code());
                obj.put(GROUP, pl.getGroup());

                array.put(obj);
            }
            // Logs the full array at error level on each save.
            Log.e(TAG,"Needs config array: "+array.toString());
            editor.putString(NEEDS_CONFIG, array.toString());
            editor.commit();
        }
    }
//----------------------------------------------------------------------------------------------
    public List<QuantifiableHolder> getOrderables() {
        // Reads what saveOrderItems or saveOrderItemsOrig stored. Both write the same fields under
        // ORDER_ITEMS.
        List<QuantifiableHolder> result = new ArrayList<>();
        QuantifiableHolder holder;

        String orderItemsStr = pref.getString(ORDER_ITEMS, null);

        if (orderItemsStr != null) {
            try {
                JSONArray array = new JSONArray(orderItemsStr);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);

                    holder = getQuantifiable(obj);

                    result.add(holder);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
//----------------------------------------------------------------------------------------------
    public void saveOrderItems(List<Object> items) throws JSONException {
        // Null removes the key; otherwise the stored array replaces any earlier value.
        if (items == null) {
            editor.remove(ORDER_ITEMS);
            editor.commit();
        } else {

            JSONArray array = new JSONArray();
            JSONObject obj;

            for (Object object : items) {
                ProductLayer l;
                // The list may mix types. Only QuantifiableHolder entries are considered, and
                // anything else is skipped without error.
                if (object instanceof QuantifiableHolder) {
                    QuantifiableHolder holder = (QuantifiableHolder)object;
                    l = (ProductLayer) holder.getQuantifiable();
                    // Keeps only lines with a positive quantity and a product code. For example,
                    // holders with quantities 3, 0 and 5, where the third has a null code, store a
                    // single entry.
                    if (holder.getQuantity() > 0 && l.getProduct_code() != null) {
                        obj = new JSONObject();
                        obj.put(QTY, holder.getQuantity());

                        ProductLayer pl = (ProductLayer) holder.getQuantifiable();
                        obj.put(DESCRIPTION, pl.getDescription());
                        obj.put(LAYERS, pl.getLayers());
                        obj.put(PRODUCT_CODE, pl.getProduct_code());
                        obj.put(GROUP, pl.getGroup());

                        array.put(obj);
                    }
                }
            }
            // If every item is filtered out, "[]" is stored, and getOrderables returns an empty
            // list.
            editor.putString(ORDER_ITEMS, array.toString());
            editor.commit();
        }
    }

    //----------------------------------------------------------------------------------------------
    public boolean isGroup() {
        return pref.getBoolean(IS_PRODUCT_PRODUCT_GROUP, false);
    }

    //----------------------------------------------------------------------------------------------
    public void setGroupId(long groupId) {
        // Returns 0 after forgetOrder removes it.
        editor.putLong(GROUP_ID, groupId);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public long getGroupId() {
        return pref.getLong(GROUP_ID, 0);
    }

    //----------------------------------------------------------------------------------------------
    public boolean returnsCollected() {
        // True only after saveMlpReturns has run for the current order; forgetOrder removes the
        // flag.
        return pref.getBoolean(RETURNS_COLLECTED, false);
    }

//----------------------------------------------------------------------------------------------
    public boolean getUpdated() {
        // False until setUpdated runs. No clearing method in this class removes this key.
        return pref.getBoolean(DB_VERSION, false);
    }
//----------------------------------------------------------------------------------------------
    public void setUpdated() {
        editor.putBoolean(DB_VERSION, true);
        editor.commit();
    }

    //----------------------------------------------------------------------------------------------
    public void setLOSLinkAndName(String losName, String losLink){
        // Both values are written in one commit. Each getter returns "" if nothing has been
        // stored.
        editor.putString("los_name", losName);
        editor.putString("los_link", losLink);
        editor.commit();
    }

    public String getLOSLink(){
        return pref.getString("los_link", "");
    }

    public String getLOSName(){
        return pref.getString("los_name", "");
    }

//----------------------------------------------------------------------------------------------
    public void setFastOrderMode() {
        // There is no setter back to false. forgetOrder removes the key, so isFastMethod returns
        // false again for the next order.
        editor.putBoolean(ORDER_METHOD, true);
        editor.commit();
    }
//----------------------------------------------------------------------------------------------
    public boolean isFastMethod() {
        return pref.getBoolean(ORDER_METHOD, false);
    }

    //----------------------------------------------------------------------------------------------

    public void saveOrderItemsOrig(List<QuantifiableHolder> items) throws JSONException {
        // Uses the same positive-quantity and product-code filter as saveOrderItems, but takes a
        // typed list, so every element must wrap a ProductLayer.
        if (items == null) {
            editor.remove(ORDER_ITEMS);
            editor.commit();
        } else {
            JSONArray array = new JSONArray();
            JSONObject obj;

            for (QuantifiableHolder holder : items) {
                ProductLayer l = (ProductLayer) holder.getQuantifiable();
                if (holder.getQuantity() > 0 && l.getProduct_code() != null) {
                    obj = new JSONObject();
                    obj.put(QTY, holder.getQuantity());

                    ProductLayer pl = (ProductLayer) holder.getQuantifiable();
                    obj.put(DESCRIPTION, pl.getDescription());
                    obj.put(LAYERS, pl.getLayers());
                    obj.put(PRODUCT_CODE, pl.getProduct_code());
                    obj.put(GROUP, pl.getGroup());

                    array.put(obj);
                }
            }
            editor.putString(ORDER_ITEMS, array.toString());
            editor.commit();
        }
    }

    /**
     * Customer type keys. Their getters return "" when unset, and no clearing method here removes
     * them.
     */
    private static final String KEY_CUSTOMER_TRADE_TYPE = "customer_trade_type";
    private static final String KEY_CUSTOMER_SALE_TYPE = "customer_sale_type";

    public void setCustomerTradeType(String customerTradeType) {
        editor.putString(KEY_CUSTOMER_TRADE_TYPE, customerTradeType);
        editor.commit();
    }

    public String getCustomerTradeType() {
        return pref.getString(KEY_CUSTOMER_TRADE_TYPE, "");
    }

    public void setCustomerSaleType(String customerSaleType) {
        editor.putString(KEY_CUSTOMER_SALE_TYPE, customerSaleType);
        editor.commit();
    }

    public String getCustomerSaleType() {
        return pref.getString(KEY_CUSTOMER_SALE_TYPE, "");
    }

    /**
     * Outlet profile keys. Each one has a plain string setter that commits at once and a getter
     * that defaults to "". None is cleared by exitOutlet, forgetOrder or endSession.
     */
    private static final String KEY_COMPETITOR_COOLER_AVAIL = "competitor_cooler_avail";
    private static final String KEY_COOLER_CONDITION = "cooler_condition";
    private static final String KEY_CUSTOM_RETAIL_SPACE = "custom_retail_space";

    private static final String KEY_DEALER_COMPLIANT = "dealer_compliant";
    private static final String KEY_DEALER_OWN_COOLER_AVAIL = "dealer_own_cooler_avail";
    private static final String KEY_OTHER_COOLER = "other_cooler";
    private static final String KEY_OWNER_NATIONALITY = "owner_nationality";
    private static final String KEY_RECOMMENDED_NON_HPL_RATIO = "recommended_non_hpl_ratio";
    private static final String KEY_CALCULATED_NON_HPL_RATIO = "calculated_non_hpl_ratio";
    private static final String KEY_OWNER_RACE = "owner_race";
    private static final String KEY_SHOPPING_CENTRE = "shopping_centre";
    private static final String KEY_OWNER_GENDER = "owner_gender";


    public void setCompetitorCoolerAvail(String competitorCoolerAvail) {
        editor.putString(KEY_COMPETITOR_COOLER_AVAIL, competitorCoolerAvail);
        editor.commit();
    }

    public String getCompetitorCoolerAvail() {
        return pref.getString(KEY_COMPETITOR_COOLER_AVAIL, "");
    }


    public void setCoolerCondition(String coolerCondition) {
        editor.putString(KEY_COOLER_CONDITION, coolerCondition);
        editor.commit();
    }

    public String getCoolerCondition() {
        return pref.getString(KEY_COOLER_CONDITION, "");
    }


    public void setCustomRetailSpace(String customRetailSpace) {
        editor.putString(KEY_CUSTOM_RETAIL_SPACE, customRetailSpace);
        editor.commit();
    }

    public String getCustomRetailSpace() {
        return pref.getString(KEY_CUSTOM_RETAIL_SPACE, "");
    }


    public void setDealerCompliant(String dealerCompliant) {
        editor.putString(KEY_DEALER_COMPLIANT, dealerCompliant);
        editor.commit();
    }

    public String getDealerCompliant() {
        return pref.getString(KEY_DEALER_COMPLIANT, "");
    }

    public void setDealerOwnCoolerAvail(String coolerAvail) {
        editor.putString(KEY_DEALER_OWN_COOLER_AVAIL, coolerAvail);
        editor.commit();
    }

    public String getDealerOwnCoolerAvail() {
        return pref.getString(KEY_DEALER_OWN_COOLER_AVAIL, "");

    }


    public void setOtherCooler(String otherCooler) {
        editor.putString(KEY_OTHER_COOLER, otherCooler);
        editor.commit();
    }

    public String getOtherCooler() {
        return pref.getString(KEY_OTHER_COOLER, "");
    }

    public void setOwnerNationality(String ownerNationality) {
        editor.putString(KEY_OWNER_NATIONALITY, ownerNationality);
        editor.commit();
    }

    public String getOwnerNationality() {
        return pref.getString(KEY_OWNER_NATIONALITY, "");
    }

    public void setOwnerRace(String ownerRace) {
        editor.putString(KEY_OWNER_RACE, ownerRace);
        editor.commit();
    }

    public String getOwnerRace() {
        return pref.getString(KEY_OWNER_RACE, "");
    }

    public void setShoppingCentre(String shoppingCentre) {
        editor.putString(KEY_SHOPPING_CENTRE, shoppingCentre);
        editor.commit();
    }

    public String getShoppingCentre() {
        return pref.getString(KEY_SHOPPING_CENTRE, "");
    }

    public void setOwnerGender(String ownerGender) {
        editor.putString(KEY_OWNER_GENDER, ownerGender);
        editor.commit();
    }

    public String getOwnerGender() {
        return pref.getString(KEY_OWNER_GENDER, "");
    }


    public String getRecommendedNonHplRatio() {
        return pref.getString(KEY_RECOMMENDED_NON_HPL_RATIO, "");
    }

    /**
     * The value is stored as text; no number is parsed here.
     */
    public void setRecommendedNonHplRatio(String recommendedHplRatio) {
        editor.putString(KEY_RECOMMENDED_NON_HPL_RATIO, recommendedHplRatio);
        editor.commit();
    }

    public String getCalculatedNonHplRatio() {
        return pref.getString(KEY_CALCULATED_NON_HPL_RATIO, "");
    }

    public void setCalculatedNonHplRatio(String recommendedHplRatio) {
        editor.putString(KEY_CALCULATED_NON_HPL_RATIO, recommendedHplRatio);
        editor.commit();
    }

    /**
     * Set only by setUpdateUrl. setUpdateData leaves it unchanged.
     */
    public String getUpdateUrl() {
        return pref.getString(UPDATE_URL, "");
    }


    public String getUpdateOnlineUrl() {
        return pref.getString(UPDATE_ONLINE_URL, "");
    }

    public String getUpdateUrlMessage() {
        return pref.getString(UPDATE_URL_MESSAGE, "");
    }

    public String getUpdateUrlErrorMessage() {
        return pref.getString(UPDATE_URL_ERROR_MESSAGE, "");
    }

    /**
     * Becomes true only through setUpdateUrl.
     */
    public boolean isUpdateDownloaded() {
        return pref.getBoolean(UPDATE_DOWNLOADED, false);
    }

    /**
     * Removing the key makes isUpdateDownloaded return false. remove works for a key of any type,
     * despite the helper's name.
     */
    public void removeUpdateDownloaded() {
        removeStringPreference(UPDATE_DOWNLOADED);
    }

    /**
     * Stores the message, error message and online URL with three separate commits. Unlike
     * setUpdateUrl, it does not touch UPDATE_URL or the downloaded flag.
     */
    public void setUpdateData(String mUpdateAppUrl, String updateUrlErrorMessage, String updateUrlMessage) {

        saveStringPreference(UPDATE_URL_MESSAGE, updateUrlMessage);
        saveStringPreference(UPDATE_URL_ERROR_MESSAGE, updateUrlErrorMessage);
        saveStringPreference(UPDATE_ONLINE_URL, mUpdateAppUrl);
    }

    /**
     * Stores all four update strings, each with its own commit. It then marks the update as
     * downloaded in a fifth commit.
     */
    public void setUpdateUrl(String updateUrl, String updateUrlErrorMessage, String updateUrlMessage, String mUpdateAppUrl) {
        saveStringPreference(UPDATE_URL, updateUrl);
        saveStringPreference(UPDATE_URL_MESSAGE, updateUrlMessage);
        saveStringPreference(UPDATE_URL_ERROR_MESSAGE, updateUrlErrorMessage);
        saveStringPreference(UPDATE_ONLINE_URL, mUpdateAppUrl);

        editor.putBoolean(UPDATE_DOWNLOADED, true);
        editor.commit();
    }

    /**
     * Removes the four strings but leaves UPDATE_DOWNLOADED and the progress value alone; use
     * removeUpdateDownloaded for the flag.
     */
    public void clearUpdateUrl() {
        removeStringPreference(UPDATE_URL);
        removeStringPreference(UPDATE_URL_MESSAGE);
        removeStringPreference(UPDATE_URL_ERROR_MESSAGE);
        removeStringPreference(UPDATE_ONLINE_URL);
    }

    /**
     * 0 until setUpdateProgress runs, and again after removeUpdateProgress.
     */
    public int getUpdateProgress() {
        return pref.getInt(UPDATE_DOWNLOAD_PROGRESS, 0);
    }

    public void setUpdateProgress(int progress) {
        editor.putInt(UPDATE_DOWNLOAD_PROGRESS, progress);
        editor.commit();
    }

    /**
     * Removes the stored progress so getUpdateProgress returns 0. The argument is not read.
     */
    public void removeUpdateProgress(int i) {
        removeStringPreference(UPDATE_DOWNLOAD_PROGRESS);
    }

    // App update state:
    private static final String UPDATE_URL = "update_url";
    private static final String UPDATE_ONLINE_URL = "update_online_url";
    private static final String UPDATE_URL_MESSAGE = "update_url_message";
    private static final String UPDATE_URL_ERROR_MESSAGE = "update_url_error_message";
    private static final String UPDATE_DOWNLOADED = "update_downloaded";
    private static final String UPDATE_DOWNLOAD_PROGRESS = "update_download_progress";

    /**
     * Puts and commits in one step, so several calls in a row cause one synchronous write each.
     */
    private void saveStringPreference(String urlKey, String value) {
        editor.putString(urlKey, value).commit();
    }

    /**
     * Removes the named key, whatever type its value has, and commits at once.
     */
    private void removeStringPreference(String value) {
        editor.remove(value).commit();
    }
}
