/*
 * Wraps an AutoScrollViewPager, which must be its first child, lets pages draw outside the pager's
 * bounds and forwards every touch on the container to the pager. Page-scroll callbacks from the
 * pager trigger redraws while it is moving.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

	private AutoScrollViewPager viewPager;
	
	boolean scrolling = false;

	public PagerContainer(Context context) {
		super(context);
		init();
	}

	public PagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// With clipping off, the pager's pages can draw beyond its bounds inside this container.
		setClipChildren(false);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void onFinishInflate() {

		// A missing first child, or one of another type, ends up as the IllegalStateException
		// below.
		try {
			viewPager = (AutoScrollViewPager) getChildAt(0);
			viewPager.setOnPageChangeListener(this);

		} catch (Exception e) {
			throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
		}

		super.onFinishInflate();
	}

	public AutoScrollViewPager getViewPager () {
		return viewPager;
	}

	private Point center = new Point();
	private Point lastTouch = new Point();

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// Centre of the container, used as the point touches are shifted to.
		center.x = w / 2;
		center.y = h / 2;
	}

	// Touches anywhere in the container are forwarded to the pager, shifted to its centre
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastTouch.x = (int)event.getX();
			lastTouch.y = (int)event.getY();

		}

		// Every event in a gesture shifts by the same amount, so the gesture starts at the centre,
		// e.g. a down at (100, 300) in a 1080×600 container moves by (440, 0).
		event.offsetLocation(center.x - lastTouch.x, center.y - lastTouch.y);
		return viewPager.dispatchTouchEvent(event);
	}
	
	
	
	@Override
	public void onPageSelected(int position) {
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Redraws during a scroll so that pages drawn outside the pager's own bounds move with it.
		if(scrolling) invalidate();
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// State 0 is the pager's idle state, and any other state counts as scrolling.
		scrolling = state != 0;
	}
}
