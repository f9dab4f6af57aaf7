// Stand-in: the launcher base's open folder (host program, not in this repository): a floating view over
// the home screen with the folder's items on pages. Only the members the app's files use.
package com.android.launcher3.folder;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.FolderTypefaceListener;
import com.android.launcher3.Launcher;
import com.android.launcher3.NotificationCloser;
import com.android.launcher3.ProfileFiles;
import com.android.launcher3.TypefaceApplier;

import java.util.ArrayList;

import projekt.launcher.App;

public class Folder extends NotificationCloser {
    /** A scratch rect the folder's code shares (the main thread only). */
    public static final Rect sTempRect = new Rect();
    public final Launcher launcher;
    public FolderInfo info;
    public FolderIcon folderIcon;
    public FolderPagedView contentView;
    /** The folder's name label (titleView: the same view). */
    public final TextView folderName;
    public final TextView titleView;
    private final TitleFontLoader titleFontLoader = new TitleFontLoader(this);

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        launcher = Launcher.getLauncher(context);
        setBackground(new GradientDrawable());
        contentView = new FolderPagedView(context, null);
        addView(contentView);
        folderName = new TextView(context);
        titleView = folderName;
        addView(folderName);
        ProfileFiles.loadPrimaryTypeface(new TypefaceApplier(this));
    }

    /** Loads the font of the folder's name label again when the settings change (parent: the folder). */
    public static class TitleFontLoader implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final Folder parent;

        public TitleFontLoader(Folder parent) {
            this.parent = parent;
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            ProfileFiles.loadPrimaryTypeface(new FolderTypefaceListener(this));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        App.getStore().registerPreferenceListener(titleFontLoader);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        App.getStore().prefs.unregisterOnSharedPreferenceChangeListener(titleFontLoader);
    }

    public int getItemCount() {
        return info == null ? 0 : info.contents.size();
    }

    public void close() {
        close(true);
    }

    /** The item views on the page. */
    public ArrayList<View> getChildrenOnPage(int page) {
        ArrayList<View> views = new ArrayList<>();
        View content = contentView.getPageAt(page) == null ? null : contentView.getPageAt(page).cellContent;
        if (content instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) content;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.add(group.getChildAt(i));
            }
        }
        return views;
    }
}
