/*
 * Builds the launcher's iconography settings screen: icon pack choice, adaptive icon shape
 * override, a colored back shape behind icons, and notification dot options. onCreatePreferences
 * loads the preference XML and wires each item to a dialog, a navigation action or a visibility
 * rule. The icon pack list comes from IconPackAdapter, which reads the shared iconsHandler, and
 * shape changes are written to App.store.prefs before iconsHandler.reloadIcons() is called.
 * NotificationBadgeObserver is registered on two system settings and enables or disables the dot
 * preferences as notification listener access changes. onResume refreshes the icon pack summary,
 * and onDestroy unregisters the observer.
 */
package projekt.launcher.fragments.theming

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.android.launcher3.AdaptiveIconShapeAdapter
import com.android.launcher3.BaseSettingsFragment
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.IconsHandler as IconCache2
import com.android.launcher3.IconPackClickListener
import com.android.launcher3.LauncherAppState
import com.android.launcher3.ConstantsHolder2
import com.android.launcher3.PaletteUtils
import com.android.launcher3.ResolverObserver
import com.android.launcher3.StringHelper as SharedPrefsHelper
import com.android.launcher3.WallpaperUtilsKt.getWallpaperPalette
import com.android.launcher3.notification.NotificationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.views.ButtonPreference
import projekt.launcher.views.ColorPickerPreference
import projekt.launcher.views.SeekbarPreference

class IconographyFragment : BaseSettingsFragment() {
    private lateinit var iconShapeColorPickPref: ColorPickerPreference
    private lateinit var iconPackPref: Preference

    /**
     * Read once when the fragment object is constructed; the icon pack dialog, the shape dialog
     * and the back shape listeners all use this one handler.
     */
    private val iconsHandler = LauncherAppState.getInstanceNoCreate().iconsHandler

    /**
     * Stays null when R.bool.notification_badging_enabled is false, because the observer is only
     * created in that branch; onDestroy's safe call covers this case.
     */
    private var badgeObserver: NotificationBadgeObserver? = null

    /**
     * Keeps the badging preferences in step with notification listener access and doubles as the
     * click handler for the badging item while access is missing. onSettingChanged computes access
     * and flips the enabled state of the dot placement, badge style and custom size preferences.
     * When the badging item is clicked, onPreferenceClick either shows
     * NotificationAccessDialogFragment or opens the listener settings screen directly.
     */
    class NotificationBadgeObserver(
        private val mBadgingPref: ButtonPreference,
        private val mCustomIndicatorSizeToggle: SwitchPreference,
        private val mCustomIndicatorSizePref: SeekbarPreference,
        private val mDotPlacementPref: Preference,
        private val mBadgeStylePref: Preference,
        private val mResolver: ContentResolver,
        private val mFragmentManager: FragmentManager
    ) : ResolverObserver(mResolver), Preference.OnPreferenceClickListener {
        /**
         * Starts as true until the first onSettingChanged with enabled true recomputes it; a
         * disabled setting leaves the last computed value in place.
         */
        private var hasNotificationAccess = true

        override fun onPreferenceClick(preference: Preference): Boolean {
            // On O and later the dialog is always shown. Below O the dialog is shown only when
            // access is missing; otherwise the listener settings screen is opened directly.
            if (ActivityInfoUtils.isAtLeastO || !hasNotificationAccess) {
                NotificationAccessDialogFragment().show(
                    mFragmentManager, "notification_access"
                )
            } else {
                val cn = ComponentName(preference.context, NotificationListener::class.java)
                val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, and the preference's context is used here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Passes this app's NotificationListener component, flattened to a string, under
                // this key to the settings screen.
                intent.putExtra(":settings:fragment_args_key", cn.flattenToString())
                preference.context.startActivity(intent)
            }
            return true
        }

        override fun onSettingChanged(enabled: Boolean) {
            val summary = when {
                !enabled -> {
                    R.string.icon_badging_desc_off
                }
                else -> {
                    // The secure setting holds the enabled listeners as one string, so access is
                    // found by a substring search for this listener's component name.
                    val enabledListeners = Settings.Secure.getString(
                        mResolver, "enabled_notification_listeners"
                    )
                    val myListener = ComponentName(
                        mBadgingPref.context, NotificationListener::class.java
                    )
                    // Both the full and the short flattened forms are tried, because either form
                    // can appear in the setting. A null setting means no listener is enabled, so
                    // access is false.
                    hasNotificationAccess = enabledListeners != null && (enabledListeners.contains(
                        myListener.flattenToString()
                    ) || enabledListeners.contains(
                        myListener.flattenToShortString()
                    ))

                    if (hasNotificationAccess) {
                        R.string.icon_badging_desc_on
                    } else {
                        R.string.title_missing_notification_access
                    }
                }
            }

            mDotPlacementPref.isEnabled = hasNotificationAccess
            mBadgeStylePref.isEnabled = hasNotificationAccess

            // notifyChanged is called only when the widget frame visibility actually changes, so
            // the row is not redrawn on every settings event. The frame is shown exactly when
            // access is missing.
            if (mBadgingPref.widgetFrameVisible != !hasNotificationAccess) {
                mBadgingPref.widgetFrameVisible = !hasNotificationAccess
                mBadgingPref.notifyChanged()
            }

            // On O and later with access granted, clicks are no longer intercepted. In every other
            // case this observer handles the click, so the user is sent to grant access.
            mBadgingPref.onPreferenceClickListener =
                if (hasNotificationAccess && ActivityInfoUtils.isAtLeastO) null else this

            mBadgingPref.setSummary(summary)

            mCustomIndicatorSizeToggle.isEnabled = hasNotificationAccess
            mCustomIndicatorSizePref.isEnabled = hasNotificationAccess
        }
    }

