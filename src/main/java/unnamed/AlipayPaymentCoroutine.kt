/*
 * Runs a payment through PayTask with the order's tradeInfo and logs the request and the raw
 * result. It copies the resultStatus, result and memo entries of the returned map into a
 * PayResult. The nested AlipayResultCoroutine then runs on Dispatchers.Main to show a toast and
 * turn the status into the success flag and tag string the caller gets back. payV2 itself runs on
 * whatever dispatcher invoke is called from.
 */
package unnamed

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

class AlipayPaymentCoroutine(
    private val activity: Activity,
    private val orderInfo: CreateOrderResponse
) {
    suspend operator fun invoke(): Pair<Boolean, String> {
        val alipay = PayTask(activity)
        AlipayLog.log(
            "alipay start payV2 tradeInfo: ",
            orderInfo.tradeInfo,
            "OnPrireLia"
        )
        val result = try {
            // A null tradeInfo is thrown so it takes the same path as an SDK failure: the result
            // becomes null and the payment reports failure.
            if (orderInfo.tradeInfo == null) throw RuntimeException("tradeInfo is null")
            alipay.payV2(orderInfo.tradeInfo, true)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        DebugLog.logMessage(
            "alipay finish payV2 result: " + ApiRequests.gson.toJson(result),
            "OnPrireLia"
        )

        val payResult = PayResult()

        // Keys other than these three are ignored, and a null result leaves the PayResult as it
        // was constructed.
        result?.forEach { (k, v) ->
            when (k) {
                "resultStatus" -> payResult.resultStatus = v
                "result" -> payResult.result = v
                "memo" -> payResult.memo = v
                else -> {}
            }
        }

        return withContext(Dispatchers.Main) {
            AlipayResultCoroutine(
                activity,
                payResult
            ).invoke()
        }
    }

    class AlipayResultCoroutine(
        private val activity: Activity,
        private val payResult: PayResult?
    ) {
        operator fun invoke(): Pair<Boolean, String> {
            val success: Boolean
            val gaParam: String
            // Status 9000 gives (true, ""), 6001 gives (false, "user_cancel"), and anything else,
            // including a null payResult or status, gives (false, "payment_failed").
            if (payResult?.resultStatus == "9000") {
                success = true
                gaParam = ""
                ToastUtils.showToastResource(activity, R.string.payment_successful)
            } else if (payResult?.resultStatus == "6001") {
                success = false
                gaParam = "user_cancel"
                ToastUtils.showToastResource(activity, R.string.payment_canceled)
            } else {
                success = false
                gaParam = "payment_failed"
                ToastUtils.showToastResource(activity, R.string.payment_failed)
            }
            return Pair(success, gaParam)
        }
    }
}
