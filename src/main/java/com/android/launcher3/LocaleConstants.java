package com.android.launcher3;

import java.util.Locale;

/**
 * Holds one shared Locale whose language and country codes are empty.
 */
public final class LocaleConstants {

    public final static Locale EMPTY = new Locale("", "");
}
