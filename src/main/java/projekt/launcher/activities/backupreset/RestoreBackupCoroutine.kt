/*
 * Restores a launcher profile from a backup document: three checks run concurrently on the IO
 * dispatcher, then their results feed one restore call.
 */
package projekt.launcher.activities.backupreset

import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.android.launcher3.BackupFileCopier
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun BackupResetActivity.RestoreBackupCoroutine(scope: CoroutineScope, entry: DocumentFile) {
    try {
        val isWallpaperAvailable = scope.async(Dispatchers.IO) { isWallpaperAvailable(entry) }
        val isRestoreOk = scope.async(Dispatchers.IO) { BackupFileCopier.instance.hasZipEntry(contentResolver, entry, "projekt.launcher_preferences.xml") }
        val isHomeAvailable = scope.async(Dispatchers.IO) { isHomeScreenAvailable(entry) }

        // Each await suspends until its check finishes and rethrows that check's exception, so the
        // restore starts only after all three succeed.
        BackupFileCopier.instance.restoreProfile(this, entry,
            isWallpaperAvailable.await(),
            isRestoreOk.await(),
            isHomeAvailable.await()
        )

        // restoreProfile posts the toast and the restart itself (onRestoreFinished).
    } catch (e: IOException) {
        // Only IOException is logged here; other exceptions reach the caller.
        Log.e("Backup", "Failed to load profile backup", e)
    }
}
