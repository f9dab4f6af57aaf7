package com.android.launcher3;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Value object describing a group of items.
 */
@AutoValue
public abstract class ItemGroup {

    public abstract ItemFlags getFlags();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract PushConfig getUser();

    /**
     * AutoValue rejects null for every property here, including this boxed rank, since none is
     * marked nullable.
     */
    public abstract Integer getRank();

    public abstract String getTitle();

    /** The items contained in this group. */
    public abstract List<LogEventBase> getItems();
}
