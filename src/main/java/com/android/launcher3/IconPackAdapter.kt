/*
 * Backs a RecyclerView of the installed icon packs. The list is filled lazily from the shared
 * IconsHandler on the first size query after appsLoaded is cleared. setAppsLoaded(false) followed
 * by the UI-thread notify therefore makes the next layout scan the packs again. A row click
 * applies its pack through IconsHandler.loadIcons with force set, then calls the listener.
 */
package com.android.launcher3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import projekt.launcher.ProjektLauncher
import projekt.launcher.R

/**
 * The home screen's icon-pack picker: one row per installed icon pack; a tap applies the pack and
 * asks for the workspace to be refreshed.
 */
class IconPackAdapter(
    private val launcher: ProjektLauncher,
    private val listener: WorkspaceRefreshListener
) : RecyclerView.Adapter<IconPackAdapter.Holder>() {

    interface WorkspaceRefreshListener {
        fun refreshWorkspace()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val title: TextView = view.findViewById(R.id.title)
    }

    private val packs = ArrayList<IconsHandler.IconPackInfo>()
    private var appsLoaded = false

    /** False when the installed apps changed: the list is read again before it is shown. */
    fun setAppsLoaded(loaded: Boolean) {
        appsLoaded = loaded
        // The notify runs on the UI thread, so setAppsLoaded may be called from any thread;
        // setting the flag true notifies nothing.
        if (!loaded) launcher.runOnUiThread { notifyDataSetChanged() }
    }

    /**
     * Scans again only while the flag is false. reloadIconPacks rebuilds the handler's map, and
     * its values are copied into packs so rows are bound by position from a list. The flag is set
     * last, so later size queries reuse the copy.
     */
    private fun ensureLoaded() {
        if (appsLoaded) return
        val handler = launcher.launcherAppState.iconsHandler
        handler.reloadIconPacks()
        packs.clear()
        packs.addAll(handler.iconPacks.values)
        appsLoaded = true
    }

    override fun getItemCount(): Int {
        ensureLoaded()
        return packs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.icon_pack_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val info = packs[position]
        holder.title.text = info.label
        holder.icon.setImageDrawable(info.icon)
        holder.itemView.setOnClickListener {
            // force=true makes refreshIcons load even if totalRef has moved on; the pack
            // preference is written before the refresh and the callback runs afterwards.
            IconsHandler.loadIcons(launcher, info.packageName, Runnable { listener.refreshWorkspace() }, true)
        }
    }
}
