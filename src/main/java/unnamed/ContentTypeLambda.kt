/*
 * Lazily gives the response's Content-Type header as a MediaType, or null when the header is
 * missing or the call throws IllegalArgumentException.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import okhttp3.MediaType

class ContentTypeLambda(
    val response: ResponseWrapper
) : Lambda<MediaType?>(0), Function0<MediaType?> {
    override fun invoke(): MediaType? {
        val contentType = response.headers["Content-Type"] ?: return null
        return try {
            MediaType.Companion.a(contentType)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
