package unnamed

import android.view.KeyEvent

/**
 * Wraps a native Android key event.
 */
@ApiAnnotation
data class ComposeKeyEvent(val nativeKeyEvent: KeyEvent) {
    /**
     * Prints as KeyEvent(...) instead of the generated ComposeKeyEvent(...) form.
     */
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
