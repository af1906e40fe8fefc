/*
 * Connects the app to WeChat through its open SDK. It shares images and text into a chat, runs a
 * WeChat login and waits for a payment result. Payments and logins each go through a coordinator
 * held by this singleton. The suspend entry points register a lifecycle observer on the calling
 * activity, start the request, and remove the observer in finally. WeChat callbacks arrive through
 * onPaymentResult and onAuthorizationResult, which complete the coordinator's current attempt only
 * when the callback's id matches that attempt.
 */
package com.lorleto.prirelia.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.content.FileProvider
import com.lorleto.prirelia.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import unnamed.AppEdition
import unnamed.AuthFailureReason
import unnamed.AuthResult
import unnamed.DebugLog
import unnamed.TextUtils3
import unnamed.PaymentAttempt
import unnamed.PaymentCoordinator
import unnamed.PaymentResult
import unnamed.PurchaseResult
import unnamed.ResultPayload
import unnamed.Market
import unnamed.StringResourceToaster
import unnamed.WechatAuthorizationCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WxUtils {
    /**
     * Holds the payment attempt that hasPendingPayment, matchesCurrentAttempt and onPaymentResult
     * all read through currentAttempt.
     */
    private val payments = PaymentCoordinator()
    /**
     * onAuthorizationResult also reads this logging lambda back, to record ignored or duplicate
     * callbacks under the "OnPrireLia" tag.
     */
    private val authorizations = WechatAuthorizationCoordinator(
        logAuthResult = { DebugLog.logMessage(it, "OnPrireLia") },
    )

    /**
     * Writes the bitmap as a JPEG at quality 90, exposes the file through the FileProvider and
     * asks WeChat to send it to a chat. With waitForCompletion true, a write that fails or leaves
     * an empty file deletes the file and rethrows, and a false return from sendReq throws
     * IllegalStateException through check. With it false, write errors are only printed and the
     * share still goes ahead.
     */
    fun shareImage(
        context: Context,
        bitmap: Bitmap,
        waitForCompletion: Boolean = false,
    ) {
        // 将 Bitmap 保存为文件
        val file =
            File(context.externalCacheDir, "img").apply { if (!exists()) mkdirs() }
        // The name is the MD5 of a random UUID, so each call writes a new file in the img cache
        // folder instead of overwriting an earlier image.
        val filePath =
            File(file, "${TextUtils3.hashMd5(UUID.randomUUID().toString())}.jpg").apply {
                if (waitForCompletion) {
                    try {
                        SentryFileOutputStream.Factory.create(FileOutputStream(this), this)
                            .use { check(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)) }
                        // Runs after use has closed the stream, so the length counts everything
                        // that compress wrote.
                        check(length() > 0L)
                    } catch (e: Exception) {
                        // Removes the partial file before the exception reaches the caller, so no
                        // broken image is left in the cache.
                        delete()
                        throw e
                    }
                } else {
                    try {
                        FileOutputStream(this).use {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                            it.flush()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        // The authority must equal a provider declared as the package name plus ".provider".
        // getUriForFile throws IllegalArgumentException for a file outside that provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            filePath,
        )
        // WeChat runs in its own process, so it needs explicit read permission on this content URI
        // before it can open the image.
        context.grantUriPermission(
            "com.tencent.mm",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION,
        )

        val api = getWeChatApi(context)

        val imageObject = WXImageObject().apply {
            // The content URI string goes in imagePath, so WeChat reads the file through the
            // provider rather than by a raw file path.
            imagePath = uri.toString()
        }

        val msg = WXMediaMessage(imageObject)

        val req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("text")
            message = msg
            // WXSceneSession sends the message to a chat conversation.
            scene = SendMessageToWX.Req.WXSceneSession
        }

        val response = api.sendReq(req)
        if (waitForCompletion) {
            check(response)
        }
    }

    fun shareText(context: Context, text: String) {
        val api = getWeChatApi(context)

        // 初始化一个 WXTextObject 对象，填写分享的文本内容
        val textObject = WXTextObject().apply {
            this.text = text
        }

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage().apply {
            mediaObject = textObject
            // Puts the app name in the message description that goes with the shared text.
            this.description = context.getString(R.string.app_name)
        }

        // 构造一个 Req
        val req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("text")
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }

        // 调用 api 接口，发送数据到微信
        api.sendReq(req)
    }

    // 构建 transaction 字段
    fun buildTransaction(type: String): String {
        // For type "text" at 1234 ms this gives "text1234". Two calls in the same millisecond give
        // the same value.
        return type + System.currentTimeMillis()
    }

    // 获取 IWXAPI
    fun getWeChatApi(context: Context): IWXAPI =
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)

    /**
     * Reads the coordinator's current attempt on each access, so the value reflects whichever
     * attempt is live at that moment.
     */
    val hasPendingPayment: Boolean
        get() = payments.currentAttempt != null

    /**
     * Switches to the main dispatcher, where lifecycle callbacks also arrive. It returns
     * PurchaseCanceled at once if the activity is already finishing or destroyed. Otherwise it
     * gives the coordinator a start block, which installs the observer and calls launchPayment,
     * together with verifyPayment. The observer is removed in finally whether the wait returns,
     * throws or is cancelled.
     */
    suspend fun awaitPayment(
        activity: Activity,
        transactionId: String,
        verifyPayment: suspend () -> Boolean,
        launchPayment: suspend () -> Boolean,
    ): PurchaseResult = withContext(Dispatchers.Main.immediate) {
        if (activity.isFinishing || activity.isDestroyed) return@withContext PurchaseResult.PurchaseCanceled

        // Declared outside the try so that finally can reach it. It stays null if the coordinator
        // never runs the start block, and then nothing is unregistered.
        var activityObserver: Application.ActivityLifecycleCallbacks? = null
        try {
            payments.awaitPayment(
                transactionId,
                { attempt ->
                    val observer = object : Application.ActivityLifecycleCallbacks {
                        override fun onActivityCreated(
                            activity2: Activity,
                            savedInstanceState: Bundle?,
                        ) = Unit

                        // Disposing the attempt when the paying activity is destroyed ends the
                        // wait instead of leaving it pending.
                        override fun onActivityDestroyed(activity2: Activity) {
                            if (activity2 == activity) attempt.dispose()
                        }

                        override fun onActivityPaused(activity2: Activity) {
                            // Recording the pause lets a later resume be told apart from a resume
                            // that had no pause before it.
                            if (activity2 == activity) attempt.paused = true
                        }

                        override fun onActivityResumed(activity2: Activity) {
                            if (activity2 == activity) {
                                // Returning after leaving for WeChat means the result has to be verified
                                if (attempt.paused) attempt.outcome.complete(PaymentAttempt.Outcome.VERIFY)
                            }
                        }

                        override fun onActivitySaveInstanceState(
                            activity2: Activity,
                            outState: Bundle,
                        ) = Unit

                        override fun onActivityStarted(activity2: Activity) = Unit

                        override fun onActivityStopped(activity2: Activity) = Unit
                    }
                    // Set before registering and before launchPayment, so finally can unregister
                    // the observer even if launchPayment throws.
                    activityObserver = observer
                    activity.application.registerActivityLifecycleCallbacks(observer)
                    // The Boolean from launchPayment becomes the start block's result and goes
                    // back to the coordinator.
                    launchPayment()
                },
                verifyPayment,
            )
        } finally {
            // Unregistering stops the application from keeping this activity and the attempt
            // referenced after the wait ends.
            activityObserver?.let { activity.application.unregisterActivityLifecycleCallbacks(it) }
        }
    }

    fun wxInstalled(context: Context): Boolean {
        // Creates a fresh IWXAPI on each call just to ask whether the WeChat app is installed.
        return getWeChatApi(context).isWXAppInstalled
    }

    /**
     * Runs on the main dispatcher. It returns without logging in when the edition is not mainland,
     * WeChat is not installed, the context is not an Activity, or the activity is finishing or
     * destroyed. Otherwise the coordinator runs startLogin, which installs the observer and sends
     * the auth request. A failure shows a toast, and a valid callback goes to successHandler.
     */
    suspend fun requestWxLogin(
        context: Context,
        successHandler: suspend (ResultPayload) -> Unit,
    ) {
        withContext(Dispatchers.Main.immediate) dispatch@{
            // Outside the mainland edition login is refused with a toast before WeChat is even
            // checked.
            if (AppEdition.market != Market.Mainland) {
                StringResourceToaster.showStringResource(context, R.string.subscription_unavailable, context)
                return@dispatch
            }
            val api = getWeChatApi(context)
            if (!api.isWXAppInstalled) {
                StringResourceToaster.showStringResource(context, R.string.wechat_required, context)
                return@dispatch
            }
            // A context that is not an Activity returns silently with no toast, because the
            // observer needs an Activity to watch.
            val activity = context as? Activity ?: return@dispatch
            if (activity.isFinishing || activity.isDestroyed) return@dispatch

            var authStateObserver: Application.ActivityLifecycleCallbacks? = null
            try {
                authorizations.requestLogin(
                    startLogin = { attempt ->
                        val observer = object : Application.ActivityLifecycleCallbacks {
                            override fun onActivityCreated(
                                activity2: Activity,
                                savedInstanceState: Bundle?,
                            ) = Unit

                            override fun onActivityDestroyed(activity2: Activity) {
                                if (activity2 == activity) {
                                    // Completing the attempt with OWNER_DESTROYED ends the login
                                    // wait once the activity that owns it is gone.
                                    attempt.complete(AuthResult.Failure(AuthFailureReason.OWNER_DESTROYED))
                                }
                            }

                            override fun onActivityPaused(activity2: Activity) {
                                if (activity2 == activity) attempt.paused = true
                            }

                            override fun onActivityResumed(activity2: Activity) {
                                if (activity2 == activity) {
                                    // Signals resumed only after a pause, so the activity's first
                                    // resume before leaving for WeChat does not count.
                                    if (attempt.paused) attempt.resumed.complete(Unit)
                                }
                            }

                            override fun onActivitySaveInstanceState(
                                activity2: Activity,
                                outState: Bundle,
                            ) = Unit

                            override fun onActivityStarted(activity2: Activity) = Unit

                            override fun onActivityStopped(activity2: Activity) = Unit
                        }
                        authStateObserver = observer
                        activity.application.registerActivityLifecycleCallbacks(observer)

                        api.sendReq(
                            SendAuth.Req().apply {
                                scope = "snsapi_userinfo"
                                // onAuthorizationResult compares the callback's state to this
                                // requestId to tie the response to this attempt.
                                state = attempt.requestId
                            },
                        )
                    },
                    onLoginFailed = {
                        StringResourceToaster.showStringResource(context, R.string.wechat_login_failed, context)
                    },
                    handleLoginCallback = successHandler,
                )
            } finally {
                // Runs in finally, so the observer does not outlive the login call even on failure
                // or cancellation.
                authStateObserver?.let {
                    activity.application.unregisterActivityLifecycleCallbacks(it)
                }
            }
        }
    }

    /**
     * Returns true only when an attempt exists and both ids are non-blank and equal. A null or ""
     * transactionId never matches, even when the current id is also blank.
     */
    fun matchesCurrentAttempt(transactionId: String?): Boolean {
        val attempt = payments.currentAttempt
        if (attempt != null) {
            val currentId = attempt.transactionId
            if (!currentId.isNullOrBlank() && !transactionId.isNullOrBlank() && currentId == transactionId) {
                return true
            }
        }
        return false
    }

    /**
     * Hands a WeChat auth callback to the current login attempt when the ids match. In every other
     * case it only logs, so an unrelated or late callback is dropped.
     */
    fun onAuthorizationResult(
        state: String?,
        transaction: String?,
        result: AuthResult,
    ) {
        val logAuthResult = authorizations.logAuthResult
        val attempt = authorizations.currentAttempt
        if (attempt != null) {
            // The state identifies the attempt when present, otherwise the transaction does
            val matches = if (!state.isNullOrBlank()) {
                state == attempt.requestId
            } else {
                transaction == attempt.requestId
            }
            if (matches) {
                // complete returns false when the attempt already holds a result, so a second
                // callback for the same attempt is only logged.
                if (!attempt.complete(result)) {
                    logAuthResult("wechat_auth callback_duplicate attempt=${attempt.attemptId}")
                }
                return
            }
        }
        // Reached when there is no attempt or the id does not match. Only whether state and
        // transaction were present is logged, never their values.
        logAuthResult(
            "wechat_auth callback_ignored hasState=${!state.isNullOrBlank()} hasTransaction=${!transaction.isNullOrBlank()}",
        )
    }

    /**
     * Uses the same id rule as matchesCurrentAttempt. ERROR only sets failed and leaves the result
     * deferred incomplete, while any other value completes it. Both cases then complete outcome
     * from the result's ordinal.
     */
    fun onPaymentResult(transaction: String?, result: PaymentResult) {
        val attempt = payments.currentAttempt
        if (attempt != null) {
            val currentId = attempt.transactionId
            if (!currentId.isNullOrBlank() && !transaction.isNullOrBlank() && currentId == transaction) {
                if (result == PaymentResult.ERROR) {
                    attempt.failed = true
                } else {
                    attempt.result.complete(result)
                }
                // Mapped by the declaration order of PaymentResult
                attempt.outcome.complete(
                    when (result.ordinal) {
                        // Ordinal 0 is the first declared PaymentResult constant. An ordinal of 3
                        // or more throws NoWhenBranchMatchedException out of this callback.
                        0 -> PaymentAttempt.Outcome.SUCCESS
                        1 -> PaymentAttempt.Outcome.USER_CANCELLED
                        2 -> PaymentAttempt.Outcome.VERIFY
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
            }
        }
    }
}
