// Stand-in: a renamed piece of play-services-base (DialogRedirect: starts a resolution intent), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.app.Activity;
import android.content.Intent;

public class RedirectDialog extends DialogRedirectListener {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public RedirectDialog(Activity activity, Intent intent, int requestCode) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = requestCode;
    }
}
