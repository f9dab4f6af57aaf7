package com.android.launcher3;

public final class ScheduledAction
	implements Runnable{

	public final ActionDispatcher target;
	public final ItemContainer option;
	public final Runnable action;

	public ScheduledAction(ActionDispatcher delegate, ItemContainer statupNanoSource, Runnable action) {
		this.target = delegate;
		this.option = statupNanoSource;
		this.action = action;
	}

	@Override
	public final void run() {
		// The action is never run here directly; target's dispatch decides how it runs.
		target.dispatch(action);
	}
}
