/*
 * Receives WeChat's callback intent, hands it to the SDK API to dispatch into this activity's
 * handler, and closes at once. Only sign-in responses are turned into an AuthResult and passed on.
 */
package com.lorleto.prirelia.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lorleto.prirelia.util.WxUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import unnamed.AuthFailureReason
import unnamed.AuthResult
import unnamed.ResultPayload

/**
 * Where WeChat returns a sign-in (the SDK starts <package>.wxapi.WXEntryActivity): the answer goes
 * to WxUtils, which ties it to the waiting attempt by its state.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxUtils.getWeChatApi(this).handleIntent(intent, this)
        // The activity shows nothing and finishes right after passing the intent on.
        finish()
    }

    /**
     * A reused instance receives its new intent here and handles it the same way.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        WxUtils.getWeChatApi(this).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) = Unit

    override fun onResp(resp: BaseResp) {
        // Responses other than sign-in are ignored.
        if (resp !is SendAuth.Resp) return
        // Only ERR_OK carries the code and state. Every other error code, a user cancel included,
        // becomes the same SDK_ERROR failure.
        val result = if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AuthResult.Success(ResultPayload(resp.code, resp.state))
        } else {
            AuthResult.Failure(AuthFailureReason.SDK_ERROR)
        }
        // The state and transaction are passed on a failure too.
        WxUtils.onAuthorizationResult(resp.state, resp.transaction, result)
    }
}
