/*
 * Positions a child directly under its first header dependency inside a CoordinatorLayout and
 * lifts it by up to maxOffset pixels, according to how far the header is expanded. onMeasureChild
 * sizes the child to fill the parent height plus the header's scroll range. layoutChild then
 * places it below the header's bottom edge using its gravity and margins. The two Rect fields are
 * scratch buffers that each layout pass overwrites.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * Lays out a view below its first dependency (the header) and offsets it while the header
 * scrolls, up to {@link #maxOffset}.
 */
public abstract class HeaderScrollBehavior
	extends LayoutBehavior<View>
	{
	public final Rect childRect = new Rect();
	public final Rect outRect = new Rect();
	/**
	 * Distance from the header's bottom to the child's top after gravity and margins, before the
	 * lift; zero when there is no header.
	 */
	public int offsetDelta = 0;
	/**
	 * Largest lift in pixels; zero turns the lift off.
	 */
	public int maxOffset;

	public HeaderScrollBehavior() {
		super();
	}

	public HeaderScrollBehavior(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public final int getAppBarOffset(View appBar) {
		int appOffset = 0; // no header offset by default
		// With maxOffset at zero the header is never inspected and the result stays 0.
		if(maxOffset != 0) {
			// Scroll up til maxOffset
			float appScrolledFraction = 0;
			if(appBar instanceof AppBarLayout) {
				final AppBarLayout appBarLayout = (AppBarLayout)appBar;
				final int appBarScrollRange = appBarLayout.getTotalScrollRange();
				final int appBarDownOffset = appBarLayout.getDownNestedScrollRange();
				final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)appBar.getLayoutParams();
				final CoordinatorLayout.Behavior<?> behavior = layoutParams.mBehavior;
				int currentTopOffset = 0;
				// Without an AppBarLayout.BaseBehavior the top offset stays 0, which counts as
				// fully expanded.
				if(behavior instanceof AppBarLayout.BaseBehavior) {
					currentTopOffset = ((AppBarLayout.BaseBehavior)behavior).getTopAndBottomOffset();
				}

				// Current scroll offset, relative to view down position and scroll range.
				if(appBarDownOffset != 0 && appBarScrollRange + currentTopOffset <= appBarDownOffset) {
					appScrolledFraction = 0; // Header fully hidden
				}
				else{
					final int scrolled = appBarScrollRange - appBarDownOffset;
					if(scrolled != 0) {
						// The top offset runs from 0 when expanded down to minus the range, so the
						// fraction falls from 1 to 0; range 200 and offset -50 give 0.75, and with
						// maxOffset 40 a lift of 30.
						appScrolledFraction = 1f + currentTopOffset / (float)scrolled;
					}
				}
			}

			// Clamping keeps the lift between 0 and maxOffset even if the offset overshoots the
			// range.
			appOffset = ViewVisibilityUtils.clamp((int)(appScrolledFraction * maxOffset), 0,
				maxOffset
			);
		}

		return appOffset;
	}

	@Override
	public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
		List<View> dependencies = parent.getDependencies(child);
		View appBar = ((AppBarLayout.ScrollingViewBehavior)this).findFirstDependency(dependencies);
		// Only the first dependency counts as the header; with none, the parent's default layout
		// is used.
		if(appBar != null) {
			final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)child.getLayoutParams();
			final Rect availableBounds = childRect;

			// The bottom edge is the header's bottom plus the parent's padded height, so the area
			// reaches past the parent's bottom by the header's bottom position.
			availableBounds.set(parent.getPaddingLeft() + lp.leftMargin,
				appBar.getBottom() + lp.topMargin, parent.getWidth() - parent.getPaddingRight() -
				lp.rightMargin, appBar.getBottom() + parent.getHeight() - parent.getPaddingBottom() -
					lp.bottomMargin
			);

			// If we have insets, and we are allowed to be inline, we can move the border inwards
			// so that we do not overlap the system insets
			if(parent.mLastInsets != null && parent.getFitsSystemWindows() &&
				!child.getFitsSystemWindows()) {
				// Horizontal system insets apply only when the parent fits system windows and the
				// child does not.
				availableBounds.left += parent.mLastInsets.getSystemWindowInsetLeft();
				availableBounds.right -= parent.mLastInsets.getSystemWindowInsetRight();
			}

			final Rect out = this.outRect;
			int gravity = lp.gravity;
			if(gravity == Gravity.NO_GRAVITY) {
				// Unset gravity defaults to start-top, pinning the child to the area's top start
				// corner.
				gravity = Gravity.START | Gravity.TOP;
			}

			Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(),
				availableBounds, out, layoutDirection
			);

			int appBarOffset = getAppBarOffset(appBar);
			child.layout(out.left, out.top - appBarOffset, out.right, out.bottom - appBarOffset);
			// Uses the unlifted top, so offsetDelta reflects gravity and margins only.
			offsetDelta = out.top - appBar.getBottom();
		}
		else{
			parent.onLayoutChild(child, layoutDirection);
			offsetDelta = 0;
		}
	}

	@Override
	public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
		int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
		final int childLpHeight = child.getLayoutParams().height;

		// Only MATCH_PARENT and WRAP_CONTENT heights are handled here; fixed heights return false
		// so CoordinatorLayout measures the child itself.
		if(childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ||
			childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
			List<View> dependencies = parent.getDependencies(child);
			AppBarLayout header = ((AppBarLayout.ScrollingViewBehavior)this).findFirstDependency(dependencies);
			if(header != null) {
				int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
				// A zero size, as an UNSPECIFIED spec gives, falls back to the parent's current
				// height.
				if(availableHeight > 0) {
					if(header.getFitsSystemWindows() && parent.mLastInsets != null) {
						availableHeight += parent.mLastInsets.getSystemWindowInsetTop() +
							parent.mLastInsets.getSystemWindowInsetBottom();
					}
				}
				else{
					availableHeight = parent.getHeight();
				}

				// Allow user to collapse header content and scroll the second child view
				// until if measured scroll range.
				int headerExpandRange = header.getTotalScrollRange();
				int sizeModeMask;
				if(childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
					sizeModeMask = View.MeasureSpec.EXACTLY;
				}
				else{
					sizeModeMask = View.MeasureSpec.AT_MOST;
				}

				// Height is the available height plus the scroll range minus the header's measured
				// height; 1000 + 200 - 300 gives 900, exact for MATCH_PARENT and an upper bound
				// for WRAP_CONTENT.
				int viewHeightSpec = View.MeasureSpec.makeMeasureSpec(availableHeight + headerExpandRange -
						header.getMeasuredHeight(), sizeModeMask
				);

				parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, viewHeightSpec,
					heightUsed
				);
				return true;
			}
		}

		return false;
	}
}
