/*
 * Top-level helpers for the launcher and its bundled library, in several independent groups. These
 * are XML rule parsing, band averaging, byte and HTTP-method checks, stream and sink factories,
 * bitmap conversion and blur, a cached preferences store, logging, per-container icon sizing and
 * styling, icon-picker filtering, and icon-cache cleanup. parseExecRules feeds each complete exec
 * element to buildExecRule. getIconSize ends by calling updateIconLayout on the same view.
 * drawableToBitmap and deleteIconCacheFiles report failures through logStackTrace, which writes
 * one logError entry per stack line. Shared state is limited to the lazily cached prefs and
 * prefsEditor and to the folder padding map used by applyDrawerIconStyle.
 */
package com.android.launcher3

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.android.launcher3.folder.FolderIcon
import com.hoko.blur.util.BitmapUtil
import org.xmlpull.v1.XmlPullParser
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.activities.ChooseIconActivity
import projekt.launcher.providers.DrawerFolderInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.Socket
import java.util.Arrays
import java.util.LinkedList
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import okio.Timeout
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Cached store, filled by the first getPreferences call and reused for the life of the process.
 */
@JvmField
var prefs: SharedPreferences? = null

/**
 * Editor created once by putBooleanPref and reused for every later write.
 */
@JvmField
var prefsEditor: SharedPreferences.Editor? = null

// Top padding each folder icon had before any label padding was added.
private val folderBasePaddingTop = WeakHashMap<View, Int>()

// Maps the t/m/v attribute codes of an <exec> element to a rule; unknown codes yield null.
private fun buildExecRule(sBand: String, sMatch: String, sVal: String): ExecRule? {
    // Only the first character of each attribute is read, so t, m and v must be non-empty; an
    // empty one throws, and parseExecRules turns that into a null result.
    val match = when (sMatch[0]) {
        'A' -> 4
        'D' -> 3
        'M' -> 2
        'S' -> 5
        'W' -> 1
        else -> return null
    }

    // t is read as two characters: the first picks the band code and the second picks the channel
    // code.
    val band = when (sBand[0]) {
        'B' -> 1
        'O' -> 2
        else -> return null
    }

    val channel = when (sBand[1]) {
        'A' -> 0
        'B' -> 3
        'G' -> 2
        'R' -> 1
        else -> return null
    }

    val valueType: Int
    val isNumeric: Boolean
    var valueMode: Int
    val amount: Float
    when (sVal[0]) {
        'B' -> {
            valueType = 1
            isNumeric = false
            valueMode = 2
            amount = 0.0f
        }
        'I' -> {
            valueType = 0
            isNumeric = false
            valueMode = 2
            amount = 0.0f
        }
        'O' -> {
            valueType = 2
            isNumeric = false
            valueMode = 2
            amount = 0.0f
        }
        else -> {
            // A non-numeric string throws NumberFormatException here, which the caller catches.
            amount = sVal.toFloat()
            valueType = 0
            isNumeric = true
            valueMode = 3
        }
    }

    val valueChannel: Int
    if (!isNumeric) {
        valueChannel = when (sVal[1]) {
            'A' -> 0
            'B' -> 3
            'R' -> 1
            'G' -> 2
            'H' -> {
                valueMode = 0
                0
            }
            'I' -> {
                valueMode = 1
                0
            }
            else -> return null
        }
    } else {
        valueChannel = 0
    }
    return ExecRule(match, band, channel, valueType, valueMode, valueChannel, amount)
}

/**
 * Walks the whole pull-parser stream and keeps rules in document order. Only elements named exec
 * with exactly three attributes are considered, and elements whose codes do not map are dropped
 * silently.
 */
fun parseExecRules(parser: XmlResourceParser): RuleSet? {
    val execRules: MutableList<ExecRule> = LinkedList()
    try {
        var eventType = parser.eventType
        var sBand: String? = null
        var sMatch: String? = null
        var sVal: String? = null
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                val name = parser.name
                if (name.compareTo("exec") == 0 && parser.attributeCount == 3) {
                    for (i in 0 until parser.attributeCount) {
                        if ("t" == parser.getAttributeName(i)) {
                            sBand = parser.getAttributeValue(i)
                        } else if ("m" == parser.getAttributeName(i)) {
                            sMatch = parser.getAttributeValue(i)
                        } else if ("v" == parser.getAttributeName(i)) {
                            sVal = parser.getAttributeValue(i)
                        }
                    }
                    if (sBand != null && sMatch != null && sVal != null) {
                        val execRule = buildExecRule(sBand, sMatch, sVal)
                        if (execRule != null) {
                            execRules.add(execRule)
                        }
                    }
                }
            }
            eventType = parser.next()
        }
    } catch (e: Exception) {
        return null
    }
    return RuleSet(execRules)
}

