/*
 * Font-load callback that applies the loaded typeface to the given folder's name view once the
 * font arrives.
 */
package com.android.launcher3;

import android.graphics.Typeface;

import com.android.launcher3.folder.Folder;

public final class TypefaceApplier implements ProfileFiles.FontLoadCallback {
	public final Folder folder;

	public TypefaceApplier( Folder folder) {
		this.folder = folder;
	}

	@Override
	public final void onFontLoaded( Typeface typeface) {
		folder.folderName.setTypeface(typeface);
	}
}
