/*
 * Text direction heuristics that decide whether a span of text is right-to-left. LTR and RTL have
 * no algorithm and always return their fixed default. The FIRSTSTRONG variants run
 * FirstStrongDetector over the span and fall back to their default only when no strong character
 * is found.
 */
package com.android.launcher3;

public final class TextDirectionHeuristics {
    public static final TextDirectionHeuristic FIRSTSTRONG_LTR;
    public static final TextDirectionHeuristic FIRSTSTRONG_RTL;
    public static final TextDirectionHeuristic LTR = new SimpleTextDirectionHeuristic(null, false);
    public static final TextDirectionHeuristic RTL = new SimpleTextDirectionHeuristic(null, true);

    static {
        FirstStrongDetector firstStrongDetector = FirstStrongDetector.INSTANCE;
        FIRSTSTRONG_LTR = new SimpleTextDirectionHeuristic(firstStrongDetector, false);
        FIRSTSTRONG_RTL = new SimpleTextDirectionHeuristic(firstStrongDetector, true);
    }

    public static abstract class BaseTextDirectionHeuristic implements TextDirectionHeuristic {
        public final TextDirectionAlgorithm algorithm;

        public BaseTextDirectionHeuristic(TextDirectionAlgorithm textDirectionAlgorithm) {
            this.algorithm = textDirectionAlgorithm;
        }

        public boolean isRtl(CharSequence text, int start, int count) {
            // Rejects a negative start or count and any span past the end. For example, length 5,
            // start 3, count 3 fails because 5 - 3 < 3. Writing length - count keeps start + count
            // from overflowing.
            if (start < 0 || count < 0 || text.length() - count < start) {
                throw new IllegalArgumentException();
            }
            TextDirectionAlgorithm textDirectionAlgorithm = this.algorithm;
            if (textDirectionAlgorithm == null) {
                return isRtl();
            }
            int detect = textDirectionAlgorithm.detect(text, start, count);
            // The detector result is mapped as follows: 0 gives true, 1 gives false, and any other
            // value gives the fixed default.
            if (detect != 0) {
                return detect != 1 ? isRtl() : false;
            }
            return true;
        }

        public abstract boolean isRtl();
    }

    public static class FirstStrongDetector implements TextDirectionAlgorithm {
        public static final FirstStrongDetector INSTANCE = new FirstStrongDetector();

        // Returns 0 for right-to-left, 1 for left-to-right and 2 when no strong character was found.
        @Override
        public int detect(CharSequence text, int start, int count) {
            int state = 2;
            // The loop stops once the state leaves 2, so only the first strong character in the
            // span decides the result.
            for (int index = start; index < count + start && state == 2; index++) {
                byte directionality = Character.getDirectionality(text.charAt(index));
                TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.LTR;
                // Character directionality 0 is LEFT_TO_RIGHT, and 1 and 2 are RIGHT_TO_LEFT and
                // RIGHT_TO_LEFT_ARABIC. Below, 14 and 15 are the left-to-right embedding and
                // override, and 16 and 17 the right-to-left ones.
                if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        state = 0;
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            state = 0;
                            continue;
                        default:
                            // Weak and neutral characters such as digits and spaces keep the state
                            // at 2, so scanning continues. For " 1a", the space and the digit
                            // leave 2, and the letter a sets 1.
                            state = 2;
                            continue;
                    }
                }
                // Reached for left-to-right letters and, through the break, for the left-to-right
                // embedding and override.
                state = 1;
            }
            return state;
        }
    }

    public interface TextDirectionAlgorithm {
        int detect(CharSequence text, int start, int count);
    }

    public static class SimpleTextDirectionHeuristic extends BaseTextDirectionHeuristic {
        /**
         * The answer used when there is no algorithm, or when the detector reports no strong
         * character.
         */
        public final boolean defaultRtl;

        public SimpleTextDirectionHeuristic(TextDirectionAlgorithm textDirectionAlgorithm, boolean defaultRtl) {
            super(textDirectionAlgorithm);
            this.defaultRtl = defaultRtl;
        }

        @Override
        public boolean isRtl() {
            return this.defaultRtl;
        }
    }
}
