/*
 * Each call creates a new BaseInputConnection on the owner's activity with full-editor mode off.
 */
package unnamed

import android.view.inputmethod.BaseInputConnection

class InputConnectionLambda(
    private val owner: EditorView,
) : Function0<Any> {
    override fun invoke(): Any = BaseInputConnection(owner.activity, false)
}
