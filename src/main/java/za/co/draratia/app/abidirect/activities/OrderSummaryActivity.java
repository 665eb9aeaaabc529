/*
 * Builds a read-only summary of the order being captured at an outlet. It reads orderables, FBRs,
 * ullages and the order type from SessionManager, drops entries with a quantity of zero or less,
 * and lists each kind in its own section. For a new order it puts orders under product-group
 * headings, tags each line as HPL or non-HPL from the database, and works out the non-HPL share of
 * the quantity. That share is shown as a banded gauge image and saved to the session. Next
 * compares the share with the recommended ratio, the other buttons reopen the capture screens, and
 * back needs two presses to leave for CRM.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.GroupComparator;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.UllageHolder;
import za.co.draratia.app.abidirect.beans.db.HplIndicator;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductGrouping;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ReasonCode;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Globals;

public class OrderSummaryActivity extends Activity implements Button.OnClickListener
{

    static String TAG = "OrderSummaryActivity";

    private static final String TITLE_NO_ORDER_REASON = "No Order Reason";

    private static final String TITLE_ORDERS = "Orders";

    /**
     * Created at the end of onCreate and reused by onBackPressed, so a second press can tell
     * whether this same toast is still on screen.
     */
    private Toast mCancelToast;

    /**
     * Set and cleared by the toast callback registered on Android R and later; onBackPressed reads
     * it only when the toast has no view.
     */
    private boolean mCancelToastShown = false;

    /**
     * Quantity sums filled by the order loop in onCreate; nonHplRatio, which onClick reads later,
     * is derived from them.
     */
    private int hplQtyTotal = 0;
    private int nonHplQtyTotal = 0;
    private int hplTotalForEverything = 0;
    /**
     * Percentages of the counted quantity, from 0 to 100; with 3 HPL and 7 non-HPL units hplRatio
     * is 30.0 and nonHplRatio is 70.0. Both stay 0.0 when the order type is not a new order.
     */
    private double hplRatio = 0.0;
    private double nonHplRatio = 0.0;
    /**
     * Recommended non-HPL ratio as text from the database; parsed into convertedRatio and also
     * saved to the session.
     */
    private String recommendedRatio = "";

    /**
     * Stays 0.0 unless a new order was summarised, so Next then goes straight to
     * FinishOrderActivity, because a nonHplRatio of 0.0 is not below 0.0.
     */
    double convertedRatio = 0.0;

    /**
     * Always prints two decimals: 70 becomes 70.00 and 33.3333 becomes 33.33.
     */
    protected DecimalFormat precision = new DecimalFormat("0.00");
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        // One session instance serves the whole of onCreate, including the error path in the catch
        // block.
        SessionManager manager = new SessionManager(this);

        findViewById(R.id.cancel_accept_btn_cancel).setOnClickListener(this);
        Button accept = findViewById(R.id.cancel_accept_btn_accept);
        // The accept button of the shared cancel/accept bar is relabelled Next, because it leads
        // on to FinishOrderActivity or to the ratio warning.
        accept.setText("Next");
        accept.setOnClickListener(this);
        ImageView imgHplIndicator = findViewById(R.id.hpl_indicator_IV);
        TextView txtHplIndicator = findViewById(R.id.hpl_indicator_TV);
        ViewGroup ordersView = findViewById(R.id.order_summary_ll_orders);
        ViewGroup group = findViewById(R.id.order_hpl_indicator_ll_orders);
        ViewGroup ordersHplIndicator = findViewById(R.id.order_hpl_indicator_ll_orders);
        ViewGroup ullagesView = findViewById(R.id.order_summary_ll_ullages);
        ViewGroup fbrsView = findViewById(R.id.order_summary_ll_fbr);
        TextView orderTitleView = findViewById(R.id.order_summary_et_order_title);
        TextView deliveryInfoView = findViewById(R.id.order_summary_et_delivery_info);

        findViewById(R.id.order_summary_bt_fbr).setOnClickListener(this);
        findViewById(R.id.order_summary_bt_order).setOnClickListener(this);
        findViewById(R.id.order_summary_bt_ullage).setOnClickListener(this);

        // Used when the outlet has no MLP indicator; a non-empty indicator X gives the text Order
        // will be delivered by X instead.
        String deliveryInfo = "Order will be delivered by SAP";
        Outlet outletInfo = manager.getOutletInfo();

        // Any NullPointerException in this block, such as a missing outlet or list from the
        // session, leaves the outlet and sends the user to LoginActivity.
        try
        {
            String mlp = outletInfo.getMlp_indicator();

            if (mlp != null && mlp.length() > 0)
            {
                deliveryInfo = String.format("Order will be delivered by %s", mlp);
            }
            List<QuantifiableHolder> orders = manager.getOrderables();

            // Lines with a quantity of zero or less are dropped, so they are neither listed nor
            // counted in the HPL totals.
            for (Iterator<QuantifiableHolder> iterator = orders.iterator(); iterator.hasNext(); )
            {
                QuantifiableHolder next = iterator.next();
                if (next.getQuantity() <= 0)
                {
                    // Remove the current element from the iterator and the list.
                    iterator.remove();
                }
            }

            // The loop below adds a heading each time an order's group differs from the previous
            // order's, so GroupComparator's order decides where the headings fall.
            Collections.sort(orders, new GroupComparator());

            List<QuantifiableHolder> fbrs = manager.getFbrs();

            for (Iterator<QuantifiableHolder> iterator = fbrs.iterator(); iterator.hasNext(); )
            {
                QuantifiableHolder next = iterator.next();
                if (next.getQuantity() <= 0)
                {
                    // Remove the current element from the iterator and the list.
                    iterator.remove();
                }
            }

            List<UllageHolder> ullages = manager.getUllages();
            // Logs the ullage list as JSON before its zero quantities are removed.
            Log.d(TAG, new Gson().toJson(ullages));
            for (Iterator<UllageHolder> iterator = ullages.iterator(); iterator.hasNext(); )
            {
                UllageHolder next = iterator.next();
                if (next.getQuantity() <= 0)
                {
                    // Remove the current element from the iterator and the list.
                    iterator.remove();
                }
            }

            // A new order lists the orders and the HPL ratio. Any other value shows the
            // no-order reason instead.
            if (manager.getOrderType() == Globals.OPERATION_NEW_ORDER)
            {
                // Upper-cased with the UK locale, so the text does not depend on the device
                // locale.
                deliveryInfoView.setText(deliveryInfo.toUpperCase(Locale.UK));
                deliveryInfoView.setVisibility(View.VISIBLE);
                orderTitleView.setText(TITLE_ORDERS);

                List<ProductGrouping> groups = AbiApplication.db.productGroupingDAO().getAll();

                // Maps each group id to its description, so a heading needs no query; ids are cast
                // to int because SparseArray keys are ints.
                SparseArray<String> grps = new SparseArray<>();

                for (ProductGrouping g : groups)
                {
                    grps.put((int) g.getId(), g.getDescription());
                }
                groups.clear();

                // Group of the previous order; starting at -1 makes the first order add a heading
                // unless its group is -1.
                long group1 = -1;

                for (QuantifiableHolder order : orders)
                {
                    // Every orderable must be a ProductLayer, because its product code and group
                    // come from that type.
                    final ProductLayer l = (ProductLayer) order.getQuantifiable();
                    String currentPro = l.getProduct_code();
                    if (l.getGroup() != group1)
                    {
                        group1 = l.getGroup();
                        TextView view = (TextView) getLayoutInflater().inflate(R.layout.summary_header, ordersView, false);
                        // Groups with no row in the grouping table get the heading Other.
                        view.setText(grps.get((int) group1, "Other"));
                        ordersView.addView(view);
                    }

                    // One indicator lookup per order line, by product code.
                    HplIndicator indi = AbiApplication.db.hplIndicatorDAO().getIndicatorByCode(currentPro);
                    String indicator;
                    if (indi != null)
                    {
                        indicator = indi.getHpl_indicator();
                    }
                    else
                    {
                        // A product with no indicator row is treated like one with an empty
                        // indicator.
                        indicator = "";
                    }
                    // An indicator of "0" or empty counts as non-HPL and "1" counts as HPL; any
                    // other value goes into neither total, so it does not affect the ratio.
                    if (indicator.equals("0")){
                        nonHplQtyTotal += order.getQuantity();
                    }else if (indicator.equals("1")){
                        hplQtyTotal += order.getQuantity();
                    }else
                    {
                        if (indicator.equals(null)|| indicator.equals("")|| indicator.isEmpty()){
                            nonHplQtyTotal += order.getQuantity();
                        }
                    }

                    group1 = l.getGroup();

                    TextView tv = new TextView(this);

                    ImageView imgHpl = new ImageView(this);

                    // Only "1" shows the red icon; every other indicator value, including unknown
                    // ones, shows green.
                    if (indicator.equals("0"))
                        imgHpl.setImageDrawable(getResources().getDrawable(R.drawable.taxgreen));
                    else if (indicator.equals("1"))
                        imgHpl.setImageDrawable(getResources().getDrawable(R.drawable.taxred));
                    else
                        imgHpl.setImageDrawable(getResources().getDrawable(R.drawable.taxgreen));

                    LinearLayout linearLayout = new LinearLayout(this);

                    linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                    // The weights 1.5 and 2.5 split the row's spare width between the text and the
                    // icon.
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, (float)1.5);
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, (float)2.5);

                    tv.setLayoutParams(lp1);
                    imgHpl.setLayoutParams(lp2);

                    tv.setPadding(5, 5, 5, 5);
                    // Each line shows the quantity, an x and the description, e.g. 6x followed by
                    // the product description.
                    tv.setText(String.format("%dx %s", order.getQuantity(), order.getQuantifiable().getDescription()));

                    linearLayout.addView(tv);

                    // The icon is added at a fixed size of 70 by 70 pixels.
                    linearLayout.addView(imgHpl,70,70);

                    ordersView.addView(linearLayout);
                }

                // The total holds only lines whose indicator is "0", "1" or empty.
                hplTotalForEverything = hplQtyTotal + nonHplQtyTotal;

                hplRatio = (hplQtyTotal * 1.0)/(hplTotalForEverything * 1.0) * 100.0;
                // The multiplications by 1.0 force double arithmetic, so 7 of 10 gives 0.7 rather
                // than the integer 0 before scaling to 70.0.
                nonHplRatio = (nonHplQtyTotal * 1.0) / hplTotalForEverything * 1.0 * 100.0;

                // The stored ratio is expected to be numeric text such as 30, which becomes 30.0
                // for the comparison in onClick.
                recommendedRatio = AbiApplication.db.hplRecommendedRatioDAO().getRecommendedRatio().getHpl_recommended_ratio();

                convertedRatio = Double.parseDouble(recommendedRatio);

                // Picks one of ten gauge images by 10-point bands of the non-HPL share: 70.0
                // selects c70t, 70.5 selects c80t, and shares above 100 also show c100t.
                if (nonHplRatio >=0.0 && nonHplRatio <= 10.0)
                    imgHplIndicator.setImageDrawable(getResources().getDrawable(R.drawable.c10t));
                else if (nonHplRatio >=10.01 && nonHplRatio <= 20.0)
                    imgHplIndicator.setImageDrawable(getResources().getDrawable(R.drawable.c20t));
                else if (nonHplRatio >=20.01 && nonHplRatio <= 30.0)
                    imgHplIndicator.setImageDrawable(getResources().getDrawable(R.drawable.c30t));
                else if (nonHplRatio >=30.01 && nonHplRatio <= 40.0)
                    imgHplIndicator.setImageDrawable(getResources().getDrawable(R.drawable.c40t));
                else if (nonHplRatio >=40.01 && nonHplRatio <= 50.0)
                    imgHplIndicator.setImageDrawable(getResources().getDrawable(R.drawable.c50t));
                else if (nonHplRatio >=50.01 && nonHplRatio <= 60.0)
                    imgHplIndicator.setImageDrawable(getResources().getDrawable(R.drawable.c60t));
                else if (nonHplRatio >=60.01 && nonHplRatio <= 70.0)
                    imgHplIndicator.setImageDrawable(getResources().getDrawable(R.drawable.c70t));
                else if (nonHplRatio >=70.01 && nonHplRatio <= 80.0)
                    imgHplIndicator.setImageDrawable(getResources().getDrawable(R.drawable.c80t));
                else if (nonHplRatio >=80.01 && nonHplRatio <= 90.0)
                    imgHplIndicator.setImageDrawable(getResources().getDrawable(R.drawable.c90t));
                else if (nonHplRatio >=90.01 && nonHplRatio <= 100.0)
                    imgHplIndicator.setImageDrawable(getResources().getDrawable(R.drawable.c100t));
                else if (nonHplRatio >=100.01 && nonHplRatio <=999.99)
                    imgHplIndicator.setImageDrawable(getResources().getDrawable(R.drawable.c100t));

                // With a nonHplRatio of 70.0 this reads non-HPL Ratio : 70.00%.
                txtHplIndicator.setText("non-HPL Ratio : " + precision.format(nonHplRatio) + "%");

                ordersHplIndicator.setVisibility(View.VISIBLE);

                // Both ratios are saved to the session as text, the calculated one to two
                // decimals.
                SessionManager hplManager = new SessionManager(this);
                hplManager.setRecommendedNonHplRatio(recommendedRatio);
                hplManager.setCalculatedNonHplRatio(String.valueOf(precision.format(nonHplRatio)));
            }
            else
            {
                // Any other order type shows the chosen no-order reason; if none is set, the
                // section stays empty under its title.
                ReasonCode noOrder = manager.getNoOrderReason();
                orderTitleView.setText(TITLE_NO_ORDER_REASON);
                TextView tv = new TextView(this);
                tv.setPadding(5, 5, 5, 5);

                if (noOrder != null)
                {
                    tv.setText(noOrder.getReason_text());
                    ordersView.addView(tv);
                }
            }

            // Ullages and FBRs are listed for every order type, after their zero quantities were
            // removed above.
            for (UllageHolder ullage : ullages)
            {
                TextView tv = new TextView(this);
                tv.setPadding(5, 5, 5, 5);
                tv.setText(String.format("%dx %s", ullage.getQuantity(), ullage.getQuantifiable().getDescription()));

                ullagesView.addView(tv);
            }

            for (QuantifiableHolder fbr : fbrs)
            {
                TextView tv = new TextView(this);
                tv.setPadding(5, 5, 5, 5);
                tv.setText(String.format("%dx %s", fbr.getQuantity(), fbr.getQuantifiable().getDescription()));

                fbrsView.addView(tv);
            }
        }
        catch (NullPointerException e)
        {
            // Because of finish, this partly built screen is not kept behind the login screen.
            e.printStackTrace();
            Log.d("OrderSummary", "Nullpointer crash");
            manager.exitOutlet();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }
        Utils.hideSoftKeyboard(getCurrentFocus());
        mCancelToast = Toast.makeText(this, "Press again to cancel and go to CRM", Toast.LENGTH_SHORT);
        // Toast callbacks exist only from Android R; on older versions a text toast keeps its
        // view, and onBackPressed checks that view's window token instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            mCancelToast.addCallback(new Toast.Callback()
            {
                @Override
                public void onToastShown()
                {
                    mCancelToastShown = true;
                }

                @Override
                public void onToastHidden()
                {
                    mCancelToastShown = false;
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without adding any items, so the menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // The home (up) button acts like back, so it also needs the double press to leave.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v)
    {
        SessionManager manager = new SessionManager(this);

        switch (v.getId())
        {
            case R.id.order_summary_bt_order:

                // Reopens the capture screen for the current order type; the new-order screens get
                // the extra is_from_summary, while NoOrderActivity gets from_summary.
                if (manager.getOrderType() == Globals.OPERATION_NEW_ORDER)
                {
                    Intent openOrders = new Intent(this,
                            manager.isFastMethod() ? FastOrderCaptureActivity.class : NewOrderActivity.class);
                    openOrders.putExtra("is_from_summary", true);
                    startActivity(openOrders);
                }
                else
                {
                    Intent openNoOrder = new Intent(this, NoOrderActivity.class);
                    openNoOrder.putExtra("from_summary", true);
                    startActivity(openNoOrder);
                }
                break;

            case R.id.order_summary_bt_fbr:
                Intent openFbr = new Intent(this, FbrActivity.class);
                openFbr.putExtra("from_summary", true);
                startActivity(openFbr);
                break;

            case R.id.order_summary_bt_ullage:
                Intent openUllages = new Intent(this, UllageActivity.class);
                openUllages.putExtra("from_summary", true);
                startActivity(openUllages);
                break;

            case R.id.cancel_accept_btn_accept:

                // Next warns only when the non-HPL share is below the recommended ratio: with a
                // recommendation of 30.0, a share of 20.0 opens the dialog and 70.0 goes straight
                // to FinishOrderActivity.
                if (nonHplRatio < convertedRatio)
                {
                    nonHplPopUp();
                }
                else
                {
                    Intent finishOrder = new Intent(this, FinishOrderActivity.class);
                    startActivity(finishOrder);
                }

                break;

            case R.id.cancel_accept_btn_cancel:
                // The captured order is cleared from the session before CRM opens.
                manager.forgetOrder();
                Intent crmNew = new Intent(this, CrmNewActivity.class);
                startActivity(crmNew);
                break;
        }
    }

    /**
     * Amend Order repeats the Order button's routing by order type, and Continue goes to
     * FinishOrderActivity just as an in-line order would. Either button also dismisses the dialog.
     */
    public void nonHplPopUp()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("The current order is not in-line with the suggested non-HPL ratio guidelines, would you like to continue to place the order ?");

        builder.setNegativeButton("Amend Order",new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                SessionManager manager = new SessionManager(OrderSummaryActivity.this);

                if (manager.getOrderType() == Globals.OPERATION_NEW_ORDER)
                {
                    Intent openOrders = new Intent(OrderSummaryActivity.this,
                            manager.isFastMethod() ? FastOrderCaptureActivity.class : NewOrderActivity.class);
                    openOrders.putExtra("is_from_summary", true);
                    startActivity(openOrders);
                }
                else
                {
                    Intent openNoOrder = new Intent(OrderSummaryActivity.this, NoOrderActivity.class);
                    openNoOrder.putExtra("from_summary", true);
                    startActivity(openNoOrder);
                }
            }
        });

        builder.setPositiveButton("Continue",new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent finishOrder = new Intent(OrderSummaryActivity.this, FinishOrderActivity.class);
                startActivity(finishOrder);
            }
        });

        builder.show();
    }

    @Override
    public void onBackPressed()
    {
        // A null window token, or for a toast without a view the shown state reported by its
        // callback, means the toast is not on screen. The first press shows it, and a
        // second press while it is visible cancels it and opens CRM. super.onBackPressed is never
        // called, so back alone never closes this screen.
        View toastView = mCancelToast.getView();
        boolean toastShowing = toastView != null ? toastView.getWindowToken() != null : mCancelToastShown;
        if (!toastShowing)
        {
            mCancelToast.show();
        }
        else
        {
            mCancelToast.cancel();

            // finish is not called here, so this screen stays beneath CrmNewActivity.
            startActivity(new Intent(this, CrmNewActivity.class));
        }
    }
}
