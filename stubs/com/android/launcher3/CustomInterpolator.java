// Stand-in: a renamed piece of lottie (the interpolator its LottieProperty copy creates), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class CustomInterpolator {
}
