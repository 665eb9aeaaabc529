/*
 * Fetches product exclusion tables for the employee in the stored session and replaces the local
 * database copies with the reply's rows. Each start command launches an AsyncTask that builds the
 * request and adds it to a static Volley queue with one network thread; the reply is handled on
 * that queue's single delivery thread. The response listener saves the raw reply to a file and
 * stops on an error status. Otherwise it clears stored rows, parses seventeen named arrays into
 * the list fields while stepping LoginActivity's progress dialog, and has insertAll write the
 * lists through the DAOs. All three reply paths dismiss that dialog and broadcast one action whose
 * message extra is empty on success and holds text on failure.
 */
package za.co.draratia.app.abidirect.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.beans.db.DBUtil;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP613A;
import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620A;
import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620B;
import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620C;
import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620D;
import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620E;
import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP620F;
import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_613;
import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_616;
import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_618;
import za.co.draratia.app.abidirect.beans.db.Y_BSA_SD_EXCP_620;
import za.co.draratia.app.abidirect.beans.db.Y_KOTG612;
import za.co.draratia.app.abidirect.beans.db.Y_KOTG613;
import za.co.draratia.app.abidirect.beans.db.Y_KOTG616;
import za.co.draratia.app.abidirect.beans.db.Y_KOTG617;
import za.co.draratia.app.abidirect.beans.db.Y_KOTG618;
import za.co.draratia.app.abidirect.beans.db.Y_KOTG620;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * The start command, the background task and the response listener all work on one service
 * instance, so the list fields below carry parsed rows from the parse step to insertAll.
 */
public class ProductExclusionsService extends IntentService{
    String TAG = ProductExclusionsService.class.getSimpleName();

    /**
     * Each list takes the rows of the reply array whose key matches its element type's name. Rows
     * are added during parsing and read by insertAll, and this class only ever appends to them.
     */
    private ArrayList<Y_KOTG620> Y_KOTG620_list = new ArrayList<>();
    private ArrayList<Y_KOTG612> Y_KOTG612_list = new ArrayList<>();
    private ArrayList<Y_BSA_SD_EXCP_620> Y_BSA_SD_EXCP_620_list = new ArrayList<>();
    private ArrayList<Y_BSA_SD_EXCP620E> Y_BSA_SD_EXCP620E_list = new ArrayList<>();
    private ArrayList<Y_BSA_SD_EXCP620D> Y_BSA_SD_EXCP620D_list = new ArrayList<>();
    private ArrayList<Y_BSA_SD_EXCP620B> Y_BSA_SD_EXCP620B_list = new ArrayList<>();
    private ArrayList<Y_BSA_SD_EXCP620A> Y_BSA_SD_EXCP620A_list = new ArrayList<>();
    private ArrayList<Y_KOTG618> Y_KOTG618_list = new ArrayList<>();
    private ArrayList<Y_BSA_SD_EXCP613A> Y_BSA_SD_EXCP613A_list = new ArrayList<>();
    private ArrayList<Y_BSA_SD_EXCP620C> Y_BSA_SD_EXCP620C_list = new ArrayList<>();
    private ArrayList<Y_BSA_SD_EXCP620F> Y_BSA_SD_EXCP620F_list = new ArrayList<>();
    private ArrayList<Y_BSA_SD_EXCP_613> Y_BSA_SD_EXCP_613_list = new ArrayList<>();
    private ArrayList<Y_BSA_SD_EXCP_616> Y_BSA_SD_EXCP_616_list = new ArrayList<>();
    private ArrayList<Y_KOTG613> Y_KOTG613_list = new ArrayList<>();
    private ArrayList<Y_KOTG616> Y_KOTG616_list = new ArrayList<>();
    private ArrayList<Y_KOTG617> Y_KOTG617_list = new ArrayList<>();
    private ArrayList<Y_BSA_SD_EXCP_618> Y_BSA_SD_EXCP_618_list = new ArrayList<>();

    /**
     * Delivers the replies on one worker thread, one at a time, so their parsing and inserts keep
     * off the main thread and the progress steps show as they are reached. Made once, as the app's
     * queue is.
     */
    private static RequestQueue exclusionQueue;

    /**
     * The platform creates the service through this no-argument constructor; the name passed to
     * IntentService labels its worker thread.
     */
    public ProductExclusionsService() { super("ProductExclusionsService"); }
    public ProductExclusionsService(String name) {
        super(name);
    }

