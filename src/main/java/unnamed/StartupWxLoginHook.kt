/*
 * Forwards a login request for the given context and callback straight to WxUtils.requestWxLogin.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.util.WxUtils

internal class StartupWxLoginHook {
    suspend operator fun invoke(context: Context, callback: suspend (Any?) -> Unit) {
        WxUtils.requestWxLogin(context, callback)
    }
}
