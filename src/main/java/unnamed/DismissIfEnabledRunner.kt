/*
 * Makes a focus request that depends on the typewriter's autoFocus state.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

/**
 * 需要自动聚焦时请求焦点，异常只打印
 */
private suspend fun DismissIfEnabledRunner(typewriter: TypewriterPlayer, focusRequester: FocusRequester) {
  // autoFocus is read once per call, so a later change only affects later calls.
  if (typewriter.autoFocus.value) {
    try {
      focusRequester.requestFocus()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
