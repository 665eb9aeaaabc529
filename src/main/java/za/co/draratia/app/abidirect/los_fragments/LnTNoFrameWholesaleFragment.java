/*
 * Shows the wholesale planogram as a TouchImageView, inflating the same lntwholesalefragment
 * layout that LnTWholesaleFragment uses. init() only finds planogramA and passes 500 to
 * setMaxZoom, so the wholesale tiles are not wired here.
 */
package za.co.draratia.app.abidirect.los_fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import za.co.draratia.app.abidirect.R;

public class LnTNoFrameWholesaleFragment extends Fragment implements PageFragment{

    String TAG = LnTGeneralFragment.class.getSimpleName();
    Context ctx;

    TouchImageView zoomableImage;

    View view;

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

    void init(){
        // Requires planogramA in the wholesale layout to be a TouchImageView, otherwise
        // onCreateView throws ClassCastException.
        zoomableImage = (TouchImageView) view.findViewById(R.id.planogramA);
        zoomableImage.setMaxZoom(500);

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Builds a tick image but adds it to no view and reads neither code, so a result has no
        // visible effect.
        super.onActivityResult(requestCode, resultCode, data);
        LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams
                (33,33);
        ImageView imgv = new ImageView(getActivity());
        imgv.setImageResource(R.drawable.ic_crm_tick);
        imgv.setLayoutParams(paramsImg);
        imgv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

    }
}
