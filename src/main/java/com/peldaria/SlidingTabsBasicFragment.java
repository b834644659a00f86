/*
 * Shows four pages in a ViewPager under an evenly spaced SlidingTabLayout strip, wired up in
 * onViewCreated once the inflated view exists. The inner adapter serves pages from a list of four
 * ConstitutiouFragment instances. It resolves tab titles from string resources through the
 * enclosing fragment's activity.
 */
package com.peldaria;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldaria.util.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that displays a row of equal-width tabs above a ViewPager.
 */
public class SlidingTabsBasicFragment extends Fragment {

	static final String LOG_TAG = "SlidingTabsBasicFragment";
	private SlidingTabLayout mSlidingTabLayout;
	private ViewPager mViewPager;

	private int pagepostion = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only inflates the layout; the widgets are looked up in onViewCreated, where the view is
		// guaranteed to exist.
		return inflater.inflate(R.layout.fragment_sample, container, false);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		mSlidingTabLayout = (SlidingTabLayout) view
				.findViewById(R.id.sliding_tabs);
		mSlidingTabLayout.setSelectedIndicatorColors(getActivity()
				.getResources().getColor(R.color.gray));

		mSlidingTabLayout.setBackgroundColor(getActivity().getResources()
				.getColor(R.color.darkgray));
		mSlidingTabLayout.setDistributeEvenly(true);

		// Exactly four entries, matching the fixed count returned by getCount.
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new ConstitutiouFragment());
		fragments.add(new ConstitutiouFragment());
		fragments.add(new ConstitutiouFragment());
		fragments.add(new ConstitutiouFragment());

		mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
		// Uses the activity's fragment manager rather than this fragment's child manager.
		mViewPager.setAdapter(new SamplePagerAdapter(getActivity(),
				getActivity().getSupportFragmentManager(), fragments));
		// Called after setAdapter, so the strip is bound to a pager that already has its adapter.
		mSlidingTabLayout.setViewPager(mViewPager);

	}

	/**
	 * The {@link android.support.v4.view.PagerAdapter} used by this fragment.
	 * It pages through the given fragments.
	 */
	class SamplePagerAdapter extends FragmentStatePagerAdapter {

		private String titleNames[];

		private List<Fragment> fragments;
		private Context context;

		public SamplePagerAdapter(Context context, FragmentManager fm,
				List<Fragment> fragments) {
			super(fm);
			this.context = context;
			this.fragments = fragments;

		}

		@Override
		public Fragment getItem(int pos) {
			// pos ranges from 0 to 3 because of getCount, so the list must hold at least four
			// fragments.
			return fragments.get(pos);
		}

		@Override
		public int getCount() {
			// Fixed at 4 whatever the size of the fragment list.
			return 4;
		}

		@Override
		public CharSequence getPageTitle(int position) {

			String string;
			// Titles are looked up on each call, so they follow the current resource locale; any
			// position outside 0-3 falls back to the constitution title.
			if (position == 0) {
				pagepostion = 0;
				string = SlidingTabsBasicFragment.this.getActivity()
						.getResources().getString(R.string.constitution);
			} else if (position == 1) {
				pagepostion = 1;
				string = SlidingTabsBasicFragment.this.getActivity()
						.getResources().getString(R.string.electorallaw);
			} else if (position == 2) {
				pagepostion = 2;
				string = SlidingTabsBasicFragment.this.getActivity()
						.getResources().getString(R.string.congodna);
			} else if (position == 3) {
				pagepostion = 3;
				string = SlidingTabsBasicFragment.this.getActivity()
						.getResources().getString(R.string.congodna);
			} else
				string = SlidingTabsBasicFragment.this.getActivity()
						.getResources().getString(R.string.constitution);
			return string;

		}

	}

}
