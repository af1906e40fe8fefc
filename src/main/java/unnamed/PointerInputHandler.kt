/*
 * Pointer input handler that turns each tap into a focus request followed by showing the soft
 * keyboard.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * 点击时请求焦点并弹出软键盘
 */
private class FocusOnTapHandler(
  private val focusRequester: FocusRequester,
  private val keyboardController: SoftwareKeyboardController?
) : PointerInputEventHandler {

  override suspend fun PointerInputScope.invoke() {
    // detectTapGestures keeps handling taps for as long as this pointer input scope runs.
    // Exceptions from requestFocus are not caught here, and a null controller skips only the
    // keyboard step.
    detectTapGestures(onTap = {
      focusRequester.requestFocus()
      keyboardController?.show()
    })
  }
}
