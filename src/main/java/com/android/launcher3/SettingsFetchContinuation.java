/*
 * Task continuation for a settings fetch. A failed task is logged to Android's error log when the
 * Crashlytics logger allows level 6. Both success and failure return null, so the chain continues
 * with no value.
 */
package com.android.launcher3;

import android.util.Log;
import com.google.android.gms.tasks.Task;

public class SettingsFetchContinuation implements TaskContinuation2<Void, Object> {
    public SettingsFetchContinuation(SettingsController settingsCache) {
    }

    @Override // com.android.launcher3.TaskContinuation2
    public Object then(Task<Void> task) {
        if (!task.isSuccessful()) {
            CrashlyticsLogger logger = CrashlyticsLogger.INSTANCE;
            Exception exception = task.getException();
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
            }
        }
        return null;
    }
}
