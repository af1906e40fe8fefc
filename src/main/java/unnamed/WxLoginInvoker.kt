/*
 * Starts a WeChat login from a response gate. The gate is wrapped in an observer registered for
 * activity lifecycle callbacks, and the observer is stored in the shared ref. The app is then
 * registered with the SDK and an auth request is sent.
 */
package unnamed

import android.app.Activity
import com.lorleto.prirelia.util.WxLoginObserver
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.jvm.internal.Ref

class WxLoginInvoker(
    private val observerRef: Ref.ObjectRef<Any?>,
    private val activity: Activity,
    private val api: IWXAPI
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        val gate = p0 as ResponseGate
        val observer = WxLoginObserver(activity, gate)
        observerRef.element = observer
        activity.getApplication().registerActivityLifecycleCallbacks(observer)
        api.registerApp("YOUR_WECHAT_APP_ID")
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // The gate's state is used for both the request state and its transaction, tying the
            // SDK response back to this gate.
            state = gate.state
            transaction = state
        }
        return api.sendReq(req)
    }

}
