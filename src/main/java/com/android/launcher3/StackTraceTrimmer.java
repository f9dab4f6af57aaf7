package com.android.launcher3;

/**
 * Caps a trace at maxDepth frames, keeping the top and bottom frames and dropping the middle.
 */
public class StackTraceTrimmer implements StackTraceFilter {
    public final int maxDepth;

    public StackTraceTrimmer(int i) {
        this.maxDepth = i;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        int length = stackTraceElementArr.length;
        int i = this.maxDepth;
        // A trace at or under the limit comes back as the same array, not a copy.
        if (length <= i) {
            return stackTraceElementArr;
        }

        // For maxDepth 5 on 20 frames, frames 0-2 and 18-19 are kept. The odd frame goes to the
        // top half.
        int middleOffset =  (i / 2);
        int firstHalfSize = i - middleOffset;

        StackTraceElement[] trimmedStackTrace = new StackTraceElement[i];

        //Add the first half of stack trace elements to new object
        System.arraycopy(stackTraceElementArr, 0, trimmedStackTrace, 0, firstHalfSize);

        //Add the second half of stack trace elements to new object
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - middleOffset, trimmedStackTrace, firstHalfSize, middleOffset);

        //Return the fully processed stack trace
        return trimmedStackTrace;
    }
}
