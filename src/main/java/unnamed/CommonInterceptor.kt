package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/** Sets what every call of the app's clients shares: the language the app shows. */
class CommonInterceptor(context: Context) : Interceptor {
    private val context = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept-Language", ClientInfo.language(context))
                .build()
        )
}
