/*
 * Keeps the icon-pack state for the whole app. reloadIconPacks finds the installed packs and
 * re-reads the chosen pack from the preference. refreshIcons, gated by the totalRef counter, then
 * parses that pack's appfilter into the component, drawable-id and clock maps. The lookup methods
 * read those maps and fall back to the apps' own icons. The static loadIcons and setPackageState
 * write the preference before refreshing, because the refresh reads the pack from the preference
 * and not from its arguments. setIcon stores a custom icon on a shortcut or in the icon cache and
 * then reloads the model.
 */
package com.android.launcher3

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.views.EditBottomSheet
import java.util.Calendar

/**
 * The app's icon-pack handler: the installed icon packs, the one the settings pick (pref_icon_pack)
 * with the components its appfilter maps to its drawables, and the custom icons set on items.
 */
class IconsHandler(@JvmField val context: Context) {
    @JvmField
    val packageManager: PackageManager = context.packageManager

    /** The package of the icon pack in use; empty for the apps' own icons. */
    var selectedPackage: String = App.sharedPrefs.getString("pref_icon_pack", "")!!
    val isEnabled: Boolean get() = selectedPackage.isNotEmpty()

    /** The installed icon packs by package. */
    val iconPacks = LinkedHashMap<String, IconPackInfo>()

    /** The drawables of the pack [getIconPackIcons] read last. */
    @JvmField
    val iconNames = ArrayList<String>()

    /** Component (its toString()) to the drawable the pack in use gives it. */
    @JvmField
    val componentIconNames = HashMap<String, String>()

    /** Drawables the pack in use holds, by name, with their resource ids. */
    @JvmField
    val knownIconNames = HashMap<String, Int>()

    /** Component to the pack's live clock drawable; [customClocks] holds its hands. */
    @JvmField
    val clockNames = HashMap<String, String>()

    @JvmField
    val customClocks = HashMap<String, ClockCache.Metadata>()

    /**
     * Per-package cache for packIcons; the key can be null, so a null lookup caches its empty list
     * too. reloadIconPacks clears it.
     */
    private val drawableLists = HashMap<String?, List<String>>()

    /** Counts the loads, so a refresh can ask for the current one. */
    @Volatile
    var totalRef = 0

    class IconPackInfo(val label: CharSequence, val icon: Drawable?, val packageName: String)

    /** The pack drawable a component is given, if any (see [getCacheEntry]). */
    class IconEntry(@JvmField val component: ComponentName?, @JvmField val iconName: String?)

    /**
     * Checks the actions in order; a package that answers several actions keeps the entry from the
     * first, so each pack appears once, in discovery order.
     */
    fun reloadIconPacks() {
        val found = LinkedHashMap<String, IconPackInfo>()
        for (action in intentActions) {
            for (info in packageManager.queryIntentActivities(Intent(action), PackageManager.GET_META_DATA)) {
                val pkg = info.activityInfo.packageName
                if (pkg in found) continue
                val appInfo = info.activityInfo.applicationInfo
                found[pkg] = IconPackInfo(appInfo.loadLabel(packageManager), appInfo.loadIcon(packageManager), pkg)
            }
        }
        /**
         * The new map is built outside the lock and swapped in whole, so code holding the
         * iconPacks lock never sees it half filled.
         */
        synchronized(iconPacks) {
            iconPacks.clear()
            iconPacks.putAll(found)
        }
        /**
         * Pack contents may differ after installs or updates, so every cached drawable list is
         * dropped.
         */
        synchronized(drawableLists) { drawableLists.clear() }
        selectedPackage = App.sharedPrefs.getString("pref_icon_pack", "")!!
        /**
         * A saved pack that is no longer installed falls back to "" (the apps' own icons) in
         * memory only; the preference keeps its value.
         */
        if (selectedPackage.isNotEmpty() && selectedPackage !in found) selectedPackage = ""
    }

    /** Loads the icon packs and the pack in use again when [ref] is the current load, or always when [force]. */
    fun refreshIcons(ref: Int, force: Boolean) {
        // Example: loadIcons passes the current totalRef, say 3, so the load runs and totalRef
        // becomes 4; a later call still holding 3 and no force is skipped.
        if (!force && ref != totalRef) return
        reloadIconPacks()
        loadSelectedPack()
        totalRef++
    }

    /** The icon shape or the pack changed: every icon is loaded again. */
    fun reloadIcons() {
        loadIcons(context, null, Runnable { LauncherAppState.getInstance(context).modelLoader.forceReload(-1) }, true)
    }

