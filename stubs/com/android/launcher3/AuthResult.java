// Stand-in: a renamed piece of androidx.biometric (BiometricErrorData), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class AuthResult {
    public final int errorCode;
    public final CharSequence errorMessage;

    public AuthResult(int errorCode, CharSequence errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
