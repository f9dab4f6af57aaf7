/*
 * Restores a backup when its entry is clicked. It launches ShowRestoreProgressCoroutine on the
 * clicked view, passing the current coroutine scope, the owning activity and the backup file.
 */
package projekt.launcher.activities.backupreset

import android.view.View
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import projekt.launcher.activities.backupreset.BackupResetActivity.BackupAdapter

class BackupDialogClickListener(
    private val entry: DocumentFile,
    private val viewHolder: BackupAdapter.BackupViewHolder,
    view: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Running in the activity's lifecycleScope means this work is cancelled if the activity is
        // destroyed.
        viewHolder.adapter.activity.lifecycleScope.launch(Dispatchers.Main) {
            view.ShowRestoreProgressCoroutine(this, viewHolder.adapter.activity, entry)
        }
    }
}