/**
 * Writes into averages the mean of sample rows 1 to 3 for each of the first bands entries; row 0
 * is not used. Both arrays must hold at least bands entries.
 */
fun computeAverages(averages: FloatArray, samples: Array<FloatArray>, bands: Int) {
    for (band in 0 until bands) {
        averages[band] = (samples[1][band]
                + samples[2][band]
                + samples[3][band]) / 3f
    }
}

/**
 * Row 0 holds per-band weights and rows 1 to 3 the values. The result is the weighted mean of the
 * per-band row means. For example, weights [1, 3] with band means 2 and 4 give (2 + 12) / 4 = 3.5.
 * A zero total weight yields NaN.
 */
fun computeWeightedAverage(averages: Array<FloatArray>, bands: Int): Float {
    var accumulator = 0.0
    var weightRgb = 0.0
    for (band in 0 until bands) {
        val weight = averages[0][band]
        val rgbMean =
            (averages[1][band] + averages[2][band] + averages[3][band]) * weight / 3f
        accumulator += rgbMean.toDouble()
        weightRgb += averages[0][band].toDouble()
    }
    return (accumulator / weightRgb).toFloat()
}

// Binary search over the breakpoints; when not found, yields the insertion point.
fun findSegmentIndex(segment: Segment, x: Int): Int {
    val breakpoints = segment.breakpoints
    var low = 0
    var high = segment.values.size - 1
    // The search looks for x + 1. For example, with breakpoints [0, 5, 10], x = 4 finds index 1,
    // while x = 6 ends with low = 2 and returns 2.
    val key = x + 1
    var lo: Int
    while (low <= high) {
        // Infix ushr binds looser than +, so this is (low + high) ushr 1; the unsigned shift keeps
        // the midpoint correct even if the sum overflows.
        lo = low + high ushr 1
        val midVal = breakpoints[lo]
        if (midVal < key) {
            low = lo + 1
        } else if (midVal > key) {
            high = lo - 1
        } else {
            return lo
        }
    }
    lo = -low - 1
    // Inverting -low - 1 gives back low, so the caller always gets a non-negative index.
    return if (lo < 0) lo.inv() else lo
}

/**
 * Comparison is exact and case-sensitive, so "post" does not count.
 */
fun requiresRequestBody(method: String): Boolean {
    return (method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE"
            || method == "MOVE")
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // Infix or binds tighter than <, so this tests (offset or byteCount) < 0. That is negative
    // exactly when either value has its sign bit set, which rejects both with one check.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * Compares byteCount bytes starting at each offset with no bounds checking; callers must keep both
 * ranges inside their arrays. A count of 0 returns true.
 */
fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

fun AssertionError.isAndroidGetsocknameError(): Boolean {
    // Matches only when the error carries a cause and its message contains the getsockname text.
    return cause != null && message?.contains("getsockname failed") == true
}

val File.inputStreamHandle: InputStreamHandle
    get() = FileInputStream(this).inputStreamHandle

/**
 * Each access builds a new handle with its own fresh Timeout, so handles never share a deadline.
 */
val InputStream.inputStreamHandle: InputStreamHandle
    get() = StreamSource(this, Timeout())

/**
 * Returns COROUTINE_SUSPENDED so the caller stays suspended. The continuation and exception go to
 * a ContinuationFailureRunnable that is dispatched on Dispatchers.Default.
 */
suspend fun resumeThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, ContinuationFailureRunnable(continuation, exception))
        COROUTINE_SUSPENDED
    }
}

fun byteToHex(byteValue: Byte): String {
    val hexValue = CharArray(2)
    // Infix shr and and are applied left to right, and masking with 0xf drops the sign extension
    // of negative bytes. For example, byte -1 gives index 15 for both digits.
    hexValue[0] = HexDigits.digits[byteValue.toInt() shr 4 and 0xf]
    hexValue[1] = HexDigits.digits[byteValue.toInt() and 0xf]
    return String(hexValue)
}

