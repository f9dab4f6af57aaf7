package com.android.launcher3;

public final class NoScrollTransition extends AdInfoBase {
    public NoScrollTransition(AdConfig config)
    {
        super(config);
    }

    @Override
    public final boolean isScrollTransitionAllowed()
    {
        return false;
    }
}
