/*
 * Supplies a pager with its single "Call Cycle" page. The page count follows the title array, and
 * each page is an OutletCallInfoFragment told its title and position.
 */
package za.co.draratia.app.abidirect.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.Locale;

import za.co.draratia.app.abidirect.fragments.OutletCallInfoFragment;

public class OutletCallPagerAdapter extends FragmentStatePagerAdapter {

	private final String[] mTabTitles = new String[] { "Call Cycle" };

	public OutletCallPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return mTabTitles.length;
	}

	@Override
	public Fragment getItem(int i) {
		// Each call builds a new fragment and passes it the upper-cased title, e.g. "CALL CYCLE",
		// and its position as arguments.
		Fragment fragment = new OutletCallInfoFragment();
		Bundle args = new Bundle();
		args.putString("title", getPageTitle(i).toString());
		args.putInt("position", i);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Locale.ENGLISH keeps the upper-casing independent of the device language.
		return mTabTitles[position].toUpperCase(Locale.ENGLISH);
	}
}