    private fun loadSelectedPack() {
        // All four maps are cleared first, so a disabled pack or one that fails to open leaves no
        // mapping from the previous pack.
        componentIconNames.clear()
        knownIconNames.clear()
        clockNames.clear()
        customClocks.clear()
        if (!isEnabled) return
        val res = getResources(selectedPackage) ?: return
        // The day is read once per load, so calendar icons stay on that day until the next
        // refresh; with prefix "cal_" on the 7th the drawable is "cal_7", with no zero padding.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        val parser = openXml(res, selectedPackage, "appfilter") ?: return
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                // Read for every start tag, so item and calendar entries without a component are
                // dropped below.
                val component = parser.getAttributeValue(null, "component")
                when (parser.name) {
                    "item" -> {
                        val drawable = parser.getAttributeValue(null, "drawable")
                        if (component != null && drawable != null) componentIconNames[component] = drawable
                    }
                    // Calendar icons are one drawable per day: prefix + day of the month.
                    "calendar" -> {
                        val prefix = parser.getAttributeValue(null, "prefix")
                        if (component != null && prefix != null) componentIconNames[component] = prefix + day
                    }
                    "dynamic-clock" -> {
                        // A dynamic-clock tag without a drawable is skipped; missing or
                        // non-numeric values fall back to -1 for layers and 0 for times.
                        val drawable = parser.getAttributeValue(null, "drawable") ?: continue
                        val metadata = ClockCache.Metadata()
                        metadata.hourLayerIndex = intAttr(parser, "hourLayerIndex", -1)
                        metadata.minuteLayerIndex = intAttr(parser, "minuteLayerIndex", -1)
                        metadata.secondLayerIndex = intAttr(parser, "secondLayerIndex", -1)
                        metadata.defaultHour = intAttr(parser, "defaultHour", 0)
                        metadata.defaultMinute = intAttr(parser, "defaultMinute", 0)
                        metadata.defaultSecond = intAttr(parser, "defaultSecond", 0)
                        customClocks[drawable] = metadata
                    }
                }
            }
        } catch (e: Exception) {
            // Entries read before the error are kept and still resolved by the loop below.
            Log.e(TAG, "Unable to read the appfilter of $selectedPackage", e)
        }
        // Each mapped drawable is resolved to an id once. A name the pack lacks gets no id, so
        // loadDrawable looks it up again and finds nothing. A component is linked to a clock only
        // when its drawable also appeared in a dynamic-clock tag.
        for ((component, drawable) in componentIconNames) {
            val id = res.getIdentifier(drawable, "drawable", selectedPackage)
            if (id != 0) knownIconNames[drawable] = id
            if (drawable in customClocks) clockNames[component] = drawable
        }
    }

    /**
     * Example: hourLayerIndex="2" gives 2; an absent value or one like "x" gives def.
     */
    private fun intAttr(parser: XmlPullParser, name: String, def: Int) =
        parser.getAttributeValue(null, name)?.toIntOrNull() ?: def

    /**
     * Null for a null or empty package and for one not installed, so "no pack" and "removed pack"
     * are handled alike.
     */
    private fun getResources(pkg: String?): Resources? = try {
        if (pkg.isNullOrEmpty()) null else packageManager.getResourcesForApplication(pkg)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The pack's res/xml/[name], else its assets/[name].xml. */
    private fun openXml(res: Resources, pkg: String, name: String): XmlPullParser? {
        // getIdentifier gives 0 when the pack has no such XML resource; then the assets file is
        // tried, and any failure there yields null.
        val id = res.getIdentifier(name, "xml", pkg)
        if (id != 0) return res.getXml(id)
        return try {
            // The encoding is null, so the parser detects it from the stream.
            XmlPullParserFactory.newInstance().newPullParser().apply { setInput(res.assets.open("$name.xml"), null) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * True when the pack in use does not map the clock component, and always true with no pack,
     * because the map is then empty.
     */
    fun isClockEnabled(): Boolean = !componentIconNames.containsKey(DrawableCache.CLOCK_COMPONENT.toString())

    /** True when the apps' own icons are used: no icon pack is applied. */
    fun isThemeEnabled(): Boolean = !isEnabled

    /** A drawable of the pack [pkg], or of the pack in use when [pkg] is null. */
    fun loadDrawable(pkg: String?, name: String?): Drawable? {
        val pack = pkg ?: selectedPackage
        if (name.isNullOrEmpty()) return null
        val res = getResources(pack) ?: return null
        // For the pack in use, the id cached by loadSelectedPack is tried first; another pack, or
        // a name not in the appfilter, needs a getIdentifier lookup.
        val id = if (pack == selectedPackage) knownIconNames[name] ?: res.getIdentifier(name, "drawable", pack)
        else res.getIdentifier(name, "drawable", pack)
        // An id of 0 means the pack has no such drawable; an id that fails to resolve is caught
        // and gives null too.
        return if (id == 0) null else try {
            res.getDrawable(id, null)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    /**
     * Both getDrawable and getIcon delegate unchanged to loadDrawable.
     */
    fun getDrawable(pkg: String?, name: String?): Drawable? = loadDrawable(pkg, name)

    fun getIcon(pkg: String?, name: String?): Drawable? = loadDrawable(pkg, name)

    /**
     * Reads through the same cache as getIconPackIcons but leaves iconNames unchanged.
     */
    fun getDrawableNames(pkg: String?): Iterable<String> = packIcons(pkg)

    /** The pack's icon for [component], else the app's own icon. */
    fun getDrawableForComponent(component: ComponentName?): Drawable {
        // A null component gets the system default activity icon.
        if (component == null) return packageManager.defaultActivityIcon
        // Matches only when the appfilter's component attribute is exactly
        // ComponentName.toString(); otherwise the app's own icon is looked up below.
        loadDrawable(null, componentIconNames[component.toString()])?.let { return it }
        return try {
            packageManager.getActivityIcon(component)
        } catch (e: PackageManager.NameNotFoundException) {
            packageManager.defaultActivityIcon
        }
    }

    /**
     * iconName is null for a null component and for one the pack in use does not map.
     */
    fun getCacheEntry(component: ComponentName?) = IconEntry(component, component?.let { componentIconNames[it.toString()] })

    /** The icon an entry has without a custom icon: the pack's, else the app's. */
    fun getIcon(entry: IconEntry): Drawable = getDrawableForComponent(entry.component)

    /** The drawables of an installed pack: its drawable.xml, else the drawables its appfilter names. */
    fun getIconPackIcons(pkg: String?): List<String> {
        val names = packIcons(pkg)
        // iconNames is replaced under its own lock; callers get the cached list, not iconNames.
        synchronized(iconNames) {
            iconNames.clear()
            iconNames.addAll(names)
        }
        return names
    }

    /**
     * Cached per package until reloadIconPacks clears the cache; a miss parses the pack's XML on
     * the calling thread.
     */
    private fun packIcons(pkg: String?): List<String> =
        synchronized(drawableLists) { drawableLists[pkg] } ?: readIconPackIcons(pkg).also {
            synchronized(drawableLists) { drawableLists[pkg] = it }
        }

    private fun readIconPackIcons(pkg: String?): List<String> {
        val res = getResources(pkg) ?: return emptyList()
        // A LinkedHashSet drops repeated names and keeps file order.
        val names = LinkedHashSet<String>()
        // drawable.xml comes first; appfilter is read only when drawable.xml is absent or gave no
        // item names.
        for (file in arrayOf("drawable", "appfilter")) {
            // pkg is not null here, since getResources returns null for a null package.
            val parser = openXml(res, pkg!!, file) ?: continue
            try {
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType == XmlPullParser.START_TAG && parser.name == "item") {
                        parser.getAttributeValue(null, "drawable")?.let { names.add(it) }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Unable to read $file of $pkg", e)
            }
            if (names.isNotEmpty()) break
        }
        // Drops names the pack has no drawable for, such as an appfilter entry pointing at a
        // missing resource.
        return names.filter { res.getIdentifier(it, "drawable", pkg) != 0 }
    }

    /**
     * The icon chooser of the edit sheet: reset, the apps' icons, each icon pack, a gallery image.
     * Null when no icon pack is installed.
     */
    fun showIconPopup(sheet: EditBottomSheet, anchor: View, item: ItemInfo, component: ComponentName, shortcut: Boolean): ListPopupWindow? {
        // Scans again so the rows match what is installed now; this also resets drawableLists and
        // selectedPackage from the preference.
        reloadIconPacks()
        if (iconPacks.isEmpty()) return null
        // The three lists stay parallel; with two packs installed the rows are reset, apps, pack
        // A, pack B and gallery, five in all.
        val packages = ArrayList<String?>()
        val labels = ArrayList<CharSequence>()
        val icons = ArrayList<Drawable?>()
        // The reset row uses "" and shows the icon the component gets now, from the pack or from
        // the app.
        packages.add("")
        labels.add(context.getString(R.string.icon_popup_reset))
        icons.add(getDrawableForComponent(component))
        // The apps row uses null, so it stays distinct from the reset row's empty string.
        packages.add(null)
        labels.add(context.getString(R.string.icon_popup_apps))
        icons.add(packageManager.defaultActivityIcon)
        for (info in iconPacks.values) {
            packages.add(info.packageName)
            labels.add(info.label)
            icons.add(info.icon)
        }
        packages.add(GALLERY)
        labels.add(context.getString(R.string.icon_popup_gallery))
        icons.add(null)
        val popup = ListPopupWindow(sheet.context)
        popup.anchorView = anchor
        // ArrayAdapter puts the labels into the title TextView; getView adds the icon for the same
        // position.
        popup.setAdapter(object : ArrayAdapter<CharSequence>(sheet.context, R.layout.icon_popup_item, R.id.title, labels) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                view.findViewById<ImageView>(R.id.icon).setImageDrawable(icons[position])
                return view
            }
        })
        // The host runs each chosen change at once, on the thread that delivers the click.
        val host = IconEditHost { it.run() }
        // Packages and labels are passed together, so the listener can map a clicked position back
        // to its package.
        popup.setOnItemClickListener(IconPickerClickListener(this, popup, sheet, host, item, shortcut, component, Pair(packages, labels)))
        return popup
    }

    /**
     * Gives [item] a custom icon: the drawable [iconName] of the pack [iconPackage] ("Default" and a
     * package for another app's icon, "" and "" for an image), or its own icon again when [drawable]
     * is null. Shortcuts keep it on the item; apps in the icon cache.
     */
    fun setIcon(drawable: Drawable?, item: ItemInfo, isShortcut: Boolean, iconPackage: String?, iconName: String?) {
        val app = LauncherAppState.getInstance(context)
        // Only a ShortcutInfo takes the shortcut path; the shortcut flag on any other item falls
        // through to the icon cache.
        if (isShortcut && item is ShortcutInfo) {
            // A null drawable clears the stored name and package and the bitmap, so the shortcut
            // shows its own icon again.
            if (drawable == null) {
                item.setCustomIcon(null, null)
                item.setIcon(context, null)
            } else {
                item.setCustomIcon(iconName, iconPackage)
                // The LauncherIcons instance is obtained and recycled around one toBitmap call.
                val icons = LauncherIcons.obtain(context)
                item.setIcon(context, icons.toBitmap(drawable))
                icons.recycle()
            }
        } else {
            // Without a drawable, the name and package are passed as null, so no custom icon is
            // kept in the cache entry.
            app.iconCache.update(1, 1, drawable, item, null, if (drawable == null) null else iconName,
                if (drawable == null) null else iconPackage)
        }
        // Both paths end in a forced model reload, so the model is loaded again with the new icon.
        app.modelLoader.forceReload(-1)
    }

    /** A load begins; [resetLoadState] binds the icons again when it ends. */
    fun beginLoading() {
    }

    /** Applies the pack [pkg] ("" or null: the apps' own icons); [reload] loads its icons at once. */
    fun setPackageState(pkg: String?, reload: Boolean) {
        // Written before the refresh, because reloadIconPacks reads the pack from the preference;
        // force makes the load run whatever totalRef is.
        App.sharedPrefs.edit().putString("pref_icon_pack", pkg ?: "").commit()
        if (reload) refreshIcons(totalRef, true)
    }

    /** Loads the icons of a component's package again. */
    fun addComponent(cn: ComponentName) {
        // Handled by the model as a package add for the current user, so the whole package is
        // processed, not only cn.
        LauncherAppState.getInstance(context).model.onPackageAdded(cn.packageName, android.os.Process.myUserHandle())
    }

    companion object {
        private const val TAG = "IconsHandler"

        /** The popup row of a gallery image (see [showIconPopup]). */
        const val GALLERY = "gallery"

        /**
         * Intent actions that icon-pack activities answer; any package with an activity answering
         * one of them is listed.
         */
        @JvmField
        val intentActions = arrayOf(
            "org.adw.launcher.THEMES", "com.novalauncher.THEME", "com.gau.go.launcherex.theme",
            "com.teslacoilsw.launcher.THEME", "com.fede.launcher.THEME_ICONPACK", "com.anddoes.launcher.THEME"
        )

        /** Applies the pack [packageName] (null: the one in the settings) and loads it, then runs [onLoaded]. */
        @JvmStatic
        fun loadIcons(context: Context, packageName: String?, onLoaded: Runnable?, force: Boolean) {
            val handler = LauncherAppState.getInstance(context).iconsHandler
            // A null package keeps the saved choice, so the pack already in the settings is loaded
            // again.
            if (packageName != null) App.sharedPrefs.edit().putString("pref_icon_pack", packageName).commit()
            // With the current totalRef the refresh runs even without force, unless another thread
            // moves the counter first.
            handler.refreshIcons(handler.totalRef, force)
            // Runs on the calling thread after the refresh, even when the refresh was skipped.
            onLoaded?.run()
        }

        /** Icons keep no shape of their own here: IconShape.init gives the new one. */
        @JvmStatic
        fun setIconShape(shape: IconShape?) {
        }

        /** Ends a load begun with [beginLoading]: the icons are bound again. */
        @JvmStatic
        fun resetLoadState(launcher: Launcher?) {
            // Does nothing when no LauncherAppState has been created yet.
            val app = LauncherAppState.getInstanceNoCreate() ?: return
            app.modelLoader.forceReload(-1)
        }

        @JvmStatic
        fun getBitmap(iconInfo: ItemInfoWithIcon): Bitmap? = iconInfo.iconBitmap
    }
}