val RequestType.urlString: String
    get() {
        var url = url
        val query = query
        // Any non-null query is appended with a separator, so url "a/b" with query "x=1" gives
        // "a/b?x=1", and an empty query gives "a/b?".
        if (query != null) url += "?$query"
        return url
    }

fun permitsRequestBody(method: String): Boolean {
    // Case-sensitive, and every method except GET and HEAD counts as permitting a body.
    return !(method == "GET" || method == "HEAD")
}

fun bufferSource(source: InputStreamHandle): BufferedSource {
    return RealBufferedSource(source)
}

fun bufferSink(sink: Sink): BufferedSink {
    return RealBufferedSink(sink)
}

/**
 * Opens in append mode, so writes go after the existing content; fileSink below truncates instead.
 */
val File.appendingSink: Sink
    get() = OutputStreamSink(FileOutputStream(this, true), Timeout())

val File.fileSink: Sink
    get() = OutputStreamSink(FileOutputStream(this, false), Timeout())

val Socket.socketSink: Sink
    @Throws(IOException::class)
    get() {
        // One SocketTimeout is shared by the stream wrapper and the outer TimeoutSink.
        // getOutputStream throws IOException when the socket is closed or not connected.
        val timeout = SocketTimeout(this)
        val sink = OutputStreamSink(getOutputStream(), timeout)
        return TimeoutSink(timeout, sink)
    }

val Socket.socketSource: InputStreamHandle
    @Throws(IOException::class)
    get() {
        // Same pairing as socketSink: the one SocketTimeout is given to both StreamSource and
        // TimeoutSource.
        val timeout = SocketTimeout(this)
        val source = StreamSource(getInputStream(), timeout)
        return TimeoutSource(timeout, source)
    }

fun drawableToBitmap(drawable: Drawable?, dpi: Float): Bitmap? {
    if (drawable == null) {
        return null
    }
    try {
        if (drawable is BitmapDrawable) {
            // A BitmapDrawable yields its own bitmap rather than a newly drawn one, so callers
            // that change it affect the drawable.
            return drawable.bitmap
        }
        // dpi is treated as a size in dp. For example, 48 on a density-2.0 display gives 96 px,
        // used for any side whose intrinsic size is 0.
        val preferredSize = (dpi * Resources.getSystem().displayMetrics.density).toInt()
        var width = drawable.intrinsicWidth
        var height = drawable.intrinsicHeight
        width = if (width == 0) preferredSize else width
        height = if (height == 0) preferredSize else height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    } catch (ignored: Throwable) {
        logStackTrace(ignored)
    }
    return null
}

fun View.toBitmap(): Bitmap {
    // Uses the view's current laid-out size; createBitmap rejects a zero width or height, so the
    // view must already be measured.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    // Detaches the canvas from the bitmap before it is returned.
    canvas.setBitmap(null)
    return bitmap
}

/**
 * Context is needed only on the first call; a null context then fails the non-null assertion.
 */
fun getPreferences(context: Context?): SharedPreferences {
    if (prefs == null) {
        prefs = context!!.getSharedPreferences("sesame_lib_prefs", Context.MODE_PRIVATE)
    }
    return prefs!!
}

fun putBooleanPref(context: Context?, key: String?, `val`: Boolean) {
    if (prefsEditor == null) {
        prefsEditor = getPreferences(context).edit()
    }
    // commit writes synchronously on the calling thread.
    prefsEditor!!.putBoolean(key, `val`).commit()
}

fun getBooleanPref(context: Context?, key: String?, def: Boolean): Boolean {
    return getPreferences(context).getBoolean(key, def)
}

fun logError(tag: String?, message: String?, vararg args: Any?) {
    var msg = message
    // With no args the message is logged unformatted; with args, a null message becomes "null" and
    // a format failure logs a notice before logging the raw message.
    if (args.size > 0) {
        if (msg == null) {
            msg = "null"
        } else if (args.size != 0) {
            try {
                msg = String.format(Locale.US, msg, *args)
            } catch (e: Throwable) {
                Log.e("SSME_LIB", "failed to format string=" + msg + "; vars=" + Arrays.toString(args))
            }
        }
    }
    Log.e("SSME_LIB", msg)
}

fun logStackTrace(e: Throwable) {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    e.printStackTrace(pw)
    val stackTrace = sw.toString()
    pw.close()
    // Trailing empty lines are dropped. Each remaining line is its own log entry, and since no
    // args are passed, a % in a stack line is never treated as a format specifier.
    val lines = stackTrace.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    for (i in lines.indices) {
        logError(null, lines[i].replace("\t", "    "))
    }
}

