/*
 * Loads a backup chosen for restore: it builds a preview file from the source, shows it and
 * resumes the postponed enter transition, then looks up three named zip entries and stores each
 * result in a flag on the activity. Those flags decide which checkboxes are enabled and checked.
 * Any IOException, or all three flags being false, shows the invalid-backup toast and finishes the
 * activity. Only the view updates switch to Dispatchers.Main; file and zip work runs on the
 * caller's dispatcher.
 */
package com.android.launcher3

import android.util.Log
import android.widget.Toast
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import projekt.launcher.R
import projekt.launcher.activities.backupreset.RestoreActivity

suspend fun loadItemCoroutine(
    activity: RestoreActivity,
    source: DocumentFile,
) {
    val backupFileCopier = BackupFileCopier.instance
    try {
        val previewFile: File = backupFileCopier.getPreviewFile(activity, source)
        withContext(Dispatchers.Main) {
            RestoreActivity.getBinding(activity).previewImage.setImageURI(previewFile.toUri())
            activity.startPostponedEnterTransition()
        }
    } catch (e: IOException) {
        Log.e("Restore", "Failed to load item", e)
        withContext(Dispatchers.Main) {
            Toast.makeText(activity, R.string.backup_reset_restore_invalid, Toast.LENGTH_SHORT)
                .show()
            activity.finishAfterTransition()
        }
        // Returning here means a failed preview never reaches the entry checks or the checkbox
        // setup.
        return
    }
    try {
        // All three flags are set before the main-thread block reads them. For example, a backup
        // holding only launcher.db gives false, false and true, so only the home-screen checkbox
        // ends up enabled and checked.
        activity.isPending =
            backupFileCopier.hasZipEntry(activity.contentResolver, source, "wallpaper.png")
        activity.isRestoring = backupFileCopier.hasZipEntry(
            activity.contentResolver,
            source,
            "projekt.launcher_preferences.xml",
        )
        activity.isDataLoaded =
            backupFileCopier.hasZipEntry(activity.contentResolver, source, "launcher.db")
        withContext(Dispatchers.Main) {
            // Enabled and checked mirror the same flag, so a missing entry leaves its box both
            // disabled and unchecked.
            RestoreActivity.getBinding(activity).checkboxWallpaper.isEnabled = activity.isPending
            RestoreActivity.getBinding(activity).checkboxSettings.isEnabled = activity.isRestoring
            RestoreActivity.getBinding(activity).checkboxHomescreen.isEnabled = activity.isDataLoaded

            RestoreActivity.getBinding(activity).checkboxWallpaper.isChecked = activity.isPending
            RestoreActivity.getBinding(activity).checkboxSettings.isChecked = activity.isRestoring
            RestoreActivity.getBinding(activity).checkboxHomescreen.isChecked = activity.isDataLoaded

            RestoreActivity.postToUiThread(activity, false)

            // Nothing restorable in the backup
            if (!activity.isPending && !activity.isRestoring && !activity.isDataLoaded) {
                Toast
                    .makeText(activity, R.string.backup_reset_restore_invalid, Toast.LENGTH_SHORT)
                    .show()
                activity.finishAfterTransition()
            }
        }
    } catch (e: IOException) {
        // An IOException from any of the three lookups lands here. Flags assigned before the
        // failure keep their values, and the activity closes the same way as after a failed
        // preview.
        Log.e("Restore", "Failed to load item", e)
        withContext(Dispatchers.Main) {
            Toast
                .makeText(activity, R.string.backup_reset_restore_invalid, Toast.LENGTH_SHORT)
                .show()
            activity.finishAfterTransition()
        }
    }
}
