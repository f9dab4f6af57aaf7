// Stand-in for the launcher base's drawer tab strip (host program, not in this repository); only
// the members called in this tree.
package com.android.launcher3.allapps;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.providers.DrawerFolderInfo;

public class PersonalWorkSlidingTabStrip extends LinearLayout {
    /** The drawer tabs the strip shows. */
    public static List<DrawerFolderInfo> drawerFolders = new ArrayList<>();

    public PersonalWorkSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the chosen text style to the tab titles. */
    public void updateTypeface() {
        String style = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("pref_text_style", "0");
        int s = "2".equals(style) || "3".equals(style) ? Typeface.BOLD_ITALIC : Typeface.BOLD;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(Typeface.create(Typeface.SANS_SERIF, s));
            }
        }
    }
}
