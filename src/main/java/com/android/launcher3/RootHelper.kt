/*
 * Asks libsu for the shared shell asynchronously. When the callback runs, it shows a long toast
 * unless root is known to be granted.
 */
package com.android.launcher3

import android.content.Context
import android.widget.Toast
import com.topjohnwu.superuser.Shell
import projekt.launcher.R

/** Asks the root shell for access (lock-screen mode "root"); without it, says so. */
object RootHelper {
    @JvmStatic
    fun requestRoot(context: Context) {
        Shell.getShell {
            // Comparing with true also treats an unknown (null) answer as no root.
            if (Shell.isAppGrantedRoot() != true) {
                Toast.makeText(context, R.string.root_not_available, Toast.LENGTH_LONG).show()
            }
        }
    }
}
