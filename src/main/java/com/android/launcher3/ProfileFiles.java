/*
 * Stores user-chosen font files for three text roles (primary, secondary and smartspace) in the
 * app's files directory, and builds Typefaces for the primary and secondary roles. Each save
 * deletes the role's old file, copies the new stream in if one is given, clears that role's
 * Typeface fields and increments a per-role counter in shared preferences. The static loaders
 * reuse the cached Typeface if one is set. Otherwise they build one from the stored file, or from
 * system sans-serif styled by the text-style preference if the file is missing or fails to load,
 * cache it and pass it to a callback.
 */
package com.android.launcher3;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import projekt.launcher.App;

public final class ProfileFiles {

    /**
     * Shared instance for the save and file-path methods; the loaders are static and need no
     * instance.
     */
    public static final ProfileFiles instance = new ProfileFiles();

    /**
     * Filled by loadPrimaryTypeface and set back to null by savePrimaryFont, so the next load
     * reads the new file.
     */
    public static Typeface primaryTypeface;

    public static Typeface primaryCachedTypeface;

    public static Typeface secondaryTypeface;

    public static Typeface secondaryCachedTypeface;

    public static Typeface smartspaceTypeface;

    /**
     * Returns only File objects in primary, secondary, smartspace order; any of the files may not
     * exist on disk.
     */
    public File[] fontFiles() {
        return new File[]{primaryFontFile(), secondaryFontFile(), smartspaceFontFile()};
    }

    // Primary

    public File primaryFontFile() {
        // The loader builds this same path itself and checks whether the file exists to choose
        // between the custom font and the default.
        return new File(App.Companion.getApp().getFilesDir(), "primary_font.ttf");
    }

    /**
     * With a null stream the old font is only deleted, so later loads fall back to sans-serif. If
     * opening or copying throws, the exception propagates and the cache reset and counter bump
     * below are skipped.
     */
    public void savePrimaryFont(final InputStream inputStream) {
        // Deletes old file
        primaryFontFile().delete();
        if (inputStream != null) {
            final File outFile = primaryFontFile();
            try {
                final FileOutputStream outputStream = new FileOutputStream(outFile);
                try {
                    // Copies in 8192-byte chunks. Kotlin's copyTo leaves inputStream open, so the
                    // caller still owns and closes it.
                    ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                } catch (Throwable e) {
                    // Closes the output stream and attaches any close failure to e as a suppressed
                    // exception before e is rethrown.
                    CloseableKt.closeFinally(outputStream, e);
                    throw e;
                }
                CloseableKt.closeFinally(outputStream, null);
            } catch (Throwable error) {
                // sneakyThrow throws itself, so this throw is never reached; its purpose is to let
                // a checked IOException leave without a throws clause.
                throw sneakyThrow(error);
            }
        }
        primaryTypeface = null;
        primaryCachedTypeface = null;
        LauncherPrefs store = App.getStore();
        SharedPreferences.Editor editor = store.prefs.edit();
        // The counter goes 0 → 1 on the first save, then 1 → 2, and so on. The stored value
        // changes on every save even though the file path stays the same. apply() writes
        // asynchronously.
        int value = store.prefs.getInt("primary_font_id", 0);
        editor.putInt("primary_font_id", value + 1);
        editor.apply();
    }

    /**
     * Synchronized on the class, so concurrent loads build the Typeface one at a time. The
     * callback runs on the caller's thread while the lock is still held.
     */
    public static synchronized void loadPrimaryTypeface(final FontLoadCallback callback) {
        Typeface typeface = primaryTypeface;
        if (typeface == null) {
            int style = App.getStore().getTextStyle();
            // Primary text is always bold; styles 2 and 3 add italic
            int textStyle = Typeface.BOLD;
            if (style == 2 || style == 3) {
                textStyle = Typeface.BOLD_ITALIC;
            }
            Typeface baseTypeface;
            // A custom file ignores both the text style and the condensed preference, since
            // createFromFile uses the font as stored.
            if (!new File(App.Companion.getApp().getFilesDir(), "primary_font.ttf").exists()) {
                if (App.getStore().isCondensedTextEnabled()) {
                    baseTypeface = Typeface.create("sans-serif-condensed", textStyle);
                } else {
                    baseTypeface = Typeface.create(Typeface.SANS_SERIF, textStyle);
                }
            } else {
                try {
                    baseTypeface = Typeface.createFromFile(new File(App.Companion.getApp().getFilesDir(),
                            "primary_font.ttf"));
                } catch (Exception e) {
                    // The fallback is cached like a normal result, so a broken file is not retried
                    // until the next save resets the cache.
                    CrashLogger.getInstance().logException(e);
                    if (App.getStore().isCondensedTextEnabled()) {
                        baseTypeface = Typeface.create("sans-serif-condensed", textStyle);
                    } else {
                        baseTypeface = Typeface.create(Typeface.SANS_SERIF, textStyle);
                    }
                }
            }
            primaryTypeface = baseTypeface;
            typeface = baseTypeface;
        }
        callback.onFontLoaded(typeface);
    }

