/*
 * Defers starting an activity: running it calls startActivity on the stored context with the
 * stored intent.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {
    public final Context context;
    public final Intent intent;

    public StartActivityRunnable(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        context.startActivity(intent);
    }
}
