// Stand-in: the launcher base's drag controller, the part that tells listeners of drags (host program,
// not in this repository).
package com.android.launcher3;

import java.util.ArrayList;

public class DragDispatcher {
    public interface Listener {
        void onDragStart(TransitionTarget.TransitionState dragObject, GestureState options);

        void onDragEnd();
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();

    public void dispatchDragStart(TransitionTarget.TransitionState dragObject, GestureState options) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onDragStart(dragObject, options);
        }
    }
}
