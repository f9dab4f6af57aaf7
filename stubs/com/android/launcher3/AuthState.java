// Stand-in: a renamed piece of androidx.biometric (FingerprintDialogViewModel: pending flag, updateValue), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class AuthState {
    public ValueHolder<Boolean> pending;

    /**
     * Writes the field at once on any thread and notifies no observer; androidx.biometric's
     * updateValue instead sets a LiveData on the main thread or posts it from others.
     */
    public static <T> void assign(ValueHolder<T> holder, T value) {
        holder.value = value;
    }
}
