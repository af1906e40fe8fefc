/*
 * When shouldReset is true, clears the view model's operation result after one second.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 * 恢复布局状态的协程
 */
private suspend fun NoteLayoutResetCoroutine(
    shouldReset: Boolean,
    viewModel: NoteViewModel
) {
    if (shouldReset) {
        delay(1000)
        viewModel._operationResult.value = null
    }
}
