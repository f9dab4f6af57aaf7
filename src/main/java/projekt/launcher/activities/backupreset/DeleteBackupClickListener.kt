/*
 * Deletes a backup when its delete action is clicked. It removes the cached preview named after
 * the backup file and then deletes the file itself. On success it refreshes the activity's list,
 * closes the bottom sheet and shows a toast naming the backup.
 */
package projekt.launcher.activities.backupreset

import android.view.View
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import com.google.android.material.bottomsheet.BottomSheetDialog
import projekt.launcher.activities.backupreset.BackupResetActivity.BackupAdapter
import projekt.launcher.R
import java.io.File

class DeleteBackupClickListener(
    private val entry: DocumentFile,
    private val dialog: BottomSheetDialog,
    private val viewHolder: BackupAdapter.BackupViewHolder,
    private val view: View
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        // Throws if the entry has no name. For example, "daily.backup" becomes "daily" for the
        // toast.
        val backupName = entry.name!!.replace(".backup", "")

        // Clean up preview image from cache
        File(File(view.context.cacheDir, "prof_previews"), entry.name!!).delete()
        // The list reload, dismissal and toast follow only when the backup file was deleted.
        if (entry.delete()) {
            // Reloading removes the deleted entry from the list before the sheet closes.
            viewHolder.adapter.activity.loadBackupList()
            dialog.dismiss()

            Toast.makeText(
                view.context,
                viewHolder.adapter.activity
                    .getString(R.string.backup_delete_successful, backupName),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }
}
