/*
 * TabLayout that shows every tab title in the Montserrat font loaded from assets. addTab sets the
 * font on each TextView inside a newly added tab view. setupWithViewPager lets the superclass link
 * the pager, then rebuilds the tabs from the adapter's page titles, so every tab goes through that
 * path.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralaro.peeqr.R;

public class CustomTabLayout extends TabLayout {

	private android.graphics.Typeface font;

	public CustomTabLayout(Context context) {
		super(context);
		initFont();
	}

	public CustomTabLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initFont();
	}

	public CustomTabLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initFont();
	}

	private void initFont() {
		// Each constructor loads the font from the asset path held in the font string resource.
		font = android.graphics.Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font_montserrat));
	}

	@Override
	public void setupWithViewPager(final ViewPager viewPager) {
		super.setupWithViewPager(viewPager);

		if (font != null) {
			// The tabs made by the superclass are removed and added again one by one, with the
			// titles from the pager adapter.
			removeAllTabs();
			// The first child is the strip that holds one view per tab, in tab order.
			final ViewGroup vg = (ViewGroup)getChildAt(0);

			final PagerAdapter adapter = viewPager.getAdapter();
			final int adapterCount = adapter.getCount();
			for (int i = 0; i < adapterCount; i++) {
				// The pager must have an adapter set before this call, since its count and titles
				// are read here.
				addTab(newTab().setText(adapter.getPageTitle(i)));

				final ViewGroup tab = (ViewGroup)vg.getChildAt(i);
				// The text of each tab view is expected as its second child, an AppCompatTextView.
				// It gets the font again after addTab.
				final AppCompatTextView textView = (AppCompatTextView)tab.getChildAt(1);
				textView.setTypeface(font, android.graphics.Typeface.NORMAL);
			}
		}
	}

	@Override
	public void addTab(final TabLayout.Tab tab) {
		super.addTab(tab);
		// Finds the view of the new tab by its position in the tab strip. It then sets the font on
		// every TextView directly inside it.
		final ViewGroup vg = (ViewGroup)((ViewGroup)getChildAt(0)).getChildAt(tab.getPosition());
		final int tabChildCount = vg.getChildCount();
		for (int i = 0; i < tabChildCount; i++) {
			final View tabViewChild = vg.getChildAt(i);
			if (tabViewChild instanceof TextView) {
				((TextView)tabViewChild).setTypeface(font, android.graphics.Typeface.NORMAL);
			}
		}
	}

}
