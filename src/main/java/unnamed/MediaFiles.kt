/*
 * Groups the app's storage and media helpers: a preferences DataStore that resets to empty
 * preferences on corruption, a shortcut to the app's system settings page, and creation of capture
 * and audio files in directories from ExternalStorageDirs. createCaptureFile and
 * createImageCaptureIntent work as a pair: the file gets a content URI from the app's FileProvider
 * authority so a camera app can write into it. saveToGallery and copyToGallery both insert a
 * MediaStore image row under DCIM, stream bytes into it and then set IS_PENDING to 0.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaFiles {
    /**
     * The preferencesDataStore delegate keeps a single DataStore per process for this file name,
     * and a corrupt file is replaced with empty preferences instead of failing reads.
     */
    private val Context.dataStore by preferencesDataStore(
        name = "app_prefs",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
    )

    /**
     * Exposes the private extension delegate to callers outside this object.
     */
    fun getDataStore2(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    /**
     * The package URI points the details screen at this app; NEW_TASK is needed because the
     * context may not be an Activity.
     */
    fun openAppSettings(context: Context) {
        val uri = Uri.fromParts("package", context.packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Returns null when capture storage is not ready, or when FileProvider throws, for example for
     * a file outside the provider's configured paths.
     */
    suspend fun createImageCaptureIntent(
        context: Context, file: File
    ): Intent? {
        // Storage check runs on the IO dispatcher; the intent is built on the caller's context
        val ready = withContext(
            Dispatchers.IO
        ) {
            ExternalStorageDirs.ensureCaptureStorage(context)
        }
        if (!ready) {
            return null
        }
        return try {
            val uri = FileProvider.getUriForFile(
                context, "${context.packageName}.provider", file
            )
            // The write grant lets the camera app write the photo into the URI passed as
            // EXTRA_OUTPUT.
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun createAudioFile(
        context: Context,
        sessionId: String,
        format: String
    ): File {
        // The directory is resolved from the session id and the "Audios" name.
        val audioDirectory = ExternalStorageDirs.getNestedSubdir(
            context, sessionId, "Audios"
        )
        // Only a path is built here; the file is not created. For format "m4a" the name is the
        // generated id followed by ".m4a".
        val audioFileName = "${IdGenerator2.generate()}.$format"
        return File(audioDirectory, audioFileName)
    }

    fun createCaptureFile(context: Context): File {
        val imageDirectory = ExternalStorageDirs.getPicturesSubdir(context, "Captures")
        // createTempFile creates the empty file at once with a distinct name such as CAPTURE_ plus
        // random digits plus .jpeg, so repeated captures do not overwrite each other.
        return File.createTempFile("CAPTURE_", ".jpeg", imageDirectory)
    }

    /**
     * Returns true only when a row was inserted, every byte was copied and the pending flag was
     * cleared. A copy failure after the insert deletes the placeholder row.
     */
    fun saveToGallery(
        context: Context,
        file: File
    ): Boolean {
        val resolver = context.contentResolver
        // 1) 创建 MediaStore 记录
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            // 推断 mime
            val mime = when (file.name.substringAfterLast('.', "").lowercase()) {
                "jpg", "jpeg" -> "image/jpeg"
                "png" -> "image/png"
                "webp" -> "image/webp"
                "gif" -> "image/gif"
                "bmp" -> "image/bmp"
                "heic" -> "image/heic"
                "heif" -> "image/heif"
                else -> "image/jpeg"
            }
            // The MIME type above comes from the lowercased extension: "photo.PNG" gives
            // image/png, while a name with no dot or an unknown extension falls back to
            // image/jpeg.
            put(MediaStore.Images.Media.MIME_TYPE, mime)
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM
            )
            put(MediaStore.Images.Media.IS_PENDING, 1) // 写入期间标记
        }

        // A null insert means no row exists, so there is nothing to clean up.
        val targetUri = resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        ) ?: return false

        val ok = runCatching {
            // A null output stream makes the block yield false, and copy exceptions are turned
            // into false by getOrElse; both lead to the delete branch.
            resolver.openOutputStream(targetUri)?.use { os ->
                file.inputStream().use { ins -> ins.copyTo(os) }
            } ?: return@runCatching false
            true
        }.getOrElse { false }

        return if (ok) {
            // 写完成 -> 取消 PENDING
            val done = ContentValues().apply {
                put(MediaStore.Images.Media.IS_PENDING, 0)
            }
            // Clearing IS_PENDING makes the finished image visible to other apps.
            resolver.update(targetUri, done, null, null)
            true
        } else {
            // 失败清理占位
            runCatching { resolver.delete(targetUri, null, null) }
            false
        }
    }

    /**
     * The display name uses the current millisecond time, for example IMG_1700000000000.jpg. A
     * null insert result or a null stream skips the copy silently, while stream exceptions
     * propagate to the caller.
     */
    fun copyToGallery(context: Context, uri: Uri) {
        val displayName = "IMG_${System.currentTimeMillis()}.jpg"
        val resolver = context.contentResolver

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }

        val targetUri = resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
        )

        if (targetUri != null) {
            resolver.openOutputStream(targetUri)?.use { outputStream ->
                resolver.openInputStream(uri)?.use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            // The same ContentValues object is reused, so clearing it drops the insert fields and
            // the update changes only IS_PENDING.
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(targetUri, contentValues, null, null)
        }
    }

}
