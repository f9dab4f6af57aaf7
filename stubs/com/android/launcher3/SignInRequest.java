// Stand-in: a renamed piece of play-services-base (the sign-in request parcel), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class SignInRequest extends AbstractSafeParcelable {
}
