/*
 * A singleton FileFilter, usable with File.listFiles, that picks out backup files.
 */
package com.android.launcher3

import java.io.File
import java.io.FileFilter

/** Accepts backup files: plain files whose name ends in ".backup". */
object BackupFileFilter : FileFilter {
    /**
     * The suffix match is case-sensitive, so "x.BACKUP" is rejected, and a directory named
     * "x.backup" fails isFile.
     */
    override fun accept(file: File) = file.isFile && file.name.endsWith(".backup")
}
