package com.lorleto.prirelia.util

import android.app.Activity
import android.os.Looper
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
import unnamed.PaymentResult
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

    @Test
    fun signInEndsAsTheEditionAndTheWeChatSdkAnswer() {
        var signedIn = false
        // The global edition refuses WeChat sign-in before asking WeChat.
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
        // WeChat's callback for another transaction is ignored; its cancel for this one ends it.
        val cancelled = onMain { WxUtils.awaitPayment(activity, "prepay-1", unpaid) { true } }
        assertTrue(WxUtils.hasPendingPayment)
        WxUtils.onPaymentResult("prepay-2", PaymentResult.SUCCESS)
        idle()
        assertFalse(cancelled.isCompleted)
        WxUtils.onPaymentResult("prepay-1", PaymentResult.CANCELLED)
        idle()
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
