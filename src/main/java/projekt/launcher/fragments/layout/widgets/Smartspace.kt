/*
 * Builds the Smartspace widget settings screen from an XML preference resource and wires each
 * entry to listeners that read and write App.store's shared preferences. The time and date
 * switches are kept from both being on by a nested click listener. The weather switch enables or
 * disables the unit and location entries. The location and calendar-events toggles go through
 * Dexter runtime permission checks before they take effect. The calendar names in
 * selectedCalendars are loaded once on creation and again when calendar permission is granted, and
 * they decide both the picker's choices and whether the picker is enabled.
 */
package projekt.launcher.fragments.layout.widgets

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.edit
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.AppChooserAdapter
import com.android.launcher3.CalendarAppSelector
import com.android.launcher3.CalendarEventLoader
import com.android.launcher3.ContextUtils
import androidx.appcompat.app.AlertDialog as DialogHelper
import com.android.launcher3.PreferenceFragmentBase
import com.android.launcher3.WeatherLocationBinding
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import projekt.launcher.App
import projekt.launcher.R

class Smartspace : PreferenceFragmentBase() {

    /**
     * Lazily looked up, so it only resolves after addPreferencesFromResource has run in
     * onCreatePreferences; the !! throws if the key is absent from the XML.
     */
    private val tempUnitPref by lazy { findPreference<ListPreference>("pref_temperature_unit")!! }
    private val calendarAppPref by lazy { findPreference<Preference>("pref_calendar_app")!! }
    /**
     * Evaluated on first access, which happens on the executor thread in the calendar-app click
     * handler, and reused on later clicks.
     */
    private val calendarActivities by lazy { ActivityInfoUtils.queryCalendarActivities(App.app) }
    /**
     * Names offered in the events picker; empty until onCreatePreferences fills it, and reassigned
     * rather than mutated when calendar permission is granted.
     */
    private var selectedCalendars : HashSet<String> = HashSet()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must come first: every findPreference below, including the lazy properties, looks up
        // keys in this inflated hierarchy.
        addPreferencesFromResource(R.xml.widget_smartspace_preferences)

        tempUnitPref.value = App.store.temperatureUnit

        val showTimePref = findPreference<SwitchPreference>("pref_smartspace_show_time")!!
        val showDatePref = findPreference<SwitchPreference>("pref_smartspace_show_date")!!
        // Each switch gets its own listener with the other switch as second, so turning either one
        // on turns the other off.
        showTimePref.onPreferenceClickListener = ExclusiveSwitchListener(
            ExclusiveSwitchListener.SHOW_TIME, showTimePref, showDatePref)
        showDatePref.onPreferenceClickListener = ExclusiveSwitchListener(
            ExclusiveSwitchListener.SHOW_DATE, showDatePref, showTimePref)

