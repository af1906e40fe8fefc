/*
 * Connects WeChat payment, sharing and login to the app's launchers by assigning lambdas to global
 * handler fields on PaywallLauncher, the share hooks and LoginLauncher. Until the inject functions
 * run, those fields keep whatever handlers they held before. A purchase goes through
 * awaitWechatPurchase: it parses the order's trade info, then hands WxUtils.awaitPayment two
 * steps. The first asks the backend to verify the order. The second sends the WeChat request
 * through wxPurchase. wxPurchase chooses between a mini-program launch for contract trades and a
 * normal PayReq for every other trade type.
 */
package com.lorleto.prirelia.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import unnamed.AppProduct
import unnamed.CreateOrderResponse
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiClient
import unnamed.AppStore
import unnamed.DialogLog
import unnamed.GsonHolder
import unnamed.Logger2
import unnamed.LoginLauncher
import unnamed.PaywallLauncher
import unnamed.PurchaseResult
import unnamed.ReceiptPayload
import unnamed.ResponseCode
import unnamed.ResultPayload
import unnamed.ShareImageHook
import unnamed.ShareImageSecondaryHook
import unnamed.ShareTextHook
import unnamed.VerifyOrderResponse
import unnamed.showLoadingDialog

internal fun injectWechatPayFunction() {
    PaywallLauncher.wechatInstalledChecker = { context: Context ->
        WxUtils.wxInstalled(context)
    }
    // wxPurchase returns a nullable Boolean, so the Elvis operator turns null into false and the
    // handler always yields a plain Boolean.
    PaywallLauncher.wechatPayHandler = { activity: Activity, product: AppProduct, orderResponse: CreateOrderResponse ->
        wxPurchase(activity, product, orderResponse) ?: false
    }
    PaywallLauncher.wechatPayPurchaseHandler = ::awaitWechatPurchase
}

private suspend fun awaitWechatPurchase(
    activity: Activity,
    product: AppProduct,
    orderResponse: CreateOrderResponse,
): PurchaseResult = withContext(Dispatchers.Main.immediate) {
    val productId = product.productId
    // A parse exception and a null parse result lead to the same
    // PurchaseFailed("wechat_launch_failed"), and WxUtils is never called.
    val tradeInfo = try {
        GsonHolder.gson.parse(WechatTradeInfo::class.java, orderResponse.tradeInfo)
    } catch (e: Exception) {
        null
    } ?: return@withContext PurchaseResult.PurchaseFailed("wechat_launch_failed")
    // Contract trades pass a null prepayId. Only ordinary payments forward the prepayId from the
    // trade info.
    val prepayId = if (tradeInfo.type == WxTradeType.CONTRACT.value) null else tradeInfo.prepayId
    WxUtils.awaitPayment(
        activity,
        prepayId,
        {
            val orderId = orderResponse.orderId
            // If the order id is missing, no backend call is made and verification counts as
            // failed.
            if (orderId.isNullOrBlank()) {
                false
            } else {
                // The verification network call runs on the IO dispatcher, away from the main
                // thread that the enclosing block uses.
                withContext(Dispatchers.IO) {
                    val ctx = activity.applicationContext
                    val dataStore = ApiClient.getInstance(ctx)
                    val configStore = dataStore.configStore
                    val verifyResponse = configStore.verifyOrder(
                        ReceiptPayload(
                            dataStore.clientInfo,
                            AppStore.WECHAT,
                            orderId,
                        ),
                    )
                    // Any response code other than CODE_0 counts as unverified, even before the
                    // body is parsed.
                    if (verifyResponse.code != ResponseCode.CODE_0.code) {
                        return@withContext false
                    }
                    val response = GsonHolder.callWithDefaults(
                        verifyResponse,
                        VerifyOrderResponse::class.java,
                        dataStore.cachedId
                    )
                    // Succeeds only for a non-blank product id found in the verified list. For
                    // example, "p1" against ["p1","p2"] gives true, while a null response or a
                    // null list gives false.
                    !productId.isBlank() && response?.productIds?.contains(productId) == true
                }
            }
        },
        {
            // Comparing with true turns both null and false from wxPurchase into false.
            wxPurchase(activity, product, orderResponse) == true
        },
    )
}

