/*
 * Shares a backup file from the bottom sheet. On click it closes the sheet and builds an
 * ACTION_SEND intent carrying the file's URI and a text message. It then starts that intent
 * through a system chooser titled with the app name.
 */
package projekt.launcher.activities.backupreset

import android.content.Intent
import android.view.View
import androidx.documentfile.provider.DocumentFile
import com.google.android.material.bottomsheet.BottomSheetDialog
import projekt.launcher.activities.backupreset.BackupResetActivity.BackupAdapter
import projekt.launcher.R

class ShareBackupClickListener(
    private val dialog: BottomSheetDialog,
    private val backupName: String,
    private val entry: DocumentFile,
    private val viewHolder: BackupAdapter.BackupViewHolder,
    view: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/octet-stream" // Standard binary file type
            // share_content is formatted with the app name first and the backup name second, so
            // its placeholders must follow that order.
            putExtra(Intent.EXTRA_TEXT, String.format(viewHolder.adapter.activity.getString(R.string.share_content), viewHolder.adapter.activity.getString(R.string.app_name), backupName))
            putExtra(Intent.EXTRA_STREAM, entry.uri)
            // The receiver may read the file only with this grant.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // createChooser shows the app picker on every share instead of letting a default handler
        // take it.
        val shareIntent =
            Intent.createChooser(intent, String.format(viewHolder.adapter.activity.getString(R.string.share_briefing), viewHolder.adapter.activity.getString(R.string.app_name)))
        viewHolder.adapter.activity.startActivity(shareIntent)
    }
}
