package com.android.launcher3;

public class ValueAccessorImpl implements ValueAccessors.ValueGetter {
    public ValueAccessorImpl(ValueAccessors accessors) {
    }

    @Override
    public int getIntValue(Object object) {
        // The object must be an EventBus.Event, or this cast throws ClassCastException.
        EventBus.Event event = (EventBus.Event) object;
        return event.intValue;
    }

    @Override
    public boolean getBooleanValue(Object object) {
        EventBus.Event event = (EventBus.Event) object;
        return event.flag;
    }
}
