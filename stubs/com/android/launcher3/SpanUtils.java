// Stand-in: the launcher base's text span helper (host program, not in this repository).
package com.android.launcher3;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TtsSpan;

public final class SpanUtils {
    private SpanUtils() {
    }

    /** The text, read aloud by screen readers as ttsText. */
    public static CharSequence applyTtsSpan(CharSequence text, String ttsText) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new TtsSpan.TextBuilder(ttsText).build(), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return s;
    }
}
