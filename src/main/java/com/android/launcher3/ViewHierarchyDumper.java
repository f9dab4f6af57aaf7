/*
 * Writes an activity's view hierarchy into a byte stream with the platform ViewHierarchyEncoder,
 * and forwards remote animation registration to the activity. The dump starts at the window's root
 * view and records the window's screen position before the tree is encoded.
 */
package com.android.launcher3;

import android.app.Activity;
import android.view.View;
import android.view.ViewHierarchyEncoder;

import java.io.ByteArrayOutputStream;

public class ViewHierarchyDumper {
    public final Activity activity;

    public ViewHierarchyDumper(Activity activity) {
        this.activity = activity;
    }

    public boolean dumpViewHierarchy(ByteArrayOutputStream byteArrayOutputStream) {
        View view = null;
        // Every link in the chain may be absent before the window is attached, so each one is
        // checked, and peekDecorView does not create a decor view.
        if (!(this.activity.getWindow() == null || this.activity.getWindow().peekDecorView() == null || this.activity.getWindow().peekDecorView().getViewRootImpl() == null)) {
            view = this.activity.getWindow().peekDecorView().getViewRootImpl().getView();
        }
        if (view == null) {
            // Returning false tells the caller that nothing was written to the stream.
            return false;
        }
        ViewHierarchyEncoder viewHierarchyEncoder = new ViewHierarchyEncoder(byteArrayOutputStream);
        int[] locationOnScreen = view.getLocationOnScreen();
        viewHierarchyEncoder.addProperty("window:left", locationOnScreen[0]);
        viewHierarchyEncoder.addProperty("window:top", locationOnScreen[1]);
        view.encode(viewHierarchyEncoder);
        // Closes off the encoded stream, so nothing more should be added after this.
        viewHierarchyEncoder.endStream();
        return true;
    }

    /**
     * Unwraps the definition and hands it to the activity unchanged.
     */
    public void registerRemoteAnimations(RemoteAnimationDefinitionWrapper definition) {
        this.activity.registerRemoteAnimations(definition.wrapped);
    }
}
