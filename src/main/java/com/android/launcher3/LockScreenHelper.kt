/*
 * Root-based screen locking. lockRooted decides whether the app holds root and shows a toast when
 * it does not. ensureAdmin binds SleepRootServiceConnection only after that check passes. Once the
 * process is bound, callback wraps it in a LockCallback that calls its sleep().
 */
package com.android.launcher3

import android.content.Context
import android.widget.Toast
import com.topjohnwu.superuser.Shell
import projekt.launcher.R

/** The rooted lock-screen mode: it needs a root shell. */
object LockScreenHelper {
    /** Asks for root when the rooted mode is picked; without it the user is told the mode can't lock. */
    @JvmStatic
    fun lockRooted(context: Context): Boolean {
        // A known answer from libsu is used directly; only an unknown (null) one falls back to the
        // shell's own status.
        val granted = Shell.isAppGrantedRoot() ?: (Shell.getShell().status >= 1)
        if (!granted) Toast.makeText(context, R.string.screen_lock_root_denied, Toast.LENGTH_LONG).show()
        return granted
    }

    /** The lock asked of the root service, once it is bound; null until then. */
    fun interface LockCallback {
        fun onLockRequested()
    }

    @JvmStatic
    val callback: LockCallback?
        get() = SleepRootServiceConnection.sleepRootProcess?.let { process -> LockCallback { process.sleep() } }

    /** The rooted lock: with root granted, binds the root service that turns the screen off. */
    @JvmStatic
    fun ensureAdmin(context: Context?) {
        // A null context does nothing, not even the toast.
        if (context != null && lockRooted(context)) SleepRootServiceConnection.bind(context)
    }
}