    /**
     * Starts one fetch on every start command, before handing the intent to IntentService, so each
     * start sends its own request.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // On Android O and later the service runs in the foreground, with a notification, while
        // the task is being launched.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Any value from 1 to 10000 can come out of this; for example, 123456789 ms gives
            // 123456789 % 10000 + 1 = 6790.
            int NOTIFICATION_ID = (int) (System.currentTimeMillis() % 10000) + 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The notification is built on the channel id "ANDROID_CHANNEL_ID"; no channel is
                // created in this class.
                startForeground(NOTIFICATION_ID, new Notification.Builder(this, "ANDROID_CHANNEL_ID")
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText("Product Exclusions")
                        .setAutoCancel(true)
                        .build());
            }
            // execute only queues the AsyncTask and returns at once. The finally block therefore
            // removes the foreground state, together with its notification, right after the task
            // is queued, not when the reply has been processed.
            try {
                new ExclusionBackgroundTask().execute();

            } finally {
                stopForeground( true );
            }

        }else {
            // Before O the same task starts without any foreground notification.
            new ExclusionBackgroundTask().execute();
        }



        // IntentService passes the intent to its worker thread, runs the empty onHandleIntent and
        // then stops itself for this start id. The fetch runs on the AsyncTask and Volley queue
        // threads instead, not on that worker.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Left empty, so IntentService's worker has nothing to do. All work begins in onStartCommand.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }



    /**
     * onStartCommand runs on the main thread. This task moves the session read and the synchronous
     * body building off it.
     */
    class ExclusionBackgroundTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            // Returns as soon as the request is enqueued, long before any reply. The true result
            // therefore says nothing about the outcome, and no onPostExecute reads it.
            getProductExclusions();

