/*
 * Shows a strip of up to four real app icons above a settings screen, styled like the desktop,
 * dock, drawer or folder, so icon settings can be previewed. onCreateView saves the action bar
 * elevation, reads the cell scale factor, inserts the strip at index 0 of the settings view and
 * schedules prepareIcons on the main dispatcher. prepareIcons builds iconItems from every launcher
 * activity and then calls populatePreviewIcons, which can be called again to cross-fade in a new
 * random set. onViewCreated composes the strip's background from the wallpaper dimmer and recolors
 * the window and bars, and onDestroyView puts the window, bars and action bar back.
 */
package com.android.launcher3

import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import projekt.launcher.App
import projekt.launcher.ProjektLauncher
import projekt.launcher.R
import projekt.launcher.activities.SettingsActivity
import projekt.launcher.databinding.IconPreviewContainerBinding
import projekt.launcher.fragments.theming.iconography.IconDesktopFragment
import projekt.launcher.fragments.theming.iconography.IconDockFragment
import projekt.launcher.fragments.theming.iconography.IconDrawerFragment
import projekt.launcher.fragments.theming.iconography.IconFolderFragment

abstract class AbstractIconPreviewFragment : BaseSettingsFragment() {

    /**
     * Set in onCreateView and read by populatePreviewIcons and FadeOutEndAction, so neither may
     * run before onCreateView.
     */
    lateinit var mIconContainer: LinearLayout

    /**
     * Saved from the action bar in onCreateView, given to the strip so it carries the shadow, and
     * restored to the action bar in onDestroyView.
     */
    var actionBarElevation = 0f
    var cellHeightScale = 0f
    /**
     * -1 means no bar color has been saved yet; onViewCreated saves only while the value is -1, so
     * a later onViewCreated does not save colors this fragment already changed.
     */
    var originalNavigationBarColor = -1
    var originalStatusBarColor = -1
    @JvmField
    val iconItems = mutableListOf<IconPreviewItem>()
    /**
     * Lazy because requireContext() only works once the fragment is attached; it is first read in
     * onViewCreated.
     */
    val transparentBackgroundFlag = lazy {
        ThemeUtils.getLauncherTheme(requireContext()) == ThemeType.TRANSPARENT
    }

