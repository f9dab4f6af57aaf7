// Stand-in: a renamed piece of firebase-installations (the auth token of an installation response), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class Settings {
}
