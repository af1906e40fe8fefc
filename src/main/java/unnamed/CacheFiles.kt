package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream

object CacheFiles {
    fun getCacheFilePath(context: Context, extension: String): String {
        val fileName = IdGenerator2.generate()
        // This falls back to internal cache storage when external storage is unavailable.
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        cacheDir.mkdirs()
        return cacheDir.absolutePath + File.separator + fileName + "." + extension
    }

//w     fun getCacheFilePath(paths: PathSeparators, path: String): String =
//w         PathJoiner.join(path, "/", paths.separator)

    fun copyUriToCache(context: Context, uri: Uri): File? {
        val type = context.contentResolver.getType(uri)
        // An unknown MIME type gives a null extension, and "tmp" is then used.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
        // This returns null when the stream cannot be opened, and the cache file is created only
        // after it opens; both streams are closed by use.
        return context.contentResolver.openInputStream(uri)?.use { input ->
            val file = File(getCacheFilePath(context, extension ?: "tmp"))
            FileOutputStream(file).use(input::copyTo)
            file
        }
    }

//w     fun getExternalFilePath(context: Context, relativePath: String, fileName: String): String {
//w         val externalFilesDir = context.getExternalFilesDir(null)
//w         val dir = File(externalFilesDir, relativePath)
//w         // The result of mkdirs is ignored, so the path is returned even if the directory could not
//w         // be created.
//w         if (!dir.exists()) {
//w             dir.mkdirs()
//w         }
//w         return PathJoiner.join(dir.absolutePath, "/", fileName)
//w     }
}
