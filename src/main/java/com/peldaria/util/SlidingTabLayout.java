package com.peldaria.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal strip with one tab for each page of a ViewPager, titled by the adapter's
 * getPageTitle. Tapping a tab shows its page, and the tab of the page shown is marked in the
 * indicator colour.
 */
public class SlidingTabLayout extends LinearLayout {

	private int[] mIndicatorColors = { Color.WHITE };
	private boolean mDistributeEvenly;
	private ViewPager mViewPager;

	// Keeps the selected tab in step with the pager when it is swiped.
	private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			selectTab(position);
		}
	};

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// One colour marks every tab; several take turns from tab to tab.
	public void setSelectedIndicatorColors(int... colors) {
		mIndicatorColors = colors;
		if (mViewPager != null)
			selectTab(mViewPager.getCurrentItem());
	}

	// Gives every tab the same width, sharing the strip between them.
	public void setDistributeEvenly(boolean distributeEvenly) {
		mDistributeEvenly = distributeEvenly;
	}

	// Builds one tab for each page of the pager's adapter; null leaves the strip empty.
	public void setViewPager(ViewPager viewPager) {
		removeAllViews();
		if (mViewPager != null)
			mViewPager.removeOnPageChangeListener(mPageChangeListener);
		mViewPager = viewPager;
		if (viewPager == null)
			return;
		viewPager.addOnPageChangeListener(mPageChangeListener);

		PagerAdapter adapter = viewPager.getAdapter();
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextColor(Color.WHITE);
			tab.setPadding(padding, padding, padding, padding);
			final int position = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(position);
				}
			});
			if (mDistributeEvenly)
				addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			else
				addView(tab);
		}
		selectTab(viewPager.getCurrentItem());
	}

	private void selectTab(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			View tab = getChildAt(i);
			tab.setSelected(i == position);
			tab.setBackgroundColor(i == position ? mIndicatorColors[i % mIndicatorColors.length] : Color.TRANSPARENT);
		}
	}
}
