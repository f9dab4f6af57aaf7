// Stand-in: a renamed piece of androidx.savedstate (SavedStateRegistryController), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public class SavedStateController {
    public final SavedStateRegistryController controller;
    public final SavedStateRegistry registry;
    public final SavedStateRegistry result;

    public SavedStateController(Object owner) {
        controller = owner instanceof SavedStateRegistryOwner
                ? SavedStateRegistryController.create((SavedStateRegistryOwner) owner) : null;
        registry = result = controller == null ? null : controller.getSavedStateRegistry();
    }

    public void restore(Bundle savedState) {
        if (controller != null) {
            controller.performRestore(savedState);
        }
    }
}
