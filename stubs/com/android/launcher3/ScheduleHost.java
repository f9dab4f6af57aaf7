// Stand-in: a renamed piece of play-services-measurement (what a scheduled component reads from its host), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public interface ScheduleHost {
    Context getContext();

    Clock getClock();

    Logger getLogger();
}
