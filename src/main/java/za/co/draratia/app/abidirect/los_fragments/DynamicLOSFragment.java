/*
 * Shows one bitmap, handed in through the constructor, in a TouchImageView from the
 * lntlocalfragment layout. onCreate marks the fragment retained. onCreateView inflates the layout
 * and keeps the activity as context. It then calls init, which needs view to be set already so it
 * can find the image view and bind the bitmap.
 */
package za.co.draratia.app.abidirect.los_fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class DynamicLOSFragment extends Fragment implements PageFragment{
    View view;
    Context ctx;
    String TAG = LnTGeneralFragment.class.getSimpleName();
    int width;
    int height;
    TouchImageView zoomableImage;
    boolean zoom = false;
    Bitmap bitmap;

    public DynamicLOSFragment() {
    }

    /**
     * The system recreates fragments through the empty constructor, so the instance is retained to keep bitmap.
     */
    @SuppressLint("ValidFragment")
    public DynamicLOSFragment(Bitmap bitmap){
        this.bitmap = bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retention keeps this object, and so its bitmap field, when the host activity is
        // re-created; it has to be set in onCreate, before any view exists.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.lntlocalfragment, container, false);
        ctx = getActivity();
        init();
        return view;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(33,33);
        ImageView img = new ImageView(getActivity());
        img.setImageResource(R.drawable.ic_crm_tick);
        img.setLayoutParams(params);
        img.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
    }

    void init(){
        // The cast expects planogramA in this layout to be a TouchImageView; any other type throws
        // ClassCastException.
        zoomableImage = (TouchImageView) view.findViewById(R.id.planogramA);
        zoomableImage.setImageBitmap(bitmap);
        zoomableImage.setMaxZoom(500f);
    }
}
