/*
 * Handles an authentication error result as it is observed. The error code is normalised first.
 * Below API 29, errors 7 and 9 on a secure device can switch to device credential confirmation.
 * Otherwise the error is shown in the fingerprint dialog and dismissed later, or sent straight to
 * the client and the host dismissed. Each handled result ends by resetting the view model's error
 * to null.
 */
package com.android.launcher3;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.Observer;

import projekt.launcher.R;

public class AuthResultHandler implements Observer {
    public final AuthHost host;

    public AuthResultHandler(AuthHost authHost) {
        this.host = authHost;
    }

    @Override
    public void onChanged(Object obj) {
        CharSequence str;
        AuthResult authResult = (AuthResult) obj;
        if (authResult != null) {
            AuthHost authHost = this.host;
            int errorCode = authResult.errorCode;
            CharSequence errorMessage = authResult.errorMessage;
            // Codes outside the known set are reported as 8
            boolean z = true;
            // Only the listed cases clear z, so code 6 is also remapped to 8, as is any unlisted
            // code.
            switch (errorCode) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    z = false;
                case 6:
            }
            if (z) {
                errorCode = 8;
            }
            Context context = authHost.getHostContext();
            // The credential fallback needs all of: SDK below 29, code 7 or 9, a non-null context,
            // a secure keyguard, and credentials allowed by the authenticators.
            if (Build.VERSION.SDK_INT < 29 && ((errorCode == 7 || errorCode == 9) && context != null && KeyguardUtils.isDeviceSecure(context) && FingerprintHelper.isCredentialAllowed(authHost.viewModel.getAuthenticators()))) {
                authHost.showCredentialConfirmation();
            } else if (authHost.isUsingFingerprintDialog()) {
                if (errorMessage == null) {
                    errorMessage = FingerprintHelper.getErrorString(authHost.getHostContext(), errorCode);
                }
                // For code 5 the client hears of it only when cancelSource is 0 or 3; the dialog
                // is dismissed either way.
                if (errorCode == 5) {
                    int i = authHost.viewModel.cancelSource;
                    if (i == 0 || i == 3) {
                        authHost.sendErrorToClient(errorCode, errorMessage);
                    }
                    authHost.dismiss();
                } else if (authHost.viewModel.errorShown) {
                    authHost.sendErrorToClient(errorCode, errorMessage);
                    authHost.dismiss();
                } else {
                    // The first error is displayed, and DelayedTask is posted to the host handler.
                    // errorShown is set, so any later error takes the branch above.
                    authHost.showErrorMessage(errorMessage);
                    Handler handler = authHost.handler;
                    DelayedTask task = new DelayedTask(authHost, errorCode, errorMessage);
                    // The dialog is dismissed instantly only on listed API 28 models
                    int i2 = 0;
                    Context context2 = authHost.getHostContext();
                    if (context2 != null) {
                        String model = Build.MODEL;
                        int i3 = Build.VERSION.SDK_INT;
                        // Example: on SDK 28 with a model matching a listed prefix, i2 stays 0 and
                        // the task runs at once. On any other SDK, or with an unlisted model, i2
                        // is 2000 ms.
                        if (i3 != 28 ? true : !FingerprintHelper.isModelInList(context2, model, R.array.hide_fingerprint_instantly_prefixes)) {
                            i2 = 2000;
                        }
                    } else {
                        i2 = 2000;
                    }
                    handler.postDelayed(task, (long) i2);
                    authHost.viewModel.errorShown = true;
                }
            } else {
                // Without the fingerprint dialog, a null message becomes the default error string,
                // a space and the code, e.g. code 8 gives "<default> 8".
                if (errorMessage == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(authHost.getHostString(R.string.default_error_msg));
                    sb.append(" ");
                    str = sb.append(errorCode).toString();
                } else {
                    str = errorMessage;
                }
                authHost.sendErrorToClient(errorCode, str);
                authHost.dismiss();
            }
            this.host.viewModel.setError(null);
        }
    }
}
