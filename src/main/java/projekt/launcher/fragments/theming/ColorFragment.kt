/*
 * Builds the launcher's color settings screen from the color_preferences XML and keeps each color
 * row's summary, swatch and visibility in step with stored values. onCreatePreferences inflates
 * the screen, then gives each color row a click listener that opens a color dialog and feeds the
 * currently stored color back through that row's setter. Each setter writes the color under the
 * row's own preference key and then refreshes the row through updatePreferenceSummary. The
 * switches add or remove their dependent color rows from a category, once at creation to match the
 * saved state and again whenever they change. The lazy row fields must first be read after the XML
 * is inflated and before any switch removes its row, which the order inside onCreatePreferences
 * ensures.
 */
package projekt.launcher.fragments.theming

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.android.launcher3.ShowColorDialogLambda
import com.android.launcher3.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.views.ColorPickerPreference
import projekt.launcher.views.SeekbarPreference

/**
 * The framework calls onCreatePreferences while the fragment is being created, so all listeners
 * and row visibility are set up before the list is shown. The lazy fields below resolve against
 * this fragment's preference screen.
 */
class ColorFragment : PreferenceFragmentCompat() {

    /**
     * Each lazy field looks its row up once and keeps the reference. Reading one before
     * addPreferencesFromResource has run, or with a key missing from the XML, makes findPreference
     * return null, and the !! then throws.
     */
    private val accentColorPref by lazy { findPreference<ColorPickerPreference>("pref_launcher_accent_color")!! }

    /**
     * The cached reference matters because the switches below remove these rows from their
     * categories. After that, findPreference can no longer find them, and only this field lets
     * them be added back.
     */
    private val drawerQsbColor by lazy { findPreference<ColorPickerPreference>("pref_drawer_qsb_color")!! }
    private val workspaceQsbColor by lazy { findPreference<ColorPickerPreference>("pref_workspace_qsb_color")!! }
    private val giconQsbColor by lazy { findPreference<ColorPickerPreference>("pref_gicon_qsb_color")!! }
    private val giconQsbDrawerColor by lazy { findPreference<ColorPickerPreference>("pref_gicon_qsb_drawer_color")!! }

    /**
     * Shown only while the custom drawer background switch is on. It is added to or removed from
     * the scrim category together with the opacity seekbar.
     */
    private val customDrawerBackgroundColor by lazy {
        findPreference<ColorPickerPreference>("pref_custom_drawer_background_color")!!
    }

    /**
     * The top and bottom glow rows are shown or hidden as a group with the glow opacity and
     * overflow seekbars.
     */
    private val topGlowColor by lazy {
        findPreference<ColorPickerPreference>("pref_enable_custom_gradient_top_glow_color")!!
    }
    private val bottomGlowColor by lazy {
        findPreference<ColorPickerPreference>("pref_enable_custom_gradient_bottom_glow_color")!!
    }


    /**
     * The dock background and dock indicator rows each have their own switch, and both live in the
     * dock tweaks category.
     */
    private val dockBackgroundColor by lazy { findPreference<ColorPickerPreference>("pref_dock_background_color")!! }
    private val dockIndicatorColor by lazy { findPreference<ColorPickerPreference>("pref_dock_indicator_color")!! }

    private val folderBackgroundColor by lazy { findPreference<ColorPickerPreference>("pref_folder_background_color")!! }

    private val drawerScrollIndicatorColor by lazy {
        findPreference<ColorPickerPreference>("pref_drawer_scroll_indicator")!!
    }

    /**
     * Shown or hidden by the smartspace color switch, inside the smartspace widget background
     * category.
     */
    private val smartspaceColor by lazy { findPreference<ColorPickerPreference>("pref_smartspace_color")!! }

