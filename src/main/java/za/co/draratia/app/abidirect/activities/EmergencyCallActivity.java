/*
 * Searches the local outlet table and lists the matches. A tap asks whether the user is at the
 * outlet, then launches ConfirmLocationActivity. mResults is shared by reference with
 * OutletSearchAdapter, so search clears and refills it before calling notifyDataSetChanged, and
 * onItemClick indexes the same list. The session is marked as an emergency as soon as the dialog
 * is built, before any button is pressed.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OutletSearchAdapter;
import za.co.draratia.app.abidirect.beans.OutletSearchResult;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * Emergency call: searches the local outlets by account number or name, starting with the term
 * from MainActivity, and enters a chosen outlet through ConfirmLocationActivity as an emergency
 * call.
 */
public class EmergencyCallActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Texts for the confirm dialog built in enterOutlet; the two non-cancel labels decide whether
     * the user reports being at the outlet.
     */
    private static final String ENTER_OUTLET_DIALOG_TITLE = "Enter outlet";
    private static final String ENTER_OUTLET_MSG = "Are you sure you want to enter into this outlet?";
    private static final String ENTER_POSITIVE_ACTION = "Yes I'm at outlet";
    private static final String MSG_NOT_IN_OUTLET = "Yes, but I'm not at outlet";

    private EditText mSearchView;
    private ListView mListView;
    private List<OutletSearchResult> mResults;
    private OutletSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_call);

        mSearchView = (EditText) findViewById(R.id.emergency_call_et_search);
        findViewById(R.id.emergency_call_btn_search).setOnClickListener(this);

        mResults = new ArrayList<>();
        mListView = (ListView) findViewById(R.id.emergency_call_lv_results);
        // The empty view shows while the list has no rows, both before any search and after a
        // search that matches nothing.
        mListView.setEmptyView(findViewById(R.id.emergency_call_tv_empty));
        mAdapter = new OutletSearchAdapter(this, mResults);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        String term = getIntent().getStringExtra(MainActivity.ARG_SEARCH_TERM);
        // Without the extra, the screen opens with an empty box and runs no search; with it, the
        // term also goes into the box so the user can refine it.
        if (term != null) {
            mSearchView.setText(term);
            search(term);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emergency_call_btn_search:
                search(mSearchView.getText().toString());
                break;
        }
    }

    /**
     * Needs at least 4 characters, as the search on the main screen does. The term may be part of
     * an account number or of an outlet name.
     */
    private void search(String term) {
        term = term.trim();
        // Because trimming comes first, "  abcd " passes with 4 characters, while "abc" or four
        // spaces are rejected and the previous results stay on screen.
        if (term.length() <= 3) {
            Toast.makeText(this, "Please provide at least 4 characters to begin the search.", Toast.LENGTH_SHORT).show();
            return;
        }

        mResults.clear();
        // Wrapping the term in % on both sides asks for a match anywhere in the text, e.g. "1234"
        // becomes "%1234%".
        List<Outlet> outlets = AbiApplication.db.outletDAO().findAllByOutletNumberOrName("%" + term + "%");
        for (Outlet outlet : outlets) {
            OutletSearchResult result = new OutletSearchResult();
            result.setId(outlet.getId());
            result.setAccountNumber(outlet.getAccount());
            result.setOutletName(outlet.getDescription());
            result.setSalesSector(outlet.getSales_sector());
            result.setAddress(outlet.getAddress());
            // The adapter shows an empty indicator as "SAP".
            result.setIndicatory(outlet.getMlp_indicator() == null ? "" : outlet.getMlp_indicator());
            result.setLos_name(outlet.getLos_name());
            result.setLos_link(outlet.getLos_link());
            mResults.add(result);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mResults directly, which holds because the adapter builds its rows
        // from that same list in order.
        enterOutlet(mResults.get(position).getAccountNumber());
    }

    /**
     * Both confirm buttons leave the current outlet session and open ConfirmLocationActivity for
     * the chosen account with is_emergency set, as CallCycleOutletsActivity does.
     */
    private void enterOutlet(final long account) {
        final SessionManager manager = new SessionManager(this);
        // The emergency flag is set when the dialog opens, so it stays set even if the user then
        // cancels.
        manager.setIsEmergency();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(ENTER_OUTLET_DIALOG_TITLE);
        dialog.setMessage(ENTER_OUTLET_MSG);
        // Cancel only closes the dialog, with no navigation and no session change beyond the
        // emergency flag.
        dialog.setNegativeButton(android.R.string.cancel, null);
        dialog.setNeutralButton(MSG_NOT_IN_OUTLET, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The two buttons run the same steps and differ only in the at-outlet flag stored
                // in the session and passed as an extra.
                manager.exitOutlet();
                dialog.dismiss();
                manager.setNotAtOutlet();
                startConfirmLocation(account, false);
            }
        });
        dialog.setPositiveButton(ENTER_POSITIVE_ACTION, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                manager.exitOutlet();
                dialog.dismiss();
                manager.setAtOutlet();
                startConfirmLocation(account, true);
            }
        });
        dialog.show();
    }

    private void startConfirmLocation(long account, boolean atOutlet) {
        Intent intent = new Intent(this, ConfirmLocationActivity.class);
        intent.putExtra(ConfirmLocationActivity.ARG_ACCOUNT, account);
        intent.putExtra(ConfirmLocationActivity.ARG_AT_OUTLET, atOutlet);
        // From this screen the emergency extra is always true. The activity is not finished, so
        // back returns to the results.
        intent.putExtra(ConfirmLocationActivity.ARG_IS_EMERGENCY, true);
        startActivity(intent);
    }
}
