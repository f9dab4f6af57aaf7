/*
 * Sets up process-wide launcher state when the application starts and exposes it through a
 * companion object. onCreate connects the billing manager, starts the Sesame bridge and passes its
 * connect and disconnect callbacks to every registered listener, registers package and
 * connectivity receivers, and sets the AppCompat night mode to match the launcher theme. The
 * companion holds singletons built lazily from the running application, plus shared caches.
 * reloadLauncher runs only while a launcher instance exists: on a version change it clears prompt
 * state and may restore default preferences, then it queues a reload broadcast to every matching
 * local receiver.
 */
package projekt.launcher

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatDelegate
import com.android.launcher3.qZ1sD1zdxrgJKjdCiElAYqVD7U
import android.util.Log
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.BillingManager
import com.android.launcher3.ConnectivityReceiver
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherPrefs
import com.android.launcher3.KeyApp
import com.android.launcher3.BillingClientStateListener
import com.android.launcher3.SesameHelper
import com.android.launcher3.ThemeUtils
import com.android.launcher3.ConstantsHolder2
import com.android.launcher3.BillingResult
import ninja.sesame.lib.bridge.v1.SesameFrontend
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete
import projekt.launcher.utils.services.ProjektAccessibilityService
import java.io.File

class App : Application() {
    /**
     * Registered in onCreate for package added, changed, removed and replaced broadcasts.
     */
    private val packageReceiver: BroadcastReceiver = PackageChangeReceiver()

    @JvmField
    var hasInitialized = false
    /**
     * reloadLauncher compares this with ConstantsHolder2.NAME parsed as an integer, and any
     * difference triggers the prompt and preference reset there.
     */
    @JvmField
    var storedVersion: Int = -1
    var accessibilityService: ProjektAccessibilityService? = null

    override fun onCreate() {
        super.onCreate()

        // PaymentResultListener and startPurchaseActivity both read paymentManager from the
        // companion, so they depend on this assignment; being lateinit, it throws if read before
        // it is set.
        paymentManager =
            BillingManager(this).apply {
                startConnection(
                    PaymentResultListener()
                )
            }

        // Clearing first means only listeners added after this point get the bridge callbacks.
        initListeners.clear()
        SesameFrontend.init(this, object : SesameInitOnComplete {
            override fun onConnect() {
                initListeners.forEach { it.onConnect() }
            }

            override fun onDisconnect() {
                initListeners.forEach { it.onDisconnect() }
            }
        })

        val pkgFilter = IntentFilter()
        pkgFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        pkgFilter.addAction(Intent.ACTION_PACKAGE_CHANGED)
        pkgFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        pkgFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        // Package broadcasts carry a package: URI, and without this scheme the filter would match
        // none of them.
        pkgFilter.addDataScheme("package")
        registerReceiver(packageReceiver, pkgFilter)

        val netFilter = IntentFilter()
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(ConnectivityReceiver(), netFilter)

        // Mode 2 is AppCompat's forced night mode.
        val systemDarkTheme = AppCompatDelegate.getDefaultNightMode() == 2

        // Theme mode ordinal 0 needs night mode off, ordinals 1 to 3 need it on
        when (ThemeUtils.getLauncherTheme(this).ordinal) {
            // For example, ordinal 0 while the default mode is 2 switches it to 1, while ordinal 2
            // with mode 1 switches it to 2; a theme that already agrees leaves the mode untouched.
            0 -> if (systemDarkTheme) {
                AppCompatDelegate.setDefaultNightMode(1)
            }
            1, 2, 3 -> if (!systemDarkTheme) {
                AppCompatDelegate.setDefaultNightMode(2)
            }
        }
    }

