// Stand-in: a renamed piece of the hoko blur library (not served): blur scheme 1001.
package com.android.launcher3;

public final class BlurScheme1001 extends BlurScheme {
    public BlurScheme1001(BlurOptions options) {
        super(options);
    }
}
