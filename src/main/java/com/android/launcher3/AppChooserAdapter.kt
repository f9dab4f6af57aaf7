/*
 * Backs a single-choice list of launcher apps: a "none" row first, then the given activities
 * sorted by label, each shown with its icon and a radio button. The constructor resolves the
 * selected package, either directly or through a stored preference, then builds items from the
 * input list. getView binds each row, reuses inflated rows through a ViewHolder kept in the view
 * tag, and checks the row whose package equals selectedPackage.
 */
package com.android.launcher3

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import projekt.launcher.App
import projekt.launcher.R
import java.util.Comparator

class AppChooserAdapter(
    val context: Context,
    allApps: MutableList<LauncherActivityInfo>,
    default: String?,
    appsList: Boolean,
) :
    BaseAdapter() {
    val items: MutableList<LauncherActivityInfo?> = ArrayList<LauncherActivityInfo?>()
    var selectedPackage: String? // Package name of the checked app; null checks the first row.

    class ViewHolder(
        val title: TextView,
        val icon: ImageView,
        val radioButton: RadioButton,
    )

    /**
     * Orders by label text with String.compareTo, so the order is case-sensitive; both casts
     * expect every element to be a LauncherActivityInfo.
     */
    private class LabelComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return (o1 as LauncherActivityInfo)
                .label
                .toString()
                .compareTo((o2 as LauncherActivityInfo)
                    .label
                    .toString())
        }
    }

    init {
        // With appsList set, default is a preference key whose value is the package name.
        selectedPackage = if (appsList) App.store.prefs.getString(default, null) else default
        // Sorting reorders the caller's own list; lists of zero or one entries are left as given.
        if (allApps.size > 1) {
            allApps.sortWith(LabelComparator<LauncherActivityInfo>())
        }
        // The first row stands for no app.
        items.add(null)
        items.addAll(allApps)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        return items.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        var view = v
        val holder: ViewHolder
        var checked: Boolean
        // Only a fresh row is inflated and has its child views looked up; a recycled view already
        // carries its ViewHolder in its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.calendar_chooser, null)
            val title = view.findViewById<TextView>(R.id.title)
            val icon = view.findViewById<ImageView>(R.id.icon)

            val radio = view.findViewById<RadioButton>(R.id.radio)
            holder = ViewHolder(title, icon, radio)
            view.tag = holder
        } else {
            holder = view.getTag() as ViewHolder
        }

        val info: LauncherActivityInfo? = items.get(position)
        // A null entry is the "none" row; if the system UI package is not found, the exception is
        // swallowed and the icon keeps whatever the row showed before.
        if (info == null) {
            try {
                holder.title.text = (context.getString(R.string.none))
                holder.icon.setImageDrawable(context.getPackageManager().getApplicationIcon("com.android.systemui"))
            } catch (e: PackageManager.NameNotFoundException) {
                // Ignore
            }
        } else {
            holder.title.text = (info.label)
            holder.icon.setImageDrawable(info.getApplicationInfo().loadIcon(context.getPackageManager()))
            holder.radioButton.setChecked(false)
        }

        val radioButton: RadioButton = holder.radioButton
        // For example, with selectedPackage null only row 0 is checked; with it set, row 0 is
        // never checked, because info is null there, and every activity row of that package is
        // checked.
        if (selectedPackage == null && position == 0) {
            checked = true
        } else {
            checked = selectedPackage == info?.applicationInfo?.packageName
        }
        // This is set on every bind, so a recycled row does not keep an earlier row's check state.
        radioButton.setChecked(checked)

        return view
    }
}