    /**
     * This row gets a click listener below like the others. Its visibility is controlled by the
     * notification badge color switch.
     */
    val notificationBadgeColor by lazy {
        findPreference<ColorPickerPreference>("pref_notification_badge_color")!!
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must run before any findPreference call in this method, since every lookup here,
        // including the lazy fields, expects the inflated rows.
        addPreferencesFromResource(R.xml.color_preferences)

        // These categories are the parents that the switches add their rows to and remove them
        // from. A missing key throws at once through !!, as the screen opens.
        val backgroundScrimTweaksCategory = findPreference<PreferenceCategory>(
            "drawer_settings_header_background_scrim_tweaks"
        )!!
        val googleSearchWidgetBackgroundCategory = findPreference<PreferenceCategory>(
            "drawer_settings_header_google_search_widget_background"
        )!!
        val dockTweaksCategory = findPreference<PreferenceCategory>(
            "drawer_settings_dock_tweaks"
        )!!
        val folderTweaksCategory = findPreference<PreferenceCategory>(
            "drawer_settings_folder_tweaks"
        )!!
        val googleSmartspaceWidgetBackgroundCategory = findPreference<PreferenceCategory>(
            "drawer_settings_header_google_smartspace_widget_background"
        )!!
        val notificationBadgeColorTweaksCategory = findPreference<PreferenceCategory>(
            "notification_badge_color_tweaks"
        )!!

        // The accent color is stored in App.sharedPrefs. Every other color here goes to the
        // store's sharedPrefs.
        accentColorPref.apply {
            // Unlike the other rows, this one builds its dialog directly with a fixed palette
            // instead of going through launchColorPicker.
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                MaterialDialog(requireContext()).show {
                    title(res = R.string.launcher_theme_accent_color)
                    // The palette comes from a resource int array, and the dialog starts with the
                    // accent color ThemeUtils currently resolves.
                    val colors = requireContext().resources.getIntArray(R.array.launcher_accent_colors)
                    // The picked color is saved first and the activity is recreated second, so the
                    // recreated screen reads the new accent. The synchronous commit inside
                    // setLauncherAccentColor makes the write finish before recreate is asked for.
                    colorChooser(colors, initialSelection = ThemeUtils.getAccentColor(requireContext())) { _, color ->
                        setLauncherAccentColor(color)
                        requireActivity().recreate()
                    }
                    positiveButton(res = R.string.dialog_done)
                    negativeButton(android.R.string.cancel)
                }
                // Returning false reports the click as not consumed, so the preference's default
                // click handling still runs after the dialog is shown.
                return@OnPreferenceClickListener false
            }
            // This runs on every creation of the screen. It writes the resolved accent back to
            // storage and sets the row's summary and swatch to match it.
            setLauncherAccentColor(ThemeUtils.getAccentColor(requireContext()))
        }

