/*
 * Compares the user's sales target with the total quantity of all locally stored order items and
 * shows target, sold and difference. When no positive target is set, it shows an alert that
 * returns to MainActivity instead.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.OrderItem;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class SalesTargetActivity extends Activity {

    TextView mTarget;
    TextView mSold;
    TextView mDifference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_target);

        /* Initialize text views */
        mTarget = (TextView) findViewById(R.id.sales_target_tv_target);
        mSold = (TextView) findViewById(R.id.sales_target_tv_sold);
        mDifference = (TextView) findViewById(R.id.sales_target_tv_difference);

        SessionManager manager = new SessionManager(SalesTargetActivity.this);
        int target = manager.getSessionInfo().getSalesTarget();

        // A target of zero or below counts as unset and leads to the alert branch.
        if(target > 0) {
            mTarget.setText(String.valueOf(target));

            // Every stored order item counts toward sold, with no filter by date or order.
            List<OrderItem> orderItems = AbiApplication.db.orderItemDAO().getAll();

            int sold = 0, i = 0, difference = 0;
            for(i = 0; i < orderItems.size(); i++) {
                sold = sold + orderItems.get(i).getQuantity();
            }

            // For example, a target of 100 and items totalling 30 give a difference of 70.
            difference = target - sold;

            mSold.setText(String.valueOf(sold));
            mDifference.setText(String.valueOf(difference));

            // difference is at least target only when sold is zero or less, so red marks that no
            // sales were counted; the example above, 70 against 100, shows green.
            if (difference >= target) {
                mDifference.setTextColor(Color.RED);
            } else {
                mDifference.setTextColor(Color.GREEN);
            }

        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(SalesTargetActivity.this);
            alert.setMessage("No sales target set for user");
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // OK starts MainActivity as a new activity and does not finish this one.
                    Intent crm = new Intent(SalesTargetActivity.this, MainActivity.class);
                    startActivity(crm);
                }
            });

            alert.show();
        }


    }
}
