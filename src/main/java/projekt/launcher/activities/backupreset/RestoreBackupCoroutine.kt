package projekt.launcher.activities.backupreset

import android.os.Handler
import android.util.Log
import com.android.launcher3.ContentEntry
import com.android.launcher3.ProfileBackup
import com.android.launcher3.ProfileBackup.RestoreRunnable
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Only IOException is caught here; any other failure escapes to the caller's coroutine.
 */
suspend fun BackupResetActivity.RestoreBackupCoroutine(scope: CoroutineScope, entry: ContentEntry) {
    try {
        // The three checks start together on the IO dispatcher, so their waits overlap instead of
        // running one after another.
        val isWallpaperAvailable = scope.async(Dispatchers.IO) { projekt.launcher.activities.backupreset.WallpaperAvailableCheck() }
        val isRestoreOk = scope.async(Dispatchers.IO) { entry.RestoreOkCheck() }
        val isHomeAvailable = scope.async(Dispatchers.IO) { projekt.launcher.activities.backupreset.HomeScreenAvailableCheck() }

        ProfileBackup.restoreProfile(this, entry,
            isWallpaperAvailable.await(),
            isRestoreOk.await(),
            isHomeAvailable.await()
        )

        // The first runnable runs on the UI thread right after the restore; the second follows 500
        // ms later on the main looper.
        runOnUiThread(RestoreRunnable(0, this))
        Handler(mainLooper).postDelayed(RestoreRunnable(1, this), 500)
    } catch (e: IOException) {
        Log.e("Backup", "Failed to load profile backup", e)
    }
}
