/*
 * Shows a local-outlet page with a planogram image that doubles in size on a tap and halves on the
 * next, plus six tiles. Each tile opens LOSChecklistActivity or PickLSMActivity for a result.
 * init() gives each tile its own request code from 1 to 6, and onActivityResult maps that code
 * back to the same tile to drop a tick on it. The zoom flag is flipped both by the image's click
 * listener and by zoom(). init() reads the inflated view, so it must run after the inflate in
 * onCreateView.
 */
package za.co.draratia.app.abidirect.los_fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.PickLSMActivity;

public class LnTLocalFragment extends Fragment implements PageFragment{
    String TAG = LnTGeneralFragment.class.getSimpleName();
    Context ctx;

    ImageView zoomableImage;

    View view;

    /**
     * Tiles found in init() and reused in onActivityResult as the parents that receive a tick;
     * they stay null until onCreateView has run.
     */
    FrameLayout docDisplay, koDisplay,
            pricing, signage, combo, promo;

    int width, height;

    boolean zoom=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.lntlocalfragment,container,false);

        ctx = getActivity();

        init();

        return view;
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a cancelled result stops here; RESULT_OK and any custom result code go on to add a
        // tick.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        // LayoutParams sizes are raw pixels, so the tick is 33 by 33 pixels whatever the screen
        // density.
        LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams
                (33,33);

        ImageView imgv = new ImageView(getActivity());
        imgv.setImageResource(R.drawable.ic_crm_tick);
        imgv.setLayoutParams(paramsImg);
        // setTextAlignment exists only from API 17, hence the JELLY_BEAN_MR1 target annotation on
        // this method.
        imgv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        // The boxed drawable id is the tag addTick looks for, so a second result for the same tile
        // finds this tick and adds no other.
        imgv.setTag(R.drawable.ic_crm_tick);

        // Request codes match the ones passed in init(); an unknown code adds nothing. A cancelled
        // result adds nothing, and a tile shows at most one tick.
        switch (requestCode){
            case 1:
                addTick(pricing, imgv);
                break;
            case 2:
                addTick(signage, imgv);
                break;
            case 3:
                addTick(combo, imgv);
                break;
            case 4:
                addTick(promo, imgv);
                break;
            case 5:
                addTick(docDisplay, imgv);
                break;
            case 6:
                addTick(koDisplay, imgv);
                break;
        }
    }

    /**
     * findViewWithTag compares tags with equals and also checks the tile itself, so any tagged
     * tick under the tile blocks a new one.
     */
    private void addTick(FrameLayout tile, ImageView imgv) {
        if (tile.findViewWithTag(R.drawable.ic_crm_tick) == null) {
            tile.addView(imgv);
        }
    }

    /**
     * Each tile's request code must match its case in onActivityResult; changing one needs the
     * other changed too.
     */
    void init(){

        zoomableImage = (ImageView)view.findViewById(R.id.planogramA);

        zoomableImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Doubling uses the current on-screen size, e.g. 300 by 200 becomes 600 by 400,
                // and the next tap halves 600 by 400 back to 300 by 200.
                if(!zoom){
                    Log.i(TAG, "Not zoomed...: "+zoom);
                    // New RelativeLayout params carry no rules or margins, so any positioning set
                    // for planogramA in the layout is not kept.
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams
                            (zoomableImage.getWidth()*2, zoomableImage.getHeight()*2);

                    zoomableImage.setLayoutParams(param);
                }else{
                    Log.i(TAG, "zoomed...: "+zoom);
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams
                            (zoomableImage.getWidth()/2, zoomableImage.getHeight()/2);

                    zoomableImage.setLayoutParams(param);

                }

                zoom = !zoom;
            }
        });

        pricing = (FrameLayout)view.findViewById(R.id.lts_local_pricing);
        pricing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes id and type as extras to LOSChecklistActivity; request code 1 routes the
                // result back to this tile.
                startActivityForResult(new Intent(getContext(), LOSChecklistActivity.class)
                .putExtra("id", 1).putExtra("type", "pricing"), 1);
            }
        });

        signage = (FrameLayout)view.findViewById(R.id.lts_local_signage);
        signage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(getContext(), LOSChecklistActivity.class)
                        .putExtra("id", 2).putExtra("type", "signage"), 2);
            }
        });

        combo = (FrameLayout) view.findViewById(R.id.lts_local_combo);
        combo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(getContext(), LOSChecklistActivity.class)
                        .putExtra("id", 1).putExtra("type", "combo"), 3);
            }
        });

        promo = (FrameLayout) view.findViewById(R.id.lts_local_promotion);
        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(getContext(), LOSChecklistActivity.class)
                        .putExtra("id", 2).putExtra("type", "promo"), 4);
            }
        });

        docDisplay = (FrameLayout) view.findViewById(R.id.lts_local_doc_cooler);
        docDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // PickLSMActivity gets no extras here; the two cooler tiles differ only by request
                // code, 5 or 6.
                startActivityForResult(new Intent(getContext(), PickLSMActivity.class), 5);
            }
        });

        koDisplay = (FrameLayout) view.findViewById(R.id.lts_local_ko_cooler);
        koDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(getContext(), PickLSMActivity.class), 6);
            }
        });
    }

    /**
     * Sets the given view's size and flips the shared zoom flag. The size follows the zoomed
     * argument, not the field: true keeps the current width and height, false triples both, e.g.
     * 100 by 80 becomes 300 by 240, stored in width and height before being applied.
     */
    public void zoom(boolean zoomed, View view){

        Log.i(TAG, "Ra zoomella nou mei bras, CHILEX!!!");

        if (zoomed) {
            width = view.getWidth();
            height = view.getHeight();
        } else {
            width = view.getWidth() *3;
            height = view.getHeight() *3;
        }

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams
                (width, height);

        view.setLayoutParams(param);

        zoom = !zoom;
    }
}
