package unnamed

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue

data class VoiceChatTarget(
    val uid: String,
    val auth: CachedTokenResolver,
    val destination: VoiceChatDestination,
    val input: AgentTextRequestInput,
    val readyToSend: Boolean,
    val pageInstanceId: String,
    val draft: TextFieldValue,
) {
    /**
     * Returns whether [auth] resolves the stored uid and access token without throwing.
     */
    fun verifyAuth(context: Context): Boolean {
        // Any throwable from resolve, including cancellation, makes this false, and the resolved
        // value is discarded.
        return runCatching {
            auth.resolve(
                ConfigManager.getInstance(context).uid,
                ConfigManager.getInstance(context).accessToken.orEmpty(),
            )
        }.isSuccess
    }

    /** Whether the account signed in now is the one this target was made for. */
    fun matchesCurrentAccount(context: Context): Boolean = uid == ConfigManager.getInstance(context).uid
}
