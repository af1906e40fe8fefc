/*
 * Imports shared audio by copying the URI into the cache, then transcoding it into a new m4a file
 * for the configured uid, reporting each stage and the outcome to the operation. A failed copy
 * finishes as input_unavailable and returns null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.concurrent.CancellationException

@Suppress("UNCHECKED_CAST")
suspend fun convertAudio(
    operation: IncidentDiagnostics.Operation,
    context: Context,
    uri: Uri
): File? = try {
    operation.recordEvent("prepare", emptyMap())
    val cm = ConfigManager.get(context)
    val uid = cm.uid().orEmpty()

    val srcFile = CacheFiles.copyUriToCache(context, uri)
    if (srcFile == null) {
        operation.finish("input_unavailable", emptyMap())
        null
    }
    else {
      val audioFile = MediaFiles.createAudioFile(context, uid, "m4a")
      operation.recordEvent("transcode", emptyMap())

      val converted = transcodeFiles(srcFile, audioFile) { input, output ->
        AudioConverter.convertFileWithDefaults(input, output, EntryPoint.SHARE_IMPORT)
      }
      operation.finish(if (converted == null) "failed" else "completed", emptyMap())
      converted
    }
} catch (error: CancellationException) {
    operation.finish("cancelled", emptyMap())
    throw error
} catch (error: Exception) {
    operation.finish(
        "failed",
        mapOf("error_type" to error::class.java.simpleName)
    )
    throw error
}
