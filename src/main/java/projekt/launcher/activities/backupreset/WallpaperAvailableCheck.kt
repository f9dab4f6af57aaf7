package projekt.launcher.activities.backupreset

import java.util.zip.ZipInputStream

/**
 * Scans the whole archive stream from the start; returns true on the first entry named exactly
 * "wallpaper.png", false if none matches.
 */
private suspend fun RestoreBackupCoroutine.isWallpaperAvailable(): Boolean {
	ZipInputStream(holder.adapter.item.holder.activity.contentResolver.openInputStream(holder.adapter.zipFile.contentUri)).use { zipIn ->
		while(true) {
			val entry = zipIn.nextEntry ?: break
			if(entry.name == "wallpaper.png") return true
		}
	}
	return false
}
