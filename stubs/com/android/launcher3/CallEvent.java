// Stand-in: a renamed piece of play-services-base (GoogleApiManager's tracker of pending calls), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class CallEvent {
}
