/*
 * ViewPager that can limit swiping to all directions, only one of left and right, or none. Both
 * touch entry points ask isSwipeAllowed, which records the x position on finger down and compares
 * later move events against it. The allowed direction can be changed at any time with the setter.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

	private static final String TAG = "CustomViewPager";
	/**
	 * Until the setter is called, the pager behaves like a normal ViewPager.
	 */
	private SwipeDirection allowedSwipeDirection = SwipeDirection.all;
	/**
	 * X position of the last finger down, used as the start for the direction of later moves.
	 */
	private float touchX;

	public enum SwipeDirection {
		all, left, right, none;
	}

	public CustomViewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		if (isSwipeAllowed(ev)) {
			Log.i(TAG, "onInterceptTouchEvent swipe allowed");
			return super.onInterceptTouchEvent(ev);
		}
		Log.i(TAG, "onInterceptTouchEvent swipe not allowed");
		// Returning false leaves the touch with the children. onTouchEvent applies the same
		// filter to the pager's own dragging.
		return false;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent ev) {
		if (isSwipeAllowed(ev)) {
			return super.onTouchEvent(ev);
		}
		return false;
	}

	// A left or right setting blocks swipes moving in that direction
	private boolean isSwipeAllowed(final MotionEvent ev) {
		if (allowedSwipeDirection == SwipeDirection.all) {
			return true;
		} else if (allowedSwipeDirection == SwipeDirection.none) {
			return false;
		} else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The start is only recorded when the setting is left or right; with all or none this
			// line is never reached.
			touchX = ev.getX();
			return true;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Example: with right set, down at x = 100 and a move to 140 give deltaX 40, so the
			// move is blocked. A move to 60 gives -40 and is allowed.
			final float deltaX = ev.getX() - touchX;
			if (deltaX > 0 && allowedSwipeDirection == SwipeDirection.right) {
				return false;
			}
			if (deltaX < 0 && allowedSwipeDirection == SwipeDirection.left) {
				return false;
			}
		}
		// Up, cancel and other actions always get through, so a drag can still end normally.
		return true;
	}

	public void setAllowedSwipeDirection(final SwipeDirection direction) {
		allowedSwipeDirection = direction;
	}

	public SwipeDirection getAllowedSwipeDirection() {
		return allowedSwipeDirection;
	}
}