fun blurBitmap(photo: Bitmap, intensityInPercent: Float): Bitmap {
    var percent = intensityInPercent
    var result = photo
    // Zero or negative intensity returns the input bitmap itself.
    if (percent > 0) {
        val context = App.app.applicationContext
        val options = BlurOptions(context)
        options.radius = 2
        percent /= 100f
        options.scheme = 1002
        // Percent maps to 0 to 25 after rounding. For example, 40% gives round(10.0) = 10, and 1%
        // gives 0, which the clamp below raises to 1.
        options.scale = CommonUtils.round(percent * 25).toFloat()
        // The scheme is fixed to 1002 just above, so BlurScheme1002 is the branch taken.
        val blurScheme: BlurScheme = when (options.scheme) {
            1001 -> BlurScheme1001(options)
            1002 -> BlurScheme1002(options)
            1003 -> BlurScheme1003(options)
            1004 -> BlurScheme1004(options)
            else -> throw IllegalArgumentException("Unsupported blur scheme!")
        }
        CommonUtils.checkNotNull(photo, "bitmap == null")
        CommonUtils.checkArgument(!photo.isRecycled, "You must input an unrecycled bitmap !")
        if (blurScheme.radius <= 0) {
            blurScheme.radius = 1
        }
        if (blurScheme.scale < 1.0f) {
            blurScheme.scale = 1f
        }
        // The image is scaled by the scale factor, blurred, and then scaled by its reciprocal.
        val input = BitmapUtil.scale(photo, blurScheme.scale)
        val output = blurScheme.blur(input, true)
        result = BitmapUtil.scale(output, 1f / blurScheme.scale)
    }
    return result
}

/**
 * Returns -1 when there is no store, when type is not 1, or when the custom dock setting is off.
 * Otherwise it returns baseSize times the dock scale, truncated; for example, 0.8 × 100 gives 80.
 */
fun getDockIconSize(type: Int, baseSize: Int): Int {
    val prefs = App.store
    if (prefs == null) {
        return -1
    }
    if (type != 1) {
        return -1
    }
    if (!prefs.isCustomDockIconTextColorEnabled) {
        return -1
    }
    return (prefs.customDockIconScale * baseSize).toInt()
}

/**
 * Starts from the profile's icon size. A hotseat item first switches to the dock size and then
 * applies the dock scale, a desktop item applies the workspace scale, and a drawer folder applies
 * the drawer scale. For example, dock size 100 with scale 0.8 gives 80.
 */
fun getIconSize(view: View): Int {
    val deviceProfile: DeviceProfile = LauncherAppState.getInstance().launcher.deviceProfile
    var iconSize = deviceProfile.iconSizePx
    val bubbleTextView: BubbleTextView?
    val folderIcon: FolderIcon?
    if (view is BubbleTextView) {
        bubbleTextView = view
        folderIcon = null
    } else {
        if (view !is FolderIcon) {
            return iconSize
        }
        bubbleTextView = null
        folderIcon = view
    }
    // Views that are neither a BubbleTextView nor a FolderIcon, and untagged BubbleTextViews, get
    // the unscaled profile size.
    if (bubbleTextView != null && bubbleTextView.tag == null) {
        return iconSize
    }
    val itemInfo: ItemInfo = if (bubbleTextView != null) {
        bubbleTextView.tag as ShortcutInfo
    } else {
        folderIcon!!.folderInfo
    }
    val isDrawerFolder = itemInfo is DrawerFolderInfo
    if (isDrawerFolder) {
        iconSize = deviceProfile.iconSizePx
    } else if (itemInfo.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
        iconSize = deviceProfile.dockIconSize
    }
    val prefs = App.store
    val container = itemInfo.container
    if (container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
        iconSize = (prefs!!.customDockIconScale * iconSize).toInt()
    } else if (container == LauncherSettings.Favorites.CONTAINER_DESKTOP) {
        iconSize = (prefs!!.customWorkspaceIconScale * iconSize).toInt()
    } else if (isDrawerFolder) {
        iconSize = (prefs!!.customIconScale * iconSize).toInt()
    }
    (bubbleTextView ?: folderIcon!!).updateIconLayout(true)
    return iconSize
}

/**
 * Only applies size, color, text and line settings when the custom drawer setting is on. The
 * current compound drawable is then reapplied either way.
 */
