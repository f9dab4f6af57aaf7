/*
 * Hosts the launcher's settings screens inside a navigation host, with a custom toolbar whose
 * back, save and search buttons and title the public methods and a destination listener adjust.
 * onCreate first hands off to ProjektLauncher when no launcher with a device profile exists. It
 * then may show purchase and verification dialogs driven by stored flags, builds the toolbar, and
 * routes the launching intent to a destination. The first search click adds every class in
 * fragmentClasses as a fragment and records, in the companion's preferenceIdMap, which navigation
 * id holds each preference; onDestroy empties that map. A local broadcast with the RELOAD action
 * recreates the activity.
 */
package projekt.launcher.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.ImeSetupSesameAction
import com.android.launcher3.LauncherAppState
import com.android.launcher3.qZ1sD1zdxrgJKjdCiElAYqVD7U as LocalBroadcastManager
import com.android.launcher3.StringDecryptor
import com.android.launcher3.StringHelper
import com.android.launcher3.ThemeHelper
import projekt.launcher.App
import projekt.launcher.ProjektLauncher
import projekt.launcher.R
import projekt.launcher.fragments.advanced.DebuggingFragment
import projekt.launcher.fragments.advanced.IntegrationsFragment
import projekt.launcher.fragments.behaviour.AnimationsFragment
import projekt.launcher.fragments.behaviour.GesturesFragment
import projekt.launcher.fragments.layout.GridFragment
import projekt.launcher.fragments.layout.InterfaceFragment
import projekt.launcher.fragments.layout.WidgetFragment
import projekt.launcher.fragments.layout.pages.DrawerFolderFragment
import projekt.launcher.fragments.layout.pages.DrawerTabFragment
import projekt.launcher.fragments.layout.pages.InterfaceDesktopFragment
import projekt.launcher.fragments.layout.pages.InterfaceDockFragment
import projekt.launcher.fragments.layout.pages.InterfaceDrawerFragment
import projekt.launcher.fragments.layout.pages.InterfaceRecentsFragment
import projekt.launcher.fragments.layout.widgets.Qsb
import projekt.launcher.fragments.layout.widgets.Smartspace
import projekt.launcher.fragments.theming.ColorFragment
import projekt.launcher.fragments.theming.IconographyFragment
import projekt.launcher.fragments.theming.TypographyFragment

/**
 * The toolbar helpers below look up the back, save and search views in the action bar's custom
 * view, so they expect the toolbar onCreate installs to be in place.
 */
class SettingsActivity : AppCompatActivity() {

    // The search index is filled once per screen: onDestroy empties it.
    var searchPreloadPending = true

    /**
     * Set in onCreate only after the launcher check passes; onResume reapplies night mode through
     * it.
     */
    var toolbarHelper: ThemeHelper? = null
    /**
     * The toolbar's title view, stored by onCreate; the destination listener writes each
     * destination's label into it.
     */
    var titleView: TextView? = null

