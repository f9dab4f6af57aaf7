/*
 * Sets up the icon pack picker in three steps: a layout listener keeps the panel offset outside
 * picker mode, an adapter built on a background dispatcher becomes the launcher's
 * drawerController, and a horizontal RecyclerView shows that adapter before the panel is made
 * visible.
 */
package com.android.launcher3

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import projekt.launcher.ProjektLauncher
import projekt.launcher.R

suspend fun setupIconPackView(launcher: ProjektLauncher) {
    launcher.iconPackView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Outside the picker mode the view is pushed down by its own height
            if (!launcher.lockDesktop(LauncherMode.ICON_PACK_PICKER))
                // v is asserted non-null here; with top 100 and bottom 400 the panel shifts down
                // by 300.
                v!!.translationY = bottom.toFloat() - top
        }
    })

    launcher.drawerController = withContext(Dispatchers.Default) {
        IconPackAdapter(launcher, object : IconPackAdapter.WorkspaceRefreshListener {
            override fun refreshWorkspace() {
                val workspace = launcher.workspace
                // The workspace refreshes only while lockDesktop returns true for picker mode.
                if (launcher.lockDesktop(LauncherMode.ICON_PACK_PICKER))
                    workspace.refresh()
            }
        })
    }

    launcher.iconPackView.findViewById<RecyclerView>(R.id.recycler_view).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = launcher.drawerController
    }

    launcher.iconPackView.visibility = View.VISIBLE
}
