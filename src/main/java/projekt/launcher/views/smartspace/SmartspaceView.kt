/*
 * Renders a launcher card in one of two modes: a single line with the clock and optional weather,
 * or two lines with the next calendar event, its time range and optional weather. After inflation,
 * onFinishInflate binds the child views, registers the preference listener and posts the view
 * itself, so run calls refresh on the UI thread. refresh picks the mode from calendar permission,
 * preferences and upcoming events, reinflates the content only when the mode changes, fills texts
 * and listeners, starts a weather lookup and registers a time-tick receiver once. useTwoLines is
 * the state shared by refresh, reinflateContent, bindViews and setClockVisibility. The typeface is
 * cached in ProfileFiles, so every instance shares it.
 */
package projekt.launcher.views.smartspace

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.launcher3.BubbleTextView
import com.android.launcher3.BuildFlags
import com.android.launcher3.CalendarEventLoader
import com.android.launcher3.ContentClickListener
import com.android.launcher3.CrashLogger
import com.android.launcher3.FontDownloadCallback
import com.android.launcher3.ItemInfo
import com.android.launcher3.LocationCallbackHandler
import com.android.launcher3.LocationSuccessListener
import com.android.launcher3.Launcher
import com.android.launcher3.PopupItem
import com.android.launcher3.popup.PopupContainerWithArrow
import com.android.launcher3.ProfileFiles
import com.android.launcher3.SettingsPopupItem
import com.android.launcher3.SmartspaceClickListener
import com.android.launcher3.SmartspacePreferenceListener
import com.android.launcher3.SmartspaceWeatherListener
import com.android.launcher3.TimeTickReceiver
import com.android.launcher3.WeatherProvider
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import java.io.File
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.utils.weather.OwmWeatherProvider