fun applyDrawerIconStyle(view: BubbleTextView) {
    val prefs = App.store
    if (prefs!!.isCustomIconTextColorEnabled) {
        val launcher: Launcher? = LauncherAppState.getInstance().launcher
        val iconSize = if (launcher != null) {
            val drawerIconSize: Float = launcher.deviceProfile.drawerIconSize.toFloat()
            (App.store!!.customIconScale * drawerIconSize).toInt()
        } else {
            -1
        }
        // -1 marks that no launcher is available. Icons hosted inside a FolderIcon keep the size
        // the folder layout gives them.
        if (iconSize != -1 && view.parent !is FolderIcon) {
            view.setIconSize(iconSize)
        }
        val textColor = prefs.getCustomIconTextColor()
        // Pure white is read as "no custom color" and replaced by the theme's primary text color.
        view.setTextColor(
            if (textColor == Color.WHITE) Themes.getAttrColor(
                view.context, android.R.attr.textColorPrimary
            ) else textColor
        )
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (prefs.customIconTextScale * view.textScale).toInt().toFloat()
        )
        var fitsTwoLines = true
        view.setLabelVisible(
            if (prefs.isCustomIconTextColorEnabled) prefs.prefs.getBoolean(
                "pref_enable_app_drawer_label_label", true
            ) else true, true
        )
        if (prefs.isCustomIconTextColorEnabled && prefs.prefs.getBoolean("pref_enable_icon_multiple_lines", false)) {
            val appState = LauncherAppState.getInstance()
            val extraPadding: Int
            if (appState != null && appState.launcher != null) {
                val deviceProfile: DeviceProfile = LauncherAppState.getInstance().launcher.deviceProfile
                val cellHeight = deviceProfile.cellHeight
                val twoLinesHeight = ActivityInfoUtils.spToPx(deviceProfile.labelTextSize * 2.0f, view.resources.displayMetrics)
                // Padding counts twice because it sits both above the text and between icon and
                // text.
                val paddingHeight = deviceProfile.iconDrawablePadding * 2
                extraPadding = ActivityInfoUtils.spToPx(deviceProfile.labelTextSize, view.resources.displayMetrics)
                // Two label lines only fit when icon, text and padding stay within the cell.
                if (view.iconSizePx + twoLinesHeight + paddingHeight > cellHeight) {
                    fitsTwoLines = false
                }
            } else {
                // Without a launcher no extra padding is added, and fitsTwoLines stays true.
                extraPadding = 0
            }
            if (fitsTwoLines) {
                view.setSingleLine(false)
                view.setLines(2)
                if (view.parent is FolderIcon) {
                    val parent: FrameLayout = view.parent as FolderIcon
                    // The first-seen top padding is remembered per folder, so repeated calls add
                    // extraPadding to that base instead of stacking it.
                    parent.setPadding(
                        parent.paddingLeft, folderBasePaddingTop.getOrPut(parent) { parent.paddingTop } + extraPadding,
                        parent.paddingRight, parent.paddingBottom
                    )
                }
            }
        }
    }
    val d = view.compoundDrawable
    if (d != null) {
        if (view.isIconAttached) {
            view.applyDrawable(d)
        }
        // Reassigning the drawable after applyDrawable makes a new icon size take effect on the
        // current drawable.
        view.compoundDrawable = d
    }
}

/**
 * Re-derives icon size, text size, line count and label color from the current preferences for a
 * FolderIcon or for a BubbleTextView tagged with an ItemInfo. Other views, or a missing launcher
 * or profile, are left untouched.
 */
