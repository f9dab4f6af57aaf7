/*
 * Inflates a shared list layout and returns its root, list and loading view together.
 */
package com.android.launcher3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.R;

/** View binding of layout common_recycler_view: a list with a loading view over it. */
public final class CommonRecyclerViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final View loading;

    private CommonRecyclerViewBinding(View rootView, RecyclerView recyclerView, View loading) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loading = loading;
    }

    public View getRoot() {
        return rootView;
    }

    public static CommonRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false so that inflate returns the layout's own root rather than
        // the parent, and attaching is then done by hand. With attachToParent true, parent must
        // not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.common_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CommonRecyclerViewBinding(root, root.findViewById(R.id.recycler_view), root.findViewById(R.id.loading));
    }
}
