/*
 * Shows a loading state, loads the item's icon bitmap on a background dispatcher, puts it in the
 * image view, then restores the optional action button, which it returns.
 */
package com.android.launcher3

import android.content.Context
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBottomSheetIcon(
    uiProgressBar: View,
    actionButton: View?,
    context: Context,
    item: ItemInfo,
    iconView: ImageView
): View? {
    uiProgressBar.visibility = View.VISIBLE
    actionButton?.alpha = 0.3f
    actionButton?.isEnabled = false

    val iconCache = LauncherIcons.obtain(context)
    val icon = withContext(Dispatchers.Default) {
        // The cast throws if item is not an ItemInfoWithIcon; the second flag is true only for
        // items in the desktop container.
        iconCache.loadIconBitmap(
            (item as ItemInfoWithIcon).iconBitmap,
            item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP,
            false,
        )
    }
    iconCache.recycle()

    iconView.setImageBitmap(icon)

    uiProgressBar.visibility = View.GONE
    actionButton?.alpha = 1f
    actionButton?.isEnabled = true
    return actionButton
}
