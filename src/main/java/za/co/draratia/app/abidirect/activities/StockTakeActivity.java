/*
 * Runs a stock-take flow in one container across three fragments: the quantity sheet, the summary
 * and the status page. The fragments reach shared state through the listener interfaces
 * implemented here: the outlet, the stock holder list, the comments and a history-loaded flag. The
 * menu's Next item moves to the summary only when some holder has a positive quantity.
 * onSummaryNext moves to the status page, and onStockStatusFinish ends the activity. mShowMenu
 * decides whether the menu is inflated and is kept across recreation. Back navigation reads the
 * name of the top back-stack entry to tell which screen is showing.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.fragments.StockTakeFragment;
import za.co.draratia.app.abidirect.fragments.StockTakeStatusFragment;
import za.co.draratia.app.abidirect.fragments.StockTakeSummaryFragment;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class StockTakeActivity extends Activity implements StockTakeStatusFragment.OnStockTakeStatusListener,
        StockTakeSummaryFragment.OnStockTakeSummaryListener, StockTakeFragment.OnStockTakeListener
{

    private Outlet mOutlet;

    /**
     * Shared with the fragments through getStocks; this activity only reads quantities from it. It
     * is not saved in the instance state, so a recreated activity starts with an empty list.
     */
    private List<QuantifiableHolder> mStocks;

    /**
     * Only the quantity sheet shows the menu. The summary and status steps turn it off and call
     * invalidateOptionsMenu so that onCreateOptionsMenu runs again.
     */
    private boolean mShowMenu = true;
    private String mComments;
    /**
     * Not saved in the instance state, so it is false again after recreation.
     */
    private boolean mHistoryLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_take);

        mOutlet = new SessionManager(this).getOutletInfo();

        mStocks = new ArrayList<>();
        if (savedInstanceState != null) {
            mShowMenu = savedInstanceState.getBoolean("show_menu", true);
        }

        // Added only on a fresh start, because the FragmentManager restores its fragments on
        // recreation. It goes on the back stack under its class name so that onBackPressed can
        // recognise the quantity sheet.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new StockTakeFragment())
                    .addToBackStack(StockTakeFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("show_menu", mShowMenu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mShowMenu) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.stock_take, menu);
        }
        // Returns true even when nothing was inflated, so the action bar then shows no stock-take
        // items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_stock_next) {
            // Any single holder with a quantity above zero is enough. An empty list or all-zero
            // quantities show the toast and stay on the sheet.
            boolean hasData = false;
            for (QuantifiableHolder holder : mStocks) {
                if (holder.getQuantity() > 0) {
                    hasData = true;
                    break;
                }
            }
            if (hasData) {
                Utils.hideSoftKeyboard(getCurrentFocus());
                // Replace with stock take summary fragment
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new StockTakeSummaryFragment())
                        .addToBackStack(StockTakeSummaryFragment.class.getSimpleName())
                        .commit();
                mShowMenu = false;
                invalidateOptionsMenu();
            } else {
                Utils.hideSoftKeyboard(getCurrentFocus());
                Toast.makeText(this, "Add item(s) to continue.", Toast.LENGTH_SHORT).show();
                return true;
            }
        } else if (id == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onSummaryNext(String message, boolean isError) {
        // Replace stock take summary with status page
        getFragmentManager().beginTransaction()
                .replace(R.id.container, StockTakeStatusFragment.newInstance(message, isError))
                .addToBackStack(StockTakeStatusFragment.class.getSimpleName())
                .commit();
        // The status page has no menu, and back navigation from it is blocked in onBackPressed.
        mShowMenu = false;
        Utils.hideSoftKeyboard(getCurrentFocus());
        invalidateOptionsMenu();
    }

    @Override
    public void onStockStatusFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {

        // Override on back buttons to support stock logic and providing quantities
        int count = getFragmentManager().getBackStackEntryCount();

        // The top entry names the visible screen. From the summary, back pops to the quantity
        // sheet and restores the menu; from the quantity sheet it finishes; from the status page
        // it is refused. Any other entry falls through to the default back behaviour with the menu
        // off.
        if (count > 0) {
            mShowMenu = false;
            FragmentManager.BackStackEntry entry = getFragmentManager()
                    .getBackStackEntryAt(count - 1);
            // If the backstack Entry is the Summary
            if (StockTakeSummaryFragment.class.getSimpleName().equals(entry.getName())) {
                // Show the quantity add menu item
                mShowMenu = true;
                // Pop Summary sheet back to the quantity sheet
                getFragmentManager().popBackStack();
                invalidateOptionsMenu();
                return;
            }
            if (StockTakeFragment.class.getSimpleName().equals(entry.getName())) {
                // If on the quantity sheet, exit
                finish();
                return;
            } else if (StockTakeStatusFragment.class.getSimpleName().equals(entry.getName())) {
                // Going back from the status page is not allowed
                Toast.makeText(this, "Operation not supported.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public Outlet getOutlet() {
        // Falls back to reading the session again if onCreate's lookup returned null.
        return mOutlet != null ? mOutlet : new SessionManager(this).getOutletInfo();
    }

    @Override
    public List<QuantifiableHolder> getStocks() {
        return mStocks;
    }

    @Override
    public String getComments() {
        return mComments;
    }

    @Override
    public void setComments(String mComments) {
        this.mComments = mComments;
    }

    @Override
    public void setHistoryLoaded() {
        mHistoryLoaded = true;
    }

    @Override
    public boolean isHistoryLoaded() {
        return mHistoryLoaded;
    }
}
