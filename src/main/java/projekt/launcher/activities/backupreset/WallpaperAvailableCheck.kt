/*
 * Reports whether a backup zip holds an entry named exactly wallpaper.png.
 */
package projekt.launcher.activities.backupreset

import androidx.documentfile.provider.DocumentFile
import java.util.zip.ZipInputStream

fun BackupResetActivity.isWallpaperAvailable(zipFile: DocumentFile): Boolean {
	ZipInputStream(contentResolver.openInputStream(zipFile.uri)).use { zipIn ->
		while(true) {
			// A null entry marks the end of the archive, which ends the loop so that false is
			// returned.
			val entry = zipIn.nextEntry ?: break
			if(entry.name == "wallpaper.png") return true
		}
	}
	return false
}
