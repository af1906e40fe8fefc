/*
 * Holds Compose state for typed text and a rendezvous channel of characters. typeText puts the
 * full text into state with the cursor at its end and marks typing as active. It then consumes
 * channel items one at a time until the caller's check reports the last one, and on that item
 * clears the typing flag and the stored callback.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.channels.Channel

class TypewriterPlayer {
    private val textState = mutableStateOf(TextFieldValue(""))
    private val isTyping = mutableStateOf(false)
    private val charChannel = Channel<String>()
    private var onComplete: ((String) -> Unit)? = null

    // Typing function
    suspend fun typeText(
        text: String,
        onComplete: (String) -> Unit,
        isCharTyped: suspend (c: String) -> Boolean
    ) {
        this.onComplete = onComplete
        textState.value = TextFieldValue(text, selection = TextRange(text.length))
        isTyping.value = true

        while (true) {
            val c = charChannel.receive()
            val lastChar = isCharTyped(c)
            if (lastChar) {
                isTyping.value = false
                this.onComplete = null
                return
            }
        }
    }
}
