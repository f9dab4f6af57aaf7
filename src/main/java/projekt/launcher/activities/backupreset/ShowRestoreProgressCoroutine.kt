/*
 * Shows an uncancellable progress dialog while a backup restore runs on the IO dispatcher, and
 * dismisses it when the restore job ends.
 */
package projekt.launcher.activities.backupreset

import android.app.ProgressDialog
import android.view.View
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import projekt.launcher.R

@OptIn(InternalCoroutinesApi::class)
suspend fun View.ShowRestoreProgressCoroutine(scope: CoroutineScope, activity: BackupResetActivity, entry: DocumentFile) {
    val dialog = ProgressDialog.show(context, null, activity.getString(R.string.restore_loading), true, false)
    val restore = scope.async(Dispatchers.IO) { activity.RestoreBackupCoroutine(this, entry) }
    // With onCancelling false this runs only after the job fully completes, whether it succeeded,
    // failed or was cancelled; nothing here awaits it.
    restore.invokeOnCompletion(onCancelling = false, invokeImmediately = true,
        { dialog.dismiss() }
    )
}
