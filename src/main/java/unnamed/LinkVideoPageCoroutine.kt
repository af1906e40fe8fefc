/*
 * Turns an article link into a cached HTML page for its YouTube video. The id comes from the last
 * path segment of youtu.be links or the v query parameter of youtube.com links. It is kept only if
 * it is made of letters, digits, underscores or hyphens. The id-filled template goes to ipg.o with
 * a file in the cache directory, and that file is then set on the state.
 */
package unnamed

import android.content.Context

import java.io.File
import java.net.URL
import androidx.compose.runtime.MutableState

suspend fun LinkVideoPageCoroutine(
    article: Article,
    context: Context,
    videoFileState: MutableState<File?>
) {
    val link = article.getLink()
    // A malformed link gives a null URL, so the function ends without touching the state.
    val url = try {
        URL(link)
    } catch (e: Exception) {
        null
    }
    // Extract the video id from short or full YouTube links
    val videoId = when {
        url == null -> null
        url.host == "youtu.be" -> {
            val candidate = url.path.substringAfterLast('/')
            candidate.ifEmpty { null }
        }
        url.host.contains("youtube.com") -> {
            url.query
                ?.split("&")
                ?.associate { pair ->
                    val parts = pair.split("=", limit = 2)
                    // A pair without '=' maps to an empty value, so a bare "v" yields "", which
                    // the regex then rejects.
                    parts[0] to parts.getOrElse(1) { "" }
                }
                ?.get("v")
        }
        else -> null
    }?.takeIf { it.matches(Regex("[A-Za-z0-9_-]+")) }

    if (!videoId.isNullOrEmpty()) {
        val htmlTemplate = AssetLoader.load(context, "html/video_template.html")
        val html = StringsKt.replace(htmlTemplate, "{videoID}", videoId, false)
        val cacheDir = context.cacheDir
        val tempFile = File(cacheDir, "$videoId.html")
        // The state is set only when the file's canonical path stays inside the cache directory.
        if (tempFile.canonicalFile.toPath().startsWith(cacheDir.canonicalFile.toPath())) {
            ipg.o(tempFile, html, Charsets.UTF_8)
            videoFileState.value = tempFile
        }
    }
}