fun View.updateIconLayout(isLabelVisible: Boolean) {
    val prefs = App.store
    val launcher: Launcher? = LauncherAppState.getInstance().launcher
    if (launcher != null && launcher.deviceProfile != null) {
        val inv: DeviceProfile = launcher.deviceProfile
        val itemView: BubbleTextView
        val itemInfo: ItemInfo
        if (this is FolderIcon) {
            itemView = this.bubbleTextView
            val folderInfo = this.folderInfo
            itemInfo = folderInfo
            this.applyPreviewColor(itemView.isTextVisible())
            // Masked folders show a masked label and rebuild their preview; the top-margin
            // adjustment below is skipped for them.
            if (folderInfo.isMask) {
                itemView.setMaskLabelVisible(true, true)
                this.updatePreview()
            }
            val container = itemInfo.container
            val layoutParams = itemView.layoutParams as FrameLayout.LayoutParams
            if (!folderInfo.isMask) {
                val scale = if (container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                    if (prefs!!.isCustomDockIconTextColorEnabled) {
                        prefs.customDockIconScale
                    } else {
                        1.0f
                    }
                } else {
                    if (prefs!!.isCustomWorkspaceIconTextColorEnabled) {
                        prefs.customWorkspaceIconScale
                    } else {
                        1.0f
                    }
                }
                if (itemInfo !is DrawerFolderInfo) {
                    // The label margin grows with the icon scale, for example folderTopMargin 10
                    // plus iconTextSize 40 at scale 0.5 gives 30. Drawer folders keep their
                    // margin.
                    layoutParams.topMargin = (inv.folderTopMargin + inv.iconTextSize * scale).toInt()
                }
                itemView.layoutParams = layoutParams
            }
        } else {
            if (this !is BubbleTextView || tag !is ItemInfo) {
                return
            }
            itemView = this
            itemInfo = this.tag as ItemInfo
        }

        val isFolderStyle: Boolean = itemView.isFolderStyle
        val isContainingDock = itemInfo.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT
        val isContainingWorkspace = itemInfo.container == LauncherSettings.Favorites.CONTAINER_DESKTOP

        // Priority is folder style, then dock, then workspace; items in any other container only
        // get their drawable and label refreshed below.
        if (isFolderStyle) {
            val dynamicSize = (inv.folderIconScale * prefs!!.customFolderIconScale).toInt()
            val dynamicSizeText = (inv.folderTextScale * prefs.customFolderIconTextScale).toInt()
            val supportsTextMultilines =
                prefs.isCustomFolderTweaksEnabled && prefs.prefs.getBoolean("pref_enable_icon_multiple_lines_folder", false)
            itemView.setSingleLine(!supportsTextMultilines)
            itemView.setMaxLines(if (supportsTextMultilines) 2 else 1)
            itemView.setIconSize(dynamicSize)
            itemView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dynamicSizeText.toFloat()
            )
            if (isLabelVisible) {
                val dynamicColor = prefs.getCustomFolderIconTextColor()
                itemView.setTextColor(
                    if (dynamicColor == Color.WHITE) Themes.getAttrColor(
                        itemView.context, android.R.attr.textColorPrimary
                    ) else dynamicColor
                )
            }
        } else if (isContainingDock) {
            val dynamicSize = (inv.dockIconSize * prefs!!.customDockIconScale).toInt()
            val dynamicSizeText = (inv.dockTextSize * prefs.customDockIconTextScale).toInt()
            itemView.setIconSize(dynamicSize)
            itemView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dynamicSizeText.toFloat()
            )
            if (isLabelVisible) {
                // The stored dock color is read only when the toggle is on; otherwise white stands
                // in and maps to the theme attribute.
                val dynamicColor =
                    if (prefs.isDockIconTextColorToggled) prefs.prefs.getInt(
                        "pref_custom_dock_icon_text_color", Color.WHITE
                    ) else Color.WHITE
                itemView.setTextColor(
                    if (dynamicColor == Color.WHITE) Themes.getAttrColor(
                        itemView.context, R.attr.workspaceTextColor
                    ) else dynamicColor
                )
            }
        } else if (isContainingWorkspace) {
            val dynamicSize = (inv.iconSizePx * prefs!!.customWorkspaceIconScale).toInt()
            // The stored percent is clamped to the store's size range and then applied to
            // textScale. For example, 120 within range and textScale 30 give 36 px, and a disabled
            // setting keeps 1×.
            val percentToSize =
                ((if (prefs.isCustomWorkspaceIconTextColorEnabled) ActivityInfoUtils.clampInt(
                    prefs.prefs.getInt("pref_custom_workspace_icon_text_scale", 100),
                    prefs.iconographySizeMin,
                    prefs.iconographySizeMax
                ) / 100f else 1f) * itemView.textScale).toInt()
            itemView.setIconSize(dynamicSize)

            val supportsTextMultilines = prefs.isCustomWorkspaceIconTextColorEnabled &&
                    prefs.prefs.getBoolean("pref_enable_icon_multiple_lines_workspace", false)
            itemView.setSingleLine(!supportsTextMultilines)
            itemView.setMaxLines(if (supportsTextMultilines) 2 else 1)

            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, percentToSize.toFloat())
            if (isLabelVisible) {
                val dynamicColor = prefs.getCustomWorkspaceIconTextColor()
                itemView.setTextColor(if (dynamicColor == Color.WHITE) Themes.getAttrColor(itemView.context, R.attr.workspaceTextColor) else dynamicColor)
            }
        }
        val d = itemView.compoundDrawable
        if (d != null) {
            if (itemView.isIconAttached) {
                itemView.applyDrawable(d)
            }
            itemView.compoundDrawable = d
        }
        // Label visibility is reapplied last, after size, lines and color are set.
        itemView.setLabelVisible(itemView.isTextVisible(), true)
    }
}

