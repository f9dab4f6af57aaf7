/*
 * Builds the grid settings screen by linking the seekbars for dock, desktop and drawer size to
 * three grid preview preferences. onCreatePreferences inflates the XML, then seeds each seekbar
 * and preview from App.store's saved values, falling back to the device profile when nothing is
 * stored. The change listeners redraw a preview as a seekbar moves. They take the changed
 * dimension from the new value and the other dimension from the stored prefs.
 */
package projekt.launcher.fragments.layout

import android.os.Bundle
import androidx.preference.Preference
import com.android.launcher3.BasePreferenceFragment
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.views.GridPreviewPreference
import projekt.launcher.views.SeekbarPreference

class GridFragment : BasePreferenceFragment() {

    /**
     * Resolved on first access with !!, so reading any preview before the XML is inflated, or with
     * the key absent from it, throws.
     */
    val desktopPreview: GridPreviewPreference by lazy {
        findPreference<GridPreviewPreference>("pref_grid_preview_desktop")!!
    }
    val drawerPreview: GridPreviewPreference by lazy {
        findPreference<GridPreviewPreference>("pref_grid_preview_drawer")!!
    }
    val dockPreview: GridPreviewPreference by lazy {
        findPreference<GridPreviewPreference>("pref_grid_preview_dock")!!
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must come first, because every findPreference call below and the lazy previews need the
        // inflated hierarchy.
        addPreferencesFromResource(R.xml.grid_preferences)

        val dockColumns = findPreference<SeekbarPreference>("pref_hotseat_columns")!!
        // The dock preview is always one row, so only its column count changes. Returning true
        // lets the seekbar keep the new value.
        dockColumns.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            dockPreview.setGridSize(1, newValue as Int)
            true
        }

        // Uses the saved column count, or the device profile's hotseatColumns when none is stored.
        dockColumns.currentValue = App.store.let { launcherPrefs ->
            launcherPrefs.prefs.getInt(
                "pref_hotseat_columns",
                launcherPrefs.getDeviceProfile().hotseatColumns
            )
        }
        dockPreview.setGridSize(
            1, App.store.let { launcherPrefs ->
                launcherPrefs.prefs.getInt(
                    "pref_hotseat_columns",
                    launcherPrefs.getDeviceProfile().hotseatColumns
                )
            }
        )

        val dockPages = findPreference<SeekbarPreference>("pref_hotseat_pages")!!
        // Pages default to 1 and get no listener, since no preview shows them.
        dockPages.currentValue = App.store.prefs.getInt("pref_hotseat_pages", 1)

        val desktopColumns = findPreference<SeekbarPreference>("pref_desktop_columns")!!
        val desktopRows = findPreference<SeekbarPreference>("pref_desktop_rows")!!
        // Rows and columns share one listener, which tells them apart by preference key.
        desktopColumns.onPreferenceChangeListener = desktopChangeListener
        desktopRows.onPreferenceChangeListener = desktopChangeListener

        // Columns come from getDesktopColumns, while rows fall back to the device profile's row
        // count.
        val desktopGridCols = App.store.getDesktopColumns()
        val desktopGridRows = App.store.let { launcherPrefs ->
            launcherPrefs.prefs.getInt(
                "pref_desktop_rows",
                launcherPrefs.getDeviceProfile().rows
            )
        }
        desktopColumns.currentValue = App.store.getDesktopColumns()
        desktopRows.currentValue = desktopGridRows
        desktopPreview.setGridSize(desktopGridRows, desktopGridCols)

        val drawerColumns = findPreference<SeekbarPreference>("pref_drawer_columns")!!
        val drawerRows = findPreference<SeekbarPreference>("pref_drawer_rows")!!
        drawerColumns.onPreferenceChangeListener = drawerChangeListener
        drawerRows.onPreferenceChangeListener = drawerChangeListener

        val drawerGridCols = App.store.getDrawerColumns()
        // Drawer rows fall back to the same device profile rows value that the desktop uses.
        val drawerGridRows = App.store.let { launcherPrefs ->
            launcherPrefs.prefs.getInt(
                "pref_drawer_rows",
                launcherPrefs.getDeviceProfile().rows
            )
        }
        drawerColumns.currentValue = drawerGridCols
        drawerRows.currentValue = drawerGridRows
        drawerPreview.setGridSize(drawerGridRows, drawerGridCols)

        // The previews only display the grid, so they are made non-selectable.
        desktopPreview.isSelectable = false
        drawerPreview.isSelectable = false
        dockPreview.isSelectable = false
    }

    // update preview when changed
    val desktopChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
        when (preference.key) {
            "pref_desktop_rows" -> desktopPreview.setGridSize(
                newValue as Int,
                App.store.getDesktopColumns()
            )
            "pref_desktop_columns" -> desktopPreview.setGridSize(
                App.store.let { launcherPrefs ->
                    launcherPrefs.prefs.getInt(
                        "pref_desktop_rows",
                        launcherPrefs.getDeviceProfile().rows
                    )
                },
                newValue as Int
            )
        }
        // The changed dimension comes from newValue, because the stored pref may not hold it yet.
        // For example, moving rows to 6 with 5 columns stored calls setGridSize(6, 5). Any other
        // key skips the redraw but is still accepted.
        return@OnPreferenceChangeListener true
    }

    /**
     * This property is initialized with the fragment, before onCreatePreferences assigns it. The
     * lazy drawerPreview is only read once a change fires.
     */
    val drawerChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
        when (preference.key) {
            "pref_drawer_rows" -> drawerPreview.setGridSize(
                newValue as Int,
                App.store.getDrawerColumns()
            )
            "pref_drawer_columns" -> drawerPreview.setGridSize(
                App.store.let { launcherPrefs ->
                    launcherPrefs.prefs.getInt(
                        "pref_drawer_rows",
                        launcherPrefs.getDeviceProfile().rows
                    )
                },
                newValue as Int
            )
        }
        // Returning true accepts every change, so the seekbar keeps the new value.
        return@OnPreferenceChangeListener true
    }

    companion object {
        /**
         * Exposes the constant to Java as a plain static field instead of a getter.
         */
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
