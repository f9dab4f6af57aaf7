/*
 * Opens an app info bottom sheet for a launcher item when clicked, after closing whatever widgets
 * bottom sheet is open.
 */
package com.android.launcher3

import android.view.View
import projekt.launcher.R
import com.android.launcher3.widget.WidgetsBottomSheet
import projekt.launcher.views.AppInfoBottomSheet

/** Closes the bottom sheets open on the launcher. */
fun uninstallBottomSheet(launcher: Launcher) = WidgetsBottomSheet.closeOpen(launcher)

class AppInfoClickListener(
    private val host: Launcher,
    private val info: ItemInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        uninstallBottomSheet(host)

        // The drag layer is passed only for layout parameters; with attachToRoot false the sheet
        // is not added to it here.
        val bottomSheet = host.layoutInflater.inflate(
            R.layout.app_info_bottom_sheet,
            host.dragLayer, false
        ) as AppInfoBottomSheet

        bottomSheet.populateAndShow(info)
    }
}
