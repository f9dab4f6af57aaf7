package projekt.launcher

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.android.launcher3.AppLockHelper
import com.android.launcher3.IconPackAdapter
import com.android.launcher3.FeatureFlags
import com.android.launcher3.IconShape
import com.android.launcher3.IconsHandler
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.ItemInfo
import com.android.launcher3.Launcher
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherClient
import com.android.launcher3.LauncherExtensions
import com.android.launcher3.LauncherModel
import com.android.launcher3.LauncherRootView
import com.android.launcher3.LauncherState
import com.android.launcher3.LockScreenMode
import com.android.launcher3.NexusLauncher
import com.android.launcher3.NightModeObserver
import com.android.launcher3.RootHelper
import com.android.launcher3.StatusBarIconColor
import com.android.launcher3.ThemeHelper
import com.android.launcher3.ThemeType
import com.android.launcher3.ThemeUtils
import com.android.launcher3.Themes
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.WallpaperColorInfo
import com.android.launcher3.WallpaperUtilsKt
import com.android.launcher3.compat.UserManagerCompat
import com.android.quickstep.TouchInteractionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ninja.sesame.lib.bridge.v1.SesameFrontend
import projekt.launcher.activities.IntroActivity
import projekt.launcher.views.OffsetImageView
import com.android.launcher3.blurBitmap
import com.android.launcher3.setupIconPackView
import kotlinx.coroutines.withContext

/**
 * Launcher activity that reads most of its behavior from App.store and App.sharedPrefs, and
 * recreates itself when any of several preferences change. It keeps its own LifecycleRegistry in
 * step with onCreate, onResume, onPause and onDestroy. That is why lifecycleScope work started
 * with launchWhenResumed waits until the end of the next onResume.
 */
class ProjektLauncher : Launcher(), LauncherExtensions {

