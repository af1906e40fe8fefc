/*
 * Implements Function0, with kind choosing what invoke does. Kind 0 runs payload as a Function0
 * and returns Unit. Any other kind treats payload as a WebSocketManager and builds an OkHttpClient
 * from its SSL objects; a payload of the wrong type fails with ClassCastException.
 */
package unnamed

import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier

class TrustedOkHttpClientFactory(
    private val payload: Any?,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (payload as Function0<*>).invoke()
            Unit
        }

        else -> {
            val wsManager = payload as WebSocketManager
            val trustManagerFactory = wsManager.trustManagerFactory
            val context = wsManager.context
            // A null KeyStore initializes the factory with the platform's default trust anchors,
            // and this must happen before trustManagers is read.
            trustManagerFactory.init(null as KeyStore?)
            val sslContext = wsManager.sslContext
            sslContext.init(null, wsManager.trustManagerFactory.trustManagers, null)
            val builder = OkHttpClient().newBuilder()
            val socketFactory = sslContext.socketFactory
            // Only the first trust manager is used, and the cast fails if it is not an
            // X509TrustManager.
            val trustManager = wsManager.trustManagerFactory.trustManagers[0]
            val x509TrustManager = trustManager as X509TrustManager
            builder.sslSocketFactory(socketFactory, x509TrustManager)
            // OkHttp's own verifier of a certificate's host names.
            val hostnameVerifier = OkHostnameVerifier
            builder.hostnameVerifier(hostnameVerifier)
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(30L, unit)
            builder.readTimeout(30L, unit)
            // A ping every 15 seconds keeps the socket open.
            builder.pingInterval(15L, unit)
            // Interceptors run in the order they are added, so AuthInterceptor sees each request
            // before ContextInterceptor.
            builder.addInterceptor(AuthInterceptor(context, true))
            builder.addInterceptor(ContextInterceptor(context))
            builder.build()
        }
    }
}
