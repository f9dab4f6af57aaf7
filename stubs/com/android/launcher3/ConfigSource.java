// Stand-in: a renamed piece of play-services-measurement (the config component's owner), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ConfigSource {
}