    companion object {
        @JvmStatic
        fun populatePreviewIcons(v: AbstractIconPreviewFragment) {
            val iconItems = v.iconItems
            // Shuffling the whole list before taking the first four makes each call show a random
            // set.
            iconItems.shuffle()
            val iconCache = LauncherAppState.getInstanceNoCreate().iconCache
            val las = LauncherAppState.getInstanceNoCreate()
            val childCount = v.mIconContainer.childCount
            var position = 0
            // Up to four preview slots are filled on every call.
            while (position < minOf(4, iconItems.size)) {
                val item = iconItems[position]
                // Bitmaps are fetched only once per item and kept on the item, so later calls
                // reuse them.
                if (item.iconBitmap == null) {
                    val iconInfo = iconCache.getIconInfo(item.componentName)
                    val iconBitmap = IconsHandler.getBitmap(iconInfo)
                    item.iconBitmap = iconBitmap
                }
                val icon = View.inflate(las.launcher, R.layout.icon_preview_icon, null)
                    as BubbleTextView
                val cellPaddingX2 = las.invariantDeviceProfile.getPreviewSettings(v.requireContext())
                val cellPadding = cellPaddingX2.paddingTop
                // Base height plus padding on both sides; with paddingStart 100 and paddingTop 10,
                // cellHeight is 120.
                val cellHeight = cellPaddingX2.paddingStart + 2 * cellPadding
                icon.gravity = Gravity.CENTER
                icon.setPadding(
                    icon.paddingLeft,
                    cellPadding,
                    icon.paddingRight,
                    icon.paddingBottom
                )
                // Width is cellHeightScale / 2 of the cell height: with a scale of 1.5 and
                // cellHeight 120, the width is 90 px. Drawer previews use drawerHeight as their
                // height instead of cellHeight.
                icon.layoutParams = LinearLayout.LayoutParams(
                    (v.cellHeightScale / 2 * cellHeight).toInt(),
                    (if (v is IconDrawerFragment) cellPaddingX2.drawerHeight else cellHeight)
                )
                // Starts invisible so the animation below can fade it in.
                icon.alpha = 0f
                icon.applyItem(item)
                icon.setOnClickListener(ClickForwarder(v, las, item))

                // Dock and desktop set the container on the icon's ItemInfo tag, if there is one,
                // while drawer and folder set a flag on the view; any other subclass leaves the
                // icon as inflated.
                when (v) {
                    is IconDockFragment -> {
                        val itemInfo = icon.tag as ItemInfo?
                        itemInfo?.container = LauncherSettings.Favorites.CONTAINER_HOTSEAT
                    }
                    is IconDrawerFragment -> icon.isDrawerIcon = true
                    is IconDesktopFragment -> {
                        val itemInfo = icon.tag as ItemInfo?
                        itemInfo?.container = LauncherSettings.Favorites.CONTAINER_DESKTOP
                    }
                    is IconFolderFragment -> icon.isFolderIcon = true
                }

                // Run once with this key so the new icon applies the custom text color setting
                // straight away.
                icon.onSharedPreferenceChanged(
                    App.store.prefs,
                    "pref_enable_custom_icon_text_color"
                )

                val animator: ViewPropertyAnimator
                // childCount is read before the loop, so it tells whether icons were already shown
                // before this call. If so, the icon at the same position fades out and
                // FadeOutEndAction swaps in the new one; otherwise the new icon is added and faded
                // in.
                if (childCount > 0) {
                    val child = v.mIconContainer.getChildAt(position)
                    child.animate().alpha(0f)
                        .setDuration(250)
                        .withEndAction(FadeOutEndAction(v, child, icon))
                } else {
                    v.mIconContainer.addView(icon)
                    icon.animate().alpha(1f)
                        .setDuration(250)
                }.also { animator = it }
                animator.start()
                position++
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as SettingsActivity).supportActionBar?.let { actionBar ->
            actionBarElevation = actionBar.elevation
            actionBar.elevation = 0F
        }

        val outValue = TypedValue()
        resources.getValue(
            R.dimen.config_iconPreviewCellHeightScaleFactor,
            outValue, true
        )
        cellHeightScale = outValue.float

        val previewBinding = IconPreviewContainerBinding.inflate(layoutInflater, container, false)
        mIconContainer = previewBinding.iconPreviewContainer
        val iconScrollContainer = previewBinding.root
        iconScrollContainer.elevation = actionBarElevation
        // The settings view must be a ViewGroup; the strip goes in at index 0, which onViewCreated
        // relies on when it reads view[0].
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        val progressBar = previewBinding.progressBar
        // Dispatchers.Main posts the block rather than running it inline, so prepareIcons runs
        // after onCreateView has returned and mIconContainer is set.
        lifecycleScope.launch(Dispatchers.Main) { prepareIcons(progressBar) }
        view.addView(iconScrollContainer, 0)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view as ViewGroup
        val iconScrollContainer = view[0]
        val launcher = LauncherAppState.getInstanceNoCreate().launcher as ProjektLauncher
        val dimmerView = launcher.findViewById<View>(R.id.wallpaper_dimmer)
        val background = dimmerView.background as ColorDrawable
        // Multiplies the dimmer's alpha by 255 and rounds it, then puts the result in as the
        // alpha byte of the dimmer's base color.
        val alpha = (dimmerView.alpha * 255F).roundToInt()
        // With a dimmer alpha of 0.5, alpha becomes 128, so the base color gets about half
        // opacity.
        val composedDimmerColor = ColorUtils.setAlphaComponent(background.color, alpha)
        val backgroundColor: Int = when (this) {
            is IconDesktopFragment -> composedDimmerColor
            is IconDockFragment -> {
                val dockScrim = App.store.dockBackgroundColor
                // -1 means no dock color is set; 0 is fully transparent, so compositing it leaves
                // just the dimmer color.
                val color = if (dockScrim != -1) dockScrim else 0
                ColorUtils.compositeColors(color, composedDimmerColor)
            }
            is IconDrawerFragment -> {
                val drawerScrim = App.store.customDrawerBackgroundColor
                // A drawer color of -1 falls back to the theme's all-apps scrim color; the chosen
                // color is then laid over the dimmer color.
                val color = if (drawerScrim != -1) drawerScrim else {
                    Themes.getAttrColor(
                        launcher,
                        R.attr.allAppsScrimColor
                    )
                }
                ColorUtils.compositeColors(color, composedDimmerColor)
            }
            is IconFolderFragment -> {
                val folderScrim = App.store.folderBackgroundColor
                // A folder color of -1 falls back to the theme's colorPrimary.
                val color = if (folderScrim != -1) folderScrim else {
                    Themes.getAttrColor(
                        launcher,
                        android.R.attr.colorPrimary
                    )
                }
                ColorUtils.compositeColors(color, composedDimmerColor)
            }
            else -> 0
        }
        iconScrollContainer.background = ColorDrawable(backgroundColor)

        // Window, bar and content recoloring only runs when the package manager does not report
        // this system feature; the strip background above is set either way.
        if (!requireContext().packageManager.hasSystemFeature("com.oneplus.software.oos")) {
            val theme = requireActivity().theme
            val colorRes: Int =
                if (transparentBackgroundFlag.value) {
                    R.color.temp_transparent_background_flat
                } else {
                    val ta = TypedValue()
                    val resolved = theme.resolveAttribute(
                        android.R.attr.windowBackground,
                        ta, true
                    )
                    if (resolved) ta.resourceId else -1
                }

            // Starts at 1 to skip the strip at index 0, which keeps its composed scrim color.
            for (i in 1 until view.childCount) {
                view[i].setBackgroundResource(colorRes)
            }

            val colors = ContextCompat.getColor(requireContext(), colorRes)
            val window = requireActivity().window
            // The wallpaper flag plus a transparent window background let the wallpaper show
            // through, so the preview sits on the real wallpaper under the dimmer-based colors.
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
            window.setBackgroundDrawableResource(android.R.color.transparent)

            if (originalStatusBarColor == -1) {
                originalStatusBarColor = window.statusBarColor
            }
            if (originalNavigationBarColor == -1) {
                originalNavigationBarColor = window.navigationBarColor
            }

            window.statusBarColor = colors
            window.navigationBarColor = colors
            (requireActivity() as SettingsActivity).supportActionBar?.apply {
                setBackgroundDrawable(ColorDrawable(colors))
            }
        }
    }

    /**
     * Undoes onViewCreated: restores the theme's window background when it resolves, drops the
     * wallpaper flag, puts back any saved bar colors and resets the action bar elevation and
     * background. It runs even when onViewCreated skipped its window changes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val window = requireActivity().window
        val theme = requireActivity().theme
        val ta = TypedValue()
        val resolved = theme.resolveAttribute(android.R.attr.windowBackground, ta, true)
        val colorRes: Int = if (resolved) ta.resourceId else -1
        if (colorRes != -1) {
            window.setBackgroundDrawableResource(colorRes)
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        if (originalStatusBarColor != -1) {
            window.statusBarColor = originalStatusBarColor
        }
        if (originalNavigationBarColor != -1) {
            window.navigationBarColor = originalNavigationBarColor
        }
        (requireActivity() as SettingsActivity).supportActionBar?.apply {
            elevation = actionBarElevation
            setBackgroundDrawable(null)
        }
    }

    /**
     * Builds one preview item per activity that answers ACTION_MAIN with CATEGORY_LAUNCHER,
     * replacing any earlier items. Progress moves from 0 to size - 1 as items are added; the bar
     * then fades out and is set to GONE before the first icons are shown.
     */
    private fun prepareIcons(progressBar: ProgressBar) {
        val iconCache = LauncherAppState.getInstanceNoCreate().iconCache

        val acts = requireContext().packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN, null)
                .addCategory(Intent.CATEGORY_LAUNCHER),
            0
        )

