/*
 * Screen where a user records the coolers found at the current account. Each tag comes from an
 * external ZXing scanner app, or is typed after a manual reason is given. It is paired with a
 * reason code from the spinner and checked against the account's stored tag numbers before it
 * joins the on-screen list. The count field tracks how many listed tags matched, and submitting
 * asks for confirmation while it is zero. Submitting replaces the local equipment header, writes
 * one barcode row per listed tag, posts both to the server in a background task and queues them
 * for sync on failure. Afterwards updateHistory raises the done counts, CoolerVerificationTask
 * refreshes tags, and onFetchFinish opens CrmNewActivity.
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

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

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
import za.co.draratia.app.abidirect.adapters.ThreeColumnsListAdapter;
import za.co.draratia.app.abidirect.beans.db.EquipmentBarcode;
import za.co.draratia.app.abidirect.beans.db.EquipmentMain;
import za.co.draratia.app.abidirect.beans.db.ManualReason;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.interfaces.ThreeColumned;
import za.co.draratia.app.abidirect.tasks.CoolerVerificationTask;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

/**
 * Activity used to verify coolers.
 * Users can use 2 forms of recognition for coolers:
 *      1.) As a registered Tag Number
 *      2.) As a barcode
 */
public class CoolerVerificationAdherenceActivity extends Activity implements
        AdapterView.OnItemClickListener, View.OnClickListener,
        CoolerVerificationTask.OnFetchDataFinishCallback, ZXingScannerView.ResultHandler {

    // Constants
    private static final String REASON_CODE_ULLAGE = "GRAPHICS";

    // Variables and Widgets
    private Spinner mCoolerReasons;
    /**
     * Backs the history list with one text line per verification-history row, built in
     * populteHistory.
     */
    private ArrayAdapter<String> mAdapter;
    ListView mTagList;
    private ListView mHistoryList;
    private ThreeColumnsListAdapter mColumnAdapter;
    /**
     * Reason codes shown in the reasons spinner. Index 0 is always a placeholder row inserted
     * after loading, and this list is rebuilt after every added tag so the spinner returns to that
     * placeholder.
     */
    private List<ReasonCode> mReasons;
    EditText mTagNumber;
    AutoCompleteTextView mProducts;
    Button mAdd, mManual, mScan;
    /**
     * Reason text box inside the manual-reason popup; reassigned each time enterComments inflates
     * a new popup.
     */
    EditText comments;
    /**
     * Manual reasons loaded from the local database for the popup spinner, with a placeholder
     * inserted at index 0.
     */
    private List<ManualReason> manualReasons;
    /**
     * Shown by the submit task while data is sent; onPause is where it gets dismissed.
     */
    private ProgressDialog progressDialog;
    /**
     * Tags added with the + button, held as EquipmentBarcode entries; submitCoolerData and
     * updateHistory read column 1 as the tag, column 2 as the reason text and column 3 as the
     * manual reason.
     */
    private List<ThreeColumned> mBarcodes; //Scanned Tag Numbers
    /**
     * Local id of the equipment header written by submitCoolerData; the submit task uses it to
     * load exactly the barcode rows to send.
     */
    long equipId = 0;
    /**
     * Number of added tags that matched a tag stored for the account, or 1 once any tag is added
     * to an account with no stored tags; checkMatch treats 0 as no adherence.
     */
    int count = 0;
    int countMan;
    /**
     * Return value of checkMatch; only the count above 0 branch sets it to true before checkMatch
     * returns.
     */
    boolean check = false;
    private ZXingScannerView mScannerView;
    /**
     * Built in onCreate from the device's Android ID followed by the creation time in
     * milliseconds; every post and sync-queue entry from this screen instance shares it.
     */
    String requestRef = "";
    /**
     * Incremented on every result delivered to onActivityResult, whether or not the scan
     * succeeded.
     */
    long scannerUsed = 0;
    /**
     * Message toasted after a successful submit. It is set by populteHistory, by a matched tag in
     * saveTags and by the No Adherence confirmation in checkMatch, so the last of these to run
     * wins.
     */
    String submitToastMessage;
    /**
     * Reason given in the manual-scan popup. It is cleared whenever a scan or manual entry starts
     * and copied onto each tag added afterwards; an empty value marks a scanned entry for the
     * adherence flag in saveTags.
     */
    String manualReason = "";
    String TAG = CoolerVerificationAdherenceActivity.class.getSimpleName();

    /**
     * The popup and its builder are kept in fields so the positive-button handlers inside
     * enterComments can dismiss the popup.
     */
    protected AlertDialog mAlert;
    protected AlertDialog.Builder mDialog;

    /**
     * @see Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds every view that the click handlers use, loads the reason codes and fills the
        // history list, so all later handlers depend on this having run.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cooler_verification_adherence);

        // Bind button events, if applicable!
        findViewById(R.id.cooler_btn_next).setOnClickListener(this);
        findViewById(R.id.cooler_btn_back).setOnClickListener(this);

        // Set up values
        mTagNumber = (EditText)findViewById(R.id.cooler_et_scan);

        // History list
        mHistoryList = (ListView) findViewById(R.id.cooler_lst_counts);
        mHistoryList.setEmptyView(findViewById(R.id.cooler_tv_empty_view));

        mTagList = (ListView) findViewById(R.id.cooler_lst_scanned_assets);

        mScan = (Button)findViewById(R.id.cooler_bt_scan);
        mScan.setOnClickListener(this);

        mManual = (Button)findViewById(R.id.cooler_bt_manual);
        mManual.setOnClickListener(this);

        mAdd = (Button)findViewById(R.id.cooler_bt_plus);
        mAdd.setOnClickListener(this);

        // Both lists start empty; mReasons is replaced by the database query below.
        mBarcodes = new ArrayList<>();
        mReasons = new ArrayList<>();

        Date now = new Date();
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // For example, an Android ID of "abc" at time 1000 ms gives the reference "abc1000".
        requestRef = androidId + now.getTime();

        // Filter reasons correctly.
        ReasonCode reasonExample = new ReasonCode();
        reasonExample.setDescription(REASON_CODE_ULLAGE);
        // Only reason codes whose description equals REASON_CODE_ULLAGE are offered; the example
        // object merely carries that description into the query.
        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonExample.getDescription());
        //Add option 0 as please select
        mReasons.add(0, new ReasonCode(0, "", "", "Please select..."));
        mCoolerReasons = (Spinner) findViewById(R.id.cooler_snr_reasons);
        mCoolerReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mReasons));

        // Keep the soft keyboard hidden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // set activity title
        SessionManager mgr = new SessionManager(getActivity());
        // Title shows the account held by the current session.
        setTitle("Cooler Verification: " + mgr.getAccount());
        // Besides filling the list, this sets submitToastMessage and, when the account has no
        // history, Globals.SCAN_ADHERENCE.
        populteHistory();

        // Scanning in onClick goes through an external scanner app by intent; results from this
        // view arrive in handleResult.
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
    }

    /**
     * Has no body, so item clicks have no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * @see Activity#onActivityResult(int, int, Intent)
     */

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the scan intent started with request code 1; the request code is not checked, so
        // any returned result is handled as a scan.
        scannerUsed++;
        Log.i(TAG, data + " - " + requestCode + " - " + resultCode);
        Log.i("RESULTS", data + " - " + requestCode + " - " + resultCode);
        // On success the scanner app returns the decoded text in the SCAN_RESULT extra, which goes
        // into the disabled tag field for the + button to validate; a cancel or failure only
        // toasts, leaving the field empty as the scan button cleared it.
        if(resultCode == RESULT_OK) {
            IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            String result1 = data.getStringExtra("SCAN_RESULT");
            Log.i(TAG, "RESULTS 1: " + "\n" + result1);
            mTagNumber.setText(result1);
        } else {
            Toast.makeText(getApplicationContext(), "An Error occurred, please scan again...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @see View.OnClickListener
     */
    @Override
    public void onClick(View v) {
        // One handler for all five buttons, dispatched on the clicked view's id.
        switch(v.getId()) {
            case R.id.cooler_btn_next: {
                // Submitting needs at least one tag already added with the + button.
                if(mBarcodes.size()==0){
                    DialogHelper.openInformation(
                            getActivity(),
                            "Save Cooler Verification",
                            "Please ensure that you've added the cooler to the list by clicking on the +");
                } else {
                    // checkMatch returns true only when count is above 0; otherwise it shows a
                    // confirmation whose Yes calls submitCoolerData itself, so submission happens
                    // once either way.
                    if(checkMatch()){
                        submitCoolerData();
                    }
                }
                break;
            }
            case R.id.cooler_btn_back: {
                // Back opens CrmNewActivity as a new activity without finishing this one.
                Intent crm = new Intent(getApplicationContext(), CrmNewActivity.class);
                startActivity(crm);
                break;
            }

            case R.id.cooler_bt_scan: {// Start the built-in Barcode Scanner
                //using ZXING library
                //Reset global
                Globals.TAG_NUMBER = "";
                // Starting a scan clears any manual reason so the scanned tag is stored without
                // one, and locks the field so the tag can only come from the scanner result.
                manualReason = "";
                mTagNumber.setText("");
                mTagNumber.setHint("Tag Number");
                mTagNumber.setEnabled(false);

                IntentIntegrator intentIntegrator = new IntentIntegrator(this);
                // Uses the ZXing scan intent action directly; IntentIntegrator only finds an
                // installed app that handles it, or offers a download when none does.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("SAVE_HISTORY", false);
                intent.putExtra("RESULT_DISPLAY_DURATION_MS", 500L); //To stop barcode preview image for 0.5 seconds, we can use it..
                String targetAppPackage = intentIntegrator.findTargetAppPackage(intent);
                if (targetAppPackage == null) {
                    intentIntegrator.showDownloadDialog();
                } else {
                    // Request code 1; the decoded tag comes back in onActivityResult.
                    startActivityForResult(intent, 1);
                }
                break;
            }
            case R.id.cooler_bt_manual: {
                // a popup here that asks you to allow a manual scan, then asks for a reason.
                //Reset barcode
                Globals.TAG_NUMBER = "";
                // The reason stays empty until the popup's Continue accepts non-empty text.
                manualReason = "";

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Scan Options");
                builder.setMessage("There will be NO adherence for this action!!! Proceed with manual scan?");
                builder.setNegativeButton("No", null);
                // Yes clears the tag field and opens the reason popup; the field becomes editable
                // only after a reason is accepted there.
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Reset the text
                        mTagNumber.setText("");

                        //Enter comments
                        enterComments();
                    }
                });
                builder.show();

                break;
            }
            case R.id.cooler_bt_plus:{
                // Adds a tag only when the field has text and a reason is chosen; the field is
                // then disabled, so the next tag has to start with Scan or Manual.
                if (isDataValid(mTagNumber.getText().toString()) && Validation.valueSelected(mCoolerReasons)) {
                    saveTags(); // Add tag to the list
                    mTagNumber.setEnabled(false);
                }
                break;
            }
            default: // DO NOTHING.
                break;
        }
    }

    /**
     * Decides whether submission can go ahead now. With count 0 the dialog is shown and the method
     * returns false at once, because show does not wait for an answer; the Yes handler then sets
     * the no-adherence message and calls submitCoolerData itself. With count above 0 it returns
     * true. Example: two added tags that both missed leave count at 0, so Next shows the No
     * Adherence prompt.
     */
    private boolean checkMatch(){
        check = false;
        //If scanning and there are no lines in history match
        if(count==0){
            Log.e(TAG, "checkMatch() Count: " + count);
            // ask a final question, to check whether the user wants to continue
            AlertDialog.Builder builderNo = new AlertDialog.Builder(this);
            builderNo.setTitle("No Adherence");
            builderNo.setMessage("The scanned coolers do not match any tag for this outlet!!! " +
                    "Do you want to proceed to submit? There will be no adherence for this action!!");
            builderNo.setNegativeButton("No", null);
            builderNo.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    check = true;
                    submitToastMessage = "Data submitted but there will be no adherence";
                    submitCoolerData();
                }
            });
            builderNo.show();
        } else{ // If count is > 0
            Log.e(TAG, "checkMatch() Count: " + count);
            check = true;
        }
        return check;
    }

    /**
     * Shows the manual-scan reason popup. Continue copies the comment box text into manualReason
     * and, only when it is non-empty, makes the tag field editable for typing; otherwise the popup
     * stays open with a toast.
     */
    private void enterComments(){
        //Enter comments
        View view = getLayoutInflater().inflate(R.layout.manual_scan_reasons_popup, null);
        manualReason = "";

        comments = (EditText)view.findViewById(R.id.txtComments);

        // Load manual reasons
        manualReasons = new ArrayList<>();
        // Replaces the empty list with all stored manual reasons, after which index 0 gets a
        // placeholder.
        manualReasons = AbiApplication.db.manualReasonDAO().getAll();

        manualReasons.add(0, new ManualReason(0, "Please select..."));

        final Spinner mManualReasons = (Spinner)view.findViewById(R.id.cooler_snr_manual_reasons);

        mManualReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, manualReasons));
        mManualReasons.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String selectedReason = mManualReasons.getSelectedItem().toString(); //Manual Reasons
                if(Validation.valueSelected(mManualReasons)){
                    // Choosing "Other" clears and enables the box for a typed reason; any other
                    // accepted choice fills the box with that reason's text and locks it, so that
                    // text becomes the manual reason.
                    if(selectedReason.equals("Other")){
                        comments.setEnabled(true);
                        comments.setText("");
                        comments.setHint("Enter Reason");
                    } else {
                        comments.setEnabled(false);
                        comments.setText(selectedReason);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mDialog = new AlertDialog.Builder(this);
        mDialog.setView(view);
        // This listener is replaced in onShow below, so its body does not run when Continue is
        // pressed.
        mDialog.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // when saving, validate comment.
                manualReason = comments.getText().toString();
                if (manualReason.isEmpty()) {
                    Toast.makeText(CoolerVerificationAdherenceActivity.this,
                            "No reason entered", Toast.LENGTH_SHORT).show(); //Do nothing then, just tell
                } else {
                    mTagNumber.setEnabled(true);
                    mTagNumber.setFocusable(true);
                    mTagNumber.setHint("Enter Tag Number");

                    if(submitToastMessage == "Data submitted but there will be no adherence"){
                        submitToastMessage = "Data submitted but there will be no adherence";
                    }
                    mAlert.dismiss();
                }
            }
        });
        mAlert = mDialog.create();
        // The dialog's buttons only exist once it is shown, so the Continue override has to be
        // installed here.
        mAlert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Replace the default handler so the dialog stays open when no reason is entered
                Button b = ((AlertDialog)dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Validation here
                        manualReason = comments.getText().toString();
                        // An empty box keeps the popup open with a toast, so a manual entry cannot
                        // go on without a reason and manualReason stays empty.
                        if (manualReason.isEmpty()) {
                            Toast.makeText(CoolerVerificationAdherenceActivity.this,
                                    "No reason entered", Toast.LENGTH_SHORT).show(); //Do nothing then, just tell
                        } else {
                            // With a reason accepted, the tag field becomes editable so the tag
                            // can be typed in.
                            mTagNumber.setEnabled(true);
                            mTagNumber.setFocusable(true);
                            mTagNumber.setHint("Enter Tag Number");

                            if(submitToastMessage == "Data submitted but there will be no adherence"){
                                submitToastMessage = "Data submitted but there will be no adherence";
                            }
                            mAlert.dismiss();
                        }
                    }
                });
            }
        });
        mAlert.show();
    }

    /**
     * Adds the tag in the field to mBarcodes with the selected reason and the current manual
     * reason, uppercased with the UK locale. If the account has stored tags, a match increments
     * count and sets the normal message, while a miss asks whether to add anyway. An account with
     * no stored tags sets count to 1 and adds without asking. Every add rebuilds the list adapter,
     * clears the field and reloads the reasons spinner back to its placeholder.
     */
    private void saveTags() {
        SessionManager mgr = new SessionManager(getActivity());
        TagNumber tmpExample = new TagNumber();

        //Get all tag numbers assigned on this account
        tmpExample.setAccount(mgr.getAccount());
        // All tags stored locally for the session's account; an empty list selects the last branch
        // below.
        List<TagNumber> tagNumbers = AbiApplication.db.tagNumberDAO().getAllByAccount(mgr.getAccount());
        Log.e(TAG, "Tag Numbers: " + new Gson().toJson(tagNumbers));

        // 1. Determine if a tag number exists for this outlet
        if(tagNumbers.size() > 0){
            TagNumber tagResponse = new TagNumber();
            tagResponse.setTag_number(mTagNumber.getText().toString().toUpperCase(Locale.UK)); // Always uppercase barcodes
            tagResponse.setAccount(mgr.getAccount());

            // Looks up the uppercased tag for this account; for example "ab12" is searched as
            // "AB12".
            List<TagNumber> tagsAssignedAccount = AbiApplication.db.tagNumberDAO().getAllByAccountAndTag(
                    mgr.getAccount(), mTagNumber.getText().toString().toUpperCase(Locale.UK)
            );

            // No stored tag matches, so the user chooses; count is left unchanged either way.
            if(tagsAssignedAccount.size() == 0){
                final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setMessage("The tag number has no match. Do you want to save it anyway?");
                dialog.setTitle("No Adherence");
                // Rescan discards the entry, clears the field and resets the reasons spinner
                // without adding anything.
                dialog.setNegativeButton("Rescan Tag", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mTagNumber.setText("");
                        mTagNumber.setHint("Tag Number");
                        Utils.hideSoftKeyboard(mCoolerReasons);
                        mReasons = new ArrayList<>();
                        ReasonCode reasonExample = new ReasonCode();
                        reasonExample.setDescription(REASON_CODE_ULLAGE);
                        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonExample.getDescription());
                        //Add option 0 as please select
                        mReasons.add(0, new ReasonCode(0, "", "", "Please select..."));
                        mCoolerReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mReasons));
                        dialog.dismiss();
                    }
                });
                // Add Tag lists the unmatched tag, so it is submitted but does not raise count; if
                // every added tag takes this path, count stays 0 and Next asks for no-adherence
                // confirmation.
                dialog.setPositiveButton("Add Tag", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //Add the unmatched tag to the list

                        EquipmentBarcode barCodes = new EquipmentBarcode();
                        barCodes.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
                        barCodes.setGraphic(mCoolerReasons.getSelectedItem().toString());
                        barCodes.setManual_reason(manualReason);
                        mBarcodes.add(barCodes);
                        mColumnAdapter = new ThreeColumnsListAdapter(getActivity(), mBarcodes);
                        mTagList.setAdapter(mColumnAdapter);

                        //reset the value..
                        mTagNumber.setText("");
                        mTagNumber.setHint("Tag Number");
                        Utils.hideSoftKeyboard(mCoolerReasons);
                        mReasons = new ArrayList<>();
                        ReasonCode reasonExample = new ReasonCode();
                        reasonExample.setDescription(REASON_CODE_ULLAGE);
                        mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonExample.getDescription());
                        //Add option 0 as please select
                        mReasons.add(0, new ReasonCode(0, "", "", "Please select..."));
                        mCoolerReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mReasons));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                // A match raises count, which lets checkMatch submit without asking; for example
                // two matching tags give count 2.
                count++; // Increment count if a match is found
                EquipmentBarcode barCodes = new EquipmentBarcode();
                barCodes.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
                barCodes.setGraphic(mCoolerReasons.getSelectedItem().toString());
                barCodes.setManual_reason(manualReason);
                mBarcodes.add(barCodes);
                mColumnAdapter = new ThreeColumnsListAdapter(getActivity(), mBarcodes);
                mTagList.setAdapter(mColumnAdapter);

                //reset the value..
                mTagNumber.setText("");
                mTagNumber.setHint("Tag Number");
                Utils.hideSoftKeyboard(mCoolerReasons);
                mReasons = new ArrayList<>();
                ReasonCode reasonExample = new ReasonCode();
                reasonExample.setDescription(REASON_CODE_ULLAGE);
                mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonExample.getDescription());
                //Add option 0 as please select
                mReasons.add(0, new ReasonCode(0, "", "", "Please select..."));
                mCoolerReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mReasons));

                // Replaces the no-adherence message that populteHistory may have set.
                submitToastMessage = "Cooler Verification done for the day";
                // Only a scanned tag, one with no manual reason, sets the global adherence flag.
                if(manualReason.isEmpty()){
                    Globals.SCAN_ADHERENCE = true;
                }
            }
        } else { // Allow user to scan even if there is no tag assigned to this outlet
            // Set to 1 rather than incremented, so any number of tags on an account with no stored
            // tags gives count 1 and Next submits without the prompt.
            count = 1;
            EquipmentBarcode barCodes = new EquipmentBarcode();
            barCodes.setBarcode(mTagNumber.getText().toString().toUpperCase(Locale.UK));
            barCodes.setGraphic(mCoolerReasons.getSelectedItem().toString());
            barCodes.setManual_reason(manualReason);
            mBarcodes.add(barCodes);
            mColumnAdapter = new ThreeColumnsListAdapter(getActivity(), mBarcodes);
            mTagList.setAdapter(mColumnAdapter);

            mTagNumber.setText("");
            mTagNumber.setHint("Tag Number");
            Utils.hideSoftKeyboard(mCoolerReasons);
            mReasons = new ArrayList<>();
            ReasonCode reasonExample = new ReasonCode();
            reasonExample.setDescription(REASON_CODE_ULLAGE);
            mReasons = AbiApplication.db.reasonCodeDAO().getByDescription(reasonExample.getDescription());
            //Add option 0 as please select
            mReasons.add(0, new ReasonCode(0, "", "", "Please select..."));
            mCoolerReasons.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mReasons));
        }
    }

    /**
     * Checks that the tag number field has text.
     * @param textTagNumber
     *            The tag number text (the field itself is validated).
     */
    private boolean isDataValid(String textTagNumber){
        return Validation.hasText(mTagNumber, "");
    }

    /**
     * @return - The current activity instance
     */
    public Context getActivity(){
        // Used inside the anonymous listeners and the inner task, where "this" would not be the
        // activity.
        return this;
    }

    /**
     * Populate the cooler history/count list
     */
    private void populteHistory() { //Refresh VerificationHistory
        // Each history row becomes "done of total = description"; for example a row with count 3,
        // countDone 1 and description "Upright" shows "1 of 3 = Upright".
        SessionManager mgr = new SessionManager(getActivity());
        VerificationHistory example = new VerificationHistory();
        example.setAccount(mgr.getAccount());
        List<VerificationHistory> history = AbiApplication.db.verificationHistoryDAO().getAllByAccount(example.getAccount());
        ArrayList<String> lst = new ArrayList<>();

        // Any history sets the normal success message; no history shows one explanatory line
        // instead, sets the adherence flag and switches to the no-adherence message.
        if (history.size() > 0) {
            submitToastMessage = "Cooler Verification done for the day";
            for(int i = 0; i < history.size(); i++) {
                long count = history.get(i).getCount();
                long countDone = history.get(i).getCountDone();
                String description = history.get(i).getDescription();
                String entry = countDone + " of " + count + " = " + description;
                lst.add(entry);
            }
        } else {
            String entry = "0 coolers found in this outlet. There will be no adherence for any cooler scanned";
            lst.add(entry);
            Globals.SCAN_ADHERENCE = true;
            submitToastMessage = "Data submitted but there will be no adherence";
        }
        mAdapter = new ArrayAdapter<>(getActivity(), R.layout.one_columns_list_item, lst);
        mHistoryList.setAdapter(mAdapter);
        // The toast counts history rows, so it reads "0 record(s) found" even while the list shows
        // the explanatory line.
        Toast.makeText(getActivity(), history.size() + " record(s) found", Toast.LENGTH_LONG).show();
    }

    /**
     * @see Activity#onOptionsItemSelected(MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action; other items get the default handling.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Barcode Scanner
    @Override
    public void handleResult(com.google.zxing.Result result) {
        // Only logs the decoded text and format; tags reach the field through onActivityResult.
        Log.v(TAG, result.getText()); // Prints scan results
        Log.v(TAG, result.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)
    }

    /**
     * @see Activity#onPause()
     */
    @Override
    protected void onPause() {
        // Closes the submit task's progress dialog when the screen leaves the foreground, such as
        // when onFetchFinish starts CrmNewActivity; any dismissal error is ignored so
        // super.onPause still runs.
        if(progressDialog !=  null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch(Exception e) {
                // Do nothing...
            }
        }

        super.onPause();
    }

    /**
     * Stores the submission locally, then hands the header to the submit task. Only one header is
     * kept, since all earlier header rows are deleted before the new one is inserted. Each listed
     * tag becomes a barcode row linked to the new id, with its reason text mapped back to a reason
     * code.
     */
    private void submitCoolerData(){
        //Execute Equipment Task
        SessionManager manager = new SessionManager(getActivity());
        AbiApplication.db.equipmentMainDAO().deleteAll();
        EquipmentMain equipment = new EquipmentMain();
        equipment.setAccount(manager.getAccount());
        // Globals.COMMENT is used as it stands; nothing on this screen sets it.
        equipment.setComments(Globals.COMMENT);
        Date today = new Date();
        String dateTime = Utils.toDateTime(today);
        equipment.setDate(dateTime);
        equipment.setEmployee_nr(manager.getSessionInfo().getEmployeeNumber());
        // Save equipment main to the table.
        equipId = AbiApplication.db.equipmentMainDAO().addEquipmentMain(equipment);

        // Save equipment barcodes to the table.
        if( equipId > 0) {
            // Barcode rows are written only when the header insert returned a positive id; the
            // task later loads exactly the rows linked to that id.
            for(ThreeColumned view : mBarcodes) {
                EquipmentBarcode barcode = new EquipmentBarcode();
                barcode.setBarcode(view.getColumn1().toString());
                barcode.setEquipment_id(equipId); // Link back to equipment main.
                barcode.setManual_reason(view.getColumn3().toString());

                // Get actual Reason code to save to barcode...
                ReasonCode exampleReason = new ReasonCode();
                exampleReason.setReason_text(view.getColumn2().toString());
                // Column 2 holds the spinner text of the chosen reason, so the reason code to
                // store is found by matching that text.
                ReasonCode reason = AbiApplication.db.reasonCodeDAO().getByReasonText(exampleReason.getReason_text());
                barcode.setGraphic(reason.getReason_code());

                AbiApplication.db.equipmentBarcodeDAO().addEquipmentBarcode(barcode);
            }
        }

        // The task posts in the background and then calls updateHistory on the main thread.
        new SubmitCoolerVerificationTask().execute(equipment);
    }

    @Override
    public void onFetchFinish(String result) {
        // Called back by the CoolerVerificationTask started in updateHistory. An empty result
        // means success; anything else is shown, with a generic text for null. Either way the
        // screen then opens CrmNewActivity.
        if (result != null && result.isEmpty()) {
            Toast.makeText(CoolerVerificationAdherenceActivity.this, "Cooler tags updated successfully.",
                    Toast.LENGTH_SHORT).show();
        } else {
            DialogHelper.openInformation(this,
                    "Error refreshing.",
                    result == null ? "Oops. Something went wrong." : result);
        }
        Intent main = new Intent(getApplication(), CrmNewActivity.class);
        startActivity(main);
    }

    private void updateHistory()
    { //Refresh VerificationHistory
        // For each listed tag, finds the stored tag for this account and, through its description,
        // the matching history row, then raises that row's done count by one while it is below the
        // total. Example: a row at 1 of 3 becomes 2 of 3, while a row at 3 of 3 is left alone.
        // Tags with no stored match change nothing. History is re-read on every pass, so two tags
        // sharing a description raise the same row twice.
        SessionManager mgr = new SessionManager(getActivity());
        //when updating, determine the one and only element in this list and update.
        for(ThreeColumned view : mBarcodes){
            TagNumber filter = new TagNumber();
            filter.setAccount(mgr.getAccount());
            filter.setTag_number(view.getColumn1().toString());
            List<TagNumber> tagDescription = AbiApplication.db.tagNumberDAO().getAllByAccountAndTag(mgr.getAccount(), filter.getTag_number());
            if(tagDescription != null && !tagDescription.isEmpty())
            {
                VerificationHistory verificationHistory = new VerificationHistory();
                verificationHistory.setAccount(mgr.getAccount());
                verificationHistory.setDescription(tagDescription.get(0).getTag_description());

                List<VerificationHistory> historyAccountCount =
                        AbiApplication.db.verificationHistoryDAO().getAllByAccount(verificationHistory.getAccount());
                VerificationHistory history = null;
                for (VerificationHistory h : historyAccountCount) {
                    if (h.getDescription() != null && h.getDescription().equals(verificationHistory.getDescription())) {
                        history = h;
                        break;
                    }
                }

                if(history != null) {
                    // This check caps countDone at count.
                    if(history.getCountDone() < history.getCount()) {
                        // this will run if count done is lower than the count and a match is found..
                        long newCount = history.getCountDone() + 1; // increase by 1

                        // A new object with the existing row's id, total and description plus the
                        // raised done count is saved through addVerificationHistory.
                        VerificationHistory update = new VerificationHistory();
                        update.setAccount(mgr.getAccount());
                        update.setCount(history.getCount());
                        update.setCountDone(newCount);
                        update.setDescription(history.getDescription());
                        update.setId(history.getId());

                        long updated = AbiApplication.db.verificationHistoryDAO().addVerificationHistory(update);
                        Log.i("Cooler Count Update", String.format("Count updated %d: %s", updated, update.toString()));
                    }
                }
            }
        }
        Toast.makeText(this, "Cooler counts updated successfully.",
                Toast.LENGTH_SHORT).show();
        // Starts the tag refresh task; its result arrives in onFetchFinish.
        new CoolerVerificationTask(getActivity(), this).execute();
    }

    /**
     * Task to submit the cooler verification data asynchronously.
     */
    private class SubmitCoolerVerificationTask extends AsyncTask<EquipmentMain, String, String> {

        /**
         * Runs off the main thread. Marks the module complete for the account, then builds a
         * request with the employee number and a details object holding the header and every
         * barcode row linked to equipId, and posts it. An empty return means success; any other
         * text is an error.
         */
        @Override
        protected String doInBackground(EquipmentMain... params) {
            EquipmentMain equipMain = params[0];
            Map<String, Object> args = new HashMap<>();

            SessionManager manager = new SessionManager(getActivity());
            Session session = manager.getSessionInfo();

            Utils.saveCompleteModule(
                    manager.getAccount(),
                    getResources().getString(R.string.coolerVerify),
                    getActivity()
            );

            // Save employee
            args.put("employee_nr", session.getEmployeeNumber());

            EquipmentBarcode exampleObj = new EquipmentBarcode();
            exampleObj.setEquipment_id(equipId);

            // Rows are read back from the database by equipId rather than taken from mBarcodes, so
            // the reason codes resolved in submitCoolerData are what gets sent.
            List<EquipmentBarcode> items =
                    AbiApplication.db.equipmentBarcodeDAO().getAllByEquipment(equipId);

            JSONObject details = new JSONObject();
            String type = "saveCoolerVerification";

            String output = "";
            try {
                details.put("equipment_main", equipMain.toJson());

                JSONArray equipBarcodes = new JSONArray();
                for(EquipmentBarcode i : items) {
                    equipBarcodes.put(i.toJson());
                }

                details.put("equipment_barcodes", equipBarcodes);
                args.put("details", details);

                // Posts under the request type with this screen's requestRef; getError yields the
                // error text from the reply, and an empty string counts as success below.
                String jsonData = HttpHelper.postJson(type, args, getActivity(), requestRef);
                output = HttpHelper.getError(new JSONObject(jsonData));
            } catch (JSONException e1) {
                e1.printStackTrace();
                output = e1.getMessage();
            }

            // Any error queues the same args for later sync under the same type and requestRef;
            // when no network is connected, the message shown becomes "No network connection."
            // instead of the raw error.
            if(!output.isEmpty()) {
                Utils.saveToSync(args, type, getActivity(), requestRef);

                // Check if the error was to do with no connection...if so return a user-friendly message.
                ConnectivityManager connectionMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();
                if(networkInfo == null || !networkInfo.isConnected()) {
                    output = "No network connection.";
                }
            }

            return output;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Success marks cooler verification complete for the session, toasts
            // submitToastMessage and updates history; an error, already queued for sync, is shown
            // in a dialog, and history is still updated after Continue.
            if(result.isEmpty()) {

                SessionManager manager = new SessionManager(CoolerVerificationAdherenceActivity.this);
                manager.setCoolerVerificationComplete();

                Toast.makeText(CoolerVerificationAdherenceActivity.this.getApplication(),
                        submitToastMessage,
                        Toast.LENGTH_LONG).show();

                updateHistory();
            } else {
                final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setMessage(result + " Data added to sync queue.");
                dialog.setTitle("Submitted.");
                dialog.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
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
            // Not cancelable, so back cannot close it while sending; onPause dismisses it.
            progressDialog = new ProgressDialog(CoolerVerificationAdherenceActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Cooler Verification");
            progressDialog.setMessage("Sending data. Please wait...");
            progressDialog.show();
        }
    }
}
