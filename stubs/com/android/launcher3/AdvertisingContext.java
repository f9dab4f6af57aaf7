// Stand-in: a renamed piece of play-services-measurement (the component the ad-id reader requires), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class AdvertisingContext {
}