    /**
     * Handler bound to the main looper, so work posted through it runs on the UI thread whatever
     * thread posts it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created only at the end of onCreate. PrefChangeHandler checks isInitialized before relying
     * on it, and getLifecycle returns it.
     */
    lateinit var lifecycleRegistry: LifecycleRegistry
    val nexusLauncher = NexusLauncher(this)
    /**
     * Read through nexusLauncher on each access rather than cached, so it reflects whatever
     * mClient holds at that moment.
     */
    val nexusClient: LauncherClient get() = nexusLauncher.mClient
    /**
     * Built on first use, for example the first isDrawerIdle check, with a dark or light alert
     * style picked from isMainColorDark. Positive only closes it. Neutral clears lockDesktop until
     * the next onResume reads the pref again. Negative turns the pages_lock_desktop pref off for
     * good.
     */
    val lockDesktopDialog: AlertDialog by lazy {
        val theme = if (Themes.getAttrBoolean(this, R.attr.isMainColorDark)) R.style.Theme_AppCompat_Dialog_Alert
        else R.style.Theme_AppCompat_Light_Dialog_Alert
        AlertDialog.Builder(ContextThemeWrapper(this, theme)).apply {
            setTitle(R.string.pages_lock_desktop_title)
            setMessage(R.string.pages_lock_desktop_message)
            setPositiveButton(R.string.pages_lock_desktop_positive) { dialog, _ ->
                dialog.dismiss()
            }
            setNeutralButton(R.string.pages_lock_desktop_neutral) { _, _ ->
                lockDesktop = false
            }
            setNegativeButton(R.string.pages_lock_desktop_negative) { _, _ ->
                App.store.prefs.edit().putBoolean("pages_lock_desktop", false).apply()
            }
        }.create().also { applyDialogTheme(it) }
    }
    val iconPackView by lazy { findViewById<ViewGroup>(R.id.icon_pack_view) }
    /**
     * Handles both registrations made in onCreate. Every broadcast marks the drawer's apps as not
     * loaded and re-applies the hidden-dashboards pref, with no_dashboards as the fallback. Only a
     * date change also refreshes icons through iconsHandler, passing its totalRef and true.
     */
    val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            drawerController?.setAppsLoaded(false)
            ActivityInfoUtils.applyDashboardSetting(context, App.store.prefs.getString("pref_hidden_dashboards", "no_dashboards")!!)
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                val iconsHandler = LauncherAppState.getInstance(this@ProjektLauncher).iconsHandler
                iconsHandler.refreshIcons(iconsHandler.totalRef, true)
            }
        }
    }
    val defaultPageButton by lazy { findViewById<ImageView>(R.id.default_page_button) }
    val blurView by lazy { findViewById<OffsetImageView>(R.id.blur_view) }
    /**
     * Created lazily. Its callback re-runs animateWallpaperDimmer, so the dimmer follows
     * night-mode changes while the observer is active.
     */
    val nightModeObserver by lazy { NightModeObserver(this) { animateWallpaperDimmer() } }

    override var wallpaperDimmed = false
        set(value) {
            field = value
            findViewById<View>(R.id.wallpaper_dimmer).visibility = if (value) View.GONE else View.VISIBLE
        }

    /**
     * Reloaded from pages_lock_desktop on every onResume, so a value set here lasts only until the
     * activity next resumes.
     */
    override var lockDesktop: Boolean = false
    override val launcherAppState: LauncherAppState get() = LauncherAppState.getInstance(this)

    override val usageStatsNeeded: Boolean get() {
        // True only when the frontend is connected and at least one of the three search or
        // long-press features is enabled in App.store. onResume uses it to decide whether to push
        // usage stats.
        return SesameFrontend.isConnected() &&
                App.store.run { isSesameSearchEnabled || isSesameLongpressEnabled || isSesameWorkspaceSearchEnabled }
    }
    override val isDrawerIdle: Boolean
        get() {
            // The drawer counts as idle only when the activity is not paused, has resumed at least
            // once and the lock-desktop dialog is not on screen.
            return !mPaused && hasBeenResumed() && !lockDesktopDialog.isShowing
        }

    override val isLockDesktopDialogShowing get() = lockDesktopDialog.isShowing
    override fun getAppLaunchAnimation(): String {
        // Falls back to default when the pref is missing. The !! relies on getString returning
        // that non-null default.
        return App.store.prefs.getString("pref_app_launch_animation", "default")!!
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry
    override fun showLockDesktopDialog() { lockDesktopDialog.show() }

    companion object {
        /**
         * Read in onLauncherReady and passed to defaultOverlay.setEnabled.
         */
        var defaultEnabled = true
        val instance: ProjektLauncher? = null
        /**
         * While true, PrefChangeHandler ignores every change, so no recreate is scheduled for
         * those writes.
         */
        var skipPrefChanges = false
        /**
         * Keys queued elsewhere and consumed in onResume. The set is cleared on every resume
         * whether or not a dialog was shown.
         */
        val pendingPromptKeys = HashSet<String>()
    }

    /**
     * Nullable, so the package receiver updates it only when it has been assigned.
     */
    var drawerController: IconPackAdapter? = null

    /**
     * Default value for each preference key, mixing String, Boolean, Int, Float and Set values, so
     * any reader has to cast by key.
     */
    val defaultPrefs = hashMapOf<String, Any>(
            "pref_double_tap_action" to "",
            "pref_two_finger_double_tap_action" to "",
            "pref_swipe_up_action" to "all_apps",
            "pref_two_finger_swipe_up_action" to "",
            "pref_swipe_down_action" to "qs_pulldown",
            "pref_two_finger_swipe_down_action" to "",
            "pref_double_tap_package" to "",
            "pref_two_finger_double_tap_package" to "",
            "pref_swipe_up_package" to "",
            "pref_two_finger_swipe_up_package" to "",
            "pref_swipe_down_package" to "",
            "pref_two_finger_swipe_down_package" to "",

            "pref_text_style" to "0", "pref_use_condensed_text" to true, "pref_show_predictions" to false,
            "pages_two_row_dock" to false, "pref_hidden_dashboards" to "no_dashboards",

            "fingerprint_lock" to false, "locked_apps" to setOf<String>(), "hide_locked_apps_on_recents" to false,
            "drawer_folders" to "", "drawer_tabs" to "",
            "pref_hide_apps_main_page" to false, "pref_show_zeroth_tab" to true, "pref_show_apps_in_folders_in_app_list" to true,
            "pref_show_work_tab" to true, "pref_show_folders_first" to false,

            "wallpaper_dimmer_toggle" to false, "wallpaper_dimmer_strength" to 0.2f, "qsb_new_style" to false,

            "pref_smartspace" to false, "pref_show_smartspace_in_dock" to false,

            "pref_enable_icon_multiple_lines" to false,
            "pref_custom_icon_text_color_toggle" to false, "pref_custom_icon_text_color" to -1, "pref_custom_icon_text_scale" to 100,
            "pref_enable_app_drawer_label_label" to true,
            "pref_enable_dock_icon_text" to false, "pref_custom_dock_icon_text_color_toggle" to false, "pref_custom_dock_icon_text_color" to -1, "pref_custom_dock_icon_text_scale" to 100,
            "pref_enable_workspace_icon_text" to true, "pref_enable_icon_multiple_lines_workspace" to false,
            "pref_enable_icon_multiple_lines_folder" to false,
            "pref_enable_icon_text_shadow" to true, "pref_enable_icon_text_shadow_dock" to true,
            "pref_custom_workspace_icon_text_color_toggle" to false, "pref_custom_workspace_icon_text_color" to -1, "pref_custom_workspace_icon_text_scale" to 100,
            "pref_enable_folder_icon_text" to true, "pref_custom_folder_icon_text_color_toggle" to false, "pref_custom_folder_icon_text_color" to -1, "pref_custom_folder_icon_text_scale" to 100
    ).apply {
        // The three icon-shape defaults are present only when HIDE_ICON_SHAPE_OPTIONS is false.
        if (!ActivityInfoUtils.HIDE_ICON_SHAPE_OPTIONS) {
            put("pref_draw_icon_back_shape", false)
            put("pref_draw_icon_shape_color_mode", "static")
            put("pref_draw_icon_shape_color_mode_color", -1)
        }
    }

    interface ImagePickCallback {
        fun onImagePicked(imageData: Intent?)
    }

    /**
     * Set by pickImage and consumed by onActivityResult for request code 999.
     */
    var imagePickListener: ImagePickCallback? = null
    /**
     * Set by launchWithFingerprintLock and consumed by onActivityResult for request code 420.
     */
    var pendingCallback: Runnable? = null

    /**
     * Support prompt, built once on first show. Later sets review_later, which makes the next
     * onResume clear the flag and show the dialog again. Do not ask again sets
     * has_shown_pro_dialog, which stops the pendingPromptKeys path from showing it.
     */
    private val promoDialog by lazy {
        val theme = if (Themes.getAttrBoolean(this, R.attr.isMainColorDark)) R.style.Theme_AppCompat_Dialog_Alert
        else R.style.Theme_AppCompat_Light_Dialog_Alert
        AlertDialog.Builder(ContextThemeWrapper(this, theme)).apply {
            setPositiveButton(R.string.dialog_support) { _, _ ->
                App.startPurchaseActivity(this@ProjektLauncher)
            }
            setNeutralButton(R.string.later) { _, _ ->
                App.sharedPrefs.edit().putBoolean("review_later", true).apply()
            }
            setNegativeButton(R.string.dialog_dont_ask_again) { _, _ ->
                App.sharedPrefs.edit().putBoolean("has_shown_pro_dialog", true).apply()
            }
            setTitle(R.string.dialog_support_title)
            setMessage(R.string.dialog_support_summary)
        }.create().also { applyDialogTheme(it) }
    }

    override fun getThemeRes(wallpaperColorInfo: WallpaperColorInfo): Int {
        val prefs = App.sharedPrefs
        // Example: flags = 8 in portrait gives 8 and 8 = 8, so the inverted style is used. In
        // landscape it gives 8 and 16 = 0, so it is not. Flags = 24 selects the inverted style in
        // both orientations.
        val flags = prefs.getInt("pref_persistent_flags", 0)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Separate flag bits for landscape and portrait select the Google search themes
        val invertFlag = if (isLandscape) 16 else 8
        val inverted = flags and invertFlag != 0

        // Dark-text variants need both an OS check from isAtLeastOMR1 and a wallpaper that
        // supports dark text.
        val light = ActivityInfoUtils.isAtLeastOMR1 && wallpaperColorInfo.supportsDarkText
        // Each theme type maps to four styles, chosen by the dark-text flag and the inverted flag.
        // DARK and TRANSPARENT share the same styles.
        return when (ThemeUtils.getLauncherTheme(this)) {
            ThemeType.LIGHT -> if (light) if (inverted) R.style.GoogleSearchLauncherThemeDarkText else R.style.LauncherTheme_DarkText
                      else if (inverted) R.style.GoogleSearchLauncherTheme else R.style.LauncherTheme
            ThemeType.DARK, ThemeType.TRANSPARENT -> if (light) if (inverted) R.style.GoogleSearchLauncherThemeDarkDarkText else R.style.LauncherTheme_Dark_DarkText
                    else if (inverted) R.style.GoogleSearchLauncherThemeDark else R.style.LauncherTheme_Dark
            ThemeType.BLACK -> if (light) if (inverted) R.style.GoogleSearchLauncherThemeBlackDarkText else R.style.LauncherTheme_Black_DarkText
                     else if (inverted) R.style.GoogleSearchLauncherThemeBlack else R.style.LauncherTheme_Black
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so pref writes during creation already reach the
        // listener. The listener returns early until lifecycleRegistry exists.
        App.sharedPrefs.registerOnSharedPreferenceChangeListener(prefChangeListener)
        // These flags and closeDrawerOnPause are set before super.onCreate, so they hold the
        // current pref values when the base class sets itself up.
        FeatureFlags.NO_ALL_APPS_ICON = !App.store.prefs.getBoolean("pages_show_app_drawer_icon", false)
        FeatureFlags.QSB_ON_FIRST_SCREEN = App.store.prefs.getBoolean("pref_smartspace", false) || App.store.isSesameSearchEnabled
        applyStatusBarIconColor()
        closeDrawerOnPause = App.store.prefs.getBoolean("pages_close_drawer_on_pause", false)
        super.onCreate(savedInstanceState)

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED)
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        filter.addDataScheme("package")
        registerReceiver(packageReceiver, filter)
        // Date changes carry no data, so they need a filter without the package scheme
        registerReceiver(packageReceiver, IntentFilter(Intent.ACTION_DATE_CHANGED))

        // Offers an update prompt only when the minus-one page should show and the companion
        // package is both enabled and reported outdated.
        if (App.store.shouldShowMinusOne()) {
            if (ActivityInfoUtils.isPackageEnabled(packageManager, "projekt.hyperion.dock") && ActivityInfoUtils.isHyperionDockOutdated(this)) {
                val theme1 = if (Themes.getAttrBoolean(this, R.attr.isMainColorDark)) R.style.Theme_AppCompat_Dialog_Alert
                else R.style.Theme_AppCompat_Light_Dialog_Alert
                AlertDialog.Builder(ContextThemeWrapper(this, theme1)).apply {
                    setTitle(R.string.google_companion_version_check_title)
                    setMessage(R.string.google_companion_version_check_msg)
                    setPositiveButton(R.string.google_companion_dialog_button) { _, _ ->
                        TransparentActivity.startPlayStoreIntent(this@ProjektLauncher, "projekt.hyperion.dock")
                    }
                    setCancelable(true)
                }.create().also { applyDialogTheme(it) }.show()
            }
        }

        // Root is requested only for the ROOT lock-screen mode.
        if (App.store.getLockScreenMode() == LockScreenMode.ROOT) {
            RootHelper.requestRoot(this)
        }

        Log.v("hyperion", "version \"eighty seven\"  started successfully!")

        // Icon loading is posted to the model's worker looper to keep it off the main thread. The
        // callback then reports each other-launcher activity as added for every user profile. For
        // example, 2 profiles and 3 activities give 6 onPackageAdded calls.
        Handler(LauncherModel.getWorkerLooper()).post {
            IconsHandler.loadIcons(this, null, Runnable {
                val mLauncherActivities = ActivityInfoUtils.getOtherLauncherActivities(this)
                val mUserManager = UserManagerCompat.getInstance(this)
                for (user in mUserManager.userProfiles) {
                    for (i in mLauncherActivities.indices) {
                        launcherAppState.model.onPackageAdded(
                            mLauncherActivities[i].componentName.packageName, user
                        )
                    }
                }
            }, false)
        }
        updateNightModeObserver()

        // Set up last, after everything else in onCreate. State CREATED lets lifecycleScope start
        // the icon pack view setup now, while launchWhenResumed blocks still wait.
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleScope.launch { setupIconPackView(this@ProjektLauncher) }
    }

    override fun onDestroy() {
        // Undoes the registrations from onCreate before the base class tears down. DESTROYED
        // cancels any work still waiting in lifecycleScope.
        App.sharedPrefs.unregisterOnSharedPreferenceChangeListener(prefChangeListener)
        unregisterReceiver(packageReceiver)
        nightModeObserver.onDestroy()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        super.onDestroy()
    }

    override fun onPause() {
        // Dropping to STARTED before super.onPause suspends launchWhenResumed blocks until the
        // state is RESUMED again.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        super.onPause()
    }

    override fun onResume() {
        // The intro is started on every resume until something sets pref_first_start to false.
        // REORDER_TO_FRONT brings an existing intro instance forward instead of stacking a new
        // one.
        if (App.sharedPrefs.getBoolean("pref_first_start", true)) {
            val introIntent = Intent(this, IntroActivity::class.java)
            introIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(introIntent)
        }
        lockDesktop = App.store.prefs.getBoolean("pages_lock_desktop", false)
        // The support dialog is shown only when show_purchase_dialog was queued and
        // has_shown_pro_dialog is still false.
        if (pendingPromptKeys.isNotEmpty() && pendingPromptKeys.contains("show_purchase_dialog") &&
            !App.sharedPrefs.getBoolean("has_shown_pro_dialog", false)
        ) {
            promoDialog.show()
        }
        pendingPromptKeys.clear()
        if (usageStatsNeeded) SesameFrontend.updateUsageStats()
        super.onResume()

        // Overview pages are rebuilt on resume so they reflect any workspace changes made while
        // away.
        if (isInState(LauncherState.OVERVIEW)) {
            workspace.refreshPages()
        }

        // The flag is cleared before showing, so each press of Later produces exactly one more
        // prompt, on the following resume.
        if (App.sharedPrefs.getBoolean("review_later", false)) {
            val editor = App.sharedPrefs.edit()
            editor.putBoolean("review_later", false)
            editor.apply()
            promoDialog.show()
        }

        applyStatusBarIconColor()
        // Set last, so pref-triggered recreates queued with launchWhenResumed run only after all
        // of this resume work.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun recreate() {
        // The model loader is asked to reload before the activity is rebuilt, so the new instance
        // binds a fresh model.
        launcherAppState.modelLoader.forceReload(-1)
        super.recreate()
    }

    /**
     * When true, starting an activity from the all-apps state first returns the launcher to
     * NORMAL, as done in startActivitySafely.
     */
    var closeDrawerOnPause = false

    val prefChangeListener = PrefChangeHandler()

    inner class PrefChangeHandler : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
            // While skipPrefChanges is set, bulk pref writes do not trigger a recreate for each
            // key. Changes made while onCreate runs, before the lifecycle exists, need none either.
            if (skipPrefChanges || !::lifecycleRegistry.isInitialized) return
            // Keys fall into four groups. Grid and dock keys rebuild the device profile before
            // recreating. Theme and accent keys recreate at once, even when not resumed.
            // Icon-shape keys reset the shape first. The rest recreate and then rebuild the root
            // view. Any key not listed is ignored.
            when (key) {
                "pages_enable_dock",
                "pref_hotseat_pages",
                "pref_show_dock_search_bar",
                "pref_show_smartspace_in_dock",
                "pref_desktop_columns",
                "pref_desktop_rows",
                "pref_hotseat_columns",
                "pref_drawer_columns",
                "pref_drawer_rows",
                "pref_smartspace",
                "pref_show_predictions",
                "pages_two_row_dock",
                "pref_full_width_widgets",
                "pref_show_workspace_search_bar",
                "dock_height_toggle",
                "dock_height",
                "pages_show_app_drawer_icon",
                "pref_padding_page",
                "pref_enable_dock_icon_text",
                "pref_custom_dock_icon_size",
                "pref_custom_dock_icon_text_scale",
                "pref_enable_custom_dock_icon_text_color",
                "pages_style_dock" -> lifecycleScope.launchWhenResumed {
                    // Drop the cached grid profile so it is rebuilt from the new prefs
                    InvariantDeviceProfile.INSTANCE.mValue = null
                    // get() right after clearing the value builds the profile again from the
                    // current prefs, before recreate runs.
                    InvariantDeviceProfile.INSTANCE.get(this@ProjektLauncher)
                    recreate()
                }

                "pref_launcher_theme",
                "pref_launcher_accent_color" -> recreate()

                "pref_draw_icon_back_shape",
                "pref_override_icon_shape",
                "pref_draw_icon_shape_color_mode",
                "pref_draw_icon_shape_color_mode_color" -> lifecycleScope.launchWhenResumed {
                    // The cached shape is cleared and initialized again so the recreated activity
                    // draws icons with the new shape settings.
                    IconsHandler.setIconShape(null)
                    IconShape.init(this@ProjektLauncher)
                    recreate()
                }

                "status_bar_icon_color",
                "pages_enable_drawer_navbar_tint",
                "pref_swipe_up_action",
                "pref_swipe_down_action",
                "pref_two_finger_swipe_up_action",
                "pref_two_finger_swipe_down_action",
                "pref_double_tap_action",
                "pref_two_finger_double_tap_action",
                "key_overview_items",
                "drawer_folders",
                "drawer_tabs",
                "page_indicator_style",
                "page_indicator_mode",
                "pages_show_drawer_indicator",
                "pages_show_drawer_scroll_indicator",
                "pages_enable_drawer_blur",
                "pages_drawer_blur_strength",
                "pages_enable_dock_blur",
                "pages_dock_blur_strength",
                "pages_enable_dock_shadow",

                "pref_enable_overview_blur",
                "pref_enable_overview_blur_strength",
                "pages_close_drawer_on_pause",
                "app_search_prediction_divider",
                "pref_fade_on_desktop_swipe",
                "key_scroll_wallpaper",
                "pref_show_folders_first",
                "pref_task_corner_radius",
                "pref_allowRotation",
                "pref_animate_return_to_home",
                "pref_animation_speed",
                "status_navigation_bars",
                "pages_enable_bounce_physics",
                "pref_show_apps_in_folders_in_app_list",
                "pages_style_indicator",
                "pages_remember_drawer_position",
                "pages_promise_app",
                "pages_dark_mode_gradient_summary",
                "folder_show_folder_name" -> lifecycleScope.launchWhenResumed {
                    // Runs on the current instance after recreate is requested. rebuild is called
                    // on its LauncherRootView.
                    recreate()
                    (rootView as LauncherRootView).rebuild()
                }
            }
        }
    }

    override fun onBlurProgress(progress: Float, offset: Float) {
        // The values are stored so updateOverviewBlur can re-apply the last progress and offset
        // after it loads a new bitmap.
        blurProgress = progress
        blurOffset = offset
        // Workspace fades as blur grows. For example, progress 0.25 gives alpha 0.75, and progress
        // 1 hides it fully. The alpha change is posted to the UI thread.
        runOnUiThread { workspace.alpha = 1f - progress }
        blurView.setBlur(progress, offset)
    }

    fun updateOverviewBlur() {
        // Does nothing when overview blur is off in prefs, when isWallpaperSet returns true, or
        // when TouchInteractionService is not connected.
        if (!App.store.prefs.getBoolean("pref_enable_overview_blur", false) || WallpaperUtilsKt.isWallpaperSet(this) || !TouchInteractionService.isConnected())
            return
        // Blurring happens on the IO dispatcher inside setupBlurViewCoroutine. The view is updated
        // on Main, and the stored progress is re-applied so the new bitmap shows at the current
        // blur level.
        GlobalScope.launch(Dispatchers.Main) {
            setupBlurViewCoroutine()
            blurView.setBlur(blurProgress, blurOffset)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 999 matches pickImage. The listener runs once and is cleared on success. On any other
        // result it stays set until the next pickImage replaces it.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            imagePickListener?.onImagePicked(data)
            imagePickListener = null
        }

        // 420 matches the lock prompt from launchWithFingerprintLock. The deferred launch runs
        // only when the prompt returns RESULT_OK.
        if (requestCode == 420 && resultCode == RESULT_OK) {
            pendingCallback?.run()
            pendingCallback = null
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The accent and background colors are read once, when this is called, not each time the
     * dialog is shown.
     */
    fun applyDialogTheme(alertDialog: AlertDialog) {
        val accentColor = ThemeUtils.getAccentColor(this)
        val backgroundColor = when (ThemeUtils.getLauncherTheme(this)) {
            ThemeType.DARK -> R.color.md_dark_background_color
            ThemeType.BLACK -> R.color.md_black_background_color
            ThemeType.TRANSPARENT -> R.color.md_transparent_background_color
            else -> android.R.color.white
        }
        // Done in the show listener because the dialog's buttons and window views are in place by
        // then.
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(accentColor)
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(accentColor)
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(accentColor)
            // Multiplying by BLACK zeroes the background's RGB, and the add term then supplies the
            // theme color. The background therefore takes that color whatever it was drawn with.
            alertDialog.window?.decorView?.background?.colorFilter =
                LightingColorFilter(Color.BLACK, ContextCompat.getColor(this, backgroundColor))
        }
    }

    override fun launchWithFingerprintLock(target: ComponentName, callback: Runnable) {
        // A prompt is needed only when the fingerprint_lock pref is on, the device supports
        // fingerprints and the target is locked.
        if (App.store.prefs.getBoolean("fingerprint_lock", false) && AppLockHelper.isFingerprintSupported(this) && AppLockHelper.isLocked(target)) {
            val flat = target.flattenToString()
            // When flagCache already holds the flattened component name, no prompt is shown and
            // the callback runs straight away.
            if (!App.flagCache.containsKey(flat)) {
                pendingCallback = callback
                val intent = Intent(this, LockPromptActivity::class.java)
                intent.putExtra("target_component", target)
                // The launch waits for the prompt's result, and onActivityResult runs
                // pendingCallback only on RESULT_OK.
                startActivityForResult(intent, 420)
                return
            }
        }

        callback.run()
    }

    override fun pickImage(onImagePickedListener: ImagePickCallback) {
        // Stored before starting the picker so onActivityResult can hand back the returned Intent.
        imagePickListener = onImagePickedListener
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, 999)
    }

    override fun dispatchDeviceProfileChanged() {
        // The base class handles the profile change first. The dock and layout are then refreshed
        // against the new profile.
        super.dispatchDeviceProfileChanged()
        updateHotseat()
        refreshLauncherLayout()
    }

    override fun startActivitySafely(v: View, intent: Intent, item: ItemInfo?): Boolean {
        // Wraps the real launch so it can run at once or after a lock prompt. When
        // closeDrawerOnPause is set, it leaves all-apps first.
        val runnable = Runnable {
            if (closeDrawerOnPause && isInState(LauncherState.ALL_APPS_STATE)) {
                stateManager.goToState(LauncherState.NORMAL)
            }
            super.startActivitySafely(v, intent, item)
        }

        // Wallpaper intents skip the lock check and are the only case that returns true.
        if (intent.action == Intent.ACTION_SET_WALLPAPER) {
            runnable.run()
            return true
        }

        var target: ComponentName? = null
        val intentToLink = intent.extras?.getString("linkId")
        if (intentToLink != null) {
            // The target comes after #. For example, a#pkg/.Main resolves pkg/.Main. Any other
            // number of parts leaves target null, and the launch runs unchecked.
            val parts = intentToLink.split("#")
            if (parts.size == 2) {
                target = ComponentName.unflattenFromString(parts[1])
            }
        } else if (item?.targetComponent != null) {
            target = item.targetComponent
        }
        if (target != null) {
            launchWithFingerprintLock(target, runnable)
        } else {
            runnable.run()
        }
        // Returns false for every launch except the wallpaper case, including launches that were
        // started.
        return false
    }

    fun applyStatusBarIconColor() {
        val store = App.store
        // An unknown stored value is logged, removed from prefs and treated as DEFAULT.
        val lt = when (val value = store.prefs.getString("status_bar_icon_color", "status_bar_auto")) {
            "status_bar_auto" -> StatusBarIconColor.DEFAULT
            "status_bar_light" -> StatusBarIconColor.LIGHT
            "status_bar_dark" -> StatusBarIconColor.DARK
            else -> {
                Log.w("Prefs", "System bar color $value not supported")
                val editor = store.prefs.edit()
                editor.remove("status_bar_icon_color")
                editor.apply()
                StatusBarIconColor.DEFAULT
            }
        }
        val workspaceDark = when (lt) {
            StatusBarIconColor.LIGHT -> false
            StatusBarIconColor.DARK -> true
            // In DEFAULT mode dark icons are used when the theme asks for dark workspace text or
            // the wallpaper supports dark text.
            StatusBarIconColor.DEFAULT -> Themes.getAttrBoolean(this, R.attr.isWorkspaceDarkText) || WallpaperColorInfo.getInstance(this).supportsDarkText
        }
        systemUiController.updateUiState(0, workspaceDark)
    }

    override fun onWorkspaceReady() {
        appsView.refresh()
        updateOverviewBlur()
    }

    override fun onLauncherReady() {
        super.onLauncherReady()
        GlobalScope.launch(Dispatchers.Main) {
            defaultOverlay?.setEnabled(defaultEnabled)
        }
        updateOverviewBlur()

        // Both page buttons start fully transparent, and the default-page button also starts GONE.
        // Its click jumps to the workspace's default page.
        deletePageButton.alpha = 0f
        defaultPageButton.visibility = View.GONE
        defaultPageButton.alpha = 0f
        defaultPageButton.setOnClickListener {
            workspace.currentPageIndex = workspace.defaultPageIndex
        }

        workspace.setupPageButtons()
        updateHotseat()
        refreshLauncherLayout()
    }

    fun updateHotseat() {
        // Visibility follows isDockEnabled each time this runs, after onLauncherReady and after
        // every device profile change.
        hotseat.visibility = if (App.store.isDockEnabled) View.VISIBLE else View.GONE

        // A single-row dock may get a search bar. A two-row dock gets none.
        val isTwoRowsDock = mDeviceProfile.isTwoRowDock()
        // Search containers from an earlier call are removed first, so the dock holds at most one.
        hotseat.findViewById<View>(R.id.search_container_workspace)?.let {
            hotseat.removeView(it)
        }
        hotseat.findViewById<View>(R.id.search_container_hotseat_google)?.let {
            hotseat.removeView(it)
        }
        if (!isTwoRowsDock) {
            // The smartspace container takes priority over the plain search bar. When neither is
            // enabled, the method returns with nothing inflated.
            val (layout, view) = when {
                App.store.shouldShowSmartspaceInDock() -> R.layout.search_container_hotseat_google to layoutInflater
                App.store.shouldShowDockSearchBar() -> R.layout.search_container_hotseat to layoutInflater
                else -> return
            }
            view.inflate(layout, hotseat, true)
        }
    }

    fun updateNightModeObserver() {
        // Starting or stopping the observer and animating right away keeps the dimmer in line with
        // the current pref, even without a night-mode change.
        if (App.store.isWallpaperDimmerEnabled) nightModeObserver.onCreate()
        else nightModeObserver.onDestroy()
        animateWallpaperDimmer()
    }

    fun animateWallpaperDimmer() {
        // Non-zero only when the dimmer is enabled and the wallpaper counts as dark. The strength
        // defaults to 0.2, so a dark wallpaper fades the dimmer to alpha 0.2 over 1500 ms.
        val alpha = if (App.store.isWallpaperDimmerEnabled && ThemeHelper.isDarkWallpaper(this)) App.store.prefs.getFloat("wallpaper_dimmer_strength", 0.2f) else 0f
        findViewById<View>(R.id.wallpaper_dimmer).animate()
            .alpha(alpha)
            .setDuration(1500)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }
}

