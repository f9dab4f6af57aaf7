/*
 * Runs a backup for BackupActivity: posts ProgressRunnable with true, runs RunBackupCoroutine on
 * the IO dispatcher with the entered title, then posts ProgressRunnable with false.
 */
package com.android.launcher3

import android.app.Activity
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import projekt.launcher.R
import projekt.launcher.activities.backupreset.BackupActivity

suspend fun BackupActivity.doBackup() {
    runOnUiThread(ProgressRunnable(this, true))

    // Each slash becomes an underscore, so "a/b" becomes "a_b".
    val title = binding.title.text.toString().replace("/", "_")

    // Begin the backup
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.IO, RunBackupCoroutine(this, title, null) as suspend CoroutineScope.() -> BackupResult)

    runOnUiThread(ProgressRunnable(this, false))
    // Only a non-null entry reports success and closes the activity; otherwise it stays open with
    // no toast or result.
    if (result.entry != null) {
        Toast.makeText(
            this,
            getString(R.string.backup_successful).format(result.entry?.name), Toast.LENGTH_SHORT
        ).show()
        setResult(Activity.RESULT_OK)
        finishAfterTransition()
    }
}
