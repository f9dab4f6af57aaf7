// Stand-in: the launcher base's end callback of a swipe's state animation (host program, not in this
// repository): the controller lets the animation go.
package com.android.launcher3;

public class StateEndListener implements Runnable {
    public final DialogHostBase host;

    public StateEndListener(DialogHostBase host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.stateAnimation = null;
        host.isAnimating = false;
    }
}
