/*
 * Looks up a cooler for the current outlet by its tag number and hands it on to the repair
 * checkout screen. The tag can be typed in and searched, or read by an external ZXing barcode
 * scanner app whose result comes back in onActivityResult. Both paths run the same database lookup
 * by session account and tag, take the first match, show the cooler's serial number and type, and
 * store them in the serial and tag fields. Next starts CoolerRepairCheckoutActivity with those two
 * values and closes this screen. If the session has no outlet or login info while the views are
 * set up, the outlet is exited and the user is sent to login.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.ToastUtil;

public class CoolerRepairActivity extends Activity {

    /**
     * Held so the anonymous click listeners can pass the activity to IntentIntegrator; inside a
     * listener, plain `this` is the listener.
     */
    Activity activity = this;
    LinearLayout scan_complete_view;
    SessionManager manager;
    String TAG = CoolerRepairActivity.class.getSimpleName();
    TextView outlet_number, outlet_name, employee_name, serial_number, type_of_cooler;
    EditText scan_text;
    Gson gson = new Gson();
    Button next, cooler_search_btn, cooler_scan_btn;
    /**
     * The first match's tag number and tag description. They stay "" until a lookup finds a
     * cooler, and Next passes whatever they hold at that moment.
     */
    String serial = "", tag = "";
    ImageView backBtn;
    /**
     * Each search or scan replaces the whole list with the new query result.
     */
    List<TagNumber> cooler_list = new ArrayList<>();

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler_repair);
        manager = new SessionManager(getApplicationContext());
        initializeView();
    }

    /**
     * The whole setup sits in one try block, so a NullPointerException in any step skips the
     * listeners that follow and takes the logout path in the catch.
     */
    void initializeView() {

        try {

            outlet_number = (TextView) findViewById(R.id.outlet_number);
            outlet_number.setText("" + manager.getOutletInfo().getAccount());
            outlet_name = (TextView) findViewById(R.id.outlet_name);
            outlet_name.setText(manager.getOutletInfo().getDescription());
            employee_name = (TextView) findViewById(R.id.employee_name);
            employee_name.setText(manager.getSessionInfo().getName());
            scan_text = (EditText) findViewById(R.id.scan_text);
            next = (Button) findViewById(R.id.next);
            cooler_search_btn = (Button) findViewById(R.id.cooler_search_btn);
            cooler_scan_btn = (Button) findViewById(R.id.cooler_scan_btn);
            scan_complete_view = (LinearLayout) findViewById(R.id.scan_complete_view);
            serial_number = (TextView) findViewById(R.id.serial_number);
            type_of_cooler = (TextView) findViewById(R.id.type_of_cooler);

            backBtn = (ImageView) findViewById(R.id.backBtn);

            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            cooler_search_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // An empty field only shows a toast. Otherwise the text is upper-cased and
                    // written back before the query, so the field shows the exact key searched,
                    // e.g. "ab12" becomes "AB12".
                    if (!scan_text.getText().toString().equals("")) {
                        scan_text.setText(scan_text.getText().toString().toUpperCase());
                        // Queries by the session account and the entered tag; when several rows
                        // match, only index 0 is shown and kept.
                        cooler_list = AbiApplication.db.tagNumberDAO().getAllByAccountAndTag(manager.getAccount(), scan_text.getText().toString());
                        Log.e(TAG, "Cooler Results: " + gson.toJson(cooler_list));
                        if (!cooler_list.isEmpty()) {
                            scan_complete_view.setVisibility(View.VISIBLE);
                            serial = cooler_list.get(0).getTag_number();
                            tag = cooler_list.get(0).getTag_description();
                            serial_number.setText("Serial Number: " + serial);
                            type_of_cooler.setText("Type of Cooler: " + tag);
                        } else {
                            ToastUtil.toast(getApplicationContext(), "Cooler not found, please search again");
                        }
                    } else {
                        ToastUtil.toast(getApplicationContext(), "Please enter tag number to search");
                    }

                }
            });

            cooler_scan_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Builds the SCAN intent itself rather than using the integrator's own start
                    // method. findTargetAppPackage returns null when no installed app handles the
                    // intent, and then the download dialog is shown instead of starting the scan.
                    IntentIntegrator intentIntegrator = new IntentIntegrator(activity);
                    Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                    // Keeps the scan out of the scanner's history and shows its result for 500 ms
                    // before returning.
                    intent.putExtra("SAVE_HISTORY", false);
                    intent.putExtra("RESULT_DISPLAY_DURATION_MS", 500L);

                    String packageForResult = intentIntegrator.findTargetAppPackage(intent);
                    if (packageForResult == null) {
                        intentIntegrator.showDownloadDialog();
                    } else {
                        startActivityForResult(intent, 1);
                    }

                }
            });

            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the stored serial and tag as extras. Finishing here means Back from
                    // the checkout screen does not return to this one.
                    startActivity(new Intent(getApplicationContext(), CoolerRepairCheckoutActivity.class)
                            .putExtra("serial_number", serial)
                            .putExtra("type_of_cooler", tag));
                    finish();
                }
            });

        } catch (NullPointerException e) {
            // Reached when, for example, getOutletInfo() or getSessionInfo() returns null, so the
            // getter chain throws. The outlet session is cleared and login is opened.
            e.printStackTrace();
            Log.d("CoolerRapairActivity", "Crash Nullpointer test");
            manager.exitOutlet();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }
    }

    /**
     * Data is read only when the result is RESULT_OK. A cancelled scan goes to the else branch,
     * which shows a toast and never touches data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.i(TAG, data+" - "+requestCode+" - "+resultCode);
        Log.i("RESULTS", data+" - "+requestCode+" - "+resultCode);

        if (resultCode == RESULT_OK) {

            String contents = data.getStringExtra("SCAN_RESULT");

            Log.i(TAG, "RESULTS 1: \n" + contents);

            // The scanned text is written into the search field so the field and the query use one
            // value. Unlike a manual search, it is neither upper-cased nor checked for empty.
            scan_text.setText(contents);

            // Same lookup and display steps as the search button, using the scanned tag.
            cooler_list = AbiApplication.db.tagNumberDAO().getAllByAccountAndTag(manager.getAccount(), scan_text.getText().toString());
            Log.e(TAG, "Cooler Results: " + gson.toJson(cooler_list));
            if (!cooler_list.isEmpty()) {
                scan_complete_view.setVisibility(View.VISIBLE);
                serial = cooler_list.get(0).getTag_number();
                tag = cooler_list.get(0).getTag_description();
                serial_number.setText("Serial Number: " + serial);
                type_of_cooler.setText("Type of Cooler: " + tag);
            } else {
                ToastUtil.toast(getApplicationContext(), "Cooler not found, please scan again");
            }

        } else {

            ToastUtil.toast(getApplicationContext(), "An error occurred, please scan again");

        }

    }
}
