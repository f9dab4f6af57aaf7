// Stand-in: a renamed piece of androidx.lifecycle (SavedStateViewModelFactory), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.app.Application;
import android.os.Bundle;

public class SavedStateFactory implements ItemModel.Data {
    public final Application application;
    public final Object owner;
    public final Bundle defaultArgs;

    public SavedStateFactory(Application application, Object owner, Bundle defaultArgs) {
        this.application = application;
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }
}
