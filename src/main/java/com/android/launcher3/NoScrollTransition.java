/*
 * Component built on the given host that always reports itself disabled.
 */
package com.android.launcher3;

public final class NoScrollTransition extends InitializableComponent {
    public NoScrollTransition(ComponentHost config)
    {
        super(config);
    }

    @Override
    public final boolean isEnabled()
    {
        return false;
    }
}
