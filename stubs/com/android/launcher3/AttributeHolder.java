// Stand-in: a renamed piece of firebase-crashlytics (the report's custom attribute), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class AttributeHolder {
    public abstract static class Attribute {
        public abstract String getKey();

        public abstract String getValue();
    }
}
