/*
 * Binder interface with one call that trades a Bundle for a reply Bundle.
 */
package com.android.launcher3;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleService extends IInterface {
    Bundle exchangeBundle(Bundle bundle);
}
