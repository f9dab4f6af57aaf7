package projekt.launcher.activities.backupreset

import android.view.View
import android.widget.Toast
import com.android.launcher3.ContentEntry
import com.android.launcher3.OptionsDialog
import projekt.launcher.R
import java.io.File

class DeleteBackupClickListener(
    private val entry: ContentEntry,
    private val dialog: OptionsDialog,
    private val viewHolder: BackupAdapter.BackupViewHolder,
    private val view: View
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        // Only the first ".backup" occurrence is not special: every occurrence in the title is
        // removed. A null title throws here, before anything is deleted.
        val backupName = entry.title!!.replace(".backup", "")

        // Clean up preview image from cache
        File(File(view.context.cacheDir, "prof_previews"), entry.title!!).delete()
        // The list reload, dismissal and toast happen only for hidden entries; for any other entry
        // the click just removes the cached preview.
        if (entry.isHidden) {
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