val Context.iconCacheDir: File
    get() {
        val dir = File(this.filesDir, "sesame_lib/icon_cache")
        // mkdirs does nothing when the directory already exists, so every access returns a usable
        // path when creation succeeds.
        dir.mkdirs()
        return dir
    }

fun sanitizeIconPackPkg(bundle: Bundle) {
    val iconPack = bundle.getString("iconPackPkg", null)
    // "system", an empty string and a missing key all end up stored as null, so later readers see
    // a single form.
    if (TextUtils.equals(iconPack, "system") || TextUtils.isEmpty(iconPack)) {
        bundle.putString("iconPackPkg", null)
    }
}

fun filterIconsByQuery(
    text: String,
    themedIconsList: List<String?>?,
    systemIconsList: List<String?>,
    adapter: ChooseIconActivity.IconAdapter
) {
    val filteredList = ArrayList<String?>()
    val filteredThemedList = ArrayList<String?>()
    // A null themed list is reported to the adapter separately from an empty one, though both mean
    // that only system icons are shown.
    val isThemedListMissing = themedIconsList == null
    val systemOnly = isThemedListMissing || themedIconsList!!.isEmpty()
    if (text.isEmpty()) {
        filteredList.clear()
        // A null entry (the header slot) leads each list that is not empty.
        filteredList.add(null)
        filteredList.addAll(systemIconsList)
        filteredThemedList.clear()
        if (!systemOnly) {
            filteredThemedList.add(null)
            filteredThemedList.addAll(themedIconsList!!)
        }
    } else {
        // Spaces become underscores before matching, so "arrow up" searches for "arrow_up".
        val searchQuery = text.replace(" ", "_")
        filteredList.clear()
        filteredThemedList.clear()
        if (systemOnly) {
            addMatchingStrings(systemIconsList, filteredList, searchQuery)
        } else {
            filteredList.clear()
            filteredThemedList.clear()
            addMatchingStrings(systemIconsList, filteredList, searchQuery)
            addMatchingStrings(themedIconsList!!, filteredThemedList, searchQuery)
        }
        // The header slot is added only when something matched, so a query with no hits yields
        // truly empty lists.
        if (filteredList.isNotEmpty()) filteredList.add(0, null)
        if (filteredThemedList.isNotEmpty()) filteredThemedList.add(0, null)
    }
    adapter.updateResults(filteredList, filteredThemedList, isThemedListMissing, text)
}

/**
 * Keeps the original order, skips null entries, and matches case-sensitively.
 */
fun addMatchingStrings(originalList: List<String?>, filteredList: MutableList<String?>, substring: String) {
    for (string in originalList) {
        if (string == null) {
            continue
        }
        if (string.contains(substring)) {
            filteredList.add(string)
        }
    }
}

fun deleteIconCacheFiles(context: Context, exemptList: List<String>, whitelistPackage: String?): Int {
    var deleteCount = 0
    try {
        val dir = context.iconCacheDir
        // An unreadable or missing directory makes listFiles return null; the assertion then
        // throws, and the method returns 0.
        val files = LinkedList(listOf(*(if (TextUtils.isEmpty(whitelistPackage)) dir.listFiles() else dir.listFiles(FileNameFilter(whitelistPackage!!)))!!))
        val it = files.iterator()
        while (it.hasNext()) {
            val file = it.next()
            val systemSubFolder = file.isDirectory || file.isHidden
            val exempted: Boolean = exemptList.contains(file.name)
            // Directories, hidden files and names on the exempt list are removed from the
            // candidate list and survive.
            if (systemSubFolder || exempted) {
                it.remove()
            }
        }
        // Counts only files whose delete succeeded. The total is assigned once counting ends, so a
        // throw part-way still reports 0.
        deleteCount = files.count { it.delete() }
    } catch (t: Throwable) {
        logStackTrace(t)
    }
    return deleteCount
}
