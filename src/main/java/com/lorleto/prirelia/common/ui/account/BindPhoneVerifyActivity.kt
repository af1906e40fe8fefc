/*
 * Checks a phone verification code and runs a resend countdown. onCreate reads the phone and the
 * millisecond interval from the intent. It places the interval in a Ref.LongRef that is shared
 * with the Compose content. CountdownCoroutine reads that ref to publish seconds left, and
 * ResendCodeCoroutine overwrites it with a fresh interval from fetchNextInterval.
 * VerifyPhoneCodeCoroutine sends the code with VerifyType.Phone, then starts MainActivity on
 * success or sets the Boolean state to true on failure.
 */
package com.lorleto.prirelia.common.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.common.ui.main.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BindPhoneVerifyBaseActivity
import unnamed.BindPhoneVerifyContent
import unnamed.VerifyType
import kotlinx.coroutines.delay
import unnamed.fetchNextInterval
import unnamed.showToastOrDefault
import unnamed.verifyEmailCode

class BindPhoneVerifyActivity : BindPhoneVerifyBaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)

        val identity = intent.getStringExtra("identity")
        // The ref is mutable so a resend can replace the interval in place, and later counts read
        // the new value.
        val intervalRef = Ref.LongRef()
        // A missing extra yields 0, which makes count() return immediately with no countdown.
        val intervalExtra = intent.getLongExtra("interval", 0L)
        intervalRef.element = intervalExtra
        if (identity.isNullOrEmpty()) {
            finish()
            return
        }

        setContent {
            BindPhoneVerifyContent(
                activity = this, phone = identity, countdown = intervalRef
            )
        }
    }

    class VerifyPhoneCodeCoroutine(
        private val activity: BindPhoneVerifyActivity,
        private val identity: String,
        private val code: String,
        private val flag: MutableState<Boolean>
    ) {

        /**
         * Uses verifyEmailCode with VerifyType.Phone. An exception sets the flag and returns
         * before any navigation.
         */
        suspend fun verify(scope: CoroutineScope) {
            try {
                verifyEmailCode(activity, identity, code, VerifyType.Phone)
            } catch (exception: Exception) {
                flag.value = true
                return
            }

            try {
                scope.launch(Dispatchers.Main) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                }
            } catch (exception: Exception) {
                flag.value = true
            }
        }
    }

    class CountdownCoroutine(
        private val ref: Ref.LongRef,
        private val countdownState: MutableState<Long>
    ) {

        // Publishes the remaining seconds, from the interval down to 0
        suspend fun count() {
            // Zero or negative intervals publish nothing, leaving countdownState unchanged.
            if (ref.element <= 0)
                return
            // Integer division drops the remainder, so 60500 ms gives 60 seconds.
            var totalSec = ref.element / 1000
            // Running while totalSec is above -1 includes 0: an interval of 3000 publishes 3, 2,
            // 1, 0, with a 999 ms delay after each.
            while (totalSec > -1) {
                countdownState.value = totalSec
                delay(999)
                totalSec--
            }
        }
    }

    class ResendCodeCoroutine(
        private val activity: BindPhoneVerifyActivity,
        private val phone: String,
        private val ref: Ref.LongRef,
        private val countdownState: MutableState<Long>
    ) {

        suspend fun resend() {
            try {
                // Stores the new interval in the shared ref, where a later count() reads it.
                ref.element = fetchNextInterval(activity, phone, VerifyType.Phone)
                // Writes the current time in milliseconds, so the state always gets a fresh value
                // after a successful fetch. A failed fetch leaves both the ref and the state
                // untouched.
                countdownState.value = System.currentTimeMillis()
            } catch (exception: Exception) {
                activity.showToastOrDefault(exception.message)
            }
        }
    }
}
