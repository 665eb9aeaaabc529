/*
 * Runs the order-capture flow for one outlet as a series of pages swapped into one container:
 * order or no-order entry, ullages, FBR, optional layer configuration, MLP returns for MLP
 * outlets, a summary, the finish page and a status page. Each page reports back through one of the
 * listener callbacks. That callback picks the next page, pushes it on the back stack under its
 * class's simple name, and records which page the Next menu item acts on. The lists, map and
 * bundle holding the order are created and kept here and returned as-is by the getters, so every
 * caller works on the same instances. onBackPressed reads the top back-stack name to restore the
 * Next state, or to refuse going back.
 */
package za.co.draratia.app.abidirect.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductGrouping;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.fragments.FbrFragment;
import za.co.draratia.app.abidirect.fragments.FinishOrderFragment;
import za.co.draratia.app.abidirect.fragments.LayerConfigFragment;
import za.co.draratia.app.abidirect.fragments.LayerConfigGroupFragment;
import za.co.draratia.app.abidirect.fragments.MlpReturnsFragment;
import za.co.draratia.app.abidirect.fragments.NewOrderFragment;
import za.co.draratia.app.abidirect.fragments.NoOrderFragment;
import za.co.draratia.app.abidirect.fragments.OrderStatusFragment;
import za.co.draratia.app.abidirect.fragments.OrderSummaryFragment;
import za.co.draratia.app.abidirect.fragments.ProductsDashboardFragment;
import za.co.draratia.app.abidirect.fragments.UllagesFragment;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Globals;

/**
 * Each implemented listener is one page's way of handing control back, and the page order is
 * decided in these callbacks.
 */
