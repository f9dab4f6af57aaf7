// Stand-in: the launcher base's file log directory (host program, not in this repository).
package com.android.launcher3;

import java.io.File;

public final class FilesDirConfig {
    public static File filesDir;

    public static void setFilesDir(File dir) {
        filesDir = dir;
    }
}
