// Stand-in: a renamed piece of play-services-base (the value ResultContexts.DEFAULT holds), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ResultContext {
}
