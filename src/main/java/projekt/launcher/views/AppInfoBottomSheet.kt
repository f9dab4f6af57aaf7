/*
 * Fills an app-info bottom sheet for one launcher item. It shows the title, the package or
 * component name, the installer, the version, an uninstall button, the APK's MD5 fingerprint,
 * storage sizes and a shortcut to the system app-details screen. populateAndShow makes most
 * PackageManager lookups directly on the calling thread. The fingerprint and the data-folder size
 * are computed in coroutines on the sheet's own scope, whose job is cancelled in
 * onDetachedFromWindow. Rows whose lookups throw NameNotFoundException are hidden.
 * InfoClickListener and the fingerprint row copy shown text to the clipboard.
 */
package projekt.launcher.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.loadBottomSheetIcon
import com.android.launcher3.ItemInfo
import com.android.launcher3.ViewVisibilityUtils
import com.android.launcher3.util.PackageManagerHelper
import com.android.launcher3.widget.WidgetsBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import projekt.launcher.App
import projekt.launcher.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class AppInfoBottomSheet(context: Context, attrs: AttributeSet) :
    WidgetsBottomSheet(context, attrs, 0), CoroutineScope {

    /**
     * SupervisorJob, so a failure in one launched child does not cancel its sibling coroutines;
     * cancelling it stops them all at once.
     */
    private val job = SupervisorJob()
    /**
     * Built from the overriding coroutineContext, which reads job, so job must be declared above
     * this line because property initializers run in declaration order.
     */
    private val scope = CoroutineScope(coroutineContext)

    /**
     * Each read combines the main dispatcher with the same job, so both launches in
     * populateAndShow share one cancellation point.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onInitialized() { // no-op
    }

    override fun populateAndShow(itemInfo: ItemInfo) {
        super.populateAndShow(itemInfo)
        // The item must have a target component; a null one throws here, after the superclass has
        // already populated the sheet.
        val component = itemInfo.targetComponent!!
        val packageName = component.packageName

        findViewById<TextView>(R.id.title).text = itemInfo.title

        findViewById<TextView>(R.id.packageName).apply {
            // The preference picks between the full flattened component name (package plus class)
            // and the bare package name.
            text = if (App.store.prefs
                    .getBoolean("show_component_names_in_info", false)
            ) {
                component.flattenToString()
            } else {
                packageName
            }
            // PLAIN copies the text of this TextView itself.
            setOnClickListener(InfoClickListener.PLAIN)
        }

        val installedBy = findViewById<View>(R.id.installed_by)
        val installedByTitle = installedBy.findViewById<TextView>(android.R.id.title)
        val installedByText = installedBy.findViewById<TextView>(android.R.id.summary)

        val packageManager = context.packageManager
        // Any unknown installer ends up as the literal text "null", which is why the check below
        // compares against that string as well as empty.
        val installerId = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android 11 and later the initiating package is used, and a null result also
                // maps to "null".
                packageManager.getInstallSourceInfo(packageName).initiatingPackageName ?: "null"
            } else {
                // below android 11 the installer is always reported as the play store.
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
                "com.android.vending"
            }
        } catch (e: IllegalArgumentException) {
            "null"
        } catch (e: PackageManager.NameNotFoundException) {
            "null"
        }

        // Decided from the app's launch intent. It is used both for the store "updated by" title
        // and for the system-versus-adb wording.
        val isPreinstalled = ActivityInfoUtils.isSystemPackage(
            context,
            packageManager.getLaunchIntentForPackage(packageName)
        )

        // Example: installerId "null" takes the else branch, which shows installed_by_system if
        // isPreinstalled, otherwise installed_by_adb.
        if (installerId.isNotEmpty() && installerId != "null") {
            try {
                // Shows the installer app's label; if that package is not installed,
                // NameNotFoundException hides the whole row.
                installedByText.text =
                    packageManager.getApplicationInfo(installerId, 0).loadLabel(packageManager)
                installedBy.visibility = View.VISIBLE

                // check if we're dealing with play store.
                if (installerId == "com.android.vending") {
                    // The click opens the store listing through startWithCallback on the app's
                    // launch component, so an app without a launch intent does nothing.
                    installedBy.setOnClickListener {
                        try {
                            val launchIntent =
                                packageManager.getLaunchIntentForPackage(packageName)
                            launchIntent?.component?.let { cn ->
                                mLauncher.startWithCallback(cn) {
                                    context.startActivity(
                                        Intent()
                                            .setAction(Intent.ACTION_VIEW)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .setData(
                                                Uri.parse(
                                                    "https://play.google.com" +
                                                        "/store/apps/details?id=$packageName"
                                                )
                                            )
                                    )
                                    animateClose(true) // close window.
                                }
                            }
                        } catch (ignored: ActivityNotFoundException) {
                        }
                    }
                    // A preinstalled app reporting the store as installer was updated from it, so
                    // the title switches to the "updated by" wording.
                    if (isPreinstalled) { // edge case.
                        installedByTitle.text = context.getString(
                            R.string.updated_by_preference_title
                        )
                    }
                } else {
                    // Any other installer shows as a plain, non-clickable row.
                    installedBy.isClickable = false
                }
            } catch (e: PackageManager.NameNotFoundException) {
                installedBy.visibility = View.GONE
            }
        } else {
            // if the installer is nothing, we're either dealing with adb, or the system.
            installedByText.text = context.getString(
                if (isPreinstalled) R.string.installed_by_system else R.string.installed_by_adb
            )
        }

        val version = findViewById<View>(R.id.version)
        val versionText = version.findViewById<TextView>(android.R.id.summary)
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // The message receives versionName and a Long version code: longVersionCode on P and
            // later, otherwise the int versionCode widened.
            versionText.text = String.format(
                context.getString(R.string.version_preference_message),
                packageInfo.versionName,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toLong()
                }
            )
            version.visibility = View.VISIBLE
            // SUMMARY copies the summary TextView inside the row rather than the row itself.
            version.setOnClickListener(InfoClickListener.SUMMARY)
        } catch (e: PackageManager.NameNotFoundException) {
            version.visibility = View.GONE
        }

        val uninstall = findViewById<View>(R.id.uninstall)
        try {
            val appInfo = packageManager.getApplicationInfo(packageName, 0)
            // Visible only when neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP is set, so system
            // apps and their updates get no uninstall button.
            uninstall.visibility =
                if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                    (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                ) View.VISIBLE else View.GONE
        } catch (e: PackageManager.NameNotFoundException) {
            uninstall.visibility = View.GONE
        }
        // Sends ACTION_DELETE with a package: URI for this app, then closes the sheet.
        uninstall.setOnClickListener {
            context.startActivity(
                Intent(Intent.ACTION_DELETE).apply {
                    data = Uri.parse("package:$packageName")
                }
            )
            animateClose(true) // close window.
        }

        val fingerprint = findViewById<View>(R.id.fingerprint)
        val fingerprintText = fingerprint.findViewById<TextView>(android.R.id.summary)

        val storage = findViewById<View>(R.id.storage)
        val storageText = storage.findViewById<TextView>(android.R.id.summary)

        // Runs on the sheet's Main + SupervisorJob context; only hashing and the data folder's walk
        // move to IO, and all view updates stay on the main thread.
        scope.launch {
            // Only NameNotFoundException is caught here; in that case both the fingerprint and
            // storage rows are hidden.
            try {
                val appInfo =
                    context.packageManager.getApplicationInfo(packageName, 0)
                val source = File(appInfo.sourceDir)
                val data = File(appInfo.dataDir)

                fingerprintText?.let {
                    // Hashing reads the whole APK, so it runs on IO while the assignment happens
                    // back on the main thread.
                    it.text = withContext(Dispatchers.IO) {
                        md5Of(source)
                    }
                }
                // The row is made visible after its text is set; clicking copies the fingerprint
                // text.
                fingerprint?.let {
                    it.setOnClickListener { ActivityInfoUtils.copyTextToClipboard(fingerprintText) }
                    it.visibility = View.VISIBLE
                }

                storageText?.let {
                    // The first size is the APK file's length. The second is the sum of every
                    // regular file under the data directory, walked recursively on IO; directory
                    // entries add nothing.
                    it.text = String.format(
                        context.getString(R.string.storage_preference_message),
                        formatSize(source.length()),
                        formatSize(withContext(Dispatchers.IO) { data.walkTopDown().filter { it.isFile }.sumOf { it.length() } })
                    )
                }
                storage?.let {
                    ViewVisibilityUtils.setVisibleFinal(it, true)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                fingerprint?.let { ViewVisibilityUtils.setGoneFinal(it, true) }
                storage?.let { ViewVisibilityUtils.setGoneFinal(it, true) }
            }
        }

        // Starts the system details screen through startWithCallback on the item's component, then
        // closes the sheet.
        findViewById<View>(R.id.open_in_system_settings).setOnClickListener {
            mLauncher.startWithCallback(itemInfo.targetComponent!!) {
                PackageManagerHelper(context).startDetailsActivityForInfo(
                    itemInfo,
                    null,
                    null
                )
                animateClose(true)
            }
        }

        scope.launch {
            // The icon load stays on the main thread, which the scope's context already provides.
            withContext(Dispatchers.Main) {
                loadBottomSheetIcon(
                    findViewById(R.id.loading),
                    null, mLauncher, itemInfo,
                    findViewById<ImageView>(R.id.app_icon)
                )
            }
        }
    }

    /**
     * Streams the file in 8 KB chunks into an MD5 digest and returns 32 lowercase hex characters.
     * It returns null if the digest or the stream cannot be obtained, and wraps read failures in a
     * RuntimeException.
     */
    private fun md5Of(file: File): String? {
        val messageDigest = try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            Log.e("MD5", "Exception while getting digest", e)
            return null
        }

        val inputStream = try {
            file.inputStream()
        } catch (e: FileNotFoundException) {
            Log.e("MD5", "Exception while getting FileInputStream", e)
            return null
        }

        var value: String? = null
        try {
            val buffer = ByteArray(8192)
            var read: Int
            do {
                // The loop stops once read returns -1 at end of stream, or 0.
                read = inputStream.read(buffer, 0, buffer.size)
                if (read > 0) {
                    messageDigest.update(buffer, 0, read)
                }
            } while (read > 0)

            // Signum 1 treats the digest as a positive number; toString(16) drops leading zeros.
            val md5sum = BigInteger(1, messageDigest.digest())
                .toString(16)
            // Left-pads to 32 characters, then turns the padding into zeros. Example: a digest
            // starting with byte 0x0a gives 31 hex digits "a…", padded to "0a…".
            value = String.format("%32s", md5sum).replace(' ', '0')
        } catch (e: IOException) {
            throw RuntimeException("Unable to process file for MD5", e)
        } finally {
            // Closing in finally releases the stream on success and when a read failure is
            // rethrown.
            try {
                inputStream.close()
            } catch (e: IOException) {
                Log.e("MD5", "Exception on closing MD5 input stream", e)
            }
        }

        return value
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any hashing or folder walk still running from populateAndShow.
        job.cancel()
    }

    companion object {
        /**
         * Uses binary units. Below 1024 bytes the raw count is printed; otherwise z = floor(log
         * base 1024 of size) picks the unit. Example: 1536 gives a log ratio of about 1.06, so z =
         * 1, and 1536/1024 prints "1.5 KiB". Locale.US keeps the decimal point a dot.
         */
        private fun formatSize(sizeRaw: Long): String {
            if (sizeRaw < 1024) {
                return "$sizeRaw B"
            }
            val size = sizeRaw.toDouble()
            val unit = 1024.0
            val z = (StrictMath.log(size) / StrictMath.log(unit)).toInt()
            return String.format(Locale.US,
                "%.1f %sB", size / StrictMath.pow(unit, z.toDouble()),
                "KMGTPE"[z - 1].toString() + "i")
        }
    }

    /**
     * Only two shared instances exist: id 0 copies the clicked view, and any other id copies its
     * summary child.
     */
    private class InfoClickListener private constructor(private val id: Int) : View.OnClickListener {
        companion object {
            val PLAIN = InfoClickListener(0)
            val SUMMARY = InfoClickListener(1)
        }

        override fun onClick(v: View?) {
            if (id == 0) {
                ActivityInfoUtils.copyTextToClipboard(v)
            } else {
                // Assumes the clicked view is non-null and contains a summary TextView, as the
                // version row does.
                ActivityInfoUtils.copyTextToClipboard(v!!.findViewById(android.R.id.summary))
            }
        }
    }
}
