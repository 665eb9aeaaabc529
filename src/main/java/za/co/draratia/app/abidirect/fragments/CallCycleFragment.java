/*
 * Inflates the call-cycle layout and fills its pager with pages from an OutletCallPagerAdapter
 * that runs on this fragment's child fragment manager. Also declares a callback for passing a
 * Bundle to a listener.
 */
package za.co.draratia.app.abidirect.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.OutletCallPagerAdapter;

public class CallCycleFragment extends Fragment {

    private OutletCallPagerAdapter mJobsCollectionPagerAdapter;
    private ViewPager mViewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment framework, which adds the returned view
        // to the container itself.
        View callCycleView = inflater.inflate(R.layout.fragment_call_cycle, container, false);

        // A fresh adapter is built each time the view is created.
        mJobsCollectionPagerAdapter = new OutletCallPagerAdapter(getChildFragmentManager());

        mViewPager = (ViewPager) callCycleView.findViewById(R.id.call_cycle_pager);
        mViewPager.setAdapter(mJobsCollectionPagerAdapter);

        return callCycleView;
    }


    /**
     * Implementers receive their data packed in a Bundle.
     */
    public interface OnFragmentEvent {
        public void receiveData(Bundle args);
    }

}
