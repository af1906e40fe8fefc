package unnamed

import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.internal.Util
import okhttp3.internal.platform.Platform

class TrustedOkHttpClientFactory(
    private val payload: Any?,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Kind 0 runs payload and returns Unit. Any other kind requires payload to be a
     * WebSocketManager, or the cast throws.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (payload as Function0<*>).invoke()
            Unit
        }

        else -> {
            val wsManager = payload as WebSocketManager
            val trustManagerFactory = wsManager.trustManagerFactory
            val context = wsManager.context
            // A null KeyStore selects the platform default trust store. This must run before
            // trustManagers is read below.
            trustManagerFactory.init(null as KeyStore?)
            val sslContext = wsManager.sslContext
            sslContext.init(null, wsManager.trustManagerFactory.trustManagers, null)
            val builder = OkHttpClient().b()
            val socketFactory = sslContext.socketFactory
            // Only the first trust manager is used, and the cast throws if it is not an
            // X509TrustManager.
            val trustManager = wsManager.trustManagerFactory.trustManagers[0]
            val x509TrustManager = trustManager as X509TrustManager
            if (socketFactory != builder.o || x509TrustManager != builder.p) {
                builder.A = null
            }
            // Fields are assigned directly, so the comparisons above run before the new values
            // replace the old ones.
            builder.o = socketFactory
            builder.u = Platform.b.b(x509TrustManager)
            builder.p = x509TrustManager
            val hostnameVerifier = Persisted()
            if (hostnameVerifier != builder.s) {
                builder.A = null
            }
            builder.s = hostnameVerifier
            builder.b(30L)
            val unit = TimeUnit.SECONDS
            builder.d(30L, unit)
            // A 15-second value, passed under the name "interval".
            builder.y = Util.b("interval", 15L, unit)
            builder.c.add(AuthInterceptor(context, true))
            builder.c.add(ContextInterceptor(context))
            OkHttpClient(builder)
        }
    }
}