    /**
     * Supplies the rows of the icon pack chooser. It holds a sorted copy of the installed packs
     * plus a leading default entry, and marks the row whose package name matches selectedPackage.
     */
    class IconPackAdapter(
        private val context: Context,
        iconPacks: Map<String, IconCache2.IconPackInfo>
    ) : BaseAdapter() {
        private var supportedPackages: ArrayList<IconCache2.IconPackInfo>
        var selectedPackage: String

        init {
            // Copies the map's values so that sorting and inserting the default entry never touch
            // the caller's map.
            supportedPackages = ArrayList(iconPacks.values)
            supportedPackages.sortWith(IconPackNameComparator)
            var icon: Drawable?
            try {
                // The default row borrows the system UI package's icon. If that package cannot be
                // found, the launcher's own mipmap icon is used instead.
                icon = context.packageManager.getApplicationIcon("com.android.systemui")
            } catch (ignore: PackageManager.NameNotFoundException) {
                icon = context.getDrawable(R.mipmap.ic_launcher)
            }
            val defaultPackName = context.resources.getString(R.string.icon_pack_default)
            // The default entry is inserted at index 0 after sorting, so it always stays first
            // whatever its label is. Its package name is "", and getItem returns that for position
            // 0.
            supportedPackages.add(
                0, IconCache2.IconPackInfo(
                    defaultPackName,
                    icon,
                    ""
                )
            )
            val iconsHandler = LauncherAppState.getInstanceNoCreate().iconsHandler
            // Taken from the handler once at construction; the adapter does not update this value
            // later on its own.
            selectedPackage = iconsHandler.selectedPackage
        }

        override fun getCount(): Int = supportedPackages.size

        /**
         * Returns the package name rather than the IconPackInfo, so a click listener gets the
         * identifier it needs to store.
         */
        override fun getItem(position: Int): Any = supportedPackages[position].packageName

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                // A recycled row is reused as is, and only its title, icon and radio state are
                // rebound below.
                convertView = View.inflate(context, R.layout.calendar_chooser, null)
            }
            val item = supportedPackages[position]
            convertView!!.findViewById<TextView>(R.id.title).text = item.label
            convertView.findViewById<ImageView>(R.id.icon).setImageDrawable(item.icon)
            // At most one row is checked for each distinct package name. If selectedPackage
            // matches no entry, no radio button is checked.
            convertView.findViewById<RadioButton>(R.id.radio).isChecked =
                item.packageName == selectedPackage

