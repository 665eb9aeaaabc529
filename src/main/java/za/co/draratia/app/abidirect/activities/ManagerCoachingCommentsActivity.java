/*
 * Lists the stored manager coaching comments for the session's account, one inflated row per
 * comment, and lets the user mark each one achieved yes or no and type a note. Each row, its radio
 * group and its note field carry the list index as a tag, so their listeners write straight into
 * the matching entry of managerCommentsList. On submit, every entry is written back to the local
 * database and then SubmitCommentsTask reloads the rows and posts them off the UI thread. An empty
 * list, a success and a failure all end by starting CrmNewActivity; a failed post is also queued
 * for sync under the same request reference.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.ManagerCoachingWidgetMeta;
import za.co.draratia.app.abidirect.beans.db.ManagerCoachingComments;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class ManagerCoachingCommentsActivity extends Activity implements View.OnClickListener {

    private final int EVEN_BACKGROUND = android.R.color.white; // set your first row colour
    private final int ODD_BACKGROUND = android.R.color.transparent; // set your second row colour
    private LinearLayout mContainer;
    /**
     * Toggled before each row is added, so the first row gets ODD_BACKGROUND (transparent), the
     * second white, the third transparent again, and so on.
     */
    private int mCurrentBackground = EVEN_BACKGROUND;
    /**
     * Filled in createList; index i here matches the tag on row i's view, radio group and note
     * field.
     */
    private List<ManagerCoachingComments> managerCommentsList;
    int pos ,pos1;
    Button mSubmit;
    /**
     * Built once in onCreate and passed to both the live post and saveToSync, so a queued retry
     * carries the same reference as the first attempt.
     */
    String requestRef = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_coaching_comments);
        Date date = new Date();
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The reference is the device's ANDROID_ID with the current millisecond time appended as
        // digits.
        requestRef = androidId + date.getTime();
        mSubmit = (Button) findViewById(R.id.btn_manager_submit);
        mSubmit.setOnClickListener(this);
        mContainer = (LinearLayout) findViewById(R.id.manager_ll_container);
        createList();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void createList() {
        // Clears old rows so a rebuild does not add duplicates.
        mContainer.removeAllViews();
        SessionManager mgr = new SessionManager(this);
        ManagerCoachingComments exampleOut = new ManagerCoachingComments();
        exampleOut.setAccount(mgr.getAccount());
        managerCommentsList = AbiApplication.db.managerCoachingCommentsDAO().getByAccount(exampleOut.getAccount());
        // With nothing to resolve the user is sent to CrmNewActivity; nothing here finishes this
        // activity, so it stays beneath it.
        if(managerCommentsList.size() ==0){
            Toast.makeText(getActivity(), "There are no comments to be resolved for this outlet", Toast.LENGTH_LONG).show();
            Intent crm = new Intent(getActivity(), CrmNewActivity.class);
            startActivity(crm);
        }
        else {
            for (int i = 0; i < managerCommentsList.size(); i++) {

                final View view = getLayoutInflater().inflate(R.layout.manager_coaching_comments_items, null, false);
                final ManagerCoachingWidgetMeta meta = new ManagerCoachingWidgetMeta();
                meta.setResultId(managerCommentsList.get(i).getResult_id());
                meta.setResultItemsId(managerCommentsList.get(i).getResult_item_id());
                meta.setEmployeeNr(managerCommentsList.get(i).getEmployee_nr());
                // The index tag lets listeners find their entry without holding the loop variable.
                view.setTag(i);
                TextView descr = (TextView) view.findViewById(R.id.tv_item_description);
                descr.setText(managerCommentsList.get(i).getItem_description().toUpperCase(Locale.UK));
                TextView employee = (TextView) view.findViewById(R.id.tv_posted_by);
                employee.setText("Posted by " + managerCommentsList.get(i).getEmployee_name());


                RadioGroup achieved = (RadioGroup) view.findViewById(R.id.radio_achieved);
                achieved.setTag(i);
                achieved.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup rg, int checkedId) {
                        // Starts at "0", so any checked id other than rd_yes, such as a cleared
                        // group, also stores "0".
                        String achievedYesNo = "0";
                        if (checkedId == R.id.rd_yes) {
                            achievedYesNo = "1";
                        } else if (checkedId == R.id.rd_no) {
                            achievedYesNo = "0";
                        }
                        int pos = (Integer) rg.getTag();
                        managerCommentsList.get(pos).setResolved(achievedYesNo);
                        // Changing the answer stores the field's current text, or a single space
                        // if the field is empty. Text typed into the field afterwards replaces it.
                        String note = ((EditText) view.findViewById(R.id.et_manager_comments)).getText().toString();
                        managerCommentsList.get(pos).setComments(note.isEmpty() ? " " : note);
                    }
                });

                EditText comment = (EditText) view.findViewById(R.id.et_manager_comments);
                comment.setTag(i);
                // Runs on every edit and stores the whole current text, so deleting everything
                // stores an empty string, not the single space the radio listener uses.
                comment.addTextChangedListener(new TextChangedListener<EditText>(comment) {
                    @Override
                    public void onTextChanged(CharSequence s, EditText field) {
                        int pos = (Integer) field.getTag();
                        managerCommentsList.get(pos).setComments(s.toString());
                    }
                });


                // Flip first, then apply, so the colour used is the one after the flip.
                if (mCurrentBackground == EVEN_BACKGROUND)
                    mCurrentBackground = ODD_BACKGROUND;
                else
                    mCurrentBackground = EVEN_BACKGROUND;
                view.setBackgroundColor(getResources().getColor(mCurrentBackground));
                mContainer.addView(view);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_manager_submit:
                // Every entry is saved, changed or not, before the task starts; the task reads
                // back from the database, so it posts exactly what was stored here.
                for (ManagerCoachingComments item : managerCommentsList)
                    AbiApplication.db.managerCoachingCommentsDAO().addManagerCoachingComments(item);

                // Started with no arguments; doInBackground ignores params and loads rows itself.
                new SubmitCommentsTask().execute();

                break;
        }
    }

    private class SubmitCommentsTask extends AsyncTask<ManagerCoachingComments, String, String> {

        private ProgressDialog dialog;

        @Override
        protected String doInBackground(ManagerCoachingComments... params) {
            Map<String, Object> args = new HashMap<String, Object>();
            SessionManager manager = new SessionManager(getActivity());
            args.put("employee_nr", manager.getSessionInfo().getEmployeeNumber());
            ManagerCoachingComments exampleObj = new ManagerCoachingComments();
            exampleObj.setAccount(manager.getAccount());
            // Rows are reloaded by the same account used in createList.
            List<ManagerCoachingComments> items = AbiApplication.db.managerCoachingCommentsDAO().getByAccount(exampleObj.getAccount());


            String type = "saveManagerCoachingComments";
            String output;
            try {
                JSONArray resultsItems = new JSONArray();
                for (ManagerCoachingComments i : items){
                    // Rows whose resolved value is "-" are left out of the post; a row answered on
                    // this screen holds "0" or "1" and is included.
                    if(!i.getResolved().equals("-"))
                        resultsItems.put(i.toJson());
                    }
                args.put("comments", resultsItems);

                    String jsonData = HttpHelper.postJson(type, args, getActivity(), requestRef);
                    // getError's result is treated as the outcome: an empty string means success,
                    // any text is the failure message.
                    output = HttpHelper.getError(new JSONObject(jsonData));

            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON failure, from building the payload or parsing the reply, becomes the
                // failure message, so it is queued like a server error.
                output = e.getMessage();
            }

            // On failure the same args, type and requestRef are queued for sync; if no connected
            // network is found, the message shown becomes "No network connection." instead.
            if (!output.isEmpty()) {
                Utils.saveToSync(args, type, getActivity(), requestRef);
                ConnectivityManager connectionMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected())
                    output = "No network connection.";
            }
            return output;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The progress dialog is closed before any result is shown.
            if (dialog != null)
                dialog.dismiss();
            // Success shows a short toast and moves on; failure shows the message plus a note that
            // the data was queued, and moves on only after Continue.
            if (result.isEmpty()) {
                Toast.makeText(ManagerCoachingCommentsActivity.this, "Manager coaching comments completed.", Toast.LENGTH_SHORT).show();
                Intent crm = new Intent(getActivity(), CrmNewActivity.class);
                startActivity(crm);
            } else {
                // This local builder shadows the progress dialog field, which was already
                // dismissed above.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setMessage(result + " Data added to sync queue.");
                dialog.setTitle("Submitted.");
                dialog.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent crm = new Intent(getActivity(), CrmNewActivity.class);
                        startActivity(crm);
                    }
                });
                dialog.show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before doInBackground runs; it cannot be cancelled, so the
            // user waits for the post to finish.
            dialog = new ProgressDialog(getActivity());
            dialog.setCancelable(false);
            dialog.setTitle("Manager Coaching Commnets");
            dialog.setMessage("Sending data. Please wait...");
            dialog.show();
        }
    }

    /**
     * Returns this activity as a Context for toasts, intents, sessions and HTTP calls, including
     * calls from the background task.
     */
    public Context getActivity() {
        return this;
    }
}
