/*
 * Moves focus to the requester, then opens the soft keyboard, printing any exception instead of
 * rethrowing it.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * 请求焦点后弹出软键盘；请求焦点失败时不弹出
 */
private suspend fun DismissAndInvokeRunner(focusRequester: FocusRequester, keyboardController: SoftwareKeyboardController?) {
  try {
    focusRequester.requestFocus()
  } catch (e: Exception) {
    e.printStackTrace()
    // Returning here keeps the keyboard closed when focus could not be taken.
    return
  }
  // With a null controller, focus alone is the result.
  if (keyboardController == null) return
  try {
    keyboardController.show()
  } catch (e: Exception) {
    e.printStackTrace()
  }
}
