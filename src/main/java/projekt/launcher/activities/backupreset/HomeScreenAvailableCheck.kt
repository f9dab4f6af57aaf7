package projekt.launcher.activities.backupreset

import java.util.zip.ZipInputStream

/**
 * Opens a fresh stream and scans entries in order; true only for an entry named exactly
 * "launcher.db", false once entries run out.
 */
private suspend fun RestoreBackupCoroutine.isHomeScreenAvailable(): Boolean {
	ZipInputStream(holder.adapter.item.holder.activity.contentResolver.openInputStream(holder.adapter.zipFile.contentUri)).use { zipIn ->
		while(true) {
			val entry = zipIn.nextEntry ?: break
			if(entry.name == "launcher.db") return true
		}
	}
	return false
}
