/*
 * Shows a bottom sheet for editing one launcher item, either a folder through populateFolder or an
 * app or shortcut through populateAndShow. Both fill the same icon, title, package-name, reset and
 * hide views and attach listeners that write edits to the item, the icon cache or the model
 * writer. Edits that need a model refresh set hasPendingChanges. animateClose dismisses any open
 * icon popup and, if that flag is set, forces the launcher model to reload. A Job owned by the
 * view scopes its coroutines and is cancelled when the view detaches.
 */
package projekt.launcher.views

import android.content.ComponentName
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import com.android.launcher3.FolderInfo
import com.android.launcher3.FolderPreviewUtils
import com.android.launcher3.IconCache
import com.android.launcher3.IconPreviewItem
import com.android.launcher3.IconsHandler
import com.android.launcher3.ItemInfo
import com.android.launcher3.Launcher
import com.android.launcher3.LauncherAppState
import com.android.launcher3.ShortcutInfo
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.compat.LauncherAppsCompat
import com.android.launcher3.folder.FolderIcon
import com.android.launcher3.widget.WidgetsBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.utils.CustomAppFilter
import java.util.LinkedHashSet
import kotlin.coroutines.CoroutineContext

class EditBottomSheet(context: Context, attrs: AttributeSet) :
    WidgetsBottomSheet(context, attrs, 0), CoroutineScope {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val iconsHandler: IconsHandler
    private val iconCache: IconCache
    private var popupWindow: ListPopupWindow? = null
    /**
     * Set by the reset and app title listeners and read once by animateClose, which triggers a
     * single model reload and then clears it.
     */
    private var hasPendingChanges = false

    init {
        iconsHandler = LauncherAppState.getInstance(context).iconsHandler
        iconCache = LauncherAppState.getInstance(context).iconCache
    }

    private val job = Job()

    /**
     * Main dispatcher combined with this view's job
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * Built from coroutineContext when the view is constructed, so it shares job and its
     * coroutines stop when onDetachedFromWindow cancels that job.
     */
    private val scope = CoroutineScope(coroutineContext)

    fun populateFolder(folderInfo: FolderInfo, folderIcon: FolderIcon) {
        super.populateAndShow(folderInfo)

        val appIcon = findViewById<ImageView>(R.id.app_icon)
        val title = findViewById<EditText>(R.id.title)
        val packageName = findViewById<TextView>(R.id.packageName)
        val reset = findViewById<View>(R.id.reset)
        val hide = findViewById<View>(R.id.hide)

        // The let block evaluates to folderInfo.folderIcon, so a custom bitmap on the folder is
        // shown as is and only its absence falls through to rendering a preview.
        if (folderIcon.let { folderInfo.folderIcon } != null) {
            appIcon.setImageBitmap(folderInfo.folderIcon)
        } else {
            // The label is hidden and the default-icon flag set only while createPreview runs, so
            // the preview is drawn without the name; both are restored right after.
            val folderNameVisibility = folderIcon.mFolderName.visibility
            folderIcon.mFolderName.visibility = View.GONE
            folderIcon.usingDefaultIcon = true

            appIcon.setImageBitmap(FolderPreviewUtils.createPreview(folderIcon))
            folderIcon.mFolderName.visibility = folderNameVisibility
            folderIcon.usingDefaultIcon = false
        }

        packageName.visibility = View.GONE
        hide.visibility = View.GONE

        // If showIconPopup gives no popup, the elvis branch shows the icon_pack_missing toast
        // instead.
        appIcon.setOnClickListener { _ ->
            popupWindow =
                iconsHandler.showIconPopup(this, appIcon, folderInfo, ComponentName("folder", ""), false)
            popupWindow?.show() ?: run {
                Toast.makeText(mLauncher, mLauncher.getString(R.string.icon_pack_missing), Toast.LENGTH_SHORT).show()
            }
        }

        // The title is filled before the watcher is attached, so this initial text is not written
        // back to the model.
        title.setText(folderInfo.title)
        title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Folder titles are persisted on every edit through the model writer, so this path
            // leaves hasPendingChanges unset.
            override fun afterTextChanged(editable: Editable?) {
                folderInfo.setTitle(editable.toString())
                mLauncher.modelWriter.updateItemInfoProps(folderInfo)
            }
        })

        reset.setOnClickListener {
            // Clearing the stored icon and redrawing the preview shows the same image the folder
            // uses without a custom bitmap.
            folderInfo.setFolderIcon(null)

            val folderNameVisibility = folderIcon.mFolderName.visibility
            folderIcon.mFolderName.visibility = View.GONE
            folderIcon.usingDefaultIcon = true

            appIcon.setImageBitmap(FolderPreviewUtils.createPreview(folderIcon))
            folderIcon.mFolderName.visibility = folderNameVisibility
            folderIcon.usingDefaultIcon = false

            hasPendingChanges = true
        }
    }

    /**
     * Overridden with an empty body, so opening runs none of the base class's open-begin work.
     */
    override fun onOpenBegin() {
        // Do nothing
    }

    override fun populateAndShow(itemInfo: ItemInfo) {
        super.populateAndShow(itemInfo)

        // True only for a ShortcutInfo that is not a drawer folder, and it decides whether edits
        // go to the ShortcutInfo itself or through iconCache.
        val shortcut = itemInfo is ShortcutInfo && !itemInfo.isDrawerFolder
        // An item without an intent cannot be resolved to an activity, so the sheet closes without
        // animation and wires nothing.
        if (itemInfo.intent == null) {
            animateClose(false)
            return
        }

        val activity = LauncherAppsCompat.getInstance(context).resolveActivity(
            itemInfo.intent,
            itemInfo.user
        )

        val info = iconCache.getEntry(activity)

        val appIcon = findViewById<ImageView>(R.id.app_icon)
        val title = findViewById<EditText>(R.id.title)
        val packageName = findViewById<TextView>(R.id.packageName)
        val reset = findViewById<View>(R.id.reset)
        val hide = findViewById<View>(R.id.hide)

        // Only IconPreviewItem and ShortcutInfo yield a component, and any other item type ignores
        // icon taps.
        appIcon.setOnClickListener { _ ->
            val component = when (itemInfo) {
                is IconPreviewItem -> itemInfo.componentName
                is ShortcutInfo -> itemInfo.intent?.component
                else -> null
            }

            if (component != null) {
                popupWindow = iconsHandler.showIconPopup(this, appIcon, itemInfo, component, shortcut)
                popupWindow?.show() ?: run {
                    Toast.makeText(mLauncher, mLauncher.getString(R.string.icon_pack_missing), Toast.LENGTH_SHORT).show()
                }
            }
        }

        reset.setOnClickListener {
            if (shortcut) {
                // A shortcut reset restores its original bitmap and clears the custom title and
                // icon, and the title field then shows either the original title or the resolved
                // activity label.
                val icon = (itemInfo as ShortcutInfo)

                appIcon.setImageBitmap(icon.originalIcon)
                icon.setTitle("")
                icon.setCustomIcon(null, null)
                icon.setIcon(context, null)
                // Item type 6: deep shortcut
                title.setText(if (itemInfo is ShortcutInfo && itemInfo.itemType == 6)
                    icon.originalTitle
                else activity?.label)
            } else {
                // def is the icon built from the cache entry of the target component and is
                // written back to the icon cache below.
                val def = iconsHandler.getIcon(iconsHandler.getCacheEntry(itemInfo.targetComponent))

                val drawable = when {
                    // When the icons handler is enabled and a cache entry exists but is not valid,
                    // the icon on screen is kept, and in every other case def is shown.
                    iconsHandler.isEnabled && info != null && !info.isValid -> appIcon.drawable
                    else -> def
                }

                appIcon.setImageDrawable(drawable)
                iconCache.update(3, 3, def, itemInfo,
                    null, null, null)

                title.setText(activity?.label)
            }

            hasPendingChanges = true
        }

        // Set before the watcher is added so filling the field does not count as an edit.
        title.setText(itemInfo.title)
        title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) { }
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) { }
            override fun afterTextChanged(editable: Editable?) {
                // Shortcut titles change on the item itself, and other items store the typed title
                // together with the current drawable through iconCache.
                if (shortcut) {
                    (itemInfo as ShortcutInfo).setTitle(editable.toString())
                } else {
                    iconCache.update(2, 1,
                        appIcon.drawable, itemInfo, title.text.toString(), "", "")
                }

                hasPendingChanges = true
            }
        })

        // Lets a tap anywhere on the hide row flip the switch.
        class SwitchToggleListener(private val switch: Switch) : View.OnClickListener {
            override fun onClick(v: View) = switch.toggle()
        }

        val switchWidget = hide.findViewById<Switch>(R.id.switchWidget)
        // Everything from here on requires a target component, and a null one throws.
        val component = itemInfo.targetComponent!!
        val componentString = component.flattenToString()

        // Hidden apps are kept as flattened component strings, and the switch starts checked when
        // this item's string is in that set.
        val hiddenApps: Set<String> = App
            .sharedPrefs.getStringSet("all_apps_hide", LinkedHashSet())!!

        switchWidget.isChecked = componentString in hiddenApps
        hide.setOnClickListener(SwitchToggleListener(switchWidget))

        // Attached after isChecked is set, so the initial state does not call setAppHidden.
        switchWidget.setOnCheckedChangeListener { _, _ ->
            val launcher = Launcher.getLauncher(context)
            CustomAppFilter.Companion.setAppHidden(
                launcher,
                itemInfo.targetComponent!!.flattenToString(),
                switchWidget.isChecked
            )
        }

        // Shortcuts cannot be hidden, so the row only appears for other items.
        hide.visibility = if (shortcut) View.GONE else View.VISIBLE

        packageName.text = itemInfo.targetComponent!!.packageName
        // Runs on the main dispatcher within scope, hiding the loading view and revealing reset
        // and the icon, and it is skipped if the view detaches first.
        scope.launch {
            val loading = this@EditBottomSheet.findViewById<View>(R.id.loading)
            withContext(Dispatchers.Main) {
                loading.visibility = View.GONE
                reset.visibility = View.VISIBLE
                appIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun animateClose(animate: Boolean) {
        // The duration scales 200 by the animation speed, so a speed of 1.5 gives 300.
        hide(animate, (ActivityInfoUtils.getAnimationSpeed() * 200.0f).toInt())
        popupWindow?.dismiss()
        popupWindow = null

        if (hasPendingChanges) {
            // The flag is cleared after the reload so a later close without new edits does not
            // reload again.
            LauncherAppState.getInstanceNoCreate().model.forceReload(-1)
            hasPendingChanges = false
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling job stops any coroutine still pending in scope.
        job.cancel()
    }
}
