package login

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The code screen's arguments, as the login screen hands them on: the account the code went to
 * ("account") and the time until a new code may be asked for, in milliseconds ("next_interval").
 */
class EnterCodeFragmentArgs(val email: String, val countdownMillis: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterCodeFragmentArgs =
            EnterCodeFragmentArgs(bundle.getString("account").orEmpty(), bundle.getLong("next_interval"))
    }
}
