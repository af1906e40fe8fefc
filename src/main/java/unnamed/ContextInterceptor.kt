package unnamed

import android.content.Context
import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server the client's context with each call: the client's info (app version, device,
 * network, language), as JSON in Base64.
 */
class ContextInterceptor(context: Context) : Interceptor {
    private val context = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        val info = ApiRequests.gson.toJson(ApiClientHolder2.getInstance(context).getUpdatedClientInfo())
        return chain.proceed(
            chain.request().newBuilder()
                .header("X-Client-Info", Base64.encodeToString(info.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
                .build()
        )
    }
}