public class ProductsActivity extends Activity implements
        NewOrderFragment.OnNewOrderInteractionListener, UllagesFragment.OnUllagesInterationListener,
        FbrFragment.OnFrbInteractionListener, NoOrderFragment.OnNoOrderInteractionListener,
        FinishOrderFragment.OnFinishOrderInteractionListener, ProductsDashboardFragment.OnProductsDashboardInteractionListener,
        OrderStatusFragment.OnOrderStatusInteractionListener, MlpReturnsFragment.OnMlpReturnsInteractionListener,
        OrderSummaryFragment.OnOrderSummaryInteractionListener, LayerConfigFragment.OnLayerConfigInteractionListener,
        LayerConfigGroupFragment.OnLayerConfigGroupInteractionListener {

    /**
     * Intent extra and bundle key for the chosen order option; when it is present, onCreate opens
     * the matching page straight away.
     */
    public static final String ARG_ORDER_OPTION = "order_option";
    /**
     * Values for mCurrentFragentWithMenu naming the page that Next advances from; 0 means none, so
     * nextPage then acts only if mIsFromSummary is set.
     */
    private static final int FRAGMENT_NEW_ORDER = 1;
    private static final int FRAGMENT_ULLAGES = 2;
    private static final int FRAGMENT_FBR = 3;

    private List<UllageHolder> mUllages;
    private List<QuantifiableHolder> mFbrs;
    private ReasonCode mNoOrderReason;
    private Bundle mAdditionalInfo;
    private int mOrderOption;
    private List<QuantifiableHolder> mOrderables;
    private String orderReference;
    private Outlet mOutlet;
    private Map<String, Long> mMlpReturns;
    private boolean mHistoryLoaded;
    /**
     * When true, onCreateOptionsMenu inflates the Next item; a change only shows after
     * invalidateOptionsMenu rebuilds the menu.
     */
    private boolean mShowNext = false;
    private int mCurrentFragentWithMenu = 0;
    /**
     * Holds the products whose quantity is not a whole number of layers, or after group
     * configuration one total per group. onLayerConfigComplete replaces it with a new list instead
     * of clearing it, so a reference taken from getFiltered can go stale.
     */
    private List<QuantifiableHolder> mNeedsConfig;
    private Toast mCancelToast;
    /**
     * Set by the toast callback, which is only registered on API 30 and up; on older releases it
     * stays false.
     */
    private boolean mCancelToastShown = false;
    /**
     * Set by any summary option and never cleared, so later order, no-order and Next completions
     * return to the summary instead of moving forward.
     */
    private boolean mIsFromSummary;
    String TAG = ProductsActivity.class.getSimpleName();
    Gson gson = new Gson();
    /**
     * Group-mode state is set from outside through setGroup and setGroupId. onLayerConfigComplete
     * uses it to decide whether the last edited group now fills whole layers, then resets it;
     * mPassedGroups keeps the ids that did.
     */
    private boolean mGroup;
    private long mLastGroupId;
    private List<Long> mPassedGroups;

    @Override
    @SuppressLint("ShowToast")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        Log.e(TAG,"onCreate");
        getActionBar().setHomeButtonEnabled(false);
        getActionBar().setDisplayHomeAsUpEnabled(false);

        // When started with an order option, the first page is order or no-order entry. Otherwise
        // the dashboard is shown, but only on a fresh start, because after recreation the fragment
        // manager restores the container.
        Bundle args = getIntent().getExtras();
        if (args != null && args.containsKey(ARG_ORDER_OPTION)) {
            mOrderOption = args.getInt(ARG_ORDER_OPTION);
            onOrderOptionSelected(args);
            Log.e(TAG,"ARGS: "+gson.toJson(args));
        } else if (savedInstanceState == null) {
            Log.e(TAG,"ARGS ELSE");
            // The dashboard is not added to the back stack, so back from it finds an empty stack
            // and the default handling closes the activity.
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, new ProductsDashboardFragment())
                    .commitAllowingStateLoss();
        }
        // The transactions above are only queued, so these collections already exist by the time
        // the pages run and call the getters.
        mUllages = new ArrayList<>();
        mFbrs = new ArrayList<>();
        mAdditionalInfo = new Bundle();
        mOrderables = new ArrayList<>();
        mOutlet = new SessionManager(this).getOutletInfo();
        mMlpReturns = new HashMap<>();
        mNeedsConfig = new ArrayList<>();
        mPassedGroups = new ArrayList<>();

        // Created once and reused so that the summary's double-back check tests whether this same
        // toast is still showing.
        mCancelToast = Toast.makeText(this, "Press again to cancel and go to CRM",
                Toast.LENGTH_SHORT);
        // Toast.Callback exists from API 30; on older releases the back check relies on the
        // toast's view instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mCancelToast.addCallback(new Toast.Callback() {
                @Override
                public void onToastShown() {
                    mCancelToastShown = true;
                }

                @Override
                public void onToastHidden() {
                    mCancelToastShown = false;
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without the item, action_next can't be picked, so nextPage only runs on pages that set
        // mShowNext.
        if (mShowNext) {
            getMenuInflater().inflate(R.menu.products, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Home goes through onBackPressed, so the same top-of-stack rules apply.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_next:
                nextPage();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Order entry always goes through onOrderTaken, which handles the summary case itself.
     * Anywhere else, an edit started from the summary goes straight back to it; otherwise ullages
     * lead to FBR and FBR leads to its completion. With the target at 0 and no summary flag,
     * nothing happens.
     */
    private void nextPage() {
        if (mCurrentFragentWithMenu == FRAGMENT_NEW_ORDER) {
            onOrderTaken();
        } else if (mIsFromSummary) {
            showOrderSummary();
            invalidateOptionsMenu();
        } else {
            switch (mCurrentFragentWithMenu) {
                case FRAGMENT_ULLAGES:
                    onUllagesComplete();
                    break;
                case FRAGMENT_FBR:
                    onFrbComplete();
                    break;
            }
        }
    }

    /**
     * Checks that something was ordered, then routes the order. Products that don't fill whole
     * layers go to layer configuration; otherwise it goes to the summary when editing from there,
     * or on to ullages.
     */
    @Override
    public void onOrderTaken() {
        // Quantities of zero or less count as not ordered; quantities 0, 0 and 3 give zeroes 2 of
        // size 3, so the order proceeds.
        int zeroes = 0;
        for (QuantifiableHolder order : mOrderables) {

            if (order.getQuantity() <= 0) zeroes++;
        }

        if (mOrderables.isEmpty() || zeroes == mOrderables.size()) {
            Utils.hideSoftKeyboard(getCurrentFocus());
            Toast.makeText(this, "Add at least one product.", Toast.LENGTH_SHORT).show();
        } else {
            // Rebuilt on each Next so that edits since the last attempt are reflected.
            mNeedsConfig.clear();
            for (QuantifiableHolder order : mOrderables) {
                // Each orderable's quantifiable must be a ProductLayer, or the cast throws.
                ProductLayer layer = (ProductLayer) order.getQuantifiable();

                // A layer count of 0 skips the rule and avoids a modulo by zero. With 4 per layer,
                // a quantity of 10 leaves 2 and needs configuring, while 8 passes.
                if (layer.getLayers() != 0 && order.getQuantity() % layer.getLayers() != 0) {
                    mNeedsConfig.add(new QuantifiableHolder(order));
                }
            }
            Log.e(TAG, "Needs Config: " + gson.toJson(mNeedsConfig));
            Log.e(TAG, "Orderables: " + gson.toJson(mOrderables));

            if (mNeedsConfig.size() > 0) {
                // mCurrentFragentWithMenu stays on the order page; with Next hidden, the layer
                // page moves on through its own callbacks.
                mShowNext = false;
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, LayerConfigFragment.newInstance())
                        .addToBackStack(LayerConfigFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
                invalidateOptionsMenu();
            } else {
                // An edit from the summary that needs no configuring returns there instead of
                // restarting at ullages.
                if (mIsFromSummary) {
                    showOrderSummary();
                    invalidateOptionsMenu();
                    return;
                }
                mShowNext = true;
                mCurrentFragentWithMenu = FRAGMENT_ULLAGES;
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, UllagesFragment.newInstance())
                        .addToBackStack(UllagesFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * Clears the Next target and flag but does not call invalidateOptionsMenu; the menu only
     * changes where the caller does that afterwards.
     */
    private void showOrderSummary() {
        mCurrentFragentWithMenu = 0;
        mShowNext = false;
        getFragmentManager().beginTransaction()
                .replace(R.id.container, OrderSummaryFragment.newInstance())
                .addToBackStack(OrderSummaryFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onUllagesComplete() {
        mShowNext = true;
        mCurrentFragentWithMenu = FRAGMENT_FBR;
        getFragmentManager().beginTransaction()
                .replace(R.id.container, FbrFragment.newInstance())
                .addToBackStack(FbrFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        invalidateOptionsMenu();
    }

    @Override
    public void onFrbComplete() {
        mShowNext = false;
        mCurrentFragentWithMenu = 0;
        // MLP outlets get the returns page before the summary; other outlets go straight to the
        // summary.
        if (this.isMlp()) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, MlpReturnsFragment.newInstance())
                    .addToBackStack(MlpReturnsFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            showOrderSummary();
        }
        invalidateOptionsMenu();
    }

    /**
     * Any non-null, non-empty indicator counts, whatever its text.
     */
    public boolean isMlp() {
        String mlp = mOutlet.getMlp_indicator();
        return mlp != null && mlp.length() > 0;
    }

    @Override
    public void onNoOrderComplete() {
        // A no-order visit still records ullages; Next on that page then follows the normal
        // ullages-to-FBR path.
        if (mIsFromSummary) {
            showOrderSummary();
        } else {
            mShowNext = true;
            mCurrentFragentWithMenu = FRAGMENT_ULLAGES;
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, UllagesFragment.newInstance())
                    .addToBackStack(UllagesFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onFinishOrderComplete(String message, boolean isError) {
        // The status page is pushed like the others, but onBackPressed refuses back on it, so
        // leaving goes through onOrderStatusClose.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, OrderStatusFragment.newInstance(message, isError))
                .addToBackStack(OrderStatusFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        invalidateOptionsMenu();
    }

    @Override
    public void onOrderOptionSelected(Bundle data) {
        // The no-order option opens the no-order page, which has no Next button; any other value opens
        // order entry.
        mOrderOption = data.getInt(ARG_ORDER_OPTION);
        if (data.getInt(ARG_ORDER_OPTION) == Globals.OPERATION_NO_ORDER) {
            mShowNext = false;
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, NoOrderFragment.newInstance())
                    .addToBackStack(NoOrderFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            mShowNext = true;
            mCurrentFragentWithMenu = FRAGMENT_NEW_ORDER;
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, NewOrderFragment.newInstance())
                    .addToBackStack(NewOrderFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onNoOrderCancel() {
        onBackPressed();
    }

    @Override
    public void onOrderStatusClose() {
        // If CrmNewActivity is already in the task, CLEAR_TOP closes everything above it,
        // including this activity; nothing here calls finish.
        Intent intent = new Intent(this, CrmNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onFinishOrderBack() {
        // Sets FBR as the Next target, then pops through onBackPressed, whose finish-page branch
        // decides the final mShowNext before the menu is rebuilt.
        mShowNext = true;
        mCurrentFragentWithMenu = FRAGMENT_FBR;
        invalidateOptionsMenu();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back-stack names are the class simple names given to addToBackStack, so the top entry
        // tells which page is being left.
        int count = getFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            FragmentManager.BackStackEntry entry = getFragmentManager().getBackStackEntryAt(count - 1);

            // back from order entry, finish activity
            if (NoOrderFragment.class.getSimpleName().equals(entry.getName()) ||
                    NewOrderFragment.class.getSimpleName().equals(entry.getName())) {
                // No return follows, so the menu refresh and the default pop still run while the
                // activity closes.
                finish();
            }
            // back from fbr, return to ullages
            else if (FbrFragment.class.getSimpleName().equals(entry.getName())) {
                mShowNext = true;
                mCurrentFragentWithMenu = FRAGMENT_ULLAGES;
                // When editing from the summary, the Next item stays hidden on return.
                if (mIsFromSummary) mShowNext = false;
            }
            // back from ullages, return to order
            else if (UllagesFragment.class.getSimpleName().equals(entry.getName())) {
                // Next is shown on the order page only when the activity was started with the
                // new-order option.
                mShowNext = getIntent().getIntExtra(ARG_ORDER_OPTION, 0) == Globals.OPERATION_NEW_ORDER;
                mCurrentFragentWithMenu = FRAGMENT_NEW_ORDER;
                if (mIsFromSummary) mShowNext = false;
            }
            // back from finish order
            else if (FinishOrderFragment.class.getSimpleName().equals(entry.getName())) {
                mShowNext = false;
            }
            // back from mlp returns, return to fbr
            else if (MlpReturnsFragment.class.getSimpleName().equals(entry.getName())) {
                mShowNext = true;
                mCurrentFragentWithMenu = FRAGMENT_FBR;
            }
            // if from layer config, do nothing
            else if (LayerConfigFragment.class.getSimpleName().equals(entry.getName())) {
                // Returns before the default handling, so the page is not popped;
                // onLayerConfigCancel also ends here because it routes through this method.
                return;
            }
            // from order summary
            else if (OrderSummaryFragment.class.getSimpleName().equals(entry.getName())) {
                // Pressing back twice exits. The first press shows the toast; a second press while
                // it is still on screen (attached to a window, or for a toast without a view,
                // reported shown by its callback) cancels it and finishes.
                View toastView = mCancelToast.getView();
                if (toastView != null ? toastView.getWindowToken() == null : !mCancelToastShown) {
                    // Only the toast appears; the stack is left as it is and the summary stays.
                    mCancelToast.show();
                    return;
                } else {
                    mCancelToast.cancel();
                    finish();
                }
            }
            // from group layer config
            else if (LayerConfigGroupFragment.class.getSimpleName().equals(entry.getName())) {
                // Same as the per-item layer page: no pop, and onLayerConfigGroupCancel ends here
                // too.
                mShowNext = false;
                return;
            }
            // from order status
            else if (OrderStatusFragment.class.getSimpleName().equals(entry.getName())) {
                // Back is refused on the status page; onOrderStatusClose is the way out.
                Toast.makeText(this, "Operation not supported.", Toast.LENGTH_SHORT).show();
                return;
            }
            invalidateOptionsMenu();
        }

        // Pops the top entry, or closes the activity when the stack is empty.
        super.onBackPressed();
    }

    @Override
    public void onNoOrderReasonSelected(ReasonCode reason) {
        // Kept until read through getNoOrderReason.
        mNoOrderReason = reason;
    }

    public List<UllageHolder> getUllages() {
        return mUllages;
    }

    public ReasonCode getNoOrderReason() {
        return mNoOrderReason;
    }

    public List<QuantifiableHolder> getFbrs() {
        return mFbrs;
    }

    /**
     * True only when the new-order option was chosen, in the extras or on the dashboard.
     */
    public boolean isNewOrder() {
        return mOrderOption == Globals.OPERATION_NEW_ORDER;
    }

    public Bundle getAdditionalInfo() {
        return mAdditionalInfo;
    }

    public List<QuantifiableHolder> getOrderables() {
        return mOrderables;
    }

    public Outlet getOutlet() {
        return mOutlet;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    @Override
    public void onMlpReturnsComplete() {
        showOrderSummary();
    }

    /**
     * Every path sets mIsFromSummary, so from now on the flow returns to the summary instead of
     * going on to the next page. The new-order, ullage, no-order and FBR options reopen single pages;
     * next goes on to finish and cancel closes the activity.
     */
    @Override
    public void onOrderSummaryOptionSelected(Bundle args) {
        // Read from the "operation" key; an unknown value still sets mIsFromSummary and rebuilds
        // the menu, but changes no page.
        int option = args.getInt("operation");
        mIsFromSummary = true;
        if (option == Globals.OPERATION_CANCEL) {
            finish();
        } else if (option == Globals.OPERATION_NEXT) {
            mShowNext = false;
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, FinishOrderFragment.newInstance())
                    .addToBackStack(FinishOrderFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else if (option == Globals.OPERATION_NEW_ORDER) {
            mShowNext = true;
            mCurrentFragentWithMenu = FRAGMENT_NEW_ORDER;
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, NewOrderFragment.newInstance())
                    .addToBackStack(NewOrderFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else if (option == Globals.OPERATION_ULLAGE) {
            // The Next target is not set for ullages or FBR. As long as it is not
            // FRAGMENT_NEW_ORDER, Next on these pages takes nextPage's mIsFromSummary branch back
            // to the summary.
            mShowNext = true;
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, UllagesFragment.newInstance())
                    .addToBackStack(UllagesFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else if (option == Globals.OPERATION_NO_ORDER) {
            mShowNext = false;
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, NoOrderFragment.newInstance())
                    .addToBackStack(NoOrderFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else if (option == Globals.OPERATION_FBR) {
            mShowNext = true;
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, FbrFragment.newInstance())
                    .addToBackStack(FbrFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onMlpReturnsCancel() {
        onBackPressed();
    }

    public Map<String, Long> getMlpReturns() {
        return mMlpReturns;
    }

    public void setHistoryLoaded(boolean historyLoaded) {
        this.mHistoryLoaded = historyLoaded;
    }

    public boolean isHistoryLoaded() {
        return mHistoryLoaded;
    }

    /**
     * Returns the current needs-config list; onLayerConfigComplete swaps in a new list, so fetch
     * it again after that call.
     */
    public List<QuantifiableHolder> getFiltered() {
        return mNeedsConfig;
    }

    /**
     * Runs after the per-item or group layer page. It records whether the edited group now fills
     * whole layers and recomputes which groups still don't. It then shows the group page with one
     * total per group, or moves on to MLP returns or the summary.
     */
    @Override
    public void onLayerConfigComplete() {
        if (isGroup()) {
            // In group mode, the quantities of all entries are summed and checked against the
            // layer count of the last entry. For example, entries of 4 and 2 with 6 per layer give
            // 6 % 6 = 0, so mLastGroupId is marked passed.
            int sum = 0;
            int mod = 0;
            for (QuantifiableHolder order : mNeedsConfig) {
                ProductLayer layer = (ProductLayer) order.getQuantifiable();
                mod = (int) layer.getLayers();
                sum += order.getQuantity();
            }
            if (mod != 0 && sum % mod == 0) {
                mPassedGroups.add(mLastGroupId);
            }
        }

        mNeedsConfig.clear();
        // Collects each group that has at least one product off a layer boundary and has not
        // passed; the set keeps each id once.
        Set<Long> groupIds = new HashSet<>();
        for (QuantifiableHolder order : mOrderables) {
            ProductLayer layer = (ProductLayer) order.getQuantifiable();

            if (layer.getLayers() != 0 && order.getQuantity() % layer.getLayers() != 0 && mPassedGroups.indexOf(layer.getGroup()) < 0) {
                groupIds.add(layer.getGroup());
            }
        }
        if (groupIds.size() > 0) {
            Iterator<Long> iter = groupIds.iterator();
            while (iter.hasNext()) {
                long groupId = iter.next();

                // Every product in such a group is taken, even one whose own quantity is a layer
                // multiple, so the totals below cover the whole group. The indexOf check relies on
                // QuantifiableHolder's equals to add each order once.
                for (QuantifiableHolder order : mOrderables) {
                    if (groupId == ((ProductLayer) order.getQuantifiable()).getGroup()) {
                        if (mNeedsConfig.indexOf(order) < 0) {
                            mNeedsConfig.add(new QuantifiableHolder(order));
                        }
                    }
                }
            }
        } else {
            for (QuantifiableHolder order : mOrderables) {
                ProductLayer layer = (ProductLayer) order.getQuantifiable();

                if (layer.getLayers() != 0 && order.getQuantity() % layer.getLayers() != 0 && mPassedGroups.indexOf(layer.getGroup()) < 0) {
                    mNeedsConfig.add(new QuantifiableHolder(order));
                }
            }
        }
        // Group mode resets here; setGroup and setGroupId must be called again before the next
        // completion for the passed check to run.
        mGroup = false;
        mLastGroupId = 0;

        if (mNeedsConfig.size() > 0) {
            Map<String, QuantifiableHolder> data = new HashMap<>();
            // All groupings are loaded to map group ids to descriptions.
            List<ProductGrouping> groups = AbiApplication.db.productGroupingDAO().getAll();
            for (QuantifiableHolder holder : mNeedsConfig) {
                ProductLayer layer = (ProductLayer) holder.getQuantifiable();

                // The probe has only the id set, so finding it with indexOf depends on
                // ProductGrouping's equals. Products whose group is not found are left out of the
                // totals.
                ProductGrouping group = new ProductGrouping();
                group.setId(layer.getGroup());
                int index = groups.indexOf(group);
                if (index >= 0) {
                    // Products with the same group description merge into one holder. Quantities 3
                    // and 5 in one group give a single entry of 8, carrying a copy of the first
                    // product's layer renamed to the group description.
                    if (data.containsKey(groups.get(index).getDescription())) {
                        QuantifiableHolder qt = data.get(groups.get(index).getDescription());

                        int qty = qt.getQuantity() + holder.getQuantity();
                        qt.setQuantity(qty);
                    } else {
                        QuantifiableHolder qt = new QuantifiableHolder();
                        qt.setQuantity(holder.getQuantity());

                        ProductLayer temp = new ProductLayer(layer);
                        temp.setDescription(groups.get(index).getDescription());
                        qt.setQuantifiable(temp);
                        data.put(groups.get(index).getDescription(), qt);
                    }
                }
            }

            // HashMap values come in no set order, so the order of entries on the group page can
            // vary.
            mNeedsConfig = new ArrayList<>(data.values());

            getFragmentManager().beginTransaction()
                    .replace(R.id.container, LayerConfigGroupFragment.newInstance())
                    .addToBackStack(LayerConfigGroupFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            if (this.isMlp()) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, MlpReturnsFragment.newInstance())
                        .addToBackStack(MlpReturnsFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
            } else {
                showOrderSummary();
            }
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onLayerConfigCancel() {
        onBackPressed();
    }

    @Override
    public void onLayerConfigGroupSkip() {
        // Moves on without marking any group passed, using the same destination rule as the end of
        // onLayerConfigComplete.
        if (this.isMlp()) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, MlpReturnsFragment.newInstance())
                    .addToBackStack(MlpReturnsFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            showOrderSummary();
        }
    }

    @Override
    public void onLayerConfigGroupCancel() {
        onBackPressed();
    }

    public boolean isGroup() {
        return mGroup;
    }

    /**
     * Takes effect only in the next onLayerConfigComplete call, which resets it.
     */
    public void setGroup(boolean group) {
        mGroup = group;
    }

    public void setGroupId(long group) {
        mLastGroupId = group;
    }

    /**
     * Returns the live list, so ids added elsewhere also exclude their groups from the layer
     * checks.
     */
    public List<Long> getPassedGroups() {
        return mPassedGroups;
    }

    @Override
    public void onLayerConfigGroupEdit() {
        // Opens the per-item layer page on top of the group page.
        mShowNext = false;
        getFragmentManager().beginTransaction()
                .replace(R.id.container, LayerConfigFragment.newInstance())
                .addToBackStack(LayerConfigFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        invalidateOptionsMenu();
    }
}
