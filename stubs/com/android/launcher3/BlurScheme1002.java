// Stand-in: a renamed piece of the hoko blur library (not served): blur scheme 1002.
package com.android.launcher3;

public final class BlurScheme1002 extends BlurScheme {
    public BlurScheme1002(BlurOptions options) {
        super(options);
    }
}
