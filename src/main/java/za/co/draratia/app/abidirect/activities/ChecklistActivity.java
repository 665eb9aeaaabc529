/*
 * Builds a checklist form at run time from the local database, gathers the answers as ResultItem
 * rows, stores them under a new Result and posts them to the server in the background. onCreate
 * calls processChecklists, which adds a titled group for each checklist item and lets
 * processChecklistItem create one widget per option. Widgets are registered in mQuestions (one
 * radio group, checkbox group or spinner per item) and mOptionQuestions (one text, date, time or
 * label widget per option). The next button runs validateChecklist, which refills mResults from
 * those maps while keeping the rows that checkbox listeners added, then saves everything and
 * starts SubmitChecklistTask. Whatever the server answers, nextPage marks the checklist done for
 * the account and opens CrmNewActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.WidgetMeta;
import za.co.draratia.app.abidirect.beans.db.Checklist;
import za.co.draratia.app.abidirect.beans.db.ChecklistItem;
import za.co.draratia.app.abidirect.beans.db.ChecklistOption;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.OutletChecklist;
import za.co.draratia.app.abidirect.beans.db.Result;
import za.co.draratia.app.abidirect.beans.db.ResultItem;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.custom_layout.CheckboxGroup;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;
import za.co.draratia.app.abidirect.views.DateView;
import za.co.draratia.app.abidirect.views.TimeView;

/**
 * Acts as the click handler for the next button and as the RadioGroup listener for every radio
 * group built here; checkboxes get their own anonymous listeners in processChecklistItem.
 */
