package com.lorleto.prirelia.util

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.lorleto.prirelia.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.AppEdition
import unnamed.Market
import unnamed.PurchaseResult

@RunWith(RobolectricTestRunner::class)
class WxUtilsTest {
    private val controller: ActivityController<Activity> = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = controller.get()

    @After
    fun edition() {
        AppEdition.market = Market.Global
    }

    private fun <T> onMain(block: suspend () -> T): Deferred<T> =
        CoroutineScope(Dispatchers.Main.immediate).async { block() }.also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** WeChat's side: sends a pay result through the SDK's channel to the app's pay entry. */
    private fun weChatAnswers(prepayId: String, errCode: Int) {
        val resp = PayResp().apply { this.prepayId = prepayId; this.errCode = errCode }
        MMessageActV2.send(activity, MMessageActV2.Args().apply {
            targetPkgName = activity.packageName
            targetClassName = "${activity.packageName}.wxapi.WXPayEntryActivity"
            bundle = Bundle().also(resp::toBundle)
        })
        // WeChat marks its own messages with this token.
        val sent = shadowOf(activity).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(WXPayEntryActivity::class.java, sent).setup()
        idle()
    }

    @Test
    fun signInEndsAsTheEditionAndTheWeChatSdkAnswer() {
        var signedIn = false
        // The global edition refuses WeChat sign-in before asking WeChat.
        AppEdition.market = Market.Global
        onMain { WxUtils.requestWxLogin(activity) { signedIn = true } }
        assertEquals(activity.getString(com.lorleto.prirelia.R.string.subscription_unavailable), ShadowToast.getTextOfLatestToast())
        // In the mainland edition the WeChat SDK finds no WeChat on this phone.
        AppEdition.market = Market.Mainland
        onMain { WxUtils.requestWxLogin(activity) { signedIn = true } }
        assertEquals(activity.getString(com.lorleto.prirelia.R.string.wechat_required), ShadowToast.getTextOfLatestToast())
        assertFalse(signedIn)
    }

    @Test
    fun paymentEndsAsWeChatAndTheServerAnswer() {
        var verified = 0
        val unpaid: suspend () -> Boolean = { verified++; false }
        // WeChat's answer for another payment is ignored; its cancel for this one ends it.
        val cancelled = onMain { WxUtils.awaitPayment(activity, "prepay-1", unpaid) { true } }
        assertTrue(WxUtils.hasPendingPayment)
        weChatAnswers("prepay-2", BaseResp.ErrCode.ERR_OK)
        assertFalse(cancelled.isCompleted)
        weChatAnswers("prepay-1", BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals(PurchaseResult.PurchaseFailed("user_cancel"), cancelled.getCompleted())
        assertFalse(WxUtils.hasPendingPayment)

        // Back from WeChat with no callback while the server still says unpaid: pending.
        val back = onMain { WxUtils.awaitPayment(activity, "prepay-3", unpaid) { true } }
        controller.pause().resume()
        idle()
        assertEquals(PurchaseResult.PurchasePending, back.getCompleted())
        assertEquals(2, verified)

        // WeChat could not be opened (the real SDK finds no WeChat here).
        val notLaunched = onMain {
            WxUtils.awaitPayment(activity, "prepay-4", unpaid) {
                WxUtils.getWeChatApi(activity).sendReq(com.tencent.mm.opensdk.modelpay.PayReq())
            }
        }
        assertEquals(PurchaseResult.PurchaseFailed("wechat_launch_failed"), notLaunched.getCompleted())
    }
}