            return true;
        }
    }

    /**
     * Builds the request body with HttpHelper, then enqueues the POST on exclusionQueue. Parsing,
     * storing and the result broadcast all happen in the response callbacks, on a worker thread.
     */
    void getProductExclusions() {
        // A single Gson instance maps every array element to its row type inside the listener
        // below.
        Gson gson = new Gson();
        JSONObject jsonResp = null;
        // Starts as an empty object so that, if the helper's string does not parse as JSON, the
        // POST still goes out with "{}" as its body instead of none.
        JSONObject data = new JSONObject();

        // If the session is null, the put below throws a NullPointerException. It is caught and
        // printed, and the request is then built without an employee_nr entry.
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        Session active_session = sessionManager.getSessionInfo();

        Map<String, Object> input = new HashMap<>();
        try {
            input.put("employee_nr", active_session.getEmployeeNumber());
        } catch(NullPointerException err) {
            err.printStackTrace();
        }

        try {
            Date d = new Date();
            String androidID = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            // The message id is the device's ANDROID_ID with the current time in milliseconds
            // appended as digits, so two requests differ as long as they are made in different
            // milliseconds.
            String messageID = androidID + d.getTime();

            // HttpHelper turns the action name, the input map and the message id into the body
            // string, which is parsed on the next line. A JSONException there leaves data as the
            // empty object.
            String resp = HttpHelper.createRequest("fetchProductExclusions", input, getApplicationContext(), messageID);
            data = new JSONObject(resp);
            Log.e(TAG, "RESPONSE: " + jsonResp);
        } catch (JSONException err) {
            err.printStackTrace();
        }

        // The POST goes to Globals.getServiceUrl() with data as its JSON body. Volley parses the
        // reply as a JSONObject and then calls either the response listener or the error listener,
        // on the queue's delivery thread.
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST,
                Globals.getServiceUrl(), data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The delivery executor has one thread, so replies already arrive one at a time.
                // The file write, status check, clearing and parsing run under the listener's own
                // lock.
                synchronized (this) {
                    Log.e(TAG, "excl RESPONSE: " + response);

                    // write the raw response to a file
                    String textToWrite = response.toString();

                    // The raw reply is saved before the status check, so an error reply also
                    // replaces the saved file. A write failure is only logged, and handling goes
                    // on.
                    writeToFile(textToWrite);

                    // An error reply keeps the stored rows and is reported as a failure.
                    JSONObject status = response.optJSONObject("response");
                    // optInt gives 0 when error_code is absent or not numeric, so only a positive
                    // code takes this path. A reply with no "response" object is treated as data.
                    if (status != null && status.optInt("error_code") > 0) {
                        LoginActivity.progressDialog.dismiss();
                        // optString gives an empty string when error_message is absent. The dialog
                        // is dismissed before the broadcast, and nothing is cleared or inserted on
                        // this path.
                        sendBroadcast(new Intent("za.co.draratia.ProductExclutionService").putExtra("message", status.optString("error_message")));
                        return;
                    }

                    // Runs only for replies that passed the error check and before any table is
                    // parsed, so every insert from this reply lands after the clear.
                    DBUtil.clearExclAndExcp();
                    // process response here

                    if (response.toString().length() > 0) {

                        // parse all Y_BSA_SD_EXCP613A
                        try {
                            // Every table follows the same pattern: fetch the array by key, map
                            // each element with Gson, append it to its list, then move the
                            // progress bar. An absent key makes optJSONArray return null, and the
                            // table is skipped. A JSONException stops only this table, and rows
                            // already appended stay in the list.
                            JSONArray Y_BSA_SD_EXCP613A_array = response.optJSONArray("Y_BSA_SD_EXCP613A");

                            if (Y_BSA_SD_EXCP613A_array != null && Y_BSA_SD_EXCP613A_array.length() > 0) {
                                for (int a=0; a < Y_BSA_SD_EXCP613A_array.length(); a++) {
                                    JSONObject current_obj = Y_BSA_SD_EXCP613A_array.getJSONObject(a);
                                    Y_BSA_SD_EXCP613A mYBsa = gson.fromJson(current_obj.toString(), Y_BSA_SD_EXCP613A.class);
                                    Y_BSA_SD_EXCP613A_list.add(mYBsa);
                                }

                                // Progress is set only when the array had rows, so an empty or
                                // absent table leaves the bar where it was. The steps go 6, 12, 18
                                // and so on to 96 for the first sixteen tables, then 100 for the
                                // last.
                                LoginActivity.progressDialog.setProgress(6);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_BSA_SD_EXCP620A
                        try {
                            JSONArray Y_BSA_SD_EXCP620A_array = response.optJSONArray("Y_BSA_SD_EXCP620A");

                            if (Y_BSA_SD_EXCP620A_array != null && Y_BSA_SD_EXCP620A_array.length() > 0) {
                                for (int b=0; b < Y_BSA_SD_EXCP620A_array.length(); b++) {
                                    JSONObject current_obj = Y_BSA_SD_EXCP620A_array.getJSONObject(b);
                                    Y_BSA_SD_EXCP620A mYBsa = gson.fromJson(current_obj.toString(), Y_BSA_SD_EXCP620A.class);
                                    Y_BSA_SD_EXCP620A_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(12);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_BSA_SD_EXCP620B
                        try {
                            // getJSONArray throws, instead of returning null, when the key is
                            // absent or is not an array. The catch below then skips this table,
                            // with the same end result as the null test.
                            JSONArray Y_BSA_SD_EXCP620B_array = response.getJSONArray("Y_BSA_SD_EXCP620B");

                            if (Y_BSA_SD_EXCP620B_array != null && Y_BSA_SD_EXCP620B_array.length() > 0) {
                                for (int c=0; c < Y_BSA_SD_EXCP620B_array.length(); c++) {
                                    JSONObject current_obj = Y_BSA_SD_EXCP620B_array.getJSONObject(c);
                                    Y_BSA_SD_EXCP620B mYBsa = gson.fromJson(current_obj.toString(), Y_BSA_SD_EXCP620B.class);
                                    // The value under the key "/BSA/PRMICSEG" is copied onto the
                                    // row by hand after Gson mapping. getString throws if a row
                                    // lacks that key, which ends this table at that row with
                                    // earlier rows kept and no progress step.
                                    mYBsa.setPRMICSEG(Y_BSA_SD_EXCP620B_array.getJSONObject(c).getString("/BSA/PRMICSEG"));
                                    Y_BSA_SD_EXCP620B_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(18);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_BSA_SD_EXCP620C
                        try {
                            // Same pattern as 620B, but an absent key yields null and a silent
                            // skip instead of an exception.
                            JSONArray Y_BSA_SD_EXCP620C_array = response.optJSONArray("Y_BSA_SD_EXCP620C");

                            if (Y_BSA_SD_EXCP620C_array != null && Y_BSA_SD_EXCP620C_array.length() > 0) {
                                for (int d=0; d < Y_BSA_SD_EXCP620C_array.length(); d++) {
                                    JSONObject current_obj = Y_BSA_SD_EXCP620C_array.getJSONObject(d);
                                    Y_BSA_SD_EXCP620C mYBsa = gson.fromJson(current_obj.toString(), Y_BSA_SD_EXCP620C.class);
                                    // Copies "/BSA/PRMICSEG" by hand as in the 620B table. A row
                                    // missing it ends this table the same way.
                                    mYBsa.setPRMICSEG(Y_BSA_SD_EXCP620C_array.getJSONObject(d).getString("/BSA/PRMICSEG"));
                                    Y_BSA_SD_EXCP620C_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(24);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_BSA_SD_EXCP620D
                        try {
                            // getJSONArray again, so an absent 620D key is handled by the catch
                            // rather than the null test.
                            JSONArray Y_BSA_SD_EXCP620D_array = response.getJSONArray("Y_BSA_SD_EXCP620D");

                            if (Y_BSA_SD_EXCP620D_array != null && Y_BSA_SD_EXCP620D_array.length() > 0) {
                                for (int e=0; e < Y_BSA_SD_EXCP620D_array.length(); e++) {
                                    JSONObject current_obj = Y_BSA_SD_EXCP620D_array.getJSONObject(e);
                                    Y_BSA_SD_EXCP620D mYBsa = gson.fromJson(current_obj.toString(), Y_BSA_SD_EXCP620D.class);
                                    // Here the hand-copied value comes from "/BSA/CHANNEL". A row
                                    // without it ends the table at that row.
                                    mYBsa.setCHANNEL(Y_BSA_SD_EXCP620D_array.getJSONObject(e).getString("/BSA/CHANNEL"));
                                    Y_BSA_SD_EXCP620D_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(30);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_BSA_SD_EXCP620E
                        try {
                            // An absent 620E key throws from getJSONArray and is skipped through
                            // the catch.
                            JSONArray Y_BSA_SD_EXCP620E_array = response.getJSONArray("Y_BSA_SD_EXCP620E");

                            if (Y_BSA_SD_EXCP620E_array != null && Y_BSA_SD_EXCP620E_array.length() > 0) {
                                for (int f=0; f < Y_BSA_SD_EXCP620E_array.length(); f++) {
                                    JSONObject current_obj = Y_BSA_SD_EXCP620E_array.getJSONObject(f);
                                    Y_BSA_SD_EXCP620E mYBsa = gson.fromJson(current_obj.toString(), Y_BSA_SD_EXCP620E.class);
                                    // Hand-copies "/BSA/PARNR_NAGRP"; a row missing it stops this
                                    // table at that row.
                                    mYBsa.setPARNR_NAGRP(Y_BSA_SD_EXCP620E_array.getJSONObject(f).getString("/BSA/PARNR_NAGRP"));
                                    Y_BSA_SD_EXCP620E_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(36);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_BSA_SD_EXCP620F
                        try {
                            JSONArray Y_BSA_SD_EXCP620F_array = response.optJSONArray("Y_BSA_SD_EXCP620F");

                            if (Y_BSA_SD_EXCP620F_array != null && Y_BSA_SD_EXCP620F_array.length() > 0) {
                                for (int g=0; g < Y_BSA_SD_EXCP620F_array.length(); g++) {
                                    JSONObject current_obj = Y_BSA_SD_EXCP620F_array.getJSONObject(g);
                                    Y_BSA_SD_EXCP620F mYBsa = gson.fromJson(current_obj.toString(), Y_BSA_SD_EXCP620F.class);
                                    // Hand-copies "/BSA/PARNR_REGRP", with the same stop-at-row
                                    // effect when the key is missing.
                                    mYBsa.setPARNR_REGRP(Y_BSA_SD_EXCP620F_array.getJSONObject(g).getString("/BSA/PARNR_REGRP"));
                                    Y_BSA_SD_EXCP620F_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(42);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_BSA_SD_EXCP_613
                        try {
                            JSONArray Y_BSA_SD_EXCP_613_array = response.optJSONArray("Y_BSA_SD_EXCP_613");

                            if (Y_BSA_SD_EXCP_613_array != null && Y_BSA_SD_EXCP_613_array.length() > 0) {
                                for (int h=0; h < Y_BSA_SD_EXCP_613_array.length(); h++) {
                                    JSONObject current_obj = Y_BSA_SD_EXCP_613_array.getJSONObject(h);
                                    Y_BSA_SD_EXCP_613 mYBsa = gson.fromJson(current_obj.toString(), Y_BSA_SD_EXCP_613.class);
                                    Y_BSA_SD_EXCP_613_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(48);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_BSA_SD_EXCP_616
                        try {
                            JSONArray Y_BSA_SD_EXCP_616_array = response.optJSONArray("Y_BSA_SD_EXCP_616");

                            if (Y_BSA_SD_EXCP_616_array != null && Y_BSA_SD_EXCP_616_array.length() > 0) {
                                for (int i=0; i < Y_BSA_SD_EXCP_616_array.length(); i++) {
                                    JSONObject current_obj = Y_BSA_SD_EXCP_616_array.getJSONObject(i);
                                    Y_BSA_SD_EXCP_616 mYBsa = gson.fromJson(current_obj.toString(), Y_BSA_SD_EXCP_616.class);
                                    Y_BSA_SD_EXCP_616_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(54);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_BSA_SD_EXCP_620
                        try {
                            // getJSONArray, so a reply without this key skips the table through
                            // the catch and leaves progress at its previous step.
                            JSONArray Y_BSA_SD_EXCP_620_array = response.getJSONArray("Y_BSA_SD_EXCP_620");

                            if (Y_BSA_SD_EXCP_620_array != null && Y_BSA_SD_EXCP_620_array.length() > 0) {
                                for (int j=0; j < Y_BSA_SD_EXCP_620_array.length(); j++) {
                                    JSONObject current_obj = Y_BSA_SD_EXCP_620_array.getJSONObject(j);
                                    Y_BSA_SD_EXCP_620 mYBsa = gson.fromJson(current_obj.toString(), Y_BSA_SD_EXCP_620.class);
                                    Y_BSA_SD_EXCP_620_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(60);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_KOTG612
                        try {
                            // An absent Y_KOTG612 key also ends in the catch rather than the null
                            // test.
                            JSONArray Y_KOTG612_array = response.getJSONArray("Y_KOTG612");

                            if (Y_KOTG612_array != null && Y_KOTG612_array.length() > 0) {
                                for (int k=0; k < Y_KOTG612_array.length(); k++) {
                                    JSONObject current_obj = Y_KOTG612_array.getJSONObject(k);
                                    Y_KOTG612 mYBsa = gson.fromJson(current_obj.toString(), Y_KOTG612.class);
                                    Y_KOTG612_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(66);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_KOTG613
                        try {
                            JSONArray Y_KOTG613_array = response.optJSONArray("Y_KOTG613");

                            if (Y_KOTG613_array != null && Y_KOTG613_array.length() > 0) {
                                for (int l=0; l < Y_KOTG613_array.length(); l++) {
                                    JSONObject current_obj = Y_KOTG613_array.getJSONObject(l);
                                    Y_KOTG613 mYBsa = gson.fromJson(current_obj.toString(), Y_KOTG613.class);
                                    Y_KOTG613_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(72);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_KOTG616
                        try {
                            JSONArray Y_KOTG616_array = response.optJSONArray("Y_KOTG616");

                            if (Y_KOTG616_array != null && Y_KOTG616_array.length() > 0) {
                                for (int m=0; m < Y_KOTG616_array.length(); m++) {
                                    JSONObject current_obj = Y_KOTG616_array.getJSONObject(m);
                                    Y_KOTG616 mYBsa = gson.fromJson(current_obj.toString(), Y_KOTG616.class);
                                    Y_KOTG616_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(78);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_KOTG617
                        try {
                            JSONArray Y_KOTG617_array = response.optJSONArray("Y_KOTG617");

                            if (Y_KOTG617_array != null && Y_KOTG617_array.length() > 0) {
                                for (int n=0; n < Y_KOTG617_array.length(); n++) {
                                    JSONObject current_obj = Y_KOTG617_array.getJSONObject(n);
                                    Y_KOTG617 mYBsa = gson.fromJson(current_obj.toString(), Y_KOTG617.class);
                                    // Like the 620E table, this row gets "/BSA/PARNR_NAGRP" copied
                                    // by hand after mapping.
                                    mYBsa.setPARNR_NAGRP(Y_KOTG617_array.getJSONObject(n).getString("/BSA/PARNR_NAGRP"));
                                    Y_KOTG617_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(84);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_KOTG620
                        try {
                            // An absent Y_KOTG620 key throws and is skipped through the catch.
                            JSONArray Y_KOTG620_array = response.getJSONArray("Y_KOTG620");

                            if (Y_KOTG620_array != null && Y_KOTG620_array.length() > 0) {
                                for (int p=0; p < Y_KOTG620_array.length(); p++) {
                                    JSONObject current_obj = Y_KOTG620_array.getJSONObject(p);
                                    Y_KOTG620 mYBsa = gson.fromJson(current_obj.toString(), Y_KOTG620.class);
                                    Y_KOTG620_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(90);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }

                        // parse Y_KOTG618
                        try {
                            JSONArray Y_KOTG618_array = response.optJSONArray("Y_KOTG618");

                            if (Y_KOTG618_array != null && Y_KOTG618_array.length() > 0) {
                                for (int q=0; q < Y_KOTG618_array.length(); q++) {
                                    JSONObject current_obj = Y_KOTG618_array.getJSONObject(q);
                                    Y_KOTG618 mYBsa = gson.fromJson(current_obj.toString(), Y_KOTG618.class);
                                    Y_KOTG618_list.add(mYBsa);
                                }

                                LoginActivity.progressDialog.setProgress(96);
                            }

                        } catch(JSONException err) {
                            err.printStackTrace();
                        }


                        // parse Y_BSA_SD_EXCP_618
                        try {
                            JSONArray Y_BSA_SD_EXCP_618_array = response.optJSONArray("Y_BSA_SD_EXCP_618");
                            // Logs the whole array, or "null" when the key is absent.
                            Log.e(TAG, "Y_BSA_SD_EXCP_618: " + Y_BSA_SD_EXCP_618_array);
                            if (Y_BSA_SD_EXCP_618_array != null && Y_BSA_SD_EXCP_618_array.length() > 0) {
                                for (int r=0; r < Y_BSA_SD_EXCP_618_array.length(); r++) {
                                    JSONObject current_obj = Y_BSA_SD_EXCP_618_array.getJSONObject(r);
                                    Y_BSA_SD_EXCP_618 mYBsa = gson.fromJson(current_obj.toString(), Y_BSA_SD_EXCP_618.class);
                                    // Parsing to long and back strips leading zeros, so
                                    // "0000012345" is stored as "12345". A number that does not
                                    // parse ends this table, as a JSON error does.
                                    long acc = Long.parseLong(mYBsa.getKUNNR());
                                    // Long.parseLong also throws NumberFormatException on a null
                                    // KUNNR, so the multi-catch below covers that case too. A
                                    // signed value keeps its sign, so "-0012" is stored as "-12".
                                    mYBsa.setKUNNR(String.valueOf(acc));
                                    Y_BSA_SD_EXCP_618_list.add(mYBsa);
                                }

                                // This last step is 100, so the bar reads full once this final
                                // table has rows.
                                LoginActivity.progressDialog.setProgress(100);
                            }

                        } catch(JSONException | NumberFormatException err) {
                            err.printStackTrace();
                        }

                    }
                }// end THIS synchronised

                // Runs after the lock is released but still on the delivery thread, so every list
                // is written to the database before the success broadcast goes out.
                insertAll();
                Log.e(TAG, "Now we are done with the exclusions");

                // On this action, an empty message extra is what the success path sends; the
                // network failure path fills it with fixed text.
                Intent i =new Intent().putExtra("message","");
                i.setAction("za.co.draratia.ProductExclutionService");
                sendBroadcast(i);

                // On success the dialog is dismissed after the broadcast, whereas both failure
                // paths dismiss it first.
                LoginActivity.progressDialog.dismiss();


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this once the retry policy below is used up, or for an error it
                // does not retry. Nothing was cleared on this path, so stored rows stay as they
                // were.
                LoginActivity.progressDialog.dismiss();
                Log.e(TAG, "ERROR", error.fillInStackTrace());

                // Every failure that reaches this listener is reported with this fixed text,
                // whatever the VolleyError's actual cause.
                Intent i =new Intent().putExtra("message","Product Exclusions has failed due to Network problems");
                i.setAction("za.co.draratia.ProductExclutionService");
                sendBroadcast(i);
            }
        });
        // With DefaultRetryPolicy and a multiplier of 1.0, each timed-out attempt doubles the next
        // timeout: 2500, 5000, 10000 ms and so on, for up to 10 retries after the first try. All
        // eleven timing out would take 2500 × 2047 = 5,117,500 ms before the error listener runs.
        int socketTimeout = 2500;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 10, 1.0f);
        jsonObjRequest.setRetryPolicy(retryPolicy);
        // The queue is static and built only on the first call, so later starts of this service
        // reuse it. Its single network dispatcher sends queued requests one at a time.
        if (exclusionQueue == null) {
            exclusionQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 1,
                    new ExecutorDelivery(Executors.newSingleThreadExecutor()));
            // start() launches the cache and network dispatcher threads; without it, added
            // requests would never be sent.
            exclusionQueue.start();
        }
        // Returns right after adding, so the calling AsyncTask ends while the request is still
        // pending.
        exclusionQueue.add(jsonObjRequest);
    }

    public interface ExclusionServiceListiner {
        void onFinish();
    }


    /**
     * Saves the given text as the only content of a file under the app's private files directory,
     * replacing whatever an earlier reply left there.
     */
    public void writeToFile(String data) {
        // Get the directory inside the app's private files storage.
        File path = new File(getFilesDir(), "LoginResponse");
        // mkdirs creates the "LoginResponse" folder on first use; its result is not checked, so a
        // failure shows up as the IOException below.
        if(!path.exists()) {
            path.mkdirs();
        }

        File file = new File(path, "AlexsFile.txt");
        try {
            // createNewFile does nothing when the file already exists. Opening FileOutputStream
            // without append truncates it, so each reply fully replaces the previous one.
            file.createNewFile();FileOutputStream fOut = new FileOutputStream(file);
            OutputStreamWriter myOutWriter =
                    new OutputStreamWriter(fOut);
            myOutWriter.append(data);

            // Closing the writer flushes its buffered text into fOut and closes fOut as well.
            myOutWriter.close();

            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            // Only logged; the caller carries on parsing and inserting even when the file could
            // not be written.
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Writes every list through its DAO, one call per row, in list order within each table. The
     * table order here differs from the parse order, and this method is called only from the
     * response listener after parsing.
     */
    public void insertAll() {
        // +++++++++++++++++++++++++++++++++++++++++ insert Y_KOTG620 +++++++++++++++++++++++++++++
        if (Y_KOTG620_list != null && Y_KOTG620_list.size() > 0) {
            for (int record=0; record < Y_KOTG620_list.size(); record++) {
                Y_KOTG620 current_record = Y_KOTG620_list.get(record);
                /**
                 * The listener calls this on the delivery thread, so these DAO calls run off the
                 * main thread.
                 */
                AbiApplication.db.y_kotg620_dao().addY_KOTG620(current_record);
            }
        }

        // ++++++++++++++++++++++++++++++++++++++++++++++++++ Y_BSA_SD_EXCP620A +++++++++++++++++++
        if (Y_BSA_SD_EXCP620A_list != null && Y_BSA_SD_EXCP620A_list.size() > 0) {
            for (int record=0; record < Y_BSA_SD_EXCP620A_list.size(); record++) {
                Y_BSA_SD_EXCP620A current_record = Y_BSA_SD_EXCP620A_list.get(record);
                AbiApplication.db.y_bsa_sd_excp620A_dao().addY_BSA_SD_EXCP620A(current_record);
            }
        }

        // +++++++++++++++++++++++++++++++++++++++++++++ Y_KOTG612 +++++++++++++++++++++++++++++++
        if (Y_KOTG612_list != null && Y_KOTG612_list.size() > 0) {
            for (int record=0; record < Y_KOTG612_list.size(); record++) {
                Y_KOTG612 current_record = Y_KOTG612_list.get(record);
                AbiApplication.db.y_kotg612_dao().addY_KOTG612(current_record);
            }
        }

        // +++++++++++++++++++++++++++++++++++++++++++++ Y_BSA_SD_EXPL_620 +++++++++++++++++++++++++++
        if (Y_BSA_SD_EXCP_620_list != null && Y_BSA_SD_EXCP_620_list.size() > 0) {
            for (int record=0; record < Y_BSA_SD_EXCP_620_list.size(); record++) {
                Y_BSA_SD_EXCP_620 current_record = Y_BSA_SD_EXCP_620_list.get(record);
                /**
                 * Rows of Y_BSA_SD_EXCP_620 are written through y_bsa_sd_expl_620_dao and its
                 * addY_BSA_SD_EXPL_620 method.
                 */
                AbiApplication.db.y_bsa_sd_expl_620_dao().addY_BSA_SD_EXPL_620(current_record);
            }
        }

        // +++++++++++++++++++++++++++++++++++ Y_BSA_SD_EXCP620E ++++++++++++++++++++++++++++++++++
        if (Y_BSA_SD_EXCP620E_list != null && Y_BSA_SD_EXCP620E_list.size() > 0) {
            for (int record=0; record < Y_BSA_SD_EXCP620E_list.size(); record++) {
                Y_BSA_SD_EXCP620E current_record = Y_BSA_SD_EXCP620E_list.get(record);
                AbiApplication.db.y_bsa_sd_excp620E_dao().addY_BSA_SD_EXCP620E(current_record);
            }
        }

        // ************************************* Y_BSA_SD_EXCP620D ***************************************
        if (Y_BSA_SD_EXCP620D_list != null && Y_BSA_SD_EXCP620D_list.size() > 0) {
            for (int record = 0; record < Y_BSA_SD_EXCP620D_list.size(); record++) {
                Y_BSA_SD_EXCP620D current_record = Y_BSA_SD_EXCP620D_list.get(record);
                /**
                 * Each 620D row already carries the "/BSA/CHANNEL" value copied in during parsing.
                 */
                AbiApplication.db.y_bsa_sd_excp620D_dao().addY_BSA_SD_EXCP620D(current_record);
            }
        }

        // ++++++++++++++++++++++++++++++++ insert Y_BSA_SD_EXCP620B ++++++++++++++++++++++++++++++
        if (Y_BSA_SD_EXCP620B_list != null && Y_BSA_SD_EXCP620B_list.size() > 0) {
            for (int record=0; record < Y_BSA_SD_EXCP620B_list.size(); record++) {
                Y_BSA_SD_EXCP620B current_record = Y_BSA_SD_EXCP620B_list.get(record);
                /**
                 * 620B rows arrive with their hand-copied PRMICSEG value set, as do the 620C rows
                 * below.
                 */
                AbiApplication.db.y_bsa_sd_excp620B_dao().addY_BSA_SD_EXCP620B(current_record);
            }
        }

        // +++++++++++++++++++++++++++++++++++++++++++ Y_KOTG618 ++++++++++++++++++++++++++++++++++
        if (Y_KOTG618_list != null && Y_KOTG618_list.size() > 0) {
            for (int record=0; record < Y_KOTG618_list.size(); record++) {
                Y_KOTG618 current_record = Y_KOTG618_list.get(record);
                /**
                 * Y_KOTG618 rows were mapped by Gson alone, with no hand-copied fields.
                 */
                AbiApplication.db.y_kotg618_dao().addY_KOTG618(current_record);
            }
        }

        // ##@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ Y_BSA_SD_EXCP613A @@@@@@@@@@@@@@@@@@@@@@@@@@@@@
        if (Y_BSA_SD_EXCP613A_list != null && Y_BSA_SD_EXCP613A_list.size() > 0) {
            for (int record = 0; record < Y_BSA_SD_EXCP613A_list.size(); record++) {
                Y_BSA_SD_EXCP613A current_record = Y_BSA_SD_EXCP613A_list.get(record);
                AbiApplication.db.y_bsa_sd_excp613A_dao().addY_BSA_SD_EXCP613A(current_record);
            }
        }

        // ~~~~~~~~~~~~~~~~~~~~~~~~ Y_BSA_SD_EXCP620C ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if (Y_BSA_SD_EXCP620C_list != null && Y_BSA_SD_EXCP620C_list.size() > 0) {
            for (int record=0; record < Y_BSA_SD_EXCP620C_list.size(); record++) {
                Y_BSA_SD_EXCP620C current_record = Y_BSA_SD_EXCP620C_list.get(record);
                AbiApplication.db.y_bsa_sd_excp620C_dao().addY_BSA_SD_EXCP620C(current_record);
            }
        }

        // ~~~~~~~~~~~~~~~~~~~~~~~~ Y_BSA_SD_EXCP620F ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        if (Y_BSA_SD_EXCP620F_list != null && Y_BSA_SD_EXCP620F_list.size() > 0) {
            for (int record=0; record < Y_BSA_SD_EXCP620F_list.size(); record++) {
                Y_BSA_SD_EXCP620F current_record = Y_BSA_SD_EXCP620F_list.get(record);
                /**
                 * 620F rows already hold the "/BSA/PARNR_REGRP" value set during parsing.
                 */
                AbiApplication.db.y_bsa_sd_excp620F_dao().addY_BSA_SD_EXCP620F(current_record);
            }
        }

        // /////////////////////////////////////// Y_BSA_SD_EXCP_613 ///////////////////////////////
        if (Y_BSA_SD_EXCP_613_list != null && Y_BSA_SD_EXCP_613_list.size() > 0) {
            for (int record=0; record < Y_BSA_SD_EXCP_613_list.size(); record++) {
                Y_BSA_SD_EXCP_613 current_record = Y_BSA_SD_EXCP_613_list.get(record);
                AbiApplication.db.y_bsa_sd_excp_613_dao().addY_BSA_SD_EXCP_613(current_record);
            }
        }

        // !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! Y_BSA_SD_EXCP_616 !!!!!!!!!!!!!!!!!!!!!!!!
        if (Y_BSA_SD_EXCP_616_list != null && Y_BSA_SD_EXCP_616_list.size() > 0) {
            for (int record=0; record < Y_BSA_SD_EXCP_616_list.size(); record++) {
                Y_BSA_SD_EXCP_616 current_record = Y_BSA_SD_EXCP_616_list.get(record);
                AbiApplication.db.y_bsa_sd_excp_616_dao().addY_BSA_SD_EXCP_616(current_record);
            }
        }

        // &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& Y_KOTG613 &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
        if (Y_KOTG613_list != null && Y_KOTG613_list.size() > 0) {
            for (int record=0; record < Y_KOTG613_list.size(); record++) {
                Y_KOTG613 current_record = Y_KOTG613_list.get(record);
                AbiApplication.db.y_kotg613_dao().addY_KOTG613(current_record);
            }
        }

        // *********************************** Y_KOTG616 ****************************************
        if (Y_KOTG616_list != null && Y_KOTG616_list.size() > 0) {
            for (int record=0; record < Y_KOTG616_list.size(); record++) {
                Y_KOTG616 current_record = Y_KOTG616_list.get(record);
                AbiApplication.db.y_kotg616_dao().addY_KOTG616(current_record);
            }
        }

        // ***************************** Y_KOTG617 *************************************
        if (Y_KOTG617_list != null && Y_KOTG617_list.size() > 0) {
            for (int record=0; record < Y_KOTG617_list.size(); record++) {
                Y_KOTG617 current_record = Y_KOTG617_list.get(record);
                /**
                 * Y_KOTG617 rows already hold the "/BSA/PARNR_NAGRP" value set during parsing.
                 */
                AbiApplication.db.y_kotg617_dao().addY_KOTG617(current_record);
            }
        }

        // **************************** Y_BSA_SD_EXCP_618 ******************************
        if (Y_BSA_SD_EXCP_618_list != null && Y_BSA_SD_EXCP_618_list.size() > 0) {
            for (int record=0; record < Y_BSA_SD_EXCP_618_list.size(); record++) {
                Y_BSA_SD_EXCP_618 current_record = Y_BSA_SD_EXCP_618_list.get(record);
                /**
                 * KUNNR values here already have their leading zeros stripped by the parse step.
                 * They are written through addY_BSA_SD_EXPL_618.
                 */
                AbiApplication.db.y_bsa_sd_excp_618_dao().addY_BSA_SD_EXPL_618(current_record);
            }
        }
    }
}
