// Stand-in: the launcher base's list of the drawer's rows (host program, not in this repository): each
// app row with its title and its section (letter) index.
package com.android.launcher3;

import java.util.ArrayList;
import java.util.List;

public class AppsModel {
    public final List<AdapterItem> items = new ArrayList<>();

    public static class AdapterItem {
        public final String title;
        public final int section;

        public AdapterItem(String title, int section) {
            this.title = title;
            this.section = section;
        }
    }
}
