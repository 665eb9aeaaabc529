/*
 * Builds a checklist form at run time from the checklist, item and option rows in the local
 * database, checks the answers, stores them as a Result with ResultItems, and sends them to the
 * server in the background. onCreate wires the submit button, makes a request reference and calls
 * processChecklistFromSQLite. That method calls createGroupTitle and processChecklistItem for each
 * item, which add the widgets and register the answerable ones in mQuestions. On submit,
 * validateChecklist walks mQuestions through validateInput, which fills mResults; the handler then
 * saves the Result and its items, starts SubmitChecklistTask and finishes the activity. The task
 * reloads the saved items, posts them with requestRef, and queues the same payload for sync when
 * the reply carries an error or the JSON handling throws.
 */
package za.co.draratia.app.abidirect.los_fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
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
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ResultItem;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.custom_layout.CheckBoxGroupView;
import za.co.draratia.app.abidirect.los_model.LOSChecklist;
import za.co.draratia.app.abidirect.los_model.LOSChecklistItem;
import za.co.draratia.app.abidirect.los_model.LOSChecklistOption;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;
import za.co.draratia.app.abidirect.views.DateView;
import za.co.draratia.app.abidirect.views.TimeView;

/**
 * Activity that hosts the generated checklist form; it registers itself as the change listener of
 * every generated RadioGroup, while the submit button gets its own anonymous listener in onCreate.
 */
