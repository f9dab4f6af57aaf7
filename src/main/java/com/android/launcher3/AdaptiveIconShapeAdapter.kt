/*
 * Supplies the rows of a list of icon shape choices. Each row shows a label, a preview icon cut to
 * that shape's path, and a radio button that is checked when the path matches the stored override.
 * Labels and paths come from two string arrays that are read by the same position. The stored
 * paths and the two launcher icon layers are read once, when the adapter is built, so later
 * changes to the store need a new adapter.
 */
package com.android.launcher3

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import projekt.launcher.App
import projekt.launcher.R

internal class AdaptiveIconShapeAdapter(private val context: Context) : BaseAdapter() {

    /**
     * getView indexes labels and overridePaths with the same position, but getCount uses only the
     * size of labels, so the paths array must be at least as long as the labels array.
     */
    private val labels: Array<String> = context.resources
        .getStringArray(R.array.icon_shape_override_paths_names)
    private val overridePaths: Array<String> = context.resources
        .getStringArray(R.array.icon_shape_override_paths_values)
    private val defaultIconPath: String = App.store.defaultIconShapePath
    private val defaultShapePath: String = App.store.overrideIconShape
    private val backgroundDrawable: Drawable? = context.getDrawable(R.mipmap.ic_launcher_background)
    private val foregroundDrawable: Drawable? = context.getDrawable(R.mipmap.ic_launcher_foreground)

    override fun getCount(): Int {
        return labels.size
    }

    override fun getItem(i: Int): Any? {
        return labels[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val itemView: View
        val itemHolder: ViewHolder

        if (view == null) {
            itemView = View.inflate(context, R.layout.calendar_chooser, null)
            itemHolder = ViewHolder(
                itemView.findViewById(R.id.title),
                itemView.findViewById(R.id.icon),
                itemView.findViewById(R.id.radio)
            )
            itemView.tag = itemHolder
        } else {
            itemView = view
            // A reused row already has its ViewHolder in the tag set when it was first inflated,
            // so the child views are not looked up again.
            itemHolder = view.tag as ViewHolder
        }

        val itemPath = overridePaths[i]
        itemHolder.title.text = labels[i]
        itemHolder.radioButton.isChecked = (defaultShapePath == itemPath)
        // An empty path entry previews with the default icon shape path. The radio check still
        // compares the raw entry against the stored override.
        itemHolder.icon.setImageDrawable(
            IconMaskDrawable(
                backgroundDrawable,
                foregroundDrawable,
                ViewVisibilityUtils.buildPath(
                    if (itemPath.isEmpty()) defaultIconPath else itemPath
                )
            )
        )

        return itemView
    }

    internal class ViewHolder(
        val title: TextView,
        val icon: ImageView,
        val radioButton: RadioButton
    )

}
