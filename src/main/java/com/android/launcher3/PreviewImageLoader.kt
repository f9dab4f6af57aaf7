/*
 * Loads a backup's preview into an ImageView: the preview file is looked up on the IO dispatcher,
 * then Coil loads it with a 100 ms crossfade and an error drawable. If lookup or request setup
 * throws, the same drawable is set on the main thread with FIT_CENTER scaling.
 */
package com.android.launcher3

import android.widget.ImageView
import androidx.documentfile.provider.DocumentFile
import coil.Coil
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import projekt.launcher.R
import projekt.launcher.activities.backupreset.BackupResetActivity

suspend fun BackupResetActivity.BackupAdapter.BackupViewHolder.loadPreview(backup: DocumentFile, imageView: ImageView) {
    val context = imageView.context
    try {
        // Look up the preview file off the main thread
        val file = withContext(Dispatchers.IO) {
            BackupFileCopier.instance.getPreviewFile(adapter.activity, backup)
        }

        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(imageView.context)
            .data(file)
            .target(imageView)
            .transition(CrossfadeTransition(100, false))
            .error(R.drawable.no_image_available)
            .build()
        // Enqueueing returns at once, so later load failures reach the error drawable, not the
        // catch.
        imageLoader.enqueue(request)
    } catch (ex: Exception) {
        // Show the fallback image when the preview can't be loaded
        withContext(Dispatchers.Main) {
            imageView.setImageResource(R.drawable.no_image_available)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
}
