/*
 * Shows the wholesale checklist page, where seven tiles each open an activity for a result and get
 * a tick once it returns OK. init() gives each tile a listener with its own request code from 1 to
 * 7. Pricing opens LOSChecklistActivity with id and type extras, and the other six open
 * PickLSMActivity with none. onActivityResult maps the code back to its tile, and addTick keeps at
 * most one tick per tile. init() uses the inflated view, so it must follow the inflate in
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.PickLSMActivity;

public class LnTWholesaleFragment extends Fragment implements PageFragment{
    String TAG = LnTGeneralFragment.class.getSimpleName();
    Context ctx;
    View view;
    /**
     * Tiles found in init() and reused in onActivityResult as the parents for ticks; they are null
     * until onCreateView has run.
     */
    FrameLayout pricing, bulkAllDisplay, oneTwoFiveLitre,
            sparletta, twoLitre, tillPoint, kiosk;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.lntwholesalefragment,container,false);
        ctx = getActivity();
        init();
        return view;
    }

    /**
     * Each tile's request code must match its case in onActivityResult; e.g. the kiosk tile sends
     * 7, and case 7 ticks kiosk.
     */
    void init(){

        pricing = (FrameLayout)view.findViewById(R.id.lts_wholesale_pricing);
        pricing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The only tile here that opens LOSChecklistActivity, passing id 1 and type
                // pricing as extras.
                startActivityForResult(new Intent(getContext(), LOSChecklistActivity.class)
                        .putExtra("id", 1).putExtra("type", "pricing"), 1);
            }
        });

        twoLitre = (FrameLayout)view.findViewById(R.id.lts_wholesale_2l_core_display);
        twoLitre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // PickLSMActivity gets no extras, so the six display tiles are told apart only by
                // request codes 2 to 7.
                startActivityForResult(new Intent(getContext(), PickLSMActivity.class),2);
            }
        });

        sparletta = (FrameLayout)view.findViewById(R.id.lts_wholesale_sparletta_bulk_display);
        sparletta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(getContext(), PickLSMActivity.class),3);
            }
        });

        oneTwoFiveLitre = (FrameLayout)view.findViewById(R.id.lts_wholesale_125l_core_display);
        oneTwoFiveLitre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(getContext(), PickLSMActivity.class),4);
            }
        });

        bulkAllDisplay = (FrameLayout)view.findViewById(R.id.lts_wholesale_bulk_all_display);
        bulkAllDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(getContext(), PickLSMActivity.class),5);
            }
        });

        tillPoint = (FrameLayout)view.findViewById(R.id.lts_wholesale_till_point);
        tillPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(getContext(), PickLSMActivity.class),6);
            }
        });

        kiosk = (FrameLayout)view.findViewById(R.id.lts_wholesale_kiosk);
        kiosk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(getContext(), PickLSMActivity.class),7);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Sizes are raw pixels, so the tick is 33 by 33 pixels on every screen; setTextAlignment
        // needs API 17, hence the target annotation.
        LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams
                (33,33);
        ImageView imgv = new ImageView(getActivity());
        imgv.setImageResource(R.drawable.ic_crm_tick);
        imgv.setLayoutParams(paramsImg);
        imgv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        // The boxed drawable id as tag is what addTick searches for, so it stops a second result
        // for the same tile from adding another tick.
        imgv.setTag(R.drawable.ic_crm_tick);

        // An unknown code adds nothing. Only an OK result adds a tick, and a tile shows at most
        // one tick.
        switch (requestCode){
            case 1:
                addTick(pricing, imgv);
                break;
            case 2:
                addTick(twoLitre, imgv);
                break;
            case 3:
                addTick(sparletta, imgv);
                break;
            case 4:
                addTick(oneTwoFiveLitre, imgv);
                break;
            case 5:
                addTick(bulkAllDisplay, imgv);
                break;
            case 6:
                addTick(tillPoint, imgv);
                break;
            case 7:
                addTick(kiosk, imgv);
                break;
        }
    }

    /**
     * findViewWithTag compares tags with equals and also checks the tile itself, so any view under
     * the tile tagged with the tick id blocks a new one.
     */
    private void addTick(FrameLayout tile, ImageView imgv) {
        if (tile.findViewWithTag(R.drawable.ic_crm_tick) == null) {
            tile.addView(imgv);
        }
    }
}