            return convertView
        }

        private object IconPackNameComparator : Comparator<IconCache2.IconPackInfo> {
            override fun compare(
                lhs: IconCache2.IconPackInfo, rhs: IconCache2.IconPackInfo
            ): Int {
                // Compares labels case-insensitively, so "alpha" and "Beta" sort before "Gamma".
                return lhs.label.toString().compareTo(
                    rhs.label.toString(), ignoreCase = true
                )
            }
        }
    }

    /**
     * Explains that notification access is missing and offers to open the listener settings. Only
     * the positive button is wired to onClick, and cancel just dismisses the dialog.
     */
    class NotificationAccessDialogFragment : DialogFragment(), DialogInterface.OnClickListener {
        @SuppressLint("InlinedApi")
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Below LOLLIPOP_MR1 nothing is launched, so the positive button only closes the
            // dialog on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val context = requireContext()
                val cn = ComponentName(context, NotificationListener::class.java)
                val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(":settings:fragment_args_key", cn.flattenToString())

                context.startActivity(intent)
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val context = requireContext()
            // The app name is inserted into the message's format argument.
            val msg = context.getString(
                R.string.msg_missing_notification_access,
                context.getString(R.string.derived_app_name)
            )
            return AlertDialog.Builder(context).apply {
                setTitle(R.string.title_missing_notification_access)
                setMessage(msg)
                setNegativeButton(android.R.string.cancel, null)
                setPositiveButton(R.string.title_change_settings, this@NotificationAccessDialogFragment)
            }.create()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.iconography_preferences)

        // Below O these four shape-related keys are passed to updatePreferenceState at the end of
        // this method. On O and later the array is empty, so that loop does nothing.
        val args = if (ActivityInfoUtils.isAtLeastO) {
            arrayOf<String>()
        } else {
            arrayOf(
                "pref_override_icon_shape",
                "pref_draw_icon_back_shape",
                "pref_draw_icon_shape_color_mode",
                "pref_draw_icon_shape_color_mode_color"
            )
        }

        iconPackPref = findPreference("iconpack")!!
        iconPackPref.setOnPreferenceClickListener {
            // Called before the adapter copies iconsHandler.iconPacks, so the dialog lists
            // whatever the reload leaves in that map.
            iconsHandler.reloadIconPacks()
            val dialogAdapter = IconPackAdapter(
                requireContext(), iconsHandler.iconPacks
            )
            AlertDialog.Builder(requireContext()).apply {
                setAdapter(dialogAdapter, IconPackClickListener(this@IconographyFragment, dialogAdapter))
            }.show()

            true
        }

        // Show/hide custom icon dot preferences based on setting
        findPreference<ButtonPreference>("pref_icon_badging")!!.let { badgingPref ->
            val notifyVisible = badgingPref.widgetFrameVisible
            // The initial enabled state of these two items is seeded from the badging item's
            // widget frame flag. Every later onSettingChanged overwrites it with
            // hasNotificationAccess.
            val dotPlacementPref = findPreference<Preference>("pref_icon_badging_placement")!!
            val badgeStylePref = findPreference<Preference>("pref_icon_badging_style")!!
            dotPlacementPref.isEnabled = notifyVisible
            badgeStylePref.isEnabled = notifyVisible
            findPreference<SwitchPreference>("pref_enable_custom_notification_dot_size")!!.let { customSizeTogglePref ->
                val customSizePref = findPreference<SeekbarPreference>("pref_notification_dot_size")!!
                // The size slider's visibility is the value of this if expression. With badging
                // supported, it follows the toggle's current checked state. Without badging
                // support it is false, and the badge category and its divider are hidden as well.
                customSizePref.isVisible = if (resources.getBoolean(R.bool.notification_badging_enabled)) {
                    badgeObserver = NotificationBadgeObserver(
                        badgingPref,
                        customSizeTogglePref,
                        customSizePref,
                        dotPlacementPref,
                        badgeStylePref,
                        requireContext().contentResolver,
                        parentFragmentManager
                    )
                    // The observer watches both the badging switch and the enabled listener list,
                    // so granting or revoking access also refreshes the preferences. It is
                    // unregistered in onDestroy.
                    badgeObserver?.observeSetting(
                        "notification_badging",
                        "enabled_notification_listeners"
                    )
                    // Shows or hides the slider as the toggle changes; returning true accepts the
                    // new value.
                    customSizeTogglePref.onPreferenceChangeListener =
                        Preference.OnPreferenceChangeListener { _: Preference?, isChecked: Any ->
                            customSizePref.isVisible = isChecked as Boolean; true
                        }
                    customSizeTogglePref.isVisible = true
                    customSizeTogglePref.isChecked
                } else {
                    val badgeCategory = findPreference<PreferenceCategory>("icon_badge_category")!!
                    val badgeCategoryDivider =
                        findPreference<PreferenceCategory>("icon_badge_category_divider")!!
                    badgeCategory.isVisible = false
                    badgeCategoryDivider.isVisible = false
                    customSizeTogglePref.isVisible = false
                    false
                }
            }
        }

        findPreference<Preference>("workspace_iconography")!!
            .onPreferenceClickListener = Preference.OnPreferenceClickListener {
            findNavController().navigate(
                R.id.action_iconographyFragment_to_iconDesktopFragment
            )
            // Returning false reports the click as not consumed after navigating to the desktop
            // icon screen.
            false
        }

        findPreference<Preference>("dock_iconography")!!
            .onPreferenceClickListener = Preference.OnPreferenceClickListener {
            findNavController().navigate(
                R.id.action_iconographyFragment_to_iconDockFragment
            )
            false
        }

        findPreference<Preference>("appdrawer_iconography")!!
            .onPreferenceClickListener = Preference.OnPreferenceClickListener {
            findNavController().navigate(
                R.id.action_iconographyFragment_to_iconDrawerFragment
            )
            false
        }

        findPreference<Preference>("folder_iconography")!!
            .onPreferenceClickListener = Preference.OnPreferenceClickListener {
            findNavController().navigate(
                R.id.action_iconographyFragment_to_iconFolderFragment
            )
            false
        }


        val overrideIconShapePref = findPreference<Preference>("pref_override_icon_shape")!!
        val shapePathDrawPref = findPreference<SwitchPreference>("pref_draw_icon_back_shape")!!
        val shapeModePref = findPreference<ListPreference>("pref_draw_icon_shape_color_mode")!!
        val shapeValues = resources.getStringArray(R.array.icon_shape_override_paths_values)
        val shapeNames = resources.getStringArray(R.array.icon_shape_override_paths_names)

        // indexOf returns -1 for a stored value that is not in the values array, and maxOf clamps
        // that to 0. An unknown value therefore shows the first name instead of throwing an index
        // error. This assumes the names and values arrays run in parallel.
        overrideIconShapePref.summary =
            shapeNames[maxOf(shapeValues.indexOf(App.store.overrideIconShape), 0)]
        overrideIconShapePref.setOnPreferenceClickListener {
            val dialogAdapter = AdaptiveIconShapeAdapter(requireContext())

            AlertDialog.Builder(requireContext()).apply {
                setAdapter(
                    dialogAdapter,
                    DialogInterface.OnClickListener { _: DialogInterface?, which: Int ->
                        val pref = App.store.prefs
                        // commit = true writes synchronously, so the new shape value is already
                        // stored when reloadIcons runs on the next line. The which index is used
                        // directly in shapeValues, so the adapter's rows must follow the order of
                        // that array.
                        pref.edit(commit = true) {
                            putString("pref_override_icon_shape", shapeValues[which])
                        }

                        iconsHandler.reloadIcons()
                        overrideIconShapePref.summary = shapeNames[which]
                    }
                )
            }.show()

            true
        }
        // Below O the shape override is shown only while the back shape is drawn. On O and later
        // its visibility is left as the XML defines it.
        if (!ActivityInfoUtils.isAtLeastO) {
            overrideIconShapePref.isVisible = App.store.isDrawIconBackShapeEnabled
        }

        iconShapeColorPickPref = findPreference<Preference>(
            "pref_draw_icon_shape_color_mode_color"
        )!! as ColorPickerPreference
        iconShapeColorPickPref.setOnPreferenceClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                // The wallpaper palette is read on the IO dispatcher and the dialog is built back
                // on Main. A null palette becomes an empty array, so only the accent colors are
                // offered.
                val mergedPalette = withContext(Dispatchers.IO) {
                    PaletteUtils.mergeColors(
                        getWallpaperPalette(requireContext()) ?: intArrayOf(),
                        requireContext().resources.getIntArray(R.array.launcher_accent_colors)
                    )
                }

                MaterialDialog(requireContext()).apply {
                    title(R.string.icon_shape_color_mode_color_title)
                    colorChooser(
                        colors = mergedPalette,
                        initialSelection = App.store.drawIconShapeColor,
                        allowCustomArgb = true
                    ) { _, color -> applyIconShapeColor(color) }
                    positiveButton(R.string.dialog_done)
                    negativeButton(android.R.string.cancel)
                }.show()
            }; false
        }

        shapePathDrawPref.isChecked = App.store.isDrawIconBackShapeEnabled
        // The mode list is shown only while the back shape is drawn. The color picker also needs
        // the mode to be "static", checked against the mode list's current value.
        shapePathDrawPref.setOnPreferenceChangeListener { _, isChecked ->
            iconsHandler.reloadIcons()
            shapeModePref.isVisible = (isChecked as Boolean)
            iconShapeColorPickPref.isVisible =
                isChecked && shapeModePref.value == "static"
            if (!ActivityInfoUtils.isAtLeastO) overrideIconShapePref.isVisible = isChecked
            true
        }
        // Inside a change listener the preference still holds its old value, so the new selection
        // is taken from the selected argument. The back shape switch is read through isChecked.
        shapeModePref.setOnPreferenceChangeListener { _, selected: Any ->
            iconsHandler.reloadIcons()
            iconShapeColorPickPref.isVisible =
                selected == "static" &&
                        shapePathDrawPref.isChecked; true
        }
        shapeModePref.isVisible = App.store.isDrawIconBackShapeEnabled
        iconShapeColorPickPref.isVisible =
            shapeModePref.value == "static" && shapePathDrawPref.isChecked
        // Seeds the picker's summary and swatch from the stored color, and also writes that same
        // value back through applyIconShapeColor.
        applyIconShapeColor(App.store.drawIconShapeColor)

        for (key in args) {
            val pref = findPreference<Preference>(key)
            val activity = requireActivity()
            val level = ActivityInfoUtils.getAppFieldValue()
            ActivityInfoUtils.updatePreferenceState(activity, pref, level == Integer.parseInt(ConstantsHolder2.NAME))
        }
    }

    override fun onResume() {
        super.onResume()
        updateIconPackSummary()
    }

    override fun onDestroy() {
        // Called through the resolver the observer was built with, and safe when badging was
        // unsupported and no observer exists.
        badgeObserver?.apply { resolver.unregisterContentObserver(this) }
        super.onDestroy()
    }

    private fun applyIconShapeColor(@ColorInt selectedColor: Int) {
        // The mask drops the alpha byte for display: 0xFF3366CC is shown as "#3366CC".
        iconShapeColorPickPref.summary = "#%06X".format(selectedColor and 0xFFFFFF)
        // The swatch is redrawn only when the color really differs from the one it shows.
        if (selectedColor != iconShapeColorPickPref.color) {
            // Update the preference color.
            iconShapeColorPickPref.color = selectedColor
            iconShapeColorPickPref.notifyChanged()
        }

        SharedPrefsHelper.putInt(
            App.store.prefs,
            "editor",
            "pref_draw_icon_shape_color_mode_color",
            selectedColor
        )
    }

    /**
     * Shows the default label when no pack is stored or the stored value is empty. Otherwise it
     * shows the installed app's label for the stored package. When that package is no longer
     * installed, NameNotFoundException leaves the current summary unchanged. onResume calls this
     * each time the screen returns.
     */
    fun updateIconPackSummary() {
        (App.store.prefs.getString("pref_icon_pack", null)).let {
            if (it.isNullOrEmpty()) {
                iconPackPref.setSummary(R.string.icon_pack_default)
                return
            }

            try {
                val packageAppInfo = requireContext().packageManager.getApplicationInfo(it, 0)
                iconPackPref.summary = requireContext().packageManager.getApplicationLabel(
                    packageAppInfo
                ).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                return
            }
        }
    }
}
