/*
 * Refreshes the launcher's cached icons when the launcher's own package is replaced by an update.
 */
package projekt.launcher.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.launcher3.IconCache;
import com.android.launcher3.LauncherAppState;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) {
            // Nothing is done when getInstanceNoCreate returns null or the state holds no icon
            // cache, and any other broadcast action is ignored.
            LauncherAppState app = LauncherAppState.getInstanceNoCreate();
            if (app != null) {
                IconCache iconCache = app.iconCache;
                if (iconCache != null) {
                    iconCache.updateIcons();
                }
            }
        }
    }
}
