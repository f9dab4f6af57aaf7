// Stand-in: a renamed piece of firebase-crashlytics (a report's file: name and contents), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ProtoDevSourceFile {
    public final String filename;
    public final byte[] contents;

    public ProtoDevSourceFile(String filename, byte[] contents, Object marker) {
        this.filename = filename;
        this.contents = contents;
    }
}
