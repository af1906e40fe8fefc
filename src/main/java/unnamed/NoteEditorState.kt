package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

/**
 * A screen's selection of a note's items (the first commit lacks it; written from the image
 * manager's calls): [items] are the selected ones while [selecting]; [reset] leaves selection.
 */
class NoteEditorState<T> {
    val selecting = mutableStateOf(false)
    val items = mutableStateListOf<T>()

    fun reset() {
        items.clear()
        selecting.value = false
    }
}