/**
 * Builds the dialog shown once a pro purchase has been verified, themed to match the launcher.
 */
class PurchaseVerifiedDialog(private val launcher: ProjektLauncher) : () -> AlertDialog {
    /**
     * Builds a fresh dialog on each call. OK recreates the launcher, while Cancel and Later only
     * dismiss it.
     */
    override fun invoke(): AlertDialog {
        val theme = if (Themes.getAttrBoolean(launcher, R.attr.isMainColorDark)) {
            R.style.Theme_AppCompat_Dialog_Alert
        } else {
            R.style.Theme_AppCompat_Light_Dialog_Alert
        }
        val dialog = AlertDialog.Builder(ContextThemeWrapper(launcher, theme)).apply {
            setTitle(R.string.pro_purchase_verified)
            setMessage(R.string.pro_purchase_verified_message)
            setOnDismissListener { }
            setPositiveButton(R.string.ok) { _, _ -> launcher.recreate() }
            setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            setNeutralButton(R.string.later) { dialogInterface, _ -> dialogInterface.dismiss() }
        }.create()
        launcher.applyDialogTheme(dialog)
        return dialog
    }
}

/**
 * Blurs the wallpaper with the radius from preferences; null if no wallpaper
 * could be loaded or memory ran out.
 */
private fun ProjektLauncher.blurredWallpaper() = try {
    // The blur strength pref, 50 by default, is passed as a float radius. When no wallpaper bitmap
    // is returned, the result is null without blurring.
    WallpaperUtilsKt.getWallpaperBitmap(this)?.let { bitmap ->
        blurBitmap(bitmap, App.store.prefs.getInt("pref_enable_overview_blur_strength", 50).toFloat())
    }
} catch (e: OutOfMemoryError) {
    null
}

/**
 * Runs the blur on the IO dispatcher and sets the bitmap in the caller's context. On a null result
 * the view keeps its previous image.
 */
suspend fun ProjektLauncher.setupBlurViewCoroutine() {
    val blurredWallpaper = withContext(Dispatchers.IO) { blurredWallpaper() }
    blurredWallpaper?.let { blurView.setImageBitmap(it) }
}
