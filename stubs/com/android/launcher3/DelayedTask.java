// Stand-in: a renamed piece of androidx.biometric (BiometricFragment's delayed send-error-and-dismiss), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class DelayedTask implements Runnable {
    public final AuthHost host;
    public final int errorCode;
    public final CharSequence errorMessage;

    public DelayedTask(AuthHost host, int errorCode, CharSequence errorMessage) {
        this.host = host;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        host.sendErrorToClient(errorCode, errorMessage);
        host.dismiss();
    }
}
