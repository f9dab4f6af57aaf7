/*
 * Base view that records which container (workspace or hotseat) it serves and how many pages it
 * shows. When insets arrive, it places itself from the launcher's device profile. The constructor
 * reads two styled values: a flag that skips inset handling and a highlight color. Only the alpha
 * of that color is kept, and it is applied to black in night mode or white otherwise. The page,
 * scroll and drag callbacks are empty here, and subclasses override them.
 */
package com.android.launcher3

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.core.graphics.ColorUtils
import projekt.launcher.App
import projekt.launcher.R

/**
 * A [View] that serves the respective [Container]
 */
open class ContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), Insettable, PageChangeListener {

    val launcher: Launcher = Launcher.getLauncher(context)

    protected var currentContainer: Container = Container.WORKSPACE
    /** The number of pages shown by this indicator. */
    var pageCount = 0
    private val skipInsets: Boolean
    private val themeColor: Int
    val highlightColor: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ContainerView, defStyleAttr, 0)
        // Index 1 of R.styleable.ContainerView; when true, applyInsets leaves the layout params
        // untouched.
        skipInsets = a.getBoolean(1, false)
        val defaultHighlight = Themes.getAttrColor(context, android.R.attr.colorControlHighlight)
        val containerHighlight = a.getColor(0, defaultHighlight)
        a.recycle()
        themeColor = if (ThemeUtils.isNightModeActive(context)) Color.BLACK else Color.WHITE
        // Only the alpha survives. For example, a styled highlight with alpha 0x40 in night mode
        // gives 0x40000000.
        highlightColor = ColorUtils.setAlphaComponent(themeColor, Color.alpha(containerHighlight))
    }

    @CallSuper
    open fun onRecycle() {
    }

    open fun setContainer(page: Int, currentContainer: Container) {
        // onPageChanged runs only when the container really changes. It runs before the field is
        // updated, so an override still sees the previous container in currentContainer.
        if (currentContainer != this.currentContainer) {
            onPageChanged(page)
            this.currentContainer = currentContainer
        }
    }

    /**
     * Unlike setContainer, this replaces the container without calling onPageChanged.
     */
    open fun setPageCount(count: Int, container: Container) {
        pageCount = count
        currentContainer = container
    }

    override fun applyInsets(insets: Rect) {
        if (skipInsets) return

        val dp = launcher.deviceProfile
        // The view must sit in a FrameLayout; any other parent's params make this cast throw.
        val lp = layoutParams as FrameLayout.LayoutParams
        if (dp.isVerticalBarLayout) {
            val paddingRect = dp.workspacePadding
            lp.leftMargin = paddingRect.left + dp.sideMargin
            lp.rightMargin = paddingRect.right + dp.sideMargin
            lp.bottomMargin = paddingRect.bottom
        } else {
            var padding = 0
            val hasNavBar = App.store.isDockEnabled
            if (hasNavBar) {
                // For example, with the dock enabled, bottomBarHeight 300 and cellHeight 100, the
                // dot page indicator gets padding 100 and any other view gets 200. The bottom
                // inset is then added to that.
                padding = dp.bottomBarHeight - dp.cellHeight * if (id == R.id.dot_page_indicator) 2 else 1
            }
            lp.apply {
                this.leftMargin = 0
                this.rightMargin = 0
                this.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                this.bottomMargin = padding + insets.bottom
            }
        }
        // Reassigning layoutParams makes the view lay out again with the new margins.
        layoutParams = lp
    }

    override fun onPageChanged(page: Int) {
    }

    open fun onPageSettled() {
    }

    open fun onDragStateChanged(isDragging: Boolean) {
    }

    open fun onPageScrolled(page: Int, offset: Int) {
    }

    override fun onPageSelected(page: Int) {
    }

    enum class Container {
        WORKSPACE,
        HOTSEAT
    }

}
