/*
 * Collects a cooler fault report for the asset whose serial number is passed in from the lookup
 * screen, then sends it or queues it. The user gives a customer name and phone number, a fault
 * description, suitable repair days, a start and end time picked from 24-hour time pickers, and
 * ticks fault codings in a RecyclerView. The adapter's callback keeps the ticked coding ids in
 * `ids`. On submit, validate() must pass; then the fields are built into `args` with a reference
 * made from the device's ANDROID_ID plus the current time. With a mobile or Wi-Fi connection,
 * SendCoolerRepair posts the report in the background, and the screen closes at once. With no
 * connection, the report goes straight to the sync queue; a failed or rejected post is also queued
 * from inside the task.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.CoolerCodingAdapter;
import za.co.draratia.app.abidirect.beans.db.CoolerCoding;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.ToastUtil;
import za.co.draratia.app.abidirect.utils.Utils;

public class CoolerRepairCheckoutActivity extends AppCompatActivity {

    ImageButton timeTo, timeFrom;
    LinearLayout timeHolder,timeHolderOne;
    TextView txtEndTime, txtStartTime,repair_select_txt,daysTxt;
    ImageView backBtn;
    SessionManager manager;
    EditText customer_name, customer_phone, fault_description;
    CheckBox monday, tuesday, wednesday, thursday, friday, saturday, sunday;
    RecyclerView repair_listview;
    Button submit;
    /**
     * All codings are loaded once in onCreate. The adapter rows and faultsBools both follow this
     * list's positions.
     */
    List<CoolerCoding> cooler_coding_list = new ArrayList<>();
    /**
     * Ids of the codings ticked in the list, kept up to date by the adapter callback. validate()
     * needs at least one, and submit joins them into the "coding" field.
     */
    List<Long> ids = new ArrayList<>();
    JSONArray faults = new JSONArray();
    SessionManager session;
    List<Boolean> faultsBools = new ArrayList<>();
    CoolerCodingAdapter adapter;
    LinearLayout.LayoutParams layoutParams;
    String TAG = CoolerRepairCheckoutActivity.class.getSimpleName();
    String serial_number = "";
    /**
     * Set on each submit and passed with both the direct post and the sync queue entry for that
     * report.
     */
    String requestRef = "";
    /**
     * The request body, rebuilt on each submit. SendCoolerRepair reads this field from its
     * background thread after the activity has finished.
     */
    Map<String, Object> args = new HashMap<>();
    String codings = "";

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler_repair_checkout);
        manager = new SessionManager(getApplicationContext());
        // getExtras() returns null when the activity is started with no extras, so callers must
        // supply this one. The type_of_cooler extra is not read here.
        serial_number = getIntent().getExtras().getString("serial_number");
        cooler_coding_list = AbiApplication.db.coolerCodingDAO().getAll();
        // Adds one false per coding, so faultsBools has the same size and order as
        // cooler_coding_list.
        for (CoolerCoding coding : cooler_coding_list) {
            faultsBools.add(false);
        }
        initializeView();
    }

    void initializeView() {

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        session = new SessionManager(getApplicationContext());

        timeHolder = (LinearLayout) findViewById(R.id.timeHolder);
        timeHolderOne = (LinearLayout) findViewById(R.id.timeHolderOne);
        txtEndTime = (TextView) findViewById(R.id.txtTimeTo);
        txtStartTime = (TextView) findViewById(R.id.txtTimeFrom);
        backBtn = (ImageView) findViewById(R.id.backBtn);
        repair_select_txt = (TextView) findViewById(R.id.repair_select_txt);
        daysTxt = (TextView) findViewById(R.id.daysTxt);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Start-time picker, opened at the current hour and minute in 24-hour mode. The chosen
        // time fills txtStartTime, which stays empty until then.
        timeHolderOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TimePickerDialog mTimePicker;
                Calendar mcurrentTime = Calendar.getInstance();
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                final int minute = mcurrentTime.get(Calendar.MINUTE);


                mTimePicker = new TimePickerDialog(CoolerRepairCheckoutActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {


                        String hour = selectedHour + "";
                        String metsotso = selectedMinute + "";
                        // Pads to two digits, e.g. 9 h 5 min gives "09:05", while 14 h 30 min
                        // stays "14:30".
                        if (selectedHour < 10) {
                            hour = 0 + "" + selectedHour;
                        }
                        if (selectedMinute < 10) {
                            metsotso = 0 + "" + selectedMinute;
                        }

                        final String finalHour = hour;
                        final String finalMetsotso = metsotso;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtStartTime.setText("" + finalHour + ":" + finalMetsotso);
                            }
                        });

                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTimePicker.show();
                    }
                });

            }
        });
        // End-time picker; it works like the start picker but writes to txtEndTime.
        timeHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TimePickerDialog mTimePicker;
                Calendar mcurrentTime = Calendar.getInstance();
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                final int minute = mcurrentTime.get(Calendar.MINUTE);


                mTimePicker = new TimePickerDialog(CoolerRepairCheckoutActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {


                        String hour = selectedHour + "";
                        String metsotso = selectedMinute + "";
                        if (selectedHour < 10) {
                            hour = 0 + "" + selectedHour;
                        }
                        if (selectedMinute < 10) {
                            metsotso = 0 + "" + selectedMinute;
                        }

                        final String finalHour = hour;
                        final String finalMetsotso = metsotso;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtEndTime.setText("" + finalHour + ":" + finalMetsotso);
                            }
                        });

                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTimePicker.show();
                    }
                });
            }
        });

        customer_name = (EditText) findViewById(R.id.customer_name);
        customer_phone = (EditText) findViewById(R.id.customer_phone);
        fault_description = (EditText) findViewById(R.id.fault_description);

        monday = (CheckBox) findViewById(R.id.monday);
        tuesday = (CheckBox) findViewById(R.id.tuesday);
        wednesday = (CheckBox) findViewById(R.id.wednesday);
        thursday = (CheckBox) findViewById(R.id.thursday);
        friday = (CheckBox) findViewById(R.id.friday);
        saturday = (CheckBox) findViewById(R.id.saturday);
        sunday = (CheckBox) findViewById(R.id.sunday);

        submit = (Button) findViewById(R.id.submit_cooler_btn);
        repair_listview = (RecyclerView) findViewById(R.id.repair_check_list);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the old error markers so that after this validate() only the fields that
                // fail now are flagged.
                daysTxt.setError(null);
                fault_description.setError(null);
                txtEndTime.setError(null);
                txtStartTime.setError(null);
                customer_phone.setError(null);
                customer_name.setError(null);
                fault_description.setError(null);
                repair_select_txt.setError(null);


                if (validate()) {

                    try {

                        args = new HashMap<>();
                        args.put("employee_nr", session.getSessionInfo().getEmployeeNumber());
                        JSONObject details = new JSONObject();

                        details.put("account", session.getAccount());

                        List<Long> faults = new ArrayList<>();

                        for (int i = 0; i < faultsBools.size(); i++) {
                            if (faultsBools.get(i)) {
                                faults.add(cooler_coding_list.get(i).getId());
                            }
                        }

                        details.put("customer_name", customer_name.getText().toString());
                        details.put("customer_contact", customer_phone.getText().toString());
                        details.put("asset_number", serial_number);
                        details.put("fault_description", fault_description.getText().toString());
                        String suitable_repair_time = "";
                        // Adds a "XXX:" token for each ticked day in Monday-to-Sunday order, e.g.
                        // Monday and Friday give "MON:FRI:".
                        if (monday.isChecked()) {
                            suitable_repair_time += "MON:";
                        }
                        if (tuesday.isChecked()) {
                            suitable_repair_time += "TUE:";
                        }
                        if (wednesday.isChecked()) {
                            suitable_repair_time += "WED:";
                        }
                        if (thursday.isChecked()) {
                            suitable_repair_time += "THU:";
                        }
                        if (friday.isChecked()) {
                            suitable_repair_time += "FRI:";
                        }
                        if (saturday.isChecked()) {
                            suitable_repair_time += "SAT:";
                        }
                        if (sunday.isChecked()) {
                            suitable_repair_time += "SUN:";
                        }
                        // Drops the trailing colon and appends the time range, e.g. "MON:FRI
                        // 08:00-16:30". validate() has already required at least one day, so the
                        // string is never empty here. The start time is not checked against the
                        // end time.
                        details.put("suitable_repair_time", suitable_repair_time.substring(0, suitable_repair_time.length() - 1) + " " + txtStartTime.getText().toString() + "-" + txtEndTime.getText().toString());
                        // Appends each ticked id with a comma. The next put removes the last
                        // comma, e.g. ids 3 and 7 give "3,7"; validate() has required at least one
                        // id.
                        for (Long id : ids) {
                            codings += id + ",";
                        }

                        details.put("coding", codings.substring(0, codings.length() - 1));
                        args.put("details", details);

                        Date now = new Date();
                        // The reference is the device's ANDROID_ID followed directly by the epoch
                        // milliseconds, so repeated submits from one device get different
                        // references.
                        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        requestRef = androidId + now.getTime();

                        // Called before the connection check, so the module is recorded on the
                        // send path and on the queue path alike.
                        Utils.saveCompleteModule(manager.getAccount(), getResources().getString(R.string.coolerRepair), getApplicationContext());

                        // Either a mobile or a Wi-Fi connection is enough to try a direct send.
                        if (Utils.checkMobileNetwork(getApplicationContext()) || Utils.checkWifi(getApplicationContext())) {
                            try {
                                // execute() only starts the background task, and finish() happens
                                // at once; the task tells the outcome when the reply comes. The
                                // catch below sees only exceptions thrown while starting the task,
                                // not failures inside doInBackground.
                                new SendCoolerRepair().execute();
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.saveToSync(args, "saveCoolerFaultReport", getApplicationContext(), requestRef);
                                ToastUtil.toast(getApplicationContext(), "Cooler fault report saved to sync");
                                finish();
                            }
                        } else {
                            // With no connection, the report is queued under the same endpoint
                            // name and reference the direct post would use.
                            Utils.saveToSync(args, "saveCoolerFaultReport", getApplicationContext(), requestRef);
                            ToastUtil.toast(getApplicationContext(), "Cooler fault report saved to sync");
                            finish();
                        }

                    } catch (JSONException e) {
                        // If building the JSON throws, nothing is recorded, sent or queued, and
                        // the screen stays open.
                        e.printStackTrace();
                    }
                } else {

                    ToastUtil.errorToast(getApplicationContext(), "Please fill in all fields");

                }

            }
        });

        // The adapter gets the same list object the activity reads ids from, and reports each tick
        // change through onCheck.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        repair_listview.setLayoutManager(layoutManager);
        adapter = new CoolerCodingAdapter(getApplicationContext(), cooler_coding_list, new CoolerCodingAdapter.OnItemCheck() {
            @Override
            public void onCheck(long id, boolean checked) {
                if (checked) {
                    ids.add(id);
                } else {
                    // Long.valueOf makes this call remove(Object), which deletes the matching id.
                    // A plain long would choose remove(int index).
                    ids.remove(Long.valueOf(id));
                }
            }
        });

        repair_listview.setAdapter(adapter);


    }

    /**
     * Runs the network post off the UI thread. It uses the activity's args and requestRef fields
     * and the application context, because the activity finishes as soon as the task starts.
     */
    class SendCoolerRepair extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {

            // Posts to the "saveCoolerFaultReport" endpoint with the request reference.
            String response = HttpHelper.postJson("saveCoolerFaultReport", args, getApplicationContext(),requestRef);
            Log.e(TAG, "Response: " + response);

            // A report the server did not take goes to the sync queue.
            try {
                JSONObject json = new JSONObject(response);
                // The report counts as sent only when the reply parses as JSON, has no "error"
                // key, and HttpHelper.getError finds no error text. Any other parsed reply, or
                // text that is not JSON, falls through to the sync queue.
                if (!json.has("error") && HttpHelper.getError(json).isEmpty()) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Utils.saveToSync(args, "saveCoolerFaultReport", getApplicationContext(), requestRef);
            return false;
        }

        @Override
        protected void onPostExecute(Boolean sent) {
            // The application context is used because the activity has already finished by the
            // time this runs.
            ToastUtil.toast(getApplicationContext(), sent ? "Cooler fault report sent successfully" : "Cooler fault report saved to sync");
        }

    }

    /**
     * Every check runs, with no early return, so every invalid field gets its error marker in one
     * pass. The method returns true only when all seven flags are set.
     */
    boolean validate() {
        boolean days = false, faultDesc = false, startTime = false, endTime = false, custName = false, custPhone = false, faultsB = false;
        if (monday.isChecked() || tuesday.isChecked() || wednesday.isChecked() || thursday.isChecked() || friday.isChecked() || saturday.isChecked() || sunday.isChecked()) {
            days = true;
        } else {
            daysTxt.setError("Please select suitable repair day");
        }
        if (!TextUtils.isEmpty(fault_description.getText())) {
            faultDesc = true;
        } else {
            fault_description.setError("Please enter fault description");
        }

        if (!TextUtils.isEmpty(customer_name.getText())) {
            custName = true;
        } else {
            customer_name.setError("Please enter customer name");
        }

        // The phone number must be exactly 10 characters long; nothing else about it is checked
        // here.
        if (!TextUtils.isEmpty(customer_phone.getText()) && customer_phone.getText().toString().length() == 10) {
            custPhone = true;
        } else {
            customer_phone.setError("Please enter a valid phone number");
        }

        // The time text views are filled only by the pickers, so empty means no time was chosen.
        if (!TextUtils.isEmpty(txtStartTime.getText())) {
            startTime = true;
        } else {
            txtStartTime.setError("Please select start time");
        }

        if (!TextUtils.isEmpty(txtEndTime.getText())) {
            endTime = true;
        } else {
            txtEndTime.setError("Please select end time");
        }

        // Checks the ids kept by the adapter callback, not faultsBools; the error is shown on the
        // heading text of the list.
        if (!ids.isEmpty()) {
            faultsB = true;
        } else {
            repair_select_txt.setError("Please select severity of the fault");
        }

        return days && faultDesc && custName && custPhone && startTime && endTime && faultsB;
    }

}
