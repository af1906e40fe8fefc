/*
 * Singleton factory that builds a new OkHttpClient with default settings on every call.
 */
package unnamed

import okhttp3.OkHttpClient

object OkHttpClientFactory : Function0<OkHttpClient> {

    override fun invoke(): OkHttpClient = OkHttpClient()


}
