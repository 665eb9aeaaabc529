/*
 * Screen for verifying an outlet's coolers: the user scans or types tag numbers, pairs each with a
 * graphics reason from a spinner, and submits the list. Tags collect in mBarcodes and show in a
 * two-column list. Next writes an EquipmentMain row plus one EquipmentBarcode per tag to the local
 * database, then SubmitCoolerVerificationTask posts them as JSON and queues the request for sync
 * when the server reports an error. Either outcome runs updateHistory, which raises the
 * per-description done counts and then starts CoolerVerificationTask, whose callback onFetchFinish
 * opens CrmNewActivity. The equipment id and request reference live in fields so the background
 * task can read them.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.TwoColumnsListAdapter;
import za.co.draratia.app.abidirect.beans.db.EquipmentBarcode;
import za.co.draratia.app.abidirect.beans.db.EquipmentBarcodeNormal;
import za.co.draratia.app.abidirect.beans.db.EquipmentMain;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.interfaces.TwoColumned;
import za.co.draratia.app.abidirect.tasks.CoolerVerificationTask;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class CoolerVerificationNormalActivity extends Activity
        implements AdapterView.OnItemClickListener, View.OnClickListener, CoolerVerificationTask.OnFetchDataFinishCallback, ZXingScannerView.ResultHandler {
    /**
     * Description used to choose which reason codes fill the spinner; the same query runs again
     * after every add or rescan, which resets the spinner.
     */
    private static final String REASON_CODE_ULLAGE = "GRAPHICS";
    private ArrayAdapter<String> mAdapter;
    AutoCompleteTextView mProducts;
    EditText mTagNumber;
    ListView mTagList;
    Button mAdd;
    Button mScan;
    private ListView mHistoryList;
    private ProgressDialog progressDialog;
    private ZXingScannerView mScannerView;
    /**
     * Tags added on this screen, each with the tag in column 1 and the chosen reason's display
     * text in column 2; the list view, submitCoolerData and updateHistory all read it, and Next
     * refuses to submit while it is empty.
     */
    private List<TwoColumned> mBarcodes;

    private Spinner mCoolerReasons;
    /**
     * Index 0 always holds the "Please select..." placeholder, so real reasons start at index 1.
     */
    private List<ReasonCode> mReasons;
    private TwoColumnsListAdapter mColumnAdapter;
    /**
     * Id returned by the EquipmentMain insert, set in submitCoolerData before the task starts; the
     * task's background step reads the saved barcodes back by this id. It stays 0 until the first
     * submit.
     */
    long equipId = 0;
    int count = 0;
    boolean check = false;

    /**
     * Built once per activity instance and sent both with the post and with any queued sync copy,
     * so both carry the same reference.
     */
    String requestRef = "";
    /**
     * Counts every activity result, failed ones included, and is sent as scanner_used; e.g. two
     * good scans and one cancelled scan give 3.
     */
    long scannerUsed = 0;

    String TAG = CoolerVerificationNormalActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler_verification);
        findViewById(R.id.cooler_btn_next).setOnClickListener(this);
        findViewById(R.id.cooler_btn_back).setOnClickListener(this);

        mTagNumber = (EditText) findViewById(R.id.cooler_et_scan);
        mHistoryList = (ListView) findViewById(R.id.cooler_lst_counts);
        mHistoryList.setEmptyView(findViewById(R.id.cooler_tv_empty_view));
        mTagList = (ListView) findViewById(R.id.cooler_lst_scanned_assets);
        mScan = (Button) findViewById(R.id.cooler_bt_scan);
        mScan.setOnClickListener(this);

        mAdd = (Button) findViewById(R.id.cooler_bt_plus);
        mAdd.setOnClickListener(this);
        mBarcodes = new ArrayList<>();
        mReasons = new ArrayList<>();

        Date dt = new Date();
        // Device ANDROID_ID followed by the current time in milliseconds forms the request
        // reference.
        String key = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        requestRef = key + dt.getTime();

        // Load the graphics reason codes
        ReasonCode exampleReason = new ReasonCode();
        exampleReason.setDescription(REASON_CODE_ULLAGE);
        // The query result replaces the empty list created above; the placeholder is then inserted
        // at index 0 so the spinner opens on it rather than on a real reason.
        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(REASON_CODE_ULLAGE);
        mReasons.add(0, new ReasonCode(0, "", "", "Please select..."));
        mCoolerReasons = (Spinner) findViewById(R.id.cooler_snr_reasons);
        ArrayAdapter<ReasonCode> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                mReasons);
        mCoolerReasons.setAdapter(dataAdapter);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        SessionManager mgr = new SessionManager(getActivity());
        setTitle("Cooler Verification: " + mgr.getAccount());
        // Fills the counts list from the local history table before any tag is added.
        populteHistory();
        //also initiate the barcode scanner
        mScannerView = new ZXingScannerView(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Incremented before the result code is checked, so cancelled or failed scans are counted
        // too.
        scannerUsed++;
        Log.i(TAG, "" + requestCode + ", " + resultCode + ", "
                + (data != null && data.getExtras() != null ? data.getExtras().get("result") : null)
                + "\n Scanner Used: " + scannerUsed);
        // On success the scanned text from the "result" extra only fills the tag field; it reaches
        // the list once the + button validates and adds it.
        if (resultCode == RESULT_OK) {
            String result = data.getExtras().get("result").toString();
            Log.i(TAG, "RESULTS 1: \n" + result);
            mTagNumber.setText(result);
        } else {
            Toast.makeText(getApplicationContext(), "An Error occurred, please scan again...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cooler_bt_plus:
                // save the details to list on way to submit
                if (!isDataValid(mTagNumber.getText().toString())) {

                } else {
                    if (!Validation.valueSelected(mCoolerReasons)) {

                    } else {
                        saveTags();
                    }

                }
                break;
            case R.id.cooler_bt_scan:

                // Globals.TAG_NUMBER is cleared before scanning; the scanned value itself comes
                // back through onActivityResult under request code 1.
                Globals.TAG_NUMBER = "";
                // make a call to the the scanning activity
                startActivityForResult(new Intent(getApplicationContext(), ScanActivity.class), 1);
                break;
            case R.id.cooler_btn_back:
                Intent crm = new Intent(getApplicationContext(), CrmNewActivity.class);
                startActivity(crm);
                break;
            case R.id.cooler_btn_next:

                // Submitting needs at least one tag in the list; text still sitting in the field
                // is not counted.
                if (mBarcodes.size() == 0) {
                    DialogHelper.openInformation(getActivity(), "Save Cooler Verification",
                            "Please ensure that you've added the cooler to the list by clicking on the +");
                } else {
                    submitCoolerData();
                }
                break;
        }
    }


    /**
     * Adds the current tag and reason to mBarcodes, asking first when the account has known tags
     * and this one is not among them. The tag is upper-cased with the UK locale before both the
     * lookup and the add, so "ab12" is checked and stored as "AB12". Each add redraws the list
     * with a new adapter, clears the field and reloads the spinner so it returns to the
     * placeholder.
     */
    private void saveTags() {
        SessionManager mgr = new SessionManager(getActivity());
        TagNumber tagExample = new TagNumber();
        tagExample.setAccount(mgr.getAccount());

        // Check if the account has any tags
        if (AbiApplication.db.tagNumberDAO().getAllByAccount(mgr.getAccount()).size() > 0) {
            TagNumber exampleTag = new TagNumber();
            exampleTag.setTag_number(mTagNumber.getText().toString().toUpperCase(Locale.UK));
            // A tag the account does not know leads to a confirmation dialog instead of being
            // rejected.
            if (AbiApplication.db.tagNumberDAO().getAllByAccountAndTag(mgr.getAccount(), exampleTag.getTag_number()).size() == 0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setMessage("The tag number has no match. Do you want to save it anyway?");
                dialog.setTitle("Incorrect Tag Number");

                // Rescan discards the typed tag and resets the spinner; mBarcodes is left
                // unchanged.
                dialog.setNegativeButton("Rescan Tag", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTagNumber.setText("");
                        Utils.hideSoftKeyboard(mCoolerReasons);
                        mReasons = new ArrayList<>();
                        ReasonCode exampleReason = new ReasonCode();
                        exampleReason.setDescription(REASON_CODE_ULLAGE);
                        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(REASON_CODE_ULLAGE);
                        mReasons.add(0, new ReasonCode(0, "", "", "Please select..."));
                        ArrayAdapter<ReasonCode> dataAdapterRe = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_spinner_item,
                                mReasons);
                        mCoolerReasons.setAdapter(dataAdapterRe);
                        dialog.dismiss();
                    }
                });

                // Add Tag keeps the unmatched tag and lists it the same way as a matched one.
                dialog.setPositiveButton("Add Tag", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EquipmentBarcodeNormal barCodes = new EquipmentBarcodeNormal();
                        barCodes.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
                        // The column holds the selected ReasonCode's toString text;
                        // submitCoolerData later looks that text up with getByReasonText, so it is
                        // the only link from a listed row back to its reason code.
                        barCodes.setGraphic(mCoolerReasons.getSelectedItem().toString());

                        mBarcodes.add(barCodes);
                        mColumnAdapter = new TwoColumnsListAdapter(getActivity(), mBarcodes);
                        mTagList.setAdapter(mColumnAdapter);
                        mTagNumber.setText("");
                        Utils.hideSoftKeyboard(mCoolerReasons);
                        mReasons = new ArrayList<>();
                        ReasonCode exampleReason = new ReasonCode();
                        exampleReason.setDescription(REASON_CODE_ULLAGE);
                        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(REASON_CODE_ULLAGE);
                        mReasons.add(0, new ReasonCode(0, "", "", "Please select..."));
                        ArrayAdapter<ReasonCode> dataAdapterRe = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_spinner_item,
                                mReasons);
                        mCoolerReasons.setAdapter(dataAdapterRe);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                count = count + 1;
                EquipmentBarcodeNormal barCodes = new EquipmentBarcodeNormal();
                barCodes.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
                barCodes.setGraphic(mCoolerReasons.getSelectedItem().toString());
                mBarcodes.add(barCodes);
                mColumnAdapter = new TwoColumnsListAdapter(getActivity(), mBarcodes);
                mTagList.setAdapter(mColumnAdapter);
                mTagNumber.setText("");
                Utils.hideSoftKeyboard(mCoolerReasons);
                mReasons = new ArrayList<>();
                ReasonCode exampleReason = new ReasonCode();
                exampleReason.setDescription(REASON_CODE_ULLAGE);
                mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(REASON_CODE_ULLAGE);
                mReasons.add(0, new ReasonCode(0, "", "", "Please select..."));
                ArrayAdapter<ReasonCode> dataAdapterRe = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_item,
                        mReasons);
                mCoolerReasons.setAdapter(dataAdapterRe);
            }
        } else {
            count = 1;
            EquipmentBarcodeNormal barCodes = new EquipmentBarcodeNormal();
            barCodes.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
            barCodes.setGraphic(mCoolerReasons.getSelectedItem().toString());
            mBarcodes.add(barCodes);
            mColumnAdapter = new TwoColumnsListAdapter(getActivity(), mBarcodes);
            mTagList.setAdapter(mColumnAdapter);
            mTagNumber.setText("");
            Utils.hideSoftKeyboard(mCoolerReasons);
            mReasons = new ArrayList<>();
            ReasonCode exampleReason = new ReasonCode();
            exampleReason.setDescription(REASON_CODE_ULLAGE);
            mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(REASON_CODE_ULLAGE);
            mReasons.add(0, new ReasonCode(0, "", "", "Please select..."));
            ArrayAdapter<ReasonCode> dataAdapterRe = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item,
                    mReasons);
            mCoolerReasons.setAdapter(dataAdapterRe);
        }

    }


    /**
     * Checks the text field itself through Validation.hasText, not the string passed in.
     */
    private boolean isDataValid(String tagNumber) {
        return Validation.hasText(mTagNumber, "");
    }


    /**
     * Returns the activity itself so inner listeners and the background task can pass it wherever
     * a Context is needed.
     */
    public Context getActivity() {
        return this;
    }

    /**
     * Shows one line per history row of the current account as done of total = description; e.g.
     * countDone 2, count 3 and description Single door give "2 of 3 = Single door". With no rows a
     * single message line is shown, while the toast still reports 0 records.
     */
    private void populteHistory() {
        SessionManager mgr = new SessionManager(getActivity());
        VerificationHistory veriExample = new VerificationHistory();
        veriExample.setAccount(mgr.getAccount());
        List<VerificationHistory> history = AbiApplication.db.verificationHistoryDAO().getAllByAccount(mgr.getAccount());
        ArrayList<String> lst = new ArrayList<String>();
        String entry;
        if (history.size() > 0) {
            for (int i = 0; i < history.size(); i++) {
                long count = history.get(i).getCount();
                long countDone = history.get(i).getCountDone();
                String description = history.get(i).getDescription();
                entry = countDone + " of " + count + " = " + description;
                lst.add(entry);
            }
        } else {
            entry = "0 coolers found in this outlet.";
            lst.add(entry);
        }
        mAdapter = new ArrayAdapter<String>(getActivity(), R.layout.one_columns_list_item, lst);
        mHistoryList.setAdapter(mAdapter);
        Toast.makeText(getActivity(), history.size() + " record(s) found", Toast.LENGTH_LONG).show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action; other items go to the default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleResult(Result result) {
        // Only logs the decoded text and format; tags reach the field through ScanActivity and
        // onActivityResult.
        Log.v(TAG, result.getText());
        Log.v(TAG, result.getBarcodeFormat().toString());

    }

    @Override
    protected void onPause() {
        // Dismisses a showing progress dialog before the activity pauses; any exception thrown by
        // the dismiss is swallowed.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        }
        super.onPause();
    }


    /**
     * Writes the listed tags to the local tables, then hands the main record to
     * SubmitCoolerVerificationTask. Every EquipmentMain row is deleted first, not only this
     * account's, so afterwards the table holds just the new record.
     */
    private void submitCoolerData() {
        SessionManager manager = new SessionManager(getActivity());

        // Delete any existing records
        AbiApplication.db.equipmentMainDAO().deleteAll();

        // Add this current data
        EquipmentMain equipment = new EquipmentMain();
        equipment.setAccount(manager.getAccount());
        equipment.setComments(Globals.COMMENT);
        Date today = new Date();
        String dateTime = Utils.toDateTime(today);
        equipment.setDate(dateTime);
        equipment.setEmployee_nr(manager.getSessionInfo().getEmployeeNumber());

        // Add to db & get equipment id
        equipId = AbiApplication.db.equipmentMainDAO().addEquipmentMain(equipment);

        // Barcodes are saved only when the insert returned a positive id; the task below is
        // started either way and reads barcodes by equipId.
        if(equipId > 0) {
            for (TwoColumned view : mBarcodes) {
                EquipmentBarcode barcode = new EquipmentBarcode();
                barcode.setBarcode(view.getColumn1().toString());
                barcode.setEquipment_id(equipId);
                // The manual reason is always empty here; the reason travels as the graphic code
                // instead.
                barcode.setManual_reason("");

                // Look up the reason code by its text
                ReasonCode exampleReason = new ReasonCode();
                exampleReason.setReason_text(view.getColumn2().toString());
                // The column 2 text is turned back into a reason code, so each barcode is stored
                // with the code of the reason chosen in the spinner, not its display text.
                ReasonCode reason = AbiApplication.db.reasonCodeDAO().getByReasonText(exampleReason.getReason_text());
                barcode.setGraphic(reason.getReason_code());

                AbiApplication.db.equipmentBarcodeDAO().addEquipmentBarcode(barcode);
            }
        }

        // equipId must already be set here, because the background step reads the barcodes back by
        // it rather than from mBarcodes.
        new SubmitCoolerVerificationTask().execute(equipment);
    }


    @Override
    public void onBackPressed() {
        // Finishes this screen through the default handling, then opens CrmNewActivity, the same
        // screen the Back button opens.
        super.onBackPressed();
        Intent main = new Intent(getApplication(), CrmNewActivity.class);
        startActivity(main);
    }

    @Override
    public void onFetchFinish(String status) {
        // Runs when the CoolerVerificationTask started by updateHistory ends. An empty status
        // means success; null or any text is shown as an error, with a default message for null.
        // Either way the flow ends by opening CrmNewActivity.
        if (status == null || !status.isEmpty()) {
            DialogHelper.openInformation(this, "Error refreshing.", status == null ? "Oops. Something went wrong." : status);
        } else {
            Toast.makeText(this, "Cooler tags updated successfully.", Toast.LENGTH_SHORT).show();
        }
        Intent main = new Intent(getApplication(), CrmNewActivity.class);
        startActivity(main);
    }


    /**
     * For every listed tag that exists in the tag table, adds one to countDone of the account's
     * history row whose description matches the tag's. The count is capped at that row's total;
     * e.g. total 3, done 2 goes to 3, and later tags leave it at 3.
     */
    private void updateHistory() {
        SessionManager mgr = new SessionManager(getActivity());
        // Each tag is resolved by tag number alone through getTagNumber; the account set on
        // tagExample is not part of that lookup.
        for (TwoColumned view : mBarcodes) {
            // Get the cooler name description for this tag
            TagNumber tagExample = new TagNumber();
            tagExample.setAccount(mgr.getAccount());
            tagExample.setTag_number(view.getColumn1().toString());
            TagNumber tagDescription = new TagNumber();
            tagDescription = AbiApplication.db.tagNumberDAO().getTagNumber(tagExample.getTag_number());

            if (tagDescription != null) {

                VerificationHistory veriExample = new VerificationHistory();
                veriExample.setAccount(mgr.getAccount());
                veriExample.setDescription(tagDescription.getTag_description());
                // The account's history row with the same description as the tag; none leaves it
                // null.
                VerificationHistory history = null;
                // The account's history rows are queried again for every tag rather than once
                // before the loop.
                for (VerificationHistory row : AbiApplication.db.verificationHistoryDAO().getAllByAccount(mgr.getAccount())) {
                    if (tagDescription.getTag_description() != null && tagDescription.getTag_description().equals(row.getDescription())) {
                        history = row;
                        break;
                    }
                }

                if (history != null) {
                    if (history.getCountDone() < history.getCount()) {
                        // Update the count done ADD ONE
                        long newCount = history.getCountDone() + 1;
                        // A fresh object carries the matched row's id, total and description with
                        // the new done count and is written with addVerificationHistory, whose
                        // return value is only logged.
                        VerificationHistory updateCount = new VerificationHistory();
                        updateCount.setAccount(mgr.getAccount());
                        updateCount.setCount(history.getCount());
                        updateCount.setCountDone(newCount);
                        updateCount.setDescription(history.getDescription());
                        updateCount.setId(history.getId());
                        long updated = AbiApplication.db.verificationHistoryDAO().addVerificationHistory(updateCount);

                        Log.i("Cooler Count Update", String.format("Count updated %d: %s", updated, updateCount.toString()));
                    }
                }
            }
        }
        Toast.makeText(this, "Cooler counts updated successfully.", Toast.LENGTH_SHORT).show();
        // The refresh task gets this activity as its callback, so onFetchFinish runs when it ends.
        new CoolerVerificationTask(getActivity(), this).execute();

    }

    // Submits the cooler verification and queues it for sync when it fails
    private class SubmitCoolerVerificationTask extends AsyncTask<EquipmentMain, String, String> {     // Input | Progress result | Final result
        /**
         * Builds the request as employee_nr plus details, where details holds scanner_used, the
         * equipment_main JSON and an array with one JSON entry per barcode saved under equipId. An
         * empty error text from HttpHelper.getError counts as success; any other text, or a JSON
         * exception message, leads to a sync copy of the same args, type and requestRef.
         */
        @Override
        protected String doInBackground(EquipmentMain... params) {

            EquipmentMain equipMain = params[0];
            Map<String, Object> args = new HashMap<>();

            SessionManager manager = new SessionManager(getActivity());
            Session session = manager.getSessionInfo();

            // Set this view of the module to completed in the db
            Utils.saveCompleteModule(manager.getAccount(), getResources().getString(R.string.coolerVerify), getActivity());

            args.put("employee_nr", session.getEmployeeNumber());

            EquipmentBarcode exampleObj = new EquipmentBarcode();
            exampleObj.setEquipment_id(equipId);

            List<EquipmentBarcode> items = AbiApplication.db.equipmentBarcodeDAO().getAllByEquipment(equipId);

            JSONObject details = new JSONObject();
            String type = "saveCoolerVerification";
            String output;

            try {
                details.put("scanner_used", scannerUsed);
                details.put("equipment_main", equipMain.toJson());
                JSONArray equipBarcodes = new JSONArray();
                for (EquipmentBarcode i : items) {
                    equipBarcodes.put(i.toJson());
                }

                details.put("equipment_barcodes", equipBarcodes);

                args.put("details", details);

                // The response must parse as a JSON object; a body that is not valid JSON lands in
                // the catch below, with the exception message as the result.
                String jsonData = HttpHelper.postJson(type, args, getActivity(), requestRef);
                JSONObject dataJsonObj = new JSONObject(jsonData);
                output = HttpHelper.getError(dataJsonObj);

            } catch (JSONException e1) {
                e1.printStackTrace();
                output = e1.getMessage();
            }

            // Save for sync later
            if (!output.isEmpty()) {
                Utils.saveToSync(args, type, getActivity(), requestRef);

                ConnectivityManager connectionMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {

                    output = "No network connection.";

                }
            }

            return output;
        }

        /**
         * Runs on the UI thread. On an empty result the session is flagged complete and the counts
         * update at once; otherwise the user sees the error with a note that the data was queued,
         * and the counts update only after tapping Continue. Both paths reach updateHistory and
         * then onFetchFinish.
         */
        @Override
        protected void onPostExecute(String result) {

            // we want to do the exit from here if successful
            super.onPostExecute(result);

            if (result.isEmpty()) {
                SessionManager manager = new SessionManager(CoolerVerificationNormalActivity.this);
                manager.setCoolerVerificationComplete();

                Toast.makeText(getApplication(), "Cooler Verification data submitted successfully", Toast.LENGTH_LONG).show();
                updateHistory();
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setMessage(result + " Data added to sync queue.");
                dialog.setTitle("Submitted.");

                dialog.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        updateHistory();
                    }
                });
                dialog.show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a non-cancelable progress dialog before the background step; it is kept in the
            // activity field so onPause can dismiss it.
            progressDialog = new ProgressDialog(CoolerVerificationNormalActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Cooler Verification");
            progressDialog.setMessage("Sending data. Please wait...");
            progressDialog.show();
        }
    }


}
