package com.android.launcher3;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/** A {@link FilenameFilter} implementation that allows filtering by filename prefix. */
public final class PrefixFilenameFilter implements FilenameFilter {

  /** A String prefix used for filename acceptance. */
  public final String prefix;

  /** @param prefix A String prefix used for filename acceptance */
  public PrefixFilenameFilter(String prefix) {
    this.prefix = prefix;
  }

  /**
   * See {@link FilenameFilter#accept(File, String)}.
   *
   * @param file The directory in which the filename is located (ignored)
   * @param filename The filename
   * @return True, iff the filename starts with {@link #prefix}
   */
  @Override
  public boolean accept(File file, String filename) {
    // The charset is read but never used; matching is a plain String prefix test.
    String prefix = this.prefix;
    Charset charset = Encodings.CHARSET;
    // Case-sensitive; an empty prefix accepts every name, and a null filename or prefix throws.
    return filename.startsWith(prefix);
  }
}
