// Stand-in: the launcher base's item matcher (Workspace.getViewForTag's lambda; host program, not in
// this repository): matches the item that is the given tag.
package com.android.launcher3;

import android.view.View;

public final class TagMatcher implements Workspace.ItemOperator {
    public final Workspace workspace;
    public final Object tag;

    public TagMatcher(Workspace workspace, Object tag) {
        this.workspace = workspace;
        this.tag = tag;
    }

    @Override
    public boolean evaluate(ItemInfo info, View view) {
        return info == tag;
    }
}
