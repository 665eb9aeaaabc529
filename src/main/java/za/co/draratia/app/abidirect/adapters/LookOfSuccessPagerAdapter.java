/*
 * Supplies ViewPager pages that each show one look-of-success image chosen by the static
 * classOfTrade value. The constructor turns that value into a list of drawable ids once; getCount
 * and instantiateItem then read that list, one page per id.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import za.co.draratia.app.abidirect.R;

public class LookOfSuccessPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Shared by every instance and read only in the constructor, so it must be set before an
     * adapter is built; a null value makes the switch throw NullPointerException.
     */
    public static String classOfTrade;
    ArrayList<Integer> classOfTradeOptions = new ArrayList<>();


    public LookOfSuccessPagerAdapter(Context context) {
        // Matching is exact and case-sensitive. LOCAL & TRAD gives three pages, ON PREMISE eight
        // and each other listed value one; a value not listed leaves the list empty and the pager
        // with no pages.
        switch (classOfTrade){
            case "GROCERY":
                classOfTradeOptions.add(R.drawable.grocery);
                break;
            case "LIQUOR":
                classOfTradeOptions.add(R.drawable.liquor);
                break;
            case "LOCAL & TRAD":
                classOfTradeOptions.add(R.drawable.localandtraditionalspaza);
                classOfTradeOptions.add(R.drawable.localandtraditionalgeneral);
                classOfTradeOptions.add(R.drawable.wholesale);
                break;
            case "ON PREMISE":
                classOfTradeOptions.add(R.drawable.onpremise_one);
                classOfTradeOptions.add(R.drawable.onpremise_two);
                classOfTradeOptions.add(R.drawable.on_premise_three);
                classOfTradeOptions.add(R.drawable.on_premise_four);
                classOfTradeOptions.add(R.drawable.on_premise_five);
                classOfTradeOptions.add(R.drawable.on_premise_six);
                classOfTradeOptions.add(R.drawable.on_premise_seven);
                classOfTradeOptions.add(R.drawable.on_premise_eight);
                break;
            case "CONV & PETROL":
                classOfTradeOptions.add(R.drawable.pfm);
                break;
        }
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return classOfTradeOptions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the view instantiateItem returned, so the pager_item root must be a
        // LinearLayout for this cast.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        LinearLayout lookOfSuccessHolder = (LinearLayout) itemView.findViewById(R.id.planogramHolder);
        // The pager passes positions below getCount, which is the list size, so each page takes
        // the drawable at its own index, in list order.
        lookOfSuccessHolder.setBackground(mContext.getResources().getDrawable(classOfTradeOptions.get(position)));
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView((LinearLayout) object);
    }
}