    private class PaymentResultListener() : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
        }

        /**
         * Only response code 0 goes on to query purchases; a disconnect is ignored and nothing
         * reconnects here.
         */
        override fun onBillingSetupFinished(result: BillingResult) {
            if (result.responseCode == 0) {
                paymentManager.connectAndQueryPurchases()
            }
        }
    }

    private class PackageChangeReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without a data URI are ignored; for a URI such as package:x, the
            // scheme-specific part is x.
            val uri = intent.data ?: return
            val packageName = uri.schemeSpecificPart
            when (packageName) {
                "projekt.hyperion.dock", KeyApp.PACKAGE_NAME, "ninja.sesame.app.edge" -> ActivityInfoUtils.killLauncherProcess()
            }
        }
    }

    companion object {
        /**
         * Being a set, a listener added twice is still called only once per callback.
         */
        val initListeners = HashSet<SesameInitOnComplete>()

        @JvmField
        val flagCache: MutableMap<String, Boolean> = HashMap()
        @JvmField
        val timers = HashSet<CountDownTimer>()

        lateinit var paymentManager: BillingManager

        /**
         * Lazy, so LauncherPrefs is built on first use from the application found by app.
         */
        @JvmStatic
        val store: LauncherPrefs by lazy { LauncherPrefs(app) }

        val sesameHelper: SesameHelper by lazy { SesameHelper(app) }
        /**
         * Asks ActivityThread for the current application by reflection; the cast throws if that
         * application is not an App.
         */
        val app: App by lazy { Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as App }

        /** The support button: the billing flow for the product, which the store answers. */
        @JvmStatic
        fun startPurchaseActivity(activity: Activity) {
            // Needs onCreate to have set paymentManager first.
            paymentManager.querySkuDetails(activity)
        }

        /**
         * Does nothing when LauncherAppState or its launcher is null; otherwise it resets state on
         * a version change and then queues the reload broadcast.
         */
        @SuppressLint("ApplySharedPref")
        fun reloadLauncher() {
            (LauncherAppState.getInstance()?.launcher as ProjektLauncher?)?.let {
                val storedVersion = app.storedVersion
                if (storedVersion != ConstantsHolder2.NAME.toInt()) {
                    // Removing this key lets the purchase prompt be shown again after the version
                    // change.
                    ProjektLauncher.pendingPromptKeys.remove("show_purchase_dialog") // Reset purchase prompt
                    val editor = sharedPrefs.edit()
                    editor.remove("review_later")
                    editor.remove("has_shown_pro_dialog")
                    if (app.storedVersion != ConstantsHolder2.NAME.toInt()) {
                        // The full reset to defaults runs only when reset_after_restart is true,
                        // and it sets that flag back to false so it runs once.
                        if (sharedPrefs.getBoolean("reset_after_restart", false)) {
                            // Null defaults remove the key; other values are written only when the
                            // stored value differs, so a default of true over a stored false
                            // writes true, while a stored true writes nothing. Values of any other
                            // type are skipped, since the when has no else branch.
                            for ((key, value) in it.defaultPrefs) {
                                when (value) {
                                    null -> editor.remove(key)
                                    is String -> if (sharedPrefs.getString(key, value) != value) editor.putString(key, value)
                                    is Boolean -> if (sharedPrefs.getBoolean(key, value) != value) editor.putBoolean(key, value)
                                    is Int -> if (sharedPrefs.getInt(key, value) != value) editor.putInt(key, value)
                                    is Float -> if (sharedPrefs.getFloat(key, value) != value) editor.putFloat(key, value)
                                    is Set<*> -> {
                                        @Suppress("UNCHECKED_CAST")
                                        value as Set<String>
                                        if (sharedPrefs.getStringSet(key, value) !== value) editor.putStringSet(key, value)
                                    }
                                }
                            }
                            // Drops the custom font files; if a file is absent, delete returns
                            // false and that result is ignored.
                            File(app.filesDir, "primary_font.ttf").delete()
                            File(app.filesDir, "secondary_font.ttf").delete()
                            File(app.filesDir, "smartspace_font.ttf").delete()
                            editor.putBoolean("reset_after_restart", false)
                        }
                    }
                    // commit writes synchronously, so the edits are saved before the reload
                    // broadcast is queued.
                    editor.commit()
                }

                // Queue the reload broadcast for every matching local receiver
                val broadcastManager = qZ1sD1zdxrgJKjdCiElAYqVD7U.Y5UKa7ChoBqYz(it)
                val intent = Intent("projekt.launcher.activity.action.RELOAD")
                // Reading the action map and queueing the broadcast both happen under this lock,
                // so the receiver flags and the queue are changed as one step.
                synchronized(broadcastManager.yPNanQxx0dHoKLfJhON) {
                    val action = intent.action
                    val type = intent.resolveTypeIfNeeded(broadcastManager.Y5UKa7ChoBqYz.contentResolver)
                    val data = intent.data
                    val scheme = intent.scheme
                    val categories = intent.categories
                    // This intent sets no flags, so the debug logging below stays off.
                    val debug = (intent.flags and Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Resolving type $type scheme $scheme of intent $intent")
                    }
                    // When no entries exist for the reload action, nothing is queued and the
                    // method ends.
                    val entries = broadcastManager.J8njcTWuJICZntppj[intent.action]
                    if (entries != null) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Action list: $entries")
                        }
                        var receivers: ArrayList<qZ1sD1zdxrgJKjdCiElAYqVD7U.xK9eIlXaOQiqdmSSEKI9Mrt>? = null
                        for (i in 0 until entries.size) {
                            val receiver = entries[i] as qZ1sD1zdxrgJKjdCiElAYqVD7U.xK9eIlXaOQiqdmSSEKI9Mrt
                            if (debug) {
                                Log.v("LocalBroadcastManager", "Matching against filter " + receiver.Y5UKa7ChoBqYz)
                            }
                            // A flag already set means this receiver was added earlier in this
                            // pass, which keeps it from being added twice.
                            if (receiver.J8njcTWuJICZntppj) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "  Filter's target already added")
                                }
                            } else {
                                val match = receiver.Y5UKa7ChoBqYz.match(
                                    action, type, scheme, data, categories,
                                    "LocalBroadcastManager"
                                )
                                // A non-negative result means the filter matched; negative codes
                                // give the reason for a miss, as decoded below.
                                if (match >= 0) {
                                    if (debug) {
                                        Log.v(
                                            "LocalBroadcastManager",
                                            "  Filter matched!  match=0x" + Integer.toHexString(match)
                                        )
                                    }
                                    if (receivers == null) {
                                        receivers = ArrayList()
                                    }
                                    receivers.add(receiver)
                                    // Set here so a later entry for the same receiver is skipped
                                    // during this pass.
                                    receiver.J8njcTWuJICZntppj = true
                                } else if (debug) {
                                    val reason = when (match) {
                                        -4 -> "category"
                                        -3 -> "action"
                                        -2 -> "data"
                                        -1 -> "type"
                                        else -> "unknown reason"
                                    }
                                    Log.v("LocalBroadcastManager", "  Filter did not match: $reason")
                                }
                            }
                        }
                        if (receivers != null) {
                            for (i in 0 until receivers.size) {
                                // The flags are cleared so these receivers can match the next
                                // broadcast.
                                receivers[i].J8njcTWuJICZntppj = false
                            }
                            // The intent is queued together with the receivers it matched.
                            broadcastManager.LJD1Yjd9rUCAQQbIoAOL.add(
                                qZ1sD1zdxrgJKjdCiElAYqVD7U.PcP996zpzIOk(intent, receivers)
                            )
                            // Message 1 is sent only when none is already pending, so several
                            // queued broadcasts share one pending message.
                            if (!broadcastManager.rrguNUKWsDa.hasMessages(1)) {
                                broadcastManager.rrguNUKWsDa.sendEmptyMessage(1)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Each read goes through store, so the first access also builds LauncherPrefs.
         */
        @JvmStatic
        val sharedPrefs: SharedPreferences
            get() = store.prefs
    }
}
