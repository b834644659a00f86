/*
 * Supplies a pager with fragments from a given list and titles from string resources by position.
 * The page count comes from NUM_VIEWS, which starts at 4 and can be changed by setN. It is not
 * tied to the list size, so the list must hold at least that many fragments.
 */
package com.peldaria.adpter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.peldaria.R;

import java.util.List;

public class SamplePagerAdpater extends FragmentStatePagerAdapter {

	private Context context;
	private String[] titleNames;
	private int NUM_VIEWS=4;
	private List<Fragment> fragments;
	
	public SamplePagerAdpater(Context context, FragmentManager fm,List<Fragment> fragments) {
		super(fm);
		this.context = context;
		this.fragments = fragments;
	}
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	/**
	 * Changes only the count reported by getCount; the fragment list stays as given.
	 */
	public void setN(int N){
		NUM_VIEWS=N;
	}

	@Override
	public int getCount() {
		return NUM_VIEWS;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		
		// Positions 0 to 3 map to the constitution, congodna, newtab and electorallaw strings; any
		// other position falls back to constitution.
		return (position == 0) ? context.getResources().getString(R.string.constitution):(position == 1) ? context.getResources().getString(R.string.congodna):(position == 2) ? context.getResources().getString(R.string.newtab):(position == 3) ? context.getResources().getString(R.string.electorallaw) :context.getResources().getString(R.string.constitution);
	}
}
