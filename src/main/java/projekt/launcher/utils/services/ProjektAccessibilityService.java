/*
 * Accessibility service that subscribes to no event types and acts only as a handle. Once the
 * system connects it, it stores itself in the application object, and it clears that reference
 * again when destroyed, so other code can tell whether a live service exists.
 */
package projekt.launcher.utils.services;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;

public final class ProjektAccessibilityService extends AccessibilityService {
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onServiceConnected() {
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // An event-type mask of zero selects no events, so onAccessibilityEvent is left with
        // nothing to handle.
        info.eventTypes = 0;
        info.packageNames = new String[0];
        setServiceInfo(info);
        App.Companion.getApp().setAccessibilityService(this);
    }

    @Override
    public void onDestroy() {
        App.Companion.getApp().setAccessibilityService(null);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return 1;
    }
}
