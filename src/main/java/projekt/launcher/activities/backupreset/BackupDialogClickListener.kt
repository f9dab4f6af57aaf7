package projekt.launcher.activities.backupreset

import android.view.View
import com.android.launcher3.ActivityScopes
import com.android.launcher3.ContentEntry
import com.android.launcher3.CoroutineDispatchers
import com.android.launcher3.launchTask

/**
 * The constructor's view parameter is unused here; onClick passes along the view it receives,
 * which is the one that was clicked.
 */
class BackupDialogClickListener(
    private val entry: ContentEntry,
    private val viewHolder: BackupAdapter.BackupViewHolder,
    view: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Restore progress runs in the activity's scope on the launch dispatcher, so it is bound
        // to the activity rather than to this listener.
        ActivityScopes.of(viewHolder.adapter.activity).launchTask(CoroutineDispatchers.launchDispatcher) {
            ShowRestoreProgressCoroutine(this@BackupDialogClickListener, view).show()
        }
    }
}
