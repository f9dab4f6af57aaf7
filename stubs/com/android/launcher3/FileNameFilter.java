// Stand-in: a piece of the Sesame bridge library (outside code, not served; its icon cache): the
// cached icon files of one package, whose names start with it.
package com.android.launcher3;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    private final String packageName;

    public FileNameFilter(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(packageName);
    }
}
