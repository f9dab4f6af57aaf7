/*
 * Runnable that, when run, passes its stored action to the target's dispatch method instead of
 * running the action itself.
 */
package com.android.launcher3;

import kotlin.coroutines.CoroutineContext;

public final class ScheduledAction
	implements Runnable{

	public final ActionDispatcher target;
	public final CoroutineContext option;
	public final Runnable action;

	public ScheduledAction(ActionDispatcher delegate, CoroutineContext statupNanoSource, Runnable action) {
		this.target = delegate;
		this.option = statupNanoSource;
		this.action = action;
	}

	@Override
	public final void run() {
		target.dispatch(action);
	}
}
