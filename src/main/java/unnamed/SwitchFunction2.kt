/*
 * Chooses its behavior by kind: 0 turns a Context into the login-expired message, and any other
 * kind checks whether a ChatMessage is a user-sent scheduled follow-up.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

class SwitchFunction2(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as Context).resolveString(R.string.error_login_expired)
        else -> {
            val message = value as ChatMessage
            message.sender == ChatRole.USER.value && message.parts?.isScheduleFollowup == true
        }
    }
}
