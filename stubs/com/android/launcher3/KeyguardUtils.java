// Stand-in: a piece of androidx.biometric (its KeyguardUtils, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardUtils {
    public static boolean isDeviceSecure(Context context) {
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        // androidx uses isKeyguardSecure below API 23; this always calls isDeviceSecure.
        return keyguardManager != null && keyguardManager.isDeviceSecure();
    }
}
