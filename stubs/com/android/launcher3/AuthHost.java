// Stand-in: a renamed piece of androidx.biometric (BiometricFragment and its BiometricViewModel), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;
import android.os.Handler;

/**
 * Abstract host of an authentication prompt: the model state, handler and auth state are shared
 * fields, and subclasses supply every callback.
 */
public abstract class AuthHost {
    public Model viewModel;
    public Handler handler;
    public AuthState authState;

    public abstract Context getHostContext();

    public abstract String getHostString(int resId);

    public abstract void showCredentialConfirmation();

    public abstract boolean isUsingFingerprintDialog();

    public abstract void sendErrorToClient(int errorCode, CharSequence errorMessage);

    public abstract void showErrorMessage(CharSequence errorMessage);

    public abstract void dismiss();

    public abstract void setStatus(int status);

    public abstract void refresh();

    public static class Model {
        public int authenticators;
        public int cancelSource;
        public boolean errorShown;
        public AuthResult error;

        public int getAuthenticators() {
            return authenticators;
        }

        public void setError(AuthResult error) {
            this.error = error;
        }
    }
}