public class LOSChecklistActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    String TAG = "LOSChecklistActivity";

    public static final String ARG_CHECKLIST_ID = "checklist_id";
    /**
     * Static copy of the checklist id, written on each valid submit at the same moment as
     * mChecklistId.
     */
    public static int chkID;
    /**
     * Read from the "id" intent extra in onCreate, or 3 when there are no extras; it selects the
     * checklist to load and is stamped on the saved Result.
     */
    int CHECKLIST_ID;

    private long mChecklistId;

    String INCLUDE_IN_ADHERENCE = "";

    private LinearLayout mContainer;

    private View mSubmitStatusView;
    private View mOutletInfoView;

    /**
     * Rebuilt on every validateChecklist call with one ResultItem per answered widget; if it is
     * still empty after validation, the submit handler stops before saving.
     */
    private List<ResultItem> mResults;

    /**
     * Set to true when a valid submit starts and back to false when that submit stops because no
     * answers were given.
     */
    private boolean mRequestInitiated = false;

    /**
     * Recreated on each processChecklistItem call; it maps the item id to a checkbox option id, so
     * a later checkbox of the same item overwrites the earlier entry.
     */
    HashMap<Integer, Integer> checkboxMap;

    /**
     * Only widgets registered here are checked and turned into ResultItems; because it is a
     * HashMap, validation runs in hash order rather than screen order.
     */
    private Map<Long, View> mQuestions = new HashMap<Long, View>();

    /**
     * Built in onCreate as the ANDROID_ID string followed by the current time in milliseconds,
     * e.g. "abc" and 12345 give "abc12345"; the same value goes with the HTTP post and the sync
     * queue entry.
     */
    String requestRef = "";

    Button submit;

    private final int EVEN_BACKGROUND = android.R.color.white;
    private final int ODD_BACKGROUND = android.R.color.transparent;
    /**
     * Background for the next group container; createGroupTitle flips it after each use so
     * consecutive items alternate colours.
     */
    private int mCurrentBackground = android.R.color.white;

    /**
     * Create a TextView Component as a header group for different checklist items.
     *
     * @param title Header Title
     * @param parent Parent Layout
     * @return the created group container
     */
    private LinearLayout createGroupTitle(String title, ViewGroup parent) {
        // The container fills the parent's width and wraps its content's height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(params);
        // Uses the current colour before the flip below, so the first call gets white, the second
        // transparent and the third white again.
        container.setBackgroundColor(getResources().getColor(mCurrentBackground));
        container.setPadding(10, 5, 10, 5);

        TextView description = new TextView(this);
        description.setText(title);
        description.setAllCaps(true);

        Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
        description.setTypeface(tf);
        container.addView(description);

        View divider = new View(this);
        divider.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
        // Full width and one pixel high, so the View draws as a thin grey rule under the title.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
        );
        container.addView(divider, lp);

        if (mCurrentBackground == android.R.color.white) {
            mCurrentBackground = android.R.color.transparent;
        } else {
            mCurrentBackground = android.R.color.white;
        }

        // Added to the parent before it is returned, so the caller can put the item's widgets
        // straight into a container that is already on screen.
        parent.addView(container);
        return container;
    }

    private boolean validateChecklist() {
        // A fresh list on each pass keeps a second submit attempt from carrying over the items
        // recorded by the first one.
        mResults = new ArrayList<>();
        Iterator it = mQuestions.entrySet().iterator();
        boolean isValid = true;
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            Long key = (Long) pairs.getKey();
            View v = (View) pairs.getValue();
            // &= does not short-circuit, so validateInput still runs for every later entry after
            // one fails. For example, with three unanswered mandatory radio groups, a single pass
            // adds an error label to all three instead of stopping at the first.
            isValid &= validateInput(v, key);
            //如果把一个boolean值b1和另一个b2使用&=操作。如果b2为false，则不管b1的值是什么，最后结果都是false。然后，检查是否所有数据输入是有效的，并准备一个有效输入的列表

            Log.i(TAG, "KEY::: "+key+"  -  VALUE::: "+v.getId());
            Log.i(TAG, isValid+"");
        }

        // True only when every registered widget passed; an empty mQuestions therefore returns
        // true, and the empty-result check in the submit handler catches that case.
        return isValid;
    }
    //检查每个子视图




    private boolean validateInput(View v, Long key) {
        ResultItem item = new ResultItem();

        // isShown is false when the view or any ancestor is not visible or the view is not
        // attached, so such widgets are neither checked nor recorded.
        if (v != null && v.isShown()) {
            Log.i(TAG, "View is shown...");
            if (v instanceof DateView) {
                Log.i(TAG, "View is the instance of Date");
                DateView dp = (DateView) v;
                // A DateView without a date fails the whole checklist; otherwise its displayed
                // text becomes the answer text.
                if (!Validation.hasDate(dp)) {
                    Log.i(TAG, "This validation has no Date");
                    return false;
                } else {
                    Log.i(TAG, "This validation has date...");

                    WidgetMeta meta = (WidgetMeta) dp.getTag();
                    item.setChecklistItemId(meta.getChecklistItemId());
                    item.setChecklistOptionId(meta.getChecklistOptionId());
                    item.setChecklistText(dp.getText().toString());

                    mResults.add(item);
                }



            } else if (v instanceof TimeView) {
                Log.i(TAG, "Instance of TimeView...");

                TimeView tp = (TimeView) v;
                // Same rule as for dates: a TimeView without a time fails, and its displayed text
                // is stored as the answer.
                if (!Validation.hasTime(tp)) {
                    Log.i(TAG, "Has no time...");
                    return false;
                } else {
                    Log.i(TAG, "Has time...");

                    WidgetMeta meta = (WidgetMeta) tp.getTag();
                    item.setChecklistItemId(meta.getChecklistItemId());
                    item.setChecklistOptionId(meta.getChecklistOptionId());
                    item.setChecklistText(tp.getText().toString());

                    mResults.add(item);
                }


            } else if (v instanceof EditText) {
                Log.i(TAG, "Instance of EditText...");

                EditText et = (EditText) v;
                WidgetMeta meta = (WidgetMeta) et.getTag();
                // A mandatory field must hold text. An optional field is recorded only when it is
                // non-empty, so a blank optional field passes without adding a result item.
                if (meta.isMandatory()) {
                    Log.i(TAG, "Meta is Mandatory...");

                    if (!Validation.hasText(et, "")) {
                        Log.i(TAG, "VAlidation has no EditText");
                        return false;
                    } else {
                        Log.i(TAG, "Meta has text...");


                        LOSChecklistOption optionExample = new LOSChecklistOption();
                        optionExample.setId((int) meta.getChecklistOptionId());
                        optionExample = AbiApplication.db.losChecklistOptionDAO().getByExample(optionExample.getId());

                        item.setChecklistItemId(meta.getChecklistItemId());
                        item.setChecklistOptionId(meta.getChecklistOptionId());
                        item.setChecklistText(et.getText().toString());

                        mResults.add(item);
                    }
                } else {
                    if (et.getText().length() > 0){
                        LOSChecklistOption optionExample = new LOSChecklistOption();
                        optionExample.setId((int) meta.getChecklistOptionId());
                        optionExample = AbiApplication.db.losChecklistOptionDAO().getByExample(optionExample.getId());

                        item.setChecklistItemId(meta.getChecklistItemId());
                        item.setChecklistOptionId(meta.getChecklistOptionId());
                        item.setChecklistText(et.getText().toString());

                        mResults.add(item);
                    }
                }
            } else if (v instanceof Spinner) {
                // A spinner that fails Validation.valueSelected makes the whole checklist invalid.
                if (!Validation.valueSelected((Spinner) v)) {
                    return false;
                } else {
                    // The tag is the WidgetMeta list that processChecklistItem stored on the
                    // spinner, in the same order as the adapter entries after the placeholder.
                    if (v.getTag() instanceof List) {
                        List<WidgetMeta> metaData = (List<WidgetMeta>) v.getTag();
                        Spinner sp = (Spinner) v;
                        // Position 0 is the "Select..." placeholder, so the list index is the
                        // position minus one; e.g. picking the entry at position 2 reads
                        // metaData.get(1).
                        int selection = sp.getSelectedItemPosition() - 1;
                        // Guards the lookup so that a position past the end of the meta list
                        // records nothing instead of throwing.
                        if (selection < metaData.size()) {
                            WidgetMeta meta = metaData.get(selection);
                            item.setChecklistItemId(meta.getChecklistItemId());
                            item.setChecklistOptionId(meta.getChecklistOptionId());

                            mResults.add(item);
                        }
                    }
                }
            } else if (v instanceof RadioGroup) {
                RadioGroup rg = (RadioGroup) v;

                // Created on every call but attached to the group only when a mandatory group has
                // no selection.
                TextView error = new TextView(this);

                // getCheckedRadioButtonId returns -1 when no button in the group is checked.
                if (rg.getCheckedRadioButtonId() == -1) {
                    // Nothing Selected.
                    WidgetMeta meta = (WidgetMeta) rg.getTag();
                    // Only a non-empty mandatory group fails; an unanswered optional group passes
                    // and records nothing.
                    if (rg.getChildCount() > 0 && meta.isMandatory()) {
                        error.setText("Please select at least one.");
                        error.setError("");
                        Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
                        error.setTypeface(tf);
                        error.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        // Inserted at index 0 so the message shows above the buttons. Each failing
                        // pass inserts another label, and the removal loop below clears them all
                        // once a button is checked.
                        rg.addView(error, 0);

                        return false;
                    }
                } else {
                    // The radio buttons were given ids 1 to n from their positions when they were
                    // built, and findViewById searches only this group and its children.
                    int id = ((RadioGroup) v).getCheckedRadioButtonId();
                    View radioButton = ((RadioGroup) v).findViewById(id);
                    if (radioButton != null && radioButton instanceof RadioButton) {
                        // The meta comes from the checked button, not the group, because the
                        // group's own meta carries only the mandatory flag.
                        WidgetMeta meta = (WidgetMeta) radioButton.getTag();
                        item.setChecklistItemId(meta.getChecklistItemId());
                        item.setChecklistOptionId(meta.getChecklistOptionId());
                        item.setChecklistText("");

                        mResults.add(item);

                        error.setText("");
                        // Walks backwards so that removing a child does not shift the indices
                        // still to be visited; every child that is not a RadioButton, such as the
                        // error labels, is removed.
                        for (int i = rg.getChildCount() - 1; i >= 0; i--) {
                            if (!(rg.getChildAt(i) instanceof RadioButton)) {
                                rg.removeViewAt(i);
                            }
                        }
                    }
                }
            } else if (v instanceof CheckBox && v.isShown()) {
                Log.i(TAG, "Instance of CheckBox...");

                CheckBox cb = (CheckBox) v;
                WidgetMeta meta = (WidgetMeta) cb.getTag();
                // Every shown checkbox must be checked for the checklist to pass, whatever its
                // item's mandatory flag is.
                if (!cb.isChecked()) {
                    Log.i(TAG, "CheckBox is NOT Checked...");
                    return false;
                } else {
                    item.setChecklistItemId(meta.getChecklistItemId());
                    item.setChecklistOptionId(meta.getChecklistOptionId());
                    item.setChecklistText("");

                    mResults.add(item);
                }
            }
        }

        // Views that match no branch, such as a label TextView, fall through to here and pass
        // without a result item.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_los_checklist);



        // The checklist id comes from the "id" extra; without extras the activity loads checklist
        // 3.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            CHECKLIST_ID = extras.getInt("id");
        } else {
            CHECKLIST_ID = 3;

        }



        mContainer = (LinearLayout) findViewById(R.id.forms_container);
        mSubmitStatusView = findViewById(R.id.forms_ll_layout);
        mOutletInfoView = findViewById(R.id.forms_form_container);




        submit = (Button)  findViewById(R.id.forms_btn_next);
        // Submit flow: validate, build the Result header, stop on an empty answer list, save the
        // header and its items, start the upload and finish.
        submit.setOnClickListener(new View.OnClickListener() {//监听器
            @Override
            public void onClick(View v) {



                if (validateChecklist()) {
                    Log.i(TAG, "Success: Valid Data");

                    mRequestInitiated = true;

                    Utils.hideSoftKeyboard(mContainer);

                    // Session details and the current account come from SessionManager; the
                    // account also selects the outlet below.
                    SessionManager manager = new SessionManager(getApplicationContext());
                    Session session = manager.getSessionInfo();


                    Outlet exampleOutlet = new Outlet();
                    exampleOutlet.setAccount(manager.getAccount());
                    // The channel, district and subtrade copied into the result below come from
                    // this outlet row.
                    Outlet outlet = AbiApplication.db.outletDAO().getOutlet(exampleOutlet.getAccount());



                    za.co.draratia.app.abidirect.beans.db.Result result = new za.co.draratia.app.abidirect.beans.db.Result();
                    result.setResultLogId(manager.getLogId());
                    mChecklistId=CHECKLIST_ID;
                    chkID=CHECKLIST_ID;
                    result.setChecklistId(mChecklistId);
                    result.setAccount(manager.getAccount());
                    result.setEmployeeNr(session.getEmployeeNumber());

                    // One Date instance feeds both the date and the date-time strings, so the two
                    // fields cannot disagree across a time boundary.
                    Date today = new Date();
                    String dateTime = Utils.toDateTime(today);
                    String date = Utils.toSimpleDate(today);

                    result.setResultDate(date);
                    result.setChannel(outlet.getSales_sector());
                    result.setDistrict(outlet.getSalesOffice());
                    result.setSubtrade(outlet.getSubtrade());
                    // Comments and contact detail are read from static Globals fields, not from
                    // this form.
                    result.setComments(Globals.COMMENT);
                    result.setContact(Globals.FORM_CONTACT_DETAIL);
                    result.setIncludeInAdherence(INCLUDE_IN_ADHERENCE);
                    result.setDateTime(dateTime);

                    // An empty answer list shows the dialog and stops before anything is stored
                    // or sent.
                    if(mResults.size()==0){
                        DialogHelper.openInformation(getApplicationContext(),"Submitting","No data entered. Please fill in some information");
                        mRequestInitiated = false;
                        return;
                    }

                    //将数据存到result table
                    long resultsId = AbiApplication.db.resultDAO().addResult(result);

                    // An id above zero is treated as a successful insert. Each item gets that id
                    // before it is saved, so the task can later reload the items by result id.
                    if (resultsId > 0) {
                        for (ResultItem item : mResults) {
                            item.setResultId(resultsId);
                            AbiApplication.db.resultItemDAO().addResultItem(item);

                            //将数据存到result item table

                        }

                        // The id is also set on the in-memory Result so the task posts the header
                        // with its stored id and queries its items by it.
                        result.setId(resultsId);
                        new SubmitChecklistTask().execute(result);
                        // RESULT_OK is set only on the saved path; the failed-insert path below
                        // only shows a toast.
                        setResult(RESULT_OK);
                    } else {
                        // After this toast the code still reaches finish() below, so the activity
                        // also closes when saving fails.
                        Toast.makeText(getApplication(), "Error saving checklist results.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i(TAG, "ERROR: Invalid Data!!!");
                    return;
                }
                // Runs after a valid submit; the submit task keeps running after it.
                finish();


            }
        });


        // The reference is fixed once per activity instance and reused for the post and any sync
        // retry of this submission.
        Date now = new Date();
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        requestRef = androidId +  now.getTime();

        // The progress view stays up, and the form stays hidden, until processChecklistFromSQLite
        // hides it after building the form.
        showProgress(true);
        processChecklistFromSQLite();
    }


    /**
     * Loads the checklist by CHECKLIST_ID and builds one titled container per item, filled with
     * the widgets for that item's options.
     */
    private void processChecklistFromSQLite() {


        LOSChecklist example = AbiApplication.db.losChecklistDAO().getByExample(CHECKLIST_ID);
        Log.i(TAG,"CHECKLIST: "+new Gson().toJson(example));


        // When no checklist row is found, nothing is built and showProgress(false) is never
        // called, so the progress view stays on screen.
        if (example != null) {
            LOSChecklistItem itemExample = new LOSChecklistItem();
            itemExample.setChecklist_id(example.getId());

            List<LOSChecklistItem> items = AbiApplication.db.losChecklistItemDAO().getAllByChecklist(example.getId());


            Log.i(TAG,"SELECTED ITEMS: "+new Gson().toJson(items));

            if (!items.isEmpty()) {

                for (LOSChecklistItem checklistItem : items) {
                    // Each item gets its own container with an empty title but the alternating
                    // background and divider.
                    LinearLayout container = createGroupTitle("", mContainer);

                    List<LOSChecklistOption> options = AbiApplication.db.losChecklistOptionDAO().getAllByItem(checklistItem.getId());
                    // 通过id 取得option内有相同id的option

                    Log.i(TAG, "OPTIONS: " + new Gson().toJson(options));

                    if (!options.isEmpty()) {
                        processChecklistItem(checklistItem, container, options);
                    } else {
                        Log.i(TAG, "ERROR 1: No Options...");


                        // Repeats the same query once before falling back.
                        options = AbiApplication.db.losChecklistOptionDAO().getAllByItem(checklistItem.getId());
                        if (!options.isEmpty()) {
                            processChecklistItem(checklistItem, container, options);
                        } else {
                            Log.i(TAG, "ERROR 2: Still No Options...");

                            // Last fallback: the option with id 1 is added to the list so the item
                            // is still rendered with a widget.
                            LOSChecklistOption opt = AbiApplication.db.losChecklistOptionDAO().getByExample(1);
                            Log.i(TAG, new Gson().toJson(opt));
                            options.add(opt);

                            processChecklistItem(checklistItem, container, options);
                        }
                    }
                }

            } else {
                Log.i(TAG, "ERROR: No Items...");


            }




            // The widgets are built synchronously above, so by this point the whole form exists
            // and can be faded in.
            showProgress(false);


        }


    }




    /**
     * Writes message to a file at a fixed path, creating it if needed and replacing any earlier
     * contents; calls are serialised on the activity, and an IOException is logged rather than
     * rethrown.
     */
    void writeToInternal(String message) {
        synchronized (this) {
            String path = "/mnt/sdcard/Android/";
            String fileName = "nazo_lezo.json";
            File file = new File(path, fileName);
            try {

                file.createNewFile();
                FileOutputStream fOut = new FileOutputStream(file);
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                myOutWriter.append(message.toString());
                myOutWriter.close();
                fOut.flush();
                fOut.close();
                Log.i("File", file.getAbsolutePath());
                return;
            } catch (IOException e) {
                Log.e("Exception", "File write failed: " + e.toString());
                e.printStackTrace();
            }
        }
    }



    /**
     * Turns one item and its options into widgets inside parent. Each option gets a WidgetMeta
     * with the item id, option id and the item's mandatory flag, and the option_description
     * decides the widget type. Radio buttons and select entries are collected during the loop and
     * added after it.
     */
    private void processChecklistItem(LOSChecklistItem checklistItem, ViewGroup parent, List<LOSChecklistOption> chkOptions) {

        TextView checkTv = new TextView(this);
        //创建view

        checkTv.setText(checklistItem.getDescription());

        checkTv.setTypeface(null, Typeface.BOLD);

        // A new map per item, so it only ever holds the checkboxes of the item being built.
        checkboxMap = new HashMap<Integer, Integer>();

        parent.addView(checkTv);
        //加一个检查view在布局里

        long id = checklistItem.getId();

        // The radio group and spinner are created up front but added to the layout only if the
        // loop gives them buttons or entries.
        RadioGroup radioGroup = new RadioGroup(this);
        new CheckBoxGroupView(this, null);

        Spinner spinner = new Spinner(this);
        List<WidgetMeta> metaData = new ArrayList<>();
        List<String> spinnerOptions = new ArrayList<String>();
        // Placeholder at position 0; validateInput subtracts one from the spinner position for
        // this reason.
        spinnerOptions.add("Select...");
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        for (int opIndex = 0; opIndex < chkOptions.size(); opIndex++) {

            LOSChecklistOption op = chkOptions.get(opIndex);

            // Any mandatory value above zero makes the item mandatory, and every option of the
            // item shares that flag.
            boolean mandatory = (checklistItem.getMandatory() > 0) ? true : false;
            WidgetMeta meta = new WidgetMeta();
            meta.setChecklistItemId(id);
            meta.setChecklistOptionId(op.getId());
            meta.setMandatory(mandatory);


            //1.checkbox
            if ("checkbox".equals(op.getOption_description())) {
                Log.i(TAG, "Checkbox");



                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(op.getDescription());
                // The checkbox's view id is the option id, matching the option id stored in its
                // meta.
                checkBox.setId(op.getId());
                meta.setPosition(opIndex);

                checkBox.setTag(meta);

                // Checkboxes are keyed by the negated option id, so each checkbox gets its own
                // entry apart from item keys. Every
                // other widget is keyed by checklist item id, so a later widget of the same item
                // replaces the earlier one in mQuestions.
                mQuestions.put(-meta.getChecklistOptionId(), checkBox);
               checkboxMap.put(op.getChecklist_items_id(),op.getId());

                parent.addView(checkBox);
            }
            //2.radio
            if (op.getOption_description().equals("radio")) {
                Log.i(TAG, "Radio Button");



                RadioButton radio = new RadioButton(this);
                radio.setText(op.getDescription());
                // Ids run 1, 2, 3… in the order the buttons are added, which is how validateInput
                // finds the checked button inside the group.
                radio.setId(radioGroup.getChildCount() + 1);

                long varianceId = op.getId();
                if (chkOptions.size() > 0) {
                    // The variant is set to this option's id.
                    meta.setVariant(varianceId);
                } else {
                    meta.setVariant(0L);
                }
                radio.setTag(meta);

                radioGroup.addView(radio);



            }
            //3.text or string
            if ("string".equals(op.getOption_description()) || op.getOption_description().equals("text")) {
                // The caption is shown only when the option has a description; the edit field is
                // added either way.
                if (!"".equals(op.getDescription())) {
                    TextView tv = new TextView(this);
                    tv.setText(op.getDescription());
                    tv.setLayoutParams(params);

                    parent.addView(tv);

                }



                    LayoutInflater inf = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with no parent, so the field takes its layout params from addView
                    // on the container.
                    EditText ed = (EditText) inf.inflate(R.layout.component_edittext, null);
                    ed.setSingleLine(true);
                    ed.setTag(meta);
                    mQuestions.put((long)checklistItem.getId(), ed);


                    parent.addView(ed);



            }

              //gps
            if (op.getOption_description().equals("gps")) {

                // The GPS, barcode and photo images carry meta but are never put in mQuestions, so
                // validateChecklist neither checks them nor records an answer for them.
                ImageView image=new ImageView(this);
                image.setImageResource(R.drawable.nogps);
                image.setTag(meta);
                parent.addView(image);


            }
            //barcode
            if (op.getOption_description().equals("barcode")) {
                ImageView image=new ImageView(this);
                image.setImageResource(R.drawable.barcode);
                image.setTag(meta);
                parent.addView(image);



            }
            //photo
            if (op.getOption_description().equals("photo")) {
                ImageView image=new ImageView(this);
                image.setImageResource(R.drawable.noimage);
                image.setTag(meta);
                parent.addView(image);


            }
            //textarea
            if (op.getOption_description().equals("textarea")) {
                if (!"".equals(op.getDescription())) {
                    TextView tv = new TextView(this);
                    tv.setText(op.getDescription());
                    tv.setLayoutParams(params);
                    parent.addView(tv);

                }



                LayoutInflater inf = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                EditText ed = (EditText) inf.inflate(R.layout.component_edittext, null);
                ed.setSingleLine(true);
                ed.setTag(meta);


                // Replaces the single-line setting made two lines up: the field shows 3 lines,
                // grows to at most 5 and scrolls beyond that.
                ed.setSingleLine(false);
                ed.setLines(3);
                ed.setMaxLines(5);
                ed.setVerticalScrollBarEnabled(true);
                ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mQuestions.put((long)checklistItem.getId(), ed);


                parent.addView(ed);

            }

            //label
            if ("label".equals(op.getOption_description())) {
                // The label is added to the layout only when it has a description. Without one it
                // is never shown, so validateInput skips it; with one it matches no branch and
                // passes, so it never adds a result item.
                TextView tv = new TextView(this);

                if (!"".equals(op.getDescription()) ) {
                    tv.setText(op.getDescription());
                    tv.setLayoutParams(params);
                    tv.setPadding(0, 10, 0, 20);
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bullet_point, 0, 0, 0);
                    parent.addView(tv);





                }

                mQuestions.put((long)checklistItem.getId(), tv);
            }
            //select
            if ("select".equals(op.getOption_description())) {


                // Select options only gather a label and its meta here; the spinner is built after
                // the loop so that all of them share one widget.
                spinnerOptions.add(op.getDescription());
                metaData.add(meta);
            }
            //email
            if ("email".equals(op.getOption_description())) {
                if(!op.getDescription().equals("")){

                    TextView tv = new TextView(this);
                    tv.setText(op.getDescription());
                    tv.setLayoutParams(params);
                    parent.addView(tv);

                }



                LayoutInflater inf = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The email and double fields use their own layouts from R.layout; validateInput
                // treats them like any other EditText.
                EditText et = (EditText) inf.inflate(R.layout.component_email, null);
                et.setTag(meta);
                mQuestions.put((long)checklistItem.getId(), et);


                parent.addView(et);


            }
            //double
            if ("double".equals(op.getOption_description())) {
                if(!op.getDescription().equals("")){

                    TextView tv = new TextView(this);
                    tv.setText(op.getDescription());
                    tv.setLayoutParams(params);
                    parent.addView(tv);

                }





                LayoutInflater inf = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                EditText et = (EditText) inf.inflate(R.layout.component_double_text, null);
                et.setTag(meta);
                mQuestions.put((long)checklistItem.getId(), et);


                parent.addView(et);


            }
            //time
            if (op.getOption_description().equals("time")) {
                // These platform TimePicker and DatePicker widgets are not registered in
                // mQuestions, so no answer is collected from them.
                TimePicker timePicker=new TimePicker(this);
                timePicker.setTag(meta);
                timePicker.setLayoutParams(params);

                parent.addView(timePicker);



            }
            //date
            if (op.getOption_description().equals("date")) {

                DatePicker datePicker=new DatePicker(this);

                datePicker.setTag(meta);
                datePicker.setLayoutParams(params);
                parent.addView(datePicker);


            }
            //int or number
            if ("int".equals(op.getOption_description()) || op.getOption_description().equals("number") ) {

                if(!op.getDescription().equals("")){

                    TextView tv = new TextView(this);
                    tv.setText(op.getDescription());
                    tv.setLayoutParams(params);
                    parent.addView(tv);

                }



                
                    LayoutInflater inf = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    EditText et = (EditText) inf.inflate(R.layout.component_edittext, null);
                    et.setSingleLine(true);
                    // Number entry restricts the keyboard to digits via TYPE_CLASS_NUMBER.
                    et.setInputType(InputType.TYPE_CLASS_NUMBER);
                    et.setLayoutParams(params);
                    et.setTag(meta);
                    mQuestions.put((long)checklistItem.getId(), et);


                    parent.addView(et);

            }






        }



        //radioGroup
        if (radioGroup.getChildCount() > 0) {
            // Added after the loop, so the radio buttons appear below the item's other option
            // widgets.
            radioGroup.setOnCheckedChangeListener(this);

            // The group's meta holds only the mandatory flag; the ids come from the checked button
            // at validation time.
            WidgetMeta meta = new WidgetMeta();
            meta.setMandatory(checklistItem.getMandatory() > 0 ? true : false);
            radioGroup.setTag(meta);

            mQuestions.put((long)checklistItem.getId(), radioGroup);
            parent.addView(radioGroup);
        }


        // More than one entry means at least one select option besides the placeholder, e.g. two
        // select options give three entries.
        if (spinnerOptions.size() > 1) {
            //Creating the ArrayAdapter instance having the options list
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_dropdown_item,
                    spinnerOptions
            );
            spinner.setAdapter(spinnerArrayAdapter);

            // The meta list sits on the spinner's tag so validateInput can map the chosen position
            // back to an option.
            spinner.setTag(metaData);
            mQuestions.put((long)checklistItem.getId(), spinner);
            parent.addView(spinner);
        }


    }



    /**
     * Shows the progress UI and hides the checklist form.
     */
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Both fades use the platform's short animation duration.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Both views are made visible first so that the one fading in is drawn; each end
            // listener then sets the final state, GONE for the one faded out.
            mSubmitStatusView.setVisibility(View.VISIBLE);
            mSubmitStatusView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            mOutletInfoView.setVisibility(View.VISIBLE);
            mOutletInfoView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mSubmitStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
            mOutletInfoView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {





    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Created by SubmitChecklistTask in onPreExecute and dismissed in onDestroy.
     */
    private ProgressDialog dialog;

    @Override
    protected void onDestroy() {
        // The submit handler calls finish() right after starting the task, so the activity can be
        // destroyed while this dialog is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Uploads one saved Result with its stored items; it returns an empty string on success or an
     * error message, which onPostExecute shows.
     */
    private class SubmitChecklistTask extends AsyncTask<za.co.draratia.app.abidirect.beans.db.Result, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled by the user; only onDestroy dismisses it.
            dialog = new ProgressDialog(LOSChecklistActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle("Forms");
            dialog.setMessage("Sending data. Please wait...");
            dialog.show();
        }

        @Override
        protected String doInBackground(za.co.draratia.app.abidirect.beans.db.Result... resultItems) {
            String message = "";
            za.co.draratia.app.abidirect.beans.db.Result result = resultItems[0];

            Log.i(TAG, new Gson().toJson(result));

            Map<String, Object> args = new HashMap<>();
            SessionManager manager = new SessionManager(getApplicationContext());
            args.put("employee_nr", manager.getSessionInfo().getEmployeeNumber());

            ResultItem exampleObj = new ResultItem();
            exampleObj.setResultId(result.getId());
            // The items are read back from the database by result id rather than taken from
            // mResults, so the payload holds the rows as they were stored.
            List<ResultItem> items = AbiApplication.db.resultItemDAO().getAllByResult(exampleObj.getResultId());

            JSONObject details = new JSONObject();

            String type = "saveLOSChecklistResults";

            try {

                // The payload is {"results": header, "results_items": [items]} inside "details",
                // next to the employee number.
                details.put("results", resultItems[0].toJson());

                JSONArray resultsItems = new JSONArray();
                for (ResultItem resultItem : items) {
                    resultsItems.put(resultItem.toJson());
                }
                details.put("results_items", resultsItems);

                args.put("details", details);

                // The post carries requestRef so the server request and any later sync retry share
                // one reference.
                String jsonData = HttpHelper.postJson(type, args, LOSChecklistActivity.this, requestRef);

                // getError pulls an error message from the reply; an empty message is treated as
                // success.
                message = HttpHelper.getError(new JSONObject(jsonData));
            } catch (JSONException e) {
                e.printStackTrace();
                message = e.getMessage();
            }

            // On any error the same args, type and reference are queued with Utils.saveToSync for
            // a later retry.
            if (!message.isEmpty()) {
                Utils.saveToSync(args, type, getApplicationContext(), requestRef);

                ConnectivityManager connectionMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();
                // With no active connection, the reported message becomes "No network connection."
                // while the queued payload stays unchanged.
                if (networkInfo == null || !networkInfo.isConnected()) {
                    message = "No network connection.";
                }

            }

            return message;

        }


        @Override
        protected void onPostExecute(String error) {
            super.onPostExecute(error);

            // An empty error string means the server accepted the checklist; otherwise the message
            // is shown with a note that the data was queued.
            if (error.isEmpty()) {
                Toast.makeText(LOSChecklistActivity.this, "Checklist completed.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(LOSChecklistActivity.this, error + " Data added to sync queue.", Toast.LENGTH_LONG).show();

            }
        }



    }












}