    // Secondary

    public File secondaryFontFile() {
        return new File(App.Companion.getApp().getFilesDir(), "secondary_font.ttf");
    }

    public void saveSecondaryFont(final InputStream inputStream) {
        // Deletes old file
        secondaryFontFile().delete();
        if (inputStream != null) {
            final File outFile = secondaryFontFile();
            try {
                final FileOutputStream outputStream = new FileOutputStream(outFile);
                try {
                    ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(outputStream, e);
                    throw e;
                }
                CloseableKt.closeFinally(outputStream, null);
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }
        secondaryCachedTypeface = null;
        secondaryTypeface = null;
        LauncherPrefs store = App.getStore();
        SharedPreferences.Editor editor = store.prefs.edit();
        int value = store.prefs.getInt("secondary_font_id", 0);
        editor.putInt("secondary_font_id", value + 1);
        editor.apply();
    }

    public static synchronized void loadSecondaryTypeface(final FontLoadCallback callback) {
        Typeface typeface = secondaryTypeface;
        if (typeface == null) {
            int textStyle = App.getStore().getTextStyle();
            // Worked mapping: 0 is normal, 1 is bold, 2 is italic and 3 is bold italic. Any other
            // value gives NORMAL.
            boolean isBold = textStyle == 1 || textStyle == 3;
            boolean isItalic = textStyle == 2 || textStyle == 3;
            Typeface baseTypeface;
            // Unlike the primary loader, there is no condensed variant here; the default is always
            // plain SANS_SERIF with the computed style.
            if (!new File(App.Companion.getApp().getFilesDir(), "secondary_font.ttf").exists()) {
                if (isBold && isItalic) {
                    baseTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                } else {
                    if (isBold) {
                        baseTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                    } else {
                        if (isItalic) {
                            baseTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
                        } else {
                            baseTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
                        }
                    }
                }
            } else {
                try {
                    baseTypeface = Typeface.createFromFile(new File(App.Companion.getApp().getFilesDir(),
                            "secondary_font.ttf"));
                } catch (Exception e) {
                    CrashLogger.getInstance().logException(e);
                    if (isBold && isItalic) {
                        baseTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                    } else {
                        if (isBold) {
                            baseTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                        } else {
                            if (isItalic) {
                                baseTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
                            } else {
                                baseTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
                            }
                        }
                    }
                }
            }
            secondaryTypeface = baseTypeface;
            typeface = baseTypeface;
        }
        callback.onFontLoaded(typeface);
    }

    // Smartspace

    public File smartspaceFontFile() {
        // Only saved and listed here; no loader for it appears alongside the others.
        return new File(App.Companion.getApp().getFilesDir(), "smartspace_font.ttf");
    }

    public void saveSmartspaceFont(final InputStream inputStream) {
        // Deletes old file
        smartspaceFontFile().delete();
        if (inputStream != null) {
            final File outFile = smartspaceFontFile();
            try {
                final FileOutputStream outputStream = new FileOutputStream(outFile);
                try {
                    ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(outputStream, e);
                    throw e;
                }
                CloseableKt.closeFinally(outputStream, null);
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }
        // Smartspace has a single cache field, unlike the paired fields of the other roles.
        smartspaceTypeface = null;
        LauncherPrefs store = App.getStore();
        SharedPreferences.Editor editor = store.prefs.edit();
        int value = store.prefs.getInt("smartspace_font_id", 0);
        editor.putInt("smartspace_font_id", value + 1);
        editor.apply();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown unchanged.
        // T is inferred as unchecked at the call site, so callers need no catch or throws.
        throw (T) thrown;
    }

    /**
     * Receives the primary or secondary Typeface from the loaders, never null when built from the
     * sans-serif fallback.
     */
    public interface FontLoadCallback {
        void onFontLoaded(final Typeface typeface);
    }
}
