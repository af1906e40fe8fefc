/*
 * Collects a phone number to bind and requests a code for it through fetchNextInterval with
 * VerifyType.Phone. On success, SendPhoneCodeCoroutine opens BindPhoneVerifyActivity with the
 * phone under "identity" and the returned interval under "interval". Any exception is shown as a
 * toast carrying its message.
 */
package com.lorleto.prirelia.common.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.BindPhoneBaseActivity
import unnamed.BindPhoneContent
import unnamed.VerifyType
import unnamed.fetchNextInterval
import unnamed.showToastOrDefault
import java.util.regex.Pattern

class BindPhoneActivity : BindPhoneBaseActivity() {

    val phoneInput = MutableStateFlow("")

    /**
     * Optional "+86" or "86" prefix, then 13 to 19 and nine more digits, so 11 digits in total:
     * "8613812345678" matches, while "12812345678" fails on its leading "12".
     */
    val phonePattern =
        Pattern.compile("^((\\+86)|(86))?(13|14|15|16|17|18|19)[0-9]{9}$")

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)

        setContent {
            BindPhoneContent(activity = this)
        }
    }

    class SendPhoneCodeCoroutine(
        private val activity: BindPhoneActivity,
        private val phone: String
    ) {

        suspend fun send(scope: CoroutineScope) {
            try {
                // The interval is a Long. The verify screen treats it as milliseconds and divides
                // it by 1000 for its countdown.
                val interval = fetchNextInterval(activity, phone, VerifyType.Phone)
                scope.launch(Dispatchers.Main) {
                    val intent = Intent(activity, BindPhoneVerifyActivity::class.java)
                    intent.putExtra("identity", phone)
                    intent.putExtra("interval", interval)
                    activity.startActivity(intent)
                }
            } catch (exception: Exception) {
                // The message may be null, in which case showToastOrDefault receives null.
                activity.showToastOrDefault(exception.message)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