        // Clicking opens the shared picker, seeded with the color App.store holds now. The scrim,
        // both glow rows and the dock indicator pass usePreview false, and every other row passes
        // true.
        customDrawerBackgroundColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // The configRef string is passed through to the dialog unchanged, and each row
                // uses a different one.
                launchColorPicker(
                    defaultColor = App.store.customDrawerBackgroundColor,
                    configRef = "scrim",
                    title = R.string.custom_drawer_background_title,
                    usePreview = false
                )
                return@OnPreferenceClickListener false
            }
            // Running the setter with the already stored value only syncs the row's summary and
            // swatch, but it also commits that unchanged value again. This happens once for each
            // row that has a setter, each time the screen opens.
            setCustomDrawerBackgroundColor(App.store.customDrawerBackgroundColor)
        }

        topGlowColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.gradientTopGlowColor,
                    configRef = "top_glow",
                    title = R.string.custom_drawer_background_glow_color_top_title,
                    usePreview = false
                )
                return@OnPreferenceClickListener false
            }
            // Same pattern as the scrim row: push the stored color through the setter so the row
            // shows it before any click.
            setTopGlowColor(App.store.gradientTopGlowColor)
        }

        bottomGlowColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.gradientBottomGlowColor,
                    configRef = "bottom_glow",
                    title = R.string.custom_drawer_background_glow_color_bottom_title,
                    usePreview = false
                )
                return@OnPreferenceClickListener false
            }
            setBottomGlowColor(App.store.gradientBottomGlowColor)
        }

        // The two search bar background rows and the two icon color rows are split between two
        // switches further down, though all four sit in the same category.
        drawerQsbColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.drawerQsbColor,
                    configRef = "allapps_qsb",
                    title = R.string.colors_settings_background,
                    usePreview = true
                )
                return@OnPreferenceClickListener false
            }
            setDrawerQsbColor(App.store.drawerQsbColor)
        }

        workspaceQsbColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.workspaceQsbColor,
                    configRef = "workspace_qsb",
                    title = R.string.colors_settings_background,
                    usePreview = true
                )
                return@OnPreferenceClickListener false
            }
            setWorkspaceQsbColor(App.store.workspaceQsbColor)
        }

        giconQsbColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.giconQsbColor,
                    configRef = "gicon_qsb",
                    title = R.string.pref_qsb_icons_color,
                    usePreview = true
                )
                return@OnPreferenceClickListener false
            }
            setGiconQsbColor(App.store.giconQsbColor)
        }

        giconQsbDrawerColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.giconQsbDrawerColor,
                    configRef = "gicon_qsb_drawer",
                    title = R.string.pref_qsb_icons_color,
                    usePreview = true
                )
                return@OnPreferenceClickListener false
            }
            setGiconQsbDrawerColor(App.store.giconQsbDrawerColor)
        }

        // The stored value seeds both the picker's starting color and the row's initial summary.
        dockBackgroundColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.dockBackgroundColor,
                    configRef = "dock_background",
                    title = R.string.colors_settings_background,
                    usePreview = true
                )
                return@OnPreferenceClickListener false
            }
            setDockBackgroundColor(App.store.dockBackgroundColor)
        }

        dockIndicatorColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.dockIndicatorColor,
                    configRef = "dock_indicator",
                    title = R.string.colors_settings_background,
                    usePreview = false
                )
                return@OnPreferenceClickListener false
            }
            setDockIndicatorColor(App.store.dockIndicatorColor)
        }

        folderBackgroundColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.folderBackgroundColor,
                    configRef = "folder_background",
                    title = R.string.colors_settings_background,
                    usePreview = true
                )
                return@OnPreferenceClickListener false
            }
            setFolderBackgroundColor(App.store.folderBackgroundColor)
        }

        // This row shares the scrim tweaks category with the drawer background rows, but its
        // visibility is controlled by its own switch.
        drawerScrollIndicatorColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.drawerScrollIndicatorColor,
                    configRef = "drawer_scroll_indicator",
                    title = R.string.colors_settings_background,
                    usePreview = true
                )
                return@OnPreferenceClickListener false
            }
            setDrawerScrollIndicatorColor(App.store.drawerScrollIndicatorColor)
        }

        smartspaceColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.smartspaceColor,
                    configRef = "smartspace_color",
                    title = R.string.pref_qsb_icons_color,
                    usePreview = true
                )
                return@OnPreferenceClickListener false
            }
            setSmartspaceColor(App.store.smartspaceColor)
        }

        // This row gets no initial setter call like the others, so its summary stays whatever the
        // XML and preference provide until updatePreferenceSummary is called for it.
        notificationBadgeColor.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                launchColorPicker(
                    defaultColor = App.store.notificationBadgeColor,
                    configRef = "notification_badge",
                    title = R.string.colors_settings_background,
                    usePreview = true
                )
                return@OnPreferenceClickListener false
            }
        }

        // The opacity seekbar is looked up here, before the switch below may remove it, because
        // findPreference would fail to find it afterwards. Its position comes from the stored
        // opacity.
        val drawerOpacityLevel = findPreference<SeekbarPreference>("pref_drawer_opacity_level")!!.apply {
            currentValue = App.store.customDrawerBackgroundOpacity
        }

        // Kept as locals for the same reason: the glow switch can remove them from the category,
        // and these references are what it adds back.
        val glowOpacity = findPreference<SeekbarPreference>("pref_glow_opacity")!!
        val glowOverflow = findPreference<SeekbarPreference>("pref_glow_overflow")!!

        // This listener syncs with the switch in two steps: the listener below handles future
        // toggles, and the isChecked block after it applies the state saved before this screen
        // opened.
        findPreference<SwitchPreference>("pref_enable_custom_drawer_background")!!.apply {
            // newValue is the proposed state, and it is not saved yet. isChecked still holds the
            // old state inside this listener, which is why the branch tests newValue.
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) {
                    backgroundScrimTweaksCategory.addPreference(drawerOpacityLevel)
                    backgroundScrimTweaksCategory.addPreference(customDrawerBackgroundColor)
                } else {
                    backgroundScrimTweaksCategory.removePreference(drawerOpacityLevel)
                    backgroundScrimTweaksCategory.removePreference(customDrawerBackgroundColor)
                }
                // Returning true accepts the change, so the switch saves and shows the new value.
                return@OnPreferenceChangeListener true
            }
            // This is the initial sync. Without it, a row whose switch was saved as off would stay
            // visible until the user toggled the switch.
            if (isChecked) {
                backgroundScrimTweaksCategory.addPreference(drawerOpacityLevel)
                backgroundScrimTweaksCategory.addPreference(customDrawerBackgroundColor)
            } else {
                backgroundScrimTweaksCategory.removePreference(drawerOpacityLevel)
                backgroundScrimTweaksCategory.removePreference(customDrawerBackgroundColor)
            }
        }

        // All four glow rows move together. Turning the switch off takes opacity, both colors and
        // overflow out of the scrim category at once.
        findPreference<SwitchPreference>("pref_enable_custom_gradient_glow")!!.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) {
                    backgroundScrimTweaksCategory.addPreference(glowOpacity)
                    backgroundScrimTweaksCategory.addPreference(topGlowColor)
                    backgroundScrimTweaksCategory.addPreference(bottomGlowColor)
                    backgroundScrimTweaksCategory.addPreference(glowOverflow)
                } else {
                    backgroundScrimTweaksCategory.removePreference(glowOpacity)
                    backgroundScrimTweaksCategory.removePreference(topGlowColor)
                    backgroundScrimTweaksCategory.removePreference(bottomGlowColor)
                    backgroundScrimTweaksCategory.removePreference(glowOverflow)
                }
                return@OnPreferenceChangeListener true
            }
            if (isChecked) {
                backgroundScrimTweaksCategory.addPreference(glowOpacity)
                backgroundScrimTweaksCategory.addPreference(topGlowColor)
                backgroundScrimTweaksCategory.addPreference(bottomGlowColor)
                backgroundScrimTweaksCategory.addPreference(glowOverflow)
            } else {
                backgroundScrimTweaksCategory.removePreference(glowOpacity)
                backgroundScrimTweaksCategory.removePreference(topGlowColor)
                backgroundScrimTweaksCategory.removePreference(bottomGlowColor)
                backgroundScrimTweaksCategory.removePreference(glowOverflow)
            }
        }

        // Any theme change recreates the activity so the new theme is applied. Returning true lets
        // the selected value be saved.
        findPreference<ListPreference>("pref_launcher_theme")!!.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
                requireActivity().recreate()
                return@OnPreferenceChangeListener true
            }
        }

        // Controls only the workspace pair (search bar background and icon color) inside the
        // shared search widget category. The drawer pair is handled by the next switch.
        findPreference<SwitchPreference>(
            "pref_workspace_qsb_color_toggle"
        )!!.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) {
                    googleSearchWidgetBackgroundCategory.addPreference(workspaceQsbColor)
                    googleSearchWidgetBackgroundCategory.addPreference(giconQsbColor)
                } else {
                    googleSearchWidgetBackgroundCategory.removePreference(workspaceQsbColor)
                    googleSearchWidgetBackgroundCategory.removePreference(giconQsbColor)
                }
                return@OnPreferenceChangeListener true
            }
            if (isChecked) {
                googleSearchWidgetBackgroundCategory.addPreference(workspaceQsbColor)
                googleSearchWidgetBackgroundCategory.addPreference(giconQsbColor)
            } else {
                googleSearchWidgetBackgroundCategory.removePreference(workspaceQsbColor)
                googleSearchWidgetBackgroundCategory.removePreference(giconQsbColor)
            }
        }

        // Same as the workspace switch, but for the drawer's search bar background and icon color
        // rows.
        findPreference<SwitchPreference>(
            "pref_drawer_qsb_color_toggle"
        )!!.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) {
                    googleSearchWidgetBackgroundCategory.addPreference(drawerQsbColor)
                    googleSearchWidgetBackgroundCategory.addPreference(giconQsbDrawerColor)
                } else {
                    googleSearchWidgetBackgroundCategory.removePreference(drawerQsbColor)
                    googleSearchWidgetBackgroundCategory.removePreference(giconQsbDrawerColor)
                }
                return@OnPreferenceChangeListener true
            }
            if (isChecked) {
                googleSearchWidgetBackgroundCategory.addPreference(drawerQsbColor)
                googleSearchWidgetBackgroundCategory.addPreference(giconQsbDrawerColor)
            } else {
                googleSearchWidgetBackgroundCategory.removePreference(drawerQsbColor)
                googleSearchWidgetBackgroundCategory.removePreference(giconQsbDrawerColor)
            }
        }

        // Kept in a val because the dock indicator block below reads its isChecked.
        val dockBackgroundToggle = findPreference<SwitchPreference>("pref_dock_background_color_toggle")!!.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) {
                    dockTweaksCategory.addPreference(dockBackgroundColor)
                } else {
                    dockTweaksCategory.removePreference(dockBackgroundColor)
                }
                return@OnPreferenceChangeListener true
            }
            if (isChecked) {
                dockTweaksCategory.addPreference(dockBackgroundColor)
            } else {
                dockTweaksCategory.removePreference(dockBackgroundColor)
            }
        }

        // Toggling this switch adds or removes only the dock indicator row.
        findPreference<SwitchPreference>("pref_dock_indicator_color_toggle")!!.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) {
                    dockTweaksCategory.addPreference(dockIndicatorColor)
                } else {
                    dockTweaksCategory.removePreference(dockIndicatorColor)
                }
                return@OnPreferenceChangeListener true
            }
            // The dock background row is synced again from the background switch's current state,
            // and only then is the indicator row synced from this switch.
            if (dockBackgroundToggle.isChecked) {
                dockTweaksCategory.addPreference(dockBackgroundColor)
            } else {
                dockTweaksCategory.removePreference(dockBackgroundColor)
            }
            if (isChecked) {
                dockTweaksCategory.addPreference(dockIndicatorColor)
            } else {
                dockTweaksCategory.removePreference(dockIndicatorColor)
            }
        }

        // One switch, one row: the folder background color row appears only while the switch is
        // on.
        findPreference<SwitchPreference>("pref_folder_background_color_toggle")!!.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) {
                    folderTweaksCategory.addPreference(folderBackgroundColor)
                } else {
                    folderTweaksCategory.removePreference(folderBackgroundColor)
                }
                return@OnPreferenceChangeListener true
            }
            if (isChecked) {
                folderTweaksCategory.addPreference(folderBackgroundColor)
            } else {
                folderTweaksCategory.removePreference(folderBackgroundColor)
            }
        }

        // Adds or removes the scroll indicator row within the scrim tweaks category, independent
        // of the drawer background and glow switches.
        findPreference<SwitchPreference>("pref_drawer_scroll_indicator_toggle")!!.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) {
                    backgroundScrimTweaksCategory.addPreference(drawerScrollIndicatorColor)
                } else {
                    backgroundScrimTweaksCategory.removePreference(drawerScrollIndicatorColor)
                }
                return@OnPreferenceChangeListener true
            }
            if (isChecked) {
                backgroundScrimTweaksCategory.addPreference(drawerScrollIndicatorColor)
            } else {
                backgroundScrimTweaksCategory.removePreference(drawerScrollIndicatorColor)
            }
        }

        // Shows or hides the smartspace color row within its own category.
        findPreference<SwitchPreference>("pref_smartspace_color_toggle")!!.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) {
                    googleSmartspaceWidgetBackgroundCategory.addPreference(smartspaceColor)
                } else {
                    googleSmartspaceWidgetBackgroundCategory.removePreference(smartspaceColor)
                }
                return@OnPreferenceChangeListener true
            }
            if (isChecked) {
                googleSmartspaceWidgetBackgroundCategory.addPreference(smartspaceColor)
            } else {
                googleSmartspaceWidgetBackgroundCategory.removePreference(smartspaceColor)
            }
        }

        // The badge color row is present only while this switch is on, both at creation and after
        // each toggle.
        findPreference<SwitchPreference>("pref_notification_badge_color_toggle")!!.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue as Boolean) {
                    notificationBadgeColorTweaksCategory.addPreference(notificationBadgeColor)
                } else {
                    notificationBadgeColorTweaksCategory.removePreference(notificationBadgeColor)
                }
                return@OnPreferenceChangeListener true
            }
            if (isChecked) {
                notificationBadgeColorTweaksCategory.addPreference(notificationBadgeColor)
            } else {
                notificationBadgeColorTweaksCategory.removePreference(notificationBadgeColor)
            }
        }
    }

    /**
     * This is the shared color dialog for all rows except the accent color. usePreview is passed
     * as showAlpha, so only callers passing true offer an alpha slider.
     */
    private fun launchColorPicker(
        defaultColor: Int,
        configRef: String,
        @StringRes title: Int,
        usePreview: Boolean
    ) {
        // The launch is tied to the fragment's lifecycleScope. If the fragment is destroyed before
        // the coroutine runs, it is cancelled and no dialog is shown.
        lifecycleScope.launch(Dispatchers.Main) {
            // Builds the dialog object and calls it immediately, passing this fragment along with
            // the title, preview flag, starting color and configRef.
            ShowColorDialogLambda(this@ColorFragment, title, usePreview, defaultColor, configRef)()
        }
    }

    /**
     * This and every setter below write under the same key that their row's preference uses, then
     * refresh that row. edit(commit = true) writes synchronously on the calling thread instead of
     * applying in the background.
     */
    private fun setLauncherAccentColor(color: Int) {
        App.sharedPrefs.edit(commit = true) {
            putInt("pref_launcher_accent_color", color)
        }
        // The summary is updated only after the write returns, so the row never shows a color that
        // has not been stored.
        updatePreferenceSummary(color, accentColorPref)
    }

    /**
     * Public setters share a two-step contract: persist to App.store.prefs, then update the
     * matching row. Calling one with the current value still performs a commit.
     */
    fun setCustomDrawerBackgroundColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_custom_drawer_background_color", color)
        }
        updatePreferenceSummary(color, customDrawerBackgroundColor)
    }

    /**
     * Writes the top glow color and refreshes its row.
     */
    fun setTopGlowColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_enable_custom_gradient_top_glow_color", color)
        }
        updatePreferenceSummary(color, topGlowColor)
    }

    /**
     * Writes the bottom glow color and refreshes its row.
     */
    fun setBottomGlowColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_enable_custom_gradient_bottom_glow_color", color)
        }
        updatePreferenceSummary(color, bottomGlowColor)
    }

    /**
     * Writes the drawer search bar background color and refreshes its row.
     */
    fun setDrawerQsbColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_drawer_qsb_color", color)
        }
        updatePreferenceSummary(color, drawerQsbColor)
    }

    /**
     * Writes the workspace search bar background color and refreshes its row.
     */
    fun setWorkspaceQsbColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_workspace_qsb_color", color)
        }
        updatePreferenceSummary(color, workspaceQsbColor)
    }

    /**
     * Writes the workspace search bar icon color and refreshes its row.
     */
    fun setGiconQsbColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_gicon_qsb_color", color)
        }
        updatePreferenceSummary(color, giconQsbColor)
    }

    /**
     * Writes the drawer search bar icon color and refreshes its row.
     */
    fun setGiconQsbDrawerColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_gicon_qsb_drawer_color", color)
        }
        updatePreferenceSummary(color, giconQsbDrawerColor)
    }

    /**
     * Writes the dock background color and refreshes its row.
     */
    fun setDockBackgroundColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_dock_background_color", color)
        }
        updatePreferenceSummary(color, dockBackgroundColor)
    }

    /**
     * Writes the dock indicator color and refreshes its row.
     */
    fun setDockIndicatorColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_dock_indicator_color", color)
        }
        updatePreferenceSummary(color, dockIndicatorColor)
    }

    /**
     * The key here has no "_color" suffix, matching the row's key pref_drawer_scroll_indicator
     * exactly.
     */
    fun setDrawerScrollIndicatorColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_drawer_scroll_indicator", color)
        }
        updatePreferenceSummary(color, drawerScrollIndicatorColor)
    }

    /**
     * Writes the folder background color and refreshes its row.
     */
    fun setFolderBackgroundColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_folder_background_color", color)
        }
        updatePreferenceSummary(color, folderBackgroundColor)
    }

    /**
     * Writes the smartspace color and refreshes its row.
     */
    fun setSmartspaceColor(color: Int) {
        App.store.prefs.edit(commit = true) {
            putInt("pref_smartspace_color", color)
        }
        updatePreferenceSummary(color, smartspaceColor)
    }

    /**
     * This sets a row's summary text and swatch from a stored ARGB int. -1 shows the default
     * summary text. Otherwise the alpha byte is masked off: 0xFF3F51B5 becomes "#3F51B5".
     */
    fun updatePreferenceSummary(color: Int, preference: ColorPickerPreference) {
        // Only the exact value -1 picks the default text. Any other int is formatted as six hex
        // digits with zero padding, so 0x000000FF gives "#0000FF", and 0x80FF0000 gives "#FF0000"
        // with its alpha dropped.
        val summary = when (color) {
            -1 -> getString(R.string.summary_default)
            else -> "#%06X".format(color and 0xFFFFFF)
        }
        preference.summary = summary
        // The swatch is updated and redrawn only when the stored color differs from the one the
        // row already holds. A repeat call with the same color changes just the summary text.
        if (color != preference.color) {
            preference.color = color
            preference.notifyChanged()
        }
    }
}