    /**
     * With no action bar or no custom view nothing happens. A non-null listener replaces the save
     * button's handler, while null restores the default of acting as a back press, the same
     * handler onCreate installs.
     */
    fun setSaveClickListener(listener: View.OnClickListener?) {
        val actionBarController = supportActionBar
        val rootView = actionBarController?.customView
        val saveButton = if (actionBarController != null && rootView != null) {
            rootView.findViewById<ImageView?>(R.id.save)
        } else {
            null
        }
        if (listener != null) {
            saveButton?.setOnClickListener(listener)
        } else if (saveButton != null) {
            saveButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * true hides back and search with INVISIBLE so they keep their space, false hides them with
     * GONE so they collapse; either way the save button becomes visible. The search click handler
     * calls this with false right after navigating.
     */
    fun setSearchMode(enabled: Boolean) {
        supportActionBar?.let { actionBarController ->
            val backButton =
                actionBarController.customView.findViewById<ImageView>(R.id.back)
            val saveButton =
                actionBarController.customView.findViewById<ImageView>(R.id.save)
            val searchButton =
                actionBarController.customView.findViewById<ImageView>(R.id.search)
            backButton.visibility = if (enabled) View.INVISIBLE else View.GONE
            searchButton.visibility = if (enabled) View.INVISIBLE else View.GONE
            saveButton.visibility = View.VISIBLE
        }
    }

    /**
     * The launcher check runs before super.onCreate so that, when getInstanceNoCreate returns null
     * or its launcher has no device profile, saved state is dropped and nothing is restored for an
     * activity that immediately finishes and starts ProjektLauncher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val launcherAppState = LauncherAppState.getInstanceNoCreate()
        val launcherMissing = launcherAppState?.launcher?.deviceProfile == null
        super.onCreate(if (launcherMissing) null else savedInstanceState)
        if (launcherMissing) {
            startActivity(Intent(this, ProjektLauncher::class.java))
            finish()
            return
        }
        // Accent color and night mode are applied before the layout is inflated.
        val helper = ThemeHelper(this)
        helper.applyAccentColor()
        helper.applyNightMode()
        toolbarHelper = helper

        setContentView(R.layout.settings_activity)
        val sesameHelper = App.sesameHelper

        // The three flag checks are independent, so one onCreate can show more than one dialog.
        // This one needs the first flag true and the second false; it writes a true flag through
        // the editor and commits synchronously before the dialog is built.
        if (sesameHelper.preferences
                .getBoolean(StringDecryptor.decrypt(7355496396286665316L), false) &&
            !sesameHelper.preferences
                .getBoolean(StringDecryptor.decrypt(7355496177243333220L), false)
        ) {
            val editor = StringHelper.preferencesEditor(7355496091343987300L, sesameHelper.preferences)
            editor.putBoolean(StringDecryptor.decrypt(7355496035509412452L), true)
            editor.commit()

            // OK dismisses and opens a market: URI built from this package name; Later uses
            // PURCHASE_VERIFIED, which only dismisses.
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.pro_purchase_verified)
            builder.setMessage(R.string.pro_purchase_verified_message)
            builder.setPositiveButton(
                R.string.ok
            ) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            StringHelper.newBuilder("market://details?id=")
                                .append(packageName)
                                .toString()
                        )
                    )
                )
            }
            builder.setNegativeButton(
                R.string.later,  /* listener = */
                DialogButtonHandler.PURCHASE_VERIFIED
            )
            builder.show()
        }

