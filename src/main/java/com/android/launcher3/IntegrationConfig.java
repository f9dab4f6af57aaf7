/*
 * Holds a fixed content URI under the integration path and a mutable, shared current name.
 */
package com.android.launcher3;

import android.net.Uri;

public class IntegrationConfig {
    public static final Uri contentUri = new Uri.Builder().scheme("content").authority("ninja.sesame.app.provider.config").path("integration").build();
    public static String currentName;
}
