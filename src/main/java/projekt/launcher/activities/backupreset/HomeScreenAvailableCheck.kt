/*
 * Reports whether a backup zip holds an entry named exactly launcher.db, scanning the entries in
 * order.
 */
package projekt.launcher.activities.backupreset

import androidx.documentfile.provider.DocumentFile
import java.util.zip.ZipInputStream

fun BackupResetActivity.isHomeScreenAvailable(zipFile: DocumentFile): Boolean {
	ZipInputStream(contentResolver.openInputStream(zipFile.uri)).use { zipIn ->
		while(true) {
			val entry = zipIn.nextEntry ?: break
			// Returning from inside use still closes the stream.
			if(entry.name == "launcher.db") return true
		}
	}
	return false
}