        progressBar.max = acts.size
        iconItems.clear()
        for ((i, act) in acts.withIndex()) {
            val ai = act.activityInfo
            val ci = ComponentName(ai.packageName, ai.name)

            val iconItem = IconPreviewItem(iconCache.getIconInfo(ci))
            iconItem.componentName = ci
            iconItems.add(iconItem)
            progressBar.progress = i
        }

        progressBar.animate()
            .setDuration(250)
            .alpha(0f)
            .withEndAction { progressBar.visibility = View.GONE }
        populatePreviewIcons(this)
    }

    private class IconClickListener(
        private val fragment: AbstractIconPreviewFragment,
        private val las: LauncherAppState,
        private val item: IconPreviewItem,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
        }

    }

    /** Swaps a faded-out preview icon for its replacement and fades the new one in. */
    private class FadeOutEndAction(
        private val fragment: AbstractIconPreviewFragment,
        private val child: View,
        private val icon: BubbleTextView,
    ) : Runnable {

        /**
         * removeView then addView puts the new icon after the remaining children, not at the
         * removed child's index, and then fades it in over 250 ms.
         */
        override fun run() {
            fragment.mIconContainer.removeView(child)
            fragment.mIconContainer.addView(icon)
            icon.animate().setDuration(250)
                .alpha(1f)
        }

    }

}
