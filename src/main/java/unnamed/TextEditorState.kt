package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The memory page's editing dialog: whether it shows, the memory edited (null while a new one is
 * written) and the text typed.
 */
class TextEditorState {
    val visible = mutableStateOf(false)
    val memory = mutableStateOf<AgentMemoryResponse?>(null)
    val text = mutableStateOf(TextFieldValue(""))
}
