// Stand-in: a renamed piece of play-services-base (holder of the default ResultContext), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ResultContexts {
    public static final ResultContext DEFAULT = new ResultContext();
}
