// Stand-in: the member-less annotation of an unplaced library piece (NoOpAnnotation), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public @interface MarkerAnnotation {
}
