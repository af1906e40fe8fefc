package unnamed

import androidx.compose.runtime.MutableState

/**
 * Runs one send for a single address and flips the supplied flag back to false only on failure.
 */
class LoginEmailCheckCoroutine(
    private val sendCheckCodeForEmail: suspend (String) -> Boolean,
    private val emailInput: String,
    private val showWrongEmailInfo: MutableState<Boolean>
) {
    
    // Clears the flag again when sending the check code did not succeed
    suspend operator fun invoke() {
        if (!sendCheckCodeForEmail(emailInput)) {
            showWrongEmailInfo.value = false
        }
    }
}
