/*
 * Shows the product layers that still need configuring, read from SessionManager, in a list with a
 * header and a SKIP button. Editing an item replaces the stored needs-config list with every
 * orderable in that item's layer group, sets group mode and opens LayerConfigActivity. SKIP opens
 * MlpReturnsActivity when the outlet has a non-blank MLP indicator and returns are not yet
 * collected, otherwise OrderSummaryActivity. A NullPointerException on that path exits the outlet
 * and returns to LoginActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import org.json.JSONException;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.LayerConfigGroupListAdapter;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class GroupLayerConfigActivity extends Activity implements View.OnClickListener, LayerConfigGroupListAdapter.OnItemEditListener {

    /**
     * This list object is passed to the adapter in onCreate, and onEditItem later clears and
     * refills it.
     */
    private List<QuantifiableHolder> mFiltered;

    private ListView mListView;
    String TAG = GroupLayerConfigActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_layer_config);
        SessionManager manager = new SessionManager(this);
        mFiltered = manager.getNeadsConfig();
		Log.e(TAG,"Needs config: " + Utils.gson.toJson(mFiltered));

        mListView = (ListView) findViewById(android.R.id.list);
        Button btn = (Button) findViewById(R.id.cancel_accept_btn_accept);
        // The accept button is relabeled so it moves on without configuring any layer.
        btn.setText("SKIP");
        btn.setOnClickListener(this);
        View header = getLayoutInflater().inflate(R.layout.component_layer_config_group_header, null, false);
        // The header is added before setAdapter, which older ListView versions require.
        mListView.addHeaderView(header);
        LayerConfigGroupListAdapter adapter = new LayerConfigGroupListAdapter(mFiltered,this);
        adapter.setOnEditItemListener(this);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel_accept_btn_accept:
                SessionManager manager = new SessionManager(this);
                Outlet outlet = manager.getOutletInfo();
                try{
                	String mlp = outlet.getMlp_indicator();
	                // A blank indicator counts as absent: "  " trims to length 0 and leads to the
	                // order summary.
	                if(!manager.returnsCollected() && mlp != null && mlp.trim().length() > 0){
	                    startActivity(new Intent(this, MlpReturnsActivity.class));
	                }else{
	                    startActivity(new Intent(this, OrderSummaryActivity.class));
	                }
                }catch(NullPointerException ex){
                	// Reached when, for example, the outlet info is null. The outlet is exited,
                	// login is opened and this screen is finished.
                	ex.printStackTrace();
                	//restart app and clear user data..
           		 Log.d("GroupLayerConfig screen", "Nullpointer crash");
           		manager.exitOutlet();
           		Intent intent2 = new Intent(getApplicationContext(), LoginActivity.class);
           		startActivity(intent2);
           		finish(); 
                }
                break;
            case R.id.cancel_accept_btn_cancel:
                // Cancel behaves exactly like the back key.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEditItem(int position) {
        // Positions at or beyond the list size are ignored.
        if(position < mFiltered.size()){
            // Read before clear(), because clearing empties the list this holder comes from.
            QuantifiableHolder holder = mFiltered.get(position);
            SessionManager manager = new SessionManager(this);
            mFiltered.clear();
            // Every quantifiable is cast to ProductLayer, so any other type throws
            // ClassCastException. Example: if the orderables have groups 3, 5 and 3 and the chosen
            // group is 3, the list ends with the two group-3 entries.
            long group = ((ProductLayer)holder.getQuantifiable()).getGroup();
            for(QuantifiableHolder h : manager.getOrderables()){
                ProductLayer layer = (ProductLayer) h.getQuantifiable();
                if(layer.getGroup() == group) {
                    mFiltered.add(h);
                }
            }
            manager.setGroup(true);
            try {
                // A JSONException is only printed; LayerConfigActivity is started either way.
                manager.saveNeedsConfig(mFiltered);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            startActivity(new Intent(this, LayerConfigActivity.class));
        }
    }
}
