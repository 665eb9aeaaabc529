/*
 * Hosts the call-cycle flow in one container, showing either a selector fragment or a viewer
 * fragment and holding the outlet list that the viewer reads through getOutlets. When the session
 * already has a schedule, onCreate loads those outlets and shows the viewer; otherwise it shows
 * the selector, whose onSelectorCompleted callback then opens the viewer. Picking an outlet asks
 * whether the user is at it, records the answer in SessionManager and opens
 * ConfirmLocationActivity with the outlet's account. onBackPressed matches the name of the top
 * back-stack entry, so transactions must keep naming entries with the fragments' simple class
 * names.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.fragments.CallCycleViewSelectorFragment;
import za.co.draratia.app.abidirect.fragments.CallCycleViewerFragment;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class CallCycleViewerActivity extends Activity implements CallCycleViewSelectorFragment.OnCallCycleViewSelectorInteractionListener, CallCycleViewerFragment.OnCallCycleViewerInteractionListener {

    /**
     * Button and dialog texts for the enter-outlet prompt built in enterOutlet.
     */
    private static final String MSG_NOT_IN_OUTLET = "Yes, but I'm not at outlet";
    private static final String ENTER_POSITIVE_ACTION = "Yes I'm at outlet";
    private static final String ENTER_OUTLET_MSG = "Are you sure you want to enter into this outlet?";
    private static final String ENTER_OUTLET_DIALOG_TITLE = "Enter outlet";

    private List<Outlet> mOutlets;

    /**
     * Used only to log the session's outlet info as JSON.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle iSavedInstanceState) {
        super.onCreate(iSavedInstanceState);
        setContentView(R.layout.activity_call_cycle_viewer);

        mOutlets = new ArrayList<>();

        SessionManager sessionManager = new SessionManager(this);
        long[] accounts = sessionManager.getSheduleHistory();

        if(accounts.length>0) {
            // The stored history values are passed as account numbers to load the matching
            // outlets; the viewer is pushed under its simple class name, which onBackPressed
            // matches.
            mOutlets = AbiApplication.db.outletDAO().getAllWithAccounts(accounts);

            getFragmentManager().beginTransaction()
                    .replace(R.id.container, CallCycleViewerFragment.newInstance())
                    .addToBackStack(CallCycleViewerFragment.class.getSimpleName())
                    .commit();

        } else {
            // With saved state the fragment manager restores the previous fragment itself, so the
            // selector is added only on a fresh start, and without a back-stack entry.
            if (iSavedInstanceState == null) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, CallCycleViewSelectorFragment.newInstance())
                        .commit();
            }
        }
    }

    @Override
    public void onSelectorCompleted(Bundle iArgs) {
        // The transaction is skipped once the activity is finishing.
        if (!isFinishing()) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, CallCycleViewerFragment.newInstance())
                    .addToBackStack(CallCycleViewerFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void onOutletSelected(int iPosition) {
        enterOutlet(iPosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public List<Outlet> getOutlets() {
        return mOutlets;
    }

    private void enterOutlet(final int iPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(ENTER_OUTLET_DIALOG_TITLE);
        builder.setMessage(ENTER_OUTLET_MSG);
        // Cancel has no listener, so it only dismisses the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setNeutralButton(MSG_NOT_IN_OUTLET, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Neutral choice: the session is marked as not at the outlet and at_outlet=false
                // is sent; the positive button below differs only in marking at-outlet, logging
                // outlet info and sending true. iPosition must be a valid index into mOutlets.
                SessionManager session = new SessionManager(getActivity());
                session.setNotAtOutlet();

                Intent intent = new Intent(getActivity(), ConfirmLocationActivity.class);
                intent.putExtra("account", mOutlets.get(iPosition).getAccount());
                intent.putExtra("at_outlet", false);
                startActivity(intent);
            }
        });
        builder.setPositiveButton(ENTER_POSITIVE_ACTION, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SessionManager sessionManager = new SessionManager(getActivity());
                sessionManager.setAtOutlet();
                Log.i("OUTLET", gson.toJson(sessionManager.getOutletInfo()));

                Intent intent = new Intent(getActivity(), ConfirmLocationActivity.class);
                intent.putExtra("account", mOutlets.get(iPosition).getAccount());
                intent.putExtra("at_outlet", true);
                startActivity(intent);
            }
        });
        builder.show();
    }

    private Context getActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Back from the viewer does not pop; it pushes the selector instead, and back from the
        // selector finishes the activity. Example: started with a schedule, the stack is [viewer];
        // Back gives [viewer, selector]; Back again sees the selector on top and calls finish().
        // An empty stack, as after a fresh start on the selector, falls through to the default
        // behaviour.
        int backStackCount = getFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            FragmentManager.BackStackEntry entry = getFragmentManager().getBackStackEntryAt(backStackCount - 1);
            if (CallCycleViewerFragment.class.getSimpleName().equals(entry.getName())) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, CallCycleViewSelectorFragment.newInstance())
                        .addToBackStack(CallCycleViewSelectorFragment.class.getSimpleName())
                        .commit();
            } else if (CallCycleViewSelectorFragment.class.getSimpleName().equals(entry.getName())) {
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
