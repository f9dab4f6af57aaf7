/*
 * An abstract ISignInCallbacks binder base that passes its interface descriptor string to
 * InterfaceBinder.
 */
package com.android.launcher3;

public abstract class SignInCallbacksStub extends InterfaceBinder implements ISignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
