/*
 * onCreateView inflates the lntgeneralfragment layout, then init looks up ten tiles and gives each
 * a click that starts an activity for result with its own request code, from 1 to 10. The first
 * four open LOSChecklistActivity with id and type extras; the other six open PickLSMActivity with
 * no extras. onActivityResult turns the request code back into its tile. addTick adds the tagged
 * tick image only if the tile has none, so repeated successes never stack ticks.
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

/**
 * A grid of LOS check tiles. Each tile opens a checklist or the LSM picker, and gets one tick when
 * that screen returns with RESULT_OK.
 */
public class LnTGeneralFragment extends Fragment implements PageFragment {

    /**
     * Tile views set in init and read in onActivityResult to decide where a tick goes.
     */
    FrameLayout abi;
    FrameLayout caseFSU;
    FrameLayout combo;
    FrameLayout core;
    Context ctx;
    FrameLayout doc;
    FrameLayout pricing;
    FrameLayout promo;
    FrameLayout signage;
    FrameLayout sparletta;
    String TAG = LnTGeneralFragment.class.getSimpleName();
    /**
     * Tag on each tick image; addTick looks for it to keep one tick per tile.
     */
    private static final String TICK_TAG = "tick";
    FrameLayout tillPoint;
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to the container.
        view = inflater.inflate(R.layout.lntgeneralfragment, container, false);
        ctx = getActivity();
        init();
        return view;
    }

    void init() {
        combo = (FrameLayout) view.findViewById(R.id.lts_general_combo);
        combo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 must stay paired with case 1 in onActivityResult, as each tile's
                // code must stay paired with its case.
                startActivityForResult(new Intent(getContext(), LOSChecklistActivity.class).putExtra("id", 1).putExtra("type", "combo"), 1);
            }
        });

        promo = (FrameLayout) view.findViewById(R.id.lts_general_promotion);
        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getContext(), LOSChecklistActivity.class).putExtra("id", 2).putExtra("type", "promo"), 2);
            }
        });
        signage = (FrameLayout) view.findViewById(R.id.lts_general_signage);
        signage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // signage shares id 1 with combo, and pricing shares id 2 with promo, so only the
                // type extra tells these pairs apart.
                startActivityForResult(new Intent(getContext(), LOSChecklistActivity.class).putExtra("id", 1).putExtra("type", "signage"), 3);
            }
        });
        pricing = (FrameLayout) view.findViewById(R.id.lts_general_pricing);
        pricing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getContext(), LOSChecklistActivity.class).putExtra("id", 2).putExtra("type", "pricing"), 4);
            }
        });
        sparletta = (FrameLayout) view.findViewById(R.id.lts_general_sparletta_display);
        sparletta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This tile and the five below start the same PickLSMActivity without extras; only
                // their request codes, 5 to 10, separate their results.
                startActivityForResult(new Intent(getContext(), PickLSMActivity.class), 5);
            }
        });
        core = (FrameLayout) view.findViewById(R.id.lts_general_core_display);
        core.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getContext(), PickLSMActivity.class), 6);
            }
        });
        caseFSU = (FrameLayout) view.findViewById(R.id.lts_general_case_fsu_display);
        caseFSU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getContext(), PickLSMActivity.class), 7);
            }
        });
        tillPoint = (FrameLayout) view.findViewById(R.id.lts_general_till_point_display);
        tillPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getContext(), PickLSMActivity.class), 8);
            }
        });
        doc = (FrameLayout) view.findViewById(R.id.lts_general_doc_display);
        doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getContext(), PickLSMActivity.class), 9);
            }
        });
        abi = (FrameLayout) view.findViewById(R.id.lts_general_abi_cooler_display);
        abi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getContext(), PickLSMActivity.class), 10);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without setResult, as by pressing back, returns RESULT_CANCELED, so the
        // tile stays unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 33 by 33 is in raw pixels, not dp, so the tick's size on screen changes with screen
        // density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(33, 33);
        ImageView img = new ImageView(getActivity());
        img.setImageResource(R.drawable.ic_crm_tick);
        img.setTag(TICK_TAG);
        img.setLayoutParams(params);
        img.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        // A code outside 1 to 10 matches no case, and the new image is dropped.
        switch (requestCode) {
            case 1:
                addTick(combo, img);
                break;
            case 2:
                addTick(promo, img);
                break;
            case 3:
                addTick(signage, img);
                break;
            case 4:
                addTick(pricing, img);
                break;
            case 5:
                addTick(sparletta, img);
                break;
            case 6:
                addTick(core, img);
                break;
            case 7:
                addTick(caseFSU, img);
                break;
            case 8:
                addTick(tillPoint, img);
                break;
            case 9:
                addTick(doc, img);
                break;
            case 10:
                addTick(abi, img);
                break;
        }
    }

    /**
     * findViewWithTag searches the tile and its children, so the image made for each result is
     * added at most once per tile. Ticks exist only in the view, so a freshly inflated layout
     * starts with none.
     */
    private static void addTick(FrameLayout tile, ImageView img) {
        if (tile.findViewWithTag(TICK_TAG) == null) {
            tile.addView(img);
        }
    }
}
