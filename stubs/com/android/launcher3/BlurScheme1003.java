// Stand-in: a renamed piece of the hoko blur library (not served): blur scheme 1003.
package com.android.launcher3;

public final class BlurScheme1003 extends BlurScheme {
    public BlurScheme1003(BlurOptions options) {
        super(options);
    }
}
