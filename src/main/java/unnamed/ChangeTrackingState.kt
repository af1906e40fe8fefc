/*
 * Keeps a committed value and a draft in Compose state. A commit replaces both only while nothing
 * is pending, so incoming values never overwrite unsaved draft edits.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class ChangeTrackingState<T> {
    private val committedState = mutableStateOf<T?>(null)
    private val draftState = mutableStateOf<T?>(null)

    fun setDraft(value: T) {
        draftState.value = value
    }

    fun commit(value: T?) {
        value?.let {
            if (committedState.value == null || !hasPendingChange()) {
                committedState.value = it
                setDraft(it)
            }
        }
    }

    fun hasPendingChange(): Boolean {
        // Until the first non-null commit, any draft counts as unchanged.
        return if (committedState.value == null) false else draftState.value != committedState.value
    }
}
