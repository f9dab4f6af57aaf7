/*
 * Runnable that logs, through the owner's request logger, that the request's target is
 * disconnecting after sign-out. The request is read only when the task runs.
 */
package com.android.launcher3;

public final class SignOutDisconnectTask implements Runnable {
	public final SignOutHolder owner;

	public SignOutDisconnectTask( SignOutHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Dispatcher.Request request = this.owner.request;
		String loggedMsg = request.target.getClass().getName() + " disconnecting because it was signed out.";
		request.logger.log(loggedMsg);
	}
}
