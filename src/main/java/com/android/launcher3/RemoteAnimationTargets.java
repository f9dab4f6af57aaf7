package com.android.launcher3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds a set of targets together with the ones selected for the given mode.
 */
public class RemoteAnimationTargets{
    public final RemoteAnimationTargetCompat[] items;
    /**
     * The targets selected for {@link #mode}; only mode 0 selects any.
     */
    public final RemoteAnimationTargetCompat[] matchingItems;
    public final int mode;

    /**
     * Every element of apps must be non-null, otherwise this throws NullPointerException. A null
     * apps array gives no matching targets.
     */
    public RemoteAnimationTargets(RemoteAnimationTargetCompat[] apps, int mode) {
        final List<RemoteAnimationTargetCompat> matching = new ArrayList<>();
        if (apps != null) {
            for (RemoteAnimationTargetCompat app : apps) {
                Objects.requireNonNull(app);
                if (mode == 0) {
                    matching.add(app);
                }
            }
        }

        this.items = apps;
        this.matchingItems = matching.toArray(new RemoteAnimationTargetCompat[matching.size()]);
        this.mode = mode;
    }

    /**
     * The parameter shadows the field. Only a mode argument of 0 returns an item, namely the first
     * matching target.
     */
    public RemoteAnimationTargetCompat first(int mode) {
        for (RemoteAnimationTargetCompat item : matchingItems) {
            Objects.requireNonNull(item);
            if (mode == 0) {
                return item;
            }
        }
        return null;
    }
}
