/*
 * Lets the user fix order quantities that are not whole multiples of a product's layer size before
 * the order moves on. onCreate takes the session's needs-config list, drops rows that already fit
 * their layers, and force-rounds rows that have a material-account-layer record for the outlet's
 * account, marking them read-only. createList then draws one editable or locked row per holder and
 * writes typed quantities back into the holders. On NEXT, checkLayers copies those quantities into
 * the session's orderables, records groups that pass, rebuilds the needs-config list from what
 * still does not fit, and opens either the group layer screen or the next order step; mFiltered is
 * the state all three steps share.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.MaterialAccountLayer;
import za.co.draratia.app.abidirect.beans.db.ProductGrouping;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class LayerConfigActivity extends Activity implements View.OnClickListener
{
    private static final String TAG = LayerConfigActivity.class.getSimpleName();
    private ViewGroup mContainer;
    /**
     * Holders still needing layer work: filtered in onCreate, drawn by createList, then rebuilt
     * and finally replaced by per-grouping totals in checkLayers.
     */
    private List<QuantifiableHolder> mFiltered;
    /**
     * Inflated once and kept, because removeAllViews in createList detaches it and it must be
     * added back as the first child on every rebuild.
     */
    private View mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layer_config);

        final SessionManager session=new SessionManager(this);
        mFiltered= session.getNeadsConfig();        

        final Button mButton = (Button) findViewById(R.id.cancel_accept_btn_accept);
        mButton.setText("NEXT");
        mButton.setOnClickListener(this);

        // Walks backwards so removing an element does not shift the indexes still to visit. A row
        // leaves only when its layer size is positive and the quantity is an exact multiple, e.g.
        // 20 with layers 10; rows with zero layers stay.
        for (int i = mFiltered.size() - 1; i >= 0; i--)
        {
            QuantifiableHolder holder = mFiltered.get(i);

            final int layers = (int) ((ProductLayer) holder.getQuantifiable()).getLayers();

            if (layers > 0 && holder.getQuantity() % layers == 0)
                mFiltered.remove(i);
        }

        mContainer = (ViewGroup) findViewById(R.id.layer_config_ll_container);
        mHeader = getLayoutInflater().inflate(R.layout.component_layer_config_header, mContainer, false);
        
        mContainer.addView(mHeader);

        final int simple = mFiltered.size();
        // One object reused as a carrier for each lookup's product code and account; only its
        // getters feed the DAO query.
        final MaterialAccountLayer conditionals = new MaterialAccountLayer();

        for (int x = 0; x < simple; x++)
        {
            final QuantifiableHolder holder = mFiltered.get(x);
            final ProductLayer quantifiable = (ProductLayer) holder.getQuantifiable();

            conditionals.setProduct_code(quantifiable.getProduct_code());
            conditionals.setAccount(session.getOutletInfo().getAccount());

            MaterialAccountLayer conditional = AbiApplication.db.materialAccountLayerDAO()
                    .getByProductCodeAndAccount(conditionals.getProduct_code(), conditionals.getAccount());

            // A record for this product and outlet account forces rounding. Below one layer the
            // quantity becomes one layer (3 with layers 10 becomes 10). Otherwise a remainder of
            // at least half a layer goes through Utils.ceilQty and a smaller one through
            // Utils.floorQty, so 17 with layers 10 (remainder 7) takes ceilQty and 14 (remainder
            // 4) takes floorQty.
            if (conditional != null) {
                int quantity = holder.getQuantity();

                if (quantity < quantifiable.getLayers()) {
                    holder.setQuantity((int) quantifiable.getLayers());
                } else if (quantifiable.getLayers() > 0) {
                    if ((quantity % quantifiable.getLayers()) >= (quantifiable.getLayers() / 2))
                    {
                        holder.setQuantity(Utils.ceilQty(quantity, (int) quantifiable.getLayers()));
                    } else {
                        holder.setQuantity(Utils.floorQty(quantity, (int) quantifiable.getLayers()));
                    }
                }

                // Locked rows keep the rounded value; createList draws them with a disabled
                // quantity field.
                holder.setEditable(false);
            }
        }

        createList();
    }        

    /**
     * Rebuilds the whole list from mFiltered on each call, so repeated calls do not stack rows.
     * Any NullPointerException while building ends the outlet visit in the session, opens
     * LoginActivity and finishes this screen.
     */
    private void createList()
    {

        try {
            mContainer.removeAllViews();
            mContainer.addView(mHeader);

        for (int x = 0; x < mFiltered.size(); x++)
        {
            final QuantifiableHolder holder = mFiltered.get(x);

            View layerRow = getLayoutInflater().inflate(R.layout.config_layer_list_item, mContainer, false);
            
            TextView descriptionTxt = (TextView) layerRow.findViewById(R.id.quantifiable_ls_description);
            descriptionTxt.setText(holder.getQuantifiable().getDescription());

            EditText quantityTxt = (EditText) layerRow.findViewById(R.id.quantifiable_ls_quantity);
            quantityTxt.setText(String.valueOf(holder.getQuantity()));
            // Writes edits straight into the holder shared with mFiltered, so checkLayers sees
            // them without reading the views. Empty text or text with any non-digit, such as a
            // minus sign, leaves the holder's last quantity unchanged.
            quantityTxt.addTextChangedListener(new TextChangedListener<EditText>(quantityTxt) {
                @Override
                public void onTextChanged(CharSequence charSequence, EditText editText) {
                    if (charSequence.length() > 0 && TextUtils.isDigitsOnly(charSequence.toString())) {
                        try {
                            int quantity = Integer.parseInt(charSequence.toString());
                            holder.setQuantity(quantity);
                        } catch (NumberFormatException e) {
                            // Too large for an int; the last parsed quantity is kept.
                        }
                    }
                }
            });

            TextView layerTxt = (TextView) layerRow.findViewById(R.id.adjust_layer_tv_updown);
            ProductLayer quantifiable = ((ProductLayer) holder.getQuantifiable());
            // Only editable rows with a positive layer size show the nearest lower and upper layer
            // quantities as hints. A zero-layer row also gets the locked, forced-rounding display,
            // even when onCreate did not round it.
            if (holder.isEditable() && quantifiable.getLayers() > 0) {
                int down = Utils.floorQty(holder.getQuantity(), (int) quantifiable.getLayers());
                int up = Utils.ceilQty(holder.getQuantity(), (int) quantifiable.getLayers());

                layerTxt.setText(String.format("Layer down:%d, up:%d", down, up));
            } else {
                layerTxt.setText("This product was forced with layer rounding");
                quantityTxt.setEnabled(false);
                quantityTxt.setFocusableInTouchMode(false);
                quantityTxt.setFocusable(false);
            }
         
            mContainer.addView(layerRow);
            
            final SessionManager session=new SessionManager(this);
        }
    }
    catch ( NullPointerException e ) { 
        final SessionManager session=new SessionManager(this);
        e.printStackTrace();
        Log.d("LayerConfig screen", "Nullpointer crash");
      
        
        session.exitOutlet();
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(i);
        finish();
       }
       }


    @Override
    public void onClick(View v) {
        
        // NEXT runs checkLayers with the same NullPointerException fallback as createList: the
        // outlet visit is exited and LoginActivity opens. Cancel goes back as the system back key
        // would.
        switch( v.getId() )
        {
        	case R.id.cancel_accept_btn_accept:
           {
        
            final SessionManager session=new SessionManager(this);
           try {
            checkLayers();
           }
           catch ( NullPointerException e ) { 
               e.printStackTrace();
               Log.d("LayerConfig screen", "Nullpointer crash");
             
               
               session.exitOutlet();
               Intent i = new Intent(getApplicationContext(), LoginActivity.class);
               startActivity(i);
               finish();
              }
              }
                break;

            case R.id.cancel_accept_btn_cancel:
                {
                onBackPressed();
                }
            
                break;
        }
    }

    /**
     * Commits this screen's quantities and picks the next screen. The order matters: quantities
     * are copied into orderables and saved before the group check, and the old needs-config is
     * cleared before the new one is built from the updated orderables.
     */
    private void checkLayers() {

        SessionManager session=new SessionManager(this);
        List<QuantifiableHolder> orderables = session.getOrderables();    
        List<Long> passedGroups=session.getPassedGroups();
  
        long group = 0;
        for( QuantifiableHolder holder : mFiltered )
        {
            final ProductLayer quantifiable = (ProductLayer) holder.getQuantifiable();

            // Matching relies on QuantifiableHolder's equals through List.indexOf, and unmatched
            // holders are skipped. group ends as the group of the last matched holder.
            int indexOf = orderables.indexOf( holder );

            if( indexOf >= 0 )
            {
                QuantifiableHolder current = orderables.get( indexOf);
                current.setQuantity( holder.getQuantity() );

                orderables.set( indexOf, current );

                Log.d(TAG, "Updated: " + quantifiable.getProduct_code() );
                group = quantifiable.getGroup();
            }
        }

        try {
            session.saveOrderItemsOrig( orderables );
        }catch (JSONException e){
            e.printStackTrace();
        }

        // In group mode the quantities of all shown rows are summed and tested against the layer
        // size of the last row. For example, quantities 4 and 8 with layers 6 sum to 12, which
        // divides evenly, so the group is marked passed. An empty list leaves layer at 0 and
        // passes nothing.
        if( session.isGroup() )
        {
            session.setGroupId( group );

            int quantity = 0;
            int layer = 0;

            for
            (
                QuantifiableHolder r : mFiltered
            )
            {
                layer = (int) ( (ProductLayer) r.getQuantifiable() ).getLayers();
                quantity += r.getQuantity();
            }

            //Have to check, if the quantity passes modulo rules

            if( layer > 0 && quantity % layer == 0 )
                passedGroups.add( group );
        }
        
          // Cleared here so the rebuild below starts empty and its duplicate check sees only rows
          // added in this call.
          mFiltered.clear();
       
     session.setPassedGroups( passedGroups );
    
     
     try {
        session.saveNeedsConfig( null );
     }catch (JSONException e){
            e.printStackTrace();
        }
        
        Set<Long> groups = new HashSet<>();

        Log.e(TAG, "orders: " + Utils.gson.toJson(orderables));

        // Collects the groups of rows whose quantity is not a whole number of layers and whose
        // group has not passed; rows with zero layers are ignored.
        for( QuantifiableHolder r : orderables )
        {
            final ProductLayer readjustedRow = (ProductLayer) r.getQuantifiable();
            Log.e(TAG, "layer: " + Utils.gson.toJson(readjustedRow));
            if( readjustedRow.getLayers() == 0 || r.getQuantity() % readjustedRow.getLayers() == 0 ) //if its an exact layer
                continue;

            Log.e(TAG, "layer != 0");
            
            if( passedGroups.indexOf( readjustedRow.getGroup() ) < 0 ) 
            {
                Log.e(TAG, "passed index of layer.getGroup()");
                groups.add( readjustedRow.getGroup() ); 
            }
        }
        
        Log.e(TAG, "group ids: " + Utils.gson.toJson(groups));

        // For each such group, every orderable in it is copied in, including rows that already
        // fit, so the group is balanced as a whole. Copies already present by equals are not added
        // twice.
        if( groups.size() > 0 )
        {
            Log.e(TAG, "group ids size > 0");
            Iterator<Long> i = groups.iterator();

            while( i.hasNext() )
            {
                long g = i.next();

                for( QuantifiableHolder r : orderables )
                {
                    if( g == ( (ProductLayer) r.getQuantifiable() ).getGroup() && mFiltered.indexOf( r ) < 0 )
                    mFiltered.add(new QuantifiableHolder(r));
                }
            }
        }
        else
        {
            Log.e(TAG, "group ids size < 0");
            for( QuantifiableHolder r : orderables )
            {
                final ProductLayer readjustedRow = (ProductLayer) r.getQuantifiable();

                if( readjustedRow.getLayers() != 0 && r.getQuantity() % readjustedRow.getLayers() != 0 ) //if its not an exact layer
                {
                    if( passedGroups.indexOf( readjustedRow.getGroup() ) < 0 )
                        mFiltered.add(new QuantifiableHolder(r));
                }
            }
        }

        Log.e(TAG, "mFiltered: " + Utils.gson.toJson(mFiltered));
        // Group mode is reset before leaving, so the next screen starts with no group selected.
        session.setGroup(false);
        session.setGroupId( 0 );

        try {
            session.saveNeedsConfig(mFiltered);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Remaining rows are merged per product grouping. The probe carries only the group id and
        // is found through ProductGrouping's equals, and rows whose group is not in the table are
        // dropped. Rows sharing a grouping description add their quantities into one stub whose
        // ProductLayer copy takes that description, e.g. 4 and 5 in one grouping give a single row
        // of 9.
        if( mFiltered.size() > 0 )
        {
            Log.e(TAG, "1. filtered > 0");
            final Map< String, QuantifiableHolder > data = new HashMap<>();
            final List< ProductGrouping > groupings=AbiApplication.db.productGroupingDAO().getAll();
            
            Log.e(TAG, "2. Groups gona mo: " + Utils.gson.toJson(groupings));

            int count = 1;

            for( QuantifiableHolder h : mFiltered)
            {
                Log.e(TAG, count + ". holder: " + Utils.gson.toJson(h));
                final ProductLayer q = (ProductLayer) h.getQuantifiable();
                Log.e(TAG, count + ". quantifiable layer: " + Utils.gson.toJson(q));
                ProductGrouping grouping = new ProductGrouping();
                grouping.setId(q.getGroup());
                Log.e(TAG, count + ". group: " + Utils.gson.toJson(grouping));
                int idx = groupings.indexOf(grouping);
                Log.e(TAG, count + ". index: " + Utils.gson.toJson(idx));
                
                if( idx >= 0 )
                {
                    if( data.containsKey( groupings.get(idx).getDescription() ) )
                    {
                        final QuantifiableHolder stub = data.get( groupings.get(idx).getDescription() );
                        final int quantity = stub.getQuantity() + h.getQuantity();
                        stub.setQuantity( quantity );
                    }
                    else
                    {
                        final QuantifiableHolder stub=new QuantifiableHolder();
                        stub.setQuantity( h.getQuantity() );
                        final ProductLayer temp = new ProductLayer( q );
                        temp.setDescription( groupings.get( idx ).getDescription() );
                        stub.setQuantifiable( temp );

                        data.put( groupings.get(idx).getDescription(), stub );
                    }
                }
                count++;
            }

            Log.e(TAG, "data with values: " + Utils.gson.toJson(data));
            // HashMap values come back in no set order, so row order on the next screen may differ
            // from here. This save overwrites the per-product list saved just above.
            mFiltered = new ArrayList< QuantifiableHolder >( data.values() );

            try {
                session.saveNeedsConfig(mFiltered);
            }catch (JSONException e){
                e.printStackTrace();
            }

            startActivity( new Intent( this, GroupLayerConfigActivity.class ) );
        }
        else
        {
            Log.e(TAG, "1. filtered < 0");
            // With nothing left to fix, the MLP returns step comes first when returns have not
            // been collected and the outlet's MLP indicator is non-blank; otherwise the order
            // summary opens.
            final String indi = session.getOutletInfo().getMlp_indicator();
            final boolean returnCollected = session.returnsCollected();
            
             if( !returnCollected && indi != null && indi.trim().length() > 0 )
                startActivity( new Intent( this, MlpReturnsActivity.class ) );
            else
                startActivity( new Intent( this, OrderSummaryActivity.class ) );

            invalidateOptionsMenu();        
        }       
    }
}