class SmartspaceView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0),
    ValueAnimator.AnimatorUpdateListener, View.OnClickListener, View.OnLongClickListener, Runnable {
    var smartspaceContent: ViewGroup? = null
    /**
     * Current layout mode. refresh compares it with the freshly computed mode to decide whether to
     * reinflate, and setClockVisibility hides the clock while it is true.
     */
    @JvmField var useTwoLines = false

    @JvmField var subtitleSeparator: View? = null
    @JvmField var subtitleText: TextView? = null
    @JvmField var titleSeparator: View? = null
    @JvmField var subtitleWeatherText: TextView? = null
    @JvmField var titleWeatherIcon: ImageView? = null
    var subtitleIcon: ImageView? = null
    @JvmField var titleWeatherText: TextView? = null
    @JvmField var titleText: TextView? = null
    @JvmField var subtitleWeatherIcon: ImageView? = null
    @JvmField var clockView: IcuDateTextView? = null

    @JvmField var subtitleWeatherContent: ViewGroup? = null
    @JvmField var titleWeatherContent: ViewGroup? = null

    var dummyBubbleView: BubbleTextView? = null
    var timeTickReceiver: BroadcastReceiver? = null

    val backgroundRes = R.drawable.bg_smartspace
    val clickListener: View.OnClickListener = SmartspaceClickListener(context)
    @JvmField val contentClickListener: View.OnClickListener = ContentClickListener(context)
    val calendarProvider = CalendarEventLoader(context)
    /**
     * This flag is read once at construction, so later preference changes do not toggle it for
     * this instance. It is true when the preference is set or the smartspace sits in the dock.
     */
    val smartspaceEnabled: Boolean = App.store.prefs.getBoolean("pref_smartspace", false) || App.store.shouldShowSmartspaceInDock()
    /**
     * Receives weatherCallback when weather is looked up by the stored city; the location path
     * hands this view to LocationSuccessListener instead.
     */
    @JvmField var weatherProvider: WeatherProvider = OwmWeatherProvider(context)
    @JvmField var locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Removed from locationClient in onDetachedFromWindow.
     */
    @JvmField val locationCallback: LocationCallback = LocationCallbackHandler(this)
    @JvmField val weatherCallback: WeatherProvider.WeatherListener = SmartspaceWeatherListener(this)
    val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener = SmartspacePreferenceListener(this)

    /**
     * Does nothing while the smartspace is disabled, so every view field stays null and the later
     * null-safe calls skip them.
     */
    fun bindViews() {
        if (!smartspaceEnabled) return

        titleText = findViewById(R.id.title_text)
        subtitleText = findViewById(R.id.subtitle_text)
        subtitleIcon = findViewById(R.id.subtitle_icon)
        titleWeatherIcon = findViewById(R.id.title_weather_icon)
        subtitleWeatherIcon = findViewById(R.id.subtitle_weather_icon)
        smartspaceContent = findViewById(R.id.smartspace_content)
        titleWeatherContent = findViewById(R.id.title_weather_content)
        subtitleWeatherContent = findViewById(R.id.subtitle_weather_content)
        titleWeatherText = findViewById(R.id.title_weather_text)
        subtitleWeatherText = findViewById(R.id.subtitle_weather_text)
        titleSeparator = findViewById(R.id.title_sep)
        subtitleSeparator = findViewById(R.id.subtitle_sep)

        // Hides the clock being replaced before the field points at the newly inflated one, then
        // shows the new clock. The new clock stays hidden in two-line mode because
        // setClockVisibility passes visible && !useTwoLines.
        setClockVisibility(false)
        clockView = findViewById(R.id.clock)
        setClockVisibility(true)

        val views = arrayOf(
            titleText, subtitleText,
            titleWeatherText, subtitleWeatherText,
            clockView, titleSeparator, subtitleSeparator
        )

        // White is treated as the default, so nothing is recoloured for it. Text views get the
        // text colour, and the separators, which are plain views, get it as their background.
        val textColor = App.store.smartspaceColor
        if (textColor != Color.WHITE) {
            for (view in views) {
                if (view is TextView) {
                    view.setTextColor(textColor)
                } else {
                    view?.setBackgroundColor(textColor)
                }
            }
        }

        // clockView can be passed here because IcuDateTextView is a TextView subtype.
        applyTypeface(
            titleText, subtitleText,
            titleWeatherText, subtitleWeatherText,
            clockView)
    }

    /**
     * onVisibilityAggregated is called directly with the combined flag, so in two-line mode the
     * clock is always told it is hidden, whatever visible is.
     */
    fun setClockVisibility(visible: Boolean) {
        if (!BuildFlags.TARGET_REVIEW) {
            clockView?.onVisibilityAggregated(visible && !useTwoLines)
        }
    }

    /**
     * Resolves the typeface in one of three ways under a lock on ProfileFiles. A cached typeface
     * is applied at once. If no font file exists in filesDir, the bundled font is requested
     * through ResourcesCompat with the callback wrapped in FontDownloadCallback, and this path
     * does not fill the cache here. Otherwise the file is loaded, cached and applied.
     */
    fun applyTypeface(vararg views: TextView?) {
        val callback = object : ProfileFiles.FontLoadCallback {
            override fun onFontLoaded(typeface: Typeface) {
                for (view in views) view?.setTypeface(typeface)
            }
        }

        // The lock keeps two views from loading and storing the shared typeface at the same time.
        synchronized(ProfileFiles::class.java) {
            var typeface = ProfileFiles.smartspaceTypeface

            if (typeface != null) {
                callback.onFontLoaded(typeface)
            } else if (!File(App.app.filesDir, "smartspace_font.ttf").exists()) {
                val fontCallback = FontDownloadCallback(callback)
                ResourcesCompat.getFont(App.app, R.font.prod_sans, fontCallback, null)
            } else {
                try {
                    typeface = Typeface.createFromFile(File(App.app.filesDir, "smartspace_font.ttf"))
                } catch (e: Exception) {
                    CrashLogger.getInstance().logException(e)
                    typeface = Typeface.create(Typeface.SANS_SERIF, 0)
                }
                ProfileFiles.smartspaceTypeface = typeface
                if (typeface != null) callback.onFontLoaded(typeface)
            }
        }
    }

    /**
     * The null check and reset keep a second call from unregistering a receiver that is no longer
     * registered, which the platform rejects with an exception.
     */
    fun unregisterTimeReceiver() {
        timeTickReceiver?.let {
            context.unregisterReceiver(it)
            timeTickReceiver = null
        }
        setClockVisibility(false)
    }

    /**
     * Redraws on every animation frame so that animated properties of this view take effect.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        invalidate()
    }

    override fun onClick(v: View) {
        // Clicks on the container itself are ignored
    }

    /**
     * Stops location updates for this view once it leaves the window, so the callback stops
     * receiving them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        bindViews()

        // The hidden bubble view is only an anchor for the long-press popup. Its tag is an
        // ItemInfo whose target component has an empty class name, so the popup code has an item
        // to read.
        dummyBubbleView = findViewById(R.id.dummyBubbleTextView)
        dummyBubbleView?.tag = object : ItemInfo() {
            override fun getTargetComponent(): ComponentName {
                return ComponentName((getContext()), "")
            }
        }
        dummyBubbleView?.contentDescription = ""

        // The preference listener is registered here, once per inflation.
        App.store.registerPreferenceListener(preferenceListener)
        // The first refresh fills the card (calendar, weather, time tick) once it is laid out.
        post(this)
    }

    /**
     * If a popup is already open, focus is cleared and false is returned so the long press is not
     * consumed. Otherwise a popup holding only the settings item is inflated into the drag layer
     * and anchored to the dummy bubble view.
     */
    override fun onLongClick(view: View): Boolean {
        val launcher = Launcher.getLauncher(getContext())
        if (PopupContainerWithArrow.getOpenPopup(launcher) != null) {
            dummyBubbleView?.clearFocus()
            return false
        }

        // attachToRoot is false, so the inflated popup is not added to the drag layer by this
        // call.
        val arrow = (launcher.layoutInflater
            .inflate(R.layout.popup_container, launcher.dragLayer, false)
                as PopupContainerWithArrow)

        val itemList = ArrayList<PopupItem>(1)
        itemList.add(SettingsPopupItem())

        // The two empty lists leave the popup with no entries except itemList.
        arrow.setPopupData(dummyBubbleView, ArrayList(), ArrayList(), itemList, false)
        return true
    }

    /**
     * The saved index puts the new layout at the same child position as the old one, keeping the
     * order of sibling views such as the dummy bubble view. bindViews then points every view field
     * at the new children.
     */
    fun reinflateContent() {
        val smartspaceIndex = indexOfChild(smartspaceContent)
        removeView(smartspaceContent)

        val resourceId = if (useTwoLines) R.layout.smartspace_twolines else R.layout.smartspace_singleline

        val smartspaceLayout = LayoutInflater.from(getContext()).inflate(resourceId, this, false)
        addView(smartspaceLayout, smartspaceIndex)

        bindViews()
    }

    override fun run() {
        refresh()
    }

    /**
     * Any padding requested through setPadding is replaced with zero, so the view never keeps
     * padding set this way.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(0, 0, 0, 0)
    }

    /**
     * Order matters here: the mode is decided and the layout reinflated before the view fields are
     * filled, because reinflateContent replaces every bound view.
     */
    fun refresh() {
        if (!smartspaceEnabled) return

        // Calendar lines need three things: the READ_CALENDAR permission is granted, the calendar
        // preference is on, and the smartspace is not in the dock.
        val isCalendarEnabled = ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED &&
                App.store.shouldShowSmartspaceEvents() &&
                !App.store.shouldShowSmartspaceInDock()

        // A local that shadows the field. The mode becomes two lines only when calendar access is
        // allowed and at least one upcoming event is returned. If the query throws, the card falls
        // back to one line.
        var useTwoLines = false
        if (isCalendarEnabled) {
            try {
                useTwoLines = calendarProvider.queryUpcomingEvents().size >= 1
            } catch (e: Exception) {
                useTwoLines = false
            }
        }

        // Reinflation happens only on a change. For example, going from false to true swaps in
        // smartspace_twolines once, and later refreshes in the same mode reuse the bound views.
        val lineSwitch = this.useTwoLines != useTwoLines
        this.useTwoLines = useTwoLines
        if (lineSwitch) reinflateContent()

        // The container gets this view's own onClick, which does nothing, and the long-press
        // handler that opens the popup.
        setOnClickListener(this)
        setOnLongClickListener(this)

        if (this.useTwoLines) {
            val calendarProv = calendarProvider
            if (!smartspaceEnabled) return
            setBackgroundResource(backgroundRes)

            titleText.let {
                it?.text = calendarProv.getNextEventText()
                it?.ellipsize = TextUtils.TruncateAt.MARQUEE
                it?.isSelected = true
                it?.setSingleLine(true)
                it?.setOnLongClickListener(this)
                it?.setOnClickListener(clickListener)
            }

            subtitleText?.let {
                // Events that last 24 hours or more are shown as all-day. A 24-hour event gives
                // 86,400,000 / 3,600,000 = 24 and shows the all-day string. An event from 9:00 to
                // 10:30 gives 5,400,000 / 3,600,000 = 1 and shows a range such as "9:00 - 10:30".
                val subtitle = if ((calendarProv.queryUpcomingEvents()[0].end.time - calendarProv.queryUpcomingEvents()[0].begin.time) / 3600000 >= 24) {
                    calendarProv.context.getString(R.string.smartspace_all_day)
                } else {
                    val startEvent = calendarProv.queryUpcomingEvents()[0]
                    // The device's 24-hour setting chooses between the event's time24Format and
                    // amPmFormat for each end of the range.
                    val formatter = if (DateFormat.is24HourFormat(startEvent.context)) {
                        startEvent.time24Format
                    } else {
                        startEvent.amPmFormat
                    }
                    val startText = formatter.format(startEvent.begin.time) + " - "
                    val endEvent = calendarProv.queryUpcomingEvents()[0]
                    startText + (if (DateFormat.is24HourFormat(endEvent.context)) {
                        endEvent.time24Format
                    } else {
                        endEvent.amPmFormat
                    }).format(endEvent.end.time)
                }

                it.text = subtitle
                it.setOnLongClickListener(this)
                it.setOnClickListener(clickListener)
            }

            subtitleIcon.let {
                it?.setImageDrawable(it?.context?.getDrawable(R.drawable.smartspace_calendar))

                it?.setOnLongClickListener(this)
                it?.setOnClickListener(clickListener)
            }

            // Show weather section if enabled
            if (!(App.store.prefs.getBoolean("pref_smartspace_show_weather", false))) {
                subtitleWeatherContent.let {
                    if (it != null) it.isGone = true
                }
                
                subtitleSeparator.let { 
                    if (it != null) it.isGone = true
                }
            } else {
                subtitleWeatherContent.let {
                    it?.setOnLongClickListener(this)
                }
                try {
                    // Automatic location is used only when the preference is on and
                    // ACCESS_FINE_LOCATION is granted (0 is PERMISSION_GRANTED). Otherwise weather
                    // is fetched by the stored city.
                    if (App.store.prefs.getBoolean("pref_weather_location_auto", false) && ContextCompat.checkSelfPermission(App.app, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        // The weather update continues in LocationSuccessListener when the last
                        // known location arrives, so it happens later, not within this call.
                        locationClient.lastLocation.addOnSuccessListener(LocationSuccessListener<Location>(this))
                    } else {
                        val apiKey = App.store.weatherLocation
                        // The city lookup runs only when a non-blank weatherLocation is stored, so
                        // with neither a granted location nor a stored city no weather is
                        // requested.
                        if (!(apiKey.isNullOrBlank())) {
                            weatherProvider.fetchWeatherByCity(apiKey, weatherCallback)
                        }
                    }
                } catch (e: Exception) {
                    // do nothing
                }
            }
        } else {
            if (this.smartspaceEnabled) {
                // Background resource 0 clears the card background in single-line mode; the
                // two-line branch sets bg_smartspace instead.
                this.setBackgroundResource(0)

                // In single-line mode the clock gets the shared click listener and this long-press
                // handler, and it is shown directly without going through setClockVisibility.
                clockView?.let {
                    it.setOnClickListener(this.clickListener)
                    it.setOnLongClickListener(this)
                    if (!BuildFlags.TARGET_REVIEW) {
                        it.onVisibilityAggregated(true)
                    }
                }

                // Show weather section if enabled
                if (!(App.store.prefs.getBoolean("pref_smartspace_show_weather", false))) {
                    titleWeatherContent.let {
                        if (it != null) it.isGone = true
                    }
                    
                    titleSeparator.let { 
                        if (it != null) it.isGone = true
                    }
                } else {
                    // Same weather lookup as the two-line branch, but it fills the title-row
                    // weather views. Any exception, including a missing location permission, is
                    // swallowed, and the weather views keep their current content.
                    try {
                        if (App.store.prefs.getBoolean("pref_weather_location_auto", false) && ContextCompat.checkSelfPermission(App.app, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                            locationClient.lastLocation.addOnSuccessListener(LocationSuccessListener<Location>(this))
                        } else {
                            val apiKey = App.store.weatherLocation
                            if (!(apiKey.isNullOrBlank())) {
                                weatherProvider.fetchWeatherByCity(apiKey, weatherCallback)
                            }
                        }
                    } catch (e: Exception) {
                        // do nothing
                    }
                }
            }
        }

        // The receiver is created and registered only once. Because ACTION_TIME_TICK is sent every
        // minute, registering on every refresh would add duplicate receivers.
        // unregisterTimeReceiver clears the field so it can be registered again.
        if (timeTickReceiver == null) {
            timeTickReceiver = TimeTickReceiver(this)
            context.registerReceiver(timeTickReceiver, IntentFilter("android.intent.action.TIME_TICK"))
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
