package com.android.launcher3;

import android.view.View;

/**
 * OnAttachStateChangeListener which can be added to a view to listen for when the view is attached
 * to a window.
 */
public final class ViewAttachListener
implements View.OnAttachStateChangeListener{

	public final ViewConsumer callback;

	public ViewAttachListener(ViewConsumer callback) {
		this.callback = callback;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		NullChecks.checkParameter(v, "v");
		// Runs on every attach, including reattaches; detaching never calls callback.
		callback.accept(v);
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		NullChecks.checkParameter(v, "v");
	}
}
