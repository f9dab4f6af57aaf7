// Stand-in: a renamed piece of okio (Source), written from its callers in this tree (BufferedSource,
// BufferedSink, FileByteSource, SesameLibUtils.kt), none of which calls a member of its own.
package com.android.launcher3;

import java.io.Closeable;

public interface InputStreamHandle extends Closeable {
}
