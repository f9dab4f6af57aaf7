/*
 * Font-load callback that applies the loaded typeface to the title view reached through the
 * loader's parent folder.
 */
package com.android.launcher3;

import android.graphics.Typeface;

import com.android.launcher3.folder.Folder;

public final class FolderTypefaceListener implements ProfileFiles.FontLoadCallback {
  public final Folder.TitleFontLoader folder;

  public FolderTypefaceListener(Folder.TitleFontLoader folder) {
    this.folder = folder;
  }

  @Override
  public final void onFontLoaded(Typeface typeface) {
    // The typeface is passed to setTypeface as received, with no check.
    this.folder.parent.titleView.setTypeface(typeface);
  }
}