        // setRetryPending(false) is called before the dialog is shown, and the dialog is not
        // cancelable, so only the Retry button, handled by RETRY_ACTION, closes it.
        if (sesameHelper.preferences
                .getBoolean(StringDecryptor.decrypt(7355495949610066532L), false)
        ) {
            sesameHelper.setRetryPending(false)

            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.plus_verification_error_title)
            builder.setMessage(R.string.plus_verification_error_message)
            builder.setPositiveButton(
                R.string.retry,  /* listener = */
                DialogButtonHandler.RETRY_ACTION
            )
            builder.setCancelable(false)
            builder.show()
        }

        // Same pattern: setVerificationFailed(false) runs first, and the non-cancelable dialog
        // closes only through OK, handled by DISMISS_ACTION.
        if (sesameHelper.preferences
                .getBoolean(StringDecryptor.decrypt(7355495644667388516L), false)
        ) {
            sesameHelper.setVerificationFailed(false)

            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.plus_verification_failed_title)
            builder.setMessage(R.string.plus_verification_failed_message)
            builder.setPositiveButton(
                R.string.ok,  /* listener = */
                DialogButtonHandler.DISMISS_ACTION
            )
            builder.setCancelable(false)
            builder.show()
        }

        // The cast throws if the layout has no NavHostFragment under this id; both the toolbar
        // handlers and the intent routing below depend on it.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val actionBarController = supportActionBar
        // Without a support action bar, the toolbar, its handlers and the destination listener are
        // all skipped, but intent routing below still runs.
        if (actionBarController != null) {
            ActivityInfoUtils.styleActionBar(this, actionBarController)

            val customViewParent = findViewById<ViewGroup>(R.id.action_bar_container)
            val actionBarLayout = layoutInflater
                .inflate(
                    R.layout.settings_toolbar,
                    customViewParent,
                    false
                )
            val backButton = actionBarLayout.findViewById<ImageView?>(R.id.back)
            val saveButton = actionBarLayout.findViewById<ImageView?>(R.id.save)
            val searchButton =
                actionBarLayout.findViewById<ImageView?>(R.id.search)
            val subtitle =
                actionBarLayout.findViewById<TextView?>(R.id.subtitle)
            val titleView =
                actionBarLayout.findViewById<TextView?>(R.id.title)
            val titleContainerView =
                actionBarLayout.findViewById<LinearLayout?>(R.id.title_container)
            if (backButton == null ||
                saveButton == null ||
                searchButton == null ||
                subtitle == null ||
                titleView == null ||
                titleContainerView == null
            ) {
                // report the first view the toolbar layout lacks
                val missingId = when {
                    backButton == null -> R.id.back
                    saveButton == null -> R.id.save
                    searchButton == null -> R.id.search
                    subtitle == null -> R.id.subtitle
                    titleView == null -> R.id.title
                    else -> R.id.title_container
                }
                // getResourceName gives the package:type/entry form, so the message names the
                // absent id.
                val resourceName = actionBarLayout.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // The settings_toolbar root must be a LinearLayout or this cast throws.
            val toolbarLayout = actionBarLayout as LinearLayout
            // 16: show the custom view
            actionBarController.setDisplayOptions(16)
            actionBarController.setCustomView(toolbarLayout)
            // The field is set from the local view; the destination listener reads the field.
            this.titleView = titleView

            // Long-pressing the title opens the system app-details screen for this package;
            // returning false leaves the long click unconsumed.
            titleView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                            .addCategory(Intent.CATEGORY_DEFAULT)
                            .setData(Uri.parse("package:${packageName}"))
                    )
                    return false
                }
            })

            // Back and save both start as plain back presses; setSaveClickListener can later swap
            // the save handler.
            backButton.setOnClickListener(
                View.OnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
            )
            saveButton.setOnClickListener(
                View.OnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
            )
            searchButton.setOnClickListener(object : View.OnClickListener {
                // Only the first click preloads and indexes; every click then navigates to the
                // search destination.
                override fun onClick(view: View) {
                    // preload all fragments as soon as first search is requested
                    if (searchPreloadPending) {
                        // start preloading once
                        searchPreloadPending = false
                        // The try wraps the whole loop, so an InstantiationException or
                        // IllegalAccessException stops it at that class: fragments added before it
                        // stay added and indexed, later ones are skipped, and since the flag is
                        // already cleared no later click retries.
                        try {
                            val handler = Handler(Looper.getMainLooper())
                            // The same Bundle instance becomes the arguments of every preloaded
                            // fragment.
                            val args = Bundle()
                            args.putBoolean("key_preference_load_start", true)
                            // Each class is built by reflection, so every entry of fragmentClasses
                            // needs a public no-argument constructor and must be a Fragment,
                            // or the cast fails.
                            for (clazz: Class<*> in fragmentClasses) {
                                val fragment = clazz.newInstance() as Fragment
                                val tag = fragment.javaClass.name
                                fragment.setArguments(args)
                                // The fragment is added without a container, so it is placed in no
                                // view. commit() only schedules the transaction on the main
                                // thread, and the indexing below is posted to the same main looper
                                // behind it.
                                supportFragmentManager.beginTransaction().add(fragment, tag).commit()
                                // index the fragment's preferences once it has been added
                                handler.post(Runnable {
                                    // Fragments that are not PreferenceFragmentCompat add nothing
                                    // to the index.
                                    if (fragment is PreferenceFragmentCompat) {
                                        val screen =
                                            fragment.preferenceManager.preferenceScreen
                                        val categoryCount =
                                            screen.preferenceCount
                                        // Only preferences sitting directly inside a top-level
                                        // PreferenceCategory are indexed; one placed straight on
                                        // the screen, or nested deeper, is not. A screen with two
                                        // categories of 3 and 4 preferences adds 7 entries, all
                                        // mapped to that fragment's id.
                                        for (categoryIndex in 0..<categoryCount) {
                                            val category =
                                                screen.getPreference(categoryIndex)
                                            if (category is PreferenceCategory) {
                                                val preferenceCount =
                                                    category.preferenceCount
                                                for (preferenceIndex in 0..<preferenceCount) {
                                                    val preference =
                                                        category.getPreference(preferenceIndex)
                                                    // A key already present keeps its id, so the first
                                                    // fragment to index a preference wins. A
                                                    // PreferenceFragmentCompat with no branch below
                                                    // makes the posted runnable throw
                                                    // IllegalArgumentException, so each such class in
                                                    // fragmentClasses needs one.
                                                    if (!preferenceIdMap.containsKey(preference)) {
                                                        preferenceIdMap[preference] =
                                                            when (fragment) {
                                                                is DebuggingFragment -> R.id.debuggingFragment
                                                                is IntegrationsFragment -> R.id.integrationsFragment
                                                                is AnimationsFragment -> R.id.animationsFragment
                                                                is GesturesFragment -> R.id.gesturesFragment
                                                                is GridFragment -> R.id.gridFragment
                                                                is InterfaceFragment -> R.id.interfaceFragment
                                                                is WidgetFragment -> R.id.widgetFragment
                                                                is DrawerFolderFragment.DrawerFolderPrefsFragment -> R.id.drawerFolderFragment
                                                                is DrawerTabFragment.DrawerTabPreferenceFragment -> R.id.drawerTabFragment
                                                                is InterfaceDockFragment -> R.id.interfaceDockFragment
                                                                is InterfaceDrawerFragment -> R.id.interfaceDrawerFragment
                                                                is InterfaceRecentsFragment -> R.id.interfaceRecentsFragment
                                                                is TypographyFragment -> R.id.typographyFragment
                                                                is InterfaceDesktopFragment -> R.id.interfaceDesktopFragment
                                                                is ColorFragment -> R.id.colorFragment
                                                                is IconographyFragment -> R.id.iconographyFragment
                                                                is Qsb -> R.id.qsb
                                                                is Smartspace -> R.id.smartspace
                                                                else -> throw IllegalArgumentException(
                                                                    "Unexpected fragment "
                                                                            + fragment
                                                                )
                                                            }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                })
                            }
                        } catch (e: InstantiationException) {
                            Log.e(TAG, "failed to load fragment", e)
                        } catch (e: IllegalAccessException) {
                            Log.e(TAG, "failed to load fragment", e)
                        }
                    }
                    // setSearchMode is called after navigate returns, so its visibilities are the
                    // last ones set for this click.
                    navHostFragment.navController
                        .navigate(R.id.searchFragment, null as Bundle?)
                    setSearchMode(false)
                }
            })
            val navController = navHostFragment.navController
            // On every destination change the toolbar returns to its default icons and the title
            // takes the destination's label; a null label leaves the title empty.
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                resetToolbarIcons()
                this.titleView?.text = destination.label
            }
            navController.addOnDestinationChangedListener(listener)
        }
        // The CONFIG_INTEGRATION action takes priority over the launch_widgets_fragment extra;
        // with neither, the graph's start destination stays.
        if (intent != null) {
            if ("ninja.sesame.app.action.CONFIG_INTEGRATION" == intent.action) {
                // Sesame asks to configure the integration
                val setupDirections = ImeSetupSesameAction()
                // first_run is false when the extra is absent.
                val firstRun = getIntent().getBooleanExtra("first_run", false)
                setupDirections.setFirstRun(firstRun)
                navHostFragment.navController
                    .navigate(setupDirections)
            } else if (getIntent().getBooleanExtra("launch_widgets_fragment", false)) {
                navHostFragment.navController
                    .navigate(R.id.action_homeFragment_to_widgetFragment, null)
            }
        }

        // skipPrefChanges stays true from creation until the first completed onResume sets it back to
        // false.
        ProjektLauncher.skipPrefChanges = true

        // Pairs with the unregistration in onDestroy, which uses the same reloadReceiver instance.
        LocalBroadcastManager.Y5UKa7ChoBqYz(this)
            .registerReceiver(
                reloadReceiver, IntentFilter(
                    "projekt.launcher.activity.action.RELOAD"
                )
            )
    }

    /**
     * Created as a field when the activity is constructed, so it exists before onCreate registers
     * it. recreate() destroys this instance, whose onDestroy clears the index and unregisters, and
     * builds a new one that starts with searchPreloadPending true and registers again.
     */
    val reloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("projekt.launcher.activity.action.RELOAD" == intent.action) {
                (this@SettingsActivity).recreate()
            }
        }
    }

    override fun onDestroy() {
        // The index is shared through the companion object and is cleared here; the next
        // screen preloads again on its first search.
        preferenceIdMap.clear()
        LocalBroadcastManager.Y5UKa7ChoBqYz(this)
            .unregisterReceiver(reloadReceiver)
        super.onDestroy()
    }

    /**
     * When launched with the launch_widgets_fragment extra, leaving the screen finishes this
     * activity together with the activities below it in the task that share its affinity.
     */
    override fun onPause() {
        super.onPause()
        if ((getIntent() != null) &&
            getIntent().getBooleanExtra("launch_widgets_fragment", false)
        ) {
            finishAffinity()
        }
    }

    /**
     * Repeats onCreate's launcher check on every resume, so a launcher lost while paused also
     * sends the user to ProjektLauncher; the early return skips night mode and leaves
     * skipPrefChanges unchanged.
     */
    override fun onResume() {
        super.onResume()

        val launcher = LauncherAppState.getInstanceNoCreate()?.launcher
        if (launcher == null || launcher.deviceProfile == null) {
            startActivity(Intent(this, ProjektLauncher::class.java))
            finish()
            return
        }
        // The !! relies on onCreate having passed its own launcher check and set toolbarHelper.
        toolbarHelper!!.applyNightMode()
        ProjektLauncher.skipPrefChanges = false
    }

    /**
     * Default toolbar state for each destination: back and search visible, save INVISIBLE so it
     * still takes its space.
     */
    fun resetToolbarIcons() {
        supportActionBar?.let { actionBarController ->
            val backButton =
                actionBarController.customView.findViewById<ImageView>(R.id.back)
            val saveButton =
                actionBarController.customView.findViewById<ImageView>(R.id.save)
            val searchButton =
                actionBarController.customView.findViewById<ImageView>(R.id.search)
            backButton.visibility = View.VISIBLE
            searchButton.visibility = View.VISIBLE
            saveButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Stateless dialog listeners as enum constants, dispatched on actionId; PURCHASE_VERIFIED and
     * DISMISS_ACTION only dismiss, and RETRY_ACTION also asks App.paymentManager to retry its
     * purchase claim.
     */
    private enum class DialogButtonHandler(val actionId: Int) : DialogInterface.OnClickListener {
        PURCHASE_VERIFIED(0), RETRY_ACTION(1), DISMISS_ACTION(2);

        override fun onClick(di: DialogInterface, i: Int) {
            when (actionId) {
                0 -> {
                    di.dismiss()
                }

                1 -> {
                    di.dismiss()
                    App.paymentManager.retryClaimPurchasesToSesame()
                }

                2 -> {
                    di.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Log tag for the preload failures.
         */
        @JvmField
        val TAG: String = SettingsActivity::class.java.simpleName

        /**
         * The preload adds these in this order, which sets the insertion order of preferenceIdMap
         * and decides which class keeps a key two fragments both index.
         */
        @JvmField
        val fragmentClasses = arrayOf<Class<*>>(
            AnimationsFragment::class.java,
            ColorFragment::class.java,
            DebuggingFragment::class.java,
            InterfaceDesktopFragment::class.java,
            InterfaceDockFragment::class.java,
            InterfaceDrawerFragment::class.java,
            GesturesFragment::class.java,
            GridFragment::class.java,
            IconographyFragment::class.java,
            InterfaceFragment::class.java,
            Qsb::class.java,
            Smartspace::class.java,
            TypographyFragment::class.java,
            WidgetFragment::class.java,
            IntegrationsFragment::class.java
        )

        // preference to the id of the fragment that holds it
        @JvmField
        val preferenceIdMap = LinkedHashMap<Preference, Int>()
    }
}
