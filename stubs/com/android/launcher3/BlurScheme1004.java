// Stand-in: a renamed piece of the hoko blur library (not served): blur scheme 1004.
package com.android.launcher3;

public final class BlurScheme1004 extends BlurScheme {
    public BlurScheme1004(BlurOptions options) {
        super(options);
    }
}
