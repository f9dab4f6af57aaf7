/*
 * Static helpers that build strings by concatenation or StringBuilder appends, write or remove
 * single SharedPreferences entries with synchronous commits, and do two small float calculations.
 * None keeps state. The builder-returning helpers leave the caller to finish the text.
 */
package com.android.launcher3;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    public static void putInt(SharedPreferences sp, String tag, String key, int val) {
        SharedPreferences.Editor editor = sp.edit();
        // The tag argument only supplies the message of the exception thrown if edit() returned
        // null; it is not stored.
        Intrinsics.checkNotNullExpressionValue(editor, tag);
        editor.putInt(key, val);
        // commit writes synchronously on the calling thread, and its boolean success result is not
        // passed back to the caller.
        editor.commit();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatUri(String prefix, android.net.Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatAll(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatLong(String a, long b) {
        return a + b;
    }

    public static String appendExceptionLabel(RecyclerView rv, StringBuilder sb) {
        // Appends the view, its adapter, layout manager and context with labels after whatever sb
        // already holds, then returns the whole text.
        sb.append(" ").append(rv).append(", adapter:").append(rv.getAdapter()).append(", layout:").append(rv.getLayoutManager()).append(", context:").append(rv.getContext());
        return sb.toString();
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static float scaleAndOffset(float value, float offset, float scale, float divisor) {
        // Example: value 10, offset 2, scale 0.5 and divisor 1 give (10 - 2) * 0.5 + 1 = 5;
        // divisor is added, not divided by.
        return ((value - offset) * scale) + divisor;
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser xpp, StringBuilder sb, String suffix) {
        sb.append(xpp.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder concatToBuilderAll(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String newBuilderWithCapacity(int cap, String a, String b, String c) {
        // cap only sets the initial capacity; the builder grows past it if the three strings are
        // longer.
        return new StringBuilder(cap).append(a).append(b).append(c).toString();
    }

    public static void removePref(SharedPreferences sp, String tag, String key) {
        SharedPreferences.Editor editor = sp.edit();
        Intrinsics.checkNotNullExpressionValue(editor, tag);
        editor.remove(key);
        editor.commit();
    }

    public static SharedPreferences.Editor preferencesEditor(long encoded, SharedPreferences sp) {
        // The null-check message comes from StringDecryptor.decrypt on encoded; sp is checked
        // before edit is called.
        String decoded = StringDecryptor.decrypt(encoded);
        Intrinsics.checkNotNull(sp, decoded);
        return sp.edit();
    }

    public static StringBuilder concatIntToBuilder(String prefix, int n, String suffix) {
        return new StringBuilder().append(prefix).append(n).append(suffix);
    }

    public static String concatInt(String prefix, int n) {
        return prefix + n;
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    public static String appendSimpleNames(Class<?> cls, StringBuilder sb, String sep, String suffix) {
        // The simple name is written twice around sep: String.class with sep "." and an empty
        // suffix adds "String.String" after sb's earlier content.
        sb.append(cls.getSimpleName());
        sb.append(sep);
        sb.append(cls.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder concatToBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void logError(String part1, String part2, String part3, String tag) {
        Log.e(tag, part1 + part2 + part3);
    }

    /**
     * Math.round rounds half up: a of 1, b of 0.5 and scale 3 give 4.5 and return 5, while -4.5
     * would give -4.
     */
    public static int roundScaledSum(float a, float b, float scale) {
        return Math.round((a + b) * scale);
    }
}
