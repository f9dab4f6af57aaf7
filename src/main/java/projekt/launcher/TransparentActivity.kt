/*
 * Trampoline activity: started with a package name extra, it launches that package's store listing
 * and finishes. startPlayStoreIntent lets any context, not only an activity, open it.
 */
package projekt.launcher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * A see-through activity that opens the Play Store page of a package, from any context, and
 * finishes.
 */
class TransparentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val packageName = intent.getStringExtra(EXTRA_PACKAGE)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
        // Finishing at once leaves nothing of this activity on screen or in the back stack.
        finish()
    }

    companion object {
        private const val EXTRA_PACKAGE = "package"

        @JvmStatic
        fun startPlayStoreIntent(context: Context, packageName: String) {
            // NEW_TASK lets a context that is not an activity, such as the application, start this
            // activity.
            context.startActivity(Intent(context, TransparentActivity::class.java)
                .putExtra(EXTRA_PACKAGE, packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
