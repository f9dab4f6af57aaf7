/*
 * View binding for one layout. inflate inflates the layout and looks up its two children once, so
 * callers keep typed references to them. getRoot returns the FrameLayout root.
 */
package projekt.launcher.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import projekt.launcher.R;

/** View binding of R.layout.icon_preview_container (the icon preview strip of the iconography pages). */
public final class IconPreviewContainerBinding {
    private final FrameLayout rootView;
    public final LinearLayout iconPreviewContainer;
    public final ProgressBar progressBar;

    private IconPreviewContainerBinding(FrameLayout rootView, LinearLayout iconPreviewContainer,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.iconPreviewContainer = iconPreviewContainer;
        this.progressBar = progressBar;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static IconPreviewContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, then adds the root itself, so the method always works
        // with the FrameLayout root rather than the parent. The layout's root must be a
        // FrameLayout, and attachToParent true needs a non-null parent.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.icon_preview_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new IconPreviewContainerBinding(root, root.findViewById(R.id.icon_preview_container),
                root.findViewById(R.id.progress_bar));
    }
}
