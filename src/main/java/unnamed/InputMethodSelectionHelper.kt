/*
 * Reports a view's selection and composition ranges to the system InputMethodManager. The manager
 * is looked up from the view's context the first time an update is sent.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

@StableMarker
class InputMethodSelectionHelper(
    private val view: View,
) {
    /**
     * NONE means there is no locking, so the first access should come from a single thread.
     */
    private val inputMethodManager: InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private val viewConnector = ViewConnector(view)

    fun updateSelection2(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int,
    ) {
        inputMethodManager.updateSelection(
            view,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd,
        )
    }
}
