/*
 * Shows the outlet name and three product lists (ordered, ullage and FBR) for one historical
 * order. The lists arrive as string-array extras from OrderHistoryActivity. Each list is written
 * to its own TextView, one product per line.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.ArrayList;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class OrderHistoryDetailsActivity extends Activity {

    /**
     * Extra keys that OrderHistoryActivity uses to send the product lists.
     */
    public static final String ARG_ORDERS = "orders";
    public static final String ARG_ULLAGES = "ullages";
    public static final String ARG_FBRS = "fbrs";

    private ArrayList<String> mOrders;
    private ArrayList<String> mUllages;
    private ArrayList<String> mFbrs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history_details);

        Bundle args = getIntent().getExtras();

        if(args != null) {
            mOrders = args.getStringArrayList(ARG_ORDERS);
            mUllages = args.getStringArrayList(ARG_ULLAGES);
            mFbrs = args.getStringArrayList(ARG_FBRS);
        }

        TextView tvShop = (TextView)findViewById(R.id.order_history_details_tv_shop);
        SessionManager mgr = new SessionManager(this);
        // The shop name comes from the outlet stored in the session, not from the intent.
        tvShop.setText(mgr.getOutletInfo().getDescription());

        TextView tvOrders = (TextView)findViewById(R.id.order_history_details_tv_orders);
        StringBuilder sb = new StringBuilder();
        for(String s : mOrders) {
            // Every name gets a trailing newline, and trim then removes the last one, so [A, B] is
            // shown as A and B on two lines.
            sb.append(s).append("\n");
        }

        tvOrders.setText(sb.toString().trim());

        TextView tvUllages = (TextView)findViewById(R.id.order_history_details_tv_ullages);
        sb = new StringBuilder();
        for(String s : mUllages) {
            sb.append(s).append("\n");
        }

        tvUllages.setText(sb.toString().trim());

        TextView tvFbrs = (TextView)findViewById(R.id.order_history_details_tv_fbrs);
        sb = new StringBuilder();
        for(String s : mFbrs) {
            sb.append(s).append("\n");
        }

        tvFbrs.setText(sb.toString().trim());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.order_history_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
