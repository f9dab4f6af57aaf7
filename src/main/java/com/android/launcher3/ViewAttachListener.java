package com.android.launcher3;

import android.view.View;

import androidx.core.util.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * OnAttachStateChangeListener which can be added to a view to listen for when the view is attached
 * to a window.
 */
public final class ViewAttachListener
implements View.OnAttachStateChangeListener{

	public final Consumer<View> callback;

	public ViewAttachListener(Consumer<View> callback) {
		this.callback = callback;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		Intrinsics.checkNotNullParameter(v, "v");
		// Runs on every attach, including reattaches; detaching never calls callback.
		callback.accept(v);
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		Intrinsics.checkNotNullParameter(v, "v");
	}
}
