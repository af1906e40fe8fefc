package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.LoginManager

/**
 * The code screen's sign-in: checks a code with the server and asks for a new one, through the
 * account store (LoginManager).
 */
class EnterCodeViewModel(application: Application) : AndroidViewModel(application) {
    private val loginManager = LoginManager(application)

    /** Each check's outcome: true a new account, false a known one, null a wrong code or a failure. */
    val verifyResults = MutableSharedFlow<Boolean?>(extraBufferCapacity = 1)

    suspend fun verifyCode(code: String, email: String) {
        verifyResults.emit(loginManager.login(code, email))
    }

    /** Asks for a new code; the time until the next one may be asked for, or null on a failure. */
    suspend fun requestCode(email: String): Long? = loginManager.requestLoginCode(email)
}
