/*
 * Lets the user pick a "from" and a "to" date and then opens OrderStatusActivity for that range.
 * Both text fields start out showing today's date and are disabled, so they can only be changed
 * through the two DatePickerDialogs, which cannot go past the current time. Each picker writes a
 * "yyyy-MM-dd" string into its field and flags the other field as "required" if it is empty. The
 * continue button parses both fields, refuses a range whose end is before its start, and passes
 * the two strings on as the "from_date" and "to_date" extras.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderStatusDateSelectionActivity extends Activity {

Activity activity = this;
String TAG = OrderStatusDateSelectionActivity.class.getSimpleName();
private ViewGroup mScannerViewGroup;
private ViewGroup mProgressView;
Button fromBtn, toBtn, continueBtn;
TextView fromEdt, toEdt;

String serial = "";
String tag = "";
String toDate = "", fromDate = "";
/**
 * day, month and year hold today's date for the initial field text; dayy, monthh and yearr hold
 * today's date when the "to" picker is opened.
 */
int day, month, year, dayy, monthh, yearr;
Calendar c;
DatePickerDialog dpg, dpgg;
/**
 * Shared by both pickers as scratch space for the zero-padded month and day; each onDateSet call
 * recomputes both before using them.
 */
String mMonth = "";
String mDay = "";

SessionManager manager;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_status_date);
        manager = new SessionManager(getApplicationContext());
        initializeView();
        setTitle("Order Status Date");
    }
    List<TagNumber> cooler_list = new ArrayList<>();

    void initializeView() {
        mScannerViewGroup = (ViewGroup) findViewById(R.id.scanner);
        mProgressView = (ViewGroup) findViewById(R.id.cooler_history_ll_progress);
        // date selection related
        fromBtn              = (Button)findViewById(R.id.cooler_history_from_btn);
        toBtn              = (Button)findViewById(R.id.cooler_history_to_btn);
        fromEdt              = (TextView) findViewById(R.id.txt_from_date_o);
        toEdt              = (TextView) findViewById(R.id.txt_to_date_o);
        continueBtn              = (Button) findViewById(R.id.btn_continue);

        // Disabled so the user cannot type dates in a format the continue button can't parse.
        fromEdt.setEnabled(false);
        toEdt.setEnabled(false);


        fromBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c = Calendar.getInstance();
                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);

                dpg = new DatePickerDialog(OrderStatusDateSelectionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int month, int dayOfMonth) {
                                fromEdt.setError(null);

                                // DatePicker months are zero-based, so 1 is added; the month and
                                // day are then padded to two digits, so month 2 and day 5 become
                                // "03" and "05".
                                if (month + 1 < 10) {
                                    mMonth = "0" + String.valueOf(month + 1);
                                } else {
                                    mMonth = String.valueOf(month + 1);
                                }
                                if (dayOfMonth < 10) {
                                    mDay = "0" + String.valueOf(dayOfMonth);
                                } else {
                                    mDay = String.valueOf(dayOfMonth);
                                }
// Display Selected date in textbox
                                fromEdt.setText(year + "-" + mMonth + "-" + mDay);
                                // Picking a "from" date flags the "to" field as required while it
                                // is still empty, and clears that flag once it has text.
                                if (toEdt.getText().length() == 0) {
                                    toEdt.setError("required");
                                } else {
                                    toEdt.setError(null);
                                }

                            }
                        }, year, month, day);

                // Caps the picker at the current time so no future date can be chosen.
                dpg.getDatePicker().setMaxDate(System.currentTimeMillis());
                dpg.show();
            }
        });

        toBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c = Calendar.getInstance();
                dayy = c.get(Calendar.DAY_OF_MONTH);
                monthh = c.get(Calendar.MONTH);
                yearr = c.get(Calendar.YEAR);

                dpgg = new DatePickerDialog(OrderStatusDateSelectionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int month, int dayOfMonth) {
                                toEdt.setError(null);

                                if (month + 1 < 10) {
                                    mMonth = "0" + String.valueOf(month + 1);
                                } else {
                                    mMonth = String.valueOf(month + 1);
                                }
                                if (dayOfMonth < 10) {
                                    mDay = "0" + String.valueOf(dayOfMonth);
                                } else {
                                    mDay = String.valueOf(dayOfMonth);
                                }
// Display Selected date in textbox
                                toEdt.setText(year + "-" + mMonth + "-" + mDay);
                                // The same check in reverse: picking a "to" date flags an empty
                                // "from" field.
                                if (fromEdt.getText().length() == 0) {
                                    fromEdt.setError("required");
                                } else {
                                    fromEdt.setError(null);
                                }

                            }
                        }, yearr, monthh, dayy);
                dpgg.getDatePicker().setMaxDate(System.currentTimeMillis());

                dpgg.show();
            }
        });

        c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);

        // The month is shifted from zero-based to one-based for display; these values are not
        // zero-padded.
        fromEdt.setText(new StringBuilder().append(year).append("-")
                .append(month + 1).append("-").append(day));
        toEdt.setText(new StringBuilder().append(year).append("-")
                .append(month + 1).append("-").append(day));

        // Both fields are parsed with the same "yyyy-MM-dd" pattern in Locale.US, so the result
        // does not depend on the device locale.
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date fromD = null;
                Date toD = null;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    fromD = sdf.parse(fromEdt.getText().toString());
                    toD = sdf.parse(toEdt.getText().toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // before() is strict, so a range where both dates are the same day is accepted.
                if (toD.before(fromD)) {
                    Toast.makeText(OrderStatusDateSelectionActivity.this, "The 'To' date cannot be a date before the 'From' date", Toast.LENGTH_SHORT).show();
                } else {

                    // The extra keys must match the ones OrderStatusActivity.onCreate reads; the
                    // text is passed as displayed, not the parsed Date.
                    Intent o_status = new Intent(OrderStatusDateSelectionActivity.this, OrderStatusActivity.class);
                    o_status.putExtra("from_date", fromEdt.getText().toString());
                    o_status.putExtra("to_date", toEdt.getText().toString());
                    startActivity(o_status);
                }
            }
        });

    }
}
