/*
 * Parses OkHttp CacheControl from the wrapped response headers on every call, without caching.
 */
package unnamed

import okhttp3.CacheControl

class CacheControlLambda(
    private val response: ResponseWrapper
) : Function0<CacheControl> {
    override fun invoke(): CacheControl {
        return CacheControl.parse(response.headers)
    }
}
