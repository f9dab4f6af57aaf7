// Stand-in: the launcher base's drawer list adapter (host program, not in this repository): one row
// a shown app; a tap launches it.
package com.android.launcher3.allapps;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.DrawableFactory;
import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.ItemInfoWithIcon;
import com.android.launcher3.Launcher;
import com.android.launcher3.SearchResultsAdapter;
import com.android.launcher3.popup.SystemShortcut;

public class AllAppsGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SearchResultsAdapter apps;

    public final Launcher launcher;
    /** The Play Store search for the current query (the last row of the results). */
    public android.content.Intent itemInfo;

    /** A helper of the drawer's rows (the highlighter). */
    public interface AdapterItem {
    }

    public AllAppsGridAdapter(Launcher launcher, SearchResultsAdapter apps) {
        this.launcher = launcher;
        this.apps = apps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new BubbleTextView(parent.getContext(), null);
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemInfo item = apps.results.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.title);
        view.setTag(item);
        view.setOnClickListener(v -> launcher.startActivitySafely(v, item.getIntent(), item));
        // The icon is the drawable factory's (R.string.drawable_factory_class); a long press opens the
        // app's menu (edit, app info).
        if (item instanceof ItemInfoWithIcon) {
            FastBitmapDrawable icon = DrawableFactory.get(launcher).newIcon((ItemInfoWithIcon) item);
            int size = launcher.getDeviceProfile().iconSizePx;
            icon.setBounds(0, 0, size, size);
            view.setCompoundDrawables(icon, null, null, null);
        }
        view.setOnLongClickListener(v -> {
            SystemShortcut.showForItem(launcher, v, item);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return apps.results.size();
    }
}