public class ChecklistActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    public static final String ARG_CHECKLIST_ID = "checklist_id";
    /**
     * Reassigned to a fresh group for each checklist item, so after the form is built it holds
     * only the last item's group; code that must reach one item's group uses the captured local
     * copy instead.
     */
    CheckboxGroup checkboxGroup;
    /// Form data
    /// form progress dialog
    private ProgressDialog dialog;
    /**
     * Copied from Globals.CHECKLIST_ID in processChecklists and stays 0 when no checklist id is
     * set; it is written both to the Result and to the OutletChecklist row.
     */
    private long mChecklistId;
    private LinearLayout mContainer;
    /**
     * Filled from the checklist row when that row exists and copied unchanged onto the submitted
     * Result.
     */
    String INCLUDE_IN_ADHERENCE = "";
    /**
     * Blocks a second submit while one is running; it is reset only when nothing was entered or
     * the Result insert failed, and it stays true once the task has started.
     */
    private boolean mRequestInitiated = false;
    //Should hold elements mapped [database-id: -> view]
    private Map<Long, View> mQuestions = new HashMap<>();
    //Holds the per-option widgets (text, label, date, time, number) mapped [option-id: -> view]
    private Map<Long, View> mOptionQuestions = new HashMap<>();
    private Map<Long, List<CheckBox>> checkboxQuestions = new HashMap<>();
    /**
     * Built once in onCreate and sent with the post and with any queued sync entry, so a retry
     * from the sync queue carries the same reference as the first attempt.
     */
    String requestRef = "";
    private final int EVEN_BACKGROUND = android.R.color.white;
    private final int ODD_BACKGROUND = android.R.color.transparent;
    /**
     * Flipped by createGroupTitle after each group, so consecutive item groups alternate between
     * white and transparent backgrounds.
     */
    private int mCurrentBackground = android.R.color.white;
    /// Form data ends
    /// Form submit view status
    private View mSubmitStatusView;
    /// Outlet information view
    private View mOutletInfoView;
    /**
     * Reset to a new list for each checklist item; select options append their WidgetMeta here in
     * option order so that list positions line up with the spinner entries after its placeholder.
     */
    List<WidgetMeta> metaData;
    /**
     * Shared, mutable WidgetMeta: processChecklistItem replaces it for each option and the
     * checkbox listeners overwrite it with the ticked box's tag, so its value depends on the
     * latest of those events.
     */
    WidgetMeta meta;
    /**
     * Answers collected for submission; checkbox listeners add and remove rows as boxes change,
     * and validateChecklist adds the rows for every other widget type on each submit attempt.
     */
    private List<ResultItem> mResults;
    String TAG = "CheckListActivity";

    /**
     * Creates one vertical section for a checklist item: a bold upper-case title and a one-pixel
     * grey divider on the current background colour, then swaps the colour for the next section.
     * The section is added to parent and returned so processChecklistItem can place the item's
     * widgets inside it.
     */
    private LinearLayout createGroupTitle(String title, ViewGroup parent){
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout container = new LinearLayout(this);
        container.setOrientation( LinearLayout.VERTICAL );
        container.setLayoutParams(params);
        container.setBackgroundColor(getResources().getColor(mCurrentBackground));
        container.setPadding(10, 5, 10, 5);

        TextView description= new TextView(this);
        description.setText(title);
        description.setAllCaps(true);
        Typeface tf =  Typeface.defaultFromStyle(Typeface.BOLD);
        description.setTypeface(tf);
        container.addView(description);

        /// draw a horizontal line [to seperate the items]
        View divider = new View(this);
        divider.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        container.addView(divider, lp);

        /// toggle background colour
        if (mCurrentBackground == EVEN_BACKGROUND)
            mCurrentBackground = ODD_BACKGROUND;
        else
            mCurrentBackground = EVEN_BACKGROUND;

        /// add elements to parent
        parent.addView(container);

        return container;
    }


    private boolean validateChecklist(){
        boolean isValid = true;
        // Answers of an earlier pass are taken again below; only the ticked boxes' answers stay.
        for (int x = mResults.size() - 1; x >= 0; x--) {
            // Walking from the end lets rows be removed without skipping the next index. A row
            // survives only if its item is registered as a CheckboxGroup and its option is not a
            // per-option widget; for example, a text answer from a failed first attempt is dropped
            // here and added again by validateInput, so a second tap does not send it twice.
            if (!(mQuestions.get(mResults.get(x).getChecklistItemId()) instanceof CheckboxGroup)
                    || mOptionQuestions.containsKey(mResults.get(x).getChecklistOptionId()))
                mResults.remove(x);
        }
        // The non-short-circuit &= calls validateInput on every widget even after one has failed,
        // so each missing answer gets its error marker and each valid answer is still added to
        // mResults.
        Iterator it = mQuestions.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<Long, View> pairs = (Map.Entry)it.next();
            Long key = pairs.getKey();
            View v = pairs.getValue();

            isValid &= validateInput(v, key);
            Log.i(TAG, ""+ key);
            Log.i(TAG, "" + isValid);
        }
        // Per-option widgets (text, email, number, date, time, label) are checked after the
        // item-level groups, each adding its own row when it passes.
        for (Map.Entry<Long, View> pair : mOptionQuestions.entrySet()) {
            isValid &= validateInput(pair.getValue(), pair.getKey());
        }
        return isValid;
    }
    /// Event handler
    @Override
    public void onClick(View v) {
        // Only the next button is wired to this listener; other ids fall through unchanged.
        switch(v.getId()){
            case R.id.forms_btn_next: {

                /// prevent multiple requests
                if (mRequestInitiated)
                    return;

                // Validation also fills mResults as a side effect, so it must run before the
                // empty-results check further down.
                if (!validateChecklist()){
                    DialogHelper.openInformation(getActivity(), "Error", "Please answer all the required questions.");
                    return;
                }

                mRequestInitiated = true;
                Utils.hideSoftKeyboard(mContainer);

                /// create data
                SessionManager manager = new SessionManager(this);
                Session session = manager.getSessionInfo();

                // The example object only carries the session account into the query; the first
                // outlet returned for that account supplies channel, district and subtrade, so at
                // least one stored outlet for the account is required.
                Outlet exampleOutlet = new Outlet();
                exampleOutlet.setAccount(manager.getAccount());
                Outlet outlet = AbiApplication.db.outletDAO().getAllByAccount(exampleOutlet.getAccount()).get(0);

                Result result = new Result();
                result.setResultLogId(manager.getLogId());
                result.setChecklistId(mChecklistId);
                result.setAccount(manager.getAccount());
                result.setEmployeeNr(session.getEmployeeNumber());
                // One Date instance feeds both the full timestamp and the date-only value, so the
                // two fields always describe the same moment.
                Date today = new Date();
                String dateTime = Utils.toDateTime(today);
                String date = Utils.toSimpleDate(today);
                result.setResultDate(date);
                result.setChannel(outlet.getSales_sector());
                result.setDistrict(outlet.getSalesOffice());
                result.setSubtrade(outlet.getSubtrade());
                // Comments and contact details come from static Globals values rather than from
                // widgets on this form.
                result.setComments(Globals.COMMENT);
                result.setContact(Globals.FORM_CONTACT_DETAIL);
                result.setIncludeInAdherence(INCLUDE_IN_ADHERENCE);
                result.setDateTime(dateTime);


                // A form whose only questions are optional and unanswered produces no rows; the
                // flag is reset so the user can fill something in and tap again without reopening
                // the screen.
                if (mResults.size() == 0){
                    DialogHelper.openInformation(getActivity(), "Submitting", "No data entered. Please fill in some information");
                    mRequestInitiated = false;
                    return;
                }
                // A positive row id counts as a successful insert; each collected item is then
                // linked to that id before being stored, so the background task can load the items
                // back by result id.
                long resultsId = AbiApplication.db.resultDAO().addResult(result);
                if (resultsId > 0) {
                    /// Save results as well
                    for (ResultItem item : mResults){
                        item.setResultId(resultsId);
                        AbiApplication.db.resultItemDAO().addResultItem(item);
                    }

                    // The id is copied onto the in-memory Result because the task reads
                    // result.getId() both to query the items and in the JSON it sends.
                    result.setId(resultsId);

                    new SubmitChecklistTask().execute(result);
                }else{
                    Toast.makeText(this, "Error saving checklist results.", Toast.LENGTH_SHORT).show();
                    mRequestInitiated = false;
                }
            } break;

        }
    }

    /**
     * Records the checklist as completed for the session account and opens the CRM screen; it runs
     * after every submit, whether the post succeeded or was queued for sync, and leaves this
     * activity on the back stack.
     */
    private void nextPage(){

        SessionManager manager = new SessionManager(getActivity());
        OutletChecklist complete = new OutletChecklist();
        complete.setAccount(manager.getAccount());
        complete.setChecklist_id(mChecklistId);
        AbiApplication.db.outletChecklistDAO().addOutletChecklist(complete);

        Intent crm = new Intent(this.getActivity(), CrmNewActivity.class);
        startActivity(crm);
    }

    /// lifecycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms);

        // The home button is handled in onOptionsItemSelected, which routes it to onBackPressed.
        getActionBar().setHomeButtonEnabled(true);
        /// load UI elements

        findViewById(R.id.forms_btn_next).setOnClickListener(this);

        mContainer = (LinearLayout)findViewById(R.id.forms_container);
        mSubmitStatusView = findViewById(R.id.forms_ll_layout);
        mOutletInfoView = findViewById(R.id.forms_form_container);

        Date now = new Date();
        final String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The reference is the device's Android id followed by the current epoch milliseconds, for
        // example id "abc" at 12345 ms gives "abc12345".
        requestRef = android_id + now.getTime();


        /// initialise UI
        showProgress(true);

        /// build the checklist views
        processChecklists();
    }

    /**
     * When a tagged button with a positive variant is unchecked, the view directly after it in the
     * same parent is hidden and removed; this expects the button's tag to be a WidgetMeta and a
     * sibling to exist at the next index.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        WidgetMeta meta = (WidgetMeta) buttonView.getTag();

        if (meta.getVariant() > 0){
            ViewGroup parent = (ViewGroup)buttonView.getParent();
            int position = parent.indexOfChild(buttonView);
            if (!isChecked){
                parent.getChildAt(position + 1).setVisibility(View.GONE);
                parent.removeViewAt(position + 1);
            }
        }

    }

    /**
     * Starts a new answer list, then reads the checklist chosen through Globals.CHECKLIST_ID; with
     * no id (zero or less) the screen shows an error and finishes. Otherwise it sets the title
     * from the checklist, loads its items by checklist id and builds one titled section per item
     * in the order the DAO returns them.
     */
    private void processChecklists(){
        mResults = new ArrayList<>();
        if (Globals.CHECKLIST_ID > 0) {
            mChecklistId = Globals.CHECKLIST_ID;

            Checklist checklist = AbiApplication.db.checklistDAO().getChecklist(mChecklistId);
            if (checklist != null){
                setTitle(checklist.getDescription());
                INCLUDE_IN_ADHERENCE = checklist.getIncludeInAdherence();
            }


            // The example item only carries the checklist id into the query and the log line.
            ChecklistItem exampleChecklist = new ChecklistItem();
            exampleChecklist.setChecklistId(mChecklistId);
            Log.e(TAG, new Gson().toJson(exampleChecklist));
            List<ChecklistItem> checklistItems = AbiApplication.db.checklistItemDAO().getAllByExample(exampleChecklist.getChecklist_id());
            Log.e(TAG, new Gson().toJson(checklistItems));
            for (ChecklistItem checklistItem : checklistItems) {
                LinearLayout container = createGroupTitle(checklistItem.getHeader(), mContainer);
                processChecklistItem(checklistItem, container);
            }

        }else{
            reportError();
        }

        // Runs on both paths, including after reportError has asked the activity to finish.
        showProgress(false);
    }

    private void reportError(){
        Toast.makeText(this, "Unknown checklist.", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Adds the item's description, then walks its options from the database and builds a widget
     * per option type. Text, email, number, date, time and label widgets go straight into parent
     * in option order and into mOptionQuestions; radio, checkbox and select options are gathered
     * into one RadioGroup, CheckboxGroup and Spinner for the item, which are added after the loop
     * only when non-empty and registered in mQuestions under the item id.
     */
    private void processChecklistItem(final ChecklistItem checklistItem, ViewGroup parent){
        TextView checkTv = new TextView(this);
        checkTv.setText(checklistItem.getDescription());
        checkTv.setTypeface(null, Typeface.BOLD_ITALIC);
        parent.addView(checkTv);

        //        create views for checklist items
        long id = checklistItem.getId();

        final ChecklistOption exampleOption = new ChecklistOption();
        exampleOption.setChecklistItemId(id);
        // The example option only holds the item id; the query itself is made with the id
        // directly.
        final List<ChecklistOption> options = AbiApplication.db.checklistOptionDAO().getAllByExample(id);
        boolean mandatory;

        final RadioGroup radioGroup = new RadioGroup(this);
        checkboxGroup = new CheckboxGroup(this);
        // A final local copy is captured by the checkbox listeners, because the field is replaced
        // when the next item is built and the listeners must keep updating their own item's group.
        final CheckboxGroup itemCheckboxGroup = checkboxGroup;
        final Spinner spinner = new Spinner(this);
        metaData = new ArrayList<>();
        final List<WidgetMeta> itemMetaData = metaData;
        final List<String> spinnerOptions = new ArrayList<>();
        List<ResultItem> resultItems = new ArrayList<>();

        // The placeholder sits at spinner position 0, which is why validateInput subtracts one
        // from the selected position before indexing the meta list.
        spinnerOptions.add("Select ...");

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < options.size(); i++) {
            final ChecklistOption op = options.get(i);

            // The mandatory flag comes from the item, so every option of one item shares the same
            // value.
            if (checklistItem.getMandatory() > 0) {
                mandatory = true;
            } else {
                mandatory = false;
            }

            // A new WidgetMeta per option carries item id, option id and mandatory flag; it
            // becomes the widget's tag and is what validateInput reads back to build a ResultItem.
            meta = new WidgetMeta();
            meta.setChecklistItemId(id);
            meta.setChecklistOptionId(op.getId());
            meta.setMandatory(mandatory);

            if (op.getType().equals("radio")) {

                final RadioButton radio = new RadioButton(this);
                radio.setText(op.getDescription());
                // Ids count 1, 2, 3 within this group only; validateInput finds the checked button
                // with findViewById scoped to the group, so the same small ids in other groups do
                // not clash.
                radio.setId(radioGroup.getChildCount() + 1);

                long varianceId = op.getId();

                final ChecklistItem item = new ChecklistItem();


                meta.setPosition(i);

                // The variant becomes the option id whenever the checklist item table has any row,
                // otherwise 0; a positive variant is what the CompoundButton handler tests before
                // removing the following view.
                if (AbiApplication.db.checklistItemDAO().getAll().size() > 0) {
                    meta.setVariant(varianceId);
                } else {
                    meta.setVariant(0);
                }

                radio.setTag(meta);

                radioGroup.addView(radio);


            }

            if (op.getType().equals("string") ){

                if (!op.getDescription().equals("")){
                    TextView tv = new TextView(this);
                    tv.setText(op.getDescription());
                    tv.setLayoutParams(params);
                    parent.addView(tv);
                }

                final EditText et = (EditText) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.component_edittext, null);
                et.setSingleLine(true);

                et.setTag(meta);
                // Keyed by option id so validateChecklist validates it separately from the
                // item-level groups and turns its text into its own ResultItem.
                mOptionQuestions.put(op.getId(), et);
                parent.addView(et);
            }
            // A label is registered even when its description is empty and it is never added to
            // the layout; validateInput then finds it not shown, and a shown label matches none of
            // its branches, so labels always pass and add no row.
            if (op.getType().equals("label")){
                final TextView tv = new TextView(this);
                if (!op.getDescription().equals("")){
                    tv.setText(op.getDescription());
                    tv.setLayoutParams(params);
                    tv.setPadding(0, 10, 0, 20);
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bullet_point, 0, 0, 0);
                    parent.addView(tv);
                }

                mOptionQuestions.put(op.getId(), tv);
            }

            if (op.getType().equals("checkbox")) {

                final CheckBox checkBox = new CheckBox(this);
                checkBox.setText(op.getDescription());
                // The id is the current time in milliseconds cast to int; the group uses it in its
                // list of checked ids.
                checkBox.setId((int) new Date().getTime());

                long varianceId = op.getId();

                final ChecklistItem item = new ChecklistItem();

                meta.setPosition(i);

                if (AbiApplication.db.checklistItemDAO().getAll().size() > 0) {
                    meta.setVariant(varianceId);
                } else {
                    meta.setVariant(0);
                }

                checkBox.setTag(meta);
                checkboxGroup.addView(checkBox);
                // Checkbox answers are recorded here rather than in validateInput: ticking adds a
                // row with this item and option id and empty text, unticking removes rows whose
                // option id matches. Afterwards every non-CheckBox child, such as the error label
                // validation puts at index 0, is removed, so any change clears a shown error.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.i(TAG, "ID: " + checkBox.getId() + " Checked: Option id:" + op.getId() + " item id: " + checklistItem.getId());

                        if (isChecked) {
                            itemCheckboxGroup.addCheckedIDs(checkBox.getId());

                            // Updates the shared activity-level meta field with this box's tag,
                            // keeping the box's option id on it.
                            meta = (WidgetMeta) checkBox.getTag();
                            meta.setChecklistOptionId(op.getId());
                            checkBox.setTag(meta);
                            Log.i(TAG, "Meta Position" + meta.getPosition());

                            // upadting results model
                            ResultItem item = new ResultItem();
                            item.setChecklistItemId(checklistItem.getId());
                            item.setChecklistOptionId(op.getId());
                            item.setChecklistText("");
                            mResults.add(item);


                            Log.e(TAG, "META: " + meta.getChecklistOptionId());

                        } else {
                            Log.i(TAG, "To delete Meta Position" + meta.getPosition());
                            itemCheckboxGroup.removeCheckedIDs(checkBox.getId());

                            ResultItem item = new ResultItem();
                            item.setChecklistItemId(checklistItem.getId());
                            item.setChecklistOptionId(op.getId());
                            item.setChecklistText("");
                            long curr = 0;
                            // Matches on option id only, since option ids identify one box within
                            // the form.
                            for (int x = 0; x < mResults.size(); x++) {
                                curr = mResults.get(x).getChecklistOptionId();

                                if (curr == item.getChecklistOptionId()) {
                                    mResults.remove(x);
                                }
                            }

                        }
                        itemCheckboxGroup.setmCheckedId(buttonView.getId());
                        int childCount = itemCheckboxGroup.getChildCount();
                        // Iterating from the last child keeps removals from shifting children that
                        // have not yet been visited.
                        for (int i = childCount - 1; i >= 0; i--) {
                            final View child = itemCheckboxGroup.getChildAt(i);

                            if (!(child instanceof CheckBox)) {
                                child.setVisibility(View.GONE);
                                itemCheckboxGroup.removeViewAt(i);
                            }
                        }
                    }
                });
            }

            // Each select option adds its text to the spinner list and its meta to the item's
            // list, so entry n + 1 of the spinner matches meta n. The listener is set again for
            // each option and the last one set is kept; it re-tags the spinner with the same
            // captured list.
            if (op.getType().equals("select")) {

                spinnerOptions.add(op.getDescription());
                metaData.add(meta);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        spinner.setSelection(position);
                        spinner.setTag(itemMetaData);

                        Log.e(TAG, "value selected");
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            // Same layout as the string case but inflated from the email layout; validateInput
            // looks the option type up again and applies the email check when the field has text.
            if (op.getType().equals("email")) {

                if (!op.getDescription().equals("")){
                    TextView tv = new TextView(this);
                    tv.setText(op.getDescription());
                    tv.setLayoutParams(params);
                    parent.addView(tv);
                }

                final EditText et = (EditText) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.component_email, null);
                et.setTag(meta);
                mOptionQuestions.put(op.getId(), et);
                parent.addView(et);
            }

            // Date and time widgets are required whenever they are shown; validateInput checks
            // them without looking at the mandatory flag.
            if (op.getType().equals("date")) {
                final DateView dv = new DateView(this);
                dv.setTag(meta);
                mOptionQuestions.put(op.getId(), dv);
                parent.addView(dv);
            }

            if (op.getType().equals("time")) {
                final TimeView tv = new TimeView(this);
                tv.setTag(meta);
                mOptionQuestions.put(op.getId(), tv);
                parent.addView(tv);
            }

            // The decimal field uses its own layout and, unlike the string and int fields, keeps
            // the inflated layout's line settings.
            if (op.getType().equals("double")) {

                if (!op.getDescription().equals("")){
                    TextView tv = new TextView(this);
                    tv.setText(op.getDescription());
                    tv.setLayoutParams(params);
                    parent.addView(tv);
                }

                final EditText et = (EditText) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.component_double_text, null);

                et.setTag(meta);

                mOptionQuestions.put(op.getId(), et);

                parent.addView(et);

            }

            // Integer answers use the plain text layout switched to numeric input; the value still
            // reaches the results as text.
            if (op.getType().equals("int") ) {

                if (!op.getDescription().equals("")){
                    TextView tv = new TextView(this);
                    tv.setText(op.getDescription());
                    tv.setLayoutParams(params);
                    parent.addView(tv);
                }

                final EditText et = (EditText) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.component_edittext, null);
                et.setSingleLine(true);
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                et.setLayoutParams(params);

                et.setTag(meta);
                mOptionQuestions.put(op.getId(), et);
                parent.addView(et);

            }
        }

        // The group is added after the loop, so it appears below any direct widgets of this item;
        // its tag holds only the mandatory flag while each button keeps its own option meta.
        if (radioGroup.getChildCount() > 0) {
            radioGroup.setOnCheckedChangeListener(this);
            WidgetMeta meta = new WidgetMeta();
            meta.setMandatory(checklistItem.getMandatory() > 0);
            radioGroup.setTag(meta);
            mQuestions.put(checklistItem.getId(), radioGroup);
            parent.addView(radioGroup);
        }

        // Shares the item-id key with the radio and spinner entries, so when one item yields more
        // than one of these groups the later put replaces the earlier one in mQuestions.
        if (checkboxGroup.getChildCount() > 0) {
            WidgetMeta meta = new WidgetMeta();
            meta.setMandatory(checklistItem.getMandatory() > 0);
            checkboxGroup.setTag(meta);
            mQuestions.put(checklistItem.getId(), checkboxGroup);
            Log.e(TAG, "Questions: " + checkboxGroup.getCheckedIDs());
            parent.addView(checkboxGroup);
        }

        // More than one entry means at least one real option beyond the placeholder.
        if (spinnerOptions.size() > 1) {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerOptions);
            spinner.setAdapter(spinnerArrayAdapter);
            // The list tag is what validateInput reads to map the selected position back to an
            // option.
            spinner.setTag(metaData);
            mQuestions.put(checklistItem.getId(), spinner);
            parent.addView(spinner);
        }
    }
    ////// Validation
    private boolean validateInput(final View v, final Long key){
       final ResultItem item = new ResultItem();
        // isShown is false when the view or any ancestor is not visible or not attached, which
        // also covers labels never added to the layout.
        if (v != null && v.isShown()) {

            Log.i(TAG, "View is shown...");
            if (v instanceof DateView) {
                Log.i(TAG, "View is the instance of Date");
                DateView dp = (DateView) v;
                if (Validation.hasDate(dp)) {
                    Log.i(TAG, "This validation has date...");
                    WidgetMeta meta = (WidgetMeta) dp.getTag();
                    item.setChecklistItemId(meta.getChecklistItemId());
                    item.setChecklistOptionId(meta.getChecklistOptionId());
                    item.setChecklistText(dp.getText().toString());

                    mResults.add(item);
                } else {
                    Log.i(TAG, "This validation has no Date");
                    return false;
                }

            } else if (v instanceof TimeView) {
                Log.i(TAG, "Instance of TimeView...");
                TimeView tp = (TimeView) v;
                if (Validation.hasTime(tp)) {
                    Log.i(TAG, "Has time...");
                    WidgetMeta meta = (WidgetMeta) tp.getTag();
                    item.setChecklistItemId(meta.getChecklistItemId());
                    item.setChecklistOptionId(meta.getChecklistOptionId());
                    item.setChecklistText(tp.getText().toString());

                    mResults.add(item);
                } else {
                    Log.i(TAG, "Has no time...");
                    return false;
                }


            } else if (v instanceof EditText) {
                Log.i(TAG, "Instance of EditText...");
                EditText et = (EditText) v;

                WidgetMeta meta = (WidgetMeta) et.getTag();
                // Mandatory fields must have text; non-mandatory ones are recorded only when not
                // empty. In both cases the option row is loaded by id, and an email option must
                // also pass the email check, which shows the given message on the field.
                if (meta.isMandatory()) {
                    Log.i(TAG, "Meta is Mandatory...");
                    if (Validation.hasText(et, "")) {
                        Log.i(TAG, "Meta has text...");
                        ChecklistOption optionExample = new ChecklistOption();
                        optionExample.setId(meta.getChecklistOptionId());

                        ChecklistOption option = AbiApplication.db.checklistOptionDAO().getByExample(optionExample.getId());
                        if (option != null) {
                            Log.i(TAG, "CheckListOption is not null");
                            String optionType = option.getType();

                            if (optionType.equals("email")) {
                                Log.i(TAG, "CheckListOption equals email");
                                Boolean valid = Validation.validateEmail(et, "Enter a valid email address");

                                if (!valid) {
                                    return false;
                                }
                            }
                        }

                        item.setChecklistItemId(meta.getChecklistItemId());
                        item.setChecklistOptionId(meta.getChecklistOptionId());
                        item.setChecklistText(et.getText().toString());

                        mResults.add(item);

                    } else {
                        Log.i(TAG, "VAlidation has no EditText");
                        return false;
                    }
                } else if (et.getText().length() > 0) {
                    ChecklistOption optionExample = new ChecklistOption();
                    optionExample.setId(meta.getChecklistOptionId());

                    ChecklistOption option = AbiApplication.db.checklistOptionDAO().getByExample(optionExample.getId());

                    if (option != null) {

                        String optionType = option.getType();

                        if (optionType.equals("email")) {
                            Boolean valid = Validation.validateEmail(et, "Enter a valid email address");

                            if (!valid) {
                                return false;

                            }
                        }
                    }
                    item.setChecklistItemId(meta.getChecklistItemId());
                    item.setChecklistOptionId(meta.getChecklistOptionId());
                    item.setChecklistText(et.getText().toString());

                    mResults.add(item);
                }
            } else if (v instanceof Spinner) {
                // An unselected spinner (still on the placeholder) fails regardless of the
                // mandatory flag.
                if (!Validation.valueSelected((Spinner) v)) {
                    Log.e(TAG, "value NOT selected");
                    return false;
                } else {
                    Log.e(TAG, "value selected");
                    if (v.getTag() instanceof List) {
                        Log.e(TAG, "tag instance of List");
                        List<WidgetMeta> metaData = (List<WidgetMeta>) v.getTag();

                        Spinner sp = (Spinner) v;

                        // first entry is the "Select ..." placeholder
                        int selection = sp.getSelectedItemPosition() - 1;

                        // Example: picking the second real option gives position 2, so selection
                        // is 1 and metaData.get(1) supplies its option id.
                        if (selection < metaData.size()) {
                            Log.e(TAG, "selection < metadata.size()");


                            WidgetMeta meta = metaData.get(selection);
                            item.setChecklistItemId(meta.getChecklistItemId());
                            item.setChecklistOptionId(meta.getChecklistOptionId());
                            item.setChecklistText("");


                            mResults.add(item);
                        }
                    }
                }
            } else if (v instanceof RadioGroup) {
                // The error label is a new TextView placed at index 0, replacing an earlier label
                // if the first child is no longer a RadioButton, so at most one label shows;
                // choosing a radio later removes it in onCheckedChanged.
                RadioGroup rg = (RadioGroup) v;
                TextView error = new TextView(this);
                if (rg.getCheckedRadioButtonId() == -1) {
                    WidgetMeta meta = (WidgetMeta) rg.getTag();
                    Log.i(TAG, "RadioGroup Child Count: " + rg.getChildCount());
                    if (rg.getChildCount() > 0 && meta.isMandatory()) {
                        error.setText("Please select at least one.");
                        error.setError("");
                        Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
                        error.setTypeface(tf);
                        error.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        if (rg.getChildAt(0) instanceof RadioButton) {
                            rg.addView(error, 0);
                        } else {
                            rg.removeViewAt(0);
                            rg.addView(error, 0);
                        }
                        return false;
                    }
                } else {
                    // Radio ids are only unique inside their group, so the lookup is scoped to
                    // this group's view.
                    int id = ((RadioGroup) v).getCheckedRadioButtonId();
                    View r = v.findViewById(id);
                    if (r != null && r instanceof RadioButton) {
                        WidgetMeta meta = (WidgetMeta) r.getTag();
                        item.setChecklistItemId(meta.getChecklistItemId());
                        item.setChecklistOptionId(meta.getChecklistOptionId());
                        item.setChecklistText("");

                        mResults.add(item);
                    }
                }
            } else if (v instanceof CheckboxGroup){
                Log.e (TAG, "This is an intance of CheckboxGroup...");
                CheckboxGroup rg = (CheckboxGroup) v;
                TextView error = new TextView(this);
                Log.e(TAG, "Checkbox valication (size): " + rg.getCheckedIDs().size());

                // Any child that is not a CheckBox, such as a previous error label, throws
                // ClassCastException in the cast and is skipped, so only real boxes are counted.
                int count = rg.getChildCount();
                boolean something_selected = false;
                for (int i = 0; i < count; i++) {
                    try {
                        CheckBox c = (CheckBox) rg.getChildAt(i);

                        if (c.isChecked()) {
                            something_selected = true;
                            break;
                        }
                    } catch (ClassCastException c) {
                        c.printStackTrace();
                    }
                }

                if ( !something_selected) {
                    Log.e(TAG, "Checkbox: Nothing checked...");
                    WidgetMeta meta = (WidgetMeta) rg.getTag();
                    // A mandatory group with nothing ticked shows the same single error label as
                    // radio groups and fails; an optional one passes.
                    if (meta.isMandatory()) {
                        Log.i(TAG, "Checkbox: Nothing checked, and its mandatory...");
                        error.setText("Please select at least one.");
                        error.setError("");
                        Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
                        error.setTypeface(tf);
                        error.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        if (rg.getChildAt(0) instanceof CheckBox) {
                            rg.addView(error, 0);
                        } else {
                            rg.removeViewAt(0);
                            rg.addView(error, 0);
                        }
                        return false;
                    } else
                        Log.e(TAG, "Checkbox: Nothing checked... and its NOT mandatory");
                } else {
                    Log.e(TAG, "Checkbox: Something checked...");
                }
                Log.e(TAG, "results: " + new Gson().toJson(mResults));


            }

        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Both branches call the platform back handling, so the checklist id does not change the
        // outcome.
        if (mChecklistId == 0)
            super.onBackPressed();
        else
            super.onBackPressed();
    }

    /// options menu selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: {
                onBackPressed();
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    ////// Checked Changed
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.i(TAG, "Checked Radio: "+group.getId());
        // Clears any validation message: every non-RadioButton child is removed from the end
        // backwards and the error icon on each button is reset.
        group.check(checkedId);

        int childCount = group.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = group.getChildAt(i);

            if (!(child instanceof RadioButton)) {
                child.setVisibility(View.GONE);
                group.removeViewAt(i);
            } else {
                ((RadioButton) group.getChildAt(i)).setError(null);
            }

        }
    }

    @Override
    protected void onPause() {
        // A still-open progress dialog is dismissed, ignoring any exception from the dismissal,
        // before pausing.
        if (dialog != null && dialog.isShowing())
            try {
                dialog.dismiss();
            } catch (Exception x) {
            }
        super.onPause();
    }

    /**
     * Returns the activity itself as the Context that helpers and the inner task need.
     */
    public Context getActivity() {
        return this;
    }

    /**
     * Shows the progress UI and hides the checklist form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        /// check version before implementation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mSubmitStatusView.setVisibility(View.VISIBLE);
            mSubmitStatusView.animate()
                    .setDuration(shortAnimTime)
                    .alpha(show ? 1 : 0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                        }
                    });

            mOutletInfoView.setVisibility(View.VISIBLE);
            mOutletInfoView.animate()
                    .setDuration(shortAnimTime)
                    .alpha(show ? 0 : 1)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
                        }
                    });
        } else {
            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Posts one saved Result and its items as "saveChecklistResults" with the employee number. An
     * empty output string means success; any other text is an error message, in which case the
     * payload is queued for later sync. The progress dialog opened in onPreExecute is not
     * dismissed in onPostExecute; onPause closes it once nextPage starts the next screen.
     */
    private class SubmitChecklistTask extends AsyncTask<Result, String, String> {
        @Override
        protected String doInBackground(Result... params) {
            Result result = params[0];
            String output;

            Map<String, Object> args = new HashMap<>();
            SessionManager manager = new SessionManager(getActivity());
            args.put("employee_nr", manager.getSessionInfo().getEmployeeNumber());

            ResultItem exampleObj = new ResultItem();
            exampleObj.setResultId(result.getId());
            // Items are read back from the database by result id instead of from mResults, so only
            // rows that were stored are sent.
            List<ResultItem> items = AbiApplication.db.resultItemDAO().getAllByResult(result.getId());
            JSONObject details = new JSONObject();
            String type = "saveChecklistResults";


            try {
                // The payload has the shape {results: result JSON, results_items: [item JSON,
                // ...]} under the "details" key.
                details.put("results", result.toJson());
                JSONArray resultsItems = new JSONArray();
                for (ResultItem i : items) {
                    resultsItems.put(i.toJson());
                }
                details.put("results_items", resultsItems);

                args.put("details", details);

                String jsonData = HttpHelper.postJson(type, args, getActivity(), requestRef);
                JSONObject resultObj = new JSONObject(jsonData);
                // getError yields the server's error text, which the code treats as empty on
                // success.
                output = HttpHelper.getError(resultObj);

            } catch (JSONException e) {
                e.printStackTrace();
                output = e.getMessage();
            }


            // Any non-empty output queues the same arguments and request reference for sync; when
            // there is no connected network the message is replaced by a clearer one.
            if (!output.isEmpty()){
                /// queue for synchronize
                Utils.saveToSync(args, type, getActivity(), requestRef);

                /// disregard error message below, means there was connection problems
                ConnectivityManager connectionMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                final NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()){
                    output = "No network connection.";
                }
            }

            return output;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Success and queued-for-sync both continue to nextPage; only the toast text and
            // length differ.
            if (result.isEmpty()) {
                Toast.makeText(ChecklistActivity.this, "Checklist completed.", Toast.LENGTH_SHORT).show();
                nextPage();
            }else {
                Toast.makeText(ChecklistActivity.this, result + " Data added to sync queue.", Toast.LENGTH_LONG).show();
                nextPage();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Not cancelable, so the user cannot dismiss it while the post is in flight.
            dialog = new ProgressDialog(getActivity());
            dialog.setCancelable(false);
            dialog.setTitle("Forms");
            dialog.setMessage("Sending data. Please wait...");
            dialog.show();
        }
    }
}
