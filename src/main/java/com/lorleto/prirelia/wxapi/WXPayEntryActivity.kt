/*
 * Receives WeChat Pay's callback intent in a short-lived activity, lets the SDK dispatch it to
 * onResp, and maps the pay response's error code to a PaymentResult for WxUtils.
 */
package com.lorleto.prirelia.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lorleto.prirelia.util.WxUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import unnamed.PaymentResult

/**
 * Where WeChat Pay returns (the SDK starts <package>.wxapi.WXPayEntryActivity): the result goes to
 * WxUtils, which ties it to the waiting payment by its prepay id.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxUtils.getWeChatApi(this).handleIntent(intent, this)
        // The activity has no screen of its own, so it closes as soon as the intent has been
        // handed to the SDK.
        finish()
    }

    /**
     * This handles a result that arrives while an existing instance is reused instead of
     * recreated.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        WxUtils.getWeChatApi(this).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) = Unit

    override fun onResp(resp: BaseResp) {
        // Responses that are not PayResp are ignored.
        if (resp !is PayResp) return
        // Only ERR_OK and ERR_USER_CANCEL get their own results, and every other code becomes
        // ERROR.
        val result = when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> PaymentResult.SUCCESS
            BaseResp.ErrCode.ERR_USER_CANCEL -> PaymentResult.CANCELLED
            else -> PaymentResult.ERROR
        }
        WxUtils.onPaymentResult(resp.prepayId, result)
    }
}