        val showWeatherPref = findPreference<SwitchPreference>("pref_smartspace_show_weather")!!
        val weatherLocationPref = findPreference<Preference>("pref_smartspace_weather_location")!!
        // Returning true lets the switch keep newValue; the listener only mirrors that value into
        // the enabled state of the two dependent entries.
        showWeatherPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            val state = newValue as Boolean
            tempUnitPref.isEnabled = state
            weatherLocationPref.isEnabled = state
            true
        }
        // The change listener fires only on user changes, so the initial enabled state is copied
        // from the switch here.
        tempUnitPref.isEnabled = showWeatherPref.isChecked
        weatherLocationPref.isEnabled = showWeatherPref.isChecked
        // A fresh view and dialog are built on every click; returning false at the end leaves the
        // click unconsumed.
        weatherLocationPref.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
            val binding = WeatherLocationBinding.inflate(layoutInflater)

            // isPressed separates a user tap from programmatic isChecked changes (the initial
            // setup below, or Manual's listener), so only a tap that checks Auto starts a location
            // permission request; any other change just mirrors the state into Manual and the city
            // field.
            binding.radioAuto.setOnCheckedChangeListener { button, checked ->
                if (checked && button.isPressed) {
                    val listener = object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            // On grant the selection is re-applied, keeping Auto on and locking
                            // the city field.
                            binding.radioAuto.isChecked = true
                            binding.radioManual.isChecked = false
                            binding.manualCityName.isEnabled = false
                        }

                        // Denial falls back to manual entry; on permanent denial the dialog offers
                        // the app's system details page, since the system will no longer prompt.
                        override fun onPermissionDenied(response: PermissionDeniedResponse) {
                            binding.radioAuto.isChecked = false
                            binding.radioManual.isChecked = true
                            binding.manualCityName.isEnabled = true
                            if (response.isPermanentlyDenied) {
                                val builder = DialogHelper.Builder(requireContext())
                                builder.setTitle(R.string.permission_location_required)
                                builder.setMessage(R.string.permission_location_weather_rationale)
                                builder.setPositiveButton(android.R.string.ok) { _, _ ->
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    intent.data = Uri.fromParts("package", requireContext().packageName, null)
                                    startActivity(intent)
                                }
                                builder.show()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            request: PermissionRequest,
                            token: PermissionToken) {
                            val builder = DialogHelper.Builder(requireContext())
                            builder.setTitle(R.string.permission_location_required)
                            builder.setMessage(R.string.permission_location_weather_rationale)
                            // OK lets Dexter go on to the system prompt; Cancel ends the request
                            // through the token.
                            builder.setPositiveButton(android.R.string.ok) { _, _ -> token.continuePermissionRequest() }
                            builder.setNegativeButton(android.R.string.cancel) { _, _ -> token.cancelPermissionRequest() }
                            builder.show()
                        }
                    }
                    Dexter.withContext(requireContext())
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(listener)
                        .check()
                } else {
                    binding.radioAuto.isChecked = checked
                    binding.radioManual.isChecked = !checked
                    binding.manualCityName.isEnabled = !checked
                }
            }

            // Only a tap on Manual unchecks Auto, so programmatic changes from Auto's listener
            // don't bounce back; the city field follows Manual in every case.
            binding.radioManual.setOnCheckedChangeListener { button, checked ->
                if (button.isPressed) binding.radioAuto.isChecked = !checked
                binding.manualCityName.isEnabled = checked
            }

            // Auto shows as selected only when the stored flag is true and fine location is
            // currently granted; for example, flag true with permission revoked shows Manual. The
            // next assignment is the exact negation, so one radio is checked.
            binding.radioAuto.isChecked =
                App.store.prefs.getBoolean("pref_weather_location_auto", false)
                        && ContextUtils.checkPermission(App.app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            binding.radioManual.isChecked =
                !(App.store.prefs.getBoolean("pref_weather_location_auto", false)
                        && ContextUtils.checkPermission(App.app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)

            // Prefilled in both modes, so switching to Manual shows the last stored city.
            binding.manualCityName.setText(App.store.weatherLocation)

            val builder = DialogHelper.Builder(requireContext())
            builder.setView(binding.rootView)
            builder.setTitle(R.string.weather_provider_owm_title)
            // OK writes the mode and the typed city name, the name even in Auto mode, each with a
            // synchronous commit, then sets the summary to match.
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                val isAutomatic = binding.radioAuto.isChecked
                App.store.prefs.edit(commit = true) {
                    putBoolean("pref_weather_location_auto", isAutomatic)
                }
                App.store.prefs.edit(commit = true) {
                    putString("pref_weather_owm_location", binding.manualCityName.text.toString())
                }
                preference.summary = if (isAutomatic) getString(R.string.smartspace_weather_location_auto)
                else binding.manualCityName.text.toString()
            }
            // Cancel writes nothing, so radio and text edits are discarded.
            builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->  dialog.cancel() }
            builder.show()
            false
        }
        // Uses the same flag-and-permission rule as the radio setup, so the summary and the dialog
        // agree on the mode.
        weatherLocationPref.summary =
            if (App.store.prefs.getBoolean("pref_weather_location_auto", false)
                && ContextUtils.checkPermission(App.app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getString(R.string.smartspace_weather_location_auto)
            }
            else App.store.weatherLocation

        val eventsPref = findPreference<Preference>("pref_calendar_events")!!
        val calendarLoader = CalendarEventLoader(requireContext())
        // Loaded once here; the click handler below and the enabled rule read this field, not the
        // loader.
        selectedCalendars = calendarLoader.calendarNames
        eventsPref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Choices come from selectedCalendars while checked states come from the stored set;
            // stored names missing from the list stay in the copy and are written back unchanged.
            val calendarChoices = selectedCalendars.toTypedArray()
            // Work on a copy: the set returned by getStringSet must not be modified.
            val selectedArray = HashSet(App.store.prefs.getStringSet("pref_calendar_events_values", mutableSetOf())!!)
            // Example: choices [A, B, C] with stored {B} give checkedItems [false, true, false].
            val checkedItems = BooleanArray(calendarChoices.size)
            for (i in calendarChoices.indices) checkedItems[i] = selectedArray.contains(calendarChoices[i])
            val builder = DialogHelper.Builder(requireContext())
            builder.setTitle(getString(R.string.smartspace_events_picker_label))
                .setMultiChoiceItems(calendarChoices, checkedItems) { _, which, isChecked ->
                    if (isChecked) selectedArray.add(calendarChoices[which])
                    else selectedArray.remove(calendarChoices[which])
                    // Each toggle is committed at once, so OK only closes the dialog; a new
                    // HashSet is passed so the saved value is separate from the working set.
                    App.store.prefs.edit(commit = true) {
                        putStringSet("pref_calendar_events_values", HashSet(selectedArray))
                    }
                }
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            builder.show()
            false
        }

        val showEventsPref = findPreference<SwitchPreference>("pref_smartspace_show_events")!!
        // With Smartspace in the dock the events switch is locked off with an explanatory summary;
        // otherwise it is checked only if the stored setting is on and READ_CALENDAR is granted.
        if (App.store.shouldShowSmartspaceInDock()) {
            showEventsPref.isSelectable = false
            showEventsPref.isChecked = false
            showEventsPref.setSummary(R.string.smartspace_events_disabled_on_dock)
        } else
        showEventsPref.isChecked = App.store.shouldShowSmartspaceEvents()
                && (ContextUtils.checkPermission(requireContext(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED)
        // Returning false keeps the switch from changing on its own; it changes only in
        // onPermissionGranted, after the check succeeds.
        showEventsPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            val listener = object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    // Events on disables the time and date switches. Calendars are reloaded
                    // because permission may have just been granted, and the picker is enabled
                    // only when events are on and at least one calendar exists.
                    showTimePref.isEnabled = !(newValue as Boolean)
                    showDatePref.isEnabled = !(newValue as Boolean)
                    selectedCalendars = calendarLoader.calendarNames
                    eventsPref.isEnabled = (newValue as Boolean) && selectedCalendars.size > 0
                    showEventsPref.isChecked = newValue
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    // A denial that is not permanent does nothing more, leaving the switch as it
                    // was.
                    if (response.isPermanentlyDenied) {
                        val builder = DialogHelper.Builder(requireContext())
                        builder.setTitle(R.string.permission_calendar_required)
                        builder.setMessage(R.string.permission_calendar_smartspace_rationale)
                        builder.setPositiveButton(android.R.string.ok) { _, _ ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", requireContext().packageName, null)
                            startActivity(intent)
                        }
                        builder.show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    request: PermissionRequest,
                    token: PermissionToken
                ) {
                    val builder = DialogHelper.Builder(requireContext())
                    builder.setTitle(R.string.permission_calendar_required)
                    builder.setMessage(R.string.permission_calendar_smartspace_rationale)
                    builder.setPositiveButton(android.R.string.ok) { _, _ -> token.continuePermissionRequest() }
                    builder.setNegativeButton(android.R.string.cancel) { _, _ -> token.cancelPermissionRequest() }
                    builder.show()
                }
            }
            Dexter.withContext(requireContext())
                .withPermission(Manifest.permission.READ_CALENDAR)
                .withListener(listener)
                .check()
            false
        }
        // Initial state follows the same rules as the grant handler, using the switch state set
        // above.
        showTimePref.isEnabled = !showEventsPref.isChecked
        showDatePref.isEnabled = !showEventsPref.isChecked
        eventsPref.isEnabled = showEventsPref.isChecked && (selectedCalendars.size > 0)

        calendarAppPref.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // A non-cancelable spinner covers the time the chooser adapter takes to build off
                // the main thread.
                val dialog = ProgressDialog(requireContext())
                dialog.setMessage(getString(R.string.backgrounded_dialog_loading))
                dialog.isIndeterminate = true
                dialog.setCancelable(false)
                dialog.show()

                val task = ActivityInfoUtils.THREAD_POOL_EXECUTOR
                // Captured before the background work because requireContext and requireActivity
                // throw once the fragment is detached.
                val context = requireContext()
                val activity = requireActivity()
                task.execute(Runnable {
                    val calendarAdapter =
                        AppChooserAdapter(context, calendarActivities, "pref_calendar_app", true)
                    activity.runOnUiThread {
                    // If the fragment was removed while loading, no chooser is shown; the spinner
                    // is dismissed only while its activity still exists.
                    if (!isAdded) {
                        if (!activity.isDestroyed) dialog.dismiss()
                        return@runOnUiThread
                    }
                    // CalendarAppSelector is given the adapter, this fragment, the context and the
                    // preference, and serves as the chooser's click handler.
                    val builder = DialogHelper.Builder(context)
                    builder
                        .setAdapter(calendarAdapter, CalendarAppSelector(calendarAdapter, this, context, calendarAppPref))
                        .show()

                    // Dismiss the dialog once loading is complete.
                    dialog.dismiss()
                    }
                })
                // Returning true consumes the click.
                true
            }

        // Falls back to the default summary string when no app name has been stored.
        val calendarAppSummary = App.store.let {
            it.prefs.getString("pref_calendar_app_name", it.appContext.getString(R.string.calendar_to_launch_summary))!!
        }
        calendarAppPref.summary = calendarAppSummary
    }

    /**
     * Click listener that keeps the time and date switches from both being on. The toggle happens
     * before this listener runs, so first.isChecked is the new state. When first was turned on,
     * second is unchecked and its stored key set to false; turning first off leaves second alone.
     * Returning false leaves the click unconsumed.
     */
    private class ExclusiveSwitchListener(
        private val mode: Int,
        private val first: SwitchPreference,
        private val second: SwitchPreference
    ) : Preference.OnPreferenceClickListener {
        companion object {
            const val SHOW_TIME = 0
            const val SHOW_DATE = 1
        }

        override fun onPreferenceClick(preference: Preference): Boolean {
            // mode chooses which key to clear. Example: tapping time on while date is on unchecks
            // the date switch and writes false to "pref_smartspace_show_date".
            when (mode) {
                SHOW_TIME -> if (first.isChecked) {
                    second.isChecked = false
                    App.store.prefs.edit(commit = true) { putBoolean("pref_smartspace_show_date", false) }
                }
                SHOW_DATE -> if (first.isChecked) {
                    second.isChecked = false
                    App.store.prefs.edit(commit = true) { putBoolean("pref_smartspace_show_time", false) }
                }
            }
            return false
        }
    }
}