internal fun injectWechatShare() {
    ShareTextHook.handler = { context: Context, text: String ->
        WxUtils.shareText(context, text)
    }
    ShareImageHook.handler = { context: Context, bitmap: Bitmap ->
        WxUtils.shareImage(context, bitmap)
    }
    // The secondary image hook differs from the primary one only by the extra true argument to
    // shareImage.
    ShareImageSecondaryHook.handler = { context: Context, bitmap: Bitmap ->
        WxUtils.shareImage(context, bitmap, true)
    }
}

internal fun injectActionThirdPartyLogin() {
    // result is captured by the callback and returned once requestWxLogin returns, so it stays
    // null unless the callback has already set it.
    LoginLauncher.loginHandler = { activity, provider ->
        var result: Boolean? = null
        WxUtils.requestWxLogin(activity) { payload: ResultPayload ->
            val loadingDialog = activity.showLoadingDialog("")
            try {
                Logger2.d("wechat_login backend_started", "OnPrireLia")
                result = provider.login(activity, payload)
            } finally {
                // This runs in finally, so the outcome is logged even when provider.login throws.
                // A non-null result is reported as success.
                Logger2.d("wechat_login backend_finished success=${result != null}", "OnPrireLia")
                // Dismissing a dialog whose window is already detached throws IllegalArgumentException
                if (loadingDialog != null && loadingDialog.isShowing) {
                    try {
                        loadingDialog.dismiss()
                    } catch (e: IllegalArgumentException) {
                        DialogLog.warn("DialogUtils dismissSafely ignored detached window: ", e.message, "OnPrireLia")
                    }
                }
            }
        }
        result
    }
}

private suspend fun wxPurchase(
    activity: Activity,
    product: AppProduct,
    orderResponse: CreateOrderResponse
): Boolean? {
    Logger2.d("wxPurchase 调用微信支付 ${product.productId}", "OnPrireLia")
    // A missing trade info string is logged and reported as false, and no WeChat API is created.
    val tradeInfoStr = orderResponse.tradeInfo ?: run {
        Logger2.d("orderResponse.tradeInfo 为空！", "OnPrireLia")
        return false
    }
    val tradeInfo =
        GsonHolder.gson.parse(WechatTradeInfo::class.java, tradeInfoStr) ?: run {
            Logger2.d("tradeInfo 无法解析", "OnPrireLia")
            return false
        }
    // A null appId becomes an empty string when the API object is created.
    val api: IWXAPI = WXAPIFactory.createWXAPI(activity, tradeInfo.appId.orEmpty())
    Logger2.d("wxPurchase tradeInfo.type -> ${tradeInfo.type}", "OnPrireLia")
    return if (tradeInfo.type == WxTradeType.CONTRACT.value) { // 这是一个小程序签约流程

        val req = WXLaunchMiniProgram.Req()
        req.userName = tradeInfo.username.orEmpty()
        req.path = tradeInfo.path.orEmpty()
        // A missing mini-program type defaults to 0.
        req.miniprogramType =
            tradeInfo.miniProgramType?.toInt()
                ?: 0
        api.sendReq(req)
    } else { // 所有其他的情况按订单支付处理, 发起普通微信支付请求
        val req = PayReq()
        req.appId = tradeInfo.appId
        req.partnerId = tradeInfo.mchId
        req.prepayId = tradeInfo.prepayId
        req.packageValue = tradeInfo.packageValue
        req.nonceStr = tradeInfo.nonce
        // PayReq expects the timestamp as a string, so the parsed value is converted here.
        req.timeStamp = tradeInfo.timestamp.toString()
        req.sign = tradeInfo.sign
        api.sendReq(req)
    }
}
