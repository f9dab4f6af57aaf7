// Stand-in: a renamed piece of firebase-auth-interop (the token result a token listener receives), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class TokenResult {
}
